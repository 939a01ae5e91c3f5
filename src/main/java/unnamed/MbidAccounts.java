package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.text.TextUtils;

import com.synelix.mbid.loginsdk.data.model.AccountUserData;
import com.synelix.mbid.loginsdk.data.model.MbId;

import lanmevia.mb32.MyApplication;
import lanmevia.mb32.R;

/**
 * Reads the account-ID account that the apps of the family share through the system AccountManager
 * (account type R.string.mixerbox_account_type; its user data holds createBy, email, mbid, username
 * and token).
 */
public final class MbidAccounts {

    /** Reports the first shared account and its data, or (null, null) when the device has none. */
    public static void requestAccountUserData(AccountResultListener listener) {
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

    /**
     * Keeps the signed-in account ID as the shared account, so the other apps of the family find it:
     * the account (named by its email) is added when missing and its user data set; this app is
     * recorded as its creator. An account of an earlier email that this app created is removed.
     */
    public static void saveMbId(MbId mbId) {
        Context context = MyApplication.instance;
        if (mbId == null || TextUtils.isEmpty(mbId.getEmail())) {
            return;
        }
        AccountManager manager = AccountManager.get(context);
        for (Account other : manager.getAccountsByType(context.getString(R.string.mixerbox_account_type))) {
            if (!other.name.equals(mbId.getEmail()) && context.getPackageName().equals(manager.getUserData(other, "createBy"))) {
                manager.removeAccount(other, null, null);
            }
        }
        Account account = new Account(mbId.getEmail(), context.getString(R.string.mixerbox_account_type));
        manager.addAccountExplicitly(account, null, null);
        manager.setUserData(account, "createBy", context.getPackageName());
        manager.setUserData(account, "email", mbId.getEmail());
        manager.setUserData(account, "mbid", orEmpty(mbId.getUuid()));
        manager.setUserData(account, "username", orEmpty(mbId.getUsername()));
        manager.setUserData(account, "token", orEmpty(mbId.getToken()));
    }

    private static String orEmpty(String value) {
        return value != null ? value : "";
    }
}
