package app.ads;

import com.sollaren.graduationphotoeditor.MyApplication;

/**
 * Stateless callback shared through INSTANCE; there is no need to create new copies.
 */
public final class AdInitListener implements b.h.b.b.a.z.c_2 {
    public static final AdInitListener INSTANCE = new AdInitListener();

    @Override
    public final void a(b.h.b.b.a.z.b_2 initializationStatus) {
        String url = MyApplication.baseUrl;
    }
}
