// Stand-in for the push service (not served): accepts its calls and does nothing else.
package app.push;

import android.app.Application;

public class PushSdk {
    public static Handler handler;
    public static boolean ready = false;

    public static void init(Application application) {
    }

    public static void setAppId(String appId) {
    }

    public static void start() {
    }

    public interface Handler {
    }
}
