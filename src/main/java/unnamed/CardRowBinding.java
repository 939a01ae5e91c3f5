/*
 * Wraps the card_row layout found under a parent view and keeps its left and right cards, so
 * callers can reach both cards through one object.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lanmevia.mb32.R;

/**
 * Views of the main page's row of two cards, each hidden until shown (CardVisibilityTask).
 */
public final class CardRowBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final CardView leftCard;
    public final CardView rightCard;

    private CardRowBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.leftCard = ViewBindings.findChildViewById(rootView, R.id.left_card);
        this.rightCard = ViewBindings.findChildViewById(rootView, R.id.right_card);
    }

    /**
     * The row is found beneath parent, not inflated, so parent must already hold a card_row that
     * is a LinearLayout, or the cast fails.
     */
    public static CardRowBinding bind(View parent) {
        return new CardRowBinding((LinearLayout) ViewBindings.findChildViewById(parent, R.id.card_row));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
