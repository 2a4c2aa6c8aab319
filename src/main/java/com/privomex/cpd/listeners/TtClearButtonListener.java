package com.privomex.cpd.listeners;

import android.view.MotionEvent;
import android.view.View;

final class TtClearButtonListener implements android.view.View.OnTouchListener {

    private Calculatortt calculator;
    
    TtClearButtonListener(Calculatortt calculatortt) {
        calculator = calculatortt;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent) {
        // On ACTION_DOWN this makes the same clearDisplay() call as the C key in TtKeyListener.
        if(motionevent.getAction() == 0) {
            Calculatortt.playClickSound(calculator);
            calculator.clearDisplay();
        } else
        if(motionevent.getAction() == 1);
        // Returning false leaves the event unconsumed.
        return false;
    }
}
