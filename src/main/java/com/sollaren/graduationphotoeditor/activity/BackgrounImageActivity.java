package com.sollaren.graduationphotoeditor.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads2.ApiConfig;
import app.ads2.AppUtils;
import app.callbacks.BackgroundCallback;
import app.callbacks.SelectionCallback;
import app.editor.PagedImageList;
import app.gallery.BackgroundGridFragment;
import app.gallery.GridFragment2;
import app.gallery.StickerFragment;
import app.paging.EndlessScrollListener;
import app.ui.adapter.SnapGroupAdapter2;
import app.ui.listeners.ApiKeyStringRequest;
import app.ui.listeners.BackgroundAdCallback;
import app.ui.listeners.BackgroundColorCallback;
import app.ui.listeners.BackgroundErrorListener;
import app.ui.listeners.BackgroundSleepRunnable;
import app.ui.listeners.BackgroundTouchListener;
import app.ui.listeners.PermissionGrantListener;
import app.ui.listeners.ShowImageAnimationRunnable;
import app.ui.listeners.ShowInterstitialRunnable;
import app.ui.listeners.ThumbnailBgResponseListener;

import com.android.volley.Request;
import com.karumi.dexter.Dexter;
import com.sollaren.graduationphotoeditor.MyApplication;
import com.sollaren.graduationphotoeditor.model.BackgroundImage;
import com.sollaren.graduationphotoeditor.model.MainBG;
import com.sollaren.graduationphotoeditor.model.Snap2;
import com.sollaren.graduationphotoeditor.model.Sticker_info;
import com.sollaren.graduationphotoeditor.model.Text_info;
import com.sollaren.graduationphotoeditor.model.ThumbnailCo;
import com.sollaren.graduationphotoeditor.utils.AdAdmob_ads;
import com.sollaren.graduationphotoeditor.utils.TemplateUtils;
import com.sollaren.tribephotoeditor.test.R;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * The poster creator: pick the poster's size, then its background (an image of the server's
 * groups, a plain colour or a sticker); the pick is cropped to the size and opens in the editor.
 */
