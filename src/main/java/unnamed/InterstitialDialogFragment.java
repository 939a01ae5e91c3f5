package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

/**
 * The spinner shown while an in-app ad loads; its close button (binding.deleteAdapter) stays hidden
 * until InterstitialCountdownTimer ends the wait.
 */
public class InterstitialDialogFragment extends DialogFragment {
    public InterstitialDialogBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setCancelable(false);
        this.binding = InterstitialDialogBinding.inflate(inflater, container);
        return this.binding.getRoot();
    }
}
