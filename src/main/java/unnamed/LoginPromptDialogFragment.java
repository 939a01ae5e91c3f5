/*
 * Full-screen dialog asking the user to sign in by email, with one of three layouts picked in
 * onCreateView: the settings layout for the "setting" entry, the new prompt layout when sys info
 * enables it, the cross-reference layout when the group id ends in A to D, otherwise the settings
 * layout. Texts, labels and lists come from SysInfoManager's sys info, falling back to string
 * resources when empty. The login control traces the choice, starts email login with the trimmed
 * address and dismisses; discard and close controls trace a dismiss and dismiss. The entry and
 * newPromptEnabled fields set in onCreateView steer the getters, so they answer correctly only
 * after it runs.
 */
package unnamed;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

public class LoginPromptDialogFragment extends DialogFragment {
	/**
	 * Settings layout binding; set for the "setting" entry and for the fallback branch.
	 */
	public SettingPromptBinding settingBinding;
	/**
	 * Set only when the new prompt layout is inflated.
	 */
	public SettingsController newLayoutBinding;
	/**
	 * Set only when the cross-reference layout is inflated.
	 */
	public SettingsController crossReferenceBinding;
	/**
	 * Activity-scoped view model whose email fills the unsupported-email warning.
	 */
	public EmailValidator viewModel;
	/**
	 * Filled from the "entry" argument; "setting" selects the settings texts and layout, and an
	 * empty value turns off trackEvent.
	 */
	public String entry = "";
	public static final int DEFAULT_VALUE = 0;
	/**
	 * True only when sys info asks for the new page and entry is not "setting".
	 */
	public boolean newPromptEnabled = false;
	
	/**
	 * Reads the address before dismissing, while the field still exists; dismissAllowingStateLoss
	 * does not throw when state has already been saved.
	 */
	public final View.OnClickListener loginClickListener = v -> {
		reportLoginChoice(true);
		startEmailLogin(getInputText());
		dismissAllowingStateLoss();
	};
	/**
	 * One watcher instance, attached to whichever email field the chosen layout has.
	 */
	public final MultiTextWatcher emailTextWatcher = new MultiTextWatcher(this, 9) ;
	/**
	 * Used by the discard and close buttons of each layout and by the close text of the new
	 * layout.
	 */
	public final View.OnClickListener dismissClickListener = v -> {
		reportLoginChoice(false);
		dismissAllowingStateLoss();
	};

	/**
	 * Builds an alert with an empty title, the email-verified message and OK and cancel labels;
	 * both button handlers receive the same activity and runnable.
	 */
	public static AlertDialog createEmailVerifiedDialog(FragmentActivity activity, final Runnable runnable) {
		String title = "";
		String description = activity.getResources().getString(R.string.email_verified_copy_user_message);
		String okButton = activity.getResources().getString(R.string.dialog_ok);
		String ngButton = activity.getResources().getString(R.string.dialog_cancel);
		ActivityRunnable okButtonListener = new ActivityRunnable(activity, runnable, 2);
		CancelAction cancelListener = new CancelAction(activity, runnable, false, DEFAULT_VALUE);
		return (AlertDialog) DialogUtils.createAlertDialog(activity, title, description, okButton, ngButton, okButtonListener, cancelListener);
	}

	/**
	 * Checks the same conditions, in the same order, as onCreateView, so it reads the email field
	 * of the layout actually shown; the result is trimmed.
	 */
	public final String getInputText() {
		if (newPromptEnabled) {
			return ((EditText) this.newLayoutBinding.second).getText().toString().trim();
		}

		return this.isCrossReferenceLayout()
			? ((EditText) this.crossReferenceBinding.second).getText().toString().trim()
			: this.settingBinding.emailInput.getText().toString().trim();
	}

	/**
	 * toString drops any spans; the new layout, its only caller, gets content without them.
	 */
	public final String getPromptContent() {
		CharSequence content = this.getPromptContentText();
		return content == null ? null : content.toString();
	}

