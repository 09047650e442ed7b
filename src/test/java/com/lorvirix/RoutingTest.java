package com.lorvirix;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.GroupTranslation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Part E.36: which services the router asks. */
@RunWith(RobolectricTestRunner.class)
public class RoutingTest {
    final TranslationTest service = new TranslationTest();

    @Before
    public void start() throws Exception {
        service.startServer();
    }

    @After
    public void stop() throws Exception {
        service.stopServer();
    }

    // E.36: Lingva switched off on the services screen is no longer asked; the on-device engine answers.
    @Test
    public void switchedOffLingvaIsNotAsked() throws Exception {
        Activity screen = Robolectric.buildActivity(com.lorvirix.ui.TranslationServicesActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        CompoundButton toggle = switchOfRow(screen.getWindow().getDecorView(), "Lingva");
        toggle.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(toggle.isChecked());
        service.toLocalServer(unnamed.TranslationBackendRegistry.getBackend("lingva"));
        GroupTranslation out = TranslationTest.translate(java.util.List.of("こんにちは")).get(0);
        assertEquals(java.util.List.of(), service.paths);
        assertEquals("ML Kit", out.backendDisplayName);
    }

    /** The switch in the row that shows [title]. */
    static CompoundButton switchOfRow(View root, String title) {
        View view = withText(root, title);
        while (view != null) {
            CompoundButton found = firstSwitch(view);
            if (found != null) return found;
            view = (View) view.getParent();
        }
        return null;
    }

    static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static CompoundButton firstSwitch(View view) {
        if (view instanceof CompoundButton && view.getVisibility() == View.VISIBLE) return (CompoundButton) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CompoundButton found = firstSwitch(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
