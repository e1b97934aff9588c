/*
 * Confirm handler of the add/edit text dialog on the sticker canvas. Blank input only shows a
 * toast and keeps the dialog open. Otherwise line breaks become spaces and a TextElementInfo is
 * built. In edit mode it copies the original element's style, position and size, or uses defaults
 * when there is no original, and is applied to each bordered sticker. In add mode a new
 * StickerView with default style is centred in the container and given a fresh id. In both modes
 * the text options panel is shown if hidden, and the dialog is dismissed.
 */
package app.greeting.listeners;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import app.ads2.AppUtils;
import app.ui.rotate.StickerView;
import app.ui.rotate.TextElementInfo;

import com.sollaren.graduationphotoeditor.greeting.ThumbnailActivity2;
import com.sollaren.graduationphotoeditor.views.AutoFitEditText;

/**
 * Confirm listener for the text overlay add/edit dialog.
 */
public final class TextOverlayConfirmListener implements View.OnClickListener {
    /**
     * Its static sticker container and its isEditingText flag decide between editing and adding.
     */
    public final ThumbnailActivity2 activity;
    public final AutoFitEditText editText;
    /**
     * The element being edited; it may be null, in which case defaults are used.
     */
    public final TextElementInfo original;
    public final Dialog dialog;

    public TextOverlayConfirmListener(ThumbnailActivity2 activity,
                                       AutoFitEditText editText,
                                       TextElementInfo original,
                                       Dialog dialog) {
        this.activity = activity;
        this.editText = editText;
        this.original = original;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The trimmed length rejects text made only of spaces or newlines, while the untrimmed
        // text is kept below.
        if (editText.getText().toString().trim().length() > 0) {
            // For example, "Happy\nDay" becomes "Happy Day", so the text stays on one line.
            String text = editText.getText().toString().replace("\n", " ");
            TextElementInfo info = new TextElementInfo();
            // When isEditingText is set, the selected sticker is updated instead of a new one
            // being added.
            if (activity.isEditingText) {
                info.text = text;
                // All style and placement fields are copied from the original, but its extraText
                // is reset to empty.
                try {
                    // Kept in a local so that each branch sets it and info.height is assigned once
                    // after the branch.
                    int height;
                    if (original != null) {
                        info.fontName = original.fontName;
                        info.textColor = original.textColor;
                        info.textAlpha = original.textAlpha;
                        info.shadowColor = original.shadowColor;
                        info.shadowProgress = original.shadowProgress;
                        info.bgColor = original.bgColor;
                        info.bgDrawable = original.bgDrawable;
                        info.bgAlpha = original.bgAlpha;
                        info.rotation = original.rotation;
                        info.extraText = "";
                        info.posX = original.posX;
                        info.posY = original.posY;
                        info.width = original.width;
                        height = original.height;
                    } else {
                        info.fontName = activity.defaultFont;
                        // The defaults give black text at full opacity, no shadow and a background
                        // alpha of 0.
                        info.textColor = Color.BLACK;
                        info.textAlpha = 100;
                        info.shadowColor = Color.BLACK;
                        info.shadowProgress = 0;
                        info.bgColor = Color.BLACK;
                        info.bgDrawable = "0";
                        info.bgAlpha = 0;
                        info.rotation = 0.0F;
                        info.extraText = "";
                        // The default box is 200 dp square with its corner 100 dp up and left of
                        // the container centre, so the box is centred. At 3 px per dp, a 1080 px
                        // wide container gives posX 540 - 300 = 240 and width 600.
                        info.posX = ThumbnailActivity2.stickerContainer.getWidth() / 2 - AppUtils.dpToPx(activity, 100.0F);
                        info.posY = ThumbnailActivity2.stickerContainer.getHeight() / 2 - AppUtils.dpToPx(activity, 100.0F);
                        info.width = AppUtils.dpToPx(activity, 200.0F);
                        height = AppUtils.dpToPx(activity, 200.0F);
                    }
                    info.height = height;
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    info.fontName = activity.defaultFont;
                    info.textColor = Color.BLACK;
                    info.textAlpha = 100;
                    info.shadowColor = Color.BLACK;
                    info.shadowProgress = 0;
                    info.bgColor = Color.BLACK;
                    info.bgDrawable = "0";
                    info.bgAlpha = 0;
                    info.rotation = 0.0F;
                    info.extraText = "";
                    info.posX = ThumbnailActivity2.stickerContainer.getWidth() / 2 - AppUtils.dpToPx(activity, 100.0F);
                    info.posY = ThumbnailActivity2.stickerContainer.getHeight() / 2 - AppUtils.dpToPx(activity, 100.0F);
                    info.width = AppUtils.dpToPx(activity, 200.0F);
                    info.height = AppUtils.dpToPx(activity, 200.0F);
                }
                // apply the edited text to the currently selected sticker
                int childCount = ThumbnailActivity2.stickerContainer.getChildCount();
                // Each StickerView with a visible border gets the same info and non-sticker
                // children are skipped; isEditingText is cleared only if at least one such sticker
                // exists.
                for (int i = 0; i < childCount; i++) {
                    View child = ThumbnailActivity2.stickerContainer.getChildAt(i);
                    if (child instanceof StickerView) {
                        StickerView sticker = (StickerView) child;
                        if (sticker.getBorderVisibility()) {
                            sticker.setTextInfo(info);
                            // Keeps the sticker's border on after its text is replaced.
                            sticker.setBorderVisibility(true);
                            activity.isEditingText = false;
                        }
                    }
                }
            } else {
                // Add mode always uses the default style and ignores any original.
                info.text = text;
                info.fontName = activity.defaultFont;
                info.textColor = Color.BLACK;
                info.textAlpha = 100;
                info.shadowColor = Color.BLACK;
                info.shadowProgress = 0;
                info.bgColor = Color.BLACK;
                info.bgDrawable = "0";
                info.bgAlpha = 0;
                info.rotation = 0.0F;
                info.extraText = "";
                info.posX = ThumbnailActivity2.stickerContainer.getWidth() / 2 - AppUtils.dpToPx(activity, 100.0F);
                info.posY = ThumbnailActivity2.stickerContainer.getHeight() / 2 - AppUtils.dpToPx(activity, 100.0F);
                info.width = AppUtils.dpToPx(activity, 200.0F);
                info.height = AppUtils.dpToPx(activity, 200.0F);
                try {
                    // The style sliders are reset to their start positions before the new sticker
                    // is created.
                    activity.opacitySeekBar.setProgress(100);
                    activity.shadowSeekBar.setProgress(0);
                    activity.bgAlphaSeekBar.setProgress(255);
                    // The sticker is added to the container before its info is set, and it gets a
                    // generated id that sets it apart from its sibling views.
                    StickerView sticker = new StickerView(activity);
                    ThumbnailActivity2.stickerContainer.addView(sticker);
                    sticker.setTextInfo(info);
                    sticker.setId(View.generateViewId());
                    // The activity receives this sticker's rotate events.
                    sticker.rotateListener = activity;
                    sticker.setBorderVisibility(true);
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
            // The panel is animated in only when it was gone, so repeated confirms do not replay
            // the animation.
            if (activity.textOptionsLayout.getVisibility() == View.GONE) {
                activity.textOptionsLayout.setVisibility(View.VISIBLE);
                activity.textOptionsLayout.startAnimation(activity.showAnimation);
            }
            // Reached only for non-blank input; a blank entry keeps the dialog open for another
            // try.
            dialog.dismiss();
        } else {
            Toast.makeText(activity, "Please enter text here.", Toast.LENGTH_SHORT).show();
        }
    }
}
