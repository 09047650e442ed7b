// Stand-in for androidx.activity's ActivityResultContracts.PickVisualMedia under the name the code uses.
package unnamed;

import androidx.activity.result.contract.ActivityResultContracts;

public final class PhotoPickContract extends ActivityResultContracts.PickVisualMedia {
}
