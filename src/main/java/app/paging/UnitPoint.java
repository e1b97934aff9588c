/*
 * PointF that scales itself in place to length one; a zero point gives NaN coordinates, since 0
 * divided by 0 is NaN in float arithmetic.
 */
package app.paging;

import android.graphics.PointF;

public class UnitPoint extends PointF {
    public static final int ZERO = 0;

    public void normalize() {
        float length = (float) Math.sqrt((x * x) + (y * y));
        x /= length;
        y /= length;
    }
}
