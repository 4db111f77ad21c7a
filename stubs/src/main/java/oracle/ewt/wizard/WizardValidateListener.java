// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.wizard;

import java.util.EventListener;

/**
 * Asked before the user leaves a page forward (Next, Finish); cancel() keeps the user there.
 */
public interface WizardValidateListener extends EventListener
{
  void wizardValidatePage(WizardEvent event);
}
