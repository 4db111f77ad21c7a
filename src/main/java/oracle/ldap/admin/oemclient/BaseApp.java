/*
 * Shows a single editor for one admin object in a WebApplication window with the menu bar, toolbar
 * and status bar removed. After construction, init registers help books, sizes the frame, sets the
 * title and adds a BaseComponent, which builds the editor when none was passed in. The class also
 * serves as the IFrame for that editor: status messages go to showStatus, while the navigator and
 * toolbar methods have empty bodies or return null or false. adminPropertyChange walks a chain of
 * property events and reacts only to those whose source is the edited object.
 */
package oracle.ldap.admin.oemclient;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.util.Vector;

import oracle.ewt.lwAWT.lwMenu.LWMenuBar;
import oracle.ewt.toolBar.ToolBar;
import oracle.ldap.admin.client.AdminUtil;
import oracle.ldap.admin.client.EditorFactory;
import oracle.ldap.admin.client.ErrorAlert;
import oracle.ldap.admin.client.IFrame;
import oracle.ldap.admin.client.ISelectionOwner;
import oracle.ldap.admin.client.NavHTree;
import oracle.ldap.admin.client.NavigatorFrame;
import oracle.ldap.admin.client.PropToolbar;
import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.AdminPropertyChangeEvent;
import oracle.ldap.admin.common.ClientLang;
import oracle.ldap.admin.common.IAdminProp;
import oracle.sysman.emSDK.client.appContainer.WebApplication;

/**
 * A WebApplication that shows a single editor for one admin object,
 * without menu bar, tool bar or status bar.
 **/
public class BaseApp extends WebApplication implements IFrame
{
   /**
    * Object being edited, shared with BaseComponent and used for the title and the cancel flag.
    */
   IAdminProp m_ap;
   /**
    * May be null; BaseComponent then creates the editor through EditorFactory.
    */
   Component m_editor;

   /**
    * The constructor for BaseApp.
    **/
   public BaseApp(IAdminProp ap, Component editor)
   { 
      m_ap = ap;
      m_editor = editor;
   }

   /**
    *  Initialize the WebApplication, removing its menu bar, tool bar and 
    * status bar, and add the editor component.
    */

   public void init()
   {

      super.init();
      //Initialize online help
      initializeHelp();
      
      Dimension dim = getPreferredSize();
      // The frame is sized to the application's own preferred size.
      setFrameSize(dim.width, dim.height);

      setApplicationName();      
      removeMenuBar();
      removeToolBar();
      setStatusBarVisible( false );

      // The component receives the same admin object and editor, and builds the visible content in
      // its initClient.
      addApplicationComponent(new BaseComponent(this, m_ap, m_editor));
   }


   public void removeMenuBar()
   {
      LWMenuBar menubar = getMenuBar();
      Container p = menubar.getParent();
      p.remove (menubar);
   }


 /**
   * Removes the toolbar if any.
   * The default toolbar of the container is removed, and
   * a dummy toolbar is added and then detached from its parent.
   */
   public void removeToolBar()
   {
     
      super.removeToolBar();
      ToolBar toolbar= new ToolBar();
      addToolBar(toolbar);
      Container p = toolbar.getParent();
      if ( p!=null )
         p.remove(toolbar);
   }

   /**
    * Removes the toolbar if any.
    * Same as removeToolBar.
    *
    * @see #removeToolBar()
    */
   public void removetoolbar()
   {
         removeToolBar();
   }

    /**
    * Install the online help book(s).
    */

   protected void initializeHelp()
   {


      Vector hbinfo = NavigatorFrame.getHelpBookInfo ();
      if (hbinfo == null)
         return;

      // Register all help book(s)
      int nsize = hbinfo.size();
      // The help info is a flat vector of triples (name, URL, third URL); a size of 6 registers
      // two books, read at 0 and 3. A size that is not a multiple of three makes elementAt throw
      // on the last partial group.
      for (int iIdx=0; iIdx<nsize; iIdx+=3)
      {
         String hbname = (String) hbinfo.elementAt (iIdx);
         String hburl = (String) hbinfo.elementAt (iIdx+1);
         String hbhmurl = (String) hbinfo.elementAt (iIdx+2);
         // The help class is loaded only once and cached in the static adminHelpClass for later
         // calls.
         if (adminHelpClass == null)
          adminHelpClass =classForName("oracle.ldap.admin.help.AdminHelp");
         addHelpBook(adminHelpClass, hbname, hburl, hbhmurl);
      }

   }

