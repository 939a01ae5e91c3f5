/*
 * Builds a bottom sheet in which the user picks one of three filter options. It keeps the
 * checkboxes, the OK button and the selected option as public fields that
 * FilterOptionClickListener and SheetShowListener receive through this object. The constructor
 * inflates the layout, wires cancel, OK and the three boxes to listeners, then checks the box
 * matching the stored preference. The two static helpers dim or restore the OK button and clear
 * one box by index. onApply is only stored here.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class FilterOptionDialog
{
	public final Runnable onApply;
	public final Context context;
	public BottomSheetDialog dialog;
	public CheckBox hideUnplayableBox;
	public CheckBox onlyUnplayableBox;
	public CheckBox showAllBox;
	public int selectedOption;
	public TextView okButton;

	public FilterOptionDialog(final FragmentActivity context, final SongFragmentTask onApply)
	{
		super();

		// -1 matches no option until the stored preference is read further down.
		this.selectedOption = -1;
		this.context = context;
		this.onApply = onApply;

		this.dialog = new BottomSheetDialog(context);

		final View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_filter_option, null);

		inflate.findViewById(R.id.ll_dialog_bottom).setBackgroundColor(ThemeManager.getActionBarColor(context));

		this.okButton = (TextView) inflate.findViewById(R.id.btn_dialog_ok);
		MixerBoxUtils.setSpacedUpperText(this.okButton, context.getResources().getString(R.string.done), 0.4f);

		final TextView tv = (TextView) inflate.findViewById(R.id.btn_dialog_cancel);
		MixerBoxUtils.setSpacedUpperText(tv, context.getResources().getString(R.string.dialog_cancel), 0.4f);
		// Code 0 goes to cancel and 1 to OK, and below, all three boxes share code 2.
		tv.setOnClickListener(new FilterOptionClickListener(this, 0));

		okButton.setOnClickListener(new FilterOptionClickListener(this, 1));

		hideUnplayableBox = (CheckBox) inflate.findViewById(R.id.cb_hide_unplayable);

		onlyUnplayableBox = (CheckBox) inflate.findViewById(R.id.cb_only_show_unplayable);

		showAllBox = (CheckBox) inflate.findViewById(R.id.cb_show_all);

		hideUnplayableBox.setOnClickListener(new FilterOptionClickListener(this, 2));
		onlyUnplayableBox.setOnClickListener(new FilterOptionClickListener(this, 2));

		showAllBox.setOnClickListener(new FilterOptionClickListener(this, 2));

		// The preference stores an enum ordinal and defaults to SHOW_ALL. Reordering FilterOption
		// would change what existing stored values mean.
		selectedOption = PreferenceCache.getInt(FilterOption.SHOW_ALL.ordinal(), context, "filteroption");

		// A stored value that matches no option leaves all three boxes unchecked, while
		// selectedOption still keeps that value.
		if (this.selectedOption == FilterOption.HIDE_UNPLAYABLE.ordinal())
		{
			hideUnplayableBox.setChecked(true);
		}
		else if (this.selectedOption == FilterOption.SHOW_UNPLAYABLE_ONLY.ordinal())
		{
			onlyUnplayableBox.setChecked(true);
		}
		else if (this.selectedOption == FilterOption.SHOW_ALL.ordinal())
		{
			showAllBox.setChecked(true);
		}

		// The content is set only after every box is configured, and SheetShowListener receives
		// the root view and this dialog object.
		dialog.setContentView(inflate);

		dialog.setOnShowListener(new SheetShowListener(inflate, 0, this));
	}

	/**
	 * Disabling sets alpha 0.5 and removes the background by passing resource 0. Enabling restores
	 * full alpha and bg_dialog_button_gray_stroke.
	 */
	public static void setOkButtonEnabled(final FilterOptionDialog filterDialog, final boolean enabled)
	{
		if (enabled)
		{
			filterDialog.okButton.setEnabled(true);
			filterDialog.okButton.setAlpha(1.0f);
			filterDialog.okButton.setBackgroundResource(R.drawable.bg_dialog_button_gray_stroke);
		}
		else
		{
			filterDialog.okButton.setEnabled(false);
			filterDialog.okButton.setAlpha(0.5f);
			filterDialog.okButton.setBackgroundResource(0);
		}
	}

	// 0 = hide unplayable, 1 = only unplayable, 2 = show all
	public static void uncheckOption(final FilterOptionDialog filterDialog, final int option)
	{
		// Any option outside 0 to 2 changes nothing.
		if (option == 0)
		{
			filterDialog.hideUnplayableBox.setChecked(false);
		}
		else if (option == 1)
		{
			filterDialog.onlyUnplayableBox.setChecked(false);
		}
		else if (option == 2)
		{
			filterDialog.showAllBox.setChecked(false);
		}
	}
}
