package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An empty row of the DJ page.
 */
public final class DividerViewHolder extends RecyclerView.ViewHolder {
    public DividerViewHolder(DispatchWrapper binding) {
        super(binding.getRoot());
    }
}
