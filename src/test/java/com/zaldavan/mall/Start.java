/*
 * Boots the app the way a device launcher would, under Robolectric, with the API answered by the
 * replacement server. launch resolves the launcher activity from the manifest and drives it to
 * resumed. The test then waits for the Home tab's data, draws the decor view into a PNG and prints
 * the visible texts. showsImage decides when a banner has a real image.
 */
package com.zaldavan.mall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zaldavan.mall.ui.MainActivity;
import com.zaldavan.mall.ui.fragment.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The app's start under Robolectric, its host here: the replacement server answers the API,
 * Robolectric creates the application and the launcher activity from the manifest, and the screen
 * is written to target/start.png with its visible texts printed.
 * Run: mvn -q test -Dtest=Start
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTest {

    /** Starts the launcher activity as Android would: the one the manifest names for MAIN/LAUNCHER. */
    @SuppressWarnings("unchecked")
    public static Activity launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        // Returns null when the manifest declares no MAIN/LAUNCHER activity, so the app must
        // declare one.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup drives create, start, postCreate, resume and visible, as a real start would.
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        // Always true, so this only idles the main looper once, running what startup posted.
        waitFor(() -> true);
        return activity;
    }

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        // Drawn once the Home tab's goods and the first banner image have arrived.
        HomeFragment home = ((MainActivity) activity).homeFragment;
        // Both the goods list and a loaded banner bitmap are required, each within the 10-second
        // limit.
        waitFor(() -> home.adapter.getItemCount() > 0 && showsImage(home.banner));
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so target/ must already exist there.
        try (OutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen " + activity.getClass().getSimpleName() + ": " + texts(root));
    }

    /**
     * Depth-first search that stops at the first ImageView whose drawable is a BitmapDrawable;
     * drawables of any other type do not count as loaded.
     */
    private static boolean showsImage(View view) {
        if (view instanceof ImageView) {
            return ((ImageView) view).getDrawable() instanceof BitmapDrawable;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsImage(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
