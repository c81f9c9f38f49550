/*
 * Shows the user's saved addresses in a RecyclerView. The adapter is given addressList at
 * creation, and every reload clears and refills that same list object before notifying the
 * adapter. Row actions lead back to a fresh list: delete calls loadData again, while choosing a
 * default returns the new list in its reply. Each request puts USER_ID in a map, plus the row's
 * USER_ADDRESS_ID for row actions, and passes the map through RSAHandler.handleRSA before the
 * call.
 */
package com.zenvitia.habit.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zenvitia.habit.BaseActivity;
import com.zenvitia.habit.R;
import com.zenvitia.habit.adapter.AddressListAdapter;
import com.zenvitia.habit.bean.AddressInfoBean;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.net.MyCallback;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 收货地址列表. A tapped row goes back to the caller as the serializable "Address" extra with
 * RESULT_OK; the row's menu deletes it, and its default mark makes it the default address.
 */
public class AddressListActivity extends BaseActivity implements AddressListAdapter.IonSlidingViewClickListener {
    private TextView tvTitle;
    private TextView tvRight;
    private RecyclerView rvAddressList;
    private TextView tvAddressListEmpty;

    /**
     * Never replaced, only cleared and refilled, so the list object given to the adapter stays the
     * one being shown.
     */
    private List<AddressInfoBean> addressList = new ArrayList<>();
    private AddressListAdapter addressListAdapter;

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_address_list);
    }

    @Override
    protected void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvRight = (TextView) findViewById(R.id.tv_right);
        rvAddressList = (RecyclerView) findViewById(R.id.rv_address_list);
        tvAddressListEmpty = (TextView) findViewById(R.id.tv_address_list_empty);
        tvTitle.setText("收货地址");
        hideImageRight();
        tvRight.setText("新增地址");
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, JiangPinAddressActivity.class));
            }
        });
        rvAddressList.setLayoutManager(new LinearLayoutManager(mActivity));
        addressListAdapter = new AddressListAdapter(mActivity, addressList);
        rvAddressList.setAdapter(addressListAdapter);
    }

    /**
     * The add and edit screens are started without a result, so the list is read again whenever
     * this screen comes back to the front.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        loadData();
    }

    @Override
    protected void loadData() {
        Map<String, Object> map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        // On failure only a toast appears, and the rows on screen stay as they were.
        RetrofitManager.getInstance().addressList(RSAHandler.handleRSA(map))
                .enqueue(new MyCallback<BaseEntity<List<AddressInfoBean>>>() {
                    @Override
                    protected void onSuccess(BaseEntity<List<AddressInfoBean>> response) {
                        showList(response.getData());
                    }

                    @Override
                    public void onFail(String msg) {
                        showToast(msg);
                    }
                });
    }

    private void showList(List<AddressInfoBean> data) {
        // Null data is treated as an empty list, which makes the empty-state text visible in place
        // of the rows.
        addressList.clear();
        if (data != null) {
            addressList.addAll(data);
        }
        tvAddressListEmpty.setVisibility(addressList.isEmpty() ? View.VISIBLE : View.GONE);
        addressListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View view, int position) {
        Bundle b = new Bundle();
        // position indexes addressList directly, so it must match the adapter's rows; the whole
        // bean goes into the extra as a Serializable.
        b.putSerializable("Address", addressList.get(position));
        setResult(RESULT_OK, new Intent().putExtras(b));
        finish();
    }

    @Override
    public void onDeleteBtnCilck(View view, int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        // The id is read at the time of the tap; the local list does not change until the reload
        // that follows the server's confirmation.
        map.put("USER_ADDRESS_ID", addressList.get(position).getUSER_ADDRESS_ID());
        RetrofitManager.getInstance().addressDel(RSAHandler.handleRSA(map))
                .enqueue(new MyCallback<BaseEntity<Object>>() {
                    @Override
                    protected void onSuccess(BaseEntity<Object> response) {
                        // After a confirmed delete, any open row menu is closed and the whole list
                        // is fetched again rather than removing the row locally.
                        if (addressListAdapter.menuIsOpen()) {
                            addressListAdapter.closeMenu();
                        }
                        loadData();
                    }

                    @Override
                    public void onFail(String msg) {
                        showToast(msg);
                    }
                });
    }

    /**
     * Makes the tapped address the default one; the reply is the whole list again.
     */
    @Override
    public void onItemClickChange(View view, int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        // Same request shape as delete, but sent to the change endpoint.
        map.put("USER_ADDRESS_ID", addressList.get(position).getUSER_ADDRESS_ID());
        RetrofitManager.getInstance().addressChange(RSAHandler.handleRSA(map))
                .enqueue(new MyCallback<BaseEntity<List<AddressInfoBean>>>() {
                    @Override
                    protected void onSuccess(BaseEntity<List<AddressInfoBean>> response) {
                        // Unlike delete, this reply already carries the updated list, so it is
                        // shown without a second request.
                        showList(response.getData());
                    }

                    @Override
                    public void onFail(String msg) {
                        showToast(msg);
                    }
                });
    }
}
