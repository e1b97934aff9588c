/*
 * Robolectric tests for the template browser: MainActivity with its home, shuffle, trending and
 * premium tabs, and CatDataActivity showing category and search results. Each test starts a screen
 * through Host, waits with Host.await for its lists to load from the content server, then checks
 * adapter items, dialogs, toasts and started intents. Long lists are fed straight to the response
 * listeners as JSON built by templates() and paged in by virtual looper time and scrolling. open()
 * keeps the permission request that the main screen starts, which the font test later replays;
 * after each test the ad flags are turned off and the screens closed.
 */
package com.sollaren.graduationphotoeditor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ads2.ApiConfig;
import app.ads2.AppUtils;
import app.favorites.model.FavoriteItem;
import app.gallery.HomeFragment;
import app.gallery.ShuffleFragment;
import app.gallery.ShufflePosterFragment;
import app.gallery.ShuffleResponseListener;
import app.gallery.TrendingFragment;
import app.mobile.ads.internal.AdsRuntime;
import app.ui.listeners.CatDataResponseListener;

import com.google.android.gms.tasks.Task;
import com.karumi.dexter.DexterActivity;
import com.sollaren.graduationphotoeditor.Host;
import com.sollaren.graduationphotoeditor.model.ThumbnailCo;
import com.sollaren.graduationphotoeditor.model.ThumbnailThumbFull;
import com.sollaren.graduationphotoeditor.room.AppDatabase;
import com.sollaren.tribephotoeditor.test.R;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The template browser: its four tabs, their lists, the category results and opening a template.
 */
@RunWith(RobolectricTestRunner.class)
public class TemplateBrowserTest {
    private Application app;
    /** The permission request that the screen made on opening. */
    private Intent permissionRequest;

    /** The content server is up before the app starts and asks it for its ad settings. */
    @BeforeClass
    public static void server() throws Exception {
        Host.up();
    }

    @Before
    public void device() throws Exception {
        Host.installProviders();
        app = RuntimeEnvironment.getApplication();
        // The app has its ad settings, as after its splash screen.
        Host.await(() -> PreferenceManager.getDefaultSharedPreferences(app).contains("ADMOB_ADS_MODEL"));
    }

    /** Closes the screens, so that the app process is in the background again for the next test. */
    @After
    public void close() {
        AdsRuntime.fill = false;
        AdsRuntime.reward = false;
        Host.closeScreens();
    }

    private CatDataActivity open(Intent intent) {
        return Host.start(CatDataActivity.class, intent);
    }

    /**
     * The screen shows this term trimmed, as the search test with " Graduation Day " checks.
     */
    private Intent search(String tag) {
        return new Intent(app, CatDataActivity.class).putExtra("tag_search", tag);
    }

    /**
     * Takes the first started activity off the queue, the permission request, so that later
     * opened() calls see only what the test's own clicks start.
     */
    private MainActivity open() {
        MainActivity main = Host.start(MainActivity.class, null);
        permissionRequest = shadowOf(app).getNextStartedActivity();
        return main;
    }

