package com.zenvitia.habit.bean;

import java.io.Serializable;

//家长套餐弹窗
public class ParentConfirmDialogBean  implements Serializable{

}
