/*
 * Runs one of many unrelated UI and bookkeeping actions, chosen by the integer kind given at
 * construction, against a target whose type depends on that kind. Each case casts the target, so
 * pairing a kind with the wrong target type throws ClassCastException. Kinds with no case make run
 * return without doing anything. Kind 6 creates a kind-5 runnable whose target is the kind-6
 * runnable itself, so kind 5 reaches the listener through two levels. Kind 9 reposts the
 * fragment's timeout task every second while that field is set.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;


import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.info.PopInfoView;
import lanmevia.mb32.player.MixerBoxMusicPlayerService;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;


public final class TaskRunnable3 implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable3(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Declared before the switch so that the finally block in kind 25 can see whether a canvas
        // was locked.
        Canvas canvas = null;
        // Kinds 2, 3, 10, 11, 13, 14, 16 and 17 are constructed nowhere; they are in
        // TaskRunnable3Unreached.
        switch (this.kind) {
            case 0:
                // Binds the accessory item with the listener's payload as its view holder, then
                // runs the sort-click callback only if one is set.
                ClickActionListener clickActionListener = (ClickActionListener) target;
                ((PageAccessoryItem) clickActionListener.target).bindAccessoryItem((AccessoryViewHolder) clickActionListener.payload);
                Runnable runnable = ((PageAccessoryItem) clickActionListener.target).onSortClick;
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                return;
            case 1:
                MixerBoxUtils.sendTraceEvent(((ListItemFactory) target).context, "LoginBannerImpression", null);
                return;
            case 4:
                ((TextView) target).setVisibility(View.VISIBLE);
                return;
            case 5:
                try {
                    JSONObject event = new JSONObject();
                    event.put("action", "askLater");
                    // The target here is the kind-6 runnable, whose own target holds the context.
                    // Any failure while building or sending the event is recorded rather than
                    // thrown.
                    MixerBoxUtils.sendTraceEvent(((MixerBoxDismissListener) ((TaskRunnable3) target).target).context, "ChangeUserNamePrompt", event);
                    return;
                } catch (Exception e) {
                    ErrorReporter.getInstance().recordException(e);
                    return;
                }
            case 6:
                // Each text comes from system info unless it is empty, in which case a string
                // resource is used. System info is loaded again for every check and read.
                String editNameDialogTitle = SysInfoManager.loadSysInfo().getEditNameDialogTitle().isEmpty() ? ((MixerBoxDismissListener) target).context.getResources().getString(R.string.edit_name_dialog_title) : SysInfoManager.loadSysInfo().getEditNameDialogTitle();
                String editNameDialogContent = SysInfoManager.loadSysInfo().getEditNameDialogContent().isEmpty() ? ((MixerBoxDismissListener) target).context.getResources().getString(R.string.edit_name_dialog_text) : SysInfoManager.loadSysInfo().getEditNameDialogContent();
                MixerBoxDismissListener mixerBoxDismissListener = (MixerBoxDismissListener) target;
                // The cancel action is a kind-5 runnable wrapping this one.
                Dialog dialog = DialogUtils.createInputDialog(mixerBoxDismissListener.context, editNameDialogTitle, editNameDialogContent, mixerBoxDismissListener.context.getResources().getString(R.string.dialog_ok), ((MixerBoxDismissListener) target).context.getResources().getString(R.string.edit_name_dialog_cancel), new DialogClickAction(this, 0), new TaskRunnable3(this, 5), null, ((MixerBoxDismissListener) target).context.getResources().getString(R.string.edit_name_dialog_placeholder), 7);
                dialog.setOnShowListener(new DialogShowListener(this));
                // Shows the dialog only while the activity is not finishing. The context must be
                // an Activity, or this cast throws.
                if (!((Activity) ((MixerBoxDismissListener) target).context).isFinishing()) {
                    dialog.show();
                    return;
                }
                return;
            case 7:
                Context context = ((EpisodeCommentContext) ((ResponseHandler2) target).owner).context;
                MixerBoxUtils.showToast(context, context.getResources().getString(R.string.try_again_later), Toast.LENGTH_LONG);
                return;
            case 8:
                // Does nothing if the fragment has no scroll listener yet.
                VisibilityController visibilityController = ((SearchVideoCallback) target).fragment.songScrollListener;
                if (visibilityController != null) {
                    visibilityController.applyVisibility();
                    return;
                }
                return;
            case 9:
                WebViewFragment webViewFragment = (WebViewFragment) target;
                MixerBoxUtils.sendTraceEvent(webViewFragment.getContext(), "RVHeartBeat");
                TaskRunnable3 timeoutTask = webViewFragment.timeoutTask;
                if (timeoutTask != null) {
                    // Reposts the timeout task after 1000 ms. Setting the fragment's timeoutTask
                    // to null stops the rescheduling.
                    webViewFragment.handler.postDelayed(timeoutTask, 1000L);
                    return;
                }
                return;
            case 12:
                try {
                    JSONObject event = new JSONObject();
                    event.put("source", "MORE");
                    event.put("action", "cancel");
                    MixerBoxUtils.sendTraceEvent(((SettingsFragment) target).getActivity(), "ClickDownloadClockPrompt", event);
                    return;
                } catch (Exception unused) {
                    return;
                }
            case 15:
                ((PlaylistFragment2) target).swipeRefresh.setRefreshing(false);
                return;
            case 18:
                ((PodcastInfoFragment) ((ApiResponseHandler) target).owner).progressBar.setVisibility(View.GONE);
                return;
            case 19:
                PodcastInfoFragment podcastInfoFragment = (PodcastInfoFragment) target;
                // Clicks only while loading is set and the button's Boolean tag is false.
                if (podcastInfoFragment.loading && !((Boolean) podcastInfoFragment.followButton.getTag()).booleanValue()) {
                    podcastInfoFragment.followButton.performClick();
                    return;
                }
                return;
            case 20:
                MainPage mainPage = (MainPage) ((MyPodcastFragment) target).getActivity();
                // The tooltip is shown only once the options menu exists, since it is anchored to
                // the search menu item's view.
                if (mainPage.optionsMenu != null) {
                    View searchMenuView = mainPage.findViewById(R.id.menu_search);
                    TooltipBuilder tooltipBuilder = new TooltipBuilder(mainPage);
                    tooltipBuilder.setAnchor(searchMenuView, 0, 13);
                    tooltipBuilder.text = "New to Podcast? Search by Category you're interested in!";
                    // Caps the width at 80% of the screen; for example, a 1080-pixel-wide screen
                    // gives 864.
                    tooltipBuilder.maxWidth = (int) (MixerBoxUtils.getScreenWidth(mainPage) * 0.8d);
                    tooltipBuilder.cancelable = true;
                    tooltipBuilder.setStyle(R.style.ToolTipAltStyle);
                    tooltipBuilder.setTextListener(new TooltipTextListener(6));
                    Tooltip tooltip = tooltipBuilder.build();
                    tooltip.onDismissListener = new HintAction(mainPage, 0);
                    tooltip.show(searchMenuView, Edge.LEFT);
                    return;
                }
                return;
            case 21:
                ((SwipeRefreshLayout) ((IndicatorListFragment) target).binding.ninth).setRefreshing(false);
                return;
            case 22:
                ThemeListFragment themeListFragment = (ThemeListFragment) target;
                ListView listView = themeListFragment.listView;
                // Skips the refresh if the list or its adapter is missing; otherwise the
                // underlying base adapter is found and notified.
                if (listView == null || listView.getAdapter() == null) {
                    return;
                }
                MixerBoxUtils.findBaseAdapter(themeListFragment.listView.getAdapter()).notifyDataSetChanged();
                return;
            case 23:
                PopInfoDismissTask popInfoDismissTask = (PopInfoDismissTask) target;
                popInfoDismissTask.view.removeAllViews();
                PopInfoView popInfoView = popInfoDismissTask.view;
                // Clears the current view before checking the queue, so the next pop-up starts
                // from an empty container.
                popInfoView.currentView = null;
                // Show the next queued pop-up, if any.
                if (popInfoView.pendingQueue.size() > 0) {
                    // Only one queued pop-up is taken per dismissal, and it is run on the main
                    // page's UI thread.
                    Runnable nextPopup = (Runnable) popInfoView.pendingQueue.pop();
                    ((MainPage) popInfoView.context).runOnUiThread(nextPopup);
                    return;
                }
                return;
            case 24:
                try {
                    // The service is notified only when the network check passes. Exceptions are
                    // recorded instead of being thrown.
                    if (ApiClient.isNetworkAvailable((MixerBoxMusicPlayerService) target)) {
                        ((MixerBoxMusicPlayerService) target).onNetworkAvailable();
                        return;
                    }
                    return;
                } catch (Exception e) {
                    ErrorReporter.getInstance().recordException(e);
                    return;
                }
            case 25:
                WallpaperEngine engine = (WallpaperEngine) target;
                SurfaceHolder surfaceHolder = engine.getSurfaceHolder();
                try {
                    // lockCanvas can return null, and then nothing is drawn or posted.
                    canvas = surfaceHolder.lockCanvas();
                    if (canvas != null) {
                        canvas.drawColor(Color.GRAY);
                        canvas.drawCircle(0.0f, 0.0f, 0.0f, engine.paint);
                    }
                } finally {
                    if (canvas != null) {
                        // The finally block posts and releases a locked canvas even if drawing
                        // throws.
                        surfaceHolder.unlockCanvasAndPost(canvas);
                    }
                }
                // Cancels any pending draw callbacks on the engine's handler after this frame.
                engine.handler.removeCallbacks(engine.drawRunner);
                return;
            case 26:
                ((FeedItemFactory) target).progressBar.setVisibility(View.GONE);
                return;
        }
    }
}
