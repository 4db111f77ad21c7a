/*
 * Builds a panel of child editors, one per object in the list the parent property object reports,
 * arranged with a GridBagLayout. init reads that list, optional group titles, optional per-item
 * constraints and a layout flag. It then asks EditorFactory for each editor and listens to every
 * listed object as well as to the parent. adminPropertyChange rebuilds the panel when the parent's
 * object list changes. The IEditor methods forward to each child component that is an IEditor,
 * after unwrapping any scroll box. m_objList is shared by init, the rebuild and shutdown, which
 * uses it to remove the listeners init added.
 */
package oracle.ldap.admin.client.propEditors;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import oracle.ldap.admin.client.AdminUtil;
import oracle.ldap.admin.client.EditorFactory;
import oracle.ldap.admin.client.EditorOwner;
import oracle.ldap.admin.client.common.AdminBorderPanel;
import oracle.ldap.admin.client.common.AdminScrollPane;
import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.AdminPropertyChangeEvent;
import oracle.ldap.admin.common.AdminPropertyChangeListener;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;

public class GridPanelView extends AdminBorderPanel implements AdminPropertyChangeListener,IEditor {
    IAdminProp m_ap;    // parent object
    /**
     * Replaced by each init. It keeps its old value if the new list cannot be read, and becomes
     * null if the parent reports no list.
     */
    IAdminProp[] m_objList;    // referenced objects
    EditorOwner m_owner;

    public GridPanelView(IAdminProp pr,EditorOwner owner) {
        m_ap = pr;
        AdminUtil.addAdminPropertyChangeListener(pr,this);
        init(owner);
    }
    
    /**
     * If the status property cannot be read, the exception is ignored and the bare panel is
     * returned. Flags 3 has bit 1 set and yields a scroll pane around the panel, while flags 2
     * does not.
     */
    public static Component createGridPanelView(IAdminProp bp,EditorOwner owner){
        
        Component ret = new GridPanelView(bp,owner);
        
        try{
            Integer flags = (Integer)bp.getProp(IAdminProp.PR_GRID_PANEL_STATUS);
            // bit 1: wrap in a scroll pane
            if (flags != null && (flags.intValue() & 1) != 0){
                ret = new AdminScrollPane(ret);
            }
        }
        catch (PropertyException pe){
        }
        
        return ret;
    }
    

    /**
     * An event may carry further events, chained through hasMoreElements and nextElement, and the
     * loop handles each in turn. Only an object-list change whose source is m_ap triggers a
     * rebuild. A visible-property-list change from any source just refits the layout.
     */
    public void adminPropertyChange(AdminPropertyChangeEvent ac) {
        AdminPropertyChangeEvent cur = ac;
        // refresh all components if list size changes
        while (true) {
            switch (cur.getPropId()) {
                case IAdminProp.PR_GRID_PANEL_OBJ_LIST :
                    if (cur.getSource() == m_ap) {
                        // false keeps the listener on m_ap so that later changes still arrive. The
                        // child editors are shut down while they are still components, and the old
                        // list's listeners are dropped before init reads the new list.
                        shutdown(false);
                        // list size changed remove old items
                        removeAll();
                        init(m_owner);
                        AdminUtil.fixup(this);
                    }
                    break;
                case IAdminProp.PR_VISIBLE_PROPERTY_LIST :
                    AdminUtil.fixup(this);
                    break;
            }
            if (!cur.hasMoreElements()) {
                return;
            }
            cur = (AdminPropertyChangeEvent) cur.nextElement();
        }
    }

