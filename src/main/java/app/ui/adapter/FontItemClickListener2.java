package app.ui.adapter;

import android.view.View;

import app.ads2.AppUtils;

import com.sollaren.graduationphotoeditor.activity.MainActivity;

import java.io.File;

/**
 * Positions below fontNames.length select a bundled font by name. Later positions select a name
 * from the first serverDataList entry's font list.
 */
public final class FontItemClickListener2 implements View.OnClickListener {
    public final FontAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        FontAdapter fontAdapter = this.adapter;
        int position = this.position;
        String[] fontNames = fontAdapter.fontNames;
        if (position < fontNames.length) {
            fontAdapter.fontCallback.accept(null, position, fontAdapter.fontNames[position], fontAdapter.activity);
        } else {
            // positions past the bundled fonts refer to downloaded fonts
            int index = position - fontNames.length;
            // Selects only when the file exists under the "font/" folder; otherwise the click does
            // nothing. Example: 10 bundled names and position 12 give index 2.
            if (new File(new File(new StringBuilder().append(AppUtils.getAppFolder(fontAdapter.activity).getPath())
                    .append(File.separator).append("font/").toString()).getPath() + "/"
                    + MainActivity.serverDataList.get(0).getFonts().get(index)).exists()) {
                fontAdapter.fontCallback.accept(null, position,
                        MainActivity.serverDataList.get(0).getFonts().get(index), fontAdapter.activity);
            }
        }
    }

    public FontItemClickListener2(FontAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
