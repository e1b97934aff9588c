package app.ads2;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.sollaren.graduationphotoeditor.model.Sticker_info;
import com.sollaren.graduationphotoeditor.utils.TemplateUtils;
import com.sollaren.tribephotoeditor.test.R;
import com.yalantis.ucrop.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Runs after a template download. It reads the layer JSON, fills the shared lists, copies fonts,
 * then hands off to AdShowTaskTwo on the UI thread.
 */
public final class TemplateLoadTask implements Runnable {
    public final ProgressDialog dialog;

    public TemplateLoadTask(ProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        ProgressDialog dialog = this.dialog;
        ArrayList<Sticker_info> stickers = TemplateUtils.stickers;
        try {
            // Progress is forced to 100 before parsing, whatever value was last reported.
            TemplateUtils.downloadProgressBar.setProgress(100);
            String path = new File(AppUtils.getOrCreateDir(TemplateUtils.currentActivity, TemplateUtils.currentActivity.getString(R.string.poster_folder)), TemplateUtils.currentTemplate.getTitle()).getAbsolutePath();
            // The layer file lives at <poster folder>/<title>/json/<title>.json, so title "grad1"
            // gives grad1/json/grad1.json.
            JSONArray jSONArray = new JSONObject(AppUtils.readFileAsString(new File(path, "json/" + TemplateUtils.currentTemplate.getTitle() + ".json").getAbsolutePath())).getJSONArray("layers");
            for (int i = 0; i < jSONArray.length(); i++) {
                TemplateUtils.parseElement(i, jSONArray.getJSONObject(i), path);
            }
            // Image list: background first, then each sticker's image
            TemplateUtils.names.add(TemplateUtils.backgroundPath);
            // names runs one ahead of stickers: with 3 stickers it holds 4 entries, and sticker
            // k's image is names[k + 1].
            for (int i2 = 0; i2 < TemplateUtils.stickers.size(); i2++) {
                TemplateUtils.names.add(TemplateUtils.stickers.get(i2).getSt_image());
                if (i2 == 0) {
                    TemplateUtils.templates.get(i2).setBack_image(TemplateUtils.names.get(i2));
                } else {
                    TemplateUtils.stickers.get(i2 - 1).setSt_image(TemplateUtils.names.get(i2));
                }
            }
            File file = new File(AppUtils.getAppFolder(TemplateUtils.currentActivity).getPath() + File.separator + "font");
            // The font folder may not exist yet; a copy into a missing folder would fail.
            file.mkdirs();
            for (int i3 = 0; i3 < TemplateUtils.fontNames.size(); i3++) {
                try {
                    File file2 = new File(path, "fonts/" + TemplateUtils.fontNames.get(i3) + ".ttf");
                    File file3 = new File(file.getPath(), TemplateUtils.fontNames.get(i3) + ".ttf");
                    // Canonical paths resolve "..", so a font name that climbs out of either
                    // folder is skipped.
                    if (file2.exists() && isWithin(new File(path), file2) && isWithin(file, file3)) {
                        FileUtils.copyFile(file2.getAbsolutePath(), file3.getAbsolutePath());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // This runs on a worker thread: the toast belongs to the main one.
                    new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(TemplateUtils.currentActivity, "" + e.getMessage(), Toast.LENGTH_SHORT).show());
                }
            }
            // After an earlier failure this post never happens; the catch closes the dialogs instead.
            new Handler(Looper.getMainLooper()).post(new AdShowTaskTwo(dialog));
        } catch (Exception e2) {
            e2.printStackTrace();
            // As on success, the dialogs close on the UI thread, and the user is told.
            new Handler(Looper.getMainLooper()).post(() -> TemplateUtils.templateLoadFailed(dialog));
        }
    }

    /**
     * The trailing separator stops a sibling such as /x/fontsA from matching base /x/fonts.
     */
    private static boolean isWithin(File base, File target) throws IOException {
        String basePath = base.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        return targetPath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator);
    }
}
