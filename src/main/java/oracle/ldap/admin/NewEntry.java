/*
 * Models a form for creating a new directory entry: the user enters a DN and picks object classes,
 * and the class works out which attributes the entry must and may have. Assigning object class
 * names, directly or through the object class list and its add and delete commands, runs update().
 * update() expands superclasses, reads attribute lists from m_subSchema, registers attributes that
 * were gained and deletes properties that are no longer used. getProp supplies the editor layout,
 * the sorted must and may lists and their value pickers. saveChanges syncs the class list, runs
 * validate(), hands the entry to the parent's addEntry and then adds it to the parent's directory;
 * getAttributes turns the set values into server attribute objects.
 */
package oracle.ldap.admin;

import java.awt.GridBagConstraints;
import java.io.ByteArrayOutputStream;
import java.util.Vector;

import oracle.ldap.admin.common.AdminLang;
import oracle.ldap.admin.common.AdminList;
import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.AdminPropView;
import oracle.ldap.admin.common.AdminSort;
import oracle.ldap.admin.common.CommandProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.ICommandParent;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;
import oracle.ldap.admin.common.TableSelector;

public class NewEntry extends AdminProp implements INewEntry, ICommandParent {

    /**
     * When true, validateDn switches on debug output for the instance it runs on.
     */
    public static boolean DEBUG = false;

    /**
     * Stored by the constructor; saveChanges adds the entry through m_parent.getDirectory() rather
     * than through this field.
     */
    Directory m_directory;
    /**
     * Schema source for object class lookup, superclass lists and the mapping from attribute name
     * to property id used by update, collectAttrInfo and convertAttrsToPropIds.
     */
    SubSchema m_subSchema;

    /**
     * Supplies admin names, attribute property ids, attribute types, server access objects and
     * addEntry, so it must be non-null before the constructor body runs.
     */
    Root m_parent;

    // selects an entry dn and makes it an attribute value
    Directory m_lookupDir;
    /**
     * Created on first use in getEntryLOV and shared by every jpeg-syntax attribute, as
     * m_lookupDir is shared by every DN-valued one.
     */
    ImageSelector m_lookupImage;

    /* cached attributes  */
    Vector m_mayList = null;
    /**
     * Both lists hold attribute names, not ids, and are rebuilt by each update() that sees a
     * change; while still null they convert to empty id arrays.
     */
    Vector m_mustList = null;

    /**
     * Property id of the entry DN; the same id also serves as the lookup key for findObjectClasses
     * and findAttributeType, as the display property of the object class list, and as the property
     * from which setListProp reads each class name.
     */
    static final int PR_BASEDN = 1060864;

    static final int PR_OBJCLASS_OBJ = 4206593;

    /**
     * Single slot filled by the constructor from the parent; because the array is static, every
     * new instance overwrites the value seen by all instances.
     */
    static int[] PR_OBJECT_CLASS = {0};

    /**
     * Filled by the constructor from the parent's id for the jpegphoto attribute, with the same
     * static sharing as PR_OBJECT_CLASS.
     */
    static int PR_JPEGPHOTO = 0;

    /**
     * These four ids have no stored value: getProp computes them from m_mustList and m_mayList on
     * each request.
     */
    static final int PR_MAY_PROPERTY_LIST = 281030658;
    static final int PR_MUST_PROPERTY_LIST = 281030659;
    static final int PR_MAY_PROPERTY_LIST_OF_VALUES = 275787780;
    static final int PR_MUST_PROPERTY_LIST_OF_VALUES = 275787781;
    static final int PR_INIT_DESCRIPTION = 1060870;
    static final int PR_SELECT_OBJCLS = 272642055;

    /**
     * Command ids that doCommand dispatches on; they match the CommandProp objects built for the
     * object class list in getProp.
     */
    static final int CMD_ADD_OBJCLS = 6;
    static final int CMD_DELETE_OBJCLS = 7;
    static final int CMD_EDIT_OBJCLS = 8;

    /**
     * Used by getPropName to replace a raw attribute name with another display name when one is
     * known.
     */
    Names m_adminNames;
    /**
     * Built on first request in getProp(PR_OBJCLASS_OBJ); the PR_SELECT_OBJCLS branch of setProp
     * and the delete command use it without a null check, so that request must come first.
     */
    AdminList m_objectClasses;
    /**
     * Current object class names as last stored by update(); null or empty means none chosen yet,
     * which validate rejects and PR_INIT_DESCRIPTION turns into a prompt.
     */
    String[] m_objectClassNames;

    /**
     * Created by the first add command and returned again by later ones.
     */
    TableSelector m_objectClassSelector;

    /**
     * Entry DN; null until set through setDn or setProp(PR_BASEDN), and trimmed in place by
     * validateDn.
     */
    String m_dn;

    public String getDn() {
        return m_dn;
    }

    public void setDn( String dn ) {
        m_dn = dn;
    }

    public void registerMessages() {
        super.registerMessages();
    }

    /**
     * The language object must be set before messages are registered. The objectClass property id
     * must come from the parent before it is registered, because later lookups compare ids against
     * PR_OBJECT_CLASS[0].
     */
    public NewEntry( Root parent, Directory directory, SubSchema subSchema ) {

        m_parent = parent;
        m_directory = directory;
        m_subSchema = subSchema;

        // The field has no initializer, so this branch runs on every construction and takes the
        // names from the parent.
        if( m_adminNames == null ) {
            m_adminNames = m_parent.getAdminNames();
        }

        try {
            try {
                setProp( PR_ADMIN_LANG, new AdminLang( getClass() ) );
                registerMessages();
            } catch( PropertyException ex ) {
                // Leaves the object with no properties registered beyond what the superclass
                // provides, since the return skips the rest of the constructor.
                unexpectedException( ex );
                return;
            }
            registerMessages();

            registerProp( PR_BASEDN, LDAPLang.getStrDisplayNamePlbl1(),
                        LDAPLang.getStrBasednPdsc1() );

            // [cmdline] the object class list is only registered outside the command line client
            if (!Root.isClientCommandLine()) {
              registerProp(PR_OBJCLASS_OBJ, LDAPLang.getStrObjclassObjPlbl(),
                         LDAPLang.getStrObjclassObjPdsc());
              // The list is shown as a table that has its own title, so the property label is
              // hidden.
              setPropertyLabelHidden(PR_OBJCLASS_OBJ, true, false);
           }

            // The ids are resolved here rather than in a static initializer because they depend on
            // the parent's attribute table.
            PR_OBJECT_CLASS[0] = m_parent.getAttrPropId( "objectClass" );
            PR_JPEGPHOTO = m_parent.getAttrPropId( "jpegphoto" );
            // Registered for every client; on the command line it is the field that takes the
            // object class names directly.
            registerProp( PR_OBJECT_CLASS[0], LDAPLang.getStrObjectClassPlbl(),
                        LDAPLang.getStrObjectClassPdsc());
        } catch( Exception e ) {
            e.printStackTrace();
            unexpectedException( e );
        }
    }

