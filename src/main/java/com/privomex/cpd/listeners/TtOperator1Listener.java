/*
 * Touch handler that plays the click sound on a press and passes operator code 1 to
 * Calculatortt.calculate, the same code TtKeyListener sends for the O key; the touch is never
 * consumed.
 */
package com.privomex.cpd.listeners;

import android.view.MotionEvent;
import android.view.View;

final class TtOperator1Listener implements android.view.View.OnTouchListener {

    private Calculatortt calculator;
    
    TtOperator1Listener(Calculatortt calculatortt) {
        calculator = calculatortt;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent) {
        if(motionevent.getAction() == 0) {
            Calculatortt.playClickSound(calculator);
            Calculatortt.calculate(calculator, 1);
        } else
        if(motionevent.getAction() == 1);
        return false;
    }
}
