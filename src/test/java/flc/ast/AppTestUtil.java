package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Opens screens the way the app does: from HomeActivity, following the intents each tap starts. */
public final class AppTestUtil {
    /**
     * Static helpers only; never instantiated.
     */
    private AppTestUtil() {
    }

    public static HomeActivity home() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** Taps the home entry with this text and opens the screen it starts. */
    public static <T extends Activity> T openEntry(HomeActivity home, String text) {
        // Fails with a NullPointerException when no view shows this text.
        findText(home.mDataBinding.llHomeEntries, text).performClick();
        return next(home);
    }

    /** Opens the activity that the given one started last. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        // This consumes the started intent, so a second call sees the next one or null; null fails
        // on the next line.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup() takes the screen through create, start and resume with the intent that
            // started it.
            ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
            // Runs work the screen posted while starting, so callers see its first state.
            ShadowLooper.idleMainLooper();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Depth-first; returns the first match in child order, or null when none matches.
     */
    public static TextView findText(View root, String text) {
        // contentEquals compares styled text as plain characters.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    public static void assertText(String expected, View view) {
        assertEquals(expected, text(view));
    }

    /** The text of the last toast (blankj's ToastUtils shows it in its own view). */
    public static String toastText() {
        return text(ShadowToast.getLatestToast().getView().findViewById(android.R.id.message));
    }
}
