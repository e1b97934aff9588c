/*
 * Builds the editor in onCreate: it sends thirteen toolbar buttons to onClick, gives the font grid
 * the bundled font names plus a cell for each server font, adds the layers fragment, and posts
 * LoadStickerRunnable once the root is laid out. LoadTask reads the background and stickers from
 * the template's extras or from a draft's rows, and showBitmap fits the background and sizes the
 * canvas to it before any sticker is placed. Style changes go through restyle to the selected
 * text's info, and nudges go to the selected sticker of either kind. Saving renders the canvas on
 * the UI thread, then SaveImageRunnable writes it on a worker thread. The static fields are set
 * again by each onCreate.
 */
package com.sollaren.graduationphotoeditor.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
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
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads2.AppUtils;
import app.gallery.LayerListFragment;
import app.touch.DraftDatabase;
import app.touch.EditorSettings;
import app.touch.RepeatTouchListener;
import app.ui.adapter.FontAdapter;
import app.ui.adapter.ImageListAdapter2;
import app.ui.adapter.ItemTouchListener;
import app.ui.listeners.ApplyDialogClickListener;
import app.ui.listeners.BackgroundImageTarget;
import app.ui.listeners.BlankClickListener;
import app.ui.listeners.CancelDialogClickListener;
import app.ui.listeners.ColorUpdateCallback;
import app.ui.listeners.DecXClickListener;
import app.ui.listeners.DecreaseYClickListener;
import app.ui.listeners.DecrementClickListener;
import app.ui.listeners.DecrementYClickListener;
import app.ui.listeners.DismissDialogClickListener2;
import app.ui.listeners.DismissDialogListener2;
import app.ui.listeners.EditNoOpClickListener;
import app.ui.listeners.FilterNoOpClickListener;
import app.ui.listeners.FinishDialogClickListener;
import app.ui.listeners.FontSelectCallback;
import app.ui.listeners.HideHintViewListener;
import app.ui.listeners.HideToolbarsClickListener;
import app.ui.listeners.ImageScaleRunnable;
import app.ui.listeners.IncrementXClickListener;
import app.ui.listeners.IncrementXTapListener;
import app.ui.listeners.IncrementYClickListener;
import app.ui.listeners.IncrementYTapListener;
import app.ui.listeners.LoadStickerRunnable;
import app.ui.listeners.PostScrollRunnable;
import app.ui.listeners.SaveImageRunnable;
import app.ui.listeners.SeekBarAlphaListener;
import app.ui.listeners.SeekBarXListener;
import app.ui.listeners.SeekBarYListener;
import app.ui.listeners.ShowHintRunnable;
import app.ui.listeners.ShowTooltipRunnable;
import app.ui.listeners.TakePhotoClickListener;
import app.ui.listeners.TextSubmitListener;
import app.ui.listeners.ThumbnailBorderSelectListener;
import app.ui.listeners.ThumbnailCallback;
import app.ui.listeners.ThumbnailCenterRunnable;
import app.ui.listeners.ThumbnailLoadRunnable;
import app.ui.listeners.ThumbnailToggleClick;
import app.ui.listeners.ThumbnailTouchListener;
import app.ui.listeners.ToggleLoadingRunnable;
import app.ui.rotate.StickerView;
import app.ui.rotate.TextElementInfo;
import app.ui.sticker.ImageStickerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.sollaren.graduationphotoeditor.imagecroper.CropActivity;
import com.sollaren.graduationphotoeditor.model.Sticker_info;
import com.sollaren.graduationphotoeditor.model.Text_info;
import com.sollaren.graduationphotoeditor.utils.AdAdmob_ads;
import com.sollaren.graduationphotoeditor.utils.TemplateUtils;
import com.sollaren.graduationphotoeditor.views.AutoFitEditText;
import com.sollaren.tribephotoeditor.test.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * The poster editor. It shows a template (the extras of TemplateUtils.openThumbnailActivity) or a
 * draft (the extra "position" of SavedDraftFragment) on its canvas: the background, then the image
 * and text stickers. Texts are added and styled, the background is changed, stickers are nudged,
 * restacked in the layers panel, and the canvas is saved as an image to share or as a draft.
 */
