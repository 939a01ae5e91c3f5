package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;

import java.util.ArrayList;

import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

/** The main page's message dialogs built from a server "info" object, and the new-playlist dialog. */
public final class DialogFactory {
    /** info: title and content; one OK button. */
    public static Dialog createInfoDialog(JSONObject info, Context context) {
        return DialogUtils.createMessageDialog(context, info.optString("title"), info.optString("content"),
                context.getString(R.string.dialog_ok), null);
    }

    /** info: title and content; one OK button that opens info's link, when it has one. */
    public static Dialog createNoticeDialog(JSONObject info, Context context) {
        String link = info.optString("link", "");
        Runnable open = link.isEmpty() ? null : () -> MixerBoxUtils.handleAppAction((lanmevia.mb32.MainPage) context, link);
        return DialogUtils.createMessageDialog(context, info.optString("title"), info.optString("content"),
                context.getString(R.string.dialog_ok), open);
    }

    /** Asks for a name (starting as name) and makes a local playlist of songs under it. */
    public static void showCreatePlaylistDialog(Context context, ArrayList songs, String name, boolean fromService, Object source) {
        DialogUtils.createInputBottomSheet(context, context.getString(R.string.enter_playlist_name), null,
                context.getString(R.string.dialog_ok), context.getString(R.string.dialog_cancel),
                (InputCallback) input -> MixerBoxUtils.createLocalPlaylist(context, input, songs), null,
                name == null ? "" : name, null, InputType.TYPE_CLASS_TEXT).show();
    }
}
