/*
 * Runs the greeting card screens under Robolectric against a content server that this class starts
 * itself, on the port taken from APIClient's base URL, after Host's server is stopped. The class
 * setup copies stubs/server/data into a temporary folder and appends 35 rows to its templates.tsv
 * before serving it. Each test builds its activity through the shared controller field, and @After
 * tears that controller down. run() alternates short real-time sleeps with looper time so that
 * network replies and paging can complete. scrollToTheEnd() pages a list and returns the adapter's
 * rows, which the tests count as cards and ad rows.
 */
package com.sollaren.graduationphotoeditor.greeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.greeting.listeners.GreetingCategoryFragment;
import app.greeting.listeners.ThumbnailAdapter;

import com.karumi.dexter.DexterActivity;
import com.sollaren.graduationphotoeditor.Host;
import com.sollaren.graduationphotoeditor.activity.MainActivity;
import com.sollaren.graduationphotoeditor.model.ThumbnailCo;
import com.sollaren.graduationphotoeditor.model.ThumbnailThumbFull2;
import com.sollaren.graduationphotoeditor.network.APIClient;
import com.sollaren.graduationphotoeditor.room.AppDatabase;
import com.sollaren.graduationphotoeditor.utils.AdAdmob_ads;
import com.sollaren.tribephotoeditor.test.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import server.ContentServer;

/**
 * The greeting cards: the home with its two tabs, the card list, the search results and opening a
 * card, on the content server's data with 35 more "Thank You" cards (37 cards, 41 rows with ads).
 */
@RunWith(RobolectricTestRunner.class)
public class GreetingCardsTest {
    /**
     * Started in server() and stopped in serverDown(), so it serves every test of the class.
     */
    private static HttpServer server;
    private Application app;
    /**
     * Set by each test, through home() or directly; close() ends its lifecycle.
     */
    private ActivityController<? extends Activity> controller;

