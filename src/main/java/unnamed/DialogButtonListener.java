/*
 * Reacts to dialog button presses in two ways, set by the constructor used. The dialog-and-action
 * constructor serves View clicks: the dialog is dismissed, and only buttonType 1 runs the action.
 * The key-based constructor serves DialogInterface clicks: buttonType picks the label logged with
 * key and info, and then the scheme is handed to a ShareHelper for the activity.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.app.Dialog;
import android.view.View;

import org.json.JSONObject;

/**
 * Class to handle the `onClick` event of a button in a dialog.
 * This class implements the `DialogInterface.OnClickListener` interface.
 *
 * The behaviour of this class changes based on the `buttonType` value passed during instantiation.
 * Here, 'buttonType' could have three values: 0 (positive), 1 (negative) or any other number (neutral).
 *
 * In all cases, it logs an event and passes the scheme to the ShareHelper.
 * If no activity can handle it, an ActivityNotFoundException is caught.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener, View.OnClickListener {

    public final int buttonType;
    public final String key;
    public final JSONObject info;
    public final Activity activity;
    public final String scheme;
    public final Dialog dialog;
    public final Runnable action;

    /**
     * Button of a custom dialog view: dismisses the dialog, and buttonType 1 then runs action.
     */
    @Override
    public final void onClick(View view) {
        // The dialog is dereferenced here, so this path needs an instance built with a dialog; the
        // other constructor leaves it null.
        this.dialog.dismiss();
        // A null action is skipped, so a button that only dismisses can pass null.
        if (this.buttonType == 1 && this.action != null) {
            this.action.run();
        }
    }

    /**
     * Nulls the logging fields; instances from here serve the View click path.
     */
    public DialogButtonListener(Dialog dialog, Runnable action, int buttonType) {
        this.buttonType = buttonType;
        this.key = null;
        this.info = null;
        this.activity = null;
        this.scheme = null;
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int buttonType = this.buttonType;
        String key = this.key;
        JSONObject info = this.info;
        Activity activity = this.activity;
        String scheme = this.scheme;
        // The which argument is ignored and the branch comes from buttonType. Branches 0, 1 and
        // any other value differ only in the label logged and the name given to the scheme check;
        // for example, buttonType 5 logs "neutral".
        switch (buttonType) {
            case 0:
                Preconditions2.checkParameter(key, "$key");
                Preconditions2.checkParameter(info, "$info");
                Preconditions2.checkParameter(activity, "$activity");
                Preconditions2.checkParameter(scheme, "$scheme");
                Navigator2.logEvent(key, "positive", info);

                try {
                    // The shared Navigator2.shareHelper is used when set; otherwise a fresh
                    // ShareHelper serves this one call and is not stored back.
                    ShareHelper shareHelper = Navigator2.shareHelper;
                    if (shareHelper == null) {
                        shareHelper = new ShareHelper();
                    }

                    shareHelper.share(activity, null, scheme);
                }
                catch (ActivityNotFoundException exception) {
                    exception.printStackTrace();
                }

                break;
            case 1:
                Preconditions2.checkParameter(key, "$key");
                Preconditions2.checkParameter(info, "$info");
                Preconditions2.checkParameter(activity, "$activity");
                Preconditions2.checkParameter(scheme, "$negativeScheme");
                Navigator2.logEvent(key, "negative", info);

                try {
                    ShareHelper shareHelper = Navigator2.shareHelper;
                    if (shareHelper == null) {
                        shareHelper = new ShareHelper();
                    }

                    shareHelper.share(activity, null, scheme);
                }
                catch (ActivityNotFoundException exception) {
                    exception.printStackTrace();
                }

                break;
            default:
                Preconditions2.checkParameter(key, "$key");
                Preconditions2.checkParameter(info, "$info");
                Preconditions2.checkParameter(activity, "$activity");
                Preconditions2.checkParameter(scheme, "$neutralScheme");
                Navigator2.logEvent(key, "neutral", info);

                try {
                    ShareHelper shareHelper = Navigator2.shareHelper;
                    if (shareHelper == null) {
                        shareHelper = new ShareHelper();
                    }

                    shareHelper.share(activity, null, scheme);
                }
                catch (ActivityNotFoundException exception) {
                    exception.printStackTrace();
                }
        }
    }

    /**
     * Nulls the dialog and action, so instances built here serve the DialogInterface path.
     */
    public DialogButtonListener(String key, JSONObject info, Activity activity, String scheme, int buttonType) {
        this.buttonType = buttonType;
        this.key = key;
        this.info = info;
        this.activity = activity;
        this.scheme = scheme;
        this.dialog = null;
        this.action = null;
    }
}
