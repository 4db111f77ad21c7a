/*
 * Models one attribute type of a subschema as a property container that a command-line or GUI
 * admin client can read, edit and save. registerMessages declares which props exist, with labels
 * and tab pages. getProp computes derived props, superior tables and command lists, and passes the
 * rest to the superclass. setProp flags server-side edits and handles superior picks, cancel and
 * revert. doCommand runs the commands those lists offer. saveChanges writes the GUI superior table
 * back into PR_SUP, validates, and saves through the subschema. The superior table m_supObjs is
 * built lazily by getProp(PR_SUP_OBJS) and is then shared by setProp, doCommand and saveChanges.
 */
package oracle.ldap.admin;

import java.util.Vector;

import oracle.ldap.admin.common.AdminList;
import oracle.ldap.admin.common.CommandProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.ICommandParent;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;
import oracle.ldap.admin.common.TableSelector;

/**
 * This is the attribute class.
 * This is the representation of the PropContainer for attributes
 */
public class Attribute extends SchemaObject implements ICommandParent
{
    /**
     * Prop id for the attribute's display name. Its value is stored in the subschema rather than
     * in this object, so setProp excludes it from the m_serverModified check.
     */
    static final int PR_ATTR_DISPLAY_NAME  = 0x103001;

    // -- commands---------
    static final int CMD_CREATE_SUP = 6;
    /**
     * CMD_CREATE_SUP, CMD_DELETE_SUP and CMD_EDIT_SUP are the commands of the superior table built
     * in getProp(PR_SUP_OBJS). doCommand dispatches on these ids, so they must stay distinct from
     * -9, -10 and CMD_DECATALOGE used by the class command list.
     */
    static final int CMD_DELETE_SUP = 7;
    static final int CMD_EDIT_SUP = 8;
    static final int CMD_DECATALOGE = 9; // decatalog an attribute

    /**
     * One static sample child shared by the superior tables of every Attribute instance.
     */
    static Attribute m_sampleAttr = new AttributeSample();
    /**
     * Superior table. It is null until the first getProp(PR_SUP_OBJS) and is reset to null by
     * cleanup. doCommand(CMD_DELETE_SUP) and setProp(PR_SELECT_SUP) use it without a null check,
     * so the table must be built before they run.
     */
    AdminList m_supObjs;

    /**
     * Selector over all attribute types, created on the first CMD_CREATE_SUP and reused after
     * that. It is given PR_SELECT_SUP, the prop id that setProp handles by adding picked rows to
     * m_supObjs.
     */
    TableSelector m_supSelector;

