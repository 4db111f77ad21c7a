// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.header;

import java.util.EventListener;

/**
 * Told before and after a header item is selected or deselected.
 */
public interface HeaderSelectListener extends EventListener
{
  void itemSelecting(HeaderEvent event);

  void itemSelected(HeaderEvent event);

  void itemDeselecting(HeaderEvent event);

  void itemDeselected(HeaderEvent event);
}
