/*
 * Runs the picked-image dialog (ImageActionFragment), CropActivity and ManualTalneDorActivity on
 * real pixels under Robolectric's native graphics mode. Every test starts from the same 300 by 300
 * opaque PNG: a light blue ground with a red disc of radius 90 at its centre. The disc covers x 60
 * to 240 on row 150, so points such as (150,150) and (150,100) are red, while (0,0), (20,150),
 * (299,150) and (40,20) lie on the ground. Results are judged by alpha and colour at those points,
 * and asynchronous steps are awaited through Host.await.
 */
package com.sollaren.graduationphotoeditor.imagecroper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.editor.ImageActionFragment;

import com.sollaren.graduationphotoeditor.Host;
import com.sollaren.tribephotoeditor.test.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** The picked-image dialog, the crop screen and the manual eraser, on a red disc over a light blue ground. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageCutTest {
    /**
     * Used both to paint the disc and to compare pixels exactly, so any result must keep this
     * colour unchanged.
     */
    private static final int RED = Color.rgb(220, 40, 40);

    /**
     * Rewrites the same cache file on every call, so each test starts from a fresh photo.
     */
    private static String photo() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(150, 200, 240));
        Paint paint = new Paint();
        paint.setColor(RED);
        canvas.drawCircle(150, 150, 90, paint);
        // Saved without alpha, as a photo is.
        bitmap.setHasAlpha(false);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    private static int alpha(Bitmap bitmap, int x, int y) {
        return Color.alpha(bitmap.getPixel(x, y));
    }

    @Test
    public void theDialogHandsTheChosenShapeSavedToAFile() throws Exception {
        String photo = photo();
        String[] chosen = new String[1];
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The mode 3 is handed back with the saved path; the one-element array lets the lambda
        // store its result.
        ImageActionFragment dialog = new ImageActionFragment(3, photo, (mode, path) -> chosen[0] = mode + ":" + path);
        dialog.show(host.getSupportFragmentManager(), "picked");
        Host.await(() -> dialog.ovalImg != null);
        dialog.ovalImg.performClick();
        assertEquals(View.VISIBLE, dialog.ovalPreview.getVisibility());
        assertEquals(View.GONE, dialog.normalPreview.getVisibility());
        // Loaded once shown: the placeholder gives way to the photo.
        Host.await(() -> ((BitmapDrawable) dialog.ovalPreview.getDrawable()).getBitmap().getWidth() > 48);
        dialog.useThisButton.performClick();
        Host.await(() -> chosen[0] != null);
        assertTrue(chosen[0].startsWith("3:"));
        // The path follows the "3:" prefix, two characters long.
        Bitmap saved = BitmapFactory.decodeFile(chosen[0].substring(2));
        // The corner (0,0) lies outside the oval, so it must be fully transparent.
        assertEquals("outside the oval", 0, alpha(saved, 0, 0));
        assertEquals(RED, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
        // Choosing "use this" also closes the dialog.
        assertFalse(dialog.isAdded());
    }

    @Test
    public void cropWithBackgroundRemovalReturnsTheCutOut() throws Exception {
        // The id 7 must come back unchanged in the result intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropActivity.class)
                .putExtra("bg_image_path", photo()).putExtra("id", 7);
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, intent).setup().get();
        crop.removeBgButton.performClick();
        // Background removal runs asynchronously and sets bitmap when it is done, and only then is
        // "done" clicked.
        Host.await(() -> crop.bitmap != null);
        crop.doneButton.performClick();
        Host.await(crop::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        Intent result = shadowOf(crop).getResultIntent();
        assertEquals(7, result.getIntExtra("id", 0));
        Bitmap cut = BitmapFactory.decodeFile(result.getStringExtra("bg_image_path"));
        assertEquals(0, alpha(cut, 0, 0));
        // Both the corner and the edge point (299,150) are ground and come back transparent, while
        // the disc centre stays red.
        assertEquals(0, alpha(cut, 299, 150));
        assertEquals(RED, cut.getPixel(150, 150));
    }

    /** Touches the eraser so that its marked point (above the finger) runs along the given image row. */
    private static void stroke(ManualTalneDorActivity eraser, float fromX, float toX, float y) {
        // Image coordinates are mapped through the view's image matrix into touch coordinates.
        float[] points = {fromX, y, toX, y};
        eraser.touchImageView.getImageMatrix().mapPoints(points);
        // The finger sits below the marked point: mode 4 uses lineOffset, other modes offsetY.
        float lift = eraser.toolMode == 4 ? eraser.maskView.lineOffset : eraser.maskView.offsetY;
        long now = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            // Down at the start, the move halfway, up at the end; all three share one event time.
            float x = points[0] + (points[2] - points[0]) * i / 2;
            eraser.touchImageView.dispatchTouchEvent(MotionEvent.obtain(now, now, actions[i], x, points[1] + lift, 0));
        }
    }

    private static ManualTalneDorActivity eraser() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ManualTalneDorActivity.class).putExtra("bg_image_path", photo());
        // Each call starts a new eraser on a fresh copy of the photo.
        return Robolectric.buildActivity(ManualTalneDorActivity.class, intent).setup().get();
    }

    @Test
    public void theEraserErasesUndoesRedoesAndApplies() throws Exception {
        ManualTalneDorActivity eraser = eraser();
        // Row 150 from x 100 to 200 crosses the disc centre, while (150,100) lies 50 pixels above
        // the stroke.
        stroke(eraser, 100, 200, 150);
        assertEquals(0, alpha(eraser.resultBitmap, 150, 150));
        assertEquals(255, alpha(eraser.resultBitmap, 150, 100));
        assertTrue(eraser.undoButton.isEnabled());
        assertFalse(eraser.redoButton.isEnabled());

        eraser.undoButton.performClick();
        // Undo brings the exact red back and leaves nothing more to undo, only a redo.
        assertEquals(RED, eraser.resultBitmap.getPixel(150, 150));
        assertFalse(eraser.undoButton.isEnabled());
        assertTrue(eraser.redoButton.isEnabled());
        eraser.redoButton.performClick();
        assertEquals(0, alpha(eraser.resultBitmap, 150, 150));

        eraser.findViewById(R.id.btnApply).performClick();
        Host.await(eraser::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(eraser).getResultCode());
        Bitmap saved = BitmapFactory.decodeFile(shadowOf(eraser).getResultIntent().getStringExtra("bg_image_path"));
        assertEquals(0, alpha(saved, 150, 150));
        // The applied file keeps the erased centre and the untouched red above it.
        assertEquals(RED, saved.getPixel(150, 100));
    }

    @Test
    public void lassoKeepsTheInsideRestoreBringsBackAndResetStartsAgain() throws Exception {
        ManualTalneDorActivity eraser = eraser();
        eraser.findViewById(R.id.btnLasso).performClick();
        // A square from (100,100) to (200,200): the down at the first corner, two moves, the up at
        // the last.
        float[] ring = {100, 100, 200, 100, 200, 200, 100, 200};
        eraser.touchImageView.getImageMatrix().mapPoints(ring);
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < 4; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 3 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            eraser.touchImageView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, ring[2 * i], ring[2 * i + 1] + eraser.maskView.offsetY, 0));
        }
        // The lasso keeps the inside and clears the rest, so (20,150) turns transparent while the
        // centre stays red.
        assertEquals(0, alpha(eraser.resultBitmap, 20, 150));
        assertEquals(RED, eraser.resultBitmap.getPixel(150, 150));

        eraser.findViewById(R.id.btnDraw).performClick();
        Bitmap shown = ((BitmapDrawable) eraser.touchImageView.getDrawable()).getBitmap();
        assertEquals("erased parts show the source tinted", 255, alpha(shown, 20, 150));
        // In draw mode a stroke restores the source, so (40,150) takes the ground colour back
        // while (40,20), off the stroke, stays clear.
        stroke(eraser, 20, 60, 150);
        assertEquals(Color.rgb(150, 200, 240), eraser.resultBitmap.getPixel(40, 150));
        assertEquals(0, alpha(eraser.resultBitmap, 40, 20));

        eraser.findViewById(R.id.btnReset).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button confirms the reset here.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The reset finishes asynchronously; once undo is disabled, the whole image is opaque
        // again and the undo history is empty.
        Host.await(() -> !eraser.undoButton.isEnabled());
        assertEquals(255, alpha(eraser.resultBitmap, 40, 20));
        assertTrue(eraser.undoPaths.isEmpty());
    }
}
