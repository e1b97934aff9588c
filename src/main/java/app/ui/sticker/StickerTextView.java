package app.ui.sticker;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

/**
 * The text of a text sticker: centred, its size fitted to the sticker's box.
 */
public class StickerTextView extends AppCompatTextView {
    public StickerTextView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, 6, 300, 1, TypedValue.COMPLEX_UNIT_SP);
    }
}
