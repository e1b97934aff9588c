/*
 * ResultCallback singleton that ignores the string it receives and calls
 * TemplateUtils.runWithWaitDialogForced.
 */
package app.ads2;

import com.sollaren.graduationphotoeditor.utils.TemplateUtils;

public final class TemplateLoadedCallbackTwo implements TemplateUtils.ResultCallback {
    public static final TemplateLoadedCallbackTwo instance = new TemplateLoadedCallbackTwo();

    @Override
    public final void onResult(String result) {
        TemplateUtils.runWithWaitDialogForced();
    }
}
