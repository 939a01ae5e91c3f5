/*
 * Keeps the app's look in static fields: light or dark mode, tab colors, and up to five icon
 * bitmaps from a purchased theme. applyTheme is the hub. While the "allthemehasdownloaded"
 * preference is unset, it applies built-in colors and either asks for storage permission or
 * downloads every purchased theme. After that, it decrypts the theme's config from external
 * storage, fills the color fields and icon paths, and calls loadThemeIcons, falling back to the
 * default theme unless exactly five icons load. Downloads pass through downloadThemeList, which
 * records ids in downloadingIds and enqueues one HTTP request per theme.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.SecretKeySpec;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.MyApplication;
import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ThemeManager {

    /**
     * Holds the last value set by getBackgroundColor or setDarkTheme.
     */
    public static int backgroundColor;
    /**
     * Ids of themes whose download has been queued. downloadThemeList adds to it while holding the
     * set's own lock.
     */
    public static final HashSet downloadingIds;
    /**
     * Zero means not set, and getActionBarColor then falls back to a resource color. A fully
     * transparent black from a theme config is therefore treated the same way.
     */
    public static int actionBarColor;
    public static int backgroundNormalColor;
    public static int backgroundPressedColor;
    public static int textNormalColor;
    public static int textPressedColor;
    /**
     * Full paths of a theme's icon files, or null when the current theme has none. When set, slot
     * 4 always holds djs.png from the theme directory, and getThemeIcon returns null for a slot
     * whose array is null.
     */
    static public String[] normalIconPaths;
    static public String[] pressedIconPaths;
    public static int statusBarColor;
    public static int subtitleColor;
    public static int textColor;
    /**
     * Holds a ThemeMode ordinal and is compared with Dark.ordinal() throughout.
     */
    public static int themeMode;
    public static int titleColor;
    /**
     * Decoded icons in slots 0 to 4. They are filled only from normalIconPaths and rebuilt by each
     * loadThemeIcons call.
     */
    public static ArrayList themeIcons;

    static {
        downloadingIds = new HashSet();
        subtitleColor = 0;
        textColor = 0;
        titleColor = 0;
        textNormalColor = 0;
        textPressedColor = 0;
        // Stores 0 when the dark-theme preference is on and 1 otherwise, so these literals must
        // match the ThemeMode ordinals used elsewhere. The initializer also needs
        // MyApplication.instance to be set before this class is first touched.
        themeMode = !PreferenceCache.getBoolean(MyApplication.instance, "turnondarktheme", false) ? 1 : 0;
        actionBarColor = 0;
        statusBarColor = 0;
        backgroundNormalColor = 0;
        backgroundPressedColor = 0;
        normalIconPaths = null;
        pressedIconPaths = null;
        themeIcons = new ArrayList(5);
    }

    public static void downloadAllThemes(Context context, String selectedTheme) {
        ProgressDialog progressDialog = new ProgressDialog(context, R.style.ProgessDialog);
        progressDialog.setMessage(context.getResources().getString(R.string.download_whole_theme_progress_hint));
        // Style 0 is the spinner style. The dialog cannot be cancelled, so it stays up until code
        // dismisses it: here only on a JSON error, otherwise it is handed to every per-theme
        // callback.
        progressDialog.setProgressStyle(0);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        progressDialog.setCancelable(false);
        // The context is cast to Activity, so callers must pass one. The dialog is not shown if
        // that activity is finishing.
        if (!((Activity) context).isFinishing()) {
            progressDialog.show();
        }

        String themeJson = AlertHelper.getPurchasedJson(context);
        try {
            JSONObject appTheme = new JSONObject(themeJson).getJSONObject("appTheme");
            ArrayList themeList = new ArrayList();
            Iterator<String> keys = appTheme.keys();
            while (keys.hasNext()) {
                String themeId = keys.next();
                // Entries of appTheme whose value is not an object are skipped, and each remaining
                // key becomes {id, info}. For example, {"t1":{"info":{...}},"n":3} yields one item
                // with id t1.
                if (!(appTheme.get(themeId) instanceof JSONObject)) {
                    continue;
                }

                JSONObject info = ((JSONObject) appTheme.get(themeId)).getJSONObject("info");
                JSONObject theme = new JSONObject();
                theme.put("id", themeId);
                theme.put("info", info);
                themeList.add(theme);
            }

            downloadThemeList(context, themeList, progressDialog, Boolean.valueOf(true), selectedTheme);
            return;
        } catch (JSONException ignored) {
            progressDialog.dismiss();
        }
    }

    public static void enqueueThemeDownload(Context context, Profile callback, String themeId, String downloadUrl) {
        CallbackHandler2 handler = new CallbackHandler2(context, callback, downloadUrl, themeId);
        // Sends an asynchronous GET with a fixed android User-Agent through the Firebase
        // performance wrapper. CallbackHandler2 receives the response together with the url, the
        // theme id and the caller's Profile callback.
        FirebasePerfOkHttpClient.enqueue(ApiClient.httpClient.newCall(new Request.Builder().url(downloadUrl).header("User-Agent", "android").build()), handler);
    }

    public static void downloadThemeList(Context context, ArrayList itemList, ProgressDialog progressDialog, Boolean refreshList, String selectedItem) {
        try {
            ArrayList itemsToDownload = new ArrayList();
            ArrayList itemDownloadUrls = new ArrayList();
            // Ids and urls are first gathered into two parallel lists, so a JSONException on any
            // item stops the method before any id is recorded or any request is sent.
            for (Object item : itemList) {
                String itemId = ((JSONObject) item).getString("id");
                itemsToDownload.add(itemId);
                String downloadUrl = ((JSONObject) item).getJSONObject("info").getString("downloadUrl");
                itemDownloadUrls.add(downloadUrl);
            }

            // Every id is added to the shared set, under its lock, before the first request is
            // enqueued.
            synchronized (downloadingIds) {
                downloadingIds.addAll(itemsToDownload);
            }

            for (int index = 0; index < itemsToDownload.size(); ++index) {
                String id = (String) itemsToDownload.get(index);
                String downloadUrl = (String) itemDownloadUrls.get(index);

                // Each request gets its own ThemeDownloadCallback, while all of them share the
                // same progress dialog and selected item.
                enqueueThemeDownload(context, new ThemeDownloadCallback(id, refreshList, context, progressDialog, selectedItem), id, downloadUrl);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }

    public static int darkenColor(int color) {
        float[] hsv = new float[3];
        // Scales the HSV value by 0.85 and keeps hue and saturation, so #2CB8ED becomes about
        // #259CC9. Color.HSVToColor(float[]) returns an opaque color, so any input alpha is
        // dropped.
        Color.colorToHSV(color, hsv);
        hsv[2] *= 0.85f;
        return Color.HSVToColor(hsv);
    }

    public static int getActionBarColor(Context context) {
        return ThemeManager.actionBarColor != 0 ? ThemeManager.actionBarColor : context.getResources().getColor(R.color.bg_dark_theme);
    }

    /** The accent colour of highlighted texts (the blue of active controls). */
    public static int getAccentColor(Context context) {
        return context.getResources().getColor(R.color.blue);
    }

    public static int getBackgroundColor(Context context) {
        // Dark or light is chosen from themeMode on every call, and with a null context the fixed
        // hex fallbacks replace the resources. getSubtitleColor, getTextColor and getTitleColor
        // follow the same pattern and also store their result.
        if (ThemeManager.themeMode == ThemeMode.Dark.ordinal()) {
            if (context != null) {
                ThemeManager.backgroundColor = context.getResources().getColor(R.color.background_dark);
            } else {
                ThemeManager.backgroundColor = Color.parseColor("#222222");
            }

            return ThemeManager.backgroundColor;
        }

        if (context != null) {
            ThemeManager.backgroundColor = context.getResources().getColor(R.color.white);
        } else {
            ThemeManager.backgroundColor = Color.parseColor("#ffffff");
        }

        return ThemeManager.backgroundColor;
    }

    public static String getBackgroundColorHex(Context context) {
        String colorHex;
        if (ThemeManager.themeMode == ThemeMode.Dark.ordinal()) {
            // The 0xFFFFFF mask drops alpha, and %06x pads to six lowercase hex digits, so
            // 0xFF1A2B3C gives #1a2b3c.
            colorHex = context != null ? String.format("#%06x", Integer.valueOf(ContextCompat.getColor(context, R.color.background_dark) & 16777215)) : "#222222";
        } else if (context != null) {
            colorHex = String.format("#%06x", Integer.valueOf(ContextCompat.getColor(context, R.color.white) & 16777215));
        } else {
            colorHex = "#ffffff";
        }

        return colorHex;
    }

    public static JSONObject createDefaultThemeJson(FragmentActivity activity) {
        // Builds the list entry for the built-in theme, which is always free and owned. A
        // JSONException from put is ignored, leaving the object filled only as far as it got.
        JSONObject theme = new JSONObject();
        try {
            theme.put("id", "appThemeDefault");
            theme.put("cost", 0);
            theme.put("title", activity.getResources().getString(R.string.theme_default_title));
            theme.put("subText", activity.getResources().getString(R.string.theme_default_des));
            theme.put("isBought", true);
            JSONObject jsonInfo = new JSONObject();
            jsonInfo.put("color", "#9bdcf5");
            theme.put("info", jsonInfo);
        } catch (JSONException ignored) {
        }

        return theme;
    }

    public static int getSubtitleColor(Context context) {
        if (ThemeManager.themeMode == ThemeMode.Dark.ordinal()) {
            if (context != null) {
                ThemeManager.subtitleColor = context.getResources().getColor(R.color.subtitle_dark_theme);
            } else {
                ThemeManager.subtitleColor = Color.parseColor("#CCFFFFFF");
            }

            return ThemeManager.subtitleColor;
        }

        if (context != null) {
            ThemeManager.subtitleColor = context.getResources().getColor(R.color.black);
        } else {
            ThemeManager.subtitleColor = Color.parseColor("#000000");
        }

        return ThemeManager.subtitleColor;
    }

    public static Bitmap getThemeIcon(ThemeIcon iconType) {
        try {
            // Maps each ThemeIcon constant to one of five slots and returns the themeIcons bitmap
            // there, or null when the path array checked for that constant is null. For example,
            // NORMAL_PLAYLISTS gives slot 0 when normalIconPaths is set. Normal and pressed
            // constants share the same bitmaps, and unlisted constants give null. Any exception,
            // such as a list shorter than the slot, also gives null.
            return iconType == ThemeIcon.NORMAL_PLAYLISTS ? (ThemeManager.normalIconPaths == null ? null : ((Bitmap) ThemeManager.themeIcons.get(0))) :
                    (iconType == ThemeIcon.NORMAL_FOR_YOU || iconType == ThemeIcon.PRESSED_TV || iconType == ThemeIcon.NORMAL_WEB ?
                        (ThemeManager.normalIconPaths == null ? null : ((Bitmap) ThemeManager.themeIcons.get(1))) :
                        (iconType == ThemeIcon.NORMAL_DISCOVER || iconType == ThemeIcon.PRESSED_MUSIC_AND_SHOW ?
                                (ThemeManager.normalIconPaths == null ? null : ((Bitmap) ThemeManager.themeIcons.get(2))) :
                                (iconType == ThemeIcon.NORMAL_MORE || iconType == ThemeIcon.NORMAL_SOCIAL_FEED || iconType == ThemeIcon.PRESSED_SPONSOR ?
                                        (ThemeManager.normalIconPaths == null ? null : ((Bitmap) ThemeManager.themeIcons.get(3))) :
                                        (iconType == ThemeIcon.NORMAL_GENRE || iconType == ThemeIcon.PRESSED_HOME ?
                                                (ThemeManager.normalIconPaths == null ? null : ((Bitmap) ThemeManager.themeIcons.get(4))) :
                                                (iconType == ThemeIcon.PRESSED_PLAYLISTS ? (ThemeManager.pressedIconPaths == null ? null : ((Bitmap) ThemeManager.themeIcons.get(0))) :
                                                        (iconType == ThemeIcon.PRESSED_FOR_YOU ? (ThemeManager.pressedIconPaths == null ? null : ((Bitmap) ThemeManager.themeIcons.get(1))) :
                                                                (iconType == ThemeIcon.PRESSED_DISCOVER ? (ThemeManager.pressedIconPaths == null ? null : ((Bitmap) ThemeManager.themeIcons.get(2))) :
                                                                        (iconType == ThemeIcon.PRESSED_MORE || iconType == ThemeIcon.PRESSED_SOCIAL_FEED ?
                                                                                (ThemeManager.pressedIconPaths == null ? null : ((Bitmap) ThemeManager.themeIcons.get(3))) :
                                                                                (iconType == ThemeIcon.PRESSED_GENRE ?
                                                                                        (ThemeManager.normalIconPaths == null ? null : ((Bitmap) ThemeManager.themeIcons.get(4))) : null)))))))));
        } catch (Exception e) {
            return null;
        }
    }

    public static int getTextColor(Context context) {
        if (ThemeManager.themeMode == ThemeMode.Dark.ordinal()) {
            if (context != null) {
                ThemeManager.textColor = context.getResources().getColor(R.color.text_dark_theme);
            } else {
                ThemeManager.textColor = Color.parseColor("#7f7f7f");
            }

            return ThemeManager.textColor;
        }

        if (context != null) {
            ThemeManager.textColor = context.getResources().getColor(R.color.black);
        } else {
            ThemeManager.textColor = Color.parseColor("#000000");
        }

        return ThemeManager.textColor;
    }

    public static String getThemeDirectory(Context context, String themeId) {
        // For theme id t1 this is the app's external files directory followed by /Theme/t1/. The
        // trailing slash lets file names be appended directly.
        return context.getExternalFilesDir(null) + "/Theme/" + themeId + "/";
    }

    // Theme files are stored AES-encrypted on external storage
    public static JSONObject loadThemeConfig(Context context, String themeId) {
        File configFile = new File(ThemeManager.getThemeDirectory(context, themeId), "config");
        // A missing file returns null without logging, and applyTheme treats that the same as a
        // failed read.
        if (!configFile.exists()) {
            return null;
        }

        try (FileInputStream fileStream = new FileInputStream(configFile)) {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            SecretKeySpec keySpec = new SecretKeySpec("YOUR_16_BYTE_KEY".getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES");
            // Mode 2 is Cipher.DECRYPT_MODE. The stream is drained through an 8-byte buffer, and
            // the plaintext is decoded with the platform default charset before JSON parsing.
            cipher.init(2, keySpec);
            CipherInputStream cipherStream = new CipherInputStream(fileStream, cipher);
            byte[] buffer = new byte[8];
            for (int read = cipherStream.read(buffer); read != -1; read = cipherStream.read(buffer)) {
                output.write(buffer, 0, read);
            }

            output.flush();
            cipherStream.close();
            String configJson = output.toString();
            output.close();
            return new JSONObject(configJson);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static int getTitleColor(Context context) {
        if (ThemeManager.themeMode == ThemeMode.Dark.ordinal()) {
            if (context != null) {
                ThemeManager.titleColor = context.getResources().getColor(R.color.white);
            } else {
                ThemeManager.titleColor = Color.parseColor("#ffffff");
            }

            return ThemeManager.titleColor;
        }

        if (context != null) {
            ThemeManager.titleColor = context.getResources().getColor(R.color.black);
        } else {
            ThemeManager.titleColor = Color.parseColor("#000000");
        }

        return ThemeManager.titleColor;
    }

    public static void setDarkTheme(MainPage page, boolean enabled) {
        // A null page makes this a no-op, so neither the mode nor the preference changes.
        if (page == null) {
            return;
        }

        if (enabled) {
            ThemeManager.backgroundColor = page.getResources().getColor(R.color.background_dark);
            // themeMode must be set before applyTheme runs below, because the default theme picks
            // its action bar color from it.
            ThemeManager.themeMode = ThemeMode.Dark.ordinal();
        }
        else {
            ThemeManager.backgroundColor = page.getResources().getColor(R.color.white);
            ThemeManager.themeMode = ThemeMode.Light.ordinal();
        }

        page.runOnUiThread(new MainPageTask(1, page));

        // Only the built-in theme is re-applied here. A purchased theme keeps its own colors, and
        // only the background and mode change.
        String themeId = PreferenceCache.getStringOrDefault(page, "apptabtheme", "appThemeDefault");
        if (themeId.equals("appThemeDefault")) {
            ThemeManager.applyTheme(page, themeId);
            page.runOnUiThread(new MainPageAction(1, page));
            page.runOnUiThread(new MainPageAction(2, page));
            MbidAccounts.requestAccountUserData(new AccountLoginCallback(page, 0));
        }

        // Saved last. The static initializer reads it back on the next class load to restore the
        // mode.
        PreferenceCache.putBoolean(page, "turnondarktheme", enabled);
    }

    public static void loadThemeIcons() {
        // The list is replaced before anything else, so a theme without icon paths ends up with
        // zero icons and fails applyTheme's size check.
        ThemeManager.themeIcons = new ArrayList(5);
        if (ThemeManager.normalIconPaths == null) {
            return;
        }
        // Only normalIconPaths is read. Each of the first five files is decrypted the same way as
        // the config and then decoded into a bitmap.
        for (int index = 0; index < 5; ++index) {
            File iconFile = new File(ThemeManager.normalIconPaths[index]);
            if (iconFile.exists()) {
                try (FileInputStream fileStream = new FileInputStream(iconFile)) {
                    ByteArrayOutputStream output = new ByteArrayOutputStream();
                    SecretKeySpec keySpec = new SecretKeySpec("YOUR_16_BYTE_KEY".getBytes(), "AES");
                    Cipher cipher = Cipher.getInstance("AES");
                    cipher.init(2, keySpec);
                    CipherInputStream cipherStream = new CipherInputStream(fileStream, cipher);
                    byte[] buffer = new byte[8];
                    for (int read = cipherStream.read(buffer); read != -1; read = cipherStream.read(buffer)) {
                        output.write(buffer, 0, read);
                    }

                    output.flush();
                    cipherStream.close();
                    byte[] imageBytes = output.toByteArray();
                    // decodeByteArray returns null for undecodable data, and that null is still
                    // added and counted.
                    Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                    output.close();
                    // add(index, ...) needs every earlier slot filled. After a skipped file, later
                    // adds throw, are caught and reported, so the list stays short.
                    ThemeManager.themeIcons.add(index, bitmap);
                }
                catch (Exception e) {
                    ErrorReporter.getInstance().report(e);
                }
            } else {
                StringBuilder message = new StringBuilder();
                ErrorReporter.getInstance().report(new Exception(LayoutUtils.appendTwoStrings(message, ThemeManager.normalIconPaths[index], " doesn't exist")));
            }
        }
    }

    public static void applyTheme(Context context, String themeId) {
        // While the preference is unset, built-in colors are applied with no icons, and the chosen
        // id is not stored in apptabtheme on this call.
        if (!PreferenceCache.getBoolean(context, "allthemehasdownloaded", false)) {
            ThemeManager.actionBarColor = Color.parseColor("#2CB8ED");
            ThemeManager.statusBarColor = ThemeManager.darkenColor(ThemeManager.actionBarColor);
            ThemeManager.backgroundNormalColor = Color.parseColor("#111111");
            ThemeManager.backgroundPressedColor = Color.parseColor("#353535");
            ThemeManager.textNormalColor = Color.parseColor("#FFFFFF");
            ThemeManager.textPressedColor = Color.parseColor("#FFFFFF");
            ThemeManager.normalIconPaths = null;
            ThemeManager.pressedIconPaths = null;
            if (!PreferenceCache.getBoolean(context, "allthemehasdownloaded", false)) {
                // Without storage permission, a dialog offers the download. With permission, the
                // flag is set and every purchased theme is downloaded, with this id as the
                // selected one.
                if (!PermissionUtils.hasPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    Dialog dialog = DialogUtils.createDialog(context, null,
                            context.getResources().getString(R.string.download_whole_bought_themes_content),
                            context.getResources().getString(R.string.dialog_yes),
                            context.getResources().getString(R.string.dialog_no),
                            new ChampionVoteRunnable(context, themeId, 0), new ActionRunnable3(context, 9));
                    if (!((Activity) context).isFinishing()) {
                        dialog.show();
                    }
                }
                else {
                    PreferenceCache.putBoolean(context, "allthemehasdownloaded", true);
                    ThemeManager.downloadAllThemes(context, themeId);
                }
            }

            // The flag is set on both paths, so the permission dialog appears at most once until
            // the preference is cleared.
            PreferenceCache.putBoolean(context, "allthemehasdownloaded", true);
            return;
        }

        // The id is stored before the config is read, so it stays saved even when the config is
        // missing and default colors are used.
        PreferenceCache.putString(context, "apptabtheme", themeId);
        JSONObject config = ThemeManager.loadThemeConfig(context, themeId);
        if (!themeId.equals("appThemeDefault") && config != null) {
            try {
                String themeDirectory = ThemeManager.getThemeDirectory(context, themeId);
                // Absent keys leave a field as the previous theme set it. statusBarColor is always
                // re-derived from whatever actionBarColor now holds.
                if (!config.isNull("actionBarColor")) {
                    ThemeManager.actionBarColor = Color.parseColor(config.getString("actionBarColor"));
                }

                ThemeManager.statusBarColor = ThemeManager.darkenColor(ThemeManager.actionBarColor);
                if (!config.isNull("backgroundNormalColor")) {
                    ThemeManager.backgroundNormalColor = Color.parseColor(config.getString("backgroundNormalColor"));
                }

                if (!config.isNull("backgroundPressedColor")) {
                    ThemeManager.backgroundPressedColor = Color.parseColor(config.getString("backgroundPressedColor"));
                }

                if (!config.isNull("textNormalColor")) {
                    ThemeManager.textNormalColor = Color.parseColor(config.getString("textNormalColor"));
                }

                if (!config.isNull("textPressedColor")) {
                    ThemeManager.textPressedColor = Color.parseColor(config.getString("textPressedColor"));
                }

                if (!config.isNull("normalIcons")) {
                    JSONArray normalIcons = config.getJSONArray("normalIcons");
                    // Each array gets one extra slot so that djs.png can sit at index 4. With four
                    // names a.png to d.png, the paths become dir/a.png through dir/d.png, then
                    // dir/djs.png.
                    ThemeManager.normalIconPaths = new String[normalIcons.length() + 1];
                    for (int i = 0; i < normalIcons.length(); ++i) {
                        ThemeManager.normalIconPaths[i] = themeDirectory + normalIcons.getString(i);
                    }

                    ThemeManager.normalIconPaths[4] = themeDirectory + "djs.png";
                }

                if (!config.isNull("pressedIcons")) {
                    JSONArray pressedIcons = config.getJSONArray("pressedIcons");
                    ThemeManager.pressedIconPaths = new String[pressedIcons.length() + 1];
                    for (int i = 0; i < pressedIcons.length(); ++i) {
                        ThemeManager.pressedIconPaths[i] = themeDirectory + pressedIcons.getString(i);
                    }

                    ThemeManager.pressedIconPaths[4] = themeDirectory + "djs.png";
                }

                ThemeManager.loadThemeIcons();
                // Anything other than exactly five loaded icons falls back to the built-in theme
                // and then sends a SetThemeFailure trace event. The fallback stores
                // appThemeDefault as the tab theme, and its call ends in the branch below, so the
                // recursion stops.
                if (ThemeManager.themeIcons.size() != 5) {
                    ThemeManager.applyTheme(context, "appThemeDefault");
                    MixerBoxUtils.sendTraceEvent(context, "SetThemeFailure", null);
                }
            }
            catch (JSONException e) {
                e.printStackTrace();
            }
        }
        else {
            // This branch covers the built-in theme, or a purchased one whose config is missing.
            // The action bar follows themeMode, and the other colors and icons reset to built-in
            // values.
            if (ThemeManager.themeMode == ThemeMode.Dark.ordinal()) {
                ThemeManager.actionBarColor = context.getResources().getColor(R.color.bg_dark_theme);
            }
            else {
                ThemeManager.actionBarColor = context.getResources().getColor(R.color.blue);
            }

            ThemeManager.statusBarColor = ThemeManager.darkenColor(ThemeManager.actionBarColor);
            ThemeManager.backgroundNormalColor = Color.parseColor("#111111");
            ThemeManager.backgroundPressedColor = Color.parseColor("#353535");
            ThemeManager.textNormalColor = Color.parseColor("#FFFFFF");
            ThemeManager.textPressedColor = Color.parseColor("#FFFFFF");
            ThemeManager.normalIconPaths = null;
            ThemeManager.pressedIconPaths = null;
            if (config == null && !themeId.equals("appThemeDefault")) {
                try {
                    // With storage permission, the theme's download url is looked up in the
                    // purchased JSON and the download is queued again with a MainPageTask4
                    // callback. Without permission, nothing further happens.
                    if (PermissionUtils.hasPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                        String themeJson = AlertHelper.getPurchasedJson(context);
                        String downloadUrl = new JSONObject(themeJson).getJSONObject("appTheme").getJSONObject(themeId).getJSONObject("info").getString("downloadUrl");
                        ThemeManager.enqueueThemeDownload(context, new MainPageTask4(context, themeId), themeId, downloadUrl);
                    }
                }
                catch (JSONException e) {
                    // A theme id absent from the purchased JSON throws JSONException and lands
                    // here. A dialog offering to open a page or use the default theme is then
                    // posted to the UI thread, unless the activity is finishing.
                    android.app.Dialog dialog = DialogUtils.createDialog(context, context.getResources().getString(R.string.recover_theme_title), context.getResources().getString(R.string.recover_theme_content), context.getResources().getString(R.string.go_to_page), context.getResources().getString(R.string.use_default_theme), new ActionRunnable(27), new DeferredAction2(context, 15));
                    Activity activity = (Activity) context;
                    if (!activity.isFinishing()) {
                        activity.runOnUiThread(new ActionRunnable5(dialog, 10));
                    }
                }
            }
        }
    }

    public static boolean isDarkTheme() {
        return ThemeManager.themeMode == ThemeMode.Dark.ordinal();
    }
}
