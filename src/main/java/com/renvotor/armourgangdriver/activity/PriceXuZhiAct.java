/*
 * Shows the platform's reference price image. The image path arrives as the intent extra pricePic
 * and is appended to the server base address. Glide downloads it to a local file, which is then
 * handed to a SubsamplingScaleImageView. The header's right title opens CouponActivity, the back area
 * closes the screen, and both clicks go through the one onClick switch.
 */
package com.renvotor.armourgangdriver.activity;

import android.content.Intent;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.renvotor.armourgangdriver.R;
import com.renvotor.armourgangdriver.base.BaseActivity;

import java.io.File;

/**
 * **************************
 * 功能描述：平台参考价格
 * <p>
 * **************************
 */
public class PriceXuZhiAct extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.same_top_title)
    TextView sameTopTitle;
    @BindView(R.id.same_right_title)
    TextView sameRightTitle;
    @BindView(R.id.imgAD)
    SubsamplingScaleImageView imgAD;
    /**
     * Relative path from the launching intent; if the extra is absent it is null, and string
     * concatenation then puts the text null into the request address.
     */
    private String pricePic;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStateBarColor();
    }

    @Override
    protected void initView() {
        super.initView();
        sameTopTitle.setText("平台参考价格");
        pricePic = getIntent().getStringExtra("pricePic");
        imgAD.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM);
        // Min and max scale are both 1.0, so the zoom range collapses to a single value.
        imgAD.setMinScale(1.0f);
        imgAD.setMaxScale(1.0f);
        // downloadOnly yields the cached file rather than a decoded bitmap, so the subsampling
        // view can decode the image from disk itself through a file Uri.
        Glide.with(this).load(getString(R.string.image_base_url) + pricePic).downloadOnly(new SimpleTarget<File>() {
            @Override
            public void onResourceReady(File file, GlideAnimation<? super File> glideAnimation) {
                //调用SubsamplingScaleImageView的setImage方法加载图片的uri
                imgAD.setImage(ImageSource.uri(Uri.fromFile(file)), new ImageViewState(2, new PointF(0, 0), SubsamplingScaleImageView.ORIENTATION_0));
            }
        });
    }

    /**
     * Only the two ids listed in the annotation are routed here; any other id falls to the empty
     * default.
     */
    @OnClick({R.id.ll_back, R.id.same_right_title})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.same_right_title:
                startActivity(new Intent(this, CouponActivity.class));
                break;
            case R.id.ll_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_price_xz;
    }
}
