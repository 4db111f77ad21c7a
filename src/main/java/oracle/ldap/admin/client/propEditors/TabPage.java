/*
 * Holds one tab's editor, builds it only once, and passes the editor calls on to it. The
 * constructor reads a page status bitmask from the property object and may build the page at once.
 * Otherwise init, called when the tab is selected, shows a wait cursor around initReal. initReal
 * uses the supplied default page or asks EditorFactory for an editor, and may first wrap the
 * property object. It falls back to a label panel when no editor is found and may add a scroll
 * pane. Until an IEditor is found, m_ieditor stays null and the forwarding methods return neutral
 * results.
 */
package oracle.ldap.admin.client.propEditors;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Frame;

import oracle.ldap.admin.client.AdminUtil;
import oracle.ldap.admin.client.EditorFactory;
import oracle.ldap.admin.client.EditorOwner;
import oracle.ldap.admin.client.EditorPanel;
import oracle.ldap.admin.client.NavigatorFrame;
import oracle.ldap.admin.client.common.AdminLabel;
import oracle.ldap.admin.client.common.AdminPanel;
import oracle.ldap.admin.client.common.AdminScrollBox;
import oracle.ldap.admin.client.common.AdminScrollPane;
import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;

public class TabPage extends AdminPanel implements IEditor
{
    /**
     * When true, initReal considers wrapping the property object even when no subtitle template is
     * set.
     */
    public static boolean DISALLOW_SUBTAB_VIEW      = false;
    /**
     * Set at the start of the first initReal call, so every later call returns at once and the
     * page is built only once.
     */
    public boolean        m_bInitialized		    = false;
       
    /**
     * The editor found inside the built page; it stays null until initReal finds an IEditor, so
     * every forwarding method checks it first.
     */
    IEditor         m_ieditor = null;
    Component       m_defaultPage;
    EditorOwner     m_owner;
    TabView         m_parent;
    IAdminProp      m_ap;
    /**
     * Bitmask read from PR_TABPAGE_STATUS; it stays 0 when the property is absent, so no build-now
     * or scroll behaviour applies.
     */
    int             m_tabPageStatus = 0;

    public TabPage(IAdminProp ap, EditorOwner owner,  Component defaultPage, TabView parent) {
      m_ap        = ap;
      m_parent    = parent;
      m_owner     = owner;
      m_defaultPage  = defaultPage;
      // initStatus must run before the build-now test, because that test reads m_tabPageStatus.
      initStatus();
      // status bit 4: build the page right away
      if ((m_tabPageStatus & IAdminProp.TABPAGE_STATUS_BUILD_NOW) != 0) initReal();
    }

    public void initStatus() {
      try { 
         // Any exception, including a failed cast, is swallowed and leaves the status at 0.
         Integer iPageStatus = (Integer)m_ap.getProp(IAdminProp.PR_TABPAGE_STATUS);
         if(iPageStatus!=null) {
          m_tabPageStatus = iPageStatus.intValue();
         }
     } catch(Exception e) { }
    }

