/*
 * Runs one of many small deferred UI and tracking steps, chosen by an integer kind fixed at
 * construction, against a single target object whose expected type depends on that kind. Each
 * run() call switches on kind, casts target to the type that branch needs, and performs the step.
 * Steps include sending a trace event, ticking an ad countdown, adjusting a like or reply count,
 * handing work to the SDK and advancing a page slider. Some branches swallow their own exceptions.
 * Anything else thrown leaves run() through a rethrow that does not wrap it. The countdown branch
 * reposts the same instance, so one object can run many times.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.customview.widget.ViewDragHelper;
import androidx.viewpager.widget.ViewPager;

import app.draritra.vlive.DraritraSDK;

import com.bugsnag.android.SystemBroadcastReceiver;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.perf.metrics.AppStartTrace;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.Executor;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.MixerBox;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.ObservableScrollView;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

public final class DispatchRunnable7 implements Runnable {
    /**
     * Selects the branch in run(); any value without its own case, 0 through 14 included, falls to
     * the slider-advance branch.
     */
    public final int kind;
    /**
     * Object the chosen branch casts and acts on; its runtime type must match what that kind
     * expects or the cast throws ClassCastException, which run() rethrows.
     */
    public final Object target;

    @Override
    public final void run() {
        // Any Throwable not caught inside a branch, including a ClassCastException from a
        // mismatched target, leaves through sneakyThrow unchanged.
        try {
            switch (this.kind) {
                case 28: {
                    try {
                        JSONObject param = new JSONObject();
                        param.put("action", "impression");
                        // The impression event is best effort: a JSON or send failure is ignored.
                        MixerBoxUtils.sendTraceEvent(((FullWidthBannerItem) this.target).context, "EMSEmbeddedImage", param);
                    } catch (Exception ignored) {
                    }
                    return;
                }
                case 27: {
                    Object adapter = this.target;
                    try {
                        JSONObject param = new JSONObject();
                        // The source label is picked from the listener value, then the cancel
                        // action is added and the event is traced; any failure is swallowed.
                        if (((CreateAlarmItemAdapter) adapter).listener == PlaySource.ADD_BUTTON) {
                            param.put("source", "ADD_TO_PLAYLIST");
                        } else {
                            param.put("source", "ADD_BUTTON");
                        }
                        param.put("action", "cancel");
                        MixerBoxUtils.sendTraceEvent(((CreateAlarmItemAdapter) adapter).context, "ClickDownloadClockPrompt", param);
                    } catch (Exception ignored) {
                    }
                    return;
                }
                case 26: {
                    ObservableScrollView scrollView = (ObservableScrollView) this.target;
                    // Reports a stop only when no touch is active and the state is not already 2,
                    // then records 2 so later runs while idle do not notify again.
                    if (!scrollView.touching && scrollView.scrollState != 2) {
                        scrollView.listener.onScrollStopped(scrollView, 2);
                        scrollView.scrollState = 2;
                    }
                    return;
                }
                case 25: {
                    // Refreshes the SDK's client token with the cached id on the existing
                    // instance, where kind 24 initialises the SDK instead.
                    DraritraSDK.getInstance().updateClientIdToken(DraritraManager2.cachedId);
                    IdentityTokenCallback launchTask = (IdentityTokenCallback) this.target;
                    // A pending action is forwarded only when a url was supplied; otherwise the
                    // step just stores the fragment.
                    if (launchTask.url != null) {
                        launchTask.payload.toString();
                        DraritraSDK.getInstance().handleAction(launchTask.activity, launchTask.url, launchTask.payload);
                    }
                    // The manager keeps the module's room list, whether or not an action was handled.
                    launchTask.tokenStore.fragment = app.draritra.vlive.DraritraManager.getInstance().mainFragment();
                    return;
                }
                case 24: {
                    DraritraSDK sdk = DraritraSDK.getInstance();
                    IdentityTokenCallback launchTask = (IdentityTokenCallback) this.target;
                    // Initialises the SDK with the package name, a version string and the cached
                    // id before any action is handled on the same instance.
                    sdk.init(launchTask.activity, "lanmevia.mb32", "20.03", DraritraManager2.cachedId);
                    if (launchTask.url != null) {
                        launchTask.payload.toString();
                        DraritraSDK.getInstance().handleAction(launchTask.activity, launchTask.url, launchTask.payload);
                    }
                    launchTask.tokenStore.fragment = app.draritra.vlive.DraritraManager.getInstance().mainFragment();
                    return;
                }
                case 23: {
                    AdDialog dialog = (AdDialog) this.target;
                    // Counts down once per second by reposting this runnable: positive values show
                    // the number, zero fires the finish callback, negative values close the
                    // dialog. With countdown 3 the first three ticks show 3, 2 and 1, the fourth
                    // calls onCountdownFinished and the fifth cancels the dialog.
                    int remaining = dialog.countdown;
                    if (remaining == 0) {
                        CountdownListener countdownListener = dialog.listener;
                        if (countdownListener != null) {
                            countdownListener.onCountdownFinished();
                        }
                        // Decrementing to -1 and reposting makes the next tick take the closing
                        // branch.
                        dialog.countdown--;
                        dialog.handler.postDelayed(this, 1000L);
                    } else if (remaining <= 0) {
                        try {
                            // Cancel is guarded by isShowing, and any failure while closing is
                            // reported rather than thrown.
                            if (dialog.isShowing()) {
                                dialog.cancel();
                            }
                        } catch (Exception exception) {
                            ErrorReporter.getInstance().recordException(exception);
                        }
                    } else {
                        Context context = dialog.context;
                        if (context != null) {
                            TextView countdownText = dialog.countdownText;
                            if (countdownText != null) {
                                countdownText.setText(context.getString(R.string.ad_loading_countdown, Integer.valueOf(remaining)));
                            }
                        }
                        dialog.countdown--;
                        dialog.handler.postDelayed(this, 1000L);
                    }
                    return;
                }
                case 22: {
                    try {
                        RequestCallback4 submitCallback = (RequestCallback4) this.target;
                        CommentFieldViewHolder inputHolder = (CommentFieldViewHolder) submitCallback.target;
                        // Resets the comment field: text cleared, keyboard hidden if the service
                        // exists, focus dropped.
                        inputHolder.editText.setText("");
                        MainPage page = (MainPage) submitCallback.context;
                        InputMethodManager inputMethodManager = (InputMethodManager) page.getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (inputMethodManager != null) {
                            inputMethodManager.hideSoftInputFromWindow(inputHolder.editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                        inputHolder.editText.clearFocus();
                        // Reply counts are updated only when the episode fragment exists and is
                        // attached.
                        if (page.episodeFragment != null && page.episodeFragment.isAdded()) {
                            EpisodeFragment fragment = page.episodeFragment;
                            String commentId = submitCallback.primaryId;
                            int index = 0;
                            // Linear scan for the first comment item whose id matches the
                            // callback's id. Only that item gets replyCount raised, and the
                            // adapter receives the same list again so the change is displayed.
                            // Non-comment items are skipped, and no match leaves the list
                            // untouched.
                            while (true) {
                                ArrayList items = fragment.items;
                                if (index >= items.size()) {
                                    break;
                                }
                                if (items.get(index) instanceof SocialCommentItem) {
                                    SocialCommentItem comment = (SocialCommentItem) items.get(index);
                                    if (comment.commentId.equals(commentId)) {
                                        comment.replyCount++;
                                        fragment.adapter.setItems(items);
                                        break;
                                    }
                                }
                                ++index;
                            }
                        }
                    } catch (Exception ignored) {
                    }
                    return;
                }
                case 21: {
                    MultiActionClickListener2 request = (MultiActionClickListener2) ((CommentLikeCallback) this.target).listener;
                    // The count lives in a one-element int array reached through the request, so
                    // decrementing it in place is seen by every holder of that array. A count of 5
                    // becomes 4 and the view is redrawn as unliked.
                    int count = --((int[]) request.primary)[0];
                    HomeGridAdapter.updateLikeState((HomeGridAdapter) request.holder, false, (CommentViewHolder) request.secondary, count);
                    return;
                }
                case 20: {
                    MultiActionClickListener2 request = (MultiActionClickListener2) ((CommentLikeCallback) this.target).listener;
                    // Same shared counter raised in place: 4 becomes 5 and the view is shown as
                    // liked.
                    int count = ++((int[]) request.primary)[0];
                    HomeGridAdapter.updateLikeState((HomeGridAdapter) request.holder, true, (CommentViewHolder) request.secondary, count);
                    return;
                }
                case 19: {
                    MixerBox mixerBox = (MixerBox) this.target;
                    // The login flag is stored both in preferences and in the static field.
                    PreferenceCache.putBoolean(mixerBox, "islogin", true);
                    MixerBox.loggedIn = true;
                    // The counter is raised before the check, so a counter starting at 0 reaches 1
                    // on the first run and triggers the delayed launch.
                    if (++mixerBox.launchCount >= 1) {
                        mixerBox.launchAfterDelay();
                    }
                    return;
                }
                case 18: {
                    IaaEventListener eventListener = (IaaEventListener) this.target;
                    ((MainPage) eventListener.target).setProgressVisible(false);
                    // The header may be absent, so hiding the promote is null-checked.
                    LocalPlayerPanel promoteBanner = ((MainPage) eventListener.target).headerView;
                    if (promoteBanner != null) {
                        promoteBanner.hidePromote();
                    }
                    Preconditions2.markDialogShown((MainPage) eventListener.target, true, 4);
                    return;
                }
                case 17: {
                    // Kinds 16 and 17 perform the same reset on the page.
                    MainPage.resetPlayerState(((VerificationDialogTask) this.target).page);
                    return;
                }
                case 16: {
                    MainPage.resetPlayerState(((VerificationDialogTask) this.target).page);
                    return;
                }
                case 15: {
                    MainPage page = ((VerificationDialogTask) this.target).page;
                    page.restoreBackupData();
                    return;
                }
                default: {
                    // Auto-advances a page slider. A single child or a pager that is not shown
                    // stops the timers instead of moving.
                    ViewPagerScrollTask scroller = (ViewPagerScrollTask) this.target;
                    if (scroller.viewPager.getChildCount() == 1) {
                        scroller.sliderItem.cancelTimers();
                    } else if (!scroller.viewPager.isShown()) {
                        scroller.sliderItem.cancelTimers();
                    } else {
                        int currentItem = scroller.viewPager.getCurrentItem();
                        // Moves one page forward until the last index pageCount - 1, then wraps to
                        // index 1, not 0. With pageCount 5, index 3 goes to 4 and index 4 goes to
                        // 1. The new index is saved as startPosition.
                        if (currentItem < scroller.pageCount - 1) {
                            ViewPager pager = scroller.viewPager;
                            int nextItem = currentItem + 1;
                            pager.setCurrentItem(nextItem);
                            scroller.sliderItem.startPosition = nextItem;
                        } else {
                            scroller.viewPager.setCurrentItem(1);
                            scroller.sliderItem.startPosition = 1;
                        }
                    }
                    return;
                }
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns normally; writing throw lets the branch compile without a
            // return value.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Only stores the arguments; nothing is checked until run() casts target for the given kind.
     */
    public DispatchRunnable7(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the same throwable object leaves as
        // it is, with no wrapping.
        throw (T) thrown;
    }
}
