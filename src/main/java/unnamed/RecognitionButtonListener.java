/*
 * Drives the header fragment's recognition views from button clicks. A start requires
 * RECORD_AUDIO. Once it is granted, the listener swaps the visible views and, if the page is ready
 * and idle, stops any recording on the client and starts a new RecordSession thread.
 * MainPage.isRecognizing records whether that start happened. A cancel stops a running recording
 * and brings the start view back. The start and cancel branches both read and write the page's
 * isRecognizing flag and the client's session state.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lorvovex.rec.sdk.LorvoVexClient;
import com.safedk.android.utils.Logger;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

/**
 * Serves three buttons: actionId 0 starts recognition, 1 cancels it, and any other value opens the
 * LorvoVex website.
 */
public final class RecognitionButtonListener implements View.OnClickListener
{
    public final int actionId;
    
    public final HeaderFragment fragment;
    
    public RecognitionButtonListener(final HeaderFragment fragment, final int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(final View view) {
        final HeaderFragment fragment = this.fragment;
        switch (this.actionId) {
            case 0: {
                // The permission is checked on the host and then on the activity, and request code
                // 4 is sent only when both lack it; Android delivers the answer to the activity's
                // onRequestPermissionsResult.
                if (!PermissionUtils.hasPermission(fragment.host, "android.permission.RECORD_AUDIO")) {
                    final FragmentActivity activity = fragment.getActivity();
                    if (!PermissionUtils.hasPermission(activity, "android.permission.RECORD_AUDIO")) {
                        ActivityCompat.requestPermissions(activity, new String[] { "android.permission.RECORD_AUDIO" }, 4);
                    }
                } else {
                    fragment.permissionView.setVisibility(View.GONE);
                    fragment.recognitionView.setVisibility(View.VISIBLE);
                    // The permission and recognition views above change even when host is null;
                    // only the rest of the start flow needs a host.
                    if (fragment.host != null) {
                        fragment.startView.setVisibility(View.GONE);
                        fragment.emptyView.setVisibility(View.GONE);
                        fragment.resultLayout.setVisibility(View.GONE);
                        // The cast requires the host to be a MainPage; any other host throws
                        // ClassCastException.
                        final MainPage mainPage = (MainPage) fragment.host;
                        // When the page is not ready, a toast appears and no session starts, but
                        // the loading view and the trace event below still run.
                        if (!mainPage.recognitionReady) {
                            Toast.makeText(mainPage, "init error", Toast.LENGTH_SHORT).show();
                        } else if (!mainPage.isRecognizing) {
                            final LorvoVexClient client = mainPage.lorvoVexClient;
                            boolean started = false;
                            if (client != null) {
                                final SdkConfig config = client.config;
                                // Starts recognition only when the client is fully configured
                                if (config != null && client.recognizer != null && config.callback != null) {
                                    // Any earlier recording is stopped before the new session
                                    // thread is created and started.
                                    client.stopRecording();
                                    final RecordSession thread = new RecordSession(client.recognizer, client);
                                    client.session = thread;
                                    thread.start();
                                    client.recording = true;
                                    started = true;
                                }
                            }
                            // A missing or incompletely configured client leaves isRecognizing
                            // false, so a later click can try again.
                            mainPage.isRecognizing = started;
                        }
                        fragment.loadingView.setVisibility(View.VISIBLE);
                        final TextView statusText = fragment.statusText;
                        ViewUtils2.setTextFromResource(fragment.host, R.string.recognition_loading, statusText);
                        MixerBoxUtils.sendTraceEvent(fragment.host, "clickStartRecognition", null);
                    }
                }
                break;
            }
            case 1: {
                final Context context = fragment.host;
                if (context != null) {
                    final MainPage page = (MainPage) context;
                    // stopRecording runs only when the page is marked as recognizing and has a
                    // client; the views reset in every case with a host.
                    if (page.isRecognizing) {
                        final LorvoVexClient client = page.lorvoVexClient;
                        if (client != null) {
                            page.isRecognizing = false;
                            client.stopRecording();
                        }
                    }
                    fragment.statusText.setText("");
                    fragment.resultLayout.setVisibility(View.GONE);
                    fragment.startView.setVisibility(View.VISIBLE);
                    fragment.loadingView.setVisibility(View.GONE);
                    MixerBoxUtils.sendTraceEvent(fragment.host, "clickCancelRecognition", null);
                }
                break;
            }
            default: {
                // Any failure to open the page, such as ActivityNotFoundException when no app can
                // handle the view intent, is silently ignored.
                try {
                    final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.lorvovex.com"));
                    safedkFragmentStartActivity(fragment, intent);
                }
                catch (Exception ex) {
                }
                break;
            }
        }
    }
    
    /**
     * Logs the call and then starts the activity from the fragment; a null intent is dropped
     * without starting anything.
     */
    public static void safedkFragmentStartActivity(final Fragment fragment, final Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }
}
