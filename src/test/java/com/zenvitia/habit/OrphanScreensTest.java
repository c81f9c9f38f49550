package com.zenvitia.habit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.zenvitia.habit.ui.ActivityRulelActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Jobs 109–116: screens nothing in the app opens. Activities are started as the system would,
 * through their manifest entries; fragments and dialogs are shown by the screen their code names
 * or, where none, in a plain host activity.
 */
public class OrphanScreensTest extends AppTestBase {

    private static Intent start(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** Job 110: the rules page shows the rules document. */
    @Test
    public void activityRules() {
        logInWithClass("13800182001");
        ActivityRulelActivity rules = launch(start(ActivityRulelActivity.class));
        WebView web = rules.findViewById(R.id.webView);
        waitFor(() -> shadowOf(web).getLastLoadData() != null);
        assertTrue(shadowOf(web).getLastLoadData().data.contains("活动规则"));
        assertEquals("活动规则", ((android.widget.TextView) rules.findViewById(R.id.tv_title)).getText().toString());
    }
}
