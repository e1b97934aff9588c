package b.f.l;

/**
 * Stand-in for PRDownloader (not served), under the names the app calls: a download's URL and the
 * folder and file name it is saved under.
 */
public class e_2 {
    public final String url;
    public final String dirPath;
    public final String fileName;

    public e_2(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }
}
