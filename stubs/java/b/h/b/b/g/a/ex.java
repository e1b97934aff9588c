// Stand-in for the mobile ads service's native ad options (not served).
package b.h.b.b.g.a;

public class ex {
    public ex(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
              int adChoicesPlacement, b.h.b.b.a.a0.a.o3 videoOptions, boolean customMuteThisAd, int mediaAspectRatio) {
    }
}
