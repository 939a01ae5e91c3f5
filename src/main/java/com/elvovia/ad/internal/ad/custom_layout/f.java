/*
 * Describes an animated image: whether it repeats, its image list and a period in milliseconds.
 * The image list is stored by reference, not copied, so the caller's later edits to it stay
 * visible.
 */
package com.elvovia.ad.internal.ad.custom_layout;

import java.util.ArrayList;
import java.util.List;


public final class f {
    public final boolean a;
    public final List b;
    public final int c;

    @Override
    public final String toString() {
        return new StringBuilder("CustomLayoutObjectAnimatedImage{repeated=").append(this.a).append(", images=").append(this.b).append(", periodMs=").append(this.c).append('}').toString();
    }

    public f(boolean repeated, ArrayList images, int periodMs) {
        this.a = repeated;
        this.b = images;
        this.c = periodMs;
    }
}
