/*
 * Builds an editing form for the property object m_ap by reading its visible property list and
 * many optional layout properties, then placing a label or LOV button, an editor, and optionally a
 * unit label for each property on a GridBagLayout. The editors that are GridViewItems are recorded
 * in m_gridViews, and the later operations (save, commit, revert, isModified, update, enableProps,
 * saveState and restoreState) all work by walking that vector and matching items by property id.
 * The panel listens to m_ap for change events: list-shaping changes trigger a rebuild that keeps
 * unsaved edits, disable-list changes enable or disable editors, and other ids refresh matching
 * editors. setObject can switch to another property object without rebuilding, but only when every
 * layout-defining property of the new object matches the snapshot init stored in the m_ fields.
 * shutdown must be called to unregister the listener and shut down the editors.
 */
package oracle.ldap.admin.client.propEditors;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.ldap.admin.client.AdminUtil;
import oracle.ldap.admin.client.ErrorAlert;
import oracle.ldap.admin.client.common.AdminButton;
import oracle.ldap.admin.client.common.AdminCheckboxGroup;
import oracle.ldap.admin.client.common.AdminLabel;
import oracle.ldap.admin.client.common.AdminMultiLineLabel;
import oracle.ldap.admin.client.common.AdminPanel;
import oracle.ldap.admin.client.common.AdminTextField;
import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.AdminPropertyChangeEvent;
import oracle.ldap.admin.common.AdminPropertyChangeListener;
import oracle.ldap.admin.common.AdminSort;
import oracle.ldap.admin.common.ClientLang;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;
import oracle.ldap.admin.common.Util;

/**
 * Registered as a change listener on its property object from the constructor onward; setObject
 * moves that registration to the new object and shutdown removes it.
 */
