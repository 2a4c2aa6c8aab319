/*
 * Passes presses on one view to the Calculatorthr instance it was built with, entering digit 4
 * through Calculatorthr's static methods.
 */
package com.privomex.cpd.listeners;

import android.view.MotionEvent;
import android.view.View;

final class FourButtonTouchListener implements android.view.View.OnTouchListener {

    private Calculatorthr calculator;
    
    FourButtonTouchListener(Calculatorthr calculatorthr) {
        calculator = calculatorthr;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent) {
        // Acts only on ACTION_DOWN (0), calling playSound before passing digit 4 to appendDigit.
        if(motionevent.getAction() == 0) {
            Calculatorthr.playSound(calculator);
            Calculatorthr.appendDigit(calculator, 4);
        } else
        if(motionevent.getAction() == 1);
        // Returning false does not consume the touch, letting the view's own handler react as
        // well.
        return false;
    }
}
