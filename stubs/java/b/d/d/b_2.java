package b.d.d;

/**
 * Stand-in for the file downloader's listener (not served): a() on completion, b() on failure.
 */
public interface b_2 {
    void a();

    void b(b.d.c.a error);
}
