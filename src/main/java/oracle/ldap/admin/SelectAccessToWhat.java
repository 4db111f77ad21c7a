/*
 * Holds the target ("to what") part of one access item and lets a property editor change it. parse
 * reads a clause such as "filter=(cn=a) entry" or "attr=(cn,sn)" into fields: the entry type, the
 * two filters, the attribute list and the attribute operator. getProp and setProp expose those
 * fields under the numeric ids below, and toString writes them back out as a clause. setProp on a
 * filter, operator or attribute list notifies the owning AccessItem's PR_LDIF property, and
 * saveChanges checks the target against the ByWhomPermissions before calling update on that item.
 * Call an init overload (directly or through a constructor) before the other methods, because they
 * dereference m_aci and m_type.
 */
package oracle.ldap.admin;

import java.awt.GridBagConstraints;
import java.util.Vector;

import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;

class SelectAccessToWhat extends AdminProp
{
    
    /**
     * Property ids handled by getProp and setProp; any other id falls to the AdminProp base class
     * in the default branch of both switches.
     */
    static final int PR_TYPE = 1585152;
    static final int PR_DN  = 1585153;
    static final int PR_FILTER = 1585154;
    static final int PR_ADDEDOBJ_FILTER = 1585155;
    static final int PR_ATTRS = 270020612;
    static final int PR_DNATTR = 1585157;
    static final int PR_GROUPATTR = 1585158;
    static final int PR_GUIDATTR = 1585159;
    static final int PR_GROUP = 1585160;
    static final int PR_BIND_MODE = 1650697;
    static final int PR_ATTR_OP = 1585162;
    static final int PR_ENTRY = 9318404;
    
    /**
     * Only read and written through PR_ENTRY; no other method here uses it.
     */
    Boolean      m_entry = Boolean.TRUE;
    String       m_filter = "";
    String       m_addedObjfilter = "";
    /**
     * Starts as ".*". parse overwrites it with the matched keyword, "entry" or "entries", and
     * setProp(PR_DN) stores a DN only after verifyDN has been called on it.
     */
    String       m_dn = ".*";
    /**
     * Null means no attribute list. In that case getAttributes returns {"*"}, getAttribute returns
     * "", toString writes no attr clause, and saveChanges rejects a partial entry.
     */
    String[]     m_attrs;
    /**
     * Holds one of the LDAPLang display labels, and every test against it ignores case. It stays
     * null until init or PR_FINDER_VALUE sets it, so isEntry, toString and the visible-list
     * branches all need one of those to run first.
     */
    String       m_type;
    String       m_dnattr = "*";
    String       m_groupattr = "member";
    String       m_guidattr = "orclguid";
    String       m_group = "*";
    String       m_bindMode;
    String       m_orgToWhat;
    /**
     * getAttrOp turns any value other than the Eq label (compared ignoring case) into "!=", and
     * toString then writes "attr!=(".
     */
    String       m_attrOp =  "EQ";
    AccessItem   m_aci;
    /**
     * saveChanges counts and checks this without a null test, so it must be set before saving; the
     * no-argument constructor leaves it null.
     */
    ByWhomPermissions     m_byWhom = null;

    boolean m_initDnAttrLov = false;
    boolean m_initDnLov = false;
    
    /**
     * Chooses which of the two PR_DISPLAY_NAME strings getProp returns.
     */
    boolean m_accessToWhat = true;//indicating it is AccessToWhat
    
    boolean debug;            /* DEBUG */
    /**
     * True only when m_type matches the complete-entry label; it throws NullPointerException if
     * m_type is still null.
     */
    public boolean isStructureAccess()
    {
        //return entry only if it is an access to structure - not any entry
        return m_type.equalsIgnoreCase(
                  LDAPLang.getStrCompleteEntry()); /*<RESOURCE>*/
    }

    /**
     * With authentication false this runs the full init, which registers the type, operator and
     * attribute value lists. With true it sets only the access item, the default type and the
     * clause, then parses, so no value lists are registered on that path.
     */
    public void init(AccessItem in_aci, String orgToWhat, boolean authentication)
    {
        debug = Root.debugAccessItemEntry;
        if(debug)
            setDebug(true);
        
        // When this test fails, authentication must be true, so the else-if test below always
        // holds when it is reached.
        if(authentication == false)
            init(in_aci, orgToWhat);

        else if(authentication)
        {
            //just get the dn if there is something
             m_aci = in_aci;
             m_type  = LDAPLang.getStrCompleteEntry();
             m_orgToWhat = orgToWhat;
             parse(m_orgToWhat);
        }

    }

    /**
     * m_type is set to complete entry before parse, so a clause without an attr keyword stays a
     * complete entry. The value lists are registered next, and parse runs last so that what it
     * reads overrides the defaults.
     */
    public void init(AccessItem in_aci, String orgToWhat)
    {
        m_aci = in_aci;
        m_type  = LDAPLang.getStrCompleteEntry();
        m_orgToWhat = orgToWhat;
        String []   types = {
            LDAPLang.getStrCompleteEntry(), 
            LDAPLang.getStrPartialEntry()
        };
        registerProp(PR_TYPE, LDAPLang.getStrTypePlbl1(), LDAPLang.getStrEmptyString());
        registerPropListOfValues(PR_TYPE, types);
        
        String [] ops = { LDAPLang.getStrEq(), LDAPLang.getStrNeq() };
        registerProp(PR_ATTR_OP, LDAPLang.getStrAttrOpPlbl1(), LDAPLang.getStrSpaceString());
        registerPropListOfValues(PR_ATTR_OP, ops);

        // m_aci.getParent() must not be null here. The root's attribute names become the choices
        // offered for PR_ATTRS.
        registerPropListOfValues(PR_ATTRS, vectorToObjectArray(m_aci.getParent().getAllAttrNames()));

        parse(m_orgToWhat);
    }
  
