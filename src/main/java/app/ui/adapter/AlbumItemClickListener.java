/*
 * Opens a saved album image in another app: the file at the tapped position becomes a FileProvider
 * content Uri, sent in an ACTION_VIEW intent with read permission granted.
 */
package app.ui.adapter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Opens the tapped saved image in an image viewer, through the app's file provider.
 */
public final class AlbumItemClickListener implements View.OnClickListener {
    public final AlbumAdapter2 adapter;
    public final int position;

    public AlbumItemClickListener(AlbumAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The authority, package name plus ".provider", must match the declared provider; a file
        // outside its configured paths makes getUriForFile throw IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(adapter.activity, adapter.activity.getPackageName() + ".provider",
                new File(adapter.albumPaths.get(position)));
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "image/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            adapter.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(adapter.activity, "No app can handle this action", Toast.LENGTH_SHORT).show();
        }
    }
}
