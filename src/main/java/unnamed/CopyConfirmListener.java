package unnamed;

import android.content.Context;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

/**
 * UI-thread end of a playlist request the server accepted. Kind 4 (rename; first is the new name)
 * confirms it and shows the new name on the open playlist page; kind 5 (create; first is the
 * playlist id, second its name) shows the "playlist created" hint that opens it.
 */
public final class CopyConfirmListener implements Runnable {
    public final int kind;
    public final Context context;
    public final String first;
    public final String second;

    public CopyConfirmListener(int kind, Context context, String first, String second) {
        this.kind = kind;
        this.context = context;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        if (this.kind == 4) {
            MixerBoxUtils.showToastMessage(this.context, this.context.getResources().getString(R.string.playlist_rename_success), 1);
            if (this.context instanceof MainPage) {
                ((MainPage) this.context).renameCurrentPlaylist(this.first);
            }
        } else if (this.kind == 5 && this.context instanceof MainPage) {
            // A playlist made on the server is opened by its id.
            ((MainPage) this.context).showPlaylistCreatedPopup(this.first, this.second, true);
        }
    }
}
