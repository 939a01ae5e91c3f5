/*
 * Holds the 23 views of one inflated layout. Each view is passed in already looked up and kept in
 * a final field, so callers reach every view without further lookups. getRoot exposes the
 * CoordinatorLayout at the top of the tree.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import lanmevia.mb32.onboarding.CustomEditText;

/**
 * View binding of layout onboarding_prompt_login_cross_ref.
 */
public final class OnboardingPromptLoginCrossRefBinding implements ViewBinding {
    /**
     * This is the top of the layout's view tree; the other fields are views somewhere beneath it.
     */
    public final CoordinatorLayout rootLayout;
    public final ConstraintLayout background;
    public final Button yesButton;
    public final ConstraintLayout divideLayout;
    public final View divideLeft;
    public final View divideRight;
    public final TextView editTextHint;
    /**
     * Typed as CustomEditText rather than a plain EditText, so callers can use that class's own
     * members without a cast.
     */
    public final CustomEditText emailEditText;
    public final FrameLayout bottomSheet;
    public final FrameLayout emailAutoCompleteSheet;
    public final TextView hintLabel;
    public final ImageView arrowImage;
    public final ImageView emailLoginImage;
    public final ImageView logoImage;
    public final ProgressBar progressBar;
    /**
     * As with any RecyclerView, this list shows no rows until a caller gives it a layout manager
     * and an adapter.
     */
    public final RecyclerView emailAutoCompleteList;
    public final TextView alreadyHaveAccountText;
    public final TextView alreadyHaveAccountBottomText;
    public final TextView editTextTitle;
    public final TextView hintText;
    public final Button pickAccountButton;
    public final TextView skipText;
    public final TextView titleText;

    /**
     * The argument order must match the call that builds this binding. Many neighbouring
     * parameters share a type (several TextViews and ImageViews, two Buttons, two FrameLayouts,
     * two ConstraintLayouts), so a swapped pair would still compile but bind the wrong views.
     */
    public OnboardingPromptLoginCrossRefBinding(CoordinatorLayout rootLayout, ConstraintLayout background, Button yesButton,
            ConstraintLayout divideLayout, View divideLeft, View divideRight, TextView editTextHint,
            CustomEditText emailEditText, FrameLayout bottomSheet, FrameLayout emailAutoCompleteSheet, TextView hintLabel,
            ImageView arrowImage, ImageView emailLoginImage, ImageView logoImage, ProgressBar progressBar,
            RecyclerView emailAutoCompleteList, TextView alreadyHaveAccountText, TextView alreadyHaveAccountBottomText,
            TextView editTextTitle, TextView hintText, Button pickAccountButton, TextView skipText, TextView titleText) {
        // Each argument is stored exactly as passed, with no null check, so a missing view only
        // shows up when its field is used.
        this.rootLayout = rootLayout;
        this.background = background;
        this.yesButton = yesButton;
        this.divideLayout = divideLayout;
        this.divideLeft = divideLeft;
        this.divideRight = divideRight;
        this.editTextHint = editTextHint;
        this.emailEditText = emailEditText;
        this.bottomSheet = bottomSheet;
        this.emailAutoCompleteSheet = emailAutoCompleteSheet;
        this.hintLabel = hintLabel;
        this.arrowImage = arrowImage;
        this.emailLoginImage = emailLoginImage;
        this.logoImage = logoImage;
        this.progressBar = progressBar;
        this.emailAutoCompleteList = emailAutoCompleteList;
        this.alreadyHaveAccountText = alreadyHaveAccountText;
        this.alreadyHaveAccountBottomText = alreadyHaveAccountBottomText;
        this.editTextTitle = editTextTitle;
        this.hintText = hintText;
        this.pickAccountButton = pickAccountButton;
        this.skipText = skipText;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        // Returns the CoordinatorLayout that roots the tree, which is the view a caller attaches.
        return rootLayout;
    }
}
