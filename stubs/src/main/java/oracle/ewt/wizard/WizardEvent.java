// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.wizard;

import java.util.EventObject;

import oracle.ewt.event.Cancelable;

/**
 * Something happened in a wizard (page (may be null) is the page concerned). Validation and
 * finishing are vetoed with cancel().
 */
public class WizardEvent extends EventObject implements Cancelable
{
  private final WizardPage _page;
  private boolean _canceled;

  public WizardEvent(Object source, WizardPage page)
  {
    super(source);
    _page = page;
  }

  public WizardPage getPage()
  {
    return _page;
  }

  public void cancel()
  {
    _canceled = true;
  }

  public boolean isCanceled()
  {
    return _canceled;
  }
}
