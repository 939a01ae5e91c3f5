package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

/**
 * Buttons of a leaderboard playlist row in HomeGridAdapter. Kind 0 (the more button of another
 * user's playlist; second value the owner's id): a menu with report and block, either of which
 * opens the owner's page, as for other users' rows. Kind 1 (the share button; second value the
 * playlist name): shares the playlist's link.
 */
public final class PlaylistRowClickListener implements View.OnClickListener {
    public final HomeGridAdapter adapter;
    public final String playlistId;
    public final String value;
    public final int kind;

    public PlaylistRowClickListener(HomeGridAdapter adapter, String playlistId, String value, int kind) {
        this.adapter = adapter;
        this.playlistId = playlistId;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Context context = adapter.context;
        if (kind == 0) {
            ArrayList menuItems = new ArrayList<>();
            MixerBoxUtils.addMenuItem(menuItems, context.getResources().getString(R.string.report_violation), 0, 0);
            MixerBoxUtils.addMenuItem(menuItems, context.getResources().getString(R.string.user_page_block_user), 0, 1);
            DialogUtils.createListDialog(context, menuItems, id -> ((MainPage) context).openDjPage(value), false).show();
            return;
        }
        String subject = context.getResources().getString(R.string.share_msg_0)
                + context.getResources().getString(R.string.share_msg_1) + value
                + context.getResources().getString(R.string.share_msg_2);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, "https://www.player.example/music/" + playlistId);
        MainPage.startActivitySafely(context, Intent.createChooser(intent, null));
    }
}
