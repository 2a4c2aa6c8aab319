package com.privomex.cpd.listeners;

import android.content.DialogInterface;

/**
 * Calls the static exitApplication and ignores both the dialog and the button index.
 */
final class TtDialogOkListener implements android.content.DialogInterface.OnClickListener {

    private Calculatortt calculator;
    
    TtDialogOkListener(Calculatortt calculatortt) {
        calculator = calculatortt;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
    	Calculatortt.exitApplication();
    }
}
