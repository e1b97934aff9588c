/*
 * Starts the download of one server font when a row's download icon is clicked, provided the
 * device is connected and no other font download is running.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.Toast;

import app.ads2.ApiConfig;
import app.ads2.AppUtils;

import com.androidnetworking.common.ANRequest;
import com.sollaren.graduationphotoeditor.activity.MainActivity;
import com.sollaren.graduationphotoeditor.network.ConnectivityReceiver;

import java.io.File;

public final class FontItemClickListener implements View.OnClickListener {
    public final FontAdapter adapter;
    public final FontAdapter.FontViewHolder holder;
    public final int position;

    @Override
    public final void onClick(View view) {
        // An offline tap only shows a message and leaves ready unchanged.
        if (!ConnectivityReceiver.isConnected()) {
            Toast.makeText(this.adapter.activity, "No Internet Connection!!!", Toast.LENGTH_SHORT).show();
        } else if (this.adapter.ready) {
            FontAdapter adapter = this.adapter;
            // Cleared before the request starts so other taps get the wait message;
            // FontDownloadListener sets it back on completion or error.
            adapter.ready = false;
            this.holder.progressBar.setVisibility(View.VISIBLE);
            // Uses the same mapping as FontAdapter.getView: position minus the bundled count
            // indexes the first server entry's font list.
            int serverIndex = this.position - adapter.fontNames.length;
            String fontFolderPath = new File(AppUtils.getAppFolder(this.adapter.activity).getPath() + File.separator + "font/").getPath();
            // The URL is ApiConfig.fontUrl plus the font name, and the file is saved under that
            // same name in the app's font folder, where getView checks for it.
            ANRequest.DownloadBuilder request = new ANRequest.DownloadBuilder(ApiConfig.fontUrl + MainActivity.serverDataList.get(0).getFonts().get(serverIndex), fontFolderPath, MainActivity.serverDataList.get(0).getFonts().get(serverIndex));
            request.build().startDownload(new FontDownloadListener(this.adapter));
        } else {
            Toast.makeText(this.adapter.activity, "Please wait..", Toast.LENGTH_SHORT).show();
        }
    }

    public FontItemClickListener(FontAdapter adapter, FontAdapter.FontViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }
}
