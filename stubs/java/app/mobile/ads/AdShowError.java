// Stand-in for the mobile ads service's error of an ad that failed to show (not served).
package app.mobile.ads;

public class AdShowError extends b.h.b.b.a.a {
    public AdShowError(int code, String message) {
        super(code, message);
    }
}
