/*
 * Represents one access control point entry: its DN, display name and ACI lists. The ACI attribute
 * is fetched from the server the first time the grid panel asks for it, and again on refresh.
 * Create and create-like are forwarded to the owning AccessCtrlPoints container. Delete removes
 * the ACI, then drops this entry from the container. copyTo clones this entry's structural and
 * attribute access items into another AccessCtrlPoint. saveChanges writes subtree access info
 * before the base save.
 */
package oracle.ldap.admin;

import oracle.ldap.admin.common.CommandProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;

public class AccessCtrlPoint extends Entry
{
    static final int PR_ACP_DN = 0x165001;
    static final int PR_ACP_NAME = 0x165002;
    String m_dispName;
    String  m_desc = "";
    /**
     * Built on the first command-list request and reused afterwards, so the DN and schema checks
     * made then decide which commands exist and which are enabled.
     */
    IAdminProp [] m_cmdList = null;
    AccessCtrlPoints m_container;
    AccessCtrlPoint  m_replacement;

    public AccessCtrlPoint()
    {
        super();
    }

    /**
     * A null or empty display name is replaced by the default access-point label. This constructor
     * always passes true for the transient flag.
     */
    public AccessCtrlPoint(Root parent, String entrydn, String dispName, Object [] attrs, AccessCtrlPoints acps)
    {
        super(parent, null, entrydn, attrs, true);
        if (dispName == null || dispName.equals(""))
          dispName = LDAPLang.getStrDefaultAcp();
        init(dispName,  acps);
    }

    public AccessCtrlPoint(Root parent, String entrydn, String dispName, Object [] attrs, boolean bTransient, AccessCtrlPoints acps)
    {
        super(parent, null, entrydn, attrs, bTransient);
        if (dispName == null || dispName.equals(""))
          dispName = LDAPLang.getStrDefaultAcp();
        init(dispName,  acps);
    }

    void init(String dispname, AccessCtrlPoints container)
    {
        m_dispName = dispname;
        m_container = container;
		// Links the inherited m_orclACI list back to this access point.
		m_orclACI.setAccessCtrlPoint(this);
    }

    public void registerMessages()
    {
        super.registerMessages();
        registerProp(PR_ACP_NAME,
                     LDAPLang.getStrNamePlbl(),
                     LDAPLang.getStrNamePdsc1());

       registerProp(PR_ACP_DN,
                     LDAPLang.getStrDnPlbl(),
                     LDAPLang.getStrNamePdsc1());
    }

    public Object getProp(int id)
    throws PropertyException
    {
        switch (id)
        {
        case PR_ACP_DN:
        case PR_DN:
          // An empty DN is shown as the root label; a null DN is returned as null.
          if (getDn() != null && getDn().equals(""))
              return LDAPLang.getStrRoot();
          return getDn();
        case  PR_ACP_NAME:
        case PR_NAME:
        case PR_DISPLAY_NAME:
          return m_dispName;
        case PR_GRID_PANEL_OBJ_LIST:
          // load the ACI attribute on first access
          if (!m_parseAttr && m_dn != null) {
              try {
                  String attrs[] = {"orclACI"};
                  m_parent.m_serverAccess.findObjectSync(m_dn, attrs, this);
				  m_container.update();
                  m_parseAttr = true;
              }
              catch  (Exception ex)
                        { throw new PropertyException(ex);}
          }
          return getAccessCntrlChildren(true);
        case  PR_GRID_PANEL_GBC_LIST:
          return getAccessCntrlLayout(true);
        case PR_HELP_TOPIC: // help context
          return "acppane";
        case 1060864:
          return m_desc;
        case PR_GRID_VIEW_STATUS:
          return  new Integer(48);
        case 1638408: // icon
          return "images/msques.gif";
        case PR_CMDLINE_FLAGS:
            return new Integer(0);
        case PR_STATUS:
          if (!m_bValid)
              return new Integer(1);
          // An invalid entry reports 1; otherwise the fixed flags are OR-ed with m_status.
          return new Integer(0x8004 | m_status);
        case PR_EDITOR_TITLE: // title
          {
              return LDAPLang.getStrEditorTitle1();
          }
         case PR_TREE_VIEW_CHILDREN_LIST:
          return m_orclACI.getProp(PR_TABLE_ROW_LIST);
        case PR_COMMAND_LIST: // commands
          {
            IAdminProp [] cmd;
            if (m_cmdList == null)
            {
              // With a non-empty DN there are four commands (create, create like, delete,
              // refresh). With an empty or null DN there are three, and delete is left out.
              if (getDn() != null && !getDn().equals(""))
                        cmd = new  IAdminProp[4];
            else
                cmd = new  IAdminProp[3];

                int index = 0;

                cmd[index++] =  new CommandProp(this, -8, LDAPLang.getStrCreateLabel(), LDAPLang.getStrCmdDecpNew(), "images/create.gif");
                // Create and create-like stay visible but are disabled when hasSubSchema is false.
                if (hasSubSchema() == false)
                    cmd[index-1].setProp(PR_ENABLED, new Boolean(false));
                cmd[index++] =  new CommandProp(this, -10, LDAPLang.getStrCreateLikeLabel1(), LDAPLang.getStrCreateLikeDescp7(), "images/createlike.gif");
                if (hasSubSchema() == false)
                    cmd[index-1].setProp(PR_ENABLED, new Boolean(false));
                if (getDn() != null && !getDn().equals(""))
                {
                    cmd[index++] =  new CommandProp(this, -9, LDAPLang.getStrAccessDeletePlbl(),  LDAPLang.getStrCmdDecpDelete(), "images/delete.gif" );
                    cmd[index-1].setProp(PR_CONFIRM_MESSAGE,  LDAPLang.getStrDeleteConfirm());
                }

                cmd[index++] =  new CommandProp(this, -5, LDAPLang.getStrCmdRefresh(),  LDAPLang.getStrRefreshDescp() + "...", "images/refresh.gif");
                cmd[index-1].setProp(PR_CMD_STATUS, new Integer(4));

                m_cmdList = cmd;
            } // if
            return m_cmdList;
          }
          case PR_REPLACE_OBJ_IN_EDITOR:
            return m_replacement;

        default:
          return super.getProp(id);
        } // switch
    }