    /**
     * The steps run in order: object list, outer title, per-item constraints, layout direction,
     * one editor per object, then the inner title. If the list cannot be read, the method returns
     * before a layout is set. If the list is null, the outer title may already be applied but no
     * children are added.
     */
    void init(EditorOwner owner) {
        m_owner = owner;
        try {
            m_objList = (IAdminProp[]) m_ap.getProp(IAdminProp.PR_GRID_PANEL_OBJ_LIST);
        } catch (PropertyException pe) {
            debugMessageLn("Couldn't get object list " + pe);
            return;
        }
        try { // set outer border
            String tx = (String) m_ap.getProp(IAdminProp.PR_GRID_PANEL_GROUP_TITLE);
            if (tx != null) {
                setGroupBoxBorder(tx, 0);
            }
        } catch (PropertyException pe) {
        }
        if (m_objList == null) {
            debugMessageLn("No property list!!");
            return;
        }
        GridBagConstraints[] bcs = null;
        try {
            bcs = (GridBagConstraints[]) m_ap.getProp(IAdminProp.PR_GRID_PANEL_GBC_LIST);
        } catch (PropertyException pe) {
            debugMessageLn("Couldn't get property list " + pe);
        }

        // Supplied constraints are used only when there is one for every object. A shorter array,
        // such as 2 entries for 3 objects, is dropped and constraints are generated instead; extra
        // entries are ignored.
        if (bcs != null && bcs.length < m_objList.length) {
            bcs = null;
        }

        GridBagLayout gbl = new GridBagLayout();
        setLayout(gbl);
        GridBagConstraints gbc = null;

        // One GridBagConstraints is reused for every generated item. GridBagLayout.setConstraints
        // stores a copy, so later changes to gbc do not alter items already placed.
        if (bcs == null) {
            gbc = new GridBagConstraints();
        }
        // Vertical is the default when the layout property is null. A non-null value selects
        // vertical only if it equals 2, so 1 lays the items out in a row.
        boolean vertical = true;
        try{
            Integer lo = (Integer) m_ap.getProp(IAdminProp.PR_GRID_PANEL_LAYOUT);
            if ( lo != null){
                vertical = lo.intValue() == 2;
            }
        }
        catch (PropertyException pe){
            AdminProp.sUnexpectedException(pe);
        }
        
        for (int i = 0; i < m_objList.length; i++)
        {
            if (bcs == null)
            {
                // One row per object, each spanning the full width. Only the first row gets a top
                // inset. Only the last gets a bottom inset, full weighty and fill BOTH, so with 3
                // objects row 2 absorbs the spare height.
                if (vertical)
                {
                    gbc.gridx = 0;
                    gbc.gridy = i;
                    if (i == 0)
                    {
                        gbc.insets.top = 5;
                    }
                    else
                    {
                        gbc.insets.top = 0;
                    }
                    gbc.insets.left = 5;
                    gbc.insets.right = 5;
                    gbc.fill = GridBagConstraints.HORIZONTAL;
                    gbc.anchor = GridBagConstraints.NORTHEAST;
                    gbc.gridwidth = GridBagConstraints.REMAINDER;
                    gbc.weightx = 1.0;
                    if (i == m_objList.length - 1)
                    {
                        gbc.insets.bottom = 5;
                        gbc.weighty = 1.0;
                        gbc.gridheight = GridBagConstraints.REMAINDER;
                        gbc.fill = GridBagConstraints.BOTH;
                    }
                }
                else
                {
                    // Mirrors the vertical case: one column per object, each filling the height,
                    // with left inset only on the first column. The last column also gets a right
                    // inset and takes the spare width.
                    gbc.gridx = i;
                    gbc.gridy = 0;
                    if (i == 0)
                    {
                        gbc.insets.left = 5;
                    }
                    else
                    {
                        gbc.insets.left = 0;
                    }
                    gbc.insets.bottom = 5;
                    gbc.insets.top = 5;
                    gbc.fill = GridBagConstraints.VERTICAL;
                    gbc.anchor = GridBagConstraints.NORTHEAST;
                    gbc.gridheight = GridBagConstraints.REMAINDER;
                    gbc.weighty = 1.0;
                    if (i == m_objList.length - 1)
                    {
                        gbc.insets.right = 5;
                        gbc.weightx = 1.0;
                        gbc.gridwidth = GridBagConstraints.REMAINDER;
                        gbc.fill = GridBagConstraints.BOTH;
                    }
                }
            }
            else
            {
                gbc = bcs[i];
            }
            // add to the container
            Component cc = EditorFactory.getEditor(m_objList[i], owner);
            // A null editor means the object gets no component and no listener here, though
            // shutdownObjList still removes a listener for it.
            if (cc != null)
            {
                gbl.setConstraints(cc, gbc);
                add(cc);
                // Listed objects report to this panel too. adminPropertyChange ignores their list
                // changes because the rebuild checks the source against m_ap.
                m_objList[i].addAdminPropertyChangeListener(this);
            }
        }
        try { // set box border
            String tx = (String) m_ap.getProp(IAdminProp.PR_GRID_VIEW_GROUP_TITLE);
            if (tx != null) {
                setGroupBoxBorder(tx, 2);
            }
        } catch (PropertyException pe) {
            AdminProp.sUnexpectedException(pe);
        }
    }

    /**
     * Writes to standard output.
     */
    void debugMessageLn(String s) {
        System.out.println(s);
    }

    /**
     * Widens the preferred width to the parent's current width and never narrows it; the height is
     * unchanged. A panel preferring 200 pixels inside a 350-wide parent reports 350.
     */
    public Dimension getPreferredSize(){
        Dimension ret = super.getPreferredSize();
        
        Component dad = getParent();
        
        if (ret != null && dad != null){
            Dimension pp = dad.getSize();
            if ( pp != null){
                if (ret.width < pp.width){
                    ret.width = pp.width;
                }
            }
        }
        
        return ret;
    }

    // IEditor interfaces
            
    public boolean displayObject(Object obj){
        // Matches this panel's own object by identity first, then asks each child editor and stops
        // at the first that accepts the object.
        if (getObject() == obj)
            return true;
        
        Component[] arr = getComponents();
        for (int i = 0; i < arr.length; i++) {
            Component cp = AdminUtil.removeScrollBox(arr[i]);
            if (cp instanceof IEditor) {
                try{
                    if (((IEditor)cp).displayObject(obj)){
                        return true;
                    }
                }
                catch (ClassCastException ce){
                    AdminProp.sUnexpectedException(ce);
                }
            }
        }
        
        return false;
    }
    
