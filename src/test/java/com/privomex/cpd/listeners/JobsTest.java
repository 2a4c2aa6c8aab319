/*
 * One test a job of shared/JOBS.md, run on both activities through the views and listeners that
 * onCreate attaches.
 */
package com.privomex.cpd.listeners;

import static com.privomex.cpd.listeners.R.id.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Process;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowProcess;

@RunWith(ParameterizedRobolectricTestRunner.class)
public class JobsTest extends Host
{
	/**
	 * These are the 22 key ids whose touch listeners the startup test checks one by one.
	 */
	static final int[] KEYS = {btnZero, btnOne, btnTwo, btnThree, btnFour, btnFive, btnSix, btnSeven,
			btnEight, btnNine, btnPlus, btnMinus, btnMultiply, btnDivide, btnEquals, btnC, btnDecimal,
			btnMC, btnMR, btnMM, btnMP, btnPM};

	public JobsTest(Class<? extends Activity> type, String players)
	{
		super(type, players);
	}

	@Test
	public void startShowsZeroAndSetsUpEveryKey()
	{
		Activity activity = start();
		assertEquals("0", display(activity));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		for (int key : KEYS)
		{
			assertNotNull(shadowOf((android.view.View)activity.findViewById(key)).getOnTouchListener());
		}
	}

	@Test
	public void unsupportedScreenShowsNoticeWhoseButtonEndsTheProcess()
	{
		// Because 300x400 is not among the sizes in the message, building the activity shows the
		// notice.
		Activity activity = build(300, 400).get();
		AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(notice.isShowing());
		assertTrue(shadowOf(notice).getMessage().toString().contains("240x320,320x480,480x800"));
		assertFalse(shadowOf(notice).isCancelable());
		// A digit tap still reaches the calculator while the notice is showing.
		tap(activity, btnSeven);
		assertEquals("7", display(activity));
		// Only the positive button is pressed, and the test expects the process to be killed.
		notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void digitsBuildTheEntry()
	{
		Activity activity = start();
		tap(activity, btnOne, btnTwo, btnThree, btnFour, btnFive, btnSix, btnSeven, btnEight, btnNine, btnZero);
		assertEquals("1234567890", display(activity));
	}

	@Test
	public void decimalPointStartsZeroDotAfterAResult()
	{
		Activity activity = start();
		tap(activity, btnOne, btnDecimal, btnFive);
		assertEquals("1.5", display(activity));
		// After = the display holds a result, so the decimal point starts a new "0." entry and 2
		// gives "0.2".
		tap(activity, btnEquals, btnDecimal, btnTwo);
		assertEquals("0.2", display(activity));
	}

	@Test
	public void signKeyTogglesTheSign()
	{
		Activity activity = start();
		tap(activity, btnOne, btnTwo, btnPM);
		assertEquals("-12", display(activity));
		tap(activity, btnPM);
		assertEquals("12", display(activity));
	}

	@Test
	public void operatorsChainAndEqualsShowsTheResult()
	{
		Activity activity = start();
		// Each operator evaluates the pending one first: 7-2=5, then 5*3=15, then 15/4=3.75, which
		// is shown when + is pressed.
		tap(activity, btnSeven, btnMinus, btnTwo, btnMultiply, btnThree, btnDivide, btnFour, btnPlus);
		assertEquals("3.75", display(activity));
		tap(activity, btnOne, btnEquals);
		assertEquals("4.75", display(activity));
	}

	@Test
	public void clearKeyClearsDisplayAndAccumulator()
	{
		Activity activity = start();
		// C drops the pending 5+ as well as the display, so 2= gives "2.0" rather than 5+2.
		tap(activity, btnFive, btnPlus, btnThree, btnC);
		assertEquals("0", display(activity));
		tap(activity, btnTwo, btnEquals);
		assertEquals("2.0", display(activity));
	}

	@Test
	public void memoryKeysAddSubtractRecallAndClear()
	{
		Activity activity = start();
		// M+ adds 3 to memory and sets the upm background. C clears the display but not memory, so
		// MR shows "3.0".
		tap(activity, btnThree, btnMP, btnC);
		assertEquals("0", display(activity));
		assertEquals(R.drawable.upm, background(activity));
		tap(activity, btnMR);
		assertEquals("3.0", display(activity));
		// M- subtracts 1 from 3, so the next MR shows "2.0". MC then zeroes memory and restores
		// the up background.
		tap(activity, btnC, btnOne, btnMM, btnMR);
		assertEquals("2.0", display(activity));
		tap(activity, btnMC, btnMR);
		assertEquals("0.0", display(activity));
		assertEquals(R.drawable.up, background(activity));
	}

	@Test
	public void everyTapPlaysTheNextClickPlayer() throws Exception
	{
		Activity activity = start();
		for (int i = 0; i < 16; i++)
		{
			// Before tap i, player i is only prepared, and the tap starts it, so taps use players
			// 0 to 15 in turn.
			assertEquals(ShadowMediaPlayer.State.PREPARED, shadowOf(player(activity, i)).getState());
			tap(activity, btnOne);
			assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player(activity, i)).getState());
		}
	}

	@Test
	public void hardwareKeysReachTheCalculator()
	{
		Activity activity = start();
		keys(activity, KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_PERIOD, KeyEvent.KEYCODE_5, KeyEvent.KEYCODE_O,
				KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_EQUALS);
		assertEquals("3.5", display(activity));
		keys(activity, KeyEvent.KEYCODE_8, KeyEvent.KEYCODE_SLASH, KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_MINUS,
				KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_EQUALS);
		assertEquals("-6.0", display(activity));
		// Digits typed after a result are cleared by the C key, leaving "0".
		keys(activity, KeyEvent.KEYCODE_3, KeyEvent.KEYCODE_4, KeyEvent.KEYCODE_6, KeyEvent.KEYCODE_7,
				KeyEvent.KEYCODE_9, KeyEvent.KEYCODE_C);
		assertEquals("0", display(activity));
	}

	@Test
	public void backAsksBeforeLeaving()
	{
		Activity activity = start();
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("\u662f\u5426\u96e2\u958b\u5462\uff1f", shadowOf(ask).getMessage().toString());
		assertFalse(shadowOf(ask).isCancelable());
		// The negative button leaves the process running and the activity not finishing.
		ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
		assertFalse(activity.isFinishing());

		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// A second back press raises a new dialog, and its positive button kills the process.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void menuCloseFinishes()
	{
		Activity activity = start();
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		// The options menu item with id 1 is titled Close, and selecting it finishes the activity.
		assertEquals("Close", menu.findItem(1).getTitle().toString());
		activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.findItem(1));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void pausingEndsTheProcess()
	{
		ActivityController<? extends Activity> controller = build(320, 480);
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
		// Pausing alone is enough to kill the process; nothing else is called between setup and
		// pause.
		controller.pause();
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void adBannerGetsARequestForFemale()
	{
		Activity activity = start();
		// The view with id adView is read as a TextView, and its text must contain FEMALE.
		assertTrue(((TextView)activity.findViewById(adView)).getText().toString().contains("FEMALE"));
	}
}
