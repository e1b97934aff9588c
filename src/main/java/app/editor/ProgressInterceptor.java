package app.editor;

import com.sollaren.graduationphotoeditor.utility.ProgressAppGlideModule;

import java.io.IOException;

import l.b0;
import l.f0;
import l.g0;
import l.k0;
import l.y;
import l.z;

public final class ProgressInterceptor implements b0 {
    /**
     * holds no state, so one shared instance serves every chain
     */
    public static final ProgressInterceptor INSTANCE = new ProgressInterceptor();

    // rebuilds the response with a body that reports download progress
    @Override
    public final k0 a(b0.a chain) throws IOException {
        l.o0.h.g_2 realChain = (l.o0.h.g_2) chain;
        g0 request = realChain.f;
        k0 response = realChain.b(request);
        i.p.b.h_2.f(response, "response");
        g0 responseRequest = response.b_4;
        f0 protocol = response.c;
        int code = response.e;
        String message = response.d;
        y handshake = response.f;
        // the headers are copied through a builder and rebuilt below, leaving the original
        // response untouched
        z.a headersBuilder = response.g.h();
        k0 networkResponse = response.i_4;
        k0 cacheResponse = response.j;
        k0 priorResponse = response.k;
        long sentAtMillis = response.l_4;
        long receivedAtMillis = response.m;
        l.o0.g.c_2 exchange = response.n;
        // a new progress handler is made for every response, and the body wraps response.h
        ProgressAppGlideModule.ProgressResponseBody body = new ProgressAppGlideModule.ProgressResponseBody(request.b_4, response.h, new ProgressAppGlideModule.ProgressHandler());
        // these checks cover the code, request, protocol and message; any failure throws
        // IllegalStateException before a response is built
        if (!(code >= 0)) {
            throw new IllegalStateException(("code < 0: " + code).toString());
        } else if (responseRequest == null) {
            throw new IllegalStateException("request == null".toString());
        } else if (protocol == null) {
            throw new IllegalStateException("protocol == null".toString());
        } else if (message != null) {
            z headers = headersBuilder.d();
            // every field is copied from the original response except the body, which now reports
            // progress
            return new k0(responseRequest, protocol, message, code, handshake, headers, body, networkResponse, cacheResponse, priorResponse, sentAtMillis, receivedAtMillis, exchange);
        } else {
            throw new IllegalStateException("message == null".toString());
        }
    }
}
