/*
 * Binder interface for creating a text recognizer, with or without a configuration parcel; only
 * the plain variant declares RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface TextRecognizerCreator extends IInterface {
    TextRecognizerBinder newTextRecognizer(BinderHolder binderHolder) throws RemoteException;

    TextRecognizerBinder newTextRecognizerWithOptions(BinderHolder binderHolder, ConfigParcel configParcel);
}
