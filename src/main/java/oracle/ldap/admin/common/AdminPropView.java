package oracle.ldap.admin.common;

import java.util.Hashtable;

/**
 * The AdminPropView wraps an IAdminProp object and receives all calls
 * going in and out of it.
 *<P>
 * Properties can be given fixed values, forwarded to other properties of
 * the wrapped object, or have their IAdminProp array values merged with
 * prepended and appended entries. Thereby giving different views of the
 * object based on how it is accessed in the AdminProp hierarchy.
 *<P>
 * With debug tracing on, property access is printed. With tree tracing on,
 * returned IAdminProp objects are wrapped in tracing views as well, and
 * unwrapped again when they are set back.
*/
public class AdminPropView
extends AdminProp
implements AdminPropertyChangeListener
{
  public void setDebugTrace(boolean p_debugTrace) { m_debugTrace = p_debugTrace; }
  public boolean m_debugTrace = false;

  public boolean m_debugTreeTrace = false;
  /** Maps traced objects to their tracing views
  */
  static Hashtable m_debugTreeObjects = null;

  public void setDebugTreeTrace(boolean p_debugTree)
  {
    // Tree tracing needs debug tracing as well, because getProp returns before any wrapping when
    // m_debugTrace is false.
    m_debugTreeTrace = p_debugTree;
    m_debugTrace     = p_debugTree;
    // The map is static, so every view shares it. It is created on the first view that turns tree
    // tracing on.
    if (p_debugTree && m_debugTreeObjects == null)
      m_debugTreeObjects = new Hashtable();
  }

  /** The object id held by this view
  */
  Object              m_objectId;
  /** The intercepted object
  */
  public IAdminProp   m_ap;
  /** The properties that take on fixed values. List of properties
  */
  int[]               m_viewPropList;
  /** The properties that take on fixed values. Matching list of property values
  */
  Object[]            m_viewPropValues;
  /** The properties that will forward to different properties list of in properties
  */
  int[]               m_viewTransInPropList;
  /** The properties that will forward to different properties list of out properties
  */
  int[]               m_viewTransOutPropList;
  /** The command code to do upon save changes.
  */
  IAdminProp          m_saveCommand;
  /** Flag passed into the saveChanges to control when to actually invoke the command.
  */
  int                 m_saveCommandFlags   = 0;
  /** The properties whose array values get merged
  */
  int[]               m_mergePropList;
  /** The entries to prepend, matching the merge property list
  */
  Object[]            m_prepend;
  /** The entries to append, matching the merge property list
  */
  Object[]            m_append;
  /** The separators, matching the merge property list
  */
  Object[]            m_separators;

  /** Sets the command that is invoked on saveChanges and the flags that trigger it.
  */
  public void setSaveCommand(IAdminProp p_command, int p_flags)
  {
    m_saveCommand      = p_command;
    m_saveCommandFlags = p_flags;
  }
  /** Sets the command that is invoked on saveChanges.
  */
  public void setSaveCommand(IAdminProp p_command)
  { m_saveCommand = p_command; }

  /** The message id of the URL command for the view component
  */
  static final int    ADMVIEW_URL = 10;

  /** Constructs a view with fixed property values and forwarded properties.
  */
  public AdminPropView(IAdminProp intercept,
                       int[] viewPropList,       Object[] viewPropValues,
                       int[] p_viewTransInPropList, int[] p_viewTransOutPropList)
  {
    // Chaining to the plain constructor sets m_ap and registers the ADMVIEW_URL message before the
    // lists are stored.
    this(intercept);

    m_viewPropList         = viewPropList;
    m_viewPropValues       = viewPropValues;
    m_viewTransInPropList  = p_viewTransInPropList;
    m_viewTransOutPropList = p_viewTransOutPropList;
  }

  /** Constructs a view with fixed property values.
  */
  public AdminPropView(IAdminProp intercept, int[] viewPropList, Object[] viewPropValues)
  {
    this(intercept);

    m_viewPropList   = viewPropList;
    m_viewPropValues = viewPropValues;
  }

  /** Constructs a view with forwarded properties.
  */
  public AdminPropView(IAdminProp intercept,
                  int[] p_viewTransInPropList, int[] p_viewTransOutPropList)
  {
    // The fixed value lists are null, so only forwarding and the wrapped object answer reads.
    this(intercept, null, null, p_viewTransInPropList, p_viewTransOutPropList);
  }

  /** Constructs a view with merged property arrays.
  */
  public AdminPropView(IAdminProp intercept,
                       int[] p_mergePropList, Object[] p_prepend, Object[] p_append, Object[] p_separators)
  {
    this(intercept);

    m_mergePropList = p_mergePropList;
    m_prepend       = p_prepend;
    m_append        = p_append;
    m_separators    = p_separators;
  }

  /** Constructs a plain view of the given object.
  */
  public AdminPropView(IAdminProp intercept)
  {
    m_ap = intercept;

    registerMessage(ADMVIEW_URL, "View");
  }

  /** Gets the property value of the given property ID for the admin node.
  */
  public Object getProp(int propId)
  throws PropertyException
  {
    try
    {
      // The value is resolved first. With tracing off it is returned exactly as realGetProp gave
      // it.
      Object returnObj = realGetProp(propId);
      if (!m_debugTrace) return returnObj;

      String propname = getPropName(propId);
      System.out.print("AdminPropView.getProp: ");
      if (m_debugTreeTrace)
        System.out.print("'" + m_ap.getProp(PR_DISPLAY_NAME) + "' ");
      printDebugValue(System.out, propId, returnObj, propname, true, true, true);

      if (m_debugTreeTrace && returnObj != null)
      {
        if (getPropType(propId) == PT_ADMINOBJ && returnObj instanceof IAdminProp)
        {
          // The cache keeps one tracing view per returned object, so repeated reads hand back the
          // same view rather than a new one each time.
          AdminPropView apv = (AdminPropView)m_debugTreeObjects.get(returnObj);
          if (apv == null)
          {
            apv = new AdminPropView((IAdminProp)returnObj);
            apv.setDebugTreeTrace(true);
            m_debugTreeObjects.put(returnObj, apv);
          }
          return apv;
        }
        else if (getPropType(propId) == PT_ARR_ADMINOBJ && returnObj instanceof IAdminProp[])
        {
          IAdminProp[] apx = (IAdminProp[])returnObj;
          // A new array is built, so the array returned by the wrapped object is left unchanged.
          // Null entries stay null.
          IAdminProp[] apx2 = new IAdminProp[apx.length];
          for (int i = 0; i < apx.length; i++)
          {
            if (apx[i] == null) continue;
            apx2[i] = (IAdminProp)m_debugTreeObjects.get(apx[i]);
            if (apx2[i] == null)
            {
              apx2[i] = new AdminPropView(apx[i]);
              ((AdminPropView)apx2[i]).setDebugTreeTrace(true);
              m_debugTreeObjects.put(apx[i], apx2[i]);
            }
          }
          returnObj = apx2;
        }
        else if (propId == PR_VISIBLE_PROPERTY_LIST_OF_VALUES)
        {
          // Entries here may be of mixed kinds. Only IAdminProp entries are wrapped, and others
          // are copied as they are. A value that is not an Object[] fails the cast, and that
          // failure is rethrown as a PropertyException.
          Object[] lovs = (Object[])returnObj;
          Object[] lovs2 = new Object[lovs.length];
          for (int i = 0; i < lovs.length; i++)
          {
            if (lovs[i] == null)
              continue;
            if (!(lovs[i] instanceof IAdminProp))
              lovs2[i] = lovs[i];
            else
            {
              lovs2[i] = m_debugTreeObjects.get(((IAdminProp)lovs[i]));
              if (lovs2[i] == null)
              {
                lovs2[i] = new AdminPropView((IAdminProp)lovs[i]);
                ((AdminPropView)lovs2[i]).setDebugTreeTrace(true);
                m_debugTreeObjects.put(lovs[i], lovs2[i]);
              }
            }
          }
          returnObj = lovs2;
        }
      }

      return returnObj;
    }
    catch (PropertyException e) { throw e; }
    catch (Exception e) { throw new PropertyException(e); }
  }

  /**
   * Lookup order is object id, then PR_ADMPROP_URL, then fixed values, then forwarding, then merging,
   * then the wrapped object. The first match wins, so a fixed value shadows a forward or merge of
   * the same id.
   */
  public Object realGetProp(int propId)
  throws PropertyException
  {
    // The object id is held by the view itself and is never read from the wrapped object.
    // realSetProp stores it here too.
    if (propId == PR_OBJECT_ID) // object id
      return m_objectId;

    else if (propId == PR_ADMPROP_URL)
    {
      Integer propSet = null;
      String value = (String)m_ap.getProp(propId);
      if (m_viewPropList != null)
      { // Check if the property set id is in the view prop list
        // The loop does not stop at a match, so if PR_STATUS is listed twice the last value wins.
        for (int i = 0; i < m_viewPropList.length; i++)
        {
          if (PR_STATUS == m_viewPropList[i])
            propSet = (Integer)m_viewPropValues[i];
        }
      }
      // Either the fixed list or the wrapped object must supply an Integer here, otherwise
      // intValue() fails.
      if (propSet == null)
        propSet = (Integer)m_ap.getProp(PR_STATUS);
      // The URL is loaded with the child list version of the property set.
      int subPropSet = Util.getChildListProperty(propSet.intValue());

      return AdminURL.makeViewComponent(getMessage(ADMVIEW_URL), subPropSet, value);
    }

    // The lists are matched against the normalized id. The wrapped object and getPropType below
    // still receive the original propId.
    int prop = getNormalPropFromCmdLineProp(propId);

    if (m_viewPropList != null)
    {
      for (int i = 0; i < m_viewPropList.length; i++)
      {
        if (prop == m_viewPropList[i])
        {
          // For these three ids the stored int[] is copied, so a caller editing the result cannot
          // change the view's fixed value. Every other fixed value is returned as the same stored
          // object.
          switch (prop) /* Copy the returned array so it can't be corrupted */
          {
            case PR_PROPERTY_LIST :
            case PR_VISIBLE_PROPERTY_LIST :
            case PR_TABLE_COLUMN_PROP_LIST :
            {
              int[] origTList = (int[])m_viewPropValues[i];
              // A stored null stays null instead of being copied.
              if (origTList == null) return null;
              int[] tList = new int[origTList.length];
              for (int j=0; j<origTList.length; j++)
                tList[j] = origTList[j];
              return tList; // Return a copy
            }
          }
          return m_viewPropValues[i];
        }
      }
    }

    // The in and out lists are parallel: entry i of the in list is answered by reading entry i of
    // the out list from the wrapped object. The out list must be at least as long as the in list.
    if (m_viewTransInPropList != null)
    {
      for (int i = 0; i < m_viewTransInPropList.length; i++)
        if (prop == m_viewTransInPropList[i])
          return m_ap.getProp(m_viewTransOutPropList[i]);
    }

    if (m_mergePropList != null)
    {
      try
      {
        for (int i = 0; i < m_mergePropList.length; i++)
        {
          if (prop == m_mergePropList[i])
          {
            Object propval = m_ap.getProp(propId);

            // Values that are not arrays are returned unmerged.
            if (propval != null && !(propval instanceof Object[]))
              return propval;

            Object[] vals = (Object[])propval;
            if (vals == null)
            {
              switch (getPropType(propId))
              {
                case PT_ARR_ADMINOBJ :
                  IAdminProp[] prepend = null;
                  IAdminProp[] append  = null;
                  if (m_prepend != null)
                    prepend = (IAdminProp[])m_prepend[i];
                  if (m_append != null)
                    append  = (IAdminProp[])m_append[i];
                  int cnt1 = 0;
                  int j    = 0;
                  if (prepend != null) cnt1 += prepend.length;
                  if (append  != null) cnt1 += append.length;
                  if (m_separators != null && m_separators[i] != null && prepend != null && append != null)
                    cnt1++;
                  IAdminProp[] ret1 = new IAdminProp[cnt1];

                  for (int k=0; prepend != null && k<prepend.length; k++)
                    ret1[j++]=prepend[k];
                  if (m_separators != null && m_separators[i] != null && prepend != null && append != null)
                    ret1[j++]=(IAdminProp)m_separators[i];
                  for (int k=0; append != null && k<append.length; k++)
                    ret1[j++]=append[k];

                  propval = ret1;
                  break;
              }
              return propval;
            }

            // Only PT_ARR_ADMINOBJ arrays are merged. Arrays of any other type are returned as
            // read.
            switch (getPropType(propId))
            {
              case PT_ARR_ADMINOBJ :
                IAdminProp[] prepend = null;
                IAdminProp[] append  = null;
                // m_prepend, m_append and m_separators are parallel to m_mergePropList, and a null
                // entry leaves that part out. Every element is cast to IAdminProp, so a
                // non-IAdminProp value throws and is handled by the catch below.
                if (m_prepend != null)
                  prepend = (IAdminProp[])m_prepend[i];
                if (m_append != null)
                  append  = (IAdminProp[])m_append[i];
                // A separator is counted only on a side whose list is present. Example: 3 values,
                // 2 prepended, 1 appended and a separator gives 3+2+1+2 = 8, laid out as P P S V V
                // V S A.
                int cnt1 = vals.length;
                int j    = 0;
                if (prepend != null) cnt1 += prepend.length;
                if (append  != null) cnt1 += append.length;
                if (m_separators != null && m_separators[i] != null)
                {
                  if (prepend != null) cnt1++;
                  if (append  != null) cnt1++;
                }
                IAdminProp[] ret1 = new IAdminProp[cnt1];

                for (int k=0; prepend != null && k<prepend.length; k++)
                  ret1[j++]=prepend[k];
                if (m_separators != null && m_separators[i] != null && prepend != null)
                  ret1[j++]=(IAdminProp)m_separators[i];
                for (int k=0; vals != null && k<vals.length; k++)
                  ret1[j++]=(IAdminProp)vals[k];

                if (m_separators != null && m_separators[i] != null && append != null)
                  ret1[j++] = (IAdminProp)m_separators[i];

                for (int k=0; append != null && k<append.length; k++)
                  ret1[j++]=append[k];

                propval = ret1;
                break;
            }
            return propval;
          }
        }
      }
      catch (Exception e)
      {
        unexpectedException(e);
      }
    }

    return m_ap.getProp(propId);
  }

  /** Sets the property value of the given property ID for the document object.
  */
  public void setProp(int propId, Object value) throws PropertyException
  {
    try
    {
      // Unwrapping happens only inside the debug branch. setDebugTreeTrace turns both flags on
      // together.
      if (m_debugTrace)
      {
        String propname = getPropName(propId);
        System.out.print("AdminPropView.setProp: ");
        printDebugValue(System.out, propId, value, propname, true, true, true);

        if (m_debugTreeTrace && value != null)
        {
          if (getPropType(propId) == PT_ADMINOBJ && value instanceof AdminPropView)
            value = ((AdminPropView)value).m_ap;
          else if (getPropType(propId) == PT_ARR_ADMINOBJ && value instanceof IAdminProp[])
          {
            IAdminProp[] apx = (IAdminProp[])value;
            // A new array is built, so the caller's array is not modified.
            IAdminProp[] apx2 = new IAdminProp[apx.length];
            for (int i = 0; i < apx.length; i++)
            {
              if (apx[i] != null && apx[i] instanceof AdminPropView)
                apx2[i] = ((AdminPropView)apx[i]).m_ap;
              else
                apx2[i] = apx[i];
            }
            value = apx2;
          }
        }
      }

      realSetProp(propId, value);

    }
    catch (PropertyException e) { throw e; }
    catch (Exception e) { throw new PropertyException(e); }
  }

  public void realSetProp(int propId, Object value) throws PropertyException
  {
    // PR_ADMIN_LANG, and every id when there is no wrapped object, go to the AdminProp base instead.
    if ((propId != PR_ADMIN_LANG) && (m_ap != null))
    {
      if (propId == PR_OBJECT_ID) // object id
        m_objectId = value;
      else
        m_ap.setProp(propId, value);
    }
    else
      super.setProp(propId, value);
  }

  /** Sets the property values of the given property IDs for the document object.
  */
  public void setProps(int[] propIds, Object[] values)
  throws PropertyException
  {
    try
    {
      if (m_debugTrace)
      {
        System.out.println("AdminPropView.setProps: count=" + propIds.length);

        Object[] values2 = null;

        for (int i = 0; i < propIds.length; i++)
        {
          String propname = getPropName(propIds[i]);
          printDebugValue(System.out, propIds[i], values[i], propname, true, true, true);

          // The copy is made only when the first replacement is needed. Entries before i are
          // copied then, and later ones are filled in as the loop goes on.
          if (m_debugTreeTrace && values != null)
          {
            if (getPropType(propIds[i]) == PT_ADMINOBJ && values[i] instanceof AdminPropView)
            {
              if (values2 == null)
              {
                values2 = new Object[values.length];
                for (int j = 0; j < i; j++)
                  values2[j] = values[j];
              }
              values2[i] = ((AdminPropView)values[i]).m_ap;
            }
            else if (getPropType(propIds[i]) == PT_ARR_ADMINOBJ && values[i] instanceof IAdminProp[])
            {
              IAdminProp[] apx = (IAdminProp[])values[i];
              IAdminProp[] apx2 = new IAdminProp[apx.length];
              for (int j = 0; j < apx.length; j++)
              {
                if (apx[j] != null && apx[j] instanceof AdminPropView)
                  apx2[j] = ((AdminPropView)apx[j]).m_ap;
                else
                  apx2[j] = apx[j];
              }
              if (values2 == null)
              {
                values2 = new Object[values.length];
                for (int j = 0; j < i; j++)
                  values2[j] = values[j];
              }
              values2[i] = apx2;
            }
            else if (values2 != null)
              values2[i] = values[i];
          }
        }
        // The caller's array is never modified; only the copy carries the unwrapped objects.
        if (values2 != null) values = values2;
      }

      realSetProps(propIds, values);
    }
    catch (PropertyException e) { throw e; }
    catch (Exception e) { throw new PropertyException(e); }
  }

  public void realSetProps(int[] propIds, Object[] values) throws PropertyException
  {
    // Every id goes straight to the wrapped object, without the object id and PR_ADMIN_LANG handling of
    // realSetProp.
    m_ap.setProps(propIds, values);
  }

  /** Delete a property
  */
  public void deleteProp(int propId) throws PropertyException
  {
    m_ap.deleteProp(propId);
  }
  /** Get the property name from properties defintion.
  */
  public String getPropName(int propId)
  {
    return m_ap.getPropName(propId);
  }
  /** Get the property description from properties defintion.
  */
  public String getPropDescription(int propId)
  {
    return m_ap.getPropDescription(propId);
  }

  /** Flag to signal to skip passing on Save changes
  */
  boolean m_skipSaveChange = false;
  public void setSkipSaveChange(boolean p_skipSaveChange) { m_skipSaveChange = p_skipSaveChange; }
  /** The saveChanges control of this object. If a save command is set and the given
  * flags match, the command property is read instead. Otherwise control is forwarded
  * to the real object unless skipping is on.
  */
  public void saveChanges(int flags) throws SaveChangeException
  {
    // The flags must be equal, not just share bits. When the command applies, the wrapped object's
    // saveChanges is not called at all.
    if (m_saveCommand != null && m_saveCommandFlags == flags)
    {
      // Any failure becomes a SaveChangeException that keeps only the message.
      try
      {
        IAdminProp saveCommander = (IAdminProp)m_saveCommand.getProp(PR_RUN_RESULT);
      }
      catch (Exception e) { throw new SaveChangeException(e.getMessage()); }
    }
    else if (!m_skipSaveChange)
      m_ap.saveChanges(flags);
  }

  boolean m_eventPropagation = true;
  public void setEventPropagation(boolean p_eventPropagation) { m_eventPropagation = p_eventPropagation; }
  /** Event callback. Passes the event on to this view's listeners with this view as source.
  */
  public void adminPropertyChange(AdminPropertyChangeEvent nextEvent)
  {
    // With propagation off, the view passes nothing on to its own listeners.
    if (!m_eventPropagation) return;

    if (m_adminPropertyChangeListener == null) return;

    int listenerCount = m_adminPropertyChangeListener.size();
    if (listenerCount == 0) return;

    // Re-sourced events share their used flag with the original, so an event already handled
    // through another path is dropped here.
    if (nextEvent.isUsed()) return;

    // Listeners see this view as the source, not the wrapped object.
    nextEvent = new AdminPropertyChangeEvent(this, nextEvent);
    if (DEBUG_NOTIFICATIONS)
    {
      System.out.println("AdminPropView.sendAdminPropertyChangeEvents start count =" + listenerCount);
      for (int i = 0; i < listenerCount; i++)
      {
        AdminPropertyChangeListener nextHandler = (AdminPropertyChangeListener)m_adminPropertyChangeListener.elementAt(i);
        System.out.println("   Listener " + i + " " + nextHandler);
      }
    }
    for (int i = 0; i < listenerCount; i++)
    {
      AdminPropertyChangeListener nextHandler = (AdminPropertyChangeListener)m_adminPropertyChangeListener.elementAt(i);
      nextHandler.adminPropertyChange(nextEvent);
    }
    if (DEBUG_NOTIFICATIONS)
      System.out.println("AdminPropView.sendAdminPropertyChangeEvents end count =" + listenerCount);
  }

  /** Registers an AdminPropertyChangeListener to listen for property changes.
  */
  public void addAdminPropertyChangeListener(AdminPropertyChangeListener listener)
  {
    // The view registers with the wrapped object only when its first listener arrives. The check
    // must come before the base add, which makes the list non-empty.
    if (m_adminPropertyChangeListener == null || m_adminPropertyChangeListener.size() == 0)
      m_ap.addAdminPropertyChangeListener(this);
    super.addAdminPropertyChangeListener(listener);
  }

  /** Removes an AdminPropertyChangeListener from the listener list.
  */
  public void removeAdminPropertyChangeListener(AdminPropertyChangeListener listener)
  {
    super.removeAdminPropertyChangeListener(listener);

    // The view unregisters from the wrapped object once its last listener is removed, which is why
    // the base remove runs first.
    if (m_adminPropertyChangeListener == null || m_adminPropertyChangeListener.size() == 0)
      m_ap.removeAdminPropertyChangeListener(this);
  }
}
