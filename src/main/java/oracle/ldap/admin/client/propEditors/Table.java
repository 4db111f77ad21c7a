/*
 * Shows a list of IAdminProp objects as a sortable, selectable grid and turns the owner's
 * table-status bits into display and command options. init reads those bits first, because
 * setColumnWidths depends on them to decide whether to add its own Edit and Find commands; it then
 * builds the command list, sizes the columns and restores the stored selection and top row.
 * Selection changes flow through updateCmdSelection, which pushes the selected objects into the
 * owner and the commands and enables each command by its min/max row counts. Buttons, toolbar and
 * the context menu all run commands through that same command list.
 */
package oracle.ldap.admin.client.propEditors;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import oracle.ldap.admin.client.AdminUtil;
import oracle.ldap.admin.client.CommandPopupMenu;
import oracle.ldap.admin.client.EditorOwner;
import oracle.ldap.admin.client.ErrorAlert;
import oracle.ldap.admin.client.ISelectionOwner;
import oracle.ldap.admin.client.NavigatorFrame;
import oracle.ldap.admin.client.PropToolbar;
import oracle.ldap.admin.client.common.AdminButton;
import oracle.ldap.admin.client.common.AdminGrid;
import oracle.ldap.admin.client.common.AdminPanel;
import oracle.ldap.admin.client.common.AdminSpreadTable;
import oracle.ldap.admin.client.common.AdminTableAccessibleGrid;
import oracle.ldap.admin.common.AdminLang;
import oracle.ldap.admin.common.AdminList;
import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.AdminPropertyChangeEvent;
import oracle.ldap.admin.common.AdminPropertyChangeListener;
import oracle.ldap.admin.common.AdminSort;
import oracle.ldap.admin.common.ClientLang;
import oracle.ldap.admin.common.CommandProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.ICommandParent;
import oracle.ldap.admin.common.PropertyException;

/**
 * Table view over an IAdminProp whose rows come from TableData, TableCols and TableRows. It
 * listens to property changes on the owner object and acts as selection owner, editor and button
 * action listener in one.
 */
