package oracle.ldap.admin.appserver;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Hashtable;
import java.util.Vector;

import oracle.ldap.admin.common.AdminList;
import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.AdminRoot;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;

/**
 * Keeps each stored configuration under two keys, its DN and its URL, both lower-cased.
 */
public class Profile extends AdminProp
	implements Serializable
{
static boolean DEBUG = false;  // for debug

final int INVALID_PROFILE_KEY = 10;

// The property ids
static final int PR_COMMENT = 1083392;
static final int PR_USERS   = 269912065;

String m_name;
String m_comment;        // this should be nuked.
Repository m_pstore;
transient Vector m_users;
transient AdminProp m_kid;
private transient AdminList m_parent;

// Configurations of a particular profile is managed by a pair
// of Hashtables. This will facilitate easy storage and retrievial
// of configuration objects.

Hashtable m_DB_byURL;
Hashtable m_DB_byDN;

/**
 * init() runs first because it nulls every field; the assignments below must come after it.
 */
public Profile(Repository pStore, String name)
{
	init();
	m_pstore      = pStore;
	m_name        = name;
	m_DB_byURL    = new Hashtable();
	m_DB_byDN     = new Hashtable();
}

public Profile(Repository pStore, String name, AdminList parent) {
	this(pStore, name);
	m_parent = parent;
}

private void init()
{

	m_name        = null;
	m_pstore      = null;
	m_users       = null;
	m_comment     = null;
	m_parent      = null;
	m_kid         = null;
	m_DB_byURL    = null;
	m_DB_byDN     = null;


	// Registers what properties we take in using 'setProp'

	registerProp(PR_NAME,
		"Name",
		"The profile's name");

	registerProp(PR_COMMENT,
		"Comment",
		"Comments on the profile");

	registerProp(PR_USERS,
		"Users",
		"List of users using this profile");

	registerMessage(INVALID_PROFILE_KEY,
		"Incomplete information was provided when trying to store a configuration object");
}

public Hashtable getDNcache() { return m_DB_byDN; }
public Hashtable getURLcache() { return m_DB_byURL; }

public String getName() { return m_name; }

public void setParent(AdminList parent) { m_parent = parent; }

/**
 * Lookups through getDNcache or getURLcache must lower-case the key, because Hashtable keys are
 * case-sensitive. The same config object goes under both keys.
 */
public void storeConfig(String dn, String url, AdminConfig config)
	throws RepositoryException
{
if(dn == null || url == null)
	throw new RepositoryException(getMessage(INVALID_PROFILE_KEY));
// A null DN or URL is an error, but a null config is ignored without storing anything.
if(config == null)
	return;

// can we combine URL and DN into a single key, does it matter
m_DB_byDN.put(dn.toLowerCase(), config);
m_DB_byURL.put(url.toLowerCase(), config);
if(DEBUG)
	System.out.println("Config:DN:"+dn+" URL:"+url+", has been store in profile:"+this);
}

public Object getProp(int propid)
	throws PropertyException
{
	Object ret = null;

	switch(propid)
	{

	case PR_STATUS: return new Integer(1056768);
	case PR_DISPLAY_NAME:
	case PR_NAME: ret = m_name; break;

	// The single child is built once and cached in m_kid. m_kid is transient, so it is built again
	// after deserialization. This path needs m_pstore to be non-null.
	case PR_TREE_VIEW_CHILDREN_LIST:

		if(m_kid == null)
		{
			AdminRoot dummyroot = new AdminRoot();
			dummyroot.setProp(
			   PR_APPLICATION_ARGS,
			   AppServer.getHideChildrenArgs());  // this causes no children to show
			UserProfile profile = m_pstore.createUserProfile(m_name);
			if(DEBUG)
				System.out.println("------------------------------->"+m_name);
			m_kid = new AdminTransform(AdminTransform.DISPLAY_MODE, dummyroot, profile);
		}
		AdminProp [] arr = { m_kid };
		ret = arr;
		break;

	case PR_COMMENT:
		// read the comment
		ret = m_comment;
		break;

	// The users are re-read from the repository on every call. No users gives null, not an empty
	// array.
	case PR_USERS:
		updateUsers();
		if(m_users != null && m_users.size() != 0) {
			String [] users = new String[m_users.size()];
			for(int i=0 ; i<users.length ; ++i)
				users[i] = m_users.elementAt(i).toString();

			ret = users;
		} else ret = null;
		break;

	default:
		ret = super.getProp(propid);
		break;
	}

	return ret;
}

public void setProp(int propid, Object value)
	throws PropertyException
{
	switch(propid)
	{
	case PR_DISPLAY_NAME:
	case PR_NAME: m_name = (String)value; break;
	case PR_COMMENT:
		// store the comment
		m_comment = (String)value;
		break;
	// Writes to the user list are accepted and discarded.
	case PR_USERS:
		// for now, nothing happens
		break;

	default:
		super.setProp(propid, value); break;
	}
}

// Updates the users member variable to show all the users that
// are using this configuration
private void updateUsers()
{
	if(m_pstore != null)
		m_users = m_pstore.getUsersOfProfile(m_name);
}

// Add the editted profile to the repository
public void saveChanges(int flags)
	throws SaveChangeException
{
	// Only a profile whose name is not yet in the repository is added; a renamed one leaves its old
	// name, and its users follow it. Saving an existing name changes nothing stored. The parent is
	// told only about new profiles, a renamed one tells its own tree node.
	try {
		// check for existence of profile, if none, creates on.

		Profile profile = m_pstore.getProfile(m_name);
		if(profile == null) {  // new or renamed profile, so need to register it
			String old = null;  // the name a renamed profile was stored under
			for(java.util.Enumeration e = m_pstore.m_profile_DB.keys(); e.hasMoreElements(); ) {
				Object key = e.nextElement();
				if(m_pstore.m_profile_DB.get(key) == this) old = (String)key;
			}
			boolean renamed = old != null;
			if(renamed) {
				m_pstore.m_profile_DB.remove(old);
				// its users go on using it under the new name
				Vector users = m_pstore.getUsersOfProfile(old);
				for(int i=0 ; i<users.size() ; ++i) {
					Vector names = ((AppServerUser)users.elementAt(i)).m_profiles;
					names.setElementAt(m_name, names.indexOf(old));
				}
			}
			m_pstore.addProfile(this);
			if(m_parent != null && !renamed) {
				m_parent.addChild(this);
				m_parent.sendAdminPropertyChangeEvents(PR_TREE_VIEW_CHILDREN_LIST, null);
				m_parent.sendAdminPropertyChangeEvents(PR_TABLE_ROW_LIST, null);
			}
			else if(renamed)
				sendAdminPropertyChangeEvents(PR_DISPLAY_NAME, m_name);  // the tree shows the new name
		}
	} catch(RepositoryException e) {
		sUnexpectedException(e);
	}
}

private void writeObject(ObjectOutputStream s)
	throws IOException
{
	System.out.print("serializing " + getClass().getName() + "...");
	s.defaultWriteObject();
	System.out.println("done");
}

/**
 * init() must come before defaultReadObject so the properties are registered. The stream then
 * restores the non-transient fields. m_parent stays null, so setParent is needed before
 * saveChanges can notify a list.
 */
private void readObject(ObjectInputStream s)
	throws IOException, ClassNotFoundException
{
	init();
	s.defaultReadObject();
}


	
}