    /**
     * Walks the clause using a one-element array as a shared, mutable index, which parseAttrs and
     * parseFilter move past the text they consume. Keywords set a mode, and the next "=" or "!="
     * hands the following text to that mode's parser. Trace of "filter=(cn=a) entry": "filter"
     * sets filterMode and the index moves to 6; "=" moves it to 7; parseFilter returns "(cn=a)"
     * and leaves the index at 13; +1 gives 14; "entry" sets the complete type and ends at 19, the
     * length. Any exception goes to unexpectedException, and the fields keep whatever was set
     * before it.
     */
    public void parse(String orgToWhat)
    {
        try
        {
            if(debug)
                debugMessageLn("orgToWhat='"+orgToWhat+"'");
            // A null clause leaves the defaults that init assigned.
            if (orgToWhat == null)
            {
                return;
            }
            orgToWhat = orgToWhat.trim();
            String oper;
            int      attrMode, filterMode, addedObjfilterMode;
            // Each mode flag stays set from its keyword until the next "=" or "!=" uses it, and is
            // then cleared.
            attrMode = filterMode = addedObjfilterMode =0;
            String       toWhat;
            int          len = orgToWhat.length();
            int[]        endAttrIdxI = new int[1];
            endAttrIdxI[0] = 0; //at the begining init to 0
            while (endAttrIdxI[0] < len)
            {
                AccessItem.skipSpace(orgToWhat, endAttrIdxI);
                // Matching is done on a lowercased copy, so keywords match in any case while
                // values are cut from orgToWhat in their own case.
                toWhat = orgToWhat.substring(endAttrIdxI[0]).toLowerCase();
                if (debug)
                    debugMessageLn("toWhat = "+toWhat);
                // "entries" needs its own test because it does not start with "entry". oper keeps
                // the word that matched, so the index advances by that word's length.
                if (toWhat.startsWith(oper = "entry") ||toWhat.startsWith(oper = "entries"))
                {
                    m_type = LDAPLang.getStrCompleteEntry(); /*<RESOURCE>*/
                    m_dn= oper;
                    if (debug)
                        debugMessageLn("got entry");
                }
                else if (toWhat.startsWith(oper = "attrs") 
                         || toWhat.startsWith(oper = "attr")
                        )
                {
                    // An attr keyword makes the clause a partial entry, even if "entry" appeared
                    // earlier in the text.
                    m_type = LDAPLang.getStrPartialEntry(); /*<RESOURCE>*/
                    attrMode = 1;
                    if (debug)
                        debugMessageLn("got attr");
                }
                else if (toWhat.startsWith(oper = "filter"))
                {
                    filterMode = 1;
                    if (debug)
                        debugMessageLn("got filter");
                }else if (toWhat.startsWith(oper = "added_object_constraint"))
                {
                    addedObjfilterMode = 1;
                    if (debug)
                        debugMessageLn("got added_object_constraint" + " - 2");
                }
                else if (toWhat.startsWith(oper = "=") || toWhat.startsWith(oper = "!="))
                {
                    // When no mode is pending, the operator is simply stepped over.
                    if (attrMode != 0)
                    {
                        parseAttrs(orgToWhat, endAttrIdxI, oper);
                        if(toWhat.startsWith(oper = "="))
                            m_attrOp = LDAPLang.getStrEq();
                        else
                            m_attrOp = LDAPLang.getStrNeq();
                        attrMode = 0;
                    }
                    else if (filterMode != 0)
                    {
                        // Skips one character so that parseFilter starts after "=". If no closing
                        // parenthesis is found, parseFilter returns null and the trim call throws;
                        // the catch below reports it.
                        endAttrIdxI[0]++;
                        m_filter = parseFilter(orgToWhat, endAttrIdxI, oper);
                        m_filter = m_filter.trim();
                        // Makes sure the stored filter is parenthesised. Example: "=cn=a)" makes
                        // parseFilter return "cn=a)", which becomes "(cn=a)".
                        if (!m_filter.startsWith("("))
                        {
                            m_filter = "(" + m_filter;
                        }
                        if (!m_filter.endsWith(")"))
                        {
                            m_filter = m_filter + ")";
                        }
                        filterMode = 0;
                    }
                    else if (addedObjfilterMode != 0)
                    {
                        // Same steps as for filter, but the result goes into the added-object
                        // filter.
                        endAttrIdxI[0]++;
                        m_addedObjfilter = parseFilter(orgToWhat, endAttrIdxI, oper);
                        m_addedObjfilter = m_addedObjfilter.trim();
                        if (!m_addedObjfilter.startsWith("("))
                        {
                            m_addedObjfilter = "(" + m_addedObjfilter;
                        }
                        if (!m_addedObjfilter.endsWith(")"))
                        {
                            m_addedObjfilter = m_addedObjfilter + ")";
                        }
                        addedObjfilterMode = 0;
                    }
                    
                    if (debug)
                        debugMessageLn("got =  or  !=");
                }
                else
                {
                    // Unrecognised text advances the index by one character, so every pass of the
                    // loop moves forward and the loop ends.
                    oper = " ";
                }
                endAttrIdxI[0] += oper.length();
                
            }
        }
        catch(Exception e)
        {
            unexpectedException(e);
        }
    }
    
    
    /**
     * Returns the text from idxI[0] through the parenthesis that brings the nesting depth back to
     * zero, and moves idxI just past it. Example: starting at "(a=(b)) x", it returns "(a=(b))". A
     * backslash skips the next character, so "\)" never closes the filter. A ")" met at depth zero
     * ends the scan at once. If the end of the string is reached, it returns null and leaves idxI
     * unchanged.
     */
    String parseFilter(String s, int[] idxI, String oper)
    {
        int     i;
        
        int     len;
        int     c;
        int     startIdx;
        len = s.length();
        
        startIdx = idxI[0];
        int d = 0; // parenthesis nesting depth
        
        for (i = startIdx; i < len; i++)
        {
            c = s.charAt(i);
            if (c == '(')
            {
                ++d;
            }
            else if (c == ')')
            {
                if (d != 0)
                    --d;
                // Also true for an unmatched ")" at depth zero, which returns the text up to it.
                if (d == 0)
                {
                    // the filter including its parentheses
                    s = s.substring(startIdx, i+1);
                    idxI[0] = i+1;
                    if (debug)
                        debugMessageLn("parseFilter s="+s);
                    return  s;
                }
            }
            else if (c == '\\')
            {
                // skip the escaped character
                if ((i+1) < len)
                {
                    i++;
                }
            }
        }
        if (debug)
            debugMessageLn("parseFilter s=null");
        return  null;
    }
    
