package app.ui.rotate;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ads2.AppUtils;
import app.ui.sticker.StickerTextView;

import java.io.File;

/**
 * A text sticker on the editor's canvas. Children: 0 the selection border, 1 the background
 * pattern, 2 the text, 3 the rotate handle, 4 the delete button. A tap selects it (border and
 * handles show), a drag moves it, the rotate handle turns it and the delete button removes it with
 * an animation. A locked sticker ignores touches.
 */
public class StickerView extends RelativeLayout {

    /**
     * What the editor hears from its stickers.
     */
    public interface RotateListener {
        /** A touch starts on the sticker's body; the editor clears the other stickers' borders. */
        void onTouchDown(StickerView view);

        /** A drag of the body or of the rotate handle ended. */
        void onTouchMoveUpClick(StickerView view);

        void onRotateDown(StickerView view);

        void onRotateMove(StickerView view);

        void onRotateUp(StickerView view);

        /** The delete button was tapped; the sticker leaves its parent when its animation ends. */
        void onRemove();
    }

    public RotateListener rotateListener;
    public Animation removeAnimation;
    public View borderView;
    public ImageView backgroundView;
    public View contentView;
    public StickerTextView textView;
    public TextView rotateView;
    public TextView deleteView;
    public boolean locked;
    public TextElementInfo textInfo;
    public String bgDrawable = "0";

    public float centerX;
    public float centerY;
    public float startRotation;
    public double startAngle;
    public double angleOffset;
    public double currentAngle;
    public int touchState;

    private float downRawX;
    private float downRawY;
    private float downX;
    private float downY;

    public StickerView(Context context) {
        super(context);
        int handle = AppUtils.dpToPx(context, 24.0f);
        int stroke = AppUtils.dpToPx(context, 2.0f);
        borderView = new View(context);
        GradientDrawable border = new GradientDrawable();
        border.setStroke(stroke, Color.parseColor("#2196F3"));
        borderView.setBackground(border);
        addView(borderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The content stays inside the border, which is drawn first.
        LayoutParams inside = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        inside.setMargins(stroke, stroke, stroke, stroke);
        backgroundView = new ImageView(context);
        backgroundView.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(backgroundView, inside);
        textView = new StickerTextView(context);
        addView(textView, new LayoutParams(inside));
        contentView = textView;
        rotateView = handle(context, "\u21BB", Color.parseColor("#2196F3"), handle, ALIGN_PARENT_RIGHT);
        rotateView.setOnTouchListener(new RotateTouchListener(this));
        deleteView = handle(context, "\u2715", Color.parseColor("#E53935"), handle, ALIGN_PARENT_LEFT);
        deleteView.setOnClickListener(new RemoveClickListener(this));
        removeAnimation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        removeAnimation.setDuration(300);
        setBorderVisibility(false);
    }

    private TextView handle(Context context, String label, int color, int size, int side) {
        TextView view = new TextView(context);
        view.setText(label);
        view.setTextColor(Color.WHITE);
        view.setGravity(android.view.Gravity.CENTER);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(color);
        view.setBackground(dot);
        LayoutParams params = new LayoutParams(size, size);
        params.addRule(side);
        params.addRule(ALIGN_PARENT_TOP);
        addView(view, params);
        return view;
    }

    public boolean getBorderVisibility() {
        return borderView.getVisibility() == VISIBLE;
    }

    /** The sticker of the canvas whose border shows, image or text, or null. */
    public static StickerView selectedIn(ViewGroup canvas) {
        for (int i = 0; i < canvas.getChildCount(); i++) {
            View child = canvas.getChildAt(i);
            if (child instanceof StickerView && ((StickerView) child).getBorderVisibility()) {
                return (StickerView) child;
            }
        }
        return null;
    }

    /** Hides the border of every sticker of the canvas. */
    public static void clearBorders(ViewGroup canvas) {
        for (int i = 0; i < canvas.getChildCount(); i++) {
            if (canvas.getChildAt(i) instanceof StickerView) {
                ((StickerView) canvas.getChildAt(i)).setBorderVisibility(false);
            }
        }
    }

    /** Moves the sticker one 2 dp step: "incrX", "decX", "incrY" or "decY". */
    public void nudge(String key) {
        int step = AppUtils.dpToPx(getContext(), 2.0f);
        switch (key) {
            case "incrX": setX(getX() + step); break;
            case "decX": setX(getX() - step); break;
            case "incrY": setY(getY() + step); break;
            case "decY": setY(getY() - step); break;
        }
    }

    public void setBorderVisibility(boolean visible) {
        int visibility = visible ? VISIBLE : GONE;
        borderView.setVisibility(visibility);
        rotateView.setVisibility(visibility);
        deleteView.setVisibility(visibility);
    }

    /**
     * Locking hides the border; the caller keeps the returned state in locked.
     */
    public boolean updateLocked(boolean lock) {
        if (lock) {
            setBorderVisibility(false);
        }
        return lock;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (rotateListener != null) {
                    rotateListener.onTouchDown(this);
                }
                setBorderVisibility(true);
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                downX = getX();
                downY = getY();
                touchState = 1;
                break;
            case MotionEvent.ACTION_MOVE:
                setX(downX + event.getRawX() - downRawX);
                setY(downY + event.getRawY() - downRawY);
                touchState = 3;
                break;
            case MotionEvent.ACTION_UP:
                if (touchState == 3 && rotateListener != null) {
                    rotateListener.onTouchMoveUpClick(this);
                }
                touchState = 2;
                break;
        }
        return true;
    }

