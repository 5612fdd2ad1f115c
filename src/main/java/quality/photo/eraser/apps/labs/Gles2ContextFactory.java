/*
 * Gives GLSurfaceView an OpenGL ES 2.0 rendering context and destroys it when asked. createContext
 * logs a warning, checks for EGL errors through the activity's static helper both before and after
 * eglCreateContext, and returns the context unshared (EGL_NO_CONTEXT as share context).
 */
package quality.photo.eraser.apps.labs;

import android.opengl.EGL14;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

class Gles2ContextFactory implements GLSurfaceView.EGLContextFactory
{
    /**
     * Attribute key for the requested client version; the value 2 that follows it in the attribute
     * list selects ES 2.0.
     */
    private static int contextClientVersion = EGL14.EGL_CONTEXT_CLIENT_VERSION;
    
    @Override
    public EGLContext createContext(final EGL10 egl10, final EGLDisplay eglDisplay, final EGLConfig eglConfig) {
        ImageFileUtils.logWarning(Quality_TouchRetouch.logTag, "creating OpenGL ES 2.0 context");
        Quality_TouchRetouch.checkEglError("Before eglCreateContext", egl10);
        // Attribute list: client version 2, terminated by EGL_NONE
        final EGLContext eglCreateContext = egl10.eglCreateContext(eglDisplay, eglConfig, EGL10.EGL_NO_CONTEXT, new int[] { Gles2ContextFactory.contextClientVersion, 2, EGL10.EGL_NONE });
        Quality_TouchRetouch.checkEglError("After eglCreateContext", egl10);
        return eglCreateContext;
    }
    
    @Override
    public void destroyContext(final EGL10 egl10, final EGLDisplay eglDisplay, final EGLContext eglContext) {
        // GLSurfaceView passes in the same display the context was created on.
        egl10.eglDestroyContext(eglDisplay, eglContext);
    }
}
