package app.photo.editor.listeners;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.sollaren.graduationphotoeditor.activity.RoundActivity;

/**
 * Runs once the collage's images have had time to load: draws the collage into capturedBitmap,
 * which the capture button hands on, and shows it in the screen's image view.
 */
public final class DelayedStartRunnable implements Runnable {
    public final RoundActivity activity;

    public DelayedStartRunnable(RoundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.capturedBitmap = capture(activity.rootLayout);
        activity.imageView.setImageBitmap(activity.capturedBitmap);
    }

    /** The view as drawn now, at its laid-out size. */
    public static Bitmap capture(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
