package app.dispatch;

/**
 * An activity that binds CaptureService through CaptureServiceConnection (MainActivity, and
 * TranslationResultActivity through HostActivity).
 */
public interface ConnectionHost {
}
