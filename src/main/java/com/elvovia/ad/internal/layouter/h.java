package com.elvovia.ad.internal.layouter;

import android.view.View;

/**
 * The ad module's layouter click handler: the three clicks that unnamed.ClickDispatcher hands on by
 * its kind. Written from that one caller; the rest of the layouter is not in the tree.
 */
public interface h {
    void a(View view);

    void b(View view);

    void c(View view);
}
