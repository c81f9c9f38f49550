package com.zenvitia.habit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.zenvitia.habit.add.activity.login.LoginActivity;

import com.zenvitia.habit.server.StandInServer;
import com.zenvitia.habit.util.SpUtils;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Base of the job tests: the app runs in Robolectric against the backend stand-in, which starts
 * once per test JVM on a free port of 127.0.0.1 and forgets all writes before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static StandInServer server;

    @Before
    public void resetApp() throws IOException, ReflectiveOperationException {
        if (server == null) {
            server = StandInServer.start(0);
            System.setProperty("habit.baseUrl", server.baseUrl());
        }
        server.reset();
        // Statics outlive a test in Robolectric; give them what a fresh process would have.
        SpUtils.clearAllInfo();
        HabitApplication.mActivitys.clear();
        MainActivity.currentPage = 2;
        for (String[] prefs : new String[][]{{"mSp", "habit"}, {"mForeverSp", "habit_forever"}}) {
            Field field = SpUtils.class.getDeclaredField(prefs[0]);
            field.setAccessible(true);
            field.set(null, RuntimeEnvironment.getApplication().getSharedPreferences(prefs[1], Context.MODE_PRIVATE));
        }
        // The screens of earlier tests are never destroyed and stay subscribed to the default EventBus.
        Field eventBus = EventBus.class.getDeclaredField("defaultInstance");
        eventBus.setAccessible(true);
        eventBus.set(null, null);
    }

    /** Puts the account's child into the seeded class 1, as if it had joined it. */
    protected static void joinSeededClass(String userId) {
        for (Map<String, Object> user : server.rows("users")) {
            if (userId.equals(user.get("USER_ID"))) {
                user.put("CLASS_ID", "1");
                server.insert("users", user);
            }
        }
    }

    /** Logs in through the login screen an account whose child is in the seeded class 1. */
    protected static Map<String, String> logInWithClass(String phone) {
        Map<String, String> account = server.addAccount(phone, "secret1");
        joinSeededClass(account.get("USER_ID"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_pwd, "secret1");
        click(login.findViewById(R.id.btn_login));
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        return account;
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** A stored row from name/value pairs, for server.insert. */
    protected static Map<String, Object> row(Object... pairs) {
        Map<String, Object> row = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            row.put((String) pairs[i], pairs[i + 1]);
        }
        return row;
    }

    /** The view of a list's row, scrolled into sight. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The intent WeChat sends back to the app after a share, made by the WeChat SDK's own sender. */
    protected static Intent weChatAnswer(int errCode) {
        Application app = RuntimeEnvironment.getApplication();
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.bundle = bundle;
        args.content = "weixin://sendresp";
        MMessageActV2.send(app, args);
        return shadowOf(app).getNextStartedActivity();
    }

    /** A second child of the account's family, whose application to class 2 waits for review. */
    protected static String childUnderReview(Map<String, String> account) {
        String secondId = (String) server.insert("users", row("FAMILY_ID", account.get("FAMILY_ID"), "USER_TYPE", "1",
                "USER_NICKNAME", "小二")).get("USER_ID");
        server.insert("class_applications", row("USER_ID", secondId, "CLASS_ID", "2", "STATUS", "0"));
        return secondId;
    }

    /** Runs the main looper until done holds (replies of the stand-in arrive on it), at most 10 s. */
    protected static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets replies still on their way land in the test that asked, not in the next test's start. */
    @After
    public void drain() {
        long end = System.currentTimeMillis() + 300;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Clicks a view, then lets the main looper run (ButterKnife takes one click per turn of it). */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper for a second, long enough for the stand-in's replies to arrive. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** The next screen of the app that activity starts (system requests such as permissions are passed over). */
    protected static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null && next[0].getComponent() != null);
        return next[0];
    }

    /** Creates, starts and resumes the activity an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The shown view with the id, e.g. the one on a pager's current page. */
    protected static View shownView(View view, int id) {
        if (view.getId() == id && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shownView(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text view that reads text, for views made in code without an id. */
    protected static View viewWithText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
