/*
 * Shows a pick list of either car types or car specifications in one RecyclerView, switching
 * between two adapters according to the mode passed to setAdapter. The constructor inflates the
 * layout and builds both adapters, and onCreate gives each one an item listener. That listener
 * reports the tapped position through ChooseCartypeGuiGe and then dismisses the dialog. The type
 * field is set by setAdapter and read by both listeners, so setAdapter must run before the user
 * taps a row. Touches outside the dialog do not cancel it; the close icon dismisses it.
 */
package com.renvotor.armourgangdriver.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvotor.armourgangdriver.R;
import com.renvotor.armourgangdriver.adapter.DialogCarGGAda;
import com.renvotor.armourgangdriver.adapter.DialogCarInfoAda;
import com.renvotor.armourgangdriver.base.BaseRecyclerAdapter;
import com.renvotor.armourgangdriver.bean.CarTypeGGBean;
import com.renvotor.armourgangdriver.bean.CarTypeListBean;
import com.renvotor.armourgangdriver.utils.TDevice;

import java.util.List;

public class AddCarDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private TextView tv_title;
    private RecyclerView recycle_view;
    private DialogCarInfoAda dialogCarInfoAda;
    private DialogCarGGAda dialogCarGGAda;
    /**
     * Mode set by setAdapter: 1 means car types, any other value means specifications.
     */
    private int type;
    /**
     * Receives the chosen position; when it is null, tapping a row neither reports nor dismisses.
     */
    private ChooseCartypeGuiGe chooseCartypeGuiGe;
    private ImageView img_close;

    public AddCarDialog( @NonNull Context context, ChooseCartypeGuiGe chooseCartypeGuiGe) {
        super(context, R.style.DialogStyle);
        this.mContext = context;
        this.chooseCartypeGuiGe = chooseCartypeGuiGe;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_add_car, null);
        setContentView(view);
        recycle_view = view.findViewById(R.id.recycle_view);
        tv_title =  view.findViewById(R.id.tv_title);
        img_close = view.findViewById(R.id.img_close);
        recycle_view.setLayoutManager(new LinearLayoutManager(mContext));
        recycle_view.setHasFixedSize(false);
        dialogCarInfoAda = new DialogCarInfoAda(mContext);
        dialogCarGGAda = new DialogCarGGAda(mContext);
        setCanceledOnTouchOutside(false);
        img_close.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both listeners choose the callback by type, not by which adapter fired, so the method
        // called always follows the latest setAdapter mode. The position is an index into the list
        // last passed to setAdapter.
        dialogCarInfoAda.setOnItemClickListener(new BaseRecyclerAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position, long itemId) {
                if (chooseCartypeGuiGe !=null){
                    if (type == 1) {
                        chooseCartypeGuiGe.chooseCarType(position);
                    } else {
                        chooseCartypeGuiGe.chooseCarGuige(position);
                    }
                    dismiss();
                }
            }
        });

        dialogCarGGAda.setOnItemClickListener(new BaseRecyclerAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position, long itemId) {
                if (chooseCartypeGuiGe !=null){
                    if (type == 1) {
                        chooseCartypeGuiGe.chooseCarType(position);
                    } else {
                        chooseCartypeGuiGe.chooseCarGuige(position);
                    }
                    dismiss();
                }
            }
        });
    }

    /**
     * This is an overload of Dialog.setTitle with a String parameter, so String arguments go to
     * the layout's tv_title view instead of the window title.
     */
    public void setTitle(String title){
        tv_title.setText(title);
    }

    /**
     * Only the list matching type is used; the other argument is ignored. If the list has more
     * than two items, the RecyclerView height is fixed at 208dp so it scrolls; with two or fewer
     * it wraps its content. For example, five types give 208dp and two give wrap_content. With a
     * null list the height keeps its previous value.
     */
    public void setAdapter(List<CarTypeListBean> mCarTypeList,List<CarTypeGGBean> list,int type) {
        this.type = type;
        if (type == 1) {
            dialogCarInfoAda.clear();
            if (mCarTypeList != null) {
                // The cast needs the RecyclerView's parent in dialog_add_car to be a LinearLayout;
                // any other parent throws ClassCastException.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recycle_view.getLayoutParams();
                if (mCarTypeList.size() > 2) {
                    layoutParams.height = (int) TDevice.dp2px(mContext, 208);
                } else {
                    layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                }
                recycle_view.setLayoutParams(layoutParams);
            }
            dialogCarInfoAda.addAll(mCarTypeList);
            // The adapter is attached again on every call, so switching modes swaps the adapter
            // the RecyclerView shows.
            recycle_view.setAdapter(dialogCarInfoAda);

        } else {
            dialogCarGGAda.clear();
            if (list != null) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recycle_view.getLayoutParams();
                if (list.size() > 2) {
                    layoutParams.height = (int) TDevice.dp2px(mContext, 208);
                } else {
                    layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                }
                recycle_view.setLayoutParams(layoutParams);
            }
            dialogCarGGAda.addAll(list);
            recycle_view.setAdapter(dialogCarGGAda);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the close icon is registered with this listener.
        switch (v.getId()) {
            case R.id.img_close:
                this.dismiss();
                break;
        }
    }

    /**
     * In both methods the id parameter carries the adapter position of the tapped row.
     */
    public interface ChooseCartypeGuiGe {
        //选择车辆类型
        void chooseCarType(int id);

        //选择车辆规格
        void chooseCarGuige(int id);
    }
}
