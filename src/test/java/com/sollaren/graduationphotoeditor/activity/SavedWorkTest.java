/*
 * Robolectric tests for the three saved-work screens: MyCreation lists image files from the media
 * folder, Draft lists rows of a DraftDatabase, and FavoriteActivity lists favourites stored
 * through AppDatabase's favoriteDao. Each test first builds its data on disk or in a database and
 * then starts the screen through Host. It drives the screen with clicks, touch taps and virtual
 * looper time, and checks the adapter contents, the intents started and the files and rows left
 * behind. The content server comes up once for the class. Before each test, shared storage and
 * providers are set up and the ad settings are awaited; after it the screens close and both
 * AdsRuntime flags go back to false.
 */
package com.sollaren.graduationphotoeditor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ads2.ApiConfig;
import app.ads2.AppUtils;
import app.favorites.model.FavoriteItem;
import app.mobile.ads.internal.AdsRuntime;
import app.touch.DraftDatabase;
import app.ui.adapter.AlbumAdapter2;
import app.ui.adapter.FavouriteAdapter;
import app.ui.rotate.TextElementInfo;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.sollaren.graduationphotoeditor.Host;
import com.sollaren.graduationphotoeditor.MyApplication;
import com.sollaren.graduationphotoeditor.room.AppDatabase;
import com.sollaren.graduationphotoeditor.utils.AdAdmob_ads;
import com.sollaren.tribephotoeditor.test.R;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * My creations, drafts and favourites, on images, drafts and favourites made the way the app saves
 * them: the editors' images in the media folder's "Thumbnail Design", drafts as TemplateSaveTask
 * writes them, favourites as the hearts insert them.
 */
@RunWith(RobolectricTestRunner.class)
public class SavedWorkTest {
    /**
     * The application under test, fetched again before each test; its media dirs, started-activity
     * queue and databases are what the assertions read.
     */
    private Application app;

    @BeforeClass
    public static void server() throws Exception {
        Host.up();
    }

    /** The device's shared storage. */
    @Before
    public void device() throws Exception {
        // Set before anything else so that the media dir used for the saved images resolves under
        // this storage directory.
        ShadowEnvironment.setExternalStorageDirectory(ShadowEnvironment.addExternalDir("storage").toPath());
        Host.installProviders();
        app = RuntimeEnvironment.getApplication();
        // The ad settings the app fetched at its start (ads on).
        Host.await(() -> MyApplication.loadAdsModel(app, model -> { }) != null);
    }

    @After
    public void close() {
        Host.closeScreens();
        // Both flags return to false, so a test that turns on ad fill or rewards does not carry
        // that into the next test.
        AdsRuntime.fill = false;
        AdsRuntime.reward = false;
    }

