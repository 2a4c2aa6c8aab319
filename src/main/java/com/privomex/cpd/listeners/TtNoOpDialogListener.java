/*
 * Dialog button handler whose onClick is empty, so the button runs no code here; the stored
 * calculator is never read.
 */
package com.privomex.cpd.listeners;

import android.content.DialogInterface;

final class TtNoOpDialogListener implements android.content.DialogInterface.OnClickListener {

    private Calculatortt calculator;
    
    TtNoOpDialogListener(Calculatortt calculatortt) {
        calculator = calculatortt;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
    }
}
