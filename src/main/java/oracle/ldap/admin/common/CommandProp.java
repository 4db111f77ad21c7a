/*
 * Represents a user command of one CMD_* type as a property object whose getProp and setProp map
 * property IDs onto plain fields. Reading PR_RUN_RESULT executes it: run() hands off to an
 * attached sub-command, else to a parent implementing ICommandParent, else returns null. While a
 * sub-command is attached, getProp answers display properties such as name, description and icon
 * from it, and adminPropertyChange copies its name, icon, enabled, active and modal changes into
 * this command so this command's listeners hear them. When a SelectionEnableFilter is set, each
 * table selection passed to setProp can flip the enabled state.
 */
package oracle.ldap.admin.common;

import java.awt.Image;

import oracle.ewt.event.ListenerManager;

/**
 * The CMD_* type values are distinct bits, but isType compares with ==, so a command holds exactly
 * one type; a combined value such as CMD_BUTTON | CMD_MENU (0x41) matches neither
 * isType(CMD_BUTTON) nor isType(CMD_MENU).
 */
public class CommandProp extends AdminProp implements AdminPropertyChangeListener {
    //
    // Command types
    //
    static public final int CMD_BUTTON = 0x01;
    static public final int CMD_CHECKBUTTON = 0x02;
    static public final int CMD_RADIOBUTTON = 0x04;
    static public final int CMD_SEPARATOR = 0x08;
    static public final int CMD_SPINBOX = 0x10;
    static public final int CMD_GROUP = 0x20;
    static public final int CMD_MENU = 0x40;

    /**
     * Single shared separator instance handed out by getSeparator; every caller receives the same
     * object, so changing its properties changes them for all callers.
     */
    private static CommandProp _separator;
    IAdminProp _parent;
    int _cmdID;
    String _name;
    String _description = "";
    Image _icon;
    int _type;
    boolean _enabled = true;
    boolean _cmdActive = true;
    boolean _selected = false;
    boolean _modal = false;
    /**
     * Command status bits stored through PR_CMD_STATUS (the CMD_STATUS_* flags); unrelated to
     * PR_STATUS, which getProp answers with a constant.
     */
    int _status = 0;
    /**
     * Optional delegate: when non-null, getProp reads many display properties from it and run()
     * executes it instead of asking the parent. Change it only through setSubCmd so that this
     * command's listener registration follows it.
     */
    IAdminProp _subCmd;
    int _loRange;
    int _hiRange;
    Object _value;
    CommandProp[] _list;
    ListenerManager _listeners;
    String _mnemonic;
    String m_iconName;
    /**
     * Null by default, in which case a PR_TABLE_SELECTION write leaves the enabled state
     * untouched.
     */
    SelectionEnableFilter m_selectFilter;

    public CommandProp() { }
    /**
     * Shorthand for a command with ID 0 and an empty description.
     */
    public CommandProp(IAdminProp parent, String name,
        int type)
    {
        this(parent, 0, name, "", type);
    }
    /**
     * Fields are set through the plain setters, not setProp, so constructing a command fires no
     * property change events.
     */
    public CommandProp(IAdminProp parent, int cmdID, String name,
        String description, int type)
    {
        setParent(parent);
        setCmdID(cmdID);
        setName(name);
        setDescription(description);
        setType(type);        
    }
    public CommandProp(IAdminProp parent, int cmdID, String name,
        String description, int type, Image icon)
    {
        this(parent, cmdID, name, description, type);
        setIcon(icon);
    }

    public CommandProp(IAdminProp parent, int cmdID, String name,
        String description, int type, String m_iconName)
    {
        this(parent, cmdID, name, description, type);
        this.m_iconName = m_iconName;
    }

    public CommandProp(IAdminProp parent, int cmdID, String name,
        String description)
    {
        this(parent, cmdID, name, description, CMD_BUTTON);
    }

    public CommandProp(IAdminProp parent, int cmdID, String name,
        String description, String m_iconName){
        this(parent, cmdID, name, description, CMD_BUTTON);
        this.m_iconName = m_iconName;
    }

