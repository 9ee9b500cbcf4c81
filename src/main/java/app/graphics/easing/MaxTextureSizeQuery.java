/*
 * Reads the maximum texture size by building a throwaway EGL display, pbuffer surface and context
 * and making them current. It then queries GL_MAX_TEXTURE_SIZE, unbinds and destroys everything,
 * and terminates the display.
 */
package app.graphics.easing;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;

import javax.microedition.khronos.opengles.GL10;

public final class MaxTextureSizeQuery {

    public static final int queryMaxTextureSize() {
        EGLDisplay display = EGL14.eglGetDisplay(0);
        int[] version = new int[2];
        // The major version goes to version[0] and the minor version to version[1].
        EGL14.eglInitialize(display, version, 0, version, 1);
        int[] configAttribs = {EGL14.EGL_NONE};
        EGLConfig[] configs = new EGLConfig[1];
        int[] numConfigs = new int[1];
        EGL14.eglChooseConfig(display, configAttribs, 0, configs, 0, 1, numConfigs, 0);
        // With no matching config no context can be made, so 0 is returned.
        if (numConfigs[0] == 0) {
            return 0;
        }
        EGLConfig config = configs[0];
        int[] surfaceAttribs = {EGL14.EGL_NONE};
        EGLSurface surface = EGL14.eglCreatePbufferSurface(display, config, surfaceAttribs, 0);
        EGLContext context = EGL14.eglCreateContext(display, config, EGL14.EGL_NO_CONTEXT, new int[]{12440, 2, 12344}, 0);
        EGL14.eglMakeCurrent(display, surface, surface, context);
        int[] maxSize = new int[1];
        GLES20.glGetIntegerv(GL10.GL_MAX_TEXTURE_SIZE, maxSize, 0);
        // The context is unbound before the surface and context are destroyed, so neither is still
        // current when freed.
        EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
        EGL14.eglDestroySurface(display, surface);
        EGL14.eglDestroyContext(display, context);
        EGL14.eglTerminate(display);
        return maxSize[0];
    }
}
