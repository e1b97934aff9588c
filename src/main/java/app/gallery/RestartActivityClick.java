/*
 * Dialog button handler that restarts HomeFragment's activity by finishing it and launching its
 * own intent again.
 */
package app.gallery;

import android.app.Activity;
import android.content.DialogInterface;

public final class RestartActivityClick implements DialogInterface.OnClickListener {
   public final HomeFragment host;

   public RestartActivityClick(HomeFragment host) {
      this.host = host;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      HomeFragment fragment = this.host;
      // startActivity still works on an activity that is already finishing.
      fragment.activity.finish();
      Activity activity = fragment.activity;
      activity.startActivity(activity.getIntent());
   }
}
