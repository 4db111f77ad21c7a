// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.meter;

import javax.swing.DefaultBoundedRangeModel;

/**
 * The range and current value of a meter; change listeners hear every change of the value.
 */
public class BoundedRangeModelImpl extends DefaultBoundedRangeModel
{
  public BoundedRangeModelImpl(int minimum, int maximum, int value)
  {
    super(value, 0, minimum, maximum);
  }
}
