package app.editor;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.sollaren.graduationphotoeditor.utility.ProgressAppGlideModule;

/**
 * Same flow as ProgressImageLoader, except that 0.01f is passed to X and the options come from
 * imageTask.z(true).
 */
public class ThumbnailImageLoader {

    public ImageView imageView;
    public ProgressBar progressBar;

    public ThumbnailImageLoader(ImageView imageView, ProgressBar progressBar) {
        this.imageView = imageView;
        this.progressBar = progressBar;
    }

    public void load(final String url, b.e.a.s.g_2 imageTask) {
        // A null url or imageTask does nothing. imageView must be non-null because getContext is
        // called on it.
        if (url != null && imageTask != null) {
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
            ProgressAppGlideModule.ProgressListener progressListener = new ProgressAppGlideModule.ProgressListener() {

                @Override
                public void onProgress(long bytesRead, long totalBytes) {
                    if (progressBar != null) {
                        // 512 of 2048 bytes gives 25. A totalBytes of 0 throws
                        // ArithmeticException.
                        int progress = (int) ((bytesRead * 100) / totalBytes);
                        progressBar.setProgress(progress);
                    }
                }

                @Override
                public float getProgressStep() {
                    return 1.0f;
                }

            };
            // Keyed by url, so a concurrent load of the same url replaces this listener.
            ProgressAppGlideModule.dispatcher.listeners.put(url, progressListener);
            b.e.a.i_2<Drawable> builder = b.e.a.c_2.g(imageView.getContext()).p(url);
            b.e.a.k_2 transitionOptions = new b.e.a.o.x.e.d_2();
            transitionOptions.a = new b.e.a.s.l.a(300, false);
            builder
                    .Y(transitionOptions)
                    .X(0.01f)
                    .H_2(imageTask.z(true))
                    .O(new b.e.a.s.f_2() {

                @Override
                public boolean a(Object resource, Object model,
                                 b.e.a.s.k.i_2 target, b.e.a.o.a dataSource,
                                 boolean isFirstResource) {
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
                    // Runs on failure too, so the listener entry is removed and the bar hidden
                    // either way.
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
