package com.sollaren.graduationphotoeditor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The app's start on its host here. MyApplication is created from the manifest, then the launcher
 * activity starts (or, like am start, -Dactivity=CLASS with -Dextras=key=value,key=value string
 * extras). The main looper runs with its timers for -Dseconds (default 10); each activity started
 * is followed, and each screen and dialog reached is saved as a PNG in target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {
    private final File screens = new File("target/screens");
    private int saved;

    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        Host.installProviders();
        Application app = RuntimeEnvironment.getApplication();
        // Installed with its permissions granted (as adb install -g does), so that a permission
        // request answers at once instead of leaving a screen behind a system dialog.
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        System.out.println("Started " + app.getClass().getName());
        screens.mkdirs();
        Intent next = null;
        String name = System.getProperty("activity", "");
        if (!name.isEmpty()) {
            next = new Intent().setClassName(app, name);
            for (String extra : System.getProperty("extras", "").split(",")) {
                if (extra.contains("=")) {
                    next.putExtra(extra.substring(0, extra.indexOf('=')), extra.substring(extra.indexOf('=') + 1));
                }
            }
        } else {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
            if (!launchers.isEmpty()) {
                next = main.setClassName(app, launchers.get(0).activityInfo.name);
            }
        }
        Activity current = null;
        Dialog dialog = null;
        long end = System.currentTimeMillis() + 1000L * Integer.parseInt(System.getProperty("seconds", "10"));
        while (System.currentTimeMillis() < end) {
            if (next != null && next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                System.out.println("Starting " + next.getComponent().getClassName() + " " + next.getExtras());
                current = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                save(current.getWindow().getDecorView(), current.getClass().getSimpleName());
            } else if (next != null) {
                System.out.println("Started outside the app: " + next);
            }
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Dialog latest = ShadowDialog.getLatestDialog();
            if (latest != null && latest != dialog && latest.isShowing()) {
                dialog = latest;
                save(dialog.getWindow().getDecorView(), "dialog");
            }
            next = shadowOf(app).getNextStartedActivity();
        }
        if (current != null && !current.isFinishing()) {
            save(current.getWindow().getDecorView(), current.getClass().getSimpleName() + "-end");
        }
        System.out.println("Screens saved: " + saved + " in " + screens);
    }

    private void save(View root, String name) throws Exception {
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // A first frame starts the fades that images loaded since come in with (they count from
        // their first drawing); they end before the frame that is saved.
        root.draw(new Canvas(bitmap));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));
        bitmap.eraseColor(Color.WHITE);
        root.draw(new Canvas(bitmap));
        File file = new File(screens, String.format("%02d-%s.png", ++saved, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file);
    }
}
