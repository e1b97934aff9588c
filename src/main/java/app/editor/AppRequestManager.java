package app.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * The casts below assume the parent creates its builders through as; a builder made any other way
 * fails the cast.
 */
public class AppRequestManager extends RequestManager {
    @Override
    public <ResourceType> AppRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        // Every builder from this manager is an AppRequestBuilder.
        return new AppRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    public AppRequestBuilder<Bitmap> asBitmap() {
        return (AppRequestBuilder) super.asBitmap();
    }

    @Override
    public AppRequestBuilder<Drawable> asDrawable() {
        return (AppRequestBuilder) super.asDrawable();
    }

    @Override
    public AppRequestBuilder<Drawable> load(Bitmap bitmap) {
        // Each model setter starts from asDrawable() and then sets the model on that builder.
        return asDrawable().load(bitmap);
    }

    @Override
    public AppRequestBuilder<Drawable> load(File file) {
        return asDrawable().load(file);
    }

    @Override
    public AppRequestBuilder<Drawable> load(Integer integer) {
        return asDrawable().load(integer);
    }

    @Override
    public AppRequestBuilder<Drawable> load(String string) {
        return asDrawable().load(string);
    }

    @Override
    public AppRequestBuilder<Drawable> load(byte[] bytes) {
        return asDrawable().load(bytes);
    }

    public AppRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode requestManagerTreeNode, Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    // Plain options are wrapped so that they always carry this app's options type.
    @Override
    public void setRequestOptions(RequestOptions requestOptions) {
        // An AppRequestOptions is passed through as is. Any other options are applied onto a new
        // instance.
        if (!(requestOptions instanceof AppRequestOptions)) {
            requestOptions = new AppRequestOptions().applyOptions(requestOptions);
        }
        super.setRequestOptions(requestOptions);
    }
}
