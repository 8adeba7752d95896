/*
 * Robolectric test that drives the app from its splash activity through the screens it starts, for
 * up to ten hops. Each round advances the main looper's clock, then does one of three things:
 * captures and confirms the latest showing dialog, builds the next started activity from its
 * intent, or stops when nothing new was started. The final screen is captured once more at the
 * end.
 */
package com.renvotor.armourgangdriver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvotor.armourgangdriver.activity.SplashAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * The app's start in its host: starts the stand-in server, gives the device a position, launches
 * the LAUNCHER screen and follows what it opens to the first screen that stays; prints each
 * screen's class and visible texts and saves a picture of it under target/screens/.
 * Run by README's start command; left out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The server's data is reset and a GPS position is set before the first activity is built,
        // so startup code sees both.
        TestSupport.server();
        TestSupport.setLocation(31.82, 117.227);
        Activity screen = Robolectric.buildActivity(SplashAct.class).setup().get();
        for (int step = 0; step < 10; step++) {
            // Each step advances the looper clock by 3 seconds in 100 ms slices. The 50 ms of real
            // sleep between slices gives background work time to answer before the next check.
            for (int i = 0; i < 30; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(50);
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                show(screen, dialog.getWindow().getDecorView());
                System.out.println("(the start agrees to the dialog's terms)");
                // Clicking the dialog's confirm button and continuing gives the same screen
                // another round before the code looks for a started activity.
                dialog.findViewById(R.id.dialog_sure).performClick();
                continue;
            }
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                // If no activity started during this round, the current screen stays, which ends
                // the walk.
                break;
            }
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // The started activity is built from its own intent, so extras reach it as they would
            // in the app.
            screen = Robolectric.buildActivity(type, next).setup().get();
        }
        show(screen, screen.getWindow().getDecorView());
    }

    private static void show(Activity screen, View root) throws IOException {
        System.out.println("== " + screen.getClass().getName());
        printTexts(root);
        // A root that was never laid out is measured within 1080×1920 and laid out, so it has a
        // size to draw.
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        }
        // Bitmap.createBitmap rejects zero sizes, so each side is at least 1. The white fill shows
        // through transparent windows.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // Named after the activity, with -dialog added when root is not the activity's own decor
        // view. A later capture with the same name overwrites the file.
        File file = new File(dir, screen.getClass().getSimpleName() + (root == screen.getWindow().getDecorView() ? "" : "-dialog") + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("(picture: " + file.getPath() + ")");
    }

    private static void printTexts(View view) {
        // INVISIBLE and GONE views are skipped along with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            // Empty text falls back to the hint, shown in brackets. A view with neither text nor
            // hint prints nothing.
            String text = tv.getText().length() > 0 ? tv.getText().toString() : tv.getHint() == null ? "" : "[" + tv.getHint() + "]";
            if (!text.isEmpty()) {
                System.out.println("  " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
