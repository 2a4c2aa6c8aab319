package com.privomex.cpd.listeners;

import android.view.KeyEvent;
import android.view.View;

/**
 * Hardware key handler for Calculatortt that maps key codes onto the same calls the touch buttons
 * make.
 */
final class TtKeyListener implements android.view.View.OnKeyListener
{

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
        if(keyevent.getAction() == 0)
        {
            switch(keyevent.getKeyCode())
            {
            // key codes 7-16 are the digit keys 0-9
            case 7:
                Calculatortt.appendDigit(calculator, 0);
                break;
            case 8:
                Calculatortt.appendDigit(calculator, 1);
                break;
            case 9:
                Calculatortt.appendDigit(calculator, 2);
                break;
            case 10:
                Calculatortt.appendDigit(calculator, 3);
                break;
            case 11:
                Calculatortt.appendDigit(calculator, 4);
                break;
            case 12:
                Calculatortt.appendDigit(calculator, 5);
                break;
            case 13:
                Calculatortt.appendDigit(calculator, 6);
                break;
            case 14:
                Calculatortt.appendDigit(calculator, 7);
                break;
            case 15:
                Calculatortt.appendDigit(calculator, 8);
                break;
            case 16:
                Calculatortt.appendDigit(calculator, 9);
                break;
            // Key code 20 is KEYCODE_DPAD_DOWN. Returning false leaves it to the view's default
            // key handling.
            case 20:
                return false;
            // Key code 31 is KEYCODE_C.
            case 31:
                calculator.clearDisplay();
                break;
            // Key code 43 is KEYCODE_O and sends operator code 1.
            case 43:
                Calculatortt.calculate(calculator, 1);
                break;
            // Key code 56 is KEYCODE_PERIOD.
            case 56:
                Calculatortt.appendDecimal(calculator);
                break;
            // Key code 69 is KEYCODE_MINUS and sends 2, 70 is KEYCODE_EQUALS and sends 0, and 76
            // is KEYCODE_SLASH and sends 4. Operator code 3 has no key.
            case 69:
                Calculatortt.calculate(calculator, 2);
                break;
            case 70:
                Calculatortt.calculate(calculator, 0);
                break;
            case 76:
                Calculatortt.calculate(calculator, 4);
                break;
            default:
                break;
            }
        }
        // Returning true consumes every other event, including ACTION_UP and unmapped keys, so
        // none of them reach default handling.
        return true;
    }
}
