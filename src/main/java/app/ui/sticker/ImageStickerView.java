package app.ui.sticker;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;

import app.ui.rotate.StickerView;

/**
 * An image sticker: a StickerView whose child 1 shows the image instead of a text background.
 * It is selected, dragged, rotated, deleted and locked like a text sticker.
 */
public class ImageStickerView extends StickerView {
    public String imagePath;

    public ImageStickerView(Context context) {
        super(context);
        textView.setVisibility(View.GONE);
        contentView = backgroundView;
    }

    public void setImagePath(String path) {
        imagePath = path;
        backgroundView.setImageBitmap(BitmapFactory.decodeFile(path));
    }
}
