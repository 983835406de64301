/*
 * Walks the app's screens in launch order. It resolves the launcher intent from the package
 * manager and builds each activity from the intent that started it. It then lets three seconds of
 * main-looper time pass, prints the screen, and follows the next started activity until a screen
 * starts none. print walks each view tree depth first and prints only visible views that carry an
 * app resource id or text.
 */
package com.valrerex.videomaker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The start command, not a test (surefire's default patterns skip it): `mvn -q test -Dtest=Launch`.
 * Starts the manifest's launcher activity under Robolectric, the host, and prints each screen it
 * reaches with the views and texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // The same launcher intent the home screen would use, taken from the manifest through the
        // package manager.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        while (intent != null) {
            // The activity class is loaded by the name in the intent and is built with that
            // intent, so extras reach the screen as they would on a device.
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // Three seconds of main-looper time lets delayed work, such as a splash timer, run
            // before the screen is printed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            System.out.println("== " + activity.getClass().getSimpleName());
            print(activity.getWindow().getDecorView(), "  ");
            // A dialog has its own window, so it is printed apart from the activity's decor view.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("  -- dialog");
                print(dialog.getWindow().getDecorView(), "    ");
            }
            // Consumes the intent this screen started; null ends the walk.
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    private static void print(View view, String indent) {
        // An invisible or gone view returns before recursing, so its whole subtree is left out.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // The top byte of a resource id is its package; 0x7f is the app's own package, so
        // framework ids and NO_ID (-1, excluded by > 0) get no name.
        String id = view.getId() > 0 && (view.getId() >>> 24) == 0x7f
                ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView && ((TextView) view).getText().length() > 0
                ? " \"" + ((TextView) view).getText() + "\"" : "";
        // A group without an id or text is not printed, but its children still are, each one two
        // spaces deeper per level.
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + id + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
