/*
 * Changes a playlist's privacy and mirrors the result on the fragment. Mode 0 calls
 * updatePlaylistPrivacy with true and sets fragment.playlist.isPub to false; any other mode passes
 * false and sets it to true. Both paths then call updateCommentCount.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.fragments.SongFragment;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class PlaylistLikeTask implements Runnable {
    
    public final int mode;
    public final PlaylistItem item;
    public final Activity activity;
    public final SongFragment fragment;
    
    @Override
    public final void run() {
        switch (mode) {
            case 0:
                MixerBoxUtils.updatePlaylistPrivacy(true, item, activity);
                // The flag is set on the fragment's playlist, not on the item passed to
                // updatePlaylistPrivacy.
                fragment.playlist.isPub = false;
                fragment.updateCommentCount();
                break;
                
            default:
                MixerBoxUtils.updatePlaylistPrivacy(false, item, activity);
                fragment.playlist.isPub = true;
                fragment.updateCommentCount();
                break;
        }
    }
    
    public PlaylistLikeTask(PlaylistItem playlistItem, FragmentActivity fragmentActivity, SongFragment songFragment, int i) {
        this.mode = i;
        this.item = playlistItem;
        this.activity = fragmentActivity;
        this.fragment = songFragment;
    }
}
