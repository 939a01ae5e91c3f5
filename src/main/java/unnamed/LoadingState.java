/*
 * PainterProvider state that holds one painter and returns it from createPainter. Two instances
 * are equal when their painters are equal, and a null painter hashes to 0.
 */
package unnamed;

import androidx.compose.ui.graphics.painter.Painter;

public final class LoadingState extends PainterProvider {
    public final Painter painter;

    public LoadingState(Painter painter) {
        this.painter = painter;
    }

    @Override
    public final Painter createPainter() {
        return painter;
    }

    public final boolean equals(Object obj) {
        LoadingState loading;
        // Equality depends only on the painter, compared through Preconditions2.areEqual.
        return this == obj || ((obj instanceof LoadingState) && Preconditions2.areEqual(painter, (loading = (LoadingState) obj).painter));
    }

    public final int hashCode() {
        Painter painter = this.painter;
        return painter == null ? 0 : painter.hashCode();
    }

    public final String toString() {
        return "Loading(painter=" + painter + ")";
    }
}
