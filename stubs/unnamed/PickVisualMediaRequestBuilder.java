// Stand-in for androidx.activity's PickVisualMediaRequest.Builder (activity 1.9+, inlined by R8 with its fields) under the name
// the code uses; build() makes the real request of activity 1.6, which has no item limit or default tab.
package unnamed;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

public final class PickVisualMediaRequestBuilder {
    public ActivityResultContracts.PickVisualMedia.VisualMediaType session = ActivityResultContracts.PickVisualMedia.ImageAndVideo.INSTANCE;
    public int count = Integer.MAX_VALUE;
    public PickerTab sink = PickerTab.DEFAULT;

    public PickVisualMediaRequest build() {
        return new PickVisualMediaRequest.Builder().setMediaType(this.session).build();
    }
}
