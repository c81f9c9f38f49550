/*
 * Binds a list of AddressInfoBean records to swipe-to-reveal rows in a RecyclerView and forwards
 * taps on a row, its delete button and its default marker to the hosting Context, which must
 * implement IonSlidingViewClickListener. Each row view is a SlidingButtonView, and its ViewHolder
 * registers this adapter as the row's sliding listener. Through that link the adapter keeps mMenu,
 * the single row whose menu is open: onMenuIsOpen records it, onDownOrMove closes it when another
 * row is touched, and a tap on a row body closes it instead of opening the item. The area line is
 * built by looking the bean's province, city and county IDs up in the shared Constants.province
 * tree.
 */
package com.zenvitia.habit.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.AddressInfoBean;
import com.zenvitia.habit.bean.HabitBean;
import com.zenvitia.habit.picker.City;
import com.zenvitia.habit.picker.County;
import com.zenvitia.habit.picker.Province;
import com.zenvitia.habit.ui.JiangPinAddressActivity;
import com.zenvitia.habit.util.Constants;
import com.zenvitia.habit.util.ScreenUtils;
import com.zenvitia.habit.util.StrUtil;
import com.zenvitia.habit.util.TextUtil;
import com.zenvitia.habit.widget.SlidingButtonView;

import java.util.List;

public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.ViewHolder> implements SlidingButtonView.IonSlidingButtonListener {

    private Context ctx;
    private List<AddressInfoBean> all;


    private HabitBean habitBean = null;
    private IonSlidingViewClickListener mIDeleteBtnClickListener;

    /**
     * The context also serves as the click listener, so a Context that does not implement
     * IonSlidingViewClickListener fails here with a ClassCastException.
     */
    public AddressListAdapter(Context ctx, List<AddressInfoBean> all) {
        this.ctx = ctx;
        this.all = all;
        mIDeleteBtnClickListener = (IonSlidingViewClickListener) ctx;


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(ctx).inflate(R.layout.item_addresslist, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final AddressInfoBean bean = all.get(position);
        // Set on every bind, so recycled holders also get a body exactly as wide as the screen in
        // pixels.
        holder.mainline.getLayoutParams().width = ScreenUtils.widthPixels(ctx);
        holder.mainline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While any row's menu is open, a tap on a row body only closes that menu. The
                // host's onItemClick runs only when no menu is open.
                if (menuIsOpen()) {
                    closeMenu();
                } else {
                    mIDeleteBtnClickListener.onItemClick(v, position);
                }
            }
        });
        holder.btn_Delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at bind time, not a position looked up at click
                // time.
                mIDeleteBtnClickListener.onDeleteBtnCilck(v, position);
            }
        });

        // An IS_DEFAUT value of "1" marks the default address. Any other value, null included,
        // gets the grey background, because the constant is on the left of equals.
        if ("1".equals(bean.getIS_DEFAUT())) {
            holder.tv_moren.setBackgroundResource(R.drawable.text_bg_3fd6c91);
        } else {
            holder.tv_moren.setBackgroundResource(R.drawable.text_bg_b3b3b3);
        }
        holder.tv_moren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mIDeleteBtnClickListener.onItemClickChange(v, position);

            }
        });
        holder.tv_area.setText(getString(bean));
        // The detail address and the user name are URL-decoded through TextUtil. Name and phone go
        // through StrUtil.nullToStr and are joined as "name - phone".
        holder.tv_address.setText(TextUtil.URLdncode(bean.getUSER_ADDRESS_DETAIL()));
        holder.tv_name.setText(TextUtil.URLdncode(StrUtil.nullToStr(bean.getUSER_NAME()))+" - "+ StrUtil.nullToStr(bean.getUSER_PHONE()));

        holder.tv_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle b = new Bundle();
                // Reads the bean at click time by the bound position and passes it as a
                // Serializable extra under the key "Address".
                b.putSerializable("Address",all.get(position));
                ctx.startActivity(new Intent(ctx, JiangPinAddressActivity.class).putExtras(b));
            }
        });
    }

     /**
      * Builds the area text by appending names for each level that matches. The search stops at
      * the first province whose AREA_ID equals PROVINCE_ID, then at the first matching city, then
      * at the first matching county. Example: with matching province "A", city "B" and county "C",
      * the result is "ABC".
      */
     private String getString(AddressInfoBean bean) {
         String sheng = "";
         if ( Constants.province != null) {
             for (Province p : Constants.province.getData()) {
                 if (p.getAREA_ID().equals(bean.getPROVINCE_ID())) {
                     sheng+=p.getAREA_NAME();
                     List<City> cities = p.getCities();
                     for (City c : cities) {
                         if (c.getAREA_ID().equals(bean.getCITY_ID())) {
                             sheng+=c.getAREA_NAME();
                             List<County> counties = c.getArea();
                            for (County c1 : counties) {
                                if(c1.getAREA_ID().equals(bean.getAREA_ID())){
                                    sheng = sheng+c1.getAREA_NAME();
                                    return sheng;
                        }
                    }
                    // Reached when the city matched but no county did, so the result holds only
                    // the province and city names.
                    return sheng;
                }
            }
            // Reached when the province matched but no city did, so the result holds only the
            // province name.
            return  sheng;
        }
    }
}

// Reached when Constants.province is null or no province ID matches.
return "";
}


