/*
 * Touch handler for memory subtract on a Calculatorthr. A press subtracts the number shown in the
 * display from memoryValue, switches the display background to R.drawable.upm and clears the
 * pending operator.
 */
package com.privomex.cpd.listeners;

import android.view.MotionEvent;
import android.view.View;

final class ThrMemorySubtractListener implements android.view.View.OnTouchListener {

    private Calculatorthr calculator;
    
    ThrMemorySubtractListener(Calculatorthr calculatorthr) {
        calculator = calculatorthr;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent) {
        if(motionevent.getAction() == 0) {
            Calculatorthr.playSound(calculator);
            calculator.display.setBackgroundResource(R.drawable.upm);
            // Example: memory 5.0 and display "2.5" give 2.5. Text that parseDouble rejects throws
            // before the assignment, so memoryValue keeps its old value.
            calculator.memoryValue = calculator.memoryValue - Double.parseDouble(calculator.display.getText().toString());
            Calculatorthr.clearOperator(calculator);
        } else
        if(motionevent.getAction() == 1);
        return false;
    }
}
