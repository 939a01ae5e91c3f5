/*
 * RecyclerView holder for a theme row. Its item view is the binding's primary ConstraintLayout,
 * and the binding is kept in a final field.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ThemeViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE_THEME = 0;
    public final VariantHolder binding;

    public ThemeViewHolder(VariantHolder variantHolder) {
        super(((ConstraintLayout) variantHolder.primary));
        binding = variantHolder;
    }
}
