/*
 * Shows one vehicle type's figures and picture inside a pager, using values that newInstance
 * stores as arguments. onCreateView inflates the layout only while rootView is null and returns
 * that same view on later calls. Labels and the image are filled only when onFragmentVisibleChange
 * reports the page as visible, and the arguments are read again on each such call. The car type
 * letter decides which of the two text lines appear and which labels they carry. The image is
 * loaded with Glide from the base URL string resource followed by the stored image path.
 */
package com.renvotor.armourgangdriver.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.renvotor.armourgangdriver.R;

public class HomeCarTypeFrag extends ViewPagerFragment {
    private static final String CARTYPE = "carType";
    private static final String LENGTH = "length";
    private static final String AGE = "age";
    private static final String BOXLENGTH = "boxLength";
    private static final String IMGCAR = "imgCar";

    private String carType;
    private String length;
    private String age;
    private String boxlength;
    private String imgCar;

    private TextView tv_length;
    private TextView tv_age;
    private ImageView img_car;

    Unbinder unbinder;
    private Context mContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getContext();
        // Inflating and view lookups happen only on the first call; later calls reuse rootView as
        // it is.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_car_type_user, container, false);
            tv_length = rootView.findViewById(R.id.tv_length);
            tv_age = rootView.findViewById(R.id.tv_age);
            img_car = rootView.findViewById(R.id.img_car);
            unbinder = ButterKnife.bind(this, rootView);
            mContext = getContext();
        }
        return rootView;
    }

    /**
     * Stores all five values under the key constants; onFragmentVisibleChange reads them back with
     * the same keys, so the fragment must be created here.
     */
    public static HomeCarTypeFrag newInstance(String carType, String length, String age, String boxLength, String imgCar) {
        HomeCarTypeFrag fragment = new HomeCarTypeFrag();
        Bundle args = new Bundle();
        args.putString(CARTYPE, carType);
        args.putString(LENGTH, length);
        args.putString(AGE, age);
        args.putString(BOXLENGTH, boxLength);
        args.putString(IMGCAR, imgCar);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            // The arguments must hold a non-null car type, since equals is called on it directly.
            carType = getArguments().getString(CARTYPE);
            length = getArguments().getString(LENGTH);
            age = getArguments().getString(AGE);
            boxlength = getArguments().getString(BOXLENGTH);
            imgCar = getArguments().getString(IMGCAR);

            // A shows arm span from length plus tonnage; B shows cargo box length from boxlength
            // plus tonnage; D shows only box length; E shows only tonnage. Any other letter leaves
            // the layout's own texts.
            if(carType.equals("A")){
                tv_length.setText("臂展："+length);
                tv_age.setText("吨位："+age);
            } else if(carType.equals("B")){
                tv_length.setText("货厢长度："+boxlength);
                tv_age.setText("吨位："+age);
            } else if(carType.equals("D")){
                tv_length.setText("货厢长度："+boxlength);
                tv_age.setVisibility(View.GONE);
            } else if(carType.equals("E")){
                tv_age.setText("吨位："+age);
                tv_length.setVisibility(View.GONE);
            }
            // The URL is the image_base_url string followed by imgCar; R.mipmap.dccc is shown if
            // the load fails.
            Glide.with(mContext).load(mContext.getString(R.string.image_base_url)+imgCar)
                    .error(R.mipmap.dccc)
                    .into(img_car);
        } else {
            // Leaving view only calls hideWaitDialog and changes no content.
            hideWaitDialog();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
