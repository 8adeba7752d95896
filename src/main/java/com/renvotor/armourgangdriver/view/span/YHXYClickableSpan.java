/*
 * Clickable text span drawn in opaque blue. When tapped, it opens MySettingWebViewActivity with
 * the extra webType set to "xieyi".
 */
package com.renvotor.armourgangdriver.view.span;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.renvotor.armourgangdriver.activity.MySettingWebViewActivity;

public class YHXYClickableSpan extends ClickableSpan {

    String string;
    Context context;

    public YHXYClickableSpan(String string, Context context) {
        this.string = string;
        this.context = context;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Only the color is set; because the ClickableSpan version is not called, the default
        // underline is not applied.
        ds.setColor(Color.BLUE);
    }

    @Override
    public void onClick(View widget) {
        // Built from the Context passed in at construction, not from the clicked widget's context.
        Intent intent = new Intent(context, MySettingWebViewActivity.class);
        intent.putExtra("webType", "xieyi");
        context.startActivity(intent);
    }
}
