/*
 * The host's part, for a person at the command line: sets the screen, builds the named activity
 * and feeds it taps, keys, dialog and menu presses, printing what shows. Run it as
 * mvn -q test -Dtest=Start -Dactivity=Calculatortt -Dscreen=320x480 -Dinput="btnOne btnPlus btnOne btnEquals"
 */
package com.privomex.cpd.listeners;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import java.io.FileOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start
{
	private final PrintStream out = System.out;

	/**
	 * Holds the last dialog already printed, so each dialog is reported once; it also decides
	 * whether a dialog screenshot is written at the end.
	 */
	private AlertDialog shownDialog;

	@Test
	public void start() throws Exception
	{
		String name = System.getProperty("activity", "Calculatortt");
		String[] size = System.getProperty("screen", "320x480").split("x");
		// For example, screen 320x480 gives qualifiers w320dp-h480dp-mdpi, where one dp is one
		// pixel. The value must have the form WxH, or size[1] throws.
		RuntimeEnvironment.setQualifiers("w" + size[0] + "dp-h" + size[1] + "dp-mdpi");
		// Robolectric's MediaPlayer needs the media's length to create a player, as a device knows it.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));

		// The activity class is looked up by simple name in this test's package; setup() drives it
		// through creation to resumed and visible before any input.
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(
				Class.forName(Start.class.getPackage().getName() + "." + name).asSubclass(Activity.class)).setup();
		Activity activity = controller.get();
		EditText display = activity.findViewById(R.id.txtCalc);
		out.println("activity " + name + ", screen " + activity.getWindowManager().getDefaultDisplay().getWidth()
				+ "x" + activity.getWindowManager().getDefaultDisplay().getHeight());
		showDialog();
		out.println("start: " + display.getText());

		// Trimmed input that is empty still splits into one empty token, which is skipped below.
		for (String token : System.getProperty("input", "").trim().split("\\s+"))
		{
			if (token.isEmpty())
			{
				continue;
			}
			if (token.startsWith("key:"))
			{
				// For example, key:66 sends code 66 as a press and release to the display field.
				int code = Integer.parseInt(token.substring(4));
				display.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
				display.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
			}
			else if (token.equals("back"))
			{
				activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
				activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			}
			else if (token.equals("positive") || token.equals("negative"))
			{
				// This needs a dialog to have been shown, because the latest dialog is used
				// without a null check.
				ShadowAlertDialog.getLatestAlertDialog().getButton(token.equals("positive")
						? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
			}
			else if (token.equals("menu"))
			{
				// A fresh menu is filled on each press, and the item with id 1 is selected.
				RoboMenu menu = new RoboMenu(activity);
				activity.onCreateOptionsMenu(menu);
				activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.findItem(1));
			}
			else if (token.equals("home"))
			{
				// Pausing and stopping imitates leaving for the home screen without destroying the
				// activity.
				controller.pause().stop();
			}
			else
			{
				// Any other token must be an id name from the app's resources, such as btnOne, so
				// that the lookup finds a view.
				View view = activity.findViewById(activity.getResources().getIdentifier(token, "id", activity.getPackageName()));
				// A touch down and up at (0,0) lets the view's own touch handling perform the
				// click.
				view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
				view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
			}
			// Runs work posted to the main looper, such as the click, so that the printed text
			// reflects it.
			shadowOf(Looper.getMainLooper()).idle();
			out.println(token + ": " + display.getText());
			showDialog();
		}
		out.println("finishing: " + activity.isFinishing());
		// Reports whether the activity killed its own process id.
		out.println("process ended: " + ShadowProcess.wasKilled(Process.myPid()));
		save(activity.getWindow().getDecorView(), "target/" + name + ".png");
		if (shownDialog != null && shownDialog.isShowing())
		{
			save(shownDialog.getWindow().getDecorView(), "target/" + name + "-dialog.png");
		}
	}

	private void showDialog()
	{
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Skips a dialog that was already reported or is no longer showing.
		if (dialog != null && dialog != shownDialog && dialog.isShowing())
		{
			shownDialog = dialog;
			out.println("dialog: " + shadowOf(dialog).getMessage());
		}
	}

	private void save(View view, String path) throws Exception
	{
		// Uses the view's laid-out size, so the view must have been measured and laid out with a
		// nonzero size.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		try (FileOutputStream file = new FileOutputStream(path))
		{
			// The quality value of 100 has no effect for PNG, which is lossless.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, file);
		}
		out.println("wrote " + path);
	}
}
