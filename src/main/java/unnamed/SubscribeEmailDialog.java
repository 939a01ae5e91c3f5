/*
 * Dialog fragment asking the user to subscribe by email. onCreateView inflates the layout and
 * binds ten views, failing with a NullPointerException that names the first missing one. It fills
 * the texts according to the "entry" argument and attaches the button and text listeners.
 * onViewCreated then loads the activity-scoped EmailValidator, copies its email into the field,
 * and disables the yes button while that email is invalid. onResume sizes the window, onDismiss
 * clears the host page's pending-load flag, and reportChoice sends the user's answer as a trace
 * event. binding must exist before onViewCreated runs, and viewModel before reportChoice runs.
 */
package unnamed;

import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

public class SubscribeEmailDialog extends DialogFragment {

    /**
     * Null until onCreateView succeeds. onViewCreated reads it without a check.
     */
    public SubscribeEmailDialogBinding binding;
    public static final int defaultFlag;
    /**
     * Null until onViewCreated assigns it. reportChoice reads viewModel.secondary, so calling
     * reportChoice earlier throws, and its catch swallows that.
     */
    public EmailValidator viewModel;
    /**
     * Stays "" until onCreateView reads the "entry" argument. Only "subscription" sets the image
     * and takes the subscription branch of reportChoice. Any value other than "firstLaunch" gets
     * the following-content title and message.
     */
    public String entryType = "";

