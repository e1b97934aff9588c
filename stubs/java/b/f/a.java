package b.f;

/**
 * Stand-in for PRDownloader's error (not served).
 */
public class a {
    public final Exception cause;

    public a(Exception cause) {
        this.cause = cause;
    }
}