   static Class adminHelpClass;
     /**
      * Converts the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so
      * callers need no try block.
      */
     static Class classForName(String s)
   {
      try 
      {
         return Class.forName(s);
      }
      catch(ClassNotFoundException e)
      {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   public void setApplicationName()
   {
      try 
      {
         String name = (String)m_ap.getProp(IAdminProp.PR_DISPLAY_NAME); 
         String nls = (String)m_ap.getProp(IAdminProp.PR_EDITOR_TITLE); 
         // Title rules: with display name "foo" and editor title "Editor" the result is "Editor:
         // foo"; with editor title "Edit:" it is "Edit:foo". With no editor title the name stands
         // alone, and with no name the editor title is used.
         if ( name==null ) name = nls;
         else
         if ( nls!=null ) 
         {
            if (nls.indexOf(":") < 0)
              name = nls + ": " + name;
            else
              name = nls + name;
         }

         setApplicationName( name );
      }
      catch(Exception e )
      {  AdminProp.sUnexpectedException(e);  }
   }

   /**
    * Called to execute the Exit menu option.
    * Sets the exit control flag on the admin object.
    */
   public void myExit()
   {
      try 
      { m_ap.setProp(IAdminProp.PR_EDITOR_CANCEL, new Integer(1)); }
      catch( Exception e )   
      {
         e.printStackTrace();
         System.out.println("Unexpected Exception " + e);
      }
   }

   public IAdminProp getAdminProp()
   { return m_ap; }

   /**
    * The message argument is ignored; the status line returns to the localized "Ready" text.
    */
   public void removeSBMessage( String msg )
   { showStatus(ClientLang.getStrReady()); } 

   public void showSBMessage( String msg )
   { showStatus(msg); }

   public void removeSBExecMessage( String msg )
   { showStatus(ClientLang.getStrReady()); }

   public void showSBExecMessage( String msg )
   { showStatus(msg); }

   public IAdminProp getRoot()
   { return AdminUtil.getRoot(); } 

   public NavHTree getTree()
   { return null; }

   public Component getEditor()
   { return m_editor; } 

   public void showEditor(Component editor, IAdminProp ap)
   {  }

   public void removeSelectionOwner(ISelectionOwner owner)
   { }

   public void setSelectionOwner(ISelectionOwner owner)
   { }

   public void addEditorToolbar(PropToolbar ptb)
   { }

   public void removeEditorToolbar(PropToolbar ptb)
   { }

   public void setEditorToolbar( int code, PropToolbar tb )
   { }

   public void setEditorTitle()
   { }

   public void setEditorTitle(String title)
   { }

   public boolean displayObject(IAdminProp ap)
   { return false; }

   public void adminPropertyChange(AdminPropertyChangeEvent event)
   {
      // Each pass handles one event, then moves on to the next chained element until
      // hasMoreElements reports none.
      do 
      {
         if ( event.getSource()==m_ap && 
              event.getPropId()==IAdminProp.PR_OBJECT_VALID )
         {
            Boolean b = (Boolean)event.getNewValue();
            // Only an explicit FALSE validity triggers showEditor(null, null); the break then also
            // skips any remaining chained events.
            if ( b!=null && b==false)
            {
               showEditor(null, null);
               break;
            }
         }
         else
         if ( event.getSource() == m_ap && 
              event.getPropId()==IAdminProp.PR_REPLACE_OBJ_IN_NAVIGATOR )
         {
            try 
            {
               IAdminProp ap = (IAdminProp)
                  m_ap.getProp(IAdminProp.PR_REPLACE_OBJ_IN_NAVIGATOR);
              
               // A navigator replacement is handed to AdminUtil.edit, and a failure is shown in an
               // ErrorAlert on this frame.
               if ( ap!=null ) 
                  AdminUtil.edit( ap);
            }
            catch(Exception e ) 
            { new ErrorAlert( getFrame(),e); }
         }
         else
         if ( event.getSource() == m_ap && 
              event.getPropId()==IAdminProp.PR_REPLACE_OBJ_IN_EDITOR )
         {
            try 
            {
               IAdminProp ap = (IAdminProp)
                  m_ap.getProp(IAdminProp.PR_REPLACE_OBJ_IN_EDITOR);
              
               if ( ap!=null ) 
               {
                  // The replacement editor is built by EditorFactory with this window as its
                  // IFrame.
                  showEditor(
                     EditorFactory.getEditor(ap,null,this), ap );
               }
            }
            catch(Exception e ) 
            { new ErrorAlert( getFrame(),e); }
         }
         else
         if ( event.getSource() == m_ap && 
              ( event.getPropId()==IAdminProp.PR_EDITOR_TITLE ||
                event.getPropId()==IAdminProp.PR_DISPLAY_NAME )
            )
         {
            setEditorTitle();
         }
         
         if ( !event.hasMoreElements() ) break;
         event = (AdminPropertyChangeEvent)event.nextElement();
      } while (true);
   } 
}
