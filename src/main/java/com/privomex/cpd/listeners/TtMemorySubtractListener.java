/*
 * Touch handler for memory subtract on a Calculatortt. A press subtracts the number in
 * displayEditor from memory, switches the editor background to R.drawable.upm and resets the
 * pending operator.
 */
package com.privomex.cpd.listeners;

import android.view.MotionEvent;
import android.view.View;

final class TtMemorySubtractListener implements android.view.View.OnTouchListener {

    private Calculatortt calculator;
    
    TtMemorySubtractListener(Calculatortt calculatortt) {
        calculator = calculatortt;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent) {
        if(motionevent.getAction() == 0) {
            Calculatortt.playClickSound(calculator);
            calculator.displayEditor.setBackgroundResource(R.drawable.upm);
            // Example: memory 5.0 and display "2.5" give 2.5. Text that parseDouble rejects throws
            // before the assignment, so memory keeps its old value.
            calculator.memory = calculator.memory - Double.parseDouble(calculator.displayEditor.getText().toString());
            Calculatortt.resetOperator(calculator);
        } else
        if(motionevent.getAction() == 1);
        return false;
    }
}
