/*
 * Runs a single-screen four-function calculator with memory buttons, a rotating key-click sound
 * and a layout chosen by screen size. onCreate picks a layout, attaches a touch listener to each
 * button and resets the state. The static helpers take the activity as an argument and edit its
 * display and control fields directly. Digits, the decimal point and sign toggling edit the
 * display text. calculate folds that text into the accumulator under the previously stored
 * operator, shows the result in at most 14 characters and stores the newly pressed operator.
 * pendingOperator, replaceOnInput and userTyped carry the state between these calls.
 */
package com.privomex.cpd.listeners;

import android.app.Activity;
import android.app.AlertDialog;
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

public class Calculatorthr extends Activity {
	
	/**
	 * Points at the most recently created activity; assigned in onCreate.
	 */
	private static Calculatorthr instance = null;
	
	/**
	 * Sixteen players, all loaded with the same raw sound in onCreate; playSound takes them in
	 * turn.
	 */
	MediaPlayer melody0; 
	MediaPlayer melody1; 
	MediaPlayer melody2; 
	MediaPlayer melody3; 
	MediaPlayer melody4; 
	MediaPlayer melody5; 
	MediaPlayer melody6; 
	MediaPlayer melody7; 
	MediaPlayer melody8; 
	MediaPlayer melody9; 
	MediaPlayer melody10; 
	MediaPlayer melody11; 
	MediaPlayer melody12; 
	MediaPlayer melody13; 
	MediaPlayer melody14; 
	MediaPlayer melody15; 

	/**
	 * Index, 0 to 15, of the player playSound uses next; it advances by one per call and wraps
	 * from 15 back to 0.
	 */
	int melodyIndex;
	
    /**
     * Screen size read in onCreate to choose the layout; set to 320 and 480 when no layout
     * matches.
     */
    private int screenWidth;
    private int screenHeight;

	private final String defaultText = "1";
	/**
	 * Every DecimalFormat here writes a dot, whatever the device's locale, since the display is
	 * read back with Double.parseDouble.
	 */
	static final DecimalFormatSymbols dotSymbols = new DecimalFormatSymbols(Locale.US);
	/**
	 * Order value passed to menu.add for the Close item.
	 */
	private final int closeMenuOrder = 300;

	private AdView adView;
	
	/**
	 * Number display. calculate reparses the shown text, so what is displayed is exactly what the
	 * next operation uses.
	 */
	EditText display = null;
	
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

	// control variables
	String lastText = "0";
	/**
	 * lastText is the last result text calculate displayed. dotIndex and lastDotIndex are the
	 * positions of the decimal point in the current display and in lastText, or -1 if there is
	 * none. decimalIndexFrom13 is the position of a point at index 13 or later in a result.
	 */
	int decimalIndexFrom13, lastDotIndex, dotIndex;
	/**
	 * Running total that the pending operator combines with the displayed number; resetCalculator
	 * sets it back to 0.
	 */
	double accumulator = 0;
	/**
	 * Memory register; resetCalculator leaves it untouched.
	 */
	double memoryValue = 0;
	/**
	 * Operator applied at the next calculate: 1 add, 2 subtract, 3 multiply, 4 divide; any other
	 * value leaves the accumulator alone. 0, set by clearOperator, makes the next digit, decimal
	 * point or setDisplayText reset the calculator first.
	 */
	int pendingOperator = 1;
	/**
	 * True right after a result is shown: the next digit replaces the display instead of
	 * appending, and toggleSign is ignored.
	 */
	boolean replaceOnInput = false;
	/**
	 * True once a number has been entered since the last calculate. calculate folds the display
	 * into the accumulator only when this is set, so pressing two operators in a row just swaps
	 * the pending operator.
	 */
	boolean userTyped = false;

