package app.ui.rotate;

/**
 * A text sticker's content, style and place: position and size in pixels of the canvas, text
 * alpha 0-100, shadow radius, background pattern name ("0" for none) with its alpha 0-255.
 */
public class TextElementInfo {
    public String text;
    public String fontName;
    public int textColor;
    public int textAlpha;
    public int shadowColor;
    public int shadowProgress;
    public int bgColor;
    public String bgDrawable = "0";
    public int bgAlpha;
    public float rotation;
    public String extraText;
    public int posX;
    public int posY;
    public int width;
    public int height;
}
