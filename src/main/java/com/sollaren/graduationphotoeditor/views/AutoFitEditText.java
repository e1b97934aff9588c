/*
 * An AppCompatEditText with only the inflation constructor, adding no behaviour of its own.
 */
package com.sollaren.graduationphotoeditor.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The text dialog's input field.
 */
public class AutoFitEditText extends AppCompatEditText {
    public AutoFitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
