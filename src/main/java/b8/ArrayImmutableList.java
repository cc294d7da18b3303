package b8;

/**
 * An unchangeable list over an array; v is its size.
 */
public final class ArrayImmutableList extends ImmutableList{
  public static final ArrayImmutableList w=new ArrayImmutableList(new Object[0]);
  final Object[] u;
  public final int v;
  ArrayImmutableList(Object[] items){
    u=items;
    v=items.length;
  }
  @Override
  public Object get(int index){
    return u[index];
  }
  @Override
  public int size(){
    return v;
  }
}
