package com.elvovia.ad.internal.ad.custom_layout;


/**
 * Holds four colour strings for a count circle, in fields a to d: remaining arc, background,
 * progress arc and count text. The values are kept exactly as given, and nothing here checks their
 * format.
 */
public final class i {
    public final String a;
    public final String b;
    public final String c;
    public final String d;

    @Override
    public final String toString() {
        return new StringBuilder("CustomLayoutObjectCountCircle{circleRemainingColorArgb=").append(this.a).append(", circleBackgroundColorArgb=").append(this.b).append(", circleProgressColorArgb=").append(this.c).append(", countTextColorArgb=").append(this.d).append('}').toString();
    }

    /**
     * Argument order matches field order a, b, c, d, which is also the order toString prints them
     * in.
     */
    public i(String circleRemainingColorArgb, String circleBackgroundColorArgb, String circleProgressColorArgb, String countTextColorArgb) {
        this.a = circleRemainingColorArgb;
        this.b = circleBackgroundColorArgb;
        this.c = circleProgressColorArgb;
        this.d = countTextColorArgb;
    }
}
