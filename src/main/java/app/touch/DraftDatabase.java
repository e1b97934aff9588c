/*
 * Stores editor drafts in SQLite across three tables: a TEMPLATES row carries a draft's
 * background, overlay and thumbnail settings, while COMPONENT_INFO and TEXT_INFO rows hold its
 * image and text stickers, tied to that row by TEMPLATE_ID. insertLayers walks a canvas and routes
 * each sticker view to insertComponent or insertText. getComponents and getTexts read the stickers
 * back in insert order, and getDrafts turns TEMPLATES rows into EditorSettings. The templateId
 * given to the insert methods is expected to be a TEMPLATES row id, since nothing here creates
 * that row or checks the link.
 */
package app.touch;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.ViewGroup;

import app.ui.rotate.StickerView;
import app.ui.rotate.TextElementInfo;
import app.ui.sticker.ImageStickerView;

import java.util.ArrayList;

/**
 * The drafts saved from the editors: one TEMPLATES row per draft, with its image stickers in
 * COMPONENT_INFO and its text stickers in TEXT_INFO, both keyed by TEMPLATE_ID.
 */
public class DraftDatabase extends SQLiteOpenHelper {

    /**
     * An image sticker of a draft: its image file, place and size in canvas pixels, rotation.
     */
    public static class Component {
        /**
         * Copied from ImageStickerView.imagePath on save and stored as IMAGE_PATH.
         */
        public String imagePath;
        /**
         * Left and top edge from View.getX and getY, cut to whole pixels; getX adds translationX
         * to the layout left, so a sticker moved by translation is saved where it is drawn.
         */
        public int posX;
        public int posY;
        /**
         * Width and height come from the layout params, so a view sized by MATCH_PARENT or
         * WRAP_CONTENT is stored as -1 or -2, not its measured size.
         */
        public int width;
        public int height;
        public float rotation;
    }

