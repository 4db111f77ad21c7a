package oracle.ldap.admin.common;

import java.util.Enumeration;
import java.util.EventObject;

/** The AdminPropertyChangedEvent is a change notice propagated to AdminPropertyChangeListeners
* objects. The objects register for these events with the AdminProp objects. Events are also
* produced by the AdminProp objects.
*
* Property names are human readible strings that are generally used by the GUI portion of the
* software. Property IDs are numeric representation of the properties used mainly to pass
* to schema related objects.
*
* Events can be chained; the chain is traversed as an Enumeration.
**/
public class AdminPropertyChangeEvent
extends EventObject
implements Enumeration
{
  /** Property name used within the GUI
  */
  String m_propertyName;
  /** The old value.
  */
  Object m_oldValue;
  /** The new value.
  */
  Object m_newValue;
  /** Property id
  */
  int    m_propId;

  /** The event this one is based on.
  */
  AdminPropertyChangeEvent m_originalEvent;
  /** The next event in a nested event chain.
  */
  AdminPropertyChangeEvent m_next;

  /** Constructor for a property object. The property name is the hex form of the id.
  */
  public AdminPropertyChangeEvent(Object source, int propId, Object oldValue, Object newValue)
  {
    super(source);
    m_propId     = propId;
    m_oldValue   = oldValue;
    m_newValue   = newValue;
    // The name is the hex form of the id, e.g. 255 gives "ff".
    m_propertyName         = Integer.toHexString(propId);
  }

  /** Constructor for a property object identified by name.
  */
  public AdminPropertyChangeEvent(Object source, String propName, Object oldValue, Object newValue)
  {
    super(source);
    // Events identified by name always carry propId 0.
    m_propId     = 0;
    m_oldValue   = oldValue;
    m_newValue   = newValue;
    m_propertyName         = propName;
  }

  /** Creates an event based on a chain of other events. The new event copies the changed
  * property of the original event under a new source. Following events that had the same
  * source are copied as well.
  */
  public AdminPropertyChangeEvent(Object source, AdminPropertyChangeEvent originalEvent)
  {
    super(source);
    // The link to the original is kept so the used flag is shared along every re-sourced copy.
    m_originalEvent = originalEvent;
    m_propId     = originalEvent.m_propId;
    m_oldValue   = originalEvent.m_oldValue;
    m_newValue   = originalEvent.m_newValue;
    m_propertyName         = originalEvent.m_propertyName;

    AdminPropertyChangeEvent nevent;

    // Only the next event is inspected. If it has the same source as the original, it is
    // re-sourced too, and that constructor continues down the chain. Otherwise the rest of the
    // chain is shared as it is.
    if (originalEvent.hasMoreElements())
    {
      Object osource = originalEvent.getSource();

      nevent = (AdminPropertyChangeEvent)originalEvent.nextElement();
      if (nevent.getSource() == osource)
        setNext(new AdminPropertyChangeEvent(source, nevent));
      else
        setNext(nevent);
    }
  }

  /** Property id
  */
  public int getPropId()
  { return m_propId;}
  /** Property id
  */
  public void setPropId(int propId)
  { this.m_propId = propId;}
  /** The old value.
  */
  public Object getOldValue()
  { return m_oldValue;}
  /** The old value.
  */
  public void setOldValue(Object value)
  { m_oldValue = value;}
  /** The old value.
  */
  public PropValue getOldPropValue()
  { return new PropValue(m_propId, m_oldValue); }
  /** The new value.
  */
  public Object getNewValue()
  { return m_newValue;}
  /** The new value.
  */
  public void setNewValue(Object value)
  { m_newValue = value;}
  /** The new value.
  */
  public PropValue getNewPropValue()
  { return new PropValue(m_propId, m_newValue); }
  /** Property name used within the GUI
  */
  public Object getPropertyName()
  { return m_propertyName;}
  /** Property name used within the GUI
  */
  public void setPropertyName(String name)
  { m_propertyName = name;}

  /** Returns the next event in a nested series.
  */
  public AdminPropertyChangeEvent getNext()
  { return m_next; }
  /** Sets the next event in a nested series.
  */
  public void setNext(AdminPropertyChangeEvent next)
  { m_next = next; }

  /** Used to traverse nested events.
  */
  public boolean hasMoreElements()
  { return getNext() != null; }
  /** Used to traverse nested events.
  */
  public Object nextElement()
  { return getNext(); }

  boolean m_used = false;

  /** When an event is handled it should be marked as used so as not; to be
  * handled many times
  */
  public boolean isUsed()
  {
    // The used state lives on the root original event, so every re-sourced copy reports the same
    // answer.
    if (m_originalEvent != null)
      return m_originalEvent.isUsed();
    else
  	return m_used;
  }

  /** When an event is handled it should be marked as used so as not; to be
  * handled many times
  */
  public void setUsed(boolean p_used)
  {
    // The local flag is also set, but isUsed reads it only when there is no original.
    if (m_originalEvent != null)
      m_originalEvent.setUsed(p_used);
    m_used = p_used;
  }
}
