// Stand-in for the help viewer library's HelpSet, written from the project's calls
// (help/AdminHelp: new HelpSet(URL) of a ".hs" file, used as a Book).
package oracle.help.library.helpset;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

import oracle.help.library.Book;

/**
 * A book read from a help set file. The format is this stand-in's own: UTF-8 lines of
 * "key = value"; blank lines and lines starting with '#' are skipped. The key "title" gives the
 * book's title; every other key is a topic id whose value is the topic's page, relative to the
 * help set file. Example:
 * <pre>
 * title = Directory Manager Help
 * overview = pages/overview.html
 * </pre>
 */
public class HelpSet extends Book
{
  private String m_title;
  private final Map<String, URL> m_topics = new LinkedHashMap<String, URL>();

  public HelpSet(URL helpSetFile) throws HelpSetParseException
  {
    try (BufferedReader in = new BufferedReader(
           new InputStreamReader(helpSetFile.openStream(), "UTF-8")))
    {
      String line;
      while ((line = in.readLine()) != null)
      {
        line = line.trim();
        if (line.length() == 0 || line.startsWith("#"))
          continue;
        int eq = line.indexOf('=');
        if (eq < 1)
          throw new HelpSetParseException(helpSetFile + ": no '=' in \"" + line + "\"");
        String key = line.substring(0, eq).trim();
        String value = line.substring(eq + 1).trim();
        if (key.equals("title"))
          m_title = value;
        else
          m_topics.put(key, new URL(helpSetFile, value));
      }
    }
    catch (MalformedURLException e)
    {
      throw new HelpSetParseException(helpSetFile + ": " + e.getMessage());
    }
    catch (IOException e)
    {
      throw new HelpSetParseException("cannot read " + helpSetFile + ": " + e);
    }
    if (m_title == null || m_topics.isEmpty())
      throw new HelpSetParseException(helpSetFile + ": a title and at least one topic are needed");
  }

  public String getTitle()
  {
    return m_title;
  }

  public String[] getTopicIds()
  {
    return m_topics.keySet().toArray(new String[0]);
  }

  public URL getTopicURL(String id)
  {
    return m_topics.get(id);
  }

  public String toString()
  {
    return m_title;
  }
}