    /**
     * Converted on each call, so the ids always follow the current m_mustList; an empty array is
     * returned before any update().
     */
    int[] getMustPropList() {
        return convertAttrsToPropIds( m_mustList );
    }

    int[] getMayPropList() {
        return convertAttrsToPropIds( m_mayList );
    }

    /**
     * Fixed ids are answered from the switch. Any id equal to the objectClass attribute id returns
     * the chosen names, and everything else goes to AdminProp.
     */
    public Object getProp( int id ) throws PropertyException {
        switch( id ) {
        case PR_EDITOR_TITLE: // title
            // Example: with m_dn "cn=a,o=b" the title is the editor title, ": ", the create-like
            // label, a space and "cn=a,o=b"; without a DN only the editor title is shown.
            if( m_dn != null )
                return LDAPLang.getStrEditorTitle18() + ": "
                    + LDAPLang.getStrCreateLikeLabel()
                    + " " + m_dn;
            else
                return LDAPLang.getStrEditorTitle18();

        case 1638408:
            return "images/ldapentry.gif";

        case PR_GRID_VIEW_EXTRA_LABEL_SIZE:
            return new Integer( 100 );

        case PR_GRID_VIEW_STATUS:
            return new Integer( 1050624 );

        case PR_PREF_WIN_HEIGHT:
            return new Integer( 500 );

        case PR_STATUS:
            return new Integer( 32772 );

        case PR_MAIN_BUTTON_STATUS:
            return new Integer( 12 );

        case PR_BASEDN:
            return m_dn;

        case PR_OBJCLASS_OBJ:
            // Seeds the list from the current names, keeping the first schema match for each name
            // and skipping names with no match. It then attaches add, delete and edit commands.
            if( m_objectClasses == null ) {
                m_objectClasses = new AdminList( this, new Vector() );
                m_objectClasses.setSampleChild( ObjectClass.getSampleOC() );
                m_objectClasses.setDisplayNameProp( PR_BASEDN );
                if( m_objectClassNames != null ) {
                    for( int i = 0; i < m_objectClassNames.length; i++ ) {
                        Object[] objs = m_subSchema.findObjectClasses(
                                            PR_BASEDN, m_objectClassNames[i] );
                        if( objs != null && objs.length > 0 )
                            m_objectClasses.addChild( objs[0] );
                    }
                }
                m_objectClasses.setProp( 2032706, getPropName( id ) );
                m_objectClasses.setProp( PR_TABLE_STATUS,
                                         new Integer( 114688 ) );
                CommandProp[] cmds = new CommandProp[3];
                int x = 0;
                cmds[x++] = new CommandProp( this, CMD_ADD_OBJCLS,
                                             LDAPLang.getStrAccessAddPlbl(),
                                             LDAPLang.getStrAddDesc1(),
                                             "images/create.gif" );
                cmds[x++] = new CommandProp( this, CMD_DELETE_OBJCLS,
                                             LDAPLang.getStrAccessDeletePlbl(),
                                             LDAPLang.getStrDeleteDesc5(),
                                             "images/delete.gif", 1, 0 );
                // x - 1 points at the delete command just created, so only deleting asks for
                // confirmation.
                cmds[x - 1].setProp( PR_CONFIRM_MESSAGE,
                                     LDAPLang.getStrConfirmDelete1() );
                cmds[x++] = new CommandProp( this, CMD_EDIT_OBJCLS,
                                             LDAPLang.getStrEditLabel(),
                                             LDAPLang.getStrEditDesc3(),
                                             "images/edit.gif", 1, 1 );

                m_objectClasses.setCommandList( cmds );
            }
            return m_objectClasses;

        case PR_GRID_PANEL_OBJ_LIST:
        // Builds two views: a header with the DN and the object class field, and a property area
        // whose tabs come from PR_TAB_OBJ_LIST.
        case PR_SPLIT_PANEL_OBJ_LIST: {
            IAdminProp apv[];
            AdminPropView view;

            apv = new IAdminProp[2];
            int k = 0;
            int[] ip = 
            { PR_STATUS, PR_VISIBLE_PROPERTY_LIST, PR_VISIBLE_PROPERTY_LIST_OF_VALUES, PR_GRID_VIEW_STATUS, PR_DISPLAY_NAME };
            Object[] oa = new Object[ip.length];
            oa[0] = new Integer( 8196 ); // editor type
            // Outside the command line the object class table is shown; on the command line the
            // plain objectClass attribute is edited instead.
            oa[1] = new int[] { PR_BASEDN,
                ( !Root.isClientCommandLine() ? PR_OBJCLASS_OBJ
                   : PR_OBJECT_CLASS[0] ) };
           
            // oa[2] pairs with oa[1] by position. On the command line the DN gets no picker and
            // the class field offers every schema class name; otherwise the DN gets a PathSelector
            // and the class table needs none.
            if (Root.isClientCommandLine()) oa[2] = new Object[] {null, 
                getObjectClassNames()};
            else { 
               oa[2] = null;
               oa[2] = new Object[] { new PathSelector( m_parent ), null };
            }

            oa[3] = new Integer( 5244979 );
            oa[4] = "Header Information";
            apv[k++] = view = new AdminPropView( this, ip, oa );
            view.setSkipSaveChange( true );

            ip = new int[]{ PR_STATUS, PR_TAB_STATUS, PR_DISPLAY_NAME };
            oa = new Object[ip.length];
            oa[0] = new Integer( 4100 );
            oa[1] = new Integer( 5 );
            oa[2] = "Property Information";
            apv[k] = new AdminPropView( this, ip, oa );

            return apv;
        }

        // Prompts for object classes until at least one is chosen; after that no initial
        // description is given.
        case PR_INIT_DESCRIPTION:
            if( m_objectClassNames == null || m_objectClassNames.length == 0 )
                return LDAPLang.getStrPickObjclass();
            return null;

        case PR_MUST_PROPERTY_LIST_OF_VALUES:
            // The list of values is built from the same sorted must list, so slot i of the result
            // belongs to id i of PR_MUST_PROPERTY_LIST.
            return getEntryLOV( (int[]) getProp( PR_MUST_PROPERTY_LIST ),
                                null );

        case PR_MAY_PROPERTY_LIST_OF_VALUES:
            return getEntryLOV( (int[]) getProp( PR_MAY_PROPERTY_LIST ),
                                null );

        case PR_MAY_PROPERTY_LIST:
            // Never null, since convertAttrsToPropIds returns an empty array for a missing list;
            // it is sorted in place by display name.
            int[] propList = getMayPropList();
            sortPropertiesByName( propList );
            return propList;

        case PR_MUST_PROPERTY_LIST:
            propList = getMustPropList();
            // objectClass is edited in the header view, so its id is dropped. Example: ids [cn,
            // objectClass, sn] become [cn, sn] before sorting.
            if( propList != null ) {
                // objectClass is left out of the mandatory list
                for( int i = 0; i < propList.length; i++ ) {
                    if( propList[i] == PR_OBJECT_CLASS[0] ) {
                        // The copy is one shorter, which fits a list holding the objectClass id
                        // once.
                        int[] ia = new int[propList.length - 1];
                        int m = 0;
                        for( int k = 0; k < propList.length; k++ ) {
                            if( propList[k] != PR_OBJECT_CLASS[0] ) {
                                ia[m++] = propList[k];
                            }
                        }
                        propList = ia;
                        break;
                    }
                }
            }
            sortPropertiesByName( propList );
            return propList;

        case PR_TAB_OBJ_LIST: {
            // One tab for mandatory and one for optional attributes. Each view maps the generic
            // visible list, list of values and description ids onto the must- or may-specific ids,
            // given in the same order.
            IAdminProp apv[];
            AdminPropView view;

            apv = new IAdminProp[2];
            int k = 0;
            int[] ip = new int[] { PR_DISPLAY_NAME, PR_STATUS, PR_VISIBLE_PROPERTY_GBC_LIST };
            Object[] oa = new Object[ip.length];

            oa[0] = LDAPLang.getStrMustProps();
            oa[1] = new Integer( 8196 );
            oa[2] = null;

            int[] editProps = new int[]{ PR_VISIBLE_PROPERTY_LIST,
                                  PR_VISIBLE_PROPERTY_LIST_OF_VALUES,
                                  PR_DESCRIPTION };

            apv[0] = view = new AdminPropView( this, ip, oa, editProps,
                                        new int[]{ PR_MUST_PROPERTY_LIST,
                                                   PR_MUST_PROPERTY_LIST_OF_VALUES,
                                                   PR_INIT_DESCRIPTION });
            k++;
            view.setSkipSaveChange( true );

            ip = new int[] { PR_DISPLAY_NAME, PR_STATUS, PR_VISIBLE_PROPERTY_GBC_LIST };
            oa = new Object[ip.length];

            oa[0] = LDAPLang.getStrMayProps();
            oa[1] = new Integer( 8196 );
            oa[2] = null;

            editProps = new int[]{ PR_VISIBLE_PROPERTY_LIST,
                                  PR_VISIBLE_PROPERTY_LIST_OF_VALUES,
                                  PR_DESCRIPTION };

            apv[1] = view = new AdminPropView( this, ip, oa, editProps,
                                         new int[]{ PR_MAY_PROPERTY_LIST,
                                                    PR_MAY_PROPERTY_LIST_OF_VALUES,
                                                    PR_INIT_DESCRIPTION });
            view.setSkipSaveChange( true );

            return apv;
        }

        case PR_VISIBLE_PROPERTY_GBC_LIST: {
            // Ten slots are allocated and seven are filled (indexes 0 to 6); the last three stay
            // null.
            GridBagConstraints[] gbc =
                    new GridBagConstraints[4 + 6 * 1];

            int k = 0;

            // Row 0: a fixed-size label at column 0 and a field at column 1 that takes all extra
            // width.
            gbc[k++] = new GridBagConstraints();
            GridBagConstraints cnst = gbc[ k - 1 ];
            cnst.gridx = 0;
            cnst.gridy = 0;
            cnst.insets.top = 0;
            cnst.insets.right = 5;
            cnst.fill = GridBagConstraints.NONE;
            cnst.anchor = GridBagConstraints.WEST;
            cnst.gridwidth = 1;
            cnst.weightx = 0;
            cnst.weighty = 0;

            gbc[k++] = new GridBagConstraints();
            cnst = gbc[ k - 1 ];
            cnst.gridx = 1;
            cnst.gridy = 0;
            cnst.insets.top = 5;
            cnst.insets.right = 5;
            cnst.fill = GridBagConstraints.HORIZONTAL;
            cnst.anchor = GridBagConstraints.WEST;
            cnst.gridwidth = 1;
            cnst.weightx = 1;
            cnst.weighty = 0;

            gbc[k++] = null; // end of row 0

            // Row 1 spans the full width and grows in both directions, as does row 2 below.
            gbc[k++] = new GridBagConstraints();
            cnst = gbc[ k - 1 ];
            cnst.gridx = 0;
            cnst.gridy = 1;
            cnst.insets.left = 5;
            cnst.insets.right = 5;
            cnst.fill = GridBagConstraints.BOTH;
            cnst.anchor = GridBagConstraints.NORTHWEST;
            cnst.gridwidth = GridBagConstraints.REMAINDER;
            cnst.weightx = 1;
            cnst.weighty = 1;

            gbc[k++] = null; // end of row 1

            gbc[k++] = new GridBagConstraints();
            cnst = gbc[ k - 1 ];
            cnst.gridx = 0;
            cnst.gridy = 2;
            cnst.insets.left = 5;
            cnst.insets.right = 5;
            cnst.fill = GridBagConstraints.BOTH;
            cnst.anchor = GridBagConstraints.NORTHWEST;
            cnst.gridwidth = GridBagConstraints.REMAINDER;
            cnst.weightx = 1;
            cnst.weighty = 1;

            return gbc;
        }

        case PR_HELP_BASE_FILE_NAME:
            return RootList.getHelpBaseFileName();

        case PR_EM_HELP_BASE_FILE_NAME:
            return RootList.getEMHelpBaseFileName();

        case PR_HELP_TOPIC:
            return "new_entry";

        case PR_COMMAND_LIST:
            return null;

        case PR_GRID_VIEW_PROPS_HIDDEN:
            // objectClass is kept out of the grid view because the header edits it separately.
            return new int[] { PR_OBJECT_CLASS[0] };
        }

        // Returns the names array itself, which is null before any classes are chosen.
        for( int i = 0; i < PR_OBJECT_CLASS.length; i++ ) {
            if( PR_OBJECT_CLASS[i] == id ) {
                return m_objectClassNames;
            }
        }

        return super.getProp( id );
    }

