/*
 * Exercises CollageImagePickerActivity against images added to the device MediaStore: picking up
 * to eleven photos, the toasts for too many and too few, removing images through the selection
 * strip and the delete button, and handing the selection to RoundActivity or SquareImageActivity.
 * open() seeds the store and starts the picker, and tap() clicks a grid position, then runs the
 * main looper so the selection has updated before the checks. The selection is read from the
 * static CollageImagePickerActivity.selectedUris after the collage screen has started. Both
 * collage tests reset ApiConfig.capturedBitmap before starting the collage, so the captured bitmap
 * they find there must come from the capture button.
 */
package com.sollaren.graduationphotoeditor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;

import app.ads2.ApiConfig;

import com.sollaren.graduationphotoeditor.Host;
import com.sollaren.tribephotoeditor.test.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CollageImagePickerActivityTest {
    private CollageImagePickerActivity picker;
    private GridView grid;

    @Before
    public void device() throws Exception {
        Host.installProviders();
    }

    @After
    public void close() {
        Host.closeScreens();
    }

    /** Puts images in the device's MediaStore, added at the given times, and opens the picker. */
    private void open(int... addedAt) {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        for (int time : addedAt) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, "photo" + time + ".png");
            // The insert returns the new row's Uri; DATE_ADDED is then written to that row through
            // update, and it sets the order the picker lists images in.
            Uri row = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            values.clear();
            values.put(MediaStore.Images.Media.DATE_ADDED, time);
            resolver.update(row, values, null, null);
        }
        picker = Host.start(CollageImagePickerActivity.class, null);
        // Gives the picker's gallery load 100 ms of looper time before the grid is read.
        idle(100);
        grid = picker.findViewById(R.id.gallery_grid);
    }

    private void tap(int position) {
        // No child view is passed; the id argument equals the position.
        grid.performItemClick(null, position, position);
        idle(100);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private String path(int position) {
        // The grid item's string form holds the image name, so "photo<time>" identifies the image.
        return grid.getAdapter().getItem(position).toString();
    }

    /** Picks the 11 newest of 12 images, chooses the shape and presses Next. */
    private <T extends Activity> T pickElevenAndNext(int shapeButton, Class<T> collage) {
        // Twelve times given out of order: 21 is newest and 10 oldest, so sorted newest first
        // photo10 ends at position 11, the one that stays unselected.
        open(20, 11, 12, 13, 14, 15, 16, 17, 18, 19, 10, 21);
        assertTrue("newest first", path(0).contains("photo21") && path(1).contains("photo20") && path(11).contains("photo10"));
        for (int i = 0; i < 12; i++) {
            tap(i);
        }
        // The twelfth tap is refused with a toast, and the count stays at 11.
        assertEquals("Sorry...You can't select more than 11 Photos", ShadowToast.getTextOfLatestToast());
        assertEquals("11", picker.totalCountText.getText().toString());
        assertEquals(11, picker.selectedAdapter.getItemCount());
        assertFalse(CollageImagePickerActivity.selectedUris.contains(grid.getAdapter().getItem(11)));
        picker.findViewById(shapeButton).performClick();
        // Choosing a shape hides the options layout.
        assertEquals(View.GONE, picker.optionsLayout.getVisibility());
        picker.nextButton.performClick();
        assertTrue(picker.isFinishing());
        Intent next = shadowOf(picker).getNextStartedActivity();
        assertEquals(collage.getName(), next.getComponent().getClassName());
        // Clearing the static bitmap first means the assertSame in each test proves the collage's
        // capture button set it.
        ApiConfig.capturedBitmap = null;
        return Host.start(collage, next);
    }

    @Test
    public void elevenPickedImagesFillTheRoundCollageWhichIsCaptured() {
        RoundActivity round = pickElevenAndNext(R.id.collagerou, RoundActivity.class);
        List<Object> picked = new ArrayList<>(CollageImagePickerActivity.selectedUris);
        // 66 = 11 picked images times 6: each picked Uri appears six times in the round collage's
        // list.
        assertEquals(66, round.imageList.size());
        for (Object uri : picked) {
            assertEquals(6, round.imageList.stream().filter(uri::equals).count());
        }
        assertEquals(66, round.centerRecycler.getAdapter().getItemCount());
        assertNull(round.capturedBitmap);
        // The capture only exists after three seconds of looper time.
        idle(3000);
        assertNotNull(round.capturedBitmap);
        round.captureButton.performClick();
        assertSame(round.capturedBitmap, ApiConfig.capturedBitmap);
        assertTrue(round.isFinishing());
    }

    @Test
    public void elevenPickedImagesFillTheSquareCollageWhichIsCaptured() {
        SquareImageActivity square = pickElevenAndNext(R.id.collagesq, SquareImageActivity.class);
        // The square collage takes the selection as it is, one cell per image.
        assertEquals(CollageImagePickerActivity.selectedUris, square.imageList);
        assertEquals(11, square.squareRecycler.getAdapter().getItemCount());
        idle(3000);
        assertNotNull(square.capturedBitmap);
        square.captureButton.performClick();
        assertSame(square.capturedBitmap, ApiConfig.capturedBitmap);
        assertTrue(square.isFinishing());
    }

    @Test
    public void nextWithFewerThanElevenStaysAndTheStripRemovesImages() {
        open(1, 2, 3);
        tap(0);
        tap(1);
        tap(2);
        tap(2); // a second tap on a selected image takes it out
        assertEquals("2", picker.totalCountText.getText().toString());
        // The close icon on the strip's first image removes image 0, leaving only image 1.
        picker.selectedPhotosList.getChildAt(0).findViewById(R.id.iv_close).performClick();
        assertEquals("1", picker.totalCountText.getText().toString());
        assertEquals(List.of(grid.getAdapter().getItem(1)), CollageImagePickerActivity.selectedUris);

        picker.nextButton.performClick();
        // Next with one image shows the toast, stays open and starts nothing.
        assertEquals("You must have to select 11 pic", ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());
        assertNull(shadowOf(picker).getNextStartedActivity());

        // Delete clears the whole selection, hides Next and shows the empty text.
        picker.deleteSelectedButton.performClick();
        assertEquals("0", picker.totalCountText.getText().toString());
        assertEquals(0, picker.selectedAdapter.getItemCount());
        assertEquals(View.INVISIBLE, picker.nextButton.getVisibility());
        assertEquals(View.VISIBLE, picker.emptyPhotosText.getVisibility());
    }
}
