/*
 * Checks where each splash screen leads. Splace2Activity opens sign-in when no member is stored
 * and MainActivity when one is stored, while SplashActivity waits three seconds before opening
 * sign-in.
 */
package com.obraro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * Idles the main looper for 4 seconds of virtual time so that the splash's delayed start has
     * run, and then returns the class name of the activity it started.
     */
    private String screenAfterSplash() {
        Splace2Activity splash = Robolectric.buildActivity(Splace2Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent next = shadowOf(splash).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void withNoStoredMemberTheLauncherOpensSignIn() {
        assertEquals(RegisterActivity.class.getName(), screenAfterSplash());
    }

    @Test
    public void theOtherSplashShowsForThreeSecondsBeforeItOpensSignIn() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Nothing may start before the delay, and idling exactly 3 seconds must then trigger the
        // start.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(RegisterActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withAStoredMemberTheLauncherOpensMainActivity() {
        Robot.signedIn("OB1001", "Asha Rao");
        assertEquals(MainActivity.class.getName(), screenAfterSplash());
    }
}