    /**
     * Returns null when the schema has no classes and an empty array when no class has a display
     * name. A class whose name lookup fails is reported and skipped, and the method prints a trace
     * line to standard output.
     */
    String[] getObjectClassNames() {
        System.out.println("getObjectClassNames()");
        Vector ocList = m_subSchema.getObjectClasses();
        if( ocList == null || ocList.size() == 0 )
            return null;
        int n = ocList.size();
        Vector vec = new Vector();
        for( int i = 0; i < n; i++ ) {
            ObjectClass oc = (ObjectClass) ocList.elementAt( i );
            String oid = null;

            try {
                oid = (String) oc.getProp( PR_DISPLAY_NAME );
            } catch( PropertyException ex ) {
                unexpectedException( ex );
                continue;
            }
            if( oid != null ) {
                vec.addElement( oid );
            }
        }
        if( vec.size() == 0 ) {
            return new String[0];
        }
        return vectorToStringArray( vec );
    }

    /**
     * Appends each non-null name that is not already present; the check uses Vector.contains, so
     * "cn" and "CN" both get added. The lookup inside the debug branch only feeds the log, and its
     * exceptions are ignored.
     */
    void addToVector( String[] strs, Vector vec ) {
        if( strs != null ) {
            int pid;
            for( int i = 0; i < strs.length; i++ ) {
                pid = m_subSchema.getAttrPropId( strs[i] );
                try {
                    if( isDebug() )
                        debugMessageLn( "addToVector: " + i + ' ' + strs[i]
                                        + " vals: " + getProp( pid ) );
                } catch( Exception e ) {
                }
                if( strs[i] != null && !vec.contains( strs[i] ) ) {
                    vec.addElement( strs[i] );
                }
            }
        } else {
            if( isDebug() )
                debugMessageLn( "addToVector: strs is null" );
        }
    }