    /**
     * Calls the superclass first, then registers each prop with a label and description. Props
     * passed to registerPropOnTabPage are grouped on the General or Advanced page. Props passed to
     * registerProp get no tab page.
     */
    public void registerMessages()
    {
        super.registerMessages();
        // General tab
        registerPropOnTabPage(PR_OID, LDAPLang.getStrOidPlbl(),
                              LDAPLang.getStrOidPdsc(),
                              LDAPLang.getStrGeneral());
        registerPropOnTabPage(PR_NAME, LDAPLang.getStrDisplayNamePlbl(),
                              LDAPLang.getStrNamePdsc2(),
                              LDAPLang.getStrGeneral());
        registerPropOnTabPage(PR_DESC, LDAPLang.getStrDescPlbl(),
                              LDAPLang.getStrDescPdsc(),
                              LDAPLang.getStrGeneral());
        registerProp(PR_OBSOLETE, LDAPLang.getStrObsoletePlbl(),
                              LDAPLang.getStrObsoletePdsc());

        // On the command line the superiors appear as the raw prop PR_SUP. In the GUI that prop
        // is hidden and the table prop PR_SUP_OBJS shows them instead.
        if (Root.isClientCommandLine()){
            // Advanced tab
            registerPropOnTabPage(PR_SUP, LDAPLang.getStrSupPlbl(),
                                  LDAPLang.getStrSupPdsc(),
                                  LDAPLang.getStrAdvanced());
        } else {
            setPropHidden(PR_SUP, true, false);
            // GUI tab
            registerPropOnTabPage(PR_SUP_OBJS, LDAPLang.getStrSupPlbl(),
                                  LDAPLang.getStrSupPdsc(),
                                  LDAPLang.getStrAdvanced());

            setPropertyLabelHidden(PR_SUP_OBJS,true,false);

        }

        registerPropOnTabPage(PR_EQUALITY, LDAPLang.getStrEqualityPlbl(),
                              LDAPLang.getStrEqualityPdsc(),
                              LDAPLang.getStrAdvanced());
        registerPropOnTabPage(PR_ORDERING, LDAPLang.getStrOrderingPlbl(),
                              LDAPLang.getStrOrderingPdsc(),
                              LDAPLang.getStrAdvanced());
        registerPropOnTabPage(PR_SUBSTR, LDAPLang.getStrSubstrPlbl(),
                              LDAPLang.getStrSubstrPdsc(), LDAPLang.getStrAdvanced());
        // general tab
        registerPropOnTabPage(PR_SYNTAX, LDAPLang.getStrSyntaxPlbl(),
                              LDAPLang.getStrSyntaxPdsc(),
                              LDAPLang.getStrGeneral());
        // General tab
        registerPropOnTabPage(PR_SIZE, LDAPLang.getStrSizePlbl(),
                              LDAPLang.getStrSizePdsc(), LDAPLang.getStrGeneral());
        // Limits the size prop to the range 0 through 0xfffe, which is 65534.
        registerPropRange(PR_SIZE, 0, 0xfffe);

        // General tab
        registerPropOnTabPage(PR_SINGLE_VALUE,
                              LDAPLang.getStrSingleValuePlbl(),
                              LDAPLang.getStrSingleValuePdsc(),
                              LDAPLang.getStrGeneral());
        // PR_NO_USER_MOD, PR_EXISTING and PR_INDEX below are registered without a tab page, the
        // same as PR_OBSOLETE above.
        registerProp(PR_NO_USER_MOD, LDAPLang.getStrNoUserModPlbl(),
                              LDAPLang.getStrNoUserModPdsc());

        registerPropOnTabPage(PR_USAGE, LDAPLang.getStrUsagePlbl(),
                              LDAPLang.getStrUsagePdsc(),
                              LDAPLang.getStrAdvanced());
          registerProp(PR_EXISTING,  LDAPLang.getStrExistingPlbl(),
                              LDAPLang.getStrExistingPdsc());

          registerProp(PR_INDEX,  LDAPLang.getStrIndexPlbl(),
                              LDAPLang.getStrIndexPdsc());

        // "Display Name" prop is registered only when the flag is set
        if(Names.USE_DISPLAY_NAME)
            registerProp(PR_ATTR_DISPLAY_NAME,LDAPLang.getStrAttrDisplayNamePlbl(),
                         LDAPLang.getStrAttrDisplayNamePdsc());

        // Advanced tab
        registerPropOnTabPage(PR_IS_CATALOGED, LDAPLang.getStrIsCatalogedPlbl(),
                LDAPLang.getStrIsCatalogedPdsc(),
                LDAPLang.getStrAdvanced());
    }

    /**
     * Sets no fields here. Code paths that use m_subSchema or m_originalString expect the other
     * constructor's values.
     */
    public Attribute()
    {
    }

    /**
     * Keeps the source string s as m_originalString, which saveChanges prints next to toString()
     * in debug mode and replaces after each successful save.
     */
    public Attribute(String s, int proptabs[], SubSchema ss)
    {
        super(s, proptabs, ss);
        m_originalString = s;
        m_subSchema = ss;
    }

