package com.google.android.material.datepicker;

import android.view.View;

import common.DialogWindow;

/**
 * App click listeners that R8 merged into one class and placed in this library package; kind 7 is
 * a tap on an overlay dialog's dimmed background, which closes the dialog. (Kind 4, the old region
 * editor's cancel button, has its only caller in app.ocr.OverlayMenuLambda, which is not in the build.)
 */
public final class l_2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public l_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        ((DialogWindow) this.target).dismiss();
    }
}
