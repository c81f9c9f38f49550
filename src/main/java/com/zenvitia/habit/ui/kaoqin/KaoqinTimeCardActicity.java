/*
 * Shows the cards bound to the current user and lets them bind a new card or unbind an existing
 * one. loadData attaches the list adapter and then calls requestData, whose response goes to
 * showData; showData fills the list, the header and the isFree flag. Binding goes from startInput
 * to KaoqinCaptureActivity, comes back through onActivityResult and then goes to bindCard.
 * Unbinding goes from a row's button to showUnBindDialog and then to requestUnbind. A successful
 * bind or unbind calls requestData again, so the screen always redraws from a fresh server list
 * rather than being edited locally.
 */
package com.zenvitia.habit.ui.kaoqin;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvitia.habit.BaseActivity;
import com.zenvitia.habit.R;
import com.zenvitia.habit.add.activity.KaoqinCaptureActivity;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.KaoqinTimeCardBean;
import com.zenvitia.habit.net.Api;
import com.zenvitia.habit.net.MyCallback;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.GlideUtils;
import com.zenvitia.habit.util.LogUtils;
import com.zenvitia.habit.util.SpUtils;
import com.zenvitia.habit.util.StringUtils;
import com.zenvitia.habit.widget.MyListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description :考勤卡管理(我)
 */
public class KaoqinTimeCardActicity extends BaseActivity {

