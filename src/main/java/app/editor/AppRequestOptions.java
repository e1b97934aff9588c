package app.editor;

import b.e.a.o.x.c.l_2;

/**
 * Each override casts its result to AppRequestOptions, so chained calls keep this type.
 */
public final class AppRequestOptions extends b.e.a.s.g_2 implements Cloneable {
    @Override
    public b.e.a.s.a A(b.e.a.o.t t) {
        // Calls B(t, true) instead of super.A.
        return (AppRequestOptions) B(t, true);
    }

    @Override
    public b.e.a.s.a E(boolean z) {
        return (AppRequestOptions) super.E(z);
    }

    @Override
    public b.e.a.s.a a(b.e.a.s.a options) {
        return (AppRequestOptions) super.a(options);
    }

    @Override
    public b.e.a.s.a b() {
        return (AppRequestOptions) super.b();
    }

    @Override
    public b.e.a.s.a c() {
        return (AppRequestOptions) super.c();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Goes through d_5 rather than Object.clone, so the declared CloneNotSupportedException
        // never comes from Object.clone.
        return (AppRequestOptions) super.d_5();
    }

    @Override
    public b.e.a.s.a d_5() {
        return (AppRequestOptions) super.d_5();
    }

    @Override
    public b.e.a.s.a e(Class c) {
        return (AppRequestOptions) super.e(c);
    }

    @Override
    public b.e.a.s.a f(b.e.a.o.v.k_2 value) {
        return (AppRequestOptions) super.f(value);
    }

    @Override
    public b.e.a.s.a g() {
        return (AppRequestOptions) super.g();
    }

    @Override
    public b.e.a.s.a h(l_2 value) {
        return (AppRequestOptions) super.h(value);
    }

    @Override
    public b.e.a.s.a i(int i) {
        return (AppRequestOptions) super.i(i);
    }

    @Override
    public b.e.a.s.a j() {
        return (AppRequestOptions) super.j();
    }

    @Override
    public b.e.a.s.a m() {
        // Sets t directly and returns this without calling super.m.
        t = true;
        return this;
    }

    @Override
    public b.e.a.s.a n() {
        return (AppRequestOptions) super.n();
    }

    @Override
    public b.e.a.s.a o() {
        return (AppRequestOptions) super.o();
    }

    @Override
    public b.e.a.s.a p() {
        return (AppRequestOptions) super.p();
    }

    @Override
    public b.e.a.s.a r(int i) {
        // Passes the same value as both arguments of s.
        return (AppRequestOptions) s(i, i);
    }

    @Override
    public b.e.a.s.a s(int i, int j) {
        return (AppRequestOptions) super.s(i, j);
    }

    @Override
    public b.e.a.s.a t(int i) {
        return (AppRequestOptions) super.t(i);
    }

    @Override
    public b.e.a.s.a u(b.e.a.g_2 value) {
        return (AppRequestOptions) super.u(value);
    }

    @Override
    public b.e.a.s.a w(b.e.a.o.o_2 key, Object value) {
        return (AppRequestOptions) super.w(key, value);
    }

    @Override
    public b.e.a.s.a x(b.e.a.o.n_2 value) {
        return (AppRequestOptions) super.x(value);
    }

    @Override
    public b.e.a.s.a y(float f) {
        return (AppRequestOptions) super.y(f);
    }

    @Override
    public b.e.a.s.a z(boolean z) {
        return (AppRequestOptions) super.z(z);
    }

    /**
     * Typed entry point for a(options). AppRequestManager.t uses it to wrap plain options.
     */
    public AppRequestOptions applyOptions(b.e.a.s.a<?> options) {
        return (AppRequestOptions) super.a(options);
    }
}
