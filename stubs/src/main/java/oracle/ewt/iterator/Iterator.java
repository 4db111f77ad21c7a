// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.iterator;

/**
 * A sequence of values with a current one, stepped forwards and backwards (the values a spin
 * box offers).
 */
public interface Iterator
{
  /** The current value. */
  Object getValue();

  /** Steps to the next value; false, and no change, at the end. */
  boolean increment();

  /** Steps to the previous value; false, and no change, at the start. */
  boolean decrement();

  /** Makes the value text stands for current; false, and no change, if it stands for none. */
  boolean setValueFromString(String text);
}
