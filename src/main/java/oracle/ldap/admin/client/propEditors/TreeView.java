/*
 * Shows one property object as the root folder of a navigation tree and turns opened items into
 * item-listener selections. Folder items are created with this view as their frame. showEditor,
 * the frame call for opening an item, stores that item on the root under PR_TREE_VIEW_SELECTION
 * and then notifies listeners. Status-bar, toolbar and selection-owner frame calls do nothing
 * here. As an editor it edits nothing, and commit only saves the root.
 */
package oracle.ldap.admin.client.propEditors;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.ItemSelectable;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import oracle.ldap.admin.client.AdminUtil;
import oracle.ldap.admin.client.EditorOwner;
import oracle.ldap.admin.client.ErrorAlert;
import oracle.ldap.admin.client.IFrame;
import oracle.ldap.admin.client.ISelectionOwner;
import oracle.ldap.admin.client.NavFolderItem;
import oracle.ldap.admin.client.NavHTree;
import oracle.ldap.admin.client.NavRootItem;
import oracle.ldap.admin.client.PropToolbar;
import oracle.ldap.admin.client.common.AdminPanel;
import oracle.ldap.admin.client.common.AdminScrollBox;
import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.IAdminProp;

public class TreeView extends AdminPanel implements IFrame, IEditor, ItemSelectable
{
	IAdminProp			m_selection;
	NavHTree			m_htree;
	IAdminProp			_root;
	static public Component createTreeView(IAdminProp ap, EditorOwner eo)
	{
		return new TreeView(ap, eo);
	}
	/**
	 * Builds nothing; init must run before the view is used.
	 */
	public TreeView()
	{
	}

	public TreeView(IAdminProp ap, EditorOwner eo)
	{
		init( ap);
	}

	/**
	 * The tree is wrapped in a scroll box and populated before it is added to the layout.
	 */
	public void init(IAdminProp ap)
	{
		_root = ap;
		m_htree = new NavHTree(new NavRootItem());
		m_htree.setUsingTreeView(true);
		AdminScrollBox		scroller;

		scroller = new AdminScrollBox(m_htree);	
		populateTree(m_htree);
		setLayout(new BorderLayout());
		add("Center", scroller);
	}


	private void populateTree(NavHTree tree)
	{
		NavFolderItem		fi;

		// The root folder starts collapsed.
		fi = new NavFolderItem(this, _root);
		tree.addFolderItem(null, fi);
		fi.setExpanded(false);
	}

	public IAdminProp getSelectedItem()
	{
		return m_selection;
	}

	public void removeSBMessage(String msg) {}

	public void showSBMessage(String msg) {}

	public void showSBExecMessage(String msg) {}

	public void removeSBExecMessage(String msg) {}

	public IAdminProp getRoot()
	{
		return _root;
	}

	public NavHTree getTree()
	{
		return m_htree;
	}

	public Component getEditor()
	{
		return null;
	}

	public void setEditorTitle(String title)
	{
	}

	public boolean displayObject(IAdminProp o)
	{
		return false;
	}

	/**
	 * The editor component is ignored. If setProp fails, the error is reported and listeners are
	 * not notified.
	 */
	public void showEditor(Component editor, IAdminProp properties)
	{
		try {
			_root.setProp(IAdminProp.PR_TREE_VIEW_SELECTION, properties);
			fireItemListener(properties);
		}catch (Exception e) {
			AdminProp.sUnexpectedException(e);
		}
		
	}

	public void removeSelectionOwner(ISelectionOwner eo)
	{
	}

	public void setSelectionOwner(ISelectionOwner eo)
	{
	}

	public void addEditorToolbar(PropToolbar tb)
	{
	}

	public void removeEditorToolbar(PropToolbar tb)
	{
	}


	public IAdminProp[] getCommandList()
	{
		return null;
	}
	public void setEditorToolbar(int type, PropToolbar tb)
	{
	}

			
	/**
	 * True only when o is the root object itself, compared by identity.
	 */
	public boolean displayObject(Object o)
	{
		return getObject() == o;
	}

	public Object getHelpObject()
	{
		return getObject();
	}

	public Object getObject()
	{
		return _root;
	}
			

	public boolean isModified(StringBuffer reason) 
	{
		return false;
	}
	
	public void revert()
	{
	}
	
	/**
	 * Save failures are shown in an alert, and commit then returns false.
	 */
	public boolean commit()
	{
		try {
			_root.saveChanges(0);
		}catch (Exception e) {
			new ErrorAlert(AdminUtil.getFrame(this), e);
			return false;
		}
		return true;
	}
	
	public void update()
	{
	}

	public void shutdown()
	{
	}
			
	public IAdminProp properties()
	{
		return null;
	}
			
	public boolean setObject(Object o)
	{
		return false;
	}
			

	public int getEditorType()
	{
		return IAdminProp.STATUS_USE_TREE_VIEW;
	}
			
	public  void setupToolbar(int pt)
	{
	}

	/**
	 * Listeners are notified in registration order.
	 */
	Vector			m_itemListeners = new Vector();
    public void addItemListener(ItemListener l) 
	{
		m_itemListeners.addElement(l);
	}

    public void	removeItemListener(ItemListener l)
	{
		m_itemListeners.removeElement(l);
	}

	/**
	 * The selection is recorded before notifying, so a listener calling getSelectedItem sees the
	 * new item. Each listener gets a SELECTED event carrying ap.
	 */
	public void fireItemListener(IAdminProp ap)
	{
		m_selection = ap;


		int				i, sz = m_itemListeners.size();

		for (i = 0 ; i < sz; ++i) {
			((ItemListener)(m_itemListeners.elementAt(i))).itemStateChanged(new ItemEvent(
			this, 			// source
			ItemEvent.ITEM_STATE_CHANGED, 				// event id
			ap, 			// newly selected item
			ItemEvent.SELECTED 		// selected?
			));
		}
	}

    /**
     * Returns a one-element array holding the current selection, or null before anything is
     * selected.
     */
    public Object[] getSelectedObjects()
	{
		if (m_selection == null) {
			return null;	
		}
		Object	[] o = new Object[1];
		o[0] = m_selection;
		return o;
	}
}
