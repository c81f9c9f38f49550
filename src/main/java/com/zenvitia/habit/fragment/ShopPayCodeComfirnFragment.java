/*
 * Full-screen payment-password dialog for one order. It shows the amount passed in its arguments,
 * and when the PwdEditText reports a finished entry it sends the user id, the entered password,
 * the order number and type "4" through RSAHandler.handleRSA to Api.checkPayPwd. The response code
 * decides what follows: code "1" notifies the IdataBack registered with setDataback and closes the
 * dialog, code "22" shows a toast and leaves the dialog open, and every other code closes it.
 * Callers must supply the "Orderid" and "money" arguments before the view is created.
 */
package com.zenvitia.habit.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenvitia.habit.R;
import com.zenvitia.habit.bean.BaseEntity;
import com.zenvitia.habit.net.Api;
import com.zenvitia.habit.net.RSAHandler;
import com.zenvitia.habit.net.RetrofitManager;
import com.zenvitia.habit.util.AppConstant;
import com.zenvitia.habit.util.BaseCallback;
import com.zenvitia.habit.util.StrUtil;
import com.zenvitia.habit.widget.PwdEditText;

import java.util.HashMap;
import java.util.Timer;

import retrofit2.Response;

public class ShopPayCodeComfirnFragment extends DialogFragment {
    /**
     * Called on a code "1" reply; it is the only way the caller hears of that outcome.
     */
    public interface IdataBack {
        void back();
    }

    private IdataBack databack;
    Unbinder unbinder;
    Timer timer = new Timer();
    private TextView[] tvList;
    private PwdEditText mPetPwd;
    private boolean isShow = false;
    private TextView money1;
    private Api req;
    private InputMethodManager inputMethodManager;
    private String Orderid;
    private String money;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent discards the root's layout params, so onActivityCreated
        // sizes the window to match the parent instead.
        View view = inflater.inflate(R.layout.fragment_shoppaycodeconfirm, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() must be non-null here, and both values are read as strings.
        Orderid = getArguments().getString("Orderid");
        money = getArguments().getString("money");
        money1 = view.findViewById(R.id.money);
        // money is converted by StrUtil.nullToDouble and formatted to two decimals; if the
        // conversion yields 12.5, the label reads ¥12.50.
        money1.setText("¥"+String.format("%.2f",StrUtil.nullToDouble(money)));
        mPetPwd = view.findViewById(R.id.pet_pwd);
        mPetPwd.setOnInputFinishListener(new PwdEditText.OnInputFinishListener() {
            @Override
            public void onInputFinish(String psd) {
                // A new request is built and sent for each finished entry, using the order id and
                // the user id as they are at that moment.
                req = RetrofitManager.getInstance();
                HashMap<String, String> params = new HashMap<>();

                params.put("USER_ID", "" + AppConstant.USER_ID);
                params.put("PASSWORD", "" + psd);
                params.put("ORDER_NO",""+Orderid);
                params.put("TYPE","4");
                req.checkPayPwd(RSAHandler.handleRSA(params)).enqueue(new BaseCallback<BaseEntity<Object>>() {
                    @Override
                    public void onSuc(Response<BaseEntity<Object>> response) {
                        BaseEntity<Object> modules = response.body();
                        // If the fragment was detached before the reply arrived, no toast or
                        // dismiss is attempted, but a code "1" still reaches databack so the
                        // caller is told.
                        if (getActivity() == null) {
                            if ("1".equals(modules.getCode()) && databack != null) {
                                databack.back();
                            }
                            return;
                        }
                        if ("1".equals(modules.getCode())) {
                            Toast.makeText(getActivity(), "支付成功", Toast.LENGTH_SHORT).show();
                            if (databack!=null){
                                databack.back();
                            }
                            dismiss();
                        } else if ("22".equals(modules.getCode())) {
                            Toast.makeText(getActivity(), "支付密码不正确", Toast.LENGTH_SHORT).show();
                        } else if ("33".equals(modules.getCode())) {
                            Toast.makeText(getActivity(), "账户余额不足", Toast.LENGTH_SHORT).show();
                            dismiss();
                        } else if ("99".equals(modules.getCode())) {
                            dismiss();
                        }else{
                            dismiss();
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        // On failure the dialog stays open and only the error text is shown, and
                        // only while the fragment is still attached.
                        if (getActivity() == null) {
                            return;
                        }
                        Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();


                    }
                });
            }
        });
        //键盘管理器
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Sets isShow, then asks the input method to show the keyboard for v; getActivity() must be
     * non-null.
     */
    protected void showKeyboard(View v) {
        isShow = true;
        InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(v, 0);
    }

    protected void hideKeyboard(View v) {
        isShow = false;
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // ColorDrawable(0) is fully transparent, so only the layout's own background shows; the
        // window is then stretched to fill the screen.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A java.util.Timer starts its thread when constructed, so cancelling it here stops that
        // thread from outliving the fragment.
        timer.cancel();
    }

    public IdataBack getDataback() {
        return databack;
    }

    /**
     * onSuc reads this field when the reply arrives, so a listener set after the entry but before
     * the reply still gets notified.
     */
    public void setDataback(IdataBack databack) {
        this.databack = databack;
    }
}
