/*
 * Saves the current ThumbnailActivity2 design as a draft. It snapshots captureLayout into a
 * bitmap, then writes currentBitmap to a temp file and a scaled thumbnail to storage. When a
 * thumbnail URI comes back, it inserts one TEMPLATES row holding the editor's settings and hands
 * the new row id to onTemplateSaved. SaveDraftFinishRunnable is posted to the main thread only
 * when no exception occurs.
 */
package app.greeting.listeners;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.ads2.ApiConfig;
import app.ads2.AppUtils;
import app.touch.DraftDatabase;

import com.sollaren.graduationphotoeditor.greeting.ThumbnailActivity2;

public final class SaveTemplateRunnable implements Runnable {
    public final ThumbnailActivity2 activity;

    @Override
        public final void run() {
            ThumbnailActivity2 thumbnailActivity = this.activity;
            thumbnailActivity.captureLayout.setDrawingCacheEnabled(true);
            Bitmap bitmap = thumbnailActivity.captureLayout.getDrawingCache();
            // createBitmap copies the cached image, so the copy stays usable after caching is
            // switched off on the next line.
            Bitmap bitmapImage = Bitmap.createBitmap(bitmap);
            thumbnailActivity.captureLayout.setDrawingCacheEnabled(false);
            DraftDatabase db = null;
            try {
                if (thumbnailActivity.ratio.equals("")) {
                    thumbnailActivity.tempPath = ApiConfig.saveTempBitmap(ThumbnailActivity2.currentBitmap);
                }
                // Whatever ratio holds, tempPath ends up set from currentBitmap here, and that
                // path is the one the row stores.
                thumbnailActivity.tempPath = ApiConfig.saveTempBitmap(ThumbnailActivity2.currentBitmap);
                // scaleToFit gets half the layout size as its box. For example, a 1080 by 1920
                // layout gives a 540 by 960 box.
                String thumbUri = ApiConfig.saveThumbnail(ThumbnailActivity2.instance, AppUtils.scaleToFit(bitmapImage, (int) thumbnailActivity.layoutWidth / 2, (int) thumbnailActivity.layoutHeight / 2));
                // A null URI skips both the insert and onTemplateSaved, but the finish step is
                // still posted.
                if (thumbUri != null) {
                    String frameName = thumbnailActivity.frameName;
                    String ratio = thumbnailActivity.ratio;
                    String profileType = thumbnailActivity.profileType;
                    String seekValue = String.valueOf(thumbnailActivity.seekValue);
                    String typeValue = "USER";
                    String tempPath = thumbnailActivity.tempPath;
                    String tempColor = thumbnailActivity.tempColor;
                    String frameOverlay = thumbnailActivity.overlayName;
                    int overlayOpacity = thumbnailActivity.opacitySeekBar.getProgress();
                    int overlayBlur = thumbnailActivity.blurSeekBar.getProgress();
                    db = new DraftDatabase(thumbnailActivity.getApplicationContext());

                    SQLiteDatabase database = db.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("THUMB_URI", thumbUri);
                    values.put("FRAME_NAME", frameName);
                    values.put("RATIO", ratio);
                    values.put("PROFILE_TYPE", profileType);
                    values.put("SEEK_VALUE", seekValue);
                    values.put("TYPE", typeValue);
                    values.put("TEMP_PATH", tempPath);
                    values.put("TEMP_COLOR", tempColor);
                    values.put("OVERLAY_NAME", frameOverlay);
                    values.put("OVERLAY_OPACITY", overlayOpacity);
                    values.put("OVERLAY_BLUR", overlayBlur);
                    // SQLite insert returns the new row id, or -1 if the insert fails. That value
                    // goes to onTemplateSaved as it is.
                    long draftId = database.insert("TEMPLATES", null, values);
                    database.close();

                    // onTemplateSaved receives the helper while it is still open; it is closed
                    // just below.
                    thumbnailActivity.onTemplateSaved(draftId, db);
                }
                if (db != null) {
                    db.close();
                }
                // Posting to the main looper runs the finish step on the UI thread, whichever
                // thread runs this method.
                new Handler(Looper.getMainLooper()).post(new SaveDraftFinishRunnable(thumbnailActivity));
            } catch (Exception e) {
                // On failure, the error is logged, the helper is closed if it was opened, and the
                // finish step is not posted.
                Log.i("testing", "Exception " + e.getMessage());
                e.printStackTrace();
                if (db != null) {
                    db.close();
                }
            }

        }

    public SaveTemplateRunnable(ThumbnailActivity2 thumbnailActivity2) {
            this.activity = thumbnailActivity2;
    }

}
