// Stand-in for Google Mobile Ads' AdSize.
package com.google.android.gms.ads;

/**
 * A banner size in dp; -1 is the full width and -2 an automatic height.
 */
public final class AdSize {

    public static final AdSize LARGE_BANNER = new AdSize(320, 100);
    public static final AdSize SMART_BANNER = new AdSize(-1, -2);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