    /**
     * Answers props that are computed or specific to attributes. Cases that break, such as
     * PR_ACCESS when not read-only, and every unlisted id fall through to the superclass at the
     * end.
     */
    public Object getProp(int i) throws PropertyException
    {
        switch (i)
        {
        case PR_HELP_TOPIC:
            return "modifying_attribute_types";

        case PR_ATTR_DISPLAY_NAME:
            // Display names live in the subschema, keyed by the value of the name prop PR_NAME.
            return m_subSchema.getAttrDisplayName((String) getProp(PR_NAME));

        case 1638408:
            return "images/ldapattr.gif";

        case PR_EDITOR_TITLE:
           return LDAPLang.getStrPartialEntry();

        // Read-only attributes report 1. All others get the superclass's access value.
        case PR_ACCESS:
            if (isReadonly())
                return new Integer(1);
            break;

        // An invalidated attribute, for example one deleted through command -9, reports 1.
        // Otherwise the bits are ORed together: 4, 0x200000 and 0x2000 are always set, 1048576 is
        // added when some attribute type names this one in PR_SUP, and 2 is added when the
        // attribute is modified. Example: a modified attribute with no subtypes gives
        // 4|2|2097152|8192 = 2105350.
        case PR_STATUS:
            if (!m_bValid) return new Integer(1);
            return new Integer(4|
                               (m_subSchema.findAttributeType(PR_SUP,getName())!=null?1048576:0) |
                               (isModified()? 2:0)|
                               0x200000 | 0x2000);

        case PR_SUP_OBJS:
            // The table is built only once. Later calls return the cached list, even if PR_SUP has
            // changed since, until cleanup clears it.
            if (m_supObjs == null){
                m_supObjs = new AdminList(this, new Vector());
                m_supObjs.setSampleChild(m_sampleAttr);
                m_supObjs.setDisplayNameProp(PR_NAME);

                // obtain superiors of this attribute and add all to admin list
                String supNames[]  = (String[])getProp(PR_SUP);
                // Each superior name is resolved by short name, and the first match is used. A
                // name with no match still gets a row through a placeholder, so it stays visible
                // in the table.
                if (supNames != null){
                    for (int k = 0; k < supNames.length; k++){
                        Object o[] = m_subSchema.findAttributeTypes(PR_SHORT_NAME, supNames[k]);
                        if (o != null && o.length > 0)
                            m_supObjs.addChild(o[0]);
                        else {
                            // just add a placeholder attribute with the name
                            IAdminProp placeholder = m_subSchema.createAttribute();
                            placeholder.setProp(PR_NAME, supNames[k]);
                            placeholder.setProp(1638914, LDAPLang.getStrUnknownAttribute());
                            m_supObjs.addChild(placeholder);
                        }
                    }
                }
                m_supObjs.setProp(2032706, getPropName(i));
                m_supObjs.setProp(PR_TABLE_STATUS, new Integer(114688));

                // set up commands
                CommandProp cp[] = new CommandProp[3];
                // nCommands counts the entries filled so far, so cp[nCommands-1] always refers to
                // the command just created.
                int nCommands = 0;
                cp[nCommands++] = new CommandProp(this, CMD_CREATE_SUP,
                                  LDAPLang.getStrAccessAddPlbl(),
                                  LDAPLang.getStrAddDesc(),
                                  "images/create.gif");

                cp[nCommands++] = new CommandProp(this, CMD_DELETE_SUP,
                                  LDAPLang.getStrAccessDeletePlbl(),
                                  LDAPLang.getStrDeleteDesc3(),
                                  "images/delete.gif", 1, 0);
                cp[nCommands-1].setProp(PR_CONFIRM_MESSAGE,LDAPLang.getStrConfirmDelete1());

                cp[nCommands++] = new CommandProp(this, CMD_EDIT_SUP,
                                  LDAPLang.getStrEditLabel(),
                                  LDAPLang.getStrEditDesc1(),
                                  "images/edit.gif", 1, 1);
                // Existing attributes get all three table commands disabled, which keeps their
                // superiors unchanged from the GUI.
                if (isExisting()) // existing attributes are read only
                {
                    for (int k = 0; k < nCommands; k++)
                        cp[k].setEnabled(false);
                }
                m_supObjs.setCommandList(cp);
            }
            return m_supObjs;


        // Both cataloged props read the same m_isCataloged flag. setCataloged fires change events
        // for both.
        case PR_IS_CATALOGED_WRITABLE:
        case PR_IS_CATALOGED:
            return (isCataloged())?Boolean.TRUE:Boolean.FALSE;

        // The tree view children are the subtypes, meaning every attribute type whose PR_SUP
        // contains this attribute's name.
        case PR_TREE_VIEW_CHILDREN_LIST:
            // find all attribute types that have this attribute as superior.
            return m_subSchema.findAttributeTypes( PR_SUP, getName() );

        // One help topic per tab page, in the same order as the General and Advanced pages used in
        // registerMessages.
        case PR_GRID_VIEW_TAB_HELPTOPIC_LIST:
            String topics[] = new String[2];
            topics[0] = "attribute_properties_general";
            topics[1] = "attribute_properties_advanced";
            return topics;

        // Both tab pages use the same base help file.
        case PR_GRID_VIEW_TAB_HELPFILE_LIST:
            String files[] = new String[2];
            files[0] = RootList.getHelpBaseFileName();
            files[1] = RootList.getHelpBaseFileName();
            return files;

        // class commands
        case PR_COMMAND_LIST:
            // Lists three commands: -10 (create like), -9 (delete) and CMD_DECATALOGE. doCommand
            // handles each of them. Delete is disabled for read-only attributes. Decatalog is
            // disabled when the attribute is already not cataloged or is read-only. Both delete
            // and decatalog carry a confirmation message.
            CommandProp cp[] = new CommandProp[3];
            int nCommands = 0;

            cp[nCommands++] = new CommandProp( this, -10,
                                                LDAPLang.getStrCreateLikeLabel(),
                                                LDAPLang.getStrCreateLikeDesc1(),
                                                "images/createlike.gif");

            // class delete cmd
            cp[nCommands++] = new CommandProp( this, -9,
                    LDAPLang.getStrAccessDeletePlbl(),
                    LDAPLang.getStrDeleteDesc3(),
                "images/delete.gif");

            if (isReadonly())
                cp[nCommands-1].setEnabled(false);

            cp[nCommands-1].setProp(PR_CONFIRM_MESSAGE,LDAPLang.getStrConfirmDelete1());

            // decatalog command
            cp[nCommands++] = new CommandProp( this, CMD_DECATALOGE,
                    LDAPLang.getStrDeCataloge(),
                    LDAPLang.getStrDeCatalogeDescp(),
                "images/decatalog.gif",1, 1);

            if (!isCataloged() || isReadonly())
                cp[nCommands-1].setEnabled(false);
            // provide confirmation dialog while cleaning the indexes of directory.
            cp[nCommands-1].setProp(PR_CONFIRM_MESSAGE,
                                    LDAPLang.getStrConfirmDropIndex());

            return cp;

        // Existing attributes lock their name and OID in the grid view. All other attributes use
        // the superclass list.
        case PR_GRID_VIEW_PROP_DISABLE_LIST:
            if(isExisting()) // Attribute is in Read Only mode
                return m_readOnlyProps2;
            break;

        case PR_VISIBLE_PROPERTY_LIST:
            // place the cataloged prop right after the name prop
            if (isNew())
                return super.getProp(i);
            // The name-and-cataloged reorder keeps the array length, so it assumes PR_IS_CATALOGED
            // and PR_NAME each appear exactly once. Skipping PR_IS_CATALOGED frees the slot that is
            // filled right after PR_NAME. Example: {A, PR_NAME, B, PR_IS_CATALOGED} becomes
            // {A, PR_NAME, PR_IS_CATALOGED, B}.
            int props[] = (int [])super.getProp(PR_VISIBLE_PROPERTY_LIST);
            int reordered[] = new int[props.length];
            int pos = 0;
            for (int k = 0; k < props.length; k++){
                if (props[k] == PR_IS_CATALOGED)
                    continue;
                else if(props[k] == PR_NAME){
                    reordered[pos++] = props[k];
                    reordered[pos++] = PR_IS_CATALOGED;
                }
                else
                    reordered[pos++] = props[k];
            }
            return reordered;
        }
        // The superclass handles every prop not answered above.
        return super.getProp(i);
    }

