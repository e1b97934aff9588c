package com.sollaren.graduationphotoeditor.imagecroper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.talnedor.listeners.ApplyClickListener;
import app.talnedor.listeners.BlackPatternClickListener;
import app.talnedor.listeners.DrawModeClickListener;
import app.talnedor.listeners.EraseModeClickListener;
import app.talnedor.listeners.PanModeClickListener;
import app.talnedor.listeners.PatternClickListener;
import app.talnedor.listeners.RedoClickListener;
import app.talnedor.listeners.RefreshClickListener;
import app.talnedor.listeners.ResetConfirmClickListener;
import app.talnedor.listeners.ResetZoomClickListener;
import app.talnedor.listeners.SelectionModeClickListener;
import app.talnedor.listeners.ToggleAlphaClickListener;
import app.talnedor.listeners.UndoClickListener;
import app.talnedor.listeners.WhitePatternClickListener;

import com.sollaren.graduationphotoeditor.imagecroper.views.BrushView;
import com.sollaren.graduationphotoeditor.imagecroper.views.TouchImageView;
import com.sollaren.tribephotoeditor.test.R;

import java.util.ArrayList;

/**
 * The manual eraser for the image at bg_image_path. Strokes erase (tool 4) or restore from the
 * source (tool 2, shown over the green-tinted source), and a lasso (tool 7) keeps only what it
 * encloses. Each finished stroke goes into the undo history; Apply saves the result and returns
 * its path under bg_image_path.
 */
