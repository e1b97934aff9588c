/*
 * Drives the poster editor under Robolectric through real clicks, touches and dialog buttons, then
 * checks its layers, panels, background, saved image and drafts. Host starts the content server
 * once for the class. Before each test, shared storage is pointed at a fresh directory and the
 * providers are installed. open() has TemplateUtils fetch template 1, takes the editor intent the
 * app starts, and passes it to openWith(), which waits until the canvas holds the expected number
 * of layers. The click, touch and tap helpers idle the main looper after each event so that posted
 * work finishes before the assertions, and the tests read the editor's static canvasLayout,
 * backgroundImage and hint views directly.
 */
package com.sollaren.graduationphotoeditor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ads2.AppUtils;
import app.touch.DraftDatabase;
import app.touch.EditorSettings;
import app.ui.adapter.LockLayerAdapter;
import app.ui.listeners.SeekBarAlphaListener;
import app.ui.listeners.SeekBarXListener;
import app.ui.listeners.SeekBarYListener;
import app.ui.rotate.StickerView;
import app.ui.rotate.TextElementInfo;
import app.ui.sticker.ImageStickerView;

import com.sollaren.graduationphotoeditor.Host;
import com.sollaren.graduationphotoeditor.imagecroper.CropActivity;
import com.sollaren.graduationphotoeditor.utils.TemplateUtils;
import com.sollaren.tribephotoeditor.test.R;
import com.woxthebox.draglistview.DragListView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

/**
 * The poster editor, opened as the app opens it: a template of the content server stand-in
 * through TemplateUtils, or a saved draft with SavedDraftFragment's extras.
 */
@RunWith(RobolectricTestRunner.class)
public class ThumbnailActivityTest {
    /**
     * The Robolectric application, set in device(); the tests use it to read started activities
     * and the cache and media directories.
     */
    private Application app;
    /**
     * The screen under test, set by openWith(); click() looks its views up here, so open() or
     * openWith() must run first.
     */
    private ThumbnailActivity editor;

    /**
     * Runs once before any test of the class, so the template fetch in open() has a server to
     * reach.
     */
    @BeforeClass
    public static void server() throws Exception {
        Host.up();
    }

