package b.f;

/**
 * Stand-in for PRDownloader's progress listener (not served).
 */
public interface c_2 {
    void a(e_2 progress);
}
