// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.wizard;

/**
 * A wizard that can be made to finish only from its last page (setMustFinish(true), the
 * default).
 */
public class Wizard extends BaseWizard
{
  private boolean _mustFinish = true;

  public boolean getMustFinish()
  {
    return _mustFinish;
  }

  public void setMustFinish(boolean mustFinish)
  {
    _mustFinish = mustFinish;
    updateButtons();
  }

  boolean canFinish()
  {
    WizardPage page = getSelectedPage();
    return page != null && (!_mustFinish || _pages.indexOf(page) == _pages.size() - 1);
  }
}
