/*
 * Single-argument Kotlin callback for DjPageListFragment that ends by hiding the fragment's
 * progress bar. With type 0 the result is a list, which is passed to a DispatchRunnable4 run on
 * the UI thread. With any other type the result is treated as a throwable, and a try-again toast
 * is shown when it is non-null. Both paths throw if the progress bar was never assigned.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import java.util.List;

import lanmevia.mb32.R;

public final class ProgressHidingCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int type;
    public final DjPageListFragment fragment;

    public ProgressHidingCallback(DjPageListFragment djPageListFragment, int type) {
        super(1);
        this.type = type;
        this.fragment = djPageListFragment;
    }

    @Override
    public final Object invoke(Object result) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        DjPageListFragment djPageListFragment = this.fragment;
        switch (this.type) {
            case 0:
                List list = (List) result;
                // The list is handed to the UI thread instead of being applied here.
                // requireActivity throws if the fragment is not attached.
                djPageListFragment.requireActivity().runOnUiThread(new DispatchRunnable4(21, djPageListFragment, list));
                View view = djPageListFragment.progressBar;
                if (view != null) {
                    // GONE, so the bar stops taking layout space.
                    view.setVisibility(View.GONE);
                    return unit;
                }
                // Reached only when the lateinit progress bar is still null. The helper throws, so
                // the throw null after it never runs.
                Preconditions2.throwUninitializedPropertyAccessException("progress");
                throw null;
            default:
                // The toast appears only for a non-null throwable.
                if (((Throwable) result) != null) {
                    Toast.makeText(djPageListFragment.requireContext(), djPageListFragment.requireContext().getString(R.string.try_again_later), Toast.LENGTH_SHORT).show();
                }
                View progressView = djPageListFragment.progressBar;
                if (progressView != null) {
                    progressView.setVisibility(View.GONE);
                    return unit;
                }
                Preconditions2.throwUninitializedPropertyAccessException("progress");
                throw null;
        }
    }
}
