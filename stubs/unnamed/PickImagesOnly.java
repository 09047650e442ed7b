// Stand-in for androidx.activity's PickVisualMedia.ImageAndVideo, the media type PickVisualMediaRequest.Builder starts with,
// under the name the code uses.
package unnamed;

import androidx.activity.result.contract.ActivityResultContracts;

public final class PickImagesOnly {
    public static final ActivityResultContracts.PickVisualMedia.VisualMediaType INSTANCE = ActivityResultContracts.PickVisualMedia.ImageAndVideo.INSTANCE;
}
