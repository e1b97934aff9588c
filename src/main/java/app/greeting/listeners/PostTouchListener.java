/*
 * Handles touches on each template thumbnail in ThumbnailAdapter by feeding every event to a
 * GestureDetector built per item. A tap first plays a 300 ms press animation on the item. Once the
 * detector confirms a single tap, the item's post id is stored in TemplateUtils and its shared
 * template, sticker and text lists are emptied. A POST request for the poster data is then queued
 * and the download dialog shown.
 */
package app.greeting.listeners;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.android.volley.Request;
import com.sollaren.graduationphotoeditor.MyApplication;
import com.sollaren.graduationphotoeditor.model.Sticker_info;
import com.sollaren.graduationphotoeditor.model.Text_info;
import com.sollaren.graduationphotoeditor.model.ThumbnailCo;
import com.sollaren.graduationphotoeditor.model.ThumbnailThumbFull2;
import com.sollaren.graduationphotoeditor.utils.TemplateUtils;
import com.sollaren.tribephotoeditor.test.R;

import java.util.ArrayList;

import app.ads2.ApiConfig;
import app.ads2.ErrorLogListenerAlt;
import app.ads2.PosterFetchListenerThird;
import app.ads2.TemplateRequestTwo;

public class PostTouchListener implements View.OnTouchListener{
    public GestureDetector detector;
    public final ThumbnailAdapter adapter;
    public final ThumbnailAdapter.ThumbnailViewHolder viewHolder;
    public final int position;

    public PostTouchListener(ThumbnailAdapter thumbnailAdapter, ThumbnailAdapter.ThumbnailViewHolder viewHolder, int position) {
        this.adapter=thumbnailAdapter;
        this.viewHolder=viewHolder;
        this.position=position;

        detector = new GestureDetector(adapter.activity, new GestureDetector.SimpleOnGestureListener(){
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // position is the one given at bind time, so this reads whatever displayItems
                // holds at that index when the tap is confirmed.
                int templateId = ((ThumbnailThumbFull2)PostTouchListener.this.adapter.displayItems.get(PostTouchListener.this.position)).getPost_id();
                // The instance isn't kept; templateId and the lists below are static fields of
                // TemplateUtils.
                new TemplateUtils(PostTouchListener.this.adapter.activity);
                TemplateUtils.templateId = templateId;
                TemplateUtils.showSimpleDownloadDialog(TemplateUtils.currentActivity);
                // The lists are emptied before the request goes out; any that is still null is
                // skipped.
                ArrayList<ThumbnailCo> templates = TemplateUtils.templates;
                if (templates != null) {
                    templates.clear();
                }
                ArrayList<Sticker_info> stickers = TemplateUtils.stickers;
                if (stickers != null) {
                    stickers.clear();
                }
                ArrayList<Text_info> texts = TemplateUtils.texts;
                if (texts != null) {
                    texts.clear();
                }

                // Success goes to PosterFetchListenerThird.instance and failures to a new
                // ErrorLogListenerAlt.
                MyApplication.getInstance().addToRequestQueue(new TemplateRequestTwo(Request.Method.POST, ApiConfig.baseUrl+"poster/greeting/index.php", PosterFetchListenerThird.instance, new ErrorLogListenerAlt()));
                TemplateUtils.showSimpleDownloadDialog(PostTouchListener.this.adapter.activity);
                TemplateUtils.downloadDialog.show();
                return true;
            }
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // The superclass result is ignored; returning true reports the tap as handled.
                super.onSingleTapUp(e);
                Animation animation = AnimationUtils.loadAnimation(PostTouchListener.this.adapter.activity, R.anim.anim_test);
                animation.setDuration(300);
                PostTouchListener.this.viewHolder.itemView.startAnimation(animation);
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes every event, including those the detector ignores, so the item
        // view's own touch and click handling never runs.
        detector.onTouchEvent(event);
        return true;
    }
}
