package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import com.synelix.mbid.loginsdk.data.model.AccountUserData;

import lanmevia.mb32.MyApplication;
import lanmevia.mb32.R;

/**
 * Reads the account-ID account that the apps of the family share through the system AccountManager
 * (account type R.string.mixerbox_account_type; its user data holds createBy, email, mbid, username
 * and token).
 */
public final class MbidAccounts {

    /** Reports the first shared account and its data, or (null, null) when the device has none. */
    public static void requestAccountUserData(ResultListener2 listener) {
        Context context = MyApplication.instance;
        AccountManager manager = AccountManager.get(context);
        Account[] accounts = manager.getAccountsByType(context.getString(R.string.mixerbox_account_type));
        if (accounts.length == 0) {
            listener.onAccountResult(null, null);
            return;
        }
        Account account = accounts[0];
        AccountUserData data = new AccountUserData(
                orEmpty(manager.getUserData(account, "createBy")),
                orEmpty(manager.getUserData(account, "email")),
                orEmpty(manager.getUserData(account, "mbid")),
                orEmpty(manager.getUserData(account, "username")),
                orEmpty(manager.getUserData(account, "token")));
        if (data.getEmail().isEmpty()) {
            data.setEmail(account.name);
        }
        listener.onAccountResult(account, data);
    }

    private static String orEmpty(String value) {
        return value != null ? value : "";
    }
}
