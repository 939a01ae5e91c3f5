/*
 * Builds podcast list views and opens sponsor dialogs for the SDK's podcaster callbacks, fetching
 * podcast records through ApiClient. Both fetching methods block on a latch with count one while a
 * RequestCallback fills a one-element success flag and a one-element response array; they then
 * parse the getPodcasts array from the reply. Each list row binds the title, fan count, cover
 * image, a sponsor button, a follow button and a click handler, and the manager and page held here
 * are passed to these.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.draritra.vlive.DraritraSDK;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Supplies podcast views and sponsor actions to the Draritra SDK, fetching podcast data and
 * waiting for the reply.
 */
public final class PodcasterViewProvider implements DraritraSDK.PodcasterInterface {
    public final DraritraManager2 manager;
    public final MainPage page;

    public PodcasterViewProvider(DraritraManager2 manager, MainPage page) {
        this.manager = manager;
        this.page = page;
    }

    @Override // app.draritra.vlive.DraritraSDK.PodcasterInterface
    public final void onSponsorButtonImpression(String podcastId, String membershipUrl, String title) {
    }

    @Override // app.draritra.vlive.DraritraSDK.PodcasterInterface
    public final View getPodcastsView(String podcasterName, List list) {
        // Ids are joined with commas, so ["12", "34"] becomes "12,34"; an empty list gives an
        // empty string and the method returns null.
        String joinedIds = TextUtils.join(",", list);
        LinearLayout linearLayout = new LinearLayout(this.page);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        if (joinedIds.isEmpty() || this.page == null) {
            return null;
        }
        // The one-element arrays let the callback hand back the success flag and the body; the
        // latch is released by a single countdown.
        boolean[] succeeded = {false};
        String[] response = {""};
        CountDownLatch countDownLatch = new CountDownLatch(1);
        ApiClient.enqueueGetWithListener(ApiClient.buildPodcastsUrl(joinedIds), new RequestCallback(this, this.page, succeeded, countDownLatch, response, 2));
        try {
            // Blocks until the request callback has stored the response
            countDownLatch.await();
            // On failure the empty layout is returned, not null.
            if (succeeded[0]) {
                // A reply without a getPodcasts array makes length() throw, and the catch below
                // turns that into a report and a null result.
                JSONArray podcasts = new JSONObject(response[0]).optJSONArray("getPodcasts");
                for (int i = 0; i < podcasts.length(); i++) {
                    View itemView = this.page.getLayoutInflater().inflate(R.layout.listitem_cr_podcast, null);
                    JSONObject jsonObject = podcasts.getJSONObject(i);
                    String mbId = jsonObject.optString("mbId");
                    String imageUrl = jsonObject.optString("image_url");
                    String title = jsonObject.optString("title");
                    String description = jsonObject.optString("description");
                    String membershipUrl = jsonObject.optString("membershipUrl", "");
                    String id = jsonObject.optString("id");
                    String publisher = jsonObject.optString("publisher");
                    int subscriberCount = jsonObject.optInt("subscriberCount");
                    int downloadedCount = jsonObject.optInt("downloadedCount");
                    // The fan text is the subscriber count, a space and the localized word, for
                    // example 120 followed by the fans string; a missing count reads as 0.
                    String fansText = subscriberCount + " " + this.page.getResources().getString(R.string.playlists_btn_fans);
                    String.format(this.page.getResources().getString(R.string.episode_download_cnt), Integer.valueOf(downloadedCount));
                    ((TextView) itemView.findViewById(R.id.tv_title)).setText(title);
                    ((TextView) itemView.findViewById(app.draritra.R.id.info)).setText(fansText);
                    ((TextView) itemView.findViewById(R.id.description)).setText(description);
                    // The description text is set, but its view is hidden.
                    itemView.findViewById(R.id.description).setVisibility(View.GONE);
                    // Rows without image_url keep the layout's default cover.
                    if (!imageUrl.isEmpty()) {
                        ImageLoader2.loadImage(this.page, imageUrl, (ImageView) itemView.findViewById(R.id.iv_cover), 4, this.page.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_PLAYLIST_CAROUSEL_THUMBNAIL.ordinal());
                    }
                    View followButton = itemView.findViewById(R.id.unfollow_btn);
                    TextView sponsorButton = (TextView) itemView.findViewById(R.id.btn_sponsor);
                    // The sponsor button shows only when membershipUrl is non-empty; its listener
                    // gets the URL, mbId and title.
                    if (membershipUrl.isEmpty()) {
                        sponsorButton.setVisibility(View.GONE);
                    } else {
                        sponsorButton.setVisibility(View.VISIBLE);
                        this.manager.getClass();
                        sponsorButton.setOnClickListener(new SponsorClickListener(this.page, membershipUrl, mbId, title, this.page, this.manager));
                    }
                    DraritraManager2.bindFollowButton((TextView) followButton, mbId, id, imageUrl, title, publisher, this.page, this.manager);
                    // Rows without mbId get no row click handler; the follow button is bound
                    // either way.
                    if (!mbId.isEmpty()) {
                        itemView.setOnClickListener(new ClickHandler2(6, this, this.page, mbId));
                    }
                    linearLayout.addView(itemView);
                }
                // The divider naming the podcaster goes in at index 0, above the rows, and only
                // when at least one row was added.
                if (linearLayout.getChildCount() > 0) {
                    View dividerView = this.page.getLayoutInflater().inflate(R.layout.listitem_cr_divider, null);
                    ((TextView) dividerView.findViewById(R.id.tv_title)).setText(String.format(this.page.getResources().getString(app.draritra.R.string.cr_profile_podcaster_show_divider), podcasterName));
                    linearLayout.addView(dividerView, 0);
                }
            }
            return linearLayout;
        } catch (Exception e) {
            ErrorReporter.getInstance().report(e);
            return null;
        }
    }

    @Override // app.draritra.vlive.DraritraSDK.PodcasterInterface
    public final void openSponsorPage(String podcastId, String source) {
        this.manager.getClass();
        // An empty id or a null page ends the method without any request.
        if (podcastId.isEmpty() || this.page == null) {
            return;
        }
        boolean[] succeeded = {false};
        String[] response = {""};
        CountDownLatch countDownLatch = new CountDownLatch(1);
        // Here the RequestCallback gets the manager instead of this provider, with mode 3.
        ApiClient.enqueueGetWithListener(ApiClient.buildPodcastsUrl(podcastId), new RequestCallback(this.manager, this.page, succeeded, countDownLatch, response, 3));
        try {
            countDownLatch.await();
            if (succeeded[0]) {
                // Only the first podcast in the reply is used; a missing or empty array throws
                // into the catch.
                JSONObject jsonObject = new JSONObject(response[0]).optJSONArray("getPodcasts").getJSONObject(0);
                String membershipUrl = jsonObject.optString("membershipUrl");
                String title = jsonObject.optString("title");
                // A podcast without membershipUrl opens nothing.
                if (membershipUrl.isEmpty()) {
                    return;
                }
                DraritraManager2.showSponsorDialog(this.page, membershipUrl, podcastId, title, source, this.page);
            }
        } catch (Exception e) {
            // The interrupt flag is restored before reporting, so callers can still see the
            // interruption.
            if (e instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
            ErrorReporter.getInstance().report(e);
        }
    }
}
