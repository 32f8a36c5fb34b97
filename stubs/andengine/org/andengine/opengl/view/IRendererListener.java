// Stand-in for AndEngine's IRendererListener. There is no GL surface, so its surface callbacks
// never happen and are left out.
package org.andengine.opengl.view;

public interface IRendererListener {
}
