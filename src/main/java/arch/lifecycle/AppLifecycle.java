package arch.lifecycle;

import androidx.lifecycle.ProcessLifecycleOwner;

/**
 * The lifecycle of the whole app process: it starts when the first activity starts and stops
 * when the last one stops.
 */
public class AppLifecycle {
    public static final AppLifecycle instance = new AppLifecycle();
    public final Registry registry = new Registry();

    public static class Registry {
        public void register(StartObserver observer) {
            ProcessLifecycleOwner.get().getLifecycle().addObserver(observer);
        }
    }
}