    /**
     * Replaces m_attrs with the names parseBases splits out; the index array moves past the list.
     */
    void parseAttrs(String s, int[] startIdx, String oper)
    {
        Vector      v;
       
        v = parseBases(s, startIdx, oper);
        m_attrs = vectorToStringArray(v);
       
        if (debug)
        {
            debugMessage("parseAttrs:  ");
            for (int i=0; i<m_attrs.length; i++)
            {
                debugMessageLn("           m_attrs["+i+"] = "+m_attrs[i]);
            }
        }
      
    }
    
    /**
     * Skips oper and any blanks after it, then takes either a parenthesised list up to the first
     * ")" or a bare word up to the next space. It splits that text on commas and trims each name.
     * Example: "= (cn, sn) filter" gives ["cn", "sn"], with idxI left just after ")".
     */
    Vector       parseBases(String s, int[] idxI, String oper)
    {
        int startAttrIdx = idxI[0];
        
        if (debug)
            debugMessageLn("attrs start at i="+startAttrIdx);
        Vector    attrNames = new Vector();
        int       endAttrIdx;
        int       idx;
        String    attrs;
        
        // skip the operator and the blanks after it
        for (idx = idxI[0]+oper.length();;)
        {
            char c;
            c = s.charAt(idx);
            if(c != ' ' && c != '\t')
                break;
            idx++;
        }
        endAttrIdx = idx;
        
        //need to find matching paren
        if (s.charAt(endAttrIdx) == '(')
        {
            // start with left paren, advance to right paren
            idx = s.indexOf(")", endAttrIdx);
            idxI[0]  = idx+1;//continue with the text after the closing paren
            endAttrIdx++;
        }
        else
        {
            // A bare list ends at the next space, and the index is left on that space.
            idx = s.indexOf(" ", endAttrIdx);
            idxI[0] = idx; //continue with whatever stays after attr name
            
        }
        // With no closing parenthesis or no space, the list runs to the end of the string and the
        // index is placed at the length.
        if (idx < 0)
        {
            idx = s.length();
            idxI[0] = idx; //idx stays just outside end of string
        }
        if (debug)
            debugMessageLn("attrs end at endAttrIdx="+idx);
        
        attrs = s.substring(endAttrIdx, idx);
        
        if (debug)
            debugMessageLn("attrs="+attrs);
        
        //get first attr
        endAttrIdx = 0; // NOT index in s but index within attrs
        String attrName;
        for (;;)
        {
            int i = attrs.indexOf(",", endAttrIdx);
            
            if (i < 0)
            {
                //last one
                attrNames.addElement(attrName=attrs.substring(endAttrIdx).trim());
                if (debug)
                    debugMessageLn("last attr="+attrName);
                break;
            }
            attrNames.addElement(attrName=attrs.substring(endAttrIdx, i).trim());
            if (debug)
                debugMessageLn("attr="+attrName);
            endAttrIdx = i + 1; //skip the comma
            // A trailing comma ends the loop without adding an empty name, so "cn," gives just
            // "cn". By contrast, "cn,,sn" gives "cn", "", "sn", and "()" gives one empty name.
            if (endAttrIdx >= attrs.length())
            {
                break;
            }
        }
        
        if (debug)
            debugMessageLn("done with attrs");
        return  attrNames;
    }
    
