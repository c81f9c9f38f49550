/*
 * Single callback delivering an AgreementBean; it declares no failure callback.
 */
package com.zenvitia.habit.mvp.view;

import com.zenvitia.habit.bean.AgreementBean;

public interface RegisterAgreementView {

    void onGetRegisterAgreement(AgreementBean body);
}
