// Stand-in for AndEngine's texture manager (nothing is drawn): no textures are uploaded.
package org.andengine.opengl.texture;

public class TextureManager {
}
