// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.lwAWT;

import java.awt.Frame;

import javax.swing.JDialog;

/**
 * Dialog window for lightweight widgets (Swing paints double-buffered).
 */
public class BufferedDialog extends JDialog
{
  public BufferedDialog()
  {
  }

  public BufferedDialog(Frame owner)
  {
    super(owner);
  }

  public BufferedDialog(Frame owner, String title)
  {
    super(owner, title);
  }

  public BufferedDialog(Frame owner, boolean modal)
  {
    super(owner, modal);
  }

  public BufferedDialog(Frame owner, String title, boolean modal)
  {
    super(owner, title, modal);
  }
}
