/*
 * Stand-in for the fengyongge image picker's PhotoSelectorActivity: a screen built in code that
 * lists the image files (jpg, jpeg, png) of the device's Pictures and DCIM folders, newest first,
 * one CheckBox each, lets the user tick up to the int extra "limit", and on 确定 returns the ticked
 * paths with RESULT_OK as the extra "photos" (an ArrayList<String>); 取消 returns RESULT_CANCELED.
 */
package com.zzti.fengyongge.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class PhotoSelectorActivity extends Activity {
    private static final int MAX_DEPTH = 3;

    private final ArrayList<String> selected = new ArrayList<>();
    private int limit;
    private TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        limit = getIntent().getIntExtra("limit", 1);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        title = new TextView(this);
        title.setPadding(pad, pad, pad, pad);
        title.setTextSize(18);
        root.addView(title);

        ScrollView scroll = new ScrollView(this);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setPadding(pad, 0, pad, 0);
        scroll.addView(list);
        root.addView(scroll, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        List<File> images = findImages();
        if (images.isEmpty()) {
            TextView empty = new TextView(this);
            empty.setText("没有找到图片");
            empty.setPadding(0, pad, 0, pad);
            list.addView(empty);
        }
        for (File image : images) {
            // Each image appears only as its file name beside a check box, with no thumbnail such
            // as the library's picker shows.
            CheckBox box = new CheckBox(this);
            box.setText(image.getName());
            String path = image.getAbsolutePath();
            box.setOnCheckedChangeListener((button, checked) -> {
                if (!checked) {
                    selected.remove(path);
                } else if (selected.size() >= limit) {
                    button.setChecked(false);
                    Toast.makeText(this, "最多只能选择" + Math.max(0, limit) + "张图片",
                            Toast.LENGTH_SHORT).show();
                } else if (!selected.contains(path)) {
                    selected.add(path);
                }
                updateTitle();
            });
            list.addView(box);
        }

        LinearLayout buttons = new LinearLayout(this);
        buttons.setGravity(Gravity.END);
        buttons.setPadding(pad, pad, pad, pad);
        Button cancel = new Button(this);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(v -> {
            Intent data = new Intent();
            data.putExtra("photos", new ArrayList<>(selected));
            setResult(RESULT_OK, data);
            finish();
        });
        buttons.addView(cancel);
        buttons.addView(ok);
        root.addView(buttons);

        updateTitle();
        setContentView(root);
    }

    private void updateTitle() {
        title.setText("选择图片 (" + selected.size() + "/" + Math.max(0, limit) + ")");
    }

    private static List<File> findImages() {
        List<File> images = new ArrayList<>();
        // This stub finds images only by walking the public Pictures and DCIM folders, at most
        // three levels deep, on the main thread inside onCreate, so pictures stored anywhere else
        // on the device never appear.
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                images, 0);
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                images, 0);
        images.sort(Comparator.comparingLong(File::lastModified).reversed()
                .thenComparing(File::getName));
        return images;
    }

    private static void collect(File dir, List<File> images, int depth) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase(Locale.ROOT);
            if (file.isDirectory() && depth < MAX_DEPTH) {
                collect(file, images, depth + 1);
            } else if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg")
                    || name.endsWith(".png"))) {
                images.add(file);
            }
        }
    }
}
