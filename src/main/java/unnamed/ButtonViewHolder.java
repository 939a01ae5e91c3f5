package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A button row of the DJ page.
 */
public final class ButtonViewHolder extends RecyclerView.ViewHolder {
    public final ListitemButtonBinding binding;

    public ButtonViewHolder(ListitemButtonBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
