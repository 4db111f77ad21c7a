/*
 * Static helpers for an AWT admin client. Most of them walk a component's parent chain to find the
 * enclosing frame, dialog, toolbar panel or commit panel. Calls for the status bar, selection,
 * tree and editor go to that frame when it is an IFrame, and to the navigator frame otherwise.
 * getNavigator falls back to a hidden NavigatorFrame, built once, until setNavigatorFrame is
 * called, so the helpers still have a target before the main window exists. Shared static state
 * includes the applet, a name-keyed image cache, the root IAdminProp, an optional frame creator
 * and a reference-counted table of property-change spies. edit and editStandalone use an object's
 * status flags to choose between a logon dialog, an image file selector, the editor's own frame, a
 * modal dialog or a separate window.
 */
package oracle.ldap.admin.client;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Hashtable;

import oracle.ldap.admin.appserver.AppServerRoot;
import oracle.ldap.admin.client.common.AdminAlert;
import oracle.ldap.admin.client.common.AdminButton;
import oracle.ldap.admin.client.common.AdminImageCanvas;
import oracle.ldap.admin.client.common.AdminLabel;
import oracle.ldap.admin.client.common.AdminPanel;
import oracle.ldap.admin.client.common.AdminScrollPane;
import oracle.ldap.admin.client.propEditors.GridView;
import oracle.ldap.admin.client.propEditors.IEditor;
import oracle.ldap.admin.client.propEditors.ImageSelectorView;
import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.AdminPropertyChangeListener;
import oracle.ldap.admin.common.AdminRoot;
import oracle.ldap.admin.common.ClientLang;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;

public class AdminUtil
{
  public static boolean DEBUG_NOTIFICATIONS = false;

  /**
   * Main navigator given to setNavigatorFrame; while it is null, getNavigator hands out the hidden
   * fallback navigator instead.
   */
  static NavigatorFrame m_navigator = null;
  static Applet m_applet = null;
  /**
   * Image cache keyed by the exact name passed to loadImage; failed loads are never stored, so a
   * bad name is retried on every call.
   */
  static Hashtable m_imageMap = new Hashtable();

  //////////////////////////////////////////////////////////////////
  // Asks the user what to do with unsaved changes in an editor
  //////////////////////////////////////////////////////////////////
  public static boolean warnUserAboutEditorChange(Frame frame,
                                                  IEditor editor,
                                                  String nameString)
  {
    // The alert object is reused across loop rounds. A save that does not finish the prompt falls
    // through to break and shows the alert again.
    AdminAlert alert = new AdminAlert(frame,
                                      ClientLang.getStrUnsavedChanges() + nameString,
                                      1,
                                      7);

    // Only the return statements leave this loop; an alert result other than 0, 1, 2 or 4 simply
    // shows the alert again.
    for( ; ; )
    {
      // The default button is set again before each showing, so Enter always picks result 4, the
      // cancel path.
      alert.setDefaultButton(4);

      switch( alert.runAlert() )
      {
        // Results 0 and 4 tag the edited object with PR_EDITOR_CANCEL and return false, telling
        // the caller not to proceed; a failure while setting the tag is ignored.
        case 0:
        case 4:
          try
          {
            IAdminProp prop = (IAdminProp)editor.getObject();
            prop.setProp(IAdminProp.PR_EDITOR_CANCEL, new Integer(1));
          }
          catch( Exception PE )
          {
          }

          return( false );

        // Result 1 commits. A commit that returns false also returns true. After a commit that
        // returns true, the method returns true only if isModified(null) reports no changes left;
        // otherwise, or after an exception shown in an ErrorAlert, the prompt repeats.
        case 1:
          try
          {
            if( editor.commit() == false )
            {
              return( true );
            }

            if( editor.isModified(null) == false )
            {
              return( true );
            }
          }
          catch( Exception PE )
          {
            new ErrorAlert(frame, PE);
          }

          break;

        // Result 2 tags the object with PR_EDITOR_REVERT and returns true, so the caller proceeds
        // and drops the changes; tagging errors are ignored.
        case 2:
          try
          {
            IAdminProp prop = (IAdminProp)editor.getObject();

            prop.setProp(IAdminProp.PR_EDITOR_REVERT, new Integer(1));
          }
          catch( Exception PE )
          {
          }

          return( true );
      }
    }
  }

  //////////////////////////////////////////////////////////////////
  // helper for components (called by components not parents)
  //////////////////////////////////////////////////////////////////
  public static Frame getParentFrame(Component comp)
  {
    // The search starts at comp's parent, so comp itself is never returned even when it is a
    // Frame. Returns null when no ancestor is a Frame, unlike getFrame, which falls back to the
    // navigator.
    Container parent = comp.getParent();

    while( parent != null )
    {
      if( parent instanceof Frame )
      {
        break;
      }

      parent = parent.getParent();
    }

    return( (Frame)parent );
  }

  public static IToolbarPanel getToolbarPanel(Component comp)
  {
    // Same upward search for an IToolbarPanel; yields null when none encloses comp.
    Container parent = comp.getParent();

    while( parent != null )
    {
      if( parent instanceof IToolbarPanel )
      {
        break;
      }

      parent = parent.getParent();
    }

    return( (IToolbarPanel)parent );
  }

  public static PropToolbar getToolbar(Component comp)
  {
    // Stays null when comp has no enclosing toolbar panel.
    PropToolbar retval = null;
    IToolbarPanel tbp = getToolbarPanel(comp);

    if( tbp != null )
    {
      retval = tbp.getToolbar();
    }

    return( retval );
  }

