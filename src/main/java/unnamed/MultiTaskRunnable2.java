/*
 * Runs one of three jobs chosen by taskType, and each job reads the five Object fields as
 * different types. Job 0 polls the ActivityManager for this process's error state, re-posting
 * itself every 100 ms on the given Handler. Once that state is found, job 0 copies its short
 * message into the first error of a DeliveryRecord and passes the record to the ErrorClient. Job 1
 * loads a native library and reports success or failure as a Boolean through a CallbackHolder. Any
 * other taskType builds a card, a swipe layout and a PopupWindow for the com.onesignal.i object in
 * target, shows the popup, optionally animates it in and schedules an automatic dismissal.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.core.widget.PopupWindowCompat;

import com.getkeepsafe.relinker.MissingLibraryException;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class MultiTaskRunnable2 implements Runnable {
    /**
     * Selects the branch in run(): 0 and 1 each pick a job and any other value picks the popup
     * job; the five-argument constructor always sets 0.
     */
    public final int taskType;
    public final Object target;
    public final Object context;
    public final Object data;
    public final Object extra;
    public final Object handler;

    /**
     * Stores the arguments as given; run() casts them according to taskType, so the caller must
     * pass objects of the types that branch expects.
     */
    public MultiTaskRunnable2(Object target, Object context, Object data, DismissParams dismissParams, Object handler, int taskType) {
        this.taskType = taskType;
        this.target = target;
        this.context = context;
        this.data = data;
        this.extra = dismissParams;
        this.handler = handler;
    }

    /**
     * Sets up the polling job. The AtomicInteger counts attempts across re-posts of this same
     * instance, and the Handler receives those re-posts.
     */
    public MultiTaskRunnable2(AnrErrorCollector collector, ErrorClient client, AtomicInteger attempts, Handler handler, DeliveryRecord record) {
        this.taskType = 0;
        this.context = collector;
        this.data = client;
        this.extra = attempts;
        this.handler = handler;
        this.target = record;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.taskType;
        Object handlerValue = this.handler;
        Object extraValue = this.extra;
        Object targetValue = this.target;
        Object dataValue = this.data;
        Object contextValue = this.context;
        switch (i) {
            case 0:
                AnrErrorCollector collector = (AnrErrorCollector) contextValue;
                ErrorClient client = (ErrorClient) dataValue;
                Context context = client.appContext;
                NullChecks.checkExpressionNotNull(context, "client.appContext");
                collector.getClass();
                Object systemService = null;
                try {
                    // A throw from getSystemService becomes a failure result, and a service that
                    // isn't an ActivityManager becomes null. Both end up as a null
                    // activityManager, so the lookup below finds nothing and the job retries.
                    Object service = context.getSystemService("activity");
                    if (service instanceof ActivityManager) {
                        systemService = service;
                    }
                    systemService = (ActivityManager) systemService;
                } catch (Throwable th) {
                    systemService = GeneralUtils.createFailure(th);
                }
                ActivityManager activityManager = (ActivityManager) (systemService instanceof FailureResult2 ? null : systemService);
                int myPid = android.os.Process.myPid();
                ActivityManager.ProcessErrorStateInfo processErrorStateInfo = null;
                try {
                    // A null list is replaced with an empty one and a RuntimeException leaves the
                    // info null, so every failure here falls into the retry below instead of
                    // throwing.
                    List<ActivityManager.ProcessErrorStateInfo> processesInErrorState = activityManager != null ? activityManager.getProcessesInErrorState() : null;
                    if (processesInErrorState == null) {
                        processesInErrorState = CollectionsUtils.EMPTY_LIST;
                    }
                    Iterator<ActivityManager.ProcessErrorStateInfo> it = processesInErrorState.iterator();
                    while (it.hasNext()) {
                        ActivityManager.ProcessErrorStateInfo next = it.next();
                        // Only the entry whose pid matches this process counts; entries for other
                        // processes are ignored.
                        if (next.pid == myPid) {
                            processErrorStateInfo = next;
                            break;
                        }
                    }
                } catch (RuntimeException unused) {
                    // the error state stays unknown and is polled again
                }
                ActivityManager.ProcessErrorStateInfo processErrorStateInfo2 = processErrorStateInfo;
                if (processErrorStateInfo2 == null) {
                    // getAndIncrement returns the old count, so the job re-posts while that count
                    // is 0 through 299. That gives at most 300 retries 100 ms apart, about 30
                    // seconds of polling; after that the job stops without notifying the client.
                    if (((AtomicInteger) extraValue).getAndIncrement() < 300) {
                        ((Handler) handlerValue).postDelayed(this, 100L);
                        return;
                    }
                    return;
                }
                DeliveryRecord record = (DeliveryRecord) targetValue;
                NullChecks.checkParameterNotNull(record, "event");
                String str = processErrorStateInfo2.shortMsg;
                EventData eventData = record.internal;
                List<ErrorRecord> list = eventData.errors;
                NullChecks.checkExpressionNotNull(list, "event.errors");
                // If the event has no errors there is nothing to relabel, but the record is still
                // delivered below.
                if (!((Collection) list).isEmpty()) {
                    ErrorRecord errorRecord = (ErrorRecord) eventData.errors.get(0);
                    NullChecks.checkExpressionNotNull(errorRecord, "event.errors[0]");
                    ErrorRecord firstError = errorRecord;
                    NullChecks.checkExpressionNotNull(str, "msg");
                    if (StringExtensions.contains(str, "", false)) {
                        int index = StringExtensions.indexOf(str, "", 0, false, 2);
                        if (index >= 0) {
                            str = StringExtensions.replaceRange(str, index, index + 3, "").toString();
                        }
                    }
                    // The first error's message is overwritten with this process's short error
                    // message, after the edit above.
                    firstError.details.message = str;
                }
                client.notifyEvent(record, null);
                return;
            // A missing library and an unsatisfied link are both reported as false; any other
            // exception escapes run(), and the callback is not invoked.
            case 1:
                try {
                    ((NativeLibraryLoader) targetValue).loadLibrary((Context) contextValue, (String) dataValue, (String) extraValue);
                    ((CallbackHolder) handlerValue).callback.invoke(Boolean.TRUE);
                    return;
                } catch (MissingLibraryException unused2) {
                    ((CallbackHolder) handlerValue).callback.invoke(Boolean.FALSE);
                    return;
                } catch (UnsatisfiedLinkError unused3) {
                    ((CallbackHolder) handlerValue).callback.invoke(Boolean.FALSE);
                    return;
                }
            default:
                com.onesignal.i messageView = (com.onesignal.i) targetValue;
                // The whole popup job is skipped when q is null.
                if (messageView.q != null) {
                    messageView.q.setLayoutParams((RelativeLayout.LayoutParams) contextValue);
                    Context applicationContext = messageView.b_3.getApplicationContext();
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dataValue;
                    DismissParams dismissParams = (DismissParams) extraValue;
                    // A fresh SwipeDismissLayout is built on each run and replaces s; its layout
                    // params are applied only when data is non-null.
                    messageView.s = new SwipeDismissLayout(applicationContext);
                    if (layoutParams != null) {
                        messageView.s.setLayoutParams(layoutParams);
                    }
                    messageView.s.bindState(dismissParams);
                    messageView.s.listener = new ModelStore(messageView, 0);
                    // q is detached first because Android won't add a view that already has a
                    // parent; removeAllViews also removes any siblings q had in that parent.
                    if (messageView.q.getParent() != null) {
                        ((ViewGroup) messageView.q.getParent()).removeAllViews();
                    }
                    CardView cardView = new CardView(applicationContext);
                    BannerType2 fullScreen = BannerType2.FULL_SCREEN;
                    BannerType2 bannerType = messageView.p;
                    // The card's width always matches the parent (-1 is MATCH_PARENT); its height
                    // matches the parent only for FULL_SCREEN and otherwise wraps its content
                    // (-2).
                    RelativeLayout.LayoutParams cardParams = new RelativeLayout.LayoutParams(-1, bannerType == fullScreen ? -1 : -2);
                    // center in parent
                    cardParams.addRule(13);
                    cardView.setLayoutParams(cardParams);
                    if (Build.VERSION.SDK_INT == 23) {
                        cardView.setCardElevation(0.0f);
                    } else {
                        cardView.setCardElevation(DimensionUtils.dpToPx(5));
                    }
                    cardView.setRadius(DimensionUtils.dpToPx(8));
                    cardView.setClipChildren(false);
                    cardView.setClipToPadding(false);
                    cardView.setPreventCornerOverlap(false);
                    cardView.setCardBackgroundColor(0);
                    // The animation step below finds this card again by this tag, using
                    // findViewWithTag on s.
                    cardView.setTag("IN_APP_MESSAGE_CARD_VIEW_TAG");
                    cardView.addView(messageView.q);
                    // setPadding takes left, top, right, bottom, so h is the top padding and i the
                    // bottom padding; the entrance animations add them to the distance travelled.
                    messageView.s.setPadding(messageView.f, messageView.h, messageView.g, messageView.i);
                    messageView.s.setClipChildren(false);
                    messageView.s.setClipToPadding(false);
                    messageView.s.addView(cardView);
                    messageView.r = new RelativeLayout(applicationContext);
                    messageView.r.setBackgroundDrawable(new ColorDrawable(0));
                    messageView.r.setClipChildren(false);
                    messageView.r.setClipToPadding(false);
                    messageView.r.addView(messageView.s);
                    // When k is set the popup fills the window in both directions; otherwise its
                    // width is d and its height wraps the content. The final true makes the popup
                    // focusable.
                    PopupWindow popupWindow = new PopupWindow(messageView.r, messageView.k ? -1 : messageView.d, messageView.k ? -1 : -2, true);
                    messageView.a_4 = popupWindow;
                    popupWindow.setBackgroundDrawable(new ColorDrawable(0));
                    messageView.a_4.setTouchable(true);
                    messageView.a_4.setClippingEnabled(false);
                    int gravity = 0;
                    // Gravity stays 0 when k is set, because the popup then fills the window;
                    // otherwise the banner type picks it, and any type not listed also leaves it
                    // at 0.
                    if (!messageView.k) {
                        switch (bannerType) {
                            case TOP_BANNER:
                                gravity = 49;
                                break;
                            case BOTTOM_BANNER:
                                gravity = 81;
                                break;
                            case CENTER_MODAL:
                            case FULL_SCREEN:
                                gravity = 1;
                                break;
                            default:
                                break;
                        }
                    }
                    // The window layout type depends only on o.d and is applied before the popup
                    // is shown.
                    int windowType = 1003;
                    if (messageView.o.d) {
                        windowType = 1000;
                    }
                    PopupWindowCompat.setWindowLayoutType(messageView.a_4, windowType);
                    PopupWindow popupWindow2 = messageView.a_4;
                    // Anchoring to the root of the decor view places the popup within the whole
                    // window, offset 0, 0 from the chosen gravity.
                    popupWindow2.showAtLocation(messageView.b_3.getWindow().getDecorView().getRootView(), gravity, 0, 0);
                    // The entrance animation runs only when t is non-null, and it follows the
                    // BannerType2 in handler, which can differ from p, the type used for
                    // placement.
                    if (messageView.t != null) {
                        BannerType2 animationType = (BannerType2) handlerValue;
                        View view = messageView.s;
                        RelativeLayout relativeLayout = messageView.r;
                        CardView cardView2 = (CardView) view.findViewWithTag("IN_APP_MESSAGE_CARD_VIEW_TAG");
                        com.onesignal.h animationListener = new com.onesignal.h(messageView, cardView2);
                        switch (animationType) {
                            case TOP_BANNER:
                                // The card starts above its final position by its own height plus
                                // the top padding h, then slides down over one second; e.g. a
                                // height of 200 with h at 24 gives a start offset of -224 pixels.
                                float height = (-messageView.q.getHeight()) - messageView.h;
                                DampedCosineInterpolator dampedCosineInterpolator = new DampedCosineInterpolator();
                                Animation translateAnimation = new TranslateAnimation(0.0f, 0.0f, height, 0.0f);
                                translateAnimation.setDuration(1000L);
                                translateAnimation.setInterpolator(dampedCosineInterpolator);
                                translateAnimation.setAnimationListener(animationListener);
                                cardView2.setAnimation(translateAnimation);
                                translateAnimation.start();
                                break;
                            case CENTER_MODAL:
                            case FULL_SCREEN:
                                DampedCosineInterpolator dampedCosineInterpolator2 = new DampedCosineInterpolator();
                                // Scales s from zero to full size around its centre: each 1
                                // argument is Animation.RELATIVE_TO_SELF, so 0.5 means half its
                                // width and half its height. The ValueAnimator on the outer layout
                                // starts together with it.
                                Animation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 1, 0.5f, 1, 0.5f);
                                scaleAnimation.setDuration(1000L);
                                scaleAnimation.setInterpolator(dampedCosineInterpolator2);
                                scaleAnimation.setAnimationListener(animationListener);
                                view.setAnimation(scaleAnimation);
                                ValueAnimator animator = com.onesignal.i.b(com.onesignal.i.v, com.onesignal.i.w, relativeLayout, null);
                                scaleAnimation.start();
                                animator.start();
                                break;
                            case BOTTOM_BANNER:
                                // Mirror of the top case: the card starts below its final position
                                // by its height plus the bottom padding i, then slides up.
                                float height2 = messageView.q.getHeight() + messageView.i;
                                DampedCosineInterpolator dampedCosineInterpolator3 = new DampedCosineInterpolator();
                                Animation translateAnimation2 = new TranslateAnimation(0.0f, 0.0f, height2, 0.0f);
                                translateAnimation2.setDuration(1000L);
                                translateAnimation2.setInterpolator(dampedCosineInterpolator3);
                                translateAnimation2.setAnimationListener(animationListener);
                                cardView2.setAnimation(translateAnimation2);
                                translateAnimation2.start();
                                break;
                            default:
                                break;
                        }
                    }
                    // Auto-dismiss is scheduled only for a positive j and only when no task is
                    // already pending in u, so repeated runs don't stack timers. The cast applies
                    // before the multiplication, so j = 2.7 is truncated to 2 and the delay is
                    // 2000 ms.
                    if (!(messageView.j <= 0.0d) && messageView.u == null) {
                        DismissTask dismissTask = new DismissTask(messageView, 0);
                        messageView.u = dismissTask;
                        messageView.c.postDelayed(dismissTask, (long) messageView.j * 1000L);
                    }
                }
                return;
        }
    }
}
