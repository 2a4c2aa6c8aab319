/*
 * Touch handler for the sign button of a Calculatorthr, which flips the sign of the entry on each
 * press; ThrKeyListener maps no key to toggleSign.
 */
package com.privomex.cpd.listeners;

import android.view.MotionEvent;
import android.view.View;

final class ThrSignListener implements android.view.View.OnTouchListener {

    private Calculatorthr calculator;
    
    ThrSignListener(Calculatorthr calculatorthr) {
        calculator = calculatorthr;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent) {
        // Acts only on ACTION_DOWN (0), calling playSound and then toggleSign.
        if(motionevent.getAction() == 0) {
            Calculatorthr.playSound(calculator);
            Calculatorthr.toggleSign(calculator);
        } else
        if(motionevent.getAction() == 1);
        // Returning false leaves the touch unconsumed for the view's own handling.
        return false;
    }
}
