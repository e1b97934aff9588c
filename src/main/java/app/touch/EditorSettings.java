package app.touch;

/**
 * text, font and style start empty rather than null, and both offsets start at zero.
 */
public class EditorSettings {
    public String tag;
    public String path;
    public String folder;
    public String fileName;
    public String label;
    public String text = "";
    public String font = "";
    public String style = "";
    public String name;
    public int mode;
    public int offsetX = 0;
    public int offsetY = 0;
    public String imagePath;
    public String imageUri;
    public int templateId;
}