    /**
     * Holds the string passed to the constructor, or toString() as of the last successful save.
     */
    public String getOriginalString() {
        return m_originalString;
    }

    /**
     * After writing the superior table back, this returns early when no server-side prop changed.
     * validate either returns true or throws a SaveChangeException, so a validation error reaches
     * the caller as that exception. When saveAttributeType fails, its exception is wrapped and
     * m_serverModified stays true, so a later call tries the save again.
     */
    public void saveChanges(int i) throws SaveChangeException
    {
        // This runs before the m_serverModified check, so the GUI superior table is written back
        // into prop PR_SUP first.
        if(!Root.isClientCommandLine()){
            // store the superior attribute list
            setListProp(m_supObjs, PR_SUP);
        }
        // Debug output showing the original and current string forms and the change flag.
        if (Root.debugSaveAttribute)
        {
            System.out.println("Attribute.saveChanges");
            System.out.println("original string=" + m_originalString);
            System.out.println("     new string=" + toString());
            System.out.println("    has changes=" + m_serverModified);
        }

        if (!m_serverModified){ // if nothing has changed, just return
            return;
        }
        if (!validate()) // validate returns true if there are no errors.
            return ;

        try {
            m_subSchema.saveAttributeType(this);
        } catch (Exception ex){
            throw new SaveChangeException(ex);
        }

        // Taking a new snapshot and clearing the flag makes an immediate second saveChanges a
        // no-op.
        m_originalString = toString();
        m_serverModified = false;
    }

