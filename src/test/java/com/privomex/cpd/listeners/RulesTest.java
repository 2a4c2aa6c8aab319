/*
 * The rules the jobs rest on: entry edits, calculate's arithmetic and display formatting, memory,
 * the click players' rotation and the layout choice. Each activity holds its own copy of these
 * rules, so both are run.
 */
package com.privomex.cpd.listeners;

import static com.privomex.cpd.listeners.R.id.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(ParameterizedRobolectricTestRunner.class)
public class RulesTest extends Host
{
	public RulesTest(Class<? extends Activity> type, String players)
	{
		super(type, players);
	}

	@Test
	public void entryEdits()
	{
		Activity activity = start();
		// The leading zeros are replaced, not kept, so 0 0 7 shows "7".
		tap(activity, btnZero, btnZero, btnSeven);
		assertEquals("lone 0 dropped", "7", display(activity));
		tap(activity, btnDecimal, btnFive, btnDecimal, btnTwo);
		assertEquals("second point ignored", "7.52", display(activity));
		// After C the display is "0", and the sign key leaves it unchanged; a result such as "2.0"
		// is left unchanged as well.
		tap(activity, btnC, btnPM);
		assertEquals("no sign on 0", "0", display(activity));
		tap(activity, btnTwo, btnEquals, btnPM);
		assertEquals("no sign on a result", "2.0", display(activity));
		// These fifteen digits start a new entry after the result. The fifteenth is dropped, and
		// with 14 characters there is no room for a minus sign.
		tap(activity, btnOne, btnTwo, btnThree, btnFour, btnFive, btnSix, btnSeven, btnEight, btnNine, btnZero,
				btnOne, btnTwo, btnThree, btnFour, btnFive);
		assertEquals("entry cut to 14", "12345678901234", display(activity));
		tap(activity, btnPM);
		assertEquals("no room for the sign", "12345678901234", display(activity));
	}

	@Test
	public void resultsAreCutTo14AndLoseATrailingPoint()
	{
		Activity activity = start();
		// 12345678*12345678 = 152415765279684, whose 15-digit integer part exceeds 14, so the
		// result is shown as "0.######E0", rounded to 1.524158E14.
		tap(activity, btnOne, btnTwo, btnThree, btnFour, btnFive, btnSix, btnSeven, btnEight, btnMultiply,
				btnOne, btnTwo, btnThree, btnFour, btnFive, btnSix, btnSeven, btnEight, btnEquals);
		assertEquals("an integer part past 14 takes an exponent", "1.524158E14", display(activity));
		// M+ stores the same value, and MR formats it with the same exponent rule.
		tap(activity, btnMP, btnMR);
		assertEquals("and so does memory's", "1.524158E14", display(activity));
		tap(activity, btnC);
		// 1234567*1234567 = 1524155677489 has 13 digits, so it fits and is shown without a
		// trailing point.
		tap(activity, btnOne, btnTwo, btnThree, btnFour, btnFive, btnSix, btnSeven, btnMultiply,
				btnOne, btnTwo, btnThree, btnFour, btnFive, btnSix, btnSeven, btnEquals);
		assertEquals("1524155677489", display(activity));
		// 0.0123456 squared is 0.00015241383936, shown as 1.524138E-4; an exponent form is not cut
		// to 14.
		tap(activity, btnZero, btnDecimal, btnZero, btnOne, btnTwo, btnThree, btnFour, btnFive, btnSix, btnMultiply,
				btnZero, btnDecimal, btnZero, btnOne, btnTwo, btnThree, btnFour, btnFive, btnSix, btnEquals);
		assertEquals("an exponent is not cut", "1.524138E-4", display(activity));
	}

