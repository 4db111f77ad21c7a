// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.wizard;

import java.util.EventListener;

/**
 * Told when a wizard changes page, applies, is canceled or finishes (finishing may be vetoed).
 */
public interface WizardListener extends EventListener
{
  void wizardSelectionChanged(WizardEvent event);

  void wizardApplyState(WizardEvent event);

  void wizardCanceled(WizardEvent event);

  void wizardFinished(WizardEvent event);
}
