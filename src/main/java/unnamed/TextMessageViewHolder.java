package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lanmevia.mb32.R;

/**
 * The text of a message cell of the home grid (listitem_text_message).
 */
public final class TextMessageViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleText;

    public TextMessageViewHolder(View view) {
        super(view);
        this.titleText = view.findViewById(R.id.tv_title);
    }
}
