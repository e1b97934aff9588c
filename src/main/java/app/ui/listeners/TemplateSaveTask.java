/*
 * Runnable that saves the ThumbnailActivity's current design as a user template. It captures the
 * canvas layout as a bitmap, writes the current background bitmap to a temp path, and stores a
 * half-size thumbnail. It then inserts one TEMPLATES row with the activity's settings and passes
 * the new row id to applyTextLayers. When no exception is thrown, it posts SaveDraftFinishRunnable
 * to the main thread; an exception is logged and ends the task without that post.
 */
package app.ui.listeners;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.ads2.ApiConfig;
import app.ads2.AppUtils;
import app.touch.DraftDatabase;

import com.sollaren.graduationphotoeditor.activity.ThumbnailActivity;

public final class TemplateSaveTask implements Runnable {
    public final ThumbnailActivity activity;

    public TemplateSaveTask(ThumbnailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Copy canvas to bitmap
        this.activity.canvasLayout.setDrawingCacheEnabled(true);
        // The drawing cache is enabled only around the capture, so it holds the canvas content as
        // it is at this moment.
        Bitmap bitmap = Bitmap.createBitmap(this.activity.canvasLayout.getDrawingCache());
        this.activity.canvasLayout.setDrawingCacheEnabled(false);
        DraftDatabase draftDatabase = null;
        try {
            if (this.activity.aspectRatio.equals("")) {
                this.activity.tempPath =
                        ApiConfig.saveTempBitmap(ThumbnailActivity.currentBitmap);
            }
            this.activity.tempPath =
                    ApiConfig.saveTempBitmap(ThumbnailActivity.currentBitmap);
            // The thumbnail target is half the canvas size: a 1080 by 1350 canvas gives 540 by
            // 675. The cast binds before the division, so 1081.7 is first truncated to 1081 and
            // then halved by integer division to 540.
            String storedImg = ApiConfig.saveThumbnail(ThumbnailActivity.instance,
                    AppUtils.scaleToFit(bitmap,
                            (int) this.activity.canvasWidth / 2,
                            (int) this.activity.canvasHeight / 2));

            // A null path means no thumbnail was stored. No row is inserted and applyTextLayers is
            // skipped, but the finish runnable is still posted.
            if (storedImg != null) {
                String backImage = this.activity.backImage;
                String aspectRatio = this.activity.aspectRatio;
                String elementType = this.activity.elementType;
                String currentIndex = String.valueOf(this.activity.currentIndex);
                String tempPath = this.activity.tempPath;
                String colorValue = this.activity.colorValue;
                String drawableName = this.activity.drawableName;
                int alphaProgress = this.activity.alphaSeekBar.getProgress();
                int blurProgress = this.activity.blurSeekBar.getProgress();

                Context context = this.activity.getApplicationContext();
                draftDatabase = new DraftDatabase(context);

                SQLiteDatabase db = draftDatabase.getWritableDatabase();
                ContentValues cv = new ContentValues();
                cv.put("THUMB_URI", storedImg);
                cv.put("FRAME_NAME", backImage);
                cv.put("RATIO", aspectRatio);
                cv.put("PROFILE_TYPE", elementType);
                cv.put("SEEK_VALUE", currentIndex);
                cv.put("TYPE", "USER");
                cv.put("TEMP_PATH", tempPath);
                cv.put("TEMP_COLOR", colorValue);
                cv.put("OVERLAY_NAME", drawableName);
                cv.put("OVERLAY_OPACITY", alphaProgress);
                cv.put("OVERLAY_BLUR", blurProgress);

                // insert returns the new row id, or -1 if the insert fails. That value goes to
                // applyTextLayers together with the helper, which stays open until after that
                // call.
                long templateId = db.insert("TEMPLATES", null, cv);
                db.close();

                this.activity.applyTextLayers(templateId, draftDatabase);
            }
            // The helper is closed only after applyTextLayers has used it.
            if (draftDatabase != null)
                draftDatabase.close();
            // Posting through the main looper makes the finish step run on the UI thread, whatever
            // thread runs this task.
            new Handler(Looper.getMainLooper()).post(new SaveDraftFinishRunnable(activity));
        } catch (Exception ex) {
            Log.i("testing", "Exception " + ex.getMessage());
            ex.printStackTrace();
            // Each exit path closes the helper if it was created.
            if (draftDatabase != null)
                draftDatabase.close();
        } catch (Throwable t) {
            // Other throwables only close the database and end the task
            if (draftDatabase != null)
                draftDatabase.close();
        }
    }
}
