package oracle.ldap.admin.client.propEditors;

import java.util.Vector;

import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.ICommandParent;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;

/**
 * Property Editor Configuration
 * 
 * Properties:
 * GX, GY, Anchor, Fill for GridBagLayout
 * Also a child object containing the panel properties
 */
class GridViewProperties
extends AdminProp
implements ICommandParent
{
    /**
     * Configuration object. getProp answers three fixed ids itself and passes every other id to
     * AdminProp.
     */
    GridView m_gv;

    // Properties unique to this level
    static final int PR_ANCHOR = 2109440;
    static final int PR_FILL   = 2109441;
    static final int PR_GX     = 2109442;
    static final int PR_GY     = 2109443;

    /* ===== Objects as child properties ===== */
    Vector m_children = new Vector();

    /* ===== Constructors ===== */
    public GridViewProperties(GridView gv) {
	m_gv = gv;
	// The panel properties object is created once here and is the only child.
	m_children.addElement(new GridViewPanelProperties(gv));
    }

    /* ===== Property Get/Set ===== */
    public Object getProp(int propId) throws PropertyException {
	switch (propId) {
	    case PR_EDITOR_TITLE: return "Property Editor Configuration";
	    case PR_STATUS: return new Integer(STATUS_USE_TAB_VIEW);
	    // Children are returned as an array built from m_children on each call.
	    case PR_TAB_OBJ_LIST: return vectorToObjectArray(m_children);

	    default: return super.getProp(propId);
	}
    }
    public void setProp(int propId, Object v) throws PropertyException {
	// Writes to one id are dropped without error; all other ids go to AdminProp.
	switch (propId) {
	    /* ignored at this level */
	    case PR_DISPLAY_NAME: break;

	    default: super.setProp(propId, v); break;
	}
    }
    /**
     * Both command hooks do nothing, and doCommand always returns null.
     */
    public void saveChanges(int level) throws SaveChangeException {
    }

    public IAdminProp doCommand(IAdminProp ap) throws PropertyException {
	return null;
    }
}
