/*
 * Records a shape as two lists. The segments list is replayed onto an android Path through a
 * Matrix by applyTo. The commands list holds the same pieces plus extra turning arcs. The builder
 * also tracks the current point and heading angle. addArc and lineTo each append a segment, call
 * rotateTo to add a turn toward the new heading, append their command, then move the point and
 * heading. reset clears both lists and sets the start, and the constructor resets to the origin
 * with heading 270.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;

public final class PathBuilder {
    public float startX;
    public float startY;
    public float currentX;
    public float currentY;
    public float currentAngle;
    public float endAngle;
    public final ArrayList segments = new ArrayList<>();
    public final ArrayList commands = new ArrayList<>();

    public PathBuilder() {
        reset(0.0F, 0.0F, 270.0F, 0.0F);
    }

    public final void addArc(float f, float f2, float f3, float f4, float f5, float f6) {
        ArcSegment segment = new ArcSegment(f, f2, f3, f4);
        segment.startAngle = f5;
        segment.sweepAngle = f6;
        this.segments.add(segment);
        ArcCommand command = new ArcCommand(segment);
        float endAngle = f5 + f6;
        boolean isSweepNegative = f6 < 0.0F;
        // A negative sweep flips both headings by 180: start 90 with sweep -90 gives end 0, a turn
        // to 270 first and heading 180 afterwards.
        float newEndAngle = isSweepNegative ? (180.0F + endAngle) % 360.0F : endAngle;
        float startAngle = isSweepNegative ? (f5 + 180.0F) % 360.0F : f5;
        rotateTo(startAngle);
        this.commands.add(command);
        this.currentAngle = newEndAngle;
        float x = (float) Math.cos(Math.toRadians(endAngle));
        float y = (float) Math.sin(Math.toRadians(endAngle));
        // End point on the ellipse inside the box (f, f2)-(f3, f4): box 0,0,10,10 with end angle 0
        // gives x = 5 + 5 = 10 and y = 5.
        this.currentX = ((x * ((f3 - f) / 2.0F)) + ((f3 + f) * 0.5F));
        this.currentY = ((y * ((f4 - f2) / 2.0F)) + ((f4 + f2) * 0.5F));
    }

    public final void rotateTo(float f) {
        float f2 = this.currentAngle;
        if (f2 == f) {
            return;
        }
        // The turn is taken mod 360: from 270 to 0 gives 90 and a turn command; from 0 to 270
        // gives 270, which exceeds 180, so no command is added and the heading stays unchanged.
        float delta = ((f - f2) + 360.0F) % 360.0F;
        if (delta > 180.0F) {
            return;
        }
        // The turn is a zero-size arc at the current point, so it changes heading without moving.
        ArcSegment segment = new ArcSegment(this.currentX, this.currentY, this.currentX, this.currentY);
        segment.startAngle = this.currentAngle;
        segment.sweepAngle = delta;
        this.commands.add(new ArcCommand(segment));
        this.currentAngle = f;
    }

    public final void applyTo(Matrix matrix, Path path) {
        ArrayList segments = this.segments;
        int size = segments.size();
        // Only segments are drawn; the commands list is not replayed here.
        for (int i = 0; i < size; i++) {
            ((PathTransformer) segments.get(i)).transformPath(matrix, path);
        }
    }

    public final void lineTo(float f, float f2) {
        LineSegment segment = new LineSegment();
        segment.x = f;
        segment.y = f2;
        this.segments.add(segment);
        LineCommand command = new LineCommand(segment, this.currentX, this.currentY);
        float angle = command.angle() + 270.0F;
        float endAngle = command.angle() + 270.0F;
        rotateTo(angle);
        this.commands.add(command);
        this.currentAngle = endAngle;
        this.currentX = f;
        this.currentY = f2;
    }

    public final void reset(float f, float f2, float f3, float f4) {
        this.startX = f;
        this.startY = f2;
        this.currentX = f;
        this.currentY = f2;
        this.currentAngle = f3;
        this.endAngle = (f3 + f4) % 360.0F;
        this.segments.clear();
        this.commands.clear();
    }
}
