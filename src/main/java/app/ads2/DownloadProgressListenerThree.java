/*
 * Singleton PRDownloader progress listener that writes the downloaded share, as a whole percent,
 * to TemplateUtils.downloadProgressBar.
 */
package app.ads2;

import com.downloader.OnProgressListener;
import com.downloader.Progress;
import com.sollaren.graduationphotoeditor.utils.TemplateUtils;

public final class DownloadProgressListenerThree implements OnProgressListener {
    public static final DownloadProgressListenerThree instance = new DownloadProgressListenerThree();

    /**
     * The result is truncated, not rounded: 2047 of 2048 bytes gives 204700 / 2048 = 99, so 100 is
     * reached only when every byte is in.
     */
    @Override
    public final void onProgress(Progress progress) {
        // 100L keeps the product in long; currentBytes=512 and totalBytes=2048 give 25.
        TemplateUtils.downloadProgressBar.setProgress((int) ((progress.currentBytes * 100L) / progress.totalBytes));
    }
}
