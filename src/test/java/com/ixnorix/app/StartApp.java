package com.ixnorix.app;

import android.app.Activity;
import android.content.Intent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app the way Android would, hosted by Robolectric, and prints each screen it reaches
 * (activity class and visible texts). Not a test: run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @BeforeClass
    public static void startServers() throws Exception {
        Screens.backend();
    }

    @Test
    public void run() throws Exception {
        Activity screen = Screens.launch();
        while (screen != null) {
            System.out.println("screen: " + screen.getClass().getName() + " " + Screens.visibleTexts(screen));
            Intent next = Screens.next(screen, 6000);
            screen = next == null ? null : Screens.start(next);
        }
    }
}