  //////////////////////////////////////////////////////////////////
  // Methods dealing with an object's label
  //////////////////////////////////////////////////////////////////
  public static String getLabel(IAdminProp prop)
  {
    // Never returns null. A null prop, a missing PR_DISPLAY_NAME or a PropertyException (which is
    // first shown in an ErrorAlert) all give "". The console note is printed only when a non-null
    // prop lacks a label.
    String label = null;

    try
    {
      if( prop != null )
      {
        label = (String)prop.getProp(IAdminProp.PR_DISPLAY_NAME);
      }
    }
    catch( PropertyException PE )
    {
      new ErrorAlert(getNavigator(), PE);
    }

    if( label == null )
    {
      if( prop != null )
      {
        System.out.println("no label for prop");
      }

      return( "" );
    }

    return( label );
  }

  //////////////////////////////////////////////////////////////////
  // Global functions to find the appropriate component to
  // perform the call on.
  //////////////////////////////////////////////////////////////////
  public static void removeSelectionOwner(Component comp,
                                          ISelectionOwner owner)
  {
    // getFrame falls back to the navigator, so the navigator receives the call only when the
    // nearest Frame is a plain Frame that is not an IFrame.
    Frame frame = getFrame(comp);

    if( frame instanceof IFrame )
    {
      ((IFrame)frame).removeSelectionOwner(owner);
    }
    else
    {
      getNavigator().removeSelectionOwner(owner);
    }
  }

  public static void setSelectionOwner(Component comp,
                                       ISelectionOwner owner)
  {
    Frame frame = getFrame(comp);

    if( frame instanceof IFrame )
    {
      ((IFrame)frame).setSelectionOwner(owner);
    }
    else
    {
      getNavigator().setSelectionOwner(owner);
    }
  }

  /**
   * getIFrame returns the navigator when comp has no IFrame ancestor, so the tree comes from the
   * nearest IFrame or from the navigator.
   */
  public static NavHTree getTree(Component comp)
  {
    IFrame frame = getIFrame(comp);

    if( frame != null )
    {
      return( frame.getTree() );
    }

    return( getNavigator().getTree() );
  }

  public static Component getEditor(Component comp)
  {
    Frame frame = getFrame(comp);

    if( frame instanceof IFrame )
    {
      return( ((IFrame)frame).getEditor() );
    }

    return( getNavigator().getEditor() );
  }

  /**
   * Returns whatever the chosen frame's displayObject reports; false only when no frame is found.
   */
  public static boolean displayObject(Component comp,
                                IAdminProp prop)
  {
    IFrame frame = getIFrame(comp);

    if( frame != null )
    {
      return( frame.displayObject(prop) );
    }

    return( false );
  }

  public static void showEditor(Component comp,
                                Component editor,
                                IAdminProp prop)
  {
    IFrame frame = getIFrame(comp);

    if( frame != null )
    {
      frame.showEditor(editor,prop);
    }
    else
    {
      getNavigator().showEditor(editor,prop);
    }
  }

  /**
   * The navigator always handles this call; comp is not used to pick a frame.
   */
  public static void resetMenu(Component comp, IAdminProp prop)
  {
    NavigatorFrame frame = getNavigator();

    if( frame != null )
    {
      frame.resetMenu(prop);
    }
  }

  public static void setEditorTitle(Component comp,
                                    String title)
  {
    IFrame frame = getIFrame(comp);

    if( frame != null )
    {
      frame.setEditorTitle(title);
    }
  }

  public static void setEditorToolbar(Component comp,
                                      int toolbarIndex,
                                      PropToolbar tb)
  {
    IFrame frame = getIFrame(comp);

    if( frame != null )
    {
      frame.setEditorToolbar(toolbarIndex, tb);
    }
  }

  /**
   * Like resetMenu, always routed to the navigator regardless of comp.
   */
  public static void showSBLogin(Component comp, String server)
  {
    NavigatorFrame frame = getNavigator();

    if( frame != null )
    {
      frame.showSBLogin(server);
    }
  }

  /**
   * Status-bar messages go to the nearest IFrame window, or to the navigator when the enclosing
   * Frame is not an IFrame.
   */
  public static void showSBMessage(Component comp, String message)
  {
    Frame frame = getFrame(comp);

    if( frame instanceof IFrame )
    {
      ((IFrame)frame).showSBMessage(message);
    }
    else
    {
      getNavigator().showSBMessage(message);
    }
  }

  public static void removeSBMessage(Component comp, String message)
  {
    Frame frame = getFrame(comp);

    if( frame instanceof IFrame )
    {
      ((IFrame)frame).removeSBMessage(message);
    }
    else
    {
      getNavigator().removeSBMessage(message);
    }
  }

  /**
   * Follows the same routing as showSBMessage, for the execution-status message.
   */
  public static void showSBExecMessage(Component comp,
                                       String message)
  {
    Frame frame = getFrame(comp);

    if( frame instanceof IFrame )
    {
      ((IFrame)frame).showSBExecMessage(message);
    }
    else
    {
      getNavigator().showSBExecMessage(message);
    }
  }

  public static void removeSBExecMessage(Component comp, String message)
  {
    Frame frame = getFrame(comp);

    if( frame instanceof IFrame )
    {
      ((IFrame)frame).removeSBExecMessage(message);
    }
    else
    {
      getNavigator().removeSBExecMessage(message);
    }
  }

  // walks up the parents to figure out which frame to call
  public static IFrame getIFrame(Component comp)
  {
    // The search starts at comp itself, so an IFrame passed in is returned directly. A null comp
    // or a chain with no IFrame yields the navigator, real or hidden, so callers get a usable
    // frame.
    while( comp != null )
    {
      if( comp instanceof IFrame )
      {
        break;
      }

      comp = comp.getParent();
    }

    if( comp == null )
    {
      return( getNavigator() );
    }

    try
    {
      return( (IFrame)comp );
    }
    catch( ClassCastException cce )
    {
    }

    return( getNavigator() );
  }