    public void setProp(int id, Object val)
    throws PropertyException
    {
        switch(id)
        {
        case PR_ACP_NAME:
        case PR_NAME:
            // Name and description are stored trimmed.
            m_dispName = ((String)val).trim();
            break;
        case 1060864:
           m_desc = ((String)val).trim();
          break;
        default:
          super.setProp(id, val);
        } // switch
    }


    public IAdminProp doCommand(IAdminProp cmd) throws PropertyException
    {
        int id = ((Integer)cmd.getProp(PR_CMD_ID)).intValue();
        switch (id)
        {
        case -10: // create like
          // The stored attributes are parsed first if not done yet, so the container copies from a
          // fully loaded selection of this entry.
          if (!m_parseAttr && m_attributes != null)
            parseSearchResult(m_attributes);
          cmd.setProp(PR_TABLE_SELECTION, new IAdminProp[] {this});
          return m_container.doCommand(cmd);
        case -9: // delete
          delete(true);
          return null;
        case -8: // create
          return m_container.doCommand(cmd);
        case -5: // refresh
          refresh(cmd);
          return null;
        } // switch
        return (null);
    }

    /**
     * The ACI is removed before the entry leaves its container. The container is refreshed only
     * when bCanRefresh is true, and the entry is marked invalid either way.
     */
    public void delete(boolean bCanRefresh)
    throws PropertyException
    {
            removeOrclACI();
        m_container.removeChild(this);
        if (bCanRefresh)
            m_container.update();
        m_bValid = false;
        makeInvalid();
    }


    /**
     * Refetches only orclACI into this entry. A failure is wrapped and skips the finish event.
     */
    public void refresh(IAdminProp cmd)   throws PropertyException
    {
    /* send the BUSY_Flag */
    ((CommandProp)cmd).sendAdminPropertyChangeEvents(PR_STATUS_MESSAGE, null);

    try {
        String attrs[] = {"orclACI"};
        m_parent.m_serverAccess.findObjectSync(m_dn, attrs, this);
    }
    catch  (Exception ex)
    { throw new PropertyException(ex);
    }

    /* send the FINISH  flag */
        ((CommandProp)cmd).sendAdminPropertyChangeEvents(PR_STATUS_MESSAGE, "finish");
   }


    public void update(Object[] attrs)
    {
        // Both ACI lists are emptied before reparsing, so items no longer on the server don't
        // linger.
        m_orclACI.removeAllChildren();
        m_orclEntryACI.removeAllChildren();
        m_attributes = attrs;
        parseSearchResult(m_attributes);
        m_orclACI.update();
        m_orclEntryACI.update();
    }

    /**
     * Missing lists are created with no ACI owner; existing ones are emptied in place.
     */
    public void  reset()
    {
        if (m_structList == null)
            m_structList = new ACPStructList(null, this);
        else
            m_structList.getChildren().removeAllElements();
        if (m_attrList == null)
            m_attrList = new ACPAttrList(null, this);
        else
            m_attrList.getChildren().removeAllElements();
    }


    /**
     * Anything that is not an AccessCtrlPoint is ignored. The target is reset first. The source
     * lists are built from m_orclACI if absent. Each item is cloned through the target list's
     * createLike, and the target list is marked dirty. Any failure becomes a PropertyException.
     */
    public  void copyTo(IAdminProp prop) throws PropertyException
    {
        if (prop instanceof AccessCtrlPoint)
        {
            AccessCtrlPoint acp = (AccessCtrlPoint)prop;
            try
            {
              acp.reset();
              if (m_structList == null)
                    m_structList = new ACPStructList(m_orclACI, this);
              int len = m_structList.countChildren();
              for (int i=0; i<len;  i++)
              {
                    StructAccessItem item = (StructAccessItem)m_structList.nthChild(i);
                    acp.m_structList.addChild(acp.m_structList.createLike(item));
                    acp.m_structList.setDirty(true);
                }
                if (m_attrList == null)
                    m_attrList = new ACPAttrList(m_orclACI, this);
                len = m_attrList.countChildren();
                for (int i=0; i<len;  i++)
                {
                    AttrAccessItem item = (AttrAccessItem)m_attrList.nthChild(i);
                    acp.m_attrList.addChild(acp.m_attrList.createLike(item));
                    acp.m_attrList.setDirty(true);
                }
          } catch (Exception ex)
          {
                throw new PropertyException(ex);
            }
        }

    }


        /**
         * If updateSubtreeAccessInfo fails, the base save does not run.
         */
        public void saveChanges(int mode) throws SaveChangeException
        {
                try {
                        updateSubtreeAccessInfo();
                } catch (Exception ex) {
                        throw new SaveChangeException(ex);
                }
				super.saveChanges(mode);
        }

    /**
     * Only the DN property is listed as visible.
     */
    public int [] getVisibleProps()
    {
        int [] atprops = {PR_ACP_DN};
        return atprops;
    }


    public void cleanup()
    {
        super.cleanup();
        m_dispName = null;
        m_desc = null;
        m_cmdList = null;
        m_container = null;
        m_replacement = null;
    }

}// AccessCtrlPoint object