    /**
     * Shows the info: the sticker must already be in its parent, whose layout params it sizes.
     */
    public void setTextInfo(TextElementInfo info) {
        textInfo = info;
        ViewGroup.LayoutParams params = getLayoutParams();
        params.width = info.width;
        params.height = info.height;
        setLayoutParams(params);
        setX(info.posX);
        setY(info.posY);
        setRotation(info.rotation);
        textView.setText(info.text);
        textView.setTextColor(info.textColor);
        textView.setAlpha(info.textAlpha / 100.0f);
        textView.setShadowLayer(info.shadowProgress, 0, 0, info.shadowProgress > 0 ? info.shadowColor : Color.TRANSPARENT);
        textView.setTypeface(loadTypeface(getContext(), info.fontName));
        if (info.bgDrawable == null || info.bgDrawable.equals("0")) {
            bgDrawable = "0";
            backgroundView.setImageDrawable(null);
            backgroundView.setBackgroundColor(info.bgColor);
        } else {
            backgroundView.setBackgroundColor(Color.TRANSPARENT);
            setBgDrawable(info.bgDrawable);
        }
        setBgAlpha(info.bgAlpha);
    }

    /**
     * The info last set, with the sticker's current position, size and rotation.
     */
    public TextElementInfo getTextInfo() {
        if (textInfo != null) {
            textInfo.posX = (int) getX();
            textInfo.posY = (int) getY();
            textInfo.width = getLayoutParams().width;
            textInfo.height = getLayoutParams().height;
            textInfo.rotation = getRotation();
            textInfo.bgDrawable = bgDrawable;
        }
        return textInfo;
    }

    /**
     * A background pattern drawable by name, e.g. "btxt3".
     */
    public void setBgDrawable(String name) {
        bgDrawable = name;
        backgroundView.setImageResource(getResources().getIdentifier(name, "drawable", getContext().getPackageName()));
    }

    public String getBgDrawable() {
        return bgDrawable;
    }

    /**
     * 0 (clear) to 255 (opaque).
     */
    public void setBgAlpha(int alpha) {
        backgroundView.setAlpha(alpha / 255.0f);
        if (textInfo != null) {
            textInfo.bgAlpha = alpha;
        }
    }

    /**
     * A font by name: a downloaded or template font in the app's font folder (with or without
     * ".ttf"), else a bundled one under assets/font, else the default.
     */
    public static Typeface loadTypeface(Context context, String name) {
        if (name == null || name.isEmpty()) {
            return Typeface.DEFAULT;
        }
        File folder = new File(AppUtils.getAppFolder(context), "font");
        for (File file : new File[]{new File(folder, name), new File(folder, name + ".ttf")}) {
            if (file.isFile()) {
                return Typeface.createFromFile(file);
            }
        }
        try {
            return Typeface.createFromAsset(context.getAssets(), "font/" + name);
        } catch (RuntimeException e) {
            return Typeface.DEFAULT;
        }
    }
}
