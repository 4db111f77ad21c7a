/*
 * Lets the admin client work with a directory connection: it is set up through initInstance and
 * connect, writes return the status codes above, and searches hand entries to a listener either
 * asynchronously (findObject) or synchronously (findObjectSync and the findEntry overloads).
 * Library-specific attribute, entry, modification and event objects pass through this interface
 * only as Object. Callers build them with the create methods and read them with the accessors.
 */
package oracle.ldap.admin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * One connection's access to the directory server, whatever library carries it (JNDI, Net8 or
 * Sumatra). Operation codes are 1 add, 2 replace and 4 delete. Write results are 2 OK, 1 failed,
 * 3 timeout and 4 not connected. Search results come back through Root.searchFoundEntry with the
 * listener object as the user parameter.
 */
public interface IServerAccess
{
	public void initInstance(String user, String pwd, String host, int port,
		boolean ssl, String sslLevel, String sslLocation, String sslPassword, Root root);
	public boolean connect();
	public void shutdown();
	public boolean isBound();
	public String getErrorMessage();
	public void setErrorMessage(String msg);
	public void incrementRequestCount();

	/**
	 * mods holds objects made by createModificationArray and createModification, and attrs in
	 * addEntry holds objects made by createAttributeArray and createAttribute, so the array must
	 * come from the same implementation that receives it.
	 */
	public int saveEntry(String dn, Object[] mods);
	public int addEntry(String dn, Object[] attrs);
	public int deleteEntry(String dn);
	public int findObject(String dn, String[] attrs, Object listener) throws IOException;
	public boolean findObjectSync(String dn, String[] attrs, Object listener) throws IOException;
	public boolean findEntry(String[] vals, int[] ops, String base, boolean subtree,
		String[] attrs, Object listener, int size, int time, String[] fields) throws IOException;
	// scope: 1 base, 2 one level, 3 subtree
	public boolean findEntry(String[] vals, int[] ops, String base, int scope,
		String[] attrs, Object listener, int size, int time, String[] fields) throws IOException;
	/**
	 * Unlike the two overloads above, this takes the whole search filter as one string, with no
	 * separate value and operator arrays, and has no fields parameter.
	 */
	public boolean findEntry(String filter, Object criteria, String base, int scope,
		String[] attrs, Object listener, int size, int time) throws IOException;
	public int addAttributeValue(String dn, String attr, String value) throws Exception;
	public int replaceAttributeValue(String dn, String attr, String[] values) throws Exception;
	public int deleteAttributeValue(String dn, String attr, String value) throws Exception;

	public String getType(Object attr);
	public String[] getValues(Object attr);
	public ByteArrayOutputStream[] getNoUTF8Values(Object attr);
	public String getName(Object entry);
	public Object getUserParm(Object event);
	public Object getSearchEntry(Object event);
	public Object[] getAttributes(Object entry);

	public Object[] createAttributeArray(int len);
	public Object createAttribute(String type, String value);
	public Object createAttribute(String type, String[] values);
	public Object createAttribute(String type, Object value);
	public Object[] createModificationArray(int len);
	public Object createModification(int op, String type);
	public Object createModification(int op, Object attr);
	public Object createModification(int op, String type, String value);
	public Object createModification(int op, String type, Object value);
	public Object createModification(int op, String type, String[] values);
}
