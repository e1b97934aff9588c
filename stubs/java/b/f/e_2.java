package b.f;

/**
 * Stand-in for PRDownloader's progress (not served): bytes downloaded (a_4) of the total (b_4).
 */
public class e_2 {
    public final long a_4;
    public final long b_4;

    public e_2(long current, long total) {
        this.a_4 = current;
        this.b_4 = total;
    }
}
