/*
 * Full-screen dialog that asks the user for an email address, with its texts and close delay taken
 * from SysInfoManager's force-EMS dialog settings. onCreate sets the style and builds the view
 * model and a ReminderScheduler, onCreateView binds the layout, and onViewCreated fills the texts,
 * wires the close and confirm buttons, the text watcher and the focus handler, and posts a delayed
 * OverlayHideTask. The scheduler's job is cancelled on each resume and refreshed on stop unless
 * submitted is true. Impressions and other actions are reported through trackEvent.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

public class ForceEmsDialogFragment extends DialogFragment {
    public static final int FLAG_NONE = 0;
    public ForceEmsDialogBinding binding;
    /**
     * Seconds before the delayed task runs; the default of 3 applies only until onViewCreated
     * loads the configured value.
     */
    public int closeDelaySeconds = 3;
    public ReminderScheduler impressionTracker;
    public EmailValidator viewModel;
    /**
     * Checked in onStop; while it is false, stopping the dialog refreshes the reminder.
     */
    public boolean submitted = false;

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(FLAG_NONE, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.viewModel = (EmailValidator) new ViewModelProvider(this).get(EmailValidator.class);
        this.impressionTracker = new ReminderScheduler(requireContext(), 2);
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_force_ems_full_page, container, false);
        // i is moved to each ID just before its lookup, so on failure it names the first absent
        // view; for example, if tv_close is absent the exception reports tv_close's resource name.
        int i = R.id.et_email;
        EditText etEmail = (EditText) ViewBindings.findChildViewById(root, R.id.et_email);
        if (etEmail != null) {
            i = R.id.sub_content;
            TextView subContent = (TextView) ViewBindings.findChildViewById(root, R.id.sub_content);
            if (subContent != null) {
                i = R.id.tv_close;
                TextView tvClose = (TextView) ViewBindings.findChildViewById(root, R.id.tv_close);
                if (tvClose != null) {
                    i = R.id.tv_content;
                    TextView tvContent = (TextView) ViewBindings.findChildViewById(root, R.id.tv_content);
                    if (tvContent != null) {
                        i = R.id.tv_title;
                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(root, R.id.tv_title);
                        if (tvTitle != null) {
                            i = R.id.tv_yes_btn;
                            Button tvYesBtn = (Button) ViewBindings.findChildViewById(root, R.id.tv_yes_btn);
                            if (tvYesBtn != null) {
                                this.binding = new ForceEmsDialogBinding((ConstraintLayout) root, etEmail, subContent, tvClose, tvContent, tvTitle, tvYesBtn);
                                return this.binding.root;
                            }
                        }
                    }
                }
            }
        }
        String missingId = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        // Pairs with onStop: cancelJob runs here on every resume, and refreshReminder runs there
        // when the dialog stops without submitted being set.
        this.impressionTracker.cancelJob();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onStop() {
        super.onStop();
        if (!this.submitted) {
            this.impressionTracker.refreshReminder();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        trackEvent("impression");
        this.closeDelaySeconds = SysInfoManager.loadSysInfo().getForceEmsDialog().getCloseDelay();
        String title = SysInfoManager.loadSysInfo().getForceEmsDialog().getTitle();
        // An empty title dismisses the dialog, but the rest of this method still runs and wires
        // the views.
        if (!TextUtils.isEmpty(title)) {
            this.binding.tvTitle.setText(title);
            this.binding.tvTitle.getPaint().setFakeBoldText(true);
        } else {
            dismiss();
        }
        String content = SysInfoManager.loadSysInfo().getForceEmsDialog().getContent();
        if (!TextUtils.isEmpty(content)) {
            // The content text, with its color and bold style, replaces the layout default only
            // when a non-empty value is configured; the sub-content, hint and button text below
            // follow the same rule.
            this.binding.tvContent.setTextColor(ContextCompat.getColor(getContext(), R.color.content_color));
            this.binding.tvContent.setText(content);
            this.binding.tvContent.getPaint().setFakeBoldText(true);
        }
        String sub = SysInfoManager.loadSysInfo().getForceEmsDialog().getSubContent();
        if (!TextUtils.isEmpty(sub)) {
            this.binding.subContent.setText(sub);
        }
        String edHint = SysInfoManager.loadSysInfo().getForceEmsDialog().getEditTextHint();
        if (!TextUtils.isEmpty(edHint)) {
            this.binding.etEmail.setHint(edHint);
        }
        String confirmStr = SysInfoManager.loadSysInfo().getForceEmsDialog().getOkButtonText();
        if (!TextUtils.isEmpty(confirmStr)) {
            this.binding.tvYesBtn.setText(confirmStr);
        }
        this.binding.tvClose.setOnClickListener(new EmailDialogClickListener(this, FLAG_NONE));
        this.binding.etEmail.addTextChangedListener(new MultiTextWatcher(this, 7));
        this.binding.tvYesBtn.setOnClickListener(new EmailDialogClickListener(this, 1));
        // Multiplying by 1000L gives a long delay in milliseconds, so 3 seconds becomes 3000; new
        // Handler() posts to the looper of the thread running onViewCreated.
        new Handler().postDelayed(new OverlayHideTask(this, 7), this.closeDelaySeconds * 1000L);
        this.binding.etEmail.setOnFocusChangeListener(new FocusChangeHandler(this, 3));
        // Focus is requested after the focus listener is attached, so the listener sees this first
        // focus change.
        this.binding.etEmail.requestFocus();
    }

    public final void hideKeyboard() {
        try {
            this.binding.etEmail.clearFocus();
            InputMethodManager inputMethodManager = (InputMethodManager) requireContext().getSystemService("input_method");
            // The keyboard is hidden only when the host is an AppCompatActivity, using the decor
            // view's window token; a NullPointerException, for example from a null binding, is
            // printed and swallowed.
            if (requireActivity() instanceof AppCompatActivity) {
                inputMethodManager.hideSoftInputFromWindow(requireActivity().getWindow().getDecorView().getWindowToken(), FLAG_NONE);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public final void trackEvent(String eventName) {
        try {
            // Every event is sent as an object holding one "action" key under the
            // loginWithEMSPromptDialog name, and any exception from building or sending it is
            // dropped so tracking never interrupts the dialog.
            JSONObject data = new JSONObject();
            data.put("action", eventName);
            MixerBoxUtils.sendTraceEvent(getActivity(), "loginWithEMSPromptDialog", data);
        } catch (Exception e) {
        }
    }
}
