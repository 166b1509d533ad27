/*
 * Checks that starting the app with nobody signed in passes through the splash screen to sign-in.
 * The test launches the splash screen and checks that its progress view is visible. It then takes
 * the splash screen's next intent, starts that intent and checks that the sign-in button and the
 * terms text are shown.
 */
package com.ixnorix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixnorix.app.ui.activity.ActivitySignIn;
import com.ixnorix.app.ui.activity.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void setUp() {
        // Reset before each test, so this start-up path does not depend on state left by an
        // earlier test.
        Screens.reset();
    }

    @Test
    public void startWithNobodySignedInReachesSignIn() throws Exception {
        Activity splash = Screens.launch();
        assertTrue(splash instanceof SplashActivity);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.progress_splash).getVisibility());

        // With nobody signed in, the splash screen's next intent must name the sign-in screen.
        Intent next = Screens.next(splash, 6000);
        assertEquals(ActivitySignIn.class.getName(), next.getComponent().getClassName());

        Activity signIn = Screens.start(next);
        assertTrue(signIn.findViewById(R.id.login_btn).isShown());
        assertTrue(signIn.findViewById(R.id.termsConditionTextView).isShown());
    }
}
