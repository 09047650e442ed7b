/*
 * Computes two workaround flags at construction, from camera quirks or shared state. The variant
 * argument picks which pair of checks fills them.
 */
package unnamed;

import androidx.camera.camera2.internal.compat.quirk.CaptureIntentPreviewQuirk;
import androidx.camera.camera2.internal.compat.quirk.CrashWhenTakingPhotoWithAutoFlashAEModeQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailWithAutoFlashQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailedForVideoSnapshotQuirk;

import java.util.ArrayList;
import java.util.Iterator;

public final class CaptureQuirkFlags {

    public final boolean requiresPreviewWorkaround;
    
    public final boolean requiresCaptureWorkaround;

    public CaptureQuirkFlags(CameraCapabilities2 capabilities, int variant) {
        boolean z = true;
    	// Variant 1 reads both flags from the quirk list in capabilities. Any other variant uses
    	// capabilities for the first flag and ServiceInitializer.sharedState for the second.
    	switch (variant) {
    		case 1:
        		// Only quirks whose runtime class is CaptureIntentPreviewQuirk or a subclass are
        		// kept, so the cast in the loop below cannot fail.
        		ArrayList arrayList = new ArrayList();
        		for (Object obj : capabilities.quirks) {
            		if (CaptureIntentPreviewQuirk.class.isAssignableFrom(((CameraQuirk) obj).getClass())) {
                		arrayList.add(obj);
            		}
        		}
        		Iterator it = arrayList.iterator();
        		// true as soon as one matching quirk asks for the workaround
        		while (true) {
            		if (!it.hasNext()) {
                		// Reached when the list is exhausted with no match, including an empty
                		// list, so z stays true only after a break on a matching quirk.
                		z = false;
                		break;
            		}
            		if (((CaptureIntentPreviewQuirk) it.next()).workaroundByCaptureIntentPreview()) {
                		break;
            		}
        		}
        		this.requiresPreviewWorkaround = z;
        		this.requiresCaptureWorkaround = capabilities.contains(ImageCaptureFailedForVideoSnapshotQuirk.class);
        		return;
    		default:
        		this.requiresPreviewWorkaround = capabilities.contains(ImageCaptureFailWithAutoFlashQuirk.class);
        		// Here the second flag is true exactly when sharedState has a non-null entry for
        		// the crash quirk class, whatever capabilities contains.
        		if (ServiceInitializer.sharedState.get(CrashWhenTakingPhotoWithAutoFlashAEModeQuirk.class) == null) {
            		z = false;
        		}
        		this.requiresCaptureWorkaround = z;
        		return;
    	}
    }
}
