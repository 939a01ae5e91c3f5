package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A carousel row of the DJ page; keeps the horizontal scroll position across rebinds.
 */
public final class CarouselViewHolder extends RecyclerView.ViewHolder {
    public final ListitemCarouselBinding binding;
    public RecyclerView.RecycledViewPool recycledPool;
    public int scrollPosition;
    public int scrollOffset;

    public CarouselViewHolder(ListitemCarouselBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
