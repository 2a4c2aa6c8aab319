/*
 * Touch handler for the sign button of a Calculatortt, which flips the sign of the entry on each
 * press; TtKeyListener maps no key to toggleSign.
 */
package com.privomex.cpd.listeners;

import android.view.MotionEvent;
import android.view.View;

final class TtSignListener implements android.view.View.OnTouchListener {

    private Calculatortt calculator;
    
    TtSignListener(Calculatortt calculatortt) {
        calculator = calculatortt;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent) {
        // Acts only on ACTION_DOWN (0), calling playClickSound and then toggleSign.
        if(motionevent.getAction() == 0) {
            Calculatortt.playClickSound(calculator);
            Calculatortt.toggleSign(calculator);
        } else
        if(motionevent.getAction() == 1);
        // Returning false leaves the touch unconsumed for the view's own handling.
        return false;
    }
}
