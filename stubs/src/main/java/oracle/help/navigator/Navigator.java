// Stand-in for the help viewer library's Navigator, written from the project's calls
// (help/AdminHelp takes them from Help.getAllNavigators() and passes one to showNavigatorWindow).
package oracle.help.navigator;

/** A named handle on one pane of the help window (contents, index or search). */
public class Navigator
{
  private final String m_name;

  public Navigator(String name)
  {
    m_name = name;
  }

  public String getName()
  {
    return m_name;
  }

  public String toString()
  {
    return m_name;
  }
}
