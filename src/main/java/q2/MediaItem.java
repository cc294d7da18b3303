package q2;

/**
 * A media item with its clipping e.
 */
public final class MediaItem{
  public final Clipping e;
  public MediaItem(Clipping clipping){
    e=clipping;
  }
  public MediaItemBuilder a(){
    MediaItemBuilder builder=new MediaItemBuilder();
    builder.d=e.a();
    return builder;
  }
}
