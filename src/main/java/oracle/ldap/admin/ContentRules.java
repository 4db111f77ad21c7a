/*
 * Presents a subschema's content rules as an admin list that supplies its display properties, a
 * create and a create-like command, and the handling for those commands plus remove and refresh.
 * `getProp` serves the table's icon, help, access, status and column widths. `doCommand` reads the
 * command id and table selection from the command object. It then creates new rules through
 * `createChild`, or removes and refreshes them through the parent `SubSchema`. After a remove,
 * `update` re-reads the list whether the deletions succeeded or not. `enableOnSelection` disables
 * multi-selection commands once any selected rule is read-only.
 */
package oracle.ldap.admin;

import java.util.Vector;

import oracle.ldap.admin.common.AdminList;
import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.CommandProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.ICommandParent;
import oracle.ldap.admin.common.PropertyException;

/**
 * A list of content rules.
 */

public class ContentRules extends AdminList implements ICommandParent, CommandProp.SelectionEnableFilter
{
    /**
     * Constructor.
     *
     * @param p The parent.
     * @param c The children.
     */
    public ContentRules(SubSchema p, Vector c)
    {
        // AdminList gets a null parent. The owning SubSchema is kept in `m_parent` instead, and
        // every server call here (connected state, remove, refresh, error text) goes through it.
        super(null, c);
        // The sample child is one static ContentRule shared by every ContentRules instance.
        setSampleChild(m_sampleContentRule);
        m_parent = p;
        setDisplayName(LDAPLang.getStrContentRuleObjPlbl());
    }

    public Object getProp(int propId) throws PropertyException
    {
        switch (propId)
        {
        case PR_EDITOR_TITLE:
            return LDAPLang.getStrEditorTitle22();
        case 1638408:
            // icon file name
            return "images/ldapobjclss.gif";
        case PR_HELP_BASE_FILE_NAME:
            return RootList.getHelpBaseFileName();
        case PR_EM_HELP_BASE_FILE_NAME:
            return RootList.getEMHelpBaseFileName();
        case PR_HELP_TOPIC:
            return "ods_cs_Schema_Management__Content_Rules_html";
        case PR_ACCESS:
            return new Integer(35);
        // A new two-element array is built on each request. Its entries are indexed by `nCnt`, so
        // a third command would need a larger array.
        case PR_TABLE_COMMAND_LIST:

            CommandProp[] ret = new CommandProp[2];
            int nCnt =0;

            // init 2 commands: create and create like
            ret[nCnt] = new CommandProp(this, -8, 
                    LDAPLang.getStrCreateLabel1(), 
                    LDAPLang.getStrCreateDescp8(),
                    "images/create.gif");
            nCnt++;

            // Id -10 is the create-like command that `doCommand` handles. It copies the first
            // selected rule, so it acts on a selection, unlike the create command with id -8.
            ret[nCnt] = new CommandProp(this, -10, 
                    LDAPLang.getStrCreateLikeLabel1(),
                    LDAPLang.getStrCreateLikeDescp8(), "images/createlike.gif",
                    1,
                    1 );
            nCnt++;

            return ret;

        // The status is built up bit by bit. For example, a connected parent with three children
        // gives 0x40 | 1048576 (0x100000) | 0x200000 | 4 = 0x300044. An empty or null child list
        // leaves out 0x100000, and a disconnected parent leaves out 4.
        case PR_STATUS:
            // privilege bits
            int pvalue =  0x40;
            if (m_children != null && m_children.size() != 0)
                pvalue |= 1048576;
            return 
                new Integer(0x200000 | pvalue | (m_parent.isConnected() ? 4 : 0));

        case PR_TABLE_COLUMN_WIDTH_LIST:
            return getTableColumnWidthList();

        case PR_NEW_CHILD:
            return createChild();

        default:
            return super.getProp(propId);
        }
    }

    public void setProp(int propId, Object val) throws PropertyException
    {
        // Access and status are computed in `getProp` on every read, so writing either one is
        // refused with a PropertyException. All other ids go to AdminList.
        switch (propId) {
        case PR_ACCESS: 
        case PR_STATUS:
            throw new PropertyException(LDAPLang.getStrCannotModify(),
                    1, propId,
                    null);
        default:
            super.setProp(propId, val);
        }
    }

