package app.draritra.vlive.classes;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * The module's grid layout manager (the room's member grid).
 */
public class CrGridLayoutManager extends GridLayoutManager {
    public CrGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
