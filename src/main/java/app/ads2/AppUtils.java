package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.Toast;

import app.talnedor.utils.ImageUtils;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.sollaren.graduationphotoeditor.MyApplication;
import com.sollaren.graduationphotoeditor.utils.TemplateUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * The app's static helpers.
 */
public class AppUtils {
    /** Items between two native ad slots in the favourites list; the ad settings can change it. */
    public static int defaultLimit = 4;

    /** A fade for a tapped view (the home screen reads it). */
    public static AlphaAnimation fadeAnimation = new AlphaAnimation(1f, 0.5f);

    public static void showToast(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    /** The same save as ImageUtils.BitmapSaveTask, under the name that the image dialog uses. */
    public static class BitmapSaveTask extends ImageUtils.BitmapSaveTask {
        public BitmapSaveTask(Activity activity, Bitmap bitmap) {
            super(activity, bitmap);
        }
    }

    /**
     * The app's private storage folder; downloaded and template fonts live in its "font" folder.
     */
    public static File getAppFolder(Context context) {
        return context.getFilesDir();
    }

    /**
     * dp to whole pixels.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Scales the bitmap to fit inside width x height, keeping its aspect ratio.
     */
    public static Bitmap scaleToFit(Bitmap bitmap, int width, int height) {
        float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    /**
     * Scales the bitmap to exactly width x height; the callers pass the height first.
     */
    public static Bitmap scaleToSize(Bitmap bitmap, int height, int width) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * The folder of that name in the app's storage, made if missing; its absolute path.
     */
    public static String getOrCreateDir(Context context, String folderName) {
        File dir = new File(context.getFilesDir(), folderName);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * Unpacks the zip into targetDir, then hands targetDir's path to the callback.
     */
    public static void unzip(File zipFile, File targetDir, TemplateUtils.ResultCallback callback) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipFile))) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                File file = new File(targetDir, entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    copy(zip, out);
                }
            }
        }
        callback.onResult(targetDir.getAbsolutePath());
    }

    public static String readFileAsString(String path) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = new FileInputStream(path)) {
            copy(in, out);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** Copies a picked image (a content or file Uri) to a new file in the cache folder. */
    public static File copyToCache(Context context, Uri uri) throws IOException {
        File copy = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            copy(in, out);
        }
        return copy;
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
    }

    /** A count as the lists show it: 999, 1.2K, 3.4M. */
    public static String formatCount(int count) {
        if (count < 1000) {
            return String.valueOf(count);
        }
        if (count < 1000000) {
            return String.format(Locale.US, "%.1fK", count / 1000f);
        }
        return String.format(Locale.US, "%.1fM", count / 1000000f);
    }

    /** Loads a native ad into the container once the ad settings allow it. */
    public static void loadNativeAdInto(Activity activity, FrameLayout container) {
        MyApplication.loadAdsModel(activity, new AdmobNativeLoader(activity, container));
    }

    /** Shows a loaded native ad in its ad view. */
    public static void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        adView.setVisibility(View.VISIBLE);
    }
}