  /**
   * Unlike getFrame and getIFrame there is no fallback: null means comp is not inside a Dialog.
   * editStandalone relies on that null to pick frame-based placement and ownership.
   */
  public static Dialog getDialog(Component comp)
  {
    while( comp != null )
    {
      if( comp instanceof Dialog )
      {
        break;
      }

      comp = comp.getParent();
    }

    if( comp == null )
    {
      return( null );
    }

    try
    {
      return( (Dialog)comp );
    }
    catch( ClassCastException cce )
    {
    }

    return( null );
  }

  public static Frame getFrame(Component comp)
  {
    // Includes comp itself. A null comp, as passed by the two-argument editStandalone, resolves to
    // the navigator.
    while( comp != null )
    {
      if( comp instanceof Frame )
      {
        break;
      }

      comp = comp.getParent();
    }

    if( comp == null )
    {
      return( getNavigator() );
    }

    try
    {
      return( (Frame)comp );
    }
    catch( ClassCastException cce )
    {
    }

    return( getNavigator() );
  }

  // notifies every ICommitPanel among the ancestors of source
  public static void notifyState(int state, Component source)
  {
    // Starts at source itself and keeps climbing after a match, so every nested ICommitPanel hears
    // the state, innermost first.
    Component parent = source;

    while( parent != null )
    {
      if( parent instanceof ICommitPanel )
      {
        ((ICommitPanel)parent).notifyState(state, source);
      }

      parent = parent.getParent();
    }
  }

  //////////////////////////////////////////////////////////////////
  // Global properties
  //////////////////////////////////////////////////////////////////
  public static void setApplet(Applet applet)
  {
    // Once an applet is set, loadImage resolves image names against the applet's code base instead
    // of class resources.
    m_applet = applet;
  }

  public static Applet getApplet()
  {
    return( m_applet );
  }

  /**
   * Hidden navigator built on first need. It is kept even after a real one is set, but from then
   * on it is no longer returned.
   */
  private static NavigatorFrame m_dummyNavigator = null;
  public static void setNavigatorFrame(NavigatorFrame nf)
  {
    m_navigator = nf;
  }

  /**
   * MediaTracker shared by every loadImage call. It is bound to whichever navigator existed when
   * the first image was loaded.
   */
  static MediaTracker _tracker = null;
  /**
   * The hidden navigator gets addNotify so it has a native peer and can serve as MediaTracker
   * component and dialog owner without being shown.
   */
  public static NavigatorFrame getNavigator()
  {
    if( m_navigator == null )
    {
      if( m_dummyNavigator == null )
      {
        m_dummyNavigator = new NavigatorFrame();
        m_dummyNavigator.addNotify();
      }

      return( m_dummyNavigator );
    }

    return( m_navigator );
  }

  //////////////////////////////////////////////////////////////////
  // Image loading, cached by name
  //////////////////////////////////////////////////////////////////

  public static Image loadImage(String imageName, Component comp)
  {
    // Flow: cache hit; then build a URL from the applet code base, or look it up as a class
    // resource; then wait for the image to load fully; then cache it only if it is non-null.
    Image image = null;

    image = (Image) m_imageMap.get(imageName);

    if ( image != null )
    {
      return image;
    }

    try
    {
      if( getApplet() != null )
      {
        URL url =  new URL(getApplet().getCodeBase(), imageName);
        image = getApplet().getImage(url);
      }
      else
      {
        Frame frame = getFrame(comp);
        // With a null comp, as LogonDialog passes, the frame is the navigator, so the resource
        // name is resolved relative to the NavigatorFrame class.
        Class cl = frame.getClass();


        URL url = cl.getResource(imageName);
        Toolkit tk = Toolkit.getDefaultToolkit();
        // A resource that cannot be found returns null right away, without touching the tracker or
        // the cache.
        if (url == null) {
          return null;
        }


        image = tk.getImage(url);

      }

      if( _tracker == null )
      {
        _tracker = new MediaTracker(getNavigator());
      }


      // Every image uses tracker ID 0, and waitForID blocks the calling thread until loading ends,
      // so callers receive fully loaded images.
      _tracker.addImage(image, 0);


      _tracker.waitForID(0);
      // A load error turns the result into null, so the image is neither cached nor returned.
      if( _tracker.isErrorID(0) )
      {
        _tracker.removeImage(image, 0);
        image = null;
      }


      _tracker.removeImage(image, 0);
    }
    catch( NullPointerException npe )
    {
    }
    catch( Exception E )
    {
      AdminProp.sUnexpectedException(E);
    }

    if( image != null )
    {
      m_imageMap.put(imageName, image);
    }

    return( image );
  }

  /**
   * True only when PR_STATUS is present and contains every bit of STATUS_USE_LOGON_VIEW. A
   * property error is shown in an ErrorAlert and counts as false.
   */
  public static boolean isLogonObject(IAdminProp prop)
  {
    Integer flags = null;

    try
    {
      // object flags
      flags = (Integer)prop.getProp(IAdminProp.PR_STATUS);
    }
    catch( PropertyException PE )
    {
      new ErrorAlert(getNavigator(), PE);
      return( false );
    }

    if( flags == null || (flags.intValue() & IAdminProp.STATUS_USE_LOGON_VIEW) != IAdminProp.STATUS_USE_LOGON_VIEW )
    {
      return( false );
    }

    return( true );
  }

  /**
   * Same bit test as isLogonObject, for STATUS_USE_IMAGE_SELECTOR_VIEW. It decides whether edit
   * shows a file dialog.
   */
  public static boolean isImageSelectorObject(IAdminProp prop)
  {
    Integer flags = null;

    try
    {
      flags = (Integer)prop.getProp(IAdminProp.PR_STATUS);
    }
    catch( PropertyException PE )
    {
      new ErrorAlert(getNavigator(), PE);
      return( false );
    }

    if( flags == null || (flags.intValue() & IAdminProp.STATUS_USE_IMAGE_SELECTOR_VIEW) != IAdminProp.STATUS_USE_IMAGE_SELECTOR_VIEW )
    {
      return( false );
    }

    return( true );
  }

