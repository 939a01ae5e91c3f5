/*
 * An abstract source of a Compose Painter; each subclass decides how createPainter builds one.
 */
package unnamed;

import androidx.compose.ui.graphics.painter.Painter;

public abstract class PainterProvider {

    public abstract Painter createPainter();

}
