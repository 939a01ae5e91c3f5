/*
 * Builds the horizontal strip at the start of a TextInputLayout: a checkable icon followed by a
 * prefix text view, both set up from the styled attributes given to the constructor. The strip is
 * shown only while the icon or the prefix is visible, and every visibility change runs
 * updateVisibility, which then calls the owner's p(). The prefix's padding follows the owner's
 * text view and is recomputed after each measure and icon toggle.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.view.MarginLayoutParamsCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.TextViewCompat;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The layout for the start icon, including the icon itself and the optional
 * prefix.
 */
public final class StartIconLayout extends LinearLayout {

	public final TextInputLayout textInputLayout;
	public final AppCompatTextView prefixTextView;

	/**
	 * Null when the attribute is missing or empty, so an empty prefix never counts as showable.
	 */
	public CharSequence prefixText;
	public final CheckableImageButton startIconView;
	/**
	 * Cleared in the constructor and whenever the drawable is removed.
	 */
	public View.OnLongClickListener startIconLongClickListener;
	public ColorStateList startIconTintList;
	public PorterDuff.Mode startIconTintMode;
	/**
	 * Starts at 0, so a configured size of 0 leaves the icon's minimum width and height untouched.
	 */
	public int startIconMinSize;
	public ImageView.ScaleType startIconScaleType;
	/**
	 * When true, the prefix stays hidden even if prefixText is set.
	 */
	public boolean suppressPrefix;

	public StartIconLayout(TextInputLayout textInputLayout, TintTypedArray a) {
		super(textInputLayout.getContext());
		this.textInputLayout = textInputLayout;
		// Hidden until updateVisibility decides at the end of construction.
		setVisibility(GONE);
		setOrientation(HORIZONTAL);
		setLayoutParams(
				new FrameLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT,
						LayoutParams.MATCH_PARENT,
						Gravity.START));

		// Create the start icon view.
		startIconView =
				(CheckableImageButton)
						LayoutInflater.from(getContext())
								.inflate(MaterialLayout.design_text_input_start_icon, this, false);
		BufferWriter.setupIconButton(startIconView);

		// Create the prefix text view.
		prefixTextView = new AppCompatTextView(getContext());

		// Remove the margin of the start icon for large font scales.
		if (TypedArrayResources.isLargeFontScale(getContext())) {
			MarginLayoutParamsCompat.c(
					(MarginLayoutParams) startIconView.getLayoutParams(), 0);
		}

		// Starts with no click or long-click listener, rerunning updateIconClickable after each
		// clear.
		startIconView.setOnClickListener(null);
		BufferWriter.updateIconClickable(startIconView, startIconLongClickListener);
		startIconLongClickListener = null;
		startIconView.setOnLongClickListener(null);
		BufferWriter.updateIconClickable(startIconView, null);

		// Tint list and mode are read before the drawable because setStartIconDrawable applies
		// them right away.
		if (a.l(MaterialStyleable.TextInputLayout_startIconTint)) {
			startIconTintList =
					TypedArrayResources.getColorStateListCompat(
							getContext(), a, MaterialStyleable.TextInputLayout_startIconTint);
		}
		if (a.l(MaterialStyleable.TextInputLayout_startIconTintMode)) {
			// -1 stands for an unset value, and null is the fallback mode passed to parseTintMode.
			startIconTintMode =
					ViewHelper.parseTintMode(
							a.h(MaterialStyleable.TextInputLayout_startIconTintMode, -1), null);
		}
		if (a.l(MaterialStyleable.TextInputLayout_startIconDrawable)) {
			setStartIconDrawable(a.e(MaterialStyleable.TextInputLayout_startIconDrawable));
			// A content description is read only when a drawable is given, and it is set only if
			// it is not already the same object.
			if (a.l(MaterialStyleable.TextInputLayout_startIconContentDescription)) {
				CharSequence startIconContentDescription =
						a.k(MaterialStyleable.TextInputLayout_startIconContentDescription);
				if (startIconView.getContentDescription() != startIconContentDescription) {
					startIconView.setContentDescription(startIconContentDescription);
				}
			}
			// Checkable defaults to true when the attribute is absent.
			startIconView.setCheckable(
					a.a(MaterialStyleable.TextInputLayout_startIconCheckable, true));
		}

		// The minimum size defaults to the minimum touch target size.
		int startIconSize =
				a.d(
						MaterialStyleable.TextInputLayout_startIconMinSize,
						getResources()
								.getDimensionPixelSize(MaterialDimen.mtrl_min_touch_target_size));

