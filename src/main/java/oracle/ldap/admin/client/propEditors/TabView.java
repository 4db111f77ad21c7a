/*
 * Turns a property object's list of tab page objects into TabPage tabs that are built on demand,
 * and passes the editor calls on to those pages. init reads the page list or uses a single default
 * page, and reads the tab flags. It moves this listener from the old page objects to the new ones,
 * creates one TabPage per non-null entry and restores the previous selection. selectionChanged
 * builds the newly selected page, and may first commit the page being left. adminPropertyChange
 * handles enable, label and page-list changes, and rebuilds every tab when the list changes.
 * m_ieditors caches the page array and is cleared whenever the pages are rebuilt.
 */
package oracle.ldap.admin.client.propEditors;

import java.awt.Component;
import java.awt.Image;
import java.util.Vector;

import oracle.ldap.admin.client.AdminUtil;
import oracle.ldap.admin.client.EditorOwner;
import oracle.ldap.admin.client.ErrorAlert;
import oracle.ldap.admin.client.common.AdminTabPanel;
import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.AdminPropertyChangeEvent;
import oracle.ldap.admin.common.AdminPropertyChangeListener;
import oracle.ldap.admin.common.ClientLang;
import oracle.ldap.admin.common.CommandProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;

public class TabView 
extends AdminTabPanel implements IEditor, AdminPropertyChangeListener
{
	public static boolean DEBUG=false;
	
	
	/**
	 * TabPages in the order init created them.
	 */
	Vector				m_vTabPages 		= new Vector();
	/**
	 * Cleared when the first tab is labelled with its page's own display name instead of the
	 * general label.
	 */
	boolean				m_useGeneralPage 	= true;
	/**
	 * This and the next two flags come from PR_TAB_STATUS in init, which only ever sets them to
	 * true.
	 */
	boolean 			m_saveOnChange 		= false;
	boolean 			m_doCommit 			= false;
	boolean 			m_buildAllPages 	= false;
	
	Component       	m_defaultPage;
	IAdminProp[]    	m_apPages;
	/**
	 * Cache filled by getTabPages; null means it is rebuilt from m_vTabPages on the next call.
	 */
	IEditor[]       	m_ieditors;
	EditorOwner     	m_owner;
	IAdminProp      	m_ap;
	
	public static Component createTabView(IAdminProp ap, EditorOwner owner) {
	   return new TabView(ap, owner, null);
	}

	public static Component createTabView(IAdminProp ap, EditorOwner owner, Component c) {
	   return new TabView(ap, owner, c); 
	}

	public TabView(IAdminProp ap, EditorOwner owner, Component defaultPage) {
      m_ap        = ap;
      m_defaultPage  = defaultPage;
      m_owner     = owner;
      init(owner);
      // Listens on the root object for page-list changes; shutdown removes this listener.
      AdminUtil.addAdminPropertyChangeListener(m_ap, this);
	}

	public void init(EditorOwner owner) {
        // The current selection is saved before the tabs are removed, because m_previousIdx is
        // reset further down.
        int selectedPageNumber = m_previousIdx;
        removeAllPages();
		m_vTabPages 	= new Vector();
		// Clearing the cache makes getTabPages rebuild from the new vector, and makes any
		// selectionChanged call made before that return early.
		m_ieditors 		= null;
		IAdminProp apPages[] = null;
		if (m_defaultPage == null)  {
			try {
				apPages = (IAdminProp[])m_ap.getProp(IAdminProp.PR_TAB_OBJ_LIST);
			} catch (PropertyException ee) {
				new ErrorAlert(AdminUtil.getFrame(this), ee);
				// On failure the old tabs are already gone and m_apPages still holds the previous
				// list.
				return;
			}
			// A missing or empty list is replaced by one grid-view page that describes the
			// problem, so the user still sees a tab.
			if (apPages == null || apPages.length == 0) {
				AdminProp apWarn = new AdminProp();
				try {
					apWarn.setProp(IAdminProp.PR_STATUS, new Integer(IAdminProp.STATUS_USE_GRID_VIEW));
					apWarn.setProp(IAdminProp.PR_DISPLAY_NAME, "Internal Error");
					apWarn.setProp(IAdminProp.PR_DESCRIPTION, "Didn't get tab pages from object: "+m_ap+
						"\nJava class: "+m_ap.getClass().getName());
					apPages = new IAdminProp[1];
					apPages[0] = apWarn;
				} catch (Exception ex) {}
			}
		} else {
			// With a default page there is exactly one tab, for m_ap itself, and its TabPage shows
			// the supplied component.
			apPages = new IAdminProp[1];
			apPages[0] = m_ap;
		}
        int iFlag = 0;
        try {
          Integer flag = (Integer)m_ap.getProp(IAdminProp.PR_TAB_STATUS);
          if (flag != null) {
             iFlag = flag.intValue();
             if ((iFlag & IAdminProp.TAB_STATUS_SAVE_ON_CHANGE) != 0) m_saveOnChange = true;
             if ((iFlag & IAdminProp.TAB_STATUS_DO_COMMIT) != 0) m_doCommit = true;
             if ((iFlag & IAdminProp.TAB_STATUS_BUILD_ALL_PAGES) != 0) m_buildAllPages = true;
          }
        } catch (PropertyException e) {
          AdminProp.sUnexpectedException(e);
        }

		// Listeners come off the previous page objects before they are added to the new ones.
		if (m_apPages != null) {
			for (int i = 0; i < m_apPages.length; i++) {
				AdminUtil.removeAdminPropertyChangeListener(m_apPages[i], this);
			}
		}

		if (apPages != null) {
			for (int i = 0; i < apPages.length; i++) {
				if (apPages[i] != null) AdminUtil.addAdminPropertyChangeListener(apPages[i], this);
			}
		}
		m_apPages = apPages;
		if (m_apPages != null) { 
			for (int i = 0; i < m_apPages.length; i++) {
				if (m_apPages[i] != null) {
					try {
						IAdminProp ap = m_apPages[i];
						String odisplayName = ClientLang.getStrGeneral();
						// flag bit 1: the first tab takes its label from the page too
						if (i != 0 || (iFlag & IAdminProp.TAB_STATUS_NO_GENERAL_PAGE) != 0) {
							if (i == 0) m_useGeneralPage = false;
							odisplayName = (String)ap.getProp(IAdminProp.PR_DISPLAY_NAME);
							// A page without a display name still gets a tab, labelled "No label".
							if (odisplayName == null) {
							   System.out.println("TabView.init(): Tab label is null: index="+i);
							   odisplayName = "No label";
							}
						}
						
						TabPage tabPage = new TabPage(ap, owner, m_defaultPage, this);
                        // With the build-all flag every page is built now; otherwise a page is
                        // built when first selected.
                        if (m_buildAllPages) tabPage.initReal();
						m_vTabPages.addElement(tabPage);
                        String strIcon = null;
                        try {
                           // A null or unreadable value leaves the tab without an icon.
                           strIcon = (String)ap.getProp(1638408);
                        } catch (Exception e) {
                           AdminProp.sUnexpectedException(e);
                        }
						Image icon = null;
                        if (strIcon != null) icon = AdminUtil.loadImage(strIcon, null);
						addTabPage(odisplayName, icon, tabPage);
                        // Runs after addTabPage, because it addresses the tab by index i.
                        enableDisablePage(ap, i);
						
					} catch (Exception ee) {
						// A failing page is skipped and the loop goes on with the rest.
						AdminProp.sUnexpectedException(ee);
						System.out.println("Skipping tab # "+i);
					}
				}
			}
		}
		getTabPages();

  	    // Resetting this makes selectionChanged below treat the restored index as new, so it
  	    // builds the page. Example: with tab 2 selected and a new list of 5 pages, tab 2 is
  	    // restored; with 2 pages, 2 >= 2 gives 0.
  	    m_previousIdx  = -1; 
        if (selectedPageNumber == -1   ||
            apPages           == null  ||
            selectedPageNumber >= apPages.length)
            selectedPageNumber = 0;                

		setSelectedIndex(selectedPageNumber);

        // Because m_previousIdx is -1 here, no save-on-change commit is attempted for a page that
        // no longer exists.
        this.selectionChanged(selectedPageNumber);
	}

    /**
     * Called by a TabPage that holds a nested TabView, replacing the general label on tab 0 with
     * the first page's display name.
     */
    public void hackFix1stPageName() {
      if (m_apPages != null && m_apPages.length > 0) {
         try {
            String odisplayName = (String)m_apPages[0].getProp(IAdminProp.PR_DISPLAY_NAME);
            if (odisplayName != null) {
               setPageLabel(0, odisplayName);
            }
         } catch (Exception e) {
            AdminProp.sUnexpectedException(e);
         }
      }
    }

    public void enableDisablePage(IAdminProp ap, int idx) {
       try {
           // PR_TABPAGE_ENABLED wins; the status disable bit is read only when it is null. If both
           // are absent, the tab's enabled state is left unchanged.
           Boolean b = (Boolean)ap.getProp(IAdminProp.PR_TABPAGE_ENABLED);
           if (b == null) {
              try {
                 Integer iStatus=((Integer)ap.getProp(IAdminProp.PR_TABPAGE_STATUS));
                 if (iStatus!=null) {
                    if((iStatus.intValue() & IAdminProp.TABPAGE_STATUS_DISABLE)!=0) {
                       b = Boolean.FALSE; 
                    } else {
                       b = Boolean.TRUE; 
                    }
                 }
              } catch (Exception ex) {  }
           }
           if (b != null) setPageEnabled(idx, b);
        } catch (PropertyException eee) {}
    }

	public boolean display(IAdminProp ap) {
		if (m_apPages != null) {
			for (int i = 0; i < m_apPages.length; i++) {
				// Identity match; the first matching tab is selected.
				if (m_apPages[i] == ap) {
					setSelectedIndex(i);
					return true;
				}
			}
		}
		return false;
	}

    /**
     * Index of the page last made current; -1 means none.
     */
    int m_previousIdx = -1; 
    public void selectionChanged(int newIdx) {

      if(newIdx == m_previousIdx) return;

      if (m_ieditors == null) return;

	  AdminUtil.showSBMessage(this, ClientLang.getStrReady());
      AdminUtil.showSBExecMessage(this,""); 
      // If committing the page being left fails, the previous tab is reselected. The resulting
      // selectionChanged call, if any, matches m_previousIdx and returns.
      if (m_saveOnChange && m_ieditors != null && 
          m_previousIdx >= 0 && m_previousIdx < m_ieditors.length &&
          m_ieditors[m_previousIdx] != null &&
          m_ieditors[m_previousIdx].commit() == false) {
          setSelectedIndex(m_previousIdx);
          return;
      } 

      // Every entry is a TabPage created in init; its init builds the page only once.
      if (newIdx < m_ieditors.length && m_ieditors[newIdx] != null) {
         ((TabPage)m_ieditors[newIdx]).init();
         // A page built after setupToolbar gets the level that was stored there.
         if (m_level != -1) ((TabPage)m_ieditors[newIdx]).setupToolbar(m_level);
      }
      m_previousIdx = newIdx;
    }

    public void adminPropertyChange(AdminPropertyChangeEvent event) {
      // One event can chain several changes, so each is handled in turn through nextElement.
      do {
		switch (event.getPropId()) {
		   case IAdminProp.PR_TABPAGE_STATUS:
		   case IAdminProp.PR_TABPAGE_ENABLED:
			   // Enable changes on the root object are ignored here; only the page objects map to
			   // tabs.
			   if (m_ap == event.getSource()) break;
			   {
				   Object page = event.getSource();
				   for (int j = 0; j < m_apPages.length; j++) {
					  if (page == m_apPages[j]) {
						  enableDisablePage(m_apPages[j], j);
						  break;
					  }
				   }
			   }
			 break;
		   case IAdminProp.PR_TAB_OBJ_LIST: 
			 // While tabs exist, the old editors and page list are kept aside so they can be shut
			 // down and unregistered after the new tabs are built, even if init throws.
			 if (m_ap == event.getSource()) {
				if (m_ieditors != null) {
					 preserve();
				 try {
					init(m_owner); 
				 } finally {
					unpreserve();
                    try {
                       Thread.sleep(200);
                    } catch (Exception ex) {}
				 }
			    } else {
				   init(m_owner); 
				}
				AdminUtil.fixup(this);

			 }
			 break;
		   case IAdminProp.PR_DISPLAY_NAME:
			 if (m_ap == event.getSource()) break;
			 {
				 Object page = event.getSource();
				 for (int i = 0; i < m_apPages.length; i++) {
					if (page == m_apPages[i]) {
						try {
							String odisplayName = (String)m_apPages[i].getProp(IAdminProp.PR_DISPLAY_NAME);
							if (odisplayName != null) setPageLabel(i, odisplayName);
						} catch (Exception ee) {
							AdminProp.sUnexpectedException(ee);
						}
						break;
					}
				 }
			 }
			 break;
		}
        if (!event.hasMoreElements()) break;
        event = (AdminPropertyChangeEvent)event.nextElement();
      } while (true);
	}
	
	public static IEditor[] vectorToIEditorArray(Vector v) {
		// Returns an empty array instead of null, so callers can loop over it directly.
		if (v == null || v.size() == 0) return new IEditor[0];
		IEditor ae[] = new IEditor[v.size()];
		// copyInto needs every element to be an IEditor; init only adds TabPage objects.
		v.copyInto(ae);
		return ae;
	}
	
	public IEditor[] getTabPages() {
		if (m_ieditors != null) return m_ieditors;
		return m_ieditors = vectorToIEditorArray(m_vTabPages);
	}

    public Object getHelpObject() {
      int selected = getSelectedIndex();
      // Help comes from the selected page; with no valid selection it falls back to the root
      // object.
      if (selected >= 0 && m_ieditors != null && selected < m_ieditors.length) {
		 return m_ieditors[selected].getHelpObject();
	  } 
      return getObject();
    }
    
    public boolean displayObject(Object o) {
      if (getObject() == o) return true;
	  IEditor[] ieditors = getTabPages();
      for (int i = 0; i < ieditors.length; i++) {
        // The first page that accepts the object is selected, and the search stops there.
        if (ieditors[i].displayObject(o)) {
           setSelectedIndex(i);
           return true;
        }
      }
      return false;
    }
    public Object getObject() {
      return m_ap;
    }
    public boolean setObject(Object ap) {
      return false;
    }

    public int getEditorType() 
    { 
    	return IAdminProp.STATUS_USE_TAB_VIEW;
    }
    
    int m_level = -1;
    public void setupToolbar(int level) {
	  IEditor[] ieditors = getTabPages();
      // Stored so that pages built later receive it in selectionChanged.
      m_level = level;
      for (int i = 0; i < ieditors.length; i++) {
        ieditors[i].setupToolbar(level);
      }
     }
    public boolean isModified(StringBuffer msg) {
      IEditor[] ieditors = getTabPages();
      for (int i = 0; i < ieditors.length; i++) {
        if (ieditors[i].isModified(msg)) {
           if (msg != null) {
              // Stops at the first modified page and puts a header and that tab's label before the
              // message. Example: "x" becomes the tab-modified text, then "\n    Page 2\n", then
              // "x".
              msg.insert(0, 
                 ClientLang.getStrTabPageMod()+
                 "\n    "+getPageLabel(i)+"\n");
           }
           return true;
        }
      }
      return false;
    }
    public void revert() {
      IEditor[] ieditors = getTabPages();
      for (int i = 0; i < ieditors.length; i++) {
         ieditors[i].revert();
      }
    }
    
    public boolean commit() {
	   	if (DEBUG) {
	    	System.out.println("TabView.commit ap="+m_ap);
	    }
      IEditor[] editors = getTabPages();
      boolean bSuccess = true;
      AdminUtil.showSBExecMessage(this,ClientLang.getStrExecuting()); 
      for (int i = 0; i < editors.length; i++) {
         try {
            // Unchanged pages are skipped unless there is only one page, which is always
            // committed.
            if (!editors[i].isModified(null) && editors.length > 1) continue;
	    	if (DEBUG) {
	    		System.out.println("TabView.commit page="+m_apPages[i]);
	    	}
			if (DEBUG) {
		        System.out.println("TabView.commit page="+editors[i]);
		    }
            if (!editors[i].commit()) {
            	if (DEBUG) {
            		System.out.println("TabView.commit failed");
            	}
            	// Later pages are still committed after a failure; only the overall result becomes
            	// false.
            	bSuccess = false;
           }
	   	   	// The success message is shown after each page only while no earlier page has failed.
	   	   	if (bSuccess) AdminUtil.showSBExecMessage(this,ClientLang.getStrExecSuccessfully());
         } catch (Exception e) {
           new ErrorAlert(AdminUtil.getFrame(this), e);
           bSuccess = false;
         }
      }
      // The root object is saved only if every page committed and the do-commit flag is set.
      if (bSuccess && m_doCommit) {
         if (DEBUG) {
         	System.out.println("TabView.commit calling saveChanges");
         }
         try {
            m_ap.saveChanges(0); 
           	AdminUtil.showSBExecMessage(this,ClientLang.getStrExecSuccessfully());
         } catch (Exception e) {
           new ErrorAlert(AdminUtil.getFrame(this), e);
           bSuccess = false; 
         }
      }
      return bSuccess;
    }

    public void update() {
      IEditor[] ieditors = getTabPages();
      for (int i = 0; i < ieditors.length; i++) {
        ieditors[i].update();
      }
    }

    public IAdminProp[] getCommandList() {
	   return null;
    }
    
   public IAdminProp   properties() {
	  IEditor[] ieditors = getTabPages();
      int i = getSelectedIndex();
      if (i >= 0 && i < ieditors.length) {
        // Delegates to the page in the selected tab.
        return ieditors[i].properties();
      }
      return null;
   }

    IEditor[] m_preservedTabPages;  
    IAdminProp[] m_preservedAPPages;

    /**
     * Must run before init replaces the pages; unpreserve reads these fields without a null check.
     */
    public void preserve() {
        m_preservedTabPages = getTabPages();
        m_preservedAPPages = m_apPages;
    }

    /**
     * Shuts down the editors that were set aside and removes this listener from their page
     * objects.
     */
    public void unpreserve() {
        {
           IEditor[] ieditors = m_preservedTabPages;
           for (int i = 0; i < ieditors.length; i++) {
              ieditors[i].shutdown();
           }
        }

        IAdminProp[] apPages = m_preservedAPPages;
        if (apPages != null) {
           for (int i = 0; i < apPages.length; i++) {
              AdminUtil.removeAdminPropertyChangeListener(apPages[i], this);
           }
        }

    }

    /**
     * Shuts down every page and removes this listener from all page objects and the root object.
     */
    public void shutdown() {
      IEditor[] ieditors = getTabPages();
      for (int i = 0; i < ieditors.length; i++) {
        ieditors[i].shutdown();
      }
      if (m_apPages != null) {
         for (int i = 0; i < m_apPages.length; i++) {
            AdminUtil.removeAdminPropertyChangeListener(m_apPages[i], this);
         }
      }
      AdminUtil.removeAdminPropertyChangeListener(m_ap, this);
    }

   /**
    * Builds two sample grid pages with the same values and a root with one command, then opens the
    * root in a standalone editor.
    */
   public static void main(String args[])
    {
        AdminProp root = new AdminProp();
        try {
        int META = 1060864;
        int ID   = 269496321;

        String fValue = "One";
        String[] tValue = new String[3];
        tValue[0] = "Four";
        tValue[1] = "Five";
        tValue[2] = "Six";
        AdminProp[] ap = new AdminProp[2];
        ap[0] = new AdminProp();
        ap[1] = new AdminProp();
        /* Register Properties */
        ap[0].setProp(IAdminProp.PR_DISPLAY_NAME, "Page 1");
        ap[0].setProp(IAdminProp.PR_STATUS, new Integer(IAdminProp.STATUS_USE_GRID_VIEW));
        ap[0].registerProp(META, "From", "");
        ap[0].setProp(META, fValue);
        ap[0].registerProp(ID, "To", "");
        ap[0].setProp(ID, tValue);
        /* Register Properties */
        ap[1].setProp(IAdminProp.PR_DISPLAY_NAME, "Page 2");
        ap[1].setProp(IAdminProp.PR_STATUS, new Integer(IAdminProp.STATUS_USE_GRID_VIEW));
        ap[1].registerProp(META, "From", "");
        ap[1].setProp(META, fValue);
        ap[1].registerProp(ID, "To", "");
        ap[1].setProp(ID, tValue);

		CommandProp activate = new CommandProp(root, 0, 
	 								"Test", "Test", 1, "images/delete.gif"); 
		IAdminProp[] cmdlist = { activate } ; 
        root.setProp(IAdminProp.PR_COMMAND_LIST, cmdlist);
        root.setProp(IAdminProp.PR_TREE_VIEW_CHILDREN_LIST, ap);
        root.setProp(IAdminProp.PR_TAB_OBJ_LIST, ap);
		root.setProp(IAdminProp.PR_STATUS, new Integer(1052672));
		root.setProp(IAdminProp.PR_EDITOR_TITLE, "Test Tab View");
		AdminUtil.editStandalone(root, null);
        } catch (Exception ee) {
            AdminProp.sUnexpectedException(ee);
        }
    }
}