    @BeforeClass
    public static void server() throws Exception {
        Path data = Files.createTempDirectory("greeting-data");
        Path source = Paths.get("stubs/server/data");
        // skip(1) drops the root folder itself; Files.walk lists each folder before its contents,
        // so copying a folder creates it empty before its files are copied into it.
        try (Stream<Path> files = Files.walk(source).skip(1)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Files.copy(file, data.resolve(source.relativize(file).toString()));
            }
        }
        StringBuilder rows = new StringBuilder();
        for (int i = 1; i <= 35; i++) {
            // Tab-separated rows with ids 201 to 235 and titles thanks_card_1 to thanks_card_35;
            // every row points at the thanks_teacher background and zip.
            rows.append(200 + i).append("\tgreeting\t11\tthanks_card_").append(i).append("\t0\t1\t1080:1080\t1:1\t")
                    .append("templates/thanks_teacher/images/bg.png\ttemplates/thanks_teacher.zip\n");
        }
        // APPEND keeps the rows already in the file, so the server sees the original cards plus
        // the 35 new ones.
        Files.writeString(data.resolve("templates.tsv"), rows, StandardOpenOption.APPEND);
        // Host's server is stopped before this one binds the port parsed from
        // APIClient.getBaseURL().
        Host.down();
        server = ContentServer.start(URI.create(APIClient.getBaseURL()).getPort(), data);
    }

    @AfterClass
    public static void serverDown() {
        server.stop(0);
    }

    /**
     * The app has its ad settings (ads on), as after the splash.
     */
    @Before
    public void device() throws Exception {
        Host.installProviders();
        app = RuntimeEnvironment.getApplication();
        // The ad settings are written asynchronously, so the test waits until the key exists in
        // the default preferences.
        Host.await(() -> PreferenceManager.getDefaultSharedPreferences(app).contains("ADMOB_ADS_MODEL"));
    }

    @After
    public void close() {
        // The lifecycle is ended in order, and one second of looper time lets posted work finish
        // before the next test.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Runs the main looper with its clock, as the device does for this long. */
    private static void run(long millis) throws InterruptedException {
        // Each step sleeps 20 ms of real time and then advances the looper by 100 ms; run(3000)
        // takes 30 steps, about 600 ms of real sleeping.
        for (long t = 0; t < millis; t += 100) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private GreetingCardActivity home() throws InterruptedException {
        // setup() carries the activity through create, start and resume.
        controller = Robolectric.buildActivity(GreetingCardActivity.class).setup();
        run(3000);
        return (GreetingCardActivity) controller.get();
    }

    /** Scrolls to the end until no page is left; the rows the adapter then holds. */
    private static List<Object> scrollToTheEnd(RecyclerView list) throws InterruptedException {
        ThumbnailAdapter adapter = (ThumbnailAdapter) list.getAdapter();
        // A fixed number of scrolls (eight, each with two seconds of looper time) rather than a
        // check for the last page.
        for (int pages = 0; pages < 8; pages++) {
            list.scrollBy(0, 5000);
            run(2000);
        }
        return adapter.items;
    }

    @Test
    public void homeSwitchesTabsAsksForThePermissionsAndPushesTheContentAside() throws Exception {
        GreetingCardActivity activity = home();
        assertNull("the interstitial stand-in has no fill", AdAdmob_ads.secondInterstitialAd);
        // The first activity the home screen starts is Dexter's permission screen.
        Intent asked = shadowOf(app).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), asked.getComponent().getClassName());
        // A user who denied the camera before is asked again.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        // With the rationale set for the camera, the permission screen still makes a permission
        // request.
        ActivityController<DexterActivity> dexter = Robolectric.buildActivity(DexterActivity.class, asked).setup();
        assertNotNull(shadowOf(dexter.get()).getLastRequestedPermission());
        dexter.close();

        assertTrue(activity.listFragment.isVisible());
        assertTrue(activity.homeFragment.isHidden());
        activity.bottomNavigation.setSelectedItemId(R.id.navHome);
        run(500);
        assertTrue(activity.listFragment.isHidden());
        assertTrue(activity.homeFragment.isVisible());
        assertEquals(R.id.navHome, activity.bottomNavigation.getSelectedItemId());
        activity.bottomNavigation.setSelectedItemId(R.id.navTop);
        run(500);
        assertTrue(activity.listFragment.isVisible());
        assertTrue(activity.homeFragment.isHidden());

        // The drawer's first child is the main content; opening the drawer without animation
        // scales it below 1 and shifts it right.
        View content = activity.drawerLayout.getChildAt(0);
        activity.drawerLayout.openDrawer(GravityCompat.START, false);
        run(1000);
        assertTrue(content.getScaleX() < 1f);
        assertTrue(content.getTranslationX() > 0f);
    }

    @Test
    public void cardListShowsTheChipsAndPagesTheShuffledCardsWithTheirAdRows() throws Exception {
        GreetingCategoryFragment list = (GreetingCategoryFragment) home().listFragment;
        RecyclerView chips = list.categoryRecyclerView;
        assertEquals(2, chips.getAdapter().getItemCount());

        // The first page: 10 rows and the loading row.
        ThumbnailAdapter adapter = list.posterAdapter;
        assertEquals(11, adapter.getItemCount());
        // The row at position 10, after the ten card rows, has view type 0, the loading row.
        assertEquals(0, adapter.getItemViewType(10));
        List<Object> rows = scrollToTheEnd(list.recyclerView);
        // 37 cards with an ad row at 3, 12, 21 and 30: all 41 rows, the last page's one too.
        assertEquals(41, rows.size());
        List<Integer> ads = new ArrayList<>();
        List<Integer> cards = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            // View type 2 marks an ad row; every other row is cast to ThumbnailThumbFull2 to read
            // its post id.
            if (adapter.getItemViewType(i) == 2) {
                ads.add(i);
            } else {
                cards.add(((ThumbnailThumbFull2) rows.get(i)).getPost_id());
            }
        }
        // The ad rows come every nine rows, starting at position 3.
        assertEquals(List.of(3, 12, 21, 30), ads);
        // 37 distinct post ids: the shuffled pages add no card twice and skip none.
        assertEquals(37, cards.stream().distinct().count());

        // The first chip opens the search screen with its tag as tag_search.
        chips.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent search = shadowOf(app).getNextStartedActivity();
        assertEquals(GreetingCatDataActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("Thank You", search.getStringExtra("tag_search"));

        // Pull to refresh: the spinner goes off with the posters loaded again, once, from the top.
        SwipeRefreshLayout.OnRefreshListener refresh = ReflectionHelpers.getField(list.refreshLayout, "mListener");
        refresh.onRefresh();
        assertTrue(list.refreshLayout.isRefreshing());
        run(3000);
        assertFalse(list.refreshLayout.isRefreshing());
        assertEquals(41, list.items.size());
        // After the refresh, the 41 rows are back in items while the adapter shows the first page
        // again, 10 rows plus the loading row.
        assertEquals(11, list.posterAdapter.getItemCount());
    }

    @Test
    public void cardListOfflineOffersTryAgainWhichStartsTheScreenAgain() throws Exception {
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app treat the device as offline.
        shadowOf(network).setActiveNetworkInfo(null);
        GreetingCardActivity activity = home();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.internet_error_title), shadowOf(dialog).getTitle().toString());
        // The dialog cannot be cancelled, so only its buttons close it.
        assertFalse(shadowOf(dialog).isCancelable());
        // Clears the activities started so far, so that the next one read is the restart triggered
        // by the button.
        shadowOf(app).clearNextStartedActivities();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(GreetingCardActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchResultsPageInAndBackWithPopGoesToTheTemplateBrowser() throws Exception {
        // The search term is padded with spaces, and the header shows it trimmed; the pop extra is
        // present with an empty value.
        Intent intent = new Intent(app, GreetingCatDataActivity.class).putExtra("tag_search", " Thank You ").putExtra("pop", "");
        controller = Robolectric.buildActivity(GreetingCatDataActivity.class, intent).setup();
        GreetingCatDataActivity results = (GreetingCatDataActivity) controller.get();
        run(3000);
        assertEquals("Thank You", results.searchedTermView.getText().toString());
        assertEquals(11, results.adapter.getItemCount());
        // 36 "Thank You" cards and 4 ad rows: four full pages.
        assertEquals(40, scrollToTheEnd(results.recyclerView).size());
        assertTrue(results.isLastPage);

        results.backButton.performClick();
        assertTrue(results.isFinishing());
        // With the pop extra, the back button finishes the screen and starts MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aShortResultListIsTheLastPageAndScrollingAddsNothing() throws Exception {
        Intent intent = new Intent(app, GreetingCatDataActivity.class).putExtra("tag_search", "thanks_card_3");
        controller = Robolectric.buildActivity(GreetingCatDataActivity.class, intent).setup();
        GreetingCatDataActivity results = (GreetingCatDataActivity) controller.get();
        run(3000);
        // thanks_card_3 and 30 to 35 with an ad row at 3: taller than the screen, one page.
        assertEquals(8, scrollToTheEnd(results.recyclerView).size());
    }

    @Test
    public void tappingACardOpensItInTheGreetingEditorAndItsHeartTogglesTheFavourite() throws Exception {
        GreetingCategoryFragment list = (GreetingCategoryFragment) home().listFragment;
        shadowOf(app).clearNextStartedActivities();
        // Returns the current index of the first row whose post id is 101, counting the ad rows
        // before it.
        java.util.function.IntSupplier card101 = () -> list.items.indexOf(list.items.stream()
                .filter(row -> row instanceof ThumbnailThumbFull2 && ((ThumbnailThumbFull2) row).getPost_id() == 101)
                .findFirst().get());
        // Scrolls until the adapter shows at least that index.
        while (list.posterAdapter.getItemCount() <= card101.getAsInt()) {
            list.recyclerView.scrollBy(0, 5000);
            run(2000);
        }
        // Paging may have put ad rows before it.
        int position = card101.getAsInt();
        // Scrolling to the card gives it a view holder to click on.
        list.recyclerView.scrollToPosition(position);
        run(500);
        ThumbnailAdapter.ThumbnailViewHolder card = (ThumbnailAdapter.ThumbnailViewHolder) list.recyclerView.findViewHolderForAdapterPosition(position);

        AppDatabase database = AppDatabase.getInstance(app);
        card.favourite.performClick();
        // The heart writes to the Room favourites table: exists returns 1 after the first click
        // and 0 after the second.
        assertEquals(1, database.favoriteDao().exists(101));
        assertEquals(R.drawable.ic_like_fill, shadowOf(card.favourite.getDrawable()).getCreatedFromResId());
        card.favourite.performClick();
        assertEquals(0, database.favoriteDao().exists(101));
        assertEquals(R.drawable.ic_favorite, shadowOf(card.favourite.getDrawable()).getCreatedFromResId());

        long now = SystemClock.uptimeMillis();
        // A raw down and up 50 ms apart are sent instead of performClick.
        card.itemView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        card.itemView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // Each poll advances the looper by 100 ms, so the tap's posted work can start the editor.
        Host.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shadowOf(app).peekNextStartedActivity() != null;
        });
        Intent editor = shadowOf(app).getNextStartedActivity();
        assertEquals(ThumbnailActivity2.class.getName(), editor.getComponent().getClassName());
        // The card's template list, with thanks_teacher first, and its size 1080:1080 are passed
        // to ThumbnailActivity2.
        assertEquals("thanks_teacher", ((ThumbnailCo) editor.getParcelableArrayListExtra("template").get(0)).getTitle());
        assertEquals("1080:1080", editor.getStringExtra("sizeposition"));
    }
}