    public Object getHelpObject(){
        return getObject();
    }
    
    public Object getObject() {
        return m_ap;
    }

    /**
     * The parent object is fixed at construction, so this always declines.
     */
    public boolean setObject(Object o) {
        return false;
    }

    public int getEditorType() {
        return IAdminProp.STATUS_USE_GRID_PANEL_VIEW;
    }

    public void setupToolbar(int changeflag) {
        Component[] arr = getComponents();
        for (int i = 0; i < arr.length; i++) {
            Component cp = AdminUtil.removeScrollBox(arr[i]);
            if (cp instanceof IEditor) {
                try{
                    ((IEditor)cp).setupToolbar(changeflag);
                }
                catch (ClassCastException ce){
                    AdminProp.sUnexpectedException(ce);
                }
            }
        }
    }


    /**
     * Stops at the first modified child; later children are not asked, and errMessage is passed
     * only to those checked.
     */
    public boolean isModified(StringBuffer errMessage) {
        Component[] arr = getComponents();
        for (int i = 0; i < arr.length; i++) {
            Component cp = AdminUtil.removeScrollBox(arr[i]);
            if (cp instanceof IEditor) {
                try{
                    if (((IEditor)cp).isModified(errMessage)){
                        return true;
                    }
                }
                catch (ClassCastException ce){
                    AdminProp.sUnexpectedException(ce);
                }
            }
        }
        return false;
    }


    public void revert() {
        Component[] arr = getComponents();
        for (int i = 0; i < arr.length; i++) {
            Component cp = AdminUtil.removeScrollBox(arr[i]);
            if (cp instanceof IEditor) {
                try{
                    ((IEditor)cp).revert();
                }
                catch (ClassCastException ce){
                    AdminProp.sUnexpectedException(ce);
                }
            }
        }
    }


    /**
     * Unlike isModified, every child is committed even after one fails. The result is true only if
     * no child returned false, which includes the case of no child editors.
     */
    public boolean commit() {
        Component[] arr = getComponents();
        boolean hasErrors = false;
        for (int i = 0; i < arr.length; i++) {
            Component cp = AdminUtil.removeScrollBox(arr[i]);
            if (cp instanceof IEditor) {
                try{
                    if (!((IEditor)cp).commit()){
                        hasErrors = true;
                    }
                }
                catch (ClassCastException ce){
                    AdminProp.sUnexpectedException(ce);
                }
           }
        }        
        return hasErrors == false;
    }


    public void update() {
        Component[] arr = getComponents();
        for (int i = 0; i < arr.length; i++) {
            Component cp = AdminUtil.removeScrollBox(arr[i]);
            if (cp instanceof IEditor) {
                try{
                    ((IEditor)cp).update();
                }
                catch (ClassCastException ce){
                    AdminProp.sUnexpectedException(ce);
                }
            }
        }
    }

    /**
     * Stays null when no child is an IEditor; otherwise each child's list is merged into the
     * running result in component order.
     */
    public IAdminProp[] getCommandList(){
        IAdminProp[] ret = null;
        Component[] arr = getComponents();
        for (int i = 0; i < arr.length; i++) {
            Component cp = AdminUtil.removeScrollBox(arr[i]);
            if (cp instanceof IEditor) {
                try{
                    ret = AdminUtil.mergeCmdList(ret,((IEditor)cp).getCommandList());
                }
                catch (ClassCastException ce){
                    AdminProp.sUnexpectedException(ce);
                }
            }
        }
        return ret;
    }
    
    public void shutdown(){
        shutdown(true);
    }

    /**
     * The no-argument form also removes the listener on m_ap, while the rebuild in
     * adminPropertyChange passes false. Children are shut down before the listeners on the listed
     * objects are removed.
     */
    public void shutdown(boolean removeListeners){
        if (removeListeners){
            AdminUtil.removeAdminPropertyChangeListener(m_ap,this);
        }
        
        Component[] arr = getComponents();
        for (int i = 0; i < arr.length; i++) {
            Component cp = AdminUtil.removeScrollBox(arr[i]);
            if (cp instanceof IEditor) {
                try{
                    ((IEditor)cp).shutdown();
                }
                catch (ClassCastException ce){
                    AdminProp.sUnexpectedException(ce);
                }
            }
        }
        shutdownObjList();
    }

    public void shutdownObjList(){
        // Returns quietly when no list has been read yet.
        if (m_objList == null) return;
        for (int i = 0; i < m_objList.length; i++) {
            AdminUtil.removeAdminPropertyChangeListener(m_objList[i],this);
        }
    }

    public IAdminProp properties() {
        // none
        return null;
    }
    

}
