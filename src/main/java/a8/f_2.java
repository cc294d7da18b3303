package a8;

import java.util.List;

/**
 * Joins strings with a separator.
 */
public final class f_2{
  final String a;
  public f_2(String separator){
    a=separator;
  }
  public String b(List parts){
    return String.join(a,(List<CharSequence>)parts);
  }
}
