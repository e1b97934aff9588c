package com.sollaren.graduationphotoeditor.model;

import java.util.List;

/**
 * The server's settings: the names of the font files under its Resources/Font/.
 */
public class ServerData {
    private List<String> fonts;

    public List<String> getFonts() {
        return fonts;
    }
}
