// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.iterator;

/**
 * Steps one at a time through the whole numbers of a range; the value is an Integer.
 */
public class NumericIterator implements Iterator
{
  private final Range _range;
  private int _value;

  public NumericIterator(Range range)
  {
    _range = range;
    _value = range.getMinimum();
  }

  public Range getRange()
  {
    return _range;
  }

  /** Sets the value, moved into the range. */
  public void setValue(int value)
  {
    _value = _range.clamp(value);
  }

  public int getIntValue()
  {
    return _value;
  }

  public Object getValue()
  {
    return Integer.valueOf(_value);
  }

  public boolean increment()
  {
    if (_value >= _range.getMaximum())
      return false;
    _value++;
    return true;
  }

  public boolean decrement()
  {
    if (_value <= _range.getMinimum())
      return false;
    _value--;
    return true;
  }

  public boolean setValueFromString(String text)
  {
    try
    {
      int v = Integer.parseInt(text.trim());
      if (!_range.contains(v))
        return false;
      _value = v;
      return true;
    }
    catch (NumberFormatException e)
    {
      return false;
    }
  }
}