    /**
     * Sets only the debug flag; m_aci, m_type and m_byWhom stay null until an init overload is
     * called.
     */
    public SelectAccessToWhat()
    {
        debug = Root.debugAccessItemEntry;
        if(debug)
            setDebug(true);
    }
    
    /**
     * Runs the full init, so all value lists are registered. debug stays false on this path
     * because Root.debugAccessItemEntry is not read here.
     */
    public
    SelectAccessToWhat(AccessItem aci, String orgToWhatString, ByWhomPermissions byWhom)
    {
        init(aci, orgToWhatString);
        m_byWhom = byWhom;
    }
    
    /**
     * AddOrEdit is passed as the authentication flag: true skips value-list registration, and
     * false does the full init.
     */
    public
    SelectAccessToWhat(AccessItem aci, String orgToWhatString,
                       ByWhomPermissions byWhom, boolean AddOrEdit)
    {
        init(aci, orgToWhatString, AddOrEdit);
        m_byWhom = byWhom;
    }
    
    /**
     * getRoot and getParent return the same thing: the access item's parent, or null before init.
     */
    public Root getRoot()
    {
        return  (m_aci != null? m_aci.getParent(): null);
    }

    public Root getParent()
    {
        return  (m_aci != null? m_aci.getParent(): null);
    }

    /**
     * Registers a label and a description for each id. PR_GROUPATTR and PR_GUIDATTR reuse the
     * DN-attribute label and description, and PR_GROUP reuses the DN description.
     */
    public void registerMessages()
    {
        super.registerMessages();
        registerProp(PR_DN,  LDAPLang.getStrDnPlbl1(),  LDAPLang.getStrDnPdsc());
        registerProp(PR_FILTER, LDAPLang.getStrFilterPlbl(), LDAPLang.getStrFilterPdsc());
        registerProp(PR_ADDEDOBJ_FILTER, LDAPLang.getStrAddedObjectFilterPlbl(),LDAPLang.getStrAddedObjectFilterPdsc());
        registerProp(PR_ATTRS, LDAPLang.getStrAttrsPlbl(), LDAPLang.getStrAttrsPdsc());
        registerProp(PR_ENTRY, LDAPLang.getStrEntryPlbl(), LDAPLang.getStrEntryPdsc());
        registerProp(PR_DNATTR, LDAPLang.getStrDnattrPlbl(), LDAPLang.getStrDnattrPdsc());
        registerProp(PR_GROUPATTR, LDAPLang.getStrDnattrPlbl(), LDAPLang.getStrDnattrPdsc());
        registerProp(PR_GUIDATTR, LDAPLang.getStrDnattrPlbl(), LDAPLang.getStrDnattrPdsc());
        registerProp(PR_GROUP, LDAPLang.getStrGroupPlbl(), LDAPLang.getStrDnPdsc());
        registerProp(PR_ATTR_OP, LDAPLang.getStrAttrOpPlbl1(), LDAPLang.getStrAttrOpPdsc());
    }
    
    public String
    getFilter()
    {
        return  m_filter;
    }
    
    public String
    getAddedObjFilter()
    {
        return  m_addedObjfilter;
    }
    
    /**
     * When no list is set, returns a new {"*"} array. Otherwise it returns the stored array
     * itself, so a caller that writes into it changes m_attrs.
     */
    public String[]
    getAttributes()
    {
        if (m_attrs == null)
        {
            String [] t = {"*"};  /*<RESOURCE>*/
            return  t;
        }
        return  m_attrs;
    }
  
    /**
     * Joins the names with ", ", so {cn, sn} becomes "cn, sn"; toString uses a bare comma instead.
     */
    public String
    getAttribute()
    {
        if (m_attrs == null)
        {
            return ""; /*<RESOURCE>*/
        }
        
        StringBuffer buf = new StringBuffer();
        for (int idx=0; idx<m_attrs.length; idx++)
        {
            buf.append(m_attrs[idx]);
            if(idx +1 < m_attrs.length)
                buf.append(", ");//logical attr seperator
        }        
        return  buf.toString();
    }

