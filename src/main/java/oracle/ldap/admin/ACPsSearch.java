/*
 * Edits one access control point search in one of two modes, picked by the constructor. Built with
 * an ACPsMgmt, it defines a new search with an editable base DN chosen through a PathSelector and
 * a search type from a fixed list. saveChanges then creates, loads and adds an AccessCtrlPoints to
 * the manager and stores its line on the current server. Built with an existing AccessCtrlPoints,
 * it shows base DN and type read-only, and saveChanges pushes the edited limits and type back and
 * refreshes the point.
 */
package oracle.ldap.admin;

import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;

class ACPsSearch extends AdminProp
{
    static final int PR_SEARCH_ROOT       = 1060864;
    static final int PR_SEARCH_ROOT_READONLY       = 1454081;
    static final int PR_SIZELIMIT       = 2109442;
    static final int PR_TIMELIMIT       = 2109443;
    static final int PR_SEARCH_TYPE         = 1060868;
    static final int PR_SEARCH_TYPE_READONLY         = 1454085;

    /**
     * Shared by all instances and filled once, by the manager-mode constructor, with the localized
     * one-level and subtree labels.
     */
    public static String[] m_searchTypes = null;

    Root      m_parent;
    /**
     * Each constructor sets only one of these two, and saveChanges acts on whichever is not null.
     */
    ACPsMgmt m_manager = null;
    AccessCtrlPoints m_acps = null;
    String    m_searchRoot;
    /**
     * Default limits; in edit mode the point's own values replace them.
     */
    int m_sizeLimit = 200;
    int m_timeLimit = 360;
    
    String m_searchType;

    public ACPsSearch(Root parent, AccessCtrlPoints acps) {
        m_parent = parent;
        m_acps = acps;
        try {
            m_searchType = (String) acps.getProp(AccessCtrlPoints.PR_SEARCH_TYPE);
	    m_searchRoot = acps.getBasedn();
	    m_sizeLimit = acps.getSizeLimit();
	    m_timeLimit = acps.getTimeLimit();
        } catch (PropertyException e) {
            unexpectedException(e);
        }
        registerProp(PR_SEARCH_ROOT_READONLY, LDAPLang.getStrBasednPlbl(),
                     LDAPLang.getStrBasednPdsc());
        registerProp(PR_SEARCH_TYPE_READONLY, LDAPLang.getStrSearchTypePlbl(), LDAPLang.getStrSearchTypePdsc());      
    }
    public ACPsSearch(Root parent, ACPsMgmt acps) {
        m_parent = parent;
        m_manager = acps;
        if (m_searchTypes == null) {
            m_searchTypes = new String[2];
            m_searchTypes[0] = LDAPLang.getStrSrctypeOnelevel();
            m_searchTypes[1] = LDAPLang.getStrSrctypeSubtree();
        }
        
        // New searches default to the first entry, the one-level label.
        m_searchType = m_searchTypes[0];
        registerProp(PR_SEARCH_ROOT, LDAPLang.getStrBasednPlbl(),
                     LDAPLang.getStrBasednPdsc());
        registerPropListOfValues(PR_SEARCH_ROOT, new PathSelector(m_parent));
        registerProp(PR_SEARCH_TYPE, LDAPLang.getStrSearchTypePlbl(), LDAPLang.getStrSearchTypePdsc());
        registerPropListOfValues(PR_SEARCH_TYPE, m_searchTypes);
    }    
    public Object getProp(int propId) throws PropertyException
    {
        switch (propId)
        {
        case PR_HELP_TOPIC:
            return "setacpsearch";
        case PR_HELP_BASE_FILE_NAME:
            return RootList.getHelpBaseFileName();
        case PR_EM_HELP_BASE_FILE_NAME:
            return RootList.getEMHelpBaseFileName();
        case PR_EDITOR_TITLE:
            return LDAPLang.getStrConfigureACPsSearch();
        case PR_SEARCH_ROOT:
            return m_searchRoot;
	case PR_SEARCH_ROOT_READONLY:
	// A null or empty base DN is shown as DSE Root, the same text ACPsMgmt maps back to the empty
	// base.
	if (m_searchRoot == null || m_searchRoot.length() == 0)
		return "DSE Root";
            return m_searchRoot;
        case PR_SEARCH_TYPE:
        case PR_SEARCH_TYPE_READONLY:
            return m_searchType;
	case PR_SIZELIMIT:
		return new Integer(m_sizeLimit);
	case PR_TIMELIMIT:
		return new Integer(m_timeLimit); 
        case PR_GRID_VIEW_STATUS:
            // Adds the 0x100000 bit to whatever the superclass reports, or uses that bit alone
            // when the superclass returns null.
            Integer mode = (Integer) super.getProp(propId);
            if (mode == null)
                return new Integer(0x100000);
            return new Integer(mode.intValue() | 0x100000);
        case 3081366:
            return new Integer(12);
        case PR_STATUS:
            return new Integer(16);
        case PR_GRID_VIEW_EXTRA_LABEL_SIZE:
            return new Integer(50);

        default:
            return super.getProp(propId);
        }
    }

