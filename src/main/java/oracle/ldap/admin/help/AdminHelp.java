package oracle.ldap.admin.help;

import java.awt.Dimension;
import java.awt.Point;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Hashtable;

import oracle.help.Help;
import oracle.help.common.util.LocaleUtils;
import oracle.help.library.Book;
import oracle.help.library.helpset.HelpSet;
import oracle.help.library.helpset.HelpSetParseException;
import oracle.help.navigator.Navigator;
import oracle.ldap.admin.Root;

/**
* This class enables the user to add books to Run-time Help Registry
* and show all topics inside those Help books.
*/
public class AdminHelp {

  /**
   * Only guards the trace output in the static initializer.
   */
  public static boolean DEBUG=false;
  private static Book book;
  private static Help m_help;
  private static String m_name;
  private static String m_title;
  private static String m_dirName;
  private static URL m_URL;
  private static Class m_class;

  // base name of the help jar within the installation.
  private static final String ODMJAR ="/odm_help";

  /**
   * Maps a book name to the Book that was last added under that name. removeAllBooks leaves this
   * map as it is.
   */
  private static Hashtable m_mapName2Book = new Hashtable();

  // cached class object of AdminHelp
  static Class adminHelpClass;

  /**
   * Creates the help viewer instance.
   */
  static
  {
    // If the browser class cannot be loaded, m_help stays null and every later call that uses the
    // viewer throws NullPointerException.
    if(DEBUG) { System.out.println("Creating Help() instance...");}
    try
    {
      m_help = new Help(Class.forName("oracle.help.htmlBrowser.ICEBrowser"));
    }
    catch(Exception ex)
    {
      System.out.println("Can't load ICEBrowser");
    }

    // This initializer runs once, so the field is still null here and the lookup always happens.
    // classForName turns a missing class into an error.
    if(adminHelpClass == null)
    {
      adminHelpClass = classForName("oracle.ldap.admin.help.AdminHelp");
    }
    // Default class until addBook(Class, ...) replaces it.
    m_class = adminHelpClass;
  }

  /**
   * This static method loads a book into memory.
   * The book is always loaded from the help jar within the odm installation;
   * the URL and title are not used for loading.
   *
   * @param _URL          URL of the book.
   * @param _name         name of the book.
   * @param _title        title of the book.
   */
  public static Book getBook(URL _URL, String _name, String _title)
  {
    // Only _name is used. The book always comes from the help jar under Root.odm_home. With
    // odm_home "/home/x" and name "admin", the base is "jar:file:/home/x/odm_help" and the entry
    // suffix is ".jar!/ldap/admin.hs".
    Book b = null;
    try {
      // Returns null when the home is unset, when no helpset is found, or when parsing fails.
      // Callers must check for null.
      if (Root.odm_home == null)
        return null;
      URL hsURL = LocaleUtils.findLocalizedHelpSet("jar:file:"+Root.odm_home+ODMJAR, ".jar!/ldap/"+_name+".hs");
      if( hsURL == null )
        return null;
      b = new HelpSet(hsURL);
    } catch (HelpSetParseException e) {
        b = null;
    }
    return b;
  }

  /**
   * c, _dirName and _title are ignored, so this does the same lookup as the URL overload.
   */
  public static Book getBook(Class c, String _dirName, String _name, String _title)
  {
    Book b = null;
    try {
      if (Root.odm_home == null)
        return null;
      URL hsURL = LocaleUtils.findLocalizedHelpSet("jar:file:"+Root.odm_home+ODMJAR, ".jar!/ldap/"+_name+".hs");
      if( hsURL == null )
        return null;
      b = new HelpSet(hsURL);
    } catch (HelpSetParseException e) {
        b = null;
    }
    return b;
  }

  /**
   * Sets visibility of the help viewer on the screen.
   * Boolean true is passed for this method to show the help viewer.
   * false will hide the viewer.
   *
   * @param visible     boolean value(true or false).
   */
  public static void setVisible(boolean visible)
  {
    m_help.setVisible(visible);
  }

  /**
   * Adds a book to the help viewer by reading it from an URL
   *
   * @param _URL          URL of the book.
   * @param _name         name of the book.
   * @param _title        title of the book.
   */
  public static void addBook(URL _URL, String _name, String _title)
  {
    // These statics record only the latest call. showTopic(String, String) falls back to them.
    m_URL = _URL;
    m_name = _name;
    m_title = _title;
    book = getBook(m_URL, m_name, m_title);
    if (book != null)
    {
      // Adding the same name twice replaces the map entry and passes the book to the viewer again.
      m_mapName2Book.put(m_name,book);
      AdminHelp.addBook(book);
    }
  }

  /**
   * Adds a book to the help viewer by reading it from a jar within installation.
   *
   * @param _dirName      name of the directory where the book jar exists.
   * @param _name         name of the book.
   * @param _title        title of the book.
   */
  public static void addBook(String _dirName, String _name, String _title)
  {
    m_name = _name;
    m_title = _title;
    m_dirName = _dirName;
    URL odmURL = null;
    String paramPath=null;
    // When helpPath is set, a file URL is built. getBook ignores that URL, so both branches load
    // from the odm jar. A malformed URL just leaves odmURL null.
    paramPath=System.getProperty("helpPath");
    if (paramPath == null)
    {
      book = getBook(m_class, m_dirName, m_name, m_title);
    } else {
      try
      {
        odmURL = new URL( "file:/" + paramPath+"/" + m_dirName+"/");
      } catch (MalformedURLException ex) {}
      book = getBook(odmURL, m_name, m_title);
    }
    if (book != null)
    {
      m_mapName2Book.put(m_name,book);
      AdminHelp.addBook(book);
    }
  }