public class ManualTalneDorActivity extends AppCompatActivity implements View.OnTouchListener {
    /** The result that Apply saves. */
    public static Bitmap outputBitmap;
    /** 0 while editing is allowed. */
    public int editMode = 0;
    public int toolMode;
    /** The image as opened. */
    public Bitmap baseBitmap;
    /** The current cut-out: the base with the history's strokes applied. */
    public Bitmap resultBitmap;
    /** The cut-out as last shown, drawn over the tinted base in draw mode. */
    public Bitmap originalBitmap;
    /** Draws into the bitmap that touchImageView shows. */
    public Canvas canvas;
    private Bitmap displayBitmap;
    public TouchImageView touchImageView;
    public BrushView maskView;
    public View patternView, drawControls, eraseControls, selectControls;
    public View toggleAlphaButton, undoButton, redoButton;
    private View drawButton, eraseButton, selectButton, panButton;
    public boolean panEnabled, hasUnsavedChanges, alphaVisible = true;
    /**
     * The history, as parallel lists: each edit's path in image pixels, its width, whether it
     * restores and whether it is a lasso.
     */
    public final ArrayList<Path> undoPaths = new ArrayList<>(), redoPaths = new ArrayList<>();
    public final ArrayList<Float> undoStrokes = new ArrayList<>(), redoStrokes = new ArrayList<>();
    public final ArrayList<Boolean> undoRegions = new ArrayList<>(), redoRegions = new ArrayList<>();
    public final ArrayList<Boolean> undoSelections = new ArrayList<>(), redoSelections = new ArrayList<>();
    private Path stroke;
    private float strokeWidth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manual_eraser);
        baseBitmap = BitmapFactory.decodeFile(getIntent().getStringExtra("bg_image_path"));
        if (baseBitmap == null) {
            finish();
            return;
        }
        // An opaque photo decodes as a bitmap without alpha, whose copies would draw and save
        // erased pixels as black.
        baseBitmap.setHasAlpha(true);
        resultBitmap = baseBitmap.copy(Bitmap.Config.ARGB_8888, true);
        displayBitmap = Bitmap.createBitmap(baseBitmap.getWidth(), baseBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(displayBitmap);
        patternView = findViewById(R.id.patternView);
        touchImageView = findViewById(R.id.touchImageView);
        maskView = findViewById(R.id.maskView);
        drawControls = findViewById(R.id.drawControls);
        eraseControls = findViewById(R.id.eraseControls);
        selectControls = findViewById(R.id.selectControls);
        toggleAlphaButton = findViewById(R.id.btnAlpha);
        undoButton = findViewById(R.id.btnUndo);
        redoButton = findViewById(R.id.btnRedo);
        drawButton = findViewById(R.id.btnDraw);
        eraseButton = findViewById(R.id.btnErase);
        selectButton = findViewById(R.id.btnLasso);
        panButton = findViewById(R.id.btnPan);
        touchImageView.setImageBitmap(displayBitmap);
        touchImageView.setOnTouchListener(this);
        drawButton.setOnClickListener(new DrawModeClickListener(this));
        eraseButton.setOnClickListener(new EraseModeClickListener(this));
        selectButton.setOnClickListener(new SelectionModeClickListener(this));
        panButton.setOnClickListener(new PanModeClickListener(this));
        findViewById(R.id.btnZoomReset).setOnClickListener(new ResetZoomClickListener(this));
        undoButton.setOnClickListener(new UndoClickListener(this));
        redoButton.setOnClickListener(new RedoClickListener(this));
        findViewById(R.id.btnReset).setOnClickListener(new ResetConfirmClickListener(this));
        findViewById(R.id.btnPattern).setOnClickListener(new PatternClickListener(this));
        findViewById(R.id.btnBlackPattern).setOnClickListener(new BlackPatternClickListener(this));
        findViewById(R.id.btnWhitePattern).setOnClickListener(new WhitePatternClickListener(this));
        toggleAlphaButton.setOnClickListener(new ToggleAlphaClickListener(this));
        findViewById(R.id.btnRefresh).setOnClickListener(new RefreshClickListener(this));
        findViewById(R.id.btnApply).setOnClickListener(new ApplyClickListener(this));
        eraseButton.performClick();
        refreshImage();
    }

    /** Marks the button of the tool in use: 2 draw, 4 erase, 5 pan, 7 lasso. */
    public void setToolbarState(int state) {
        drawButton.setSelected(state == 2);
        eraseButton.setSelected(state == 4);
        panButton.setSelected(state == 5);
        selectButton.setSelected(state == 7);
    }

    /**
     * Rebuilds the cut-out from the base and the undo history, enables undo and redo as the
     * history allows, and shows the cut-out unless keepDisplay (the caller draws it itself).
     */
    public void updateHistoryButtons(boolean keepDisplay) {
        resultBitmap = baseBitmap.copy(Bitmap.Config.ARGB_8888, true);
        for (int i = 0; i < undoPaths.size(); i++) {
            paint(undoPaths.get(i), undoStrokes.get(i), undoRegions.get(i), undoSelections.get(i));
        }
        originalBitmap = resultBitmap;
        undoButton.setEnabled(!undoPaths.isEmpty());
        redoButton.setEnabled(!redoPaths.isEmpty());
        if (!keepDisplay) {
            refreshImage();
        }
    }

    /** The cut-out becomes the result that Apply saves. */
    public void commitMask() {
        outputBitmap = resultBitmap;
    }

    /** Forgets the history and any lasso on screen; the caller then starts again from the base. */
    public void resetMask() {
        undoPaths.clear();
        undoStrokes.clear();
        undoRegions.clear();
        undoSelections.clear();
        redoPaths.clear();
        redoStrokes.clear();
        redoRegions.clear();
        redoSelections.clear();
        originalBitmap = baseBitmap;
        maskView.path.reset();
        maskView.invalidate();
    }

    /**
     * Shows the cut-out: in draw mode over the green-tinted base, otherwise over the pattern, with
     * the erased parts faintly shown while alphaVisible is off.
     */
    public void refreshImage() {
        displayBitmap.eraseColor(Color.TRANSPARENT);
        if (toolMode == 2) {
            canvas.drawBitmap(baseBitmap, 0.0F, 0.0F, null);
            canvas.drawColor(Color.argb(150, 0, 255, 20));
        } else if (!alphaVisible) {
            Paint faint = new Paint();
            faint.setAlpha(70);
            canvas.drawBitmap(baseBitmap, 0.0F, 0.0F, faint);
        }
        canvas.drawBitmap(resultBitmap, 0.0F, 0.0F, null);
        originalBitmap = resultBitmap;
        touchImageView.invalidate();
    }

    /** Applies one edit to the cut-out. */
    private void paint(Path path, float width, boolean restores, boolean lasso) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setXfermode(new PorterDuffXfermode(restores ? PorterDuff.Mode.SRC : PorterDuff.Mode.CLEAR));
        Path area = path;
        if (lasso) {
            area = new Path(path);
            area.setFillType(Path.FillType.INVERSE_WINDING);
        } else {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(width);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
        }
        if (restores) {
            paint.setShader(new BitmapShader(baseBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        }
        new Canvas(resultBitmap).drawPath(area, paint);
    }

    /**
     * Edits with the point marked above the finger (the brush view's offset); in pan mode the
     * touch is left to the image view.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (panEnabled || editMode != 0) {
            return false;
        }
        float x = event.getX(), y = event.getY() - (toolMode == 4 ? maskView.lineOffset : maskView.offsetY);
        maskView.centerX = event.getX();
        maskView.centerY = event.getY();
        Matrix toImage = new Matrix();
        touchImageView.getImageMatrix().invert(toImage);
        float[] point = {x, y};
        toImage.mapPoints(point);
        boolean lasso = toolMode == 7;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stroke = new Path();
            stroke.moveTo(point[0], point[1]);
            strokeWidth = toImage.mapRadius(2 * maskView.circleRadius);
            maskView.path.reset();
            maskView.path.moveTo(x, y);
        } else if (stroke != null) {
            stroke.lineTo(point[0], point[1]);
            maskView.path.lineTo(x, y);
            if (!lasso) {
                paint(stroke, strokeWidth, toolMode == 2, false);
                refreshImage();
            }
            if (action == MotionEvent.ACTION_UP) {
                undoPaths.add(stroke);
                undoStrokes.add(strokeWidth);
                undoRegions.add(toolMode == 2);
                undoSelections.add(lasso);
                redoPaths.clear();
                redoStrokes.clear();
                redoRegions.clear();
                redoSelections.clear();
                maskView.path.reset();
                stroke = null;
                updateHistoryButtons(false);
            }
        }
        maskView.invalidate();
        return true;
    }
}
