package com.lorvirix;

import android.view.View;
import android.view.ViewGroup;

import com.lorvirix.imageimport.ImageImportActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import unnamed.CapturePillController;

import static org.junit.Assert.assertTrue;

/** The result sheet (pill) over a picture's read text: its mode selector. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PillTest {
    @Before
    @After
    public void clearServices() {
        OverlayTest.resetServices();
    }

    static CapturePillController shown(String name) throws Exception {
        Launch.bindCaptureService();
        ImageImportActivity activity = ImageImportTest.share(name, "HELLO WORLD");
        CapturePillController pill = activity.controller.viewer.overlay;
        for (int i = 0; i < 100 && !pill.resultCards.originalText.getText().toString().contains("HELLO"); i++) DictionaryTest.settle();
        return pill;
    }

    /** The mode selector collapsed by its close button stays collapsed on the next result sheet. */
    @Test
    public void collapsedModeSelectorStaysCollapsed() throws Exception {
        CapturePillController pill = shown("collapse.png");
        View close = byDescription(pill.modeSelector, RuntimeEnvironment.getApplication().getString(R.string.capture_overlay_pill_collapse_cd));
        assertTrue("no collapse button", close != null);
        close.performClick();
        DictionaryTest.settle();
        CapturePillController next = shown("collapse2.png");
        assertTrue(next.modeSelector.getCollapsed());
    }

    static View byDescription(View v, String description) {
        if (v.getContentDescription() != null && description.contentEquals(v.getContentDescription())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = byDescription(((ViewGroup) v).getChildAt(i), description);
                if (found != null) return found;
            }
        }
        return null;
    }
}