    /**
     * Collects problems into one message instead of stopping at the first one: the superclass's
     * validation error, the first unknown matching rule, and an unknown usage. Any collected text
     * is thrown as a single SaveChangeException ending in a newline. When nothing is collected, it
     * returns true.
     */
    public boolean validate() throws SaveChangeException{

         SubSchema ss = m_subSchema;
        boolean existing = false;
         String msg = "";
        try{
            // find if exists
            existing  = getBoolean(PR_EXISTING);
        }
        catch(PropertyException pe){
            unexpectedException(pe);
        }

        try {
            super.validate();
        } catch (SaveChangeException sce){
             // The superclass's failure is kept as its toString() text so the checks below still
             // run and add to the same message.
             msg = msg +sce.toString();
        }

        // matching rules must be known to the schema by name or OID
        int props[] = {PR_EQUALITY, PR_ORDERING, PR_SUBSTR};
        // Blank rules are skipped. A rule counts as known if the subschema finds it by name or by
        // OID. The loop stops at the first unknown rule, so only one rule is reported. Example: an
        // equality of "foo" that matches neither adds the illegal-rule text followed by " foo".
        for (int k = 0; k < props.length; k++){
            String s;
            try {
                s = (String)getProp(props[k]);
            } catch (PropertyException pe){
                unexpectedException(pe);
                continue;
            }
            if (s != null && !s.trim().equals("")){
                if (ss.findMatchingRule(PR_NAME, s) == null &&
                    ss.findMatchingRule(PR_OID, s) == null){
                    msg = msg +LDAPLang.getStrIllMatchingRule() + " " + s;
                    break;
                }
            }

        }
        try {
            // Usage is compared to ATTRIBUTEUSAGES ignoring case. k reaches ATTRIBUTEUSAGES.length
            // only when no entry matched. The error lists every allowed value separated by ", "
            // and ends with " Got Value=" and the rejected text.
            String usage = (String)getProp(PR_USAGE);
            if (usage != null && !usage.trim().equals("")){
                int k = 0;
                for ( k = 0; k < ATTRIBUTEUSAGES.length; k++)
                    if (usage.equalsIgnoreCase(ATTRIBUTEUSAGES[k]))
                        break;
                if (k == ATTRIBUTEUSAGES.length){
                    msg = msg +LDAPLang.getStrIllUsage();
                    for (k = 0; k < ATTRIBUTEUSAGES.length; k++)
                    {
                        msg = msg +ATTRIBUTEUSAGES[k];
                        if (k != ATTRIBUTEUSAGES.length -1)
                            msg = msg +", ";
                    }

                    msg = msg +" Got Value=" + usage;
                }
            }
        } catch (PropertyException pe){
            unexpectedException(pe);
        }


        if (!msg.trim().equals("")){
            throw new SaveChangeException(msg + "\n");
        }

        return true;
    }

     public boolean isSingleValue() {
         try {
            Boolean singleValue = (Boolean)getProp(PR_SINGLE_VALUE);
            // When PR_SINGLE_VALUE is null, the value falls back to PR_SINGLE_VALUE_READONLY. A
            // property error is treated as single-valued.
            if (singleValue == null)
                singleValue = (Boolean)getProp(PR_SINGLE_VALUE_READONLY);
             return singleValue.booleanValue();

         }
         catch (PropertyException e) {
            unexpectedException(e);
             return true;
         }
     }

