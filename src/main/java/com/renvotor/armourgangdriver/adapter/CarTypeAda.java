/*
 * Binds car types into rows of the frag_car_type layout. Each row shows the type name, a
 * background that depends on the bean's choose flag and an icon picked by the type identifier. The
 * chosen state is read from the bean on every bind.
 */
package com.renvotor.armourgangdriver.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvotor.armourgangdriver.R;
import com.renvotor.armourgangdriver.base.BaseRecyclerAdapter;
import com.renvotor.armourgangdriver.bean.CarTypeListBean;
import com.renvotor.armourgangdriver.utils.StringUtils;

//车辆类型适配器

public class CarTypeAda extends BaseRecyclerAdapter<CarTypeListBean> {
    public CarTypeAda(Context context) {
        super(context, 0);
    }
    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(final ViewGroup parent, int viewType) {
        return new MyCourseListHolder(mInflater.inflate(R.layout.frag_car_type, parent, false));
    }
    @Override
    protected void onBindDefaultViewHolder(final RecyclerView.ViewHolder holder, final CarTypeListBean bean, int position) {
        MyCourseListHolder servicesHolder = (MyCourseListHolder) holder;
        //车辆类型
        String car_type_name = bean.getTypeName();
        // A blank name shows as empty text, and prefixing an empty string leaves a non-blank name
        // unchanged.
        servicesHolder.car_name.setText(
                !StringUtils.isBlank(car_type_name)
                        ? ("" + car_type_name)
                        : ""
        );
        // Chosen rows get the selected background image and others get the normal drawable.
        servicesHolder.ll_bj.setBackgroundResource(bean.isChoose()?R.mipmap.main_car_bj_selecte:R.drawable.main_car_bj_normal);
        String typeIdent= bean.getTypeIdent();
        // Maps identifiers A to E onto pairs of chosen and unchosen icons. equals is called on
        // typeIdent, so it must not be null. Any other identifier sets no icon, so a recycled
        // holder keeps the icon it showed before.
        if (typeIdent.equals("A")){
            servicesHolder.car_icon.setImageResource(bean.isChoose()?R.mipmap.dcxz:R.mipmap.dcwx);
        }else if (typeIdent.equals("B")){
            servicesHolder.car_icon.setImageResource(bean.isChoose()?R.mipmap.scdwx:R.mipmap.sdcwx);
        }else if (typeIdent.equals("C")){
            servicesHolder.car_icon.setImageResource(bean.isChoose()?R.mipmap.pbcxz:R.mipmap.pbc);
        }else if (typeIdent.equals("D")){
            servicesHolder.car_icon.setImageResource(bean.isChoose()?R.mipmap.pbcysxz:R.mipmap.pbcyswx);
        }else if (typeIdent.equals("E")){
            servicesHolder.car_icon.setImageResource(bean.isChoose()?R.mipmap.wjjxz:R.mipmap.wjjwx);
        }
    }
    /**
     * Caches the background container, icon and name views for one car type row.
     */
    private class MyCourseListHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_bj;
        ImageView car_icon;//车辆类型图片
        TextView car_name;//车辆类型

        private MyCourseListHolder(View view) {
            super(view);
            ll_bj = view.findViewById(R.id.ll_bj);
            car_icon = view.findViewById(R.id.car_icon);
            car_name = view.findViewById(R.id.car_name);
        }
    }
}
