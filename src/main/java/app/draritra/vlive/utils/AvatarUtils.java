package app.draritra.vlive.utils;

import android.app.Activity;
import android.content.Intent;

/**
 * Lets the user pick an avatar image; the result comes back to the page with REQUEST_CODE.
 */
public class AvatarUtils {
    public static final int REQUEST_CODE = 7301;

    public static void selectAvatar(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(Intent.createChooser(intent, null), REQUEST_CODE);
    }
}
