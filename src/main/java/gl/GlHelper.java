/*
 * Static EGL and GL helpers for offscreen rendering: attribute lists, error checks, extension
 * queries, and context setup and teardown. createContext chooses a config and creates a context
 * with the given client version; createSurfaceForContext makes that context current on a 1x1
 * pbuffer; destroyContext unbinds it and destroys it. EGL failures raise the checked GlException,
 * and GL failures raise an unchecked IllegalStateException.
 */
package gl;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;

/**
 * EGL and GL helpers.
 */
public final class GlHelper {
    // EGL_GL_COLORSPACE_KHR, then BT.2020 PQ or HLG (EGL_EXT_gl_colorspace_bt2020_pq/_hlg).
    public static final int[] SURFACE_ATTRIBUTES_NONE = {EGL14.EGL_NONE};
    /**
     * Each list is a run of key/value pairs ended by EGL_NONE, the terminator that EGL attribute
     * lists need.
     */
    public static final int[] SURFACE_ATTRIBUTES_PQ = {0x309D, 0x3340, EGL14.EGL_NONE};
    public static final int[] SURFACE_ATTRIBUTES_HLG = {0x309D, 0x3540, EGL14.EGL_NONE};
    // 8-bit RGBA for ES 2, and 10-bit colour (2-bit alpha) for ES 3 (EGL_OPENGL_ES3_BIT_KHR 0x40).
    public static final int[] CONFIG_ATTRIBUTES_SDR = {
        EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8,
        EGL14.EGL_BLUE_SIZE, 8, EGL14.EGL_ALPHA_SIZE, 8, EGL14.EGL_DEPTH_SIZE, 0, EGL14.EGL_STENCIL_SIZE, 0, EGL14.EGL_NONE};
    /**
     * This has the same layout as the SDR list, but with a different renderable-type bit and
     * different channel sizes.
     */
    public static final int[] CONFIG_ATTRIBUTES_HDR = {
        EGL14.EGL_RENDERABLE_TYPE, 0x40, EGL14.EGL_RED_SIZE, 10, EGL14.EGL_GREEN_SIZE, 10,
        EGL14.EGL_BLUE_SIZE, 10, EGL14.EGL_ALPHA_SIZE, 2, EGL14.EGL_DEPTH_SIZE, 0, EGL14.EGL_STENCIL_SIZE, 0, EGL14.EGL_NONE};

    private GlHelper() {
    }

    /** Throws an unchecked exception if a GL call failed. */
    public static void checkGlError() {
        // glGetError returns and clears one error flag per call, so only the first pending error
        // is reported here.
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            throw new IllegalStateException("glError: 0x" + Integer.toHexString(error));
        }
    }

    public static void checkEglError(String message) throws GlException {
        // eglGetError reflects the most recent EGL call on this thread, so it must run straight
        // after the call it checks.
        int error = EGL14.eglGetError();
        if (error != EGL14.EGL_SUCCESS) {
            throw new GlException(message + ", error code: 0x" + Integer.toHexString(error));
        }
    }

    public static boolean isExtensionSupported(String extension) {
        // Searches the default display's extension string with a plain substring match; a null
        // result from the query gives false.
        String extensions = EGL14.eglQueryString(EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY), EGL14.EGL_EXTENSIONS);
        return extensions != null && extensions.contains(extension);
    }

    public static boolean isBt2020PqSupported() {
        return isExtensionSupported("EGL_EXT_gl_colorspace_bt2020_pq");
    }

    public static EGLConfig chooseConfig(EGLDisplay display, int[] attributes) throws GlException {
        EGLConfig[] configs = new EGLConfig[1];
        int[] count = new int[1];
        // Asks for at most one config, so callers get only the first match. A failed call, zero
        // matches or a null slot all throw.
        if (!EGL14.eglChooseConfig(display, attributes, 0, configs, 0, 1, count, 0) || count[0] <= 0 || configs[0] == null) {
            throw new GlException("eglChooseConfig failed.");
        }
        return configs[0];
    }

    public static EGLContext createContext(EGLContext share, EGLDisplay display, int version, int[] configAttributes) throws GlException {
        int[] attributes = {EGL14.EGL_CONTEXT_CLIENT_VERSION, version, EGL14.EGL_NONE};
        // share is passed as the context to share objects with; the config comes from the given
        // attribute list.
        EGLContext context = EGL14.eglCreateContext(display, chooseConfig(display, configAttributes), share, attributes, 0);
        if (context == null || context.equals(EGL14.EGL_NO_CONTEXT)) {
            throw new GlException("eglCreateContext() failed to create a valid context for version " + version);
        }
        // Checked even after a valid context, since the EGL error state still reflects
        // eglCreateContext.
        checkEglError("Error creating context");
        return context;
    }

    /** Makes the context current on a new 1x1 pbuffer surface, which it returns. */
    public static EGLSurface createSurfaceForContext(EGLContext context, EGLDisplay display) throws GlException {
        int[] attributes = {EGL14.EGL_WIDTH, 1, EGL14.EGL_HEIGHT, 1, EGL14.EGL_NONE};
        // The pbuffer always uses the 8-bit SDR config, whatever config the context was created
        // with.
        EGLSurface surface = EGL14.eglCreatePbufferSurface(display, chooseConfig(display, CONFIG_ATTRIBUTES_SDR), attributes, 0);
        checkEglError("Error creating a new EGL surface");
        if (!EGL14.eglMakeCurrent(display, surface, surface, context)) {
            throw new GlException("Error making context current");
        }
        return surface;
    }

    /** Releases the current context, then destroys the given one. */
    public static void destroyContext(EGLContext context, EGLDisplay display) throws GlException {
        // Unbinds first, so no context is current when one is destroyed; with a null context this
        // only unbinds.
        EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
        checkEglError("Error releasing context");
        if (context != null) {
            EGL14.eglDestroyContext(display, context);
            checkEglError("Error destroying context");
        }
    }
}
