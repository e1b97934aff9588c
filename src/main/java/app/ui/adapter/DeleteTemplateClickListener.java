/*
 * Deletes a saved template once the user confirms. It removes the template's rows from TEMPLATES,
 * COMPONENT_INFO and TEXT_INFO. Only if that succeeds does it delete the image file, ask the media
 * scanner to rescan the path, drop the entry from the adapter's list and close the dialog. If the
 * database step throws, nothing else changes and the dialog stays open.
 */
package app.ui.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;

import app.touch.DraftDatabase;
import app.touch.EditorSettings;

public final class DeleteTemplateClickListener implements View.OnClickListener {
    public final AlbumAdapter adapter;
    public final int position;
    public final Dialog dialog;

    public DeleteTemplateClickListener(AlbumAdapter adapter, int position, Dialog dialog) {
        this.adapter = adapter;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AlbumAdapter adapter = this.adapter;
        int position = this.position;
        Dialog dialog = this.dialog;
        // The position was captured when the dialog was built, so it must still point at the same
        // entry in albums.
        EditorSettings template = adapter.albums.get(position);
        Context context = adapter.context;
        SQLiteOpenHelper helper = new DraftDatabase(context);
        int templateId = template.templateId;
        boolean deleted;
        try {
            SQLiteDatabase writableDatabase = helper.getWritableDatabase();
            // The three deletes are separate statements with no transaction, so if a later one
            // throws, the earlier deletions stay while deleted becomes false.
            writableDatabase.execSQL("DELETE FROM TEMPLATES WHERE TEMPLATE_ID='" + templateId + "'");
            writableDatabase.execSQL("DELETE FROM COMPONENT_INFO WHERE TEMPLATE_ID='" + templateId + "'");
            writableDatabase.execSQL("DELETE FROM TEXT_INFO WHERE TEMPLATE_ID='" + templateId + "'");
            writableDatabase.close();
            deleted = true;
        } catch (Exception e) {
            e.printStackTrace();
            deleted = false;
        }
        helper.close();
        if (deleted) {
            Uri uri = Uri.parse(template.imageUri);
            try {
                File file = new File(uri.getPath());
                file.delete();
                // If a plain delete leaves the file in place, the canonical path is tried next,
                // and as a last resort the file name is deleted from the app's private files
                // directory.
                if (file.exists()) {
                    try {
                        file.getCanonicalFile().delete();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (file.exists()) {
                        adapter.context.getApplicationContext().deleteFile(file.getName());
                    }
                }
                // Let the media scanner drop the removed image.
                Context scanContext = adapter.context;
                scanContext.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                        FileProvider.getUriForFile(scanContext, adapter.context.getApplicationContext().getPackageName() + ".provider", file)));
            } catch (Exception e) {
                Log.e("StickerView", "deleteFile: " + e);
            }
            // The entry is removed by object rather than index, and notifyDataSetChanged rebinds
            // every row so their captured positions match the shortened list.
            adapter.albums.remove(template);
            adapter.notifyDataSetChanged();
            dialog.dismiss();
        }
    }
}
