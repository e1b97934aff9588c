package com.sollaren.graduationphotoeditor.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.Gson;
import com.sollaren.graduationphotoeditor.model.ThumbnailCo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * The template element rules: the background keeps its raw values, the other elements become
 * percentages of the template's W:H, and an image's src must stay inside the template folder.
 */
@RunWith(RobolectricTestRunner.class)
public class ParseElementTest {

    @Test
    public void elementsBecomePercentagesAndSourcesStayInsideTheTemplate() throws Exception {
        TemplateUtils.currentTemplate = new Gson().fromJson("{\"template_w_h_ratio\":\"1080:1920\"}", ThumbnailCo.class);
        TemplateUtils.stickers.clear();
        TemplateUtils.texts.clear();
        String folder = Files.createTempDirectory("template").toString();

        TemplateUtils.parseElement(0, new JSONObject("{\"type\":\"image\",\"src\":\"images/bg.png\",\"width\":\"1080\",\"height\":\"1920\",\"x\":\"0\",\"y\":\"0\"}"), folder);
        assertEquals(folder + File.separator + "images/bg.png", TemplateUtils.backgroundPath);
        assertEquals("1080", TemplateUtils.elementWidth);

        // x 540.4 of 1080 is 50%, y 960 of 1920 is 50%; width and height hold the far edges.
        TemplateUtils.parseElement(1, new JSONObject("{\"type\":\"image\",\"src\":\"../images/a.png\",\"width\":\"216\",\"height\":\"384\",\"x\":\"540.4\",\"y\":\"960\"}"), folder);
        assertEquals(folder + File.separator + "images/a.png", TemplateUtils.stickers.get(0).getSt_image());
        assertEquals("50 50 70 70", TemplateUtils.xPos + " " + TemplateUtils.yPos + " " + TemplateUtils.elementWidth + " " + TemplateUtils.elementHeight);

        // A text without rotation grows by 15 and moves down by 5: size 40, y 100, h 50 give
        // y 100 (5%) and a height of 55 (2%).
        TemplateUtils.parseElement(2, new JSONObject("{\"type\":\"text\",\"text\":\"Hi\",\"font\":\"F\",\"color\":\"0xFF0000\",\"size\":\"40\",\"width\":\"540\",\"height\":\"50\",\"x\":\"0\",\"y\":\"100\"}"), folder);
        assertEquals("0 5 50 7", TemplateUtils.xPos + " " + TemplateUtils.yPos + " " + TemplateUtils.elementWidth + " " + TemplateUtils.elementHeight);
        assertEquals(1, TemplateUtils.texts.size());

        // Stripping "../" once can leave a "../" that climbs out of the folder: refused.
        try {
            TemplateUtils.parseElement(3, new JSONObject("{\"type\":\"image\",\"src\":\"....//secret.png\",\"width\":\"1\",\"height\":\"1\",\"x\":\"0\",\"y\":\"0\"}"), folder);
            fail();
        } catch (IOException expected) {
            assertTrue(expected.getMessage().contains("secret.png"));
        }
        assertEquals(1, TemplateUtils.stickers.size());
    }
}
