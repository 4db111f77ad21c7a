package oracle.ldap.admin.common;

import java.util.Vector;

/** wraps a LOV for use in a table cell, which is a table selector button */
public class TableSelector extends AdminList {
    /** actual selection which is the server data */
    public IAdminProp[] m_selection;
    /** property id to be set into the parent on saving the selection */
    int m_propId;
    /**
     * unless given, the columns and column names are obtained initially
     * from the first object of the list.
     */
    int[] m_columnList;
    String[] m_columnNames;
    
    /**
     * Constructor without parent; columns are taken from the first
     * object of the list, or a single "Name" column if the list is empty.
     */
    public TableSelector(Vector v, String title) {
        super(null, title, v);
        // With a null or empty list there is no object to ask for columns, so a single "Name"
        // column is used.
        if (v == null || v.size() <= 0)
        {
            this.m_columnList= new int[]{PR_DISPLAY_NAME};
            this.m_columnNames= new String[]{"Name"};
        }
        else
        {
            IAdminProp iProps = (IAdminProp)v.elementAt(0);
            try {
                // Columns come from the first element only. If reading them fails, the column
                // fields are left unassigned by this path.
                this.m_columnList= (int[])iProps.getProp(PR_VISIBLE_PROPERTY_LIST);
                this.m_columnNames= iProps.getPropNames(m_columnList);
            } catch (Exception ex) {
                unexpectedException(ex);
            }
        }
    }

    /** constructor setting the selection into property propId of the parent on save */
    public TableSelector(IAdminProp parent, Vector v, int propId, String title, int[] columnList, String[] columnNames) {
        super(parent, title, v);
        m_propId= propId;
        // Column names are taken exactly as passed and are not derived from columnList.
        if (columnList != null)
        {
            this.m_columnList= columnList;
            this.m_columnNames= columnNames;
        }
        else
        {
            if (v == null || v.size() <= 0)
            {
                this.m_columnList= new int[]{PR_DISPLAY_NAME};
                this.m_columnNames= new String[]{"Name"};
            }
            else
            {
                IAdminProp iProps = (IAdminProp)v.elementAt(0);
                try {
                    this.m_columnList= (int[])iProps.getProp(PR_VISIBLE_PROPERTY_LIST);
                    this.m_columnNames= iProps.getPropNames(m_columnList);
                } catch (Exception ex) {
                    unexpectedException(ex);
                }
            }
        }
    }
    
    int m_tableStatus = 0;
    boolean m_singleSelectMode = false;
    public void setSingleSelectMod3(boolean isSingleSelectMode) {
      m_singleSelectMode = isSingleSelectMode;
    }

    int m_finderStatus = 0;
    boolean m_clientNotifOnly = false;
    public void setClientNotificationOnly(boolean isClientNotifOnly) {
      m_clientNotifOnly = isClientNotifOnly;
    }

    public Object getProp(int propId) throws PropertyException {
      switch (propId) {
      case IAdminPropTable.PR_TABLE_STATUS: {
          // The save and selection-notification bits are always reported. setProp only adds bits
          // to them.
          return new Integer(IAdminPropTable.TABLE_STATUS_ALLOW_SAVE_CHANGES | IAdminPropTable.TABLE_STATUS_NOTIF_SELECTION | m_tableStatus | (m_singleSelectMode ? IAdminPropTable.TABLE_STATUS_SINGLE_SELECTION : 0));
        }
      case PR_FINDER_STATUS: {
          // Bit 1 is set when notifications go to the client only.
          return new Integer(m_finderStatus | (m_clientNotifOnly ? FINDER_STATUS_NOTIF_CLIENT_ONLY : 0));
        }
      // A null or zero-length selection counts as no selection.
      case PR_STATUS: {
          // depends on whether there is a non-empty selection
          if (m_selection != null && m_selection.length != 0)
            return new Integer(3145794);
          return new Integer(3145792);
        }
      // Answered as id 4784130, which this class does not handle, so super.getProp decides.
      case PR_FINDER_OBJ:
        return getProp(PR_PARENT);
      case IAdminPropTable.PR_TABLE_COLUMN_NAME_LIST:
        return m_columnNames;
      case IAdminPropTable.PR_TABLE_SELECTION:
        return m_selection;
      case IAdminPropTable.PR_TABLE_COLUMN_PROP_LIST: //used internally
        return m_columnList;
      } // switch propId
      return super.getProp(propId);
    }

    public void setProp(int propId, Object v) throws PropertyException {
      switch (propId) {
      case IAdminPropTable.PR_TABLE_STATUS:
        // The value must be an Integer, or a ClassCastException is thrown.
        m_tableStatus= ((Integer)v).intValue();
        break;
      case PR_FINDER_STATUS:
        m_finderStatus= ((Integer)v).intValue();
        break;
      case IAdminPropTable.PR_TABLE_SELECTION: { // sets the selection, client inits the selection
          m_selection= (IAdminProp[])v;
          // The change event is sent only for a non-empty selection. Clearing the selection sends
          // nothing.
          if (m_selection != null && m_selection.length != 0)
            sendAdminPropertyChangeEvents(PR_STATUS, null);
        } break;
      default:
        super.setProp(propId, v);
      } // propId
    }

    public void saveChanges (int flag) throws SaveChangeException {
      // without a parent, the selection is passed on through the LOV notification
      if (m_parent == null) {
        // Without a parent, the selection is passed on through the LOV notification instead of a
        // property write.
        handleLOVNotification(this, false);
      } else if (m_selection != null) {
        try {
          m_parent.setProp(m_propId, m_selection);
        } catch (Exception ex) {
          // Only the message of the failure is kept.
          throw new SaveChangeException(ex.getMessage());
        }
      }
    }
}
