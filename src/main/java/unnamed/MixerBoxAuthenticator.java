/*
 * Answers AccountManager calls for the account type by reading stored user data: token requests
 * return the value saved under "token", feature checks report none, and the other operations
 * return null or, for editProperties, throw.
 */
package unnamed;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.Bundle;

/**
 * Authenticator of the shared account-ID account type. The apps add the account themselves
 * (AccountManager.addAccountExplicitly) with its data in the user data; a token request answers
 * the token kept there.
 */
public final class MixerBoxAuthenticator extends AbstractAccountAuthenticator {
    public final Context context;
    public final int mode;

    public MixerBoxAuthenticator(Context context, int mode) {
        super(context);
        this.context = context;
        this.mode = mode;
    }

    /**
     * Property editing is not supported: callers get an UnsupportedOperationException rather than
     * a null bundle.
     */
    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType,
                             String[] requiredFeatures, Bundle options) {
        return null;
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
        return null;
    }

    /**
     * Builds the answer from the account itself and its "token" user data. authTokenType and
     * options are ignored, so every token type gets the same value, and an account with no stored
     * token yields a null KEY_AUTHTOKEN.
     */
    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
        Bundle result = new Bundle();
        result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
        result.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);
        result.putString(AccountManager.KEY_AUTHTOKEN, AccountManager.get(this.context).getUserData(account, "token"));
        return result;
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
        return null;
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
        return null;
    }

    /**
     * Reports false for any requested feature list, including an empty one.
     */
    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
        Bundle result = new Bundle();
        result.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false);
        return result;
    }
}
