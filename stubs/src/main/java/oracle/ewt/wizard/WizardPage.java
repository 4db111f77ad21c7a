// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.wizard;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.Vector;

import oracle.ewt.lwAWT.LWComponent;

/**
 * A page of a wizard, showing one component.
 */
public class WizardPage extends LWComponent
{
  private final Vector _validateListeners = new Vector();
  BaseWizard _wizard;

  public WizardPage(Component content)
  {
    super.setLayout(new BorderLayout());
    if (content != null)
      super.add(content, BorderLayout.CENTER);
  }

  /** The position of the page in its wizard, or -1. */
  public int getIndex()
  {
    return (_wizard == null) ? -1 : _wizard._pages.indexOf(this);
  }

  public void addWizardValidateListener(WizardValidateListener listener)
  {
    _validateListeners.addElement(listener);
  }

  /** Asks the validate listeners; false if one of them canceled. */
  boolean _validatePage(BaseWizard wizard)
  {
    WizardEvent event = new WizardEvent(wizard, this);
    Object[] listeners = _validateListeners.toArray();
    for (int i = 0; i < listeners.length; i++)
      ((WizardValidateListener)listeners[i]).wizardValidatePage(event);
    return !event.isCanceled();
  }
}
