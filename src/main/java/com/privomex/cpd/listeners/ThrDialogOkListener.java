package com.privomex.cpd.listeners;

import android.content.DialogInterface;

/**
 * Dialog button handler that calls the static Calculatorthr.killApplication and ignores both the dialog
 * and the button index.
 */
final class ThrDialogOkListener implements android.content.DialogInterface.OnClickListener {

    private Calculatorthr calculator;
    
    ThrDialogOkListener(Calculatorthr calculatorthr) {
        calculator = calculatorthr;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
    	Calculatorthr.killApplication();
    }
}
