package com.sollaren.graduationphotoeditor.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The poster template editor.
 */
public class ThumbnailActivity extends AppCompatActivity {
}
