// Stand-in for AndEngine's font manager (nothing is drawn): no font textures are kept.
package org.andengine.opengl.font;

public class FontManager {
}
