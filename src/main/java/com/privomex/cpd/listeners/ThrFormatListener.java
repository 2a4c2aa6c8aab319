package com.privomex.cpd.listeners;

import android.view.MotionEvent;
import android.view.View;

import java.text.DecimalFormat;

final class ThrFormatListener implements android.view.View.OnTouchListener {

    private Calculatorthr calculator;
    
    ThrFormatListener(Calculatorthr calculatorthr) {
        calculator = calculatorthr;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent) {
        if(motionevent.getAction() == 0) {
            Calculatorthr.playSound(calculator);
            // The pattern gives at least one integer digit and exactly one fraction digit with
            // half-even rounding: 12.345 gives "12.3", 2.25 gives "2.2" and 7 gives "7.0". The
            // separator follows the default locale.
            DecimalFormat decimalformat = new DecimalFormat("0.0");
            // The formatted memory value is what gets passed to setDisplayText.
            Calculatorthr.setDisplayText(calculator, decimalformat.format(calculator.memoryValue));
        } else
        if(motionevent.getAction() == 1);
        return false;
    }
}
