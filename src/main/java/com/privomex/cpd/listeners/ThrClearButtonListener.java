package com.privomex.cpd.listeners;

import android.view.MotionEvent;
import android.view.View;

final class ThrClearButtonListener implements android.view.View.OnTouchListener {

    private Calculatorthr calculator;
    
    ThrClearButtonListener(Calculatorthr calculatorthr) {
        calculator = calculatorthr;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent) {
        // On ACTION_DOWN this makes the same resetCalculator() call as the C key in ThrKeyListener.
        if(motionevent.getAction() == 0) {
            Calculatorthr.playSound(calculator);
            calculator.resetCalculator();
        } else
        if(motionevent.getAction() == 1);
        // Returning false leaves the event unconsumed, so the view still handles it.
        return false;
    }
}
