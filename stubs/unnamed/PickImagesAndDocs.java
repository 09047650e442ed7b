// Stand-in for androidx.activity's PickVisualMedia.ImageOnly, the media type the import's photo picker asks for, under the
// name the code uses.
package unnamed;

import androidx.activity.result.contract.ActivityResultContracts;

public final class PickImagesAndDocs {
    public static final ActivityResultContracts.PickVisualMedia.VisualMediaType INSTANCE = ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE;
}