    @Before
    public void device() throws Exception {
        // The device's shared storage, where the app's media folder is.
        File storage = ShadowEnvironment.addExternalDir("storage");
        // From here on Environment.getExternalStorageDirectory() returns this directory; the save
        // and camera tests move it to a missing subfolder and back to this value.
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        // Runs before the application is read; later assertions expect FileProvider URIs whose
        // authority is the package name plus ".provider".
        Host.installProviders();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void close() {
        // Host.closeScreens() runs after every test, including failed ones.
        Host.closeScreens();
    }

    /** Opens template 1 (a background, a photo and two texts) from the content server. */
    private ThumbnailActivity open() throws Exception {
        // The TemplateUtils instance is not kept; it is built on a running activity, and the
        // static fetchPosters call comes after it.
        new TemplateUtils(Host.start(AppCompatActivity.class, null));
        TemplateUtils.fetchPosters(1);
        // The fetch completes asynchronously, so the test waits until the app has started an
        // activity (the editor intent) before taking it.
        Host.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        // Three layers because the background is drawn as the canvas background, not as a child:
        // the photo and the two texts.
        return openWith(shadowOf(app).getNextStartedActivity(), 3);
    }

    private ThumbnailActivity openWith(Intent intent, int layers) throws Exception {
        editor = Host.start(ThumbnailActivity.class, intent);
        // Layers are added asynchronously, so the wait polls the static canvasLayout's child
        // count, for example 3 for template 1 or for the reopened draft.
        Host.await(() -> ThumbnailActivity.canvasLayout.getChildCount() == layers);
        // Drains what is still posted after the last layer is added, such as layout and selection
        // work.
        shadowOf(Looper.getMainLooper()).idle();
        return editor;
    }

    private StickerView layer(int index) {
        // Child 0 is the bottom-most layer; the cast assumes that every child is a StickerView,
        // which ImageStickerView also is.
        return (StickerView) ThumbnailActivity.canvasLayout.getChildAt(index);
    }

    private void click(int id) {
        // performClick runs the listener synchronously; idling then runs whatever the listener
        // posted.
        editor.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void touch(View view, int action, float x, float y) {
        // Down time and event time are both the looper's current uptime, which Robolectric's
        // paused clock advances.
        long now = SystemClock.uptimeMillis();
        // Coordinates are relative to the view and metaState is 0.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tap(View view) {
        // Presses the centre of the view, for example (180, 180) on a 360x360 photo.
        touch(view, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f);
        touch(view, MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f);
    }

    private File png(int width, int height, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // The file name depends only on the colour, so a second image of the same colour
        // overwrites the first, while images of different colours stay apart.
        File file = new File(app.getCacheDir(), "own_" + color + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect; the colour reads back exactly.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void aTemplateShowsItsBackgroundAndElementsWhereTheTemplatePutsThem() throws Exception {
        open();
        // The canvas size after layout; the positions below are computed as percentages of it.
        int width = ThumbnailActivity.canvasLayout.getWidth();
        int height = ThumbnailActivity.canvasLayout.getHeight();
        // The 72x128 background fills the canvas area at its own 9:16 ratio.
        assertEquals(72 / 128f, width / (float) height, 0.01f);
        // The background bitmap was scaled to the canvas width, not kept at its own 72 pixels.
        assertEquals(width, ((BitmapDrawable) ThumbnailActivity.canvasLayout.getBackground()).getBitmap().getWidth());
        // The photo: x 180, y 240, 360x360 in a 720x1280 template, parsed into percent.
        ImageStickerView photo = (ImageStickerView) layer(0);
        assertTrue(photo.imagePath.endsWith("grad_cap/images/photo.png"));
        // 180/720 is 25 and 240/1280 is 18.75, which the assertion takes as 18 percent of the
        // height.
        assertEquals(Math.round(25 * width / 100f), (int) photo.getX());
        assertEquals(Math.round(18 * height / 100f), (int) photo.getY());
        // The width is the right edge minus the left edge, each rounded on its own: (180 +
        // 360)/720 = 75 percent minus 25 percent.
        assertEquals(Math.round(75 * width / 100f) - Math.round(25 * width / 100f), photo.getLayoutParams().width);
        TextElementInfo title = layer(1).getTextInfo();
        assertEquals("Class of 2025", title.text);
        assertEquals(Color.parseColor("#FFD54F"), layer(1).textView.getCurrentTextColor());
        assertEquals("DejaVuSerifCondensed-Bold", title.fontName);
        // The named font was loaded from the template, so the text no longer uses the default
        // typeface.
        assertNotEquals(Typeface.DEFAULT, layer(1).textView.getTypeface());
        assertEquals(0f, layer(2).getRotation(), 0f);
        // The second text spans from 11 to 88 percent of the canvas width.
        assertEquals(Math.round(88 * width / 100f) - Math.round(11 * width / 100f), layer(2).getLayoutParams().width);
    }

    @Test
    public void aTappedStickerIsSelectedWithItsPanelsAndItsDeleteRemovesIt() throws Exception {
        open();
        // Tapping a text layer selects it (its border shows) and opens both the effect and the
        // filter panels.
        tap(layer(1));
        assertTrue(layer(1).getBorderVisibility());
        assertEquals(View.VISIBLE, editor.effectPanel.getVisibility());
        assertEquals(View.VISIBLE, editor.filterPanel.getVisibility());
        // Selecting the photo clears the text's border, and the effect panel hides while the photo
        // is selected.
        tap(layer(0));
        assertFalse(layer(1).getBorderVisibility());
        assertEquals(View.GONE, editor.effectPanel.getVisibility());
        layer(0).deleteView.performClick();
        // The removal is posted with a delay, so the clock is advanced by 500 ms before the count
        // is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(2, ThumbnailActivity.canvasLayout.getChildCount());
        // With the selected layer gone, the filter panel closes as well.
        assertEquals(View.GONE, editor.filterPanel.getVisibility());
    }

    @Test
    public void textIsAddedEditedAndStyled() throws Exception {
        open();
        // Three seconds lets the opening hint time out before the toolbar is used.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        click(R.id.btn_add_text);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // OK with an empty field shows a toast and leaves the same dialog usable, so the field is
        // filled and OK is pressed again.
        dialog.findViewById(R.id.btn_text_ok).performClick();
        assertEquals("Please enter text here.", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.edit_text)).setText("Hello");
        dialog.findViewById(R.id.btn_text_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The new text lands on top at index 3 and is already selected.
        StickerView added = layer(3);
        assertEquals("Hello", added.textView.getText().toString());
        assertTrue(added.getBorderVisibility());

        click(R.id.btn_edit_text);
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("Hello", ((EditText) dialog.findViewById(R.id.edit_text)).getText().toString());
        ((EditText) dialog.findViewById(R.id.edit_text)).setText("Bye");
        dialog.findViewById(R.id.btn_text_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Bye", layer(3).textView.getText().toString());
        // Editing replaces the text in place, so the count stays at 4 instead of rising to 5.
        assertEquals(4, ThumbnailActivity.canvasLayout.getChildCount());

        // The second font of the grid is the bundled one.
        GridView fonts = (GridView) editor.fontGrid;
        // getView builds a fresh grid cell for position 1, and the click on its text view applies
        // that font to the selected layer.
        fonts.getAdapter().getView(1, null, fonts).findViewById(R.id.grid_text).performClick();
        assertEquals("Montserrat-Medium.ttf", layer(3).getTextInfo().fontName);
        assertEquals(1, editor.fontAdapter.selectedPosition);

        // Each colour button opens the picker; its OK hands the colour to the selected text.
        click(R.id.btn_text_colour);
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // The listeners are called directly with a colour instead of going through the dialog; as
        // the asserts show, the X listener sets the text colour, the Y listener the shadow colour
        // and the alpha listener the background colour.
        new SeekBarXListener(editor).onOk(null, Color.GREEN);
        new SeekBarYListener(editor).onOk(null, Color.RED);
        new SeekBarAlphaListener(editor).onOk(null, Color.BLUE);
        assertEquals(Color.GREEN, layer(3).textView.getCurrentTextColor());
        assertEquals(Color.RED, layer(3).getTextInfo().shadowColor);
        assertEquals(Color.BLUE, layer(3).getTextInfo().bgColor);

        // A pattern tapped in the pattern list, at the opacity of its seek bar.
        click(R.id.btn_font_pattern);
        RecyclerView patterns = (RecyclerView) editor.patternList;
        // Robolectric does not lay the list out by itself, so it is measured and laid out at
        // 720x100 to create the item views that are touched below.
        patterns.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        patterns.layout(0, 0, 720, 100);
        // The opacity is set before the tap, so the pattern is applied with alpha 128.
        editor.backgroundSeekBar.setProgress(128);
        View third = patterns.getChildAt(2);
        // The press lands 5 px inside the third item, both horizontally and vertically.
        touch(patterns, MotionEvent.ACTION_DOWN, third.getX() + 5, 5);
        touch(patterns, MotionEvent.ACTION_UP, third.getX() + 5, 5);
        assertEquals("btxt2", layer(3).getBgDrawable());
        assertEquals(128, layer(3).getTextInfo().bgAlpha);
    }

    @Test
    public void theBackgroundComesFromAColourTheGalleryOrTheCamera() throws Exception {
        open();
        click(R.id.btn_background);
        click(R.id.btn_bg_colour);
        // The colour picker opens on white; its OK makes a white background of the canvas's size.
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Pixel (1, 1) is sampled because the new background is one solid colour.
        assertEquals(Color.WHITE, ThumbnailActivity.backgroundImage.getPixel(1, 1));
        assertEquals(ThumbnailActivity.canvasLayout.getWidth(), ThumbnailActivity.backgroundImage.getWidth());
        // A colour fill does not count as a background image; hasBackground stays false until the
        // gallery image below is applied.
        assertFalse(editor.hasBackground);

        // Gallery: the picked image goes through the crop screen, whose result is the background.
        click(R.id.btn_bg_image);
        // btn_yes in the source dialog chooses the gallery; btn_no chooses the camera further
        // down.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A 90x160 green PNG is returned as the picked content; the editor answers by starting the
        // crop screen.
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png(90, 160, Color.GREEN))));
        Intent crop = shadowOf(editor).getNextStartedActivityForResult().intent;
        CropActivity cropScreen = Host.start(CropActivity.class, crop);
        // Done on the crop screen sets its result intent, which is then fed back to the editor as
        // the crop result.
        cropScreen.doneButton.performClick();
        shadowOf(editor).receiveResult(crop, Activity.RESULT_OK, shadowOf(cropScreen).getResultIntent());
        // The cropped image is applied asynchronously, so the test waits for a green pixel.
        Host.await(() -> ThumbnailActivity.backgroundImage.getPixel(1, 1) == Color.GREEN);
        assertTrue(editor.hasBackground);

        // Camera with no media folder on the primary storage: the code's toast, and the dialog closes.
        File storage = Environment.getExternalStorageDirectory();
        // The storage now points at a subfolder that does not exist, so the media folder cannot be
        // created there.
        ShadowEnvironment.setExternalStorageDirectory(new File(storage, "elsewhere").toPath());
        click(R.id.btn_bg_image);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_no).performClick();
        assertEquals(editor.getString(R.string.create_dir_err), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The original storage is restored so that the camera attempt below finds its folder.
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());

        // Camera: the photo goes into the media folder through the FileProvider.
        click(R.id.btn_bg_image);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_no).performClick();
        Intent camera = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(app.getPackageName() + ".provider", output.getAuthority());
        assertTrue(editor.cameraImageFile.getPath().contains("Android/media/"));
        // Stands in for the camera app by moving a red PNG to the path the editor gave as
        // EXTRA_OUTPUT.
        png(90, 160, Color.RED).renameTo(editor.cameraImageFile);
        shadowOf(editor).receiveResult(camera, Activity.RESULT_OK, null);
        Intent cropPhoto = shadowOf(editor).getNextStartedActivityForResult().intent;
        // A successful camera result sends the captured file's absolute path to the crop screen as
        // bg_image_path.
        assertEquals(editor.cameraImageFile.getAbsolutePath(), cropPhoto.getStringExtra("bg_image_path"));
    }