  /**
   * Adds a book to the help viewer by reading it from a jar within installation.
   *
   * @param c             calling class.
   * @param _dirName      name of the directory where the book jar exists.
   * @param _name         name of the book.
   * @param _title        title of the book.
   */
  public static void addBook(Class c, String _dirName, String _name, String _title)
  {
    m_name = _name;
    m_title = _title;
    m_dirName = _dirName;
    m_class = c;
    book = getBook(m_class, m_dirName, m_name, m_title);
    if (book != null)
    {
      m_mapName2Book.put(m_name,book);
      AdminHelp.addBook(book);
    }
  }

  /**
   * Adds a book to the help viewer from an instance of Book.
   *
   * @param book          instance of Book.
   * @see oracle.help.library.Book
   */
  public static void addBook(Book book)
  {
    m_help.addBook(book);
  }

  /**
   * Removes a book from the help viewer.
   *
   * @param book          instance of Book.
   * @see oracle.help.library.Book
   */
  public static void removeBook(Book book)
  {
    m_help.removeBook(book);
  }

  /**
   * Removes all books from the help viewer.
   * The removed books can be added again using addBook method.
   */
  public static void removeAllBooks()
  {
    m_help.removeAllBooks();
  }

  /**
   * Returns all MasterBooks currently attached to the help viewer.
   *
   * @return Book[]
   */
  public static Book[] getBooks()
  {
    return m_help.getBooks();
  }

  /**
   * Returns a count of MasterBooks currently attached to the help viewer.
   *
   * @return int
   */
  public static int getBookCount()
  {
    return m_help.getBookCount();
  }

  /**
   * Sets visibility of all Help books using the viewer.
   * Passing boolean "true" will show help viewer with all books.
   * Boolean false enables you to hide all Help books.
   *
   * @param visible     boolean (true or false)
   */
  public static void setAllBooksVisible(boolean visible)
  {
    // Does the same as setVisible.
    m_help.setVisible(visible);
  }

  /**
   * This method shows Contents navigator.
   */
  public static void showContents()
  {
    Navigator[] nv;
    nv = m_help.getAllNavigators();
    // Contents is taken to be the first navigator. Index and Search below use positions 1 and 2.
    // With fewer navigators, the default window opens.
    if(nv!=null && nv.length > 0)
      m_help.showNavigatorWindow(nv[0]);
    else
      m_help.showNavigatorWindow();
  }

  /**
   * This method shows Index navigator.
   */
  public static void showIndex()
  {
    Navigator[] nv;
    nv = m_help.getAllNavigators();
    if(nv!=null && nv.length > 1)
      m_help.showNavigatorWindow(nv[1]);
    else
      m_help.showNavigatorWindow();
  }

  /**
   * This method shows Search navigator.
   */
  public static void showSearch()
  {
    Navigator[] nv;
    nv = m_help.getAllNavigators();
    if(nv!=null && nv.length > 2)
      m_help.showNavigatorWindow(nv[2]);
    else
      m_help.showNavigatorWindow();
  }

  /**
   * This method shows the topic with the given id inside the given book.
   *
   * @param book    instance of Book.
   * @see oracle.help.library.Book
   * @param topic   id of the topic.
   */
  public static void showTopic(Book book, String topic)
  {
    m_help.showTopic(book, topic);
  }

  /**
   * This method shows the topic with the given id inside the book registered
   * under the given name.
   *
   * @param topic       id of the topic.
   * @param bookName    name of the book.
   */
  public static void showTopic(String topic, String bookName)
  {
    Book b = (Book) m_mapName2Book.get(bookName);
    // & evaluates both sides, but they have no side effects, so it behaves like &&. When bookName
    // is not registered, the book named by the last addBook call is loaded instead. That result is
    // not cached, so the reload repeats on every call.
    if((b == null) & (m_URL != null))
      b = getBook(m_URL, m_name, m_title);
    else if((b == null) & (m_dirName != null))
      b = getBook(m_class, m_dirName, m_name, m_title);
    // If no book is found, the call silently does nothing.
    if(b != null) showTopic(b, topic);
  }

  /**
   * This method shows the topic with the given id inside the given book.
   *
   * @param book          instance of Book.
   * @see oracle.help.library.Book
   * @param id            id of the topic.
   * @param allowmodify   boolean to check whether to allow modify.
   */
  public static void showTopic(Book book, String id, boolean allowmodify)
  {
    m_help.showTopic(book, id, allowmodify);
  }

  /**
   * This method shows the topic with the given id inside the given book.
   *
   * @param book          instance of Book.
   * @see oracle.help.library.Book
   * @param id            id of the topic.
   * @param allowmodify   boolean to check whether to allow modify.
   * @param location      location of the topic window.
   * @param dim           size of the topic window.
   */
  public static void showTopic(Book book, String id, boolean allowmodify, Point location, Dimension dim)
  {
    m_help.showTopic(book, id, allowmodify, location, dim);
  }

  static Class classForName(String clsName)
  {
    try
    {
      return Class.forName(clsName);
    }
    catch (ClassNotFoundException ex)
    {
      // Rethrows as an unchecked error so the static initializer needs no try block.
      throw new NoClassDefFoundError (ex.getMessage());
    }
  }


}
