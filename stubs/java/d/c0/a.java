package d.c0;

/**
 * Stand-in for PRDownloader's cancel (not served), under the name the app calls.
 */
public class a {
    public static void d(int downloadId) {
        b.f.l.a.cancel(downloadId);
    }
}