    /**
     * Maps a null operator or the Eq label to "=", and any other value to "!=".
     */
    public String
    getAttrOp()
    {
        return (m_attrOp == null || m_attrOp.equalsIgnoreCase(LDAPLang.getStrEq()) )
	    ? "=" : "!="; /*<RESOURCE>*/
    }


    
    public Object
    getProp(int id)
           throws PropertyException
    {
        Object val;
        
        LAP:
            switch (id)
            {
            // The first ids answer from fields. The editor ids (title, help, status, display name)
            // return fixed values.
            case PR_HELP_TOPIC:
                val = "adding_and_modifying_user_permissions";/*<RESOURCE>*/
                break;
           case PR_ENTRY:
                val = m_entry;
                break;
            case PR_TYPE:
                val = m_type;
                break;
            case PR_DN:
                val = m_dn;
                break;
            case PR_FILTER:
                val = m_filter;
                break;
            case PR_ADDEDOBJ_FILTER:
                val = m_addedObjfilter;
                break;
            case PR_GROUP:
                val = m_group;
                break;
            case PR_DNATTR:
                val = m_dnattr;
                break;
            case PR_GROUPATTR:
                val = m_groupattr;
                break;
            case PR_GUIDATTR:
                val = m_guidattr;
                break;
            case PR_ATTR_OP:
                val =  m_attrOp;
                break;
				
				
            case PR_BIND_MODE:
                val =  m_bindMode;
                break;
				
            case PR_ATTRS:
                val = m_attrs;
                break;
            case PR_EDITOR_TITLE:
                val = "Select";
                break;
            case PR_GRID_VIEW_GROUP_TITLE:
                val = LDAPLang.getStrGridViewGroupTitle1();
                break;
            case PR_HELP_BASE_FILE_NAME:
                val = RootList.getHelpBaseFileName();
                break;
	case PR_STATUS:
		val = new Integer(8198);
                break;
            case PR_DISPLAY_NAME:
                if (m_accessToWhat) val = "Access Item Header Information"; /*<RESOURCE>*/
                else val = "User/Group Header Information";/*<RESOURCE>*/
		
                break;
            case PR_GRID_VIEW_STATUS:
                val = new Integer(2048);
                break;
            // Takes the base class's value-list array, which is lined up by position with this
            // class's visible list. It then replaces each DN and group slot with an EntrySelector
            // on the root, and each attribute-type slot with the root's attribute names. If the
            // root or the base array is null, the array is returned as the base gave it.
            case PR_VISIBLE_PROPERTY_LIST_OF_VALUES://PropListOfValues:
                {
                    int[] ids;
                    int i, len;
                    Object oA[];
                    ids = (int [])getProp(PR_VISIBLE_PROPERTY_LIST);
                    oA = (Object [])super.getProp(id);
                    if (oA != null)
                    {
                        Root root = getParent();
                        if(root !=null)
                        {
                            // oA must have at least as many entries as ids, because both are
                            // indexed by the same position.
                            for (i=0, len = ids.length; i < len; i++)
                            {
                                switch (ids[i])
                                {
                                case PR_DN:
                                case PR_GROUP:
                                    oA[i] = new EntrySelector(root);
                                    break;
                                case PR_DNATTR:
                                case PR_GROUPATTR:
                                case PR_GUIDATTR:
                                case PR_ATTRS:
                                    // Since the value would be same, assign only once.
                                    oA[i] =  vectorToObjectArray(root.getAllAttrNames());
                                    break;
                                }
                            }
                        }
                    }
                    val = oA;
                }
                break;
            // Which properties the editor shows depends on m_type. A complete entry shows type and
            // both filters; a partial entry shows type, filter, attributes and operator. The
            // remaining labels, set only through setProp(PR_TYPE), each show bind mode, type and
            // one value field.
            case PR_VISIBLE_PROPERTY_LIST: //PropEnabledProps

                if (m_type.equalsIgnoreCase(LDAPLang.getStrCompleteEntry()))
                {
                    int[]       vId = {
                        PR_TYPE, //special   
                        PR_FILTER, PR_ADDEDOBJ_FILTER
                    };
                    val = vId;
                    break;
                }
                if (m_type.equalsIgnoreCase(LDAPLang.getStrPartialEntry()))
                {
                    int[]       vId = {
                        PR_TYPE     //special   
                        ,PR_FILTER, PR_ATTRS 
                        , PR_ATTR_OP 
                    };
                    val = vId;
                    break;
                }
                if (m_type.equalsIgnoreCase(LDAPLang.getStrAnentry()))
                {
                    int[]       vId = {
                        PR_BIND_MODE, PR_TYPE, PR_DN, 
                    };
                    val = vId;
                    break;
                }
                if (m_type.equalsIgnoreCase(LDAPLang.getStrDnattr()))
                {
                    int[]       vId = {
                        PR_BIND_MODE, PR_TYPE, PR_DNATTR,
                    };
                    val = vId;
                    break;
                }
                if (m_type.equalsIgnoreCase(LDAPLang.getStrGroupattr()))
                {
                    int[]       vId = {
                        PR_BIND_MODE, PR_TYPE, PR_GROUPATTR,
                    };
                    val = vId;
                    break;
                }
                if (m_type.equalsIgnoreCase(LDAPLang.getStrDnattr()))
                {
                    int[]       vId = {
                        PR_BIND_MODE, PR_TYPE, PR_GUIDATTR,
                    };
                    val = vId;
                    break;
                }
                if (m_type.equalsIgnoreCase(LDAPLang.getStrGroup()))
                {
                    int[]       vId = {
                        PR_BIND_MODE, PR_TYPE, PR_GROUP,
                    };
                    val = vId;
                    break;
                }
                {
                    int[]       vId = {
                        PR_BIND_MODE,
                            PR_TYPE,
                    };
                    val = vId;
                    break;
                }
            // Layout constraints exist only for a partial entry; every other type gets null.
            // Constraint i goes on row i/2, two constraints per row.
            case PR_VISIBLE_PROPERTY_GBC_LIST://PropGridBagConstraints:
                {


                // new page layout
                GridBagConstraints[]  gbcArr = null;
                if(m_type.equalsIgnoreCase(LDAPLang.getStrPartialEntry())) 
                {
                    int i=0;
                    GridBagConstraints gbc;
                    gbcArr = new GridBagConstraints[8];
                    // r 0
                    gbc= gbcArr[i] = new GridBagConstraints();
                    gbc.gridx = 1;
                    gbc.gridy = i/2;
                    gbc.weighty = 0.0D;
                    gbc.weightx = 0.0D;
                    gbc.fill = GridBagConstraints.NONE;
                    gbc.anchor = GridBagConstraints.NORTHWEST;
                    gbc.gridwidth = GridBagConstraints.RELATIVE;
                    gbc.gridheight = 1;
                    gbc.insets.left = 5;
                    gbc.insets.right = 5;
                    i++;
                    gbc= gbcArr[i] = new GridBagConstraints();
                    gbc.gridx = 2;
                    gbc.gridy = i/2;
                    gbc.weighty = 0.0D;
                    gbc.weightx = 1.0D;
                    gbc.fill = GridBagConstraints.HORIZONTAL;
                    gbc.anchor = GridBagConstraints.NORTHWEST;
                    gbc.gridwidth = GridBagConstraints.REMAINDER;//end row
                    gbc.gridheight = 1;
                    gbc.insets.right = 25;
                    i++;
                    // r 1
                    gbc= gbcArr[i] = new GridBagConstraints();
                    gbc.gridx = 1;
                    gbc.gridy = i/2;
                    gbc.weighty = 0.0D;
                    gbc.weightx = 0.0D;
                    gbc.fill = GridBagConstraints.NONE;
                    gbc.anchor = GridBagConstraints.NORTHWEST;
                    gbc.gridwidth = GridBagConstraints.RELATIVE;
                    gbc.gridheight = 1;
                    gbc.insets.left = 5;
                    gbc.insets.right = 5;
                    i++;
                    gbc= gbcArr[i] = new GridBagConstraints();
                    gbc.gridx = 2;
                    gbc.gridy = i/2;
                    gbc.weighty = 0.0D;
                    gbc.weightx = 1.0D;
                    gbc.fill = GridBagConstraints.HORIZONTAL;
                    gbc.anchor = GridBagConstraints.NORTHWEST;
                    gbc.gridwidth = GridBagConstraints.REMAINDER;//end row
                    gbc.gridheight = 1;
                    gbc.insets.right = 25;
                    i++;
                    // r 2
                    gbc= gbcArr[i] = new GridBagConstraints();
                    gbc.gridx = 1;
                    gbc.gridy = i/2;
                    gbc.weighty = 0.0D;
                    gbc.weightx = 0.0D;
                    gbc.fill = GridBagConstraints.HORIZONTAL;
                    gbc.anchor = GridBagConstraints.NORTHWEST;
                    gbc.gridwidth = 1;
                    gbc.gridheight = 1;
                    gbc.insets.left  = 5;
                    gbc.insets.right  = 75;
                    i++;
                    gbc= gbcArr[i] = new GridBagConstraints();
                    gbc.gridx = 3;
                    gbc.gridy = i/2;
                    gbc.weighty = 1.0D;
                    gbc.weightx = 1.0D;
                    gbc.fill = GridBagConstraints.HORIZONTAL;
                    gbc.anchor = GridBagConstraints.NORTHWEST;
                    gbc.gridwidth = GridBagConstraints.REMAINDER;//end row
                    gbc.gridheight = 1;
                    gbc.insets.right = 25; 
                    
    
                    // r 3 -an extra dummy row
                    i++;
                    // The seventh slot is left null.
                    gbcArr[i] = null;
	
                    // r 4
                    i++;
                    // The eighth constraint gets gridy 7/2-1 = 2 and gridx 2, so it shares row 2
                    // and sits between the fifth (column 1) and the sixth (column 3).
                    gbc= gbcArr[i] = new GridBagConstraints();
                    gbc.gridx = 2;
                    gbc.gridy = i/2-1;
                    gbc.weighty = 0.0D;
                    gbc.weightx = 0.0D;
                    gbc.fill = GridBagConstraints.NONE;
                    gbc.anchor = GridBagConstraints.NORTHWEST;
                    gbc.gridwidth = GridBagConstraints.RELATIVE;
                    gbc.gridheight = 1;
                    gbc.insets.right = 5;

                }
                val = gbcArr;
                
                break;
            }
                
            // Ids not handled above are answered by AdminProp.
            default:
                val = super.getProp(id);
                break LAP;
            }
        return  val;
    }  
    
