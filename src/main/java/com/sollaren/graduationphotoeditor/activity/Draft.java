/*
 * Hosts a SavedDraftFragment in frameContainer, with a back button handled by
 * DraftBackClickListener.
 */
package com.sollaren.graduationphotoeditor.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ui.listeners.DraftBackClickListener;
import app.gallery.SavedDraftFragment;

import com.sollaren.tribephotoeditor.test.R;

public class Draft extends AppCompatActivity {
    public ImageView backButton;
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_draft);
        this.backButton = findViewById(R.id.back);
        this.backButton.setOnClickListener(new DraftBackClickListener(this));
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // replace runs on every creation, so after recreation the restored fragment is swapped for
        // a new SavedDraftFragment; commit applies the change asynchronously.
        transaction.replace(R.id.frameContainer, new SavedDraftFragment(), null);
        transaction.commit();
    }
}
