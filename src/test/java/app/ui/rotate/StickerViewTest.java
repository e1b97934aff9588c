/*
 * Drives one StickerView inside a Robolectric activity with synthetic touches, then checks its
 * text info, rotation and listener callbacks. Recorder appends a word to heard for each callback,
 * so the whole order of callbacks is asserted as one string. layout measures the canvas at 720 by
 * 1280 before the touches that depend on positions.
 */
package app.ui.rotate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * A text sticker on a canvas: a tap selects it, a drag moves it, the rotate handle turns it and
 * the delete button removes it after its animation.
 */
@RunWith(RobolectricTestRunner.class)
public class StickerViewTest {
    private final List<String> heard = new ArrayList<>();

    @Test
    public void tapDragRotateDelete() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        RelativeLayout canvas = new RelativeLayout(activity);
        activity.setContentView(canvas);
        StickerView sticker = new StickerView(activity);
        canvas.addView(sticker);
        TextElementInfo info = new TextElementInfo();
        info.text = "Hello";
        info.textAlpha = 100;
        info.posX = 100;
        info.posY = 200;
        info.width = 300;
        info.height = 200;
        sticker.setTextInfo(info);
        sticker.rotateListener = new Recorder();
        // A layout pass gives the canvas and the sticker real sizes before any touch.
        layout(canvas);
        assertFalse(sticker.getBorderVisibility());

        touch(sticker, MotionEvent.ACTION_DOWN, 150, 250);
        assertTrue(sticker.getBorderVisibility());
        touch(sticker, MotionEvent.ACTION_MOVE, 190, 230);
        touch(sticker, MotionEvent.ACTION_UP, 190, 230);
        // The drag moved 40 right and 20 up, so posX is 100 + 40 and posY is 200 - 20.
        assertEquals(140, sticker.getTextInfo().posX);
        assertEquals(180, sticker.getTextInfo().posY);

        // The handle is dragged a quarter turn around the sticker's centre on the screen.
        layout(canvas);
        // The handle's touch points are placed around the sticker's centre as it lies on screen
        // after the move.
        android.graphics.Rect onScreen = new android.graphics.Rect();
        sticker.getGlobalVisibleRect(onScreen);
        float cx = onScreen.exactCenterX();
        float cy = onScreen.exactCenterY();
        // Going from 100 px right of the centre to 100 px below it is +90 degrees in screen
        // coordinates, where y grows downward.
        touch(sticker.rotateView, MotionEvent.ACTION_DOWN, cx + 100, cy);
        touch(sticker.rotateView, MotionEvent.ACTION_MOVE, cx, cy + 100);
        touch(sticker.rotateView, MotionEvent.ACTION_UP, cx, cy + 100);
        // Folding the rotation into 0 to 360 lets both 90 and -270 pass, within half a degree.
        assertEquals(90.0f, (sticker.getRotation() % 360 + 360) % 360, 0.5f);
        // The drag fires down and moveUp; the handle fires its three rotate callbacks and then
        // moveUp again.
        assertEquals("[down, moveUp, rotateDown, rotateMove, rotateUp, moveUp]", heard.toString());

        sticker.deleteView.performClick();
        assertEquals("remove", heard.get(heard.size() - 1));
        // Removal waits for an animation, so the looper advances in 50 ms steps, at most 20 of
        // them, with a draw after each so the view animation progresses.
        for (int i = 0; i < 20 && sticker.getParent() != null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            canvas.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(720, 1280, android.graphics.Bitmap.Config.ARGB_8888)));
        }
        assertNull(sticker.getParent());
        // The app goes to the background, as at the end of a session, for the tests after this.
        controller.pause().stop().destroy();
        // The extra second lets the lifecycle events queued by destroy run before the next test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
    }

    private static void touch(View view, int action, float rawX, float rawY) {
        // The event's x and y equal these raw values, and because it is dispatched straight to the
        // view they are not shifted by the view's position.
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, rawX, rawY, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * Each callback appends one fixed word, keeping the order in which the view calls them.
     */
    private class Recorder implements StickerView.RotateListener {
        public void onTouchDown(StickerView view) { heard.add("down"); }
        public void onTouchMoveUpClick(StickerView view) { heard.add("moveUp"); }
        public void onRotateDown(StickerView view) { heard.add("rotateDown"); }
        public void onRotateMove(StickerView view) { heard.add("rotateMove"); }
        public void onRotateUp(StickerView view) { heard.add("rotateUp"); }
        public void onRemove() { heard.add("remove"); }
    }
}
