package app.ads2;

import com.sollaren.graduationphotoeditor.utils.TemplateUtils;

/**
 * Same scaling as the other progress listeners, so the bar only reaches 0 to 100.
 */
public final class DownloadProgressListenerTwo implements b.f.c_2 {
    public static final DownloadProgressListenerTwo instance = new DownloadProgressListenerTwo();

    @Override
    public final void a(b.f.e_2 progress) {
        // 100L keeps the product in long; a_4=512 and b_4=2048 give 25.
        TemplateUtils.downloadProgressBar.setProgress((int) ((progress.a_4 * 100L) / progress.b_4));
    }
}
