/*
 * Slides ThumbnailActivity's layer frame off to the left over 200 ms when it is visible, then
 * hides it and shows the controls button.
 */
package app.gallery;

import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.sollaren.graduationphotoeditor.activity.ThumbnailActivity;

public final class SlideOutOnClick implements View.OnClickListener {
   public static final SlideOutOnClick INSTANCE = new SlideOutOnClick();

   @Override
   public void onClick(View view) {
      if (ThumbnailActivity.layerFrame.getVisibility() == View.VISIBLE) {
         ThumbnailActivity.layerFrame.animate().translationX((float)(-ThumbnailActivity.layerFrame.getRight())).setDuration(200L).setInterpolator(new AccelerateInterpolator()).start();
         (new Handler()).postDelayed(ToggleThumbnailViews.INSTANCE, 200L);
      }

   }
}
