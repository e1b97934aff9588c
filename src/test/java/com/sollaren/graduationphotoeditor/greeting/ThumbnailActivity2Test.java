/*
 * Drives the greeting card editor ThumbnailActivity2 under Robolectric, one scenario per test, and
 * each test starts with open(). open() points the shadow external storage at a fresh folder, fills
 * MainActivity.serverDataList with two font names and starts a plain host activity. It then gets
 * the editor's launch intent from tapCard() and starts the editor with it, waiting until its
 * content shows. Tests act through clicks, synthetic touch streams and dialog buttons, idling the
 * main looper after each step so posted work has run before assertions read the static
 * canvasLayout and the editor's public fields. close() tears both activities down after every
 * test.
 */
package com.sollaren.graduationphotoeditor.greeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.gson.Gson;
import com.sollaren.graduationphotoeditor.Host;
import com.sollaren.graduationphotoeditor.activity.MainActivity;
import com.sollaren.graduationphotoeditor.model.ServerData;
import com.sollaren.graduationphotoeditor.model.Sticker_info;
import com.sollaren.graduationphotoeditor.utils.AdAdmob_ads;
import com.sollaren.graduationphotoeditor.utils.TemplateUtils;
import com.sollaren.tribephotoeditor.test.R;

import app.ads2.ApiConfig;
import app.ads2.AppUtils;
import app.ads2.ErrorLogListenerAlt;
import app.ads2.PosterFetchListenerThird;
import app.ads2.TemplateRequestTwo;
import app.editor.ImageActionFragment;
import app.touch.DraftDatabase;
import app.ui.rotate.StickerView;
import app.ui.rotate.TextElementInfo;
import app.ui.sticker.ImageStickerView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The greeting card editor, opened from the content server stand-in as a tap on a card opens it,
 * one test per job.
 */
@RunWith(RobolectricTestRunner.class)
public class ThumbnailActivity2Test {
    /**
     * The Robolectric application: its files and cache folders are read, and its shadow records
     * the activities started from it.
     */
    private Application app;
    /**
     * Plain activity that plays the screen the card is tapped on; TemplateUtils and the download
     * dialog are built on it.
     */
    private ActivityController<AppCompatActivity> host;
    private ActivityController<ThumbnailActivity2> controller;
    /**
     * The running editor, taken from the controller once setup has run create, start and resume.
     */
    private ThumbnailActivity2 editor;
    /**
     * Child 0 of the canvas, the card's photo sticker; it is cast to ImageStickerView, so the card
     * must keep the photo first.
     */
    private ImageStickerView photo;
    /**
     * Child 1 of the canvas, the "Thank You" text.
     */
    private StickerView thanks;
    /**
     * The primary storage folder; tests point the storage somewhere else and back to this File, so
     * it is kept here.
     */
    private File storage;

    @BeforeClass
    public static void server() throws Exception {
        // Runs once for the whole class, before any test sends its card request.
        Host.up();
    }

