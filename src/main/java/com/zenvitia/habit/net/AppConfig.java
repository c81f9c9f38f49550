package com.zenvitia.habit.net;

public class AppConfig {

    //是否调试环境
    public static final boolean DEBUG=false;

    // -Dhabit.baseUrl=http://127.0.0.1:<port> points the app at the backend stand-in (stubs/)
    public static final String BASE_URL = System.getProperty("habit.baseUrl", "http://203.0.113.24:83");

    public final static boolean isRSA = true;

    public final static String QUESTIONNAIRE_URL= "http://www.questionnaire.example/index.php/index/index/question/?UID=";
}
