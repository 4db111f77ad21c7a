/*
 * Adapts generic directory operations to JNDI: the modification codes 1, 2 and 4 become add,
 * replace and remove ModificationItems, and attribute values become BasicAttributes. It also reads
 * types, string values and binary values from attributes and lists the attributes of a search
 * result wrapper. A NamingException raised while reading is turned into a message naming the host,
 * recorded through setErrorMessage, and the caller gets null. connect and shutdown are left to
 * subclasses.
 */
package oracle.ldap.admin;

import java.io.ByteArrayOutputStream;
import java.util.Vector;

import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.DirContext;
import javax.naming.directory.ModificationItem;
import javax.naming.ldap.InitialLdapContext;

abstract class ServerAccessCreatorJNDI extends ServerAccessGlobalsJNDI{
	String m_user = null;
	String m_password = null;
	String m_host="";
	int m_port;
	boolean m_sslEnabled;
	int m_sslLevel;
	String m_sslLocation="";
	String m_sslPassword="";
	Root m_root;

	InitialLdapContext m_session;
	boolean m_isConnected;
	boolean debug = true;

	public abstract boolean connect();
	public abstract void shutdown();
	/**
	 * A new instance starts disconnected.
	 */
	public ServerAccessCreatorJNDI(){
		m_isConnected = false;
	}

	public Object[] createModificationArray(int arrayLen){
		return new ModificationItem[arrayLen];
	}

	/**
	 * Always builds a removal of the whole attribute, whatever code is passed.
	 */
	public Object createModification (int modOp, String type){
		switch (modOp){
			case 4:
			default:
				return new ModificationItem(DirContext.REMOVE_ATTRIBUTE, new BasicAttribute(type));
		}
	}

	/**
	 * Unknown codes fall to remove here, while the overloads that take a value fall to add. A
	 * BasicAttribute is used as given; anything else is cast to String and used as an attribute
	 * type with no values, so other types throw ClassCastException.
	 */
	public Object createModification (int modOp, Object attr){
		int nativeModOp;
		switch (modOp){
			case 1:
				nativeModOp = DirContext.ADD_ATTRIBUTE;
				break;
			case 2:
				nativeModOp = DirContext.REPLACE_ATTRIBUTE;
				break;
			default:
			case 4:
				nativeModOp = DirContext.REMOVE_ATTRIBUTE;
				break;
		}
		if (attr instanceof BasicAttribute)
			return new ModificationItem(nativeModOp, (BasicAttribute) attr);
		else // String type
			return new ModificationItem(nativeModOp, new BasicAttribute((String)attr));
	}

	public Object createModification (int modOp, String type, String value){
		int nativeModOp;
		switch (modOp){
			case 2:
				nativeModOp = DirContext.REPLACE_ATTRIBUTE;
				break;
			case 4:
				nativeModOp = DirContext.REMOVE_ATTRIBUTE;
				break;
			default:
			case 1:
				nativeModOp = DirContext.ADD_ATTRIBUTE;
				break;
		}
		return new ModificationItem(nativeModOp, new BasicAttribute(type, value));
	}

	public Object createModification (int modOp, String type, Object value){
		int nativeModOp;
		switch (modOp){
			case 2:
				nativeModOp = DirContext.REPLACE_ATTRIBUTE;
				break;
			case 4:
				nativeModOp = DirContext.REMOVE_ATTRIBUTE;
				break;
			default:
			case 1:
				nativeModOp = DirContext.ADD_ATTRIBUTE;
				break;
		}
		// A ByteArrayOutputStream value is stored as its byte array, so binary data reaches JNDI
		// as byte[] and not as the stream object.
		if(value instanceof ByteArrayOutputStream) {
			byte[] bytearr = ((ByteArrayOutputStream)value).toByteArray();
			return new ModificationItem(nativeModOp, new BasicAttribute(type, bytearr));
		}
		return new ModificationItem(nativeModOp, new BasicAttribute(type, value));
	}

	/**
	 * All values go into one attribute, so a single modification adds, replaces or removes them
	 * together; a null array throws.
	 */
	public Object createModification (int modOp, String type, String[] values){
		int nativeModOp;
		switch (modOp){
			case 2:
				nativeModOp = DirContext.REPLACE_ATTRIBUTE;
				break;
			case 4:
				nativeModOp = DirContext.REMOVE_ATTRIBUTE;
				break;
			default:
			case 1:
				nativeModOp = DirContext.ADD_ATTRIBUTE;
				break;
		}
		Attribute attr = new BasicAttribute(type);
		for (int i = 0; i < values.length; i++ )
			attr.add(values[i]);
		return new ModificationItem(nativeModOp, attr);
	}

	public Object[] createAttributeArray(int arrayLen){
		return new BasicAttribute[arrayLen];
	}

	public Object createAttribute (String type, String value){
		return new BasicAttribute(type, value);
	}

	public Object createAttribute (String type){
		return new BasicAttribute(type);
	}

	public Object createAttribute (String type, String[] values){
		Attribute attr = new BasicAttribute(type);
		for (int i = 0; i < values.length; i++)
			attr.add(values[i]);
		return attr;
	}

