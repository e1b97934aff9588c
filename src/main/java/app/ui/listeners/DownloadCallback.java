package app.ui.listeners;

import android.util.Log;

import b.d.c.a;

import com.sollaren.graduationphotoeditor.activity.BaseActivity;

/**
 * Download listener that only logs completion or error. The activity argument is not kept.
 */
public class DownloadCallback implements b.d.d.b_2 {
    public DownloadCallback(BaseActivity baseActivity) {
    }

    @Override
    public void a() {
        Log.e("BaseActivity", "onDownloadComplete: ");
    }

    @Override
    public void b(a error) {
        Log.e("BaseActivity", "onError: ");
    }
}
