// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.util;

/**
 * Insets that do not change once made.
 */
public class ImmInsets
{
  public final int top;
  public final int left;
  public final int bottom;
  public final int right;

  public ImmInsets(int top, int left, int bottom, int right)
  {
    this.top = top;
    this.left = left;
    this.bottom = bottom;
    this.right = right;
  }

  public java.awt.Insets toInsets()
  {
    return new java.awt.Insets(top, left, bottom, right);
  }
}
