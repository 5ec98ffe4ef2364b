/*
 * Runs the splash screen against the sample database file and advances the main looper past the
 * splash delay. It then opens whichever screen the splash started and prints that screen's visible
 * texts to standard output. It asserts nothing, so it serves as a manual run rather than a check.
 */
package com.bridalor.kisanyojana;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start on Robolectric, its host here (README: mvn -q test -Dtest=AppStart). It launches
 * ActSplash with the remote database's stand-in on stubs/database-sample.json, lets the splash's 3 s
 * pass, and prints what the screen that opens shows. The test command does not run it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        System.setProperty("firebase.database.file", "stubs/database-sample.json");
        Activity splash = Robolectric.buildActivity(ActSplash.class).setup().get();
        // idleFor runs both the queued database answer and the delayed start. Without this step no
        // next activity would be recorded, and next would be null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The class comes from the recorded intent, so this run keeps working if the splash opens
        // a different screen. asSubclass throws ClassCastException if that class is not an
        // Activity.
        Class<? extends Activity> opened = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        // The same intent is passed on, so the opened screen sees the extras the splash gave it.
        Activity screen = Robolectric.buildActivity(opened, next).setup().get();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
    }

    /**
     * Walks the view tree depth first and prints a TextView's text only when isShown is true,
     * which it is not if the view or any ancestor is hidden. Every group is descended into
     * whatever its own visibility, but that check still skips the texts of hidden groups.
     */
    private static void print(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
