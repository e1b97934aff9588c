/*
 * Drives BackgrounImageActivity under Robolectric through its main flows: the paged list of
 * background groups, a picked background sent to the crop screen, a plain colour poster, sticker
 * download and pick, the ad-free group picker, and the font fetch. Every test calls open() first,
 * which starts the activity through Host and waits on its background adapter. Rows are not laid
 * out by the RecyclerView: row(), group() and item() build and bind holders by hand. crop() takes
 * the activity's pending crop request, runs UCropActivity on it and delivers the result back, so
 * the activity's own result handling runs. Host.up() runs once for the class, while providers and
 * permissions are set before each test and screens are closed after it.
 */
package com.sollaren.graduationphotoeditor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ads2.ApiConfig;
import app.gallery.BackgroundGridFragment;
import app.gallery.GridFragment2;
import app.gallery.MainFragment;
import app.gallery.StickerFragment;
import app.ui.adapter.BackgroundImageAdapter;
import app.ui.adapter.BackgroundThumbAdapter;
import app.ui.listeners.BackgroundColorCallback;

import com.google.gson.Gson;
import com.sollaren.graduationphotoeditor.Host;
import com.sollaren.graduationphotoeditor.model.BackgroundImage;
import com.sollaren.graduationphotoeditor.model.ThumbBG;
import com.sollaren.graduationphotoeditor.utils.AdAdmob_ads;
import com.sollaren.graduationphotoeditor.utils.TemplateUtils;
import com.sollaren.tribephotoeditor.test.R;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

