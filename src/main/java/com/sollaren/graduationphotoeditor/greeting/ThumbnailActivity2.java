/*
 * Runs the card editor screen. onCreate binds the views, seek bars and click listeners, then posts
 * ThumbnailLoadRunnable onto contentLayout with the intent's "pos_id". LoadThumbnailTask sizes the
 * canvas from "sizeposition", decodes TemplateUtils.backgroundPath and adds stickers in template
 * order. Selection lives in the sticker views themselves: selectedSticker, clearSelection and the
 * restyle helpers all go through StickerView's static methods over canvasLayout. Saving renders
 * captureLayout into outputBitmap and hands it to SaveBitmapRunnable on a new thread, while
 * continueAfterAd later offers to share savedImagePath.
 */
package com.sollaren.graduationphotoeditor.greeting;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads2.AppUtils;
import app.editor.ImageActionFragment;
import app.greeting.listeners.BackgroundBitmapTarget;
import app.greeting.listeners.BackgroundImageTarget;
import app.greeting.listeners.CameraCaptureClickListener;
import app.greeting.listeners.CancelDialogListener;
import app.greeting.listeners.ColorChangeListener;
import app.greeting.listeners.ColorPickerListener;
import app.greeting.listeners.ColorSliderListener;
import app.greeting.listeners.DecXClickListener;
import app.greeting.listeners.DecYButtonListener;
import app.greeting.listeners.DecYClickListener;
import app.greeting.listeners.DecrYClickListener;
import app.greeting.listeners.DecreaseXClickListener;
import app.greeting.listeners.DismissClickListener;
import app.greeting.listeners.DragListFragment;
import app.greeting.listeners.DrawableSelectListener;
import app.greeting.listeners.FinishDialogClickListener;
import app.greeting.listeners.HideViewsClickListener;
import app.greeting.listeners.IncrXClickListener;
import app.greeting.listeners.IncrementYClickListener;
import app.greeting.listeners.ProceedClickListener;
import app.greeting.listeners.SaveBitmapRunnable;
import app.greeting.listeners.SaveDialogClickListener;
import app.greeting.listeners.StickerScrollRunnable;
import app.greeting.listeners.SwitchViewsRunnable;
import app.greeting.listeners.TextOverlayConfirmListener;
import app.greeting.listeners.ThumbnailBindListener;
import app.greeting.listeners.ThumbnailItemListener;
import app.greeting.listeners.ThumbnailLoadRunnable;
import app.greeting.listeners.ThumbnailLoadRunnable2;
import app.greeting.listeners.ThumbnailSelectListener;
import app.greeting.listeners.ToggleClickListener;
import app.greeting.listeners.TouchListener;
import app.greeting.listeners.ZoomInClickListener;
import app.touch.DraftDatabase;
import app.ui.adapter.FontAdapter;
import app.ui.adapter.ItemTouchListener;
import app.ui.rotate.StickerView;
import app.ui.rotate.TextElementInfo;
import app.ui.sticker.ImageStickerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.sollaren.graduationphotoeditor.activity.MainActivity;
import com.sollaren.graduationphotoeditor.model.Sticker_info;
import com.sollaren.graduationphotoeditor.model.Text_info;
import com.sollaren.graduationphotoeditor.utils.AdAdmob_ads;
import com.sollaren.graduationphotoeditor.utils.TemplateUtils;
import com.sollaren.graduationphotoeditor.views.AutoFitEditText;
import com.sollaren.tribephotoeditor.test.R;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Consumer;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * The greeting card editor. It lays out the template that TemplateUtils.openThumbnailActivity2
 * names (its background, image stickers and text stickers), lets the user add and style text,
 * change the background, nudge, restack, lock and hide elements, and saves the card as an image
 * or as a draft. The selected sticker is the one whose border shows.
 */
