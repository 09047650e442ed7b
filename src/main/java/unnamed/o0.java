/*
 * Wraps a platform View.AccessibilityDelegate, by default one shared static instance, and forwards
 * accessibility callbacks to it. g adds handling around the delegate. It first runs a matching
 * action stored in the view's tag_accessibility_actions tag, then asks the delegate. Finally it
 * handles the clickable-span action by looking up a span through the
 * tag_accessibility_clickable_spans tag. The bridge held in b is built with this helper.
 */
package unnamed;

import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeProvider;

import com.lorvirix.R;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

/**
 * Helper for accessing {@link View.AccessibilityDelegate}.
 */
public class o0 {

    public static final View.AccessibilityDelegate c =
            new View.AccessibilityDelegate();

    public final View.AccessibilityDelegate a;
    public final AccessibilityDelegateBridge b;

    public o0() {
        this(c);
    }

    public o0(View.AccessibilityDelegate delegate) {
        this.a = delegate;
        this.b = new AccessibilityDelegateBridge(this);
    }

    public boolean a(View view, AccessibilityEvent event) {
        return a.dispatchPopulateAccessibilityEvent(view, event);
    }

    /**
     * Returns null when the delegate provides no node provider; otherwise wraps the provider in a
     * ViewCoordinator.
     */
    public ViewCoordinator b(View view) {
        AccessibilityNodeProvider provider = a.getAccessibilityNodeProvider(view);
        if (provider != null) {
            return new ViewCoordinator(provider);
        }
        return null;
    }

    public void c(View view, AccessibilityEvent event) {
        a.onInitializeAccessibilityEvent(view, event);
    }

    public void d(View view,
            NodeInfoCompat info) {
        // The delegate receives the platform node info held in info.info, not the NodeInfoCompat
        // wrapper.
        a.onInitializeAccessibilityNodeInfo(view, info.info);
    }

    public void e(View view, AccessibilityEvent event) {
        a.onPopulateAccessibilityEvent(view, event);
    }

    public boolean f(ViewGroup host, View child,
            AccessibilityEvent event) {
        return a.onRequestSendAccessibilityEvent(host, child, event);
    }

    public boolean g(View host, int action, Bundle args) {
        boolean handled = false;
        // A missing tag is treated as an empty list, so no custom action runs.
        List actions = (List) host.getTag(R.id.tag_accessibility_actions);
        if (actions == null) {
            actions = Collections.emptyList();
        }
        for (int i = 0; i < actions.size(); i++) {
            s0 a = (s0) actions.get(i);
            // Only the first entry whose a() equals action is considered. The loop breaks after it
            // even if its command is null, which leaves handled false.
            if (a.a() == action) {
                Class argumentClass = a.c;
                ViewCommand command = a.d;
                if (command != null) {
                    if (argumentClass != null) {
                        // The argument type cannot be used here, so the attempt only ends in a log entry.
                        try {
                            if (argumentClass.getDeclaredConstructor().newInstance() == null) {
                                throw new NullPointerException();
                            }
                            throw new ClassCastException();
                        } catch (Exception e) {
                            Log.e("A11yActionCompat",
                                    "Failed to execute command with argument class ViewCommandArgument: "
                                    .concat(argumentClass.getName()), e);
                        }
                    }
                    // The command runs and its result decides handled, even when the argument
                    // attempt above ended in a log entry.
                    handled = command.execute(host);
                }
                break;
            }
        }
        // Reached only when no custom action handled the call. The loop's local a is out of scope
        // here, so a is the delegate field again.
        if (!handled) {
            // Try framework action.
            handled = a.performAccessibilityAction(host, action, args);
        }
        if (!handled && action == R.id.accessibility_action_clickable_span && args != null) {
            boolean clicked = false;
            // A missing span id defaults to -1. A missing tag, a cleared weak reference, or a span
            // no longer in the text each leave clicked false.
            int spanId = args.getInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", -1);
            SparseArray spanReferences = (SparseArray) host.getTag(R.id.tag_accessibility_clickable_spans);
            if (spanReferences != null) {
                WeakReference reference = (WeakReference) spanReferences.get(spanId);
                if (reference != null) {
                    ClickableSpan span = (ClickableSpan) reference.get();
                    if (span != null) {
                        ClickableSpan[] textSpans = null;
                        // The current text comes from a fresh node info. Text that is not Spanned
                        // leaves textSpans null and skips the loop.
                        CharSequence text = host.createAccessibilityNodeInfo().getText();
                        if (text instanceof Spanned) {
                            textSpans = ((Spanned) text).getSpans(0, text.length(), ClickableSpan.class);
                        }
                        // Only click the span if it is still part of the view's text.
                        for (int i = 0; textSpans != null && i < textSpans.length; i++) {
                            if (span.equals(textSpans[i])) {
                                span.onClick(host);
                                clicked = true;
                                break;
                            }
                        }
                    }
                }
            }
            // This replaces handled, so the result is true only if the span was clicked.
            handled = clicked;
        }
        return handled;
    }

    public void h(View host, int eventType) {
        a.sendAccessibilityEvent(host, eventType);
    }

    public void i(View host, AccessibilityEvent event) {
        a.sendAccessibilityEventUnchecked(host, event);
    }
}
