/*
 * Touch handler that plays the key sound on a press and passes operator code 3 to
 * Calculatorthr.calculate; ThrKeyListener maps no key to code 3. The touch is never consumed.
 */
package com.privomex.cpd.listeners;

import android.view.MotionEvent;
import android.view.View;

final class ThrOperator3Listener implements android.view.View.OnTouchListener {

    private Calculatorthr calculator;
    
    ThrOperator3Listener(Calculatorthr calculatorthr) {
        calculator = calculatorthr;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent) {
        if(motionevent.getAction() == 0) {
            Calculatorthr.playSound(calculator);
            Calculatorthr.calculate(calculator, 3);
        } else
        if(motionevent.getAction() == 1);
        return false;
    }
}
