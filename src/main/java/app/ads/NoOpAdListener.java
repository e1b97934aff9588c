/*
 * Ad-closed callback that does nothing on close and keeps nothing from its constructor argument.
 */
package app.ads;

import com.sollaren.graduationphotoeditor.MyApplication;

public class NoOpAdListener implements MyApplication.AdClosedCallback {
    public NoOpAdListener(MyApplication.InterstitialAdHolder adHolder) {}

    @Override
    public void onClosed() {
    }
}
