/*
 * Passes presses on one view to the Calculatorthr instance it was built with, sending operation
 * code 1 to calculate right after calling playSound.
 */
package com.privomex.cpd.listeners;

import android.view.MotionEvent;
import android.view.View;

final class PlusButtonTouchListener implements android.view.View.OnTouchListener {

    private Calculatorthr calculator;
    
    PlusButtonTouchListener(Calculatorthr calculatorthr) {
        calculator = calculatorthr;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent) {
        // Acts only on ACTION_DOWN (0). Code 1 matches the O key in ThrKeyListener.
        if(motionevent.getAction() == 0) {
            Calculatorthr.playSound(calculator);
            Calculatorthr.calculate(calculator, 1);
        } else
        if(motionevent.getAction() == 1);
        // Not consuming the touch leaves the view's own handling in place.
        return false;
    }
}
