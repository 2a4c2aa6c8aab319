/*
 * Test helper: does the host's part for the tests, as Start does for a person: sets the screen,
 * builds the activity, taps its keys and sends key events to its display. The tests that extend
 * it run on both activities.
 */
package com.privomex.cpd.listeners;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import java.util.Arrays;
import java.util.List;

import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Subclasses run under ParameterizedRobolectricTestRunner, which builds one test instance for each
 * row that activities returns, so every test runs once per activity.
 */
abstract class Host
{
	@ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
	public static List<Object[]> activities()
	{
		// Each row holds the activity class and the name prefix of its click player fields, in the
		// order the constructor takes them; the name pattern labels each run by the class.
		return Arrays.asList(new Object[][] {{Calculatortt.class, "clickSound"}, {Calculatorthr.class, "melody"}});
	}

	final Class<? extends Activity> type;

	// The click players are fields named players + 0 .. 15 in each activity.
	final String players;

	Host(Class<? extends Activity> type, String players)
	{
		this.type = type;
		this.players = players;
	}

	Activity start()
	{
		// A 320x480 screen is the size the tests use when they expect no notice dialog.
		return build(320, 480).get();
	}

	ActivityController<? extends Activity> build(int width, int height)
	{
		// The qualifiers must be set before the activity is built so that it sees this screen
		// size.
		RuntimeEnvironment.setQualifiers("w" + width + "dp-h" + height + "dp-mdpi");
		// This supplies media info (100 ms duration, no preparation delay) for every data source,
		// so the activity's players can be prepared.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
		return Robolectric.buildActivity(type).setup();
	}

	/**
	 * Each view gets ACTION_DOWN and then ACTION_UP; the listeners act on DOWN only.
	 */
	static void tap(Activity activity, int... ids)
	{
		for (int id : ids)
		{
			View view = activity.findViewById(id);
			view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
			view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		}
		// The main looper is drained once, after the whole sequence of taps.
		idle();
	}

	static void keys(Activity activity, int... codes)
	{
		for (int code : codes)
		{
			// Key events go to the display EditText, not to the activity, and no idle follows.
			displayOf(activity).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
			displayOf(activity).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
		}
	}

	static EditText displayOf(Activity activity)
	{
		return activity.findViewById(R.id.txtCalc);
	}

	static String display(Activity activity)
	{
		return displayOf(activity).getText().toString();
	}

	static int background(Activity activity)
	{
		// This returns the drawable resource the display background was created from, so it can be
		// compared with R.drawable.up or R.drawable.upm.
		return shadowOf(displayOf(activity).getBackground()).getCreatedFromResId();
	}

	MediaPlayer player(Activity activity, int index) throws Exception
	{
		// The field name is the prefix plus the index, for example "melody" plus 3 gives melody3.
		// getDeclaredField finds only fields declared in the activity class itself, and without
		// setAccessible the field must be readable from this package.
		return (MediaPlayer)activity.getClass().getDeclaredField(players + index).get(activity);
	}

	static void idle()
	{
		shadowOf(Looper.getMainLooper()).idle();
	}
}