    public CommandProp(IAdminProp parent, int cmdID, String name,
        String description, String m_iconName, Image icon)
    {
        this(parent, cmdID, name, description, CMD_BUTTON);
        this.m_iconName = m_iconName;
        setIcon(icon);
    }

    /**
     * Only positive bounds are passed to setProp, under the table-selection min and max count IDs;
     * zero or negative bounds are skipped. Any exception from those calls is swallowed, leaving
     * the command built without that bound.
     */
    public CommandProp(IAdminProp parent, int cmdID, String name,
        String description, String m_iconName, int loRange, int hiRange)
    {
        this(parent, cmdID, name, description, CMD_BUTTON);
        this.m_iconName = m_iconName;
        try {
            if (loRange > 0)
                setProp(PR_TABLE_SELECTION_CMD_MIN_COUNT, new Integer(loRange));
            if (hiRange > 0)
                setProp(PR_TABLE_SELECTION_CMD_MAX_COUNT, new Integer(hiRange));
        }
        catch(Exception e) { }
    }

    public CommandProp(IAdminProp parent, int cmdID, String name,
        String description, char mnemonic )
    {
        this(parent, cmdID, name, description, CMD_BUTTON);
        setMnemonic(String.valueOf( mnemonic));
    }

    public CommandProp(IAdminProp parent, int cmdID, String name,
        String description, String m_iconName, char mnemonic )
    {
        this(parent, cmdID, name, description, CMD_BUTTON);
        this.m_iconName = m_iconName;
        setMnemonic(String.valueOf( mnemonic ));
    }


    /**
     * After the superclass registrations, registers a label for each of the twelve property IDs
     * that PR_VISIBLE_PROPERTY_LIST returns, in the same order; adding a visible property means
     * updating both places.
     */
    public void registerMessages() {
        super.registerMessages();
        registerProp(PR_COMMAND_TYPE, "Type", "");
        registerProp(PR_DISPLAY_NAME, "Name", "");
        registerProp(PR_ICON_NAME, "Icon", "");
        registerProp(PR_DESCRIPTION, "Description", "");
        registerProp(PR_ENABLED, "Enabled", "");
        registerProp(PR_CMD_ACTIVE, "Active", "");
        registerProp(PR_SELECTED, "Selected", "");
        registerProp(PR_MODAL, "Modal", "");
        registerProp(PR_CMD_ID, "Id", "");
        registerProp(PR_CMD_LO_RANGE, "Min Selection", "");
        registerProp(PR_CMD_HI_RANGE, "Max Selection", "");
        registerProp(PR_CMD_STATUS, "Status", "");
    }

    public String getIconName() {
        return m_iconName;
    }

    public void setIconName(String iconName) {
        this.m_iconName = iconName;
    }

