// Stand-in for the management-console host SDK (oracle.sysman.emSDK), written from the project's calls.
package oracle.sysman.emSDK.client.appContainer;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Label;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.text.MessageFormat;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;

import oracle.ewt.lwAWT.lwMenu.LWMenu;
import oracle.ewt.lwAWT.lwMenu.LWMenuBar;
import oracle.ewt.lwAWT.lwMenu.LWPopupMenu;
import oracle.ewt.toolBar.ToolBar;
import oracle.ewt.toolBar.ToolBarActionListener;
import oracle.sysman.emSDK.client.appComponent.BaseAppComponent;

/**
 * An application the host runs in a window of its own, with an applet-style life cycle: init()
 * builds the frame (menu bar with File and Help, tool bar, title image, status line), start()
 * starts the application components and shows the frame, exit() asks each component whether it
 * may close, destroys them and closes the frame. The application itself is the frame's content.
 */
public class WebApplication extends Container implements ImageLoader
{
  private String[] m_args;
  private Object m_launchContext;
  private String m_name = "";
  private JFrame m_frame;
  private LWMenuBar m_menuBar;
  private LWMenu m_fileMenu;
  private LWMenu m_helpMenu;
  private Container m_toolArea;
  private ToolBar m_toolBar;
  private Label m_status;
  private Container m_content;
  private Vector m_components = new Vector();

  public WebApplication()
  {
  }

  /**
   * The host hands the application its arguments before init().
   */
  public void setCommandLineArgs(String[] args)
  {
    m_args = args;
  }

  public String[] getCommandLineArgs()
  {
    return m_args;
  }

  public Object getLaunchContext()
  {
    return m_launchContext;
  }

  public void setLaunchContext(Object context)
  {
    m_launchContext = context;
  }

  public void init()
  {
    setLayout(new BorderLayout());
    m_frame = new JFrame(m_name);
    m_frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
    m_frame.addWindowListener(new WindowAdapter()
    {
      public void windowClosing(WindowEvent e)
      {
        exit();
      }
    });
    m_frame.getContentPane().add(this, BorderLayout.CENTER);

    m_menuBar = new LWMenuBar();
    m_fileMenu = new LWMenu("File", new LWPopupMenu());
    JMenuItem exitItem = new JMenuItem("Exit");
    exitItem.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        exit();
      }
    });
    m_fileMenu.add(exitItem);
    m_helpMenu = new LWMenu("Help", new LWPopupMenu());
    m_menuBar.add(m_fileMenu);
    m_menuBar.add(m_helpMenu);

    Container north = new Container();
    north.setLayout(new BorderLayout());
    north.add(m_menuBar, BorderLayout.NORTH);
    m_toolArea = new Container();
    m_toolArea.setLayout(new BorderLayout());
    north.add(m_toolArea, BorderLayout.CENTER);
    add(north, BorderLayout.NORTH);

    m_content = new Container();
    m_content.setLayout(new BorderLayout());
    add(m_content, BorderLayout.CENTER);

    m_status = new Label(" ");
    add(m_status, BorderLayout.SOUTH);

    setToolBar(new ToolBar());
  }

  /**
   * Starts each application component, then fits and shows the frame.
   */
  public void start()
  {
    for (int i = 0; i < m_components.size(); i++)
      ((BaseAppComponent)m_components.elementAt(i)).start();
    m_frame.validate();
    Dimension pref = m_frame.getPreferredSize();
    Dimension size = m_frame.getSize();
    m_frame.setSize(Math.max(size.width, pref.width), Math.max(size.height, pref.height));
    m_frame.setVisible(true);
  }

  /**
   * Closes the application unless a component refuses.
   */
  public void exit()
  {
    for (int i = 0; i < m_components.size(); i++)
      if (!((BaseAppComponent)m_components.elementAt(i)).isExitAllowed())
        return;
    for (int i = 0; i < m_components.size(); i++)
      ((BaseAppComponent)m_components.elementAt(i)).destroy();
    m_frame.dispose();
  }

  public Frame getFrame()
  {
    return m_frame;
  }

  public void setFrameSize(int width, int height)
  {
    m_frame.setSize(width, height);
  }

  public void setApplicationName(String name)
  {
    m_name = name;
    if (m_frame != null)
      m_frame.setTitle(name);
  }

  public LWMenuBar getMenuBar()
  {
    return m_menuBar;
  }

  public LWMenu getFileMenu()
  {
    return m_fileMenu;
  }

  public LWMenu getHelpMenu()
  {
    return m_helpMenu;
  }

  /**
   * Puts the menus on the menu bar, before the Help menu.
   */
  public void addMenus(LWMenu[] menus)
  {
    Container bar = m_menuBar.getContent();
    for (int i = 0; i < menus.length; i++)
    {
      int index = -1;
      for (int c = 0; c < bar.getComponentCount(); c++)
        if (bar.getComponent(c) == m_helpMenu)
          index = c;
      bar.add(menus[i], index);
    }
    bar.validate();
  }

  /**
   * Shows the image at the right end of the tool bar row.
   */
  public void addTitleAreaImage(Image image)
  {
    if (image != null)
      m_toolArea.add(new JLabel(new ImageIcon(image)), BorderLayout.EAST);
  }

  /**
   * The tool bar replaces the one shown so far.
   */
  public void addToolBar(ToolBar toolBar)
  {
    setToolBar(toolBar);
  }

  public void removeToolBar()
  {
    setToolBar(null);
  }

  private void setToolBar(ToolBar toolBar)
  {
    if (m_toolBar != null && m_toolBar.getParent() == m_toolArea)
      m_toolArea.remove(m_toolBar);
    m_toolBar = toolBar;
    if (toolBar != null)
      m_toolArea.add(toolBar, BorderLayout.CENTER);
    m_toolArea.validate();
  }

  public void addToolBarActionListener(ToolBarActionListener listener)
  {
    if (m_toolBar != null)
      m_toolBar.addToolBarActionListener(listener);
  }

  public void showStatus(String text)
  {
    if (m_status != null)
      m_status.setText(text);
  }

  public void setStatusBarVisible(boolean visible)
  {
    m_status.setVisible(visible);
    validate();
  }

  /**
   * Adds a book to the Help menu. The book's name is the pattern with the language put in for
   * {0}; choosing it shows where the book is, from the help class's resources or the location.
   */
  public void addHelpBook(final Class helpClass, String namePattern, final String lang,
                          final String location)
  {
    final String name = MessageFormat.format(namePattern, new Object[] { lang });
    JMenuItem item = new JMenuItem(name);
    item.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        URL url = helpClass == null ? null : helpClass.getResource(name);
        showStatus("Help book " + name + ": " + (url != null ? url.toString() : location));
      }
    });
    m_helpMenu.add(item);
  }

  /**
   * The component shows in the application's content area; start() starts it.
   */
  public void addApplicationComponent(BaseAppComponent component)
  {
    m_components.addElement(component);
    m_content.removeAll();
    m_content.add(component, BorderLayout.CENTER);
  }

  /**
   * An image named relative to the application's class.
   */
  public Image getImage(String name)
  {
    URL url = getClass().getResource(name);
    return url == null ? null : getImage(url);
  }

  public Image getImage(URL url)
  {
    return new ImageIcon(url).getImage();
  }
}