    public void
    setProp(int id, Object val)
            throws PropertyException
    {
        String  s;
        LAP:
            switch (id)
            {
            // Each case casts val to the type its field holds; a value of another type throws
            // ClassCastException.
            case PR_ENTRY:
                m_entry = (Boolean) val;
                break;
            // Sends a visible-list change so that listeners read the property set again. Only the
            // complete and partial types also change the LDIF that the access item shows.
            case PR_TYPE:
                m_type = (String)val;
                sendAdminPropertyChangeEvents(PR_VISIBLE_PROPERTY_LIST, null); //enabled props
                if (m_type.equalsIgnoreCase(LDAPLang.getStrCompleteEntry()) 
                    || m_type.equalsIgnoreCase(LDAPLang.getStrPartialEntry())
                   )
                    m_aci.sendAdminPropertyChangeEvents(AccessItem.PR_LDIF, null);
                break;
            case PR_BIND_MODE:  
                {
                    // These String values are trimmed, so val must not be null.
                    m_bindMode = ((String)val).trim();
                    break;
                }
                case PR_GROUPATTR://group att
                {
                    m_groupattr = ((String)val).trim();
                    break;
                }
                case PR_DNATTR://DN Att
                {
                    m_dnattr = ((String)val).trim();
                    break;
                }
                case PR_GUIDATTR://GUID Att
                {
                    m_guidattr = ((String)val).trim();
                    break;
                }
                // DN and group share one check. Only a null value is ignored; an empty string
                // still goes on to verifyDN.
                case PR_GROUP: //group
                case PR_DN:
                    {
                        s = (String)val;
                        
                        
                        if(s!= null && s.trim().length() >=0)
			    {
                                s = s.trim();
                                // A ".*" prefix must be followed by a comma, and only the part
                                // after the comma is verified. Example: ".* , cn=x" verifies
                                // "cn=x", but the stored value keeps the ".*" prefix.
                                if(s.startsWith(".*"))
				    {
				String subDN = s.substring(2).trim();
					if(!subDN.startsWith(","))
					    throw new PropertyException(LDAPLang.getStrInvalidDn());
					subDN = subDN.substring(1).trim();
					if(debug)
					    debugMessageLn("before verify:subDN = '"+subDN+"'");
					((Entry)m_aci.m_accessList.getEntry()).verifyDN(subDN);
                                    }
                                else
				    ((Entry)m_aci.m_accessList.getEntry()).verifyDN(s);
                                // The field is assigned only after verification, so if verifyDN
                                // throws, the old DN or group stays in place.
                                if (id == PR_DN)
                                    m_dn = s.trim();
                                else
                                    m_group = s.trim();
                            }
                        break;
                    }
                // Stored exactly as given after trimming, with no parentheses added; toString adds
                // them when it writes the clause.
                case PR_FILTER:
                    m_filter = ((String)val).trim();
                m_aci.sendAdminPropertyChangeEvents(AccessItem.PR_LDIF, null);
                break;

                case PR_ADDEDOBJ_FILTER:
                {
                    m_addedObjfilter = ((String)val).trim();
                    m_aci.sendAdminPropertyChangeEvents(AccessItem.PR_LDIF, null);
                    break;
                }
                case PR_ATTR_OP:
                {
                    m_attrOp = ((String)val).trim();
                    m_aci.sendAdminPropertyChangeEvents(AccessItem.PR_LDIF, null);
                    break;
                }
                case PR_ATTRS:
                {
                    // The array itself is stored, and null is accepted (reset passes null).
                    m_attrs = (String [])val;
                    m_aci.sendAdminPropertyChangeEvents(AccessItem.PR_LDIF, null);
                    break;
                }
            // Sets the type from the first character: "e" gives a complete entry, "a" or "f" a
            // partial entry, anything else a complete entry. Example: "filter=(x=y)" becomes a
            // partial entry. No visible-list event is sent here, and the case falls through so the
            // base class also receives the value.
            case PR_FINDER_VALUE:
                {
                    s = (String)val;
                    if ((s != null) && !s.trim().equals("") )
                    {
                        switch (Character.toLowerCase(s.charAt(0)))
                        {
                        case 'e':
                            m_type = LDAPLang.getStrCompleteEntry();
                            break;
                        case 'a':
                        case 'f':
                            m_type = LDAPLang.getStrPartialEntry();
                            break;
                        default:
                            m_type = LDAPLang.getStrCompleteEntry();
                            break;
                        }                              
                    }
                }
                // the base class gets this value as well
            default:
                super.setProp(id, val);
                break;
            }
    }
    
