/*
 * Starts the app under Robolectric the way a launcher would. It reads the package's launch intent,
 * loads the activity class named there, drives it through setup, then prints the class name and
 * the score and version texts. It asserts nothing, so it passes whenever the launch and the view
 * lookups succeed.
 */
package com.ralladex.talletro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The README's start command: launches the app under Robolectric as the launcher does and prints the home screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws ClassNotFoundException {
        TestHost.registerMedia();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // asSubclass throws ClassCastException if the launch component is not an Activity, and
        // forName throws if the class cannot be loaded.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity home = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs any work posted to the main thread so that texts set after setup are in place
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Launched " + launcher.getSimpleName());
        System.out.println("Top score: " + ((TextView) home.findViewById(R.id.text_score)).getText());
        System.out.println("Version:   " + ((TextView) home.findViewById(R.id.text_version)).getText());
    }
}