    /**
     * Opens or creates drafts.db at schema version 1; raising the version calls onUpgrade, which
     * leaves the tables as they are.
     */
    public DraftDatabase(Context context) {
        super(context, "drafts.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT keeps TEMPLATE_ID growing and never reuses a deleted draft's id, so
        // ordering by it in getDrafts gives newest first.
        db.execSQL("CREATE TABLE TEMPLATES (TEMPLATE_ID INTEGER PRIMARY KEY AUTOINCREMENT, THUMB_URI TEXT,"
                + " FRAME_NAME TEXT, RATIO TEXT, PROFILE_TYPE TEXT, SEEK_VALUE TEXT, TYPE TEXT, TEMP_PATH TEXT,"
                + " TEMP_COLOR TEXT, OVERLAY_NAME TEXT, OVERLAY_OPACITY INTEGER, OVERLAY_BLUR INTEGER)");
        // TEMPLATE_ID here is a plain INTEGER with no foreign key, so removing a TEMPLATES row
        // leaves its sticker rows until they are deleted on their own.
        db.execSQL("CREATE TABLE COMPONENT_INFO (COMP_ID INTEGER PRIMARY KEY AUTOINCREMENT, TEMPLATE_ID INTEGER,"
                + " IMAGE_PATH TEXT, POS_X INTEGER, POS_Y INTEGER, WIDTH INTEGER, HEIGHT INTEGER, ROTATION REAL)");
        db.execSQL("CREATE TABLE TEXT_INFO (TEXT_ID INTEGER PRIMARY KEY AUTOINCREMENT, TEMPLATE_ID INTEGER, TEXT TEXT,"
                + " FONT_NAME TEXT, TEXT_COLOR INTEGER, TEXT_ALPHA INTEGER, SHADOW_COLOR INTEGER, SHADOW_PROG INTEGER,"
                + " BG_COLOR INTEGER, BG_DRAWABLE TEXT, BG_ALPHA INTEGER, POS_X INTEGER, POS_Y INTEGER, WIDTH INTEGER,"
                + " HEIGHT INTEGER, ROTATION REAL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The drafts of one TYPE, newest first. Each row's columns land in the EditorSettings fields of
     * the same names, TEMPLATE_ID in id. The drafts list shows THUMB_URI (imagePath) and its delete
     * removes THUMB_URI's file (imageUri) and the rows of TEMPLATE_ID (templateId).
     */
    public ArrayList<EditorSettings> getDrafts(String type) {
        ArrayList<EditorSettings> drafts = new ArrayList<>();
        // TYPE is bound as a parameter, so any string is matched literally; try-with-resources
        // closes the cursor even when a column lookup throws.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT * FROM TEMPLATES WHERE TYPE = ? ORDER BY TEMPLATE_ID DESC",
                new String[]{type})) {
            while (c.moveToNext()) {
                EditorSettings draft = new EditorSettings();
                // getColumnIndexOrThrow fails with IllegalArgumentException if a column is
                // missing, instead of reading at index -1.
                draft.thumbUri = c.getString(c.getColumnIndexOrThrow("THUMB_URI"));
                draft.frameName = c.getString(c.getColumnIndexOrThrow("FRAME_NAME"));
                draft.ratio = c.getString(c.getColumnIndexOrThrow("RATIO"));
                draft.profileType = c.getString(c.getColumnIndexOrThrow("PROFILE_TYPE"));
                draft.seekValue = c.getString(c.getColumnIndexOrThrow("SEEK_VALUE"));
                draft.type = c.getString(c.getColumnIndexOrThrow("TYPE"));
                draft.tempPath = c.getString(c.getColumnIndexOrThrow("TEMP_PATH"));
                draft.tempColor = c.getString(c.getColumnIndexOrThrow("TEMP_COLOR"));
                draft.overlayName = c.getString(c.getColumnIndexOrThrow("OVERLAY_NAME"));
                draft.id = c.getInt(c.getColumnIndexOrThrow("TEMPLATE_ID"));
                draft.overlayOpacity = c.getInt(c.getColumnIndexOrThrow("OVERLAY_OPACITY"));
                draft.overlayBlur = c.getInt(c.getColumnIndexOrThrow("OVERLAY_BLUR"));
                draft.imagePath = draft.thumbUri;
                draft.imageUri = draft.thumbUri;
                draft.templateId = draft.id;
                drafts.add(draft);
            }
        }
        // No row of that TYPE gives an empty list, never null.
        return drafts;
    }

    /**
     * Adds one image sticker row under templateId and returns its COMP_ID, or -1 if SQLite rejects
     * the insert.
     */
    public long insertComponent(long templateId, Component component) {
        ContentValues cv = new ContentValues();
        cv.put("TEMPLATE_ID", templateId);
        cv.put("IMAGE_PATH", component.imagePath);
        cv.put("POS_X", component.posX);
        cv.put("POS_Y", component.posY);
        cv.put("WIDTH", component.width);
        cv.put("HEIGHT", component.height);
        cv.put("ROTATION", component.rotation);
        // SQLiteOpenHelper caches the writable database, so calling it per insert does not reopen
        // the file; each insert commits on its own, with no shared transaction.
        return getWritableDatabase().insert("COMPONENT_INFO", null, cv);
    }

    /** Writes the canvas's stickers under the draft's row: image ones as components, the others as texts. */
    public void insertLayers(long templateId, ViewGroup canvas) {
        // Children are visited back to front and rows get rising ids, so reading by COMP_ID and
        // TEXT_ID restores stacking within each type; the two tables are ordered separately.
        for (int i = 0; i < canvas.getChildCount(); i++) {
            View child = canvas.getChildAt(i);
            // A child that is neither an ImageStickerView nor a StickerView is not saved.
            if (child instanceof ImageStickerView) {
                Component component = new Component();
                component.imagePath = ((ImageStickerView) child).imagePath;
                // The cast truncates toward zero: a getX of 12.7 stores 12.
                component.posX = (int) child.getX();
                component.posY = (int) child.getY();
                component.width = child.getLayoutParams().width;
                component.height = child.getLayoutParams().height;
                component.rotation = child.getRotation();
                insertComponent(templateId, component);
            } else if (child instanceof StickerView) {
                // The text sticker's own TextElementInfo supplies every TEXT_INFO column.
                insertText(templateId, ((StickerView) child).getTextInfo());
            }
        }
    }

    /**
     * A draft's image stickers in the order they were saved.
     */
    public ArrayList<Component> getComponents(long templateId) {
        ArrayList<Component> list = new ArrayList<>();
        // templateId is bound as text; the INTEGER affinity of TEMPLATE_ID turns "5" back into 5
        // for the comparison, and ORDER BY COMP_ID returns stickers in insert order.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT * FROM COMPONENT_INFO WHERE TEMPLATE_ID = ? ORDER BY COMP_ID",
                new String[]{String.valueOf(templateId)})) {
            while (c.moveToNext()) {
                Component component = new Component();
                component.imagePath = c.getString(c.getColumnIndexOrThrow("IMAGE_PATH"));
                component.posX = c.getInt(c.getColumnIndexOrThrow("POS_X"));
                component.posY = c.getInt(c.getColumnIndexOrThrow("POS_Y"));
                component.width = c.getInt(c.getColumnIndexOrThrow("WIDTH"));
                component.height = c.getInt(c.getColumnIndexOrThrow("HEIGHT"));
                // ROTATION is REAL, read back as the float that was stored.
                component.rotation = c.getFloat(c.getColumnIndexOrThrow("ROTATION"));
                list.add(component);
            }
        }
        return list;
    }

    /**
     * Adds one text sticker row under templateId; returns its TEXT_ID, or -1 on failure.
     */
    public long insertText(long templateId, TextElementInfo info) {
        ContentValues cv = new ContentValues();
        cv.put("TEMPLATE_ID", templateId);
        cv.put("TEXT", info.text);
        cv.put("FONT_NAME", info.fontName);
        cv.put("TEXT_COLOR", info.textColor);
        cv.put("TEXT_ALPHA", info.textAlpha);
        cv.put("SHADOW_COLOR", info.shadowColor);
        cv.put("SHADOW_PROG", info.shadowProgress);
        cv.put("BG_COLOR", info.bgColor);
        cv.put("BG_DRAWABLE", info.bgDrawable);
        cv.put("BG_ALPHA", info.bgAlpha);
        cv.put("POS_X", info.posX);
        cv.put("POS_Y", info.posY);
        cv.put("WIDTH", info.width);
        cv.put("HEIGHT", info.height);
        cv.put("ROTATION", info.rotation);
        return getWritableDatabase().insert("TEXT_INFO", null, cv);
    }

    /**
     * A draft's text stickers in the order they were saved.
     */
    public ArrayList<TextElementInfo> getTexts(long templateId) {
        ArrayList<TextElementInfo> list = new ArrayList<>();
        try (Cursor c = getReadableDatabase().rawQuery("SELECT * FROM TEXT_INFO WHERE TEMPLATE_ID = ? ORDER BY TEXT_ID",
                new String[]{String.valueOf(templateId)})) {
            while (c.moveToNext()) {
                TextElementInfo info = new TextElementInfo();
                info.text = c.getString(c.getColumnIndexOrThrow("TEXT"));
                info.fontName = c.getString(c.getColumnIndexOrThrow("FONT_NAME"));
                info.textColor = c.getInt(c.getColumnIndexOrThrow("TEXT_COLOR"));
                info.textAlpha = c.getInt(c.getColumnIndexOrThrow("TEXT_ALPHA"));
                info.shadowColor = c.getInt(c.getColumnIndexOrThrow("SHADOW_COLOR"));
                info.shadowProgress = c.getInt(c.getColumnIndexOrThrow("SHADOW_PROG"));
                info.bgColor = c.getInt(c.getColumnIndexOrThrow("BG_COLOR"));
                // getString gives null when no BG_DRAWABLE was saved.
                info.bgDrawable = c.getString(c.getColumnIndexOrThrow("BG_DRAWABLE"));
                info.bgAlpha = c.getInt(c.getColumnIndexOrThrow("BG_ALPHA"));
                info.posX = c.getInt(c.getColumnIndexOrThrow("POS_X"));
                info.posY = c.getInt(c.getColumnIndexOrThrow("POS_Y"));
                info.width = c.getInt(c.getColumnIndexOrThrow("WIDTH"));
                info.height = c.getInt(c.getColumnIndexOrThrow("HEIGHT"));
                info.rotation = c.getFloat(c.getColumnIndexOrThrow("ROTATION"));
                list.add(info);
            }
        }
        return list;
    }
}