    /**
     * Wraps unless the text already starts with "(": "cn=a" becomes "(cn=a)" and "(cn=a)" is
     * unchanged. Only the start of the text is checked.
     */
    private static String paren(String f)
    {
        return f.startsWith("(") ? f : "(" + f + ")";
    }

    public String
    toString()
    {
        StringBuffer    s = new StringBuffer();
        
        // For a complete entry only one filter is written, and the main filter wins. With an empty
        // main filter and an added-object filter of "(o=x)", the result is
        // "added_object_constraint=(o=x) entry". Types other than complete or partial entry give
        // an empty string.
        if (m_type.equalsIgnoreCase(LDAPLang.getStrCompleteEntry()))
        {
            if (m_filter.length() > 0)
            {
                s.append("filter="+paren(m_filter)+" entry");
            }
            else if (m_addedObjfilter.length() > 0)
            {
                s.append("added_object_constraint="+paren(m_addedObjfilter)+" entry");
            }
            else
            {
                s.append("entry");
            }
        }
        // For a partial entry both filters may appear before the attr clause. With filter
        // "(cn=a)", attrs {cn, sn} and the equal operator this gives "filter=(cn=a)
        // attr=(cn,sn)". m_attrOp must not be null here.
        if (m_type.equalsIgnoreCase(LDAPLang.getStrPartialEntry()))
        {
            if (m_filter.length() > 0)
            {
                s.append("filter="+paren(m_filter)+" ");
            }
            if (m_addedObjfilter.length() > 0)
            {
                s.append("added_object_constraint="+paren(m_addedObjfilter)+" ");
            }
            // With no attributes, no attr clause is written, so the partial-entry text can end
            // with a trailing space.
            if (m_attrs != null && m_attrs.length > 0) 
            {
                if (m_attrOp.equalsIgnoreCase(LDAPLang.getStrEq()))
                    s.append("attr=(");  /*<RESOURCE>*/
                else
                    s.append("attr!=("); 
                int idx, len;
                for ( idx = 0, len = m_attrs.length; idx < len; idx++)
                {
                    s.append(m_attrs[idx]);
                    if(idx != len - 1)
                        s.append(",");
                }
                s.append(")");   /*<RESOURCE>*/
            }
        }
        if(debug)
            debugMessageLn("SelectAccessToWhat::toString():   val="+s);
        return  s.toString();
    }
  
