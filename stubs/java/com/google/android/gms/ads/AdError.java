// Stand-in for the mobile ads service's ad error (not served).
package com.google.android.gms.ads;

public class AdError extends b.h.b.b.a.a {
    public AdError(int code, String message) {
        super(code, message);
    }
}
