package app.ocr;

import android.os.Binder;

import com.lorvirix.CaptureService;

// A simple Binder subclass that holds a reference to the service
public final class CaptureBinder extends Binder {
    /**
     * Read in CaptureServiceConnection.onServiceConnected to reach the service directly.
     */
    public final CaptureService service;

    public CaptureBinder(CaptureService service) {
        super();
        this.service = service;
    }
}
