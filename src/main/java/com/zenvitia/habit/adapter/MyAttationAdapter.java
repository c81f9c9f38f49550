/*
 * Shows a list of users with a follow button and keeps each row's follow state in step with follow
 * and unfollow requests sent through an AttationPresenter. Each button tap passes the row position
 * to the presenter. The inner AttionResultView gets the result back with that same position,
 * updates the list and redraws the whole adapter. The isShow flag picks the mode: when true, rows
 * toggle between follow and unfollow; when false, every row offers unfollow, and a successful
 * unfollow removes the row. After an unfollow, the new list size goes to an optional IDataChange
 * listener.
 */
package com.zenvitia.habit.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.FansBean;
import com.zenvitia.habit.mvp.presenter.AttationPresenter;
import com.zenvitia.habit.mvp.view.AttationView;
import com.zenvitia.habit.ui.MyOrOtherPageActivity;
import com.zenvitia.habit.ui.TeacherPersonActivity;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.DensityUtil;
import com.zenvitia.habit.util.GlideUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyAttationAdapter extends RecyclerView.Adapter<MyAttationAdapter.MyFansViewHolder> {
    private Context context;
    private List<FansBean> data;
    /**
     * When true, each row shows its real follow state. When false, every entry is treated as
     * already followed.
     */
    private boolean isShow = true;

    public MyAttationAdapter(Context context, List<FansBean> data) {
        this.context = context;
        this.data = data;
        // The presenter gets the inner result view, so its callbacks can change data and refresh
        // this adapter.
        attationPresenter = new AttationPresenter(new AttionResultView());
    }

    @Override
    public MyFansViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.list_item_my_fans, parent, false);
        return new MyFansViewHolder(inflate);
    }

    /**
     * Set on every follow button tap and never cleared here, so callers can tell whether the user
     * acted on the list.
     */
    public boolean isChange = false;
    private AttationPresenter attationPresenter;
    /**
     * Holds rows waiting for an unfollow result in the followed-only mode, keyed by the position
     * sent with the request.
     */
    private Map<Integer, FansBean> pendingCancel = new HashMap<>();

    @Override
    public void onBindViewHolder(MyFansViewHolder holder, final int position) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.itemLl.getLayoutParams();
        // Only the first row gets a 9dp top gap. Other rows reset it to 0 because row views are
        // reused and may still carry the first row's margin.
        if (position == 0) {
            params.topMargin = DensityUtil.dip2px(context, 9);
        } else {
            params.topMargin = 0;
        }
        holder.itemLl.setLayoutParams(params);
        GlideUtils.loadingImgCircle(context, data.get(position).getUSER_HEADPHOTO(), holder.headIv, R.drawable.icon_defalt_head);
        holder.headIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping your own avatar does nothing. User type "2" opens the teacher page, "1"
                // opens the general profile page, and any other type does nothing.
                if (!AppConstant.USER_ID.equals(data.get(position).getUSER_ID())) {
                    if ("2".equals(data.get(position).getUSER_TYPE())) {
                        Intent intent = new Intent(context, TeacherPersonActivity.class);
                        intent.putExtra("userid", data.get(position).getUSER_ID());
                        context.startActivity(intent);
                    } else if ("1".equals(data.get(position).getUSER_TYPE())) {
                        Intent intent = new Intent(context, MyOrOtherPageActivity.class);
                        intent.putExtra("userid", data.get(position).getUSER_ID());
                        context.startActivity(intent);
                    }
                }
            }
        });

        holder.nameTv.setText(data.get(position).getUSER_NICKNAME());
        holder.lvTv.setText(data.get(position).getUSER_GRADE());
        holder.classTv.setText(data.get(position).getGRADE_NAME());
        holder.fromTv.setText(data.get(position).getUSER_AREA());
        if (isShow) {
            // "1" means followed and shows the unfollow label, while "2" shows the follow label in
            // the selected state. Any other value leaves the reused view's previous label and
            // state.
            if ("1".equals(data.get(position).getISFOLLOW())) {
                holder.attionTv.setSelected(false);
                holder.attionTv.setText("取消关注");
            } else if ("2".equals(data.get(position).getISFOLLOW())) {
                holder.attionTv.setSelected(true);
                holder.attionTv.setText("关注");

            }
        } else {
            holder.attionTv.setSelected(false);
            holder.attionTv.setText("取消关注");
        }
        holder.attionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isChange = true;
                // The request carries the row position. The matching callback below applies the
                // result at that index, or removes the item recorded for it in followed-only mode.
                if (isShow) {
                    if ("1".equals(data.get(position).getISFOLLOW())) {
                        attationPresenter.cancleAttation(data.get(position).getUSER_ID(), position);
                    } else {
                        //添加关注
                        attationPresenter.addAttation(data.get(position).getUSER_ID(), position);
                    }
                } else {
                    // Records the row object before the request, so the callback can remove
                    // exactly that entry even if indices have shifted since.
                    pendingCancel.put(position, data.get(position));
                    attationPresenter.cancleAttation(data.get(position).getUSER_ID(), position);
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        return data.size();
    }


    public class MyFansViewHolder extends RecyclerView.ViewHolder {

        private ImageView headIv;
        private TextView nameTv;
        private TextView lvTv;
        private TextView classTv;
        private TextView fromTv;
        private TextView attionTv;
        public LinearLayout itemLl;

        public MyFansViewHolder(View item) {
            super(item);
            itemLl = (LinearLayout) item.findViewById(R.id.ll_item_my_fans_item);
            headIv = (ImageView) item.findViewById(R.id.iv_item_my_fans_head);
            nameTv = (TextView) item.findViewById(R.id.tv_item_my_fans_name);
            lvTv = (TextView) item.findViewById(R.id.tv_item_my_fans_lv);
            classTv = (TextView) item.findViewById(R.id.tv_item_my_fans_class_name);
            fromTv = (TextView) item.findViewById(R.id.tv_item_my_fans_from);
            attionTv = (TextView) item.findViewById(R.id.tv_item_my_fans_attation);
        }
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    private IDataChange iDataChange;

    public IDataChange getiDataChange() {
        return iDataChange;
    }

    public void setiDataChange(IDataChange iDataChange) {
        this.iDataChange = iDataChange;
    }

    public interface IDataChange {
        public void change(int size);
    }

    private class AttionResultView implements AttationView {

        @Override
        public void onAddAttation(int position) {
            // Marks the entry at the request's position as followed. Only unfollow results notify
            // iDataChange.
            data.get(position).setISFOLLOW("1");
            MyAttationAdapter.this.notifyDataSetChanged();
        }

        @Override
        public void onCancleAttation(int position) {
            if (isShow) {
                data.get(position).setISFOLLOW("2");
            } else {
                // Removing the recorded object rather than the index keeps the right row out of
                // the list. Removing by position is the fallback when no object was recorded for
                // that position.
                FansBean bean = pendingCancel.remove(position);
                if (bean != null) {
                    data.remove(bean);
                } else {
                    data.remove(position);
                }
            }
            MyAttationAdapter.this.notifyDataSetChanged();
            // The listener is optional. It is called after every unfollow result, in both modes,
            // with the list size after any removal.
            if (iDataChange != null) {
                iDataChange.change(data.size());
            }
        }

        @Override
        public void onFail(String msg) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
