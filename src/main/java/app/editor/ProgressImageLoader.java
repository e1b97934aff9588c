package app.editor;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.sollaren.graduationphotoeditor.utility.ProgressAppGlideModule;

/**
 * Loads url into imageView, showing progressBar while bytes arrive and hiding it when the load
 * succeeds or fails.
 */
public class ProgressImageLoader {

    public ImageView imageView;
    public ProgressBar progressBar;

    public ProgressImageLoader(ImageView imageView, ProgressBar progressBar) {
        this.imageView = imageView;
        this.progressBar = progressBar;
    }

    public void load(final String url, b.e.a.s.g_2 imageTask) {
        // A null url or imageTask does nothing: the bar is not shown and no listener is
        // registered. imageView must be non-null because getContext is called on it; progressBar
        // may be null.
        if (url != null && imageTask != null) {
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
            ProgressAppGlideModule.ProgressListener progressListener = new ProgressAppGlideModule.ProgressListener() {

                @Override
                public void onProgress(long bytesRead, long totalBytes) {
                    if (progressBar != null) {
                        // Multiplies before dividing, in long, to keep precision: 512 of 2048
                        // bytes gives 25. A totalBytes of 0 throws ArithmeticException.
                        int progress = (int) ((bytesRead * 100) / totalBytes);
                        progressBar.setProgress(progress);
                    }
                }

                @Override
                public float getProgressStep() {
                    return 1.0f;
                }

            };
            // Listeners are keyed by url, so a second load of the same url replaces the first
            // listener.
            ProgressAppGlideModule.dispatcher.listeners.put(url, progressListener);
            b.e.a.i_2<Drawable> builder = b.e.a.c_2.g(imageView.getContext()).p(url);
            b.e.a.k_2 transitionOptions = new b.e.a.o.x.e.d_2();
            transitionOptions.a = new b.e.a.s.l.a(300, false);
            builder
                    .Y(transitionOptions)
                    .H_2(imageTask)
                    .O(new b.e.a.s.f_2() {

                @Override
                public boolean a(Object resource, Object model,
                                 b.e.a.s.k.i_2 target, b.e.a.o.a dataSource,
                                 boolean isFirstResource) {
                    // The entry is removed on both success and failure. The views are swapped only
                    // when both are non-null.
                    ProgressAppGlideModule.forget(url);
                    if (progressBar != null && imageView != null) {
                        progressBar.setVisibility(View.GONE);
                        imageView.setVisibility(View.VISIBLE);
                    }
                    return false;
                }

                @Override
                public boolean b(b.e.a.o.v.r exception, Object model,
                                 b.e.a.s.k.i_2 target, boolean isFirstResource) {
                    ProgressAppGlideModule.forget(url);
                    if (progressBar != null && imageView != null) {
                        progressBar.setVisibility(View.GONE);
                        imageView.setVisibility(View.VISIBLE);
                    }
                    return false;
                }
            }).N(imageView);
        }
    }
}
