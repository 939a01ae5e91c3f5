package unnamed;

import android.view.View;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.AppUtils;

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
                MainPage mainPage = feedItemHolder.mainPage;
                if (AppUtils.needsLogin(mainPage)) {
                    AppUtils.showAskLoginDialog(mainPage);
                } else {
                    JSONObject eventParams = new JSONObject();
                    try {
                        eventParams.put("collapseId", feedItemHolder.collapseId);
                        eventParams.put("mediaType", "song");
                        eventParams.put("", feedItemHolder.feedPost.id);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    AppUtils.sendTraceEvent(mainPage, "ClickFeedShareButton", eventParams);
                    mainPage.replaceFragment(FeedItemFactory.create(feedItemHolder.feedPost, null, null, null), true, BrowsingPage.BROWSING_PAGE_UNDEFINED);
                }
                return;
            default:
                AppUtils.sendTraceEvent(feedItemHolder.mainPage, "ClickFeedSongToPlay", null);
                ArrayList arrayList = new ArrayList();
                arrayList.add(feedItemHolder.feedPost);
                h41.b().e(new PlayQueueEvent(null, 0, arrayList, true, WindowPlayType.WINDOW_PLAY_TYPE_SINGLE_MUSIC));
                return;
        }
    }

    public FeedClickListener(FeedItemHolder feedItemHolder, int kind) {
        this.kind = kind;
        this.owner = feedItemHolder;
    }
}
