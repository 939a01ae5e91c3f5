package unnamed;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

/**
 * Billing purchases-updated listener type with no members of its own.
 */
public final class PurchaseUpdateListener implements PurchasesUpdatedListener {

    /**
     * The shrunk build kept no body here: purchases are not applied on the device (the server's
     * "hasboughtremovead" answer decides premium, see AlertHelper.isAdRemoved).
     */
    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
    }
}
