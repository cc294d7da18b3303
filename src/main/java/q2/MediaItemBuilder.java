package q2;

/**
 * Builds a media item from its clipping builder d.
 */
public final class MediaItemBuilder{
  public ClippingBuilder d=new ClippingBuilder();
  public MediaItem a(){
    return new MediaItem(new Clipping(d));
  }
}
