// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.toolBar;

/**
 * Tooltips for the items of a tool bar: once set on the bar, each item shows its help text.
 */
public class ToolBarToolTip
{
  private final ToolBar _toolBar;

  public ToolBarToolTip(ToolBar toolBar)
  {
    _toolBar = toolBar;
  }

  /** The help text of an item of this tool bar. */
  public String getToolTipText(ToolBarItem item)
  {
    return (item.getParent() == _toolBar) ? item.getHelpText() : null;
  }
}
