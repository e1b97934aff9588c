package b.f;

/**
 * Stand-in for PRDownloader's download listener (not served): a() on completion, b() on failure.
 */
public interface b_2 {
    void a();

    void b(a error);
}
