/*
 * ResultCallback singleton that ignores the string it receives and calls
 * TemplateUtils.runWithWaitDialogSecond.
 */
package app.ads2;

import com.sollaren.graduationphotoeditor.utils.TemplateUtils;

public final class TemplateLoadedCallbackOne implements TemplateUtils.ResultCallback {
    public static final TemplateLoadedCallbackOne instance = new TemplateLoadedCallbackOne();

    @Override
    public final void onResult(String result) {
        TemplateUtils.runWithWaitDialogSecond();
    }
}
