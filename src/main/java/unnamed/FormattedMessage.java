/*
 * Pairs an integer kind with a message string, and offers a static helper that builds tag-prefixed
 * log lines from printf-style patterns that read the same in any locale.
 */
package unnamed;

import android.os.Process;
import android.text.TextUtils;

import com.google.gson.JsonIOException;

import java.util.IllegalFormatException;
import java.util.Locale;

public final class FormattedMessage {

    public final int kind;

    public String message;

    /**
     * Formats with Locale.US so digits stay ASCII; if msg and args mismatch, it falls back to msg
     * plus the args joined, e.g. tag "T", msg "n=%d", arg "x" gives "T : n=%d [x]".
     */
    public static String formatMessage(String tag, String msg, Object... args) {
        String string;
        if (args.length > 0) {
            try {
                string = String.format(Locale.US, msg, args);
            } catch (IllegalFormatException e) {
                "Unable to format ".concat(msg);
                string = msg + " [" + TextUtils.join(", ", args) + "]";
            }
        } else {
            string = msg;
        }
        return tag + " : " + string;
    }

    public final Object g() {
        throw new JsonIOException(this.message);
    }

    @Override // java.lang.Object
    public final String toString() {
        switch (this.kind) {
            // Kind 5 prints as "<message>"; every other kind uses Object's default.
            case 5:
                return new StringBuilder("<").append(this.message).append('>').toString();
            default:
                return super.toString();
        }
    }

    public FormattedMessage(String str, int i) {
        this.kind = i;
        this.message = str;
    }

    public FormattedMessage() {
        this.kind = 0;
        this.message = ("UID: [" + Process.myUid() + "]  PID: [" + Process.myPid() + "] ").concat("SplitInstallListenerRegistry");
    }

    public FormattedMessage(int i) {
        this.kind = i;
    }
}
