package oracle.ldap.admin.client.propEditors;

import oracle.ldap.admin.common.AdminPropView;
import oracle.ldap.admin.common.IAdminProp;

/**
 * Shows a tab view object that sits on a tab page without nesting a second row of tabs: its tab
 * pages (272695330) become the object list (272630352) of a grid panel view, stacked in a group
 * box titled with the template (the page's sub title, 1115212). PR_STATUS loses the tab view bit
 * 0x1000 and gains the grid panel bit 0x8000; everything else goes to the wrapped object.
 */
class TabPageWrapper extends AdminPropView
{
    public TabPageWrapper(IAdminProp ap, String template)
    {
        super(ap,
              new int[] { PR_STATUS, PR_GRID_PANEL_GROUP_TITLE },
              new Object[] { new Integer((getStatus(ap) & ~STATUS_USE_TAB_VIEW) | STATUS_USE_GRID_PANEL_VIEW), template },
              new int[] { PR_GRID_PANEL_OBJ_LIST },
              new int[] { PR_TAB_OBJ_LIST });
    }

    static int getStatus(IAdminProp ap)
    {
        try
        {
            Integer status = (Integer)ap.getProp(PR_STATUS);
            if (status != null)
                return status.intValue();
        }
        catch (Exception e) { }
        return 0;
    }

    /** Stops listening to the wrapped object. */
    public void shutdown()
    {
        m_ap.removeAdminPropertyChangeListener(this);
    }
}
