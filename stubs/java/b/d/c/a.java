package b.d.c;

/**
 * Stand-in for the font downloader's error (not served).
 */
public class a {
    public final Exception cause;

    public a(Exception cause) {
        this.cause = cause;
    }
}
