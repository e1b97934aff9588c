/*
 * Worker-thread step that builds a template from files already in its folder. It reads
 * json/<title>.json, passes each layers entry to TemplateUtils.parseElement, writes image names
 * onto the template and its stickers, and copies the template's fonts into the app's font folder.
 * Last, it posts DismissDialogTask to the main thread, which opens the thumbnail screen with no
 * ad. Any failure before that point posts templateLoadFailed instead, while a failed font copy is
 * reported on its own and the loop goes on.
 */
package app.ads2;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.sollaren.graduationphotoeditor.utils.TemplateUtils;
import com.sollaren.tribephotoeditor.test.R;
import com.yalantis.ucrop.util.FileUtils;

import java.io.File;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TemplateLoadTaskThree implements Runnable {
    /**
     * Handed on to DismissDialogTask on success, or to templateLoadFailed on failure.
     */
    public final ProgressDialog dialog;

    public TemplateLoadTaskThree(ProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        try {
            // The bar reads full for the whole load step, before any file is read.
            TemplateUtils.downloadProgressBar.setProgress(100);
            // Same path as the templateFile built by the poster listeners: the poster folder plus
            // the template title.
            String path = new File(AppUtils.getOrCreateDir(TemplateUtils.currentActivity, TemplateUtils.currentActivity.getString(R.string.poster_folder)), TemplateUtils.currentTemplate.getTitle()).getAbsolutePath();
            // For a title T this reads <folder>/T/json/T.json; a missing file, bad JSON or no
            // layers array throws and ends in the outer catch.
            JSONArray layers = new JSONObject(AppUtils.readFileAsString(new File(path, "json/" + TemplateUtils.currentTemplate.getTitle() + ".json").getAbsolutePath())).getJSONArray("layers");
            for (int i = 0; i < layers.length(); i++) {
                // Each layer goes in with its index and the template folder path, in array order.
                TemplateUtils.parseElement(i, layers.getJSONObject(i), path);
            }
            // Image list: background first, then each sticker's image
            TemplateUtils.names.add(TemplateUtils.backgroundPath);
            // names is offset by one from stickers because the background sits at index 0. With
            // two stickers, names is [background, s0, s1]: i = 0 gives template 0 the background
            // as its back image, and i = 1 gives sticker 0 names[1], its own image.
            for (int i = 0; i < TemplateUtils.stickers.size(); i++) {
                TemplateUtils.names.add(TemplateUtils.stickers.get(i).getSt_image());
                if (i == 0) {
                    TemplateUtils.templates.get(i).setBack_image(TemplateUtils.names.get(i));
                } else {
                    TemplateUtils.stickers.get(i - 1).setSt_image(TemplateUtils.names.get(i));
                }
            }
            // Fonts land in one folder under the app folder, shared by every template.
            File fontDir = new File(AppUtils.getAppFolder(TemplateUtils.currentActivity).getPath() + File.separator + "font");
            // The font folder may not exist yet; a copy into a missing folder would fail.
            fontDir.mkdirs();
            for (int i = 0; i < TemplateUtils.fontNames.size(); i++) {
                try {
                    File source = new File(path, "fonts/" + TemplateUtils.fontNames.get(i) + ".ttf");
                    File target = new File(fontDir.getPath(), TemplateUtils.fontNames.get(i) + ".ttf");
                    // A missing source is skipped quietly. A font name such as ../x that resolves
                    // outside the template folder or the font folder is skipped too.
                    if (source.exists() && isWithin(new File(path), source) && isWithin(fontDir, target)) {
                        FileUtils.copyFile(source.getAbsolutePath(), target.getAbsolutePath());
                    }
                } catch (Exception e) {
                    // An IOException from getCanonicalPath or a failed copy lands here and affects
                    // only this font.
                    e.printStackTrace();
                    // This runs on a worker thread: the toast belongs to the main one.
                    new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(TemplateUtils.currentActivity, "" + e.getMessage(), Toast.LENGTH_SHORT).show());
                }
            }
            // After an earlier failure this post never happens; the catch closes the dialogs instead.
            new Handler(Looper.getMainLooper()).post(new DismissDialogTask(dialog));
        } catch (Exception e) {
            e.printStackTrace();
            // As on success, the dialogs close on the UI thread, and the user is told.
            new Handler(Looper.getMainLooper()).post(() -> TemplateUtils.templateLoadFailed(dialog));
        }
    }

    /**
     * Canonical paths resolve . and .., and symbolic links where supported. Appending the
     * separator keeps a sibling from matching: base /a/font and target /a/fonts/x.ttf give
     * /a/fonts/x.ttf, which does not start with /a/font/. A target equal to the base also returns
     * false.
     */
    private static boolean isWithin(File base, File target) throws IOException {
        String basePath = base.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        return targetPath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator);
    }
}
