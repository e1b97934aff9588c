package app.ads2;

import com.sollaren.graduationphotoeditor.utils.TemplateUtils;

public final class DownloadProgressListenerThree implements b.f.c_2 {
    public static final DownloadProgressListenerThree instance = new DownloadProgressListenerThree();

    @Override
    public final void a(b.f.e_2 progress) {
        // 100L keeps the product in long; a_4=512 and b_4=2048 give 25.
        TemplateUtils.downloadProgressBar.setProgress((int) ((progress.a_4 * 100L) / progress.b_4));
    }
}
