package com.lorvirix;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A capture of a region draws its boxes where the text stands on the screen, not where it stands in the region. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RegionBoxTest {
    @Before
    public void clearServices() {
        OverlayTest.resetServices();
    }

    /** B.9/B.10: a one-shot capture of the lower half places the translated box on the lower text. */
    @Test
    public void oneShotCaptureOfARegionPlacesItsBoxOnTheScreen() throws Exception {
        TranslationTest backend = TranslationTest.localService("region-box");
        Launch.bindCaptureService();
        CaptureService service = CaptureService.instance;
        service.setDisplayStyle(0, new unnamed.LiveRegion("Lower half", 0.5f, 1.0f, 0.0f, 1.0f, "lower"));

        service.processBitmap(CaptureTest.drawText("ありがとう", "こんにちは"));
        OverlayDrawTest.awaitTrue(() -> OverlayDrawTest.drawnBoxes().contains("Hello"));
        backend.stopServer();
        assertEquals(List.of("Hello"), OverlayDrawTest.drawnBoxes());
        android.view.View box = OverlayDrawTest.resultWindows().get(0).layer.boxView.getChildAt(0);
        assertTrue(((android.widget.FrameLayout.LayoutParams) box.getLayoutParams()).topMargin >= 260);
    }
}