	@Test
	public void largeResultsKeepTheOperandsDecimals()
	{
		Activity activity = start();
		// A locale with a decimal comma still gets dots, which the display is read back with.
		Locale.setDefault(Locale.GERMANY);
		// 12345678 + 0.25 keeps the operand's two decimals, and the result is read back with a dot
		// even in the German locale.
		tap(activity, btnOne, btnTwo, btnThree, btnFour, btnFive, btnSix, btnSeven, btnEight, btnPlus,
				btnZero, btnDecimal, btnTwo, btnFive, btnEquals);
		assertEquals("two decimals", "12345678.25", display(activity));
		tap(activity, btnZero, btnDecimal, btnOne, btnTwo, btnFive, btnPlus,
				btnOne, btnTwo, btnThree, btnFour, btnFive, btnSix, btnSeven, btnEight, btnEquals);
		assertEquals("the previous result's decimals", "12345678.125", display(activity));
		// The sum 12345678.1234567 is kept to six decimals, 12345678.123457, and then cut to 14
		// characters, giving "12345678.12345".
		tap(activity, btnOne, btnTwo, btnThree, btnFour, btnFive, btnSix, btnSeven, btnEight, btnPlus,
				btnZero, btnDecimal, btnOne, btnTwo, btnThree, btnFour, btnFive, btnSix, btnSeven, btnEquals);
		assertEquals("six at most, then cut", "12345678.12345", display(activity));
		// When both operands are whole, one decimal is kept: 12345678 + 1 gives "12345679.0".
		tap(activity, btnOne, btnTwo, btnThree, btnFour, btnFive, btnSix, btnSeven, btnEight, btnPlus,
				btnOne, btnEquals);
		assertEquals("whole operands keep one", "12345679.0", display(activity));
	}

	@Test
	public void decimalArithmetic()
	{
		Activity activity = start();
		// 0.1 + 0.2 is expected to show "0.3" exactly, and 2/3 is rounded to ten places.
		tap(activity, btnZero, btnDecimal, btnOne, btnPlus, btnZero, btnDecimal, btnTwo, btnEquals);
		assertEquals("exact sum", "0.3", display(activity));
		tap(activity, btnTwo, btnDivide, btnThree, btnEquals);
		assertEquals("ten places", "0.6666666667", display(activity));
		// 5/0 shows "0" but keeps 5 and the pending divide, so 2= then gives 5/2 = 2.5.
		tap(activity, btnFive, btnDivide, btnZero, btnEquals);
		assertEquals("division by 0 is refused", "0", display(activity));
		tap(activity, btnTwo, btnEquals);
		assertEquals("2.5", display(activity));
	}

	@Test
	public void operatorsAndEquals()
	{
		Activity activity = start();
		// Pressing * right after - replaces the operator, so 6*2 = 12.0.
		tap(activity, btnSix, btnMinus, btnMultiply, btnTwo, btnEquals);
		assertEquals("a second operator only switches", "12.0", display(activity));
		tap(activity, btnSeven);
		assertEquals("a digit after = starts a new entry", "7", display(activity));
		tap(activity, btnPlus, btnOne, btnEquals);
		assertEquals("and a new calculation", "8.0", display(activity));
	}

	@Test
	public void memoryEndsTheCalculationAndRecallsTheWholeValue()
	{
		Activity activity = start();
		Locale.setDefault(Locale.GERMANY);
		// M+ stores the entry 1.25 and ends the pending 5+, so 2= gives "2.0" rather than 7.
		tap(activity, btnFive, btnPlus, btnOne, btnDecimal, btnTwo, btnFive, btnMP, btnTwo, btnEquals);
		assertEquals("2.0", display(activity));
		tap(activity, btnMR);
		assertEquals("1.25", display(activity));
	}

	@Test
	public void clickPlayersRotateAndWrap() throws Exception
	{
		Activity activity = start();
		for (int i = 0; i < 16; i++)
		{
			// Sixteen taps use players 0 to 15 once each, so the next tap wraps back to player 0.
			tap(activity, btnOne);
		}
		player(activity, 0).stop();
		player(activity, 1).stop();
		// After 0 and 1 are stopped, one tap restarts only player 0, and player 1 stays stopped.
		tap(activity, btnOne);
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player(activity, 0)).getState());
		assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(player(activity, 1)).getState());
	}

	@Test
	public void layoutForEachSupportedScreenAndNoticeForOthers()
	{
		// Each of these four sizes must produce a window of exactly that size, with no notice, and
		// must accept taps.
		int[][] sizes = {{240, 320}, {320, 480}, {480, 800}, {480, 854}};
		for (int[] size : sizes)
		{
			Activity activity = build(size[0], size[1]).get();
			assertEquals(size[0], activity.getWindowManager().getDefaultDisplay().getWidth());
			assertEquals(size[1], activity.getWindowManager().getDefaultDisplay().getHeight());
			assertNull(ShadowAlertDialog.getLatestAlertDialog());
			tap(activity, btnNine);
			assertEquals("9", display(activity));
		}
		// The same pixel counts in the other orientation, 480x320, are not accepted and bring up
		// the notice.
		build(480, 320);
		AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(notice.isShowing());
	}
}
