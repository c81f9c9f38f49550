/*
 * Shows the private-message thread with one contact passed in the intent, and lets the user page
 * back through older messages, send a new one or clear the thread. initView reads the contact,
 * builds the title, wires the clear dialog and binds the adapter to the shared contactsDetailBeans
 * list. loadData fetches one page into that list: page 1 replaces it and scrolls to the bottom,
 * while later pages, requested by pull-to-refresh, are inserted at the top. A successful send
 * resets page to 1 and reloads. A layout listener added in onResume detects the keyboard opening
 * or closing and scrolls to the bottom. isUsable mutes that listener while moveToBottom's own
 * scroll settles.
 */
package com.zenvitia.habit.add.activity.clas;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvitia.habit.R;
import com.zenvitia.habit.add.activity.BaseActivity;
import com.zenvitia.habit.add.adapter.ContactsDetailAdapter;
import com.zenvitia.habit.add.dialog.AppDialog;
import com.zenvitia.habit.util.LogUtils;
import com.zenvitia.habit.util.DensityUtil;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.bean.ContactsDetailBean;
import com.zenvitia.habit.bean.ContactsResultBean;
import com.zenvitia.habit.net.MyCallback;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.DisPlayUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 通讯录明细-私信
 */
public class ContactsDetailActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.btn_send)
    Button btn_send;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_right)
    TextView tv_right;

    /**
     * The list the adapter renders, mutated in place so the adapter sees every change; older pages
     * are inserted at index 0, so the newest messages stay at the end.
     */
    private List<ContactsDetailBean> contactsDetailBeans = new ArrayList<>();
    private ContactsDetailAdapter adapter;

    /**
     * Contact taken from the intent; every request sends its USER_ID as TID.
     */
    private ContactsResultBean.USERLISTBean userlistBean;


    /**
     * Page 1 holds the newest messages; each pull-to-refresh increments it to fetch older ones,
     * and a failed request rolls it back.
     */
    private int page = 1;
    /**
     * Page size; a page returning fewer rows than this means there are no older messages left.
     */
    private int rows = 10;
    /**
     * False for 150 ms after moveToBottom scrolls, so the layout listener ignores layout passes
     * caused by that scroll.
     */
    private boolean isUsable = true;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_contacts_detail;
    }

    @Override
    protected void initView() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DensityUtil.hideSoftInput(mActivity, etInput);
                ContactsDetailActivity.this.finish();
            }
        });

        // Missing contact ends the screen here, because every later request dereferences
        // userlistBean.
        userlistBean = (ContactsResultBean.USERLISTBean) getIntent().getSerializableExtra("DATA");
        if (userlistBean == null) {
            finish();
            return;
        }

        String name = userlistBean.getUSER_NICKNAME();
        // Role "1" picks one suffix, any other role the other; a nickname "A" with role "1"
        // becomes "A班主任", a nickname already containing either word is kept as is, and an empty
        // nickname becomes the suffix alone.
        String sf = "1".equals(userlistBean.getCIRCLE_ROLE()) ? "班主任" : "老师";
        if (!TextUtils.isEmpty(name)) {
            if (!name.contains("老师") && !name.contains("班主任")) {
                name += sf;
            }
        } else {
            name = sf;
        }
        setTitle(name);

        tv_right.setText("清空");
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppDialog dialog = new AppDialog(mActivity);
                dialog.setContent("是否清空私信记录？");
                dialog.setLeftText("否");
                dialog.setRightText("是");
                dialog.setOnClickListener(new AppDialog.OnClickListener() {
                    @Override
                    public void onLeftClick() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick() {
                        dialog.dismiss();
                        clearData();
                    }
                });
                dialog.show();
            }
        });

        adapter = new ContactsDetailAdapter(contactsDetailBeans, userlistBean, mActivity);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(adapter);

        swipeRefreshLayout.setColorSchemeResources(R.color.appColor);
        // Pulling down loads the next older page; page is incremented before the request and
        // decremented again in onFail.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page++;
                loadData();
            }
        });
    }

    @Override
    protected void loadData() {
        // The spinner also shows when sendSuccess reloads page 1, not only during a pull.
        swipeRefreshLayout.setRefreshing(true);

        Map<String, Object> map = RetrofitManager.getHashMap();
        map.put("TID", userlistBean.getUSER_ID());
        map.put("PID", AppConstant.PARENT_ID);
        map.put("CID", AppConstant.USER_ID);
        map.put("SIGN", "2");
        map.put("ROWS", String.valueOf(rows));
        map.put("PAGE", String.valueOf(page));
        RetrofitManager.getInstance().mailDesc(RSAHandler.handleRSA(map)).enqueue(new MyCallback<BaseEntity<List<ContactsDetailBean>>>() {
            @Override
            protected void onSuccess(BaseEntity<List<ContactsDetailBean>> entity) {
                swipeRefreshLayout.setRefreshing(false);
                List<ContactsDetailBean> list = entity.getData();
                // An empty result means no older pages, so pulling is disabled; on page 1 it means
                // the thread is empty, so the clear button is hidden.
                if (list == null || list.isEmpty()) {
                    swipeRefreshLayout.setEnabled(false);
                    if (page == 1) {
                        DisPlayUtils.setViewGone(tv_right);
                    }
                    return;
                }

                // Page 1 replaces the whole list and scrolls to the newest message; later pages
                // are older messages, so inserting them at 0 with notifyItemRangeInserted keeps
                // the existing items where they are.
                if (page == 1) {
                    contactsDetailBeans.clear();
                    contactsDetailBeans.addAll(list);
                    adapter.notifyDataSetChanged();
                    moveToBottom();
                    DisPlayUtils.setViewVisible(tv_right);
                } else {
                    contactsDetailBeans.addAll(0, list);
                    adapter.notifyItemRangeInserted(0, list.size());
                }

                // With rows 10, a page returning 7 items is the last one, so further pulls are
                // disabled.
                if (list.size() < rows) {
                    swipeRefreshLayout.setEnabled(false);
                }
            }

            @Override
            public void onFail(String msg) {
                swipeRefreshLayout.setRefreshing(false);
                // Undoes the increment from onRefresh so the next pull retries the same page; page
                // 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                showToast(msg);
            }
        });
    }

    /**
     * 滚动到底部
     */
    private void moveToBottom() {
        // Guard keeps scrollToPosition from receiving -1 on an empty list.
        if (contactsDetailBeans == null || contactsDetailBeans.isEmpty()) {
            return;
        }
        isUsable = false;
        recyclerView.scrollToPosition(contactsDetailBeans.size() - 1);

        // The Handler posts to the calling thread's looper; the flag is restored after 150 ms so
        // the listener reacts to keyboard changes again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isUsable = true;
            }
        }, 150);
    }


    @OnClick(R.id.btn_send)
    public void onClick(View view) {
        if (view.getId() == R.id.btn_send) {
            sendMail();
        }
    }

    /**
     * 发送私信
     */
    private void sendMail() {
        // Input is trimmed, so whitespace-only text sends nothing.
        final String content = etInput.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            return;
        }

        Map<String, Object> map = RetrofitManager.getHashMap();
        map.put("TID", userlistBean.getUSER_ID());
        map.put("PID", AppConstant.PARENT_ID);
        map.put("CID", AppConstant.USER_ID);
        map.put("TYPE", "2");
        map.put("CONTENT", content);
        RetrofitManager.getInstance().sendMails(RSAHandler.handleRSA(map)).enqueue(new MyCallback<BaseEntity<Object>>() {
            @Override
            protected void onSuccess(BaseEntity<Object> entity) {
                sendSuccess(content);
            }

            @Override
            public void onFail(String msg) {
                showToast(msg);
            }
        });
    }

    private void sendSuccess(String content) {
        etInput.setText("");

        // Reloading page 1 makes the sent message appear; refresh is re-enabled because an earlier
        // short or empty page may have disabled it.
        page = 1;
        loadData();
        swipeRefreshLayout.setEnabled(true);
    }

    /**
     * Last detected keyboard state, so the listener scrolls only when the state changes.
     */
    private boolean isKeyboardShow;
    /**
     * onResume runs on every return to the screen; this flag keeps the layout listener from being
     * added more than once.
     */
    private boolean isLayoutListenerAdded;

    @Override
    protected void onResume() {
        super.onResume();
        layoutKeyBoard();
    }

    /**
     * 布局保持在底部
     */
    private void layoutKeyBoard() {
        if (isLayoutListenerAdded) {
            return;
        }
        isLayoutListenerAdded = true;
        // The content root's bottom edge is compared with the screen height to tell whether the
        // keyboard is open.
        final View rootView = getWindow().getDecorView().findViewById(android.R.id.content);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Layout passes during moveToBottom's 150 ms window are ignored, so its own scroll
                // cannot retrigger it.
                if (!isUsable) {
                    return;
                }

                // The 100 ms delay lets layout settle before the root's bottom is measured.
                rootView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Repeated layouts in the same state return early; only a show or hide
                        // transition scrolls to the bottom.
                        if (isKeyboardShown(rootView)) {
                            if (isKeyboardShow) {
                                return;
                            }

                            isKeyboardShow = true;
                            LogUtils.e("onKeyBoardShow1");
                        } else {
                            if (!isKeyboardShow) {
                                return;
                            }
                            isKeyboardShow = false;
                            LogUtils.e("onKeyBoardHide1");
                        }

                        moveToBottom();
                    }
                }, 100);
            }
        });
    }

    /**
     * 判断键盘是否弹起
     */
    private boolean isKeyboardShown(View rootView) {
        // With density 3.0 the threshold is 150 px; a 2000 px screen with the root bottom at 1200
        // gives 800 > 150, so the keyboard counts as shown.
        DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
        /* Threshold: 50dp converted to pixels */
        return dm.heightPixels - rootView.getBottom() > dm.density * 50.0F;
    }

    /**
     * 清空
     */
    private void clearData() {
        // The progress indicator stays up until the request ends; both callbacks cancel it.
        showProgress();

        Map<String, Object> map = RetrofitManager.getHashMap();
        map.put("TID", userlistBean.getUSER_ID());
        map.put("PID", AppConstant.PARENT_ID);
        map.put("CID", AppConstant.USER_ID);
        map.put("SIGN", "2");
        RetrofitManager.getInstance().deleteMails(RSAHandler.handleRSA(map)).enqueue(new MyCallback<BaseEntity<Object>>() {
            @Override
            protected void onSuccess(BaseEntity<Object> entity) {
                cancleProgress();

                // The local list is emptied only after the server confirms the delete.
                contactsDetailBeans.clear();
                adapter.notifyDataSetChanged();

                DisPlayUtils.setViewGone(tv_right);
            }

            @Override
            public void onFail(String msg) {
                cancleProgress();
                showToast(msg);
            }
        });
    }
}
