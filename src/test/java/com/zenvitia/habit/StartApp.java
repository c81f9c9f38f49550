/*
 * Drives the app's first-launch flow under Robolectric and records each screen it reaches. The
 * start test builds the splash activity, then moves screen by screen by clicking the consent
 * dialog's button and the guide's confirm button, and by advancing the main looper's clock past
 * the welcome delay. Each later activity comes from passing the previous one through nextStarted
 * and launch. Every screen goes through show, which prints the visible texts gathered by
 * collectTexts and saves a numbered PNG. Because the number comes from the shared shots counter,
 * the order of show calls fixes the file names.
 */
package com.zenvitia.habit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvitia.habit.add.activity.splash.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start example (README): runs the app from its launcher against the backend stand-in, as a
 * first-time user would: accepts the consent dialog, pages through the guide, waits out the
 * welcome countdown; for each screen it prints the visible texts and saves target/start/NN-Name.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    /**
     * Counts saved screenshots; show pre-increments it, so the first file is 01 and the names sort
     * in capture order.
     */
    private int shots;

    @Test
    public void start() throws IOException {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show("SplashActivity", splash.getWindow().getDecorView());
        // The consent dialog is the latest dialog Robolectric recorded, so it must be read right
        // after the splash setup, before anything else opens a dialog.
        View consent = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        show("PrivateDialog", consent);
        consent.findViewById(R.id.tv_net_disconnect_setting).performClick();

        Activity guide = launch(nextStarted(splash));
        ViewPager pages = guide.findViewById(R.id.vp_guide);
        for (int i = 0; i < pages.getAdapter().getCount(); i++) {
            // Passing false switches the page at once, and the idle that follows runs the pending
            // work so the screenshot shows the new page.
            pages.setCurrentItem(i, false);
            shadowOf(Looper.getMainLooper()).idle();
            show(guide.getClass().getSimpleName() + i, guide.getWindow().getDecorView());
        }
        shownView(guide.getWindow().getDecorView(), R.id.btn_confirm).performClick();

        Activity welcome = launch(nextStarted(guide));
        show(welcome.getClass().getSimpleName(), welcome.getWindow().getDecorView());
        // Moves the paused main looper's clock forward seven seconds, so delayed posts such as the
        // welcome countdown run before the next started activity is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));

        Activity login = launch(nextStarted(welcome));
        show(login.getClass().getSimpleName(), login.getWindow().getDecorView());
    }

    private void show(String name, View root) throws IOException {
        // Idles first so queued layout and posts settle before texts are read and the view is
        // drawn.
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("== " + name + ":" + texts);
        // The bitmap is sized from the laid-out root; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/start");
        dir.mkdirs();
        // %02d pads the counter: the second shot, named PrivateDialog, is saved as
        // 02-PrivateDialog.png.
        try (FileOutputStream out = new FileOutputStream(new File(dir, String.format("%02d-%s.png", ++shots, name)))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // isShown is false if this view or any ancestor is not visible, so hidden subtrees add no
        // text.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // An empty EditText reports its hint instead, so blank input fields still show up; the
            // hint may be null, which the next check handles.
            if (text.length() == 0 && view instanceof EditText) {
                text = ((EditText) view).getHint();
            }
            if (text != null && text.length() > 0) {
                texts.append(" [").append(text).append(']');
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
