// Stand-in for material 1.12's HideViewOnScrollBehavior (the build has material 1.9.0, which lacks it): only the fields the code reads, under the shrunk names it reads them by (b accessibility manager, c touch-exploration listener, j current state, k current animator).
package com.google.android.material.behavior;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.accessibility.AccessibilityManager;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class HideViewOnScrollBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public AccessibilityManager b;
    public AccessibilityManager.TouchExplorationStateChangeListener c;
    public int j = 2;
    public ViewPropertyAnimator k;
}
