/*
 * Pairs a floating action button with a key. Equality and hashing use only the key, so two FabKeys
 * with different buttons but equal keys count as one entry in a set or map.
 */
package unnamed;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabKey {

    public final FloatingActionButton button;
    public final MultiTypeHolder key;

    public FabKey(FloatingActionButton newButton, MultiTypeHolder newKey) {
        this.button = newButton;
        this.key = newKey;
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof FabKey) && ((FabKey) obj).key.equals(this.key);
    }

    @Override
    public int hashCode() {
        return this.key.hashCode();
    }
}
