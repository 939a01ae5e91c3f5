package unnamed;

import android.accounts.Account;

import com.synelix.mbid.loginsdk.data.model.AccountUserData;

/** Receives the account-ID account found on the device and its data; both are null when there is none. */
public interface AccountResultListener {
    void onAccountResult(Account account, AccountUserData userData);
}
