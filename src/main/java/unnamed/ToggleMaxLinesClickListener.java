package unnamed;

import android.view.View;

public final class ToggleMaxLinesClickListener implements View.OnClickListener {
    public final TextItemViewHolder holder;
    public final int collapsedMaxLines;
    public final int expandedMaxLines;

    public ToggleMaxLinesClickListener(TextItemViewHolder textItemViewHolder, int collapsedMaxLines, int expandedMaxLines) {
        this.holder = textItemViewHolder;
        this.collapsedMaxLines = collapsedMaxLines;
        this.expandedMaxLines = expandedMaxLines;
    }

    @Override
    public final void onClick(View view) {
        TextItemViewHolder textItemViewHolder = this.holder;
        // The tag holds the expanded state. It must be a Boolean set before the first click,
        // because a null tag makes unboxing throw.
        Boolean bool = (Boolean) textItemViewHolder.expandableText.getTag();

        // Flips between the two line limits and stores the new state in the tag.
        if (bool.booleanValue()) {
            textItemViewHolder.expandableText.setMaxLines(this.collapsedMaxLines);
            textItemViewHolder.expandableText.setTag(Boolean.FALSE);
        } else {
            textItemViewHolder.expandableText.setMaxLines(this.expandedMaxLines);
            textItemViewHolder.expandableText.setTag(Boolean.TRUE);
        }
    }
}
