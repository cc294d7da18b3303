/*
 * An IOException for input that could not be parsed, made through the static factory b because the
 * constructor is package-private.
 */
package q2;

import java.io.IOException;

/**
 * Input that could not be parsed.
 */
public class ParserException extends IOException{
  ParserException(String message,Throwable cause){
    super(message,cause);
  }
  public static ParserException b(String message,Throwable cause){
    return new ParserException(message,cause);
  }
}
