package b8;

/**
 * An unchangeable list over an array; v is its size.
 */
public final class g1_2 extends l0_2{
  public static final g1_2 w=new g1_2(new Object[0]);
  final Object[] u;
  public final int v;
  g1_2(Object[] items){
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
