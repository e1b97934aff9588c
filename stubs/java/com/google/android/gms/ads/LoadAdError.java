// Stand-in for the mobile ads service's load error (not served).
package com.google.android.gms.ads;

public class LoadAdError extends b.h.b.b.a.m_2 {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
