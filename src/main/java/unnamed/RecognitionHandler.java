/*
 * Dispatches handler messages by the mode fixed at construction. In recognition mode, message 1001
 * carries a JSON result: recording is stopped, the first usable title and artist are shown in the
 * header fragment, a trace event is sent, and a search button and native ad are set up. In theme
 * mode, message 2 starts downloading all themes and message 3 posts two MainPage tasks to the UI
 * thread.
 */
package unnamed;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import com.lorvovex.rec.sdk.LorvoVexClient;

import java.net.URLEncoder;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One handler serves two hosts. Mode 0 handles recognition messages for an LorvoVexClient; mode 1
 * handles theme download messages for MainPage.
 */
public final class RecognitionHandler extends Handler {
    /**
     * Cast to LorvoVexClient or MainPage in handleMessage according to mode, so the two fields
     * must stay paired.
     */
    public final Object host;
    public final int mode;

    public RecognitionHandler(LorvoVexClient client, Looper looper) {
        super(looper);
        this.mode = 0;
        this.host = client;
    }

    /**
     * Uses Handler's no-argument constructor, which binds to the calling thread's Looper and
     * throws if that thread has none.
     */
    public RecognitionHandler(MainPage page) {
        this.mode = 1;
        this.host = page;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Stays null unless the status code is 0 and metadata holds a humming or music array.
        JSONArray metaMusicArray = null;
        switch (this.mode) {
            case 0:
                switch (msg.what) {
                    // msg.obj is expected to be a StringHolder with the recognition JSON, and the
                    // client's configured callback a PlaylistMenuController whose page is updated.
                    case 1001:
                        StringHolder stringHolder = (StringHolder) msg.obj;
                        PlaylistMenuController playlistMenuController = (PlaylistMenuController) ((LorvoVexClient) this.host).config.callback;
                        String value = stringHolder.value;
                        MainPage mainPage = playlistMenuController.page;
                        // Recording stops and the flag clears before parsing, so a malformed
                        // result still ends the session.
                        if (mainPage.lorvoVexClient != null) {
                            mainPage.lorvoVexClient.stopRecording();
                            mainPage.isRecognizing = false;
                        }
                        try {
                            JSONObject json = new JSONObject(value);
                            // Only status code 0 is read for metadata; any other code leaves no
                            // array and leads to the no-results display.
                            if (json.getJSONObject("status").getInt("code") == 0) {
                                JSONObject metadata = json.getJSONObject("metadata");
                                if (metadata.has("humming")) {
                                    metaMusicArray = metadata.getJSONArray("humming");
                                }
                                // Checked after humming, so a music array replaces a humming array
                                // when both are present.
                                if (metadata.has("music")) {
                                    metaMusicArray = metadata.getJSONArray("music");
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        HeaderFragment headerFragment = mainPage.headerFragment;
                        // If the fragment is not attached, no view is touched and the result is
                        // dropped.
                        if (headerFragment.isAdded()) {
                            String title = "";
                            String artist = "";
                            if (metaMusicArray != null) {
                                try {
                                    if (metaMusicArray.length() > 0) {
                                        String musicTitle = "";
                                        String musicArtist = "";
                                        // Stops at the first entry with a non-empty title and
                                        // first artist name; an entry that throws is skipped, but
                                        // values read before the throw are kept, so with no
                                        // complete entry the last values read remain.
                                        for (int index = 0; index < metaMusicArray.length(); index++) {
                                            try {
                                                JSONObject metaMusic = (JSONObject) metaMusicArray.get(index);
                                                musicTitle = metaMusic.getString("title");
                                                musicArtist = ((JSONObject) metaMusic.getJSONArray("artists").get(0)).getString("name");
                                                if (musicTitle != null && musicArtist != null && musicTitle.length() > 0 && musicArtist.length() > 0) {
                                                    break;
                                                }
                                            } catch (Exception exception) {
                                            }
                                        }
                                        title = musicTitle;
                                        artist = musicArtist;
                                    }
                                } catch (Exception ignored) {
                                }
                            }
                            // A non-empty title counts as success even when no artist was found,
                            // in which case the artist view is hidden.
                            if (title != null && title.length() > 0) {
                                headerFragment.titleView.setText(title);
                                if (artist == null || artist.length() <= 0) {
                                    headerFragment.artistView.setVisibility(View.GONE);
                                } else {
                                    headerFragment.artistView.setText(artist);
                                    headerFragment.artistView.setVisibility(View.VISIBLE);
                                }
                                JSONObject successEvent = new JSONObject();
                                try {
                                    successEvent.put("success", true);
                                    // Title and artist are URL-encoded as UTF-8; a failure leaves
                                    // the event with whatever keys were already put.
                                    successEvent.put("title", URLEncoder.encode(title, "utf-8"));
                                    successEvent.put("artist", URLEncoder.encode(artist, "utf-8"));
                                } catch (Exception ignored) {
                                }
                                MixerBoxUtils.sendTraceEvent(headerFragment.host, "onRecognitionResult", successEvent);
                            } else {
                                headerFragment.titleView.setText(headerFragment.host.getResources().getString(R.string.no_results));
                                headerFragment.artistView.setVisibility(View.GONE);
                                JSONObject failureEvent = new JSONObject();
                                try {
                                    failureEvent.put("success", false);
                                } catch (Exception ignored) {
                                }
                                MixerBoxUtils.sendTraceEvent(headerFragment.host, "onRecognitionResult", failureEvent);
                            }
                            if (title != null && title.length() > 0) {
                                if (artist != null && artist.length() > 0) {
                                    // Builds the search text as artist then title, e.g. artist A
                                    // and title B give "A B"; with no artist the title alone is
                                    // used.
                                    title = artist + " " + title;
                                }
                                headerFragment.openButton.setVisibility(View.VISIBLE);
                                headerFragment.openButton.setOnClickListener(new ClickActionListener(6, headerFragment, title));
                                // The large native ad is shown only when one is available and no
                                // playback is going on, meaning the player controller is absent or
                                // its service is not playing.
                                View adView = AdManager.getInstance(headerFragment.requireActivity()).getLargeNativeAd();
                                if (adView != null) {
                                    MusicServiceBinder mediaController = ((MainPage) headerFragment.host).playerController;
                                    if (mediaController == null || !mediaController.service.isPlaying()) {
                                        headerFragment.adContainer.setVisibility(View.VISIBLE);
                                        headerFragment.placeholderView.setVisibility(View.GONE);
                                        ViewGroup adContent = (ViewGroup) headerFragment.adContainer;
                                        // A View can have only one parent, so the ad is detached
                                        // from any earlier container before being added here.
                                        if (adView.getParent() != null) {
                                            ((ViewGroup) adView.getParent()).removeView(adView);
                                        }
                                        adContent.removeAllViews();
                                        adContent.addView(adView);
                                    } else {
                                        headerFragment.adContainer.setVisibility(View.GONE);
                                    }
                                } else {
                                    headerFragment.adContainer.setVisibility(View.GONE);
                                }
                            } else {
                                headerFragment.openButton.setVisibility(View.GONE);
                                headerFragment.adContainer.setVisibility(View.GONE);
                            }
                            // Reached whether or not a result was found, so loading always ends
                            // once the fragment is attached.
                            headerFragment.resultLayout.setVisibility(View.VISIBLE);
                            headerFragment.loadingView.setVisibility(View.GONE);
                            return;
                        }
                        return;
                    case 1002:
                        ((Double) msg.obj).doubleValue();
                        PlaylistMenuController playlistMenuController2 = (PlaylistMenuController) ((LorvoVexClient) this.host).config.callback;
                        return;
                    default:
                        return;
                }
            // Any mode other than 0 is treated as the MainPage theme mode.
            default:
                switch (msg.what) {
                    case 2:
                        MainPage mainPage = (MainPage) this.host;
                        // The all-downloaded flag is saved before the download call, so it is
                        // already set when the download begins.
                        PreferenceCache.putBoolean(mainPage, "allthemehasdownloaded", true);
                        ThemeManager.downloadAllThemes(mainPage, (String) msg.obj);
                        return;
                    case 3:
                        MainPage activity = (MainPage) this.host;
                        // Both tasks run on the UI thread in order, kind 1 then kind 2.
                        activity.runOnUiThread(new MainPageTask(1, activity));
                        activity.runOnUiThread(new MainPageTask(2, activity));
                        return;
                    default:
                        return;
                }
        }
    }
}
