/*
 * A single Runnable that bundles unrelated UI and background jobs, chosen by kind. target and
 * argument are untyped, and each case casts them to the types it expects, so a mismatched pair
 * fails with ClassCastException only when run. The cases open the store listing (the default),
 * redeem a theme, show follow and car-mode tooltips, copy text before opening a page, upload a
 * profile image, load song and artist aliases from the database, and open an episode page.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReference;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TaskRunner implements Runnable {
    /**
     * Any kind other than 20, 21, 22, 24, 25, 27 or 28 falls into the default store-listing
     * branch.
     */
    public final int kind;
    public final Object target;
    public Object argument;

    public TaskRunner(final int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
    
    /**
     * Sets the same fields as the first constructor, taking the parameters in a different order.
     */
    public TaskRunner(Object argument, Object target, final int kind) {
        this.kind = kind;
        this.argument = argument;
        this.target = target;
    }
    
    /**
     * Fixed to kind 22. The page to update is held through a WeakReference, so it can be collected
     * while the alias query runs.
     */
    public TaskRunner(final MainPage target, final MainPage mainPage) {
        this.kind = 22;
        this.target = target;
        this.argument = null;
        this.argument = new WeakReference<MainPage>(mainPage);
    }
    
    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                try {
                    // A trace is sent only when argument has a non-null onClick array. Any JSON or
                    // cast error is swallowed, so the store launch still happens.
                    if (!((JSONObject)this.argument).isNull("onClick")) {
                        final JSONArray onClick = ((JSONObject)this.argument).getJSONArray("onClick");
                        MixerBoxUtils.sendTrace((Context)this.target, onClick, new ArrayList());
                    }
                }
                catch (Exception ex) {}
                final Context context = (Context)this.target;
                // The value 2003 is stored before either launch attempt, so it is recorded even
                // when both launches fail.
                PreferenceCache.putInt(2003, context, "lastrateversion");
                try {
                    final Uri uri = Uri.parse("market://details?id=lanmevia.mb32");
                    startActivityWithLogging(context, new Intent(Intent.ACTION_VIEW, uri));
                }
                catch (ActivityNotFoundException ex) {
                    final Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=lanmevia.mb32");
                    startActivityWithLogging(context, new Intent(Intent.ACTION_VIEW, uri));
                }
                break;
            }
            case 28: {
                final ThemeItem themeItem = (ThemeItem)this.target;
                // argument must be the TextView that redeemItem receives.
                AlertHelper.redeemItem(themeItem.context, "appTheme", themeItem.id, themeItem.json, (TextView)this.argument);
                break;
            }
            case 27: {
                final PodcastEpisodeHeaderItem followHint = (PodcastEpisodeHeaderItem)this.target;
                final Context context = followHint.context;
                final TooltipBuilder tooltip = new TooltipBuilder(context);
                // The bubble is anchored to the follow button and later shown at that button's
                // bottom edge.
                tooltip.setAnchor(followHint.viewHolder.followButton, 0, 10);
                tooltip.text = "Click to follow the show!";
                tooltip.dismissOnClick = true;
                tooltip.showArrow = true;
                tooltip.setStyle(R.style.ToolTipAltStyle);
                tooltip.setTextListener(new TooltipTextListener(6));
                final Tooltip bubble = tooltip.build();
                bubble.clickListener = (Mapper2)this.argument;
                // This runner is passed to HintAction kind 2 as the dismiss listener, and argument
                // becomes the click listener.
                bubble.onDismissListener = new HintAction(this, 2);
                bubble.show(followHint.viewHolder.followButton, Edge.BOTTOM);
                break;
            }
            case 25: {
                final WebPageClient copyAction = (WebPageClient)this.target;
                ((ClipboardManager)((Context)copyAction.owner).getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("simple text", (String)this.argument));
                MixerBoxUtils.openFacebookPage((Context)copyAction.owner);
                break;
            }
            case 24: {
                final PodcasterViewProvider upload = (PodcasterViewProvider)this.target;
                final DraritraManager2 manager = upload.manager;
                final MainPage page = upload.page;
                final Bitmap bitmap = (Bitmap)this.argument;
                manager.getClass();
                // The upload is skipped silently when the page or the bitmap is null.
                if (page != null && bitmap != null) {
                    final String buildUrl = ApiClient.buildUrl("uploadUserImage", null);
                    // The JPEG is written at quality 100 to "cr-profile" in the app's files
                    // directory. If the write fails, run() returns and nothing is sent.
                    final File file = new File(page.getFilesDir(), "cr-profile");
                    try {
                        final FileOutputStream fileOutputStream = new FileOutputStream(file.getAbsoluteFile());
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                        fileOutputStream.close();
                    }
                    catch (Exception ex) {
                        ex.printStackTrace();
                        return;
                    }
                    // The request body reads from that saved file instead of the bitmap.
                    final RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
                    ApiClient.enqueuePostWithListener(buildUrl, requestBody,
                            new ResponseHandler2(manager, page, page, 1));
                }
                break;
            }
            case 22: {
                final DatabaseHelper helper = DatabaseHelper.getInstance(((MainPage)this.target).getApplicationContext());
                helper.getClass();
                final HashMap aliases = new HashMap<>();
                final Cursor cursor = helper.database.rawQuery("SELECT * FROM tableAlias", null);
                // Column 1 holds the key, 2 the song alias and 3 the artist alias. Each key maps
                // to a small map indexed by AliasType ordinal, and when a key appears twice, the
                // later row replaces the earlier one.
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    do {
                        final String key = cursor.getString(1);
                        final String songAlias = cursor.getString(2);
                        final String artistAlias = cursor.getString(3);
                        final HashMap alias = new HashMap<>();
                        alias.put(AliasType.ALIAS_TYPE_SONG.ordinal(), songAlias);
                        alias.put(AliasType.ALIAS_TYPE_ARTIST.ordinal(), artistAlias);
                        aliases.put(key, alias);
                    } while (cursor.moveToNext());
                }
                // The cursor is closed before the page is checked, so it is released even when the
                // page is gone.
                cursor.close();
                // If the page has already been collected, the loaded map is dropped.
                final MainPage mainPage = ((WeakReference<MainPage>)this.argument).get();
                if (mainPage == null) {
                    break;
                }
                mainPage.cacheMap = aliases;
                break;
            }
            case 21: {
                // argument is the anchor view and target is the page that supplies the colours.
                // The car-mode hint closes on click or cancel and reports its dismissal to
                // TooltipCallback kind 0.
                final View anchorView = (View)this.argument;
                final MainPage page = (MainPage)this.target;
                // The library fills the arrow size, margin and padding left unset from its default
                // dimensions, and show() does nothing while the popup is already showing.
                new com.tooltip.Tooltip.Builder(anchorView)
                        .setText("New!【 Car mode 】\n・Simple Interface, Voice Search\n・Play your playlist immediately\n・Trending songs & Popular Radio")
                        .setDismissOnClick(true)
                        .setCornerRadius(R.dimen.action_button_padding)
                        .setCancelable(true)
                        .setBackgroundColor(page.getResources().getColor(R.color.blue))
                        .setTextColor(page.getResources().getColor(R.color.white))
                        .setGravity(1)
                        .setPadding(20f)
                        .setOnDismissListener(new TooltipCallback(this, 0))
                        .show();
                break;
            }
            case 20: {
                final RequestCallback4 handler = (RequestCallback4)this.target;
                ((MainPage)handler.target).showEpisodePage((JSONObject)this.argument, handler.flag, false, "");
                break;
            }
        }
    }

    /**
     * Logs a fixed marker line before each launch. A null intent is logged and then ignored, and
     * an ActivityNotFoundException from startActivity reaches the caller, which the default case
     * relies on.
     */
    public static void startActivityWithLogging(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
