/*
 * Starts the launcher activity that the package manager resolves for this package, then prints the
 * text of every visible view. It waits until a consent dialog shows or the activity finishes. If
 * there is a dialog, it prints the dialog and either stops there or taps its confirm view.
 * Otherwise, or after the tap, it waits for the activity to finish, builds the activity that was
 * started next and prints it too.
 */
package com.garrenor.wallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Not a test: build/start.sh runs this to start the app in its host. It launches the manifest's
 * launcher activity against the backend named by the backend_url setting, prints each screen it
 * reaches and, with -Dagree=true, taps agree on the consent dialog as a new user would.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // buildActivity needs a Class, so the launcher component's name is loaded with
        // Class.forName and narrowed to Activity.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        print(activity);
        // idleUntil gives up with an AssertionError after ten seconds if neither a dialog nor a
        // finish happens.
        TestSupport.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null || activity.isFinishing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null) {
            System.out.println("== dialog");
            print(dialog.getWindow().getDecorView(), "  ");
            // Boolean.getBoolean reads the "agree" system property. Unless it is "true", the run
            // ends here without reaching the next screen.
            if (!Boolean.getBoolean("agree")) return;
            System.out.println("-> tap " + ((TextView) dialog.findViewById(R.id.dsl_confirm_tv)).getText());
            dialog.findViewById(R.id.dsl_confirm_tv).performClick();
        }
        TestSupport.idleUntil(activity::isFinishing);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        print(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get());
    }

    static void print(Activity activity) {
        System.out.println("== screen " + activity.getClass().getName());
        print(activity.getWindow().getDecorView(), "  ");
    }

    /**
     * Invisible and gone views are skipped together with their whole subtree. Only TextViews with
     * non-empty text are printed, and children share the parent's indent rather than nesting
     * deeper.
     */
    static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
