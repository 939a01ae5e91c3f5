/*
 * Click handler that toggles a holder's text view between two max-line limits, using the view's
 * tag as the expanded flag.
 */
package unnamed;

import android.view.View;

public final class ToggleMaxLinesClickListener implements View.OnClickListener {
    public final TextViewHolder holder;
    public final int collapsedMaxLines;
    public final int expandedMaxLines;

    public ToggleMaxLinesClickListener(TextViewHolder textItemViewHolder, int collapsedMaxLines, int expandedMaxLines) {
        this.holder = textItemViewHolder;
        this.collapsedMaxLines = collapsedMaxLines;
        this.expandedMaxLines = expandedMaxLines;
    }

    @Override
    public final void onClick(View view) {
        TextViewHolder textItemViewHolder = this.holder;
        // The tag must already hold a Boolean; a null tag makes the unboxing below throw
        // NullPointerException, and a tag of another type fails the cast.
        Boolean bool = (Boolean) textItemViewHolder.textView.getTag();

        if (bool.booleanValue()) {
            textItemViewHolder.textView.setMaxLines(this.collapsedMaxLines);
            textItemViewHolder.textView.setTag(Boolean.FALSE);
        } else {
            textItemViewHolder.textView.setMaxLines(this.expandedMaxLines);
            textItemViewHolder.textView.setTag(Boolean.TRUE);
        }
    }
}
