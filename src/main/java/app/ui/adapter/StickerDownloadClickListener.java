/*
 * Starts a sticker download when its button is tapped, guarded first by a connectivity check and
 * then by the owner's canDownload flag. The flag is cleared before the request starts and set back
 * by the owner's download callback. Until then, further taps only show a wait toast. The holder's
 * progress bar is shown and its download icon hidden while the file is fetched.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.Toast;

import app.ads2.ApiConfig;
import app.ads2.AppUtils;

import com.androidnetworking.common.ANRequest;
import com.sollaren.graduationphotoeditor.model.BackgroundImage;
import com.sollaren.graduationphotoeditor.network.ConnectivityReceiver;

import java.io.File;

/**
 * Downloads a sticker into <app storage>/cat/<category>/, using the name toFileName gives for its
 * URL.
 */
final class StickerDownloadClickListener implements View.OnClickListener {

    private final BackgroundThumbAdapter owner;
    private final BackgroundThumbAdapter.StickerHolder holder;
    private final BackgroundImage image;
    private final String category;

    StickerDownloadClickListener(BackgroundThumbAdapter owner, BackgroundThumbAdapter.StickerHolder holder, BackgroundImage image, String category) {
        this.owner = owner;
        this.holder = holder;
        this.image = image;
        this.category = category;
    }

    @Override
    public final void onClick(View view) {
        if (!ConnectivityReceiver.isConnected()) {
            Toast.makeText(owner.context, "No Internet Connection!!!", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only one download may run at a time
        if (!owner.canDownload) {
            Toast.makeText(owner.context, "Please wait..", Toast.LENGTH_SHORT).show();
            return;
        }
        // Cleared before the request is built, so any tap handled after this line sees false.
        owner.canDownload = false;

        holder.progressBar.setVisibility(View.VISIBLE);
        String url = ApiConfig.baseUrl + "background/Sticker/" + image.getImage_url();
        File file = new File(AppUtils.getAppFolder(owner.context).getPath() + "/cat/" + category + "/");
        String fileName = BackgroundThumbAdapter.toFileName(url);
        holder.downloadIcon.setVisibility(View.GONE);
        ANRequest.DownloadBuilder request = new ANRequest.DownloadBuilder(url, file.getPath(), fileName);
        request.build()
                .startDownload(owner.downloadCallback());
    }

}
