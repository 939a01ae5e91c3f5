/*
 * Painter state for a failed load that pairs the painter to show with its DownloadError and
 * compares by value. createPainter returns the stored painter, which may be null, and equals
 * checks both fields through Preconditions2.areEqual.
 */
package unnamed;

import androidx.compose.ui.graphics.painter.Painter;

public final class ErrorState extends PainterProvider {

    public final Painter painter;
    public final DownloadError result;

    public ErrorState(Painter painter, DownloadError dError) {
        this.painter = painter;
        this.result = dError;
    }

    @Override
    public final Painter createPainter() {
        return this.painter;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorState)) {
            return false;
        }
        ErrorState errorState = (ErrorState) obj;
        return Preconditions2.areEqual(this.painter, errorState.painter) && Preconditions2.areEqual(this.result, errorState.result);
    }

    @Override
    public final int hashCode() {
        Painter painter = this.painter;
        // Painter hash times 31 plus the result hash, e.g. 2 and 5 give 67; a null painter counts
        // as 0, while a null result makes hashCode throw.
        return this.result.hashCode() + ((painter == null ? 0 : painter.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "Error(painter=" + this.painter + ", result=" + this.result + ')';
    }
}