    @Test
    public void nudgeButtonsPanelsHintAndTooltip() throws Exception {
        open();
        assertEquals(View.VISIBLE, ThumbnailActivity.hintView.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The hint shown on opening is gone after three seconds of looper time.
        assertEquals(View.GONE, ThumbnailActivity.hintView.getVisibility());
        assertEquals(View.VISIBLE, editor.bottomToolbar.getVisibility());

        tap(layer(0));
        float x = layer(0).getX();
        float y = layer(0).getY();
        // One nudge moves the selected layer by 2 dp, converted to pixels for this display.
        int step = AppUtils.dpToPx(editor, 2.0f);
        click(R.id.btn_right);
        assertEquals(x + step, layer(0).getX(), 0.01f);
        // Held, the button repeats: once at once, again after 400 ms.
        View up = editor.findViewById(R.id.btn_up);
        touch(up, MotionEvent.ACTION_DOWN, 1, 1);
        // 450 ms covers the immediate step and the first repeat at 400 ms, so the layer rises by
        // two steps and not three.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(450));
        touch(up, MotionEvent.ACTION_UP, 1, 1);
        assertEquals(y - 2 * step, layer(0).getY(), 0.01f);

        click(R.id.btn_background);
        assertEquals(View.VISIBLE, editor.backgroundLayout.getVisibility());
        click(R.id.btn_bg_close);
        assertEquals(View.GONE, editor.backgroundLayout.getVisibility());
        tap(layer(1));
        // A touch on the root layout clears the selection, so the border and the effect panel go
        // away.
        touch(editor.rootLayout, MotionEvent.ACTION_DOWN, 1, 1);
        assertFalse(layer(1).getBorderVisibility());
        assertEquals(View.GONE, editor.effectPanel.getVisibility());

        click(R.id.btn_help);
        Dialog tooltip = ShadowDialog.getLatestDialog();
        assertTrue(tooltip.isShowing());
        assertTrue(((TextView) tooltip.findViewById(R.id.txthinthelp)).getText().toString().startsWith("Tap a text"));
    }

    @Test
    public void theLayersPanelListsHidesLocksAndRestacks() throws Exception {
        open();
        click(R.id.btn_layers);
        // 100 ms lets the layers panel finish opening before its visibility is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.VISIBLE, ThumbnailActivity.layerFrame.getVisibility());
        // The layers button is hidden while the panel is open and comes back when it closes.
        assertEquals(View.GONE, ThumbnailActivity.layControlsButton.getVisibility());
        View list = editor.findViewById(R.id.drag_list_view);
        RecyclerView rows = ((DragListView) list).getRecyclerView();
        // One row per layer, so three rows for template 1.
        assertEquals(3, rows.getAdapter().getItemCount());
        // Top-most first: the last text, whose title the row shows.
        View top = rows.getChildAt(0);
        assertEquals("Congratulations!", ((TextView) top.findViewById(R.id.auto_fit_edit_text)).getText().toString());
        // The eye in the top row hides the top-most layer, which is index 2 among the canvas
        // children.
        top.findViewById(R.id.img_visible).performClick();
        assertEquals(View.GONE, layer(2).getVisibility());
        top.findViewById(R.id.img_lock).performClick();
        // The lock button sets the layer's locked flag, which is read directly.
        assertTrue(layer(2).locked);

        // The photo's row dragged to the top brings the photo in front.
        View handle = rows.getChildAt(2).findViewById(R.id.drag_img);
        int[] at = new int[2];
        int[] from = new int[2];
        list.getLocationOnScreen(at);
        handle.getLocationOnScreen(from);
        // The handle's centre is converted from screen coordinates into coordinates relative to
        // the list, because touch() sends list-relative events.
        float x = from[0] - at[0] + handle.getWidth() / 2f;
        float y = from[1] - at[1] + handle.getHeight() / 2f;
        touch(list, MotionEvent.ACTION_DOWN, x, y);
        // Moves up in 20 px steps until y is 0 or below, which drags the bottom row above the
        // first one.
        for (; y > 0; y -= 20) {
            touch(list, MotionEvent.ACTION_MOVE, x, y);
        }
        touch(list, MotionEvent.ACTION_UP, x, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After the drop the photo is the last child, so it is drawn in front of both texts.
        assertTrue(layer(2) instanceof ImageStickerView);
        // The photo's row, now on top, bound again for a text shows no photo.
        LockLayerAdapter.LockViewHolder photoRow = (LockLayerAdapter.LockViewHolder) rows.findViewHolderForAdapterPosition(0);
        assertNotNull(photoRow.thumbView.getDrawable());
        ((LockLayerAdapter) rows.getAdapter()).onBindViewHolder(photoRow, 1);
        assertNull(photoRow.thumbView.getDrawable());

        editor.findViewById(R.id.lay_frame).performClick();
        // Tapping the frame closes the panel; 300 ms lets it finish closing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.GONE, ThumbnailActivity.layerFrame.getVisibility());
        assertEquals(View.VISIBLE, ThumbnailActivity.layControlsButton.getVisibility());
    }

    @Test
    public void theImageIsSavedInTheMediaFolderScannedAndShared() throws Exception {
        open();
        // No media folder on the primary storage: the code's toast, and the wait dialog closes.
        File storage = Environment.getExternalStorageDirectory();
        ShadowEnvironment.setExternalStorageDirectory(new File(storage, "elsewhere").toPath());
        click(R.id.btn_save);
        // Item 1 of the format list is PNG, which is the format the second save checks for.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        // Saving runs off the main thread, so the test waits until the toast text matches the
        // string resource.
        Host.await(() -> editor.getString(R.string.create_dir_err).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());

        // A picture larger than the canvas is saved at its own size, as PNG when PNG is chosen.
        Bitmap big = BitmapFactory.decodeFile(png(1080, 1920, Color.YELLOW).getPath());
        // A 1080x1920 yellow picture becomes the background, larger than the canvas, so the saved
        // size shows whether the canvas size or the picture's own size is used.
        editor.applyBackgroundImage("big.png", "Background", big, null);
        shadowOf(Looper.getMainLooper()).idle();
        click(R.id.btn_save);
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        // A successful save ends by starting a share chooser, so its appearance marks the end of
        // the save.
        Host.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(app.getPackageName() + ".provider", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
        File saved = new File(editor.imagePath);
        // The image goes into a "Thumbnail Design" folder inside the first external media
        // directory.
        assertEquals(new File(app.getExternalMediaDirs()[0], "Thumbnail Design"), saved.getParentFile());
        assertTrue(saved.getName().endsWith(".png"));
        byte[] magic = new byte[4];
        try (FileInputStream in = new FileInputStream(saved)) {
            // Only the first four bytes are needed: by the PNG standard they are 0x89 followed by
            // the ASCII letters PNG.
            in.read(magic);
        }
        assertEquals("PNG", new String(magic, 1, 3));
        BitmapFactory.Options size = new BitmapFactory.Options();
        // inJustDecodeBounds reads only the width and height without decoding any pixels.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved.getPath(), size);
        // A tolerance of 2 pixels allows for rounding when the canvas is scaled up to the
        // picture's size.
        assertEquals(1080, size.outWidth, 2);
        assertEquals(1920, size.outHeight, 2);
        // The media scanner was given the saved file's path.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.getAbsolutePath()));
    }

    @Test
    public void aDraftIsSavedWithItsLayersAndReopensFromTheDraftList() throws Exception {
        open();
        tap(layer(1));
        // One nudge to the right without idling; x is read after the move, so the reopened draft
        // must keep the moved position.
        editor.findViewById(R.id.btn_right).performClick();
        float x = layer(1).getX();
        click(R.id.btn_draft);
        // btn_yes confirms saving the draft, and the editor finishes once the draft is stored.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        Host.await(() -> "Saved Draft!".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(editor.isFinishing());

        DraftDatabase db = new DraftDatabase(app);
        // The draft was stored under the "USER" key with the template's ratio and a thumbnail file
        // that exists on disk.
        List<EditorSettings> drafts = db.getDrafts("USER");
        assertEquals(1, drafts.size());
        assertEquals("9:16", drafts.get(0).ratio);
        assertTrue(new File(drafts.get(0).thumbUri).isFile());
        // The photo is stored as a component and the two texts separately, one record for each
        // layer.
        assertEquals(1, db.getComponents(drafts.get(0).id).size());
        assertEquals(2, db.getTexts(drafts.get(0).id).size());
        db.close();

        // As SavedDraftFragment opens a tapped draft.
        Intent intent = new Intent(app, ThumbnailActivity.class).putExtra("position", 0)
                .putExtra("loadUserFrame", false).putExtra("Temp_Type", "MY_TEMP");
        // Position 0 is the draft just saved; reopening it must rebuild the same three layers.
        openWith(intent, 3);
        assertTrue(layer(0) instanceof ImageStickerView);
        assertEquals("Class of 2025", layer(1).getTextInfo().text);
        // The moved text comes back within 1 px of where it was saved.
        assertEquals(x, layer(1).getX(), 1f);
    }
}