  /**
   * Defaults to connected: missing status, objects without the logon-view bits, and exceptions all
   * give true. Example: logon-view bits set and STATUS_CONNECTED clear gives false.
   */
  public static boolean isConnected(IAdminProp prop)
  {
    try
    {
      Integer flags = (Integer)prop.getProp(IAdminProp.PR_STATUS);

      if( flags == null )
      {
        return( true );
      }

      int iflags = flags.intValue();

      if( (iflags & IAdminProp.STATUS_USE_LOGON_VIEW) == IAdminProp.STATUS_USE_LOGON_VIEW &&
          (iflags & IAdminProp.STATUS_CONNECTED) == 0 )
      {
        return( false );
      }

      return( true );
    }
    catch( Exception E )
    {
      AdminProp.sUnexpectedException(E);
    }

    return( true );
  }

  /**
   * The opposite default: false unless the status carries both the logon-view bits and all
   * STATUS_CONNECTED_AS_ANONYMOUS bits.
   */
  public static boolean isAnonymous(IAdminProp prop)
  {
    try
    {
      Integer flags = (Integer)prop.getProp(IAdminProp.PR_STATUS);

      if( flags == null )
      {
        return( false );
      }

      int iflags = flags.intValue();

      if( (iflags & IAdminProp.STATUS_USE_LOGON_VIEW) == IAdminProp.STATUS_USE_LOGON_VIEW &&
               (iflags & IAdminProp.STATUS_CONNECTED_AS_ANONYMOUS) == IAdminProp.STATUS_CONNECTED_AS_ANONYMOUS )
      {
        return( true );
      }

      return( false );
    }
    catch( Exception E )
    {
      AdminProp.sUnexpectedException(E);
    }

    return( false );
  }

