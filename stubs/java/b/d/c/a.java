package b.d.c;

/**
 * Stand-in for the file downloader's error (not served): fonts and stickers.
 */
public class a extends Exception {
    public final Exception cause;
    /** The failure's message. */
    public final String a;

    public a(Exception cause) {
        super(cause);
        this.cause = cause;
        this.a = String.valueOf(cause);
    }
}