    /**
     * For each class name, looks the class up by display name and merges its own may and must
     * names with the getCRAttrList names for the same ids, case-insensitively. It then makes sure
     * "objectclass" is required and appends the results to the output vectors. A class that is not
     * found sets an error message and is skipped.
     */
    void collectAttrInfo( Vector classList, Vector mayNameList,
                          Vector mustNameList ) {
        String[] mayCollectList = null;
        String[] mustCollectList = null;

        int len = classList.size();
        if( isDebug() )
            debugMessageLn( "collectAttrInfo #class=" + len );
        for( int i = 0; i < len; i++ ) {
            String className = (String) classList.elementAt( i );

            if( isDebug() ) {
                debugMessageLn( "====== ====class='" + className
                                + "'   ========" );
            }

            ObjectClass oc = m_subSchema.findObjectClass(
                                    PR_DISPLAY_NAME, className );
            if( oc == null ) {
                if( isDebug() )
                    debugMessageLn( "Couldn't find object class" );
                setErrorMessage( "Unexpected case: couldn't find object class "
                                 + className );
                continue;
            }
            if( isDebug() )
                debugMessageLn( "found ObjectClass" );

            try {
                    // The first id's names become the may list and the second id's the must list;
                    // getCRAttrList is called with the same ids.
                    String[] allowentries = (String[]) oc.getProp(
                                                269496331 );
                    String[] musthaveentries = (String[]) oc.getProp(
                                                269496330 );

                    String[] allowCRentries = oc.getCRAttrList(
                                                269496331 );
                    String[] musthaveCRentries = oc.getCRAttrList(
                                                269496330 );

                    mayCollectList = merge2Unique( allowentries,
                                                   allowCRentries );
                    mustCollectList = merge2Unique( musthaveentries,
                                                    musthaveCRentries );
            } catch( PropertyException ex ) {
                unexpectedException( ex );
                continue;
            }

            // Example: a must list [cn, sn] becomes [cn, sn, objectclass], a missing must list
            // becomes [objectclass], and [cn, objectClass] is left as it is.
            boolean foundObjClassInMustList = false;

            // check whether objectClass is already in the must list
            for( int k = 0; mustCollectList != null
                 && k < mustCollectList.length; k++ ) {
                if( mustCollectList[k].equalsIgnoreCase( "objectclass" ) ) {
                    foundObjClassInMustList = true;
                    break;
                }
            }

            // Make sure objectClass is added to must list
            String[] ip = null;

            if( mustCollectList == null ) {
                ip = new String[1];
                ip[0] = "objectclass";
                mustCollectList = ip;
            } else if( foundObjClassInMustList == false ) {
                if( isDebug() )
                    debugMessageLn( "foundObjClassInMustList is false" );
                ip = new String[mustCollectList.length + 1];
                for( int k = 0; k < mustCollectList.length; k++ ) {
                    ip[k] = mustCollectList[k];
                }
                ip[mustCollectList.length] = "objectclass";
                mustCollectList = ip;
            }

            if( mayCollectList != null ) {
                if( isDebug() )
                    debugMessageLn( "mayNameList not null" );
            } else {
                if( isDebug() )
                    debugMessageLn( "mayNameList is null" );
            }

            if( mustCollectList != null ) {
                if( isDebug() )
                    debugMessageLn( "mustNameList not null" );
            } else {
                if( isDebug() )
                    debugMessageLn( "mustNameList is null" );
            }
            // Attributes that are optional for one class and required for another can land in both
            // vectors here; update() removes that overlap with its subtraction steps.
            addToVector( mayCollectList, mayNameList );
            addToVector( mustCollectList, mustNameList );
        }
    }

    /* vector1 = vector1 - vectorList[0] - vectorList[1] - … */
    void subtract( Vector vector1, Vector[] vectorList ) {
        // Comparison uses equals, so the match is case-sensitive, and each element of v removes
        // only one matching entry from vector1. The inputs built by addToVector hold no
        // duplicates, so one removal is enough.
        for( int i = 0; i < vectorList.length; i++ ) {
            Vector v = vectorList[i];
            int len = v.size();

            for( int k = 0; k < len; k++ ) {
                Object obj = v.elementAt( k );
                if( vector1.contains( obj ) )
                    vector1.removeElement( obj );
            }
        }
    }

    /* vector1 = vector1 + vector2 */
    void append( Vector vector1, Vector vector2 ) {
        // Keeps the order of vector1 and adds only elements it does not already hold, in the order
        // of vector2.
        int len = vector2.size();

        for( int k = 0; k < len; k++ ) {
            Object obj = vector2.elementAt( k );
            if( vector1.contains( obj ) == false )
                vector1.addElement( obj );
        }
    }