public class BackgrounImageActivity extends BaseActivity implements BackgroundCallback, SelectionCallback {
    public static String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA",
            "android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_IMAGES",
            "android.permission.READ_MEDIA_VIDEO"};
    /** The poster sizes offered, width:height. */
    public static String[] items = {"1:1", "4:5", "9:16", "16:9"};

    public SnapGroupAdapter2 backgroundAdapter;
    public EndlessScrollListener loadMoreListener;
    /** The background groups, shown ten at a time. */
    public PagedImageList pagedImages = new PagedImageList();
    public ArrayList<MainBG> thumbnailBgList;
    public UCrop.Options cropOptions = new UCrop.Options();
    /** The size dialog. */
    public Dialog dialog;
    public ProgressDialog progressDialog;
    public View loadingView;
    /** The panel that shows a picker (a group's backgrounds, the stickers). */
    public View animatedView;
    public Animation showAnimation;
    public String outputName = "background.png";
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_background_image);
        runOnUiThread(new ShowInterstitialRunnable(this, new AdAdmob_ads(this)));
        Dexter.withContext(this).withPermissions(permissions).withListener(new PermissionGrantListener(this)).check();
        initActivity(this);

        loadingView = findViewById(R.id.loading_view);
        animatedView = findViewById(R.id.picker_panel);
        animatedView.setOnTouchListener(BackgroundTouchListener.INSTANCE);
        showAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        recyclerView = findViewById(R.id.background_list);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        findViewById(R.id.btnSize).setOnClickListener(v -> dialog.show());
        findViewById(R.id.btnColor).setOnClickListener(v -> new AmbilWarnaDialog(this, Color.WHITE, new BackgroundColorCallback(this)).show());
        findViewById(R.id.btnSticker).setOnClickListener(v -> showPicker(new StickerFragment()));

        ApiConfig.aspectRatio = items[0];
        dialog = new AlertDialog.Builder(this).setTitle(R.string.poster_size)
                .setItems(items, (sizeDialog, which) -> ApiConfig.aspectRatio = items[which]).create();
        dialog.show();
        MyApplication.getInstance().addToRequestQueue(new ApiKeyStringRequest(this, Request.Method.POST, ApiConfig.baseUrl + "poster/background/index.php",
                new ThumbnailBgResponseListener(this), new BackgroundErrorListener(this)));
    }

    /**
     * Shows the groups that hold backgrounds as rows, the first page at once and the next ones as
     * the list scrolls to its end.
     */
    public void onThumbnailsLoaded() {
        for (MainBG group : thumbnailBgList) {
            if (!group.getCategory_list().isEmpty()) {
                pagedImages.objectSource.add(new Snap2(1, group.getCategory_name(), group.getCategory_list(), group.getCategory_id(), ""));
            }
        }
        backgroundAdapter = new SnapGroupAdapter2(this, pagedImages.loadMoreObjects(), 1);
        recyclerView.setAdapter(backgroundAdapter);
        loadMoreListener = new EndlessScrollListener(layoutManager);
        loadMoreListener.listener = new BackgroundAdCallback(this);
        recyclerView.addOnScrollListener(loadMoreListener);
    }

    /** The file of that name in the app's bg folder, which is made if missing. */
    public File getOutputFile(String name) {
        File folder = new File(AppUtils.getAppFolder(this), "bg");
        folder.mkdirs();
        return new File(folder, name);
    }

    /** A group's "more": all of its backgrounds in a grid. */
    public void selectBackground(ArrayList<BackgroundImage> backgrounds) {
        showPicker(withData(new GridFragment2(), backgrounds));
    }

    /** The stickers' "more": all of a group's stickers in a grid. */
    @Override
    public void onBackgroundsLoaded(ArrayList<BackgroundImage> images, int type) {
        showPicker(withData(new BackgroundGridFragment(), images));
    }

    /** A picked image file (a downloaded background or a sticker) is cropped to the poster's size. */
    @Override
    public void onResult(int position, int code, String path) {
        startCrop(Uri.fromFile(new File(path)));
    }

    /** Crops the image to the chosen size into a new cache file; the result comes to onActivityResult. */
    public void startCrop(Uri source) {
        String[] ratio = ApiConfig.aspectRatio.split(":");
        UCrop.of(source, Uri.fromFile(new File(getCacheDir(), "SampleCropImage" + System.currentTimeMillis() + ".png")))
                .withOptions(cropOptions)
                .withAspectRatio(Integer.parseInt(ratio[0]), Integer.parseInt(ratio[1]))
                .start(this);
    }

    /**
     * The cropped background opens in the editor as TemplateUtils opens a template: the background
     * in TemplateUtils.backgroundPath, here with no stickers or texts, and the chosen size.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK) {
            animatedView.setVisibility(View.GONE);
            TemplateUtils.backgroundPath = UCrop.getOutput(data).getPath();
            startActivity(new Intent(this, ThumbnailActivity.class)
                    .putParcelableArrayListExtra("template", new ArrayList<ThumbnailCo>())
                    .putParcelableArrayListExtra("text", new ArrayList<Text_info>())
                    .putParcelableArrayListExtra("sticker", new ArrayList<Sticker_info>())
                    .putExtra("profile", "Background")
                    .putExtra("ratio", ApiConfig.aspectRatio)
                    .putExtra("sizeposition", ApiConfig.aspectRatio));
        }
    }

    /** Leaving the creator clears Glide's disk cache of the thumbnails, off the main thread. */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        new Thread(new BackgroundSleepRunnable(this)).start();
    }

    @Override
    public void onBackPressed() {
        if (animatedView.getVisibility() == View.VISIBLE) {
            animatedView.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    private Fragment withData(Fragment fragment, ArrayList<BackgroundImage> images) {
        Bundle arguments = new Bundle();
        arguments.putParcelableArrayList("data", images);
        fragment.setArguments(arguments);
        return fragment;
    }

    private void showPicker(Fragment picker) {
        getSupportFragmentManager().beginTransaction().replace(R.id.picker_panel, picker).commit();
        animatedView.post(new ShowImageAnimationRunnable(this));
    }
}
