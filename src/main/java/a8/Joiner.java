package a8;

import java.util.List;

/**
 * Joins strings with a separator.
 */
public final class Joiner{
  final String a;
  public Joiner(String separator){
    a=separator;
  }
  public String b(List parts){
    return String.join(a,(List<CharSequence>)parts);
  }
}
