// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.lwAWT;

import javax.swing.JFrame;

/**
 * Top-level window for lightweight widgets (Swing paints double-buffered).
 */
public class BufferedFrame extends JFrame
{
  public BufferedFrame()
  {
  }

  public BufferedFrame(String title)
  {
    super(title);
  }
}
