/*
 * Presents several IAdminProp members as one property source and listens to each member for
 * changes. The first access runs setup, which gives every visible property of every member a
 * synthetic id numbered from FIRST_PROP. It records the key, the real id and the owning member in
 * three parallel vectors at the same index. getProp, setProp and deleteProp send synthetic ids to
 * the owning member. getProp also joins array-typed properties across members and sums the row and
 * column counts. Most other requests go to the first member. Change events from members are passed
 * on with this object as source and with synthetic ids.
 */
package oracle.ldap.admin.common;

import java.util.Vector;

/**
 * This class implements a join of the IAdminProp elements
 * to be used as one unified object.
 *
 */
public class AdminPropJoin extends AdminProp implements
        AdminPropertyChangeListener

{

    /**
     * The three vectors stay index-aligned: entry i describes the property whose synthetic number
     * is FIRST_PROP + i.
     */
    Vector m_propMap    = new Vector(); // Actual properties
    Vector m_keyMap     = new Vector(); // Fake  properties
    Vector m_apMap      = new Vector();
    public IAdminProp [] m_aps;
    static final int FIRST_PROP = 0x3000;
    /**
     * The synthetic ids in table order, returned for PR_VISIBLE_PROPERTY_LIST.
     */
    int [] m_props;

    /**
     * The next unused synthetic number; the table covers FIRST_PROP up to m_lastProp - 1.
     */
    int m_lastProp;

    public AdminPropJoin(IAdminProp m1, IAdminProp m2)
    {
        this.m_aps = new IAdminProp[2];
        m_aps[0] = m1;
        m_aps[1] = m2;
        // Each member reports its changes to this object, which translates them in
        // adminPropertyChange.
        for(int ii = 0; ii < m_aps.length; ii++)
            m_aps[ii].addAdminPropertyChangeListener(this);
    }

    public AdminPropJoin(IAdminProp []m_aps)
    {
        this.m_aps = m_aps;
        for(int ii = 0; ii < this.m_aps.length; ii++)
        {
            this.m_aps[ii].addAdminPropertyChangeListener(this);
        }
    }

    /**
     * Rebuilds the synthetic-id table from each member's current PR_VISIBLE_PROPERTY_LIST.
     */
    void setup()
    {
        int ii;

        // Old keys are unregistered before the vectors are cleared, because the loop reads them
        // from m_keyMap.
        for(ii = FIRST_PROP; ii < m_lastProp; ii++)
        {
            unregisterProp((Integer)m_keyMap.elementAt(ii - FIRST_PROP));
        }

        m_propMap.removeAllElements();
        m_apMap.removeAllElements();
        m_keyMap.removeAllElements();
        m_lastProp = FIRST_PROP;

        // Redo the m_propMap
        int [] theProps;
        int jj;
        for (ii=0; ii<m_aps.length; ii++)
        {
            try
            {
                theProps = (int[])m_aps[ii].getProp(PR_VISIBLE_PROPERTY_LIST);
                for (jj=0; jj<theProps.length; jj++)
                {
                    // Keeps the member property's bits outside PM_PROP_NUM and puts the running
                    // counter in the number part. For example, a first member with three visible
                    // properties gets numbers 0x3000 to 0x3002, and the next member starts at
                    // 0x3003.
                    int id = (m_lastProp | (theProps[jj] & ~PM_PROP_NUM));
                    m_keyMap.addElement(new Integer(id));
                    m_propMap.addElement(new Integer(theProps[jj]));
                    m_apMap.addElement(m_aps[ii]);
                    registerProp(id, m_aps[ii].getPropName(theProps[jj]),
                                     m_aps[ii].getPropDescription(theProps[jj]));
                    m_lastProp++;
                }
            }
            catch  (Exception e)
            { 
                // A failing member is reported; it contributes only the entries already added, and
                // later members are still processed.
                unexpectedException(e);
            }
        }

        int len = m_keyMap.size();
        m_props = new int[len];
        for(ii = 0; ii < len; ii++)
        {
           m_props[ii] = ((Integer)m_keyMap.elementAt(ii)).intValue();
        }

    }

    // Aquire or create null LOV values
    int addBlankLOV(Vector objs, IAdminProp aprop)
    {
        Object []this_objs;
        int len = m_apMap.size();
        int ii;
        int blankCount = 0;
        int added = 0;

        for(ii = 0; ii < len; ii++)
        {
           if (m_apMap.elementAt(ii) == aprop)
               blankCount++;
           else
               if (blankCount != 0)
                  break; // Stop and only grab LOV for this one..
        }
        if (blankCount != 0)
        {
            this_objs = new Object[blankCount];
            for(ii = 0; ii < blankCount; ii++)
               this_objs[ii] = null;
            objs.addElement(this_objs);
            added += blankCount;
        }
        return added;
    }

    /**
     * Set when setup first runs, so the table is built lazily by whichever public method is called
     * first.
     */
    boolean m_init= false;

    public Object getProp(int prop) throws PropertyException
    {
        Object[]     thisobjs;
        Object[]     retobjs;
        IAdminProp[] aprops;
        IAdminProp   aprop;
        String[]     strs;
        Vector       objs;
        int []       ints;
        int []       theseints;
        int          ii;
        int          jj;
        int          len;
        int          cnt;
        int          propNum;
        Integer          intobj;
        boolean      firstProp;

        // These requests are answered by the superclass without building the table.
        if (prop == PR_ADMIN_LANG
            || prop == PR_PROPERTY_LIST
            || m_aps == null)
            return super.getProp(prop);

	if (m_init == false)
        {
	    m_init = true;
	    setup();
        }

        if (prop == PR_VISIBLE_PROPERTY_LIST)
           return m_props;

        propNum = getPropNumber(prop);
        // A synthetic id is forwarded under its real id only if the bits outside PM_PROP_NUM match
        // the stored real property. Otherwise it falls through to the handling below.
        if (propNum >= FIRST_PROP && propNum < m_lastProp)
        {
           aprop = (IAdminProp)m_apMap.elementAt(propNum - FIRST_PROP);
           intobj = (Integer)m_propMap.elementAt(propNum - FIRST_PROP);
           if ( (intobj.intValue() & ~PM_PROP_NUM) == (prop & ~PM_PROP_NUM) )
              // Right type
              return aprop.getProp(intobj.intValue());
        }

        if (isPropArray(prop))
        {
           switch (getPropType(prop))
           {
              // Each array case collects the non-empty arrays from all members and then copies
              // them, in member order, into one array. For example, 2 and 3 elements give 5. It
              // returns null when every member gives null or an empty array.
              case PT_ARR_ADMINOBJ:
                 objs = new Vector();
                 cnt = 0;
                 for(ii = 0; ii < m_aps.length; ii++)
                 {
                    aprops = (IAdminProp[])m_aps[ii].getProp(prop);
                    if ( (aprops != null)
                         && (aprops.length != 0) )
                    {
                        cnt += aprops.length;
                        objs.addElement(aprops);
                    }
                 }
                 if (cnt != 0)
                 {
                    aprops = new IAdminProp[cnt];
                    len = objs.size();
                    cnt = 0;
                    for(ii = 0; ii < len; ii++)
                    {
                       thisobjs = (IAdminProp[])objs.elementAt(ii);
                       for(jj = 0; jj < thisobjs.length; jj++)
                          aprops[cnt++] = (IAdminProp)thisobjs[jj];
                    }
                    return aprops;
                 }
                 return null;

              case PT_ARR_STRING:
                 objs = new Vector();
                 cnt = 0;
                 for(ii = 0; ii < m_aps.length; ii++)
                 {
                    strs = (String[])m_aps[ii].getProp(prop);
                    if ( (strs != null) && (strs.length != 0) )
                    {
                        cnt += strs.length;
                        objs.addElement(strs);
                    }

                 }
                 if (cnt != 0)
                 {
                    strs = new String[cnt];
                    len = objs.size();
                    cnt = 0;
                    for(ii = 0; ii < len; ii++)
                    {
                       thisobjs = (String[])objs.elementAt(ii);
                       for(jj = 0; jj < thisobjs.length; jj++)
                          strs[cnt++] = (String)thisobjs[jj];
                    }
                    return strs;
                 }
                 return null;

              case PT_ARR_INT:                      
                 objs = new Vector();
                 cnt = 0;
                 for(ii = 0; ii < m_aps.length; ii++)
                 {   
                    ints = (int[])m_aps[ii].getProp(prop);
                    if ( (ints != null) && (ints.length != 0) )
                    {   
                        cnt += ints.length;
                        objs.addElement(ints);
                    }   
                 }   
                 if (cnt != 0)
                 {   
                    ints = new int[cnt];
                    len = objs.size();
                    cnt = 0;
                    for(ii = 0; ii < len; ii++)
                    {   
                       theseints = (int[])objs.elementAt(ii);
                       for(jj = 0; jj < theseints.length; jj++)
                          ints[cnt++] = theseints[jj];
                    }   
                    return ints;
                 }   
                 return null;

              case PT_ARR_OBJECT:
                 objs = new Vector();
                 cnt = 0;
                 // Set prop filling is listbox from all entries.
                 firstProp = false;
                 for(ii = 0; ii < m_aps.length; ii++)
                 {
                    thisobjs = (Object[])m_aps[ii].getProp(prop);
                    if ( (thisobjs != null) && (thisobjs.length != 0) )
                    {
                        // For lists of values, the result is kept aligned with the visible
                        // property list. Members before the first one with values get null
                        // placeholders for each of their properties. After any member has given
                        // values, each later member without values also gets placeholders.
                        // Example: member A has two properties and no values, and member B has
                        // values; at B, two nulls are added first.
                        if (prop == PR_VISIBLE_PROPERTY_LIST_OF_VALUES)
                        {
                           if (ii != 0 && firstProp == false)
                           {
                              firstProp = true;
                              // Create place holders for all options in the first list
                              // filled with nulls until another Property has a value
                              for(jj = 0; jj < ii; jj++)
                              {
                                 cnt += addBlankLOV(objs, m_aps[jj]);
                              }
                           }
                           firstProp = true;
                        }
                        cnt += thisobjs.length;
                        objs.addElement(thisobjs);
                    }
                    else
                        if (prop == PR_VISIBLE_PROPERTY_LIST_OF_VALUES)
                        {
                           if (firstProp)
                              // Add blanks for each null
                              cnt += addBlankLOV(objs, m_aps[ii]);
                        }

                 }
                 if (cnt != 0)
                 {
                    retobjs = new Object[cnt];
                    len = objs.size();
                    cnt = 0;
                    for(ii = 0; ii < len; ii++)
                    {
                       thisobjs = (Object[])objs.elementAt(ii);
                       for(jj = 0; jj < thisobjs.length; jj++)
                          retobjs[cnt++] = thisobjs[jj];
                    }
                    return retobjs;
                 }
                 return null;

           } // end switch
        }

        switch (prop)
        {
           // Row and column counts are summed over the members, skipping null answers.
           case PR_TABLE_ROW_COUNT:
              cnt =0;
              for(ii = 0; ii < m_aps.length; ii++)
              {
                  intobj= (Integer)m_aps[ii].getProp(prop);
                  if (intobj != null)
                     cnt += intobj.intValue();
              }
              return new Integer(cnt);

           case PR_TABLE_COLUMN_COUNT:
              cnt =0;
              for(ii = 0; ii < m_aps.length; ii++)
              {
                  intobj= (Integer)m_aps[ii].getProp(prop);
                  if (intobj != null)
                     cnt += intobj.intValue();
              }
              return new Integer(cnt);
        }           

        // Any other property is read from the first member only.
        return m_aps[0].getProp(prop);
    }

   public void setProp(int prop, Object value) throws PropertyException
   {
      int propNum;

      if (m_aps == null || prop == PR_ADMIN_LANG)
      {
          super.setProp(prop, value);
          return;
      }

      if (m_init == false)
      {
          m_init = true;
          setup();
      }

      // The number part alone decides whether the id is synthetic; in that case the value goes to
      // the owning member under its real id.
      propNum = (prop & PM_PROP_NUM);

      if (propNum >= FIRST_PROP && propNum < m_lastProp)
      {
         int idx=propNum - FIRST_PROP;
         IAdminProp ap = (IAdminProp)m_apMap.elementAt(idx);
         Integer realProp = (Integer)m_propMap.elementAt(idx);
         ap.setProp(realProp.intValue(), value);
         return;
      }

      // Properties that are not synthetic are written to the first member only.
      m_aps[0].setProp(prop, value);
      return;
   }

   public void deleteProp(int prop) throws PropertyException
   {
      int propNum = (prop & PM_PROP_NUM);

      if (m_init == false)
      {
          m_init = true;
          setup();
      }

      // Synthetic ids are deleted on the owning member; all others go to the superclass.
      if (propNum >= FIRST_PROP && propNum < m_lastProp)
      {
         int idx=propNum - FIRST_PROP;
         IAdminProp ap = (IAdminProp)m_apMap.elementAt(idx);
         Integer realProp = (Integer)m_propMap.elementAt(idx);
         ap.deleteProp(realProp.intValue());
         return;
      }

      super.deleteProp(prop);
   }

   public void saveChanges(int waitForSeconds) throws SaveChangeException
   {
        // Saves the members in order; an exception from one member stops the members after it.
        for(int i=0; i < m_aps.length; i++)
           m_aps[i].saveChanges(waitForSeconds);
   }

   public void adminPropertyChange(AdminPropertyChangeEvent top)
   {
       int idx,adminPropId;
       int adminapid;
       Integer nid;

       // With no listeners, the method returns before setup and before any translation work.
       if ( m_adminPropertyChangeListener == null)
          return;

       if ( m_adminPropertyChangeListener.size() == 0)
          return;

       if (m_init == false)
       {
         m_init = true;
         setup();
       }
       AdminPropertyChangeEvent first = null;
       AdminPropertyChangeEvent newEvent = null;
       AdminPropertyChangeEvent current = null;

       boolean setupAgain = false;
       // Walks the member's event chain and builds a new chain of the same length, with this
       // object as source.
       while (true)
       {
           IAdminProp source = (IAdminProp)top.getSource();
           adminapid = top.getPropId();
           adminPropId = adminapid;

           if (adminapid == PR_VISIBLE_PROPERTY_LIST)
           {
                 // A member's visible property list changed, so the table is rebuilt once, after
                 // the whole chain has been translated with the old table.
                 setupAgain = true;
           }

           adminapid = getPropNumber(adminapid);
           // Only ids whose number part lies in the synthetic range are looked up. The entry with
           // the same source member and the same real id supplies its synthetic key; all other ids
           // pass through unchanged.
           if (adminapid >= FIRST_PROP && adminapid < m_lastProp)
           {
               // Property is a lie
               int len = m_apMap.size();
               for(adminapid = 0; adminapid < len; adminapid++)
               {
                  if (m_apMap.elementAt(adminapid) == source &&
                      ((Integer)m_propMap.elementAt(adminapid)).intValue()
                      == adminPropId)
                  {
                     nid = (Integer)m_keyMap.elementAt(adminapid);
                     adminPropId = nid.intValue();
                  }
               }
           }

           newEvent = new AdminPropertyChangeEvent(this, adminPropId,
               top.getOldValue(), top.getNewValue());
           if (first == null)
           {
              first = newEvent;
              current = newEvent;
           }
           else
           {
              current.setNext(newEvent);
              current = newEvent;
           }

           if (!top.hasMoreElements())
              break;
           top = (AdminPropertyChangeEvent)top.nextElement();
       }

       if (setupAgain)
       {
           // reset up at this point..
           setup();
       }

       // Every listener receives the head of the translated chain.
       for(idx = 0; idx < m_adminPropertyChangeListener.size(); idx++)
         ((AdminPropertyChangeListener)m_adminPropertyChangeListener.
             elementAt(idx)).adminPropertyChange(first);
   }

}
