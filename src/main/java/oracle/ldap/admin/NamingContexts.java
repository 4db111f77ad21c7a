/*
 * Lists the naming contexts under the admin root, giving the list a localized display name, an
 * image and a single PR_DISPLAY_NAME table column. Its status is worked out on every read from
 * whether children exist, and cleanup drops both the parent and the children references.
 */
package oracle.ldap.admin;

import java.util.Vector;

import oracle.ldap.admin.common.PropertyException;

public class NamingContexts extends List {

    public void registerMessages()
    {
	super.registerMessages();
    }

    public NamingContexts(Root root, Vector children) {
	super(root, children);
	try {
		setProp(PR_DISPLAY_NAME, LDAPLang.getStrDisplayName9());
	} catch (PropertyException e) {
		unexpectedException(e);
	}
    }

public Object getProp(int propid) throws PropertyException {
	switch (propid) {
	case 1638408:
	    return "images/ldapnctxts.gif";

	case PR_EDITOR_TITLE:
	    return "Naming Context List";

	case PR_STATUS:
	    // 0x44 and 0x200000 are always set, and 1048576 is added when there are children, so an
	    // empty list reports 0x200044.
	    return new Integer(0x44
		| (m_children == null || m_children.size() == 0 ? 0 : 1048576)
		| (0x200000)
	     );

	case PR_TABLE_COLUMN_PROP_LIST:
	    int [] pr = new int[1];
	    pr[0] = PR_DISPLAY_NAME;
	    return pr;

	}
	return super.getProp(propid);
}
public void cleanup(){
	m_parent = null;
	m_children = null;
    }
}
