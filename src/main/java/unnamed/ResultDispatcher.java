/*
 * Delivers the outcome of a background operation to the UI as a Runnable, with flag marking
 * success and five untyped slots whose meaning depends on kind. Kind 3 finishes adding songs to a
 * playlist: it toasts on success, notifies the optional profile and then either updates the main
 * page's queue playlist or asks the player service to refresh its page. Every other kind handles a
 * theme result. On success for the appTheme key, it builds an info dialog from JSON text and then,
 * depending on the media permission, either shows a theme dialog or shows the info dialog and
 * downloads the theme list. On failure it shows a try-again toast. Each slot must hold the type
 * its branch casts to, or run throws ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.player.MixerBoxMusicPlayerService;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResultDispatcher implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final boolean flag;
    
    /**
     * flag comes first and kind last; the five objects are stored as given and cast only in run.
     */
    public ResultDispatcher(boolean flag, Object first, Object second, Object third, Object fourth, Object fifth, int kind){
        this.kind = kind;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }
    
    @Override
    public final void run(){
        // Every kind other than 3 reaches the default branch, which handles a theme result. Kinds 0
        // to 2 (library load-error dispatch) are in ResultDispatcherInternals.
        switch(this.kind){
            default:
                String key = (String)this.first;
                JSONObject theme = (JSONObject)this.second;
                Context ctx = (Context)this.third;
                JSONObject dialogText = (JSONObject)this.fourth;
                TextView themeButton = (TextView)this.fifth;
                // A false flag only shows the toast, and a true flag with any key other than
                // appTheme does nothing.
                if(this.flag){
                    if(key.equals("appTheme")) {
                        ArrayList<JSONObject> themes = new ArrayList<>();
                        themes.add(theme);
                        // Stays null if dialogText lacks title or message; the theme dialog then
                        // receives null, and the other branch skips showing it.
                        Dialog infoDialog = null;
                        try {
                            infoDialog = DialogUtils.createAlertDialog(ctx, dialogText.getString("title"), dialogText.getString("message"), ctx.getResources().getString(R.string.dialog_ok), null);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Without the media permission, the theme dialog is shown and carries the
                        // info dialog; this path downloads nothing.
                        if (!PermissionUtils.hasPermission(ctx, PermissionUtils.mediaPermission)) {
                            Dialog themeDialog = DialogUtils.createThemeDialog(ctx, themes, themeButton, infoDialog);
                            // Skips showing on a finishing activity, where adding a dialog window
                            // can fail with a bad-token error.
                            if (!((Activity) ctx).isFinishing()) {
                                themeDialog.show();
                            }
                        } else {
                            // This branch casts ctx to MainPage, so with the permission granted
                            // ctx must be a MainPage rather than just any Activity.
                            if (!((MainPage)ctx).isFinishing() && infoDialog != null) {
                                infoDialog.show();
                            }
                            // Hands the one-element list built above to the theme download.
                            ThemeManager.downloadThemeList(ctx,themes,null,Boolean.FALSE,null);
                        }
                    }
                } else{
                    MixerBoxUtils.showToast(Toast.LENGTH_LONG, ctx, ctx.getResources().getString(R.string.try_again_later));
                }
                return;
            case 3:
                Context context=(Context)this.first;
                Profile profile=(Profile)this.second;
                String playlistId=(String)this.third;
                String title=(String)this.fourth;
                ArrayList<SongItem> data=(ArrayList)this.fifth;
                // The toast depends on flag, but the profile callback and the updates below run
                // whether or not the add succeeded.
                if(this.flag){
                    MixerBoxUtils.showToastMessage(context,context.getResources().getString(R.string.music_add_success),Toast.LENGTH_LONG);
                    if(context instanceof MainPage){

                    }
                }
                // profile is optional, and a null skips the completion callback.
                if(profile!=null){
                    profile.onComplete();
                }
                if(context instanceof MainPage){
                    MainPage mainPage=(MainPage)context;
                    // Records the song count as a string and uses the first song's thumbnail, so
                    // three songs give "3", and data needs at least one song or get(0) throws.
                    PlaylistItem playlist = new PlaylistItem(playlistId, title, "", "", "" + data.size(), "0", data.get(0).thumbnail, false);
                    // Acts only when the main page is waiting for a queue playlist, and clears
                    // that flag even when no player controller exists.
                    if (mainPage.creatingQueuePlaylist) {
                        mainPage.creatingQueuePlaylist = false;
                        if (mainPage.playerController != null) {
                            mainPage.playerController.setCurrentItem(playlist);
                        }
                    }
                }
                // A service context gets an update message for its page instead, identified by the
                // enum constant's ordinal.
                if(context instanceof MixerBoxMusicPlayerService){
                    MixerBoxMusicPlayerService service=(MixerBoxMusicPlayerService)context;
                    service.sendMessage(PlayerMessage.MSG_UPDATE_MYPAGE.ordinal(),null);
                }
                return;
        }
    }
}
