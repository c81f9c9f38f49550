package com.zenvitia.habit.ui;

import com.zenvitia.habit.add.activity.WebViewActivity;
import com.zenvitia.habit.bean.AgreementBean;
import com.zenvitia.habit.mvp.presenter.RegisterAgreementPresenter;
import com.zenvitia.habit.mvp.view.RegisterAgreementView;

/**
 * Shows the agreement or rules document of the int extra "type" (4: the points and wallet rules)
 * as HTML.
 */
public class RegisterAgreementActivity extends WebViewActivity implements RegisterAgreementView {

    @Override
    protected void loadData() {
        setTitle("规则说明");
        int type = getIntent().getIntExtra("type", 4);
        new RegisterAgreementPresenter(this).getRegisterAgreement(String.valueOf(type));
    }

    @Override
    public void onGetRegisterAgreement(AgreementBean body) {
        if (body != null) {
            webView.loadDataWithBaseURL(null, body.getCONTENT(), "text/html", "UTF-8", null);
        }
    }
}