    static {
        defaultFlag = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to container here, because the fragment returns this root and the framework
        // attaches it.
        View root = inflater.inflate(R.layout.dialog_subscribe_email, container, false);
        // i always holds the id being looked up, so when a lookup returns null the exception names
        // that view. For example, a missing tv_title leaves i at R.id.tv_title.
        int i = R.id.edit_text;
        EditText editText = (EditText) ViewBindings.findChildViewById(root, R.id.edit_text);
        if (editText != null) {
            i = R.id.edit_text_hint;
            TextView editTextHint = (TextView) ViewBindings.findChildViewById(root, R.id.edit_text_hint);
            if (editTextHint != null) {
                i = R.id.edit_text_hint2;
                TextView editTextHint2 = (TextView) ViewBindings.findChildViewById(root, R.id.edit_text_hint2);
                if (editTextHint2 != null) {
                    i = R.id.iv;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(root, R.id.iv);
                    if (imageView != null) {
                        i = R.id.tv_content;
                        TextView contentText = (TextView) ViewBindings.findChildViewById(root, R.id.tv_content);
                        if (contentText != null) {
                            i = R.id.tv_no_btn;
                            TextView noButton = (TextView) ViewBindings.findChildViewById(root, R.id.tv_no_btn);
                            if (noButton != null) {
                                i = R.id.tv_sub_content;
                                TextView subContentText = (TextView) ViewBindings.findChildViewById(root, R.id.tv_sub_content);
                                if (subContentText != null) {
                                    i = R.id.tv_title;
                                    TextView titleText = (TextView) ViewBindings.findChildViewById(root, R.id.tv_title);
                                    if (titleText != null) {
                                        i = R.id.tv_yes_btn;
                                        TextView yesButton = (TextView) ViewBindings.findChildViewById(root, R.id.tv_yes_btn);
                                        if (yesButton != null) {
                                            this.binding = new SubscribeEmailDialogBinding((ConstraintLayout) root, editText, editTextHint, editTextHint2, imageView, contentText, noButton, subContentText, titleText, yesButton);

                                            // The fragment must be created with an arguments
                                            // Bundle, or getArguments() returns null and this line
                                            // throws. A Bundle without "entry" falls back to
                                            // "subscription".
                                            this.entryType = getArguments().getString("entry", "subscription");
                                            // Other entries keep whatever image the layout sets.
                                            if (this.entryType.equals("subscription")) {
                                                ((ImageView) binding.imageView).setImageResource(R.drawable.ems_dialog_follow_media);
                                            }
                                            String entry = this.entryType;
                                            // "firstLaunch" picks the subscription title and
                                            // message. Every other entry, "subscription" included,
                                            // picks the following-content pair.
                                            if (entry.equals("firstLaunch")) {
                                                ((TextView) binding.titleText).setText(getResources().getString(R.string.ems_subscription_title));
                                            } else {
                                                ((TextView) binding.titleText).setText(getResources().getString(R.string.ems_subscription_following_content_title));
                                            }
                                            if (entry.equals("firstLaunch")) {
                                                ((TextView) binding.contentText).setText(getResources().getString(R.string.ems_subscription_message));
                                            } else {
                                                ((TextView) binding.contentText).setText(getResources().getString(R.string.ems_subscription_following_content_message));
                                            }
                                            ((EditText) binding.editText).setText("example@mail.example");
                                            ((TextView) binding.subContentText).setText(getResources().getString(R.string.ems_unsubcribe_hint_message));
                                            ((TextView) binding.editTextHint).setText(getResources().getString(R.string.ems_edit_email_hint_text));
                                            ((TextView) binding.yesButton).setText(getResources().getString(R.string.subscribe_button));
                                            ((TextView) binding.noButton).setText(getResources().getString(R.string.decline_button));

                                            ((TextView) binding.yesButton).setOnClickListener(new SubscribeEmailButtonListener(this, 0));
                                            ((TextView) binding.noButton).setOnClickListener(new SubscribeEmailButtonListener(this, 1));
                                            ((ConstraintLayout) binding.root).setOnClickListener(new SubscribeEmailButtonListener(this, 2));
                                            ((EditText) binding.editText).addTextChangedListener(new MultiTextWatcher(this, 10));
                                            // At this point the yes button, the no button and the
                                            // root click carry SubscribeEmailButtonListener kinds
                                            // 0, 1 and 2, and the field carries MultiTextWatcher
                                            // kind 10. The email typed here is replaced in
                                            // onViewCreated by the view model's email.
                                            return (ConstraintLayout) binding.root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the ten lookups failed. getResourceName turns i into the view's
        // resource name for the message.
        String resourceName = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // requireActivity() throws if the fragment is no longer attached when the dismiss arrives.
        FragmentActivity activity = requireActivity();
        // Only a MainPage host has its hasPendingLoad flag reset. Other hosts are left untouched.
        if (activity instanceof MainPage) {
            ((MainPage) activity).hasPendingLoad = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the size is applied again each time the dialog comes back.
        Window window = getDialog().getWindow();
        Point point = new Point();
        window.getWindowManager().getDefaultDisplay().getSize(point);
        // Width is 90% of the display (1080 px gives 972) and height wraps the content.
        window.setLayout((int) (point.x * 0.9d), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Centres the dialog, so the remaining 10% of width is split evenly as side margins.
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoping to requireActivity() returns the same EmailValidator instance the activity and
        // its other fragments get. The stored email then overwrites the text set in onCreateView.
        EmailValidator obj = viewModel = (EmailValidator) new ViewModelProvider(requireActivity()).get(EmailValidator.class);
        ((EditText) this.binding.editText).setText(obj.email);
        // An invalid stored email shows the yes button at half opacity and makes it unclickable
        // when the dialog opens.
        if (!EmailValidator.isValidEmail(viewModel.email)) {
            ((TextView) this.binding.yesButton).setAlpha(0.5f);
            ((TextView) this.binding.yesButton).setEnabled(false);
        }
        // The warning appears only when unsupportedDomain is non-empty. The domain fills the
        // format placeholder in the warning string.
        if (!TextUtils.isEmpty(viewModel.unsupportedDomain)) {
            String string = getResources().getString(R.string.ems_email_not_support_warning_message);
            ((TextView) this.binding.editTextHint2).setText(String.format(string, new Object[]{viewModel.unsupportedDomain}));
        }
    }

    /**
     * Builds one JSON object with an action and a timing and sends it as an "EMSDialog" trace
     * event. Any exception while building or sending it is caught and dropped, so callers never
     * see a failure.
     */
    public void reportChoice(boolean subscriptionToggleState) {
        try {
            JSONObject resultJSON = new JSONObject();

            if (subscriptionToggleState) {
                resultJSON.put("action", "subscribe");
            } else {
                resultJSON.put("action", "decline");
            }

            // Example: entry "subscription" with secondary "music" gives timing
            // "playlistsubscription" and playlistType "music". A secondary containing "podcast"
            // gives timing "podcastFollowing" and no playlistType. Every other entry gives
            // atLaunch true and timing "launch".
            if (entryType.equals("subscription")) {
                String playlistType = viewModel.secondary;
                // contains is case-sensitive, so "Podcast" does not match and is reported as a
                // playlist type.
                if (playlistType.contains("podcast")) {
                    resultJSON.put("timing", "podcastFollowing");
                } else {
                    resultJSON.put("timing", "playlistsubscription");
                    resultJSON.put("playlistType", playlistType);
                }
            } else {
                resultJSON.put("atLaunch", true);
                resultJSON.put("timing", "launch");
            }
            MixerBoxUtils.sendTraceEvent(getActivity(), "EMSDialog", resultJSON);
        } catch (Exception ex) { }
    }
}