    /**
     * Implements Command processing dispatching.
     */
    public IAdminProp doCommand(IAdminProp command) 
    throws PropertyException 
    {
        try
        {
            // The command id arrives boxed as an Integer under PR_CMD_ID. A missing id or one of
            // another type fails here, and the outer catch wraps that failure as a
            // PropertyException.
            int cmdId = ((Integer)command.getProp(PR_CMD_ID)).intValue();

            IAdminProp[] objs;

            switch (cmdId) 
            {
            case -10:
                // create like

                objs = (IAdminProp[]) command.getProp(PR_TABLE_SELECTION);
                // With an empty or absent selection there is nothing to copy from, so no editor
                // object is returned.
                if (objs == null || objs.length == 0)
                {
                    return null;
                }

                // Only the first selected rule is copied, even when several are selected. The cast
                // at the title line assumes that rule is a ContentRule.
                IAdminProp newCR = (IAdminProp) getProp(PR_NEW_CHILD);
                ((AdminProp)objs[0]).copyTo(newCR);
                newCR.setProp(PR_EDITOR_TITLE, LDAPLang.getStrEditorTitle20() + ": " + 
                        LDAPLang.getStrCreateLikeLabel() + " " + (String)((ContentRule)objs[0]).getProp(PR_DISPLAY_NAME));

                return newCR;

            case -8:
                // create

                return (IAdminProp) getProp(PR_NEW_CHILD);

            case -9:
                // remove

                objs = (IAdminProp[]) command.getProp(PR_TABLE_SELECTION);
                if (objs == null || objs.length == 0)
                    return null;

                try
                {
                    boolean done = true;

                    // Read-only rules are skipped without error. The first rule the server refuses
                    // stops the loop by throwing, so later rules in the selection are not tried.
                    for (int i=0; i<objs.length; i++)
                    {
                        ContentRule cr = (ContentRule) objs[i];

                        if (cr.isReadonly())
                            continue;

                        // remove the Content Rule
                        done = m_parent.removeContentRule(cr.getOriginalString());
                        if (done)
                        {
                            // remove the Content Rule from m_children
                            m_children.removeElement(objs[i]);
                        }
                        else
                        {
                            String errString = m_parent.getErrorMessage();
                            // With no error text from the parent, the one-argument message with
                            // just the rule name is used. Otherwise the server text is added as a
                            // second argument.
                            if (errString == null || errString.equals("")) 
                            {
                                Object[] args = { cr.getName() };
                                throw new PropertyException
                                    (getMessage(LDAPLang.getStrCannotDelete1(), args));
                            }
                            else
                            {
                                Object[] args = {cr.getName(), errString };
                                throw new PropertyException
                                    (getMessage(LDAPLang.getStrCannotDelete2(), args));
                            }
                        }
                    }

                    // update list whether all deleted successfully or not
                    update();
                }
                catch (PropertyException pe)
                {
                    // update discovered which ones deleted and which ones not
                    update();
                    // Every exit path of the remove block calls `update` first, so the list
                    // matches the server even when the removal fails partway.
                    throw pe;
                }
                catch (Exception e)
                {
                    // update discovered which ones deleted and which ones not
                    update();
                    throw new PropertyException(e);
                }

                return null;

            // Refresh is delegated to the parent schema with the same command object. Like remove
            // and any unknown id, it returns null.
            case -5:
                // refresh

                m_parent.doRefresh(command);
                return null;
            }
        }
        catch (PropertyException e)
        {
            // rethrow the PropertyException 
            throw e;
        }
        catch (Exception e)
        {
            throw new PropertyException(e);
        }

        return null;
    }


    /**
     * For advanced selection enabling/disabling of commands. This is
     * the filter called by the <code>AdminProp</code> architecture to
     * dynamically determine whether a command on multiple selection
     * can be enabled/disabled.
     * 
     * @param selection The selection
     * @param owner The owner instance
     */
    public boolean enableOnSelection(Object selection, Object owner)
    {
        // A null or empty selection leaves the command enabled. The cast fails if the selection
        // holds anything other than ContentRule objects.
        boolean enable = true;
        if (selection != null) {
            IAdminProp[] rules = (IAdminProp[]) selection;
            for (int i=0; i<rules.length; i++) {
                final ContentRule elt = (ContentRule) rules[i];
                if (elt.isReadonly()) {
                    enable = false;
                    break;
                }
            }
        }

        return enable;
    }
    ////////////////////////////////////////////////////////
    //
    // Methods defined in AdminList
    //
    ////////////////////////////////////////////////////////

    public ContentRule createChild() 
    { 
        // Each call returns a fresh NewContentRule that is tied to this list and to the parent
        // schema.
        return new NewContentRule(this, m_parent); 
    }

    public void cleanup()
    {
        // Each child is cleaned up before the references are dropped. After this call the list
        // holds nulls and must not be used again.
        for ( int i = 0; i < countChildren(); i++ ) 
            ((ContentRule) nthChild(i)).cleanup();
        m_children = null;
        m_childrenArr = null;
        m_sampleChild = null;
        m_cmdList = null;
        m_parent = null;
    }

    /**
     * Registers all the messages as defined in each class.
     */
    public void registerMessages() 
    {
        super.registerMessages();
    }

    SubSchema   m_parent; 
    /**
     * Created once when the class loads, and handed to every instance as its sample child.
     */
    static ContentRule   m_sampleContentRule = new ContentRule();

    /**
     * Table column handling functions
     */
    int[] m_tableWidthList;
    public int [] getTableColumnWidthList() throws PropertyException
    {
        // The column list is fetched, and cast to int[], on every call, even when the cached
        // widths are returned right after.
        int columnList[] = (int[])getProp(PR_TABLE_COLUMN_PROP_LIST);
        int columnCount = columnList.length;

        if (m_tableWidthList != null)
            return m_tableWidthList;

        // The array has one more slot than there are columns. With columns present, the last slot
        // stays 0. For example, columns of type string, boolean and string give {20, 7, 20, 0}.
        m_tableWidthList = new int [columnCount + 1];

        if (columnCount == 0)
        {
            // With no columns, the single slot gets width 40, giving {40}.
            m_tableWidthList[0] = 40;
        }

        for (int i=0; i<columnCount; i++)
        {
            int val = getPropType(columnList[i]);
            // boolean columns are narrow
            if (val == PT_BOOLEAN) 
                m_tableWidthList[i] = 7;
            else
                m_tableWidthList[i] = 20;
        }

        return m_tableWidthList;
    }
}
