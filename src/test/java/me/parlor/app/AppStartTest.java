/*
 * Launches the sign-in activity under Robolectric after clearing any Parse user. It checks that
 * the content container holds the sign-in fragment and that its sign-in button is visible. It then
 * walks the window's whole view tree with visibleTexts and prints every visible text, or the hint
 * of a text view that has no text, so each run records what a signed-out user sees.
 */
package me.parlor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import com.parse.ParseUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import me.parlor.R;
import me.parlor.presentation.ui.screens.profile.AuthorizedActivity;
import me.parlor.presentation.ui.screens.profile.authrized.AuthorizedFragment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherReachesSignInWhenNobodyIsSignedIn() throws Exception {
        // Confirms Robolectric built the app's own Application class, so the app's startup code
        // ran before the activity is created.
        assertTrue(RuntimeEnvironment.getApplication() instanceof ParlorApp);
        // Parse keeps its current user in statics that outlive a test: nobody is signed in here
        ParseUser.logOut();

        ActivityController<AuthorizedActivity> controller = Robolectric.buildActivity(AuthorizedActivity.class).setup();
        // Runs a fixed 50 rounds of idling the main looper with 20 ms sleeps, about one second in
        // all, so work posted from other threads can reach the main thread before the fragment
        // lookup. It does not stop early when the fragment appears.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        Fragment shown = controller.get().getSupportFragmentManager().findFragmentById(R.id.content);
        // String.valueOf turns the fragment into the failure message, so a failing run shows which
        // fragment was found, or "null".
        assertTrue(String.valueOf(shown), shown instanceof AuthorizedFragment);
        assertEquals(View.VISIBLE, shown.requireView().findViewById(R.id.signInBtn).getVisibility());

        // What the user sees: the README's start command prints it.
        List<String> texts = new ArrayList<>();
        visibleTexts(controller.get().getWindow().getDecorView(), texts);
        System.out.println("Screen: " + shown.getClass().getSimpleName() + "\nVisible texts: " + texts);
    }

    private static void visibleTexts(View view, List<String> texts) {
        // A view that is not VISIBLE is skipped along with its whole subtree, even if its children
        // are marked visible.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // Text wins over hint. The hint is recorded with a " (hint)" suffix only when the text
            // is null or empty, and a view that has neither adds nothing.
            if (text != null && text.length() > 0) texts.add(text.toString());
            else if (hint != null) texts.add(hint + " (hint)");
        }
        // Depth-first, children in index order, so the list follows layout order. A TextView that
        // is also a ViewGroup is handled by both branches.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
