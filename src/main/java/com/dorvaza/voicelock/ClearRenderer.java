/*
 * OpenGL renderer that only clears the screen: it logs surface creation, sizes the viewport to
 * each new surface, and wipes the color and depth buffers on every frame.
 */
package com.dorvaza.voicelock;

import android.opengl.GLSurfaceView;

import com.dorvaza.voicelock.util.Logger;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

final class ClearRenderer implements GLSurfaceView.Renderer {

    @Override
    public final void onSurfaceCreated(GL10 pGL, EGLConfig pConfig) {
    	Logger.log("onSurfaceCreated");
    }

    @Override
    public final void onSurfaceChanged(final GL10 pGL, final int pWidth, final int pHeight) {
        pGL.glViewport(0, 0, pWidth, pHeight);
    }    
    
    @Override
    public final void onDrawFrame(final GL10 pGL) {
        pGL.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
    }
    
}
