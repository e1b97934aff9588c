package app.editor;

import com.sollaren.graduationphotoeditor.utility.ProgressAppGlideModule;

import java.io.IOException;
import java.util.Objects;

import l.a0;

import m.b0;
import m.f_2;
import m.l_2;

/**
 * Counts bytes as the body is read and posts progress to the callback registered under the request
 * URL.
 */
public class ProgressResponseBody extends l_2 {
    public long bytesRead = 0;
    public final ProgressAppGlideModule.ProgressBody listener;

    public ProgressResponseBody(ProgressAppGlideModule.ProgressBody body, b0 source) {
        super(source);
        this.listener = body;
    }

    @Override
    public long read(f_2 sink, long byteCount) throws IOException {
        long read = super.read(sink, byteCount);
        long contentLength = this.listener.responseBody.contentLength();
        // At end of stream (-1), bytesRead is set to the content length, so the last report shows
        // completion.
        if (read == -1) {
            this.bytesRead = contentLength;
        } else {
            this.bytesRead += read;
        }
        ProgressAppGlideModule.ProgressBody body = this.listener;
        ProgressAppGlideModule.ProgressListener progressListener = body.progressListener;
        a0 url = body.url;
        long totalRead = this.bytesRead;
        ProgressAppGlideModule.ProgressDispatcher dispatcher = (ProgressAppGlideModule.ProgressDispatcher) progressListener;
        Objects.requireNonNull(dispatcher);
        String key = url.j;
        ProgressAppGlideModule.ProgressCallback callback = ProgressAppGlideModule.ProgressDispatcher.callbacks.get(key);
        if (callback != null) {
            // Once all bytes are read, the URL's callback and stored step are removed. This final
            // read still notifies.
            if (contentLength <= totalRead) {
                ProgressAppGlideModule.ProgressDispatcher.callbacks.remove(key);
                ProgressAppGlideModule.ProgressDispatcher.progressByUrl.remove(key);
            }
            float granularity = callback.getGranularity();
            boolean notify = true;
            // Only notify when the progress moved by at least one granularity step
            if (granularity != 0.0f && totalRead != 0 && contentLength != totalRead) {
                // Example: 30 of 200 bytes at granularity 5 gives 30*100/200 = 15%, and 15/5 =
                // step 3. A repeated step 3 sends nothing.
                long progress = (long) (((((float) totalRead) * 100.0f) / ((float) contentLength)) / granularity);
                Long lastProgress = ProgressAppGlideModule.ProgressDispatcher.progressByUrl.get(key);
                if (lastProgress == null || progress != lastProgress.longValue()) {
                    ProgressAppGlideModule.ProgressDispatcher.progressByUrl.put(key, Long.valueOf(progress));
                } else {
                    notify = false;
                }
            }
            if (notify) {
                // Runs on the handler's thread, not the reading thread.
                dispatcher.handler.post(() -> callback.onProgress(totalRead, contentLength));
            }
        }
        return read;
    }
}
