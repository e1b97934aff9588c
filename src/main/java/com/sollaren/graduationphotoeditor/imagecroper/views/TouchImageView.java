/*
 * Recomputes the image matrix from a fitted base scale, the zoomLevel factor and a pan offset, all
 * through applyZoom. It does this whenever the drawable, the view size, a pinch or a drag changes.
 * The manual eraser inverts this matrix to map touch points into image pixels.
 */
package com.sollaren.graduationphotoeditor.imagecroper.views;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shows its image fitted and centred, times zoomLevel, moved by the pan. While pan is on, a drag
 * moves the image and a pinch zooms it; otherwise touches are left to the view's touch listener.
 */
public class TouchImageView extends AppCompatImageView {
    public float zoomLevel = 1.0F;
    private boolean pan;
    private float panX, panY, lastX, lastY;
    private final ScaleGestureDetector pinch;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        pinch = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomLevel *= detector.getScaleFactor();
                applyZoom();
                return true;
            }
        });
    }

    public void setPan(boolean pan) {
        this.pan = pan;
    }

    /** Shows the image at zoomLevel; at 1 or below it is fitted and centred again. */
    public void applyZoom() {
        Drawable drawable = getDrawable();
        // Before layout the width is 0, even during the superclass constructor, so fitting waits
        // for onSizeChanged.
        if (drawable == null || getWidth() == 0) {
            return;
        }
        // Zooming out past the fit snaps back and drops the pan, so the image never shrinks below
        // the fitted size.
        if (zoomLevel <= 1.0F) {
            zoomLevel = 1.0F;
            panX = panY = 0;
        }
        float w = drawable.getIntrinsicWidth(), h = drawable.getIntrinsicHeight();
        // Example: a 2000x1000 image in a 1080x1920 view fits at min(0.54, 1.92) = 0.54, and at
        // zoomLevel 2 the scale is 1.08.
        float scale = Math.min(getWidth() / w, getHeight() / h) * zoomLevel;
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        // Centres the scaled image and then adds the pan; in that example x = (1080 - 2160) / 2 =
        // -540 and y = (1920 - 1080) / 2 = 420.
        matrix.postTranslate((getWidth() - w * scale) / 2 + panX, (getHeight() - h * scale) / 2 + panY);
        setImageMatrix(matrix);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        applyZoom();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyZoom();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!pan) {
            return false;
        }
        pinch.onTouchEvent(event);
        // A drag pans only while no pinch is in progress, so zooming with two fingers does not
        // also shift the image.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !pinch.isInProgress()) {
            panX += event.getX() - lastX;
            panY += event.getY() - lastY;
            applyZoom();
        }
        // Stored on every event, including ACTION_DOWN, so the first move's delta starts from the
        // touch-down point.
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
