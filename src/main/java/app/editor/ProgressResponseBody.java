/*
 * Wraps the body Source of a ProgressAppGlideModule response and counts the bytes that pass
 * through each read. After every read it looks up the progress listener registered under the
 * response URL in ProgressDispatcher's static maps. If there is one, it posts onProgress with
 * bytes read and content length to the dispatcher's handler, skipping reports that would not move
 * progress by a full step.
 */
package app.editor;

import com.sollaren.graduationphotoeditor.utility.ProgressAppGlideModule;

import java.io.IOException;

import okhttp3.HttpUrl;
import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

public class ProgressResponseBody extends ForwardingSource {
    public long bytesRead = 0;
    public final ProgressAppGlideModule.ProgressResponseBody body;

    public ProgressResponseBody(ProgressAppGlideModule.ProgressResponseBody body, Source source) {
        super(source);
        this.body = body;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        long read = super.read(sink, byteCount);
        long contentLength = this.body.responseBody.contentLength();
        if (read == -1) {
            // At end of stream the count is set to the content length, so the last report shows
            // completion and the map entries below get removed.
            this.bytesRead = contentLength;
        } else {
            this.bytesRead += read;
        }
        ProgressAppGlideModule.ProgressResponseBody body = this.body;
        HttpUrl url = body.url;
        long totalRead = this.bytesRead;
        ProgressAppGlideModule.ProgressDispatcher dispatcher = body.dispatcher;
        String key = url.toString();
        ProgressAppGlideModule.ProgressListener callback = ProgressAppGlideModule.ProgressDispatcher.listeners.get(key);
        if (callback != null) {
            if (contentLength <= totalRead) {
                // Once complete, the URL's listener and last progress are dropped, so later reads
                // for this URL report nothing, while this call still notifies the callback it
                // already holds.
                ProgressAppGlideModule.ProgressDispatcher.listeners.remove(key);
                ProgressAppGlideModule.ProgressDispatcher.progressByUrl.remove(key);
            }
            float granularity = callback.getProgressStep();
            boolean notify = true;
            // Only notify when the progress moved by at least one granularity step
            if (granularity != 0.0f && totalRead != 0 && contentLength != totalRead) {
                long progress = (long) (((((float) totalRead) * 100.0f) / ((float) contentLength)) / granularity);
                Long lastProgress = ProgressAppGlideModule.ProgressDispatcher.progressByUrl.get(key);
                if (lastProgress == null || progress != lastProgress.longValue()) {
                    ProgressAppGlideModule.ProgressDispatcher.progressByUrl.put(key, Long.valueOf(progress));
                } else {
                    notify = false;
                }
            }
            if (notify) {
                // The lambda captures the local totals, so the handler thread sees the values of
                // this read.
                dispatcher.handler.post(() -> callback.onProgress(totalRead, contentLength));
            }
        }
        return read;
    }
}
