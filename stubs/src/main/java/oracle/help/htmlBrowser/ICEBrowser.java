// Stand-in for the help viewer library's HTML browser class, written from the project's calls
// (help/AdminHelp loads it by name and passes the class to new oracle.help.Help(Class)).
package oracle.help.htmlBrowser;

import javax.swing.JEditorPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/** The pane that shows a topic's page; Help makes one from this class. Links are followed. */
public class ICEBrowser extends JEditorPane implements HyperlinkListener
{
  public ICEBrowser()
  {
    setEditable(false);
    setContentType("text/html");
    addHyperlinkListener(this);
  }

  public void hyperlinkUpdate(HyperlinkEvent e)
  {
    if (e.getEventType() != HyperlinkEvent.EventType.ACTIVATED || e.getURL() == null)
      return;
    try
    {
      setPage(e.getURL());
    }
    catch (Exception ex)
    {
      setContentType("text/plain");
      setText("Cannot open " + e.getURL() + ": " + ex);
    }
  }
}
