package com.privomex.cpd.listeners;

import android.view.MotionEvent;
import android.view.View;

import java.text.DecimalFormat;

final class TtFormatListener implements android.view.View.OnTouchListener {

    private Calculatortt calculator;
    
    TtFormatListener(Calculatortt calculatortt) {
        calculator = calculatortt;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent) {
        if(motionevent.getAction() == 0) {
            Calculatortt.playClickSound(calculator);
            // The pattern gives at least one integer digit and exactly one fraction digit with
            // half-even rounding: 12.345 gives "12.3", 2.25 gives "2.2" and 7 gives "7.0". The
            // separator follows the default locale.
            DecimalFormat decimalformat = new DecimalFormat("0.0");
            Calculatortt.showValue(calculator, decimalformat.format(calculator.memory));
        } else
        if(motionevent.getAction() == 1);
        return false;
    }
}
