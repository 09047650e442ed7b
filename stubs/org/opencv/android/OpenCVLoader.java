// Stands in for org.opencv.android.OpenCVLoader of the OpenCV Android SDK: initLocal loads the native
// library that org.openpnp's OpenCV jar carries for this machine.
package org.opencv.android;

import nu.pattern.OpenCV;

public class OpenCVLoader {
    public static boolean initLocal() {
        try {
            OpenCV.loadLocally();
            return true;
        } catch (Throwable t) {
            return false;
        }
    }
}