    /**
     * Extra key that the capture screen uses to return the scanned number; onActivityResult reads
     * the number back from the result Intent under this key.
     */
    public static final String CARD_NUMBER = "CARD_NUMBER";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.list_kaoqin_timecard)
    MyListView list_kaoqin_timecard;
    @BindView(R.id.iv_kaoqin_timecard_head)
    ImageView iv_kaoqin_timecard_head;
    @BindView(R.id.tv_kaoqin_timecard_true_name)
    TextView tv_kaoqin_timecard_true_name;
    @BindView(R.id.tv_kaoqin_timecard_school_class)
    TextView tv_kaoqin_timecard_school_class;
    @BindView(R.id.tv_kaoqin_timecard_school_name)
    TextView tv_kaoqin_timecard_school_name;
    @BindView(R.id.tv_kaoqin_timecard_binded)
    TextView tv_kaoqin_timecard_binded;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;


    @BindView(R.id.ll_kaoqin_binded_card)
    LinearLayout ll_kaoqin_binded_card;
    private KaoqinTimeCardAdapter adapter;
    /**
     * Pairs the launch in startInput with the check in onActivityResult; a result that arrives
     * with any other request code is ignored.
     */
    private int REQUEST_CODE_SCAN = 101;
    /**
     * Holds the unbind dialog most recently shown, so that both its cancel button and a successful
     * unbind can dismiss it; each call to showUnBindDialog replaces it.
     */
    private AlertDialog alertDialog;
    private List<KaoqinTimeCardBean.CARDLISTBean> card_list;
    private String class_name;
    private String school_name;
    private String user_headphoto;
    /**
     * Starts as true and is then overwritten by showData from the response's SIGN field, so a bind
     * started before the first response arrives sends IS_FREE=true.
     */
    boolean isFree = true;

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_kaoqin_timecard);
    }

    @Override
    protected void loadData() {
        // The adapter must exist before requestData runs, because showData calls adapter.setData
        // as soon as the response arrives.
        adapter = new KaoqinTimeCardAdapter(this);
        list_kaoqin_timecard.setAdapter(adapter);
        requestData();
    }

    /**
     * The back arrow and the layout's bind button both land here; the title bar's right-hand text
     * has its own listener in initView, which also leads to startInput.
     */
    @OnClick({R.id.iv_back, R.id.btn_kaoqin_bind})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_kaoqin_bind:
                startInput();
                break;
        }
    }

    /**
     * 绑定考勤卡
     */
    private void startInput() {
        Intent intent = new Intent(this, KaoqinCaptureActivity.class);
        intent.putExtra("IS_FREE", isFree);
        // The outcome comes back through onActivityResult and is matched there by
        // REQUEST_CODE_SCAN.
        startActivityForResult(intent, REQUEST_CODE_SCAN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the capture screen leads to a bind request; a cancelled capture
        // leaves the list and the server untouched.
        if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK) {
            String number = data.getStringExtra(CARD_NUMBER);
            //考勤卡绑定
            bindCard(number);
        }
    }

    @Override
    protected void initView() {
        tvTitle.setText("考勤卡管理");
        ivRight.setVisibility(View.GONE);
        tvRight.setText("绑定考勤卡");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setTextColor(ContextCompat.getColor(mActivity, R.color.appColor));
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startInput();
            }
        });

    }


    /**
     * 请求列表
     */
    private void requestData() {
        // The progress dialog is stopped in both callbacks; on success it is stopped only after
        // showData has redrawn the screen.
        startProgressDialog();
        Api api = RetrofitManager.getInstance();
        HashMap<String, String> hashMap = new HashMap<>();
        // USER_ID alone identifies the request; the card list, head photo, school, class and SIGN
        // all come from this one response.
        hashMap.put("USER_ID", AppConstant.USER_ID);
        Map<String, Object> rsaStr = RSAHandler.handleRSA(hashMap);
        // Each call sends only the DUOWEI field RSAHandler builds from the parameter map, not the
        // map itself.
        api.kaoqinTimeCardManage(rsaStr)
                .enqueue(new MyCallback<BaseEntity<KaoqinTimeCardBean>>() {
                    @Override
                    protected void onSuccess(BaseEntity<KaoqinTimeCardBean> entity) {
                        KaoqinTimeCardBean data = entity.getData();
                        showData(data);
                        stopProgressDialog();
                    }

                    @Override
                    public void onFail(String errStr) {
                        showToast(errStr);
                        stopProgressDialog();
                    }
                });
    }

    /**
     * 绑定考勤卡
     */
    private void bindCard(String cardno) {
        startProgressDialog();
        Api api = RetrofitManager.getInstance();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("USER_ID", AppConstant.USER_ID);
        hashMap.put("CARD_NO", cardno);
        Map<String, Object> rsaStr = RSAHandler.handleRSA(hashMap);
        api.kaoqinTimeCardBind(rsaStr).enqueue(
                new MyCallback<BaseEntity<Object>>() {
                    @Override
                    protected void onSuccess(BaseEntity<Object> entity) {
                        // After a successful bind the list is requested again so that the new card
                        // appears; requestData starts its own progress dialog before this callback
                        // stops the current one.
                        showToast("绑卡成功");
                        requestData();
                        stopProgressDialog();
                    }

                    @Override
                    public void onFail(String errStr) {
                        showToast(errStr);
                        stopProgressDialog();
                    }
                });
    }

    /**
     * 展示数据
     */
    private void showData(KaoqinTimeCardBean data) {
        // The adapter keeps this list reference and treats null as zero rows. A null or empty list
        // hides the card section and shows the empty layout instead.
        List<KaoqinTimeCardBean.CARDLISTBean> list = data.getCARD_LIST();
        card_list = list;
        adapter.setData(card_list);

        if (card_list == null || card_list.size() == 0) {
            ll_kaoqin_binded_card.setVisibility(View.GONE);
            ll_empty.setVisibility(View.VISIBLE);
        } else {
            ll_kaoqin_binded_card.setVisibility(View.VISIBLE);
            ll_empty.setVisibility(View.GONE);
        }

        // The child's name comes from SpUtils rather than from the response, so it shows even when
        // the server omits it.
        String childTrueName = SpUtils.getChildTrueName();
        tv_kaoqin_timecard_true_name.setText(childTrueName);

        user_headphoto = data.getUSER_HEADPHOTO();

        // The school name falls back in two steps: the response value, then
        // AppConstant.SCHOOL_NAME, then a fixed placeholder text when both of those are null or
        // empty.
        school_name = data.getSCHOOL_NAME();
        if (TextUtils.isEmpty(school_name)) {
            school_name = AppConstant.SCHOOL_NAME;
        }
        if (TextUtils.isEmpty(school_name)) {
            school_name = "还未加入幼儿园";
        }
        // If SIGN is "1", isFree becomes true; if it is "0", any other value or null, isFree
        // becomes false. Writing "1".equals keeps a null SIGN from throwing.
        isFree = "1".equals(data.getSIGN());
        class_name = data.getCLASS_NAME();
        tv_kaoqin_timecard_school_class.setText(class_name);
        tv_kaoqin_timecard_school_name.setText(school_name);
        // The head photo is loaded as a circle, and icon_defalt_head is passed as the default
        // image.
        GlideUtils.loadingImgCircle(mActivity, user_headphoto, iv_kaoqin_timecard_head, R.drawable.icon_defalt_head);

    }

    //解绑弹窗
    private void showUnBindDialog(String number, final String user_card_id) {
        // The dialog is built fresh on each call; setCancelable(false) below means that only its
        // two buttons can close it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.DefaultDialogStyle);
        View view = View.inflate(this, R.layout.dialog_kaoqin_unbind_timecard, null);
        TextView tv_kaoqin_item_unbind_card_num = view.findViewById(R.id.tv_kaoqin_item_unbind_card_num);
        Button btn_kaoqin_item_unbind_confirm = view.findViewById(R.id.btn_kaoqin_item_unbind_confirm);
        Button btn_kaoqin_item_unbind_cancle = view.findViewById(R.id.btn_kaoqin_item_unbind_cancle);
        // The card number is formatted through the same StringUtils.formatCardNumber call that the
        // list rows use, so the dialog matches the row that was tapped.
        tv_kaoqin_item_unbind_card_num.setText(StringUtils.formatCardNumber(number));
        btn_kaoqin_item_unbind_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm does not dismiss the dialog itself: it stays open until requestUnbind
                // succeeds, and it stays open after a failure so the user can retry or cancel.
                requestUnbind(user_card_id);
            }
        });

        btn_kaoqin_item_unbind_cancle.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (alertDialog != null) {
                            alertDialog.dismiss();
                        }
                    }
                });
        builder.setView(view);
        builder.setCancelable(false);
        alertDialog = builder.create();
        alertDialog.show();

    }

    //解绑
    private void requestUnbind(String user_card_id) {
        startProgressDialog();
        Api api = RetrofitManager.getInstance();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("USER_ID", AppConstant.USER_ID);
        // The server is told which binding to remove by the row's USER_CARD_ID, not by the card
        // number shown to the user.
        hashMap.put("USER_CARD_ID", user_card_id);
        Map<String, Object> rsaStr = RSAHandler.handleRSA(hashMap);
        api.kaoqinTimeCardUnbind(rsaStr).enqueue(
                new MyCallback<BaseEntity<Object>>() {
                    @Override
                    protected void onSuccess(BaseEntity<Object> entity) {
                        // Stopping the progress dialog is left to the callbacks of the requestData
                        // call below.
                        showToast("解绑成功");
                        if (alertDialog != null) {
                            alertDialog.dismiss();
                        }
                        requestData();
                    }

                    @Override
                    public void onFail(String errStr) {
                        // The error is logged as well as toasted, and the unbind dialog is left
                        // open.
                        LogUtils.e(errStr);
                        showToast(errStr);
                        stopProgressDialog();
                    }
                });
    }

    //列表
    class KaoqinTimeCardAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private List<KaoqinTimeCardBean.CARDLISTBean> beanList;

        public KaoqinTimeCardAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        /**
         * Stores the caller's list reference as it is and redraws every visible row.
         */
        public void setData(List<KaoqinTimeCardBean.CARDLISTBean> beanList) {
            this.beanList = beanList;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return beanList == null ? 0 : beanList.size();
        }

        @Override
        public KaoqinTimeCardBean.CARDLISTBean getItem(int position) {
            // Expects a position below getCount, which is how the list calls it.
            return beanList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the row id, so ids are not stable across reloads.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MyHolder holder;
            // A recycled row reuses the MyHolder stored in its tag, which saves three findViewById
            // calls for each row.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_kaoqin_detail_timecard, null);
                holder = new MyHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (MyHolder) convertView.getTag();
            }
            KaoqinTimeCardBean.CARDLISTBean bean = getItem(position);
            if (bean != null) {
                // An exception while filling a row is printed, and the row is returned only partly
                // filled rather than breaking the list.
                try {
                    final String card_no = bean.getCARD_NO();
                    holder.tv_kaoqin_item_cardnum.setText(StringUtils.formatCardNumber(card_no));
                    holder.tv_kaoqin_item_bind_time.setText(bean.getBIND_TIME());
                    final String user_card_id = bean.getUSER_CARD_ID();
                    // The listener is replaced on every call, so that a recycled row opens the
                    // dialog for this position's card_no and user_card_id rather than for the
                    // row's earlier ones.
                    holder.btn_kaoqin_item_lost.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showUnBindDialog(card_no, user_card_id);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return convertView;
        }
    }


    /**
     * Caches a row's three child views, which are looked up once when the row is inflated.
     */
    private class MyHolder {
        private TextView tv_kaoqin_item_cardnum;
        private TextView tv_kaoqin_item_bind_time;
        private Button btn_kaoqin_item_lost;

        MyHolder(View view) {
            btn_kaoqin_item_lost = view.findViewById(R.id.btn_kaoqin_item_lost);
            tv_kaoqin_item_cardnum = view.findViewById(R.id.tv_kaoqin_item_cardnum);
            tv_kaoqin_item_bind_time = view.findViewById(R.id.tv_kaoqin_item_bind_time);
        }
    }

}
