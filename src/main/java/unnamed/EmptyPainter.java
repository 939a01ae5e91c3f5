/*
 * Stateless singleton provider whose painter is always null. Equality depends only on the type,
 * and the hash is constant.
 */
package unnamed;

import androidx.compose.ui.graphics.painter.Painter;

public final class EmptyPainter extends PainterProvider {
    public static final EmptyPainter INSTANCE = new EmptyPainter();

    @Override
    public final Painter createPainter() {
        return null;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Any EmptyPainter instance equals INSTANCE, which agrees with the constant hashCode
        // below.
        if (!(o instanceof EmptyPainter)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1515560141;
    }

    @Override
    public final String toString() {
        return "Empty";
    }
}
