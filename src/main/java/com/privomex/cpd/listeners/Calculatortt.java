/*
 * Runs a touch-driven four-function calculator screen whose state lives in this activity: the text
 * field shows the current entry or result, accumulator holds the running value, pendingOperator
 * holds the operation to apply next, and justEvaluated and inputChanged track whether the display
 * holds fresh input. Static helpers take the activity as a parameter and are driven by the touch
 * listeners that onCreate attaches to each image button. Digit, decimal and sign helpers edit the
 * display text. calculate folds the display into the accumulator with decimal arithmetic and
 * writes back a result of at most 14 characters. onCreate must run first, since it finds the
 * views, picks a layout by screen size and resets the display.
 */
package com.privomex.cpd.listeners;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Every static helper takes the activity explicitly and works on its fields, so all input paths
 * share the one calculator state held in the instance passed to them.
 */
public class Calculatortt extends Activity
{
	private static Calculatortt instance = null;

	private AdView adView;

	/**
	 * Pixel size read in onCreate; when it matches none of the four supported layouts, both values
	 * are overwritten with 320 and 480.
	 */
	private int screenWidth, screenHeight;

	private final String defaultValue = "1";

	/**
	 * Every DecimalFormat here writes a dot, whatever the device's locale, since the display is
	 * read back with Double.parseDouble.
	 */
	static final DecimalFormatSymbols dotSymbols = new DecimalFormatSymbols(Locale.US);

	/**
	 * Menu.NONE is 0, so the Close item gets order 300 in onCreateOptionsMenu.
	 */
	private final int closeMenuOrder = Menu.NONE + 300;

	/**
	 * The single display: helpers read its text as the current operand and write results back into
	 * it; it is made non-focusable, so its text changes only through the helpers.
	 */
	EditText
				displayEditor = null;

	private ImageView zeroButton = null;

	private ImageView oneButton = null;

	private ImageView twoButton = null;

	private ImageView threeButton = null;

	private ImageView fourButton = null;

	private ImageView fiveButton = null;

	private ImageView sixButton = null;

	private ImageView sevenButton = null;

	private ImageView eightButton = null;

	private ImageView nineButton = null;

	private ImageView plusButton = null;

	private ImageView minusButton = null;

	private ImageView multiplyButton = null;

	private ImageView divideButton = null;

	private ImageView equalsButton = null;

	private ImageView clearButton = null;

	private ImageView decimalButton = null;

	private ImageView memoryClearButton = null;

	private ImageView memoryRecallButton = null;

	private ImageView memoryMinusButton = null;

	private ImageView memoryPlusButton = null;

	private ImageView plusMinusButton = null;

	/**
	 * Text of the last result written by calculate, and "0" after clearDisplay; calculate checks
	 * it for a dot when choosing how many decimals to show.
	 */
	String displayText = "0";

	/**
	 * Running value; clearDisplay sets it to 0, and calculate replaces it with the parsed, trimmed
	 * display text after each evaluation.
	 */
	double accumulator = 0;

	/**
	 * Starts at 0; within this class it is only written to the log.
	 */
	double memory = 0;

	// 0 resets the display on the next input, 1..4 are +, -, *, /
	int pendingOperator = 1;

	/**
	 * Index of the dot in displayText, or -1 when the previous result has none.
	 */
	int storedDotIndex;

	/**
	 * Index of a dot at position 13 or later in displayText; it is found only when a 14-character
	 * result ends in a dot.
	 */
	int overflowDotIndex;

	/**
	 * Index of the dot in the entry being evaluated, or -1 for a whole number.
	 */
	int displayDotIndex;

	/**
	 * True right after calculate writes a result, so the next digit or decimal starts a new entry
	 * instead of extending the result, and toggleSign does nothing.
	 */
	boolean justEvaluated = false;

	/**
	 * Set by every edit of the entry and cleared by calculate; while false, calculate only records
	 * the new operator, so two operator presses in a row do not apply the first one to the old
	 * result again.
	 */
	boolean inputChanged = false;

