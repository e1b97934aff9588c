package com.sollaren.graduationphotoeditor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.karumi.dexter.Dexter;
import com.sollaren.graduationphotoeditor.network.APIClient;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.net.BindException;
import java.net.URI;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.ContentServer;

/**
 * What the device does around the app here: the content server stand-in up or down at the app's
 * base URL, the manifest's content providers installed, and the main looper run until an answer.
 */
public final class Host {
    private static HttpServer server;
    private static final List<ActivityController<?>> screens = new ArrayList<>();

    public static synchronized void up() throws IOException {
        if (server == null) {
            try {
                server = ContentServer.start(URI.create(APIClient.getBaseURL()).getPort(), Paths.get("stubs/server/data"));
            } catch (BindException alreadyRunning) {
                // The README's server is running there already.
            }
        }
    }

    public static synchronized void down() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /**
     * Creates the manifest's content providers, as the device does when the app starts (in a new
     * process, so FileProvider's static cache of folders starts empty and Dexter has no request
     * pending).
     */
    public static void installProviders() throws Exception {
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        ReflectionHelpers.setStaticField(Dexter.class, "instance", null);
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
        for (ProviderInfo provider : info.providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
    }

    /** Starts a screen as the device does (created, started, resumed); closeScreens closes it. */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    /** Closes the screens started, so that the app process is in the background again for the next test. */
    public static void closeScreens() {
        screens.forEach(ActivityController::close);
        screens.clear();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
