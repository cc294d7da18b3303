package dual;

import processing.GlRenderer;

/**
 * A renderer that draws two input textures.
 */
public class DualRenderer extends GlRenderer {
    public int primaryTextureName;
    public int secondaryTextureName;
}