	/**
	 * Sixteen players over the same sound; playClickSound uses them in turn, so each tap can go to
	 * a player other than the one that is still playing.
	 */
	MediaPlayer
				clickSound0, clickSound1, clickSound2, clickSound3, clickSound4,
				clickSound5, clickSound6, clickSound7, clickSound8, clickSound9,
				clickSound10, clickSound11, clickSound12, clickSound13, clickSound14,
				clickSound15;

	/**
	 * Which player playClickSound uses next; it advances 0 to 15 and then wraps to 0, and any
	 * value outside 0..14 selects the last player.
	 */
	int clickIndex;

	/**
	 * Ends the process at once, so no further lifecycle callbacks such as onPause or onDestroy
	 * run.
	 */
	static void exitApplication()
	{
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	// Plays the click sound on the next player of the rotating pool.
	static void playClickSound(Calculatortt calculator)
	{
		// Every failure from a player, for instance one thrown by prepare, is caught and printed,
		// so a sound problem never stops the button action that called this method.
		try
		{
			// Each branch moves clickIndex on before touching its player, so the rotation still
			// advances when that player throws.
			if (calculator.clickIndex == 0)
			{
				calculator.clickIndex = 1;
				if (calculator.clickSound0 != null)
				{
					calculator.clickSound0.stop();
				}
				calculator.clickSound0.prepare();
				calculator.clickSound0.setLooping(false);
				calculator.clickSound0.start();
			}
			else if (calculator.clickIndex == 1)
			{
				calculator.clickIndex = 2;
				if (calculator.clickSound1 != null)
				{
					calculator.clickSound1.stop();
				}
				calculator.clickSound1.prepare();
				calculator.clickSound1.setLooping(false);
				calculator.clickSound1.start();
			}
			else if (calculator.clickIndex == 2)
			{
				calculator.clickIndex = 3;
				if (calculator.clickSound2 != null)
				{
					calculator.clickSound2.stop();
				}
				calculator.clickSound2.prepare();
				calculator.clickSound2.setLooping(false);
				calculator.clickSound2.start();
			}
			else if (calculator.clickIndex == 3)
			{
				calculator.clickIndex = 4;
				if (calculator.clickSound3 != null)
				{
					calculator.clickSound3.stop();
				}
				calculator.clickSound3.prepare();
				calculator.clickSound3.setLooping(false);
				calculator.clickSound3.start();
			}
			else if (calculator.clickIndex == 4)
			{
				calculator.clickIndex = 5;
				if (calculator.clickSound4 != null)
				{
					calculator.clickSound4.stop();
				}
				calculator.clickSound4.prepare();
				calculator.clickSound4.setLooping(false);
				calculator.clickSound4.start();
			}
			else if (calculator.clickIndex == 5)
			{
				calculator.clickIndex = 6;
				if (calculator.clickSound5 != null)
				{
					calculator.clickSound5.stop();
				}
				calculator.clickSound5.prepare();
				calculator.clickSound5.setLooping(false);
				calculator.clickSound5.start();
			}
			else if (calculator.clickIndex == 6)
			{
				calculator.clickIndex = 7;
				if (calculator.clickSound6 != null)
				{
					calculator.clickSound6.stop();
				}
				calculator.clickSound6.prepare();
				calculator.clickSound6.setLooping(false);
				calculator.clickSound6.start();
			}
			else if (calculator.clickIndex == 7)
			{
				calculator.clickIndex = 8;
				if (calculator.clickSound7 != null)
				{
					calculator.clickSound7.stop();
				}
				calculator.clickSound7.prepare();
				calculator.clickSound7.setLooping(false);
				calculator.clickSound7.start();
			}
			else if (calculator.clickIndex == 8)
			{
				calculator.clickIndex = 9;
				if (calculator.clickSound8 != null)
				{
					calculator.clickSound8.stop();
				}
				calculator.clickSound8.prepare();
				calculator.clickSound8.setLooping(false);
				calculator.clickSound8.start();
			}
			else if (calculator.clickIndex == 9)
			{
				calculator.clickIndex = 10;
				if (calculator.clickSound9 != null)
				{
					calculator.clickSound9.stop();
				}
				calculator.clickSound9.prepare();
				calculator.clickSound9.setLooping(false);
				calculator.clickSound9.start();
			}
			else if (calculator.clickIndex == 10)
			{
				calculator.clickIndex = 11;
				if (calculator.clickSound10 != null)
				{
					calculator.clickSound10.stop();
				}
				calculator.clickSound10.prepare();
				calculator.clickSound10.setLooping(false);
				calculator.clickSound10.start();
			}
			else if (calculator.clickIndex == 11)
			{
				calculator.clickIndex = 12;
				if (calculator.clickSound11 != null)
				{
					calculator.clickSound11.stop();
				}
				calculator.clickSound11.prepare();
				calculator.clickSound11.setLooping(false);
				calculator.clickSound11.start();
			}
			else if (calculator.clickIndex == 12)
			{
				calculator.clickIndex = 13;
				if (calculator.clickSound12 != null)
				{
					calculator.clickSound12.stop();
				}
				calculator.clickSound12.prepare();
				calculator.clickSound12.setLooping(false);
				calculator.clickSound12.start();
			}
			else if (calculator.clickIndex == 13)
			{
				calculator.clickIndex = 14;
				if (calculator.clickSound13 != null)
				{
					calculator.clickSound13.stop();
				}
				calculator.clickSound13.prepare();
				calculator.clickSound13.setLooping(false);
				calculator.clickSound13.start();
			}
			else if (calculator.clickIndex == 14)
			{
				calculator.clickIndex = 15;
				if (calculator.clickSound14 != null)
				{
					calculator.clickSound14.stop();
				}
				calculator.clickSound14.prepare();
				calculator.clickSound14.setLooping(false);
				calculator.clickSound14.start();
			}
			else
			{
				calculator.clickIndex = 0;
				if (calculator.clickSound15 != null)
				{
					calculator.clickSound15.stop();
				}
				calculator.clickSound15.prepare();
				calculator.clickSound15.setLooping(false);
				calculator.clickSound15.start();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Example: display "0" with digit 7 gives "7", because the lone zero is dropped; a
	 * 14-character display is left unchanged, because the appended 15th character is cut off.
	 */
	static void appendDigit(Calculatortt calculator, int digit)
	{
		// Operator 0, set by resetOperator or by calculate with operator 0, means the next input
		// begins a fresh calculation: the accumulator is zeroed and the operator becomes addition
		// before the digit is added.
		if (calculator.pendingOperator == 0)
		{
			calculator.clearDisplay();
		}
		String text = calculator.displayEditor.getText().toString();
		// A result on screen is replaced by the digit, and clearing justEvaluated makes the
		// following digits append.
		if (calculator.justEvaluated)
		{
			text = "";
			calculator.justEvaluated = false;
		}
		else if (text.equals("0"))
		{
			text = "";
		}
		String newText = text + Integer.toString(digit);
		if (newText.length() > 14)
		{
			newText = newText.substring(0, 14);
		}
		calculator.displayEditor.setText(newText);
		calculator.displayEditor.setSelection(newText.length());
		// Marks the entry as new, so the next calculate folds it into the accumulator.
		calculator.inputChanged = true;
	}

	/**
	 * Replaces the entry with a whole string cut to 14 characters, under the same reset rules as
	 * appendDigit but without dropping a leading zero.
	 */
	static void showValue(Calculatortt calculator, String value)
	{
		if (calculator.pendingOperator == 0)
		{
			calculator.clearDisplay();
		}
		if (calculator.justEvaluated)
		{
			calculator.justEvaluated = false;
		}
		if (value.length() > 14)
		{
			value = value.substring(0, 14);
		}
		calculator.displayEditor.setText(value);
		calculator.displayEditor.setSelection(value.length());
		calculator.inputChanged = true;
	}

	/**
	 * Returns to the start state: accumulator 0, display and displayText "0", and operator
	 * addition, so the first calculate computes 0 plus the entry. justEvaluated, inputChanged and
	 * memory are left as they are.
	 */
	final void clearDisplay()
	{
		accumulator = 0;
		displayText = "0";
		displayEditor.setText("0");
		displayEditor.setSelection(1);
		pendingOperator = 1;
	}

	// Applies the pending operator to the accumulator and shows the result.
	static void calculate(Calculatortt calculator, int operator)
	{
		Log.v("====ffffff====", "=====ffffff====" + calculator.displayEditor.getText().toString());
		String text = calculator.displayEditor.getText().toString();
		// Without new input nothing is computed; only pendingOperator is replaced at the end, so a
		// second operator press just switches the operation.
		if (calculator.inputChanged)
		{
			DecimalFormat format = new DecimalFormat("0.0", dotSymbols);
			switch (calculator.pendingOperator)
			{
			case 1 :
			{
				double left = calculator.accumulator;
				double right = Double.parseDouble(calculator.displayEditor.getText().toString());
				// Both operands go through Double.toString into BigDecimal, so the decimal text is
				// added exactly: 0.1 plus 0.2 gives 0.3 here, not the binary double sum
				// 0.30000000000000004.
				calculator.accumulator = new BigDecimal(Double.toString(left))
						.add(new BigDecimal(Double.toString(right))).doubleValue();
				break;
			}
			case 2 :
			{
				double left = calculator.accumulator;
				double right = Double.parseDouble(calculator.displayEditor.getText().toString());
				calculator.accumulator = new BigDecimal(Double.toString(left))
						.subtract(new BigDecimal(Double.toString(right))).doubleValue();
				break;
			}
			case 3 :
			{
				double left = calculator.accumulator;
				double right = Double.parseDouble(calculator.displayEditor.getText().toString());
				calculator.accumulator = new BigDecimal(Double.toString(left))
						.multiply(new BigDecimal(Double.toString(right))).doubleValue();
				break;
			}
			case 4 :
			{
				double left = calculator.accumulator;
				double right = Double.parseDouble(calculator.displayEditor.getText().toString());
				// Division keeps 10 fractional digits rounded half up, so 2 divided by 3 becomes
				// 0.6666666667 before it is turned back into a double. A divisor of 0 is refused:
				// the entry, the accumulator and pendingOperator keep their values.
				if (right == 0)
				{
					return;
				}
				calculator.accumulator = new BigDecimal(Double.toString(left))
						.divide(new BigDecimal(Double.toString(right)), 10, BigDecimal.ROUND_HALF_UP).doubleValue();
				break;
			}
			// Any other operator value leaves the accumulator unchanged, so the displayed result
			// is the previous value reformatted.
			default :
				break;
			}

			// If only the previous result has a dot, its text becomes the reference for the
			// result's precision; otherwise the current entry stays the reference.
			calculator.displayDotIndex = text.indexOf(".");
			calculator.storedDotIndex = calculator.displayText.indexOf(".");
			if (calculator.displayDotIndex != -1 || calculator.storedDotIndex != -1)
			{
				if (calculator.displayDotIndex == -1 && calculator.storedDotIndex != -1)
				{
					text = calculator.displayText;
				}
				else if (calculator.displayDotIndex != -1 && calculator.storedDotIndex != -1)
				{
					if (text.substring(text.lastIndexOf(".") + 1).length()
							< calculator.displayText.substring(calculator.displayText.lastIndexOf(".") + 1).length())
					{
						text = calculator.displayText;
						Log.v("====6666666666====", "===7777==" + calculator.displayText + "====" + text);
					}
					if (text.substring(text.lastIndexOf(".") + 1).length()
							>= calculator.displayText.substring(calculator.displayText.lastIndexOf(".") + 1).length())
					{
						text = calculator.displayEditor.getText().toString();
						Log.v("====6666666666====", "===888==" + calculator.displayText + "====" + text);
					}
				}
			}

			// The "0.0" pattern always gives at least one fractional digit, so the part before the
			// last dot is the integer part including any minus sign, for example "12" in "12.0".
			String result = format.format(calculator.accumulator);
			// Up to 7 integer characters, Double.toString replaces the one-decimal text and keeps
			// the remaining fractional digits: 12 plus 0.125 shows 12.125 instead of 12.1.
			if (result.substring(0, result.lastIndexOf(".")).length() <= 7)
			{
				result = Double.toString(calculator.accumulator);
				Log.v("====6666666666====", "=====999999999====" + result);
			}
			// Longer integer parts keep DecimalFormat text, because Double.toString switches to
			// exponent form from 10^7 upward. When either operand had a dot, the reference's
			// fractional length picks 2 to 6 decimals, while 0 or 1 keeps one decimal. Example:
			// 12345678.25 with reference "0.25" shows 12345678.25.
			if (result.substring(0, result.lastIndexOf(".")).length() > 7
					&& (calculator.displayDotIndex != -1 || calculator.storedDotIndex != -1))
			{
				if (text.substring(text.lastIndexOf(".") + 1).length() == 2)
				{
					result = new DecimalFormat("0.00", dotSymbols).format(calculator.accumulator);
					Log.v("====6666666666====", "=====222222222222====" + calculator.accumulator);
				}
				else if (text.substring(text.lastIndexOf(".") + 1).length() == 3)
				{
					result = new DecimalFormat("0.000", dotSymbols).format(calculator.accumulator);
					Log.v("====6666666666====", "=====3333333333====" + calculator.accumulator);
				}
				else if (text.substring(text.lastIndexOf(".") + 1).length() == 4)
				{
					result = new DecimalFormat("0.0000", dotSymbols).format(calculator.accumulator);
					Log.v("====6666666666====", "=====44444444444====" + calculator.accumulator);
				}
				else if (text.substring(text.lastIndexOf(".") + 1).length() == 5)
				{
					result = new DecimalFormat("0.00000", dotSymbols).format(calculator.accumulator);
					Log.v("====6666666666====", "=====55555555====" + calculator.accumulator);
				}
				else if (text.substring(text.lastIndexOf(".") + 1).length() >= 6)
				{
					result = new DecimalFormat("0.000000", dotSymbols).format(calculator.accumulator);
					Log.v("====6666666666====",
							"=====66666666666====" + text.substring(text.lastIndexOf(".") + 1).length());
				}
			}

			// The display holds at most 14 characters, so longer results lose their trailing
			// digits instead of being rounded. A result that the cut would make wrong by powers of
			// ten (an integer part past 14 characters, or an exponent) takes an exponent form that
			// fits instead, such as 1.524158E14.
			if (result.length() > 14 && (result.indexOf(".") > 14 || result.contains("E")))
			{
				result = new DecimalFormat("0.######E0", dotSymbols).format(calculator.accumulator);
			}
			if (result.length() > 14)
			{
				result = result.substring(0, 14);
			}
			calculator.displayEditor.setText(result);
			calculator.displayEditor.setSelection(result.length());
			calculator.displayText = calculator.displayEditor.getText().toString();
			// Re-reading the shown text makes the next operation continue from exactly the digits
			// on screen, not from the full-precision double.
			calculator.accumulator = Double.parseDouble(calculator.displayEditor.getText().toString());

			// a trailing dot at the last position is cut off
			calculator.overflowDotIndex = calculator.displayText.indexOf(".", 13);
			Log.v("====txtfind3====", "=====txtfind3====" + calculator.displayText);
			Log.v("====txtfind3====", "=====txtfind3====" + calculator.overflowDotIndex);
			// Example: 1234567890123.5 formats to 15 characters, is cut to "1234567890123.", and
			// the dot found at index 13 leads to the 13-character "1234567890123".
			if (calculator.overflowDotIndex != -1 && result.length() >= 14)
			{
				String trimmed = result.substring(0, 13);
				calculator.displayEditor.setText(trimmed);
				calculator.displayEditor.setSelection(trimmed.length());
				calculator.displayText = calculator.displayEditor.getText().toString();
				calculator.accumulator = Double.parseDouble(calculator.displayEditor.getText().toString());
			}
			// Marks the display as a result, so the next digit starts a new entry and an immediate
			// operator press does not recompute.
			calculator.justEvaluated = true;
			calculator.inputChanged = false;
		}
		// Runs whether or not a computation happened; operator 0 makes the next input clear the
		// accumulator and display.
		calculator.pendingOperator = operator;
		Log.v("====txtCalc.txt====", "=====txtCalc.txt====" + calculator.displayEditor.getText().toString());
		Log.v("====memNum====", "=====memNum====" + calculator.memory);
		Log.v("====num====", "=====num====" + calculator.accumulator);
	}

	/**
	 * After a result, this starts the entry "0."; otherwise it adds a dot only when the entry has
	 * none, so a second press on "3.5" changes nothing and does not mark new input.
	 */
	static void appendDecimal(Calculatortt calculator)
	{
		if (calculator.pendingOperator == 0)
		{
			calculator.clearDisplay();
		}
		if (calculator.justEvaluated)
		{
			calculator.displayEditor.setText("0.");
			calculator.displayEditor.setSelection(2);
			calculator.justEvaluated = false;
			calculator.inputChanged = true;
		}
		else if (!calculator.displayEditor.getText().toString().contains("."))
		{
			calculator.displayEditor.append(".");
			calculator.inputChanged = true;
		}
	}

	/**
	 * Example: "4.2" becomes "-4.2" and "-4.2" becomes "4.2"; a 14-character entry has no room
	 * for the minus and keeps its sign.
	 */
	static void toggleSign(Calculatortt calculator)
	{
		if (!calculator.justEvaluated)
		{
			String text = calculator.displayEditor.getText().toString();
			if (!text.equals("0"))
			{
				String newText;
				if (text.charAt(0) == '-')
				{
					newText = text.substring(1);
				}
				else
				{
					newText = "-" + text;
				}
				if (newText.length() > 14)
				{
					newText = text;
				}
				calculator.displayEditor.setText(newText);
				calculator.displayEditor.setSelection(newText.length());
			}
		}
	}

	/**
	 * After this, the next digit, decimal or showValue call clears the accumulator and display
	 * before acting.
	 */
	static void resetOperator(Calculatortt calculator)
	{
		calculator.pendingOperator = 0;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The no-title feature is requested before any setContentView below, as Android requires
		// for window features.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
			WindowManager.LayoutParams.FLAG_FULLSCREEN,
			WindowManager.LayoutParams.FLAG_FULLSCREEN);

		instance = this;

		clickSound0 = new MediaPlayer();
		// All sixteen players load the same raw resource, annu9.
		clickSound0 = MediaPlayer.create(this, R.raw.annu9);

		clickSound1 = new MediaPlayer();
		clickSound1 = MediaPlayer.create(this, R.raw.annu9);

		clickSound2 = new MediaPlayer();
		clickSound2 = MediaPlayer.create(this, R.raw.annu9);

		clickSound3 = new MediaPlayer();
		clickSound3 = MediaPlayer.create(this, R.raw.annu9);

		clickSound4 = new MediaPlayer();
		clickSound4 = MediaPlayer.create(this, R.raw.annu9);

		clickSound5 = new MediaPlayer();
		clickSound5 = MediaPlayer.create(this, R.raw.annu9);

		clickSound6 = new MediaPlayer();
		clickSound6 = MediaPlayer.create(this, R.raw.annu9);

		clickSound7 = new MediaPlayer();
		clickSound7 = MediaPlayer.create(this, R.raw.annu9);

		clickSound8 = new MediaPlayer();
		clickSound8 = MediaPlayer.create(this, R.raw.annu9);

		clickSound9 = new MediaPlayer();
		clickSound9 = MediaPlayer.create(this, R.raw.annu9);

		clickSound10 = new MediaPlayer();
		clickSound10 = MediaPlayer.create(this, R.raw.annu9);

		clickSound11 = new MediaPlayer();
		clickSound11 = MediaPlayer.create(this, R.raw.annu9);

		clickSound12 = new MediaPlayer();
		clickSound12 = MediaPlayer.create(this, R.raw.annu9);

		clickSound13 = new MediaPlayer();
		clickSound13 = MediaPlayer.create(this, R.raw.annu9);

		clickSound14 = new MediaPlayer();
		clickSound14 = MediaPlayer.create(this, R.raw.annu9);

		clickSound15 = new MediaPlayer();
		clickSound15 = MediaPlayer.create(this, R.raw.annu9);

		this.setTheme(android.R.style.Theme_Black);

		WindowManager wm = (WindowManager)this.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();

		screenWidth = display.getWidth();
		screenHeight = display.getHeight();

		// Only four exact pixel sizes get a matching layout. Any other size falls back to the
		// 320x480 layout and records that size. It also shows a dialog that back or an outside
		// touch cannot dismiss, whose single button is handled by TtDialogAcceptListener.
		if ((screenWidth == 240) && (screenHeight == 320))
		{
			setContentView(R.layout.calculatorthaa);
		}
		else if ((screenWidth == 320) && (screenHeight == 480))
		{
			setContentView(R.layout.calculatorthbb);
		}
		else if ((screenWidth == 480) && (screenHeight == 800))
		{
			setContentView(R.layout.calculatorthcc);
		}
		else if ((screenWidth == 480) && (screenHeight == 854))
		{
			setContentView(R.layout.calculatorthdd);
		}
		else
		{
			screenWidth = 320;
			screenHeight = 480;
			setContentView(R.layout.calculatorthbb);
			new AlertDialog.Builder(this).
										 setIcon(R.drawable.icon).setTitle("\u99ac\u9234\u85af\u72d7\u8a08\u7b97\u6a5fHD").setMessage("\u6ce8\u610f\uff1a\u6b64\u904a\u6232\u53ea\u652f\u63f4\u89e3\u6790\u5ea6\u70ba240x320,320x480,480x800\u53ca480x854\u7684\u88dd\u7f6e\u3002\u6211\u5011\u6703\u81ea\u52d5\u70ba\u60a8\u5075\u6e2c\u60a8\u88dd\u7f6e\u7684\u89e3\u6790\u5ea6\uff0c\u5982\u679c\u4e26\u975e\u4ee5\u4e0a\u56db\u7a2e\u5c3a\u5bf8\uff0c\u5c07\u7121\u6cd5\u9032\u5165\u904a\u6232\uff0c\u6309\u4e0b\"\u96e2\u958b\"\u5373\u6703\u9000\u51fa\u6b64\u904a\u6232\u3002").
										 setCancelable(false).
										 setPositiveButton("\u96e2\u958b", new TtDialogAcceptListener(this)).
										 show();
		}

		this.setTitle("SimpleCalculator 1");

		// Views are looked up only after a layout is set; an id absent from the chosen layout
		// yields null, and the listener setup below would then fail.
		displayEditor = (EditText)findViewById(R.id.txtCalc);

		zeroButton = (ImageView)findViewById(R.id.btnZero);
		oneButton = (ImageView)findViewById(R.id.btnOne);
		twoButton = (ImageView)findViewById(R.id.btnTwo);
		threeButton = (ImageView)findViewById(R.id.btnThree);
		fourButton = (ImageView)findViewById(R.id.btnFour);
		fiveButton = (ImageView)findViewById(R.id.btnFive);
		sixButton = (ImageView)findViewById(R.id.btnSix);
		sevenButton = (ImageView)findViewById(R.id.btnSeven);
		eightButton = (ImageView)findViewById(R.id.btnEight);
		nineButton = (ImageView)findViewById(R.id.btnNine);

		plusButton = (ImageView)findViewById(R.id.btnPlus);
		minusButton = (ImageView)findViewById(R.id.btnMinus);
		multiplyButton = (ImageView)findViewById(R.id.btnMultiply);
		divideButton = (ImageView)findViewById(R.id.btnDivide);
		equalsButton = (ImageView)findViewById(R.id.btnEquals);

		clearButton = (ImageView)findViewById(R.id.btnC);
		decimalButton = (ImageView)findViewById(R.id.btnDecimal);

		memoryClearButton = (ImageView)findViewById(R.id.btnMC);
		memoryRecallButton = (ImageView)findViewById(R.id.btnMR);
		memoryMinusButton = (ImageView)findViewById(R.id.btnMM);
		memoryPlusButton = (ImageView)findViewById(R.id.btnMP);

		plusMinusButton = (ImageView)findViewById(R.id.btnPM);

		// Every button reacts through a touch listener that receives this activity, rather than
		// through a click listener.
		zeroButton.setOnTouchListener(new TtDigit0Listener(this));
		oneButton.setOnTouchListener(new TtDigit1Listener(this));
		twoButton.setOnTouchListener(new TtDigit2Listener(this));
		threeButton.setOnTouchListener(new TtDigit3Listener(this));
		fourButton.setOnTouchListener(new TtDigit4Listener(this));
		fiveButton.setOnTouchListener(new TtDigit5Listener(this));
		sixButton.setOnTouchListener(new TtDigit6Listener(this));
		sevenButton.setOnTouchListener(new TtDigit7Listener(this));
		eightButton.setOnTouchListener(new TtDigit8Listener(this));
		nineButton.setOnTouchListener(new TtDigit9Listener(this));

		plusButton.setOnTouchListener(new TtOperator1Listener(this));
		minusButton.setOnTouchListener(new TtOperator2Listener(this));
		multiplyButton.setOnTouchListener(new TtOperator3Listener(this));
		divideButton.setOnTouchListener(new TtOperator4Listener(this));
		equalsButton.setOnTouchListener(new TtOperator0Listener(this));

		clearButton.setOnTouchListener(new TtClearButtonListener(this));
		decimalButton.setOnTouchListener(new TtDecimalListener(this));

		plusMinusButton.setOnTouchListener(new TtSignListener(this));

		memoryClearButton.setOnTouchListener(new TtMemoryClearListener(this));
		memoryRecallButton.setOnTouchListener(new TtMemoryRecallListener(this));
		memoryMinusButton.setOnTouchListener(new TtMemorySubtractListener(this));
		memoryPlusButton.setOnTouchListener(new TtMemoryAddListener(this));

		displayEditor.setOnKeyListener(new TtKeyListener(this));

		Log.v("====width====", "===widthwidth==" + displayText + "====" + screenWidth);
		Log.v("====height====", "===heightheight==" + displayText + "====" + screenHeight);

		// Being non-focusable, the field cannot be edited by typing. Right gravity aligns the
		// numbers like a calculator readout.
		displayEditor.setFocusable(false);
		displayEditor.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

		// This call must follow the lookup of displayEditor, since clearDisplay writes into it; it
		// also sets the starting operator to addition.
		clearDisplay();

		// The ad banner from the layout is loaded with a request that sets a gender targeting
		// value.
		adView = (AdView)findViewById(R.id.adView);

		AdRequest adRequest = new AdRequest();
		adRequest.setGender(AdRequest.Gender.FEMALE);
		adView.loadAd(adRequest);

	}


	/** Menu-related **/

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Item id 1 is the id that onOptionsItemSelected checks before finishing the activity.
		menu.add(Menu.NONE, 1, closeMenuOrder, "Close");
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void onDestroy()
	{

		super.onDestroy();

		Log.v("my", "onDestroy");
	}

	/** Handle "BACK" key press **/
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{

		boolean b = false;

		// Back shows a confirmation dialog that cannot be cancelled, with TtDialogOkListener on
		// the positive button and TtNoOpDialogListener on the negative one. This path returns
		// false without passing the key to super.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			new AlertDialog.Builder(this).
										 setIcon(R.drawable.icon).setTitle("\u99ac\u9234\u85af\u72d7\u8a08\u7b97\u6a5fHD").setMessage("\u662f\u5426\u96e2\u958b\u5462\uff1f").
										 setCancelable(false).
										 setPositiveButton("\u96e2\u958b", new TtDialogOkListener(this)).
										 setNegativeButton("\u8fd4\u56de", new TtNoOpDialogListener(this)).
										 show();
		}
		else
		{
			b = super.onKeyDown(keyCode, event);
		}

		return b;

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
		// Id 1 is the Close item added in onCreateOptionsMenu; the selection is still passed to
		// super afterwards.
		case 1 :
			finish();
			break;

		default :
			;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPause()
	{
		// The process ends whenever the activity pauses, so the calculator state, including
		// memory, is not kept once the screen is left.
		android.os.Process.killProcess(android.os.Process.myPid());

		super.onPause();
		Log.v("my", "onPause");
	}

	@Override
	public void onRestart()
	{
		super.onRestart();
		Log.v("my", "onReStart");
	}

	@Override
	public void onResume()
	{
		super.onResume();
		Log.v("my", "onResume");
	}

	@Override
	public void onStart()
	{
		super.onStart();

		Log.v("my", "onStart");
	}

	@Override
	public void onStop()
	{
		super.onStop();
		Log.v("my", "onStop");
	}

}
