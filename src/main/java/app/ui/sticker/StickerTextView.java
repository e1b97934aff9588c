package app.ui.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

/**
 * The text of a text sticker: centred, its size fitted to the sticker's box, with an outline in
 * outlineColor unless that is transparent.
 */
public class StickerTextView extends AppCompatTextView {
    public int outlineColor = Color.TRANSPARENT;

    public StickerTextView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, 6, 300, 1, TypedValue.COMPLEX_UNIT_SP);
    }

    public void setOutlineColor(int color) {
        outlineColor = color;
        invalidate();
    }

    /**
     * The outline is the text's layout stroked under the text, centred in the box as the text is.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        if (Color.alpha(outlineColor) != 0 && layout != null) {
            Paint paint = getPaint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(Math.max(2, getTextSize() / 10));
            paint.setColor(outlineColor);
            int box = getHeight() - getExtendedPaddingTop() - getExtendedPaddingBottom();
            canvas.save();
            canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop() + Math.max(0, box - layout.getHeight()) / 2f);
            layout.draw(canvas);
            canvas.restore();
            paint.setStyle(Paint.Style.FILL);
        }
        super.onDraw(canvas);
    }
}
