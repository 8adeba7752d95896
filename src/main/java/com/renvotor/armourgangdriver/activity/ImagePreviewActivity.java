/*
 * Shows a swipeable pager of images whose list and start index come from the intent, and closes
 * when the adapter calls finshPage. initView stores the type extra. initData picks the list by
 * type, installs an ImagePreviewAdapter, shows a one-based counter for order and goods pictures,
 * and jumps to img_position. A page listener keeps the counter in step as the user swipes.
 */
package com.renvotor.armourgangdriver.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.renvotor.armourgangdriver.R;
import com.renvotor.armourgangdriver.adapter.ImagePreviewAdapter;
import com.renvotor.armourgangdriver.base.BaseActivity;

import java.util.List;

public class ImagePreviewActivity extends BaseActivity implements ImagePreviewAdapter.OnFinishClick {

    @BindView(R.id.preview_pager)
    ViewPager mPreviewPager;
    @BindView(R.id.tv_count)
    TextView tv_count;
    private String type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStateBarColor();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_preview;
    }

    @Override
    protected void initView() {
        super.initView();
        // initData and the page listener both compare against this value to choose a list and
        // decide whether to show a counter.
        type = getIntent().getStringExtra("type");
    }

    @Override
    protected void initData() {
        super.initData();
        // Zero-based index of the first image to show; the counter displays it one-based.
        int imgPosition = getIntent().getIntExtra("img_position", 0);
        //订单图片
        List<String> picList = (List<String>) getIntent().getSerializableExtra("img_preview");
        //logo
        List<String> logoList = (List<String>) getIntent().getSerializableExtra("img_preview");
        //商品图片
        List<String> goodsPicList = (List<String>) getIntent().getSerializableExtra("img_preview");
        // For orderPic with img_position 2 and five images, the counter reads "3/5".
        if (type.equals("orderPic")) {
            ImagePreviewAdapter adapter = new ImagePreviewAdapter(this, picList, this);
            mPreviewPager.setAdapter(adapter);
            tv_count.setText((imgPosition + 1) + "/" + picList.size());
        } else if (type.equals("logo")) {
            ImagePreviewAdapter adapter = new ImagePreviewAdapter(this, logoList, this);
            mPreviewPager.setAdapter(adapter);
        } else if (type.equals("goodsPic")) {
            ImagePreviewAdapter adapter = new ImagePreviewAdapter(this, goodsPicList, this);
            mPreviewPager.setAdapter(adapter);
            tv_count.setText((imgPosition + 1) + "/" +  goodsPicList.size());
        }
        // On each page change, rewrites the counter for order and goods pictures. A position of 0
        // displays as "1/n".
        mPreviewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (type.equals("orderPic")) {
                    tv_count.setText((position + 1) + "/" + picList.size());
                } else if (type.equals("goodsPic")) {
                    tv_count.setText((position + 1) + "/" +  goodsPicList.size());
                }
            }
        });
        mPreviewPager.setCurrentItem(imgPosition);
    }

    /**
     * Implements the adapter's OnFinishClick callback by closing the screen.
     */
    @Override
    public void finshPage() {
        finish();
    }
}