	/**
	 * Content comes from the settings promote page's login block when the new prompt is on, its
	 * not-login block for the "setting" entry, else the promote-login subtitle; the last two get
	 * the {{login_free}} placeholder turned into a clickable link.
	 */
	private CharSequence getPromptContentText() {
		CharSequence content;

		if (newPromptEnabled) {
			content = SysInfoManager.loadSysInfo().getSettingPromotePage().isLogin().getContent();
		} else if (entry.equals("setting")) {
			content = SysInfoManager.loadSysInfo().getSettingPromotePage().getNotLogin().getContent();
		} else {
			content = SysInfoManager.loadSysInfo().getPromoteLoginContent().getSubTitle();
		}

		// Null or empty content is returned as is, and the new prompt's content gets no link.
		if (!TextUtils.isEmpty(content) && !newPromptEnabled) {

			SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
			stringBuilder.append(content);
			String freeTarget = "{{login_free}}";
			this.applyLoginFreeLink(stringBuilder, freeTarget, this.getResources().getString(R.string.login_page_prompt_message_login_free), loginFreeSpan());
			content = stringBuilder;
		}

		return content;
	}

	/**
	 * Same precedence as the content, with the new page's own title first; a null or empty title
	 * falls back to the prompt title resource.
	 */
	public final String getPromptTitle() {
		String title;

		if (newPromptEnabled) {
			title = SysInfoManager.loadSysInfo().getPromptNewPage().getTitle();
		} else if (entry.equals("setting")) {
			title = SysInfoManager.loadSysInfo().getSettingPromotePage().getNotLogin().getTitle();
		} else {
			title = SysInfoManager.loadSysInfo().getPromoteLoginContent().getTitle();
		}

		if (TextUtils.isEmpty(title)) {
			title = this.getResources().getString(R.string.login_page_prompt_title);
		}

		return title;
	}

	/**
	 * True only for a non-"setting" entry whose sys-info group id ends in A, B, C or D; for
	 * example "X1C" gives true, while "X1E" or an empty id gives false.
	 */
	public final boolean isCrossReferenceLayout() {
		String groupId = SysInfoManager.loadSysInfo().getGroupId();

		if (groupId.isEmpty()) {
			return false;
		} else {
			boolean isSetting = !TextUtils.isEmpty(entry) && entry.equals("setting");

			if (isSetting) {
				return false;
			}

			// Only the final character decides; the rest of the id plays no part.
			char lastChar = groupId.charAt(groupId.length() - 1);

			switch(lastChar) {
				case 'A':
				case 'B':
				case 'C':
				case 'D':
					return true;
			}

			return false;
		}
	}

	/**
	 * Traces the choice as action "login" or "dismiss" on the LoginPromptPage event; any exception
	 * is swallowed, so the click handler still goes on to dismiss.
	 */
	public final void reportLoginChoice(boolean choice) {
		try {
			JSONObject payload = new JSONObject();

			if (choice) {
				payload.put("action", "login");
			} else {
				payload.put("action", "dismiss");
			}

			MixerBoxUtils.sendTraceEvent(this.getActivity(), "LoginPromptPage", payload);
		} catch (Exception e) {}
	}

	/**
	 * Sends a LoginWithEMSPromptPage trace only for a non-empty entry; action and from are put
	 * only for "setting", so other entries send an empty payload.
	 */
	public final void trackEvent(final String action) {
		if (!TextUtils.isEmpty(entry)) {
			final JSONObject payload = new JSONObject();
			try {
				if (entry.equals("setting")) {
					payload.put("action", action);
					payload.put("from", entry);
				}
			} catch (Exception e) {
			}

			// requireActivity throws when detached; onDestroy runs before detach, so the dismiss
			// trace still finds its activity.
			MixerBoxUtils.sendTraceEvent(requireActivity(), "LoginWithEMSPromptPage", payload);
		}
	}