    /**
     * Waits until any activity has been started, then removes it from the queue, so that each call
     * returns the next start in order.
     */
    private Intent opened() throws InterruptedException {
        Host.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Every tab's fragment keeps its list under the same id, so one helper serves all four.
     */
    private static RecyclerView rows(androidx.fragment.app.Fragment tab) {
        return tab.getView().findViewById(R.id.recycler);
    }

    @Test
    public void eachTabShowsItsListAndOpensTheCategories() throws Exception {
        MainActivity main = open();
        HomeFragment home = (HomeFragment) main.homeFragment;
        // Home has three rows; the first is titled GRADUATION DAY, holds two templates, and its
        // more button opens the results screen for "Graduation Day".
        Host.await(() -> home.adapter != null && home.adapter.getItemCount() == 3 && rows(home).getChildCount() > 0);
        assertEquals("GRADUATION DAY", ((TextView) rows(home).getChildAt(0).findViewById(R.id.itemTitle)).getText().toString());
        RecyclerView firstRow = rows(home).getChildAt(0).findViewById(R.id.recyclerView);
        assertEquals(2, firstRow.getAdapter().getItemCount());
        rows(home).getChildAt(0).findViewById(R.id.moreClick).performClick();
        Intent more = opened();
        assertEquals(CatDataActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("Graduation Day", more.getStringExtra("tag_search"));

        // Switching tabs hides home and shows shuffle, both fragments staying attached; the idle
        // lets the fragment transaction commit.
        main.bottomNavigationView.setSelectedItemId(R.id.navnew);
        ShuffleFragment shuffle = (ShuffleFragment) main.shuffleFragment;
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isHidden() && !shuffle.isHidden());
        // Four posters, with the ads on an ad row at index 3.
        Host.await(() -> shuffle.adapter != null && shuffle.adapter.getItemCount() == 5);
        // The ad row is the plain string "Ads" among the template items.
        assertEquals("Ads", shuffle.adapter.items.get(3));
        // Three category chips; the second opens the Party Invitation results.
        Host.await(() -> shuffle.categoryRecycler.getChildCount() == 3);
        shuffle.categoryRecycler.getChildAt(1).performClick();
        Intent category = opened();
        assertEquals(CatDataActivity.class.getName(), category.getComponent().getClassName());
        assertEquals("Party Invitation", category.getStringExtra("tag_search"));

        main.bottomNavigationView.setSelectedItemId(R.id.navTrend);
        TrendingFragment trending = (TrendingFragment) main.trendingFragment;
        Host.await(() -> trending.adapter != null && trending.adapter.getItemCount() == 5);
        // Template rows are checked in order, non-templates such as the ad row skipped: created
        // may never rise from one to the next, and starting at MAX_VALUE lets the first pass.
        int last = Integer.MAX_VALUE;
        for (Object item : trending.adapter.items) {
            if (item instanceof ThumbnailThumbFull) {
                assertTrue("most created first", ((ThumbnailThumbFull) item).getCreated() <= last);
                last = ((ThumbnailThumbFull) item).getCreated();
            }
        }

        main.bottomNavigationView.setSelectedItemId(R.id.navPrem);
        ShufflePosterFragment premium = (ShufflePosterFragment) main.shufflePosterFragment;
        // Every item in the premium tab is a template with premium 1.
        Host.await(() -> premium.adapter != null && premium.adapter.getItemCount() == 2);
        for (Object item : premium.adapter.items) {
            assertEquals(1, ((ThumbnailThumbFull) item).getPremium());
        }
    }

    @Test
    public void pullToRefreshReloadsTheListsWithoutRepeatingThemAndALongListPagesIn() throws Exception {
        MainActivity main = open();
        HomeFragment home = (HomeFragment) main.homeFragment;
        TrendingFragment trending = (TrendingFragment) main.trendingFragment;
        Host.await(() -> home.adapter != null && trending.adapter != null);
        // Each tab's refresh listener is fired directly through the private mListener field, as a
        // pull would fire it.
        for (SwipeRefreshLayout refresh : new SwipeRefreshLayout[]{home.refreshLayout, trending.refreshLayout}) {
            SwipeRefreshLayout.OnRefreshListener listener = ReflectionHelpers.getField(refresh, "mListener");
            listener.onRefresh();
        }
        Host.await(() -> !home.refreshLayout.isRefreshing() && !trending.refreshLayout.isRefreshing());
        // The counts equal the first load's, 3 and 5, so a refresh replaces the lists instead of
        // adding to them.
        assertEquals(3, home.adapter.getItemCount());
        assertEquals(5, trending.adapter.getItemCount());

        // A reload that brings 37 templates: with their 4 ad rows, 41 rows come in page by page.
        main.bottomNavigationView.setSelectedItemId(R.id.navTrend);
        // The response goes straight to the trending tab's listener, without the server.
        new ShuffleResponseListener(trending).onResponse(templates(37));
        // At most five rounds: each lets 1.6 s pass, longer than the 1.5 s a page takes to arrive,
        // then scrolls far down to ask for the next page; reachedEnd stops it early.
        for (int page = 1; page <= 5 && !trending.reachedEnd; page++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
            trending.recyclerView.scrollBy(0, 100000);
        }
        assertEquals(41, trending.adapter.getItemCount());
        // The last of the 41 rows is post 37.
        assertEquals(37, ((ThumbnailThumbFull) trending.adapter.items.get(40)).getPost_id());
    }

    @Test
    public void offlineEachTabOffersToRestart() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the device counts as offline before the screen opens.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity main = open();
        List<Dialog> offline = new ArrayList<>();
        // Only showing alert dialogs titled "No internet connection" are counted: one per tab,
        // four in all.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && "No internet connection".equals(shadowOf((AlertDialog) dialog).getTitle().toString())) {
                offline.add(dialog);
            }
        }
        assertEquals(4, offline.size());
        ((AlertDialog) offline.get(0)).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
        assertEquals(MainActivity.class.getName(), opened().getComponent().getClassName());
    }

    @Test
    public void theHeartsAddAndRemoveAFavourite() throws Exception {
        MainActivity main = open();
        HomeFragment home = (HomeFragment) main.homeFragment;
        Host.await(() -> rows(home).getChildCount() > 0);
        RecyclerView firstRow = rows(home).getChildAt(0).findViewById(R.id.recyclerView);
        Host.await(() -> firstRow.getChildCount() == 2);
        // The second template of the row, grad_gown, is premium.
        ImageView heart = firstRow.getChildAt(1).findViewById(R.id.favourite);
        // One click saves the template at once: the favourite keeps postId 2 and premium 1, and
        // the heart turns to ic_like_fill.
        heart.performClick();
        AppDatabase database = AppDatabase.getInstance(app);
        FavoriteItem saved = database.favoriteDao().getAll().get(0);
        assertEquals(2, saved.postId);
        assertEquals("a premium template stays premium in the favourites", 1, saved.premium);
        assertEquals(R.drawable.ic_like_fill, shadowOf(heart.getDrawable()).getCreatedFromResId());

        main.bottomNavigationView.setSelectedItemId(R.id.navPrem);
        ShufflePosterFragment premium = (ShufflePosterFragment) main.shufflePosterFragment;
        Host.await(() -> rows(premium).getChildCount() == 2);
        // The grid's order is not assumed: the position of post 2 is looked up, and its heart
        // already shows filled because the favourite is stored in the shared database.
        int position = ((ThumbnailThumbFull) premium.adapter.items.get(0)).getPost_id() == 2 ? 0 : 1;
        ImageView gridHeart = rows(premium).getChildAt(position).findViewById(R.id.favourite);
        assertEquals(R.drawable.ic_like_fill, shadowOf(gridHeart.getDrawable()).getCreatedFromResId());
        // Clicking it here removes the favourite and sets the heart back to ic_favorite.
        gridHeart.performClick();
        assertEquals(0, database.favoriteDao().exists(2));
        assertEquals(R.drawable.ic_favorite, shadowOf(gridHeart.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void theUpdateCheckFindsNoneThePermissionsFetchTheFontsAndTheDrawerMovesTheContent() throws Exception {
        MainActivity main = open();
        // The latest dialog is the update check's answer.
        AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Update not available", shadowOf(update).getTitle().toString());
        Task<?> playCore = main.appUpdateManager.getAppUpdateInfo();
        // The Play Core task has to finish before its success can be read.
        Host.await(playCore::isComplete);
        assertFalse("no store here: no update", playCore.isSuccessful());

        // The user grants the permissions that the screen asks for, once the font list is in: the
        // fonts are fetched.
        assertEquals(DexterActivity.class.getName(), permissionRequest.getComponent().getClassName());
        // The font list must be in first; then the permissions are granted and the recorded
        // request is replayed in DexterActivity, after which the first font's file appears under
        // the app folder's font/ dir.
        Host.await(() -> !MainActivity.serverDataList.isEmpty());
        shadowOf(app).grantPermissions(MainActivity.permissions);
        Host.start(DexterActivity.class, permissionRequest);
        String font = MainActivity.serverDataList.get(0).getFonts().get(0);
        File fontFile = new File(AppUtils.getAppFolder(main).getPath() + File.separator + "font/", font);
        Host.await(fontFile::isFile);

        // The drawer's first child is the content: opening without animation scales it to 0.8 and
        // moves it right; closing restores scale 1.
        View content = main.drawerLayout.getChildAt(0);
        main.drawerLayout.openDrawer(GravityCompat.START, false);
        assertEquals(0.8f, content.getScaleX(), 0.001f);
        assertTrue(content.getTranslationX() > 0);
        main.drawerLayout.closeDrawer(GravityCompat.START, false);
        assertEquals(1f, content.getScaleX(), 0.001f);
    }

    @Test
    public void aClosedBrowserLeavesNoUpdateListenerOnTheSharedUpdateManager() {
        // A receiver for this install-status action is registered while the browser is open, and
        // none is left once the screens close.
        Intent installState = new Intent("com.google.android.play.core.install.ACTION_INSTALL_STATUS");
        open();
        assertFalse(shadowOf(app).getReceiversForIntent(installState).isEmpty());
        Host.closeScreens();
        assertTrue(shadowOf(app).getReceiversForIntent(installState).isEmpty());
    }

    /** A tap, as the finger gives it: down and up, then the wait that tells it from a double tap. */
    private static void tap(View view) throws InterruptedException {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Opens the template at that position of the grid: its preview, then its download button. */
    private static void download(CatDataActivity results, int position) throws InterruptedException {
        tap(results.recyclerView.getChildAt(position));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_download).performClick();
    }

    /** A list of templates as the content server answers it, post ids 1 to count. */
    private static String templates(int count) {
        // Builds {"data":[...]} with one object per post id from 1 to count, each with the
        // grad_cap thumbnail, ratio 1:1 and premium 0; a comma goes before every object but the
        // first, so count 2 gives post ids 1 and 2.
        StringBuilder json = new StringBuilder("{\"data\":[");
        for (int id = 1; id <= count; id++) {
            json.append(id > 1 ? "," : "").append("{\"post_id\":").append(id).append(",\"post_thumb\":\"").append(ApiConfig.baseUrl)
                    .append("templates/grad_cap/images/bg.png\",\"template_w_h_ratio\":\"1:1\",\"premium\":0}");
        }
        return json.append("]}").toString();
    }

    @Test
    public void theSearchShowsItsTemplatesInTwoColumnsAndBackWithPopGoesHome() throws Exception {
        // The term has spaces around it and pop is "1": the screen shows it trimmed, and back
        // opens MainActivity as well as finishing.
        CatDataActivity results = open(search(" Graduation Day ").putExtra("pop", "1"));
        assertEquals("Graduation Day", results.searchedTermView.getText().toString());
        Host.await(() -> results.adapter != null && results.adapter.getItemCount() == 2);
        assertEquals(2, ((StaggeredGridLayoutManager) results.recyclerView.getLayoutManager()).getSpanCount());
        // Index 4 of the thumbnail URL split on slashes is where the template name sits, grad_cap
        // for the first result.
        assertEquals("grad_cap", ((ThumbnailThumbFull) results.adapter.items.get(0)).getPost_thumb().split("/")[4]);
        assertEquals(View.GONE, results.loadingView.getVisibility());

        results.backButton.performClick();
        assertEquals(MainActivity.class.getName(), opened().getComponent().getClassName());
        assertTrue(results.isFinishing());
    }

    @Test
    public void aLongListPagesInWithItsAdRowsAndLosesNoItem() throws Exception {
        CatDataActivity results = open(search("nothing matches this"));
        Host.await(() -> results.adapter != null);
        // 37 templates of our own: the ads on, ad rows go at 3, 12, 21 and 30, 41 rows in all.
        new CatDataResponseListener(results).onResponse(templates(37));
        assertEquals(41, results.items.size());
        // Ad rows sit nine rows apart, eight templates between them; 37 templates plus 4 ad rows
        // give 41.
        for (int row : new int[]{3, 12, 21, 30}) {
            assertEquals("Ads", results.items.get(row));
        }
        for (int page = 1; page <= 5 && !results.lastPageReached; page++) {
            // A page comes in 1.5 s after it is asked for; the loading row closes each but the last.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
            // Page p shows min(10p, 41) rows plus a loading row while pages remain: page 1 gives
            // 11, page 4 gives 40 plus 1, and page 5 gives 41 with lastPageReached set.
            assertEquals(Math.min(10 * page, 41) + (results.lastPageReached ? 0 : 1), results.adapter.getItemCount());
            if (!results.lastPageReached) {
                // View type 0 is the loading row at the end of the list.
                assertEquals(0, results.adapter.getItemViewType(results.adapter.getItemCount() - 1));
                results.recyclerView.scrollBy(0, 100000);
            }
        }
        assertTrue(results.lastPageReached);
        assertEquals(41, results.adapter.getItemCount());
        assertEquals(37, ((ThumbnailThumbFull) results.adapter.items.get(40)).getPost_id());
    }

    @Test
    public void aFreeTemplateOpensTheEditorAndAPremiumOneStaysLockedWithoutItsReward() throws Exception {
        CatDataActivity results = open(search("Graduation Day"));
        Host.await(() -> results.recyclerView.getChildCount() == 2);
        // Position 0 is the free grad_cap, which opens the editor with that template.
        download(results, 0);
        Intent editor = opened();
        assertEquals(ThumbnailActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("grad_cap", ((ThumbnailCo) editor.getParcelableArrayListExtra("template").get(0)).getTitle());

        // Position 1, grad_gown, is premium: with no ad filled, accepting its dialog toasts "Ad
        // Not Loaded", closes the dialog, and two more seconds start nothing.
        download(results, 1);
        Dialog premium = ShadowDialog.getLatestDialog();
        premium.findViewById(R.id.cv_yes).performClick();
        Host.await(() -> "Ad Not Loaded".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(premium.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(app).getNextStartedActivity());

        // Only an ad that grants its reward unlocks it.
        AdsRuntime.fill = true;
        AdsRuntime.reward = true;
        download(results, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.cv_yes).performClick();
        Intent unlocked = opened();
        assertEquals("Congratulations, You Unlocked the Template.", ShadowToast.getTextOfLatestToast());
        assertEquals("grad_gown", ((ThumbnailCo) unlocked.getParcelableArrayListExtra("template").get(0)).getTitle());
    }
}
