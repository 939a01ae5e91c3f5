/*
 * Thin static helpers that each make one platform call: mostly boolean flags in a
 * PersistableBundle under fixed keys, plus accessibility, media session, account, message and
 * share chooser calls. The readers use getBoolean, so an absent key reads as false.
 */
package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;
import android.content.IntentSender;
import android.media.session.PlaybackState;
import android.os.Bundle;
import android.os.Message;
import android.os.PersistableBundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Static wrappers for platform methods; callers do the SDK level check, as the share action does
 * for createChooserWithSender. The Compose view-holder wrapper that R8 merged in is in
 * PlatformCompat2Internals.
 */
public abstract class PlatformCompat2 {
    /**
     * The key "isBot" must match the one read by isBot below; the same pairing holds for
     * "isImportant".
     */
    public static void putIsBot(PersistableBundle persistableBundle, boolean value) {
        persistableBundle.putBoolean("isBot", value);
    }

    public static void putIsImportant(PersistableBundle persistableBundle, boolean value) {
        persistableBundle.putBoolean("isImportant", value);
    }

    public static void putExtraLongLived(PersistableBundle persistableBundle, boolean value) {
        persistableBundle.putBoolean("extraLongLived", value);
    }

    public static void setTraversalAfter(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        accessibilityNodeInfo.setTraversalAfter(view);
    }

    public static void setPlaybackExtras(PlaybackState.Builder builder, Bundle bundle) {
        builder.setExtras(bundle);
    }

    public static void removeAccountExplicitly(AccountManager accountManager, Account account) {
        accountManager.removeAccountExplicitly(account);
    }

    /**
     * An asynchronous message is not held back by the looper's synchronization barriers.
     */
    public static void setAsynchronous(Message message) {
        message.setAsynchronous(true);
    }

    public static void putPeriodicFlag(PersistableBundle persistableBundle, boolean value) {
        persistableBundle.putBoolean("EXTRA_IS_PERIODIC", value);
    }

    /**
     * The three-argument createChooser exists from API 22; the IntentSender is sent the component
     * the user picks, and the chooser has no title.
     */
    public static Intent createChooserWithSender(Intent intent, IntentSender intentSender) {
        Intent chooserIntent = Intent.createChooser(intent, null, intentSender);
        return chooserIntent;
    }

    public static boolean isBot(PersistableBundle persistableBundle) {
        return persistableBundle.getBoolean("isBot");
    }

    public static boolean isImportant(PersistableBundle persistableBundle) {
        return persistableBundle.getBoolean("isImportant");
    }

    /**
     * Unlike the other readers, this one uses the "is_restoring" key and passes the false default
     * explicitly, which getBoolean would use anyway.
     */
    public static boolean isRestoring(PersistableBundle persistableBundle) {
        return persistableBundle.getBoolean("is_restoring", false);
    }
}
