/*
 * One-argument function that takes a Placeable.PlacementScope, passes it with the stored placeable
 * and the arguments 0 and 0 to PlacementScope.d, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import androidx.compose.ui.layout.Placeable;

public final class PlaceableLambda extends LambdaBase implements Mapper2 {
    public final Placeable placeable;

    public PlaceableLambda(Placeable placeable) {
        super(1);
        this.placeable = placeable;
    }

    @Override
    public final Object invoke(Object obj) {
        Placeable.PlacementScope.d((Placeable.PlacementScope) obj, this.placeable, 0, 0);
        return Unit.INSTANCE;
    }
}
