/*
 * Handles taps on a feed item, choosing one of two actions by the kind fixed at construction. Kind
 * 0 sends a trace event and opens a new fragment for the holder's song, or asks the user to log in
 * first. Any other kind sends a play trace event and posts a one-song play request on the default
 * EventBus.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.view.View;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class FeedClickListener implements View.OnClickListener {
    public final int kind;
    public final FeedItemHolder owner;

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        FeedItemHolder feedItemHolder = this.owner;
        switch (kind) {
            case 0:
                MainPage mainPage = feedItemHolder.activity;
                // Login is checked before anything is traced, so a logged-out tap only shows the
                // dialog.
                if (MixerBoxUtils.needsLogin(mainPage)) {
                    MixerBoxUtils.showAskLoginDialog(mainPage);
                } else {
                    JSONObject eventParams = new JSONObject();
                    try {
                        eventParams.put("collapseId", feedItemHolder.collapseId);
                        eventParams.put("mediaType", "song");
                        eventParams.put("", feedItemHolder.song.id);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    MixerBoxUtils.sendTraceEvent(mainPage, "ClickFeedShareButton", eventParams);
                    mainPage.replaceFragment(FeedItemFactory.newInstance(feedItemHolder.song, null, null, null), true, BrowsingPage.BROWSING_PAGE_UNDEFINED);
                }
                return;
            default:
                MixerBoxUtils.sendTraceEvent(feedItemHolder.activity, "ClickFeedSongToPlay", null);
                // The play request carries a list that holds only this song.
                ArrayList arrayList = new ArrayList();
                arrayList.add(feedItemHolder.song);
                EventBus.getDefault().post(new PlayRequestEvent(null, 0, arrayList, true, WindowPlayType.WINDOW_PLAY_TYPE_SINGLE_MUSIC, false, true));
                return;
        }
    }

    public FeedClickListener(FeedItemHolder feedItemHolder, int kind) {
        this.kind = kind;
        this.owner = feedItemHolder;
    }
}
