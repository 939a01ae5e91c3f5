/*
 * Shows songs like its parent fragment but without actions: the settings and multi-function header
 * buttons are hidden after the parent lays out the header.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

import lanmevia.mb32.fragments.SongFragment;

public class HiddenAdSongFragment extends SongFragment {
    @Override
    public final void updateHeaderViews() {
        super.updateHeaderViews();
        settingsButton.setVisibility(View.GONE);
        multiFunctionButton.setVisibility(View.GONE);
    }

    @Override
    public final void bindSongs(ArrayList songs) {
        for (Object obj : songs) {
            // Only SongEntry items are flagged; other elements bind unchanged.
            if (obj instanceof SongEntry)
                ((SongEntry) obj).hideActions = true;
        }
        super.bindSongs(songs);
    }
}
