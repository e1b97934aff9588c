/*
 * Turns gestures on a favourites cell into actions. A GestureDetector tied to the adapter's
 * activity separates confirmed single taps from tap-ups. A confirmed tap opens the template or the
 * premium prompt, and a tap-up plays a short press animation. For premium templates it builds a
 * new dialog and stores it in the adapter's shared dialog field. The close, no and yes buttons
 * each get a fresh DialogCoordinator pointing back here, so they can reach that dialog later.
 */
package app.ui.adapter;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.favorites.model.FavoriteItem;
import com.sollaren.graduationphotoeditor.utils.TemplateUtils;
import com.sollaren.tribephotoeditor.test.R;

public class TemplateTouchListener implements View.OnTouchListener {
    public GestureDetector gestureDetector;
    public final FavouriteAdapter owner;
    public final FavoriteItem template;
    public final FavouriteAdapter.FavouriteViewHolder viewHolder;


    public TemplateTouchListener(FavouriteAdapter adapter, FavouriteAdapter.FavouriteViewHolder viewHolder, FavoriteItem item) {
        super();
        this.owner = adapter;
        this.viewHolder = viewHolder;
        this.template = item;


        this.gestureDetector = new GestureDetector(owner.activity, new GestureDetector.SimpleOnGestureListener() {
            public boolean onSingleTapConfirmed(MotionEvent event) {

                // A null template makes the tap do nothing, but the event is still consumed.
                if (TemplateTouchListener.this.template != null) {
                    // Only premium == 1 opens the prompt; every other value fetches the posters
                    // directly.
                    if (TemplateTouchListener.this.template.premium == 1) {

                       // Created here but not shown; it is handed to the yes button's listener
                       // along with the loading bar.
                       ProgressDialog progressDialog = new ProgressDialog(TemplateTouchListener.this.owner.activity);
                        progressDialog.setMessage(TemplateTouchListener.this.owner.activity.getResources().getString(R.string.plzwait));
                        progressDialog.setCancelable(false);

                        // The dialog is stored on the adapter and replaces any earlier one, so the
                        // button and ad listeners act on the one opened last.
                        TemplateTouchListener.this.owner.dialog = new Dialog(TemplateTouchListener.this.owner.activity, R.style.MyAlertDialog);
                        TemplateTouchListener.this.owner.dialog.setContentView(R.layout.dialog_layout_premium);
                        TemplateTouchListener.this.owner.dialog.show();

                        ImageView closeButton = TemplateTouchListener.this.owner.dialog.findViewById(R.id.iv_close);
                        LinearLayout noButton = TemplateTouchListener.this.owner.dialog.findViewById(R.id.cv_no);
                        ProgressBar loadingBar = TemplateTouchListener.this.owner.dialog.findViewById(R.id.pb_loading);
                        closeButton.setOnClickListener(new CloseDialogListener(
                                new DialogCoordinator(TemplateTouchListener.this.owner, TemplateTouchListener.this)));
                        noButton.setOnClickListener(new DismissDialogClickListener(
                                new DialogCoordinator(TemplateTouchListener.this.owner,  TemplateTouchListener.this)));





                        RelativeLayout yesButton = TemplateTouchListener.this.owner.dialog.findViewById(R.id.cv_yes);
                        yesButton.setOnClickListener(new StartRewardAdClickListener(new DialogCoordinator(TemplateTouchListener.this.owner, TemplateTouchListener.this), progressDialog, loadingBar, TemplateTouchListener.this.template));

                    } else {
                        Toast.makeText(TemplateTouchListener.this.owner.activity, "Please Wait", Toast.LENGTH_SHORT).show();
                        new TemplateUtils(TemplateTouchListener.this.owner.activity).fetchPosters(TemplateTouchListener.this.template.postId);
                    }
                }

                return true;
            }

            // Fires on every tap-up, before onSingleTapConfirmed, so the animation also plays when
            // the tap becomes part of a double tap.
            public boolean onSingleTapUp(MotionEvent event) {
                super.onSingleTapUp(event);

                Animation animation = AnimationUtils.loadAnimation(TemplateTouchListener.this.owner.activity, R.anim.anim_test);
                animation.setDuration(300L);
                TemplateTouchListener.this.viewHolder.itemView.startAnimation(animation);
                return true;
            }
        });

    }

    /**
     * Always returns true so the cell keeps receiving each gesture's later events. Because of
     * this, the view's own click handling is never reached.
     */
    public boolean onTouch(View view, MotionEvent event) {
        this.gestureDetector.onTouchEvent(event);
        return true;
    }

    // Gives the dialog listeners access to the touch listener that opened the dialog
    public static class DialogCoordinator {

        public final TemplateTouchListener owner;

        DialogCoordinator(FavouriteAdapter adapter, TemplateTouchListener touchListener) {
            super();

            this.owner = touchListener;
        }
    }
}
