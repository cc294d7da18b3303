package q2;

import java.io.IOException;

/**
 * Input that could not be parsed.
 */
public class m0_2 extends IOException{
  m0_2(String message,Throwable cause){
    super(message,cause);
  }
  public static m0_2 b(String message,Throwable cause){
    return new m0_2(message,cause);
  }
}