public class ThumbnailActivity2 extends AppCompatActivity
        implements StickerView.RotateListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Request code for the gallery pick; onActivityResult matches on it, and the picked-image
     * dialog is also given it.
     */
    public static final int PICK_IMAGE = 904;
    /**
     * Reassigned on every onCreate, so these statics point at the most recently created editor.
     */
    public static ThumbnailActivity2 instance;
    public static Context appContext;
    public static Bitmap loadedBackground;
    /** The background shown now; a draft saves it. */
    public static Bitmap currentBitmap;
    /** The card's stickers: one ViewGroup under the three names its listeners use. */
    public static ViewGroup canvasLayout, stickerContainer, layerContainer;
    /**
     * Set in onCreate; loadingLayout and progressLayout are two names for the same view.
     */
    public static View sidePanel, sidePanelToggle, contentLayout, loadingLayout, progressLayout;

    /** The marker type of LoadThumbnailTask's constructor, which is given null. */
    public interface ThumbnailCallback {
    }

    /**
     * Most of these names are aliases: onCreate assigns one findViewById result to several of
     * them, so textOptionsLayout, mainPanel, optionsPanel and panelView are one panel, and hiding
     * any one hides them all.
     */
    public View headerLayout, actionBarLayout, captureLayout, previewLayout, imageHolder, textOptionsLayout,
            mainPanel, optionsPanel, panelView, firstPanel, secondPanel, stickerPanel, subPanel, optionsLayout,
            detailPanel, colorPanel, toolPanel, layoutBar, layoutContainer, stickerScrollTarget, stickerLayout,
            confirmButton;
    public HorizontalScrollView toolScroll;
    /**
     * shadowSeekBar and blurSeekBar are the same bar. onProgressChanged tells bars apart by
     * identity, and treats any bar that is neither opacity nor shadow as background alpha.
     */
    public SeekBar opacitySeekBar, shadowSeekBar, blurSeekBar, bgAlphaSeekBar;
    /**
     * Assigned only when showSaveDialog opens, and performDialogAction reads it, so a save must go
     * through that dialog first.
     */
    public CheckBox pngCheck;
    public Animation showAnimation, hideAnimation, slideDownAnimation;
    public FontAdapter fontAdapter;
    public DragListFragment dragListFragment;
    public File cameraOutputFile;
    public Bitmap outputBitmap, sourceBitmap;
    public String savedImagePath;
    /**
     * canvasWidth equals layoutWidth and canvasHeight equals layoutHeight; onPreExecute sets them,
     * and the template's sticker percentages are taken of them.
     */
    public float canvasWidth, canvasHeight, layoutWidth, layoutHeight, widthRatio, heightRatio;
    /**
     * resetPanels puts panelState back to 0, with the first text page showing.
     */
    public int panelY, panelStartY, panelState, seekValue;
    public boolean backgroundFromTemplate, isEditingText, autoScrolling;
    public String backgroundType = "", ratio, tempPath = "", frameName, profileType, tempColor = "",
            overlayName = "", defaultFont;
    /**
     * Bound to the main looper, so runnables posted here, such as scrollRunnable, run on the UI
     * thread where views may be touched.
     */
    public Handler scrollHandler = new Handler(Looper.getMainLooper());
    public Runnable scrollRunnable = new StickerScrollRunnable(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thumbnail2);
        instance = this;
        appContext = getApplicationContext();
        // Each chained assignment gives several fields the same view, so code using either name
        // reaches one widget.
        headerLayout = actionBarLayout = findViewById(R.id.lay_header);
        contentLayout = findViewById(R.id.lay_content);
        loadingLayout = progressLayout = findViewById(R.id.lay_loading);
        captureLayout = previewLayout = findViewById(R.id.lay_canvas);
        imageHolder = findViewById(R.id.img_background);
        canvasLayout = stickerContainer = layerContainer = findViewById(R.id.lay_stickers);
        textOptionsLayout = mainPanel = optionsPanel = panelView = findViewById(R.id.lay_text_options);
        firstPanel = findViewById(R.id.lay_text_page1);
        secondPanel = findViewById(R.id.lay_text_page2);
        stickerPanel = subPanel = findViewById(R.id.lay_sticker_options);
        optionsLayout = detailPanel = colorPanel = findViewById(R.id.lay_bg_options);
        sidePanel = layoutContainer = findViewById(R.id.lay_side);
        sidePanelToggle = findViewById(R.id.btn_side_toggle);
        toolPanel = layoutBar = toolScroll = findViewById(R.id.scroll_tools);
        stickerScrollTarget = stickerLayout = findViewById(R.id.lay_tools);
        confirmButton = findViewById(R.id.btn_text_done);
        opacitySeekBar = findViewById(R.id.seek_opacity);
        shadowSeekBar = blurSeekBar = findViewById(R.id.seek_shadow);
        bgAlphaSeekBar = findViewById(R.id.seek_bg_alpha);
        // Only three listeners are registered because shadowSeekBar and blurSeekBar refer to one
        // bar.
        opacitySeekBar.setOnSeekBarChangeListener(this);
        shadowSeekBar.setOnSeekBarChangeListener(this);
        bgAlphaSeekBar.setOnSeekBarChangeListener(this);
        showAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        // The hide and slide-down animations share a single fade-out Animation object.
        hideAnimation = slideDownAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);

        ratio = getIntent().getStringExtra("ratio");
        profileType = getIntent().getStringExtra("profile");
        // frameName starts as the template's background path; applyBackground replaces it with a
        // picked file's path.
        frameName = TemplateUtils.backgroundPath;
        // With no fonts loaded the default font is "", which avoids get(0) on an empty list.
        defaultFont = TemplateUtils.fontNames.isEmpty() ? "" : TemplateUtils.fontNames.get(0);

        findViewById(R.id.btn_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.btn_layers).setOnClickListener(v -> showLayers());
        sidePanelToggle.setOnClickListener(v -> showLayers());
        findViewById(R.id.btn_save).setOnClickListener(v -> showSaveDialog());
        // The draft is written only after the user confirms; ProceedClickListener receives the
        // dialog.
        findViewById(R.id.btn_draft).setOnClickListener(v -> {
            Dialog dialog = confirmDialog("Save this card as a draft?");
            dialog.findViewById(R.id.btn_ok).setOnClickListener(new ProceedClickListener(this, dialog));
            dialog.show();
        });
        // null means a new text sticker rather than an edit.
        findViewById(R.id.btn_add_text).setOnClickListener(v -> showTextDialog(null));
        findViewById(R.id.btn_background).setOnClickListener(v -> {
            // Panels are hidden first so that only the background panel is left showing.
            hideControls();
            optionsLayout.setVisibility(View.VISIBLE);
        });
        // Each colour picker starts from a fixed white or black; its listener receives the chosen
        // colour.
        findViewById(R.id.btn_bg_color).setOnClickListener(
                v -> new AmbilWarnaDialog(this, Color.WHITE, new ColorChangeListener(this)).show());
        findViewById(R.id.btn_bg_image).setOnClickListener(v -> showImageChooser());
        findViewById(R.id.btn_edit_text).setOnClickListener(v -> {
            // selectedText returns null when nothing is selected or when the selection is an image
            // sticker, so this button edits text only.
            StickerView sticker = selectedText();
            if (sticker != null) {
                showTextDialog(sticker.getTextInfo());
            }
        });
        findViewById(R.id.btn_text_color).setOnClickListener(
                v -> new AmbilWarnaDialog(this, Color.BLACK, new ColorPickerListener(this)).show());
        findViewById(R.id.btn_shadow_color).setOnClickListener(
                v -> new AmbilWarnaDialog(this, Color.BLACK, new ColorSliderListener(this)).show());
        findViewById(R.id.btn_text_bg_color).setOnClickListener(
                v -> new AmbilWarnaDialog(this, Color.WHITE, new ThumbnailItemListener(this)).show());
        findViewById(R.id.btn_outline_color).setOnClickListener(
                v -> new AmbilWarnaDialog(this, Color.WHITE, new ThumbnailSelectListener(this)).show());
        // The same listener class serves both "more" and "back", switching between the two text
        // option pages.
        findViewById(R.id.btn_text_more).setOnClickListener(new ToggleClickListener(this));
        findViewById(R.id.btn_text_back).setOnClickListener(new ToggleClickListener(this));
        // The text arrows and the sticker arrows use separate listener classes, though both kinds
        // end at a nudge of the selected sticker.
        findViewById(R.id.btn_text_left).setOnClickListener(new DecXClickListener(this));
        findViewById(R.id.btn_text_up).setOnClickListener(new DecYClickListener(this));
        findViewById(R.id.btn_text_right).setOnClickListener(new ZoomInClickListener(this));
        findViewById(R.id.btn_text_down).setOnClickListener(new IncrementYClickListener(this));
        findViewById(R.id.btn_sticker_left).setOnClickListener(new DecreaseXClickListener(this));
        findViewById(R.id.btn_sticker_up).setOnClickListener(new DecYButtonListener(this));
        findViewById(R.id.btn_sticker_right).setOnClickListener(new IncrXClickListener(this));
        findViewById(R.id.btn_sticker_down).setOnClickListener(new DecrYClickListener(this));
        findViewById(R.id.btn_text_done).setOnClickListener(new HideViewsClickListener(this));
        findViewById(R.id.btn_sticker_done).setOnClickListener(new HideViewsClickListener(this));
        findViewById(R.id.btn_bg_done).setOnClickListener(new HideViewsClickListener(this));
        // Touches on the background image go to TouchListener rather than to the stickers above
        // it.
        imageHolder.setOnTouchListener(new TouchListener(this));

        // Position 0 is the default typeface; the server's fonts follow.
        fontAdapter = new FontAdapter(this, new String[]{""});
        // The font count grows by the number of fonts in the first server entry; with no server
        // data the grid keeps only its built-in entries.
        if (!MainActivity.serverDataList.isEmpty()) {
            fontAdapter.count += MainActivity.serverDataList.get(0).getFonts().size();
        }
        fontAdapter.fontCallback = new ThumbnailBindListener(this);
        ((GridView) findViewById(R.id.grid_fonts)).setAdapter(fontAdapter);
        RecyclerView patterns = findViewById(R.id.rv_patterns);
        patterns.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        patterns.setAdapter(new PatternAdapter());
        // Picks come through the item touch listener on the RecyclerView, because the view holders
        // set no click listeners.
        patterns.addOnItemTouchListener(new ItemTouchListener(this, new DrawableSelectListener(this)));

        dragListFragment = new DragListFragment();
        // The layer list fragment lives in lay_side, the same container as sidePanel, which
        // showLayers reveals.
        getSupportFragmentManager().beginTransaction().add(R.id.lay_side, dragListFragment).commit();
        // Posting delays the load until after onCreate returns, normally after the first layout
        // pass, so contentLayout has the width and height that onPreExecute divides by.
        contentLayout.post(new ThumbnailLoadRunnable(this, getIntent().getIntExtra("pos_id", 0)));
    }

    /**
     * Lays the template out: the canvas takes the template's width:height inside the content
     * area, the background is read off the main thread, then the image and text stickers are
     * placed in their template order at their percentages of the canvas.
     */
    public class LoadThumbnailTask extends AsyncTask<String, Void, Bitmap> {
        public LoadThumbnailTask(ThumbnailCallback unused) {
        }

        @Override
        protected void onPreExecute() {
            // "sizeposition" holds "width:height", for example "4:5". A value without a colon
            // leaves size with one element, and size[1] then throws.
            String[] size = getIntent().getStringExtra("sizeposition").split(":");
            float width = Float.parseFloat(size[0]);
            float height = Float.parseFloat(size[1]);
            View area = contentLayout;
            // Takes the smaller of the two fits, so the canvas keeps the template's aspect ratio
            // and fits inside the padded area. For example, an unpadded 1080×1500 area with a 4:5
            // template gives min(270, 300) = 270, so the canvas is 1080×1350.
            float scale = Math.min((area.getWidth() - area.getPaddingLeft() - area.getPaddingRight()) / width,
                    (area.getHeight() - area.getPaddingTop() - area.getPaddingBottom()) / height);
            canvasWidth = layoutWidth = Math.round(width * scale);
            canvasHeight = layoutHeight = Math.round(height * scale);
            ViewGroup.LayoutParams params = captureLayout.getLayoutParams();
            params.width = (int) canvasWidth;
            params.height = (int) canvasHeight;
            captureLayout.setLayoutParams(params);
        }

        @Override
        protected Bitmap doInBackground(String... position) {
            // Runs on the worker thread; decodeFile returns null when the file is missing or can't
            // be decoded.
            return BitmapFactory.decodeFile(TemplateUtils.backgroundPath);
        }

        @Override
        protected void onPostExecute(Bitmap background) {
            // A failed decode leaves the current background in place and backgroundFromTemplate
            // unchanged.
            if (background != null) {
                backgroundFromTemplate = true;
                setBackgroundBitmap(background, "created");
            }
            // TreeMap keeps the stickers sorted by ascending order number, and addView appends, so
            // lower numbers are drawn first, behind higher ones. A repeated order number replaces
            // the earlier entry; because text stickers are put after image stickers, a text with
            // the same order as an image drops that image.
            TreeMap<Integer, StickerView> layers = new TreeMap<>();
            for (Sticker_info info : getIntent().<Sticker_info>getParcelableArrayListExtra("sticker")) {
                ImageStickerView sticker = new ImageStickerView(ThumbnailActivity2.this);
                int x = TemplateUtils.percent(info.getSt_x_pos(), canvasWidth);
                int y = TemplateUtils.percent(info.getSt_y_pos(), canvasHeight);
                // St_width and st_height are used as the right and bottom edges, not as sizes: if
                // percent gives 100 for x and 600 for the width value, the sticker is 500 wide.
                sticker.setLayoutParams(new RelativeLayout.LayoutParams(TemplateUtils.percent(info.getSt_width(), canvasWidth) - x,
                        TemplateUtils.percent(info.getSt_height(), canvasHeight) - y));
                sticker.setX(x);
                sticker.setY(y);
                // The rotation is stored as a string; a non-numeric value throws
                // NumberFormatException and stops the layout.
                sticker.setRotation(Float.parseFloat(info.getSt_rotation()));
                sticker.setImagePath(info.getSt_image());
                layers.put(Integer.parseInt(info.getSt_order()), sticker);
            }
            for (Text_info text : getIntent().<Text_info>getParcelableArrayListExtra("text")) {
                TextElementInfo info = TemplateUtils.textElement(text, canvasWidth, canvasHeight);
                StickerView sticker = new StickerView(ThumbnailActivity2.this);
                // Text stickers start at 0×0; their place and size come from the TextElementInfo
                // that TemplateUtils.textElement scaled to the canvas.
                sticker.setLayoutParams(new RelativeLayout.LayoutParams(0, 0));
                sticker.setTextInfo(info);
                layers.put(Integer.parseInt(text.getTxt_order()), sticker);
            }
            for (Map.Entry<Integer, StickerView> layer : layers.entrySet()) {
                // Setting this listener makes the sticker's touch and remove callbacks come back
                // to this activity.
                layer.getValue().rotateListener = ThumbnailActivity2.this;
                canvasLayout.addView(layer.getValue());
            }
            // Runs only after every sticker has been added to canvasLayout.
            SwitchViewsRunnable.INSTANCE.run();
        }
    }

    /** The text background patterns btxt0, btxt1, ..., as many as the drawables hold. */
    private class PatternAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Worked out once in the constructor, so drawables added later aren't picked up.
         */
        private int count;

        PatternAdapter() {
            // getIdentifier returns 0 for a missing name, so counting stops at the first gap. If
            // btxt0 to btxt4 exist and btxt5 doesn't, count is 5 even when btxt6 exists.
            while (pattern(count) != 0) {
                count++;
            }
        }

        private int pattern(int position) {
            return getResources().getIdentifier("btxt" + position, "drawable", getPackageName());
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView view = new ImageView(parent.getContext());
            // Cells are a square 48 dp, while setMargins takes raw pixels, so the 4-pixel gaps
            // don't scale with density.
            int size = AppUtils.dpToPx(ThumbnailActivity2.this, 48.0f);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
            params.setMargins(4, 4, 4, 4);
            view.setLayoutParams(params);
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((ImageView) holder.itemView).setImageResource(pattern(position));
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }

    public void setBackgroundBitmap(Bitmap bitmap, String state) {
        // Sets both the shared currentBitmap and the ImageView, so the image the draft saves stays
        // the same as the one on screen.
        currentBitmap = bitmap;
        ((ImageView) imageHolder).setImageBitmap(bitmap);
    }

    /**
     * A picked or photographed background: the draft keeps its path and the "profile" it came
     * under.
     */
    public void applyBackground(String fileName, String profile, Bitmap bitmap, String path) {
        // Clearing backgroundFromTemplate and emptying tempColor mark the background as a user
        // image rather than the template's or a plain colour.
        backgroundFromTemplate = false;
        profileType = profile;
        frameName = path;
        tempColor = "";
        setBackgroundBitmap(bitmap, "created");
    }

    public void pickImage() {
        // The picked Uri comes back to onActivityResult under PICK_IMAGE.
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or capture returns before any request is handled.
        if (resultCode != RESULT_OK) {
            return;
        }
        // The camera writes to the same file each time, so nothing is read from Glide's caches.
        // A picked image goes through the picked-image dialog, whose chosen file is the background.
        if (requestCode == PICK_IMAGE && data != null && data.getData() != null) {
            try {
                // The Uri is first copied to a cache file; if that copy throws IOException, the
                // user sees a toast and nothing changes. The dialog's callback loads the path it
                // returns with both Glide caches bypassed.
                new ImageActionFragment(PICK_IMAGE, AppUtils.copyToCache(this, data.getData()).getPath(), (mode, path) ->
                        Glide.with(this).asBitmap().load(path).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                                .into(new BackgroundImageTarget(this, new File(path).getName(), path)))
                        .show(getSupportFragmentManager(), "picked");
            } catch (IOException e) {
                AppUtils.showToast(this, getString(R.string.something_wrong));
            }
        } else if (requestCode == 905) {
            // cameraOutputFile must already have been set when the capture was started; its name
            // and absolute path go to the target.
            File photo = cameraOutputFile;
            Glide.with(this).asBitmap().load(photo).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(new BackgroundBitmapTarget(this, photo.getName(), photo.getAbsolutePath()));
        }
    }

    private Dialog confirmDialog(String message) {
        // Shared by every confirmation: cancel dismisses, and callers wire btn_ok or relabel the
        // buttons themselves.
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_greeting_confirm);
        ((TextView) dialog.findViewById(R.id.txt_message)).setText(message);
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new DismissClickListener(dialog));
        return dialog;
    }

    private void showImageChooser() {
        Dialog dialog = confirmDialog("Background image from");
        // The cancel button is reused as "Camera", and setting its listener replaces the dismiss
        // listener that confirmDialog set.
        TextView camera = dialog.findViewById(R.id.btn_cancel);
        camera.setText("Camera");
        camera.setOnClickListener(new CameraCaptureClickListener(this, dialog));
        TextView gallery = dialog.findViewById(R.id.btn_ok);
        gallery.setText("Gallery");
        gallery.setOnClickListener(v -> {
            pickImage();
            dialog.dismiss();
        });
        dialog.show();
    }

    private void showSaveDialog() {
        Dialog dialog = confirmDialog("Save the card to your gallery?");
        // The PNG checkbox is made visible only in this dialog, and the field keeps it for
        // performDialogAction.
        pngCheck = dialog.findViewById(R.id.check_png);
        pngCheck.setVisibility(View.VISIBLE);
        dialog.findViewById(R.id.btn_ok).setOnClickListener(new SaveDialogClickListener(this, dialog));
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // Back is intercepted; the screen closes only through FinishDialogClickListener after
        // confirmation.
        Dialog dialog = confirmDialog("Leave the editor? Unsaved changes are lost.");
        dialog.findViewById(R.id.btn_ok).setOnClickListener(new FinishDialogClickListener(this, dialog));
        dialog.show();
    }

    /** Adds a text (original null), which becomes the only selected one, or edits the selected one. */
    public void showTextDialog(TextElementInfo original) {
        // Records whether the coming confirmation edits an existing text or adds a new one.
        isEditingText = original != null;
        if (original == null) {
            // Only a new text clears the selection and panels; an edit keeps the selected sticker
            // as it is.
            clearSelection();
            hideControls();
        }
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_greeting_text);
        AutoFitEditText editText = dialog.findViewById(R.id.edit_text);
        if (original != null) {
            editText.setText(original.text);
        }
        dialog.findViewById(R.id.btn_ok).setOnClickListener(new TextOverlayConfirmListener(this, editText, original, dialog));
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new DismissClickListener(dialog));
        dialog.show();
    }

    public void showLayers() {
        // The selection and panels are dropped before the layer list reloads.
        clearSelection();
        hideControls();
        // Resetting translationX brings the panel back on screen if it was slid away.
        sidePanel.setTranslationX(0);
        sidePanel.setVisibility(View.VISIBLE);
        sidePanelToggle.setVisibility(View.GONE);
        dragListFragment.loadLayers();
        // Posted so it runs after the panel has become visible and been laid out.
        sidePanel.post(new ThumbnailLoadRunnable2(this));
    }

    /** Renders the card and saves it on a worker thread. */
    public void performDialogAction() {
        // Borders are cleared first so they don't appear in the rendered card. createBitmap throws
        // IllegalArgumentException if captureLayout has zero width or height.
        clearSelection();
        outputBitmap = Bitmap.createBitmap(captureLayout.getWidth(), captureLayout.getHeight(), Bitmap.Config.ARGB_8888);
        captureLayout.draw(new Canvas(outputBitmap));
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.plzwait));
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The file is written off the UI thread while a non-cancelable progress dialog blocks
        // input; the PNG choice is read from the save dialog's checkbox.
        new Thread(new SaveBitmapRunnable(this, pngCheck.isChecked(), progressDialog, new AdAdmob_ads(this))).start();
    }

    /** After the interstitial: the saved card can be shared. */
    public void continueAfterAd() {
        new AlertDialog.Builder(this)
                .setMessage("Saved to " + savedImagePath)
                .setPositiveButton("Share", (dialog, which) -> {
                    // The authority must match a FileProvider declared in the manifest, or
                    // getUriForFile throws IllegalArgumentException.
                    Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(savedImagePath));
                    Intent send = new Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, uri)
                            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(send, "Share"));
                })
                .setNegativeButton("Done", CancelDialogListener.instance)
                .show();
    }

    /** Writes the draft's image and text stickers under its TEMPLATES row. */
    public void onTemplateSaved(long rowId, DraftDatabase db) {
        // The layers are taken from the live sticker views in canvasLayout, so this must run while
        // the editor still shows the card.
        db.insertLayers(rowId, canvasLayout);
    }

    public StickerView selectedSticker() {
        return StickerView.selectedIn(canvasLayout);
    }

    private StickerView selectedText() {
        StickerView sticker = selectedSticker();
        // Image stickers are excluded, which makes every text-styling call a no-op when an image
        // is selected.
        return sticker instanceof ImageStickerView ? null : sticker;
    }

    private void restyle(Consumer<TextElementInfo> change) {
        StickerView sticker = selectedText();
        if (sticker != null) {
            change.accept(sticker.getTextInfo());
            // The change goes into the sticker's TextElementInfo, and setTextInfo is called again
            // so the view takes the new values.
            sticker.setTextInfo(sticker.textInfo);
        }
    }

    public void onColorPicked(int color) {
        restyle(info -> info.textColor = color);
    }

    public void onSliderColorPicked(int color) {
        restyle(info -> info.shadowColor = color);
    }

    public void applyColor(int color) {
        restyle(info -> {
            info.bgColor = color;
            // A solid colour replaces any pattern by setting bgDrawable to "0", and its alpha is
            // taken from the background alpha bar.
            info.bgDrawable = "0";
            info.bgAlpha = bgAlphaSeekBar.getProgress();
        });
    }

    public void applySecondColor(int color) {
        StickerView sticker = selectedText();
        if (sticker != null) {
            // The outline colour goes straight to the text view and is not stored in
            // TextElementInfo.
            sticker.textView.setOutlineColor(color);
        }
    }

    public void setFont(String name) {
        restyle(info -> info.fontName = name);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is false for the setProgress calls in onTouchDown, so loading a sticker's
        // values into the bars doesn't write them back.
        if (fromUser) {
            restyle(info -> {
                if (seekBar == opacitySeekBar) {
                    info.textAlpha = progress;
                } else if (seekBar == shadowSeekBar) {
                    info.shadowProgress = progress;
                } else {
                    info.bgAlpha = progress;
                }
            });
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /** Moves the selected sticker one step: "decX", "incrX", "decY" or "incrY". */
    public void adjustPosition(String step) {
        StickerView sticker = selectedSticker();
        if (sticker != null) {
            // Does nothing when no sticker is selected; the step names are the ones listed above.
            sticker.nudge(step);
        }
    }

    public void moveSticker(String step) {
        // Gives the same result as adjustPosition under another name.
        adjustPosition(step);
    }

    public void stickerScrollView(View target) {
        // Scrolls only horizontally, to the target's left edge inside the tool strip.
        toolScroll.smoothScrollTo(target.getLeft(), 0);
    }

    public void clearSelection() {
        StickerView.clearBorders(canvasLayout);
    }

    public void hideControls() {
        textOptionsLayout.setVisibility(View.GONE);
        stickerPanel.setVisibility(View.GONE);
        optionsLayout.setVisibility(View.GONE);
    }

    public void resetPanels() {
        // State 0 pairs with the first text page visible and the second hidden.
        panelState = 0;
        firstPanel.setVisibility(View.VISIBLE);
        secondPanel.setVisibility(View.GONE);
    }

    /** A touch on the card's background drops the selection and its panels. */
    public void onEditorTouched() {
        clearSelection();
        hideControls();
    }

    /** A touched sticker becomes the only selected one, and its panel shows. */
    @Override
    public void onTouchDown(StickerView view) {
        // The old selection and panels are dropped first, then one panel is shown. For text, the
        // bars are set from the sticker's stored values before its panel appears.
        clearSelection();
        hideControls();
        if (view instanceof ImageStickerView) {
            stickerPanel.setVisibility(View.VISIBLE);
        } else {
            opacitySeekBar.setProgress(view.textInfo.textAlpha);
            shadowSeekBar.setProgress(view.textInfo.shadowProgress);
            bgAlphaSeekBar.setProgress(view.textInfo.bgAlpha);
            textOptionsLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTouchMoveUpClick(StickerView view) {
    }

    @Override
    public void onRotateDown(StickerView view) {
    }

    @Override
    public void onRotateMove(StickerView view) {
    }

    @Override
    public void onRotateUp(StickerView view) {
    }

    @Override
    public void onRemove() {
        // Hides every option panel once a sticker is removed.
        hideControls();
    }
}
