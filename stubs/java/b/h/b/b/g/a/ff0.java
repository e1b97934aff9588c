// Stand-in for the mobile ads service's background executor (not served).
package b.h.b.b.g.a;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ff0 {
    public static final Executor b = Executors.newCachedThreadPool();
}
