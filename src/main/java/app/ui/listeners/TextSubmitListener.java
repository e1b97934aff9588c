/*
 * Confirm button of the text dialog on ThumbnailActivity. Blank or whitespace-only input only
 * shows a toast and keeps the dialog open. Otherwise line breaks become spaces and a fresh
 * TextElementInfo is built. In editing mode it copies style and geometry from the element the
 * dialog was opened for, or falls back to defaults, and is set on each bordered sticker. In add
 * mode it gets defaults and goes onto a new StickerView added to the shared canvas. Either way the
 * effect panel is made visible and the dialog is dismissed.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import app.ads2.AppUtils;
import app.ui.rotate.StickerView;
import app.ui.rotate.TextElementInfo;
import com.sollaren.graduationphotoeditor.activity.ThumbnailActivity;
import com.sollaren.graduationphotoeditor.views.AutoFitEditText;

import java.util.Objects;

/**
 * Text submit: updates the selected text element or adds a new one.
 */
public final class TextSubmitListener implements View.OnClickListener {
    public final ThumbnailActivity activity;
    /**
     * Its text is read only at click time, not at construction.
     */
    public final AutoFitEditText editText;
    /**
     * Element whose look is copied in editing mode; null means defaults are used instead.
     */
    public final TextElementInfo info;
    /**
     * Dismissed only when non-blank text was submitted.
     */
    public final Dialog dialog;

