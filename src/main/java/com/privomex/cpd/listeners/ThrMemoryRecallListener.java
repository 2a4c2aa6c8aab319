package com.privomex.cpd.listeners;

import android.view.MotionEvent;
import android.view.View;

import java.text.DecimalFormat;

final class ThrMemoryRecallListener implements android.view.View.OnTouchListener {

    private Calculatorthr calculator;
    
    ThrMemoryRecallListener(Calculatorthr calculatorthr) {
        calculator = calculatorthr;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent) {
        if(motionevent.getAction() == 0) {
            Calculatorthr.playSound(calculator);
            // The pattern gives at least one integer digit and one to twelve fraction digits:
            // 12.345 gives "12.345" and 7 gives "7.0". The separator is a dot in every locale.
            DecimalFormat decimalformat = new DecimalFormat("0.0###########", Calculatorthr.dotSymbols);
            // The formatted memory value is what gets passed to setDisplayText.
            String value = decimalformat.format(calculator.memoryValue);
            // An integer part past 14 characters is shown in exponent form, as calculate does.
            if(value.indexOf(".") > 14) {
                value = new DecimalFormat("0.######E0", Calculatorthr.dotSymbols).format(calculator.memoryValue);
            }
            Calculatorthr.setDisplayText(calculator, value);
        } else
        if(motionevent.getAction() == 1);
        return false;
    }
}
