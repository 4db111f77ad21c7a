// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.button;

/**
 * How fast a held spin arrow repeats: after the first delay it repeats at the delay, and every
 * ten repeats the delay halves, down to a tenth of the first.
 */
public class SpinAccelerator
{
  private final int _delay;

  protected SpinAccelerator(int delay)
  {
    _delay = delay;
  }

  /** An accelerator whose first repeat comes after delay milliseconds. */
  public static SpinAccelerator createDefaultAccelerator(int delay)
  {
    return new SpinAccelerator(delay);
  }

  /** Milliseconds before the given repeat (0 = the first). */
  public int getDelay(int repeat)
  {
    return Math.max(_delay / 10, _delay >> Math.min(repeat / 10, 30));
  }
}
