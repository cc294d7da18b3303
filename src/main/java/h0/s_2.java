package h0;

import java.util.HashMap;

/**
 * Live data fed by other live data; a_3 maps each source to its registration.
 */
public class s_2 extends androidx.lifecycle.c0_2{
  public final Sources a_3=new Sources();

  /** Sources by live data. */
  public static final class Sources extends HashMap<Object,Object>{
    /** Adds the registration unless the source has one; returns the earlier one or null. */
    public Object b(Object source,Object registration){
      return putIfAbsent(source,registration);
    }
  }
}