  /**
   * Button row inside LogonDialog. Login commits the logon editor on a worker thread, Cancel
   * reverts and may shut the navigator down, and Help opens help for the editor.
   */
  static class logonCmds extends AdminPanel
                         implements ActionListener, Runnable
  {
    AdminButton m_saveBtn;
    AdminButton m_cancelBtn;
    AdminButton m_helpBtn;
    AdminButton m_quickTourBtn;

    Component m_editor;
    IAdminProp m_prop;

    public logonCmds(Component editor, IAdminProp prop)
    {
      m_editor = editor;
      m_prop = prop;

      setLayout(new FlowLayout(FlowLayout.CENTER));
      m_saveBtn = new AdminButton(ClientLang.getStrLogin());
      m_cancelBtn = new AdminButton(ClientLang.getStrCancel());
      m_helpBtn = new AdminButton(ClientLang.getStrHelp());

      add(m_saveBtn);
      m_saveBtn.addActionListener(this);
      m_saveBtn.setLeftmost(true);
      add(m_cancelBtn);
      m_cancelBtn.addActionListener(this);
      m_cancelBtn.setRightmost(true);
      add(new AdminLabel("  "));
      add(m_helpBtn);
      m_helpBtn.addActionListener(this);
      m_helpBtn.setRightmost(true);
    }

    /**
     * A null event (from LogonDialog.doLogon) or an event without a command counts as Login.
     * Otherwise the button label is used as the command, so commands are matched by label.
     */
    public void actionPerformed(ActionEvent event)
    {
      Component item =
                  event != null ? (Component)event.getSource() : null;
      String cmd = event != null ? event.getActionCommand() : null;

      if( item != null && cmd == null && item instanceof AdminButton )
      {
        cmd = ((AdminButton)item).getLabel();
      }

      // The commit runs on a new thread through run(), so the event thread is not blocked while
      // connecting.
      if( cmd == null || cmd.equals(m_saveBtn.getLabel()) )
      {
        new Thread(this).start();
      }
      else if( cmd.equals(m_cancelBtn.getLabel()) )
      {
        ((IEditor)m_editor).revert();

        // After a cancel, the navigator shuts down only if the object carries a non-null
        // PR_EDITOR_CANCEL value; an error while reading it means no shutdown.
        boolean shutdown = false;

        try
        {
          shutdown = m_prop.getProp(IAdminProp.PR_EDITOR_CANCEL) != null;
        }
        catch( Exception E )
        {
        }

        if( shutdown == true )
        {
          AdminUtil.getNavigator().shutDown();
        }

        getDialog().dispose();
      }
      else if( cmd.equals(m_helpBtn.getLabel()) )
      {
        MenuAction.doHelp((IEditor)m_editor, null);
      }
      else
      {
        // Any unmatched command opens the editor's properties object in a standalone editor.
        IAdminProp prop = ((IEditor)m_editor).properties();

        if( prop == null )
        {
          System.out.println("m_editor = " + m_editor);
        }
        else
        {
          AdminUtil.editStandalone(prop, null);
        }
      }
    }

    public Dialog getDialog()
    {
      return( AdminUtil.getDialog(this) );
    }

    /**
     * Disables Login while it runs so a second commit cannot start. The finally block restores the
     * cursor and the button. The dialog closes only when isConnected reports success, so a failed
     * logon leaves it open for another try.
     */
    public void run()
    {
      Dialog dlg = getDialog();

      if( m_saveBtn != null )
      {
        m_saveBtn.setEnabled(false);
      }

      ConnectDialog conn;

      // The connecting message changes when the object is already flagged as an anonymous
      // connection.
      if( isAnonymous(m_prop) == true )
      {
        conn = new ConnectDialog(ClientLang.getStrAnonymousConnecting());
      }
      else
      {
        conn = new ConnectDialog(ClientLang.getStrConnecting());
      }

      // The wait cursor and the connecting indicator are used only when this panel sits inside a
      // Dialog; conn.run() executes on this worker thread before the commit.
      if( dlg != null )
      {
        if (NavigatorFrame.DEBUG_CURSOR) 
          System.out.println("run():  WAIT_CURSOR");
        dlg.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        conn.run();
      }

      // An exception thrown by commit still passes through the finally block, which resets the
      // cursor and button, and then leaves run().
      try
      {
        ((IEditor)m_editor).commit();
      }
      finally
      {
        if( dlg != null )
        {
          if (NavigatorFrame.DEBUG_CURSOR) 
            System.out.println("run():  DEFAULT_CURSOR");
          dlg.setCursor(
            Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
          conn.stop();
        }

        if( m_saveBtn != null )
        {
          m_saveBtn.setEnabled(true);
        }

        if( AdminUtil.isConnected(m_prop) == true )
        {
          dlg.dispose();
        }
      }
    }
  }

  /**
   * Constructing the dialog also shows it: an optional background image on the west, the editor in
   * the center, and the buttons with an optional footer at the bottom.
   */
  public static class LogonDialog extends CenteredDialog
  {
    logonCmds m_logonCmds = null;

    public LogonDialog(Frame parent, String title, boolean modal,
                       IAdminProp prop, Component editor)
    {
      super(parent, title, modal);

      LogonDialog dlg = this;

      dlg.setContentLayout(new BorderLayout());

      AdminPanel p = new AdminPanel();

      p.setLayout(new BorderLayout());
      dlg.addContentComponent("Center", p);

      try
      {
        // icon image file name
        String IconFilename =(String)prop.getProp(IAdminProp.PR_LOGON_BKGRND);

        // The image is loaded with a null component, so it resolves through the applet code base
        // or the navigator's class. If it is missing or fails to load, the west side stays empty.
        if( IconFilename != null )
        {
          Image icon = AdminUtil.loadImage(IconFilename, null);

          if( icon != null )
          {
            p.add("West", new AdminImageCanvas(icon));
          }
        }
      }
      catch( PropertyException PE )
      {
        AdminProp.sUnexpectedException(PE);
      }

      String Footer = null;

      try
      {
        Footer = (String)prop.getProp(IAdminProp.PR_COPY_RIGHTS);
      }
      catch( PropertyException PE )
      {
        AdminProp.sUnexpectedException(PE);
      }

      AdminPanel dlgPanel = new AdminPanel();

      dlgPanel.setLayout(new BorderLayout());
      dlgPanel.add("Center", editor);
      m_logonCmds = new logonCmds(editor, prop);
      

      // A BorderLayout region holds only one component, so buttons and footer are stacked in a
      // nested panel before going into dlgPanel's south region.
      if( Footer != null )
      {
        AdminPanel dlgPanel2 = new AdminPanel();

        dlgPanel2.setLayout(new BorderLayout());
        dlgPanel2.add("North", m_logonCmds);
        dlgPanel2.add("South", new AdminLabel(Footer));
        dlgPanel.add("South", dlgPanel2);
      }
      else
      {
        dlgPanel.add("South", m_logonCmds);
      }

      p.add("Center", dlgPanel);
      dlg.pack();
      dlg.setVisible(true);
    }

    /**
     * Behaves exactly like pressing Login, through the null-event path of actionPerformed.
     */
    public void doLogon()
    {
      m_logonCmds.actionPerformed(null);
    }
  }

  /**
   * Finds the nearest LogonDialog at or above comp and triggers its login; does nothing when there
   * is none.
   */
  public static void doLogon(Component comp)
  {
    while( comp != null )
    {
      if( comp instanceof LogonDialog )
      {
        ((LogonDialog)comp).doLogon();
        return;
      }

      comp = comp.getParent();
    }
  }

  /**
   * Expects component to be a FileDialog whose parent is both an ImageSelectorView and an IEditor.
   * A modal FileDialog's show returns after the user closes it, and a null file means the user
   * cancelled, so nothing changes.
   */
  public static void showImageSelector(IAdminProp prop, Component component)
  {
    component.show();
    if( ((FileDialog)component).getFile() == null )
    {
      return;
    }
    Container parent = component.getParent();
    ((ImageSelectorView)parent).setFileName(((FileDialog)component).getDirectory() +
                               ((FileDialog)component).getFile());
    ((IEditor)parent).commit();
  }

  /**
   * The fallback title is used only when reading the property throws; a property that is simply
   * absent leaves the title null. The dialog is non-modal and owned by the navigator.
   */
  public static void showLogonDialog(IAdminProp prop, Component editor)
  {
    String title = null;

    try
    {
      title = (String)prop.getProp(IAdminProp.PR_LOGON_TITLE);
    }
    catch( PropertyException PE )
    {
      title = "Admin Server Logon";
    }

    new LogonDialog(AdminUtil.getNavigator(), title, false,
                    prop, editor);
  }

  /**
   * The order of checks matters: the logon flag wins over the image-selector flag, which wins over
   * an editor that is its own Frame. Any other editor is embedded in the navigator. Always returns
   * true.
   */
  public static boolean edit(IAdminProp prop)
  {
    Component editor = EditorFactory.getEditor(prop,null);

    if( isLogonObject(prop) == true )
    {
      showLogonDialog(prop, editor);
    }
    else
    if( isImageSelectorObject(prop) == true )
    {
      showImageSelector(prop, editor);
    }
    else
    if( editor instanceof Frame )
    {
      try
      {
        ((Frame)editor).setVisible(true);
      }
      catch( Exception E )
      {
      }
    }
    else
    {
      getNavigator().showEditor(editor,prop);
    }

    return( true );
  }

  /**
   * Hook that supplies the window for non-modal standalone editing. It receives the computed
   * position; returning null makes editStandalone fall back to an AdminPropFrame.
   */
  public interface AdminUtilFrameCreator
  {
    public Frame createFrame(IAdminProp prop, Component comp, int x, int y);
  }

  static AdminUtilFrameCreator m_adminUtilFrameCreator = null;

  public static void setFrameCreator(AdminUtilFrameCreator creator)
  {
    m_adminUtilFrameCreator = creator;
  }

  /**
   * Makes the same first three choices as edit. Other editors open in a modal dialog when PR_MODAL
   * is true, or else in a separate window placed near src.
   */
  public static void editStandalone(IAdminProp prop, IAdminProp parent,
                                    Component src)
  {
    Frame win;
    Component editor = EditorFactory.getEditor(prop,null);

    if( isLogonObject(prop) == true )
    {
      showLogonDialog(prop, editor);
    }
    else
    if( isImageSelectorObject(prop) == true )
    {
      showImageSelector(prop, editor);
    }
    else
    if( editor instanceof Frame )
    {
      try
      {
        ((Frame)editor).setVisible(true);
      }
      catch( Exception E )
      {
      }
    }
    else
    {
      try
      {
        Boolean standalone = Boolean.FALSE;
        Boolean dlgBase = Boolean.FALSE;

        // The property values replace the FALSE defaults and may be null; null counts as false in
        // the tests below.
        standalone = (Boolean)prop.getProp(IAdminProp.PR_MODAL);
        dlgBase = (Boolean)prop.getProp(IAdminProp.PR_AWT_DIALOG);

        // A standalone prop opens in a modal dialog. The dlgBase flag chooses an AWTDialog owned
        // by src's dialog, when src sits in one, or else a CenteredDialog over src's frame.
        if( standalone != null && standalone.booleanValue() == true )
        {
          // Example: editor title "Properties" and display name "Server1" give "Properties:
          // Server1". Either one alone is used as it is, and with neither the title is null.
          String otext = (String)prop.getProp(IAdminProp.PR_EDITOR_TITLE);
          String label = (String)prop.getProp(IAdminProp.PR_DISPLAY_NAME);
          String text = null;

          if( otext != null && label != null )
          {
            text = otext + ": " + label;
          }
          else
          if( otext != null )
          {
            text = otext;
          }
          else
          if( label != null )
          {
            text = label;
          }

          if( dlgBase != null && dlgBase.booleanValue() == true && getDialog(src) != null )
          {
            AWTDialog dlg;
            RightNavPanel rightnav;

            // The new dialog is owned by src's enclosing dialog so it stacks above it. setVisible
            // on the modal dialog returns only after it closes.
            dlg = new AWTDialog(AdminUtil.getDialog(src), text, true);
            dlg.setContentLayout(new BorderLayout());
            rightnav = new RightNavPanel(dlg);
            dlg.addContentComponent("Center", rightnav);
            rightnav.addEditor(editor, prop);
            rightnav.setStandalone(true);
            dlg.pack();
            dlg.setVisible(true);
          }
          else
          {
            CenteredDialog dlg;
            RightNavPanel rightnav;
            // Otherwise a CenteredDialog gets both src's frame and its dialog, which may be null.
            dlg = new CenteredDialog(getFrame(src),
                                     getDialog(src), text, true);
            dlg.setContentLayout(new BorderLayout());
            rightnav = new RightNavPanel(dlg);
            dlg.addContentComponent("Center", rightnav);
            rightnav.addEditor(editor, prop);
            rightnav.setStandalone(true);
            dlg.pack();
            dlg.setVisible(true);
          }
        }
        else
        {
          Dialog dlg = getDialog(src);
          Frame frame = getFrame(src);
          win = null;

          // The window opens 20 pixels right of and below the enclosing dialog, if any, or else
          // the frame, clamped at 0. Example: a frame at (-30, 100) gives (0, 120).
          int nposx = 20, nposy = 20;

          if( frame != null || dlg != null )
          {
            Rectangle dlgbounds = null;

            if( dlg != null )
            {
              dlgbounds = dlg.getBounds();
            }
            else
            {
              dlgbounds = frame.getBounds();
            }

            nposx = dlgbounds.x + 20;
            nposy = dlgbounds.y + 20;

            if (nposx < 0)
              nposx = 0;

            if (nposy < 0)
              nposy = 0;
          }

          // A registered frame creator gets the first chance to supply the window.
          if( m_adminUtilFrameCreator != null )
          {
            win = m_adminUtilFrameCreator.createFrame(prop, editor, nposx, nposy);
          }

          if( win == null )
          {
            if( frame == null )
            {
              frame = getNavigator();
            }

            win = new AdminPropFrame(prop, frame, false, editor);
          }
          // The window is packed and sized both before and after setResizable(true), so the final
          // size is computed with the resizable state in effect.
          win.pack();
          win.setSize(win.getPreferredSize());
          win.setResizable(true);
          win.pack();
          win.setSize(win.getPreferredSize());

          // Already visible windows, for instance ones from a frame creator, keep their location
          // and are not shown again.
          if( !win.isVisible() )
          {
            win.setLocation(nposx, nposy);
            win.setVisible(true);
          }
        }
      }
      catch( PropertyException PE )
      {
        AdminProp.sUnexpectedException(PE);
      }
    }
  }

  /**
   * Passes a null src, so placement and ownership come from the navigator and the modal path never
   * uses AWTDialog.
   */
  public static void editStandalone(IAdminProp prop, IAdminProp parent)
  {
    AdminUtil.editStandalone(prop, parent, null);
  }

  /**
   * Returns cmds1 followed by cmds2 in a new array. If one argument is null, the other array
   * itself is returned; if both are null, null is returned. Example: lengths 2 and 3 give 5
   * entries, with cmds2[0] at index 2.
   */
  public static IAdminProp[] mergeCmdList(IAdminProp[] cmds1,
                            IAdminProp[] cmds2)
  {
    IAdminProp[] retval = cmds2;

    if( cmds1 == null || cmds2 == null )
    {
      if( cmds1 != null )
      {
        retval = cmds1;
      }
    }
    else
    {
      retval = new IAdminProp[cmds1.length + cmds2.length];

      int cmd;

      for( cmd = 0; cmd < cmds1.length; cmd++ )
      {
        retval[cmd] = cmds1[cmd];
      }

      // After the first loop, cmd equals cmds1.length, which offsets the second array.
      for( int cmd2 = 0; cmd2 < cmds2.length; cmd2++ )
      {
        retval[cmd + cmd2] = cmds2[cmd2];
      }
    }

    return( retval );
  }

  /**
   * Unwraps only one AdminScrollPane level; other components and null are returned unchanged.
   */
  public static Component removeScrollBox(Component parent)
  {
    Component item = parent;

    if( item != null && item instanceof AdminScrollPane )
    {
      item = ((AdminScrollPane)item).getScrollComponent();
    }

    return( item );
  }

  /**
   * Validates item, then invalidates item, parent and grandparent. It then lays out grandparent,
   * parent, item and grandparent again, so a size change reaches two levels up. A parentless
   * Container only redoes its own layout.
   */
  public static void fixup(Component item)
  {
    item.validate();
    item.invalidate();

    Container parent = item.getParent();

    if( parent != null )
    {
      parent.invalidate();
      Container grandparent = parent.getParent();
      if( grandparent != null )
      {
        grandparent.invalidate();
        grandparent.doLayout();
      }

      parent.doLayout();
      item.validate();

      if( grandparent != null )
      {
        grandparent.doLayout();
      }
    }
    else
    if( item instanceof Container )
    {
      ((Container)item).doLayout();
    }
  }

  /**
   * The pattern gives an abbreviated month, two-digit day, four-digit year, a literal "at", a
   * 24-hour time and a zone. A fresh SimpleDateFormat per call means callers never share an
   * instance.
   */
  public static SimpleDateFormat getDateFormat()
  {
    return( new SimpleDateFormat("MMM-dd-yyyy  'at' HH:mm:ss z "));
  }

  /**
   * False when the object supplies its own PR_EDITOR component, has no status, or lacks the
   * property-view bits; property errors show an alert and also give false. Otherwise
   * GridView.usesGridView decides.
   */
  public static boolean usesPropertyEditor(IAdminProp prop)
  {
    Component c =  null;

    try
    {
      // custom editor component
      c = (Component)prop.getProp(IAdminProp.PR_EDITOR);
    }
    catch( PropertyException PE )
    {
      new ErrorAlert(getNavigator(), PE);
      return( false );
    }

    if( c != null )
    {
      return( false );
    }

    Integer flags = null;

    try
    {
      flags = (Integer)prop.getProp(IAdminProp.PR_STATUS);
    }
    catch( PropertyException PE )
    {
      new ErrorAlert(getNavigator(), PE);
      return( false );
    }

    if( flags == null ||
        (flags.intValue() & IAdminProp.STATUS_USE_PROPERTY_VIEW) == 0 )
    {
      return( false );
    }

    return( GridView.usesGridView(prop) );
  }

  static void preserve(IAdminProp[] props, boolean keep)
  {
  }

  static DummyListener dummyListener = null;
  /**
   * Keeps an object referenced by registering one shared DummyListener through the counted
   * listener helpers. Each call with keep true must be matched by one with keep false before the
   * spy's count can reach zero.
   */
  static void preserve(IAdminProp prop, boolean keep)
  {
    if (dummyListener == null)
      dummyListener = new DummyListener();
    if (keep)
      addAdminPropertyChangeListener(prop, dummyListener);
    else
      removeAdminPropertyChangeListener(prop, dummyListener);
  }

  //////////////////////////////////////////////////////////////////
  // IAdminProp helpers
  //////////////////////////////////////////////////////////////////
  public static IAdminProp[] getCommandList(IAdminProp prop, int prop_type)
                                            throws PropertyException
  {
    // Drops null entries from the command array. The original array is returned when it has no
    // nulls, including an empty one. Null is returned when the property is missing or every entry
    // is null. Example: [a, null, b] gives a new [a, b].
    IAdminProp[] cmds = (IAdminProp[])prop.getProp(prop_type);

    if( cmds == null )
    {
      return( null );
    }

    int cnt, ii;

    for( cnt = 0, ii = 0; ii < cmds.length; ii++ )
    {
      if( cmds[ii] != null )
      {
        cnt++;
      }
    }

    if( cnt == cmds.length )
    {
      return( cmds );
    }
    else
    if( cnt == 0 )
    {
      return( null );
    }

    IAdminProp[] retval = new IAdminProp[cnt];

    for( cnt = 0, ii = 0; ii < cmds.length; ii++ )
    {
      if( cmds[ii] != null )
      {
        retval[cnt++] = cmds[ii];
      }
    }

    return( retval );
  }
  //////////////////////////////////////////////////////////////////
  // IAdminProp for shared Roots
  //////////////////////////////////////////////////////////////////
  static IAdminProp _root = null;

  /**
   * Returns the shared root only; null until getRoot with arguments or setRoot creates or sets
   * one.
   */
  public static IAdminProp getRoot()
  {
    return( _root );
  }
  /**
   * The first root created is returned forever, and later calls ignore all three arguments, path
   * included. With forceRoot true no root is created, so only one installed by setRoot is
   * returned.
   */
  public static IAdminProp getRoot(String [] path, 
  									boolean forceRoot, 
  									boolean appServer)
  {
    if( _root != null )
    {
      return( _root );
    }

    if( forceRoot == false )
    {

	// appServer selects an AppServerRoot; otherwise an AdminRoot is created.
	if (appServer) {
		 _root = new AppServerRoot();
	}
	else {
		 _root = new AdminRoot();
	}
    }

    if (path != null)
      try {
        // The path reaches the root as PR_APPLICATION_ARGS only on the call that creates the root;
        // failures are printed, not thrown.
        _root.setProp(IAdminProp.PR_APPLICATION_ARGS, path);
      }
      catch (Exception e) {
		e.printStackTrace();
        System.err.println("Unexpected Exception "+e);

      }



    return( _root );
  }

  /**
   * Replaces the shared root, which getRoot then returns regardless of its arguments.
   */
  static void setRoot(IAdminProp root)
  {
    _root = root;
  }

  /**
   * Prints the component tree, indenting two spaces per level, with simple class name, bounds and
   * whether each component is lightweight.
   */
  public static void dumpWindows(Component comp, String spad)
  {
    String pad = spad + "  ";
    Rectangle bounds = comp.getBounds();
    String class_name = comp.getClass().getName();
    int ndx = class_name.lastIndexOf(".");
    if (ndx != -1)
      class_name = class_name.substring(ndx+1);
    System.out.println(spad+class_name+"["+bounds.x+" "+bounds.y+" "+
							bounds.width+" "+bounds.height+"]"+
                       (AdminPanel.isLightWeight(comp)? " Light" : " Heavy"));

    if( comp instanceof Container )
    {
      Component [] components = ((Container)comp).getComponents();
      if (components != null)
      for (int i=0; i< components.length; i++)
        dumpWindows(components[i], pad);

    }
  }

  /**
   * Same recursive walk as dumpWindows, printing preferred size next to actual size for spotting
   * layout mismatches.
   */
  public static void dumpPrefSize(Component comp, String spad)
  {
    String pad = spad + "  ";
    Dimension pref = comp.getPreferredSize();
    String class_name = comp.getClass().getName();
    int ndx = class_name.lastIndexOf(".");
    if (ndx != -1)
      class_name = class_name.substring(ndx+1);
    Rectangle bounds = comp.getBounds();
    System.out.println(spad+class_name+"["+pref.width+" "+pref.height+"]"+
					   " size=("+bounds.width+" "+bounds.height+")");

    if( comp instanceof Container )
    {
      Component [] components = ((Container)comp).getComponents();
      if (components != null)
      for (int i=0; i< components.length; i++)
        dumpPrefSize(components[i], pad);

    }
  }

  public static void dumpWindowsFake(Component comp, String spad)
  {
    String pad = spad + "  ";
    String class_name = comp.getClass().getName();
    int ndx = class_name.lastIndexOf(".");
    if (ndx != -1)
      class_name = class_name.substring(ndx+1);

    if( comp instanceof Container )
    {
      Component [] components = ((Container)comp).getComponents();
      if (components != null)
      for (int i=0; i< components.length; i++)
        dumpWindowsFake(components[i], pad);

    }
  }

  //////////////////////////////////////////////////////////////////
  // helpers for adding property change listeners through one
  // shared, reference counted spy per listener
  //////////////////////////////////////////////////////////////////

  static Hashtable m_spies = new Hashtable(); 
  /**
   * One-entry cache of the last listener-to-spy lookup, used before the hashtable; it is cleared
   * when that spy is released.
   */
  static AdminPropertyChangeSpy lastSpy = null;
  static AdminPropertyChangeListener lastListener = null;


  /**
   * Each listener gets one AdminPropertyChangeSpy shared across all objects. Every add increments
   * the spy's count and registers the spy, not l, on prop. A null prop is ignored and not counted.
   */
  public static void addAdminPropertyChangeListener(IAdminProp prop,
                                                    AdminPropertyChangeListener l)
  {
    if (prop == null)
	return;
    AdminPropertyChangeSpy spy = null;
    if (l == lastListener)
	spy = lastSpy;
    else
        spy = (AdminPropertyChangeSpy)m_spies.get(l);
    if (spy == null)
      {
	spy = new AdminPropertyChangeSpy(l);
	m_spies.put(l, spy);
      }
    spy.addref();
    lastSpy = spy;
    lastListener = l;

    // Because prop holds the spy, removal must pass the same listener so the same spy is found.
    prop.addAdminPropertyChangeListener(spy);
  }

  /**
   * Unknown listeners and null props are ignored. Example: two adds then two removes take the
   * count to 1 and then 0. At 0 the spy leaves the table, drops its listener and clears the cache,
   * so a later add builds a new spy.
   */
  public static void removeAdminPropertyChangeListener(
			IAdminProp prop, AdminPropertyChangeListener l)
  {
    if (prop == null)
	return;

    AdminPropertyChangeSpy spy = null;
    if (l == lastListener)
	spy = lastSpy;
    else
        spy = (AdminPropertyChangeSpy)m_spies.get(l);
    if (spy == null)
	return;

    prop.removeAdminPropertyChangeListener(spy);
 
    if (spy.release() == 0)
      {
	m_spies.remove(l);
	spy.m_apcl = null;
        lastSpy = null;
	lastListener = null;
      }
    else
      {
	lastSpy = spy;
	lastListener = l;
      }
  }

  /**
   * The mask ignores alpha. A pure white system window color is replaced by light gray; any other
   * color is used as it is.
   */
  public static Color getDefaultBackgroundColor()
  {
     if( (SystemColor.window.getRGB() & 0xFFFFFF) == 0xFFFFFF )
     {
       return( Color.lightGray );
     }
 
     return( SystemColor.window );
  }

  /**
   * True by default, so setBackground does nothing until disableBackgroundColor(false) is called.
   */
  public static boolean m_disableBackgroundColor = true;

  public static void disableBackgroundColor(boolean set)
  {
    m_disableBackgroundColor = set;
  }

  /**
   * Applies getDefaultBackgroundColor only while background coloring is enabled.
   */
  public static void setBackground(Component comp)
  {
    if( m_disableBackgroundColor == false ) 
    {
      comp.setBackground(getDefaultBackgroundColor());
    }
  }
}