    /**
     * Reads the command id from PR_CMD_ID. The first chain handles class commands: delete, create
     * like and decatalog. The second chain handles the superior table commands. Property errors
     * are passed to unexpectedException and then null is returned.
     */
    public IAdminProp doCommand(IAdminProp cmd) throws PropertyException
    {
        try {
            int command = ((Integer)cmd.getProp(PR_CMD_ID)).intValue();
            // Deletes the attribute from the subschema. Clearing m_bValid makes getProp(PR_STATUS)
            // report 1 afterwards.
            if (command == -9) {
                m_subSchema.deleteAttribute(this);
                m_bValid = false;
                makeInvalid();
            }
            else if (command == -10) {
                // Create like builds a NewAttribute in the subschema's attributes holder. It
                // copies this attribute's props into it, with unknown matching rules dropped by
                // copyTo, and returns it for editing under a title that includes this attribute's
                // display name.
                IAdminProp ap = new NewAttribute(m_subSchema.m_attributesHolder,
                                                    m_subSchema);
                copyTo(ap);
                ap.setProp(PR_EDITOR_TITLE, LDAPLang.getStrEditorTitle17() +
                    ": " + LDAPLang.getStrCreateLikeLabel() + " "
                    + getProp(PR_ATTR_DISPLAY_NAME));
                return ap;
            }
            else if (command == CMD_DECATALOGE ) {
                // Tells the subschema to decatalog the attribute by name, then updates the local
                // flag so both cataloged props send change events.
                String name = (String) getProp(PR_NAME);
                m_subSchema.CatalogeAttr(name, false);
                setCataloged(false);
                makeInvalid();
            }

            if (command == CMD_CREATE_SUP) // create sup command
            {
                // The selector lists the attribute types present when it was first created,
                // because it is cached.
                if (m_supSelector == null)
                {
                    // selector over all attribute types
                    m_supSelector = new TableSelector(this, m_subSchema.getAttributeTypes(),
                                            PR_SELECT_SUP,
                                            LDAPLang.getStrAttrSelector(),
                                            null, null);
                    m_supSelector.setProp(PR_HELP_TOPIC, "super_attributes");
                    m_supSelector.setProp(PR_HELP_BASE_FILE_NAME, RootList.getHelpBaseFileName());
                    m_supSelector.setProp(PR_EM_HELP_BASE_FILE_NAME, RootList.getEMHelpBaseFileName());
                }
                return m_supSelector;
            }
            else if (command == CMD_DELETE_SUP) // delete sup command
            {
                // Removes the rows selected in cmd from the table only. PR_SUP itself is rewritten
                // from the table when saveChanges calls setListProp.
                m_supObjs.removeChildren(cmd);
                setModified(true);
                return null;
            }
            else if (command == CMD_EDIT_SUP) // edit sup command
            {
                // Edit works on one row. With several rows selected, only the first is returned
                // for editing. With none, null is returned.
                IAdminProp parms[] = (IAdminProp[])cmd.getProp(PR_TABLE_SELECTION);

                // edit only single value
                if (parms == null || parms.length ==0)
                    return null;
                return parms[0];
            }
        } catch (PropertyException pe){
            unexpectedException(pe);
        }
        return null;

    }

    /**
     * After the superclass copies the props, any matching rule in the copy that the subschema
     * cannot find by name or OID is cleared to null. This way, a copy made by create like passes
     * the matching-rule check in validate.
     */
    public void copyTo(IAdminProp ap) throws PropertyException
    {
        super.copyTo(ap);
        int props[] = {PR_EQUALITY, PR_ORDERING, PR_SUBSTR};
        for (int k = 0; k < props.length; k++){
            String s =  (String)ap.getProp(props[k]);
            if (s != null && !s.equals("")){
                if (m_subSchema.findMatchingRule(PR_NAME, s) == null &&
                    m_subSchema.findMatchingRule(PR_OID, s) == null){
                    // drop matching rules unknown to the schema
                    ap.setProp(props[k], null);
                }
            }
        }
    }

