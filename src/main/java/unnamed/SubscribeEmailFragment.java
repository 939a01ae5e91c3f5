/*
 * Shows the email subscription page. It inflates the layout, binds its views, fills texts from
 * server settings with local fallbacks, and wires the subscribe button and email field.
 * onCreateView must run first, because onViewCreated reads the binding it stores. onViewCreated
 * then takes the activity-scoped EmailValidator, loads the saved email, sets the button state and
 * warning, observes status, sends an impression trace and applies theme colours.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

public class SubscribeEmailFragment extends Fragment {
    /**
     * Set in onCreateView and null until then.
     */
    public SettingsController binding;
    public EmailValidator viewModel;
    /**
     * Sent as the from field of the impression trace. If it is null the key is left out, since
     * JSONObject.put with a null value removes the mapping.
     */
    public String fromSource;
    public boolean initialized = false;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_subscribe_email, container, false);
        // missingId is updated before each lookup, so when a view is absent the exception below
        // names the first one missing.
        int missingId = R.id.edit_text;
        EditText editText = (EditText) ViewBindings.findChildViewById(root, R.id.edit_text);
        if (editText != null) {
            missingId = R.id.edit_text_hint;
            TextView hintView = (TextView) ViewBindings.findChildViewById(root, R.id.edit_text_hint);
            if (hintView != null) {
                missingId = R.id.edit_text_hint2;
                TextView secondHintView = (TextView) ViewBindings.findChildViewById(root, R.id.edit_text_hint2);
                if (secondHintView != null) {
                    missingId = R.id.iv;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(root, R.id.iv);
                    if (imageView != null) {
                        missingId = R.id.tv_content;
                        TextView contentView = (TextView) ViewBindings.findChildViewById(root, R.id.tv_content);
                        if (contentView != null) {
                            missingId = R.id.tv_sub_content;
                            TextView subContentView = (TextView) ViewBindings.findChildViewById(root, R.id.tv_sub_content);
                            if (subContentView != null) {
                                missingId = R.id.tv_title;
                                TextView titleView = (TextView) ViewBindings.findChildViewById(root, R.id.tv_title);
                                if (titleView != null) {
                                    missingId = R.id.tv_yes_btn;
                                    TextView buttonView = (TextView) ViewBindings.findChildViewById(root, R.id.tv_yes_btn);
                                    if (buttonView != null) {
                                        // Reached only when all eight child views were found.
                                        this.binding = new SettingsController((ConstraintLayout) root, editText, hintView, secondHintView, imageView, contentView, subContentView, titleView, buttonView, 7);
                                        // Server-provided texts override the defaults when present.
                                        try {
                                            // Each text comes from the promote page settings of
                                            // loadSysInfo, and an empty string selects the bundled
                                            // resource instead. If anything in the chain throws,
                                            // title, hint and note are reset to their resources,
                                            // while content and image keep whatever was set before
                                            // the failure.
                                            String title = SysInfoManager.loadSysInfo().getSettingPromotePage().isLogin().getTitle();
                                            // Comparing against the literal is null-safe: a null
                                            // title skips the default and goes to setText(null),
                                            // which TextView shows as empty text.
                                            if ("".equals(title)) {
                                                ((TextView) this.binding.eighth).setText(getResources().getString(R.string.ems_subscription_title));
                                            } else {
                                                ((TextView) this.binding.eighth).setText(title);
                                            }

                                            String content = SysInfoManager.loadSysInfo().getSettingPromotePage().isLogin().getContent();
                                            // The default content joins two resources with a blank
                                            // line between them.
                                            if ("".equals(content)) {
                                                ((TextView) this.binding.sixth).setText(this.getResources().getString(R.string.ems_subscription_detail_message) + "\n\n" + this.getResources().getString(R.string.ems_click_subscription_hint));
                                            } else {
                                                ((TextView) this.binding.sixth).setText(content);
                                            }

                                            String hint = SysInfoManager.loadSysInfo().getSettingPromotePage().isLogin().getHint();
                                            if ("".equals(hint)) {
                                                ((TextView) this.binding.third).setText(this.getResources().getString(R.string.ems_edit_email_hint_text));
                                            } else {
                                                ((TextView) this.binding.third).setText(hint);
                                            }

                                            String note = SysInfoManager.loadSysInfo().getSettingPromotePage().isLogin().getNote();
                                            if ("".equals(note)) {
                                                ((TextView) this.binding.seventh).setText(this.getResources().getString(R.string.ems_unsubcribe_hint_message));
                                            } else {
                                                ((TextView) this.binding.seventh).setText(note);
                                            }

                                            String image = SysInfoManager.loadSysInfo().getSettingPromotePage().isLogin().getImage();
                                            // Only the empty string is filtered, so a null image
                                            // URL is still passed to the loader. With an empty URL
                                            // the image view is left untouched.
                                            if (!"".equals(image)) {
                                                ImageLoader2.loadImage(this.requireContext(), image, (ImageView) this.binding.fifth, ImageType.IMAGE_TYPE_OTHERS.ordinal(), true);
                                            }
                                        } catch (Exception e) {
                                            ((TextView) this.binding.eighth).setText(this.getResources().getString(R.string.ems_subscription_title));
                                            ((TextView) this.binding.third).setText(this.getResources().getString(R.string.ems_edit_email_hint_text));
                                            ((TextView) this.binding.seventh).setText(this.getResources().getString(R.string.ems_unsubcribe_hint_message));
                                        }

                                        ((EditText) this.binding.second).setText("example@mail.example");
                                        ((TextView) this.binding.ninth).setText(this.getResources().getString(R.string.subscribe_button));
                                        ((TextView) this.binding.ninth).setOnClickListener(new DispatchClickListener(this, 5));
                                        ((EditText) this.binding.second).addTextChangedListener(new MultiTextWatcher(this, 13));
                                        // The placeholder email was set before the text watcher
                                        // was attached, so the watcher did not see it. The setText
                                        // in onViewCreated comes later and does reach the watcher.
                                        return this.binding.getRoot();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName turns the failing id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A provider scoped to the activity returns the same EmailValidator instance to every
        // fragment of that activity.
        EmailValidator model = (EmailValidator) new ViewModelProvider(requireActivity()).get(EmailValidator.class);
        this.viewModel = model;
        model.pageName = "subscriptionPage";
        ((EditText) this.binding.second).setText(model.email);
        // With an invalid stored email the button starts disabled and dimmed to half opacity.
        // Nothing in this method enables it again.
        if (!EmailValidator.isValidEmail(this.viewModel.email)) {
            ((TextView) this.binding.ninth).setAlpha(0.5F);
            ((TextView) this.binding.ninth).setEnabled(false);
        }
        // The unsupported address fills the warning resource through String.format, so that
        // resource needs no more than one placeholder.
        if (!TextUtils.isEmpty(this.viewModel.unsupportedEmail)) {
            String warning = getResources().getString(R.string.ems_email_not_support_warning_message);
            ((TextView) this.binding.fourth).setText(String.format(warning, this.viewModel.unsupportedEmail));
        }
        // Because the view lifecycle owner is used, DispatchObserver code 1 gets status changes
        // only while the view exists.
        this.viewModel.status.observe(getViewLifecycleOwner(), new DispatchObserver(this, 1));
        try {
            JSONObject event = new JSONObject();
            event.put("action", "impression");
            event.put("from", this.fromSource);
            MixerBoxUtils.sendTraceEvent(requireActivity(), "EMSSubscriptionPage", event);
        } catch (Exception e) {
            // tracking failures are ignored
        }
        // Theme colours cover the background, title, content, hint and email field. The second
        // hint, note and button keep their layout colours.
        this.binding.getRoot().setBackgroundColor(ThemeManager.getBackgroundColor(getActivity()));
        ((TextView) this.binding.eighth).setTextColor(ThemeManager.getTitleColor(getActivity()));
        ((TextView) this.binding.sixth).setTextColor(ThemeManager.getTitleColor(getActivity()));
        ((TextView) this.binding.third).setTextColor(ThemeManager.getTitleColor(getActivity()));
        ((EditText) this.binding.second).setTextColor(ThemeManager.getTitleColor(getActivity()));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
