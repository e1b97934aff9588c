package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.View;

import app.gallery.LayerListFragment;

import com.sollaren.graduationphotoeditor.MyApplication;
import com.sollaren.graduationphotoeditor.activity.ThumbnailActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The server addresses, set by MyApplication at start, and what screens hand on to each other.
 */
public class ApiConfig {
    public static String baseUrl;
    public static String apiUrl;
    public static String imageUrl;
    public static String fontUrl;
    /** The collage picker's selection (image Uris), read by the collage screens. */
    public static ArrayList collageUris;
    /** The picture a collage screen captured. */
    public static Bitmap capturedBitmap;
    /** The plain colour background the greeting card editor made last, at its canvas size. */
    public static Bitmap scaledBackground;
    /** The poster size picked in the poster creator, width:height. */
    public static String aspectRatio;
    /** Text for the editor's help tooltip; the tooltip shows its own layout's text. */
    public static String configText;

    /** The typeface of the editor panels' titles. */
    public static Typeface getTypeface(Activity activity) {
        return Typeface.createFromAsset(activity.getAssets(), "font/Montserrat-Medium.ttf");
    }

    /**
     * Shows the editor's layers panel and hides its button, or the other way round.
     */
    public static void toggleLayControls(View button, ThumbnailActivity activity) {
        boolean show = ThumbnailActivity.layerFrame.getVisibility() != View.VISIBLE;
        // The panel slides out by translation when closed, so it comes back in place.
        ThumbnailActivity.layerFrame.setTranslationX(0);
        ThumbnailActivity.layerFrame.setVisibility(show ? View.VISIBLE : View.GONE);
        button.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    /** Lists the editor's current layers in the panel. */
    public static void load(LayerListFragment fragment, ThumbnailActivity activity) {
        fragment.loadLayers();
    }

    /** Saves a draft's background as a PNG in the app's draft folder; its path, or null. */
    public static String saveTempBitmap(Bitmap bitmap) {
        return savePng(MyApplication.getInstance(), "bg_", bitmap);
    }

    /** Saves a draft's thumbnail as a PNG in the app's draft folder; its path, or null. */
    public static String saveThumbnail(Context context, Bitmap bitmap) {
        return savePng(context, "thumb_", bitmap);
    }

    private static String savePng(Context context, String prefix, Bitmap bitmap) {
        File file = new File(AppUtils.getOrCreateDir(context, "draft"), prefix + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Shows the hint for three seconds. */
    public static void showHint(View hint, Activity activity) {
        hint.setVisibility(View.VISIBLE);
        hint.postDelayed(() -> hint.setVisibility(View.GONE), 3000);
    }

    /** Lays the view out and draws it again. */
    public static void refreshView(View view, Activity activity) {
        view.requestLayout();
        view.invalidate();
    }
}