    /* join: returns vector1 + vector2 without duplicates */
    Vector merge( Vector vector1, Vector vector2 ) {
        // Example: merge([a, b], [b, c]) returns [a, b, c]; repeats inside vector1 are also
        // collapsed, because append checks the new vector.
        Vector vec = new Vector( vector1.size() + vector2.size() );
        append( vec, vector1 );
        append( vec, vector2 );
        return vec;
    }

    /**
     * Sorts the given names into three groups: old (already chosen, matched case-insensitively),
     * new, and deleted (previously chosen, not given again). It then rebuilds the attribute lists
     * from the differences. The order matters: the must and may lists are derived before
     * properties are deleted or registered, and the names are stored last.
     */
    public void update( String strs[] ) throws PropertyException {
        Vector newList = new Vector();
        Vector oldList = new Vector();
        Vector delList = new Vector();

        // create deletion list
        if( m_objectClassNames != null ) {
            if( isDebug() )
                debugMessageLn( "create delete list" );
            // Every previous name starts out as deleted; names that appear again are moved to
            // oldList below.
            for( int i = 0; i < m_objectClassNames.length; i++ ) {
                if( isDebug() )
                    debugMessageLn( "\tadd to del " + m_objectClassNames[i] );
                delList.addElement( m_objectClassNames[i] );
            }
            if( isDebug() )
                debugMessageLn( "Done" );
        }

        // compare old with new
        if( strs != null && strs.length != 0 ) {
            if( isDebug() )
                debugMessageLn( "compare old with new" );
            int newListSize = strs.length;

            for( int i = 0; i < newListSize; i++ ) {
                int m = 0;
                if( m_objectClassNames != null ) {
                    for( m = 0; m < m_objectClassNames.length; m++ ) {
                        if( m_objectClassNames[m].equalsIgnoreCase(
                                strs[i] ) == false )
                            continue;
                        if( isDebug() )
                            debugMessageLn( "add to old " + strs[i] );
                        oldList.addElement( strs[i] );
                        delList.removeElement( strs[i] );
                        break;
                    }
                    // m equals the length only when the inner loop finished without a break,
                    // meaning no previous name matched.
                    if( m == m_objectClassNames.length ) {
                        if( isDebug() )
                            debugMessageLn( "add to new " + strs[i] );
                        newList.addElement( strs[i] );
                    }
                } else {
                    if( isDebug() )
                        debugMessageLn( "add to new " + strs[i] );
                    newList.addElement( strs[i] );
                }
            } // end of for loop
        }

        // A list that only repeats or reorders the current classes ends here, so the stored names
        // and their order stay as they were.
        if( newList.size() == 0 && delList.size() == 0 ) {
            if( isDebug() )
                debugMessageLn( "No change detected" );
            return;
        }

        printVector( "delList", delList );
        printVector( "newList", newList );

        Vector newMayList = new Vector();
        Vector newMustList = new Vector();
        Vector oldMayList = new Vector();
        Vector oldMustList = new Vector();
        Vector delMayList = new Vector();
        Vector delMustList = new Vector();

        // Superclasses are added so that inherited attributes count for each group.
        addSuperClasses( delList );
        addSuperClasses( newList );
        addSuperClasses( oldList );

        collectAttrInfo( delList, delMayList, delMustList );
        printVector( "delList", delList );
        collectAttrInfo( newList, newMayList, newMustList );
        printVector( "newList", newList );
        collectAttrInfo( oldList, oldMayList, oldMustList );
        printVector( "oldList", oldList );

        // Worked example: oldMust {objectclass, cn, sn} and newMust {objectclass, mail} leave
        // newMust {mail}, since only attributes not already required are new.
        subtract( newMustList, new Vector[] { oldMustList } );
        printVector( "newMustList", newMustList );

        // Continuing the example: oldMay {description, mail} loses mail, which is now required,
        // leaving {description}.
        subtract( oldMayList, new Vector[] { newMustList } );
        printVector( "oldMayList", oldMayList );

        // Newly optional attributes leave out anything the kept classes already allow or require.
        subtract( newMayList, new Vector[] { oldMayList, oldMustList } );
        printVector( "newMayList", newMayList );

        Vector[] subList = new Vector[] { oldMayList, oldMustList, newMayList,
                                          newMustList };

        // Only attributes that no kept or added class uses remain in the delete lists. Removing a
        // class therefore never drops an attribute that another chosen class still needs.
        subtract( delMustList, subList );
        printVector( "delMustList", delMustList );

        subtract( delMayList, subList );
        printVector( "delMayList", delMayList );

        Vector delAttrList = merge( delMustList, delMayList );
        printVector( "delAttrList", delAttrList );

        if( delAttrList.size() != 0 ) {
            int[] ia = convertAttrsToPropIds( delAttrList );
            // Properties of attributes that are no longer used are deleted here.
            deleteProps( ia );
        }
        // Only attributes gained by this change are registered; kept ones keep their registration
        // and any values already entered.
        registerProps( newMayList );
        registerProps( newMustList );

        // oldMayList has already lost the attributes that became required, so m_mayList and
        // m_mustList do not overlap on those.
        m_mayList = merge( oldMayList, newMayList );
        if( isDebug() ) {
            printVector( "m_mayList", m_mayList );
        }
        m_mustList = merge( oldMustList, newMustList );
        if( isDebug() ) {
            printVector( "m_mustList", m_mustList );
        }

        // Stores the caller's array itself, so later changes to that array show through
        // m_objectClassNames.
        m_objectClassNames = strs;

        // notify listeners of the changed object classes
        sendAdminPropertyChangeEvents( PR_OBJECT_CLASS[0],
                                       m_objectClassNames );
        // The null event makes listeners reread the visible property list, which now has different
        // must and may ids.
        sendAdminPropertyChangeEvents( PR_VISIBLE_PROPERTY_LIST, null );
    }

