/*
 * Maps hardware key presses onto a Calculatorthr. Digit keys append digits, C resets the
 * calculator and the period key appends a decimal point. O, MINUS, EQUALS and SLASH pass operator
 * codes 1, 2, 0 and 4 to calculate. The key code is read from the event itself; the keyCode
 * parameter is not used.
 */
package com.privomex.cpd.listeners;

import android.view.KeyEvent;
import android.view.View;

final class ThrKeyListener implements android.view.View.OnKeyListener
{

    /**
     * The calculator that every handled key acts on, set once by the constructor.
     */
    private Calculatorthr calculator;
    
    ThrKeyListener(Calculatorthr calculatorthr)
    {
        calculator = calculatorthr;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyevent)
    {
        // Only ACTION_DOWN (0) triggers an action. Unlike the touch listeners, nothing calls
        // playSound first.
        if(keyevent.getAction() == KeyEvent.ACTION_DOWN)
        {
            switch(keyevent.getKeyCode())
            {
            // key codes 7-16 are the digit keys 0-9
            case KeyEvent.KEYCODE_0:
                Calculatorthr.appendDigit(calculator, 0);
                break;
            case KeyEvent.KEYCODE_1:
                Calculatorthr.appendDigit(calculator, 1);
                break;
            case KeyEvent.KEYCODE_2:
                Calculatorthr.appendDigit(calculator, 2);
                break;
            case KeyEvent.KEYCODE_3:
                Calculatorthr.appendDigit(calculator, 3);
                break;
            case KeyEvent.KEYCODE_4:
                Calculatorthr.appendDigit(calculator, 4);
                break;
            case KeyEvent.KEYCODE_5:
                Calculatorthr.appendDigit(calculator, 5);
                break;
            case KeyEvent.KEYCODE_6:
                Calculatorthr.appendDigit(calculator, 6);
                break;
            case KeyEvent.KEYCODE_7:
                Calculatorthr.appendDigit(calculator, 7);
                break;
            case KeyEvent.KEYCODE_8:
                Calculatorthr.appendDigit(calculator, 8);
                break;
            case KeyEvent.KEYCODE_9:
                Calculatorthr.appendDigit(calculator, 9);
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                // A DPAD_DOWN press is the one key press reported as unhandled, so it goes on to
                // the view's and the activity's default key handling.
                return false;
            case KeyEvent.KEYCODE_C:
                calculator.resetCalculator();
                break;
            case KeyEvent.KEYCODE_O:
                // No key in this switch sends operator code 3; that code comes only from a touch
                // listener such as ThrOperator3Listener.
                Calculatorthr.calculate(calculator, 1);
                break;
            case KeyEvent.KEYCODE_PERIOD:
                Calculatorthr.appendDecimal(calculator);
                break;
            case KeyEvent.KEYCODE_MINUS:
                Calculatorthr.calculate(calculator, 2);
                break;
            case KeyEvent.KEYCODE_EQUALS:
                Calculatorthr.calculate(calculator, 0);
                break;
            case KeyEvent.KEYCODE_SLASH:
                Calculatorthr.calculate(calculator, 4);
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
