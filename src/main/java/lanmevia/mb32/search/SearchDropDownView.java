/*
 * A ListView for search drop-down results, drawn with no divider between rows; it keeps the
 * Context it was created with.
 */
package lanmevia.mb32.search;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class SearchDropDownView extends ListView{
    public final Context context;

    public SearchDropDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDivider(null);
        setDividerHeight(0);
        this.context = context;
    }

}
