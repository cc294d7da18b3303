package processing;

import camera.CameraSurfaceRequest;

/**
 * A task on a surface request; the kind selects the action.
 */
public final class RequestRunnable implements Runnable {
    public final Object request;
    public final int kind;

    public RequestRunnable(Object request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            // Kind 0: the request gets no surface.
            ((CameraSurfaceRequest) request).willNotProvideSurface();
        }
    }
}
