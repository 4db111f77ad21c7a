/*
 * Builds the content of the BaseApp window in initClient and governs whether the window may close.
 * Two status bits on the admin object pick the layout: either a TreeDetailPanel showing a MyObject
 * property panel, or a RightNavPanel holding the editor. Before exit is allowed, the editor is
 * asked about unsaved changes, and the user may veto. The cancel flag is then set on the object
 * and the editor is shut down.
 */
package oracle.ldap.admin.oemclient;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;

import oracle.ldap.admin.client.AdminUtil;
import oracle.ldap.admin.client.EditorFactory;
import oracle.ldap.admin.client.IFrame;
import oracle.ldap.admin.client.RightNavPanel;
import oracle.ldap.admin.client.propEditors.IEditor;
import oracle.ldap.admin.common.IAdminProp;
import oracle.sysman.emSDK.client.appComponent.BaseAppComponent;
import oracle.sysman.emSDK.client.appComponent.TreeDetailPanel;
import oracle.sysman.emSDK.client.appContainer.WebApplication;

/**
 * Application component that shows the editor for a single admin object.
 **/
public class BaseComponent extends BaseAppComponent 
{
   IAdminProp m_ap;
   Component m_editor;
   /**
    * Editor consulted on exit; stays null when the editor does not implement IEditor, and then the
    * exit checks are skipped.
    */
   IEditor m_ieditor;

   /**
    *  Construct the component for the given admin object and editor.
    */
   public BaseComponent(WebApplication app, IAdminProp ap, Component editor)
   {
      super (app);
      m_ap = ap; 
      m_editor = editor;
   }


   public void initClient() 
   {
      super.initClient();
      setLayout(new BorderLayout());
 
      MyObject obj = null;

      try 
      { 
         // creation flags of the admin object
         int val = ((Integer) 
            m_ap.getProp(IAdminProp.PR_STATUS)).intValue();
         // Either bit is enough: status 0x1000 or 0x3000 selects the MyObject panel, while 0
         // selects the editor.
         if ( ((val & 0x1000)!=0) || 
             ((val & 0x2000)!=0) )
            obj = new MyObject( m_ap);
      }
      catch(Exception e ) 
      {  }

      if ( obj ==null )
      {
         Frame frame = getContainer().getFrame();
         RightNavPanel rnp = new RightNavPanel( frame );
         // The cast requires the container to implement IFrame, as BaseApp does.
         rnp.setIFrame((IFrame)getContainer());

         if ( m_editor==null )
         m_editor= EditorFactory.getEditor( m_ap, null, frame);

         if ( m_editor instanceof IEditor)
         m_ieditor = (IEditor)m_editor;

         rnp.addEditor( m_editor, m_ap);
         add("Center", rnp);
      }
      else
      {
         m_ieditor = obj;
         TreeDetailPanel tdp = new TreeDetailPanel();
         add("Center", tdp);
         tdp.showPropertyPanel(obj);
      }
   }

   public boolean isExitAllowed()
   {
      if ( m_ieditor!=null )
      {
         try
         {
            StringBuffer buf = new StringBuffer();
            boolean modified = m_ieditor.isModified( buf );

            // Returning false leaves the window open, the cancel flag unset and the editor
            // running.
            if ( modified && 
                 !AdminUtil.warnUserAboutEditorChange(
                  getContainer().getFrame(), 
                  m_ieditor, buf.toString()) 
               )
            { return false; }                 

            try 
            {
               if ( m_ap!=null )
               m_ap.setProp(IAdminProp.PR_EDITOR_CANCEL, 
                            new Integer(1)); 
            }
            catch( Exception e )
            { e.printStackTrace();
              System.out.println("Unexpected Exception " + e); }

            // Shutdown happens only after the cancel flag has been set on the object.
            m_ieditor.shutdown();
         }
         catch(ClassCastException e ) {}
      }
      return super.isExitAllowed();
   }

   public void destroy()
   {
   }
}