	// Replaces the "{{login_free}}" placeholder with the given text and marks it with the span
	public final void applyLoginFreeLink(
			SpannableStringBuilder sb,
			String targetStr,
			String replacementText,
			Object clickSpan
	) {
		String content = sb.toString();
		// Only the first occurrence is replaced.
		int position = content.indexOf("{{login_free}}");
		// Without the placeholder the builder stays unchanged and no span is set.
		if (position == -1) return;
		// 14 is the placeholder's length: in "Try {{login_free}} now" it starts at 4, characters 4
		// to 18 are replaced, and the span covers 4 up to 4 plus the replacement length.
		sb.replace(
				position,
				position + 14,
				replacementText);
		// INCLUSIVE_EXCLUSIVE extends the span over text inserted at its start but not at its end.
		sb.setSpan(
				clickSpan,
				position,
				position + replacementText.length(),
				Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
	}

	@Override
	public final void onCreate(@Nullable Bundle bundle) {
		super.onCreate(bundle);
		// Full-screen theme without title bar, so the prompt covers the screen instead of
		// floating.
		this.setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
	}

	@Nullable
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
		// Needs an arguments bundle; a missing "entry" key reads as the empty string.
		Bundle arguments = this.getArguments();
		this.entry = arguments.getString("entry", "");

		// entry has to be set before this trace and before the layout choice below.
		this.trackEvent("impression");
		// Scoped to the activity, so fragments of that activity share one instance; it must be set
		// before bindSettingContent and the cross-reference branch read its email.
		this.viewModel = (EmailValidator) new ViewModelProvider(this.requireActivity()).get(EmailValidator.class);

		boolean newPromptPage = SysInfoManager.loadSysInfo().getShouldShowNewPromptNewPage();
		
		// Set before any binding, because getPromptTitle, getPromptContentText and getInputText
		// branch on it.
		this.newPromptEnabled = newPromptPage && !this.entry.equals("setting");

		// The settings entry shows the close button and hides discard.
		if (this.entry.equals("setting")) {
			this.settingBinding = SettingPromptBinding.inflate(inflater, container);
			this.bindSettingContent();
			this.setListeners();
			this.settingBinding.closeButton.setVisibility(View.VISIBLE);
			this.settingBinding.discardButton.setVisibility(View.GONE);
			return this.settingBinding.root;
		} else if (this.newPromptEnabled) {
			// Views are looked up one at a time, and id is updated before each lookup, so the
			// exception below names the first view missing from the layout.
			View parent = inflater.inflate(R.layout.dialog_prompt_login_new, container, false);
			int id = R.id.et_email;
			EditText et_email = (EditText) ViewBindings.findChildViewById(parent, id);

			if (et_email != null) {
				id = R.id.iv;
				ImageView iv = (ImageView)ViewBindings.findChildViewById(parent, id);

				if (iv != null) {
					id = R.id.list_layout;
					LinearLayout list_layout = (LinearLayout) ViewBindings.findChildViewById(parent, id);

					if (list_layout != null) {
						id = R.id.tv_close;
						TextView tv_close = (TextView) ViewBindings.findChildViewById(parent, id);

						if (tv_close != null) {
							id = R.id.tv_content;
							TextView tv_content = (TextView) ViewBindings.findChildViewById(parent, id);

							if (tv_content != null) {
								id = R.id.tv_no_btn;
								Button tv_no_btn = (Button)ViewBindings.findChildViewById(parent, id);

								if (tv_no_btn != null) {
									id = R.id.tv_title;
									TextView tv_title = (TextView)ViewBindings.findChildViewById(parent, id);
									if (tv_title != null) {
										id = R.id.tv_yes_btn;
										Button tv_yes_btn = (Button) ViewBindings.findChildViewById(parent, id);

										if (tv_yes_btn != null) {
											this.newLayoutBinding = new SettingsController(
													(ConstraintLayout)parent,
													et_email,
													iv,
													list_layout,
													tv_close,
													tv_content,
													tv_no_btn,
													tv_title,
													tv_yes_btn,
													6);

											((Button) this.newLayoutBinding.ninth)
												.setOnClickListener(this.loginClickListener);

											((Button)this.newLayoutBinding.seventh)
												.setOnClickListener(this.dismissClickListener);

											((TextView)this.newLayoutBinding.fifth)
												.setOnClickListener(this.dismissClickListener);

											((EditText)this.newLayoutBinding.second)
												.addTextChangedListener(this.emailTextWatcher);

											((TextView)this.newLayoutBinding.eighth)
												.setText(this.getPromptTitle());

											((TextView)this.newLayoutBinding.eighth)
												.getPaint()
												.setFakeBoldText(true);

											// Empty content hides the content view instead of
											// showing a blank line.
											final String content = this.getPromptContent();

											if (TextUtils.isEmpty(content)) {
												((TextView)this.newLayoutBinding.sixth).setVisibility(View.GONE);
											} else {
												((TextView)this.newLayoutBinding.sixth).setVisibility(View.VISIBLE);
												((TextView)this.newLayoutBinding.sixth).setText(content);
											}

											((EditText)this.newLayoutBinding.second)
												.setHint(SysInfoManager.loadSysInfo().getPromptNewPage().getEditTextHint());

											((Button)this.newLayoutBinding.seventh)
												.setText(SysInfoManager.loadSysInfo().getPromptNewPage().getNoButtonText());

											((Button)this.newLayoutBinding.ninth)
												.setText(SysInfoManager.loadSysInfo().getPromptNewPage().getOkButtonText());

											((Button)this.newLayoutBinding.ninth).getPaint().setFakeBoldText(true);

											// Each string inflates one bold row appended to the
											// list layout; an empty list adds none.
											ArrayList<String> lists = SysInfoManager.loadSysInfo().getPromptNewPage().getLists();

											if (lists.size() > 0) {
												for (int i = 0; i < lists.size(); ++i) {
													// Inflated without a parent, so the row's layout_
													// attributes are ignored and addView gives it the
													// container's default params.
													View item = LayoutInflater.from(this.requireContext())
															.inflate(R.layout.item_prompt_login_list, null);
													TextView content_tv = item.findViewById(app.draritra.R.id.content);
													content_tv.setText(lists.get(i));
													content_tv.getPaint().setFakeBoldText(true);
													((LinearLayout)this.newLayoutBinding.fourth).addView(item);
												}
											}

											return ((SettingsController) this.newLayoutBinding).getRootLayout();
										}
									}
								}
							}
						}
					}
				}
			}

			// Reached only after a lookup returned null; the resource name of id identifies that
			// view.
			String descriptionText = parent.getResources().getResourceName(id);
			String error = "Missing required view with ID: " + descriptionText ;
			throw new NullPointerException(error);
		} else if (this.isCrossReferenceLayout()) {

			// Same one-by-one lookup as the new layout, with id naming the first missing view.
			View parent = inflater.inflate(R.layout.dialog_prompt_login_cross_reference, container, false);
			int id = R.id.et_email;
			EditText et_email = (EditText)ViewBindings.findChildViewById(parent, id);

			if (et_email != null) {
				id = R.id.iv;
				ImageView iv = (ImageView)ViewBindings.findChildViewById(parent, id);

				if (iv != null) {
					id = R.id.not_support;
					TextView not_support = (TextView)ViewBindings.findChildViewById(parent, id);

					if (not_support != null) {
						id = R.id.tv_content;
						TextView tv_content = (TextView)ViewBindings.findChildViewById(parent, id);

						if (tv_content != null) {
							id = R.id.tv_email_title;
							TextView tv_email_title = (TextView)ViewBindings.findChildViewById(parent, id);

							if (tv_email_title != null) {
								id = R.id.tv_no_btn;
								Button tv_no_btn = (Button)ViewBindings.findChildViewById(parent, id);

								if (tv_no_btn != null) {
									id = R.id.tv_title;
									TextView tv_title = (TextView)ViewBindings.findChildViewById(parent, id);

									if (tv_title != null) {
										id = R.id.tv_yes_btn;
										Button tv_yes_btn = (Button)ViewBindings.findChildViewById(parent, id);

										if (tv_yes_btn != null) {
											this.crossReferenceBinding = new SettingsController(
													(ConstraintLayout)parent,
													et_email,
													iv,
													not_support,
													tv_content,
													tv_email_title,
													tv_no_btn,
													tv_title,
													tv_yes_btn,
													5);

											((Button)this.crossReferenceBinding.ninth)
													.setOnClickListener(this.loginClickListener);

											((Button)this.crossReferenceBinding.seventh)
											.setOnClickListener(this.dismissClickListener);

											((EditText)this.crossReferenceBinding.second)
											.addTextChangedListener(this.emailTextWatcher);

											// Title and email subtitle fall back to resources when
											// empty, while an empty subtitle hides its view
											// instead.
											final String title = SysInfoManager.loadSysInfo().getPromoteLoginContent().getTitle();

											if (TextUtils.isEmpty(title)) {
												final String loginTitle = this.getResources().getString(R.string.login_page_prompt_title);

												((TextView)this.crossReferenceBinding.eighth).setText(loginTitle);
											} else {
												((TextView)this.crossReferenceBinding.eighth).setText(title);
											}

											String freeTarget = SysInfoManager.loadSysInfo().getPromoteLoginContent().getSubTitle();

											if (TextUtils.isEmpty(freeTarget)) {
												((TextView)this.crossReferenceBinding.fifth).setVisibility(View.GONE);
											} else {
												// Builds the same {{login_free}} link as
												// getPromptContentText.
												SpannableStringBuilder sb = new SpannableStringBuilder();
												sb.append(freeTarget);
												freeTarget = "{{login_free}}";
												this.applyLoginFreeLink(
														sb,
														freeTarget,
														this.getResources().getString(R.string.login_page_prompt_message_login_free),
														loginFreeSpan()
												);
												((TextView)this.crossReferenceBinding.fifth).setText(sb);
											}

											final String emailSubTitle = SysInfoManager.loadSysInfo().getPromoteLoginContent().getEmailSubTitle();

											if (TextUtils.isEmpty(emailSubTitle)) {
												final String emailSubscribe = this.getResources().getString(R.string.subscribe_button);

												((TextView)this.crossReferenceBinding.sixth).setText(emailSubscribe);
											} else {
												((TextView)this.crossReferenceBinding.sixth).setText(emailSubTitle);
											}

											((Button)this.crossReferenceBinding.ninth).setText(SysInfoManager.loadSysInfo().getPromoteLoginContent().getButton());
											((Button)this.crossReferenceBinding.seventh).setText(this.requireContext().getString(R.string.discard));
											// The warning resource is a format pattern filled with
											// the view model's email.
											final String noSupport = this.getResources().getString(R.string.ems_email_not_support_warning_message);
											((TextView)this.crossReferenceBinding.fourth).setText(String.format(noSupport, this.viewModel.email));
											return ((SettingsController) this.crossReferenceBinding).getRootLayout();
										}
									}
								}
							}
						}
					}
				}
			}

			String descriptionText = parent.getResources().getResourceName(id);
			String error = "Missing required view with ID: " + descriptionText ;
			throw new NullPointerException(error);
		} else {
			// Fallback settings layout when neither the new nor the cross-reference prompt
			// applies.
			this.settingBinding = SettingPromptBinding.inflate(inflater, container);
			this.bindSettingContent();
			this.setListeners();

			if (this.entry.equals("setting")) {
				this.settingBinding.closeButton.setVisibility(View.VISIBLE);
				this.settingBinding.discardButton.setVisibility(View.GONE);
			}

			return this.settingBinding.root;
		}
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// Sent on every destroy, whichever control closed the dialog, and skipped by trackEvent
		// for an empty entry.
		this.trackEvent("dismiss");
	}

