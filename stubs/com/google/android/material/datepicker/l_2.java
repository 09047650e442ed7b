// Stand-in for an R8-merged click lambda of the app that R8 placed in material's datepicker package
// (com.google.android.material.datepicker.l_2); kind picks the branch. Only the kinds its callers
// in the build construct are here.
package com.google.android.material.datepicker;

import android.view.View;

import common.DialogWindow;

public final class l_2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public l_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 7:
                // A tap on the dimmed background outside the card closes the dialog.
                ((DialogWindow) this.target).dismiss();
                return;
            default:
                return;
        }
    }
}
