package j0;

/**
 * A future completed with its value from the start; listeners run at once.
 */
public final class m_2 extends i1.l_2{
  m_2(Object value){
    complete(value);
  }
}
