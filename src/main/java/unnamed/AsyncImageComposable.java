/*
 * Captures every argument of one async image composable call so the Compose runtime can run that
 * call again. invoke receives the Composer and a changed int, ignores the int's value, and calls
 * ImageComposables.asyncImage with the stored arguments and flag values built from the stored
 * masks, then returns the unit value. The constructor passes arity 2 to LambdaBase, matching the
 * two invoke parameters.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.ContentScale;

public final class AsyncImageComposable extends LambdaBase implements SuspendFunction2 {
   public final PainterSource painter;
   public final String contentDescription;
   public final Modifier modifier;
   public final Mapper2 placeholder;
   public final Mapper2 errorContent;
   public final Alignment alignment;
   public final ContentScale contentScale;
   public final float alpha;
   public final ColorFilter colorFilter;
   public final int filterQuality;
   public final boolean clip;
   public final ComposableScopeContent transform;
   /**
    * invoke ORs 1 into this mask before passing it through RecomposeScopeImplKt.a to asyncImage,
    * so a stored 4 goes out as 5; defaultFlags goes through the same call unchanged, and flags is
    * passed as stored.
    */
   public final int changedFlags;
   public final int defaultFlags;
   public final int flags;

   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      ImageComposables.asyncImage(painter, contentDescription, modifier, placeholder, errorContent, alignment, contentScale, alpha, colorFilter, filterQuality, clip, transform, composer,
            RecomposeScopeImplKt.a(this.changedFlags | 1), RecomposeScopeImplKt.a(defaultFlags), flags);
      return UnitValue.INSTANCE;
   }

   public AsyncImageComposable(PainterSource painter, String contentDescription, Modifier modifier, Mapper2 placeholder, Mapper2 errorContent, Alignment alignment, ContentScale contentScale, float alpha, ColorFilter colorFilter, int filterQuality, boolean clip, ComposableScopeContent transform, int changedFlags, int defaultFlags, int flags) {
      super(2);
      this.painter = painter;
      this.contentDescription = contentDescription;
      this.modifier = modifier;
      this.placeholder = placeholder;
      this.errorContent = errorContent;
      this.alignment = alignment;
      this.contentScale = contentScale;
      this.alpha = alpha;
      this.colorFilter = colorFilter;
      this.filterQuality = filterQuality;
      this.clip = clip;
      this.transform = transform;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
      this.flags = flags;
   }
}