    /**
     * With a sub-command attached, the listed properties come from it instead of this object,
     * while type, ID, enabled, active, selected, parent and run result stay local.
     * PR_CONFIRM_MESSAGE has no local case, so without a sub-command it falls through to the
     * superclass.
     */
    public Object getProp(int propID) throws PropertyException {
        if (_subCmd != null) {
            switch(propID) {
                case PR_CONFIRM_MESSAGE:
                case PR_DISPLAY_NAME:
                case PR_DESCRIPTION:
                case PR_MODAL:
                case PR_ICON:
                case PR_CMD_LO_RANGE:
                case PR_CMD_HI_RANGE:
                case PR_CMD_VALUE:
                case PR_CMD_STATUS:
                case PR_ICON_NAME:
                case PR_MENU_CMD_LIST:
                    return _subCmd.getProp(propID);
            }
        }
        switch (propID) {
            case PR_COMMAND_TYPE:
                return getType();
            case PR_CMD_ID:
                return getCmdID();
            case PR_DISPLAY_NAME:
                return getName();
            case PR_DESCRIPTION:
                return getDescription();
            case PR_EDITOR_TITLE:
                return "Command";
            case PR_RUN_RESULT:
                // Reading the run result toggles check and radio buttons before running: a check
                // button with _selected false is set to TRUE through setProp, which fires a
                // PR_SELECTED event, and only then is run() called. The toggle uses isType, so a
                // type value with extra bits set is not toggled.
                if (isType(CommandProp.CMD_CHECKBUTTON)
                    || isType(CommandProp.CMD_RADIOBUTTON)) {
                    setProp(PR_SELECTED, isSelected() ?
                        Boolean.FALSE : Boolean.TRUE);
                }
                return run();
            case PR_ICON:
                return getIcon();
            case PR_ICON_NAME:
                return getIconName();
            case PR_ENABLED:
                return getEnabled();
            case PR_CMD_ACTIVE:
                return getCmdActive();
            case PR_SELECTED:
                return getSelected();
            case PR_MODAL:
                return getModal();
            case PR_CMD_LO_RANGE:
                return getCmdLoRange();
            case PR_CMD_HI_RANGE:
                return getCmdHiRange();
            case PR_CMD_VALUE:
                return getCmdValue();
            case PR_VISIBLE_PROPERTY_LIST:
                return new int[] {
                    PR_COMMAND_TYPE,
                    PR_DISPLAY_NAME,
                    PR_ICON_NAME,
                    PR_DESCRIPTION,
                    PR_ENABLED,
                    PR_CMD_ACTIVE,
                    PR_SELECTED,
                    PR_MODAL,
                    PR_CMD_ID,
                    PR_CMD_LO_RANGE,
                    PR_CMD_HI_RANGE,
                    PR_CMD_STATUS
                };
            case PR_MENU_CMD_LIST:
                return getMenuCmdList();
            // Always reports STATUS_USE_PROPERTY_VIEW; the command's own status flags are read
            // through PR_CMD_STATUS instead.
            case PR_STATUS:
                return new Integer(STATUS_USE_PROPERTY_VIEW);
            case PR_MENU_MNEMONIC:
                return getMnemonic();
            case PR_PARENT:
                return getParent();
            case PR_CMD_STATUS:
                return getStatus();
            case PR_SUBCMD:
                return getSubCmd();
            default:
                break;
        }
        return super.getProp(propID);
    }

    /**
     * Values are cast to the type each property uses (Integer, Boolean, String, Image, IAdminProp
     * or CommandProp[]), so a wrong type throws ClassCastException and a null Integer or Boolean
     * throws NullPointerException. Unlike getProp, setProp does not forward to the sub-command:
     * setting PR_DISPLAY_NAME while one is attached changes _name, yet getProp still returns the
     * sub-command's name.
     */
    public void setProp(int propID, Object property)
        throws PropertyException {
        switch (propID) {
            case PR_COMMAND_TYPE:
                setType(((Integer)property).intValue());
                break;
            case PR_DISPLAY_NAME:
                setName((String)property);
                break;
             case PR_ICON:
                setIcon((Image)property);
                break;
            case PR_ICON_NAME:
                setIconName((String)property);
                break;
            case PR_DESCRIPTION:
                setDescription((String)property);
                break;
            case PR_ENABLED:
                setEnabled(((Boolean)property).booleanValue());
                break;
            case PR_CMD_ACTIVE:
                setCmdActive(((Boolean)property).booleanValue());
                break;
            case PR_SELECTED:
                setSelected(((Boolean)property).booleanValue());
                break;
            case PR_MODAL:
                setModal(((Boolean)property).booleanValue());
                break;
            case PR_CMD_ID:
                setCmdID(((Integer)property).intValue());
                break;
            case PR_CMD_LO_RANGE:
                setCmdLoRange(((Integer)property).intValue());
                break;
            case PR_CMD_HI_RANGE:
                setCmdHiRange(((Integer)property).intValue());
                break;
            case PR_CMD_VALUE:
                setCmdValue(property);
                break;
            case PR_MENU_CMD_LIST:
                setMenuCmdList((CommandProp[])property);
                break;
            // Returns early, so a mnemonic change fires no change event.
            case PR_MENU_MNEMONIC:
                setMnemonic( (String) property );
                return;
            case PR_RUN_RESULT:
                throw new PropertyException("CommandProp::setProp called " +
                    "on readonly property PR_RUN_RESULT",
                    PropertyException.CANNOT_WRITE_ERROR, propID, null);
            case PR_PARENT:
                setParent((IAdminProp)property);
                break;
            case PR_CMD_STATUS:
                setStatus(((Integer)property).intValue());
                break;
            case PR_SUBCMD:
                setSubCmd((IAdminProp)property);
                break;
            // Only an actual change of enabled state fires PR_ENABLED; for example, a filter
            // returning true while the command is already enabled fires nothing. Either way the
            // selection goes on to the superclass with no event sent from this method.
            case PR_TABLE_SELECTION:
                // Let the selection filter decide the enabled state
                if (m_selectFilter != null) {
                    if (m_selectFilter.enableOnSelection(property, this)) {
                        if (!getEnabled().booleanValue()) {
                            setEnabled(true);
                            sendAdminPropertyChangeEvents(PR_ENABLED, Boolean.TRUE);
                        }
                    } else if (getEnabled().booleanValue()) {
                        setEnabled(false);
                        sendAdminPropertyChangeEvents(PR_ENABLED, Boolean.FALSE);
                    }
                }
                super.setProp(propID, property);
                return;
            default:
                super.setProp(propID, property);
                return;
        }
        sendAdminPropertyChangeEvents(propID, property);
    }