class GridViewPanel extends AdminPanel
    implements AdminPropertyChangeListener
{
    /**
     * Entry count at which a list of values gets a button instead of an inline LOV editor; it is
     * consulted only after the isMSWindows check in useLov and useLovButton.
     */
    static final int LOV_SIZE_LIMIT_ON_UNIX = 20;

    /**
     * Property object being edited; every read and write in this panel goes through it, and the
     * listener registration follows it.
     */
    IAdminProp              m_ap;
    /**
     * Row-height tally computed by init, where array properties count 4 and all other properties
     * count 1; reset at the start of each init.
     */
    int                     m_rows = 0;
    GridView                m_parent;
    /**
     * User-supplied constraints from PR_VISIBLE_PROPERTY_GBC_LIST, kept in the original order for
     * setObject to compare; init may ignore it when it is too short.
     */
    GridBagConstraints[]    m_gbcList;
    String []               m_units;
    Object []               m_lov;
    /**
     * Ids of the visible properties; m_names, m_units, m_lov, m_length, m_width and m_height are
     * indexed in parallel with it.
     */
    int []                  m_propList;
    String                  m_groupTitle;
    String []               m_names;
    int []                  m_length;
    int []                  m_width;
    int []                  m_height;
    String []               m_colNames;
    String []               m_rowNames;
    /**
     * Number of leading properties laid out as ordinary rows before the column table starts; null
     * when the property is absent.
     */
    Integer                 m_skipRows;
    /**
     * Disabled list as last read, kept so adminPropertyChange can compute which ids were added to
     * or dropped from it.
     */
    int []                  m_disabledProps;
    int []                  m_propsWithHiddenLabel;
    int []                  m_syncProps;
    int []                  m_hidden;
    int []                  m_groupTitleProps;
    /**
     * Editor built for a property in the group-title list; it is tracked in m_gridViews but never
     * placed in this panel's layout.
     */
    Component               m_groupBoxTitle;


    /**
     * Order matters here: the listener is registered and the parent's m_panel points at this panel
     * before init runs, and any exception from init is only printed, so the panel can end up
     * partly built.
     */
    public GridViewPanel(IAdminProp ap, GridView parent)
    {
        m_ap        = ap;
        AdminUtil.addAdminPropertyChangeListener(ap, this);

        m_parent    = parent;
        parent.m_panel = this;

        try
        {
            init(parent);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        Insets insets = null;
        try
        {
            // A single Insets value takes precedence; otherwise the four side properties are read
            // and combined.
            Object insetMargin = m_ap.getProp(IAdminProp.PR_GRID_VIEW_INSETS);
            if (insetMargin instanceof Insets)
                insets = (Insets) insetMargin;
            else  // otherwise read the separate left/right/top/bottom inset properties
            {
                // Index order here must match the switch below: 0 left, 1 right, 2 top, 3 bottom.
                int[] props = new int[4];
                props[0] =  IAdminProp.PR_GRID_VIEW_INSET_LEFT;
                props[1] =  IAdminProp.PR_GRID_VIEW_INSET_RIGHT;
                props[2] =  IAdminProp.PR_GRID_VIEW_INSET_TOP;
                props[3] =  IAdminProp.PR_GRID_VIEW_INSET_BOTTOM;

                // getProps returns values in the order of the requested ids, so result[i] belongs
                // to props[i]; a result of any other length is ignored.
                Object[] result = m_ap.getProps(props);
                if (result != null && result.length == 4)
                    for (int i = 0; i < result.length; i++)
                    if (result[i] != null)
                    {
                        // The Insets object is created only when at least one side is set, so
                        // all-null sides leave insets null. Example: only the left side equal to
                        // 10 gives Insets(0, 10, 0, 0).
                        if (insets == null)
                            insets = new Insets(0, 0, 0, 0);
                        int v = ((Integer)result[i]).intValue();
                        switch(i)
                        {
                            case 0: insets.left = v; break;
                            case 1: insets.right = v; break;
                            case 2: insets.top = v; break;
                            case 3: insets.bottom = v; break;
                        }
                    }
            }
        }
        catch (PropertyException pe) {}

        // A missing or all-zero margin keeps the panel's existing insets; a PropertyException
        // above also ends here with no change.
        if (insets != null && (insets.top != 0 || insets.left != 0 || insets.right != 0 || insets.bottom != 0))
            setInsets(insets.top, insets.left, insets.right, insets.bottom);
    }

    /**
     * Gives focus to the first direct child that is an AdminTextField, in the order components
     * were added; text fields nested inside other containers are not searched.
     */
    public void initFocus()
    {
        Component[] elements = this.getComponents();

        // Null pointer here means there's not AdminTextField anyway
        if (elements == null)
            return;

        for (int i = 0; i < elements.length; i++)
          if (elements[i] instanceof AdminTextField)
          {
            elements[i].requestFocus();
            return;
          }
    }

    /**
     * Looks up the property's position in m_propList and returns the height at that same index in
     * m_height. Without a listed entry, array, object, admin-object and text properties default to
     * 4 and every other type to 1.
     */
    public int getPropHeight(int propId)
    {
        if (m_height != null && m_propList != null)
            for (int i = 0; i < m_propList.length; i++)
        {
            if (m_propList[i] == propId)
           {
                return m_height[i];
           }
         }

        return (AdminProp.isPropArray(propId) == true
            || AdminProp.getPropType(propId) == IAdminProp.PT_OBJECT ||
                AdminProp.getPropType(propId) == IAdminProp.PT_ADMINOBJ ||
                AdminProp.getPropType(propId) == IAdminProp.PT_TEXT) ? 4 : 1;
    }

    /**
     * Same parallel lookup against m_width; -1 means no width is configured for the property.
     */
    public int getPropWidth(int propId)
    {
        if (m_width != null && m_propList != null)
            for (int i = 0; i < m_propList.length; i++)
        {
            if (m_propList[i] == propId)
           {
                return m_width[i];
           }
         }

        return -1;
    }

    /**
     * Same parallel lookup against m_length; -1 means no length is configured for the property.
     */
    public int getPropLength(int propId)
    {
        if (m_length != null && m_propList != null)
            for (int i = 0; i < m_propList.length; i++)
        {
            if (m_propList[i] == propId)
           {
                return m_length[i];
           }
         }

        return -1;
    }

    public int getRowCount()
    {
        return m_rows;
    }

    /**
     *  Shutdown and cleanup GridView.
     */
    public void shutdown()
    {
        // Unregisters from m_ap first so no change event arrives while the editors are being shut
        // down.
        AdminUtil.removeAdminPropertyChangeListener(m_ap, this);
        int size = m_gridViews.size();
        for (int i = 0; i < size; i++)
            ((GridViewItem)m_gridViews.elementAt(i)).shutdown();
    }

    public void setupToolbar(int op)
    {
        // Only editors that implement ISetupToolbar receive the operation code; other items are
        // skipped.
        int size = m_gridViews.size();

        for (int i = 0; i < size; i++)
        {
            Object obj = m_gridViews.elementAt(i);

           if (obj instanceof ISetupToolbar)
                ((ISetupToolbar)obj).setupToolbar(op);
        }
    }

    /**
     *  Commit the property on screen back to the property object.
     */
    public void commitProp(int propID) throws Exception
    {
        // Writes each matching editor's value straight into m_ap without changing the editor's
        // modified state. When several editors share the id, each writes in turn and the last
        // one's value is what remains.
        int size = m_gridViews.size();
        GridViewItem item;

        for (int i = 0; i < size; i++)
        {
            item = (GridViewItem)m_gridViews.elementAt(i);

           if (item.getPropId() == propID)
            {
                if (GridView.DEBUG) System.out.println("commitProp('" + m_ap.getPropName(propID) + "', '" + item.getItemValue() + "')");

                m_ap.setProp(propID, item.getItemValue());
            }
        }
    }

    /**
     *  Rebuild the GridView with the current property object.
     */
    public void rebuild()
    {
        // Components and the item vector are cleared together so that later save or commit calls
        // never reach editors that are no longer shown. The listener registration on m_ap is kept,
        // and init resets m_rows and rereads all layout properties.
        this.removeAll();
        m_gridViews.removeAllElements();

        // Clear reference to previous label-field association.
        m_parent.resetLinkFieldAndLabel();

        try
        {
           // Exceptions during the rebuild are printed and swallowed, so the panel can be left
           // partly filled before fixup runs.
           init(m_parent);
        }
        catch (Exception e)
        {
           e.printStackTrace();
        }

        AdminUtil.fixup(m_parent);
    }

    /**
     * Two null arrays compare equal through the identity test below; exactly one null gives false;
     * otherwise lengths and then each element must match.
     */
    public boolean cmpIntArray(int arr1[], int arr2[])
    {
        if ((arr1 == null) != (arr2 == null))
        {
            if (GridView.DEBUG) System.out.println("arr1=" + arr1 + " != arr2=" + arr2);
            return false;
        }

        if (arr1 == arr2)
            return true;

        if (arr1.length != arr2.length)
        {
            if (GridView.DEBUG) System.out.println("length1=" + arr1.length + " != length2=" + arr2.length);
            return false;
        }

        for (int i = 0; i < arr1.length; i++)
        {
            if (arr1[i] != arr2[i])
            {
                if (GridView.DEBUG) System.out.println("i = " + i + " val1=" + arr1[i] + " != val2=" + arr2[i]);
                return false;
            }
        }

        return true;
    }

    public Object[] sortEnumeration(Enumeration enumeration)
    {
        // Copies the keys into a Vector and sorts them so that two tables with the same keys yield
        // the same order no matter how they were inserted. Any exception from the sort returns
        // null instead of an array.
        Vector v = new Vector();
        while(enumeration.hasMoreElements())
            v.addElement(enumeration.nextElement());

        try
        {
            AdminSort.qsort(v, true);
        }
        catch (Exception e)
        {
            return null;
        }

        return AdminProp.vectorToObjectArray(v);
    }

    /**
     * With deepComparison false, Hashtables are compared by sorted key set and then value by
     * value, and int[] and Object[] element by element; with deepComparison true, or for any other
     * type, the result is val1.equals(val2).
     */
    public boolean cmpObject(Object val1, Object val2, boolean deepComparison)
    {
        if ((val1 == null) != (val2 == null))
            return false;

        if (val1 == val2)
            return true;

        if (deepComparison == false)
        {
            if (val1 instanceof Hashtable)
            {
                Hashtable h1 = (Hashtable) val1;
                Hashtable h2 = (Hashtable) val2;

                // Key sets are compared first, so a table holding an extra key is unequal before
                // any value is looked at.
                Object[] items1 = sortEnumeration(h1.keys());
                Object[] items2 = sortEnumeration(h2.keys());
                if (cmpObjectArray(items1, items2, false) == false)
                    return false;

                if (items1 != null)
                    for (int i = 0; i < items1.length; i++)
                    {
                        // Both values are fetched with h1's keys; this is sound because the key
                        // sets were already found equal.
                        Object item1 = h1.get(items1[i]);
                        Object item2 = h2.get(items1[i]);

                        if (cmpObject(item1, item2, false) == false)
                        {
                            if (GridView.DEBUG) System.out.println("hashtable key = " + items1[i] + " val1=" + item1 + " val2=" + item2);
                            return false;
                        }
                    }

                return true;
            }

            if (val1 instanceof int[])
                return cmpIntArray((int[]) val1, (int[]) val2);

            if (val1 instanceof Object[])
                return cmpObjectArray((Object[]) val1, (Object[]) val2, false);
        }

        return val1.equals(val2);
    }

    /**
     * Element-wise comparison that passes the flag on to cmpObject, so with deepComparison true
     * each pair of elements is compared with equals.
     */
    public boolean cmpObjectArray(Object arr1[], Object arr2[], boolean deepComparison)
    {
        if ((arr1 == null) != (arr2 == null))
        {
            if (GridView.DEBUG) System.out.println("arr1=" + arr1 + " != arr2=" + arr2);
            return false;
        }

        if (arr1 == arr2)
            return true;

        if (arr1.length != arr2.length)
        {
            if (GridView.DEBUG) System.out.println("length1=" + arr1.length + " != length2=" + arr2.length);
            return false;
        }

        for (int i = 0; i < arr1.length; i++)
        {
            if (cmpObject(arr1[i], arr2[i], deepComparison) == false)
            {
                if (GridView.DEBUG) System.out.println("i = " + i + " val1=" + arr1[i] + " val2=" + arr2[i]);
                return false;
            }
        }

        return true;
    }

    /**
     * int[] overload of the comparison; setObject's calls that pass int[] values resolve here, and
     * it checks elements exactly as cmpIntArray does.
     */
    public boolean cmpObjectArray(int arr1[], int arr2[], boolean deepComparison)
    {
        if ((arr1 == null) != (arr2 == null))
        {
            if (GridView.DEBUG) System.out.println("arr1=" + arr1 + " != arr2=" + arr2);
            return false;
        }

        if (arr1 == arr2)
            return true;

        if (arr1.length != arr2.length)
        {
            if (GridView.DEBUG) System.out.println("length1=" + arr1.length + " != length2=" + arr2.length);
            return false;
        }

        for (int i = 0; i < arr1.length; i++)
        {
            if (arr1[i] != arr2[i])
            {
                if (GridView.DEBUG) System.out.println("i = " + i + " val1=" + arr1[i] + " val2=" + arr2[i]);
                return false;
            }
        }

        return true;
    }

    /**
     * Accepts a new property object only when its layout-defining properties equal the snapshot
     * taken in init; on any difference or exception it returns false and m_ap is left unchanged.
     * The argument is cast to IAdminProp outside the try block.
     */
    public boolean setObject(Object obj)
    {
        IAdminProp ap = (IAdminProp) obj;
        if (m_ap == ap)
            return true;

        try
        {
            // The visible-list check comes first because m_propList is also used below to fetch
            // the new object's names.
            if (cmpIntArray((int[]) ap.getProp(IAdminProp.PR_VISIBLE_PROPERTY_LIST), m_propList) == false)
            {
                if (GridView.DEBUG) System.out.println("props are different");
                return false;
            }

            // Names are fetched for the old id list, so a renamed property counts as a layout
            // change.
            if (cmpObjectArray(ap.getPropNames(m_propList), m_names, true) == false)
            {
                if (GridView.DEBUG) System.out.println("names are different");
                return false;
            }

            if (cmpObjectArray((GridBagConstraints[]) ap.getProp(IAdminProp.PR_VISIBLE_PROPERTY_GBC_LIST), m_gbcList, true) == false)
            {
                if (GridView.DEBUG) System.out.println("gbc are different");
                return false;
            }

            if (cmpObjectArray((String[]) ap.getProp(IAdminProp.PR_VISIBLE_PROPERTY_LIST_OF_UNITS), m_units, true) == false)
            {
                if (GridView.DEBUG) System.out.println("units are different");
                return false;
            }

            if (cmpObject((Integer) ap.getProp(IAdminProp.PR_GRID_VIEW_TABLE_SKIP_ROWS), m_skipRows, true) == false)
            {
                if (GridView.DEBUG) System.out.println("Amount to skip rows are different");
                return false;
            }

            if (cmpObjectArray((String[]) ap.getProp(IAdminProp.PR_GRID_VIEW_TABLE_COL_NAMES), m_colNames, true) == false)
            {
                if (GridView.DEBUG) System.out.println("Column names are different");
                return false;
            }

            if (cmpObjectArray((String[]) ap.getProp(IAdminProp.PR_GRID_VIEW_TABLE_ROW_NAMES), m_rowNames, true) == false)
            {
                if (GridView.DEBUG) System.out.println("Row names are different");
                return false;
            }

            if (cmpObjectArray((int[]) ap.getProp(IAdminProp.PR_VISIBLE_PROPERTY_LIST_OF_LENGTH), m_length, true) == false)
            {
                if (GridView.DEBUG) System.out.println("lengths are different");
                return false;
            }

            if (cmpObjectArray((int[]) ap.getProp(IAdminProp.PR_VISIBLE_PROPERTY_LIST_OF_WIDTH), m_width, true) == false)
            {
                if (GridView.DEBUG) System.out.println("widths are different");
                return false;
            }

            if (cmpObjectArray((int[]) ap.getProp(IAdminProp.PR_VISIBLE_PROPERTY_LIST_OF_HEIGHT), m_height, true) == false)
            {
                if (GridView.DEBUG) System.out.println("heights are different");
                return false;
            }

            // Lists of values are compared with deepComparison false so that tables and arrays are
            // matched by content rather than with equals.
            if (cmpObjectArray((Object[]) ap.getProp(IAdminProp.PR_VISIBLE_PROPERTY_LIST_OF_VALUES), m_lov, false) == false)
            {
                if (GridView.DEBUG) System.out.println("lov are different");
                return false;
            }

            if (cmpObject((String) ap.getProp(IAdminProp.PR_GRID_VIEW_GROUP_TITLE), m_groupTitle, true) == false)
            {
                if (GridView.DEBUG) System.out.println("group title are different");
                return false;
            }

        }
        catch (Exception e)
        {
            return false;
        }

        // The listener moves before the editors switch objects, so events from the old object stop
        // arriving and events from the new one start only after the switch.
        AdminUtil.removeAdminPropertyChangeListener(m_ap, this);
        m_ap = (IAdminProp) obj;
        int size = m_gridViews.size();
        GridViewItem item;

        for (int i = 0; i < size; i++)
        {
           item = (GridViewItem)m_gridViews.elementAt(i);

            // The first editor that refuses the new object triggers a full rebuild; the loop must
            // stop there because rebuild replaces m_gridViews, leaving size and the remaining
            // indexes stale.
            if (item.setObject(obj) == false)
            {
                // rebuild GridView only if cannot set object.
                rebuild();
                break;
            }
        }

       AdminUtil.addAdminPropertyChangeListener(m_ap, this);

       return true;
    }

    /**
     * Debug dump of an id list that prints each property name, or the id in hex when the object
     * knows no name for it, such as 0xff for id 255.
     */
    public void printPropList(String message, int[] propArr)
    {
        System.out.println(message + " " + propArr);
        String name;
        for (int i = 0; propArr != null && i < propArr.length; i++)
        {
            name = m_ap.getPropName(propArr[i]);
            if (name == null)
                name = "0x" + Integer.toHexString(propArr[i]);
            System.out.println("\t" + name);
        }
        System.out.println("\tdone");
    }

    public void adminPropertyChange(AdminPropertyChangeEvent pce)
    {
        // Handles the event and every event chained behind it through hasMoreElements and
        // nextElement; the single-element array is reused to pass each id to update(int[]).
        int[] props = new int[1];
        do
        {
            if (GridView.DEBUG) System.out.println("adminPropertyChange");

            props[0] = pce.getPropId();
            // These three ids change which editors exist, so the panel is rebuilt instead of
            // updated in place.
            if (props[0] == IAdminProp.PR_VISIBLE_PROPERTY_LIST
                || props[0] == IAdminProp.PR_GRID_VIEW_PROPS_HIDDEN
				|| props[0] == IAdminProp.PR_VISIBLE_PROPERTY_LIST_OF_VALUES) {
                if (GridView.DEBUG) System.out.println("rebuilding view"); 
                Hashtable h = new Hashtable();

                // Unsaved editor values are captured by property id before the rebuild and pushed
                // into the new editors afterwards, so a rebuild does not lose the user's edits for
                // properties that stay visible.
                saveState(h);
                rebuild();
                restoreState(h);
            }
            else
                if (props[0] == IAdminProp.PR_GRID_VIEW_PROP_DISABLE_LIST)
            {
                try
                {
                    if (GridView.DEBUG) System.out.println("PR_GRID_VIEW_PROP_DISABLE_LIST");
                    if (GridView.DEBUG) printPropList("old disabled list:", m_disabledProps);
                    // The old and new disabled lists are diffed in both directions. Example: old
                    // {A, B} and new {B, C} enable A and disable C, while B stays untouched.
                    int[] disProps = (int[]) m_ap.getProp(props[0]);
                    if (GridView.DEBUG) printPropList("new disabled list:", disProps);
                    int[] enableProps = subtract(m_disabledProps, disProps);
                    if (GridView.DEBUG) printPropList("enable list (old-new):", enableProps);
                    int[] disableProps = subtract(disProps, m_disabledProps);
                    if (GridView.DEBUG) printPropList("disable list (new-old):", disableProps);
                    if (enableProps != null)
                        enableProps(enableProps, true);
                    if (disableProps != null)
                        enableProps(disableProps, false);
                    // Stored only after both passes succeed; an exception leaves the previous list
                    // in place for the next diff.
                    m_disabledProps = disProps;
                }
                catch (Exception e) {}
            }
            else
            {
                // Any other property only refreshes editors bound to that id, and not at all while
                // updates are blocked through setBlockUpdate.
                if (blockUpdate() == false)
                    update(props);
            }

            if (pce.hasMoreElements() == false)
                break;
            pce = (AdminPropertyChangeEvent)pce.nextElement();
        } while (true);
    }

    /**
     * Returns true unconditionally; useLov and useLovButton both decide on it before their
     * size-based checks.
     */
    public boolean isMSWindows()
    {
        return true;
    }

    /**
     * Decides whether a property gets a separate LOV button. An int[] entry is a numeric range and
     * never gets one, an IAdminProp entry always does, and an array property always does. Example:
     * a String[] list for a scalar property reaches isMSWindows and returns false, so no button is
     * drawn.
     */
    boolean useLovButton(Object[] lovs, int propIndex, boolean isArrayProp)
    {
        if (lovs == null || lovs[propIndex] == null)
            return false;
        
        if (lovs[propIndex] instanceof int[])
            return false;
            
        if (lovs[propIndex] instanceof IAdminProp)
            return true;
        
        if (isArrayProp)
            return true;

        if (isMSWindows())
            return false;

        if (lovs[propIndex] instanceof Hashtable)
        {
            if (((Hashtable)lovs[propIndex]).size() >= LOV_SIZE_LIMIT_ON_UNIX)
                return true;
        }
        else
            if (((Object[])lovs[propIndex]).length >= LOV_SIZE_LIMIT_ON_UNIX)
                return true;

        return false;
    }

    /**
     * Decides whether the editor itself should be a GridViewLOV. For an IAdminProp entry this
     * holds only when its PR_GRID_VIEW_LOV_STATUS value has the bit with value 2 set, and any
     * failure reading it gives false. An int[] range entry gives false, and other entries give
     * true through isMSWindows.
     */
    boolean useLov(Object[] lovs, int propIndex)
    {
        if (lovs == null || lovs[propIndex] == null)
            return false;
        
        if (lovs[propIndex] instanceof IAdminProp)
        {
            try
            {
                Integer storedInMultipleObjects =
				    (Integer)((IAdminProp)lovs[propIndex]).getProp(IAdminProp.PR_GRID_VIEW_LOV_STATUS);

				if (storedInMultipleObjects != null && 
				  (storedInMultipleObjects.intValue() & 2) != 0)
				    return true;
			}
			catch (Exception e) {}

			return false;
        }
        
        if (lovs[propIndex] instanceof int[])
           return false;
        
        if (isMSWindows())
            return true;
        
        if (lovs[propIndex] instanceof Hashtable)
        {
            if (((Hashtable)lovs[propIndex]).size() < LOV_SIZE_LIMIT_ON_UNIX)
                return true;
        }
        else
            if (((Object[])lovs[propIndex]).length < LOV_SIZE_LIMIT_ON_UNIX)
                return true;

        return false;
    }

    // Fetches values from IAdminProp
    void init(GridView parent)
    {
        // Most recent boolean or radio editor; while enabled-field tracking is on, later
        // non-boolean editors are attached to it as dependents.
        IEnableField    prevEnumEditor = null;
        String   errMsg = null;
        boolean         propReadOnly = false;
        GridBagConstraints extra = null;
        // Constraints per property in a user-supplied list: label and editor, or label, editor and
        // unit once units exist, which makes 3.
        int             skipGbc = 2;
        int             skipRows = 0;
        // Rows inserted above the property rows by the header message and the column-title row;
        // every later gridy and every user-gbc index is shifted by it.
        int             rowDelta = 0;
        int             extraXIndent = 0;
        // Reset on each call because rebuild runs init again on the same panel.
        m_rows = 0;
        boolean         expandLast = true;
        boolean         compactView = false;
        // Layout options come from the parent's status bits: inline browse buttons, indent instead
        // of labels, enabled-field tracking, radio groups for booleans, and full-width admin
        // objects.
        boolean         viewButtonsInline = (parent.getStatus() & IAdminProp.GRID_VIEW_STATUS_USE_BROWSE_BTN) != 0;
        boolean         indentInsteadOfLabel = (parent.getStatus() & IAdminProp.GRID_VIEW_STATUS_DONT_LABEL) != 0;
        boolean         trackEnabledControls = (parent.getStatus() & IAdminProp.GRID_VIEW_STATUS_USE_ENABLE_FLDS) != 0;
        boolean         enumStoredInMultiObject = (parent.getStatus() & IAdminProp.GRID_VIEW_STATUS_USE_CHK_GRP) != 0;
        boolean         expandAdminObj = (parent.getStatus() & IAdminProp.GRID_VIEW_STATUS_EXPAND_ADMINOBJ) != 0;

        AdminCheckboxGroup radioGroup = null;

        try
        {
            // A PropertyException in this block aborts init with nothing added, because the list,
            // access mode, title and description are all required to go on.
            m_propList = (int[]) m_ap.getProp(IAdminProp.PR_VISIBLE_PROPERTY_LIST);
            Integer iViewMode = (Integer) m_ap.getProp(IAdminProp.PR_ACCESS);

            // Every field becomes read-only when the access value has the bit with value 2 clear;
            // a missing access value keeps fields editable.
            if (iViewMode != null && (iViewMode.intValue() & 2) == 0)
                propReadOnly = true;

            Boolean bCompact = (Boolean) m_ap.getProp(IAdminProp.PR_GRID_VIEW_INNER_OBJECT);
            if (bCompact != null)
                compactView = bCompact.booleanValue();

            m_groupTitle = (String) m_ap.getProp(IAdminProp.PR_GRID_VIEW_GROUP_TITLE);
            errMsg = (String) m_ap.getProp(IAdminProp.PR_DESCRIPTION);

            Integer xIndent = (Integer) m_ap.getProp(IAdminProp.PR_GRID_VIEW_EXTRA_LABEL_SIZE);
            if (xIndent != null)
                extraXIndent = xIndent.intValue();
        }
        catch (PropertyException pe)
        {
            debugMessageLn("Couldn't get property list " + pe);
            return;
        }

        // When every listed property also appears in the hidden list, the list is treated as
        // empty. Example: list {A, B} with hidden {A, B, C} counts 2 of 2, so only the description
        // is shown.
        if (m_propList != null)
        {
            try
            {
                m_hidden  = (int[]) m_ap.getProp(IAdminProp.PR_GRID_VIEW_PROPS_HIDDEN);
                if (m_hidden != null && m_hidden.length != 0)
                {
                    int numHidden = 0;

                    for(int i=0; i < m_propList.length; i++)
                    {
                        for(int j=0; j < m_hidden.length; j++)
                            if (m_propList[i] == m_hidden[j])
                                numHidden++;
                    }

                    if (numHidden == m_propList.length)
                        m_propList = null;
                }
            }
            catch (PropertyException pe)
            {
                debugMessageLn("Couldn't get list of hidden properties " + pe);
            }
        }

        // With no properties, the description fills the whole panel through a BorderLayout;
        // without a description the panel stays empty.
        if (m_propList == null)
        {
            // If there are no property, show only errMsg.
            if (errMsg != null)
            {
                AdminMultiLineLabel l = new AdminMultiLineLabel(errMsg);
                l.setAlignment(3);

                // Fill the entire panel
                setLayout(new BorderLayout());
                super.add(BorderLayout.CENTER, l);
            }
            return;
        }

        try
        {
            // Each optional property below is fetched in its own try, so a failure only logs a
            // message and leaves that field with whatever it already held.
            m_skipRows  = (Integer) m_ap.getProp(IAdminProp.PR_GRID_VIEW_TABLE_SKIP_ROWS);
            if (m_skipRows != null)
                skipRows = m_skipRows.intValue();
        }
        catch (PropertyException e)
        {
            debugMessageLn("Couldn't get skip rows: " + e);
        }
        try
        {
            m_colNames  = (String[]) m_ap.getProp(IAdminProp.PR_GRID_VIEW_TABLE_COL_NAMES);
        }
        catch (PropertyException e)
        {
            debugMessageLn("Couldn't get list of column names: " + e);
        }
        try
        {
            m_rowNames  = (String[]) m_ap.getProp(IAdminProp.PR_GRID_VIEW_TABLE_ROW_NAMES);
        }
        catch (PropertyException e)
        {
            debugMessageLn("Couldn't get list of row names: " + e);
        }
        // Row names are only meaningful inside a column table, so they are dropped when no column
        // names exist.
        if (m_rowNames != null && m_colNames == null)
        {
            m_rowNames = null;
        }

        String[] units = null;
        try
        {
            // A non-empty units array also switches user constraint lists to three entries per
            // property.
            units  = (String[]) m_ap.getProp(IAdminProp.PR_VISIBLE_PROPERTY_LIST_OF_UNITS);
            m_units  = units;
            if (units != null && units.length != 0)
                skipGbc = 3;
        }
        catch (PropertyException e)
        {
            debugMessageLn("Couldn't get list of units array" + e);
        }

        GridBagConstraints[] gbcs   = null;
        try
        {
            m_length  = (int[]) m_ap.getProp(IAdminProp.PR_VISIBLE_PROPERTY_LIST_OF_LENGTH);
        }
        catch (PropertyException e)
        {
            debugMessageLn("Couldn't get list of length array" + e);
        }
        try
        {
            m_width  = (int[]) m_ap.getProp(IAdminProp.PR_VISIBLE_PROPERTY_LIST_OF_WIDTH);
        }
        catch (PropertyException e)
        {
            debugMessageLn("Couldn't get list of width array" + e);
        }
        try
        {
            m_height  = (int[]) m_ap.getProp(IAdminProp.PR_VISIBLE_PROPERTY_LIST_OF_HEIGHT);
        }
        catch (PropertyException e)
        {
            debugMessageLn("Couldn't get list of height array" + e);
        }
        int[] groupTitleProps = null;
        try
        {
            groupTitleProps  = (int[]) m_ap.getProp(IAdminProp.PR_GRID_VIEW_PROP_GROUP_TITLE_LIST);
            m_groupTitleProps  = groupTitleProps;
        }
        catch (PropertyException e)
        {
            debugMessageLn("Couldn't get list of disabledProp array" + e);
        }
        int[] disabledProps = null;
        try
        {
            disabledProps  = (int[]) m_ap.getProp(IAdminProp.PR_GRID_VIEW_PROP_DISABLE_LIST);
            m_disabledProps  = disabledProps;
        }
        catch (PropertyException e)
        {
            debugMessageLn("Couldn't get list of disabledProp array" + e);
        }
        try
        {
            m_syncProps  = (int[]) m_ap.getProp(IAdminProp.PR_GRID_VIEW_SYNC_PROPS_LIST);
        }
        catch (PropertyException e)
        {
            debugMessageLn("Couldn't get list of syncProp array" + e);
        }
        int[] hiddenLabelProps = null;
        try
        {
            hiddenLabelProps  = (int[]) m_ap.getProp(IAdminProp.PR_GRID_VIEW_PROPS_WITH_HIDDEN_LABELS);
            m_propsWithHiddenLabel  = hiddenLabelProps;
        }
        catch (PropertyException e)
        {
            debugMessageLn("Couldn't get list of propsWithHiddenLabel array" + e);
        }
        try
        {
            m_gbcList  = (GridBagConstraints[])m_ap.getProp(IAdminProp.PR_VISIBLE_PROPERTY_GBC_LIST);
            gbcs   = m_gbcList;
        }
        catch (PropertyException e)
        {
            debugMessageLn("Couldn't get property list " + e);
        }

        // A user constraint list that is too short for every property is discarded in favour of
        // generated constraints. Example: 4 properties with units and a header need 3 * 4 + 1 = 13
        // entries, so a list of 12 is ignored.
        if (gbcs != null)
        {
            if (errMsg != null)
            {
                // header message. skip extra gbc size.
                if (gbcs.length < (skipGbc * m_propList.length) + 1)
                    gbcs = null;
            }
            else
            {
                // Without a header the list needs exactly skipGbc entries per property, laid out
                // as label, editor and, when units exist, unit for each property in turn.
                if (gbcs.length < skipGbc * m_propList.length)
                    gbcs = null;
            }
        }

        Object[] values;
        try
        {
            // Values come back in m_propList order; a text value for an integer property that does
            // not parse becomes null.
            values = m_ap.getProps(m_propList);
            // a value loaded as text takes the type its id gives, as the integer and date views read it
            for (int i = 0; values != null && i < values.length; i++)
                if (values[i] instanceof String && AdminProp.getPropType(m_propList[i]) == IAdminProp.PT_INTEGER)
                    values[i] = parseIntegerValue((String)values[i]);
                else if (values[i] instanceof String && AdminProp.getPropType(m_propList[i]) == IAdminProp.PT_DATE)
                    values[i] = AdminProp.parseCalendar((String)values[i]);
        }
        catch (PropertyException pe)
        {
            debugMessageLn("Couldn't get property values " + pe);
			pe.printStackTrace();
            return;
        }

        // Without values or names no editors can be built, so init stops here with only the layout
        // settings read.
        if (values == null)
        {
            debugMessageLn("No value list!!");
            return;
        }

        // Names are parallel to m_propList and supply the labels, the checkbox captions and the
        // error texts for each property.
        String[] names = m_ap.getPropNames(m_propList);
        m_names = names;

        if (names == null)
        {
            debugMessageLn("No name list!!");
            return;
        }

        Object[] lovs = null;
        try
        {
            // The list of values is optional; when null, every editor falls back to its plain
            // type-specific form.
            lovs  = (Object[])m_ap.getProp(IAdminProp.PR_VISIBLE_PROPERTY_LIST_OF_VALUES);
            m_lov  = lovs;
        }
        catch (PropertyException e)
        {
            debugMessageLn("Couldn't get list of values array" + e);
        }

        GridBagLayout layout = new GridBagLayout();

        setLayout(layout);

        // One generated constraints object is reused and mutated for every component; this works
        // because GridBagLayout.setConstraints stores a copy, so later changes do not affect
        // components already placed.
        GridBagConstraints gbc = null;
        if (gbcs == null)
            gbc = new GridBagConstraints();
        // Each pass places one property's label or button, editor, and optional unit label;
        // skipped properties still occupy their offset, which the row arithmetic below keeps
        // using.
        for (int offset = 0; offset < m_propList.length; offset++)
        {
            Component gvi        = null; // grid view item
            Component c          = null;
            Component editableComponent = null;
            Component unlabeledComponent = null;
            AdminButton mBtn = null;
            int propType;

            // Id 0 entries, properties AdminProp reports hidden, and ids in m_hidden get no
            // components and add nothing to m_rows.
            if (m_propList[offset] == 0)
                continue;

            if (AdminProp.isPropHidden(m_propList[offset]))
                continue;

            if (Util.isMember(m_hidden, m_propList[offset]))
                continue;

            if (gbcs == null)
            {
                // not useful for user specified form.
                if (offset == 0 && errMsg != null)
                {
                    // Header message cell: first row, spanning the full width, with 20 pixels
                    // above and below; the vertical insets are reset right after it is added.
                    gbc.gridx       = 0;
                    gbc.gridy       = 0;
                    gbc.insets.top  = 20;
                    gbc.insets.bottom = 20;
                    gbc.insets.left = 0;
                    gbc.insets.right= 0;
                    gbc.fill        = GridBagConstraints.BOTH;
                    gbc.anchor      = GridBagConstraints.NORTHWEST;
                    gbc.gridwidth   = GridBagConstraints.REMAINDER;
                    gbc.weightx     = 0.0;

                    AdminMultiLineLabel l = new AdminMultiLineLabel(errMsg);

                    l.setAlignment(3);

                    // put it in the layout and add to self.
                    traceSetConstraints(layout, l, gbc);
                    super.add(l);

                    gbc.insets.top = 0;
                    gbc.insets.bottom = 0;

                    // shift the whole table down by one more row
                    rowDelta = 1;

                }

                // The column-title row is drawn once, just before the first table property. Cell i
                // + 1 holds title i, labelled for property offset + i, and cell 0 is a blank
                // spacer that is narrower when this property gets an LOV button.
                if (offset == skipRows && m_colNames != null)
                {
                    GridViewLabel label;
                    for (int i = -1; i < m_colNames.length; i++)
                    {
                        label = null;
                        // Empty or null titles produce blank spacer labels, so the columns stay
                        // aligned.
                        if (i != -1 && m_colNames[i] != null && m_colNames[i].length() != 0)
                        {
                            label = new GridViewLabel(parent, m_ap, m_propList[offset+i], false, m_colNames[i], "");
                            label.setExtraSize(extraXIndent);
                            c = label;
                        }
                        else if (useLovButton(lovs, offset, AdminProp.isPropArray(m_propList[offset])))
                            // leave space for LOV button
                            c = new AdminLabel("            ");
                        else
                            c = new AdminLabel("                ");

                        gbc.gridx       = i+ 1;
                        gbc.gridy       = offset + rowDelta;
                        if (compactView == true)
                            gbc.insets.left  = 0;
                        else
                            gbc.insets.left  = 5;
                        gbc.insets.top  = 5;
                        gbc.insets.right= 5;
                        gbc.fill        = GridBagConstraints.NONE;
                        gbc.anchor      = GridBagConstraints.NORTHWEST;
                        // The last title ends the row and the second-to-last is RELATIVE; the rest
                        // take one cell each.
                        if (i + 1 == m_colNames.length)
                            gbc.gridwidth   = GridBagConstraints.REMAINDER;
                        else
                            if (i + 2 == m_colNames.length)
                                gbc.gridwidth   = GridBagConstraints.RELATIVE;
                        	else
                            	gbc.gridwidth   = 1;
                        gbc.weightx     = 0.0;
                        if ((gbc.anchor == GridBagConstraints.NORTHWEST ||
                            gbc.anchor == GridBagConstraints.WEST)
                            && label != null)
                                 label.setAlignment(1);
                        if (GridView.DEBUG) System.out.println("column at x=" + gbc.gridx + " y=" + gbc.gridy);

                        // put it in the layout and add to self.
                        traceSetConstraints(layout, c, gbc);
                        super.add(c);
                    }
                    // The title row takes a grid row, so everything after it moves down by one.
                    rowDelta++;
                }

                // Properties inside the table share a row per m_colNames.length entries. Example:
                // skipRows 1, 3 columns, no header: offset 0 lands on row 0, the title row goes on
                // row 1, offsets 1 to 3 land on row 2, and offset 4 on row 3.
                if (m_colNames != null)
                {
                    if (offset >= skipRows)
                    {
                        // Properties beyond the named rows all land on the row directly after the
                        // last named row, since the row index is clamped to m_rowNames.length.
                        if (m_rowNames != null && m_rowNames.length <= (offset - skipRows) / m_colNames.length)
                            gbc.gridy   = m_rowNames.length + rowDelta + skipRows;
                        else
                            gbc.gridy   = (offset - skipRows) / m_colNames.length + rowDelta + skipRows;
                    }
                    else
                        gbc.gridy   = offset + rowDelta;
                }
                else
                    gbc.gridy   = offset + rowDelta;
                // Default label cell: column 0, top-left, not stretched, RELATIVE width so the
                // editor ends the row; compact views drop the left inset.
                gbc.insets.top  = 5;
                gbc.gridx       = 0;
                if (compactView == true)
                    gbc.insets.left  = 0;
                else
                    gbc.insets.left  = 5;
                gbc.insets.right= 5;
                gbc.fill        = GridBagConstraints.NONE;
                gbc.anchor      = GridBagConstraints.NORTHWEST;
                gbc.gridwidth   = GridBagConstraints.RELATIVE;
                gbc.weightx     = 0.0;

                // If we need a component that holds units, by all means
                // do not end the row here.

                if (units != null)
                    gbc.gridwidth   = 1;
            }
            else
            {
                // With a user list, the header takes entry 0 and rowDelta becomes 1, moving every
                // later index by one. Example: skipGbc 2 with a header puts property 2's label at
                // entry 5 and its editor at entry 6.
                if (offset == 0 && errMsg != null)
                {
                    gbc = gbcs[offset * skipGbc + rowDelta];

                    // put it in the layout and add to self.
                    AdminMultiLineLabel l = new AdminMultiLineLabel(errMsg);
                    traceSetConstraints(layout, l, gbc);
                    super.add(l);

                    rowDelta = 1;
                }

                // Label constraints for this property; a null entry skips the label and button
                // placement for this property.
                gbc = gbcs[offset * skipGbc + rowDelta];
            }

            // Set only when an LOV button is created, so the editor built below can be attached to
            // it.
            GridViewListLOVButton lovButton = null;
            if (gbc != null)
            {
                // set when a row label is drawn
                boolean labelShown = false;

                // draw LOV button for listed fields.
                if (useLovButton(lovs, offset, AdminProp.isPropArray(m_propList[offset])))
                {
                    // the editor is attached to this button after it is created.
                    c = lovButton = new GridViewListLOVButton(parent, m_ap,
                            m_propList[offset], names[offset], lovs[offset]);
                    c.addFocusListener(parent);
                }
                else
                    // draw label if we're using multicolumn and it's the first row
                    if (m_colNames == null || offset < skipRows ||
                        (offset - skipRows) % m_colNames.length == 0 ||
                        m_rowNames != null && m_rowNames.length <= (offset - skipRows) / m_colNames.length)
                            {
                        // A label is made for plain rows, for rows before the table, for the first
                        // column of each table row, and for properties past the named rows.
                        GridViewLabel label = null;
                        // the row number. Incase m_colNames is defined and multi-row,

                        int thisRow;
                        // Table row index of this property; for plain rows it is just the distance
                        // from skipRows.
                        if (m_colNames == null)
                                    thisRow =  offset - skipRows;
                            else
                                    thisRow = (offset - skipRows) / m_colNames.length;

                        c = null;
                        // Inside named rows the row name replaces the property name, and an empty
                        // row name leaves a blank placeholder label; labelShown makes sure it is
                        // placed even for boolean properties.
                        if (offset >= skipRows && m_rowNames != null && m_rowNames.length > thisRow)
                        {
                            labelShown = true;
                            if (m_rowNames[thisRow] != null && m_rowNames[thisRow].length() != 0)
                            {
                                if (GridView.DEBUG) System.out.println("label at x=" + gbc.gridx + " y=" + gbc.gridy);
                                c = label = new GridViewLabel(parent, m_ap, m_propList[offset], false, m_rowNames[thisRow]);
                                label.disableMinSizing();
                                label.setExtraSize(extraXIndent);
                                gbc.gridwidth = 1;
                            }
                            else
                            {
                                if (GridView.DEBUG) System.out.println("label at x=" + gbc.gridx + " y=" + gbc.gridy);
                                c = new AdminLabel("");
                            }
                        }
                        else
                        {
                            // Outside named rows the property's own name is the label; an empty
                            // name leaves c null, so no label is placed.
                            if (names[offset] != null && names[offset].length() > 0)
                            {
                                 c = label = new GridViewLabel(parent, m_ap, m_propList[offset], false, names[offset]);
                                 label.setExtraSize(extraXIndent);
                            }
                        }
                        if ((gbc.anchor == GridBagConstraints.NORTHWEST ||
                            gbc.anchor == GridBagConstraints.WEST)
                            && label != null)
                                 label.setAlignment(1);
                    }

                // Boolean properties get no separate label unless it is a row label, since their
                // checkbox or radio carries the name itself.
                if (c != null && (labelShown ||
                                  AdminProp.getPropType(m_propList[offset]) != IAdminProp.PT_BOOLEAN))
                {
                    if (c instanceof AdminButton)
                    {
                        // remembered for tracking of enabled fields
                         mBtn = (AdminButton) c;
                    }

                    // With inline browse buttons the property name goes in a label at column 0,
                    // the button sits at column 2, and the editor is placed between them.
                    if (viewButtonsInline && c instanceof AdminButton)
                    {
                        if (indentInsteadOfLabel == false && Util.isMember(hiddenLabelProps, m_propList[offset]) == false)
                        {
                            // draw a label
                            GridViewLabel gvl = new GridViewLabel(parent, m_ap, m_propList[offset], false, names[offset]);
                            gvl.setAlignment(1);
                            gvl.setExtraSize(extraXIndent);

                            gbc.gridx   = 0;
                            gbc.gridwidth   = 1;

                            // put it in the layout and add to self.
                            traceSetConstraints(layout, gvl, gbc);
                            super.add(gvl);

                            editableComponent = gvl;
                        }

                        // draw the lov button in this scenario
                        Image img = null;
                        try
                        {
                             String imgName;
                            // The button shows an icon only when the list of values is a property
                            // object naming a loadable icon; any failure clears img, and the
                            // button then uses the localized Browse text.
                            if (lovs != null && offset < lovs.length &&
                                lovs[offset] instanceof IAdminProp &&
                                (imgName = (String) ((IAdminProp) lovs[offset]).getProp(IAdminProp.PR_GRID_VIEW_LOV_BROWSE_ICON)) != null &&
                                (img = AdminUtil.loadImage(imgName, null)) != null)
                            {
                                 ((AdminButton)c).setLabel("");
                                 ((AdminButton)c).setImage(img);
                            }
                        }
                        catch (Exception e)
                        {
                            img = null;
                        }
                        if (img == null)
                            ((AdminButton)c).setLabel(ClientLang.getStrBrowse());
                        gbc.gridwidth   = 1;
                        gbc.insets.top  = 5;
                        gbc.gridx       = 2;
                        traceSetConstraints(layout, c, gbc);
                        super.add(c);
                    }
                     else
                        if (indentInsteadOfLabel == false && Util.isMember(hiddenLabelProps, m_propList[offset]) == false)
                    {   // put it in the layout and add to self.
                        // A row label gets 30 pixels of right margin to separate it from the cells
                        // that follow.
                        if (labelShown)
                            gbc.insets.right = 30;
                        // Remembered so an AdminLabel placed here can later be bound to its editor
                        // with setLabelFor.
                        unlabeledComponent = c;
                        traceSetConstraints(layout, c, gbc);
                        super.add(c);
                        }
                }
            }

            // only if no gbc from user
            if (gbcs == null)
            {
                // Generated editor cell: ends the row, next to the label at column 1, or at column
                // 0 when the property has no name.
                gbc.gridwidth = GridBagConstraints.REMAINDER;
                gbc.anchor = GridBagConstraints.NORTHWEST;
                gbc.insets.top = 5;
                 if (names[offset] != null && names[offset].length() != 0)
                     gbc.gridx       = 1;
                else
                {
                    gbc.gridx       = 0;
                    gbc.insets.left = 5;
                }

                // A full-width admin object whose label is hidden starts at column 0 and takes the
                // label's cell as well.
                if (expandAdminObj && Util.isMember(hiddenLabelProps, m_propList[offset]) &&
                    AdminProp.getPropType(m_propList[offset]) == IAdminProp.PT_ADMINOBJ)
                         gbc.gridx=0;

                // The editor absorbs extra horizontal space unless the table or unit settings
                // below change it.
                gbc.weightx     = 1.0;

                // use minimum horizontal spacing. True place to put measurement
                // units is determined by user specified gbcs.

                if (compactView == true)
                     gbc.insets.right = 0;
                else
                {
                    // The right margin shrinks from 25 to 5 when a unit label follows, so the unit
                    // stays close to its field.
                    if (units == null || units[offset] == null)
                        gbc.insets.right = 25;
                    else
                        gbc.insets.right = 5;  // measurement units...
                }

                // The inline button occupies column 2, so the editor must not extend to the end of
                // the row.
                if (viewButtonsInline)
                {
                    // cannot extend right margin to the end of the component size
                    gbc.gridwidth   = 1;
                    gbc.insets.right = 5;
                }

                // Indented rows without labels use a 30-pixel left inset; booleans get 20 when
                // enabled-field tracking is on, so they stand out from their dependent fields.
                if (indentInsteadOfLabel)
                {
                    // calculate default indent spacing
                    gbc.insets.left = 30;

                    // reduce indent1 for TrackEnabledControls
                    if (trackEnabledControls && AdminProp.getPropType(m_propList[offset]) == IAdminProp.PT_BOOLEAN)
                        gbc.insets.left -= 10;

                }

                // Table cells do not stretch horizontally except in the last column, which takes
                // weight 1.0 below.
                if (m_colNames != null)
                {
                    gbc.weightx     = 0.0;
                    gbc.insets.top  = 5;

                    // draw entry fields here.

                    gbc.gridx = 1;  //unless specified otherwise

                    // A property past the named rows has no row label and sits in column 1.
                    if (m_rowNames != null && m_rowNames.length <= (offset - skipRows) / m_colNames.length)
                        gbc.gridx = 1; // editor. There was no row label, so only one col
                    else
                    {
                        if (offset >= skipRows)
                        {
                            gbc.anchor      = GridBagConstraints.NORTHEAST;
                            // Column from the position inside the row. Example: skipRows 1 and 3
                            // columns put offset 5 at column (4 % 3) + 1 = 2, which is the
                            // next-to-last column and gets RELATIVE width.
                            gbc.gridx = (offset - skipRows) % m_colNames.length + 1;

                            if (gbc.gridx - 1 + 1 == m_colNames.length)
                            {
                                gbc.gridwidth   = GridBagConstraints.REMAINDER;
                                gbc.weightx     = 1.0;
                            }
                            else
                                if (gbc.gridx - 1 + 2 == m_colNames.length)
                                    gbc.gridwidth   = GridBagConstraints.RELATIVE;
                                else
                                    gbc.gridwidth   = 1;

                            gbc.insets.right= 2;
                        }
                    }
                    if (GridView.DEBUG) System.out.println("editor at x=" + gbc.gridx + " y=" + gbc.gridy);

                    // Boolean editors are centred at the top of their cell.
                    if (AdminProp.getPropType(m_propList[offset]) == IAdminProp.PT_BOOLEAN)
                        gbc.anchor = GridBagConstraints.NORTH;

                    // start a new radio group at the beginning of each row
                    if (radioGroup != null && m_colNames != null)
                    {
                        // The radio group is cleared at the first column of each table row, so
                        // every row forms its own exclusive group.
                        if ((offset - skipRows) % m_colNames.length == 0)
                            radioGroup = null;
                    }
                }
                gbc.fill        = GridBagConstraints.HORIZONTAL;
                // The last listed property takes all extra vertical space, keeping the form packed
                // at the top.
                if (offset == m_propList.length - 1 && expandLast == true)
                    gbc.weighty     = 1.0;
                else
                    gbc.weighty     = 0.0;

                // If we need a component that holds units, by all means
                // do not end the row here.

                if (units != null && units[offset] != null)
                    gbc.gridwidth   = 1;
            }
            else
            {
                // User list: the editor entry follows the label entry; a null entry skips the
                // editor and everything after it for this property.
                gbc = gbcs[offset * skipGbc + 1 + rowDelta];
                if (gbc == null)
                    continue;
            }

            // Example: two strings and one list property give m_rows = 1 + 1 + 4 = 6.
            if (AdminProp.isPropArray(m_propList[offset]) == true)
                m_rows += 4;
            else
                m_rows++;

            // Make view read only if disabled in gridview policy
            // or property is disabled in the property object.
            boolean readOnlyField = false;
            // A field is read-only if the whole view is or if AdminProp marks this property
            // read-only.
            if (propReadOnly == true || AdminProp.isPropReadonly(m_propList[offset]) == true)
                {
                    readOnlyField = true;
                }

            // The label or button drawn for this property is what gets linked to its editor,
            // unless the inline label already took that role.
            if (c != null && editableComponent == null)
                editableComponent = c;

            // For most types an editable field with a list of values gets a GridViewLOV, and
            // otherwise the type's own editor.
            switch (propType = AdminProp.getPropType(m_propList[offset]))
            {
            case IAdminProp.PT_STRING:
                if (useLov(lovs, offset))
                {
                    if (readOnlyField == false)
                    {
                        gvi = new GridViewLOV(parent, m_ap,
                            m_propList[offset], values[offset], lovs[offset]);
                    }
                    else
                    {
						// look up the text for the value
						Object origValue = values[offset];
						// A read-only string field with a table of values shows the text mapped to
						// the stored value, falling back to the raw value when the table has no
						// entry.
						if (lovs[offset] instanceof Hashtable)
						{
							Object v = ((Hashtable)lovs[offset]).get(origValue);
							if (v != null)
								origValue = v;
						}
                        gvi = new GridViewTextField(parent, m_ap,
                            m_propList[offset], readOnlyField, origValue);
                    }
                }
                else
					if (lovs != null && lovs[offset] instanceof int[])
				{
                    // A range of exactly {0, 1} on a string becomes a checkbox; its separate label
                    // is removed since the checkbox shows the name.
                    int range[] = (int[])lovs[offset];
                    if (range[0] == 0 && range[1] == 1)
                    {
                        gvi = new GridViewBoolean(parent, m_ap,
                            m_propList[offset], readOnlyField,
						    values[offset], " " + names[offset] );
				        if (editableComponent instanceof AdminLabel)
					        super.remove(editableComponent);
                    }
                    else
                        gvi = new GridViewTextField(parent, m_ap,
                            m_propList[offset], readOnlyField, values[offset]);
				}
                else
                {
                    gvi = new GridViewTextField(parent, m_ap,
                        m_propList[offset], readOnlyField, values[offset]);
                }

                break;
            case IAdminProp.PT_DATE:
                if (useLov(lovs, offset) && readOnlyField == false)
                    gvi = new GridViewLOV(parent, m_ap,
                        m_propList[offset], values[offset], lovs[offset]);
                else
                    gvi = new GridViewDate(parent, m_ap,
                        m_propList[offset], readOnlyField, values[offset]);
                break;

           case IAdminProp.PT_TIME:
                if (useLov(lovs, offset) && readOnlyField == false)
                    gvi = new GridViewLOV(parent, m_ap,
                            m_propList[offset], values[offset], lovs[offset]);
                else
                    gvi = new GridViewDate(parent, m_ap,
                            m_propList[offset], readOnlyField, values[offset]);

                break;

            case IAdminProp.PT_INTEGER:
                // Integer ranges apply only to editable fields; {0, 1} gives a boolean-style range
                // editor and any other range a numeric range editor, and read-only fields fall
                // through to the text forms.
                if (readOnlyField == false && lovs != null && lovs[offset] instanceof int[])
                {
                    int range[] = (int[])lovs[offset];
                    if (range[0] == 0 && range[1] == 1)
                        gvi = new GridViewIntegerRangeBoolean(parent, m_ap,
                            m_propList[offset], values[offset], lovs[offset]);
                    else
                        gvi = new GridViewIntegerRange(parent, m_ap,
                            m_propList[offset], values[offset], lovs[offset]);
                }
                else
                    if (useLov(lovs, offset) && readOnlyField == false)
                    gvi = new GridViewLOV(parent, m_ap,
                        m_propList[offset], values[offset], lovs[offset]);
                else
                    gvi = new GridViewNumTextField(parent, m_ap,
                        m_propList[offset], readOnlyField, values[offset]);
                break;
            case IAdminProp.PT_LONG:
                if (useLov(lovs, offset) && readOnlyField == false)
                    gvi = new GridViewLOV(parent, m_ap,
                        m_propList[offset], values[offset], lovs[offset]);
                else
                    gvi = new GridViewLong(parent, m_ap,
                        m_propList[offset], readOnlyField, values[offset]);
                break;
            // In generated layouts admin-object editors get 5 pixels of bottom margin to separate
            // them from the next row.
            case IAdminProp.PT_ADMINOBJ:
                if (useLov(lovs, offset) && readOnlyField == false)
                    gvi = new GridViewLOV(parent, m_ap,
                        m_propList[offset], values[offset], lovs[offset]);
                else
                    gvi = new GridViewAdminProp(parent, m_ap,
                        m_propList[offset], readOnlyField, values[offset]);
                // add bottom space.
                if (gbcs == null)
                    gbc.insets.bottom = 5;
                break;
            case IAdminProp.PT_OBJECT:
                if (useLov(lovs, offset) && readOnlyField == false)
                    gvi = new GridViewLOV(parent, m_ap,
                        m_propList[offset], values[offset], lovs[offset]);
                else
                    gvi = new GridViewObject(parent, m_ap,
                        m_propList[offset], readOnlyField, values[offset]);

                break;
            case IAdminProp.PT_PASSWORD:
                if (useLov(lovs, offset) && readOnlyField == false)
                    gvi = new GridViewLOV(parent,
                    m_ap, m_propList[offset], values[offset], lovs[offset]);
                else
                    gvi = new GridViewPasswordField(
                    parent, m_ap, m_propList[offset], readOnlyField, values[offset]);
                break;
            case IAdminProp.PT_DOUBLE:
                if (useLov(lovs, offset) && readOnlyField == false)
                    gvi = new GridViewLOV(parent, m_ap,
                        m_propList[offset], values[offset], lovs[offset]);
                else
                    gvi = new GridViewDouble(parent, m_ap,
                        m_propList[offset], readOnlyField, values[offset]);
                break;
            case IAdminProp.PT_JAVABEAN:
                if (useLov(lovs, offset) && readOnlyField == false)
                    gvi = new GridViewLOV(parent, m_ap,
                        m_propList[offset], values[offset], lovs[offset]);
                else
                    gvi = new GridViewObject(parent, m_ap,
                        m_propList[offset], readOnlyField, values[offset]);
                break;
            case IAdminProp.PT_BOOLEAN:
                if (enumStoredInMultiObject)
                {
                    if (radioGroup == null)
                        radioGroup = new AdminCheckboxGroup();
                    // The radio caption is empty inside the table's named cells, where the column
                    // title labels it. Example: 3 columns, 2 named rows and skipRows 0 leave
                    // offsets 0 to 5 without text, while offset 6 shows its name.
                    GridViewRadio radio = new GridViewRadio(parent, m_ap, m_propList[offset],
                        readOnlyField, values[offset],
                        (offset >= skipRows && m_colNames != null &&
                         (m_rowNames == null || offset - skipRows < m_colNames.length * m_rowNames.length))
                            ? "" : " " + names[offset], radioGroup);
                    gvi = radio;
                    prevEnumEditor = radio;
                }
                else
                {
                    GridViewBoolean gvb = new GridViewBoolean(parent, m_ap,
                        m_propList[offset], readOnlyField, values[offset], " " + names[offset]);
                    gvi = gvb;
                    prevEnumEditor = gvb;
                }
                break;
            case IAdminProp.PT_TEXT:
                gvi = new GridViewTextArea(parent, m_ap,
                    m_propList[offset], readOnlyField, values[offset]);
                break;
            case IAdminProp.PT_ARR_STRING:
                gvi = new GridViewList(
                    parent, m_ap, m_propList[offset], readOnlyField, values[offset]);
                break;
            case IAdminProp.PT_ARR_INTEGER:
            case IAdminProp.PT_ARR_INT:
                gvi = new GridViewList(parent, m_ap,
                    m_propList[offset], readOnlyField, values[offset]);
                break;
            case IAdminProp.PT_ARR_TIME:
                gvi = new GridViewArrObject(parent, m_ap,
                    m_propList[offset], readOnlyField, values[offset]);
                break;
            case IAdminProp.PT_ARR_DATE:
                gvi = new GridViewArrObject(parent, m_ap,
                    m_propList[offset], readOnlyField, values[offset]);
                break;
            case IAdminProp.PT_ARR_BOOLEAN:
                gvi = new GridViewArrObject(parent, m_ap,
                    m_propList[offset], readOnlyField, values[offset]);
                break;
            case IAdminProp.PT_ARR_ADMINOBJ:
                gvi = new GridViewArrAdminProp(parent, m_ap,
                    m_propList[offset], readOnlyField, values[offset]);
                break;
            case IAdminProp.PT_ARR_JAVABEAN:
                gvi = new GridViewArrObject(parent, m_ap,
                    m_propList[offset], readOnlyField, values[offset]);
                break;
            case IAdminProp.PT_ARR_OBJECT:
                gvi = new GridViewArrObject(
                    parent, m_ap, m_propList[offset], readOnlyField, values[offset]);
                break;
            default:
                // Unknown types get a descriptive label instead of an editor, and no LOV button is
                // attached to it.
                gvi = new AdminLabel("No field editor for field:"+
                "\nProperty Type = " + propType +
                "\nProperty ID   = 0x" + Integer.toHexString(m_propList[offset]) +
                "\nProperty Name = " + m_ap.getPropName(m_propList[offset]));
                lovButton = null;
                break;
            }

            // attach the editor to its lov button
            if (lovButton != null)         lovButton.setGVI(gvi);

            // Associates the label or button with the editor for accessibility.
            if (editableComponent != null)
            {
                // bind the label to the editor for accessibility
                parent.linkFieldAndLabel(editableComponent, gvi);
            }

            // Group-title editors are not laid out here but are still tracked in m_gridViews, so
            // they take part in saving, and getGroupBoxTitle hands them out.
            if (Util.isMember(groupTitleProps, m_propList[offset]) == false)
            {
                if (unlabeledComponent != null && unlabeledComponent instanceof AdminLabel)
                    ((AdminLabel)unlabeledComponent).setLabelFor(gvi);
                traceSetConstraints(layout, gvi, gbc);
                // Going through this class's add override records GridViewItem editors in
                // m_gridViews.
                add(gvi);
            }
            else
            {
                m_groupBoxTitle = gvi;
                m_gridViews.addElement(gvi);
            }

            // Labels standing in for missing editors get no focus tracking, tooltip, or dependency
            // link.
            if ( !(gvi instanceof AdminLabel) )
            {
                gvi.addFocusListener(parent);
                setToolTipValue(gvi, m_ap.getPropDescription(m_propList[offset]));

                // While tracking is on, each non-boolean editor is made dependent on the most
                // recent boolean or radio editor, together with the button remembered for this
                // row.
                if (trackEnabledControls && prevEnumEditor != null && !(gvi instanceof GridViewRadio) &&
                    !(gvi instanceof GridViewBoolean))
                {
                    if (GridView.DEBUG) System.out.println("addEnabledField parent=" + prevEnumEditor + " field=" + gvi);
                    prevEnumEditor.addEnabledFields(gvi, mBtn);
                }
            }

            // The initial disabled state comes from the list read above; later changes arrive
            // through adminPropertyChange.
            if (Util.isMember(disabledProps, m_propList[offset]))
                gvi.setEnabled(false);

            // Attach measurement units to the next cell
            if (units != null && units[offset] != null)
            {
                Component c1;
                // Generated unit cells go just right of the editor; one shared constraints object
                // is reused for every unit label.
                if (gbcs == null)
                {
                    if (extra == null)
                        extra = new GridBagConstraints();
                    extra.gridy     = gbc.gridy;
                    extra.gridx     = gbc.gridx + 1;
                    extra.fill      = GridBagConstraints.NONE;
                    extra.anchor    = GridBagConstraints.NORTHWEST;
                    extra.gridwidth = 1;
                    extra.insets.top= 5;
                    extra.insets.right= 25;
                    extra.weightx     = 0.0;
                    extra.weighty     = 0.0;
                }
                else
                {
                    // User list: the unit entry is the third for this property, and a null entry
                    // skips the unit label.
                    extra = gbcs[offset * skipGbc + 2 + rowDelta];
                    if (extra == null)
                        continue;
                }

                // The unit label is explicitly bound to no component so it is not taken as the
                // editor's label.
                traceSetConstraints(layout, (c1 = new AdminLabel(units[offset])), extra);
                ((AdminLabel) c1).setLabelFor(null);
                add(c1);
            }
        }

    }

    /**
     * Prints every constraint field and the component's preferred size in debug mode, then applies
     * the constraints, which the layout stores as a copy.
     */
    public void traceSetConstraints(GridBagLayout layout,
    Component c, GridBagConstraints gbc)
    {
        if (GridView.DEBUG)
        {
        System.out.println("gbc=[" +
        "y=" + gbc.gridy +
        " x=" + gbc.gridx +
        " w=" + gbc.gridwidth +
        " h=" + gbc.gridheight +
        " f=" + gbc.fill +
        " a=" + gbc.anchor +
        " (t=" + gbc.insets.top +
        " r=" + gbc.insets.right +
        " l=" + gbc.insets.left +
        " b=" + gbc.insets.bottom +
        ") wx=" + gbc.weightx +
        " wy=" + gbc.weighty + "]");
        String s = c.getClass().getName();
        System.out.println("c=" + s.substring(s.lastIndexOf(".") + 1));
        Dimension dim;
        dim = c.getPreferredSize();
        System.out.println("c width : " + dim.width + " height : " + dim.height);
        }
        layout.setConstraints(c, gbc);
    }
    /**
     * Only components added through the add override below and that are GridViewItems land here;
     * labels, buttons and spacers are added through super.add and are not tracked.
     */
    Vector m_gridViews = new Vector();
    /**
     * Every editor operation in this panel depends on this registration, so editors must be added
     * with this method rather than super.add.
     */
    public Component add(Component c)
    {
        if (c instanceof GridViewItem)
            m_gridViews.addElement(c);
        return super.add(c);
    }
    /**
     * Prints whether or not GridView.DEBUG is set.
     */
    void debugMessageLn(String s)
    {
        System.out.println(s);
    }

    // Text that is not a number gives no value.
    private static Integer parseIntegerValue(String s)
    {
        try
        {
            return Integer.valueOf(s);
        }
        catch (NumberFormatException e)
        {
            return null;
        }
    }

    /**
     * Keys are the Integer property ids of modified editors; if two editors share an id, the later
     * one's value is the one kept.
     */
    public void saveState(Hashtable h)
    {
        GridViewItem item;
        int size = m_gridViews.size();

        for(int i = 0; i < size; i++)
        {
            item = (GridViewItem)m_gridViews.elementAt(i);
            if (item.isModified(null))
                h.put(new Integer(item.getPropId()), item.getItemValue());
        }
    }

    /**
     * Values are matched to the rebuilt editors by property id, so edits for properties that are
     * no longer shown are dropped.
     */
    public void restoreState(Hashtable h)
    {
        GridViewItem item;
        int size = m_gridViews.size();
        Integer key;
        Object val;

        for(int i = 0; i < size; i++)
        {
            item = (GridViewItem)m_gridViews.elementAt(i);
            key = new Integer(item.getPropId());
            val = h.get(key);
            if (val != null)
                item.setItemValue(val);
        }
    }

    /**
     * Stops at the first modified editor and, when a buffer is given, appends the localized
     * message with that property's name.
     */
    public boolean isModified(StringBuffer errorMsg)
    {
        GridViewItem item;
        int size = m_gridViews.size();
        for (int i=0; i < size;i++)
        {
            item = (GridViewItem)m_gridViews.elementAt(i);
            if (item.isModified(errorMsg))
            {
                if (GridView.DEBUG)
                    System.out.println("Property modified is ='"
                        + m_ap.getPropName(item.getPropId())
                        + "'. The new value is ='" + item.getItemValue() +"'");
                if (errorMsg != null)
                {
                    errorMsg.append(ClientLang.getStrPropMod() + "\n    "
                        + m_ap.getPropName(item.getPropId())+"\n");
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Only modified editors are reverted, and each one's label color is refreshed afterwards.
     */
    public void revert()
    {
        GridViewItem item;
        int size = m_gridViews.size();

        for(int i = 0; i < size; i++)
        {
            item = (GridViewItem)m_gridViews.elementAt(i);
            if (item.isModified(null))
               {
            if (GridView.DEBUG)
            System.out.println("revert('" + m_ap.getPropName(item.getPropId()) +
            "', '" + item.getItemValue() + "')");

                item.revert();
                m_parent.setLabelColor(item);
               }
        }
    }

    /**
     * Marks each modified editor's current value as committed and refreshes its label color;
     * nothing is written to m_ap here.
     */
    public void commit()
    {
        GridViewItem item;
        int size = m_gridViews.size();

        for(int i = 0; i < size; i++)
        {
            item = (GridViewItem)m_gridViews.elementAt(i);
            if (item.isModified(null))
            {
            if (GridView.DEBUG)
            System.out.println("commit('" + m_ap.getPropName(item.getPropId()) +
            "', '" + item.getItemValue() + "')");

            item.commit();
                m_parent.setLabelColor(item);
            }
        }
    }

    /* force an update of the data */
    public void update()
    {
        // Reloads every editor from the property object, whether modified or not, and refreshes
        // each label color.
        GridViewItem item;
        int size = m_gridViews.size();

        for(int i = 0; i < size; i++)
        {
            item = (GridViewItem)m_gridViews.elementAt(i);
            item.update();

            if (GridView.DEBUG)
            System.out.println("update('" + m_ap.getPropName(item.getPropId()) +
            "', '" + item.getItemValue() + "')");

            m_parent.setLabelColor(item);
        }
    }

    /**
     * For each editor, only the first matching id in the list matters; props must not be null
     * because its length is read.
     */
    public void enableProps(int[] props, boolean enable)
    {
        if (GridView.DEBUG)
            System.out.println("Enable(" + enable + ") propCount=" + props.length);

        GridViewItem item;
        int size = m_gridViews.size();

        for (int i = 0; i < size; i++)
        {
            item = (GridViewItem)m_gridViews.elementAt(i);
            for (int j = 0; j < props.length; j++)
                if (item.getPropId() == props[j])
            {
                if (GridView.DEBUG) System.out.println("Enable propId=" + props[j]);
                if (GridView.DEBUG) System.out.println("enable('" + m_ap.getPropName(item.getPropId()) + "', '" + item.getItemValue() + "')");

                ((Component)item).setEnabled(enable);
                m_parent.setLabelColor(item);
                break;
            }
        }
    }

    /**
     * Refreshes only the editors whose ids appear in props, stopping at the first match per
     * editor.
     */
    public void update(int[] props)
    {
        if (GridView.DEBUG)
            System.out.println("Updates propCount=" + props.length);

        GridViewItem item;
        int size = m_gridViews.size();

        for (int i = 0; i < size; i++)
        {
            item = (GridViewItem)m_gridViews.elementAt(i);
            for (int j = 0; j < props.length; j++)
                if (item.getPropId() == props[j])
            {
                if (GridView.DEBUG) System.out.println("Update propId=" + props[j] + " " + m_ap.getPropName(props[j]));

                if (GridView.DEBUG) System.out.println("update('" + m_ap.getPropName(item.getPropId()) + "', '" + item.getItemValue() + "')");

                item.update();
                m_parent.setLabelColor(item);
                break;
            }
        }
    }

    public boolean save()
    {
        return save(true);
    }

    /**
     * Writes all modified editor values to m_ap in one setProps call, then, when
     * consolidateNotices is set, flushes them with saveChanges(0) and commits the editors. A
     * setProps failure shows an alert and leaves the editors modified.
     */
    public boolean save(boolean consolidateNotices)
    {
        if (GridView.DEBUG)
            System.out.println("Calling GridViewPanel.save(" + consolidateNotices + ")");

        GridViewItem item;
        int         changedProps = 0;
        int         size = m_gridViews.size();

        // compute number of changed properties.
        for (int i = 0; i < size; i++)
        {
            item = (GridViewItem)m_gridViews.elementAt(i);
            // First pass only counts modified editors so the id and value arrays can be sized
            // exactly.
            if (item.isModified(null))
                changedProps++;
        }

        // If there's no property change, then we can take this opportunity
        // to save a pending transaction too.
        if (changedProps == 0)
        {
            try
            {
                // With nothing modified, a consolidating save still flushes changes already
                // pending on the object.
                if (consolidateNotices)
                    m_ap.saveChanges(0);
                return true;
            }
            catch (SaveChangeException se)
            {
                new ErrorAlert(AdminUtil.getFrame(this), se);
                return false;
            }
        }

        if (GridView.DEBUG) System.out.println("Saving");

        int     props[] = new int[changedProps];
        Object  values[] = new Object[changedProps];

        // Holds pairs of editor and its old init value, used to roll back if saveChanges fails.
        Vector  v = new Vector();

        // construct list of props and values to save
        int changedCount = 0;
        // The loop ends once every counted change is collected.
        for (int i = 0; i < size && changedCount < changedProps; i++)
        {
            item = (GridViewItem)m_gridViews.elementAt(i);
            if (item.isModified(null))
            {
                if (GridView.DEBUG) System.out.println("prop modified=" + m_ap.getPropName(item.getPropId()) +
                    " valueType=" + item.getItemValue().getClass().getName() +
                    " value=" + item.getItemValue());

                // save current prop and item init value
                v.addElement(item);
                // The old init value is captured before the admin-object commit below, so a
                // rollback can still restore it.
                v.addElement(item.getInitValue());

                props[changedCount] = item.getPropId();
                values[changedCount] = item.getItemValue();

                // commit admin property reference fields right away
                if (AdminProp.getPropType(item.getPropId()) == IAdminProp.PT_ADMINOBJ)
                    item.commit();

                changedCount++;
            }
        }

        boolean notConsolidated = false;
        try
        {
            // Ids and values are parallel, in the order editors appear in m_gridViews.
            m_ap.setProps(props, values);
            notConsolidated = true;
        }
        catch (PropertyException pe)
        {
            new ErrorAlert(AdminUtil.getFrame(this), pe);
            return false;
        }

        // Flush the changes; on success commit the GridViewItems, otherwise
        // restore their previous init values.
        try
        {
            if (notConsolidated)
            {
                if ( consolidateNotices )
                {
                    if (GridView.DEBUG) System.out.println("Calling saveChanges1...");
                    m_ap.saveChanges(0);
                }
                else
                {
                    if (GridView.DEBUG) System.out.println("Not calling saveChanges1...");
                }
                // Editors are committed only after saveChanges returns normally; any exception
                // skips this.
                commit();
            }
            else
            {
                if ( consolidateNotices )
                {
                    if (GridView.DEBUG) System.out.println("Calling saveChanges2...");
                    m_ap.saveChanges(0);
                }
                else
                {
                    if (GridView.DEBUG) System.out.println("Not calling saveChanges2...");
                }
            }
        }
        catch (SaveChangeException se)
        {
            // A notice or a reminder shows an alert and returns false without restoring any init
            // values.
            if (se.isNotice())
            {
                new ErrorAlert(AdminUtil.getFrame(this), se, ClientLang.getStrNotice(),
                    2, 1);
                return false;
            }

            // A warning shows a warning alert but then continues into the rollback and a second
            // alert, exactly like an error.
            if (se.isWarning())
            {
                new ErrorAlert(AdminUtil.getFrame(this), se, ClientLang.getStrWarning(),
                    1, 1);
            }
            else
                if (se.isReminder())
            {
                new ErrorAlert(AdminUtil.getFrame(this), se, ClientLang.getStrNotice(),
                2, 1, false);
                return false;
            }

            // flush all the errors
            size = v.size();
            // Entries alternate between editor and old value, hence the step of 2.
            for(int i = 0; i < size; i += 2)
            {
                item = (GridViewItem) v.elementAt(i);
                item.setInitValue(v.elementAt(i+1));
                m_parent.setLabelColor(item);
            }

            new ErrorAlert(AdminUtil.getFrame(this), se);
            return false;
        }
        return true;
    }

    /**
     * While true, adminPropertyChange skips per-editor updates; rebuilds and disable-list changes
     * still run.
     */
    boolean m_blockUpdate = false;
    public void setBlockUpdate(boolean x)
    {
        m_blockUpdate = x;
    }

    public boolean blockUpdate()
    {
        return m_blockUpdate;
    }

    /**
     *  Reports an unexpected exception.
     */
    public void unexpectedException(Exception e)
    {
        System.out.println("Unexpected Exception "+e);
    }

    /**
     * Falls back to 200 by 400 if the layout throws. Otherwise the width is at least 300 and is
     * stretched to the parent's width minus 25 when narrower. Example with a 600-wide parent: 250
     * becomes 300, 400 becomes 575, 700 stays 700.
     */
    public Dimension getPreferredSize()
    {
        Dimension d = null;
        try
        {
            d = super.getPreferredSize();
        }
        catch (Exception e)
        {
            return new Dimension(200, 400);
        }

        Component parent;

        if (d == null || (parent=this.getParent()) == null)
            return d;

        Dimension psize = parent.getSize();

        if (psize == null)
            return d;

       if (d.width < 300)
            d.width = 300;
       else
           if (d.width < psize.width - 25)
               d.width = psize.width - 25;

        return d;
    }

    /**
     * Debug dump of the panel size and each tracked editor's preferred and actual size.
     */
    void printPreferredSize(Dimension dim)
    {
        if (GridView.DEBUG)
        {
            System.out.println("\nGridView preferredSize w=" + dim.width + " h=" + dim.height);

            Component c;
            Dimension d;

            int size = m_gridViews.size();
            for (int j = 0; j < size; j++)
            {
                c = (Component) m_gridViews.elementAt(j);
                d = c.getPreferredSize();
                System.out.println(c.getClass().getName() + " pw=" + d.width + " h=" + d.height);
                d = c.getSize();
                System.out.println(c.getClass().getName() + " sw=" + d.width + " h=" + d.height);
            }
            System.out.println("");
        }
    }

        /**
         * Passes the state on to direct-child editors, skipping properties AdminProp marks
         * read-only; labels and buttons keep their own state.
         */
        public void setEnabled(boolean on)
        {
        if (GridView.DEBUG) System.out.println("GridViewPanel.setEnabled = " + on);

        super.setEnabled(on);

        int ii;
        Component[] tempC= this.getComponents();

        for (ii = 0; ii < tempC.length; ++ii)
                {
            if ((tempC[ii] instanceof GridViewItem)&&
                (AdminProp.isPropReadonly( ((GridViewItem) tempC[ii]).getPropId() )==false))
            {
                        tempC[ii].setEnabled(on);
                }
           }
        }


    /**
     *  Calculates a - b.
     */
    public static int[] subtract(int[] a, int[] b)
    {
        int i, j;
        if (a == null)
            return null;
        if (b == null)
            return a;
        int res[] = new int[a.length];
        int resLen = 0;
        int ii;

        for (i = 0; i < a.length; i++)
        {
            ii = a[i];
            for (j = 0; j < b.length; j++)
                if (ii == b[j])
                    break;
            if (j == b.length) // a[i] was not found in b[]
                res[resLen++] = ii;
        }
        if (resLen == 0)
            return null;

        int trimmed[] = new int[resLen];

        for (i = 0; i < resLen; i++)
            trimmed[i] = res[i];

        return trimmed;
    }

    /**
     * Membership test against the sync list read by init; false when that list is null.
     */
    public boolean isSyncProp(int propId)
    {
        return Util.isMember(m_syncProps, propId);
    }

    /**
     * Editor for the group-title property; null when none is configured, and the last one built
     * when several are.
     */
    public Component getGroupBoxTitle()
    {
        return m_groupBoxTitle;
    }
}