    public void addSuperClasses( Vector list ) {
        // list.size() is read again on each pass, so superclasses appended during the loop are
        // expanded as well. Example: if A's superclass is B and B's is C, [A] becomes [A, B, C].
        // Names are compared case-insensitively, and classes missing from the schema are skipped.
        for( int i = 0; i < list.size(); i++ ) {
            String super_oc = (String) list.elementAt( i );
            ObjectClass oc = m_subSchema.findObjectClass( PR_DISPLAY_NAME,
                                                          super_oc );
            String[] superClasses = null;
            if( oc == null )
                continue;
            try {
                // Reads the class's superclass names; a failure is reported and that class is
                // skipped.
                superClasses = (String[]) oc.getProp( 269496329 );
            } catch( Exception e ) {
                unexpectedException( e );
                continue;
            }
            if( superClasses != null ) {
                int len = superClasses.length;

                for( int k = 0; k < len; k++ ) {
                    int vLen = list.size(), j = 0;
                    while( j < vLen
                         && !superClasses[k].equalsIgnoreCase( (String) list
                                 .elementAt( j ) ) )
                        j++;
                    if( j == vLen )
                        list.addElement( superClasses[k] );
                }
            }
        }
    }

    /**
     * Writes each name with the current value of its property; values that cannot be read are
     * skipped silently.
     */
    void printVector( String label, Vector vector ) {
        debugMessageLn( label );
        int n = vector.size();
        for( int i = 0; i < n; i++ ) {
            String className = (String) vector.elementAt( i );
            int pid = m_subSchema.getAttrPropId( className );
            Object vals = null;
            try {
                vals = getProp( pid );
                debugMessageLn( "\t" + i + ": " + vector.elementAt( i )
                                + " vals is " + vals );
            } catch( Exception e ) {
            }
        }
        debugMessageLn( "Done" );
    }

    /**
     * Keeps the order of vec, so position i of the result is the id of name i. Null and empty
     * input both give an empty array, never null.
     */
    int[] convertAttrsToPropIds( Vector vec ) {
        int[] propIdList;

        if( vec == null ) {
            propIdList = new int[0];
            return propIdList;
        }

        int size = vec.size();
        if( size == 0 ) {
            propIdList = new int[0];
            return propIdList;
        }
        propIdList = new int[size];
        for( int i = 0; i < size; i++ ) {
            String att = (String) vec.elementAt( i );
            int id = m_subSchema.getAttrPropId( att );
            int propid = setPropBits( id, att );
            propIdList[i] = propid;
        }

        return propIdList;
    }

    // registers the given attribute names as properties
    void registerProps( Vector v ) {
        // Each attribute name is used both as the label and as the description of its property.
        if( v == null || v.size() == 0 )
            return;
        int size = v.size();
        for( int i = 0; i < size; i++ ) {
            String att = (String) v.elementAt( i );
            Integer id = m_subSchema.getAttrPropId( att );
            int propid = setPropBits( id.intValue(), att );
            registerProp( propid, att, att );
        }
    }

    /**
     * Returns the id unchanged, so property ids equal the schema's attribute ids.
     */
    int setPropBits( int id, String attr ) {
        return id;
    }

    /**
     * PR_SELECT_OBJCLS adds the picked classes to the table without duplicates and then pushes all
     * table names through setListProp. That path reaches the objectClass branch below and so runs
     * update().
     */
    public void setProp( int id, Object vals ) throws PropertyException {
        IAdminProp[] objs;
        switch( id ) {
        case PR_BASEDN:
            m_dn = (String) vals;
            break;
        case PR_SELECT_OBJCLS:
            objs = (IAdminProp[]) vals;
            if( objs == null )
                return;
            m_objectClasses.countChildren();
            for( int i = 0; i < objs.length; i++ ) {
                m_objectClasses.addChildUnique( objs[i] );
            }
            m_objectClasses.update();
            setListProp( m_objectClasses, PR_OBJECT_CLASS[0] );
            return;
        }

        // Assigning names to the objectClass id recomputes the attribute lists rather than just
        // storing a value.
        for( int i = 0; i < PR_OBJECT_CLASS.length; i++ ) {
            if( PR_OBJECT_CLASS[i] == id ) {
                update( (String[]) vals );
                return;
            }
        }
        super.setProp( id, vals );
    }

