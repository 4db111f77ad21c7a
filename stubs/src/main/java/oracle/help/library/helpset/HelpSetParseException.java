// Stand-in for the help viewer library's HelpSetParseException, written from the project's calls
// (help/AdminHelp catches it around new HelpSet(URL)).
package oracle.help.library.helpset;

/** Thrown when a help set file cannot be read or is not in the expected form. */
public class HelpSetParseException extends Exception
{
  public HelpSetParseException(String message)
  {
    super(message);
  }
}
