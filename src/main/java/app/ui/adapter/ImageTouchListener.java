/*
 * Turns raw touches on a template thumbnail into gestures with a GestureDetector and consumes
 * every event. A single tap-up plays a short animation on the row. A confirmed single tap opens a
 * dimmed preview dialog that loads the template's post thumbnail and shows the premium badge for
 * premium templates. In that dialog, Download goes to TemplateClickListener2 and Cancel closes the
 * dialog. The adapter, holder, position and thumbnail given to the constructor are kept for these
 * callbacks.
 */
package app.ui.adapter;

import android.app.Dialog;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.sollaren.graduationphotoeditor.model.ThumbnailThumbFull;
import com.sollaren.tribephotoeditor.test.R;

import pl.droidsonroids.gif.GifImageView;

public class ImageTouchListener implements View.OnTouchListener {
    public final TemplateAdapter2 adapter;
    public final TemplateAdapter2.TemplateHolder holder;
    public final int position;
    public final ThumbnailThumbFull thumbnail;
    public GestureDetector gestureDetector;

    // Gestures on one thumbnail: a tap animates it, a confirmed tap opens its preview dialog.
    public class ThumbnailSectionHolder extends GestureDetector.SimpleOnGestureListener {
        /**
         * Gives callbacks built with this holder, such as the ad callbacks, a path back to the
         * adapter through outer.adapter.
         */
        public final ImageTouchListener outer = ImageTouchListener.this;

        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            super.onSingleTapUp(event);
            // Runs on every tap-up, including the first tap of a double tap, before the detector
            // confirms a single tap.
            Animation anim = AnimationUtils.loadAnimation(ImageTouchListener.this.adapter.activity, R.anim.anim_test);
            // The duration is set to 300 ms here, whatever the animation resource says.
            anim.setDuration(300L);
            ImageTouchListener.this.holder.itemView.startAnimation(anim);
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // The dialog shows the list entry at the stored position, while the premium check
            // below reads the stored thumbnail.
            final ThumbnailThumbFull template = ImageTouchListener.this.adapter.thumbnails.get(ImageTouchListener.this.position);
            View v = LayoutInflater.from(ImageTouchListener.this.adapter.activity).inflate(R.layout.dialogopen, null);
            final Dialog dialog = new Dialog(ImageTouchListener.this.adapter.activity, R.style.MyAlertDialogimage);
            dialog.setContentView(R.layout.dialogopen);
            String thumbUrl = template.getPost_thumb();
            Button cancel = (Button) dialog.findViewById(R.id.cancel_dialog);
            Button download = (Button) dialog.findViewById(R.id.dialog_download);
            GifImageView gifImageView = (GifImageView) dialog.findViewById(R.id.ivPremium);
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.dimAmount = 0.8f;
            // FLAG_DIM_BEHIND makes the 0.8 dim amount take effect.
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dialog.getWindow().setAttributes(lp);
            Glide.with(ImageTouchListener.this.adapter.activity).load(thumbUrl).into((ImageView) dialog.findViewById(R.id.dialogImageView));
            // Any nonzero premium value shows the badge.
            if (ImageTouchListener.this.thumbnail.getPremium() != 0) {
                gifImageView.setVisibility(View.VISIBLE);
            } else {
                gifImageView.setVisibility(View.GONE);
            }
            download.setOnClickListener(new TemplateClickListener2(this, template, dialog));
            cancel.setOnClickListener(new DialogDismissClickListener(dialog));
            dialog.show();
            return true;
        }
    }

    public ImageTouchListener(TemplateAdapter2 adapter, TemplateAdapter2.TemplateHolder holder, int position, ThumbnailThumbFull thumbnail) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.thumbnail = thumbnail;
        this.gestureDetector = new GestureDetector(adapter.activity, new ThumbnailSectionHolder());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true keeps the whole gesture stream coming to this view, which the detector
        // needs to tell single taps from other gestures.
        this.gestureDetector.onTouchEvent(event);
        return true;
    }
}