    /**
     * Siblings are all attribute types of the subschema.
     */
    public Vector getSiblings()
    {
        return m_subSchema.getAttributeTypes();
    }
    /**
     * Set by setProp for any prop whose number is 12288 or more, except the display name. Cleared
     * after a successful save. While it is false, saveChanges returns without saving.
     */
    boolean m_serverModified = false;
    /**
     * Props handled here either return early, such as display name, cancel, revert and superior
     * picks, or break to the superclass, as OID and syntax do after clearing the caches.
     */
    public void setProp(int  i, Object value) throws PropertyException
    {
        if (getPropNumber(i) >=  12288 && i != PR_ATTR_DISPLAY_NAME)
            m_serverModified = true;
        switch (i)
        {
        case PR_ATTR_DISPLAY_NAME:
            // Stores the display name in the subschema under the current PR_NAME value. It returns
            // before the superclass, so this object does not keep the value itself.
            m_subSchema.setAttrDisplayName((String)getProp(PR_NAME), (String)value);
            return;
            
         case PR_OID:
         case PR_SYNTAX:
            // A new OID or syntax invalidates the cached DN-valued and directory-string results, so
            // isDNValued and isDirectoryStringValued compute them again.
            dnValuedState = 0; // reset cached DN state
            directoryStringValuedState = 0;
            break;
            
        // Sup names in a propContainer overwrite the entire table
        case PR_EDITOR_CANCEL:
            // Cancel on an attribute that does not yet exist does nothing. For an existing
            // attribute, it falls through to the same rebuild as revert.
            if(!isExisting()) return;
        case PR_EDITOR_REVERT:
            // Rebuilds the table from PR_SUP. Unlike getProp(PR_SUP_OBJS), names that do not
            // resolve are left out and get no placeholder. Only revert refreshes the table view.
            // Both cancel and revert clear the modified flag.
            if (m_supObjs != null){
                m_supObjs.removeAllChildren();
                String supNames[] = (String[])getProp(PR_SUP);
                if (supNames != null)
                 for (int k = 0; k < supNames.length; k++){
                     Object[] found = m_subSchema.findAttributeTypes(PR_SHORT_NAME, supNames[k]);
                     if(found != null && found.length > 0)
                         m_supObjs.addChild(found[0]);
                }
                if (i == PR_EDITOR_REVERT)
                    m_supObjs.update();
            }

            setModified(false);
            return;
        case PR_SELECT_SUP:
            {
                IAdminProp picks[] = (IAdminProp[])value;
                // Null picks are ignored. addChildUnique skips picks already in the table, so the
                // view is refreshed and the attribute marked modified only when rows were added.
                // Example: a table of 2 with picks of 3, one a duplicate, grows to 4 and triggers
                // the update.
                if (picks == null) return;
                int nChildren = m_supObjs.countChildren();
                for (int k = 0; k < picks.length; k++)
                    m_supObjs.addChildUnique(picks[k]);
                if (nChildren != m_supObjs.countChildren()){
                    m_supObjs.update();
                    setModified(true);
                }
            }
            return;
        }
        super.setProp(i, value);
    }

    int dnValuedState = 0;
    public boolean isDNValued(){
        // Tri-state cache: 0 means not yet computed, 1 means DN-valued (directly or through a
        // superior), 2 means not. Only a change to prop PR_OID or PR_SYNTAX resets it to 0.
        switch(dnValuedState){
            
            case 0:
                // When the subschema has no DN syntax id, this returns false without caching, so
                // the next call tries again.
                String dnSyntaxId = m_subSchema.getDNSyntaxId();
                if(dnSyntaxId == null)
                    return false;
                try{               
                    String syntax = (String)getProp(PR_SYNTAX);
                    dnValuedState = (syntax != null && syntax.equals(dnSyntaxId))?
                        1:2;
                    
                    // When its own syntax is not DN, the attribute is still DN-valued if any
                    // superior resolved by short name is. Each recursive call caches its result in
                    // that superior's own state. If reading props throws, the state stays at
                    // whatever was set before the error.
                    if(dnValuedState == 2){
                        String[] supNames  = (String[]) getProp(PR_SUP); 
                        if(supNames != null) {
                            for(int k =0; k < supNames.length; k++){
                                Object[] found = m_subSchema.findAttributeTypes(PR_SHORT_NAME,
                                                                          supNames[k]);
                                if(found != null && found.length > 0){
                                    Attribute attr = (Attribute) found[0];
                                    if(attr.isDNValued()){
                                        dnValuedState = 1;                                        
                                        break;
                                    }
                                }                           
                            }
                        }            
                    }
                    
                }catch(Exception ex){
                        unexpectedException(ex);
                }
                return (dnValuedState == 1)?true:false;
                
            case 1:
                return true;
                
            default:
                return false;
        }
    }

