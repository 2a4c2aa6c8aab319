/*
 * Maps hardware key presses onto a Calculatortt. Digit keys append digits, C clears the display
 * and the period key appends a decimal point. O, MINUS, EQUALS and SLASH pass operator codes 1, 2,
 * 0 and 4 to calculate. The key code is read from the event itself; the keyCode parameter is not
 * used.
 */
package com.privomex.cpd.listeners;

import android.view.KeyEvent;
import android.view.View;

final class TtKeyListener implements android.view.View.OnKeyListener
{

    /**
     * The calculator that every handled key acts on, set once by the constructor.
     */
    private Calculatortt calculator;
    
    TtKeyListener(Calculatortt calculatortt)
    {
        calculator = calculatortt;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyevent)
    {
        // Only ACTION_DOWN (0) triggers an action. Unlike the touch listeners, nothing calls
        // playClickSound first.
        if(keyevent.getAction() == KeyEvent.ACTION_DOWN)
        {
            switch(keyevent.getKeyCode())
            {
            // key codes 7-16 are the digit keys 0-9
            case KeyEvent.KEYCODE_0:
                Calculatortt.appendDigit(calculator, 0);
                break;
            case KeyEvent.KEYCODE_1:
                Calculatortt.appendDigit(calculator, 1);
                break;
            case KeyEvent.KEYCODE_2:
                Calculatortt.appendDigit(calculator, 2);
                break;
            case KeyEvent.KEYCODE_3:
                Calculatortt.appendDigit(calculator, 3);
                break;
            case KeyEvent.KEYCODE_4:
                Calculatortt.appendDigit(calculator, 4);
                break;
            case KeyEvent.KEYCODE_5:
                Calculatortt.appendDigit(calculator, 5);
                break;
            case KeyEvent.KEYCODE_6:
                Calculatortt.appendDigit(calculator, 6);
                break;
            case KeyEvent.KEYCODE_7:
                Calculatortt.appendDigit(calculator, 7);
                break;
            case KeyEvent.KEYCODE_8:
                Calculatortt.appendDigit(calculator, 8);
                break;
            case KeyEvent.KEYCODE_9:
                Calculatortt.appendDigit(calculator, 9);
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                // A DPAD_DOWN press is the one key press reported as unhandled, so it goes on to
                // the view's and the activity's default key handling.
                return false;
            case KeyEvent.KEYCODE_C:
                calculator.clearDisplay();
                break;
            case KeyEvent.KEYCODE_O:
                // No key in this switch sends operator code 3; that code comes only from a touch
                // listener such as TtOperator3Listener.
                Calculatortt.calculate(calculator, 1);
                break;
            case KeyEvent.KEYCODE_PERIOD:
                Calculatortt.appendDecimal(calculator);
                break;
            case KeyEvent.KEYCODE_MINUS:
                Calculatortt.calculate(calculator, 2);
                break;
            case KeyEvent.KEYCODE_EQUALS:
                Calculatortt.calculate(calculator, 0);
                break;
            case KeyEvent.KEYCODE_SLASH:
                Calculatortt.calculate(calculator, 4);
                break;
            // Any other key does nothing here but still reaches the return true below.
            default:
                break;
            }
        }
        // Every event that gets this far counts as handled: ACTION_UP events, other actions and
        // unmatched keys all return true, so none of them reach further key handling.
        return true;
    }
}
