/*
 * Pairs a creative of type g with an integer score; toString labels the creative as ccId.
 */
package com.elvovia.ad.internal.ad;


public final class c {
    public final g a;
    public final int b;

    @Override
    public final String toString() {
        return new StringBuilder("AdScore{ccId=").append(this.a).append(", score=").append(this.b).append('}').toString();
    }

    public c(g creative, int score) {
        this.a = creative;
        this.b = score;
    }
}
