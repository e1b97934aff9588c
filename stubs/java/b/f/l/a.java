package b.f.l;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Set;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for PRDownloader's download request (not served), under the names the app calls:
 * d(listener) downloads the URL over HTTP (OkHttp) into the named file on a worker thread,
 * reports progress to k and then completion or failure to the listener, all on the main thread.
 * A download cancelled by its id (d.c0.a.d) reports nothing more.
 */
public class a {
    private static final OkHttpClient client = new OkHttpClient();
    private static final Set<Integer> cancelled = new HashSet<>();
    private static int lastId;

    public final e_2 request;
    public b.f.c_2 k;

    public a(e_2 request) {
        this.request = request;
    }

    public static synchronized void cancel(int id) {
        cancelled.add(id);
    }

    private static synchronized boolean isCancelled(int id) {
        return cancelled.contains(id);
    }

    public int d(b.f.b_2 listener) {
        final int id;
        synchronized (a.class) {
            id = ++lastId;
        }
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try (Response response = client.newCall(new Request.Builder().url(request.url).build()).execute()) {
                if (!response.isSuccessful()) {
                    throw new java.io.IOException("HTTP " + response.code());
                }
                File dir = new File(request.dirPath);
                dir.mkdirs();
                long total = response.body().contentLength();
                long done = 0;
                byte[] buffer = new byte[8192];
                try (InputStream in = response.body().byteStream();
                     OutputStream out = new FileOutputStream(new File(dir, request.fileName))) {
                    for (int n; (n = in.read(buffer)) != -1 && !isCancelled(id); ) {
                        out.write(buffer, 0, n);
                        done += n;
                        b.f.e_2 progress = new b.f.e_2(done, total > 0 ? total : done);
                        main.post(() -> {
                            if (k != null && !isCancelled(id)) k.a(progress);
                        });
                    }
                }
                main.post(() -> {
                    if (!isCancelled(id)) listener.a();
                });
            } catch (Exception e) {
                main.post(() -> {
                    if (!isCancelled(id)) listener.b(new b.f.a(e));
                });
            }
        }).start();
        return id;
    }
}
