package app.editor;

import android.content.Context;
import android.graphics.Bitmap;

import b.e.a.p.l_2;

import java.io.File;

/**
 * The casts below assume the parent creates its builders through i; a builder made any other way
 * fails the cast.
 */
public class AppRequestManager extends b.e.a.j_2 {
    @Override
    public b.e.a.i_2 i(Class c) {
        // Every builder from this manager is an AppRequestBuilder.
        return new AppRequestBuilder<>(a_4, this, c, b_4);
    }

    @Override
    public b.e.a.i_2 j() {
        return (AppRequestBuilder) super.j();
    }

    @Override
    public b.e.a.i_2 k() {
        return (AppRequestBuilder) super.k();
    }

    @Override
    public b.e.a.i_2 m(Bitmap bitmap) {
        // Each model setter starts from k() and then sets the model on that builder.
        return (AppRequestBuilder) k().P(bitmap);
    }

    @Override
    public b.e.a.i_2 n(File file) {
        return (AppRequestBuilder) k().Q(file);
    }

    @Override
    public b.e.a.i_2 o(Integer integer) {
        return (AppRequestBuilder) k().R(integer);
    }

    @Override
    public b.e.a.i_2 p(String s) {
        return (AppRequestBuilder) k().T(s);
    }

    @Override
    public b.e.a.i_2 q(byte[] bytes) {
        return (AppRequestBuilder) k().U(bytes);
    }

    public AppRequestManager(b.e.a.c_2 glide, l_2 lifecycle, b.e.a.p.q_2 requestManagerTreeNode, Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    // Plain options are wrapped so that they always carry this app's options type.
    @Override
    public void t(b.e.a.s.g_2 requestOptions) {
        // An AppRequestOptions is passed through as is. Any other options are applied onto a new
        // instance.
        if (!(requestOptions instanceof AppRequestOptions)) {
            requestOptions = new AppRequestOptions().applyOptions(requestOptions);
        }
        super.t(requestOptions);
    }
}
