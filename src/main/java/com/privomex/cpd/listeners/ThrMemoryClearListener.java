/*
 * Touch handler for memory clear on a Calculatorthr. A press sets memoryValue to zero and puts
 * back the R.drawable.up background that add and subtract replace with R.drawable.upm.
 */
package com.privomex.cpd.listeners;

import android.view.MotionEvent;
import android.view.View;

final class ThrMemoryClearListener implements android.view.View.OnTouchListener {

    private Calculatorthr calculator;
    
    ThrMemoryClearListener(Calculatorthr calculatorthr) {
        calculator = calculatorthr;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent) {
        if(motionevent.getAction() == 0) {
            Calculatorthr.playSound(calculator);
            calculator.display.setBackgroundResource(R.drawable.up);
            // Unlike add and subtract, there is no clearOperator call, so a pending operator stays
            // in place.
            calculator.memoryValue = 0.0D;
        } else
        if(motionevent.getAction() == 1);
        return false;
    }
}
