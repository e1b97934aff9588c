package app.gallery;

import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.sollaren.graduationphotoeditor.activity.ThumbnailActivity;

public final class SlideOutOnClick implements View.OnClickListener {
   public static final SlideOutOnClick INSTANCE = new SlideOutOnClick();

   @Override
   public void onClick(View view) {
      // Acts only while the frame is visible.
      if (ThumbnailActivity.canvasFrame.getVisibility() == View.VISIBLE) {
         // Moves the frame left by its right edge, taking it fully off screen; the 200 ms matches
         // the delay below.
         ThumbnailActivity.canvasFrame.animate().translationX((float)(-ThumbnailActivity.canvasFrame.getRight())).setDuration(200L).setInterpolator(new AccelerateInterpolator()).start();
         (new Handler()).postDelayed(ToggleThumbnailViews.INSTANCE, 200L);
      }

   }
}