    public TextSubmitListener(ThumbnailActivity activity, AutoFitEditText editText, TextElementInfo info, Dialog dialog) {
        this.activity = activity;
        this.editText = editText;
        this.info = info;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        ThumbnailActivity thumbnail = activity;
        Objects.requireNonNull(thumbnail);
        // trim is used only for the emptiness test; the stored text keeps outer spaces. For
        // example "  " is rejected, while " Hi " is stored as " Hi ".
        if (editText.getText().toString().trim().length() > 0) {
            // For example "Top\nText" becomes "Top Text", so the element holds single-line text.
            String text = editText.getText().toString().replace("\n", " ");
            // A new object even in editing mode, so info itself is never modified.
            TextElementInfo textInfo = new TextElementInfo();
            // With isEditingText set, the text goes onto existing stickers. Otherwise a new sticker is
            // added with default style at the canvas centre area.
            if (thumbnail.isEditingText) {
                // Set before the try, so the catch defaults below keep the typed text.
                textInfo.text = text;
                try {
                    if (info != null) {
                        // EDIT MODE
                        textInfo.fontName = info.fontName;
                        textInfo.textColor = info.textColor;
                        textInfo.textAlpha = info.textAlpha;
                        textInfo.shadowColor = info.shadowColor;
                        textInfo.shadowProgress = info.shadowProgress;
                        textInfo.bgColor = info.bgColor;
                        textInfo.bgDrawable = info.bgDrawable;
                        textInfo.bgAlpha = info.bgAlpha;
                        textInfo.rotation = info.rotation;
                        textInfo.extraText = "";
                        textInfo.posX = info.posX;
                        textInfo.posY = info.posY;
                        textInfo.width = info.width;
                        textInfo.height = info.height;
                    } else {
                        // No source element: black text at alpha 100, no shadow, background alpha
                        // 0 with drawable "0" and no rotation.
                        textInfo.fontName = thumbnail.defaultFont;
                        textInfo.textColor = Color.BLACK;
                        textInfo.textAlpha = 100;
                        textInfo.shadowColor = Color.BLACK;
                        textInfo.shadowProgress = 0;
                        textInfo.bgColor = Color.BLACK;
                        textInfo.bgDrawable = "0";
                        textInfo.bgAlpha = 0;
                        textInfo.rotation = 0.0f;
                        textInfo.extraText = "";
                        // Default box sits at half the canvas size minus AppUtils.dpToPx(thumbnail, 100) on
                        // each axis. For example, a 1080 x 1920 canvas gives 540 and 960 minus
                        // that value.
                        textInfo.posX = (ThumbnailActivity.canvasLayout.getWidth() / 2) - AppUtils.dpToPx(thumbnail, 100.0f);
                        textInfo.posY = (ThumbnailActivity.canvasLayout.getHeight() / 2) - AppUtils.dpToPx(thumbnail, 100.0f);
                        // The 200 dp square is twice the 100 dp offset above, so the box is
                        // centred on the canvas midpoint.
                        textInfo.width = AppUtils.dpToPx(thumbnail, 200.0f);
                        textInfo.height = AppUtils.dpToPx(thumbnail, 200.0f);
                    }
                } catch (NullPointerException e) {
                    // A NullPointerException inside the try reassigns every style and geometry
                    // field to the defaults, overwriting any values already copied from info.
                    e.printStackTrace();
                    textInfo.fontName = thumbnail.defaultFont;
                    textInfo.textColor = Color.BLACK;
                    textInfo.textAlpha = 100;
                    textInfo.shadowColor = Color.BLACK;
                    textInfo.shadowProgress = 0;
                    textInfo.bgColor = Color.BLACK;
                    textInfo.bgDrawable = "0";
                    textInfo.bgAlpha = 0;
                    textInfo.rotation = 0.0f;
                    textInfo.extraText = "";
                    textInfo.posX = (ThumbnailActivity.canvasLayout.getWidth() / 2) - AppUtils.dpToPx(thumbnail, 100.0f);
                    textInfo.posY = (ThumbnailActivity.canvasLayout.getHeight() / 2) - AppUtils.dpToPx(thumbnail, 100.0f);
                    textInfo.width = AppUtils.dpToPx(thumbnail, 200.0f);
                    textInfo.height = AppUtils.dpToPx(thumbnail, 200.0f);
                }
                // Every StickerView with a visible border gets this same textInfo object. isEditingText
                // drops to false only if at least one sticker matched.
                int childCount = ThumbnailActivity.canvasLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = ThumbnailActivity.canvasLayout.getChildAt(i);
                    if (!(child instanceof StickerView)) continue;
                    StickerView stickerView = (StickerView) child;
                    if (!stickerView.getBorderVisibility()) continue;
                    stickerView.setTextInfo(textInfo);
                    // The border stays on, so this sticker is still the bordered one for the next
                    // edit.
                    stickerView.setBorderVisibility(true);
                    thumbnail.isEditingText = false;
                }
            } else {
                textInfo.text = text;
                textInfo.fontName = thumbnail.defaultFont;
                textInfo.textColor = Color.BLACK;
                textInfo.textAlpha = 100;
                textInfo.shadowColor = Color.BLACK;
                textInfo.shadowProgress = 0;
                textInfo.bgColor = Color.BLACK;
                textInfo.bgDrawable = "0";
                textInfo.bgAlpha = 0;
                textInfo.rotation = 0.0f;
                textInfo.extraText = "";
                textInfo.posX = (ThumbnailActivity.canvasLayout.getWidth() / 2) - AppUtils.dpToPx(thumbnail, 100.0f);
                textInfo.posY = (ThumbnailActivity.canvasLayout.getHeight() / 2) - AppUtils.dpToPx(thumbnail, 100.0f);
                textInfo.width = AppUtils.dpToPx(thumbnail, 200.0f);
                textInfo.height = AppUtils.dpToPx(thumbnail, 200.0f);
                try {
                    // Style seek bars are reset before the new sticker is created.
                    thumbnail.textAlphaSeekBar.setProgress(100);
                    thumbnail.shadowSeekBar.setProgress(0);
                    thumbnail.backgroundSeekBar.setProgress(255);
                    StickerView newSticker = new StickerView(thumbnail);
                    // The sticker is attached to the canvas first, then gets its text, a fresh
                    // view id, the activity as rotate listener and a visible border.
                    ThumbnailActivity.canvasLayout.addView(newSticker);
                    newSticker.setTextInfo(textInfo);
                    newSticker.setId(View.generateViewId());
                    newSticker.rotateListener = thumbnail;
                    newSticker.setBorderVisibility(true);
                } catch (ArrayIndexOutOfBoundsException e) {
                    // Only printed: steps after the throwing call are skipped, and a sticker
                    // already added stays on the canvas.
                    e.printStackTrace();
                }
            }
            // The panel fades in only when it is GONE; a visible or INVISIBLE panel is left as it
            // is.
            if (thumbnail.effectPanel.getVisibility() == View.GONE) {
                thumbnail.effectPanel.setVisibility(View.VISIBLE);
                thumbnail.effectPanel.startAnimation(thumbnail.fadeInAnimation);
            }
            dialog.dismiss();
        } else {
            // The dialog stays open so the user can type again.
            Toast.makeText(thumbnail, "Please enter text here.", Toast.LENGTH_SHORT).show();
        }
    }
}