	public Object createAttribute (String type, Object value){
		// Uses the same stream-to-byte[] conversion as createModification.
		if (value instanceof ByteArrayOutputStream) {
			ByteArrayOutputStream bos = (ByteArrayOutputStream)value;
			byte[] bytearr = bos.toByteArray();
			return new BasicAttribute(type, bytearr);
		}else
			return new BasicAttribute(type, value);
	}

	public String getType (Object attr){
		return ((BasicAttribute)attr).getID();
	}

	/**
	 * Attributes listed in byteAttrs are not read and return the single placeholder "NONASCII".
	 * Otherwise every value is gathered and copied into a String array, which needs each value to
	 * be a String; an attribute with no values gives null.
	 */
	public String[] getValues (Object attrObj){
		try {
			NamingEnumeration enu = ((BasicAttribute)attrObj).getAll();
			if (isByteAttribute(((Attribute)attrObj).getID())) {
				String[] value = new String[1];
				value[0] = new String("NONASCII");
				return value;
			}
			if (enu == null)
				return null;
			Vector<Object> resultSet = new Vector<Object>();
			while (enu.hasMore())
				resultSet.addElement(enu.next());
			int len = resultSet.size();
			if (len <= 0)
				return null;
			String[] results= new String[len];
			resultSet.copyInto(results);
			return results;
		}catch (NamingException ne){
			setErrorMessage(getErrorMessage("", ne));
			return null;
		}
	}

	/**
	 * Reads only the first value, which must be a byte array, and returns it copied into a single
	 * stream; an absent or zero-length value gives null.
	 */
	public ByteArrayOutputStream[] getNoUTF8Values (Object attrObj){
		try {
			byte[] value = (byte[]) ((BasicAttribute)attrObj).get();
			if (value == null)
				return null;
			int len = value.length;
			if (len <= 0)
				return null;
			ByteArrayOutputStream[] results = new ByteArrayOutputStream[1];
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			bos.write(value, 0, len);
			results[0]= bos;
			return results;
		}catch (NamingException ne){
			setErrorMessage(getErrorMessage("", ne));
			return null;
		}
	}

	/**
	 * Returns the first value as it is, without a copy, or null after recording a read failure.
	 */
	public byte[] getNoUTF8ValuesInBytes(Object value){
		try {
			return  (byte[]) ((BasicAttribute)value).get();
		} catch (NamingException ne){
			setErrorMessage(getErrorMessage("", ne));
			return null;
		}
	}

	public String getName (Object object){
		return  ((SearchResultWrapper) object).getName();
	}

	public Object getUserParm (Object object){
		return ((LDAPEventJNDI) object).getUserParm();
	}

	public Object getSearchEntry (Object event){
		return  ((LDAPEventJNDI) event).getSearchResultWrapper();
	}

	/**
	 * Lists every attribute of the wrapped search result in enumeration order; an entry with no
	 * attributes gives null.
	 */
	public Object[] getAttributes (Object searchObj){
		try {
			NamingEnumeration enu = ((SearchResultWrapper) searchObj).
						getSearchResult().getAttributes().getAll();
			if (enu == null)
				return null;
			Vector<Object> resultSet = new Vector<Object>();
			while (enu.hasMore()){
				resultSet.addElement(enu.next());
			}
			int len = resultSet.size();
			if (len <= 0)
				return null;
			Attribute[] results = new Attribute[len];
			resultSet.copyInto(results);
			return results;
		}catch (NamingException ne){
			setErrorMessage(getErrorMessage("", ne));
			return null;
		}
	}


	/**
	 * Builds a multi-line message: the prefix and the localized failure word, then the host in
	 * quotes, then the details label and the exception message. Callers here pass an empty prefix,
	 * so the message starts with a space.
	 */
	public String getErrorMessage (String pre, Exception ex) {
		return pre + " " + LDAPLang.getStrFailed() + ".\n" + LDAPLang.getStrHost() +
			"='" + m_host + "'\n" + LDAPLang.getStrDetails() + ":\n" + ex.getMessage();
	}

	/**
	 * Attribute names whose values are treated as binary; they are compared ignoring case, so
	 * "userPassword" matches "userpassword".
	 */
	static String[] byteAttrs = {
		"photo",
		"personalSignature",
		"audio",
		"jpegPhoto",
		"javaSerializedData",
		"thumbnailPhoto",
		"thumbnailLogo",
		"userpassword",
		"userCertificate",
		"cACertificate",
		"authorityRevocationList",
		"certificateRevocationList",
		"crossCertificatePair",
		"x500UniqueIdentifier",
	};
	/**
	 * A linear, case-insensitive search; a null name matches nothing, because equalsIgnoreCase
	 * returns false for null.
	 */
	public static boolean isByteAttribute(String test) {
		int len = byteAttrs.length;
		for (int i=0; i<len; i++) {
			if (byteAttrs[i].equalsIgnoreCase(test)) {
				return true;
			}
		}
		return false;
	}
}
