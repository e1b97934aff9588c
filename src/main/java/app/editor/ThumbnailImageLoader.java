/*
 * Loads a url into an ImageView through Glide while a ProgressBar shows how much has been
 * downloaded. load first stores a ProgressListener under the url in
 * ProgressAppGlideModule.dispatcher.listeners. It then builds the request with a transition, a
 * thumbnail request, and the caller's options marked to skip the memory cache. When the request
 * succeeds or fails, the callbacks call ProgressAppGlideModule.forget with that url and swap the
 * bar for the image.
 */
package app.editor;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.sollaren.graduationphotoeditor.utility.ProgressAppGlideModule;

/**
 * Same flow as ProgressImageLoader, except for a 0.01f thumbnail and options that skip the memory
 * cache.
 */
public class ThumbnailImageLoader {

    public ImageView imageView;
    public ProgressBar progressBar;

    public ThumbnailImageLoader(ImageView imageView, ProgressBar progressBar) {
        this.imageView = imageView;
        this.progressBar = progressBar;
    }

    public void load(final String url, RequestOptions options) {
        // A null url or options does nothing. imageView must be non-null because getContext is
        // called on it.
        if (url != null && options != null) {
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
            ProgressAppGlideModule.ProgressListener progressListener = new ProgressAppGlideModule.ProgressListener() {

                @Override
                public void onProgress(long bytesRead, long totalBytes) {
                    if (progressBar != null) {
                        // The percent is computed in long math and truncated, so 999 of 1000 bytes
                        // gives 99, not 100. A totalBytes of 0 throws ArithmeticException.
                        int progress = (int) ((bytesRead * 100) / totalBytes);
                        progressBar.setProgress(progress);
                    }
                }

                @Override
                public float getProgressStep() {
                    return 1.0f;
                }

            };
            // Keyed by the url exactly as passed in; both callbacks pass the same string to
            // forget.
            ProgressAppGlideModule.dispatcher.listeners.put(url, progressListener);
            RequestBuilder<Drawable> builder = Glide.with(imageView.getContext()).load(url);
            DrawableTransitionOptions transitionOptions = DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(false));
            // thumbnail(0.01f) asks Glide for an extra load of the same url at 1% of the target
            // size, shown until the full image arrives. skipMemoryCache(true) is called on the
            // caller's options object, and its result is what apply receives.
            builder
                    .transition(transitionOptions)
                    .thumbnail(0.01f)
                    .apply(options.skipMemoryCache(true))
                    .listener(new RequestListener<Drawable>() {

                @Override
                public boolean onResourceReady(Drawable resource, Object model,
                                 Target<Drawable> target, DataSource dataSource,
                                 boolean isFirstResource) {
                    ProgressAppGlideModule.forget(url);
                    // Reads the fields when the callback runs, so views assigned after load are
                    // the ones changed.
                    if (progressBar != null && imageView != null) {
                        progressBar.setVisibility(View.GONE);
                        imageView.setVisibility(View.VISIBLE);
                    }
                    // false tells Glide the listener did not consume the result, so Glide still
                    // sets the image on the target.
                    return false;
                }

                @Override
                public boolean onLoadFailed(GlideException exception, Object model,
                                 Target<Drawable> target, boolean isFirstResource) {
                    ProgressAppGlideModule.forget(url);
                    // Failure resets the views in the same way as success, provided both fields
                    // are non-null.
                    if (progressBar != null && imageView != null) {
                        progressBar.setVisibility(View.GONE);
                        imageView.setVisibility(View.VISIBLE);
                    }
                    // false leaves Glide's normal failure handling for the target in place.
                    return false;
                }
            }).into(imageView);
        }
    }
}
