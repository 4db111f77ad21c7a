// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.iterator;

/**
 * The whole numbers from a minimum to a maximum, both included.
 */
public class Range
{
  private final int _min;
  private final int _max;

  public Range(int min, int max)
  {
    _min = Math.min(min, max);
    _max = Math.max(min, max);
  }

  public int getMinimum() { return _min; }
  public int getMaximum() { return _max; }

  public boolean contains(int value)
  {
    return value >= _min && value <= _max;
  }

  /** value moved into the range. */
  public int clamp(int value)
  {
    return Math.max(_min, Math.min(_max, value));
  }
}
