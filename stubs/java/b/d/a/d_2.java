package b.d.a;

/**
 * Stand-in for the file downloader that the font and sticker pickers call (not served), under the
 * names the app calls: e(listener) downloads the builder's URL into its folder and file name,
 * through the PRDownloader stand-in (b.f.l.a), and reports completion or failure on the main
 * thread.
 */
public class d_2<T> {
    public final a<T> request;

    public d_2(a<T> request) {
        this.request = request;
    }

    public void e(b.d.d.b_2 listener) {
        new b.f.l.a(new b.f.l.e_2(request.url, request.dirPath, request.fileName)).d(new b.f.b_2() {
            @Override
            public void a() {
                listener.a();
            }

            @Override
            public void b(b.f.a error) {
                listener.b(new b.d.c.a(error.cause));
            }
        });
    }

    /**
     * The download's URL, folder and file name.
     */
    public static class a<T> {
        public final String url;
        public final String dirPath;
        public final String fileName;

        public a(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }
    }
}
