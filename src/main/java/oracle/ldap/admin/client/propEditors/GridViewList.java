/*
 * Edits one array-valued property of a grid view as a list of strings. init fills the list from
 * the property interface, getItemValue turns the strings back into the property's array type, and
 * isModified compares that result with a baseline value. For properties the parent marks as sync,
 * each item change is written straight back through setProps. For other properties the values wait
 * for commit. update reloads from the interface only when the stored value differs from the list
 * contents, and revert clears the list and refills it from the interface.
 */
package oracle.ldap.admin.client.propEditors;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;

import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;

class GridViewList extends AWTList
                     implements GridViewItem,
                     ItemListener {
  /**
   * m_initValue is the baseline for non-sync properties. m_rollbackValue is the baseline for sync
   * properties and changes only in the constructor and in commit.
   */
  GridView   m_parent;
  IAdminProp m_ap;
  int        m_propId;
  Object     m_initValue;
  Object     m_rollbackValue;

  /**
   * Get the property id associated with the component
   */
  public int getPropId() { return m_propId; }

  /**
   * Set the interface object and refresh the value from it
   */
  public boolean setObject(Object ap) {
    // Throws ClassCastException if the object is not an IAdminProp. update then refreshes the list
    // from the new interface.
    m_ap = (IAdminProp)ap;
    update();
    return true;
  }

  /**
   * m_noCacheProps is set only for sync properties and switches on write-through in
   * itemStateChanged. m_minListHeight makes the row count follow the item count.
   */
  boolean m_noCacheProps = false;
  boolean m_minListHeight = false;

  public GridViewList(GridView parent, IAdminProp ap, 
                        int propId, boolean noCacheProps,
                        Object  initObjs) {
    // The visible row count comes from the parent's height for this property, with 4 passed as the
    // second argument.
    super(parent.getPropHeight(propId, 4));
    m_ap      = ap;
    m_parent  = parent;
    m_propId  = propId;
    init(initObjs);
    // The rollback snapshot is whatever init stored, which is the initObjs argument, not the
    // values read from the interface.
    m_rollbackValue = m_initValue;
    int guiFlags      = m_parent.getStatus();
    // The listener is registered only for sync properties, so changes to other lists are never
    // pushed until commit.
    if(m_parent.isSyncProp(propId)) {
      m_noCacheProps = true;
      addItemListener(this);
    }
    // 0x8000: keep the list height to the number of items
    if((guiFlags&IAdminProp.GRID_VIEW_STATUS_MIN_LIST_HEIGHT) != 0)  {
      m_minListHeight = true;
      adjustToPrefectRows();
    }
    // The list is disabled when the noCacheProps argument is true. This argument is separate from
    // the m_noCacheProps field set above.
    setEnabled(!noCacheProps);
    
  }
  /**
   * This method will try to adjust the number of rows, if the
   * number of rows if less than the min number of rows
   * @return true if adjustment occurs, false if none.
   */
  public boolean adjustToPrefectRows() {
    // With 2 items and 4 rows, rows become 2 and the method returns true. With 0 items, rows
    // become 1. With 4 items and 3 rows, rows become 4. With 4 items and 4 rows, or with 5 or more
    // items, nothing changes and it returns false.
    int itemCount = getItemCount();

    if (itemCount < 4 ||
       (itemCount == 4 && getRows() < 4))
    {
      if (itemCount == 0) itemCount = 1;

      if (itemCount != getRows()) {
        if (itemCount == 0) itemCount = 1;
        setRows(itemCount);
        return true;
      }
    }
    return false;
  }
/**
 * Handles the key event and, in minimum height mode, readjusts
 * the number of rows after enter, delete or backspace.
 * @param key The key pressed event
 */
  public void keyPressed(KeyEvent key) {
    // The parent handles the key first. After Enter, if the row count changed and is positive, the
    // same event goes to the parent a second time.
    super.keyPressed(key);
    if (m_minListHeight) {
      if (key.getKeyCode() == KeyEvent.VK_ENTER) {
         if (adjustToPrefectRows()) {
           if(getRows() > 0)
              super.keyPressed(key);
         }
      } else if (key.getKeyCode() == KeyEvent.VK_DELETE ||
                 key.getKeyCode() == KeyEvent.VK_BACK_SPACE) {
        adjustToPrefectRows();
      }

    }
  }
  // Item Listener API implementation

  /**
   * When no cached values are sought, this simply sets
   * the value.
   */
  public void itemStateChanged(ItemEvent e)
  {
    if(GridView.DEBUG)
      System.out.println("itemStateChanged ="+e);
    // Nothing is written unless the list differs from its baseline and the property is sync. The
    // parent is flagged as modified before setProps is called, and a failing write is passed to
    // the shared exception handler.
    if (isModified(null)) {
      try {
        if (m_noCacheProps) {
          int propids[] = new int[1];
          Object[] vals = new Object[1];
          propids[0] = m_propId;
          vals[0] = getItemValue();
          if(GridView.DEBUG) {
            Object []ovals = (Object [])vals[0];
            if(ovals == null)
              System.out.println("null value");
            else {
              System.out.println("-----------------");
              for(int i = 0; i < ovals.length; i++) {
                System.out.println(ovals[i].toString());
              }
              System.out.println("+++++++++++++++++");
            }
          }
          m_parent.setModified(m_propId);
          m_ap.setProps(propids, vals);
        }
      } catch ( PropertyException pe ) {
          AdminProp.sUnexpectedException(pe);
      }
    }
  }
  //
  // Fills the list from the interface's property value
  void init(Object initVal) {
    m_initValue = initVal;
    try {
      // The list is filled from the interface's current value, whatever initVal was. Int arrays
      // are added as decimal strings, and null entries of object arrays are skipped, so the list
      // can end up shorter than the stored array.
      Object valObj = m_ap.getProp(m_propId);
      if( AdminProp.getPropType(m_propId) == IAdminProp.PT_ARR_INT) {
        int []ivals = (int [])valObj;
        if(ivals != null)
          for(int k = 0; k < ivals.length; k++) {
            add(String.valueOf(ivals[k]));
          }
      } else {
        Object []ovals = (Object [])valObj;
        if(ovals != null)
          for( int k = 0; k < ovals.length; k++ ) {
            if(ovals[k] != null)
              add(ovals[k].toString());
            else {
               if(GridView.DEBUG) {
                 System.out.println("GridViewList.init() i="+k+" objs[i]==null");
                 System.out.println("m_ap="+(m_ap.getClass().getName())+" propName="+m_ap.getPropName(m_propId));
               }
            }
          }
      }
    } catch ( PropertyException pe ) {
        AdminProp.sUnexpectedException(pe);
    }
  }

  /**
   * Get the initial value of the component. Used for
   * restoring the original state of the component
   */
  public Object  getInitValue() { return m_initValue; }
  public void    setInitValue(Object newv) { m_initValue = newv; }

  /**
   * Set the item value of the component. This is unrequired for this component,
   * since initialization is done
   */
  public void    setItemValue(Object value) {}
  /**
   * Get the item value of the component.
   */
  public  Object  getItemValue() {
    String []strs = getItems();
    Object       []ret;
    // The list's strings are converted according to the property type. Any other type returns the
    // baseline unchanged.
    switch( AdminProp.getPropType(m_propId) ) {
      case    IAdminProp.PT_ARR_STRING:
              if(strs != null) {
                // Remove all blanks in the list
                int len = strs.length, j = 0, tlen = 0;
                String s;
                // In trim mode, entries are trimmed in place. Entries that are non-null and
                // non-blank are counted.
                for(int i = 0; i < len; i++) {
                  if( strs[i] != null ) {
                    if(m_parent.isTrimMode())
                      strs[i] = strs[i].trim();
                    if(!(strs[i].trim()).equals(""))
                      tlen++;
                  }
                }
                // Replace
                if(tlen != len && m_parent.isRemoveBlankMode()) {
                  String [] astrs = new String[tlen];
                  for(int i=0; i < strs.length; i++) {
                    if((strs[i] == null) || (s = strs[i]).trim().equals(""))
                      continue;
                    astrs[j++] = s;
                  }
                  strs = astrs;
                }
              }
              return strs;
      case    IAdminProp.PT_ARR_INTEGER:
              // Integer.valueOf and Double.valueOf throw NumberFormatException for text that is
              // not numeric, and that exception is not caught here.
              ret = new Integer[strs.length];
              for(int i=0; i < ret.length; i++)
                ret[i] = Integer.valueOf(strs[i]);
               break;
      case    IAdminProp.PT_ARR_DOUBLE:
              ret = new Double[strs.length];
              for(int i=0; i < ret.length; i++)
                ret[i] = Double.valueOf(strs[i]);
               break;
      case    IAdminProp.PT_ARR_INT:
              int   []iret = new int[strs.length];
              for(int i = 0; i < iret.length; i++)
                iret[i] = Integer.parseInt(strs[i]);
              return iret;
      default:
              System.out.println("Unsupported GridViewList::getItemValue");
              return m_initValue;
    }
    return ret;
  }
  /**
   * Clean up any resources
   */
  public void    shutdown() {}

  /**
   * Checks if the status of th component has been modified
   * @param strs not used
   * @return whether the component has been modified
   */
  public boolean  isModified(StringBuffer strs) {
    // Sync properties are compared against the rollback snapshot, and all others against
    // m_initValue.
    Object objs = m_initValue;
    if( m_parent.isSyncProp(m_propId)) {
      objs = m_rollbackValue;
    }
    if (objs == null)  {
        // If it was null, but now we have stuff,
        // you have a mismatch
        if(GridView.DEBUG)
          System.out.println("diff if (getItemCount = "+getItemCount()+" != 0)");
        // A null baseline counts as modified exactly when the list has any items.
        return getItemCount() != 0;
    }
    if( AdminProp.getPropType(m_propId) == IAdminProp.PT_ARR_INT ) {
      int []iobjs = (int [])objs, iobjs_new = (int [])getItemValue();
      if(iobjs.length != iobjs_new.length)
        return true;
      for(int i = 0; i < iobjs.length; i++) {
        if(iobjs[i] != iobjs_new[i])
          return true;
      }
    } else {
      Object []oobjs = (Object [])objs, oobjs_new = (Object [])getItemValue();
      // When the baseline is the very same array the conversion returned, the method reports no
      // change without comparing elements.
      if (oobjs == oobjs_new) return false;
      if(oobjs.length != oobjs_new.length) {
        if(GridView.DEBUG)
          System.out.println("diff objs.length ="+oobjs.length);
        if(GridView.DEBUG)
          System.out.println("     nobjs.length ="+oobjs_new.length);
        return true;
      } else
        for(int i = 0; i < oobjs.length; i++) {
          Object objo = oobjs[i];
          // A null entry in the baseline always counts as a change.
          if (objo == null) {
            if(GridView.DEBUG)
              System.out.println("diff "+i+" objs ="+(oobjs[i])+"/");
            if(GridView.DEBUG)
              System.out.println("     "+i+" nobjs ="+oobjs_new[i]+"/");
            return true;

          }
          // Stored strings are trimmed before the comparison, so a stored " a" matches the list
          // item "a".
          if (objo instanceof String) objo = ((String)objo).trim();
          if(!objo.equals(oobjs_new[i])) {
            if(GridView.DEBUG)
              System.out.println("diff "+i+" objs ="+(oobjs[i])+"/");
            if(GridView.DEBUG)
              System.out.println("     "+i+" nobjs ="+oobjs_new[i]+"/");
            return true;
          }
        }
    }
    return false;
  }
  /**
   * revert the component to its  original state
   */
  public void    revert() {
    // The list is cleared first because init only appends. Its contents are reloaded from the
    // interface, not rebuilt from m_initValue.
    removeAllItems();
    init(m_initValue);
  }

  public void unexpectedException(Exception e)
  {
    System.out.println("Unexpected Exeception "+e);
  }
  
 /**
  * Updates the value from the interface.
  */
  public void    update() {

    try {
      // The interface value is compared with the list's converted contents. If either one is null,
      // the list is always reloaded.
      Object newVals = m_ap.getProp(getPropId());
      Object oldVals = getItemValue();
      boolean areVectorsEqual = false;

      if ( newVals == null ||  oldVals == null ) {
        if ( GridView.DEBUG ) {
          System.out.println( "One value is null" );
          System.out.println( "old=\'"+((oldVals == null) ? "null":"not null")+"\'" );
          System.out.println( "new=\'"+((newVals == null) ? "null":"not null")+"\'" );
        }
      } else {
        if ( GridView.DEBUG )
          System.out.println( "checking if value is new" );
          
        if( AdminProp.getPropType(getPropId()) == IAdminProp.PT_ARR_INT ) {
          int []objs_new = (int [])oldVals,
                objs       = (int [])newVals;
          // For the int case, the lists are equal only if the lengths match and the loop reaches
          // the end without a mismatch. For example, [1,2] against [1,3] breaks at i=1 and
          // triggers a reload.
          if( objs_new.length == objs.length ) {
            int i;
            for ( i = 0; i < objs.length; i++ ) {
              if( objs_new[ i ] != objs[ i ] ) {
                break;
              }
            }
            if ( i == objs.length ) {
              areVectorsEqual = true;
            }
          }
        } else {
          Object []objs_new = (Object [])oldVals,  // String
                  objs       = (Object [])newVals; // String

          if ( objs_new.length == objs.length ) {
            int i;
            for ( i = 0; i < objs.length; i++ ) {
              if ( GridView.DEBUG ) {
                System.out.println( "old=\'"+objs_new[ i ]+"\'" );
                System.out.println( "new=\'"+objs[ i ]+"\'" );
              }
              if( objs_new[ i ].equals( objs[ i ] )) {
                continue;
              } else {
                if ( GridView.DEBUG )
                   System.out.println( "not equal" );
                break;
              }
            }
            if ( i == objs.length ) {
              areVectorsEqual = true;
            }
          } else if ( GridView.DEBUG ) {
            System.out.println( "Lengths don\'t match" );
            System.out.println( "old=\'"+objs_new.length+"\'" );
            System.out.println( "new=\'"+objs.length+"\'" );
          }
        }
      } 
      // When the contents are equal, the method returns early, so m_initValue and the list items
      // stay exactly as they were.
      if ( areVectorsEqual ) {
        return;
      }
      // The new value becomes the baseline before revert refills the list.
      m_initValue = newVals;
      revert();
    } catch (PropertyException pe) {
        AdminProp.sUnexpectedException(pe);
    }
  }
  public void    commit() {
    // Both baselines take the current contents, so isModified returns false right afterwards.
    m_initValue = getItemValue();
    m_rollbackValue = m_initValue;
  }


  /**
   * Adds an item from code. For sync properties, it then runs the item-change handling directly
   * with a null event, so the addition is written through.
   */
  public void  internalAdd(String addStr) {
    add(addStr);
    if( m_parent.isSyncProp(m_propId)) {
      itemStateChanged(null);
    }
  }
}
