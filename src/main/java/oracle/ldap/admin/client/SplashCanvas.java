/*
 * A panel that shows a banner image with the client version text below it, used as the body of the
 * modal About dialog built by showAboutDialog. getBannerImage picks the image path from the first
 * child of the admin root whose splash image loads, falls back to a built-in logo path, and caches
 * the path in a static field shared by every instance. setDialog makes a mouse press on the panel,
 * its label or the dialog dispose the dialog, so it must run before the dialog is shown.
 */
package oracle.ldap.admin.client;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import oracle.ldap.admin.client.common.AdminBorderPanel;
import oracle.ldap.admin.client.common.AdminImageCanvas;
import oracle.ldap.admin.client.common.AdminMultiLineLabel;
import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;

/**
 * The boolean constructor builds the normal layout (image canvas plus version label), while the
 * Image constructor only stores the logo, which paint draws itself once setLogonSplashScreen has
 * been called.
 */
public class SplashCanvas extends AdminBorderPanel implements MouseListener {
  Image m_logo;
  String m_Admin = "";

  public SplashCanvas() {
    this(true);
  }

  /**
   * Chosen image path shared across instances; once it is non-null, getBannerImage skips the root
   * lookup and reloads this path.
   */
  static String m_splashScreen =  null;

  public SplashCanvas(boolean setBackground) {
    if (setBackground)
	AdminUtil.setBackground(this);
    Image bannerImage = getBannerImage();
    setLayout(new BorderLayout());
    add("Center", new AdminImageCanvas(bannerImage, true));
    m_mll = new AdminMultiLineLabel(m_Admin + getVersion());
    m_mll.setAlignment(3);
    add("South", m_mll);
    setInsets(20, 20, 20, 20);
  }

  AdminMultiLineLabel m_mll;

  /**
   * Returns the configured splash image when one loads, otherwise the default logo; if the root is
   * null, or reading its children throws, the exception is reported and the default is used.
   */
  public static Image getBannerImage() {
    if (m_splashScreen == null) {

      IAdminProp root = AdminUtil.getRoot();

      // Get the logo from the server, if it configured
      if (root != null) {
	IAdminProp[] cogProps = null;
	String      splashScreen = m_splashScreen;

	try {
	  cogProps = (IAdminProp[])root.getProp(IAdminProp.PR_TREE_VIEW_CHILDREN_LIST);
	  if (cogProps != null) {
	    // The first child with a splash path whose image actually loads wins; a failed load clears
	    // the cached path so the next child is tried.
	    for (int i = 0; i < cogProps.length; i++) {
	      splashScreen = (String)cogProps[i].getProp(IAdminProp.PR_SPLASH_SCREEN);
	      if (splashScreen != null) {
		m_splashScreen = splashScreen;
		Image logo = AdminUtil.loadImage(m_splashScreen, null);
		if (logo != null) 		return logo;
		m_splashScreen =null;
		}
	    }
	  }
	}
	catch (Exception bad) { AdminProp.sUnexpectedException(bad); }
      }
    }

    // Reached when no child gave a loadable image, so the cache ends up holding the default path.
    if (m_splashScreen == null)
      m_splashScreen = "images/logo.gif";
    return AdminUtil.loadImage(m_splashScreen, null);
  }

  boolean m_logonSplashScreen = false;

  /**
   * Switches to the logon look: drops the version label and the 20-pixel insets, enables logo
   * drawing in paint, and forwards the switch to any inner canvas.
   */
  public void setLogonSplashScreen() {
    m_logonSplashScreen = true;
    if (m_mll != null)
      remove(m_mll);
    setInsets(0, 0, 0, 0);
    if (m_inner != null) {
      m_inner.setLogonSplashScreen();
    }
  }

  public SplashCanvas(Image logo) {
    m_logo = logo;
  }

  SplashCanvas m_inner;
  Dialog m_dialog;

