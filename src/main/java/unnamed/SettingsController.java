/*
 * Serves as a view binding over nine untyped slots, with inflate filling them for the
 * fragment_vector layout. inflate looks up each required child in turn through nested null checks,
 * recording in missingId the ID it is about to look up, so the first lookup that returns null ends
 * in an exception naming that view. The inflated root lands in both first and sixth, and getRoot
 * and getRootLayout both return first, differing only in the cast.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import lanmevia.mb32.R;
import lanmevia.mb32.classes.ObservableListView;

import org.json.JSONObject;

/**
 * Shared field holder used as several builders, bindings and providers;
 * {@code kind} tells which role this instance plays.
 */
public final class SettingsController implements ViewBinding {
    /**
     * Set by the caller; inflate uses 8, and getRootLayout switches on it although every branch
     * gives the same result.
     */
    public int kind;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object sixth;
    public Object seventh;
    public Object eighth;
    public Object ninth;

    public SettingsController(int kind) {
        this.kind = kind;
    }

    /**
     * Every case returns first cast to ConstraintLayout, so this only suits instances whose first
     * slot holds one.
     */
    public final ConstraintLayout getRootLayout() {
        switch (this.kind) {
            case 5:
                return (ConstraintLayout)this.first;
            case 6:
                return (ConstraintLayout)this.first;
            case 7:
                return (ConstraintLayout)this.first;
            default:
                return (ConstraintLayout)this.first;
        }
    }

    public static SettingsController inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        int missingId;
        // Inflated with attachToParent false, so the returned view is not added to viewGroup here.
        View view = layoutInflater.inflate(R.layout.fragment_vector, viewGroup, false);
        // missingId is set before each lookup so that, on failure, it still names the view that
        // was not found.
        missingId = R.id.circle_progress_layout;
        RelativeLayout relativeLayout = (RelativeLayout)ViewBindings.findChildViewById(view, R.id.circle_progress_layout);
        if (relativeLayout != null) {
            missingId = R.id.donut_progress;
            DonutProgress donutProgress = (DonutProgress)ViewBindings.findChildViewById(view, R.id.donut_progress);
            if (donutProgress != null) {
                missingId = R.id.list_view;
                ObservableListView observableListView = (ObservableListView)ViewBindings.findChildViewById(view, R.id.list_view);
                if (observableListView != null) {
                    // This ID comes from the app.draritra R class, unlike the other IDs in this
                    // method.
                    missingId = app.draritra.R.id.progress_bar;
                    ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(view, app.draritra.R.id.progress_bar);
                    if (progressBar != null) {
                        // The inflated view is itself the root; a root of another type throws
                        // ClassCastException here.
                        RelativeLayout relativeLayout2 = (RelativeLayout)view;
                        missingId = R.id.simple_progress_bar;
                        RelativeLayout relativeLayout3 = (RelativeLayout)ViewBindings.findChildViewById(view, R.id.simple_progress_bar);
                        if (relativeLayout3 != null) {
                            missingId = R.id.sticky_header;
                            RelativeLayout relativeLayout4 = (RelativeLayout)ViewBindings.findChildViewById(view, R.id.sticky_header);
                            if (relativeLayout4 != null) {
                                missingId = R.id.swipe_refresh_layout;
                                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout)ViewBindings.findChildViewById(view, R.id.swipe_refresh_layout);
                                if (swipeRefreshLayout != null) {
                                    // Slots in order: root, circle progress layout, donut
                                    // progress, list view, progress bar, root again, simple
                                    // progress bar, sticky header, swipe refresh layout, then kind
                                    // 8.
                                    return new SettingsController(relativeLayout2, relativeLayout, donutProgress, observableListView, progressBar, relativeLayout2, relativeLayout3, relativeLayout4, swipeRefreshLayout, 8);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; missingId then holds that view's ID, whose
        // resource name goes into the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Stores each slot as given with no checks, so null values are kept.
     */
    public SettingsController(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh, Object eighth, Object ninth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
    }

    @Override
    public final View getRoot() {
        // Casts first to View; for instances from inflate this is the inflated RelativeLayout.
        return (View)this.first;
    }
}

