/*
 * Lets a parent follow an existing family by entering an invite code and choosing their
 * relationship to the child. Tapping the start button opens a bottom dialog with a code field and
 * a relationship label. Tapping the label fetches the family roles from the server and opens a
 * wheel picker; its save button stores the picked role in choosedFamilyRoleBean and writes the
 * role name into the label. Submitting the first dialog needs a role and a code that passes
 * StringUtils.isString; it then sends CODE, PARENT_ID and PARENT_ROLE through the RSA handler. On
 * success it stores and persists the returned family and user ids, reloads user info and finishes
 * the activity.
 */
package com.zenvitia.habit.add.activity.login;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.OnClick;

import com.zenvitia.habit.R;
import com.zenvitia.habit.add.activity.BaseActivity;
import com.zenvitia.habit.add.activity.clas.ClassApplyActivity;
import com.zenvitia.habit.add.bean.clas.FamilyRoleBean;
import com.zenvitia.habit.add.bean.login.UserInfoBean;
import com.zenvitia.habit.add.dialog.BottomDialog;
import com.zenvitia.habit.add.net.RSAHandler;
import com.zenvitia.habit.add.net.RetrofitManager;
import com.zenvitia.habit.add.util.LoginUtil;
import com.zenvitia.habit.bean.AddChildBean;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.net.MyCallback;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.BaseCallback;
import com.zenvitia.habit.util.SpUtils;
import com.zenvitia.habit.util.StringUtils;
import com.jzxiang.pickerview.config.PickerConfig;
import com.jzxiang.pickerview.wheel.WheelView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class OrderFamliyActivity extends BaseActivity {

  /**
   * Set by the invite dialog's initView and written to by the relationship picker, so it always
   * points at the label of the invite dialog opened most recently.
   */
  TextView tv_class_relationship;
  /**
   * Null until the picker's save button is pressed; it is a field and is never reset, so a role
   * picked earlier is still sent if the invite dialog is opened again.
   */
  FamilyRoleBean choosedFamilyRoleBean;

  @Override
  protected int setContentViewId() {
    return R.layout.activity_order_family;
  }

  @Override
  protected void initView() {
    setTitle("关注家庭");
  }

  @Override
  protected void loadData() {

  }

  /**
   * Runs on taps of the activity-layout button with this id through the generated binding; the
   * button of the same id inside the dialog gets its own listener in initView.
   */
  @OnClick(R.id.btn_start_order_family)
  public void onClick() {
    showBottomDialog();
  }

  private void showBottomDialog() {
    new BottomDialog(mActivity) {
      @Override
      protected void initView(View view) {
        TextView tv_cancle = (TextView) view.findViewById(R.id.tv_cancle);
        EditText et_family_invite_code = view.findViewById(R.id.et_family_invite_code);
        // Kept in a field rather than a local so that showChooseRelationshipDialog can write the
        // chosen role name back into this dialog.
        tv_class_relationship = (TextView) view.findViewById(R.id.tv_class_relationship);
        Button btn_start_order_family = (Button) view.findViewById(R.id.btn_start_order_family);

        tv_cancle.setOnClickListener(v -> cancel());
        tv_class_relationship.setOnClickListener(v -> requestRelationship());
        btn_start_order_family.setOnClickListener(v -> {
          String inviteCode = et_family_invite_code.getText().toString().trim();
          // The role is checked before the code, so when both are missing the user sees only the
          // relationship prompt.
          if (choosedFamilyRoleBean == null) {
            showToast("请选择与孩子的关系");
            return;
          }
          String familyRole = choosedFamilyRoleBean.getPARENT_ROLE();

          if (StringUtils.isString(inviteCode)) {
            // Every callback path below cancels this progress indicator, on success and on both
            // kinds of failure.
            showProgress();
            HashMap<String, String> requestMap = new HashMap<>();
            requestMap.put("CODE", inviteCode);
            // PARENT_ID comes from the global AppConstant, which RegisterActivity fills after a
            // successful registration.
            requestMap.put("PARENT_ID", AppConstant.PARENT_ID);
            requestMap.put("PARENT_ROLE", familyRole);
            // Fully qualified because the add.net RetrofitManager and RSAHandler are imported for
            // requestRelationship; this request uses the classes of the same names in
            // com.zenvitia.habit.net.
            com.zenvitia.habit.net.RetrofitManager.getInstance()
                    .addChild(com.zenvitia.habit.net.RSAHandler.handleRSA(requestMap))
                    .enqueue(new BaseCallback<BaseEntity<AddChildBean>>() {
                      @Override
                      public void onSuc(Response<BaseEntity<AddChildBean>> response) {
                        cancleProgress();
                        AddChildBean data = response.body().getData();
                        // The returned ids overwrite the global AppConstant values, and
                        // saveUserInfo then persists them so later screens see the followed
                        // family.
                        AppConstant.FAMILY_ID = data.getFAMILY_ID();
                        AppConstant.USER_ID = data.getUSER_ID();
                        SpUtils.saveUserInfo();
                        showToast("关注宝宝成功!");
                        // The dialog closes at once, but the activity finishes only in onFinish,
                        // after getUserInfoThenFinish reports back.
                        dismiss();
                        LoginUtil.getUserInfoThenFinish(OrderFamliyActivity.this.mActivity, new LoginUtil.onRequestListener() {
                          @Override
                          public void onFinish(BaseEntity<UserInfoBean> entity) {
                              OrderFamliyActivity.this.finish();
                          }
                        });
                      }

                      @Override
                      public void onFail(String msg) {
                        showToast(msg);
                        cancleProgress();
                      }

                      @Override
                      public void onFail(Response<BaseEntity<AddChildBean>> response) {
                        // This overload of onFail takes the error message from the response body
                        // instead of a plain string.
                        showToast(response.body().getMsg());
                        cancleProgress();
                      }
                    });
          } else {
            showToast("请输入家庭邀请码");
          }
        });
      }

      @Override
      protected int setContentView() {
        return R.layout.dialog_order_family;
      }
    }.show();
  }

  /**
   * Fetches the role list again on every tap of the label, sending the map from
   * RetrofitManager.getHashMap with nothing added.
   */
  final void requestRelationship() {
    showProgress();
    Map<String, Object> map = RetrofitManager.getHashMap();
    RetrofitManager.getInstance().getFamilyRole(RSAHandler.handleRSA(map)).enqueue(new
                                                                                           MyCallback<BaseEntity<List<FamilyRoleBean>>>() {
                                                                                             @Override
                                                                                             protected void
                                                                                             onSuccess
                                                                                                     (BaseEntity<List<FamilyRoleBean>> data) {
                                                                                               cancleProgress();
                                                                                               List<FamilyRoleBean>
                                                                                                       roleBeans =
                                                                                                       data.getData();
                                                                                               // The same list goes to the picker, whose save
                                                                                               // button looks up the chosen item by index in it.
                                                                                               showChooseRelationshipDialog
                                                                                                       (roleBeans);
                                                                                             }

                                                                                             @Override
                                                                                             public void onFail(String
                                                                                                                        msg) {
                                                                                               cancleProgress();
                                                                                               showToast(msg);
                                                                                             }
                                                                                           });
  }

  private void showChooseRelationshipDialog(List<FamilyRoleBean> roleBeans) {
    new BottomDialog(mActivity) {
      @Override
      protected void initView(View view) {
        TextView tv_cancle = (TextView) view.findViewById(R.id.tv_cancle);
        tv_cancle.setText("取消");
        TextView tv_save = (TextView) view.findViewById(R.id.tv_save);
        tv_save.setText("保存");
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText("与孩子的关系");

        WheelView wheelview = view.findViewById(R.id.wheelview);
        tv_cancle.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            dismiss();
          }
        });
        // Reuses ClassApplyActivity's adapter, so the wheel rows are drawn from roleBeans in that
        // adapter's order.
        ClassApplyActivity.RelationshipAdapter adapter = new ClassApplyActivity.RelationshipAdapter(OrderFamliyActivity.this.mActivity,
                                                                                                    roleBeans);
        PickerConfig pickerConfig = new PickerConfig();
        pickerConfig.mThemeColor = Color.LTGRAY;
        pickerConfig.mWheelTVSize = 16;
        adapter.setConfig(pickerConfig);
        wheelview.setViewAdapter(adapter);
        // Shows three rows of the wheel at once, with the selected row among them.
        wheelview.setVisibleItems(3);

        tv_save.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // The wheel position is an index into the adapter built from roleBeans, so it maps
            // straight back to the list; for example, the third row selects roleBeans.get(2).
            int currentItem = wheelview.getCurrentItem();
            // Written to the activity field that the invite dialog's submit handler reads.
            choosedFamilyRoleBean = roleBeans.get(currentItem);
            String name = choosedFamilyRoleBean.getROLE_NAME();
            tv_class_relationship.setText(name);
            dismiss();
          }
        });
      }

      @Override
      protected int setContentView() {
        return R.layout.dialog_choose_relationsip;
      }
    }.show();
  }
}
