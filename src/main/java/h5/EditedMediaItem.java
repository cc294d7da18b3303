package h5;

/**
 * An edited media item: a media item and its edits b to f.
 */
public class EditedMediaItem{
  public final q2.MediaItem a;
  public final boolean b;
  public final Object c;
  public final Object d;
  public final Object e;
  public final Object f;
  public EditedMediaItem(q2.MediaItem a,boolean b,Object c,Object d,Object e,Object f){
    this.a=a;
    this.b=b;
    this.c=c;
    this.d=d;
    this.e=e;
    this.f=f;
  }
  public EditedMediaItemBuilder a(){
    EditedMediaItemBuilder builder=new EditedMediaItemBuilder();
    builder.a=a;
    builder.b=b;
    builder.c=c;
    builder.d=d;
    builder.e=e;
    builder.f=f;
    return builder;
  }
}
