/*
 * Hosts a FavouriteFragment in frameContainer, with a back button handled by
 * FavoriteBackClickListener.
 */
package com.sollaren.graduationphotoeditor.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ui.listeners.FavoriteBackClickListener;
import app.gallery.FavouriteFragment;

import com.sollaren.tribephotoeditor.test.R;

public class FavoriteActivity extends AppCompatActivity {
    public ImageView backButton;
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_favorite);
        this.backButton = findViewById(R.id.back);
        this.backButton.setOnClickListener(new FavoriteBackClickListener(this));
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // replace runs on every creation, so after recreation the restored fragment is swapped for
        // a new FavouriteFragment; commit applies the change asynchronously.
        transaction.replace(R.id.frameContainer, new FavouriteFragment(), null);
        transaction.commit();
    }
}