    /**
     * Works in two passes over the may ids, then the must ids. The first pass counts distinct ids
     * that have a non-null value so the attribute array can be sized exactly, and the second fills
     * it. The result is null when nothing is set or a value cannot be converted.
     */
    public Object[] getAttributes() {
        if( Root.debugSaveEntry ) {
            setDebug( true );
            debugMessageLn( "\nNewEntry.getAttributes(): Entered" );
        }
        int[] mustList = getMustPropList();
        int[] mayList = getMayPropList();

        Object[] propList = null;
        Object[] OCList = null;

        int n = 0;
        int m = 0;

        try {
            if( mayList != null && mayList.length != 0 )
                propList = getProps( mayList );

            if( mustList != null && mustList.length != 0 )
                OCList = getProps( mustList );
        } catch( PropertyException ex ) {
            unexpectedException( ex );
            debugMessageLn( "NewEntry.getAttributes(): Returned" );
            return null;
        }

        Object[] vals;
        int[] list = null;
        Vector countList = new Vector();
        // Example: may values [null, "x"] and must values ["a"] give n = 2. An id that appears in
        // both lists is counted once.
        for( int k = 0; k < 2; k++ ) {
            vals = ( k == 0 ? propList : OCList );
            list = ( k == 0 ? mayList : mustList );
            if( vals == null || vals.length == 0 )
                continue;

            for( int i = 0; i < vals.length; i++ ) {
                boolean foundProp = false;

                if( vals[i] == null )
                    continue;
                for( int x = 0; x < countList.size(); x++ ) {
                    int prop = ( (Integer) countList.elementAt( x ) ).intValue();
                    if( prop == list[i] ) {
                        foundProp = true;
                        break;
                    }
                }
                if( foundProp == false ) {
                    n++;
                    countList.addElement( new Integer( list[i] ) );
                }
            }
        }
        if( n == 0 )
            return null;

        // m must end equal to n: the second pass applies the same null and duplicate filters as
        // the counting pass.
        Object[] retVal = m_parent.m_serverAccess.createAttributeArray( n );
        Vector propDoneList = new Vector();
        for( int k = 0; k < 2; k++ ) {
            vals = ( k == 0 ? propList : OCList );
            list = ( k == 0 ? mayList : mustList );
            if( vals == null )
                continue;

            for( int i = 0; i < vals.length; i++ ) {
                if( vals[i] == null )
                    continue;

                int prop = list[i];
                boolean nextProp = false;
                for( int x = 0; x < propDoneList.size(); x++ ) {
                    int p = ( (Integer) propDoneList.elementAt( x ) )
                                        .intValue();
                    if( p == prop ) {
                        nextProp = true;
                        break;
                    }
                }
                if( nextProp == true ) {
                    continue;
                }
                propDoneList.addElement( new Integer( prop ) );

                // super.getPropName is used so the registered attribute name is sent, not the
                // display name from this class's override.
                String attr = super.getPropName( prop );
                if( attr == null ) {
                    System.out.println( "didn't get attr for propid=" + prop );
                    debugMessageLn( "NewEntry.getAttributes(): Returned\n" );
                    return null;
                }
                if( isDebug() )
                    debugMessageLn( "attr='" + attr + "' m=" + m );

                boolean isObjClass = false;

                for( int s = 0; s < PR_OBJECT_CLASS.length; s++ ) {
                    if( PR_OBJECT_CLASS[s] != prop )
                        continue;
                    // The stored names are sent together with all their superclasses, so the entry
                    // carries the full class chain.
                    Vector objectClasses = objectArrayToVector( m_objectClassNames );
                    addSuperClasses( objectClasses );
                    String[] classes = vectorToStringArray( objectClasses );
                    retVal[m++] = m_parent.m_serverAccess.createAttribute( attr,
                                                        classes );
                    if( isDebug() ) {
                        for( int l = 0; l < classes.length; l++ )
                            debugMessageLn( "val[" + l + "]='" + classes[l]
                                            + "'" );
                    }
                    isObjClass = true;
                    break;
                }

                if( isObjClass )
                    continue;

                // Multi-valued properties hold a String array and become one attribute with
                // several values.
                if( AdminProp.isPropArray( prop ) == true ) {
                    String[] vList = (String[]) vals[i];
                    if( isDebug() ) {
                        for( int l = 0; l < vList.length; l++ )
                            debugMessageLn( "val[" + l + "]='" + vList[l]
                                            + "'" );
                    }
                    retVal[m++] = m_parent.m_serverAccess.createAttribute( attr,
                                                        vList );
                } else {
                    Object val = vals[i];

                    // If the value is a jpeg photo, add the byte array data
                    Attribute tempatt = m_parent.getAttributeByPropId(
                                        new Integer( prop ) );

                    if( tempatt != null ) {
                        // A jpeg-syntax attribute whose value is a JpegAttr sends the image bytes
                        // from its PR_IMAGE property instead of text.
                        if( tempatt.hasJpegSyntax()
                             && val instanceof JpegAttr ) {
                            if( isDebug() ) {
                                debugMessageLn(
                                        "adding value is image byte data" );
                            }
                            try {
                                ByteArrayOutputStream byteArray = (
                                        (ByteArrayOutputStream) ( (AdminProp)
                                        val ).getProp( PR_IMAGE ) );
                                retVal[m++] =
                                    m_parent.m_serverAccess.createAttribute(
                                        attr, byteArray );
                            } catch( PropertyException e ) {
                                unexpectedException( e );
                                debugMessageLn( "NewEntry.getAttributes(): Returned\n" );
                                return null;
                            }
                            continue;
                        }
                    }
                    if( isDebug() )
                        debugMessageLn( " val='" + val + "'" );
                    // Any other single value is sent as a String.
                    retVal[m++] = m_parent.m_serverAccess.createAttribute( attr, (String) val );
                }
            }
        }
        if( Root.debugSaveEntry ) {
            debugMessageLn( "NewEntry.getAttributes(): Returned\n" );
            setDebug( false );
        }
        return retVal;
    }

    /**
     * Outside the command line, the table's names are copied into the objectClass property first,
     * which runs update(), so validation sees current attributes. Nothing is added when validation
     * fails. A failed add throws with the parent's error message, and the directory is only told
     * after a successful add.
     */
    public void saveChanges( int level ) throws SaveChangeException {

        if (!Root.isClientCommandLine())
            setListProp( m_objectClasses, PR_OBJECT_CLASS[0] );

        validate(); // throws SaveChangeException if failed
        boolean ok = m_parent.addEntry( this);

        if( !ok )
            throw new SaveChangeException( m_parent.getErrorMessage() );

        if( m_parent.getDirectory() != null ) {
            Directory d = m_parent.getDirectory();
            d.addNewChild( this );
        }
    }

    /**
     * Requires at least one class and a non-empty DN. If there are mandatory attributes, all of
     * them must have values; if there are none, at least one optional attribute must have a value.
     */
    public boolean validate() throws SaveChangeException {
        // at least one object class is required
        if( m_objectClassNames == null || m_objectClassNames.length == 0 ) {
            throw new SaveChangeException( LDAPLang.getStrNoObjectClass() );
        }

        validateDn(); // throws SaveChangeExceptions

        int[] ia = getMustPropList();
        Object[] vals;

        if( ia != null && ia.length != 0 ) {
            try {
                vals = getProps( ia );
            } catch( PropertyException ex ) {
                throw new SaveChangeException( ex.getMessage() );
            }

            if( vals == null || vals.length == 0 )
                throw new SaveChangeException( LDAPLang.getStrCouldnotGetManProps() );

            // Any single missing mandatory value rejects the whole entry.
            for( int v = 0; v < vals.length; v++ ) {
                if( vals[v] == null )
                    throw new SaveChangeException( LDAPLang.getStrMustSetAllManProps() );
            }
        } else {
            // without mandatory properties at least one optional property must be set
            ia = getMayPropList();
            // With no mandatory and no optional attributes there is nothing to save, so the entry
            // is rejected.
            if( ia == null || ia.length == 0 )
                throw new SaveChangeException( LDAPLang.getStrMustSetAllManProps() );
            try {
                vals = getProps( ia );
            } catch( PropertyException ex ) {
                throw new SaveChangeException( ex.getMessage() );
            }

            if( vals == null || vals.length == 0 )
                throw new SaveChangeException( LDAPLang.getStrCouldnotGetOptProps() );

            int v;
            for( v = 0; v < vals.length; v++ ) {
                if( vals[v] != null )
                    break;
            }
            // v reaches the length only when every optional value is null.
            if( v == vals.length ) {
                throw new SaveChangeException( LDAPLang.getStrMustSetSomeProps() );
            }
        }
        return true;
    }

    /**
     * Trims the stored DN as a side effect, so " cn=a " is kept as "cn=a"; null, empty or blank
     * DNs throw the no-base-DN message.
     */
    public void validateDn() throws SaveChangeException {
        if( DEBUG )
            setDebug( true );
        if( isDebug() )
            debugMessageLn( "NewEntry.validateDn: entered dn="
                        + m_dn );

        String msg = "";
        if( m_dn != null )
            m_dn = m_dn.trim();
        if( m_dn == null || m_dn.length() == 0 ) {
            msg = LDAPLang.getStrNoBaseDn();
        } else
            return;

        throw new SaveChangeException( msg );
    }

