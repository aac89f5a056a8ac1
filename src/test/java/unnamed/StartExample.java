package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start example (not run by the test command): does the host's part of starting the app. It
 * launches the manifest's launcher activity, starts each screen that opens next, prints the class
 * of the one in front and saves a PNG of it as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

	@Test
	public void start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity front = null;
		// Keeps going while a new screen was started, and also until 5 seconds from the start have
		// passed. This way screens that open after a delay are followed too.
		for (long end = System.currentTimeMillis() + 5000; intent != null || System.currentTimeMillis() < end; ) {
			if (intent != null) {
				front = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
						.asSubclass(Activity.class), intent).setup().get();
			}
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
			// Only screens started by the front activity are followed.
			intent = shadowOf(front).getNextStartedActivity();
		}
		// front stays null when the package has no launcher activity, and this throws.
		System.out.println("Screen in front: " + front.getClass().getName());
		View screen = front.getWindow().getDecorView();
		// createBitmap throws IllegalArgumentException if the window was never laid out and has
		// zero size.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The target folder must already exist, or this throws FileNotFoundException.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
