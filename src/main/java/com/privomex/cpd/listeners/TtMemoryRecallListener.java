package com.privomex.cpd.listeners;

import android.view.MotionEvent;
import android.view.View;

import java.text.DecimalFormat;

final class TtMemoryRecallListener implements android.view.View.OnTouchListener {

    private Calculatortt calculator;
    
    TtMemoryRecallListener(Calculatortt calculatortt) {
        calculator = calculatortt;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent) {
        if(motionevent.getAction() == 0) {
            Calculatortt.playClickSound(calculator);
            // The pattern gives at least one integer digit and one to twelve fraction digits:
            // 12.345 gives "12.345" and 7 gives "7.0". The separator is a dot in every locale.
            DecimalFormat decimalformat = new DecimalFormat("0.0###########", Calculatortt.dotSymbols);
            String value = decimalformat.format(calculator.memory);
            // An integer part past 14 characters is shown in exponent form, as calculate does.
            if(value.indexOf(".") > 14) {
                value = new DecimalFormat("0.######E0", Calculatortt.dotSymbols).format(calculator.memory);
            }
            Calculatortt.showValue(calculator, value);
        } else
        if(motionevent.getAction() == 1);
        return false;
    }
}
