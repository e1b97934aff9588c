/*
 * ResultCallback singleton that ignores the string it receives and calls
 * TemplateUtils.runWithWaitDialog.
 */
package app.ads2;

import com.sollaren.graduationphotoeditor.utils.TemplateUtils;

public final class TemplateLoadedCallbackThree implements TemplateUtils.ResultCallback {
    public static final TemplateLoadedCallbackThree instance = new TemplateLoadedCallbackThree();

    @Override
    public final void onResult(String result) {
        TemplateUtils.runWithWaitDialog();
    }
}
