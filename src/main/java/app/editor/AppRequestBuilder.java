package app.editor;

import android.content.Context;
import android.graphics.Bitmap;

import b.e.a.o.x.c.l_2;

import java.io.File;

/**
 * Each override casts the parent result to AppRequestBuilder, so chained calls keep this type. The
 * casts hold only while the parent returns this object or a copy of this class.
 */
public class AppRequestBuilder<TranscodeType>
        extends b.e.a.i_2<TranscodeType> implements Cloneable {

    @Override
    public b.e.a.s.a A(b.e.a.o.t t) {
        return (AppRequestBuilder) B(t, true);
    }

    @Override
    public b.e.a.s.a E(boolean z) {
        return (AppRequestBuilder) super.E(z);
    }

    @Override
    public b.e.a.i_2 F(b.e.a.s.f_2 listener) {
        return (AppRequestBuilder) super.F(listener);
    }

    @Override
    public b.e.a.i_2 H_2(b.e.a.s.a options) {
        return (AppRequestBuilder) super.H_2(options);
    }

    @Override
    public b.e.a.i_2 O(b.e.a.s.f_2 listener) {
        return (AppRequestBuilder) super.O(listener);
    }

    @Override
    public b.e.a.i_2 P(Bitmap bitmap) {
        // Unlike the other model setters, this one also applies the options from g_2.F(k_2.a_4)
        // after V.
        return (AppRequestBuilder) V(bitmap).H_2(b.e.a.s.g_2.F(b.e.a.o.v.k_2.a_4));
    }

    @Override
    public b.e.a.i_2 Q(File file) {
        // File, Object and String models go straight to V rather than through the super method.
        return (AppRequestBuilder) V(file);
    }

    @Override
    public b.e.a.i_2 R(Integer integer) {
        return (AppRequestBuilder) super.R(integer);
    }

    @Override
    public b.e.a.i_2 S(Object o) {
        return (AppRequestBuilder) V(o);
    }

    @Override
    public b.e.a.i_2 T(String s) {
        return (AppRequestBuilder) V(s);
    }

    @Override
    public b.e.a.i_2 U(byte[] bytes) {
        return (AppRequestBuilder) super.U(bytes);
    }

    @Override
    @Deprecated
    public b.e.a.i_2 X(float f) {
        return (AppRequestBuilder) super.X(f);
    }

    @Override
    public b.e.a.i_2 Y(b.e.a.k_2 transitionOptions) {
        return (AppRequestBuilder) super.Y(transitionOptions);
    }

    @Override
    public b.e.a.s.a a(b.e.a.s.a options) {
        // Routes to H_2 rather than to super.a, so options given here take the same path as H_2.
        return (AppRequestBuilder) super.H_2(options);
    }

    @Override
    public b.e.a.s.a c() {
        return (AppRequestBuilder) super.c();
    }

    @Override
    public b.e.a.s.a e(Class c) {
        return (AppRequestBuilder) super.e(c);
    }

    @Override
    public b.e.a.s.a f(b.e.a.o.v.k_2 value) {
        return (AppRequestBuilder) super.f(value);
    }

    @Override
    public b.e.a.s.a g() {
        return (AppRequestBuilder) super.g();
    }

    @Override
    public b.e.a.s.a h(l_2 value) {
        return (AppRequestBuilder) super.h(value);
    }

    @Override
    public b.e.a.s.a i(int i) {
        return (AppRequestBuilder) super.i(i);
    }

    @Override
    public b.e.a.s.a j() {
        return (AppRequestBuilder) super.j();
    }

    @Override
    public b.e.a.s.a m() {
        // Sets t directly and returns this without calling super.m, the same as in
        // AppRequestOptions.
        t = true;
        return this;
    }

    @Override
    public b.e.a.s.a n() {
        return (AppRequestBuilder) super.n();
    }

    @Override
    public b.e.a.s.a o() {
        return (AppRequestBuilder) super.o();
    }

    @Override
    public b.e.a.s.a p() {
        return (AppRequestBuilder) super.p();
    }

    @Override
    public b.e.a.s.a s(int i, int j) {
        return (AppRequestBuilder) super.s(i, j);
    }

    @Override
    public b.e.a.s.a t(int i) {
        return (AppRequestBuilder) super.t(i);
    }

    @Override
    public b.e.a.s.a u(b.e.a.g_2 value) {
        return (AppRequestBuilder) super.u(value);
    }

    @Override
    public b.e.a.s.a w(b.e.a.o.o_2 key, Object value) {
        return (AppRequestBuilder) super.w(key, value);
    }

    @Override
    public b.e.a.s.a x(b.e.a.o.n_2 value) {
        return (AppRequestBuilder) super.x(value);
    }

    @Override
    public b.e.a.s.a y(float f) {
        return (AppRequestBuilder) super.y(f);
    }

    @Override
    public b.e.a.s.a z(boolean z) {
        return (AppRequestBuilder) super.z(z);
    }

    /**
     * AppRequestManager.i calls this, passing its inherited a_4 and b_4 as glide and context.
     */
    public AppRequestBuilder(
            b.e.a.c_2 glide,
            b.e.a.j_2 requestManager,
            Class<TranscodeType> transcodeClass,
            Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Typed wrapper for H_2, returning this builder type without a cast at the call site.
     */
    public AppRequestBuilder<TranscodeType> applyRequestOptions(b.e.a.s.a<?> options) {
        return (AppRequestBuilder) super.H_2(options);
    }

    /**
     * Narrows the return type so callers get an AppRequestBuilder without a cast.
     */
    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        return (AppRequestBuilder) super.clone();
    }

    @Override
    public b.e.a.s.a d_5() {
        // Routed through clone so that both copy paths give the same type.
        return clone();
    }
}
