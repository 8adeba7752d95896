/*
 * Screen that shows a fixed title and the app version, with a back control that closes it.
 * getLayoutId names the layout, initView fills the two TextViews, and AboutUsAct_ViewBinding
 * injects them and routes clicks to onClick.
 */
package com.renvotor.armourgangdriver.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvotor.armourgangdriver.R;
import com.renvotor.armourgangdriver.base.BaseActivity;
import com.renvotor.armourgangdriver.utils.AppInfoUtils;

public class AboutUsAct extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.same_top_title)
    TextView sameTopTitle;
    @BindView(R.id.tv_version)
    TextView tv_version;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStateBarColor();
    }

    @Override
    protected void initView() {
        super.initView();
        // The title text is hard-coded here, not read from resources.
        sameTopTitle.setText("关于一天清洗");
        tv_version.setText("当前版本："+getVersionCode());
    }



    /**
     * 获取版本号
     */
    private String getVersionCode(){
        // Passes this process's name, as returned by AppInfoUtils.getAppProcessName, to
        // AppInfoUtils.getAppVersion. The result is shown as the version text.
        return AppInfoUtils.getAppVersion(this, AppInfoUtils.getAppProcessName(this));
    }

    @OnClick({R.id.ll_back})
    @Override
    public void onClick(View v) {
        // Only ll_back is bound to this handler, so any other id falls through with no action.
        switch (v.getId()) {

            case R.id.ll_back:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_about_us;
    }
}
