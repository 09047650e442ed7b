// Stand-in for androidx.activity's ActivityResultContracts.OpenDocument under the shrunk merged-contract name
// the code uses (kind 1 is OpenDocument, the only kind the code makes).
package unnamed;

import androidx.activity.result.contract.ActivityResultContracts;

public final class FilePickContract extends ActivityResultContracts.OpenDocument {
    public final int kind;

    public FilePickContract(int kind) {
        this.kind = kind;
    }
}
