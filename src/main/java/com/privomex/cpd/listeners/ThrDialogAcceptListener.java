package com.privomex.cpd.listeners;

import android.content.DialogInterface;

/**
 * Calls the static Calculatorthr.killApplication and ignores both the dialog and the button index.
 */
final class ThrDialogAcceptListener implements android.content.DialogInterface.OnClickListener {

    private Calculatorthr calculator;
    
    ThrDialogAcceptListener(Calculatorthr calculatorthr) {
        calculator = calculatorthr;
    }
    
    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        Calculatorthr.killApplication();
    }
}
