// Stand-in for AndEngine's vertex buffer manager (nothing is drawn): no buffers are kept.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
