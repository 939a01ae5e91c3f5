package unnamed;

import android.view.View;
import android.widget.Toast;

import java.util.List;

import lanmevia.mb32.R;

/**
 * Type 0 handles a loaded list and every other type handles a completion that may carry an error.
 * Both paths end by hiding the progress bar.
 */
public final class ProgressHidingCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int type;
    public final DjPageListFragment fragment;

    public ProgressHidingCallback(DjPageListFragment djPageListFragment, int type) {
        super(1);
        this.type = type;
        this.fragment = djPageListFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int type = this.type;
        DjPageListFragment djPageListFragment = this.fragment;
        switch (type) {
            case 0:
                List list = (List) obj;
                // Only the list handling is posted to the UI thread. The visibility change below
                // runs on whatever thread invoked this.
                djPageListFragment.requireActivity().runOnUiThread(new DispatchRunnable4(21, djPageListFragment, list));
                View view = djPageListFragment.progressBar;
                if (view != null) {
                    // 8 is View.GONE, so the bar stops taking layout space.
                    view.setVisibility(8);
                    return unit;
                }
                // A progress bar that was never assigned ends in an exception rather than a silent
                // skip.
                Preconditions2.throwUninitializedPropertyAccessException("progress");
                throw null;
            default:
                // The toast appears only for a non-null throwable. 0 is Toast.LENGTH_SHORT.
                if (((Throwable) obj) != null) {
                    Toast.makeText(djPageListFragment.requireContext(), djPageListFragment.requireContext().getString(R.string.try_again_later), 0).show();
                }
                View progressView = djPageListFragment.progressBar;
                if (progressView != null) {
                    progressView.setVisibility(8);
                    return unit;
                }
                Preconditions2.throwUninitializedPropertyAccessException("progress");
                throw null;
        }
    }
}
