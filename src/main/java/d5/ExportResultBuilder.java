package d5;

/**
 * Builds an export result: f audio and l video encoder, m optimization result, n inputs.
 */
public class ExportResultBuilder{
  public String f;
  public String l;
  public int m;
  public Object n=new b8.ImmutableListBuilder(4);
}
