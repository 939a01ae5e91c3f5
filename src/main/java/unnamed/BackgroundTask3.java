/*
 * Fetches a podcast show's metadata on its own thread and copies selected fields into the
 * PodcastListFragment payload. It then asks the fragment's MainPage to load the show's episodes
 * through an asynchronous request with a LibraryCallback. The fragment's fields are written from
 * this thread, not the main one.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;

import okhttp3.Response;

import org.json.JSONObject;

/**
 * Thread whose run branches on kind. The payload type follows kind: 0 PriorityThreadFactory, 1
 * com.onesignal.a, 2 ThunkSupplier, anything else PodcastListFragment. Kinds 0 to 2 are library
 * roles and stand in BackgroundTask3Internals.
 */
public final class BackgroundTask3 extends Thread {
    public final int kind;
    public final Object payload;

    public BackgroundTask3(Object payload, int kind) {
        super();
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int dispatcher = this.kind;
        switch (dispatcher) {
            default:
                PodcastListFragment fragment = (PodcastListFragment) payload;
                // Synchronous request for the show record built from podcastId. A null response
                // skips parsing but still reaches the episodes request below.
                Response response = ApiClient.executeGet("https://api.spreaker.com/v2/shows/" + fragment.podcastId);
                if (response != null) {
                    try {
                        if (response.body() != null) {
                            JSONObject root = new JSONObject(response.body().string());
                            // getJSONObject throws when response or show is missing, and the catch
                            // reports it. optString yields an empty string for an absent key
                            // instead of throwing.
                            JSONObject show = root.getJSONObject("response").getJSONObject("show");
                            ((PodcastListFragment) this.payload).title = show.optString("title");
                            ((PodcastListFragment) this.payload).description = show.optString("description");
                            ((PodcastListFragment) this.payload).imageUrl = show.optString("image_url");
                            // Runs after title, description and imageUrl are set, so a missing
                            // author leaves those three filled and only subtitle unset.
                            JSONObject author = show.getJSONObject("author");
                            ((PodcastListFragment) this.payload).subtitle = author.optString("fullname");
                        }
                    } catch (Exception e) {
                        ErrorReporter.getInstance().recordException(e);
                    }
                }

                // getActivity is null once the fragment is detached, which fails the instanceof
                // test and skips the episodes request.
                FragmentActivity activity = fragment.getActivity();
                if (activity instanceof MainPage) {
                    MainPage page = (MainPage) activity;
                    ApiClient.enqueueGetWithListener(LayoutUtils.concatThreeStrings("https://api.spreaker.com/v2/shows/", fragment.podcastId, "/episodes"), new LibraryCallback(fragment, page, page, 0));
                }
        }

    }
}
