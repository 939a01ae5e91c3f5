package unnamed;

import android.view.View;
import android.widget.TextView;

import lanmevia.mb32.R;

/** Holds the title view of a section header row (layout listitem_section_header). */
public final class SectionHeaderViewHolder {
    public final TextView titleView;

    public SectionHeaderViewHolder(View view) {
        this.titleView = (TextView) view.findViewById(R.id.tv_title);
    }
}
