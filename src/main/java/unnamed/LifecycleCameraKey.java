/*
 * Map key pairing a lifecycle owner with a camera id. Both must be non-null, and equality and
 * hashing use both.
 */
package unnamed;

public final class LifecycleCameraKey {
    
    public final CameraId cameraId;
    
    public final LifecycleOwner lifecycleOwner;

    public LifecycleCameraKey(LifecycleOwner lifecycleOwner, CameraId cameraId) {
        
        // A null argument reaches ThrowHelper. The throw null after it ensures the constructor
        // ends there even if the helper returns.
        if (lifecycleOwner == null) {
            ThrowHelper.throwNullPointer("Null lifecycleOwner");
            throw null;
        }
        this.lifecycleOwner = lifecycleOwner;
        
        if (cameraId == null) {
            ThrowHelper.throwNullPointer("Null cameraId");
            throw null;
        }
        this.cameraId = cameraId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof LifecycleCameraKey) {
            LifecycleCameraKey key = (LifecycleCameraKey) obj;
            if (this.lifecycleOwner.equals(key.lifecycleOwner) && this.cameraId.equals(key.cameraId)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the owner hash with the odd constant 1000003 before XOR with the camera hash, so
        // keys that swap owner and camera hashes usually differ.
        return ((this.lifecycleOwner.hashCode() ^ 1000003) * 1000003) ^ this.cameraId.hashCode();
    }

    @Override
    public final String toString() {
    	return "Key{lifecycleOwner=" + this.lifecycleOwner + ", cameraId=" + this.cameraId + "}";
	}
}
