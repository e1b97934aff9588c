package app.ui.listeners;

import android.view.View;

import com.sollaren.graduationphotoeditor.activity.MainActivity1;

// Dismisses the exit confirmation dialog
public final class DismissDialogClickListener implements View.OnClickListener {
    public final MainActivity1 activity;

    public DismissDialogClickListener(MainActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // exitScreenDialog is read at click time; a null dialog throws NullPointerException here.
        this.activity.exitScreenDialog.dismiss();
    }
}
