/*
 * Handles the "Try Again" button of TrendingFragment's offline dialog by finishing the activity
 * and starting it again from its own intent.
 */
package app.gallery;

import android.app.Activity;
import android.content.DialogInterface;

public final class RetryDialogClick implements DialogInterface.OnClickListener {
   public final TrendingFragment fragment;

   public RetryDialogClick(TrendingFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      TrendingFragment owner = this.fragment;
      owner.activity.finish();
      Activity activity = owner.activity;
      activity.startActivity(activity.getIntent());
   }
}