    /** The app goes to the background, as at the end of a session, for the tests after this. */
    @After
    public void close() {
        // The editor is torn down before the host that launched it.
        controller.pause().stop().destroy();
        host.pause().stop().destroy();
        // Idling a second of looper time runs tasks posted with a delay now, instead of leaving
        // them behind after the test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Card 101 (thanks_teacher, 1080:1080: a background, a photo and two texts); its photo gets a
     * rotation of its own here. The server's two fonts are listed, as the home screens load them.
     * The device has its primary storage, whose media folder the FileProvider serves.
     */
    private void open() throws Exception {
        // Creates the folder under the shadow environment and makes it what Environment reports as
        // external storage.
        storage = ShadowEnvironment.addExternalDir("emulated/0");
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        Host.installProviders();
        app = RuntimeEnvironment.getApplication();
        // The list is static, so it is cleared first; without that, every earlier open() would
        // leave another ServerData entry in it.
        MainActivity.serverDataList.clear();
        MainActivity.serverDataList.addAll(Arrays.asList(new Gson().fromJson(
                "[{\"fonts\":[\"DejaVuSansMono-Bold.ttf\",\"DejaVuSerifCondensed-Bold.ttf\"]}]", ServerData[].class)));
        // setup() takes the host through create, start and resume before TemplateUtils is built on
        // it.
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // The instance is discarded; only its construction with the host comes before the static
        // dialog call in tapCard().
        new TemplateUtils(host.get());
        Intent intent = tapCard();
        // The sticker list is read, its first entry gets rotation "15" (a string), and the list is
        // put back before the editor starts, so the editor sees the changed value.
        ArrayList<Sticker_info> stickers = intent.getParcelableArrayListExtra("sticker");
        stickers.get(0).setSt_rotation("15");
        intent.putParcelableArrayListExtra("sticker", stickers);
        // The card loads asynchronously, so the canvas children are read only after contentLayout
        // turns visible.
        controller = Robolectric.buildActivity(ThumbnailActivity2.class, intent).setup();
        editor = controller.get();
        Host.await(() -> ThumbnailActivity2.contentLayout.getVisibility() == View.VISIBLE);
        // Canvas order is photo, "Thank You", "for everything"; the first test asserts this order
        // and a count of three.
        photo = (ImageStickerView) ThumbnailActivity2.canvasLayout.getChildAt(0);
        thanks = (StickerView) ThumbnailActivity2.canvasLayout.getChildAt(1);
    }

    /** As a tap on card 101 in the greeting lists: the editor's intent. */
    private Intent tapCard() throws Exception {
        // The static templateId picks card 101 for both the dialog and the request that follows.
        TemplateUtils.templateId = 101;
        TemplateUtils.showSimpleDownloadDialog(host.get());
        com.sollaren.graduationphotoeditor.MyApplication.getInstance().addToRequestQueue(new TemplateRequestTwo(1,
                ApiConfig.baseUrl + "poster/greeting/index.php", PosterFetchListenerThird.instance, new ErrorLogListenerAlt()));
        // Polls with peek so nothing is consumed while waiting; getNextStartedActivity then takes
        // the intent, so a later tapCard() in the same test waits for a new one.
        Host.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ThumbnailActivity2.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Clicks a view of the editor and idles the main looper, so handlers the click posts have run
     * before the next assertion.
     */
    private void click(int id) {
        editor.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The same for a view inside a dialog, which findViewById on the editor would not reach.
     */
    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap, or with dx/dy a drag, on the view; raw coordinates are the event's. */
    private static void touch(View view, float dx, float dy) {
        // All three events share one down time; with dx and dy both 0 the move lands on the down
        // point, so the stream is a tap.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 10 + dx, 10 + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 10 + dx, 10 + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The OK of the AmbilWarna colour picker that the button opened, at its first colour. */
    private void pickColour(int button) {
        // The cast needs the picker to be a framework android.app.AlertDialog, not the appcompat
        // one; the positive button accepts the colour the picker opened with.
        click(button);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Bitmap background() {
        // Fails with a ClassCastException if the background is not a BitmapDrawable in an
        // ImageView.
        return ((BitmapDrawable) ((ImageView) editor.imageHolder).getDrawable()).getBitmap();
    }

    /**
     * Writes a solid 40 by 30 PNG, creating missing parent folders; the quality value has no
     * effect for PNG.
     */
    private static File png(File file, int colour) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void opensTheCardWithItsBackgroundStickersAndTexts() throws Exception {
        open();
        // The card is 1080:1080, so the capture area is a square of canvasWidth, truncated to an
        // int.
        int side = (int) editor.canvasWidth;
        assertEquals(side, editor.captureLayout.getWidth());
        assertEquals(side, editor.captureLayout.getHeight());
        // Pixel (5,5) lies inside the card's background image.
        assertEquals(0xFFFFF8E1, background().getPixel(5, 5));
        assertEquals(3, ThumbnailActivity2.canvasLayout.getChildCount());
        // The photo: x 340 of 1080 is 31%, its width 400 is 37%, so it ends at 68%.
        assertEquals(Math.round(31 * side / 100f), (int) photo.getX());
        // The width is the rounded right edge minus the rounded left edge; with a side of 1000
        // that is 680 - 310 = 370.
        assertEquals(Math.round(68 * side / 100f) - Math.round(31 * side / 100f), photo.getWidth());
        assertEquals(15f, photo.getRotation(), 0);
        assertTrue(photo.backgroundView.getDrawable() != null);
        assertEquals("Thank You", thanks.textView.getText().toString());
        assertEquals(Color.parseColor("#3E2723"), thanks.textView.getCurrentTextColor());
        // Only shows that the text is not left on the default face.
        assertNotEquals(Typeface.DEFAULT, thanks.textView.getTypeface());
        assertEquals("for everything", ((StickerView) ThumbnailActivity2.canvasLayout.getChildAt(2)).textInfo.text);

        // The card is on disk now: a second tap opens it without downloading it again.
        File zip = new File(app.getFilesDir(), "Poster/thanks_teacher.zip");
        // The delete succeeding also proves the first open stored the card at this path.
        assertTrue(zip.delete());
        tapCard();
        assertFalse(zip.exists());
    }

    @Test
    public void aTouchedStickerIsTheOnlySelectedOneAndTheBackgroundDropsIt() throws Exception {
        open();
        touch(thanks, 0, 0);
        // A touch with no drag selects the text and brings up the text options.
        assertTrue(thanks.getBorderVisibility());
        assertEquals(View.VISIBLE, editor.textOptionsLayout.getVisibility());
        float x = photo.getX();
        // A drag of (20, 30) both selects the photo and moves it; 0.5 allows for float rounding of
        // the new x.
        touch(photo, 20, 30);
        assertFalse(thanks.getBorderVisibility());
        assertEquals(x + 20, photo.getX(), 0.5);
        assertEquals(View.VISIBLE, editor.stickerPanel.getVisibility());
        assertEquals(View.GONE, editor.textOptionsLayout.getVisibility());
        // A tap on the background clears the selection and hides the sticker panel.
        touch(editor.imageHolder, 0, 0);
        assertFalse(photo.getBorderVisibility());
        assertEquals(View.GONE, editor.stickerPanel.getVisibility());
        touch(photo, 0, 0);
        photo.deleteView.performClick();
        // idleFor rather than idle, so tasks posted with a delay also run before the child count
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, ThumbnailActivity2.canvasLayout.getChildCount());
        assertEquals(View.GONE, editor.stickerPanel.getVisibility());
    }

    @Test
    public void textIsAddedEditedAndStyled() throws Exception {
        open();
        click(R.id.btn_add_text);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // OK with an empty field only raises the toast and leaves the dialog open for the text set
        // next.
        click(dialog, R.id.btn_ok);
        assertEquals("Please enter text here.", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.edit_text)).setText("Hello");
        click(dialog, R.id.btn_ok);
        // The new text is appended as the fourth child and comes in selected.
        assertEquals(4, ThumbnailActivity2.canvasLayout.getChildCount());
        StickerView hello = (StickerView) ThumbnailActivity2.canvasLayout.getChildAt(3);
        assertTrue(hello.getBorderVisibility());

        click(R.id.btn_edit_text);
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("Hello", ((EditText) dialog.findViewById(R.id.edit_text)).getText().toString());
        ((EditText) dialog.findViewById(R.id.edit_text)).setText("Hi there");
        click(dialog, R.id.btn_ok);
        // Editing changes the selected sticker in place instead of adding a new one.
        assertEquals(4, ThumbnailActivity2.canvasLayout.getChildCount());
        assertEquals("Hi there", hello.textView.getText().toString());

        // Row 1 of the font grid is the server's first font, which the card brought along.
        editor.fontAdapter.getView(1, null, null).findViewById(R.id.grid_text).performClick();
        assertEquals("DejaVuSansMono-Bold.ttf", hello.textInfo.fontName);
        assertEquals(1, editor.fontAdapter.selectedPosition);
        // A view that showed a server font, reused for the bundled one, shows the sample text.
        View reused = editor.fontAdapter.getView(1, null, null);
        assertEquals("Abc", ((TextView) editor.fontAdapter.getView(0, reused, null).findViewById(R.id.grid_text)).getText().toString());
        pickColour(R.id.btn_text_color);
        // The text picker opens at black, the outline picker at white.
        assertEquals(Color.BLACK, hello.textView.getCurrentTextColor());
        pickColour(R.id.btn_outline_color);
        assertEquals(Color.WHITE, hello.textView.outlineColor);

        // The pattern page: the third pattern at the alpha the slider gives.
        click(R.id.btn_text_more);
        SeekBar alpha = editor.bgAlphaSeekBar;
        alpha.setProgress(128);
        // setProgress reports fromUser as false, so the listener is called again by hand with
        // true, as a drag would report it.
        shadowOf(alpha).getOnSeekBarChangeListener().onProgressChanged(alpha, 128, true);
        RecyclerView patterns = editor.findViewById(R.id.rv_patterns);
        // Idling lays the RecyclerView out, so its children exist and have positions for the tap.
        shadowOf(Looper.getMainLooper()).idle();
        // A down and up five pixels inside the third child's left edge, at y 5.
        patterns.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
                patterns.getChildAt(2).getX() + 5, 5, 0));
        patterns.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP,
                patterns.getChildAt(2).getX() + 5, 5, 0));
        // The third pattern, at index 2, is named "btxt2"; the tap also stores the slider's 128 as
        // the text's background alpha.
        assertEquals("btxt2", hello.getBgDrawable());
        assertEquals(128, hello.textInfo.bgAlpha);
    }

    @Test
    public void theBackgroundTakesAColourAPickedImageAndAPhoto() throws Exception {
        open();
        click(R.id.btn_background);
        assertEquals(View.VISIBLE, editor.optionsLayout.getVisibility());
        pickColour(R.id.btn_bg_color);
        // Picking a colour closes the options and marks the background as a temporary path.
        assertEquals(View.GONE, editor.optionsLayout.getVisibility());
        assertEquals(Color.WHITE, background().getPixel(5, 5));
        assertEquals("Temp_Path", editor.profileType);

        click(R.id.btn_bg_image);
        // OK in the source dialog goes to the gallery; cancel goes to the camera, as the later
        // steps use.
        click(ShadowDialog.getLatestDialog(), R.id.btn_ok);
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File red = png(new File(app.getCacheDir(), "red.png"), Color.RED);
        // The result carries a file Uri to a red PNG in the app cache.
        shadowOf(editor).receiveResult(pick, AppCompatActivity.RESULT_OK, new Intent().setData(Uri.fromFile(red)));
        // The picked-image dialog shows it; "Use original" makes it the background.
        Host.await(() -> editor.getSupportFragmentManager().findFragmentByTag("picked") != null);
        ImageActionFragment picked = (ImageActionFragment) editor.getSupportFragmentManager().findFragmentByTag("picked");
        Host.await(() -> picked.useOriginalButton != null);
        picked.useOriginalButton.performClick();
        Host.await(() -> background().getPixel(5, 5) == Color.RED);
        assertEquals("Background", editor.profileType);

        // With no media folder on the primary storage, the camera gets the code's toast instead.
        ShadowEnvironment.setExternalStorageDirectory(new File(storage, "elsewhere").toPath());
        click(R.id.btn_bg_image);
        click(ShadowDialog.getLatestDialog(), R.id.btn_cancel);
        assertEquals(editor.getString(R.string.create_dir_err), ShadowToast.getTextOfLatestToast());
        // The source dialog is closed even though the camera never starts.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The storage is restored, so the next camera attempt finds its folder.
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());

        // The camera writes into the media folder of the primary storage.
        click(R.id.btn_bg_image);
        click(ShadowDialog.getLatestDialog(), R.id.btn_cancel);
        Intent camera = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The output goes through a content Uri from the FileProvider, not a file Uri.
        assertEquals("content", ((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getScheme());
        // Nothing plays the camera, so the test writes the blue photo to the file the editor named
        // before delivering the result.
        png(editor.cameraOutputFile, Color.BLUE);
        // The result carries no data intent; the editor must read the file it gave the camera.
        shadowOf(editor).receiveResult(camera, AppCompatActivity.RESULT_OK, null);
        Host.await(() -> background().getPixel(5, 5) == Color.BLUE);
    }

    @Test
    public void nudgeButtonsMoveTheSelectionAndPanelsSwitch() throws Exception {
        open();
        // One nudge moves the selection 2 dp, converted to pixels for this screen.
        int step = AppUtils.dpToPx(editor, 2.0f);
        touch(photo, 0, 0);
        float x = photo.getX();
        float y = photo.getY();
        // Right then down, and later left then up, must land back on the exact starting point, so
        // 0 tolerance is used.
        click(R.id.btn_sticker_right);
        click(R.id.btn_sticker_down);
        assertEquals(x + step, photo.getX(), 0);
        assertEquals(y + step, photo.getY(), 0);
        click(R.id.btn_sticker_left);
        click(R.id.btn_sticker_up);
        assertEquals(x, photo.getX(), 0);
        assertEquals(y, photo.getY(), 0);

        // The text nudges work on the selected text rather than on the photo.
        touch(thanks, 0, 0);
        x = thanks.getX();
        click(R.id.btn_text_left);
        assertEquals(x - step, thanks.getX(), 0);
        click(R.id.btn_text_more);
        // "More" swaps the first text panel for the second and "back" swaps them again; "done"
        // hides the whole text options bar.
        assertEquals(View.GONE, editor.firstPanel.getVisibility());
        assertEquals(View.VISIBLE, editor.secondPanel.getVisibility());
        click(R.id.btn_text_back);
        assertEquals(View.VISIBLE, editor.firstPanel.getVisibility());
        click(R.id.btn_text_done);
        assertEquals(View.GONE, editor.textOptionsLayout.getVisibility());
    }

    @Test
    public void theLayersPanelListsHidesLocksAndRestacks() throws Exception {
        open();
        click(R.id.btn_layers);
        assertEquals(View.VISIBLE, ThumbnailActivity2.sidePanel.getVisibility());
        View hint = editor.findViewById(R.id.HintView);
        assertEquals(View.VISIBLE, hint.getVisibility());
        // The hint is gone once four seconds of looper time have passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.GONE, hint.getVisibility());
        RecyclerView rows = editor.dragListFragment.dragListView.getRecyclerView();
        assertEquals(3, rows.getChildCount());
        // Top-most first: row 0 is "for everything", row 2 the photo.
        assertEquals("for everything", ((TextView) rows.getChildAt(0).findViewById(R.id.auto_fit_edit_text)).getText().toString());
        View everything = ThumbnailActivity2.canvasLayout.getChildAt(2);
        // Row 0 is the canvas child at index 2, the top-most one, so its eye button hides that
        // view.
        rows.getChildAt(0).findViewById(R.id.img_visible).performClick();
        assertEquals(View.GONE, everything.getVisibility());
        // Row 2 is the photo, and its lock button sets the photo's locked flag.
        rows.getChildAt(2).findViewById(R.id.img_lock).performClick();
        assertTrue(photo.locked);

        // The photo's row is dragged to the top: the photo comes in front of the texts.
        View list = editor.dragListFragment.dragListView;
        int[] origin = new int[2];
        int[] handle = new int[2];
        list.getLocationInWindow(origin);
        rows.getChildAt(2).findViewById(R.id.drag_img).getLocationInWindow(handle);
        // The touch lands 5 pixels inside the row's drag handle, in coordinates relative to the
        // list.
        float x = handle[0] - origin[0] + 5;
        float y = handle[1] - origin[1] + 5;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            // Ten moves each lift y by a tenth of its start, reaching 0 at step 10; a start of 105
            // goes 94.5, 84 and so on to 0, with 20 ms of looper time per step.
            list.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 20, MotionEvent.ACTION_MOVE, x, y - step * y / 10, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 300, MotionEvent.ACTION_UP, x, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The last child is drawn last, so index 2 puts the photo in front of both texts.
        assertEquals(photo, ThumbnailActivity2.canvasLayout.getChildAt(2));

        // A tap on the frame closes the layers panel and shows its toggle instead.
        editor.findViewById(R.id.lay_frame).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, ThumbnailActivity2.sidePanel.getVisibility());
        assertEquals(View.VISIBLE, ThumbnailActivity2.sidePanelToggle.getVisibility());
    }

    @Test
    public void savingWritesTheImageToTheMediaFolderAndOffersToShareIt() throws Exception {
        open();
        // No media folder on the primary storage: the code's toast, and the wait dialog closes.
        ShadowEnvironment.setExternalStorageDirectory(new File(storage, "elsewhere").toPath());
        click(R.id.btn_save);
        // OK in the save options starts the save; the wait dialog it opens must be closed again
        // when the folder is missing.
        click(ShadowDialog.getLatestDialog(), R.id.btn_ok);
        Host.await(() -> editor.getString(R.string.create_dir_err).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        click(R.id.btn_save);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Selects PNG output before OK, and the saved file's name and header are checked against
        // it.
        dialog.findViewById(R.id.check_png).performClick();
        click(dialog, R.id.btn_ok);
        // The appcompat AlertDialog appears only when the save has finished, offering to share.
        Host.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        File saved = new File(editor.savedImagePath);
        assertEquals(new File(editor.getExternalMediaDirs()[0], "Thumbnail Design"), saved.getParentFile());
        assertTrue(saved.getName().endsWith(".png"));
        byte[] head = new byte[4];
        try (FileInputStream in = new FileInputStream(saved)) {
            in.read(head);
        }
        // A PNG file opens with the byte 0x89 and then the letters "PNG", so bytes 1 to 3 are
        // read.
        assertEquals("PNG", new String(head, 1, 3));

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(editor).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared image is served through the test build's FileProvider authority.
        assertEquals("com.sollaren.tribephotoeditor.test.provider", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());

        // A loaded interstitial that fails to show: the save goes on to the same dialog.
        AdAdmob_ads.firstInterstitialAd = new InterstitialAd() {
            @Override
            public void show(Activity activity) {
                new Handler(Looper.getMainLooper()).post(() -> contentCallback.onAdFailedToShowFullScreenContent(new AdError(0, "Failed to show.")));
            }
        };
        click(R.id.btn_save);
        click(ShadowDialog.getLatestDialog(), R.id.btn_ok);
        Host.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }

    @Test
    public void aDraftKeepsTheCardItsStickersAndTexts() throws Exception {
        open();
        click(R.id.btn_draft);
        // OK in the draft dialog saves the draft, then the toast appears and the editor finishes.
        click(ShadowDialog.getLatestDialog(), R.id.btn_ok);
        Host.await(() -> "Saved Draft!".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(editor.isFinishing());
        // A new helper on the same app reads what the editor wrote.
        DraftDatabase db = new DraftDatabase(app);
        // "USER" is the owner the drafts are listed under, and only one draft has been saved.
        assertEquals(1, db.getDrafts("USER").size());
        assertTrue(new File(db.getDrafts("USER").get(0).thumbUri).isFile());
        long id = db.getDrafts("USER").get(0).id;
        // The photo is the first stored component and the texts come back in canvas order.
        assertEquals(photo.imagePath, db.getComponents(id).get(0).imagePath);
        ArrayList<TextElementInfo> texts = db.getTexts(id);
        assertEquals("Thank You", texts.get(0).text);
        assertEquals("for everything", texts.get(1).text);
        db.close();
    }
}
