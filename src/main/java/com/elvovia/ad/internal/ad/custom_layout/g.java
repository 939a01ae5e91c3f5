/*
 * Describes a carousel: an image list kept by reference and a background colour string. toString
 * prints both, with the colour in the final slot.
 */
package com.elvovia.ad.internal.ad.custom_layout;

import java.util.ArrayList;
import java.util.List;

import unnamed.LayoutUtils;

public final class g {
    public final List a;
    public final String b;

    @Override
    public final String toString() {
        return LayoutUtils.appendTwoStrings(new StringBuilder("CustomLayoutObjectCarousel{images=").append(this.a).append(",backgroundColor="), this.b, "}");
    }

    public g(ArrayList images, String backgroundColor) {
        this.a = images;
        this.b = backgroundColor;
    }
}