	@Override
	public final void onViewCreated(View v, @Nullable Bundle bundle) {
		super.onViewCreated(v, bundle);

		// Impression sent for every layout, separate from trackEvent's entry-based impression in
		// onCreateView.
		try {
			JSONObject payload = new JSONObject();
			payload.put("action", "impression");
			MixerBoxUtils.sendTraceEvent(this.getActivity(), "LoginPromptPage", payload);
		} catch (Exception ex) {}
	}

	/**
	 * Needs settingBinding already inflated; submit logs in, discard and close dismiss.
	 */
	public final void setListeners() {
		this.settingBinding.submitButton.setOnClickListener(this.loginClickListener);
		this.settingBinding.discardButton.setOnClickListener(this.dismissClickListener);
		this.settingBinding.closeButton.setOnClickListener(this.dismissClickListener);
		this.settingBinding.emailInput.addTextChangedListener(this.emailTextWatcher);
	}

	/**
	 * Fills the settings layout from sys info; entry, newPromptEnabled and viewModel must be set
	 * first.
	 */
	public final void bindSettingContent() {
		final String title = this.getPromptTitle();
		this.settingBinding.titleView.setText(title);
		final CharSequence content = this.getPromptContentText();
		if (!TextUtils.isEmpty(content)) {
			this.settingBinding.contentView.setText(content);
		} else {
			this.settingBinding.contentView.setVisibility(View.GONE);
		}

		String emailFreeListBtn = SysInfoManager.loadSysInfo().getPromoteLoginContent().getButton();

		// Empty button text falls back to the continue label.
		emailFreeListBtn = emailFreeListBtn.isEmpty() ? this.getResources().getString(R.string.dialog_continue) : SysInfoManager.loadSysInfo().getPromoteLoginContent().getButton();

		this.settingBinding.submitButton.setText(emailFreeListBtn); 

		ArrayList<String> lists;

		// The "setting" entry uses the not-login list, other entries the login list.
		if (this.entry.equals("setting")) {
			lists = SysInfoManager.loadSysInfo().getSettingPromotePage().getNotLogin().getLists();
		} else {
			lists = SysInfoManager.loadSysInfo().getSettingPromotePage().isLogin().getLists();
		}

		// Only a list of exactly five items fills the five rows; any other size keeps the layout's
		// own texts.
		if (lists.size() == 5) {
			this.settingBinding.listItem0.setText(lists.get(0));
			this.settingBinding.listItem1.setText(lists.get(1));
			this.settingBinding.listItem2.setText(lists.get(2));
			this.settingBinding.listItem3.setText(lists.get(3));
			this.settingBinding.listItem4.setText(lists.get(4));
		}

		final String noSupport = this.getResources().getString(R.string.ems_email_not_support_warning_message);
		this.settingBinding.notSupportWarning.setText(String.format(noSupport, this.viewModel.email));
		final String subTitle = SysInfoManager.loadSysInfo().getPromoteLoginContent().getEmailSubTitle();

		// An empty subtitle falls back to a fixed literal rather than a string resource.
		if (TextUtils.isEmpty(subTitle)) {
			final String emailSubscribe = "無料アップグレード";

			this.settingBinding.emailSubtitle.setText(emailSubscribe);
		} else {
			this.settingBinding.emailSubtitle.setText(subTitle);
		}

		this.settingBinding.discardButton.setText(this.requireContext().getString(R.string.discard));
	}

	/**
	 * Signs in with the typed address the way onboarding does: the sys-info login method picks the
	 * mailed code (1) or the mailed sign-in link (0 and 2). The host activity hears the outcome when
	 * it takes email sign-in answers.
	 */
	private void startEmailLogin(String email) {
		FragmentActivity activity = requireActivity();
		// A host activity that does not implement EmailAuthCallback gets null passed along.
		EmailAuthCallback callback = activity instanceof EmailAuthCallback ? (EmailAuthCallback) activity : null;
		if (SysInfoManager.loadSysInfo().getOnBoardingLoginMethod() == 1) {
			LoginTracker.requestLogin(activity, email, "LoginPromptPage", entry, callback);
		} else {
			LoginTracker.requestAuthorization(activity, email, "LoginPromptPage", entry, callback);
		}
	}

	/** The "login free" link: opens the login screen instead of the prompt. */
	private ClickableSpan loginFreeSpan() {
		return new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				// Counts as a login choice in the trace before the login screen opens and the
				// prompt closes.
				reportLoginChoice(true);
				MixerBoxUtils.startLoginWithExtras(requireActivity(), null);
				dismissAllowingStateLoss();
			}
		};
	}
}
