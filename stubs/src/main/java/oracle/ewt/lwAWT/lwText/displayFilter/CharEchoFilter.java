// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.lwAWT.lwText.displayFilter;

/**
 * Display filter that shows one echo character for every character of the text (the text
 * itself is unchanged).
 */
public class CharEchoFilter
{
  private final char _echo;

  public CharEchoFilter(char echo)
  {
    _echo = echo;
  }

  public char getEchoChar()
  {
    return _echo;
  }

  /** The string shown for text. */
  public String filter(String text)
  {
    char[] c = new char[text.length()];
    java.util.Arrays.fill(c, _echo);
    return new String(c);
  }
}