@Override
public int getItemCount() {
return all.size();
}

public HabitBean getHabitBean() {
return habitBean;
}

public void setHabitBean(HabitBean habitBean) {
        this.habitBean = habitBean;
        }

/**
 * The item root is cast to SlidingButtonView, so item_addresslist must have a SlidingButtonView as
 * its root view.
 */
class ViewHolder extends RecyclerView.ViewHolder{

    public TextView btn_Delete;
    TextView tv_moren;
    TextView tv_area,tv_address,tv_change,tv_name;
    View mainline;
    public ViewHolder(View itemView) {
        super(itemView);
        tv_moren = (TextView) itemView.findViewById(R.id.tv_moren);
        tv_area = (TextView) itemView.findViewById(R.id.tv_area);
        tv_address = (TextView) itemView.findViewById(R.id.tv_address);
        tv_change = (TextView) itemView.findViewById(R.id.tv_change);
        tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        mainline = itemView.findViewById(R.id.mainline);
        btn_Delete = (TextView) itemView.findViewById(R.id.tv_delete);
        ((SlidingButtonView) itemView).setSlidingButtonListener(AddressListAdapter.this);
        }
}
    //删除代码
    private SlidingButtonView mMenu = null;

    /**
     * Called by a row when its menu opens. That row becomes the single tracked open menu.
     */
    @Override
    public void onMenuIsOpen(View view) {
        mMenu = (SlidingButtonView) view;
    }

    /**
     * On a touch in a different row, closes the open menu. Touching the open row itself leaves it
     * alone.
     */
    @Override
    public void onDownOrMove(SlidingButtonView slidingButtonView) {
        if(menuIsOpen()){
            if(mMenu != slidingButtonView){
                closeMenu();
            }
        }
    }

    /**
     * Needs mMenu to be non-null. The callers in this adapter check menuIsOpen before calling it.
     */
    public void closeMenu() {
        mMenu.closeMenu();
        mMenu = null;
    }
    /**
     * menu是否打开
     */
    public Boolean menuIsOpen() {
        if(mMenu != null){
            return  true;
        }
        return false;
    }
    /**
     * Implemented by the Context passed to the constructor. Every callback gets the clicked view
     * and the row position.
     */
    public interface IonSlidingViewClickListener {
        void onItemClick(View view, int position);
        void onDeleteBtnCilck(View view, int position);
        void  onItemClickChange(View view,int  position);
    }
}
