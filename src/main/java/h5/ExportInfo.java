package h5;

import app.holder.MultiRoleHolder;

/**
 * An export's encoder names (d: second audio, third video, or null) and its transformer holder e.
 */
public class ExportInfo{
  public MultiRoleHolder d;
  public e7.Holder e;
}