	// terminates the whole application process
	static void killApplication() {
		// Ends the process outright; no later lifecycle callbacks run once the process is gone.
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	// plays the key sound, cycling through the sixteen players
	static void playSound(Calculatorthr calculator) {
		// Each branch advances melodyIndex before playing, so the next call uses the next player
		// even if this one throws. An index outside 0 to 14 lands in the last branch, which plays
		// melody15 and wraps to 0.
		try {
			if (calculator.melodyIndex == 0) {
				calculator.melodyIndex = 1;
				if (calculator.melody0 != null) {
					// A MediaPlayer must be prepared again after stop before start can play it
					// from the beginning, which is why stop is followed by prepare.
					calculator.melody0.stop();
				}
				calculator.melody0.prepare();
				calculator.melody0.setLooping(false);
				calculator.melody0.start();
			} else if (calculator.melodyIndex == 1) {
				calculator.melodyIndex = 2;
				if (calculator.melody1 != null) {
					calculator.melody1.stop();
				}
				calculator.melody1.prepare();
				calculator.melody1.setLooping(false);
				calculator.melody1.start();
			} else if (calculator.melodyIndex == 2) {
				calculator.melodyIndex = 3;
				if (calculator.melody2 != null) {
					calculator.melody2.stop();
				}
				calculator.melody2.prepare();
				calculator.melody2.setLooping(false);
				calculator.melody2.start();
			} else if (calculator.melodyIndex == 3) {
				calculator.melodyIndex = 4;
				if (calculator.melody3 != null) {
					calculator.melody3.stop();
				}
				calculator.melody3.prepare();
				calculator.melody3.setLooping(false);
				calculator.melody3.start();
			} else if (calculator.melodyIndex == 4) {
				calculator.melodyIndex = 5;
				if (calculator.melody4 != null) {
					calculator.melody4.stop();
				}
				calculator.melody4.prepare();
				calculator.melody4.setLooping(false);
				calculator.melody4.start();
			} else if (calculator.melodyIndex == 5) {
				calculator.melodyIndex = 6;
				if (calculator.melody5 != null) {
					calculator.melody5.stop();
				}
				calculator.melody5.prepare();
				calculator.melody5.setLooping(false);
				calculator.melody5.start();
			} else if (calculator.melodyIndex == 6) {
				calculator.melodyIndex = 7;
				if (calculator.melody6 != null) {
					calculator.melody6.stop();
				}
				calculator.melody6.prepare();
				calculator.melody6.setLooping(false);
				calculator.melody6.start();
			} else if (calculator.melodyIndex == 7) {
				calculator.melodyIndex = 8;
				if (calculator.melody7 != null) {
					calculator.melody7.stop();
				}
				calculator.melody7.prepare();
				calculator.melody7.setLooping(false);
				calculator.melody7.start();
			} else if (calculator.melodyIndex == 8) {
				calculator.melodyIndex = 9;
				if (calculator.melody8 != null) {
					calculator.melody8.stop();
				}
				calculator.melody8.prepare();
				calculator.melody8.setLooping(false);
				calculator.melody8.start();
			} else if (calculator.melodyIndex == 9) {
				calculator.melodyIndex = 10;
				if (calculator.melody9 != null) {
					calculator.melody9.stop();
				}
				calculator.melody9.prepare();
				calculator.melody9.setLooping(false);
				calculator.melody9.start();
			} else if (calculator.melodyIndex == 10) {
				calculator.melodyIndex = 11;
				if (calculator.melody10 != null) {
					calculator.melody10.stop();
				}
				calculator.melody10.prepare();
				calculator.melody10.setLooping(false);
				calculator.melody10.start();
			} else if (calculator.melodyIndex == 11) {
				calculator.melodyIndex = 12;
				if (calculator.melody11 != null) {
					calculator.melody11.stop();
				}
				calculator.melody11.prepare();
				calculator.melody11.setLooping(false);
				calculator.melody11.start();
			} else if (calculator.melodyIndex == 12) {
				calculator.melodyIndex = 13;
				if (calculator.melody12 != null) {
					calculator.melody12.stop();
				}
				calculator.melody12.prepare();
				calculator.melody12.setLooping(false);
				calculator.melody12.start();
			} else if (calculator.melodyIndex == 13) {
				calculator.melodyIndex = 14;
				if (calculator.melody13 != null) {
					calculator.melody13.stop();
				}
				calculator.melody13.prepare();
				calculator.melody13.setLooping(false);
				calculator.melody13.start();
			} else if (calculator.melodyIndex == 14) {
				calculator.melodyIndex = 15;
				if (calculator.melody14 != null) {
					calculator.melody14.stop();
				}
				calculator.melody14.prepare();
				calculator.melody14.setLooping(false);
				calculator.melody14.start();
			} else {
				calculator.melodyIndex = 0;
				if (calculator.melody15 != null) {
					calculator.melody15.stop();
				}
				calculator.melody15.prepare();
				calculator.melody15.setLooping(false);
				calculator.melody15.start();
			}
		} catch (Exception ex) {
			// Any exception from stop, prepare or start is printed and swallowed, so a sound
			// failure never propagates to the caller.
			ex.printStackTrace();
		}
	}

	// appends a digit to the display, limited to 14 characters
	static void appendDigit(Calculatorthr calculator, int digit) {
		// A cleared operator (0) means the previous sequence is finished, so the digit starts a
		// fresh calculation with accumulator 0 and operator add.
		if (calculator.pendingOperator == 0) {
			calculator.resetCalculator();
		}
		String text = calculator.display.getText().toString();
		// After a result the digit replaces the display. A lone 0 is also dropped, so pressing 7
		// on 0 gives 7, not 07.
		if (calculator.replaceOnInput) {
			text = "";
			calculator.replaceOnInput = false;
		} else if (text.equals("0")) {
			text = "";
		}
		String newText = text + Integer.toString(digit);
		// Digits past the 14th are discarded: with 14 characters shown, the new digit is cut
		// straight off again and the display stays unchanged.
		if (newText.length() > 14) {
			newText = newText.substring(0, 14);
		}
		calculator.display.setText(newText);
		calculator.display.setSelection(newText.length());
		// Marks the display as a new operand for calculate.
		calculator.userTyped = true;
	}

	// replaces the display text, limited to 14 characters
	static void setDisplayText(Calculatorthr calculator, String text) {
		// Same reset rule as appendDigit when the operator was cleared.
		if (calculator.pendingOperator == 0) {
			calculator.resetCalculator();
		}
		if (calculator.replaceOnInput) {
			calculator.replaceOnInput = false;
		}
		// Unlike appendDigit, the whole text is replaced, so a longer string keeps only its first
		// 14 characters.
		if (text.length() > 14) {
			text = text.substring(0, 14);
		}
		calculator.display.setText(text);
		calculator.display.setSelection(text.length());
		calculator.userTyped = true;
	}

	// reset the whole calculator,
	// set display to default value,
	// turn off recent operation and clear pending number
	final void resetCalculator() {
		// Leaves memoryValue, replaceOnInput and userTyped as they are. With accumulator 0 and
		// operator 1, the next calculate adds the displayed number to 0, which turns the first
		// operand into the accumulator.
		accumulator = 0;
		lastText = "0";
		display.setText("0");
		display.setSelection(1);
		pendingOperator = 1;
	}

	// applies the pending operator to the accumulator, shows the result
	// and stores the next operator
	static void calculate(Calculatorthr calculator, int operator) {
		Log.v("====ffffff====", "=====ffffff====" + calculator.display.getText().toString());
		String text = calculator.display.getText().toString();
		// With no new input since the last result, the accumulator is left alone and only the
		// operator is replaced at the end.
		if (calculator.userTyped) {
			DecimalFormat format = new DecimalFormat("0.0", dotSymbols);
			// Each operator goes through BigDecimal values built from Double.toString, so the
			// decimal digits shown are combined exactly: 0.1 plus 0.2 gives 0.3 rather than
			// 0.30000000000000004.
			switch (calculator.pendingOperator) {
				case 1:
					{
						double current = calculator.accumulator;
						// The display is parsed again here rather than using text; both hold the
						// same string at this point.
						double value = Double.parseDouble(calculator.display.getText().toString());
						calculator.accumulator = new BigDecimal(Double.toString(current))
								.add(new BigDecimal(Double.toString(value))).doubleValue();
						break;
					}
				case 2:
					{
						double current = calculator.accumulator;
						double value = Double.parseDouble(calculator.display.getText().toString());
						calculator.accumulator = new BigDecimal(Double.toString(current))
								.subtract(new BigDecimal(Double.toString(value))).doubleValue();
						break;
					}
				case 3:
					{
						double current = calculator.accumulator;
						double value = Double.parseDouble(calculator.display.getText().toString());
						calculator.accumulator = new BigDecimal(Double.toString(current))
								.multiply(new BigDecimal(Double.toString(value))).doubleValue();
						break;
					}
				case 4:
					{
						double current = calculator.accumulator;
						double value = Double.parseDouble(calculator.display.getText().toString());
						// Division keeps 10 decimal places, rounding half up: 1 divided by 3 gives
						// 0.3333333333. A divisor of 0 is refused: the display, the accumulator and
						// pendingOperator keep their old values.
						if (value == 0) {
							return;
						}
						calculator.accumulator = new BigDecimal(Double.toString(current))
								.divide(new BigDecimal(Double.toString(value)), 10, BigDecimal.ROUND_HALF_UP).doubleValue();
						break;
					}
				default:
					break;
			}
			// text ends up as the string that decides how many decimals a large result keeps: the
			// current display, or lastText when only lastText has a decimal point.
			calculator.dotIndex = text.indexOf(".");
			calculator.lastDotIndex = calculator.lastText.indexOf(".");
			if (calculator.dotIndex != -1 || calculator.lastDotIndex != -1) {
				// For example, with a display of 20 after a result of 2.5, text becomes 2.5, so
				// one decimal is the reference.
				if (calculator.dotIndex == -1 && calculator.lastDotIndex != -1) {
					text = calculator.lastText;
				} else if ((calculator.dotIndex == -1 || calculator.lastDotIndex != -1) && calculator.dotIndex != -1
						&& calculator.lastDotIndex != -1) {
					if (text.substring(text.lastIndexOf(".") + 1, text.length()).length()
							< calculator.lastText.substring(calculator.lastText.lastIndexOf(".") + 1, calculator.lastText.length())
							.length()) {
						text = calculator.lastText;
						Log.v("====6666666666====", "===7777==" + calculator.lastText + "====" + text);
					}
					if (text.substring(text.lastIndexOf(".") + 1, text.length()).length()
							>= calculator.lastText.substring(calculator.lastText.lastIndexOf(".") + 1, calculator.lastText.length())
							.length()) {
						text = calculator.display.getText().toString();
						Log.v("====6666666666====", "===888==" + calculator.lastText + "====" + text);
					}
				}
			}
			// Formats with one decimal only to measure the integer part. When that part has at
			// most 7 characters, Double.toString is shown instead, so 12.5 stays 12.5 and 3
			// becomes 3.0.
			String result = format.format(calculator.accumulator);
			if (result.substring(0, result.lastIndexOf(".")).length() <= 7) {
				result = Double.toString(calculator.accumulator);
				Log.v("====6666666666====", "=====999999999====" + result);
			}
			// large results keep as many decimals as the operands had
			if (result.substring(0, result.lastIndexOf(".")).length() > 7
					&& (calculator.dotIndex != -1 || calculator.lastDotIndex != -1)) {
				// The number of decimals in text, from 2 up to 6 (more are capped at 6), picks the
				// pattern: a result of 12345678.125 with text 0.125 shows as 12345678.125. With a
				// single decimal, the one-decimal result from above is kept.
				if (text.substring(text.lastIndexOf(".") + 1, text.length()).length() == 2) {
					result = new DecimalFormat("0.00", dotSymbols).format(calculator.accumulator);
					Log.v("====6666666666====", "=====222222222222====" + calculator.accumulator);
				} else if (text.substring(text.lastIndexOf(".") + 1, text.length()).length() == 3) {
					result = new DecimalFormat("0.000", dotSymbols).format(calculator.accumulator);
					Log.v("====6666666666====", "=====3333333333====" + calculator.accumulator);
				} else if (text.substring(text.lastIndexOf(".") + 1, text.length()).length() == 4) {
					result = new DecimalFormat("0.0000", dotSymbols).format(calculator.accumulator);
					Log.v("====6666666666====", "=====44444444444====" + calculator.accumulator);
				} else if (text.substring(text.lastIndexOf(".") + 1, text.length()).length() == 5) {
					result = new DecimalFormat("0.00000", dotSymbols).format(calculator.accumulator);
					Log.v("====6666666666====", "=====55555555====" + calculator.accumulator);
				} else if (text.substring(text.lastIndexOf(".") + 1, text.length()).length() >= 6) {
					result = new DecimalFormat("0.000000", dotSymbols).format(calculator.accumulator);
					Log.v("====6666666666====",
							"=====66666666666====" + text.substring(text.lastIndexOf(".") + 1, text.length()).length());
				}
			}
			// The 14-character limit cuts digits rather than rounding: 12345678.123456 shows as
			// 12345678.12345. A result that the cut would make wrong by powers of ten (an integer
			// part past 14 characters, or an exponent) takes an exponent form that fits instead,
			// such as 1.524158E14.
			if (result.length() > 14 && (result.indexOf(".") > 14 || result.contains("E"))) {
				result = new DecimalFormat("0.######E0", dotSymbols).format(calculator.accumulator);
			}
			if (result.length() > 14) {
				result = result.substring(0, 14);
			}
			calculator.display.setText(result);
			calculator.display.setSelection(result.length());
			// The accumulator is reparsed from the shown, possibly cut, text, so later operations
			// continue from exactly what the user sees. lastText remembers the result for the next
			// decimal comparison.
			calculator.lastText = calculator.display.getText().toString();
			calculator.accumulator = Double.parseDouble(calculator.display.getText().toString());
			// A point found at index 13 can only be the last of the 14 characters.
			calculator.decimalIndexFrom13 = calculator.lastText.indexOf(".", 13);
			Log.v("====txtfind3====", "=====txtfind3====" + calculator.lastText);
			Log.v("====txtfind3====", "=====txtfind3====" + calculator.decimalIndexFrom13);
			// drop a trailing decimal point at the end of a full display
			if (calculator.decimalIndexFrom13 != -1 && result.length() >= 14) {
				String trimmed = result.substring(0, 13);
				calculator.display.setText(trimmed);
				calculator.display.setSelection(trimmed.length());
				calculator.lastText = calculator.display.getText().toString();
				calculator.accumulator = Double.parseDouble(calculator.display.getText().toString());
			}
			// The shown result is now the left operand. The next digit replaces it, and the next
			// operator pressed without new input only changes pendingOperator.
			calculator.replaceOnInput = true;
			calculator.userTyped = false;
		}
		// Stored even when nothing was typed, so the last operator pressed wins.
		calculator.pendingOperator = operator;
		Log.v("====txtCalc.txt====", "=====txtCalc.txt====" + calculator.display.getText().toString());
		Log.v("====memNum====", "=====memNum====" + calculator.memoryValue);
		Log.v("====num====", "=====num====" + calculator.accumulator);
	}

	// adds a decimal point to the display
	static void appendDecimal(Calculatorthr calculator) {
		// Same reset rule as appendDigit when the operator was cleared.
		if (calculator.pendingOperator == 0) {
			calculator.resetCalculator();
		}
		// After a result, a new operand starts as 0. Otherwise a point is added only if the
		// display has none, so a second press does nothing.
		if (calculator.replaceOnInput) {
			calculator.display.setText("0.");
			calculator.display.setSelection(2);
			calculator.replaceOnInput = false;
			calculator.userTyped = true;
		} else if (!calculator.display.getText().toString().contains(".")) {
			calculator.display.append(".");
			calculator.userTyped = true;
		}
	}

	// switches the sign of the displayed number
	static void toggleSign(Calculatorthr calculator) {
		// A shown result, and a display of exactly 0, are left unchanged.
		if (!calculator.replaceOnInput) {
			String text = calculator.display.getText().toString();
			if (!text.equals("0")) {
				String newText;
				// A leading minus is removed, otherwise one is added. A 14-character number
				// has no room for the minus and keeps its sign: 12345678901234 stays as it is.
				if (text.charAt(0) == '-') {
					newText = text.substring(1, text.length());
				} else {
					newText = "-" + text;
				}
				if (newText.length() > 14) {
					newText = text;
				}
				// userTyped is left as it is, so flipping the sign by itself does not mark the
				// display as new input for calculate.
				calculator.display.setText(newText);
				calculator.display.setSelection(newText.length());
			}
		}
	}

	// the next input starts over with a reset calculator
	static void clearOperator(Calculatorthr calculator) {
		// 0 is the only operator value that makes appendDigit, setDisplayText and appendDecimal
		// reset the calculator before editing the display.
		calculator.pendingOperator = 0;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title removal and the fullscreen flag are both set before setContentView, which the
		// title request requires.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		instance = this;
		
		melody0 = new MediaPlayer(); 
		// Every player is created from the same raw resource annu9; MediaPlayer.create returns an
		// already prepared player, which playSound's stop and prepare sequence then reuses.
		melody0 = MediaPlayer.create(this, R.raw.annu9);
		melody1 = new MediaPlayer(); 
		melody1 = MediaPlayer.create(this, R.raw.annu9);
		melody2 = new MediaPlayer(); 
		melody2 = MediaPlayer.create(this, R.raw.annu9);
		melody3 = new MediaPlayer(); 
		melody3 = MediaPlayer.create(this, R.raw.annu9);
		melody4 = new MediaPlayer(); 
		melody4 = MediaPlayer.create(this, R.raw.annu9);
		melody5 = new MediaPlayer(); 
		melody5 = MediaPlayer.create(this, R.raw.annu9);
		melody6 = new MediaPlayer(); 
		melody6 = MediaPlayer.create(this, R.raw.annu9);
		melody7 = new MediaPlayer(); 
		melody7 = MediaPlayer.create(this, R.raw.annu9);
		melody8 = new MediaPlayer(); 
		melody8 = MediaPlayer.create(this, R.raw.annu9);
		melody9 = new MediaPlayer(); 
		melody9 = MediaPlayer.create(this, R.raw.annu9);
		melody10 = new MediaPlayer(); 
		melody10 = MediaPlayer.create(this, R.raw.annu9);
		melody11 = new MediaPlayer(); 
		melody11 = MediaPlayer.create(this, R.raw.annu9);
		melody12 = new MediaPlayer(); 
		melody12 = MediaPlayer.create(this, R.raw.annu9);
		melody13 = new MediaPlayer(); 
		melody13 = MediaPlayer.create(this, R.raw.annu9);
		melody14 = new MediaPlayer(); 
		melody14 = MediaPlayer.create(this, R.raw.annu9);
		melody15 = new MediaPlayer(); 
		melody15 = MediaPlayer.create(this, R.raw.annu9);

	    setTheme(android.R.style.Theme_Black);

	    // Display.getWidth and getHeight give the size in the current orientation, so only these
	    // exact portrait pairs choose a dedicated layout. A 320 by 480 screen held in landscape
	    // reports 480 by 320 and falls to the last branch.
	    Display defaultDisplay = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay(); 
	    screenWidth = defaultDisplay.getWidth();
	    screenHeight = defaultDisplay.getHeight();
	    if(screenWidth == 240 && screenHeight == 320){
	    	setContentView(R.layout.calculatortha);
	    }else if(screenWidth == 320 && screenHeight == 480){
	    	setContentView(R.layout.calculatorthb);
	    }else if(screenWidth == 480 && screenHeight == 800){
	    	setContentView(R.layout.calculatorthc);
	    }else if(screenWidth == 480 && screenHeight == 854){
	    	setContentView(R.layout.calculatorthd);
	    }else{
	    	// Unknown sizes use the 320 by 480 layout and record that size. A non-cancelable
	    	// dialog is then shown, and its only button is handled by ThrDialogOkListener.
	    	screenHeight = 480;
	    	screenWidth = 320;
	    	setContentView(R.layout.calculatorthb);
		    new AlertDialog.Builder(this).setIcon(R.drawable.icon)
	        .setTitle("\u99ac\u9234\u85af\u72d7\u8a08\u7b97\u6a5fHD")
	        .setMessage("\u6ce8\u610f\uff1a\u6b64\u904a\u6232\u53ea\u652f\u63f4\u89e3\u6790\u5ea6\u70ba240x320,320x480,480x800\u53ca480x854\u7684\u88dd\u7f6e\u3002\u6211\u5011\u6703\u81ea\u52d5\u70ba\u60a8\u5075\u6e2c\u60a8\u88dd\u7f6e\u7684\u89e3\u6790\u5ea6\uff0c\u5982\u679c\u4e26\u975e\u4ee5\u4e0a\u56db\u7a2e\u5c3a\u5bf8\uff0c\u5c07\u7121\u6cd5\u9032\u5165\u904a\u6232\uff0c\u6309\u4e0b\"\u96e2\u958b\"\u5373\u6703\u9000\u51fa\u6b64\u904a\u6232\u3002")
	        .setCancelable(false)
	        .setPositiveButton("\u96e2\u958b", new ThrDialogOkListener(this)).show();
	    }
	    setTitle("SimpleCalculator 1");
	    
		// Views are looked up only after setContentView, because findViewById searches the layout
		// just set.
		display = (EditText) this.findViewById(R.id.txtCalc);
		
		zeroButton = (ImageView) this.findViewById(R.id.btnZero);
		oneButton = (ImageView) this.findViewById(R.id.btnOne);
		twoButton = (ImageView) this.findViewById(R.id.btnTwo);
		threeButton = (ImageView) this.findViewById(R.id.btnThree);
		fourButton = (ImageView) this.findViewById(R.id.btnFour);
		fiveButton = (ImageView) this.findViewById(R.id.btnFive);
		sixButton = (ImageView) this.findViewById(R.id.btnSix);
		sevenButton = (ImageView) this.findViewById(R.id.btnSeven);
		eightButton = (ImageView) this.findViewById(R.id.btnEight);
		nineButton = (ImageView) this.findViewById(R.id.btnNine);

		plusButton = (ImageView) this.findViewById(R.id.btnPlus);
		minusButton = (ImageView) this.findViewById(R.id.btnMinus);
		multiplyButton = (ImageView) this.findViewById(R.id.btnMultiply);
		divideButton = (ImageView) this.findViewById(R.id.btnDivide);
		equalsButton = (ImageView) this.findViewById(R.id.btnEquals);
		clearButton = (ImageView) this.findViewById(R.id.btnC);
		decimalButton = (ImageView) this.findViewById(R.id.btnDecimal);

		memoryClearButton = (ImageView) this.findViewById(R.id.btnMC);
		memoryRecallButton = (ImageView) this.findViewById(R.id.btnMR);
		memoryMinusButton = (ImageView) this.findViewById(R.id.btnMM);
		memoryPlusButton = (ImageView) this.findViewById(R.id.btnMP);
		plusMinusButton = (ImageView) this.findViewById(R.id.btnPM);


		zeroButton.setOnTouchListener(new ZeroButtonTouchListener(this));
		oneButton.setOnTouchListener(new OneButtonTouchListener(this));
		twoButton.setOnTouchListener(new TwoButtonTouchListener(this));
		threeButton.setOnTouchListener(new ThreeButtonTouchListener(this));
		fourButton.setOnTouchListener(new FourButtonTouchListener(this));
		fiveButton.setOnTouchListener(new FiveButtonTouchListener(this));
		sixButton.setOnTouchListener(new SixButtonTouchListener(this));
		sevenButton.setOnTouchListener(new SevenButtonTouchListener(this));
		eightButton.setOnTouchListener(new EightButtonTouchListener(this));
		nineButton.setOnTouchListener(new ThrDigit9Listener(this));

		plusButton.setOnTouchListener(new PlusButtonTouchListener(this));
		minusButton.setOnTouchListener(new MinusButtonTouchListener(this));
		multiplyButton.setOnTouchListener(new ThrOperator3Listener(this));
		divideButton.setOnTouchListener(new ThrOperator4Listener(this));
		equalsButton.setOnTouchListener(new ThrOperator0Listener(this));
		clearButton.setOnTouchListener(new ThrClearButtonListener(this));
		decimalButton.setOnTouchListener(new ThrDecimalListener(this));

	
		plusMinusButton.setOnTouchListener(new ThrSignListener(this));
		memoryClearButton.setOnTouchListener(new ThrMemoryClearListener(this));
		memoryRecallButton.setOnTouchListener(new ThrMemoryRecallListener(this));
		memoryMinusButton.setOnTouchListener(new ThrMemorySubtractListener(this));
		memoryPlusButton.setOnTouchListener(new ThrMemoryAddListener(this));


		display.setOnKeyListener(new ThrKeyListener(this));

		Log.v("====width====","===widthwidth=="+lastText+"===="+screenWidth);
		Log.v("====height====","===heightheight=="+lastText+"===="+screenHeight);
		// The display cannot take focus, so the keyboard cannot edit it directly; its text is
		// changed from code.
		display.setFocusable(false);		

		// adjust text orientation
		display.setGravity(Gravity.RIGHT | Gravity.CENTER);

		// reset the calculator state:
		resetCalculator();
		//--廣告程式碼--
		adView = (AdView)findViewById(R.id.adView);
		AdRequest request = new AdRequest();
		request.setGender(AdRequest.Gender.FEMALE);
		adView.loadAd(request);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item id 1 is the one onOptionsItemSelected treats as Close.
		menu.add(Menu.NONE, 1, closeMenuOrder, "Close");
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.v("my", "onDestroy");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean bRet = false;
		switch (keyCode) {
			// Back opens a non-cancelable confirmation dialog instead of the default back
			// handling, and false is returned. The dialog's buttons are handled by
			// ThrDialogAcceptListener and ThrDialogNoOpListener.
			case KeyEvent.KEYCODE_BACK:
	            new AlertDialog.Builder(this).setIcon(R.drawable.icon)
	            .setTitle("\u99ac\u9234\u85af\u72d7\u8a08\u7b97\u6a5fHD")
	            .setMessage("\u662f\u5426\u96e2\u958b\u5462\uff1f")
	            .setCancelable(false)
	            .setPositiveButton("\u96e2\u958b", new ThrDialogAcceptListener(this)).
	            setNegativeButton("\u8fd4\u56de", new ThrDialogNoOpListener(this)).show();
				break;
			default:
	    		// Other keys keep the default Activity behaviour.
	    		bRet = super.onKeyDown(keyCode, event);
			    break;
		}
	    return bRet;
	}
	  
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		
			case 1:
				// finish closes the activity; the event is still passed on to the superclass.
				finish();
				break;
			
			default:
				break;
		}
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	public void onPause() {
		// The process is ended as soon as the activity pauses, so none of the calculator state,
		// including memoryValue, outlives leaving the screen.
		android.os.Process.killProcess(android.os.Process.myPid());
		super.onPause();
		Log.v("my", "onPause");
	}
	
	@Override
	public void onRestart() {
		super.onRestart();
		Log.v("my", "onReStart");
	}
	
	@Override
	public void onResume() {
		super.onResume();
		Log.v("my", "onResume");
	}
	
	@Override
	public void onStart() {
		super.onStart();
		Log.v("my", "onStart");
	}
	
	@Override
	public void onStop() {
		super.onStop();
		Log.v("my", "onStop");
	}
	
}
