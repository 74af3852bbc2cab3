package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The README's start command (not a test of a job): Robolectric, the host, creates the application from the
 * manifest, launches the launcher activity, and then each activity the app starts next, as Android would.
 * For each screen it prints the class, the visible texts and any dialog, and saves a picture in target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {
    /**
     * Caps the chain so it still ends if the app keeps starting screens, or two screens start each
     * other: at most 12 are shown.
     */
    private static final int MAX_SCREENS = 12;

    @Test
    public void start() throws Exception {
        Host.startServer();
        Host.installFelica();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Resolves the activities in this package that answer MAIN with the LAUNCHER category; the
        // first match below is the screen shown first.
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launch, 0);
        // setClassName makes the intent explicit, so getComponent in the loop holds the class to
        // build.
        Intent next = new Intent(launch).setClassName(app, found.get(0).activityInfo.name);
        File dir = new File("target/screens");
        dir.mkdirs();
        // The loop ends when no further intent was started or after MAX_SCREENS screens; n numbers
        // the output and the picture files.
        for (int n = 1; next != null && n <= MAX_SCREENS; n++) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, next).setup();
            // Advances the main looper's clock by five seconds, running posted and delayed work,
            // so the screen has settled and any activity it starts on a timer is recorded before
            // show and the lookup below.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            Activity activity = controller.get();
            show(n, activity, dir);
            // Takes one started intent off Robolectric's record of started activities; only one is
            // followed per screen.
            next = shadowOf(app).getNextStartedActivity();
            // An implicit intent has no component, so it cannot be built as one of this app's
            // activities, and the chain stops there.
            if (next != null && next.getComponent() == null) {
                System.out.println("  -> starts " + next + " (no screen of this app answers it)");
                next = null;
            }
        }
    }

    private static void show(int n, Activity activity, File dir) throws Exception {
        System.out.println("== screen " + n + ": " + activity.getClass().getName());
        List<String> texts = new ArrayList<>();
        texts(activity.getWindow().getDecorView(), texts);
        System.out.println("  texts: " + texts);
        // The isShowing check leaves out any dialog in this list that is no longer on screen.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                List<String> d = new ArrayList<>();
                texts(dialog.getWindow().getDecorView(), d);
                System.out.println("  dialog: " + d);
            }
        }
        if (activity instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                // A DialogFragment without a dialog of its own returns null here and is skipped.
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                    List<String> d = new ArrayList<>();
                    texts(((DialogFragment) f).getDialog().getWindow().getDecorView(), d);
                    System.out.println("  dialog " + f.getClass().getSimpleName() + ": " + d);
                }
            }
        }
        View root = activity.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, and a decor view that was never laid out
        // measures 0, so both are raised to at least 1.
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // For example, n = 3 and an activity class named MainActivity give "03-MainActivity.png";
        // the zero padding keeps the files in screen order.
        File file = new File(dir, String.format("%02d-%s.png", n, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  picture: " + file.getPath());
    }

    private static void texts(View view, List<String> out) {
        // A hidden or gone view ends the walk for its whole subtree, so no text below it is
        // listed, even from children marked visible.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            if (t != null && t.length() > 0) {
                out.add(t.toString());
            }
        }
        // Children are visited in index order, depth first, so texts appear in the order of the
        // view tree.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
    }
}
