/*
 * Shows a header card (photo, school and class from the server, plus a name from SpUtils) and a
 * list of receivers that can be added, edited or deleted. requestData sends USER_ID through
 * RSAHandler and passes the reply to showData. showData fills the header, keeps photo, school and
 * class in fields, and gives SURROGATE_LIST to the inner adapter. Add and edit rows open
 * KaoqinReceiverSettingActicity for a result that carries those kept fields, and an OK return
 * reloads the screen. Delete first asks for confirmation, then sends SURRO_ID and reloads on
 * success.
 */
package com.zenvitia.habit.ui.kaoqin;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvitia.habit.BaseActivity;
import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.KaoqinReceiverBean;
import com.zenvitia.habit.fragment.UpdateUserDialogFragment;
import com.zenvitia.habit.net.Api;
import com.zenvitia.habit.net.MyCallback;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.GlideUtils;
import com.zenvitia.habit.util.SpUtils;
import com.zenvitia.habit.widget.MyListView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KaoqinReceiverManageActicity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_kaoqin_timecard_head)
    ImageView iv_kaoqin_timecard_head;
    @BindView(R.id.tv_kaoqin_timecard_true_name)
    TextView tv_kaoqin_timecard_true_name;
    @BindView(R.id.tv_kaoqin_timecard_school_name)
    TextView tv_kaoqin_timecard_school_name;
    @BindView(R.id.tv_kaoqin_timecard_school_class)
    TextView tv_kaoqin_timecard_school_class;
    @BindView(R.id.list_kaoqin_receiver)
    MyListView list_kaoqin_receiver;
    private KaoqinReceiverAdapter adapter;
    /**
     * Saved by showData and passed as extras by startSetting. They stay null until the first
     * successful load.
     */
    private String user_headphoto;
    private String school_name;
    private String class_name;
    /**
     * Request code for the settings screen; onActivityResult reloads only for this code with
     * RESULT_OK.
     */
    private int RESUEST_CODE_SETTINGS = 102;

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_kaoqin_receiver_manage);
    }

    @Override
    protected void loadData() {
        requestData();
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RESUEST_CODE_SETTINGS && resultCode == RESULT_OK) {
            requestData();
        }
    }

    @Override
    protected void initView() {
        //顶部导航
        tvTitle.setText("接送人管理");
        ivRight.setVisibility(View.GONE);
        adapter = new KaoqinReceiverAdapter(mActivity);
        list_kaoqin_receiver.setAdapter(adapter);
        // The adapter's list is still null here, so getCount reports 1 and the list shows a single
        // add row until data arrives.
        adapter.notifyDataSetChanged();
    }

    private void requestData() {
        startProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        Api instance = RetrofitManager.getInstance();
        Map<String, Object> handleRSA = RSAHandler.handleRSA(map);
        instance.kaoqinReceiverManage(handleRSA).enqueue(new MyCallback<BaseEntity<KaoqinReceiverBean>>() {
            @Override
            protected void onSuccess(BaseEntity<KaoqinReceiverBean> data) {
                KaoqinReceiverBean bean = data.getData();
                showData(bean);
                stopProgressDialog();
            }

            @Override
            public void onFail(String info) {
                showToast(info);
                stopProgressDialog();
            }
        });
    }

    private void showData(KaoqinReceiverBean bean) {
        user_headphoto = bean.getUSER_HEADPHOTO();
        school_name = bean.getSCHOOL_NAME();
        String trueName = SpUtils.getChildTrueName();
        // The name comes from SpUtils, not from the server reply.
        tv_kaoqin_timecard_true_name.setText(trueName);
        class_name = bean.getCLASS_NAME();
        tv_kaoqin_timecard_school_class.setText(class_name);
        // The school name falls back first to AppConstant.SCHOOL_NAME and then to a fixed text, so
        // the label is never set to an empty value.
        if (TextUtils.isEmpty(school_name)) {
            school_name = AppConstant.SCHOOL_NAME;
        }
        if (TextUtils.isEmpty(school_name)) {
            school_name = "还未加入幼儿园";
        }
        tv_kaoqin_timecard_school_name.setText(school_name);
        GlideUtils.loadingImgCircle(mActivity, user_headphoto, iv_kaoqin_timecard_head, R.drawable.icon_defalt_head);
        List<KaoqinReceiverBean.Receiver> list = bean.getSURROGATE_LIST();
        // Replacing the adapter's list redraws all rows, including the add row when the list is
        // null.
        adapter.setData(list);
    }

    /**
     * Renders one row per receiver. A position with no real receiver, or a receiver whose STATUS
     * is "1", becomes an add-button row.
     */
    class KaoqinReceiverAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private List<KaoqinReceiverBean.Receiver> list;

        public KaoqinReceiverAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        public void setData(List<KaoqinReceiverBean.Receiver> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null list gives exactly one row, which getView shows as the add button. A non-null
            // list gives one row per receiver with no extra add row. For example, null gives 1
            // row, 3 receivers give 3 rows, and an empty list gives 0 rows.
            return list == null ? 1 : list.size();
        }

        @Override
        public KaoqinReceiverBean.Receiver getItem(int position) {
            // Returns null for a null list or an out-of-range position, which getView treats as
            // the add row.
            if (list == null || position >= list.size()) {
                return null;
            }
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // A fresh row is inflated on every call and the recycled view is not reused, so no
            // listener or visibility from another position carries over.
            view = inflater.inflate(R.layout.item_kaoqin_receiver, null);
            KaoqinReceiverBean.Receiver bean = getItem(position);
            // Rows with STATUS "1" and null rows get only the add button, with its text changed to
            // the add label.
            if (bean == null || "1".equals(bean.getSTATUS())) {//null  表示添加按钮
                Button btn_kaoqin_receiver_item_edit = (Button) view.findViewById(R.id.btn_kaoqin_receiver_item_edit);
                btn_kaoqin_receiver_item_edit.setText("添加");
                btn_kaoqin_receiver_item_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Adding opens the settings screen with empty receiver id, role id and
                        // picture.
                        startSetting("", "", "");
                    }
                });
            } else {
                // Final copies so the click listeners below capture this row's values.
                final String surro_id = bean.getSURRO_ID();
                final String role_id = bean.getSURRO_ROLE_ID();
                final String pic = bean.getPIC();
                CircleImageView iv_kaoqin_receiver_item_head = (CircleImageView) view.findViewById(R.id.iv_kaoqin_receiver_item_head);
                TextView tv_kaoqin_receiver_item_relationship = (TextView) view.findViewById(R.id.tv_kaoqin_receiver_item_relationship);
                Button btn_kaoqin_receiver_item_edit = (Button) view.findViewById(R.id.btn_kaoqin_receiver_item_edit);
                Button btn_kaoqin_receiver_item_delete = (Button) view.findViewById(R.id.btn_kaoqin_receiver_item_delete);
                // The delete button is made visible only on rows for real receivers.
                btn_kaoqin_receiver_item_delete.setVisibility(View.VISIBLE);
                tv_kaoqin_receiver_item_relationship.setText(bean.getROLE());
                GlideUtils.loadingImgCircle(mActivity, pic, iv_kaoqin_receiver_item_head, R.drawable.gerenzhongxin_weiwanshanxinxi_moren);
                btn_kaoqin_receiver_item_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startSetting(surro_id, role_id, pic);
                    }
                });
                btn_kaoqin_receiver_item_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showCancleDialog(surro_id);
                    }
                });
            }
            return view;
        }
    }

    private void startSetting(String surro_id, String role_id, String pic) {
        // The header values from the last load go with the selected receiver's id, role id and
        // picture. All are sent as string extras under the keys below.
        Intent intent = new Intent(mActivity, KaoqinReceiverSettingActicity.class);
        intent.putExtra("USER_HEADPHOTO", user_headphoto);
        intent.putExtra("SCHOOL_NAME", school_name);
        intent.putExtra("CLASS_CLASS", class_name);
        intent.putExtra("ICON_URL", pic);
        intent.putExtra("ROLD_ID", role_id);
        intent.putExtra("SURRO_ID", surro_id);
        startActivityForResult(intent, RESUEST_CODE_SETTINGS);
    }

    private void showCancleDialog(final String surro_id) {
        UpdateUserDialogFragment fragment = new UpdateUserDialogFragment();
        fragment.setTitle("删除接送人");
        fragment.setContent("您必须把接送卡从接送人处收回\n删除接送孩子权力");
        fragment.setBtn_one("删除");
        fragment.setBtn_two("取消");
        // The first button runs the delete. The second button takes no action here.
        fragment.setOnInfoClick(new UpdateUserDialogFragment.onInfoClick() {
            @Override
            public void btnOne() {
                requestDelete(surro_id);
            }

            @Override
            public void btnTwo() {
            }
        });
        fragment.show(getSupportFragmentManager(), "showCancleDialog");
    }

    private void requestDelete(String surro_id) {
        startProgressDialog();
        Api instance = RetrofitManager.getInstance();
        HashMap<String, String> map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("SURRO_ID", surro_id);
        instance.kaoqinReceiverDelete(RSAHandler.handleRSA(map)).enqueue(new MyCallback<BaseEntity<Object>>() {
            @Override
            protected void onSuccess(BaseEntity<Object> data) {
                // On success the whole screen is fetched again, rather than removing the row
                // locally.
                requestData();
                stopProgressDialog();
            }

            @Override
            public void onFail(String info) {
                showToast(info);
                stopProgressDialog();
            }
        });
    }

}
