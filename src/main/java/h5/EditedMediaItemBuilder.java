package h5;

/**
 * Builds an edited media item.
 */
public class EditedMediaItemBuilder{
  public q2.MediaItem a;
  public boolean b;
  public Object c;
  public Object d;
  public Object e;
  public Object f;
}
