/*
 * Touch handler for the decimal-point button of a Calculatortt: a press plays the click sound and
 * asks the calculator to add a decimal point to the current entry.
 */
package com.privomex.cpd.listeners;

import android.view.MotionEvent;
import android.view.View;

final class TtDecimalListener implements android.view.View.OnTouchListener {

    private Calculatortt calculator;
    
    TtDecimalListener(Calculatortt calculatortt) {
        calculator = calculatortt;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent) {
        // Acts only on ACTION_DOWN (0). appendDecimal is the same call the period key makes.
        if(motionevent.getAction() == 0) {
            Calculatortt.playClickSound(calculator);
            Calculatortt.appendDecimal(calculator);
        } else
        if(motionevent.getAction() == 1);
        // Returning false leaves the touch unconsumed, so the view's own touch handling still runs
        // after this listener.
        return false;
    }
}