  /**
   * Must be called before any mouse press, because mousePressed disposes m_dialog; the dialog is
   * also used directly here, so a null dialog throws at once.
   */
  public void setDialog(Dialog dialog) {
    m_dialog = dialog;
    if (m_inner != null)
      m_inner.addMouseListener(this);
    if (m_mll != null)
      m_mll.addMouseListener(this);
    m_dialog.addMouseListener(this);
    addMouseListener(this);
  }

  public void mouseClicked(MouseEvent m) {
  }

  /**
   * Any press on a registered component closes the About dialog.
   */
  public void mousePressed(MouseEvent m) {
    m_dialog.dispose();
  }

  public void mouseReleased(MouseEvent m) {
  }

  public void mouseEntered(MouseEvent m) {
  }

  public void mouseExited(MouseEvent m) {
  }

  /**
   * Grows the layout's size to at least the logo's size; AWT reports -1 while the image is still
   * loading, which leaves the size unchanged, and with no logo at all the size is forced to 300 by
   * 300.
   */
  public Dimension getPreferredSize() {
    Dimension d = super.getPreferredSize();

    if (m_logo == null)
      m_logo = getBannerImage();

    if (m_logo != null) {
      int w = m_logo.getWidth(this);
      int h = m_logo.getHeight(this);
      if (d.width < w)
	d.width = w;
      if (d.height < h)
	d.height = h;
    }
    else {
      d.width = 300;
      d.height = 300;
    }

    return d;
  }

  /**
   * Only in logon mode is the logo drawn, scaled to the full component size from the inset corner
   * over black and then edged with a 4-pixel raised frame.
   */
  public void paint(Graphics g) {
    super.paint(g);

    if (m_logo != null) {
      Dimension d = getSize();
      Insets insets = getInsets();
      int x      = insets.left;
      int y      = insets.top;

      if (!m_logonSplashScreen )
         return;

      g.drawImage(m_logo, x, y,
		  d.width, d.height, Color.black, this);
      g.setColor(AdminUtil.getDefaultBackgroundColor());
      drawRaisedFrame(g, x, y, d.width, d.height, 4);
    }
  }

  /**
   * Joins each root child's non-null version string with a trailing newline, for example "A" and
   * "B" give "A\nB\n"; it returns an empty string when there is no root or no children, and a
   * PropertyException skips only that child.
   */
  public static String getVersion() {
    IAdminProp root = AdminUtil.getRoot();
    String version = "";
    IAdminProp[] client = null;
    String s = "";
    if (root != null) {
      try {
        client = (IAdminProp[])root.getProp(IAdminProp.PR_TREE_VIEW_CHILDREN_LIST);
      }
      catch(Exception e) {
        AdminProp.sUnexpectedException(e);
      }
    }
    if (client != null) {
      for (int i=0; i<client.length; i++) {
	       IAdminProp p = client[i];
	       try {
	    	   s = (String)p.getProp(IAdminProp.PR_STR_VERSION);
	    	   if (s != null)
	    		   version += s + "\n";
          } catch (PropertyException pe) {
        	  AdminProp.sUnexpectedException(pe);
          }
      }
    }
    return version;
  }

  /**
   * Builds a 450 by 500 modal dialog; setDialog is wired before setVisible because showing a modal
   * dialog blocks until it is disposed.
   */
  public static void showAboutDialog(Frame frame) { 
    CenteredDialog dlg;
    dlg = new CenteredDialog(frame, NavigatorFrame._aboutMenuLabel, true);
    dlg.setContentLayout (new BorderLayout());
    dlg.setSize(450, 500);
    SplashCanvas sc;
    dlg.addContentComponent(sc = new SplashCanvas());
    sc.setDialog(dlg);
    dlg.setModal(true);
    dlg.setVisible(true);
  }

  /**
   * Stand-alone entry point that opens the About dialog over an empty frame.
   */
  public static void main(String[] args) {
    Frame  f = new Frame();
    f.setBounds(150, 130, 200, 100);
    SplashCanvas.showAboutDialog(f);
  }
}
