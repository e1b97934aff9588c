/*
 * Finishes SlideOutOnClick's slide by hiding the layer frame and showing the controls button; both
 * static views on ThumbnailActivity must already be set.
 */
package app.gallery;

import android.view.View;

import com.sollaren.graduationphotoeditor.activity.ThumbnailActivity;

public final class ToggleThumbnailViews implements Runnable {
   public static final ToggleThumbnailViews INSTANCE = new ToggleThumbnailViews();

   @Override
   public void run() {
      ThumbnailActivity.layerFrame.setVisibility(View.GONE);
      ThumbnailActivity.layControlsButton.setVisibility(View.VISIBLE);
   }
}
