/*
 * RecyclerView decoration that reserves 3 pixels on every side of each item. It paints an
 * anti-aliased, filled black rounded rectangle with corner radius 2 over each child's decorated
 * bounds, so a black band about 3 pixels wide shows around the item.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RoundedBorderDecoration extends RecyclerView.ItemDecoration {
    public final Paint paint = new Paint();

    public final void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        super.onDraw(canvas, recyclerView, state);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Decorated bounds include the 3-pixel offsets, and onDraw paints beneath the children, so
        // an opaque item covers everything but that band.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View childAt = recyclerView.getChildAt(i);
            canvas.drawRoundRect(layoutManager.getDecoratedLeft(childAt), layoutManager.getDecoratedTop(childAt), layoutManager.getDecoratedRight(childAt), layoutManager.getDecoratedBottom(childAt), 2.0f, 2.0f, this.paint);
        }
    }

    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        rect.top = 3;
        rect.bottom = 3;
        rect.left = 3;
        rect.right = 3;
    }

    public RoundedBorderDecoration() {
        this.paint.setAntiAlias(true);
        // -16777216 is 0xFF000000, which is fully opaque black.
        this.paint.setColor(-16777216);
    }
}
