package app.touch;

/**
 * tempPath, tempColor and overlayName start empty rather than null, and the overlay opacity and
 * blur start at zero.
 */
public class EditorSettings {
    public String thumbUri;
    public String frameName;
    public String ratio;
    public String profileType;
    public String seekValue;
    public String tempPath = "";
    public String tempColor = "";
    public String overlayName = "";
    public String type;
    public int id;
    public int overlayOpacity = 0;
    public int overlayBlur = 0;
    public String imagePath;
    public String imageUri;
    public int templateId;
}
