/*
 * Drives the app one screen at a time: start follows the launch intent, then for each name in the
 * tap property clicks that view, idles the main looper, prints and clears any toast, and follows
 * whatever was started. follow sets up each started activity of the app's own package and prints
 * its visible view tree, and prints any other intent with its extras. The last screen set up stays
 * the one that taps go to.
 */
package com.raltatra.arydigital;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as a phone would, with Robolectric as its host, and prints each screen:
 * mvn -q test -Dtest=Launcher [-Dtap=btn_share,...] taps those views of the screen in front.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void start() throws Exception {
        Activity screen = follow(null, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // An unset property gives "", and splitting that gives one empty name; it and empty pieces
        // such as the middle of "a,,b" are skipped.
        for (String id : System.getProperty("tap", "").split(",")) {
            if (id.isEmpty()) {
                continue;
            }
            System.out.println("tap " + id);
            screen.findViewById(app.getResources().getIdentifier(id, "id", app.getPackageName())).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            if (ShadowToast.getTextOfLatestToast() != null) {
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
                // Cleared so that a later tap that shows no toast doesn't print this one again.
                ShadowToast.reset();
            }
            screen = follow(screen, shadowOf(app).getNextStartedActivity());
        }
    }

    /** Sets up each of the app's activities that is started, and prints the other intents. */
    private Activity follow(Activity screen, Intent intent) throws Exception {
        // Drains the started intents, since setting one up can start more: the launch intent sets
        // up LoadingActivity, which in its AdMob branch starts HomeActivity1 at once, taken on the
        // next pass.
        for (; intent != null; intent = shadowOf(app).getNextStartedActivity()) {
            // A chooser, a market or https link, or any intent without a component is printed
            // rather than set up.
            if (intent.getComponent() != null && intent.getComponent().getPackageName().equals(app.getPackageName())) {
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                screen = Robolectric.buildActivity(type, intent).setup().get();
                shadowOf(Looper.getMainLooper()).idle();
                System.out.println("screen " + type.getSimpleName());
                print(screen.findViewById(android.R.id.content), "  ");
            } else {
                print(intent, "intent ");
            }
        }
        return screen;
    }

    private static void print(View view, String indent) {
        // Views that are not VISIBLE, whether INVISIBLE or GONE, are left out together with all
        // their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() == View.NO_ID ? view.getClass().getSimpleName() : view.getResources().getResourceEntryName(view.getId());
        System.out.println(indent + id + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : ""));
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }

    private static void print(Intent intent, String label) {
        System.out.println(label + intent.getAction() + " type=" + intent.getType() + " data=" + intent.getData());
        Bundle extras = intent.getExtras();
        // Extras that hold an intent, such as a chooser's EXTRA_INTENT, print as intents one level
        // deeper.
        for (String key : extras == null ? new String[0] : extras.keySet().toArray(new String[0])) {
            Object value = extras.get(key);
            if (value instanceof Intent) {
                print((Intent) value, "  " + key + ": ");
            } else {
                System.out.println("  " + key + ": " + value);
            }
        }
    }
}
