/*
 * A confirm dialog for applying for a seat in a room. Its apply action is a Runnable handed to
 * newInstance and kept only in a field, not in the arguments. If the system rebuilds the fragment
 * from its arguments, the action is null and the primary button only closes the dialog. Both
 * buttons close the dialog.
 */
package app.draritra.vlive.ui.dialogs.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.draritra.R;

import unnamed.LayoutUtils;
import unnamed.SeatClickListener;

/**
 * Asks a room's listener whether to apply for a seat (raise the hand): the primary button applies,
 * the secondary one closes the dialog.
 */
public class SeatApplicationDialogFragment extends BaseDialogFragment {
    /**
     * Set only by newInstance; null after the fragment is recreated from its arguments.
     */
    private Runnable mApplyAction;

    public static SeatApplicationDialogFragment newInstance(String fragmentTag, Runnable applyAction) {
        SeatApplicationDialogFragment fragment = new SeatApplicationDialogFragment();
        fragment.setArguments(LayoutUtils.createStringBundle("fragment-tag", fragmentTag));
        fragment.mApplyAction = applyAction;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the centered dialog style for this window.
        setStyle(STYLE_NORMAL, R.style.cr_dialog_center_in_window);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cr_room_dialog, container, false);
        ((TextView) view.findViewById(R.id.cr_dialog_title)).setText(R.string.cr_room_hand_raise);
        ((TextView) view.findViewById(R.id.cr_dialog_message)).setText(R.string.cr_seat_application_message);
        // The primary button gets code 0 and the secondary button code 1.
        view.findViewById(R.id.cr_dialog_positive_button).setOnClickListener(new SeatClickListener(this, 0));
        view.findViewById(R.id.cr_dialog_negative_button).setOnClickListener(new SeatClickListener(this, 1));
        return view;
    }

    public static void onPrimaryClick(SeatApplicationDialogFragment fragment, View view) {
        if (fragment.mApplyAction != null) {
            // The action runs before dismiss, while the dialog is still attached.
            fragment.mApplyAction.run();
        }
        fragment.dismiss();
    }

    public static void onSecondaryClick(SeatApplicationDialogFragment fragment, View view) {
        fragment.dismiss();
    }
}