    public void setProp(int propId, Object value) throws PropertyException
    {
        switch (propId)
        {
        case ACPsSearch.PR_SEARCH_ROOT:
            m_searchRoot = (String) value;
            break;
        case ACPsSearch.PR_SEARCH_TYPE:
            m_searchType = (String) value;
            break;
	case ACPsSearch.PR_SIZELIMIT:
            m_sizeLimit = ((Integer) value).intValue();
            break;
	case ACPsSearch.PR_TIMELIMIT:
            m_timeLimit = ((Integer) value).intValue();
            break;
        default:
            super.setProp(propId, value);
        }
    }

    public void registerMessages()
    {
        super.registerMessages();
        registerProp(PR_SIZELIMIT, LDAPLang.getStrMaxResultsPlbl(), LDAPLang.getStrMaxResultsPdsc());
        registerProp(PR_TIMELIMIT, LDAPLang.getStrMaxTimePlbl(), LDAPLang.getStrMaxTimePdsc());
        // The time limit is accepted between 25 and 3600; the size limit gets no range.
        registerPropRange(ACPsSearch.PR_TIMELIMIT, 25, 3600 );
    }

    public void saveChanges(int command) throws SaveChangeException {
	// A null root becomes the empty base DN, which is displayed as DSE Root.
	if (m_searchRoot == null)
		m_searchRoot = "";
        try {
            if (m_manager != null) {
                String dnpath = m_searchRoot;
		if (m_searchRoot == null || m_searchRoot.length() == 0)
			dnpath = "DSE Root";
                // The display name is the search type, the under label and the quoted path.
                String dname = m_searchType + " "
                            + LDAPLang.getStrACPsUnder() + "\""
                            + dnpath + "\"";
                AccessCtrlPoints ac = new AccessCtrlPoints(m_parent,
                                    dname,
                                    m_searchRoot, m_sizeLimit, m_timeLimit, m_searchType);
                // Loading comes before adding, so a load failure stops the save before the manager
                // or the stored searches change.
                ac.loadACPs();
                m_manager.addChild(ac);
                // Both the tree and the table views are told that their child lists changed.
                m_manager.sendAdminPropertyChangeEvents(PR_TREE_VIEW_CHILDREN_LIST, null);
                m_manager.sendAdminPropertyChangeEvents(PR_TABLE_ROW_LIST, null);
        	// Persists the search as the line from toLine and then saves the data.
        	m_parent.getCurrentServer().addAcpsSearch(ac.toLine());
		m_parent.saveData();
            }
            if (m_acps != null) {
       	      // Edit mode writes back only the limits and the search type; the base DN stays
       	      // unchanged.
       	      m_acps.setSizeLimit(m_sizeLimit);
       	      m_acps.setTimeLimit(m_timeLimit);
       	      m_acps.setProp(AccessCtrlPoints.PR_SEARCH_TYPE, m_searchType);
              m_acps.refresh();
        	}
        } catch (PropertyException e) {
            // Any property failure in either mode is reported as a SaveChangeException.
            throw new SaveChangeException(e);
        }
    }
}
