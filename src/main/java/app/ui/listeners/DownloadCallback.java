/*
 * Download listener that only writes a log line under the BaseActivity tag on completion or on
 * error; it uses neither the error details nor the activity passed to its constructor.
 */
package app.ui.listeners;

import android.util.Log;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.sollaren.graduationphotoeditor.activity.BaseActivity;

public class DownloadCallback implements DownloadListener {
    public DownloadCallback(BaseActivity baseActivity) {
    }

    @Override
    public void onDownloadComplete() {
        Log.e("BaseActivity", "onDownloadComplete: ");
    }

    @Override
    public void onError(ANError error) {
        Log.e("BaseActivity", "onError: ");
    }
}
