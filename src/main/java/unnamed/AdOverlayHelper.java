/*
 * getAdOverlays ignores the provider passed in and returns the static list vy3.g, so every caller
 * receives the same list object.
 */
package unnamed;

import com.google.android.exoplayer2.ui.AdViewProvider;

import java.util.List;

public abstract class AdOverlayHelper {

    public static List getAdOverlays(AdViewProvider adViewProvider) {
        pw1 emptyIterator = tw1.c;
        return vy3.g;
    }
}
