// Stand-in for AndEngine's VertexBufferObjectAttributes: only passed around to shader bind().
package org.andengine.opengl.vbo.attribute;

public class VertexBufferObjectAttributes {
}
