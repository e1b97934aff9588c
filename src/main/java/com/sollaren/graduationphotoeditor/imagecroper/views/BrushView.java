/*
 * An ImageView that paints a marker over its image in onDraw. Every size is a multiple of a
 * density-based unit set once in the constructor. The position (centerX, centerY), offsetY, path
 * and mode are public fields that outside code changes, and a change shows only after the view
 * redraws. setMode only stores the value and does not request a redraw.
 */
package com.sollaren.graduationphotoeditor.imagecroper.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Overlay that marks the touch point. Mode 0 draws nothing. modeRing draws a yellow ring above the
 * point, modeLine draws a red crosshair at lineOffset, and modeCircle draws the path plus a
 * crosshair at offsetY.
 */
public class BrushView extends ImageView {
    public float offsetY;
    public Path path = new Path();
    public float centerX, centerY;
    public float radius;
    public float circleRadius;

    public float halfLength;
    public int alpha = 200;
    public int strokeUnit, modeRing = 1, modeCircle = 3, mode = modeRing;
    public final float lineOffset;
    public int modeLine = 2;

    public BrushView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        // The cast drops the fraction of the density. At 2.75 the unit is 2, so centerX is 332 px.
        // At 0.75 it is 0, which makes every size and stroke width 0.
        strokeUnit = (int) getResources().getDisplayMetrics().density;
        centerX = strokeUnit * 166;
        centerY = strokeUnit * 200;
        // One value serves as both the ring's radius and the half-length of each crosshair arm.
        circleRadius = halfLength = strokeUnit * 33;
        offsetY = strokeUnit * 100;
        radius = strokeUnit * 3;
        lineOffset = strokeUnit * 66;
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        if (mode == 0) {
            // TRANSPARENT drawn with the default source-over blending leaves the canvas unchanged.
            canvas.drawColor(Color.TRANSPARENT);
        } else {
            if (mode == modeCircle) {
                Paint paint = new Paint();
                paint.setColor(Color.argb(alpha, 255, 255, 0));
                paint.setStrokeWidth(3 * strokeUnit);
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawPath(path, paint);
            }
            // The red dot marks the touch point itself, 3 units in radius. In line mode it is
            // drawn even when offsetY is 0.
            if (offsetY > 0 || mode == modeLine) {
                Paint dotPaint = new Paint();
                dotPaint.setColor(Color.argb(255, 255, 0, 0));
                dotPaint.setAntiAlias(true);
                canvas.drawCircle(centerX, centerY, radius, dotPaint);
            }
            if (mode == modeRing) {
                Paint ringPaint = new Paint();
                ringPaint.setColor(Color.argb(alpha, 255, 255, 0));
                ringPaint.setAntiAlias(true);
                ringPaint.setStrokeWidth(3 * strokeUnit);
                ringPaint.setStyle(Paint.Style.STROKE);
                // The ring is centred offsetY above the touch point. At a unit of 2, centerY 400
                // and offsetY 200 put it at y 200 with radius 66.
                canvas.drawCircle(centerX, centerY - offsetY, circleRadius, ringPaint);
            } else if (mode == modeCircle) {
                Paint crossPaint = new Paint();
                crossPaint.setColor(Color.argb(alpha, 255, 0, 0));
                crossPaint.setStyle(Paint.Style.STROKE);
                crossPaint.setStrokeWidth(strokeUnit * 4);
                crossPaint.setAntiAlias(true);
                // Only this later width applies, so the crosshair strokes are 1 unit wide.
                crossPaint.setStrokeWidth(strokeUnit * 1);
                // Each arm reaches halfLength on both sides of the point that sits offsetY above
                // the touch.
                canvas.drawLine(centerX - halfLength, centerY - offsetY, centerX + halfLength, centerY - offsetY, crossPaint);
                canvas.drawLine(centerX, centerY - halfLength - offsetY, centerX, centerY + halfLength - offsetY, crossPaint);
            } else if (mode == modeLine) {
                Paint linePaint = new Paint();
                linePaint.setColor(Color.argb(alpha, 255, 0, 0));
                linePaint.setStyle(Paint.Style.STROKE);
                linePaint.setStrokeWidth(strokeUnit * 4);
                linePaint.setAntiAlias(true);
                linePaint.setStrokeWidth(strokeUnit * 1);
                // Line mode uses the fixed lineOffset instead of offsetY. At a unit of 2, that
                // puts the crosshair 132 px above the touch point.
                canvas.drawLine(centerX - halfLength, centerY - lineOffset, centerX + halfLength, centerY - lineOffset, linePaint);
                canvas.drawLine(centerX, centerY - halfLength - lineOffset, centerX, centerY + halfLength - lineOffset, linePaint);
            }
        }
    }

    /**
     * Callers must invalidate the view for the new mode to be drawn.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

}
