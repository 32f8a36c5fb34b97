// Stand-in for AndEngine's VertexBufferObjectManager: only passed around; there are no buffers.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
