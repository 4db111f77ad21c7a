// Stand-in for the help viewer library's Help class, written from the project's calls
// (help/AdminHelp: new Help(browserClass), books, navigators, showNavigatorWindow, showTopic).
package oracle.help;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Point;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import oracle.help.library.Book;
import oracle.help.navigator.Navigator;

/**
 * A plain help viewer: one window with the books' contents, an index and a search on the left
 * and the topic's page on the right. The window is made on first use, so creating a Help works
 * without a display.
 */
public class Help
{
  private final Class m_browserClass;
  private final List<Book> m_books = new ArrayList<Book>();
  // contents, index, search: the order AdminHelp relies on
  private final Navigator[] m_navigators =
    { new Navigator("Contents"), new Navigator("Index"), new Navigator("Search") };

  private JFrame m_frame;
  private JTabbedPane m_tabs;
  private JEditorPane m_browser;
  private JTree m_contents;
  private JList<Topic> m_index, m_found;
  private JTextField m_query;

  /** One topic of one book, as listed in a navigator. */
  private static class Topic
  {
    final Book book;
    final String id, label;

    Topic(Book book, String id, String label)
    {
      this.book = book;
      this.id = id;
      this.label = label;
    }

    public String toString()
    {
      return label;
    }
  }

  /** browserClass: a JEditorPane class that shows the pages (oracle.help.htmlBrowser.ICEBrowser). */
  public Help(Class browserClass)
  {
    m_browserClass = browserClass;
  }

  public void setVisible(boolean visible)
  {
    if (visible)
      frame().setVisible(true);
    else if (m_frame != null)
      m_frame.setVisible(false);
  }

  public void addBook(Book book)
  {
    m_books.add(book);
    refresh();
  }

  public void removeBook(Book book)
  {
    m_books.remove(book);
    refresh();
  }

  public void removeAllBooks()
  {
    m_books.clear();
    refresh();
  }

  public Book[] getBooks()
  {
    return m_books.toArray(new Book[0]);
  }

  public int getBookCount()
  {
    return m_books.size();
  }

  public Navigator[] getAllNavigators()
  {
    return m_navigators.clone();
  }

  public void showNavigatorWindow()
  {
    frame().setVisible(true);
  }

  public void showNavigatorWindow(Navigator navigator)
  {
    frame();
    for (int i = 0; i < m_navigators.length; i++)
      if (m_navigators[i] == navigator)
        m_tabs.setSelectedIndex(i);
    m_frame.setVisible(true);
  }

  public void showTopic(Book book, String id)
  {
    frame();
    URL page = book.getTopicURL(id);
    m_frame.setTitle(book.getTitle());
    try
    {
      if (page == null)
        throw new Exception("no topic \"" + id + "\" in " + book.getTitle());
      m_browser.setPage(page);
    }
    catch (Exception e)
    {
      m_browser.setContentType("text/plain");
      m_browser.setText(e.getMessage());
    }
    m_frame.setVisible(true);
  }

  /** The flag is passed on by the project; this viewer has one window for every topic. */
  public void showTopic(Book book, String id, boolean flag)
  {
    showTopic(book, id);
  }

  public void showTopic(Book book, String id, boolean flag, Point location, Dimension size)
  {
    frame();
    if (location != null)
      m_frame.setLocation(location);
    if (size != null)
      m_frame.setSize(size);
    showTopic(book, id);
  }

  private JFrame frame()
  {
    if (m_frame != null)
      return m_frame;
    try
    {
      m_browser = (JEditorPane)m_browserClass.newInstance();
    }
    catch (Exception e)
    {
      m_browser = new JEditorPane();
      m_browser.setEditable(false);
    }
    m_contents = new JTree(new DefaultMutableTreeNode());
    m_contents.setRootVisible(false);
    m_contents.addTreeSelectionListener(e -> {
      Object node = m_contents.getLastSelectedPathComponent();
      Object topic = node == null ? null : ((DefaultMutableTreeNode)node).getUserObject();
      if (topic instanceof Topic)
        showTopic(((Topic)topic).book, ((Topic)topic).id);
    });
    m_index = topicList();
    m_found = topicList();
    m_query = new JTextField();
    m_query.addActionListener(e -> search(m_query.getText().trim().toLowerCase()));
    JPanel search = new JPanel(new BorderLayout());
    search.add(m_query, BorderLayout.NORTH);
    search.add(new JScrollPane(m_found), BorderLayout.CENTER);
    m_tabs = new JTabbedPane();
    m_tabs.addTab(m_navigators[0].getName(), new JScrollPane(m_contents));
    m_tabs.addTab(m_navigators[1].getName(), new JScrollPane(m_index));
    m_tabs.addTab(m_navigators[2].getName(), search);
    JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, m_tabs, new JScrollPane(m_browser));
    split.setDividerLocation(220);
    m_frame = new JFrame("Help");
    m_frame.getContentPane().add(split);
    m_frame.setSize(800, 560);
    refresh();
    return m_frame;
  }

  private JList<Topic> topicList()
  {
    final JList<Topic> list = new JList<Topic>();
    list.addListSelectionListener(e -> {
      Topic t = list.getSelectedValue();
      if (!e.getValueIsAdjusting() && t != null)
        showTopic(t.book, t.id);
    });
    return list;
  }

  /** Fills the contents tree and the index from the books; clears the search results. */
  private void refresh()
  {
    if (m_frame == null)
      return;
    DefaultMutableTreeNode root = new DefaultMutableTreeNode();
    List<Topic> index = new ArrayList<Topic>();
    for (Book b : m_books)
    {
      DefaultMutableTreeNode bookNode = new DefaultMutableTreeNode(b.getTitle());
      root.add(bookNode);
      for (String id : b.getTopicIds())
      {
        bookNode.add(new DefaultMutableTreeNode(new Topic(b, id, id)));
        index.add(new Topic(b, id, id + " (" + b.getTitle() + ")"));
      }
    }
    Collections.sort(index, new Comparator<Topic>() {
      public int compare(Topic a, Topic b) { return a.label.compareToIgnoreCase(b.label); }
    });
    m_contents.setModel(new DefaultTreeModel(root));
    for (int i = 0; i < m_contents.getRowCount(); i++)
      m_contents.expandRow(i);
    m_index.setListData(index.toArray(new Topic[0]));
    m_found.setListData(new Topic[0]);
  }

  /** Lists the topics whose page text, without its tags, contains the words typed. */
  private void search(String words)
  {
    List<Topic> found = new ArrayList<Topic>();
    for (Book b : m_books)
      for (String id : b.getTopicIds())
      {
        String text = read(b.getTopicURL(id)).replaceAll("<[^>]*>", " ").toLowerCase();
        if (words.length() > 0 && text.contains(words))
          found.add(new Topic(b, id, id + " (" + b.getTitle() + ")"));
      }
    m_found.setListData(found.toArray(new Topic[0]));
  }

  private static String read(URL url)
  {
    try (InputStream in = url.openStream())
    {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      byte[] buf = new byte[8192];
      for (int n; (n = in.read(buf)) > 0; )
        out.write(buf, 0, n);
      return out.toString("UTF-8");
    }
    catch (Exception e)
    {
      return "";
    }
  }
}
