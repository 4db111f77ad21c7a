package oracle.ldap.admin;

import java.io.ByteArrayOutputStream;

import oracle.sumatra.net.ldap.LDAPAttribute;
import oracle.sumatra.net.ldap.LDAPEvent;
import oracle.sumatra.net.ldap.LDAPModification;
import oracle.sumatra.net.ldap.LDAPSearchEntry;

/**
 * Builds Sumatra attribute and modification objects behind plain Object types, so callers never
 * name the Sumatra classes. The caller's operation codes 1 add, 2 replace and 4 delete become the
 * LDAP modify operations 0 add, 2 replace and 1 delete.
 */
abstract class ServerAccessCreator extends ServerAccessGlobals {

	public ServerAccessCreator() {
	}

	/**
	 * Maps the caller's operation code; unknown codes add.
	 */
	static int modOp(int op) {
		switch (op) {
			case 2:
				return 2;
			case 4:
				return 1;
			default:
				return 0;
		}
	}

	public Object[] createModificationArray(int arrayLen) {
		return new LDAPModification[arrayLen];
	}

	/**
	 * This overload always removes the whole attribute, whatever modOp is.
	 */
	public Object createModification(int modOp, String type) {
		return new LDAPModification(1, new LDAPAttribute(type, (String[])null));
	}

	/**
	 * A value that is not an LDAPAttribute must be a String attribute name, used with no value.
	 */
	public Object createModification(int modOp, Object attr) {
		if (attr instanceof LDAPAttribute)
			return new LDAPModification(modOp(modOp), (LDAPAttribute)attr);
		return new LDAPModification(modOp(modOp), new LDAPAttribute((String)attr, (String[])null));
	}

	public Object createModification(int modOp, String type, String value) {
		return new LDAPModification(modOp(modOp), (LDAPAttribute)createAttribute(type, value));
	}

	public Object createModification(int modOp, String type, Object value) {
		return new LDAPModification(modOp(modOp), (LDAPAttribute)createAttribute(type, value));
	}

	public Object createModification(int modOp, String type, String[] values) {
		return new LDAPModification(modOp(modOp), new LDAPAttribute(type, values));
	}

	public Object[] createAttributeArray(int arrayLen) {
		return new LDAPAttribute[arrayLen];
	}

	public Object createAttribute(String type, String value) {
		return new LDAPAttribute(type, new String[] { value });
	}

	public Object createAttribute(String type) {
		return new LDAPAttribute(type, (String[])null);
	}

	public Object createAttribute(String type, String[] values) {
		return new LDAPAttribute(type, values);
	}

	/**
	 * Streams are sent as their bytes, so binary values reach the server unchanged. Anything else
	 * must be a String.
	 */
	public Object createAttribute(String type, Object value) {
		if (value instanceof ByteArrayOutputStream)
			return new LDAPAttribute(type, new byte[][] { ((ByteArrayOutputStream)value).toByteArray() });
		return createAttribute(type, (String)value);
	}

	public String getType(Object attr) {
		return ((LDAPAttribute)attr).getType();
	}

	/**
	 * An attribute with no values gives null, not an empty array.
	 */
	public String[] getValues(Object attr) {
		String[] values = ((LDAPAttribute)attr).getValues();
		return values.length == 0 ? null : values;
	}

	public ByteArrayOutputStream[] getNoUTF8Values(Object attr) {
		byte[][] values = ((LDAPAttribute)attr).getBinaryValues();
		if (values.length == 0)
			return null;
		ByteArrayOutputStream[] results = new ByteArrayOutputStream[values.length];
		for (int i = 0; i < values.length; i++) {
			results[i] = new ByteArrayOutputStream();
			results[i].write(values[i], 0, values[i].length);
		}
		return results;
	}

	public String getName(Object entry) {
		return ((LDAPSearchEntry)entry).getName();
	}

	public Object getUserParm(Object event) {
		return ((LDAPEvent)event).getUserParm();
	}

	public Object getSearchEntry(Object event) {
		return ((LDAPEvent)event).getSearchEntry();
	}

	public Object[] getAttributes(Object entry) {
		LDAPAttribute[] attrs = ((LDAPSearchEntry)entry).getAttributes();
		return attrs.length == 0 ? null : attrs;
	}
}
