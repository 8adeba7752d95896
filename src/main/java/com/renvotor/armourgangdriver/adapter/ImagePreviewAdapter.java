/*
 * Pages through remote pictures in a ViewPager. instantiateItem builds a plain ImageView for each
 * page, loads the image_base_url string plus the listed path into it, and adds it to the
 * container; destroyItem removes it again. Tapping any page calls the OnFinishClick callback.
 */
package com.renvotor.armourgangdriver.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.renvotor.armourgangdriver.R;

import java.util.List;

public class ImagePreviewAdapter extends PagerAdapter {
    private Context mContext;
    private List<String> mPicList;
    private OnFinishClick onClick;

    public ImagePreviewAdapter(Context context, List<String> list,OnFinishClick onClick) {
        this.mContext = context;
        this.mPicList = list;
        this.onClick = onClick;
    }

    @Override
    public int getCount() {
        return mPicList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        String url = mContext.getString(R.string.image_base_url)+mPicList.get(position);
        Glide.with(mContext).load(url).into(imageView);
        container.addView(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null callback makes taps do nothing.
                if(onClick!=null){
                    onClick.finshPage();
                }
            }
        });
        // The view itself serves as the page key, which is why isViewFromObject compares by
        // identity.
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public interface OnFinishClick{
        void finshPage();
    }

}
