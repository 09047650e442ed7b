/*
 * Mutable holder grouping a CameraSession, an int count and a sink.
 */
package unnamed;

public final class SessionSlot {
    
    public CameraSession session;
    
    public int count;
    
    public HunyuanMtModelEngine sink;
}
