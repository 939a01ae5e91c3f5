/*
 * Contract for a bitmap pool: put2 stores a bitmap, get2 looks one up by two ints and a config,
 * and removeLast takes one out.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapPool2 {
    void put2(final Bitmap p0);
    
    Bitmap get2(final int p0, final int p1, final Bitmap.Config p2);
    
    String makeKeyFor(final Bitmap p0);
    
    String makeKey(final int p0, final int p1, final Bitmap.Config p2);
    
    int getSize(final Bitmap p0);
    
    Bitmap removeLast();
}
