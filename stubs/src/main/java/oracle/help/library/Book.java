// Stand-in for the help viewer library's Book type, written from the project's calls
// (help/AdminHelp keeps books and hands them to oracle.help.Help).
package oracle.help.library;

import java.net.URL;

/** A help book: a title and topic ids, each with the URL of its page. */
public abstract class Book
{
  public abstract String getTitle();

  /** Topic ids in the book's own order. */
  public abstract String[] getTopicIds();

  /** The page of a topic, or null if the book has no such topic. */
  public abstract URL getTopicURL(String id);
}
