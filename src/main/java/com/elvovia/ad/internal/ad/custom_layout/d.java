/*
 * Layout configuration with a width, a height, a list of objects and a list of clicks. The
 * constructor stores the passed ArrayLists themselves rather than copies, so later changes by the
 * caller show through the public List fields.
 */
package com.elvovia.ad.internal.ad.custom_layout;

import java.util.ArrayList;
import java.util.List;

import unnamed.UrlUtils;

public final class d {
    public final int a;
    public final int b;
    public final List c;
    public final List d;

    @Override
    public final String toString() {
        return UrlUtils.appendListCharAndBuild(new StringBuilder("CustomLayoutConfig{width=").append(this.a).append(", height=").append(this.b).append(", objects=").append(this.c).append(", clicks="), this.d, '}');
    }

    public d(int width, int height, ArrayList objects, ArrayList clicks) {
        this.a = width;
        this.b = height;
        this.c = objects;
        this.d = clicks;
    }
}