    /**
     * Falls back to the raw name when the admin names have no replacement for it.
     */
    public String getPropName( int id ) {
        String pname = super.getPropName( id );
        String oname = m_adminNames.getPropName( pname );
        if( oname != null ) {
            return oname;
        }
        return pname;
    }

    public String getName() {
        return m_dn;
    }

    /**
     * Sorts ids in place by their names and keeps ids and names paired during the sort. ids are
     * only written back after qsort returns, so if it throws they keep their original order.
     */
    public void sortPropertiesByName( int[] ids ) {
        String[] names = getPropNames( ids );
        Integer[] objects = new Integer[ids.length];
        try {
            for( int i = 0; i < objects.length; i++ ) {
                objects[i] = new Integer( ids[i] );
            }
            AdminSort.qsort( names, objects, false );
            for( int i = 0; i < objects.length; i++ ) {
                ids[i] = objects[i].intValue();
            }
        } catch( Exception e ) {
            unexpectedException( e );
        }
    }

    public IAdminProp doCommand( IAdminProp cmd ) throws PropertyException {
    try {
        // Returns the object the caller should show next: the selector for add, nothing after
        // delete, and the first selected class for edit.
        int id = ( (Integer) cmd.getProp( PR_CMD_ID ) ).intValue();

        switch( id ) {

        case CMD_ADD_OBJCLS:
        
           if (m_objectClassSelector==null) {
               // A schema without children gives no classes to pick from, so the command fails
               // with a reminder-type exception.
               if (m_subSchema != null && m_subSchema.countChildren() != 0) {
                 m_objectClassSelector = new TableSelector(this,
                 m_subSchema.getObjectClasses(), PR_SELECT_OBJCLS,
                 LDAPLang.getStrObjclassSelector(),
                 null, null);
                 return m_objectClassSelector;
            } else {
 
                 PropertyException pe=new PropertyException(LDAPLang.getStrErrInsufficientAccessRights());
                pe.setReminder();
               throw pe;
            }
         } else {  
              return m_objectClassSelector;				
          }

        case CMD_DELETE_OBJCLS:

            // Removes the selected rows and resyncs the names, which runs update() and drops
            // attributes no longer used.
            m_objectClasses.removeChildren( cmd );
            setListProp( m_objectClasses, PR_OBJECT_CLASS[0] );
            break;

        case CMD_EDIT_OBJCLS:

            IAdminProp[] objs = (IAdminProp[]) cmd.getProp( PR_TABLE_SELECTION );

            if( objs == null || objs.length == 0 )
                break;

            // the first selected object class is edited
            return objs[0];
        }
    } catch( PropertyException pe ) {
    	// PropertyExceptions pass through unchanged; any other failure is wrapped in one.
    	throw pe;
    } catch ( Exception e ) {
    	throw new PropertyException(e);
    }
        return null;
    }

    /**
     * Reads each child's PR_BASEDN value as the class name. An empty list stores an empty array,
     * which update() treats as removing every class.
     */
    public void setListProp( AdminList list, int id )
    throws SaveChangeException {
        try {
            int n = list.countChildren();

            if( n != 0 ) {
                String[] names = new String[n];

                for( int x = 0; x < n; x++ ) {
                    IAdminProp prop = (IAdminProp) list.nthChild( x );
                    names[x] = (String) prop.getProp( PR_BASEDN );
                }
                
                setProp( id, names );
            } else
                setProp( id, new String[0] );
        } catch( Exception e ) {
        	throw new SaveChangeException(e);
        }
    }

    /*
     * called from getProp(); creates an editor object to allow
     * the selection of an entry dn when the attribute value
     * points to another entry in the tree, or of an image for
     * jpeg attributes.
     */
    public Object[] getEntryLOV( int[] ids, Object[] vals ) {
        // The given vals array is reused only when its length matches ids; otherwise a new one is
        // made. Read-only ids and attributes with neither DN nor jpeg syntax keep a null slot.
        if( m_parent == null || ids == null || ids.length == 0 )
            return null;
        if( vals == null || vals.length != ids.length )
            vals = new Object[ids.length];

        Attribute att;
        String attName;

        for( int i = 0; i < ids.length; i++ ) {
            if( isPropReadonly( ids[i] ) ) {
                continue;
            }
            attName = super.getPropName( ids[i] );
            att = m_parent.findAttributeType( PR_BASEDN, attName );
            // Attributes with DN values all share one EntrySelector, created the first time one is
            // needed.
            if( att != null && att.isDNValued() ) {
                // create the dn selector here
                if( m_lookupDir == null ) {
                  m_lookupDir = new EntrySelector( m_parent );
                  try {
			    m_lookupDir.setProp( PR_FINDER_STATUS,
                                       new Integer( 1 ) );
                  } catch (Exception e) {
                     unexpectedException(e);
                  }
                }
                vals[i] = m_lookupDir;
                continue;
            }
            if( att != null && att.hasJpegSyntax() ) {
                if( m_lookupImage == null ) {
                    m_lookupImage = new ImageSelector();
                    try {
                       m_lookupImage.setProp( PR_FINDER_STATUS,
                                new Integer( 1 ) );
                    } catch (Exception e) {
                     unexpectedException(e);
                    }

                }
                vals[i] = m_lookupImage;
            }
        }
        return vals;
    }

    //merges two arrays into a new one without case-insensitive duplicates
    String[] merge2Unique( String X[], String Y[] ) {
        // Example: X = ["cn", "sn"] and Y = ["CN", "mail"] give ["cn", "sn", "mail"]; the first
        // spelling seen is kept, and repeats inside X are collapsed too. Two null or empty arrays
        // give whatever vectorToStringArray returns for an empty vector.
        Vector vec = new Vector();
        if( X != null && X.length > 0 ) {
            for( int i = 0; i < X.length; i++ ) {
                boolean inVec = false;
                for( int k = 0; k < vec.size(); k++ ) {
                    if( X[i].equalsIgnoreCase( (String) vec.elementAt( k ) ) ) {
                        inVec = true;
                        break;
                    }
                }
                if( !inVec )
                    vec.addElement( X[i] );
            }
        }
        if( Y != null && Y.length > 0 ) {
            for( int i = 0; i < Y.length; i++ ) {
                boolean inVec = false;
                for( int k = 0; k < vec.size(); k++ ) {
                    if( Y[i].equalsIgnoreCase( (String) vec.elementAt( k ) ) ) {
                        inVec = true;
                        break;
                    }
                }
                if( !inVec )
                    vec.addElement( Y[i] );
            }
        }
        return vectorToStringArray( vec );
    }
}