public class ThumbnailActivity extends AppCompatActivity implements StickerView.RotateListener,
        SeekBar.OnSeekBarChangeListener, View.OnClickListener {
    /**
     * Request codes that tell onActivityResult which result came back: a gallery pick, a camera
     * photo, or the crop screen's output.
     */
    public static final int REQUEST_GALLERY = 904;
    public static final int REQUEST_CAMERA = 905;
    public static final int REQUEST_CROP = 906;

    /**
     * Both are set to this in onCreate, so they hold the most recently created editor.
     */
    public static ThumbnailActivity instance;
    public static Context hostActivity;
    /** The last background image Glide delivered. */
    public static Bitmap cachedBitmap;
    /** The background as shown, at the canvas's size. */
    public static Bitmap backgroundImage;
    /** The background at its own size, saved with a draft. */
    public static Bitmap currentBitmap;
    /** The canvas: its background is the picture, its children the stickers. */
    public static RelativeLayout canvasLayout;
    /**
     * Set in onCreate to the same view as canvasLayout; panelView is likewise the bottom toolbar.
     */
    public static ViewGroup stickerContainer;
    public static View hintView;
    public static View panelView;
    public static ImageView hintAnchorView;
    public static View layControlsButton;
    /** The layers panel. */
    public static View layerFrame;

    public View rootLayout;
    public View scrollView;
    public View bottomToolbar;
    public View backgroundLayout;
    public View backgroundButton;
    public View saveButton;
    public View filterPanel;
    public View effectPanel;
    public View textPanel;
    public View colorPanel;
    /** The font grid and the pattern list, one shown at a time: the fonts on page 1. */
    public View fontGrid;
    public View patternList;
    public int currentPage = 1;
    /** Views of an image flip panel that this editor doesn't have; HideViewsClickListener's. */
    public View flipIcon;
    public View bgIcon;
    /** ThumbnailClickRunnable's and the sticker scroll runnables' views; nothing sets them here. */
    public View previewImage;
    public View overlayView;
    public View scrollTarget;

    public Animation slideOutAnimation;
    public Animation fadeInAnimation;
    public SeekBar textAlphaSeekBar;
    public SeekBar shadowSeekBar;
    public SeekBar backgroundSeekBar;
    /** The overlay's opacity and blur, saved with a draft; this editor has no overlay, so 0. */
    public SeekBar alphaSeekBar;
    public SeekBar blurSeekBar;
    /**
     * Its count is raised in onCreate by the number of server fonts, on top of the names it is
     * built with.
     */
    public FontAdapter fontAdapter;
    /**
     * Passed to SaveImageRunnable when an image is saved.
     */
    public AdAdmob_ads adHelper;

    /** The bitmap being fitted to the canvas area, and its fitted size over its own. */
    public Bitmap bitmap;
    /**
     * renderCanvas scales its output by 1/currentScale across and 1/zoomScale down, floored at 1,
     * so the starting value 1 renders at the shown size.
     */
    public float currentScale = 1;
    public float zoomScale = 1;
    /**
     * Set by showBitmap to the fitted background's size; template sticker positions are computed
     * against these.
     */
    public float canvasWidth;
    public float canvasHeight;
    public int scaleFactor;
    public float pendingRotation;
    /** The rendered canvas that SaveImageRunnable writes, and the file it wrote. */
    public Bitmap backgroundBitmap;
    public String imagePath;
    /**
     * onActivityResult hands it to the crop screen on REQUEST_CAMERA, so it must already point at
     * the camera's output file when that result arrives.
     */
    public File cameraImageFile;

    /** The text dialog edits the selected text when set, else it adds one. */
    public boolean isEditingText;
    /** The font of a new text. */
    public String defaultFont = "";
    /**
     * False only when showBitmap is given the state "nonCreated".
     */
    public boolean hasBackground;
    public String defaultTextSize = "1";
    public boolean isLoading;
    /**
     * Bound to the main looper, so the delayed PostScrollRunnable runs on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public Runnable autoHideRunnable = ShowHintRunnable.INSTANCE;

    /** What a draft keeps of the template: RATIO, TEMP_PATH, FRAME_NAME, SEEK_VALUE, ... */
    public String aspectRatio = "";
    /**
     * Set by applyBackgroundImage to the path the chosen picture was saved at.
     */
    public String tempPath;
    public String backImage;
    /**
     * Taken from the template's "pos_id" extra, 0 when absent.
     */
    public int currentIndex;
    public String drawableName;
    /**
     * Replaced by the template's "profile" extra, by a draft's profileType, or by
     * applyBackgroundImage's type.
     */
    public String elementType = "Background";
    /**
     * Restored from a draft's tempColor and cleared when a picture becomes the background.
     */
    public String colorValue = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thumbnail);
        // The statics are set first, before any of the listener objects below are built with this
        // editor.
        instance = this;
        hostActivity = this;
        adHelper = new AdAdmob_ads(this);
        rootLayout = findViewById(R.id.root_layout);
        scrollView = findViewById(R.id.scroll_view);
        canvasLayout = findViewById(R.id.canvas_layout);
        stickerContainer = canvasLayout;
        hintView = findViewById(R.id.txt_hint);
        bottomToolbar = findViewById(R.id.bottom_toolbar);
        panelView = bottomToolbar;
        hintAnchorView = findViewById(R.id.img_help);
        layControlsButton = findViewById(R.id.btn_layers);
        layerFrame = findViewById(R.id.layer_frame);
        saveButton = findViewById(R.id.btn_save);
        backgroundButton = findViewById(R.id.btn_background);
        backgroundLayout = findViewById(R.id.background_panel);
        filterPanel = findViewById(R.id.filter_panel);
        effectPanel = findViewById(R.id.effect_panel);
        textPanel = findViewById(R.id.text_panel);
        colorPanel = findViewById(R.id.color_panel);
        fontGrid = findViewById(R.id.font_grid);
        patternList = findViewById(R.id.pattern_list);
        textAlphaSeekBar = findViewById(R.id.seek_text_alpha);
        shadowSeekBar = findViewById(R.id.seek_shadow);
        backgroundSeekBar = findViewById(R.id.seek_bg_alpha);
        // These bars are not in the layout; fresh SeekBars stand in, so reading their progress
        // gives 0 instead of failing on a null field.
        alphaSeekBar = new SeekBar(this);
        blurSeekBar = new SeekBar(this);
        slideOutAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_down);
        fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);

        // Each of these thirteen buttons goes to onClick, which tells them apart by view id.
        for (int id : new int[]{R.id.btn_back, R.id.btn_help, R.id.btn_layers, R.id.btn_draft, R.id.btn_save,
                R.id.btn_add_text, R.id.btn_background, R.id.btn_bg_colour, R.id.btn_bg_image, R.id.btn_edit_text,
                R.id.btn_text_colour, R.id.btn_shadow_colour, R.id.btn_box_colour}) {
            findViewById(id).setOnClickListener(this);
        }
        findViewById(R.id.btn_bg_close).setOnClickListener(new HideHintViewListener(this));
        findViewById(R.id.btn_font_pattern).setOnClickListener(new ThumbnailToggleClick(this));
        // A nudge button repeats while held; a click (as from accessibility) nudges once.
        nudge(R.id.btn_left, new DecXClickListener(this), new DecrementClickListener(this));
        nudge(R.id.btn_right, new IncrementXTapListener(this), new IncrementXClickListener(this));
        nudge(R.id.btn_up, new DecreaseYClickListener(this), new DecrementYClickListener(this));
        nudge(R.id.btn_down, new IncrementYTapListener(this), new IncrementYClickListener(this));
        // Taps on a panel stay there instead of reaching the canvas area, which closes the panels.
        filterPanel.setOnClickListener(FilterNoOpClickListener.INSTANCE);
        effectPanel.setOnClickListener(EditNoOpClickListener.INSTANCE);
        backgroundLayout.setOnClickListener(BlankClickListener.instance);
        rootLayout.setOnTouchListener(new ThumbnailTouchListener(this));
        // All three bars share onProgressChanged, which passes the bar's id to restyle as the
        // field to change, so these ids must match restyle's cases.
        textAlphaSeekBar.setOnSeekBarChangeListener(this);
        shadowSeekBar.setOnSeekBarChangeListener(this);
        backgroundSeekBar.setOnSeekBarChangeListener(this);

        // The adapter is given "Default" plus the bundled font names.
        fontAdapter = new FontAdapter(this, fontNames());
        fontAdapter.fontCallback = new FontSelectCallback(this);
        // The server list is filled asynchronously by BaseActivity; if it is still empty, the grid
        // holds only the bundled fonts.
        if (!MainActivity.serverDataList.isEmpty()) {
            fontAdapter.count += MainActivity.serverDataList.get(0).getFonts().size();
        }
        ((GridView) fontGrid).setAdapter(fontAdapter);
        // The pattern list scrolls sideways.
        RecyclerView patterns = (RecyclerView) patternList;
        patterns.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The tap applies the pattern through ThumbnailBorderSelectListener; the adapter marks it.
        patterns.setAdapter(new ImageListAdapter2(this, new int[]{R.drawable.btxt0, R.drawable.btxt1, R.drawable.btxt2,
                R.drawable.btxt3, R.drawable.btxt4, R.drawable.btxt5}, id -> { }));
        patterns.addOnItemTouchListener(new ItemTouchListener(this, new ThumbnailBorderSelectListener(this)));
        // The layers panel's contents come from LayerListFragment, placed in layer_frame.
        getSupportFragmentManager().beginTransaction().add(R.id.layer_frame, new LayerListFragment()).commit();

        // Only a template carries these extras; a draft gets ratio, profile and the rest from its
        // own row in LoadTask.
        Intent intent = getIntent();
        if (intent.hasExtra("template")) {
            aspectRatio = intent.getStringExtra("ratio");
            elementType = intent.getStringExtra("profile");
            currentIndex = intent.getIntExtra("pos_id", 0);
        }
        // The canvas fits the area left between the bars, so the template loads once it is laid out.
        rootLayout.post(new LoadStickerRunnable(this, intent.getIntExtra("position", 0)));
    }

    /**
     * The held listener goes to the repeating touch listener and the click listener handles a
     * single click; the numbers are passed to RepeatTouchListener as they stand.
     */
    private void nudge(int id, View.OnClickListener held, View.OnClickListener clicked) {
        findViewById(id).setOnTouchListener(new RepeatTouchListener(400, 100, held));
        findViewById(id).setOnClickListener(clicked);
    }

    /** "Default" (the system font), then the fonts bundled under assets/font. */
    private String[] fontNames() {
        // If the asset folder can't be listed, only "Default" remains.
        String[] bundled;
        try {
            bundled = getAssets().list("font");
        } catch (IOException e) {
            bundled = new String[0];
        }
        // One slot more than the bundled list, for "Default"; with three bundled fonts the array
        // has four names, the bundled ones at 1 to 3.
        String[] names = new String[bundled.length + 1];
        names[0] = "Default";
        System.arraycopy(bundled, 0, names, 1, bundled.length);
        return names;
    }

    /**
     * Reads the template's or the draft's background off the main thread, then puts it and the
     * stickers on the canvas. Its argument is the draft's position in the list of drafts.
     */
    public class LoadTask extends AsyncTask<String, Void, Bitmap> {
        /**
         * Filled only on the draft path; on the template path they stay empty, and onPostExecute
         * reads the intent instead.
         */
        private ArrayList<DraftDatabase.Component> components = new ArrayList<>();
        private ArrayList<TextElementInfo> texts = new ArrayList<>();

        @Override
        protected Bitmap doInBackground(String... position) {
            // For a template the background comes from TemplateUtils.backgroundPath, and backImage
            // keeps only that file's name.
            if (getIntent().hasExtra("template")) {
                backImage = new File(TemplateUtils.backgroundPath).getName();
                return BitmapFactory.decodeFile(TemplateUtils.backgroundPath);
            }
            // The draft is looked up by its index in the "USER" drafts; a position that isn't a
            // number, or is past the list's end, throws after the finally has closed the database.
            DraftDatabase db = new DraftDatabase(ThumbnailActivity.this);
            try {
                EditorSettings draft = db.getDrafts("USER").get(Integer.parseInt(position[0]));
                aspectRatio = draft.ratio;
                backImage = draft.frameName;
                elementType = draft.profileType;
                colorValue = draft.tempColor;
                components = db.getComponents(draft.id);
                texts = db.getTexts(draft.id);
                return BitmapFactory.decodeFile(draft.tempPath);
            } finally {
                db.close();
            }
        }

        @Override
        protected void onPostExecute(Bitmap background) {
            // The background goes first, so canvasWidth and canvasHeight hold the fitted size
            // before any sticker position is computed from them.
            showBitmap(background, "created");
            if (getIntent().hasExtra("template")) {
                ArrayList<Sticker_info> stickers = getIntent().getParcelableArrayListExtra("sticker");
                for (Sticker_info sticker : stickers) {
                    // Template values are taken as percentages of the canvas; St_width and
                    // St_height give the far edge, not a size. If percent gives 200 for the left
                    // edge and 500 for St_width, the sticker is 300 px wide.
                    int x = TemplateUtils.percent(sticker.getSt_x_pos(), canvasWidth);
                    int y = TemplateUtils.percent(sticker.getSt_y_pos(), canvasHeight);
                    // The rotation is stored as a string and parsed here; a value that isn't a
                    // number throws NumberFormatException.
                    addImageSticker(sticker.getSt_image(), x, y, TemplateUtils.percent(sticker.getSt_width(), canvasWidth) - x,
                            TemplateUtils.percent(sticker.getSt_height(), canvasHeight) - y, Float.parseFloat(sticker.getSt_rotation()));
                }
                ArrayList<Text_info> textInfos = getIntent().getParcelableArrayListExtra("text");
                for (Text_info text : textInfos) {
                    addTextSticker(TemplateUtils.textElement(text, canvasWidth, canvasHeight));
                }
            } else {
                // Drafts keep pixel positions and sizes, so they are applied as they are.
                for (DraftDatabase.Component c : components) {
                    addImageSticker(c.imagePath, c.posX, c.posY, c.width, c.height, c.rotation);
                }
                for (TextElementInfo text : texts) {
                    addTextSticker(text);
                }
            }
            // Runs on the main looper two seconds after the stickers are added.
            handler.postDelayed(new PostScrollRunnable(ThumbnailActivity.this), 2000);
        }
    }

    /**
     * The sticker is added with its pixel size before its image is set; setX and setY place it
     * within the canvas, and the rotate listener sends its touches to this editor's callbacks.
     */
    private void addImageSticker(String path, int x, int y, int width, int height, float rotation) {
        ImageStickerView sticker = new ImageStickerView(this);
        canvasLayout.addView(sticker, new RelativeLayout.LayoutParams(width, height));
        sticker.setImagePath(path);
        sticker.setX(x);
        sticker.setY(y);
        sticker.setRotation(rotation);
        sticker.rotateListener = this;
    }

    /**
     * The sticker's size comes from its text info, which also supplies everything it draws.
     */
    private void addTextSticker(TextElementInfo info) {
        StickerView sticker = new StickerView(this);
        canvasLayout.addView(sticker, new RelativeLayout.LayoutParams(info.width, info.height));
        sticker.setTextInfo(info);
        sticker.rotateListener = this;
    }

    /**
     * Makes the bitmap the canvas's background, fitted to the canvas area; "nonCreated" marks a
     * plain colour rather than a picture.
     */
    public void showBitmap(Bitmap bmp, String state) {
        // currentBitmap keeps the picture at its own size. bitmap starts as the same picture,
        // ImageScaleRunnable runs on it synchronously, and whatever bitmap holds afterwards is the
        // shown background that sets the canvas's size.
        currentBitmap = bmp;
        bitmap = bmp;
        new ImageScaleRunnable(this).run();
        backgroundImage = bitmap;
        // Any other state, including null, counts as a picture: "nonCreated".equals(null) is
        // false.
        hasBackground = !"nonCreated".equals(state);
        canvasWidth = bitmap.getWidth();
        canvasHeight = bitmap.getHeight();
        // The canvas takes the fitted bitmap's pixel size, so it is exactly as large as the shown
        // background.
        ViewGroup.LayoutParams params = canvasLayout.getLayoutParams();
        params.width = bitmap.getWidth();
        params.height = bitmap.getHeight();
        canvasLayout.setLayoutParams(params);
        canvasLayout.setBackground(new BitmapDrawable(getResources(), bitmap));
    }

    /** A picture the user chose, loaded by Glide, becomes the background. */
    public void applyBackgroundImage(String fileName, String type, Bitmap bmp, String savePath) {
        backImage = fileName;
        elementType = type;
        tempPath = savePath;
        // Cleared because the background is now a picture rather than a colour.
        colorValue = "";
        showBitmap(bmp, "created");
    }

    /** A picked colour becomes the background, as ColorUpdateCallback makes it. */
    public void applyBackgroundColor(int color) {
        // The colour callback is used without a dialog, so null is passed as its dialog.
        new ColorUpdateCallback(this).onOk(null, color);
    }

    public void pickImage() {
        // The pick comes back in onActivityResult under REQUEST_GALLERY.
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_GALLERY);
    }

    /**
     * A picked or taken picture goes through the crop screen, whose result becomes the background.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, photo or crop leaves the background as it was.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_GALLERY && data != null && data.getData() != null) {
            try {
                // The picked Uri is copied to a cached file so the crop screen gets a file path;
                // if the copy fails, a toast is shown and nothing else changes.
                startCrop(AppUtils.copyToCache(this, data.getData()));
            } catch (IOException e) {
                Toast.makeText(this, getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == REQUEST_CAMERA) {
            // The camera writes to cameraImageFile, so this result needs no data intent.
            startCrop(cameraImageFile);
        } else if (requestCode == REQUEST_CROP && data != null) {
            // The crop screen returns its file under the same "bg_image_path" key that startCrop
            // sends.
            String path = data.getStringExtra("bg_image_path");
            // The camera's file keeps its name, so no cached copy of an older picture is shown.
            Glide.with(this).asBitmap().load(path).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(new BackgroundImageTarget(this, new File(path).getName(), path));
        }
    }

    private void startCrop(File file) {
        // The source picture's absolute path goes to CropActivity under "bg_image_path".
        startActivityForResult(new Intent(this, CropActivity.class).putExtra("bg_image_path", file.getAbsolutePath()), REQUEST_CROP);
    }

    @Override
    public void onClick(View view) {
        // Read once per click; only text stickers count, so the four text buttons do nothing when
        // an image sticker or nothing is selected.
        StickerView selected = selectedSticker();
        switch (view.getId()) {
            case R.id.btn_back:
                // The yes button means leave and the no button means stay.
                Dialog exit = confirm("Leave the editor? Changes not saved are lost.", "Leave", "Stay");
                exit.findViewById(R.id.btn_yes).setOnClickListener(new FinishDialogClickListener(this, exit));
                exit.findViewById(R.id.btn_no).setOnClickListener(new DismissDialogListener2(exit));
                exit.show();
                break;
            case R.id.btn_help:
                new ShowTooltipRunnable(this).run();
                break;
            case R.id.btn_layers:
                // Both runnables run synchronously on the UI thread, in this order.
                new ThumbnailLoadRunnable(this).run();
                new ThumbnailCenterRunnable(this).run();
                break;
            case R.id.btn_draft:
                Dialog draft = confirm("Save this design as a draft?", "Save", "Cancel");
                draft.findViewById(R.id.btn_yes).setOnClickListener(new HideToolbarsClickListener(this, draft));
                draft.findViewById(R.id.btn_no).setOnClickListener(new DismissDialogClickListener2(draft));
                draft.show();
                break;
            case R.id.btn_save:
                // Item 0 is JPG and item 1 is PNG, so tapping "PNG" calls saveImage(true).
                new AlertDialog.Builder(this).setTitle("Save the image as")
                        .setItems(new String[]{"JPG", "PNG"}, (dialog, which) -> saveImage(which == 1))
                        .setNegativeButton("Cancel", CancelDialogClickListener.instance).show();
                break;
            case R.id.btn_add_text:
                // A null sticker puts the text dialog in add mode.
                showTextDialog(null);
                break;
            case R.id.btn_background:
                // resetPanels closes the other panels and clears the selection before the
                // background panel is shown.
                resetPanels();
                backgroundLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_bg_colour:
                new AmbilWarnaDialog(this, Color.WHITE, new ThumbnailCallback(this)).show();
                break;
            case R.id.btn_bg_image:
                // "Gallery" is on the yes button and "Camera" on the no button.
                Dialog source = confirm("Take the background from", "Gallery", "Camera");
                source.findViewById(R.id.btn_yes).setOnClickListener(new ApplyDialogClickListener(this, source));
                source.findViewById(R.id.btn_no).setOnClickListener(new TakePhotoClickListener(this, source));
                source.show();
                break;
            case R.id.btn_edit_text:
                if (selected != null) {
                    showTextDialog(selected);
                }
                break;
            case R.id.btn_text_colour:
                if (selected != null) {
                    // Each colour dialog opens at the selected text's current colour for that
                    // part.
                    new AmbilWarnaDialog(this, selected.getTextInfo().textColor, new SeekBarXListener(this)).show();
                }
                break;
            case R.id.btn_shadow_colour:
                if (selected != null) {
                    new AmbilWarnaDialog(this, selected.getTextInfo().shadowColor, new SeekBarYListener(this)).show();
                }
                break;
            case R.id.btn_box_colour:
                if (selected != null) {
                    new AmbilWarnaDialog(this, selected.getTextInfo().bgColor, new SeekBarAlphaListener(this)).show();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through btn_back, so the leave dialog shows instead of the screen closing at
        // once.
        findViewById(R.id.btn_back).performClick();
    }

    /** A dialog with a message and two buttons, their listeners set by the caller. */
    private Dialog confirm(String message, String yes, String no) {
        // The caller sets both buttons' listeners before showing the dialog.
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_confirm);
        ((TextView) dialog.findViewById(R.id.txt_message)).setText(message);
        ((TextView) dialog.findViewById(R.id.btn_yes)).setText(yes);
        ((TextView) dialog.findViewById(R.id.btn_no)).setText(no);
        return dialog;
    }

    /** The text dialog: it edits the given sticker's text, or adds a text when given none. */
    private void showTextDialog(StickerView edited) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_text_input);
        AutoFitEditText editText = dialog.findViewById(R.id.edit_text);
        TextElementInfo info = null;
        // Set before the dialog shows, so the submit listener can tell an edit from an add.
        isEditingText = edited != null;
        if (edited != null) {
            info = edited.getTextInfo();
            editText.setText(info.text);
        } else {
            // When adding, every border is cleared, so no sticker stays selected while the new
            // text is typed.
            clearElementBorders();
        }
        // info is null when adding, and the submit listener is built with it either way.
        dialog.findViewById(R.id.btn_text_ok).setOnClickListener(new TextSubmitListener(this, editText, info, dialog));
        dialog.findViewById(R.id.btn_text_cancel).setOnClickListener(new DismissDialogClickListener2(dialog));
        dialog.show();
    }

    /** The selected text sticker, or null. */
    private StickerView selectedSticker() {
        StickerView selected = selectedElement();
        // Image stickers are filtered out, so only a selected text sticker is returned.
        return selected instanceof ImageStickerView ? null : selected;
    }

    /** The selected sticker, image or text, or null. */
    private StickerView selectedElement() {
        return StickerView.selectedIn(canvasLayout);
    }

    /** Restyles the selected text: its info is changed, then shown again. */
    private void restyle(int field, int value) {
        // field is a view id: a colour button's from the apply methods, or a seek bar's from
        // onProgressChanged. An id matching no case leaves the info as it was, though it is still
        // set again. With the text alpha bar at 120, textAlpha becomes 120.
        StickerView selected = selectedSticker();
        if (selected == null) {
            return;
        }
        TextElementInfo info = selected.getTextInfo();
        switch (field) {
            case R.id.btn_text_colour: info.textColor = value; break;
            case R.id.btn_shadow_colour: info.shadowColor = value; break;
            case R.id.btn_box_colour: info.bgColor = value; break;
            case R.id.seek_text_alpha: info.textAlpha = value; break;
            case R.id.seek_shadow: info.shadowProgress = value; break;
            case R.id.seek_bg_alpha: info.bgAlpha = value; break;
        }
        selected.setTextInfo(info);
    }

    public void applyTextColor(int color) {
        restyle(R.id.btn_text_colour, color);
    }

    public void applyTextShadowColor(int color) {
        restyle(R.id.btn_shadow_colour, color);
    }

    /** The colour of the box behind the text, shown when it has no pattern. */
    public void applyTextOutlineColor(int color) {
        restyle(R.id.btn_box_colour, color);
    }

    public void setElementsFont(String fontName) {
        // Does nothing unless a text sticker is selected.
        StickerView selected = selectedSticker();
        if (selected != null) {
            TextElementInfo info = selected.getTextInfo();
            info.fontName = fontName;
            selected.setTextInfo(info);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only a user's drag restyles; the setProgress calls in onTouchDown report fromUser as
        // false, so loading a sticker's values into the bars doesn't write them back.
        if (fromUser) {
            restyle(seekBar.getId(), progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /** Moves the selected sticker a step: "incrX", "decX", "incrY" or "decY". */
    public void applyAdjustment(String key) {
        // Uses selectedElement, so image stickers can be moved too, unlike restyle.
        StickerView selected = selectedElement();
        if (selected != null) {
            selected.nudge(key);
        }
    }

    public void nudgeSelectedView(String key) {
        applyAdjustment(key);
    }

    public void clearElementBorders() {
        StickerView.clearBorders(canvasLayout);
    }

    /** A touch on the canvas area outside the stickers: nothing selected, no panel open. */
    public void resetPanels() {
        // The canvas is moved back first, then the selection and all three panels are cleared.
        scrollCanvasToCenter();
        clearElementBorders();
        filterPanel.setVisibility(View.GONE);
        effectPanel.setVisibility(View.GONE);
        backgroundLayout.setVisibility(View.GONE);
    }

    /** Puts the canvas back in the middle of its area. */
    public void scrollCanvasToCenter() {
        // Undoes the translation keepAbovePanels builds up.
        scrollView.setTranslationY(0);
    }

    /** Moves the canvas up as far as the panels would cover the selected sticker. */
    private void keepAbovePanels(View sticker) {
        View panels = findViewById(R.id.panels);
        // Posted so the positions are read after the panels made visible in onTouchDown have been
        // laid out. If the sticker's bottom is at 1500 px and the panels' top at 1200 px, the
        // canvas moves 300 px up. The shift adds to any earlier one until scrollCanvasToCenter
        // resets it.
        panels.post(() -> {
            int[] at = new int[2];
            sticker.getLocationOnScreen(at);
            int bottom = at[1] + sticker.getHeight();
            panels.getLocationOnScreen(at);
            if (bottom > at[1]) {
                scrollView.setTranslationY(scrollView.getTranslationY() - (bottom - at[1]));
            }
        });
    }

    public void hideSidePanel() {
        ToggleLoadingRunnable.instance.run();
    }

    /** Brings the view on screen. */
    public void stickerScrollView(View view) {
        // The rectangle is the view's own bounds, so its parents are asked to scroll the whole
        // view into sight.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()));
    }

    @Override
    public void onTouchDown(StickerView view) {
        // Others' borders go first; the filter panel shows for any sticker and the effect panel
        // only for text, whose alpha and shadow are loaded into the bars.
        clearElementBorders();
        backgroundLayout.setVisibility(View.GONE);
        filterPanel.setVisibility(View.VISIBLE);
        boolean text = !(view instanceof ImageStickerView);
        effectPanel.setVisibility(text ? View.VISIBLE : View.GONE);
        keepAbovePanels(view);
        if (text) {
            textAlphaSeekBar.setProgress(view.getTextInfo().textAlpha);
            shadowSeekBar.setProgress(view.getTextInfo().shadowProgress);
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
        // Once a sticker is removed, its panels are hidden.
        filterPanel.setVisibility(View.GONE);
        effectPanel.setVisibility(View.GONE);
    }

    /** The canvas drawn at the background's own size, or at its shown size if that is larger. */
    private Bitmap renderCanvas() {
        // With currentScale 0.5, scaleX is 2, so a 540 px wide canvas renders 1080 px wide with
        // the drawing doubled; a scale above 1 is floored at 1, the shown size.
        float scaleX = Math.max(1, 1 / currentScale);
        float scaleY = Math.max(1, 1 / zoomScale);
        Bitmap out = Bitmap.createBitmap(Math.round(canvasLayout.getWidth() * scaleX),
                Math.round(canvasLayout.getHeight() * scaleY), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.scale(scaleX, scaleY);
        canvasLayout.draw(canvas);
        return out;
    }

    private void saveImage(boolean png) {
        // Borders are cleared first so the selection frame isn't in the picture. The render
        // happens here on the UI thread, the file is written on a new thread, and the dialog can't
        // be cancelled while that thread runs.
        clearElementBorders();
        backgroundBitmap = renderCanvas();
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.plzwait));
        dialog.setCancelable(false);
        dialog.show();
        new Thread(new SaveImageRunnable(this, png, dialog, adHelper)).start();
    }

    /** Offers the saved image to the apps that take one. */
    public void shareImage() {
        // imagePath must already hold the saved file; the authority must match a FileProvider
        // declared for this package, and the read-permission flag lets the chosen app open the
        // file.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(imagePath));
        Intent share = new Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(share, "Share the image"));
    }

    /** Writes the canvas's stickers into the draft's COMPONENT_INFO and TEXT_INFO rows. */
    public void applyTextLayers(long templateId, DraftDatabase db) {
        db.insertLayers(templateId, canvasLayout);
    }
}
