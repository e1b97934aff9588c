package app.ads2;

import android.view.View;

import com.downloader.PRDownloader;
import com.sollaren.graduationphotoeditor.utils.TemplateUtils;

public final class CloseClickListenerTwo implements View.OnClickListener {
    public static final CloseClickListenerTwo instance = new CloseClickListenerTwo();

    @Override
    public final void onClick(View view) {
        // The dialog closes first, and then downloadTaskId is handed to PRDownloader.cancel.
        TemplateUtils.dismissDownloadDialog();
        PRDownloader.cancel(TemplateUtils.downloadTaskId);
    }
}
