// Stand-in for the mobile ads service's banner size (not served).
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize();
}
