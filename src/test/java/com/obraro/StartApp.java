/*
 * Starts at the launcher, saves and prints each screen, then follows the screen that one starts,
 * until a screen starts nothing within five simulated seconds.
 */
package com.obraro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The README's start: runs the launcher as a member opening the app would, follows it to each
 * screen it reaches, prints the screen and saves a picture of it under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity screen = Robolectric.buildActivity(Splace2Activity.class).setup().get();
        int n = 1;
        while (screen != null) {
            // The condition already holds, so this only idles the main looper once, letting posted
            // work such as layout run before the picture is drawn.
            Robot.waitUntil(() -> true);
            save(screen, n++);
            // Moves the looper clock five seconds ahead so that delayed posts, such as a timer
            // that starts the next screen, run now.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            // peek leaves the intent in place, so Robot.next can still take it and open that
            // screen; with none queued the loop ends.
            Intent next = shadowOf(screen).peekNextStartedActivity();
            screen = next == null ? null : Robot.next(screen);
        }
    }

    private static void save(Activity screen, int n) throws Exception {
        View root = screen.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // Named by visiting order and class, for example target/screens/1-Splace2Activity.png for
        // the first screen, relative to the working directory.
        File file = new File("target/screens/" + n + "-" + screen.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen " + n + ": " + screen.getClass().getSimpleName() + " (picture: " + file + ")");
    }
}
