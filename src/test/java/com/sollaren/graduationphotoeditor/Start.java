package com.sollaren.graduationphotoeditor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The app's start on its host here. MyApplication is created from the manifest, then the launcher
 * activity starts (or, like am start, -Dactivity=CLASS with -Dextras=key=value,key=value string
 * extras). The main looper runs with its timers for -Dseconds (default 10); each activity started
 * is followed (one started for a result hands it back when it finishes), each screen and dialog
 * reached is saved as a PNG in target/screens/, and each toast is printed.
 * -Dclicks=id,id taps those views (the first of each id), one a second, in the showing dialog or
 * else the current screen, waiting for each to show, and saves the screen before each tap; the id
 * back presses the back key on the current screen; id#N taps the N-th view of that id (from 0).
 * -Dimages=FOLDER puts the image files of FOLDER in the device's MediaStore first, in name order,
 * the last added newest; the phone's gallery answers an ACTION_GET_CONTENT pick with the newest.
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
        // The phone's shared storage, with the apps' media folders.
        ShadowEnvironment.setExternalStorageDirectory(ShadowEnvironment.addExternalDir("storage").toPath());
        Host.installProviders();
        Application app = RuntimeEnvironment.getApplication();
        // The user allows what the app asks for.
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        System.out.println("Started " + app.getClass().getName());
        screens.mkdirs();
        File[] images = new File(System.getProperty("images", "-")).listFiles();
        java.util.Arrays.sort(images == null ? new File[0] : images);
        for (int i = 0; images != null && i < images.length; i++) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, images[i].getName());
            Uri row = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            values.put(MediaStore.MediaColumns.DATA, images[i].getAbsolutePath());
            values.put(MediaStore.MediaColumns.DATE_ADDED, i);
            app.getContentResolver().update(row, values, null, null);
        }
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
        List<Activity> started = new java.util.ArrayList<>();
        Dialog dialog = null;
        android.widget.Toast shownToast = null;
        List<Activity> finished = new java.util.ArrayList<>();
        // An activity started for a result hands it back to the one that asked when it finishes.
        java.util.Map<Activity, Activity> callers = new java.util.HashMap<>();
        java.util.Map<Activity, Intent> requests = new java.util.HashMap<>();
        List<String> clicks = new java.util.ArrayList<>(List.of(System.getProperty("clicks", "").split(",")));
        clicks.remove("");
        long nextClick = System.currentTimeMillis() + 2000;
        long runMillis = 1000L * Integer.parseInt(System.getProperty("seconds", "10"));
        long end = System.currentTimeMillis() + runMillis;
        while (System.currentTimeMillis() < end) {
            if (next != null && next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                System.out.println("Starting " + next.getComponent().getClassName() + " " + next.getExtras());
                boolean first = current == null;
                ShadowActivity.IntentForResult request = first ? null : shadowOf(current).getNextStartedActivityForResult();
                Activity caller = current;
                current = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                started.add(current);
                if (request != null && request.requestCode >= 0) {
                    callers.put(current, caller);
                    requests.put(current, next);
                }
                end = first ? System.currentTimeMillis() + runMillis : end;
                save(current.getWindow().getDecorView(), current.getClass().getSimpleName());
            } else if (next != null) {
                System.out.println("Started outside the app: " + next);
                ShadowActivity.IntentForResult request = current == null ? null : shadowOf(current).getNextStartedActivityForResult();
                // The phone's gallery answers a pick with the newest of -Dimages.
                if (request != null && request.requestCode >= 0 && Intent.ACTION_GET_CONTENT.equals(next.getAction()) && images != null && images.length > 0) {
                    System.out.println("Picked " + images[images.length - 1]);
                    shadowOf(current).receiveResult(next, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(images[images.length - 1])));
                }
            }
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            android.widget.Toast toast = ShadowToast.getLatestToast();
            if (toast != null && toast != shownToast) {
                shownToast = toast;
                System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
            }
            Dialog latest = ShadowDialog.getLatestDialog();
            if (latest != null && latest != dialog && latest.isShowing()) {
                dialog = latest;
                save(dialog.getWindow().getDecorView(), "dialog");
            }
            next = shadowOf(app).getNextStartedActivity();
            for (Activity activity : started) {
                if (activity.isFinishing() && !finished.contains(activity)) {
                    finished.add(activity);
                    Intent data = shadowOf(activity).getResultIntent();
                    System.out.println("Finished " + activity.getClass().getSimpleName() + " with result " + shadowOf(activity).getResultCode() + " " + (data == null ? "" : data.getExtras()));
                    Activity caller = callers.get(activity);
                    if (caller != null && !caller.isFinishing()) {
                        shadowOf(caller).receiveResult(requests.get(activity), shadowOf(activity).getResultCode(), data);
                    }
                }
            }
            for (Activity activity : started) {
                // The screen on top is the last one started that is still open.
                current = activity.isFinishing() ? current : activity;
            }
            if (current != null && !clicks.isEmpty() && System.currentTimeMillis() > nextClick) {
                String id = clicks.remove(0);
                if (id.equals("back")) {
                    System.out.println("Back");
                    save(current.getWindow().getDecorView(), "before-back");
                    current.onBackPressed();
                    nextClick = System.currentTimeMillis() + 1000;
                    continue;
                }
                int viewId = app.getResources().getIdentifier(id.replaceAll("#.*", ""), "id", app.getPackageName());
                // A dialog is on top while it shows over the current screen.
                android.content.Context owner = latest == null ? null : latest.getContext();
                while (owner instanceof android.content.ContextWrapper && !(owner instanceof Activity)) {
                    owner = ((android.content.ContextWrapper) owner).getBaseContext();
                }
                View root = owner == current && latest.isShowing() ? latest.getWindow().getDecorView() : current.getWindow().getDecorView();
                List<View> views = new java.util.ArrayList<>();
                find(root, viewId, views);
                int index = id.contains("#") ? Integer.parseInt(id.substring(id.indexOf('#') + 1)) : 0;
                View view = index < views.size() ? views.get(index) : null;
                System.out.println("Click " + id + (view == null ? ": not on screen yet" : ""));
                if (view == null) {
                    clicks.add(0, id);
                } else {
                    save(root, "before-" + id.replaceAll("\\W", "_"));
                    // A finger's tap at the view's centre, through the window's views.
                    int[] at = new int[2];
                    view.getLocationInWindow(at);
                    float x = at[0] + view.getWidth() / 2f;
                    float y = at[1] + view.getHeight() / 2f;
                    long time = SystemClock.uptimeMillis();
                    root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
                    root.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
                }
                nextClick = System.currentTimeMillis() + 1000;
            }
        }
        if (current != null && !current.isFinishing()) {
            save(current.getWindow().getDecorView(), current.getClass().getSimpleName() + "-end");
        }
        System.out.println("Screens saved: " + saved + " in " + screens);
    }

    private static void find(View view, int id, List<View> found) {
        if (view.getId() == id) {
            found.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            find(((ViewGroup) view).getChildAt(i), id, found);
        }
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
