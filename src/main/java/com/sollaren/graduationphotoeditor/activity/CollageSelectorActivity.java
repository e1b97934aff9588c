/*
 * Shows the collage selector layout and nothing else; no views or listeners are set up here.
 */
package com.sollaren.graduationphotoeditor.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.sollaren.tribephotoeditor.test.R;

public class CollageSelectorActivity extends AppCompatActivity{

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_collage_selector);
    }

}
