/*
 * CameraHandle that stands in for a parent camera. The use-case calls j, m, c and o each run
 * assertOnMainThread and then forward to the state callback. f and d throw
 * UnsupportedOperationException, g reports false, and k comes from the parent. Control and info
 * come from forwarding wrappers built from the parent's l() and i().
 */
package unnamed;

import java.util.ArrayList;

public final class VirtualCamera implements CameraHandle {
    public final CameraHandle parentCamera;
    public final UseCaseStateCallback stateCallback;
    public final ForwardingCameraControl cameraControl;
    public final ForwardingCameraInfo cameraInfo;

    public VirtualCamera(CameraHandle camera, UseCaseStateCallback controller, SharingControl sharingControl) {
        this.parentCamera = camera;
        this.stateCallback = controller;
        // The wrappers are built once here, so l() and i() return the same objects on every call.
        this.cameraControl = new ForwardingCameraControl(camera.l());
        this.cameraInfo = new ForwardingCameraInfo(camera.i());
    }

    @Override
    public final void j(CameraUseCase config) {
        MainThreadPoster.assertOnMainThread();
        this.stateCallback.j(config);
    }

    @Override
    public final void m(CameraUseCase config) {
        MainThreadPoster.assertOnMainThread();
        this.stateCallback.m(config);
    }

    @Override
    public final void c(CameraUseCase config) {
        MainThreadPoster.assertOnMainThread();
        this.stateCallback.c(config);
    }

    @Override
    public final void o(CameraUseCase config) {
        MainThreadPoster.assertOnMainThread();
        this.stateCallback.o(config);
    }

    @Override
    public final void f(ArrayList arrayList) {
        throw new UnsupportedOperationException("Operation not supported by VirtualCamera.");
    }

    @Override
    public final void d(ArrayList arrayList) {
        throw new UnsupportedOperationException("Operation not supported by VirtualCamera.");
    }

    @Override
    public final boolean g() {
        return false;
    }

    @Override
    public final CameraInfoHandle i() {
        return this.cameraInfo;
    }

    @Override
    public final ListenerRegistry k() {
        return this.parentCamera.k();
    }

    @Override
    public final CameraControlHandle l() {
        return this.cameraControl;
    }
}
