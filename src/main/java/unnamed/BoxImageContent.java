/*
 * A three-argument Compose lambda that runs inside a BoxWithConstraints. It stores the box's
 * current constraints in the shared content state, then wraps the scope and the captured image
 * parameters in an ImageBoxContent and invokes the caller's content lambda with it. All parameters
 * are captured once at construction and never change.
 */
package unnamed;

import kotlin.Unit;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.unit.Constraints;

public final class BoxImageContent extends LambdaBase implements ComposableScopeContent {
    public final Alignment $alignment;
    public final boolean $clip;
    public final ColorFilter $colorFilter;
    public final String $contentDescription;
    public final LayoutStateHolder $contentState;
    public final ComposableScopeContent $content;
    public final float $alpha;
    public final ContentScale $contentScale;
    public final AsyncImagePainter $imageSource;

    public BoxImageContent(LayoutStateHolder layoutStateHolder, ComposableScopeContent composableScopeContent, AsyncImagePainter asyncImagePainter, String str, Alignment alignment, ContentScale contentScale, float f, ColorFilter colorFilter, boolean z) {
        // Arity 3 matches the scope, composer and change-flag arguments that invoke receives.
        super(3);
        this.$contentState = layoutStateHolder;
        this.$content = composableScopeContent;
        this.$imageSource = asyncImagePainter;
        this.$contentDescription = str;
        this.$alignment = alignment;
        this.$contentScale = contentScale;
        this.$alpha = f;
        this.$colorFilter = colorFilter;
        this.$clip = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BoxWithConstraintsScope boxWithConstraintsScope = (BoxWithConstraintsScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // Compose change flags: skip when the scope is unchanged and skipping is allowed
        if ((intValue & 0xe) == 0) {
            // Sets bit 2 (value 4) or bit 1 (value 2) of the flags, depending on the check on the
            // scope.
            intValue |= composer.I(boxWithConstraintsScope) ? 4 : 2;
        }
        // Mask 0x5b keeps bits 0, 1, 3, 4 and 6. The test passes only when bits 1 and 4 are set
        // and the rest are clear; for example, flags 2|16 = 18 pass, while 4|16 = 20 do not.
        if ((intValue & 0x5b) == 18 && composer.h()) {
            composer.B();
        } else {
            // $contentState must really be a ConstraintsModifier, or the cast throws
            // ClassCastException. The constraints are written before the content is invoked.
            ConstraintsModifier constraintsModifier = (ConstraintsModifier) this.$contentState;
            long constraints = boxWithConstraintsScope.b();
            constraintsModifier.constraintsState.setValue(new Constraints(constraints));
            ImageBoxContent imageBoxContent = new ImageBoxContent(boxWithConstraintsScope, this.$imageSource, this.$contentDescription, this.$alignment, this.$contentScale, this.$alpha, this.$colorFilter, this.$clip);
            // Passes 0 as the change flags to the content lambda.
            this.$content.invoke(imageBoxContent, composer, 0);
        }
        // Returns Unit because the lambda is a Kotlin three-argument function.
        return Unit.INSTANCE;
    }
}
