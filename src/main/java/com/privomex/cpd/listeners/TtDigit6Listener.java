/*
 * Touch handler for the 6 button of a Calculatortt; a press adds the digit 6 to the entry, the
 * same appendDigit call the 6 key makes in TtKeyListener.
 */
package com.privomex.cpd.listeners;

import android.view.MotionEvent;
import android.view.View;

final class TtDigit6Listener implements android.view.View.OnTouchListener {

    private Calculatortt calculator;
    
    TtDigit6Listener(Calculatortt calculatortt) {
        calculator = calculatortt;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent) {
        // Acts only on ACTION_DOWN (0), calling playClickSound before passing digit 6 to appendDigit.
        if(motionevent.getAction() == 0) {
            Calculatortt.playClickSound(calculator);
            Calculatortt.appendDigit(calculator, 6);
        } else
        if(motionevent.getAction() == 1);
        // The false result never consumes the touch, so the view's default touch processing still
        // follows.
        return false;
    }
}
