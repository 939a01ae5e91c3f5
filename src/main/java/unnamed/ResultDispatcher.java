package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.player.MixerBoxMusicPlayerService;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One Runnable whose behaviour is picked by kind; each branch casts first to fifth to its own
 * types, so the constructor arguments must follow that kind's order.
 */
public final class ResultDispatcher implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final boolean flag;
    
    public ResultDispatcher(boolean fl, Object obj1, Object obj2, Object obj3, Object obj4, Object obj5, int _kind){
        this.kind = _kind;
        this.flag = fl;
        this.first = obj1;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
    }
    
    @Override
    public final void run(){
        boolean fl=this.flag;
        int kind=this.kind;
        Object obj5=this.fifth;
        Object obj4=this.fourth;
        Object obj3=this.third;
        Object obj2=this.second;
        Object obj1=this.first;
        // Every kind other than 3 reaches the default branch, which handles a theme result. Kinds 0
        // to 2 (library load-error dispatch) are in ResultDispatcherInternals.
        switch(kind){
            default:
                String str = (String)obj1;
                JSONObject theme = (JSONObject)obj2;
                Context ctx = (Context)obj3;
                JSONObject obj = (JSONObject)obj4;
                TextView Tv = (TextView)obj5;
                // A false flag means the request failed, and only a toast is shown.
                if(fl){
                    // Only the "appTheme" key is acted on; other keys with a true flag do nothing.
                    if(str.equals("appTheme")) {
                        ArrayList<JSONObject> themes = new ArrayList<>();
                        themes.add(theme);
                        // Stays null if obj lacks title or message; the theme dialog then receives
                        // null, and the other branch skips showing it.
                        Dialog openDialog = null;
                        try {
                            openDialog = DialogUtils.createAlertDialog(ctx, obj.getString("title"), obj.getString("message"), ctx.getResources().getString(R.string.dialog_ok), null);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Without media permission the theme dialog is shown and nothing is
                        // downloaded; with it, the info dialog is shown and the download starts at
                        // once.
                        if (!PermissionUtils.hasPermission(ctx, PermissionUtils.mediaPermission)) {
                            Dialog popupThumbnail = DialogUtils.createThemeDialog(ctx, themes, Tv, openDialog);
                            // Showing a dialog for a finishing activity fails, so the show is
                            // skipped.
                            if (!((Activity) ctx).isFinishing()) {
                                popupThumbnail.show();
                            }
                        } else {
                            // This cast requires ctx to be a MainPage, while the branch above only
                            // needs an Activity.
                            if (!((MainPage)ctx).isFinishing() && openDialog != null) {
                                openDialog.show();
                            }
                            ThemeManager.downloadThemeList(ctx,themes,null,Boolean.FALSE,null);
                        }
                    }
                } else{
                    MixerBoxUtils.showToast(1, ctx, ctx.getResources().getString(R.string.try_again_later));
                }
                return;
            case 3:
                Context context=(Context)obj1;
                Profile profile=(Profile)obj2;
                String playlistId=(String)obj3;
                String title=(String)obj4;
                // data must be non-empty when context is a MainPage, because data.get(0) supplies
                // the thumbnail.
                ArrayList<SongItem> data=(ArrayList)obj5;
                // The flag only controls the success toast; the refresh and playlist steps below
                // run either way.
                if(fl){
                    MixerBoxUtils.showToastMessage(context,context.getResources().getString(R.string.music_add_success),1);
                    if(context instanceof MainPage){

                    }
                }
                if(profile!=null){
                    profile.onComplete();
                }
                if(context instanceof MainPage){
                    MainPage m=(MainPage)context;
                    // The count is the song count as text, e.g. 3 songs give "3".
                    PlaylistItem pli = new PlaylistItem(playlistId, title, "", "", "" + data.size(), "0", data.get(0).thumbnail, false);
                    // The flag is cleared before use, so a new playlist is handed to the player
                    // only once.
                    if (m.creatingQueuePlaylist) {
                        m.creatingQueuePlaylist = false;
                        if (m.playerController != null) {
                            m.playerController.setCurrentItem(pli);
                        }
                    }
                }
                // In the service no PlaylistItem is built; only the update message is sent.
                if(context instanceof MixerBoxMusicPlayerService){
                    MixerBoxMusicPlayerService m1=(MixerBoxMusicPlayerService)context;
                    m1.sendMessage(PlayerMessage.MSG_UPDATE_MYPAGE.ordinal(),null);
                }
                return;
        }
    }
}
