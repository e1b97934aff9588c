/*
 * One listener is made per row, and it feeds every touch to a GestureDetector built over the inner
 * TemplateDialogHolder. A tap-up plays the press animation on the row at once. The preview dialog
 * opens only when the detector confirms the tap is not the start of a double tap. The dialog is
 * dimmed and shows the template's thumbnail, a premium badge when premium is non-zero, and
 * download and cancel buttons. The holder's owner field lets the download listener reach back to
 * this row's adapter.
 */
package app.ui.adapter;

import android.app.Dialog;
import android.view.GestureDetector;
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

/**
 * Touch handler for one TemplateAdapter row: a tap animates it, a confirmed tap opens the
 * template's preview dialog, whose download goes on through PremiumClickListener.
 */
public class TemplateTouchListener2 implements View.OnTouchListener {
    public final TemplateAdapter adapter;
    public final TemplateAdapter.ItemViewHolder holder;
    public final int position;
    public final ThumbnailThumbFull thumbnail;
    public final GestureDetector gestureDetector;

    public class TemplateDialogHolder extends GestureDetector.SimpleOnGestureListener {
        /**
         * RewardAdCallback reaches the adapter through this field, as holder.owner.adapter.
         */
        public final TemplateTouchListener2 owner = TemplateTouchListener2.this;

        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            Animation anim = AnimationUtils.loadAnimation(adapter.activity, R.anim.anim_test);
            // This replaces the duration from the animation resource, so the press lasts 300 ms.
            anim.setDuration(300L);
            holder.itemView.startAnimation(anim);
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent event) {
            // A new dialog is built on every confirmed tap, so each preview starts from a fresh
            // layout.
            Dialog preview = new Dialog(adapter.activity, R.style.MyAlertDialogimage);
            preview.setContentView(R.layout.dialogopen);
            WindowManager.LayoutParams lp = preview.getWindow().getAttributes();
            lp.dimAmount = 0.8f;
            // dimAmount has no effect unless FLAG_DIM_BEHIND is also set. The edited attributes
            // are written back on the next line.
            preview.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            preview.getWindow().setAttributes(lp);
            Glide.with(adapter.activity).load(thumbnail.getPost_thumb()).into((ImageView) preview.findViewById(R.id.dialogImageView));
            ((GifImageView) preview.findViewById(R.id.ivPremium)).setVisibility(thumbnail.getPremium() != 0 ? View.VISIBLE : View.GONE);
            ((Button) preview.findViewById(R.id.dialog_download)).setOnClickListener(new PremiumClickListener(this, thumbnail, preview));
            ((Button) preview.findViewById(R.id.cancel_dialog)).setOnClickListener(new DialogDismissClickListener(preview));
            preview.show();
            return true;
        }
    }

    public TemplateTouchListener2(TemplateAdapter adapter, TemplateAdapter.ItemViewHolder holder, int position, ThumbnailThumbFull thumbnail) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.thumbnail = thumbnail;
        // The detector is built once per listener so it keeps its state across all the events of
        // one gesture.
        this.gestureDetector = new GestureDetector(adapter.activity, new TemplateDialogHolder());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        this.gestureDetector.onTouchEvent(event);
        // The touch is always consumed, so every event of a gesture, including the DOWN the
        // detector needs to recognise a tap, comes back to this listener.
        return true;
    }
}