    /**
     * Advances the paused main looper by this much virtual time, running every posted or delayed
     * task that falls due; no real time passes.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Draws a 90x160 bitmap in one colour with 30 white pixels on the diagonal, at (0,0), (3,3) up
     * to (87,87), and writes it at quality 100 in the given format.
     */
    private static void image(File file, int color, Bitmap.CompressFormat format) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        for (int x = 0; x < 90; x += 3) {
            bitmap.setPixel(x, x, Color.WHITE);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 100, out);
        }
    }

    /**
     * Measures and lays out the list at 720 by 4000 pixels so that its holders get bound, then
     * returns the row view at that adapter position; the position must be laid out, or there is no
     * holder and the call on it throws.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Clicks a button on the most recently shown dialog, lets 400 ms pass for its handler, and
     * checks that the dialog closed; used for both Cancel and Delete.
     */
    private static void confirm(int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(button).performClick();
        idle(400);
        assertFalse(dialog.isShowing());
    }

    /**
     * Sends a real down and up pair 50 ms apart at (10,10) instead of calling performClick, so the
     * view's touch handling sees it; the 500 ms idle lets any delayed tap handling run.
     */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        idle(500);
    }

    /** As SaveImageRunnable names them: "Photo_" and the save time. */
    @Test
    public void myCreationsListNewestFirstOpenAndDelete() throws Exception {
        // The folder the listing reads: "Thumbnail Design" under the first external media dir.
        File folder = new File(app.getExternalMediaDirs()[0], "Thumbnail Design");
        folder.mkdirs();
        List<String> saved = new ArrayList<>();
        // Six JPEGs named 1700000000000 to 1700000000005, so saved index 5 is the newest; each
        // gets its own colour.
        for (int i = 0; i < 6; i++) {
            File file = new File(folder, "Photo_" + (1700000000000L + i) + ".jpg");
            image(file, Color.rgb(40 * i, 90, 200 - 30 * i), Bitmap.CompressFormat.JPEG);
            saved.add(file.getPath());
        }
        // An image of 1 KB or less is left out.
        new FileOutputStream(new File(folder, "Photo_1600000000000.png")).close();
        // With ad fill on, the interstitial set as AdAdmob_ads.firstInterstitialAd should be shown
        // as the screen opens, and its callback records that in shown[0].
        AdsRuntime.fill = true;
        boolean[] shown = new boolean[1];
        InterstitialAd interstitial = new InterstitialAd();
        interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                shown[0] = true;
            }
        });
        AdAdmob_ads.firstInterstitialAd = interstitial;

        MyCreation screen = Host.start(MyCreation.class, null);
        idle(500);
        assertTrue(shown[0]);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        AlbumAdapter2 adapter = (AlbumAdapter2) list.getAdapter();
        // Newest first, with the native-ad slot that the fourth oldest image had before it.
        assertEquals(Arrays.asList(saved.get(5), saved.get(4), saved.get(3), null, saved.get(2), saved.get(1), saved.get(0)),
                adapter.albumPaths);
        // Laid out once, then 500 ms for the native ad to load, then laid out again, so the row
        // checked is the one bound after the ad had time to arrive.
        row(list, 3);
        idle(500);
        View ad = row(list, 3);
        assertEquals(1, ((android.view.ViewGroup) ad.findViewById(R.id.frame_ad_native)).getChildCount());

        // Tapping the newest row starts a view intent for its file under the authority formed by
        // the package name plus ".provider".
        row(list, 0).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("image/*", opened.getType());
        assertEquals(app.getPackageName() + ".provider", opened.getData().getAuthority());
        assertTrue(opened.getData().getPath().endsWith("Photo_1700000000005.jpg"));

        // Cancel keeps the image; Delete removes its file and its row.
        row(list, 1).findViewById(R.id.delete).performClick();
        confirm(R.id.btnCancel);
        assertTrue(new File(saved.get(4)).exists());
        row(list, 1).findViewById(R.id.delete).performClick();
        confirm(R.id.btnDelete);
        assertFalse(new File(saved.get(4)).exists());
        // Row 1, saved index 4, is gone: six entries remain with the ad slot now at index 2, and
        // the item count matches the list's size, ad slot included.
        assertEquals(Arrays.asList(saved.get(5), saved.get(3), null, saved.get(2), saved.get(1), saved.get(0)), adapter.albumPaths);
        assertEquals(6, list.getAdapter().getItemCount());

        screen.findViewById(R.id.back).performClick();
        assertTrue(screen.isFinishing());
    }

    /** A draft as TemplateSaveTask writes it: its thumbnail, its TEMPLATES row, its layers. */
    private long draft(DraftDatabase db, int color) throws Exception {
        // The thumbnail name carries nanoTime, so two drafts made in one test never share a file.
        File thumb = new File(AppUtils.getOrCreateDir(app, "draft"), "thumb_" + System.nanoTime() + ".png");
        image(thumb, color, Bitmap.CompressFormat.PNG);
        // TYPE "USER" is the type that getDrafts("USER") selects in the test below.
        ContentValues cv = new ContentValues();
        cv.put("THUMB_URI", thumb.getPath());
        cv.put("FRAME_NAME", "bg.png");
        cv.put("RATIO", "9:16");
        cv.put("PROFILE_TYPE", "");
        cv.put("SEEK_VALUE", "0");
        cv.put("TYPE", "USER");
        cv.put("TEMP_PATH", thumb.getPath());
        cv.put("TEMP_COLOR", "");
        cv.put("OVERLAY_NAME", "");
        cv.put("OVERLAY_OPACITY", 0);
        cv.put("OVERLAY_BLUR", 0);
        // The row id returned by insert is the draft id that the text row and the component row
        // are keyed by.
        long id = db.getWritableDatabase().insert("TEMPLATES", null, cv);
        TextElementInfo text = new TextElementInfo();
        text.text = "Class of " + id;
        db.insertText(id, text);
        DraftDatabase.Component photo = new DraftDatabase.Component();
        photo.imagePath = thumb.getPath();
        db.insertComponent(id, photo);
        return id;
    }

    @Test
    public void draftsReopenDeleteAndRefresh() throws Exception {
        DraftDatabase db = new DraftDatabase(app);
        // The second draft is inserted last and getDrafts lists it at index 0, so secondThumb is
        // the file the later delete must remove.
        long first = draft(db, Color.BLUE);
        long second = draft(db, Color.GREEN);
        String secondThumb = db.getDrafts("USER").get(0).imagePath;

        Draft screen = Host.start(Draft.class, null);
        RecyclerView list = screen.findViewById(R.id.gridview);
        // The adapter is set asynchronously, hence the wait before counting.
        Host.await(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());

        // The newest draft is first; the editor reopens the draft at the tapped position.
        row(list, 0).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(ThumbnailActivity.class.getName(), opened.getComponent().getClassName());
        // The position extra maps back through getDrafts to the second draft, whose text and
        // single component are still stored.
        assertEquals(0, opened.getIntExtra("position", -1));
        assertFalse(opened.getBooleanExtra("loadUserFrame", true));
        assertEquals("MY_TEMP", opened.getStringExtra("Temp_Type"));
        int reopened = db.getDrafts("USER").get(opened.getIntExtra("position", -1)).id;
        assertEquals(second, reopened);
        assertEquals("Class of " + second, db.getTexts(reopened).get(0).text);
        assertEquals(1, db.getComponents(reopened).size());

        // Deleting row 0 removes that draft's thumbnail file and its text, component and TEMPLATES
        // rows, leaving one draft in the database and in the list.
        row(list, 0).findViewById(R.id.delete).performClick();
        confirm(R.id.btnDelete);
        assertFalse(new File(secondThumb).exists());
        assertTrue(db.getTexts(second).isEmpty());
        assertTrue(db.getComponents(second).isEmpty());
        assertEquals(1, db.getDrafts("USER").size());
        assertEquals(1, list.getAdapter().getItemCount());

        // A pull shows a draft saved meanwhile.
        draft(db, Color.RED);
        // Closed here; the final check opens a new DraftDatabase.
        db.close();
        // SwipeRefreshLayout has no public way to fire its listener, so the private mListener is
        // read by reflection and called directly, as a pull would call it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(screen.findViewById(R.id.swiperefresh))).onRefresh();
        idle(200);
        Host.await(() -> list.getAdapter().getItemCount() == 2);
        // Newest first: the red draft is at index 0, so the first draft is at index 1.
        assertEquals(first, new DraftDatabase(app).getDrafts("USER").get(1).id);

        screen.findViewById(R.id.back).performClick();
        assertTrue(screen.isFinishing());
    }

    /**
     * Saves the server's free poster 1 and premium poster 2 as the hearts do (FavoriteClickListener:
     * the template's fields, premium included), then opens the favourites.
     */
    private FavoriteActivity favourites() {
        // Titles are indexed by postId minus one, so poster 1 gets the grad_cap thumbnail and
        // poster 2 grad_gown; created is 11 and 12, premium 0 and 1.
        String[] titles = {"grad_cap", "grad_gown"};
        for (int postId = 1; postId <= 2; postId++) {
            FavoriteItem item = new FavoriteItem();
            item.postId = postId;
            item.postThumb = ApiConfig.baseUrl + "templates/" + titles[postId - 1] + "/images/bg.png";
            item.templateWhRatio = "720:1280";
            item.created = 10 + postId;
            item.premium = postId - 1;
            AppDatabase.getInstance(app).favoriteDao().insert(item);
        }
        return Host.start(FavoriteActivity.class, null);
    }

    @Test
    public void favouritesOpenAndDelete() throws Exception {
        FavoriteActivity screen = favourites();
        RecyclerView list = screen.findViewById(R.id.rec);
        FavouriteAdapter adapter = (FavouriteAdapter) list.getAdapter();
        // The adapter lists poster 2, the premium one, first.
        assertEquals(2, adapter.items.get(0).postId);
        // The badge shows on the premium favourite only.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.ivPremium).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.ivPremium).getVisibility());

        // A free one opens through the template-open chain.
        tap(row(list, 1).findViewById(R.id.iv_image1));
        // The toast appears at once, before the editor intent, which has to be awaited.
        assertEquals("Please Wait", ShadowToast.getTextOfLatestToast());
        Host.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(ThumbnailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("9:16", opened.getStringExtra("ratio"));

        // The heart on row 1 removes poster 1: exists(1) drops to 0 and one row is left.
        row(list, 1).findViewById(R.id.favourite).performClick();
        idle(400);
        assertEquals(0, AppDatabase.getInstance(app).favoriteDao().exists(1));
        assertEquals(1, list.getAdapter().getItemCount());

        screen.findViewById(R.id.back).performClick();
        assertTrue(screen.isFinishing());
    }

    /** A second delete tapped before the first row's fade ends removes its own favourite. */
    @Test
    public void twoFavouritesDeletedInQuickSuccession() throws Exception {
        RecyclerView list = favourites().findViewById(R.id.rec);
        // The second row's heart is taken while both rows are still bound; after the first click
        // the count is already 1, and this held view is clicked next.
        View second = row(list, 1).findViewById(R.id.favourite);
        row(list, 0).findViewById(R.id.favourite).performClick();
        assertEquals(1, list.getAdapter().getItemCount());
        second.performClick();
        idle(400);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(0, AppDatabase.getInstance(app).favoriteDao().exists(1));
        assertEquals(0, AppDatabase.getInstance(app).favoriteDao().exists(2));
    }

    @Test
    public void premiumFavouriteStaysLockedUntilRewarded() throws Exception {
        RecyclerView list = favourites().findViewById(R.id.rec);

        // No ad, then an ad watched without its reward: the dialog closes, nothing opens.
        for (boolean fill : new boolean[]{false, true}) {
            AdsRuntime.fill = fill;
            tap(row(list, 0).findViewById(R.id.iv_image1));
            Dialog premium = ShadowDialog.getLatestDialog();
            premium.findViewById(R.id.cv_yes).performClick();
            idle(1000);
            assertFalse(premium.isShowing());
            assertNull(shadowOf(app).getNextStartedActivity());
            assertEquals(1, ShadowToast.shownToastCount());
        }
        assertEquals("Ad Not Loaded", ShadowToast.getTextOfLatestToast());

        // Fill stays on from the last pass; with the reward granted as well, the same accept
        // unlocks the template and opens the editor with its template list.
        AdsRuntime.reward = true;
        tap(row(list, 0).findViewById(R.id.iv_image1));
        ShadowDialog.getLatestDialog().findViewById(R.id.cv_yes).performClick();
        Host.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("Congratulations, You Unlocked the Template.", ShadowToast.getTextOfLatestToast());
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull(opened.getParcelableArrayListExtra("template"));
        assertEquals(ThumbnailActivity.class.getName(), opened.getComponent().getClassName());
    }
}
