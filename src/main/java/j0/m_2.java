package j0;

/**
 * A future completed with t from the start; listeners run at once.
 */
public final class m_2 extends i1.l_2{
  public final Object t;
  m_2(Object value){
    t=value;
    complete(value);
  }
}
