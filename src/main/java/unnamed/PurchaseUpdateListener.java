package unnamed;

import com.android.billingclient.api.PurchasesUpdatedListener;

/**
 * Billing purchases-updated listener type with no members of its own.
 */
public final class PurchaseUpdateListener implements PurchasesUpdatedListener {


}
