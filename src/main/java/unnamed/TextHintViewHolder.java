package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lanmevia.mb32.R;

/**
 * The text of a hint cell of the home grid (listitem_recycleview_text_hint).
 */
public final class TextHintViewHolder extends RecyclerView.ViewHolder {
    public final TextView hintText;

    public TextHintViewHolder(View view) {
        super(view);
        this.hintText = view.findViewById(R.id.tv_hint);
    }
}
