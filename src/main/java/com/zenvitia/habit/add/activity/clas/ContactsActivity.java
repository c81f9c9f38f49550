/*
 * Lists the teachers of the current circle and refreshes the list each time the screen resumes.
 * requestData asks the server for members with FLAG "2" and refills userlistBeans, which
 * ContactsAdapter shares. When an item is clicked, the adapter callback checks whether every
 * listed teacher is now read and, if so, posts an EventClassMailBean on the default EventBus.
 */
package com.zenvitia.habit.add.activity.clas;

import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.zenvitia.habit.R;
import com.zenvitia.habit.add.activity.BaseActivity;
import com.zenvitia.habit.add.adapter.ContactsAdapter;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.ContactsResultBean;
import com.zenvitia.habit.bean.EventClassMailBean;
import com.zenvitia.habit.net.Api;
import com.zenvitia.habit.net.MyCallback;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ContactsActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    IRecyclerView recyclerView;

    private ContactsAdapter adapter;

    private int page = 1;
    private int pageSize = 50;


    /**
     * Owned by the activity but handed to the adapter, so it is only cleared and refilled, never
     * replaced.
     */
    private List<ContactsResultBean.USERLISTBean> userlistBeans = new ArrayList<>();

    @Override
    protected void initView() {
        setTitle("联系老师");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ContactsAdapter(userlistBeans, mActivity, new ContactsAdapter.ContactsAdapterCallback() {
            @Override
            public void onItemClick() {
                if (userlistBeans.isEmpty()) {//数据为空,老师未读消息数不刷新
                    return;
                }
                // Stops at the first entry whose IS_READ is "1"; the event is posted only when the
                // loop reaches the last index without finding one. For example, IS_READ values
                // "0","0" post at j = 1, while "0","1" break at j = 1 and post nothing.
                for (int j = 0; j < userlistBeans.size(); j++) {
                    ContactsResultBean.USERLISTBean userlistBean = userlistBeans.get(j);
                    if ("1".equals(userlistBean.getIS_READ())) {//该老师还有未读消息
                        break;
                    } else if (j == userlistBeans.size() - 1) {//全部为已读消息了
                        EventClassMailBean msg = new EventClassMailBean();
                        EventBus.getDefault().post(msg);
                    }
                }
            }

            @Override
            public boolean isUsable() {
                return true;
            }
        });
        recyclerView.setIAdapter(adapter);
    }

    private boolean liaoTianUsable = true;

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the list is fetched again each time the activity comes back to
        // the foreground.
        requestData();
    }

    private void requestData() {
        page = 1;
        // isFirstLoadData belongs to the base class: only the first request shows the progress
        // dialog, and later refreshes run without it.
        if (isFirstLoadData) {
            showProgress();
            isFirstLoadData = false;
        }

        Api api = RetrofitManager.getInstance();
        HashMap<String, String> map = new HashMap<>();
        map.put("UID", AppConstant.USER_ID);
        map.put("CIRCLE_ID", AppConstant.CIECLE_ID);
        map.put("FLAG", "2");//搜索老师 传2
        map.put("SEARCH", "");
        api.newClassMenber(RSAHandler.handleRSA(map)).enqueue(new MyCallback<BaseEntity<ContactsResultBean>>() {
            @Override
            protected void onSuccess(BaseEntity<ContactsResultBean> baseEntity) {
                // The new members replace the old ones in place and the adapter is told to redraw;
                // an empty result also shows a toast.
                List<ContactsResultBean.USERLISTBean> USERLIST = baseEntity.getData().getUSERLIST();
                cancleProgress();
                userlistBeans.clear();
                userlistBeans.addAll(USERLIST);
                if (userlistBeans.isEmpty()) {
                    showToast("暂无数据");
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String msg) {
                cancleProgress();
                showToast(msg);
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_contacts;
    }
}
