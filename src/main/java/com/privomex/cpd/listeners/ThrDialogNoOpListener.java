/*
 * Dialog button handler whose onClick is empty, so pressing the button runs no code here; the
 * stored calculator is never read.
 */
package com.privomex.cpd.listeners;

import android.content.DialogInterface;

final class ThrDialogNoOpListener implements android.content.DialogInterface.OnClickListener {

    private Calculatorthr calculator;
    
    ThrDialogNoOpListener(Calculatorthr calculatorthr) {
        calculator = calculatorthr;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
    }
}
