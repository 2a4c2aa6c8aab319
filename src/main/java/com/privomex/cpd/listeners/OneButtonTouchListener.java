/*
 * Passes presses on one view to the Calculatorthr instance it was built with, entering digit 1
 * through Calculatorthr's static methods.
 */
package com.privomex.cpd.listeners;

import android.view.MotionEvent;
import android.view.View;

final class OneButtonTouchListener implements android.view.View.OnTouchListener {

    private Calculatorthr calculator;
    
    /**
     * Package-private, so only this package can wire it; the reference is stored unchecked.
     */
    OneButtonTouchListener(Calculatorthr calculatorthr) {
        calculator = calculatorthr;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent) {
        // Acts only on ACTION_DOWN (0), calling playSound before passing digit 1 to appendDigit.
        if(motionevent.getAction() == 0) {
            Calculatorthr.playSound(calculator);
            Calculatorthr.appendDigit(calculator, 1);
        } else
        if(motionevent.getAction() == 1);
        return false;
    }
}