public class Table extends AdminSpreadTable
   implements IEditor, AdminPropertyChangeListener, ISelectionOwner,
              ActionListener
{
    /**
     * When true, selection, command and enabling steps are traced to standard output.
     */
    static public boolean DEBUG = false;

    /**
     * Set from the notify-selection status bit; when true, updateCmdSelection writes the selected
     * row objects into the owner's PR_TABLE_SELECTION on every selection change.
     */
    boolean m_sendSelectionNotification = false;

    // Bits of the display attributes that are interpreted for tables
    // bit 0   - draw vertical lines ("|")
    // bit 1   - draw horizontal lines  between entries ("-")
    // bit 2   - disallow deleting items
    // bit 3   - disallow creating items
    // bit 4   - disallow moving items
    // bit 5   - disallow sorting the data
    // bit 6   - sends selection notification
    // bit 7   - disallow opening items (no edit button, no edit on
    //           double click)
    // bit 8   - make grid read-only
    // bit 11  - save changes on commit
    // bit 13  - don't use buttons and don't create the edit button
    // bit 14  - Place buttons on the Right hand side
    // bit 15  - Hide Toolbar buttons
    // bit 16  - reduce size of grid if possible to about 4 rows. 
    // bit 17  - show find
    static final int ICON_COL_LENGTH = 1;
    /**
     * Pixel width of view column 0, the icon column; data column i is shown in view column i+1.
     */
    static final int ICON_WIDTH = 26;

    // array of commands for the toolbar.
    IAdminProp[] _cmdList;

    /**
     * The three models passed in at construction. They are reset together when the column list
     * changes and shut down together in shutdown.
     */
    TableData              m_data;
    TableCols              m_cols;
    TableRows              m_rows;

    // the actual data that represents this table
    IAdminProp             m_ap;

    // Attributes
    boolean                m_allowOpen=true;
    boolean                m_allowSort=true;
    boolean                m_allowEdit=true;
        boolean                m_allowFind=false;
    boolean                m_allowCreate=true;
    boolean                m_allowDelete=true;
    boolean                m_allowMove=true;
    boolean                m_allowSaveChange=false;
    // Use Buttons instead of Toolbar
    boolean                m_useButtons=true;
    boolean                m_placeButtonsEast=false;
    boolean                m_hideToolbarBtns=false;
    // reduce size of grid if possible to about 4 rows.   
        boolean m_limitSize=false;

    // Don't create an edit button automatically
    boolean                m_dontCreateEditBtn=false;

    //
    // ISelectionOwner stuff.
    //
    public boolean hasSelection()
    { return m_selectionObj != null; }

    /**
     * Returns the object of the first selected row whose index is inside the current row array.
     * Returns null when nothing is selected or no rows are loaded. Example: selected rows {7, 2}
     * over 5 rows gives row 2, because index 7 is skipped.
     */
    public IAdminProp getSelection()
    {
        int[]   sRows = getSelectedRows();
        if (sRows == null)
            return null;

        Object[] oRows = m_data.getRows();
        if (oRows == null)
            return null;

        for (int i=0; i < sRows.length; i++)
        {
            if (sRows[i] < oRows.length)
                return (IAdminProp) oRows[sRows[i]];
        }
        return null;
    }

    /**
     * Selection object registered through setSelection(IAdminProp). hasSelection tests only this
     * field, not the grid's row marks.
     */
    IAdminProp m_selectionObj;
    /**
     * Stores the object and registers this table as the selection owner with AdminUtil;
     * clearSelection undoes both.
     */
    public void setSelection(IAdminProp selectionObj)
    {
        m_selectionObj = selectionObj;
        AdminUtil.setSelectionOwner(this, this);
    }

    /**
     * Clears the row marks first and only then drops the selection object and gives up selection
     * ownership.
     */
    public void clearSelection()
    {
        // remove the check marks
        if (isSomethingSelected())
            deselectAll();
        m_selectionObj = null;
        AdminUtil.removeSelectionOwner(this, this);
    }

    //
    // AdminSpreadTable stuff
    //
    public void rowSelected()
    {
        // The first selected row makes the owner object the selection and this table the selection
        // owner. Every selection change then recomputes command enabling through
        // updateCmdSelection(null).
        if (DEBUG)
            System.out.println("Table.rowSelected");
        if (!hasSelection())
            setSelection(m_ap);
        updateCmdSelection(null);
        // A point left by a popup-trigger press that did not land on a selected row is used up
        // here, so it only applies to the next selection.
        if (_popupPoint != null)
        {
            int[]   sRows = getSelectedRows();
            Object[] oRows = m_data.getRows();
            Vector v = new Vector();
            for (int i=0; i < sRows.length; i++)
            {
                if (sRows[i] < oRows.length)
                    v.addElement((IAdminProp) oRows[sRows[i]]);
            }
            IAdminProp[] values = new IAdminProp[v.size()];
            v.copyInto(values);
            _popupPoint = null;
        }
    }
    /**
     * Command enabling is recomputed on every deselect. Selection ownership is released only once
     * the last row is deselected.
     */
    public void rowDeselected()
    {
        if (DEBUG)
            System.out.println("Table.rowDeselected");
        updateCmdSelection(null);
        if (!isSomethingSelected())
            clearSelection();
    }
    /**
     * Runs the grid's own deselect and then resetSelection. setSelection() calls super.deselectAll
     * directly to skip resetSelection.
     */
    public void deselectAll()
    {
        super.deselectAll();
        resetSelection();
    }
    //
    // Constructor
    //
    public Table(IAdminProp ap,
                 TableData data,
                 TableCols cols,
                 TableRows rows)
    {
        // The row model is not handed to the base class; it is kept only in m_rows and shut down
        // with the other models.
        super(data, cols, null);

        m_data = data;
        m_cols = cols;
        m_rows = rows;

        m_ap   = ap;

        init();
    }
    
    /**
     * Same as the first constructor, but it puts an existing AdminGrid in place before init runs,
     * so the table draws into that grid.
     */
    public Table(IAdminProp ap,
                         TableData data,
                         TableCols cols,
                         TableRows rows,
                         AdminGrid grid)
    {
            super(data, cols, null);
            
            setAdminGrid(grid);
            m_data = data;
            m_cols = cols;
            m_rows = rows;

            m_ap   = ap;

            init();
        }
            
    /**
     * Called by both constructors. The order matters: the status bits must be read before
     * setColumnWidths, because that method checks m_allowOpen, m_allowFind and m_dontCreateEditBtn
     * when it adds the default commands. The selection and top row are applied last, once rows and
     * columns exist.
     */
    public void init()
    {
        // Registered before anything else, so column, selection and top-row changes on the owner
        // reach adminPropertyChange for the life of the table until shutdown.
        AdminUtil.addAdminPropertyChangeListener(m_ap, this);

        // make sure there is no persistent selection on it..
        deselectAll();

        // Links the data model back to this table before any rows are read.
        m_data.setTable(this);
        try
        {
            // Handles global behavior per column
            Integer iProp = (Integer) m_ap.getProp(IAdminProp.PR_TABLE_STATUS);
            // With no status property, all defaults stay: open, sort, edit, create, delete and
            // move allowed, and buttons used.
            if (iProp != null)
            {
                int dispAttrib = iProp.intValue();
                if ((dispAttrib & IAdminProp.TABLE_STATUS_VERTICAL_SEPARATOR) != 0)
                    setVerticalSeparatorsVisible(true);
                if ((dispAttrib & IAdminProp.TABLE_STATUS_HORIZONTAL_SEPARATOR) != 0)
                    setHorizontalSeparatorsVisible(true);
                if ((dispAttrib & IAdminProp.TABLE_STATUS_NOTIF_SELECTION) != 0)
                    m_sendSelectionNotification = true;
                if ((dispAttrib & IAdminProp.TABLE_STATUS_DISALLOW_OPEN) != 0)
                    m_allowOpen = false;
                if ((dispAttrib & IAdminProp.TABLE_STATUS_DISALLOW_SORT) != 0)
                    m_allowSort = false;
                // The edit flag is also pushed into the data model, because the model decides
                // whether cells accept input.
                if ((dispAttrib & IAdminProp.TABLE_STATUS_DISALLOW_EDIT) != 0)
                {
                    m_allowEdit = false;
                    m_data.setEdit(m_allowEdit);
                }
                                if ((dispAttrib & IAdminProp.TABLE_STATUS_ALLOW_FIND) != 0)
                                        m_allowFind = true;
                if ((dispAttrib & IAdminProp.TABLE_STATUS_DISALLOW_CREATE) != 0)
                    m_allowCreate = false;
                if ((dispAttrib & IAdminProp.TABLE_STATUS_DISALLOW_DELETE) != 0)
                    m_allowDelete = false;
                if ((dispAttrib & IAdminProp.TABLE_STATUS_DISALLOW_MOVE) != 0)
                    m_allowMove = false;
                if ((dispAttrib & IAdminProp.TABLE_STATUS_ALLOW_SAVE_CHANGES) != 0)
                    m_allowSaveChange = true;
                // Without buttons no Edit command is created either, so such a table has only the
                // commands its owner supplies, plus Find when it is allowed.
                if ((dispAttrib & IAdminProp.TABLE_STATUS_DONT_USE_BUTTONS) != 0)        
                {
                    m_useButtons = false;
                    m_dontCreateEditBtn = true;
                }                               
                if ((dispAttrib & IAdminProp.TABLE_STATUS_HIDE_TOOLBAR_BTNS) != 0)
                    m_hideToolbarBtns = true;
                if ((dispAttrib & IAdminProp.TABLE_STATUS_PLACE_BTNS_EAST) != 0)        
                    m_placeButtonsEast = true;                
                if ((dispAttrib & IAdminProp.TABLE_STATUS_LIMIT_SIZE) != 0)        
                    m_limitSize = true;
            }
        }
        catch (Exception e)
        {
            // A failing status read still lets the rest of init run with whatever flags were set
            // before the failure.
            unexpectedException(e);
        }

        m_cols.setParent(this);
        setColumnWidths();

        setSelection();

        setTopRow();
    }

    //
    // Table Buttons Stuff.
    //
    class trackButtonState implements AdminPropertyChangeListener
    {
        /**
         * Tracks the enabled state of each command so that the matching button follows it.
         */
        public trackButtonState()
        {}

        /**
         * Events arrive as a chain read with hasMoreElements and nextElement. Only PR_ENABLED
         * changes from sources that have a button are applied; any failure stops processing of the
         * rest of the chain.
         */
        public void adminPropertyChange(AdminPropertyChangeEvent apce)
        {
            try
            {
                while (true)
                {
                    AdminButton  b;
                    switch (apce.getPropId())
                    {
                    default:
                        break;

                    case IAdminProp.PR_ENABLED:
                        b = (AdminButton)m_map.get(apce.getSource());
                        if (b != null)
                            b.setEnabled(((Boolean)apce.getNewValue()).booleanValue());
                        break;
                    }
                    if (!apce.hasMoreElements())
                        return;
                    apce = (AdminPropertyChangeEvent) apce.nextElement();
                }
            }
            catch (Exception e)
            {
                // a failed enable/disable of a button is ignored
            }
        }

        /**
         * Maps each command IAdminProp to its button. m_aps keeps the same commands in order so
         * that shutdown can remove the listener from each one.
         */
        Hashtable m_map = new Hashtable();
        Vector  m_aps = new Vector();

        /**
         * Adds this tracker as a listener to the command and records it. Calling it twice for one
         * command registers it twice but keeps one map entry.
         */
        public void associate(IAdminProp ap, AdminButton b)
        {
            ap.addAdminPropertyChangeListener(this);
            m_aps.addElement(ap);

            m_map.put(ap, b);
        }

        /**
         * Must be called before the table is discarded, or the commands keep a reference to this
         * tracker.
         */
        public void shutdown()
        {
            int c = m_aps.size();
            for (int i=0; i < c; i++)
            {
                ((IAdminProp)m_aps.elementAt(i)).
                                               removeAdminPropertyChangeListener
                                               (this);
            }
        }
    }
    trackButtonState  m_trackBtnState;

    /**
     * Does nothing when buttons are turned off or no commands exist. The tracker is created once
     * and reused if this is called again.
     */
    public void buildTableButtons(TablePanel parent)
    {
        if (!m_useButtons || _cmdList == null || _cmdList.length == 0)
            return;

        if (m_trackBtnState == null)
            m_trackBtnState = new trackButtonState();

        // Place buttons on the Table
        AdminPanel p = new AdminPanel();
        GridBagLayout bg = null;
        GridBagConstraints con = null;
        // East placement stacks buttons in a one-column GridBag with 5-pixel side insets. South
        // placement lines them up right-aligned in a FlowLayout.
        if (m_placeButtonsEast)
        {
            p.setLayout(bg = new GridBagLayout());
            con = new GridBagConstraints();
            con.gridx = 1;
            con.weightx = 1.0;
            con.insets.left = 5;
            con.insets.right = 5;
            con.gridwidth = 1;
            con.gridheight = 1;
            con.fill = GridBagConstraints.HORIZONTAL;
            con.anchor = GridBagConstraints.NORTH;
        }
        else
            p.setLayout(new FlowLayout(FlowLayout.RIGHT));

        // iterate over the _cmdList and create buttons
        for (int i=0; i < _cmdList.length; i++)
        {
            IAdminProp ap = _cmdList[i];
            AdminButton  b;
            try
            {
                b = new AdminButton((String) ap.getProp(IAdminProp.PR_DISPLAY_NAME));
                b.setEnabled(((Boolean) ap.getProp(IAdminProp.PR_ENABLED)).
                                      booleanValue());
                b.setToolTipValue((String) ap.getProp(IAdminProp.PR_DESCRIPTION));
                // In the flow layout the first and last buttons are marked so their outer edges
                // are drawn as the ends of a group.
                if (!m_placeButtonsEast)
                {
                    if (i == 0)
                        b.setLeftmost(true);
                    if (i+1 == _cmdList.length)
                        b.setRightmost(true);
                }
            }
            catch (Exception e)
            {
                continue;
            }

            // invoke the command when the button is pressed
            b.addActionListener(this);

            // setup the context for the button and build up a map of the
            // buttons so that we can quickly locate them given an
            // IAdminProp of the command the button represents.
            m_trackBtnState.associate(ap, b);

            // The row index follows the command index, so a skipped command leaves its row empty.
            // The first button is pushed 20 pixels down and the others 5.
            if (m_placeButtonsEast)
            {
                con.gridy = i;
                if (i == 0)
                {
                    con.weighty = 0.0;
                    con.insets.top = 20;
                }
                else
                {
                    con.insets.top = 5;
                    con.weighty = 0.0;
                }
                // The last button takes all spare vertical space (weighty 1.0), which keeps the
                // stack at the top. With a single button it gets the 20-pixel top inset and the
                // spare space.
                if (i+1 == _cmdList.length)
                    con.weighty = 1.0;
                bg.setConstraints(b, con);
            }
            // add to panel
            p.add(b);
        }
        // add the button panel to the table panel
        if (m_placeButtonsEast)
            parent.add("East", p);
        else
            parent.add("South", p);
     }

    //
    // ActionListener stuff
    // This allows anyone to perform command actions
    // when a button is pressed...
    //
    public void actionPerformed(ActionEvent e)
    {
        // The command is found by name: the event's action command, or the AdminButton label when
        // the action command is null.
        if(_cmdList == null) return;
            Component com = (e != null) ? (Component)e.getSource() : null;
        String cmd = (e != null) ? e.getActionCommand() : null;

            if (com != null && cmd == null && com instanceof AdminButton)
                cmd = ((AdminButton)com).getLabel();

        // The first command whose display name equals the label runs, through PropToolbar with
        // this table as context. A command whose name cannot be read is reported and the search
        // goes on.
        int ln = _cmdList.length;
        for(int i=0; i<ln; i++)
        {
            try
            {
                IAdminProp ap = _cmdList[i];
                if(ap == null) continue;
                String oid = (String)ap.getProp(IAdminProp.PR_DISPLAY_NAME);
                if(cmd.equals(oid))
                {
                    if(DEBUG)
                       System.out.println("Table.actionPerformed() server object command invoked");
                    PropToolbar.callCommand(ap, this);
                    return;
                }
            }
            catch(PropertyException pe)
            {
                AdminProp.sUnexpectedException(pe);
            }
        }
   }


    //
    // Internal methods
    //
        static int colWidthFactor = 0;
        
        /**
         * This method handles Japanese, Chinese, Korean and other languages.
         * Because eastern characters are much wider, they need more horizontal
         * space.
         * @return Column Width Factor
         **/
        static int getColWidthFactor()
        {
            // Worked out once from the default locale and cached. Locales starting with ja, zh or
            // ko get 20 pixels per width unit, all others get 10. Example: ja_JP with width 12
            // gives 240 pixels, en_US gives 120.
            if (colWidthFactor == 0)
            {
                String localeStr = Locale.getDefault().toString().toLowerCase();
                if (localeStr.startsWith("ja") || 
                    localeStr.startsWith("zh") || 
                    localeStr.startsWith("ko"))
                    colWidthFactor = 20;
                else
                    colWidthFactor = 10;
            }
            
            return colWidthFactor;
        }
    /**
     * Method setColumnWidths.
     */
    public void setColumnWidths()
    {
        // The command list is built only on the first call, because _cmdList is null only then;
        // later calls, such as after a column change, only refresh enabling and widths.
        try
        {
            // get the data types and column widths
            int[] col_types = (int[])m_ap.getProp(IAdminProp.PR_TABLE_COLUMN_PROP_LIST);
            int[] col_width = (int[])m_ap.getProp(IAdminProp.PR_TABLE_COLUMN_WIDTH_LIST);

            if (_cmdList == null)
            {
                _cmdList = AdminUtil.getCommandList(m_ap, IAdminProp.PR_TABLE_COMMAND_LIST);

                // If none of the commands is named "Edit", then specify the
                // edit command.
                                boolean fEdit = false;
                                if(_cmdList != null && _cmdList.length != 0)
                                {
                                        // A default Edit command is added only if no owner command
                                        // already has the localized Edit label as its display
                                        // name.
                                        IAdminProp found = (IAdminProp)AdminProp.findObject(_cmdList, IAdminProp.PR_DISPLAY_NAME, ClientLang.getStrEdit());
                                        if(found != null)
                                                fEdit = true;
                                }                                               
                // Needs open allowed and not suppressed by the no-buttons bit. The owner's
                // PR_TABLE_EDIT_BTN_LABEL overrides the default label. Command id -51 is what
                // TableCommandAdaptor treats as edit.
                if (fEdit == false && m_allowOpen && !m_dontCreateEditBtn)
                {
                                        String strTmp = (String)m_ap.getProp(IAdminProp.PR_TABLE_EDIT_BTN_LABEL);
                                        if (strTmp == null)
                                                        strTmp = ClientLang.getStrEdit();

                        IAdminProp eProp =
                                new CommandProp(new TableCommandAdaptor(this, this),
                                                                -51, strTmp,
                                                strTmp, "images/edit.gif", 1, 1);
                        _cmdList = AdminUtil.mergeCmdList(_cmdList, new IAdminProp[] {eProp});
                }
                                
                // If find is allowed, add the find command.
                if (m_allowFind && !m_dontCreateEditBtn)
                {
                                        String strTmp = (String)m_ap.getProp(IAdminProp.PR_TABLE_FIND_BTN_LABEL);
                                        if (strTmp == null)
                                                        strTmp = ClientLang.getStrFindObjects();

                        IAdminProp eProp =
                                new CommandProp(new TableCommandAdaptor(this, this),
                                -18,  
                                strTmp, 
                                strTmp, "images/find.gif", 0, 0);
                        _cmdList = AdminUtil.mergeCmdList(_cmdList, new IAdminProp[] {eProp});
                }

                // Every command, owner-supplied or added, is wrapped in a TableCommandProp bound
                // to this table, so running it goes through doCommand and gets the current
                // selection.
                if(_cmdList != null && _cmdList.length != 0)
                {
                    IAdminProp[] tmpList = new IAdminProp[_cmdList.length];
                    for(int i=0; i< _cmdList.length; i++)
                       tmpList[i] = new TableCommandProp(0,_cmdList[i], this);
                    _cmdList = tmpList;
                }
            }

            // refresh the enabled state of the commands
	    if (_cmdList != null) {
		// Enables commands as if no row were selected, so a command whose minimum is 1 or more
		// starts disabled.
		enableCommandList(0, true, null);
	    }

            // View column 0 always shows row icons at ICON_WIDTH, whatever the width list says.
            if (getColumnCount() > 0)
            {
                setColumnImageCellPainter(0);
                setColumnWidth(0, ICON_WIDTH);
            }

            // widths
            if (col_width != null)
            {
                int colWidthFactor = getColWidthFactor();
                // Entry i of the width and type lists applies to view column i+1. The loop stops
                // once the view has no such column. Example: widths {15, 30} with factor 10 give
                // view columns 1 and 2 widths of 150 and 300.
                for (int i=0; i < col_width.length; i++)
                {
                    if (i+1 >= getColumnCount())
                        break;
                    try
                    {
                        setColumnWidth(i+1, col_width[i] * colWidthFactor);
                        // Boolean columns are drawn as check boxes and accept clicks only when the
                        // property is not read-only; all other types are drawn as text.
                        if (AdminProp.getPropType(col_types[i]) == IAdminProp.PT_BOOLEAN)
                        {
                            if (!AdminProp.isPropReadonly(col_types[i]))
                                setColumnCellBooleanInputHandler(i+1);
                            setColumnCheckCellPainter(i+1);
                        }
                        else
                            setColumnTextCellPainter(i+1);
                    }
                    catch (Exception e)
                    {
                        System.out.println("column #=" + i +
                                            " col_width=" + col_width[i]);
                        e.printStackTrace();
                    }
                }
                // The header items are sized with the same factor and offset, so headers stay
                // aligned with the cells.
                if (getHeaderItemCount() > 0)
                    setHeaderItemSize(0, ICON_WIDTH);
                for (int i=0; i < col_width.length; i++)
                {
                    if (i+1 >= getHeaderItemCount())
                        break;
                    try
                    {
                        setHeaderItemSize(i+1, col_width[i] * colWidthFactor);
                    }
                    catch (Exception e)
                    {
                        System.out.println("column #=" + i +
                                            " col_width=" + col_width[i]);
                        e.printStackTrace();
                    }
                }
            }
        }catch (PropertyException e)
        { new ErrorAlert(AdminUtil.getFrame(this), e); }
    }

    //
    // Static methods for creating table views represented by IAdminProp[]
    //

    public static Component createTable(IAdminProp ap, EditorOwner roEditor)
    {
        // Each call builds new data, column and row models over the same object, so two views of
        // one object do not share models.
        Table t = new Table(ap,
                            new TableData(ap),
                            new TableCols(ap),
                            new TableRows(ap));

        // The accessible grid wrapper is created for its side effect on the table and is not kept
        // here.
        new AdminTableAccessibleGrid(ap, t);

        Component comp = t.getScrollPane();

        // The top level panel holding the table, so the buttons can be
        // hooked up to it.
        TablePanel pnl = new TablePanel(ap);
        // The scroll pane goes into a TablePanel, and m_parent must be set before
        // buildTableButtons, which adds the button panel to that same panel.
        pnl.add(comp, t);
        t.m_parent = pnl;

        // Build the table buttons
        t.buildTableButtons(pnl);

        return pnl;
    }

    /**
     * This is to allow the programmer to setup show child as part of
     * createTableView
     **/
    public static Component createTableView(IAdminProp ap, int showChild,
                                      IAdminProp sampleChild, AdminGrid[] grid)
    {
        // Get the array of IAdminProp, and wrap it around AdminList
        IAdminProp[] idr = null;
        // If the child property cannot be read, an alert is shown and the AdminList is built over
        // null.
        try {
           idr = (IAdminProp[])ap.getProp(showChild);
        } catch (Exception e) {
           new ErrorAlert(AdminUtil.getNavigator(), e);
        }
        // The sample child is kept with the list wrapper so the table can work out columns even
        // when the list is empty.
        AdminList  rd = new AdminList(idr);
        rd.setSampleChild(sampleChild);
        
            // Build TableUI
        Table t = new Table(rd,
                            new TableData(rd),
                            new TableCols(rd),
                            new TableRows(rd));

        Component comp = t.getScrollPane();
        TablePanel pl = new TablePanel(rd);
        pl.add(comp, t);
        t.m_parent = pl;
        // The caller gets the created grid through the first slot of its array. No buttons are
        // built for this view.
        if (grid != null)
            grid[0] = t.getAdminGrid();

        return pl;        
    }
    
    /**
     * Test harness: fills ten AdminProp rows, each with integer, string, string-list and
     * integer-list properties, and opens them in a standalone editor.
     */
    public static void main(String[] args)
    {
        // create a list of objects that can be easily shown in a table
        IAdminProp[] tmpObjs = new IAdminProp[10];

        // create a wrapper object
        IAdminProp oBase = new AdminList(tmpObjs);

        // fill them up with data of various types
        AdminLang alc = new AdminLang();
        try
        {
            oBase.setProp(IAdminProp.PR_EDITOR_TITLE, "Table Test");
        }
        catch (Exception e)
        { new ErrorAlert(AdminUtil.getNavigator(), e); }

        for (int i=0; i < tmpObjs.length; i++)
        {
            AdminProp dbgObj = new AdminProp();
            tmpObjs[i] = dbgObj;
            try
            {
                int nProps=0;

                // string for the namespace
                dbgObj.setProp(IAdminProp.PR_ADMIN_LANG, alc);

                // add an integer item
                int tmpValue = 0x3000 | 2097152 + nProps++;
                // In each id expression, + binds tighter than |, so nProps is added to the large
                // constant before the OR with 0x3000.
                dbgObj.registerProp(tmpValue, "Line", "");
                dbgObj.setProp(tmpValue, new Integer(i));

                // add a string item
                tmpValue = 0x3000 | 1048576 + nProps++;
                dbgObj.registerProp(tmpValue, "String Column", "");
                dbgObj.setProp(tmpValue, "String value");

                // add a string list item
                tmpValue = 0x3000 | 269484032 + nProps++;
                dbgObj.registerProp(tmpValue, "String List", "");
                dbgObj.setProp(tmpValue, new String[] {"One", "Two", "Three"});

                // add an integer list item
                tmpValue = 0x3000 | 270532608 + nProps++;
                dbgObj.registerProp(tmpValue, "Integer List", "");
                dbgObj.setProp(tmpValue, new Integer[] {new Integer(0),
                                                        new Integer(1), new Integer(2)});
            }
            catch (Exception e)
            {
                new ErrorAlert(AdminUtil.getNavigator(), e);
            }
        }

        AdminUtil.editStandalone(oBase, null);
    }

    /**
     * Reports an unexpected failure in an alert over this table's frame and does not rethrow it.
     */
    void unexpectedException(Exception e)
    {
        new ErrorAlert(AdminUtil.getFrame(this), e);
    }

    //
    // ICellListener methods
    //

    Point _popupPoint;
    /**
     * The panel that holds this table; the static factories set it after construction.
     */
    TablePanel m_parent;
    /**
     * A popup trigger on a row that is already selected opens a context menu for the first valid
     * selected object. A trigger anywhere else only records the point for rowSelected to use up.
     */
    public void mousePressed(boolean isPopupTrigger, int x, int y, int clickCount)
    {
        if (DEBUG)
            System.out.println("Table.mousePressed");
        if (isPopupTrigger)
        {
            // show the context menu if the click was on a selected row,
            // otherwise remember where the mouse was pressed
            int[]   sRows = getSelectedRows();
            if (sRows != null)
            {
                int rowNum = getRowAt(y);
                for (int i=0; i < sRows.length; i++)
                {
                    if (sRows[i] == rowNum)
                    {
                        // build up a set of IAdminProp objects selected
                        Object[] oRows = m_data.getRows();
                        Vector v = new Vector();
                        for (int j=0; j < sRows.length; j++)
                        {
                            if (sRows[j] < oRows.length)
                                v.addElement((IAdminProp) oRows[sRows[j]]);
                        }
                        IAdminProp[] values = new IAdminProp[v.size()];
                        v.copyInto(values);
                        if (values.length == 0)
                            return;

                        // build the context menu
                        CommandPopupMenu pm = new CommandPopupMenu(values[0]);
                        if (pm.getItemCount() > 0)
                        {
                            add(pm);
                            // The menu is placed lower by the header height, so it appears at the
                            // click in component coordinates.
                            pm.show(this, x, y + getColumnHeaderHeight());
                        }
                        return;
                    }
                }
            }
            _popupPoint = new Point(x, y);
        }
        else
        {
            _popupPoint = null;
            // Any even click count (2, 4, …) counts as a double click. It opens only the first
            // selected row whose index is in range, and only when opening is allowed.
            if (m_allowOpen && (clickCount % 2) == 0)
            {
               // double-clicked so open up the current selection for edit
               int[]   sRows = getSelectedRows();
               if (sRows == null)
                  return;

               Object[] oRows = m_data.getRows();
               if (oRows == null)
                  return;

               Frame f = getFrame();
               if (NavigatorFrame.DEBUG_CURSOR)
                  System.out.println("mousepressed():  WAIT_CURSOR");
               // The wait cursor is reset in finally, so a failing editor does not leave the frame
               // busy.
               f.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
               try
               {
                  for (int i=0; i < sRows.length; i++)
                  {
                     if (sRows[i] < oRows.length)
                     {
                        AdminUtil.editStandalone((IAdminProp) oRows[sRows[i]], 
                                                 null, this);
                        break;                        
                     }
                  }
               } finally
               {
                  if (NavigatorFrame.DEBUG_CURSOR)
                     System.out.println("mousepressed():  DEFAULT_CURSOR");
                  f.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
               }
            }
        }
    }

    //
    // IEditor methods
    //
    public boolean displayObject(Object in_obj)
    { return (getObject() == in_obj); }

    /**
     * Help is looked up for the owner object shown in the table.
     */
    public Object getHelpObject()
    { return getObject(); }

    public Object getObject()
    { return m_ap; }

    /**
     * Always refuses a new object; a Table stays bound to the IAdminProp it was built with.
     */
    public boolean setObject(Object obj)
    {
            return false;  // we do not handle multiple tables on a page
    }

    public int getEditorType()
    { return IAdminProp.STATUS_USE_TABLE_VIEW; }

    public void setupToolbar(int type)
    {}

    /**
     * Edits are not tracked here, so the table never reports itself as modified or needing a
     * revert.
     */
    public boolean isModified(StringBuffer reason)
    { return false; }

    public void revert()
    {}

    /**
     * Saves the owner only when the save-changes bit was set. A failed save shows an alert and
     * returns false, so the caller can stop the commit.
     */
    public boolean commit()
    {
        if (m_allowSaveChange)
        {
            try
            { m_ap.saveChanges(0); }
            catch (Exception e)
            {
                new ErrorAlert(AdminUtil.getFrame(this), e);
                return false;
            }
        }
        return true;
    }

    public void update()
    {}

    /**
     * With the hide-toolbar bit the toolbar gets no commands, but buildTableButtons still reads
     * _cmdList directly, so the buttons remain.
     */
    public IAdminProp [] getCommandList()
    {
        if(m_hideToolbarBtns)
                return null;
        else
                return _cmdList;
    }

    /**
     * Builds a new configuration object over the live owner and models each time it is called.
     */
    public IAdminProp properties()
    { return new TableConfig(m_ap, this, m_data, m_cols); }

    /**
     * Detaches the button tracker, all three models and the owner listener. After this the table
     * no longer follows property changes.
     */
    public void shutdown()
    {
        if (m_trackBtnState != null)
            m_trackBtnState.shutdown();
        m_data.shutdown();
        m_cols.shutdown();
        m_rows.shutdown();
        AdminUtil.removeAdminPropertyChangeListener(m_ap, this);
    }

    /**
     * Selects exactly the rows whose objects are the same references as those in the owner's
     * PR_TABLE_SELECTION; equal but different objects are not matched. An absent list leaves the
     * current marks alone, while a present one clears them first.
     */
    public void setSelection()
    {
        try
        {
            IAdminProp apSelection[] = (IAdminProp []) m_ap.getProp(IAdminProp.PR_TABLE_SELECTION);
            if (apSelection == null)
                return;

            int nSelections = 0;  // keeps track of the number we've found
            Object[] oRows = m_data.getRows();
            super.deselectAll();
            if (oRows == null)
                return;

            for (int i=0; i < oRows.length; i++)
            {
                for (int j=0; j < apSelection.length; j++)
                {
                    if (oRows[i] == apSelection[j])
                    {
                        setRowSelected(i, true);
                        if (apSelection.length == ++nSelections)
                            break;
                    }
                }
            }
        }
        catch (Exception e)
        { unexpectedException(e); }
    }

    /**
     * Scrolls so that the row holding the same reference as the owner's PR_TABLE_TOP_ROW comes
     * first. An absent or unmatched object leaves the scroll position as it is.
     */
    public void setTopRow()
    {
        try
        {
            IAdminProp ap = (IAdminProp)m_ap.getProp(IAdminProp.PR_TABLE_TOP_ROW);
            if (ap == null)
                return;

            Object[] oRows = m_data.getRows();
            if (oRows == null)
                return;

            for (int i=0; i < oRows.length; i++)
            {
                if (oRows[i] == ap)
                {
                    setFirstRowOnScreen(i);
                    return;
                }
            }
        }
        catch (Exception e)
        { unexpectedException(e); }
    }

    //
    // IAdminPropertyListener methods
    //
    public void adminPropertyChange(AdminPropertyChangeEvent apce)
    {
        // Walks the chained events and handles only those whose source is the owner object;
        // changes on rows or commands are ignored here.
        while (true)
        {
            if (apce.getSource() == m_ap)
            {
                int pid = apce.getPropId();
                switch (pid)
                {
                default:
                    break;

                case IAdminProp.PR_TABLE_COLUMN_PROP_LIST:
                case IAdminProp.PR_TABLE_COLUMN_NAME_LIST:
                    // something changed with the columns
                    int oldC = getColumnCount();
                    m_data.reset();
                    m_cols.reset();
                    m_rows.reset();
                    int newC = m_data.getColumnCount();
                    // Listeners are told how many columns appeared or vanished and where. Example:
                    // 3 columns before and 5 after sends an add event at index 3 with count 2; 5
                    // before and 3 after sends a remove at index 3 with count 2.
                    if (oldC < newC)
                    {
                        // send column add notification
                        m_data.sendEvent(2001, oldC, newC-oldC, 0, 0);
                        m_cols.sendEvent(2001, oldC, newC-oldC);
                    }
                    else if (oldC > newC)
                    {
                        // removed
                        m_data.sendEvent(2002, newC, oldC-newC, 0, 0);
                        m_cols.sendEvent(2002, newC, oldC-newC);
                    }
                    // else nothing else to do
                    setColumnWidths();

                    deselectAll();
                    // Returns right after the column rebuild, so later events in the same chain
                    // are not processed.
                    return;

                case IAdminProp.PR_TABLE_SELECTION:
                    // update the selected rows
                    setSelection();
                    break;

                case IAdminProp.PR_TABLE_TOP_ROW:
                    // update the top row visible (IAdminProp)
                    setTopRow();
                    break;
                }
            }
            if (!apce.hasMoreElements())
                return;
            apce = (AdminPropertyChangeEvent) apce.nextElement();
        }
    }

    /**
     * Called through a TableCommandProp wrapper. It first hands the current selection to the
     * wrapped command, then reads PR_RUN_RESULT from it and returns that value.
     */
    public Object doCommand(TableCommandProp cmd) throws PropertyException
    {
        Object retval = null;
        try
        {
            IAdminProp ap = cmd.getCommandProp();
            updateCmdSelection(ap);
            retval = ap.getProp(IAdminProp.PR_RUN_RESULT);
        }
        catch (Exception e)
        {
            // A PropertyException is rethrown unchanged; any other exception is wrapped in a new
            // PropertyException.
            try
            {
                if (e instanceof PropertyException)
                    throw (PropertyException)e;
            }catch (ClassCastException cce) {}
            throw new PropertyException(e);
        }
        return retval;
    }

    static IAdminProp[] m_noSelection = new IAdminProp[0];
    /**
     * With ap null it is a selection-change update: it notifies the owner if asked to and enables
     * commands by the selected row count. With a command given, it only hands the selected objects
     * to that command.
     */
    void updateCmdSelection(IAdminProp ap)
    {
        //update properties of the m_ap object to
        //contain all selected objects in the navigator
        IAdminProp[]    values = null;
        int[]   sRows = null;
        // The owner receives null when nothing is selected. Any selected index past the row array
        // replaces the whole list with an empty array.
        if (m_sendSelectionNotification && ap == null)
        {
            sRows = getSelectedRows();
            if (sRows != null && sRows.length != 0)
            {
                Object[] oRows = m_data.getRows();
                if (oRows != null)
                {
                    values = new IAdminProp[sRows.length];
                    for (int i=0; i < sRows.length; i++)
                    {
                        if (sRows[i] >= oRows.length)
                        {
                            // invalid row :-(
                            values = new IAdminProp[0];
                            break;
                        }
                        values[i] = (IAdminProp) oRows[sRows[i]];
                    }
                }
            }
            try
            {
                m_ap.setProp(IAdminProp.PR_TABLE_SELECTION, values);
            }catch (Exception e)
            { unexpectedException(e); }
        }

        if(_cmdList == null)
        {
            if(DEBUG)
               System.out.println("Table.updateCmdSelection: _cmdList is null");
            return;
        }

        // The row indices are reused from the notification step when present, so both steps see
        // the same selection.
        if (sRows == null)
            sRows = getSelectedRows();

        try
        {
            //get the selected rows and check for the number of selections
            if(sRows == null || sRows.length == 0)
            {
                if(DEBUG)
                   System.out.println("Table.updateCmdSelection: nothing selected");

                // A command run with nothing selected has its selection set to null and enabling
                // is left as it is.
                if(ap != null)
                {
		            ap.setProp(IAdminProp.PR_TABLE_SELECTION, null);
                    return;
                }


                // nothing selected: enable only the commands
                // that allow zero selected rows
                enableCommandList(0, false, null);
            }
            else
            {
                if(ap != null)
                {
                    //
                    // hand the selected values to the command
                    //

                    Object[] oRows = m_data.getRows();
                    // If no rows are loaded, the command's selection is left untouched and nothing
                    // else happens.
                    if (oRows != null)
                    {
                        values = new IAdminProp[sRows.length];
                        for (int i=0; i < sRows.length; i++)
                        {
                            if(DEBUG)
                               System.out.println("Table.updateCmdSelection: selected row=" + sRows[i]);
                            if (sRows[i] >= oRows.length)
                            {
                                // invalid row :-(
                                values = new IAdminProp[0];
                                break;
                            }
                            values[i] = (IAdminProp) oRows[sRows[i]];
                        }

                        ap.setProp(IAdminProp.PR_TABLE_SELECTION, values);
                        return;
                    }
                }
                else
                {
                    // enable the commands according to the number of
                    // selected rows
                    if(DEBUG)
                       System.out.println("Table.updateCmdSelection: selected row count="
                                          + sRows.length);
                    // The indices are passed on so the enabled commands receive the selected
                    // objects.
                    enableCommandList(sRows.length, false, sRows);
                }
            }
        }
        catch (Exception e)
        { unexpectedException(e); }
    }

    //
    // Support Methods
    //
    //
    // Handle command enabling
    //
    public void enableCommandList(int nRows, boolean setupPhase, int sRowsPara[])
    {
        //get the min and max Num
        //values for the object
        if(_cmdList == null) return;
        // Built at most once per call and shared by all commands enabled in it. An empty array
        // stands for a selection holding an index past the row array.
        IAdminProp[]    values = null;
        int ln = _cmdList.length;
        for(int i=0; i<ln; i++)
        {
            try
            {
                //get the IAdminProp from the command list;
                IAdminProp o = _cmdList[i];

                // A missing minimum or maximum becomes -1, meaning no limit on that side. Commands
                // with neither value are never enabled or disabled here.
                Integer iMinNumValue = (Integer)o.getProp(IAdminProp.PR_TABLE_SELECTION_CMD_MIN_COUNT);
                Integer iMaxNumValue = (Integer)o.getProp(IAdminProp.PR_TABLE_SELECTION_CMD_MAX_COUNT);
                if(iMinNumValue != null || iMaxNumValue != null)
                {
                    int iMinValue = ((iMinNumValue == null) ? -1 : iMinNumValue.intValue());
                    int iMaxValue = ((iMaxNumValue == null) ? -1 : iMaxNumValue.intValue());
                        
                    if(DEBUG)
                       System.out.println("Table.enableCommandList: min = " + iMinValue);
                    if(DEBUG)
                       System.out.println("Table.enableCommandList: max = " + iMaxValue);

                    // Disabled when the row count is outside [min, max]. Example: min 1 and max 1
                    // with 2 rows selected disables the command and clears its selection; with 1
                    // row it is enabled.
                    if( (iMinValue != -1 && iMinValue > nRows) ||
                       (iMaxValue != -1 && iMaxValue < nRows) )
                    {
                        if(DEBUG)
                           System.out.println("Table.enableCommandList: disable cmd = " +
                                              _cmdList[i]);
                        _cmdList[i].setProp(IAdminProp.PR_ENABLED, Boolean.FALSE);
                        _cmdList[i].setProp(IAdminProp.PR_TABLE_SELECTION, null);
                    }
                    else
                    {
                        if(DEBUG)
                          System.out.println("Table.enableCommandList: enable cmd = " +
                                              _cmdList[i]);
                        // With no rows, an enabled command keeps whatever selection it had; only
                        // its enabled flag is set.
                        if (nRows > 0)
                        {
                            // the selected values are built once and shared
                            // by all enabled commands
                            if (values == null)
                            {
                                Object[] oRows = m_data.getRows();
                                if (oRows != null) {
                                    values = new IAdminProp[sRowsPara.length];
                                    for (int j=0; j < sRowsPara.length; j++) {
                                        if (DEBUG)
                                            System.out.println("Table.updateCmdSelection: selected row=" + sRowsPara[j]);
                                        if (sRowsPara[j] >= oRows.length) {
                                            // invalid row :-(
                                            values = new IAdminProp[0];
                                            break;
                                        }
                                        values[j] = (IAdminProp) oRows[sRowsPara[j]];
                                    }
                                }
                            }
                            _cmdList[i].setProp(IAdminProp.PR_TABLE_SELECTION, 
                                                values);
                        }
                        _cmdList[i].setProp(IAdminProp.PR_ENABLED, Boolean.TRUE);
                    }
                }
            }catch (Exception e)
            { unexpectedException(e); }
        }
    }

    /**
     * Sort state per column name, of which only the current column is kept: 0 is ascending, 1
     * descending and 2 unsorted. m_singleSortedColumnNum is the data column index, one less than
     * the view index.
     */
    Hashtable   m_colSorting;
    String      m_singleSortedColumn;
    int         m_singleSortedColumnNum;
    //
    // ISpreadTableListener methods
    //
    public void doSort()
    {
        // Reapplies the stored sort of the current column to the row array. It is skipped when
        // sorting is off, nothing has been sorted, the column is missing or not sortable, or its
        // state is unsorted.
        if (!m_allowSort)
            return;

        if (m_colSorting == null || m_singleSortedColumn == null)
            // we have not yet sorted any columns
            return;

        int[] columns = m_data.getColumns();
        int modelCol = m_singleSortedColumnNum;

        if (columns == null || columns.length <= modelCol)
            return;

        // columns that cannot be sorted are left alone
        if (!AdminSort.isPropSortable(columns[modelCol]))
            return;

        Integer oj = (Integer) m_colSorting.get(m_singleSortedColumn);
        if (oj == null || oj.intValue() == 2)
        {
            // the column is not sorted
            return;
        }

        Object[] oRows = m_data.getRows();
        if (oRows == null || oRows.length == 0)
            return;

        Frame f = getFrame();
        if (NavigatorFrame.DEBUG_CURSOR)
            System.out.println("doSort():  WAIT_CURSOR");
        f.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        try
        {
            // State 1 sorts with the descending flag set and state 0 without it, which matches the
            // order itemSelected left the rows in.
            AdminSort.qsort((IAdminProp[])oRows, columns[modelCol], oj.intValue() == 1);
            if (NavigatorFrame.DEBUG_CURSOR)
                System.out.println("doSort():  DEFAULT_CURSOR");
            // The cursor is reset on both the normal and the failing path, since there is no
            // finally here.
            f.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }catch (Exception e)
        {
            if (NavigatorFrame.DEBUG_CURSOR)
                System.out.println("doSort():  DEFAULT_CURSOR");
            f.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            new ErrorAlert(AdminUtil.getFrame(this), e);
        }
    }

    /**
     * Each header click moves that column through ascending, descending and unsorted, and clears
     * the sort of any other column.
     */
    public void itemSelected(int viewCol)
    {
        if (!m_allowSort)
            return;

        // ok, this function will be called every time a column header
        // is selected (clicked on) and will cause a sort to occur for
        // that column and cycle through the sort order to re-sort the
        // column...
        // also automatically remove the sort from the previous column
        viewCol--;  // view includes the icon column that is not held in the data
        int[] columns = m_data.getColumns();
        // This check and the bounds catch below make a click past the last data column, or on the
        // icon column, do nothing.
        if (columns == null || columns.length < viewCol)
            return;
        try
        {
           if (!AdminSort.isPropSortable(columns[viewCol]))
            return;
        }catch (ArrayIndexOutOfBoundsException e)
        {
            return;
        }

        // sets the cursor to wait
        Frame f = getFrame();
        if (NavigatorFrame.DEBUG_CURSOR)
            System.out.println("itemSelected():  WAIT_CURSOR");
        f.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        try
        {
            String[] tmpCols = m_cols.getColumns();
            if (tmpCols == null || tmpCols.length < viewCol)
            {
                return;
            }
            if (m_colSorting == null)
                m_colSorting = new Hashtable();
            // Only one column keeps a sort state. Switching columns removes the old entry and
            // repaints its header at view index +1, so its sort marker disappears.
            if (m_singleSortedColumn != null && !m_singleSortedColumn.equals(tmpCols[viewCol]))
            {
                // clean up old sort settings
                m_colSorting.remove(m_singleSortedColumn);

                // need to redraw the old column
                repaintHeaderItem(m_singleSortedColumnNum+1);
            }

            Integer oj = (Integer) m_colSorting.get(tmpCols[viewCol]);
            Object[] oRows = m_data.getRows();
            Integer newOj;
            if (oj == null)
            {
                // start with ascending order on the first request
                m_colSorting.put(tmpCols[viewCol], newOj = new Integer(0));
            }
            else
            {
                // The state advances modulo 3. Example: the first click stores 0 and sorts, the
                // second stores 1 and reverses the sorted rows, the third stores 2 and refreshes
                // the data, and the fourth starts again at 0.
                m_colSorting.put(tmpCols[viewCol], newOj = new Integer((oj.intValue() + 1) % 3));
            }

            //  we are done sorting
            if (newOj.intValue() == 2)
            {
                f = getFrame();
                m_data.refresh();
            }
            else if (newOj.intValue() == 0)
            {
                // sort the data rows
                AdminSort.qsort((IAdminProp[])oRows, columns[viewCol], false);
            }
            else if (oRows != null && oRows.length != 0)
            {
                // reverse the rows
                for (int i=0; i < oRows.length/2; i++)
                {
                    // Swaps the row array in place from both ends. Example: 5 rows swap 0 with 4
                    // and 1 with 3, and row 2 stays put.
                    Object v = oRows[i];
                    oRows[i] = oRows[oRows.length-i-1];
                    oRows[oRows.length-i-1] = v;
                }
            }

            m_singleSortedColumn = tmpCols[viewCol];
            m_singleSortedColumnNum = viewCol;
            // Header items are deselected after every click so that the header shows only the sort
            // marker.
            deselectAllHeaders();
            m_data.repaint();
        }catch (Exception e)
        {
            if (NavigatorFrame.DEBUG_CURSOR)
                System.out.println("itemSelected():  DEFAULT_CURSOR");
            f.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            new ErrorAlert(AdminUtil.getFrame(this), e);
        }
        finally
        {
            if (NavigatorFrame.DEBUG_CURSOR)
                System.out.println("itemSelected():  DEFAULT_CURSOR");
            // The finally block resets the cursor on every path, including the early return when
            // the column names are missing.
            f.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
    }
    Frame getFrame()
    {
        return AdminUtil.getFrame(this);
    }
    /**
     * Gives 2 (unsorted) for any column other than the one sorted last, and otherwise its stored
     * state: 0 or 1.
     */
    public int getSortState(Object columnID)
    {
        if (m_singleSortedColumn == null)
            return 2;

        if (!m_singleSortedColumn.equals(columnID))
            return 2;

        Integer oj = (Integer) m_colSorting.get(columnID);

        return oj == null ? 2 : oj.intValue();
    }

    //
    // Helper method to hook a grid to a table
    //
    public static Table configGrid(AdminGrid grid, IAdminProp createdProps[], IAdminProp m_owner)
    {
        // Binds a table to an existing grid over the given objects, with the owner as sample
        // child. No panel or buttons are made, so the caller does the placement.
        AdminList rd = new AdminList(createdProps);
        rd.setSampleChild(m_owner);
        Table t = new Table(rd,
                            new TableData(rd),
                            new TableCols(rd),
                            new TableRows(rd),
                            grid);

        return t;
    }
    /**
     * @see java.awt.Component#getPreferredSize()
     */
    public Dimension getPreferredSize()
    {
        // Width is kept between 200 and 600. Example: a base width of 5 becomes 200 and 900
        // becomes 600; a height over 800 is cut to 600.
        Dimension pSize = super.getPreferredSize();

        if (pSize.width < 10)
            pSize.width = 200;

        if (pSize.width > 600)
            pSize.width = 600;

        if (pSize.height > 800)
            pSize.height = 600;

                // limit table size to 4 rows height
                if (m_limitSize && pSize.height > 100)
                {
                        Font f = getFont();
                        if (f != null)
                        {
                                FontMetrics fm = getFontMetrics(f);
                                if (fm != null && pSize.height > (fm.getHeight()*5))
                                {
                                        pSize.height = fm.getHeight()*4;
                                }
                        }
                }

        return pSize;
    }



    //----------------------
    // Inner Class
    //----------------------
    //
    // Table Command's CommandParent
    //
    static class TableCommandAdaptor extends AdminProp
            implements ICommandParent
    {
        /**
         * The table Find works on. createTable passes this same table for both arguments.
         */
        Table m_table;
        // the table whose data and columns the commands work on
        private final Table m_owner;

        /**
         * The first argument supplies the owner object and models for Find; the second is the
         * table that TableConfigFind is built over.
         */
        public TableCommandAdaptor(Table ep, Table table)
        {
            m_owner = ep;
            m_table = table;
        }

        // BEGIN: implements ICommandParent
        public IAdminProp doCommand(IAdminProp source)
                throws PropertyException
        {
            // The command id picks the action. Edit (-51) returns the first object of the
            // selection that Table.doCommand put on the command, or null if nothing is selected.
            // Find (-18) returns a new find configuration. Any other id returns null.
            try
            {
                switch(((Integer)source.getProp(PR_CMD_ID)).intValue())
                {
                    case -51 :
                    IAdminProp[] selPropArray =
                     (IAdminProp [])source.getProp(PR_TABLE_SELECTION);

                        if (selPropArray == null || selPropArray.length == 0)
			{
			    return null;
			}
		        else
			{
			 // edit the first selected element
			 source = selPropArray[0];
			 return source;
			}
                    case -18:
                    return new TableConfigFind(m_owner.m_ap,m_table,m_owner.m_data,m_owner.m_cols);

                    default                                 : return null;
                }
            } catch (PropertyException pe)
            {
                // PropertyExceptions pass through unchanged; other failures, such as a missing or
                // non-Integer command id, are wrapped.
                throw pe;
            } catch (Exception e)
            {
                throw new PropertyException(e);
            }
        }
        // END: implements ICommandParent
    }


    /*
     * Override the parent's toString method.  This method is used for debugging.
     * It returns the string of the underlying property object.
     */
    public String toString()
    {
        // Shows the owner object's text, so debug output names the data rather than the grid.
        return m_ap.toString();
    }

}
