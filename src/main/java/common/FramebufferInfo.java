package common;

/**
 * A framebuffer and the texture attached to it.
 */
public final class FramebufferInfo {
    public final int texId;
    public final int fboId;
    public final int width;
    public final int height;

    public FramebufferInfo(int texId, int fboId, int width, int height) {
        this.texId = texId;
        this.fboId = fboId;
        this.width = width;
        this.height = height;
    }
}
