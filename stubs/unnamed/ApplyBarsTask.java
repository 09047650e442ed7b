// Stand-in for androidx.activity's EdgeToEdge set-up step: applies the bar styles, each style deciding from the
// resources whether its bar is dark.
package unnamed;

import android.view.View;

import androidx.activity.ComponentActivity;

public final class ApplyBarsTask implements Runnable {
    public final SystemBarsHelper helper;
    public final IndexedItem statusBarStyle;
    public final IndexedItem navigationBarStyle;
    public final ComponentActivity activity;
    public final View view;
    public final int kind;

    public ApplyBarsTask(SystemBarsHelper helper, IndexedItem statusBarStyle, IndexedItem navigationBarStyle, ComponentActivity activity, View view, int kind) {
        this.helper = helper;
        this.statusBarStyle = statusBarStyle;
        this.navigationBarStyle = navigationBarStyle;
        this.activity = activity;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        boolean darkStatusBar = ((Boolean) this.statusBarStyle.transformer.transform(this.view.getResources())).booleanValue();
        boolean darkNavigationBar = ((Boolean) this.navigationBarStyle.transformer.transform(this.view.getResources())).booleanValue();
        this.helper.applyWindowStyle(this.statusBarStyle, this.navigationBarStyle, this.activity.getWindow(), this.view, darkStatusBar, darkNavigationBar);
    }
}
