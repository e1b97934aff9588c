/*
 * Holds four constant integer arrays, with six, three, two and six entries, exposed as public
 * static fields. The class has no methods and keeps no other state.
 */
package app.ads;

public final class StyleableAttrs {

    public static final int[] colorAttrs =
            new int[] {
                    2130969325,
                    2130969326,
                    2130969327,
                    2130969328,
                    2130969329,
                    2130969330
            };

    public static final int[] gradientAttrs =
            new int[] {2130968879, 2130969457, 2130969595};

    public static final int[] shadowAttrs = new int[] {2130969600, 2130969606};

    public static final int[] strokeAttrs =
            new int[] {
                    2130968624,
                    2130968625,
                    2130968626,
                    2130968627,
                    2130968628,
                    2130968629
            };
}
