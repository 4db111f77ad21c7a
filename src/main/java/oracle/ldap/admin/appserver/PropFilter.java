/*
 * Holds per-property overrides for a configuration filter: a flag word with visibility and
 * read-only bits, plus a replacement name and description. Editors read and write them through
 * getProp and setProp, where each filter-specific id first checks that the filter type is
 * PROPERTY_FILTER. Name and description edits mark the filter dirty. saveChanges then tells the
 * owning transformer, and if dirty also its admin configuration, before clearing the flag.
 * Deserializing runs init again to rebuild the registrations.
 */
package oracle.ldap.admin.appserver;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;

/////////////////////////////////////////////////////////////////////////////
// PropFilter class
/////////////////////////////////////////////////////////////////////////////
public class PropFilter extends ConfigFilter
	implements Serializable, Cloneable
{
static boolean DEBUG = false;

final static int PR_PFILTER_PROP_NAME = 	1078018;
final static int PR_PFILTER_PROP_ISINVISIBLE =	8418051;
final static int PR_PFILTER_PROP_ISRO_CHANGEABLE =
						8418052;
final static int PR_PFILTER_PROP_ISRO_NOTCHANGEABLE =
						8811268;
final static int PR_PFILTER_PROP_DESC =		1078021;

// Member vars (note: do NOT put container state vars here)
int m_propflag;
/**
 * Null unless given to the constructor or set through setProp; equals treats null as matching only
 * null.
 */
String m_propname;
String m_propdesc;

// -- Volatile Member Vars --
transient boolean m_adminConfigDirty;


// Initialization method
private void init()
{
	// -- Private Member Vars --
	m_propflag = 0;
	m_propname = null;
	m_propdesc = null;
	// The dirty flag is transient, so resetting it here gives a deserialized filter a clean start.
	m_adminConfigDirty = false;
	// -- Protected (inherited) Member Vars --
	m_transformerOwner = null;
	// -- Register Properties --

	registerProp(PR_PFILTER_PROP_ISINVISIBLE,
		"Invisible",
		"Should this property be invisible?");

	registerProp(PR_PFILTER_PROP_ISRO_CHANGEABLE,
		"Read-Only",
		"Should this property only be readable?");

	registerProp(PR_PFILTER_PROP_ISRO_NOTCHANGEABLE,
		"Read-Only",
		"Should this property only be readable?");

	registerProp(PR_PFILTER_PROP_NAME,
		"Name",
		"New Property name to be applied to property");

	registerProp(PR_PFILTER_PROP_DESC,
		"Description",
		"New Property description to be applied to property");

}

public PropFilter(ConfigFilterList parent, int propid)
{
	// Default flags keep only bits 0xf0000 of the property id, so an id carrying 0x10000 starts
	// out invisible.
	this(parent, propid, ((propid & 0xf0000)), (String) null, (String) null);
}

// Constructors
public PropFilter(ConfigFilterList parent, int propid, int flags,
	String name, String desc)
{
	// Call super 
	super(propid, PROPERTY_FILTER, parent);
	// Initialize me
	init();
	m_propflag = flags;
	m_propname = name;
	m_propdesc = desc;
}


// deep copy
public Object clone()
{
	// The copy shares the parent and field values but is not dirty, and init leaves its
	// transformer owner null.
	return new PropFilter(m_parent, m_propid, m_propflag, 
		m_propname, m_propdesc);
}

// Accessor methods
public int getPropFlags() { return m_propflag; }
public String getPropName() { return m_propname; }
public String getPropDescription() { return m_propdesc; }

// Helper methods
public boolean isVisible() { return (m_propflag & 0x10000) == 0; }
/**
 * Either read-only bit is enough: flags 0x20000 or 0x40000 both count as read-only.
 */
public boolean isReadOnly() { return (m_propflag & 0x60000) != 0; }

public void setVisible(boolean visible)
{
	if (visible)
	{
		// Only the 0x10000 bit changes; the read-only bits are untouched.
		m_propflag &= ~(0x10000); 
	}
	else
	{
		m_propflag |= (0x10000);
	}
}

public void setReadOnly(boolean isReadOnly)
{
	if (isReadOnly)
	{
		// Both read-only bits are set or cleared together, so clearing also drops a lone bit, e.g.
		// 0x20000 becomes 0.
		m_propflag |= (0x60000);
	}
	else
	{
		m_propflag &= ~(0x60000);
	}
}

public String toString()
{
	String ret = super.toString();
	String strflg = "0x" + Integer.toHexString(m_propflag);

	return "[PropFilter: id=" + ret + " Flags=" + strflg + " Name/Desc=" +
		m_propname + "/" + m_propdesc + "]";
}

// Equals
public boolean equals(PropFilter cmp)
{
	// This takes a PropFilter, so it is chosen only when the argument's static type is PropFilter.
	// Names compare ignoring case, descriptions exactly, and a null on either side matches only
	// null.
	boolean bRet = super.equals(cmp);
	if (bRet == true)
	{
		// Compare each property
		if (this.m_propflag != cmp.getPropFlags())
		{
			return false;
		}
		if (this.m_propname != null)
		{
			if (this.m_propname.equalsIgnoreCase(cmp.getPropName()) == false)
			{
				return false;
			}
		}
		else
		{
			if (cmp.getPropName() != null)
			{
				return false;
			}
		}
		if (this.m_propdesc != null)
		{
			if (this.m_propdesc.equals(cmp.getPropDescription()) == false)
			{
				return false;
			}
		}
		else
		{
			if (cmp.getPropDescription() != null)
			{
				return false;
			}
		}
	}
	return bRet;
}

public Object getProp(int propid) throws PropertyException
{
	Object ret = null;

	switch (propid)
	{
	case PR_PFILTER_PROP_NAME:
	case PR_DISPLAY_NAME:
		// Check type
		if ( m_type != PROPERTY_FILTER)
		{
			// On a filter of another type, every filter-specific read fails with code 2, while
			// setProp uses code 1.
			throw new PropertyException(getMessage(INVALID_PROPERTY),
				2, propid, null);
		}
		ret = m_propname;
		break;

	case PR_PFILTER_PROP_DESC:
		// Check type
		if ( m_type != PROPERTY_FILTER)
		{
			throw new PropertyException(getMessage(INVALID_PROPERTY),
				2, propid, null);
		}
		ret = m_propdesc;
		break;

	case PR_PFILTER_PROP_ISINVISIBLE:
		// Check type
		if ( m_type != PROPERTY_FILTER)
		{
			throw new PropertyException(getMessage(INVALID_PROPERTY),
				2, propid, null);
		}
		// The stored bit means hidden, so the visibility is inverted for the Invisible property.
		ret = new Boolean(!isVisible());
		break;

	case PR_PFILTER_PROP_ISRO_CHANGEABLE:
	case PR_PFILTER_PROP_ISRO_NOTCHANGEABLE:
		// Check type
		if ( m_type != PROPERTY_FILTER)
		{
			throw new PropertyException(getMessage(INVALID_PROPERTY),
				2, propid, null);
		}
		ret = new Boolean(isReadOnly());
		break;


	// The choice between the two read-only variants follows the read-only bits of m_propid, not
	// m_propflag. ids is one shorter than allIds, so allIds must contain the excluded id exactly
	// once.
	case PR_VISIBLE_PROPERTY_LIST:
		{
			int [] allIds = getPropListByType(65536, true);
			int [] ids = new int[allIds.length - 1];
			int readOnlyId = 0;
			if (DEBUG)
				System.out.println("PropFilter:: " + this.toString());
			if ((m_propid & ConfigFilterList.READONLY_BITS) != 0)
			{
				readOnlyId = 1;
			}
			// leave out the read-only variant that does not apply
			for (int i = 0, j = 0;i < allIds.length;i++)
			{
				// With read-only bits in m_propid, the not-changeable entry stays and the
				// changeable one is dropped; without them it is the reverse.
				if (readOnlyId != 0)
				{
					if (allIds[i] != PR_PFILTER_PROP_ISRO_CHANGEABLE)
					{
						ids[j++] = allIds[i];
					}

				}
				else
				{
					if (allIds[i] != PR_PFILTER_PROP_ISRO_NOTCHANGEABLE)
					{
						ids[j++] = allIds[i];
					}
				}
			}
			ret = ids;
		}
		break;

	default:
		ret = super.getProp(propid); 
	}

	return ret;
}

public void setProp(int propid, Object value)
	throws PropertyException
{
	switch (propid)
	{
	case PR_PFILTER_PROP_NAME:
		// Check type
		if ( m_type != PROPERTY_FILTER)
		{
			throw new PropertyException(getMessage(INVALID_PROPERTY),
				1, propid, null);
		}
		m_propname = (String)value;
		// mark as dirty
		m_adminConfigDirty = true;
		break;

	case PR_PFILTER_PROP_DESC:
		// Check type
		if ( m_type != PROPERTY_FILTER)
		{
			throw new PropertyException(getMessage(INVALID_PROPERTY),
				1, propid, null);
		}
		m_propdesc = (String)value;
		// mark as dirty
		m_adminConfigDirty = true;
		break;


	case PR_PFILTER_PROP_ISINVISIBLE:
		// Check type
		if ( m_type != PROPERTY_FILTER)
		{
			throw new PropertyException(getMessage(INVALID_PROPERTY),
				1, propid, null);
		}
		// Visibility changes the flag word only and does not mark the filter dirty, unlike name
		// and description edits.
		if (((Boolean)value).booleanValue() == true)
		{
			setVisible(false);
		}
		else
		{
			setVisible(true);
		}
		break;

	// Only the changeable variant can be written here; the not-changeable id falls through to
	// super.setProp.
	case PR_PFILTER_PROP_ISRO_CHANGEABLE:
		// Check type
		if ( m_type != PROPERTY_FILTER)
		{
			throw new PropertyException(getMessage(INVALID_PROPERTY),
				1, propid, null);
		}
		if (((Boolean)value).booleanValue() == true)
		{
			setReadOnly(true);
		}
		else
		{
			setReadOnly(false);
		}
		break;

	default:
		super.setProp(propid, value); 
	}
}

public void saveChanges(int flags) throws SaveChangeException
{
	int modified_prop_id = PR_VISIBLE_PROPERTY_LIST;

	if (DEBUG)
		System.out.println("Property filter changed -->" + this.toString());

	if (m_transformerOwner != null)
	{
		// The owner hears that its visible property list changed on every save, whether or not the
		// filter is dirty.
		m_transformerOwner.sendAdminPropertyChangeEvents(modified_prop_id, null);
		if (m_adminConfigDirty == true)
		{
			// The owner is cast to AdminTransform here; its configuration is told about the tab
			// object list only after a name or description change.
			if (((AdminTransform)m_transformerOwner).m_admcnfg != null)
				((AdminTransform)m_transformerOwner).m_admcnfg.sendAdminPropertyChangeEvents(PR_TAB_OBJ_LIST, null);
		}
	
		// Without an owner the dirty flag stays set for a later save.
		m_adminConfigDirty = false;
	}
}

private void writeObject(ObjectOutputStream s)
	throws IOException
{
	if (DEBUG) System.out.print("serializing " + getClass().getName() + "...");
	s.defaultWriteObject();
	if (DEBUG) System.out.println("done");
}

private void readObject(ObjectInputStream s)
	throws IOException, ClassNotFoundException
{
	// init runs before the fields are read, so the registrations exist again and the dirty flag
	// starts false; the flags, name and description then come from the stream.
	init();
	s.defaultReadObject();
}

}
