/*
 * Stand-in for XEditText (an EditText with a clear button and pattern formatting): the app uses
 * it as a plain EditText, so it is one.
 */
package com.xw.repo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class XEditText extends EditText {
    public XEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