		// A negative attribute, such as -4, throws instead of setting a minimum size.
		if (startIconSize < 0) {
			throw new IllegalArgumentException("startIconSize cannot be less than 0");
		}
		if (startIconSize != startIconMinSize) {
			startIconMinSize = startIconSize;
			startIconView.setMinimumWidth(startIconSize);
			startIconView.setMinimumHeight(startIconSize);
		}
		if (a.l(MaterialStyleable.TextInputLayout_startIconScaleType)) {
			startIconScaleType =
					BufferWriter.toScaleType(
							a.h(MaterialStyleable.TextInputLayout_startIconScaleType, -1));
			startIconView.setScaleType(startIconScaleType);
		}

		prefixTextView.setVisibility(GONE);
		prefixTextView.setId(MaterialId.textinput_prefix_text);
		prefixTextView.setLayoutParams(
				new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT));
		ViewCompat.b0(prefixTextView, 1);
		TextViewCompat.l(
				prefixTextView,
				a.i(MaterialStyleable.TextInputLayout_prefixTextAppearance, 0));
		if (a.l(MaterialStyleable.TextInputLayout_prefixTextColor)) {
			prefixTextView.setTextColor(a.b(MaterialStyleable.TextInputLayout_prefixTextColor));
		}
		CharSequence prefixText = a.k(MaterialStyleable.TextInputLayout_prefixText);
		// An empty prefix is stored as null, while the view still receives the raw text.
		this.prefixText = TextUtils.isEmpty(prefixText) ? null : prefixText;
		prefixTextView.setText(prefixText);

		// Runs before the children are added, so the strip starts with the right visibility.
		updateVisibility();
		addView(startIconView);
		addView(prefixTextView);
	}

	public final void setStartIconVisible(boolean visible) {
		// Acts only on a real change, so repeating the same value skips padding and visibility
		// updates.
		if ((startIconView.getVisibility() == VISIBLE) != visible) {
			startIconView.setVisibility(visible ? VISIBLE : GONE);
			updatePrefixPadding();
			updateVisibility();
		}
	}

	public final void setStartIconDrawable(Drawable startIconDrawable) {
		startIconView.setImageDrawable(startIconDrawable);
		// A drawable gets tinted, shown and its state refreshed; null hides the icon and strips
		// its listeners and description.
		if (startIconDrawable != null) {
			BufferWriter.applyIconTint(
					textInputLayout,
					startIconView,
					startIconTintList,
					startIconTintMode);
			setStartIconVisible(true);
			BufferWriter.refreshIconDrawableState(textInputLayout, startIconView, startIconTintList);
		} else {
			setStartIconVisible(false);
			startIconView.setOnClickListener(null);
			BufferWriter.updateIconClickable(startIconView, startIconLongClickListener);
			startIconLongClickListener = null;
			startIconView.setOnLongClickListener(null);
			BufferWriter.updateIconClickable(startIconView, null);
			if (startIconView.getContentDescription() != null) {
				startIconView.setContentDescription(null);
			}
		}
	}

	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Runs after the measure pass, so the padding tracks the text view on every layout.
		updatePrefixPadding();
	}

	public final void updatePrefixPadding() {
		TextView editText = textInputLayout.f;
		// Without a view in the owner's f field there is nothing to align to, so the padding is
		// left as it is.
		if (editText == null) {
			return;
		}
		boolean defaultStartPadding = startIconView.getVisibility() == View.VISIBLE;
		int start = 0;
		// A visible icon already fills the start, so the prefix's start is 0; otherwise it takes
		// ViewCompat.x of the text view.
		if (!defaultStartPadding) {
			start = ViewCompat.x(editText);
		}
		// Top and bottom come from the text view's compound padding and the end from a fixed
		// dimension resource, all passed with the prefix view to ViewCompat.o0.
		ViewCompat.o0(
				prefixTextView,
				start,
				editText.getCompoundPaddingTop(),
				getContext()
						.getResources()
						.getDimensionPixelSize(MaterialDimen.material_input_text_to_prefix_suffix_padding),
				editText.getCompoundPaddingBottom());
	}

	public final void updateVisibility() {
		// If we have a prefix and we're not suppressing it, we should be able to show it.
		int canShowPrefix = (prefixText != null && !suppressPrefix) ? VISIBLE : GONE;
		boolean visible = startIconView.getVisibility() == View.VISIBLE;
		boolean isVisible = visible || canShowPrefix == View.VISIBLE;
		setVisibility(isVisible ? VISIBLE : GONE);
		prefixTextView.setVisibility(canShowPrefix);

		// Called after every visibility update.
		textInputLayout.p();
	}
}
