/*
 * Click handler for a feed episode, with its action chosen by kind. Kind 0 asks the user to log in
 * when needed; otherwise it sends a "ClickFeedShareButton" trace with the collapse id, media type
 * and playback URL, then replaces the current fragment with one built for episode2. Any other kind
 * tags the playback item as coming from "social-post" and posts a one-song PlayRequestEvent on the
 * default EventBus.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.view.View;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class ShareButtonClickListener implements View.OnClickListener {
  public final int kind;
  public final EpisodeFeedItem owner;

  public ShareButtonClickListener(EpisodeFeedItem owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final void onClick(View view) {
    int kind = this.kind;
    EpisodeFeedItem owner = this.owner;
    switch (kind) {
      case 0:
        MainPage mainPage = owner.activity;
        // When login is needed, only the login dialog appears: no trace is sent and no navigation
        // happens.
        if (MixerBoxUtils.needsLogin(mainPage)) {
          MixerBoxUtils.showAskLoginDialog(mainPage);
        } else {
          JSONObject object = new JSONObject();
          // A failed put only prints its trace, and the event is still sent with whatever fields
          // were added before the failure.
          try {
            object.put("collapseId", owner.collapseId);
            object.put("mediaType", "podcast");
            object.put("songYtId", owner.playbackItem.playbackUrl);
          } catch (JSONException exception) {
            exception.printStackTrace();
          }
          MixerBoxUtils.sendTraceEvent(mainPage, "ClickFeedShareButton", object);
          mainPage.replaceFragment(FeedItemFactory.newInstance(null, null, owner.episode2, null), true, BrowsingPage.BROWSING_PAGE_UNDEFINED);
        }
        return;
      default:
        // A null playbackItem makes the click do nothing.
        if (owner.playbackItem != null) {
          ArrayList list = new ArrayList<>();
          EpisodeItem2 episode = owner.playbackItem;
          // The tag is written to both the field and the item's JSON data. A failure in the JSON
          // put is swallowed, so the field stays set and the event is still posted.
          episode.redirectFrom = "social-post";
          try {
            episode.data.put("redirectFrom", "social-post");
          } catch (Exception exception) {
          }
          // The list holds exactly one song, converted from the playback item after it has been
          // tagged.
          list.add(owner.playbackItem.toSongItem());
          EventBus.getDefault().post(new PlayRequestEvent(null, 0, list, false, null, false, true));
        }
        return;
    }
  }
}
