package com.sollaren.graduationphotoeditor.greeting;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The greeting card template editor.
 */
public class ThumbnailActivity2 extends AppCompatActivity {
}
