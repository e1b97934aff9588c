/*
 * Clips an image view's drawing to a shape that is read once from the layout attributes. shapePath
 * builds the outline over a rectangle in the drawable's own coordinates. onDraw maps that outline
 * through the image matrix and the padding before clipping. getBitmap draws the drawable alone
 * into a bitmap sized to the outline's bounds.
 */
package com.sollaren.graduationphotoeditor.utility;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.sollaren.tribephotoeditor.test.R;

/**
 * An image view that shows its image cut to a shape (the layout's shape attribute): normal (the
 * whole image), oval, diamond, or the centred square.
 */
public class ShapesImage extends AppCompatImageView {
    public static final int NORMAL = 0, OVAL = 1, DIAMOND = 2, SQUARE = 3;
    public int shape;

    public ShapesImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ShapesImage);
        // A missing attribute gives NORMAL, and any value other than 1 to 3 also falls through to
        // the full rectangle in shapePath.
        shape = attributes.getInt(R.styleable.ShapesImage_shape, NORMAL);
        attributes.recycle();
    }

    /** The shape's outline over the given rectangle of the image. */
    public Path shapePath(RectF r) {
        Path path = new Path();
        if (shape == OVAL) {
            path.addOval(r, Path.Direction.CW);
        } else if (shape == DIAMOND) {
            path.moveTo(r.centerX(), r.top);
            path.lineTo(r.right, r.centerY());
            path.lineTo(r.centerX(), r.bottom);
            path.lineTo(r.left, r.centerY());
            path.close();
        } else if (shape == SQUARE) {
            // Half the shorter side: a 400 by 300 rectangle centred at (200,150) gives the square
            // from (50,0) to (350,300).
            float half = Math.min(r.width(), r.height()) / 2;
            path.addRect(r.centerX() - half, r.centerY() - half, r.centerX() + half, r.centerY() + half, Path.Direction.CW);
        } else {
            path.addRect(r, Path.Direction.CW);
        }
        return path;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            super.onDraw(canvas);
            return;
        }
        // Drawable bounds are in the drawable's space, so the image matrix and then the padding
        // move the outline to where ImageView draws the image.
        Path path = shapePath(new RectF(drawable.getBounds()));
        path.transform(getImageMatrix());
        path.offset(getPaddingLeft(), getPaddingTop());
        // save and restore keep the clip from affecting anything drawn on this canvas after the
        // view.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }

    /** The image as shown, cut to the shape: transparent outside it, as large as the shape's bounds. */
    public Bitmap getBitmap() {
        Drawable drawable = getDrawable();
        // A drawable is required, and the view's matrix is not applied here, so sizes are in
        // drawable pixels.
        Rect bounds = drawable.getBounds();
        Path path = shapePath(new RectF(bounds));
        RectF cut = new RectF();
        path.computeBounds(cut, true);
        Bitmap bitmap = Bitmap.createBitmap(Math.round(cut.width()), Math.round(cut.height()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Moves the outline's top-left corner to the bitmap origin; for SQUARE, the strips on
        // either side of the square fall outside the bitmap.
        canvas.translate(-cut.left, -cut.top);
        canvas.clipPath(path);
        drawable.draw(canvas);
        return bitmap;
    }
}