    /**
     * Always true, so saveChanges calls update whenever validation passes.
     */
    public boolean
    isChanged()
    {
        return true;
    }
    
    public boolean
    isEntry()
    {
        return (m_type.equalsIgnoreCase(LDAPLang.getStrCompleteEntry()));
    }	
    
    public boolean
    isAttr()
    {
        return (m_type.equalsIgnoreCase(LDAPLang.getStrPartialEntry()));
    }
    
    
    /**
     * Runs four checks in order and throws on the first one that fails: a partial entry must have
     * attributes; at least one by-whom permission must exist; a complete entry must not carry
     * attribute permissions; a partial entry must not carry entry permissions. Only then is the
     * access item updated.
     */
    public void
    saveChanges(int level)
                throws SaveChangeException
    {
        if (debug)
        {
            debugMessageLn("SelectAccessToWhat saveChanges() :");
            debugMessageLn("m_type     = "+m_type);
            debugMessageLn("m_attrOp   = "+m_attrOp);
            debugMessageLn("m_filter   = "+m_filter);
            debugMessageLn("m_addedObjfilter   = "+m_addedObjfilter);
            if( m_attrs != null )
            {
                int len = m_attrs.length;                
                for (int idx=0; idx<len; idx++)
                {
                    debugMessage("m_attrs["+idx+"] = "+m_attrs[idx]);//debug
                }	
            }
            // This debug listing reads each by-whom child's properties; a PropertyException is
            // reported rather than thrown.
            int lenv = m_byWhom.countChildren();
            for (int i=0; i< lenv;i++)
            {
                ByWhomPermission btp;
                try
                {
                    btp = (ByWhomPermission)m_byWhom.nthChild(i);
                    debugMessageLn(" by whom   = "+btp.getProp(PR_TYPE));
                    debugMessageLn(" bind mode = "+btp.getProp(1650690));
                    debugMessageLn(" permission= "+btp.getProp(PR_DN));
                    debugMessageLn(" added obj filter= "+btp.getProp(PR_ADDEDOBJ_FILTER));
                }
                catch(PropertyException e)
                {
                    unexpectedException(e);
                }
            }
        }
        
        if (m_type.equalsIgnoreCase(LDAPLang.getStrPartialEntry())
            && (m_attrs == null || m_attrs.length == 0) )
        {
            throw  new SaveChangeException(LDAPLang.getStrIncompletePartialEntry());/*<RESOURCE>*/
        }
        if (m_byWhom.countChildren() <= 0 )
        {
            throw  new SaveChangeException(LDAPLang.getStrUserPermissionIsEmpty());  /*<RESOURCE>*/
        }
     
        //if the What = entry, bywhom should not allow attr permission and vice versa
         if (m_type.equalsIgnoreCase(LDAPLang.getStrCompleteEntry()) 
             && m_byWhom.hasAttrPermissions() )
        {
            throw  new SaveChangeException(LDAPLang.getStrInvalidPermission());/*<RESOURCE>*/
        }
                              
         if (m_type.equalsIgnoreCase(LDAPLang.getStrPartialEntry())
             && m_byWhom.hasEntryPermissions() )
        {
            throw  new SaveChangeException(LDAPLang.getStrInvalidPermission());/*<RESOURCE>*/
        }	

        if (isChanged() || m_byWhom.isChanged())
        {

            try
            {

                // A PropertyException from update is replaced by a SaveChangeException with a
                // fixed message, and the original message is dropped.
                m_aci.update();
            }
            catch (PropertyException e)
            {
                throw  new SaveChangeException(LDAPLang.getStrCannotUpdateAi()); /*<RESOURCE>*/
            }
        }

    }
    
    /**
     * Assigns the fields directly first, then again through setProp, so the PR_LDIF notifications
     * fire and the DN goes through verifyDN. Any exception, including one from verifyDN(""), goes
     * to unexpectedException. The setProp calls after it are then skipped, and the directly
     * assigned values (" " and null) remain.
     */
    public void
    reset()
    {
        try
        {
	    m_filter = " ";

	    m_addedObjfilter = " ";
            m_attrs = null;
            m_dn = " "; 
            setProp(PR_FILTER, "");
            setProp(PR_ADDEDOBJ_FILTER, "");
            setProp(PR_ATTRS, null);
            setProp(PR_DN, ""); 
        }
        catch(Exception e)
        {
            unexpectedException(e);
        }
    }
}
