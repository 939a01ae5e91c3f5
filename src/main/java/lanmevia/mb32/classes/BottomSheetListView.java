package lanmevia.mb32.classes;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** A ListView inside a bottom sheet: nested scrolling lets the list scroll before the sheet moves. */
public class BottomSheetListView extends ListView {
    public BottomSheetListView(Context context) {
        super(context);
        setNestedScrollingEnabled(true);
    }

    public BottomSheetListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(true);
    }
}