/**
 * The poster creator with the content server stand-in: the background groups, a picked
 * background, a colour, the stickers, the interstitial and the permissions.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgrounImageActivityTest {
    private Application app;
    /**
     * Set only by open(). Every helper below dereferences it, so each test must call open() before
     * using them.
     */
    private BackgrounImageActivity activity;

    @BeforeClass
    public static void server() throws Exception {
        Host.up();
    }

    @Before
    public void device() throws Exception {
        Host.installProviders();
        app = RuntimeEnvironment.getApplication();
        // Grants exactly the array the activity declares, so its permission check passes at start;
        // the font test depends on this to reach its download.
        shadowOf(app).grantPermissions(BackgrounImageActivity.permissions);
    }

    @After
    public void close() {
        Host.closeScreens();
    }

    private void open() throws Exception {
        activity = Host.start(BackgrounImageActivity.class, null);
        // The wait is on the adapter field because group() and item() read it directly and would
        // otherwise hit null.
        Host.await(() -> activity.backgroundAdapter != null);
    }

    /** The row at that position of a list, bound as the list would bind it. */
    private static RecyclerView.ViewHolder row(RecyclerView.Adapter adapter, RecyclerView list, int position) {
        // A new holder is created and bound on each call, so it shows the adapter's state at that
        // moment; a holder taken before a change keeps its old views, which is why the sticker
        // test calls item() again after its download.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    private RecyclerView.ViewHolder group(int position) {
        return row(activity.backgroundAdapter, activity.recyclerView, position);
    }

    private static RecyclerView.ViewHolder item(RecyclerView.ViewHolder group, int position) {
        // The nested list inside a group row holds that group's items. Its adapter is set while
        // the outer row is bound, so a bound group holder must be passed in.
        RecyclerView inner = group.itemView.findViewById(R.id.recyclerView);
        return row(inner.getAdapter(), inner, position);
    }

    private Fragment picker() {
        // Runs pending main-thread work, so a fragment committed by the preceding click is
        // attached before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // Asserting the panel here makes a click that failed to open it fail at this point instead
        // of returning a null fragment.
        assertEquals(View.VISIBLE, activity.animatedView.getVisibility());
        return activity.getSupportFragmentManager().findFragmentById(R.id.picker_panel);
    }

    /** The crop screen that the poster creator started, run to its end; its result goes back. */
    private File crop() throws Exception {
        // The crop request is only started after the download finishes, so the wait is for a
        // queued for-result start.
        Host.await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        // Unlike the peek above, this takes the request off the queue, so the next check for a
        // started-for-result activity sees only later ones.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, request.requestCode);
        UCropActivity screen = Host.start(UCropActivity.class, request.intent);
        // The crop screen must already be finishing here, or its result code and intent would not
        // be ready to hand back.
        assertTrue(screen.isFinishing());
        Intent result = shadowOf(screen).getResultIntent();
        // Hands the crop result to the poster creator as its activity result, which is what closes
        // the dialog and opens the editor.
        shadowOf(activity).receiveResult(request.intent, shadowOf(screen).getResultCode(), result);
        // UCrop.getOutput reads the output Uri from the result intent; the path lets callers
        // compare it with what the activity passed on.
        return new File(UCrop.getOutput(result).getPath());
    }

    @Test
    public void backgroundGroupsShowAsRowsWithMoreAndPages() throws Exception {
        open();
        // Once the groups have arrived the loading view is hidden and three groups are listed.
        assertEquals(View.GONE, activity.loadingView.getVisibility());
        assertEquals(3, activity.backgroundAdapter.getItemCount());
        RecyclerView.ViewHolder plain = group(0);
        assertEquals("PLAIN COLOURS", ((android.widget.TextView) plain.itemView.findViewById(R.id.itemTitle)).getText().toString());
        assertEquals(2, ((RecyclerView) plain.itemView.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // The first group has two items and no "more"; group 2, with four, shows it.
        assertEquals(View.GONE, plain.itemView.findViewById(R.id.moreClick).getVisibility());

        // A group of four has a "more", which shows all its backgrounds in a grid.
        View more = group(2).itemView.findViewById(R.id.moreClick);
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();
        GridFragment2 grid = (GridFragment2) picker();
        assertEquals(4, grid.adapter.getItemCount());
        // Back closes the picker panel, so animatedView goes to GONE.
        activity.onBackPressed();
        assertEquals(View.GONE, activity.animatedView.getVisibility());

        // Twelve groups: ten at first; the end of the list shows a loading row, then the rest.
        String json = new Gson().toJson(new Gson().fromJson("{\"thumbnail_bg\":[" + String.join(",", Collections.nCopies(12,
                "{\"category_id\":1,\"category_name\":\"G\",\"category_list\":[{\"image_url\":\"bg_navy.png\",\"thumb_url\":\"bg_navy.png\"}]}"))
                + "]}", ThumbBG.class));
        // A new PagedImageList and cleared scroll listeners reset paging, so onThumbnailsLoaded
        // starts again from the first page; without the clear, the listener added during open()
        // would stay on the list as well.
        activity.pagedImages = new app.editor.PagedImageList();
        activity.recyclerView.clearOnScrollListeners();
        // The twelve groups are parsed again from the JSON that Gson wrote out for the ThumbBG
        // built above.
        activity.thumbnailBgList = new Gson().fromJson(json, ThumbBG.class).getThumbnail_bg();
        activity.onThumbnailsLoaded();
        // Twelve groups give a first page of ten.
        assertEquals(10, activity.backgroundAdapter.getItemCount());
        shadowOf(Looper.getMainLooper()).idle();
        // Moves to the last of the ten rows so the listener sees the end of the list.
        activity.recyclerView.scrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idle();
        // onScrolled is called directly with dy of 10, a downward scroll at the end, which starts
        // the next page.
        activity.loadMoreListener.onScrolled(activity.recyclerView, 0, 10);
        shadowOf(Looper.getMainLooper()).idle();
        // 11 = the 10 groups plus a null entry at index 10, which the adapter shows as the loading
        // row while isLoading is true.
        assertEquals(11, activity.backgroundAdapter.getItemCount());
        assertNull(activity.backgroundAdapter.items.get(10));
        assertTrue(activity.loadMoreListener.isLoading);
        // Three seconds of looper time let the delayed load run: the null row is removed and the
        // two remaining groups are added, 10 + 2 = 12.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(12, activity.backgroundAdapter.getItemCount());
        assertFalse(activity.loadMoreListener.isLoading);
    }

    @Test
    public void aPickedBackgroundIsDownloadedThenCropped() throws Exception {
        open();
        // Tapping the first image of the first group starts its download, with the progress dialog
        // shown meanwhile.
        item(group(0), 0).itemView.findViewById(R.id.imageView).performClick();
        assertTrue(activity.progressDialog.isShowing());
        File cropped = crop();
        assertFalse(activity.progressDialog.isShowing());
        // The downloaded background saved under outputName decodes at 72 x 128.
        Bitmap saved = BitmapFactory.decodeFile(activity.getOutputFile(activity.outputName).getPath());
        assertEquals(72, saved.getWidth());
        assertEquals(128, saved.getHeight());
        Intent editor = shadowOf(app).getNextStartedActivity();
        assertEquals(ThumbnailActivity.class.getName(), editor.getComponent().getClassName());
        // The cropped file path is stored in TemplateUtils.backgroundPath for the editor to open.
        assertEquals(cropped.getPath(), TemplateUtils.backgroundPath);

        // A background that the server doesn't have closes the dialog and crops nothing.
        while (shadowOf(activity).getNextStartedActivityForResult() != null) {
            // The body has nothing to do: each getNextStartedActivityForResult call takes one
            // queued request, so the loop empties the queue and the final assertNull sees only
            // what the missing image starts.
            continue;
        }
        ArrayList<BackgroundImage> missing = new ArrayList<>();
        missing.add(new Gson().fromJson("{\"image_url\":\"missing.png\",\"thumb_url\":\"missing.png\"}", BackgroundImage.class));
        // An adapter built directly over the single missing image, so its tap goes through the
        // same download path as a listed background.
        BackgroundImageAdapter adapter = new BackgroundImageAdapter(activity, true, false, missing, 1);
        row(adapter, activity.recyclerView, 0).itemView.findViewById(R.id.imageView).performClick();
        assertTrue(activity.progressDialog.isShowing());
        // A failed download closes the dialog, and no crop request follows.
        Host.await(() -> !activity.progressDialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void aColourIsCroppedToTheChosenSizeAndOpensTheEditor() throws Exception {
        open();
        // The latest dialog at open is the ratio chooser; its item 3 sets ApiConfig.aspectRatio to
        // "16:9".
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(3);
        assertEquals("16:9", ApiConfig.aspectRatio);
        // Choosing red in the colour callback writes tempcolor.png and starts the crop on it.
        new BackgroundColorCallback(activity).onOk(null, Color.RED);
        assertTrue(activity.getOutputFile("tempcolor.png").isFile());
        Bitmap poster = BitmapFactory.decodeFile(crop().getPath());
        // The 720 x 1280 colour image, cropped to 16:9 about its centre.
        assertEquals(720, poster.getWidth());
        // 720 x 9 / 16 = 405, so the full width is kept and only the height is cut.
        assertEquals(405, poster.getHeight());
        // Red, as near as the JPEG the colour is kept in allows.
        int pixel = poster.getPixel(360, 200);
        assertTrue(Color.red(pixel) > 250 && Color.green(pixel) + Color.blue(pixel) < 5);
        Intent editor = shadowOf(app).getNextStartedActivity();
        assertEquals(ThumbnailActivity.class.getName(), editor.getComponent().getClassName());
        // A colour poster carries no templates or stickers, only the chosen ratio.
        assertTrue(editor.getParcelableArrayListExtra("template").isEmpty());
        assertTrue(editor.getParcelableArrayListExtra("sticker").isEmpty());
        assertEquals("16:9", editor.getStringExtra("ratio"));
    }

    @Test
    public void aStickerIsDownloadedThenPicked() throws Exception {
        open();
        // The sticker button opens a StickerFragment in the picker panel.
        activity.findViewById(R.id.btnSticker).performClick();
        StickerFragment stickers = (StickerFragment) picker();
        Host.await(() -> stickers.adapter != null);
        // After its view is recreated, the wait is for the recycler to have its adapter set again.
        remake(stickers);
        Host.await(() -> stickers.recycler.getAdapter() != null);
        // Three sticker groups; the first holds the circle used below.
        assertEquals(3, stickers.adapter.getItemCount());
        RecyclerView.ViewHolder shapes = row(stickers.adapter, stickers.recycler, 0);
        BackgroundThumbAdapter.StickerHolder circle = (BackgroundThumbAdapter.StickerHolder) item(shapes, 0);
        // Not on the device yet: a tap on the sticker does nothing, its download icon fetches it.
        circle.itemView.performClick();
        assertNull(shadowOf(activity).peekNextStartedActivityForResult());
        assertEquals(View.VISIBLE, circle.downloadIcon.getVisibility());
        circle.downloadIcon.performClick();
        // The progress bar shows while the sticker downloads into filesDir under cat/sticker.
        assertEquals(View.VISIBLE, circle.progressBar.getVisibility());
        File file = new File(app.getFilesDir(), "cat/sticker/circle_red.png");
        BackgroundThumbAdapter strip = (BackgroundThumbAdapter) ((RecyclerView) shapes.itemView.findViewById(R.id.recyclerView)).getAdapter();
        // canDownload on the strip's adapter is true again once the download has finished.
        Host.await(() -> strip.canDownload);
        assertEquals(64, BitmapFactory.decodeFile(file.getPath()).getWidth());
        // A fresh holder is built, since the one from before the download still shows the download
        // icon.
        circle = (BackgroundThumbAdapter.StickerHolder) item(shapes, 0);
        assertEquals(View.GONE, circle.downloadIcon.getVisibility());
        circle.itemView.performClick();
        Host.await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        // The crop request's input Uri extra points at the downloaded sticker file.
        assertEquals(file.getPath(), shadowOf(activity).peekNextStartedActivityForResult().intent
                .<android.net.Uri>getParcelableExtra("com.yalantis.ucrop.InputUri").getPath());

        // A group's "more" shows all its stickers in a grid.
        row(stickers.adapter, stickers.recycler, 2).itemView.findViewById(R.id.moreClick).performClick();
        // The third group's "more" opens a BackgroundGridFragment listing all four of its
        // stickers.
        BackgroundGridFragment grid = (BackgroundGridFragment) picker();
        assertEquals(4, grid.adapter.getItemCount());
    }

    /** Its view made again, as when the user comes back to it; it asks for its groups again. */
    private void remake(Fragment picker) {
        // Both steps use commitNow, so the fragment's view is destroyed and made again before this
        // method returns.
        activity.getSupportFragmentManager().beginTransaction().detach(picker).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(picker).commitNow();
    }

    @Test
    public void theAdFreeGroupPickerHidesItsLoadingViewAndMadeAgainListsItsGroupsOnce() throws Exception {
        open();
        // commit() writes the flag synchronously before MainFragment is created, so the fragment
        // reads ads as disabled.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("isAdsDisabled", true).commit();
        MainFragment groups = new MainFragment();
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.picker_panel, groups).commitNow();
        Host.await(() -> groups.adapter != null);
        assertEquals(View.GONE, groups.loadingView.getVisibility());
        remake(groups);
        Host.await(() -> groups.recyclerView.getAdapter() != null);
        // After the view is made again the adapter still holds three groups, not six, so the
        // groups are not added twice.
        assertEquals(3, groups.adapter.getItemCount());
    }

    @Test
    public void theInterstitialHasNoFillAndTheGrantedPermissionsFetchTheFonts() throws Exception {
        // serverDataList is static, so one entry naming a single font is set before open() and
        // cleared at the end so it does not reach other tests.
        MainActivity.serverDataList.clear();
        MainActivity.serverDataList.addAll(java.util.Arrays.asList(new Gson().fromJson(
                "[{\"fonts\":[\"DejaVuSansMono-Bold.ttf\"]}]", com.sollaren.graduationphotoeditor.model.ServerData[].class)));
        open();
        File font = new File(app.getFilesDir(), "font/DejaVuSansMono-Bold.ttf");
        // The font is downloaded into filesDir/font under its listed name.
        Host.await(font::isFile);
        // With no fill, no second interstitial is held.
        assertNull(AdAdmob_ads.secondInterstitialAd);
        MainActivity.serverDataList.clear();
    }
}
