// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.spinBox;

import oracle.ewt.iterator.NumericIterator;
import oracle.ewt.iterator.Range;

/**
 * A spin box of whole numbers from a minimum upwards.
 */
public class NumericSpinBox extends SpinBox
{
  public NumericSpinBox()
  {
    this(0, 0);
  }

  public NumericSpinBox(int minimum, int value)
  {
    super(buddy(), iterator(minimum, value));
  }

  private static BuddyTextField buddy()
  {
    BuddyTextField b = new BuddyTextField();
    b.setColumns(6);
    return b;
  }

  private static NumericIterator iterator(int minimum, int value)
  {
    NumericIterator it = new NumericIterator(new Range(minimum, Integer.MAX_VALUE));
    it.setValue(value);
    return it;
  }

  /** The value, taking any number the user has typed but not yet entered. */
  public int getIntValue()
  {
    takeText(false);
    return ((NumericIterator)getIterator()).getIntValue();
  }

  public void setIntValue(int value)
  {
    ((NumericIterator)getIterator()).setValue(value);
    valueChanged(false);
  }

  public int getMinimum()
  {
    return ((NumericIterator)getIterator()).getRange().getMinimum();
  }
}
