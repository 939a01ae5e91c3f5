/*
 * Handles API responses for three kinds of caller, chosen by callbackType. Type 0 reads a podcast
 * discover page for a MainPage. Type 1 fills recommendation lists on an ItemListFragment. Any
 * other type records an uploaded image attachment on a FeedItemFactory and then starts the next
 * upload. Each branch casts target to the class it expects, so a target and type that don't match
 * throw ClassCastException.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MediaResponseCallback extends ApiCallback {
    public final Object target;
    /**
     * Means the slide position for type 0, the list selector (0 or 2) for type 1, and the image
     * position for image uploads.
     */
    public final int index;
    public final int callbackType;

    public MediaResponseCallback(final Object target, final FragmentActivity fragmentActivity, final int index, final int callbackType) {
        super(fragmentActivity, false);
        this.callbackType = callbackType;
        this.target = target;
        this.index = index;
    }

    @Override
    public final void failure(final String s, final Response response, final Throwable t) {
        // Only type 2 adds an error toast. Type 2 is also handled by the image-upload branch in
        // success.
        switch (this.callbackType) {
            case 2: {
                super.failure(s, response, t);
                runOnUIThread(new ErrorToastRunnable(this, 0));
                return;
            }
            default: {
                super.failure(s, response, t);
                return;
            }
        }
    }

    @Override
    public final void success(final String s, Response response, final Request request) {
        // Used only as the loop counter of the type 0 branch.
        int itemIndex = 0;
        switch (this.callbackType) {
            default: {
                super.success(s, response, request);
                try {
                    // If this key is missing, a JSONException is thrown, which leads to the error
                    // toast below.
                    final JSONObject attachment = new JSONObject(s).getJSONObject("social-feed/attachment/image");
                    attachment.toString();
                    final String attachmentId = attachment.optString("attachmentId");
                    // optString gives an empty string when the key is absent, so a missing id
                    // counts as a failed upload.
                    if (!attachmentId.isEmpty()) {
                        ((FeedItemFactory)this.target).attachmentIds.add(attachmentId);
                        // Uploads run one after another, and each success starts the next one.
                        // With 3 image paths, index 0 uploads path 1, and index 2 submits the
                        // post. attachmentIds is therefore filled in path order.
                        if (this.index == ((FeedItemFactory)this.target).image_paths.size() - 1) {
                            FeedItemFactory.submitPost((FeedItemFactory)this.target);
                        }
                        else {
                            ((FeedItemFactory)this.target).uploadImage(this.index + 1);
                        }
                    }
                    else {
                        // An empty id stops the chain, so no later image is uploaded and the post
                        // is not submitted.
                        runOnUIThread(new ErrorToastRunnable(this, 1));
                    }
                }
                catch (JSONException ex) {
                    ex.printStackTrace();
                    runOnUIThread(new ErrorToastRunnable(this, 1));
                }
                return;
            }
            case 0: {
                super.success(s, response, request);
                // When the response is null, nothing is parsed and the progress indicator is
                // hidden instead.
                if (response != null) {
                    try {
                        final JSONArray items = new JSONObject(s).getJSONObject("podcast/getPodcastDiscoverPage").getJSONArray("items");
                        while (itemIndex < items.length()) {
                            final JSONObject jsonObject = items.getJSONObject(itemIndex);
                            // Only entries whose type is imageSlider are used. Each such slider
                            // that is long enough posts its own runnable, so two sliders post two.
                            if (jsonObject.optString("type").equals("imageSlider")) {
                                final JSONArray slides = jsonObject.optJSONArray("items");
                                // The slide at position index must exist. For example, index 3
                                // needs at least 4 slides, or that slider is skipped.
                                if (slides != null && slides.length() > this.index) {
                                    final JSONObject slide = slides.getJSONObject(this.index);
                                    ((MainPage)this.target).runOnUiThread(new io.sentry.TargetArgumentRunnable(17, this, slide));
                                }
                            }
                            ++itemIndex;
                        }
                    }
                    catch (JSONException e) {
                        // A parse error is only logged. The progress indicator is not hidden on
                        // this path.
                        e.printStackTrace();
                    }
                }
                else {
                    ((MainPage)this.target).runOnUiThread(() -> ((MainPage) this.target).setProgressVisible(false));
                }
                return;
            }
            // Unlike the other branches, this one does not call super.success.
            case 1: {
                try {
                    final JSONArray items = new JSONObject(s).getJSONObject("getRecommendItems").getJSONArray("items");
                    for (int j = 0; j < items.length(); ++j) {
                        final JSONObject itemJson = items.getJSONObject(j);
                        if (this.index == 0) {
                            // Passes the item's position from the start and the number of items
                            // after it. With 5 items and j = 1, that is 1 and 3. Index 0 fills
                            // recommendedItems and index 2 fills genreItems. Any other index
                            // parses the response but adds nothing and dismisses nothing.
                            MixerBoxUtils.addHomeItem(((ItemListFragment)this.target).recommendedItems, itemJson, ((ItemListFragment)this.target).getActivity(), j, items.length() - j - 1);
                        }
                        else if (this.index == 2) {
                            MixerBoxUtils.addHomeItem(((ItemListFragment)this.target).genreItems, itemJson, ((ItemListFragment)this.target).getActivity(), j, items.length() - j - 1);
                        }
                    }
                    if (this.index == 0) {
                        // Tags every SongEntry in the whole list, including entries added before
                        // this response, not only the new ones.
                        for (final ListItem listItem : (ArrayList<ListItem>)((ItemListFragment)this.target).recommendedItems) {
                            if (listItem instanceof SongEntry) {
                                // The fragment's title becomes the target playlist id of each
                                // tagged song.
                                final String sourceId = ((ItemListFragment)this.target).title;
                                ((SongEntry)listItem).isExplicit = false;
                                ((SongEntry)listItem).recommended = true;
                                ((SongEntry)listItem).recommendSource = "Recommended";
                                ((SongEntry)listItem).showAddButton = true;
                                ((SongEntry)listItem).targetPlaylistId = sourceId;
                            }
                        }
                        // The progress runnable runs only for index 0 or 2, also after a
                        // JSONException.
                        runOnUIThread(new DismissProgressRunnable(this, 0));
                    }
                    else if (this.index == 2) {
                        for (final ListItem listItem : (ArrayList<ListItem>)((ItemListFragment)this.target).genreItems) {
                            if (listItem instanceof SongEntry) {
                                final String sourceId = ((ItemListFragment)this.target).title;
                                ((SongEntry)listItem).isExplicit = false;
                                ((SongEntry)listItem).recommended = true;
                                ((SongEntry)listItem).recommendSource = "Genre";
                                ((SongEntry)listItem).showAddButton = true;
                                ((SongEntry)listItem).targetPlaylistId = sourceId;
                            }
                        }
                        // The genre list uses runnable code 1, and the recommended list uses code
                        // 0.
                        runOnUIThread(new DismissProgressRunnable(this, 1));
                    }
                }
                catch (JSONException e) {
                    // Items added before the error stay in the list, and the SongEntry tagging is
                    // skipped for them.
                    e.printStackTrace();
                    if (this.index == 0) {
                        runOnUIThread(new DismissProgressRunnable(this, 0));
                    }
                    else if (this.index == 2) {
                        runOnUIThread(new DismissProgressRunnable(this, 1));
                    }
                }
                return;
            }
        }
    }
}
