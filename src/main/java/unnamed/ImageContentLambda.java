/*
 * Two-argument composable callback that redraws an image using the painter, layout and drawing
 * settings captured at construction. invoke casts the first argument to the Compose Composer and
 * reads the second only as a Number, then discards it. It then calls ContentPainter with every
 * stored field.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.ContentScale;

public final class ImageContentLambda extends LambdaBase implements qj1 {
    public final Modifier modifier;
    public final zh painter;
    public final String contentDescription;
    public final Alignment alignment;
    public final ContentScale contentScale;
    public final float alpha;
    public final ColorFilter colorFilter;
    public final boolean autoMirror;
    public final int changedFlags;

    @Override
    public final Object invoke(Object object, Object object1) {
        Composer composer = (Composer) object;
        ((Number) object1).intValue();
        // The stored changed flags get their lowest bit set and pass through updateChangedFlags
        // before reaching ContentPainter; the discarded second argument plays no part in this.
        CoilImageFunctions.ContentPainter(this.modifier, this.painter, this.contentDescription, this.alignment, this.contentScale, this.alpha, this.colorFilter, this.autoMirror, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return m15.a;
    }

    public ImageContentLambda(Modifier modifier, zh imagePainter, String contentDescription, Alignment alignment, ContentScale contentScale, float alpha, ColorFilter colorFilter, boolean autoMirror, int changedFlags) {
        super(2);
        this.modifier = modifier;
        this.painter = imagePainter;
        this.contentDescription = contentDescription;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.alpha = alpha;
        this.colorFilter = colorFilter;
        this.autoMirror = autoMirror;
        this.changedFlags = changedFlags;
    }
}