    public void init()
    {
        Frame frame = AdminUtil.getFrame(this);
        if(NavigatorFrame.DEBUG_CURSOR)
            System.out.println("init():  WAIT_CURSOR");
        // The finally block restores the default cursor even if initReal throws.
        frame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        try
        {
            initReal();
        }
        finally
        {
            if(NavigatorFrame.DEBUG_CURSOR)
                System.out.println("init():  DEFAULT_CURSOR");
            frame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
    }

    public void initReal()
	{
        if ( m_bInitialized ) return;
        // The flag is set before building, so a call that re-enters during the build also returns
        // at once.
        m_bInitialized = true;
        Component defaultPage = m_defaultPage;
        if (defaultPage == null) {
            String sTemplate = null;
            try {
              sTemplate = (String)m_ap.getProp(IAdminProp.PR_TAB_SUB_TITLE);
            } catch (Exception ex) {}

            if (DISALLOW_SUBTAB_VIEW || sTemplate != null) {
                try {
                   Integer propFlags = (Integer)m_ap.getProp(IAdminProp.PR_STATUS);
                   // The wrapper replaces m_ap, so getObject, getHelpObject and shutdown then work
                   // on the wrapper instead of the original object.
                   if ((propFlags != null) && (propFlags.intValue() & IAdminProp.STATUS_USE_TAB_VIEW) != 0)
                      m_ap = new TabPageWrapper(m_ap, sTemplate);
                } catch (Exception e) {}
            }
		defaultPage = EditorFactory.getEditor(m_ap, m_owner, true);
	  }

	  if(defaultPage==null) {
         AdminPanel panel = new AdminPanel();
         panel.setLayout(new BorderLayout());
          
         String name = null;
         // This name is kept if the lookup throws; a null display name is concatenated as the text
         // "null".
         name = "Unknown Object";
         try {
         name = (String)m_ap.getProp(IAdminProp.PR_DISPLAY_NAME);
         } catch (PropertyException ep) {
              AdminProp.sUnexpectedException(ep); 
         }          
         panel.add(BorderLayout.CENTER, new AdminLabel("could not find editor for "+ name + 
                    " javaClass="+ m_ap.getClass().getName()));
         defaultPage = panel;
        } else {
           // The IEditor and EditorPanel checks are made on the component returned by
           // removeScrollBox, not on defaultPage itself.
           Component c = AdminUtil.removeScrollBox(defaultPage);
           if (c instanceof IEditor) {
               try {
                 m_ieditor = (IEditor)c;
               } catch (Exception ee) {
                 AdminProp.sUnexpectedException(ee);
               }
           }
           Object obj = c;
           if (c instanceof EditorPanel) {
              /* try casting to an EditorPanel, and get the Editor it contains */
              EditorPanel ep = (EditorPanel)c;
              obj = ep.getEditor();
           }
           // A nested TabView gets its first tab relabelled with that page's display name instead
           // of the general label.
           if (obj instanceof TabView) {
              /* try casting to an TabView, and update the tab label 
               * of the first page.
               */
              TabView tv = (TabView)obj;
              tv.hackFix1stPageName();
           }
        }
        setLayout(new BorderLayout());
        // status bit 2: wrap the page in a scroll pane
        if(((m_tabPageStatus & IAdminProp.TABPAGE_STATUS_SCROLL) != 0 ) &&
                (!(defaultPage instanceof AdminScrollBox)) &&
                (!(defaultPage instanceof AdminScrollPane))) {
               // Pages that are already an AdminScrollBox or AdminScrollPane are left as they are,
               // so content is never wrapped twice.
               defaultPage = new AdminScrollPane(defaultPage);
        }
        add(BorderLayout.CENTER, defaultPage);

        // Lays out the newly added child, since the panel may already be on screen when the page
        // is built lazily.
        validate();
    }

    public boolean displayObject(Object o) {
      // Identity comparison: only the exact property object counts, not an equal one.
      if (getObject() == o) return true;
      if (m_ieditor != null) return m_ieditor.displayObject(o);
      return false;
    }

    public Object getHelpObject() {
      // Before an IEditor is found, help falls back to the page's own property object.
      if (m_ieditor == null) return m_ap;
      return m_ieditor.getHelpObject();
    }
    
    public Object getObject() {
      return m_ap;
    }

    public boolean setObject(Object ap) {
      // The page's object is fixed at construction, so replacing it is refused.
      return false;
    }

    public int getEditorType() 
    { 
    	return IAdminProp.STATUS_USE_TAB_VIEW; 
    }
    
    /**
     * Last toolbar level passed in; -1 until setupToolbar is called.
     */
    int m_level = -1;
    public void setupToolbar(int level) {
      if (m_ieditor != null)m_ieditor.setupToolbar(level);
      m_level = level;
    }
    public boolean isModified(StringBuffer msg) {
      // A page without an editor reports no changes.
      return (m_ieditor != null) && m_ieditor.isModified(msg); 
    }
    public void revert() {
      if (m_ieditor != null) m_ieditor.revert();
    }
    public boolean commit() {
	  if (TabView.DEBUG) {
       System.out.println("TabPage.commit "+m_ieditor);
      }
      if (m_ieditor != null) return m_ieditor.commit();
      // A page without an editor has nothing to save, so its commit counts as success.
      return true;
    }
    public void update() {
      if (m_ieditor != null) m_ieditor.update();
    }
    public IAdminProp[] getCommandList() {
      return m_ieditor != null? m_ieditor.getCommandList(): null;
    }
    public IAdminProp   properties() {
 	 return null;
    }

    public void shutdown() {
      if (m_ieditor != null) m_ieditor.shutdown();
      // A wrapper created in initReal is shut down along with the editor.
      if (m_ap instanceof TabPageWrapper) ((TabPageWrapper)m_ap).shutdown();
    }
}
