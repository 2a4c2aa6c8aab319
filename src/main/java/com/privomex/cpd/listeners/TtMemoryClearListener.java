/*
 * Touch handler for memory clear on a Calculatortt. A press sets memory to zero and puts back the
 * R.drawable.up background that add and subtract replace with R.drawable.upm.
 */
package com.privomex.cpd.listeners;

import android.view.MotionEvent;
import android.view.View;

final class TtMemoryClearListener implements android.view.View.OnTouchListener {

    private Calculatortt calculator;
    
    TtMemoryClearListener(Calculatortt calculatortt) {
        calculator = calculatortt;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent) {
        if(motionevent.getAction() == 0) {
            Calculatortt.playClickSound(calculator);
            calculator.displayEditor.setBackgroundResource(R.drawable.up);
            // Unlike add and subtract, there is no resetOperator call, so a pending operator stays
            // in place.
            calculator.memory = 0.0D;
        } else
        if(motionevent.getAction() == 1);
        return false;
    }
}
