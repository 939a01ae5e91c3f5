/*
 * A full-screen overlay that dims everything except a circle at the given centre and radius, then
 * outlines that circle with two blue rings. All geometry comes from the constructor. The paints
 * are created on the first draw and reused after that.
 */
package lanmevia.mb32.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import lanmevia.mb32.R;

public class GuideView extends View{
    public final Context context;
    public int width = 0;
    public int height = 0;
    public int centerX = 0;
    public int centerY = 0;
    public int radius = 0;
    public Paint fillPaint = null;
    public Paint strokePaint = null;

    public GuideView(Context context, int width, int height, int centerX, int centerY, int radius){
        super(context);
        this.context = context;
        this.width = width;
        this.height = height;
        this.centerX = centerX;
        this.centerY = centerY;
        this.radius = radius;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(fillPaint == null){
            fillPaint = new Paint();
            fillPaint.setColor(context.getResources().getColor(R.color.black));
            // An alpha of 230 out of 255 leaves the black fill at about 90% opacity.
            fillPaint.setAlpha(230);
            fillPaint.setAntiAlias(true);
            fillPaint.setStyle(Paint.Style.FILL);
        }
        if(strokePaint == null){
            strokePaint = new Paint();
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(5);
            strokePaint.setColor(context.getResources().getColor(R.color.blue));
            strokePaint.setAntiAlias(true);
        }
        Path mPath = new Path();
        // An inverse fill paints everything outside the circle, so the circle stays as a clear
        // hole.
        mPath.setFillType(Path.FillType.INVERSE_WINDING);
        mPath.addCircle(centerX, centerY, radius, Path.Direction.CCW);
        canvas.drawPath(mPath, fillPaint);
        // The four rectangles cover everything outside a square that is 2 px wider than the circle
        // on each side. For example, with centerY 500 and radius 100, the top band ends at y 398
        // and the bottom band starts at y 602. These areas are filled a second time, on top of the
        // path fill.
        canvas.drawRect(0, 0, width, centerY - radius - 2, fillPaint);
        canvas.drawRect(0, centerY + radius + 2, width, height, fillPaint);
        canvas.drawRect(0, centerY - radius - 2, centerX - radius - 2, centerY + radius + 2, fillPaint);
        canvas.drawRect(centerX + radius + 2, centerY - radius - 2, width, centerY + radius + 2, fillPaint);
        // Two 5 px rings: one on the hole's edge and one 12 px further out.
        canvas.drawCircle(centerX, centerY, radius, strokePaint);
        canvas.drawCircle(centerX, centerY, radius + 12, strokePaint);
    }
}