    /**
     * Returns the sub-command's run result cast to IAdminProp, else the parent's doCommand result,
     * else null when the parent is absent or not an ICommandParent.
     */
    protected IAdminProp run() throws PropertyException {
        //
        // Look for a sub-command
        //
        IAdminProp subCmd = getSubCmd();
        if (subCmd != null) {
            return (IAdminProp)subCmd.getProp(PR_RUN_RESULT);
        } else if (getParent() instanceof ICommandParent){
            return ((ICommandParent)getParent()).doCommand(this);
        }        
        return null;
    }
    public Integer getType() {
        return new Integer(_type);
    }
    public void setType(int value) {
        _type = value;
    }
    /**
     * Exact comparison, not a bit test: with _type 0x02, isType(CMD_CHECKBUTTON) is true but
     * isType(CMD_BUTTON | CMD_CHECKBUTTON) is false.
     */
    public boolean isType(int value) {
        return _type == value;
    }
    public Boolean getEnabled() {
        return new Boolean(_enabled);
    }
    public void setEnabled(boolean value) {
        _enabled = value;
    }
    public Boolean getCmdActive() {
        return new Boolean(_cmdActive);
    }
    public void setCmdActive(boolean value) {
        _cmdActive = value;
    }
    public void setSelected(boolean value) {
        _selected = value;
    }
    public Boolean getSelected() {
        return new Boolean(_selected);
    }
    public boolean isSelected() {
        return _selected;
    }
    public void setModal(boolean value) {
        _modal = value;
    }
    public Boolean getModal() {
        return new Boolean(_modal);
    }
    public IAdminProp getParent() {
        return _parent;
    }
    public void setParent(IAdminProp parent) {
        _parent = parent;
    }
    public String getName() {
        return _name;
    }
    public void setName(String name) {
        _name = name;
    }
    public String getDescription() {
        return _description;
    }
    public void setDescription(String text) {
        _description = text;
    }
    public Image getIcon() {
        return _icon;
    }
    public void setIcon(Image icon) {
        _icon = icon;
    }
    public Integer getCmdID() {
        return new Integer(_cmdID);
    }
    public void setCmdID(int value) {
        _cmdID = value;
    }
    public Integer getCmdLoRange() {
        return new Integer(_loRange);
    }
    public void setCmdLoRange(int value) {
        _loRange = value;
    }
    public Integer getCmdHiRange() {
        return new Integer(_hiRange);
    }
    public void setCmdHiRange(int value) {
        _hiRange = value;
    }
    public Object getCmdValue() {
        return _value;
    }
    public void setCmdValue(Object value) {
        _value = value;
    }
    public CommandProp[] getMenuCmdList() {
        return _list;
    }
    public void setMenuCmdList(CommandProp[] list) {
        _list = list;
    }
    public Integer getStatus() {
        return new Integer(_status);
    }
    public void setStatus(int status) {
        _status = status;
    }
    public void setMnemonic( String mnemonic ) {
        _mnemonic = mnemonic;
    }
    public String getMnemonic() {
        return _mnemonic;
    }
    public IAdminProp getSubCmd() {
        return _subCmd;
    }
    /**
     * Runs when the sub-command changes and also whenever null is passed, even if none was
     * attached. This command's own listener moves from the old sub-command to the new one;
     * listeners that addAdminPropertyChangeListener forwarded to the old sub-command are not
     * moved. PR_ENABLED (local) and PR_DISPLAY_NAME (now resolved through the new sub-command) are
     * then announced to this command's listeners.
     */
    public void setSubCmd(IAdminProp subCmd) {
        if (subCmd == null || _subCmd != subCmd) {
            if (_subCmd != null) {
                _subCmd.removeAdminPropertyChangeListener(this);
            }
            _subCmd = subCmd;
            if (_subCmd != null) {
                _subCmd.addAdminPropertyChangeListener(this);
            }
            // Any exception from getProp or the listeners is ignored here, so the sub-command swap
            // itself still stands.
            try {
                sendAdminPropertyChangeEvents(PR_ENABLED,
                    getProp(PR_ENABLED));
                sendAdminPropertyChangeEvents(PR_DISPLAY_NAME,
                    getProp(PR_DISPLAY_NAME));
            }
            catch (Exception ex) { }
        }
    }
    //
    // Overrides
    //
    public void addAdminPropertyChangeListener(
        AdminPropertyChangeListener listener)
    {
        // The listener is also attached directly to the sub-command present now, so it hears that
        // sub-command's events as well; a sub-command set later does not receive it.
        super.addAdminPropertyChangeListener(listener);
        IAdminProp cmd = getSubCmd();
        if (cmd != null) {
            cmd.addAdminPropertyChangeListener(listener);
        }
    }
    /**
     * Walks the chain of events linked through hasMoreElements and nextElement. For each, the six
     * display and state properties are re-read from the event source and stored with setProp,
     * which fires this command's own event, and other IDs are ignored. A failure on one event goes
     * to unexpectedException and the loop moves on. Example: the sub-command becomes disabled, so
     * PR_ENABLED false is copied into _enabled and re-announced.
     */
    public void adminPropertyChange(AdminPropertyChangeEvent event) {
        do {
            IAdminProp source = (IAdminProp)event.getSource();
            try {
                int propID;
                switch (propID = event.getPropId()) {
                    case PR_DISPLAY_NAME:
                    case PR_ICON_NAME:
                    case PR_ENABLED:
                    case PR_MODAL:
                    case PR_CMD_ACTIVE:
                    case PR_ICON:
                        setProp(propID, source.getProp(propID));
                        break;
                }
            }
            catch(Exception e) {
                unexpectedException(e);
            }
            if (!event.hasMoreElements()) {
                break;
            }
            event = (AdminPropertyChangeEvent)event.nextElement();
        }while (true);
    }

    /**
     * Creates the shared separator lazily on first call with type CMD_SEPARATOR, no parent, a null
     * name and ID 0; later calls return that same object.
     */
    public static CommandProp getSeparator(){
        if (_separator == null){
            _separator =  new CommandProp();
            _separator.setType(CMD_SEPARATOR);
        }
        return _separator;
    }

   /**
    * Set a selection enable filter. When a selection is passed to setProp,
    * the filter decides whether this command is enabled.
    * @param filter
    */
    public void setSelectionEnableFilter(SelectionEnableFilter filter) {
        // Replacing or clearing the filter takes effect on the next PR_TABLE_SELECTION write; the
        // current enabled state is left as is.
        m_selectFilter = filter;
    }

    //
    // Types
    //
    public interface SelectionEnableFilter {
        /**
         * Receives the selection passed to setProp and the command itself; returning true enables
         * the command, false disables it.
         */
        boolean enableOnSelection(Object select, Object command);
    }

}
