/*
 * Turns a server answer into station state and playback for a RadioStationFragment, with kind
 * choosing the branch. Parsing runs on the thread that delivers the answer, and each view change
 * is posted through runOnUIThread. A null response, a parse error, a playlist with no usable
 * address and a failed request all end in showFailure. The kind-1 branch reads radioTitle and
 * emptyText, which a kind-0 answer fills in, so the station info is expected to arrive before its
 * playlist.
 */
package unnamed;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Answers for a radio station page. Kind 0 reads "radio/getRadioInfo": the station's name,
 * subtitle, stream address and cover go into the fragment, its entries become the list, and a
 * station opened with autoPlay starts playing (DispatchClickListener kind 7). Kind 1 reads a .pls
 * playlist fetched for the stream address and plays its first entry. The loading view is hidden
 * either way.
 */
public final class RadioInfoCallback extends ApiCallback {
    public final RadioStationFragment fragment;
    public final FragmentActivity activity;
    public final int kind;

    /**
     * Any kind other than 0 takes the playlist branch in success.
     */
    public RadioInfoCallback(RadioStationFragment fragment, FragmentActivity activity, int kind) {
        super(activity, false);
        this.fragment = fragment;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void success(String body, Response response, Request request) {
        super.success(body, response, request);
        // A success that carries no response is handled as a failure before the body is read.
        if (response == null) {
            runOnUIThread(this::showFailure);
            return;
        }
        try {
            if (this.kind == 0) {
                JSONObject info = new JSONObject(body).getJSONObject("radio/getRadioInfo");
                RadioStationFragment f = this.fragment;
                // The name falls back to title, and to an empty string when neither key exists;
                // for {"title":"Jazz"} the result is "Jazz".
                f.radioTitle = info.optString("name", info.optString("title"));
                f.subtitle = info.optString("subtitle");
                f.description = info.optString("streamUrl");
                f.emptyText = info.optString("thumbnail");
                ArrayList items = new ArrayList();
                JSONArray entries = info.optJSONArray("items");
                if (entries != null) {
                    for (int i = 0; i < entries.length(); i++) {
                        // Each entry gets its index and the count of entries after it; with three
                        // entries the pairs are 0 and 2, 1 and 1, then 2 and 0.
                        MixerBoxUtils.addHomeItem(items, entries.getJSONObject(i), this.activity, i, entries.length() - i - 1);
                    }
                }
                runOnUIThread(() -> {
                    ((MainPage) this.activity).setProgressVisible(false);
                    // If the fragment was detached meanwhile, the progress view is still hidden,
                    // but the list update and autoplay are skipped.
                    if (!f.isAdded()) {
                        return;
                    }
                    f.items.clear();
                    f.items.addAll(items);
                    f.adapter.setItems(f.items);
                    if (f.autoPlay) {
                        new DispatchClickListener(f, 7).onClick(null);
                    }
                });
                return;
            }
            // A .pls file lists its entries as "File1=address", "File2=address", ...
            String url = null;
            for (String line : body.split("\n")) {
                line = line.trim();
                if (line.startsWith("File") && line.contains("=")) {
                    // Only the first matching line counts, so "File1= a " yields "a"; the earlier
                    // trim also drops a trailing carriage return.
                    url = line.substring(line.indexOf('=') + 1).trim();
                    break;
                }
            }
            if (url == null || url.isEmpty()) {
                runOnUIThread(this::showFailure);
                return;
            }
            RadioStationFragment f = this.fragment;
            ArrayList list = new ArrayList<>();
            list.add(new SongItem(0, f.radioId, f.radioTitle, MusicSource.MUSIC_SOURCE_RADIO.ordinal(), "0", url, f.emptyText));
            runOnUIThread(() -> ((MainPage) this.activity).setProgressVisible(false));
            EventBus.getDefault().post(new PlaylistPlayEvent(list, null, 0, 0, true));
        } catch (Exception e) {
            // A missing "radio/getRadioInfo" object or a malformed entry throws here, so the error
            // is reported and the toast is shown instead of a partial update.
            ErrorReporter.getInstance().report(e);
            runOnUIThread(this::showFailure);
        }
    }

    @Override
    public final void failure(String body, Response response, Throwable error) {
        super.failure(body, response, error);
        runOnUIThread(this::showFailure);
    }

    /** Hides the loading view and shows the try-again toast. */
    private void showFailure() {
        ((MainPage) this.activity).setProgressVisible(false);
        MixerBoxUtils.showToastMessage(this.activity, this.activity.getResources().getString(R.string.try_again_later), Toast.LENGTH_LONG);
    }
}
