/*
 * RecyclerView view holder that looks up the textView child once at construction and keeps it in a
 * field.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lanmevia.mb32.R;

public final class TextViewHolder2 extends RecyclerView.ViewHolder {
    public final TextView textView;

    public TextViewHolder2(View view) {
        super(view);
        this.textView = (TextView) view.findViewById(R.id.textView);
    }
}