    /**
     * Same three-state cache as dnValuedState, but for the directory string syntax: 0 means not
     * yet computed, 1 means yes, directly or through a superior, and 2 means no. Changing PR_OID
     * or PR_SYNTAX resets it to 0.
     */
    int directoryStringValuedState = 0;
    public boolean isDirectoryStringValued() {
        switch(directoryStringValuedState){
            
            case 0:
                // When the subschema has no directory string syntax id, this returns false without
                // caching.
                String directoryStringSyntaxId = m_subSchema.getDirectoryStringSyntaxId();
                if(directoryStringSyntaxId == null)
                    return false;
                try{               
                    String syntax = (String)getProp(PR_SYNTAX);
                    directoryStringValuedState = (syntax != null && syntax.equals(directoryStringSyntaxId))?
                        1:2;
                    
                    if(directoryStringValuedState == 2){
                        String[] supNames  = (String[]) getProp(PR_SUP);
                        if(supNames != null) {
                            for(int k =0; k < supNames.length; k++){
                                Object[] found = m_subSchema.findAttributeTypes(PR_SHORT_NAME,
                                                                          supNames[k]);
                                if(found != null && found.length > 0){
                                    Attribute attr = (Attribute) found[0];
                                    if(attr.isDirectoryStringValued()){
                                        directoryStringValuedState = 1;
                                        break;
                                    }
                                }                           
                            }
                        }            
                    }
                    
                }catch(Exception ex){
                        unexpectedException(ex);
                }
                return (directoryStringValuedState == 1)?true:false;
                
            case 1:
                return true;
                
            default:
                return false;
        }
        
        
        
    }



    /**
     * Starts true. Only setCataloged changes it, which the decatalog command does.
     */
    boolean m_isCataloged = true;
    
    /**
     * Fires change events for both cataloged props so that any view showing either one refreshes.
     */
    public void setCataloged(boolean flag) {
        m_isCataloged = flag;
        sendAdminPropertyChangeEvents(PR_IS_CATALOGED, null);
        sendAdminPropertyChangeEvents(PR_IS_CATALOGED_WRITABLE, null);        
    }
    
    public boolean isCataloged() {  
            return m_isCataloged;        
    }

    /**
     * Looks up the syntax by OID first, then by name. Returns true only when the resolved syntax
     * is named "jpeg" or "jpg", ignoring case. A missing syntax, missing name or any exception
     * gives false.
     */
    public boolean hasJpegSyntax() {
        try {
            String syntaxName =  super.getSyntax();
            if(syntaxName == null)
                return false;            
            Syntax syntax = m_subSchema.findSyntax(PR_OID, syntaxName);
            if (syntax == null)
                syntax = m_subSchema.findSyntax(PR_NAME, syntaxName);
            if(syntax == null)
                return false;
            String name = syntax.getName();
            
        if (name == null) 
                return false;
            return (name.equalsIgnoreCase("jpeg") || name.equalsIgnoreCase("jpg")); 
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Returning false means getProp(PR_VISIBLE_PROPERTY_LIST) always reorders the props for this
     * class. A subclass that returns true gets the superclass order instead.
     */
    public boolean isNew() {
        return false;
    }

    /**
     * Dropping the table and selector makes the next getProp(PR_SUP_OBJS) or CMD_CREATE_SUP
     * rebuild them from current data.
     */
    public void cleanup()
    {
        super.cleanup();

        m_supObjs = null;
        m_supSelector = null;
    }


    /**
     * Props disabled in the grid view for existing attributes, returned by
     * getProp(PR_GRID_VIEW_PROP_DISABLE_LIST).
     */
    static final int[] m_readOnlyProps2 = {
        PR_NAME                            ,
        PR_OID
    };






}
