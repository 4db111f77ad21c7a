package oracle.ldap.admin.common;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Date;
import java.util.Vector;

// This is a util class -- mainly dealing with management of props in containers like
// Vector.

public class Util extends AdminProp
{

  /**
   * Gets the list propId for a propId

   * @param propId  propId for whom the child property is needed for
   * @return list property id for the given propId, or -1 if there is none
   */
  public static int getChildListProperty (Integer propId)
  {
    // propId must be non-null; only the bits of its int value are examined.
    int status = propId.intValue();

    // The tests run in priority order and the first matching bit decides. For example, 0x100040
    // has bits from both the first and the second test and yields PR_TREE_VIEW_CHILDREN_LIST.
    if (
      ((status & STATUS_HAS_CHILDREN) != 0) ||
      ((status & STATUS_CAN_HAVE_CHILDREN) != 0)
       )
      return PR_TREE_VIEW_CHILDREN_LIST;

    if (
        ((status & STATUS_USE_TABLE_VIEW) != 0) ||
        ((status & STATUS_USE_QUERY_VIEW) != 0)
       )
      return PR_TABLE_ROW_LIST;

    if ((status & STATUS_USE_TAB_VIEW) != 0)
      return PR_TAB_OBJ_LIST;

    if ((status & STATUS_USE_SPLIT_PANEL_VIEW) != 0)
      return PR_SPLIT_PANEL_OBJ_LIST;

    if ((status & STATUS_USE_GRID_PANEL_VIEW) != 0)
      return PR_GRID_PANEL_OBJ_LIST;

    if ((status & STATUS_USE_CHART_VIEW) != 0)
      return PR_CHART_DATA_ITEM_LIST;

    if (
       ((status & STATUS_USE_GRAPH_VIEW) != 0) ||
       ((status & STATUS_USE_ORG_VIEW) != 0)
      )
      return PR_GRAPH_NODE_LIST;

    if ((status & STATUS_USE_WIZARD_VIEW) != 0)
      return PR_WIZARD_OBJ_LIST;

    // None of the tested bits is set, so there is no child list property.
    return -1;
  }

  /** Debug function
   *
   * @param propId
   * @return the name of the property
   */
  public static String debugPropIdToString(int propId)
  {
    // A fresh AdminProp is created only to reach getPropName.
    AdminProp adminProp = new AdminProp();
    return adminProp.getPropName(propId);
  }

//**************************  Int funcs  ********************************//

  /**
   * Utility for testing if a value exists in an array.
   *
   * @param ary List
   * @param item int
   * @return boolean
   */

  public static boolean isMember(int[] ary, int item)
  {
    // A null array counts as containing nothing.
    if (ary == null)
      return false;

    for (int i=0; i<ary.length; i++)
    {
      if (ary[i] == item)
        return true;
    }

    return false;
  }



//**************************  Vector funcs  *****************************//


 /**
  * Utility for testing if an object already belongs to a vector (identity
  * comparison). Very inefficient for big vectors.
  *
  * @param vector Vector
  * @param elt Object
  * @return boolean
  */
  public static boolean vectorContains(Vector vector, Object elt)
 {
   int length = vector.size();
   for (int i=0; i<length; i++)
   {
     // Identity test: an equal but distinct object is not found. A null vector throws.
     if (vector.elementAt(i) == elt)
       return true;
   }
   return false;
 }


 /**
  * Utility for getting the index to an element in a vector (identity
  * comparison). Very inefficient for big vectors.
  *
  * @param vector Vector
  * @param elt Object
  * @return int
  */
  public static int vectorIndexOf(Vector vector, Object elt)
  {
    int length = vector.size();
    for (int i=0; i<length; i++)
    {
      if (vector.elementAt(i) == elt)
        return i;
    }
   return -1;
  }


 /**
  * Helper func to see if a particular string exists in a Vector (case insensitive)
  *
  * @param vec Vector
  * @param str String
  * @return boolean
  */
  public static boolean vectorContainsIgnoreCase(Vector vec, String str)
 {
   int len = vec.size();

   for (int i=0; i<len; i++)
   {
     // str must be non-null, and every element must be a String or the cast throws.
     if ( str.equalsIgnoreCase((String) vec.elementAt(i)) )
       return true;
   }
   return false;
 }

   /**
   * Removes from vec1 the items which are in vec2; vec1 is modified in place,
   * vec2 is left untouched.
   *
   *  @param vec1, touchable Vector
   *  @param vec2, untouchable Vector
   */
  public static void subtract(Vector vec1, Vector vec2)
  {
    // Iterate over the smaller vector: if vec1 is the bigger one, look up each
    // element of vec2 in it; else, walk vec1 and prune as we go.
    int len1 = (vec1 != null) ? vec1.size() : 0;
    // A null on either side counts as empty. In that case no loop runs and vec1 is left as it was.
    int len2 = (vec2 != null) ? vec2.size() : 0;

    // In this branch, indexOf and removeElementAt remove only the first equal element of vec1 for
    // each element of vec2. Matching uses equals, not identity.
    if (len1 >= len2)
    {
      for (int i=0; i<len2; i++)
      {
        int index;
        if ((index = vec1.indexOf(vec2.elementAt(i)))  >= 0)
           vec1.removeElementAt(index);
      }
    }
    else
    {
      for (int i=0; i<len1; i++)
      {
        if (vec2.contains(vec1.elementAt(i)) == true)
        {
          // Stepping i back re-examines the element that shifted into slot i. Lowering len1 keeps
          // the bound in step with the shrinking size.
          vec1.removeElementAt(i--);
          len1--;
        }
      }
    }
  }


  /**
   * Simple intersection. If element exists in both arrays, then it is kept
   * in vec1. It runs at the quadratic order with O(n*m).
   *
   *  @param vec1, touchable Vector
   *  @param vec2, untouchable Vector
   */
  public static void intersect(Vector vec1, Vector vec2)
  {
    // Both vectors must be non-null. Membership uses equals, and the order of the kept elements is
    // unchanged.
    int len = vec1.size();

    for (int i=0; i < len; i++)
    {
      if(!vec2.contains(vec1.elementAt(i)))
      {
        // Same index adjustment as in subtract, so adjacent non-members are not skipped.
        vec1.removeElementAt(i--);
        len--;
      }
    }
  }


  /**
   * Simple union. Appends all elements of vec2 to vec1; duplicates are kept.
   *
   * @param vec1 Vector
   * @param vec2 Vector
   */
  public static void union(Vector vec1, Vector vec2)
  {
    // vec2's elements are appended in order after vec1's existing ones.
    int len = vec2.size();

    for (int i=0; i<len; i++)
      vec1.addElement(vec2.elementAt(i));
  }


 /**
  * Inserts item before the first element whose comparing property is greater
  * than or equal to the item's; appends it otherwise. Elements whose property
  * is null or cannot be read are skipped.
  *
  * @param vector Vector
  * @param item IAdminProp
  * @param comparingProperty int
  */
// Modifies vector in place.
  public static void addSorted(Vector vector, IAdminProp item, int comparingProperty)
  {
    int len = vector.size();
    IAdminProp element = null;
    Object itemKey = null;

    try {
      // If the item's own key cannot be read, it is appended at the end unsorted.
      itemKey = item.getProp(comparingProperty); // e.g. if iteration is for attrs, we get the name for comparison
    }
    catch (PropertyException e)
    {
      sUnexpectedException(e);
      vector.addElement(item);
      return;
    }

    for (int i=0; i < len; i++)
    {
      Object elementKey = null;
      element  = (IAdminProp) (vector.elementAt(i));
      try {
        elementKey =  element.getProp(comparingProperty);
      }
      catch (PropertyException e)
      {
        sUnexpectedException(e);
        continue;
      }

      // The item goes before existing elements with an equal key. A null item key never matches a
      // known type, so addSortedCmp returns 1 and the item lands before the first element whose
      // key is non-null.
      if (elementKey != null && addSortedCmp(elementKey, itemKey) >= 0 )
      {
        vector.insertElementAt(item, i);
        return;
      }
    }

    vector.addElement(item);
  }

  /**
   * Inserts item sorted by its name property.
   *
   * @param vector Vector
   * @param item IAdminProp
   */
// Modifies vector in place.
  public static void addSorted(Vector vector, IAdminProp item)
  {
    // Uses the same property id that addSortedCmp uses to compare IAdminProp values.
    addSorted(vector, item, PR_DISPLAY_NAME);
  }

  /**
   * Utility for counting how often an entry exists in a vector, stopping at
   * maxHits. Slow for big vectors.
   *
   *  @param vector Vector
   *  @param tag int
   *  @param key Object
   *  @param maxHits int
   *  @return int
   */
  public static int count(Vector vector, int tag, Object key, int maxHits)
  {
    int count = 0;
    int len;

    if (vector == null)
      return 0;

    len = vector.size();
    // The scan stops as soon as maxHits matches are counted. A maxHits of zero or less always
    // returns 0. Every element must be an IAdminProp.
    for (int i=0; i<len && count < maxHits; i++)
    {
      if(keyEqualsValue((IAdminProp) (vector.elementAt(i)), key, tag))
        count++;
    }

    return count;
 }


 /**
  *   Finds items in vector which have a value which matches the search pattern. Slow for bigger vectors.
  *
  *   @param vector Vector
  *   @param tag int
  *   @param key Object
  *   @return Object[]
  */
 public static Object[] findObjects(Vector vector, int tag, Object key)
  {
  // A null vector gives an empty array. A non-null vector with no matches gives null, because
  // vectorToObjectArray maps an empty result to null.
  if (vector == null)
    return new Object[0];


  Vector result = new Vector();

  int len = vector.size();
  for (int i=0; i<len; i++)
  {
    IAdminProp aProp = ((IAdminProp) vector.elementAt(i));

    if(keyEqualsValue(aProp, key, tag))
      result.addElement(aProp);
  }

  // The runtime array type follows the first match: AdminProp[], IAdminProp[] or Object[].
  return vectorToObjectArray(result);
}

 public static Object[] findObjects(IAdminProp[] aProps, int tag, Object key)
 {
   if (aProps == null)
     return new Object[0];

   Vector result = new Vector();

   for (int i=0; i<aProps.length; i++)
   {
      IAdminProp aProp = aProps[i];
      if(keyEqualsValue(aProp, key, tag))
        result.addElement(aProp);
   }

   return vectorToObjectArray(result);
 }


  /**
   * Checks if an object exists in vector *already* matching a key. Returns null if not, or
   * the object if true.
   *
   * @param vector Vector
   * @param tag int
   * @param key Object
  * @return Object
  */
 public static Object findObject(Vector vector, int tag, Object key)
  {
    if (vector == null)
      return null;
    // Vector's own methods lock the vector itself. Holding that lock keeps size and elementAt
    // consistent for the whole scan against other Vector calls.
    synchronized (vector) {
      int len = vector.size();
      for (int i=0; i<len; i++)
      {
        IAdminProp te = (IAdminProp) vector.elementAt(i);
        if (keyEqualsValue(te, key, tag))
          return te;
      }
    }

    return null;
 }

 public static Object findObject(IAdminProp[] aProps, int tag, Object key)
 {
   if (aProps == null)
     return null;

   for (int i=0; i<aProps.length; i++)
   {
      IAdminProp aProp = aProps[i];
      if(keyEqualsValue(aProp, key, tag))
        return aProp;
   }
   return null;
 }


  /**
   * Helper func for searching prop.
   * @param prop AdminProp
   * @param key Object
   * @param tag int
   * @return boolean
   */
  static boolean keyEqualsValue(IAdminProp prop, Object key, int tag)
  {
    Object propVal = null;

    try {
      propVal  = prop.getProp(tag);
    } catch (PropertyException e) {
      AdminProp.sUnexpectedException(e);
      return false;
    }

    // For array properties with a String key, a match on any element, ignoring case, is enough. If
    // none matches, the later tests fail, because a String[] is neither a String nor equal to the
    // key.
    if (propVal != null &&  key instanceof String && isPropArray(tag))
    {
      // Strings
      String[] propVals = (String[]) propVal; // Logically if isPropArray, the returned object is instanceof String[]
      for (int i=0; i<propVals.length; i++)
      {
        if( propVals[i].equalsIgnoreCase( ((String) key)) )
           return true;
      }
    }

    // str
    if (propVal instanceof String && key instanceof String)
       return ((String) propVal).equalsIgnoreCase( (String) key);

    // catch-all; propVal could be null
    if ((propVal != null) && propVal.equals(key))
      return true;

    return false;
  }

  /**
   *  Converts an object array to a vector
   *
   *  @param objs Object[]
   *  @return Vector
   */
  public static Vector objectArrayToVector(Object objs[] )
  {
    if (objs == null)
      return null;

    Vector vector = new Vector(objs.length);
    for (int i=0; i<objs.length; i++)
      vector.addElement(objs[i]);

    return vector;
  }


  /**
   * Converts a null or empty vector to null object array
   * or copies vector to an Object[]
   *
   * @param vec Vector
   * @return Object[]
   */
  public static Object[] vectorToObjectArray(Vector vec)
  {
    // Both null and empty give null, not a zero-length array.
    if (vec == null || vec.size() == 0)
      return null;

    // The array type is chosen from the first element only. A later element that does not fit that
    // type makes copyInto throw ArrayStoreException. AdminProp is tested before IAdminProp.
    if (vec.elementAt(0) instanceof AdminProp) {
      AdminProp[] aProps = new AdminProp[vec.size()];
      vec.copyInto(aProps);
      return aProps;
    }

    if (vec.elementAt(0) instanceof IAdminProp) {
      IAdminProp[] aProps = new IAdminProp[vec.size()];
      vec.copyInto(aProps);
      return aProps;
    }


    Object[] objs = new Object[vec.size()];
    vec.copyInto(objs);
    return objs;
  }

  public static String[] vectorToStringArray(Vector vec)
  {
    if (vec == null )
      return null;

    // Unlike vectorToObjectArray, an empty vector gives a zero-length array. Every element must be
    // a String.
    String[] objs = new String[vec.size()];
    vec.copyInto(objs);
    return objs;
  }


  /**
   * Returns an ObjectArray copy of a subtype of AdminProp; does a
   * shallow copy. Returns null for a null or empty array.
   *
   * @param aProps AdminProp[]
   * @return Object[]
   */
  public static Object[] cloneAdminPropArray(AdminProp[] aProps)
  {
    int len;
    Object[] array;

    if (aProps == null || (len = aProps.length) == 0)
      return null;

    array = new Object[len];

    // Shallow: the same element objects are shared with aProps.
    for (int i=0; i<len; i++)
      array[i] = aProps[i];

    return array;
  }
   
   /**
   * Backs up a file on the specified path. 
   * 
   * @param path 
   * @throws PropertyException if an error occurs (IO or otherwise)
   */
   public static void backup(String path) throws PropertyException 
   {
    File inFile  = new File(path);    
    StringBuffer buffer = new StringBuffer();

    // A missing file is not an error; nothing is copied.
    if (inFile.exists() == true) 
    {
      // The arguments are passed as an array without a shell, so a path with spaces stays one
      // argument. Any earlier path.bak is overwritten by cp.
      String[] arg = {"cp", path, path + ".bak"};
      runCopy(arg, buffer);
    } 

    // Any text cp writes to standard output is raised as a notice-level PropertyException.
    if (buffer.length() != 0) {
        PropertyException pe = new PropertyException(buffer.toString());
        pe.setNotice();
        throw pe;
    }
  }

  /**
   * Copies a file from the specified source to the specified target, backing-up the original file
   * 
   * @param source
   * @param target
   * @throws PropertyException if an error occurs
   */
  public static void copy(String source, String target) throws PropertyException 
  {
    File inFile  = new File(source);
    File outFile = new File(target);
    StringBuffer buffer = new StringBuffer();

    // The target is backed up first. If the backup throws, no copy is made.
    backup(target);

    String[] arg = {"cp", source, target};
    runCopy(arg, buffer);

    if (buffer.length() != 0) {
        PropertyException pe = new PropertyException(buffer.toString());
        pe.setNotice();
        throw pe;
    }
  }


  /**
   * Runs cp with the given arguments and appends what it writes to standard output to buffer.
   * Its pipes are closed and the process destroyed; a non-zero exit status throws with cp's
   * error text.
   */
  private static void runCopy(String[] arg, StringBuffer buffer) throws PropertyException
  {
    Runtime rt = Runtime.getRuntime();
    Process p = null;
    int status = 0;
    StringBuffer errors = new StringBuffer();
    try {
      p = rt.exec(arg);
      BufferedReader in  = new BufferedReader(new InputStreamReader(p.getInputStream()));
      String line = in.readLine();

      while (line != null) {
        buffer.append(line);
        buffer.append("\n");
        line = in.readLine();
      }

      BufferedReader err = new BufferedReader(new InputStreamReader(p.getErrorStream()));
      line = err.readLine();
      while (line != null) {
        errors.append(line);
        errors.append("\n");
        line = err.readLine();
      }
      status = p.waitFor();

    } catch (Exception e) {
      throw new PropertyException(e);
    } finally {
      if (p != null) {
        try {
          p.getOutputStream().close();
          p.getInputStream().close();
          p.getErrorStream().close();
        } catch (Exception e) {
        }
        p.destroy();
      }
    }
    if (status != 0) {
      throw new PropertyException("cp exited with status " + status + ": " + errors.toString());
    }
  }

//**********************  Cmp methods ****************************//


  /**
   * Case insenstive string comparison routine
   *
   *  @param stra String
   *  @param strb String
   *  @return int
   */
  public static int compareToIgnoreCase(String stra, String strb)
  {
    int len_a = stra.length();
    int len_b = strb.length();


    // Only the common prefix is compared character by character after lowercasing. For example,
    // "abc" against "ABD" gives 'c' - 'd' = -1.
    int min = len_a < len_b ? len_a : len_b;
    int i=0;

    while (min-- != 0)
    {
      char ca = Character.toLowerCase(stra.charAt(i));
      char cb = Character.toLowerCase(strb.charAt(i));
      if (ca != cb)
         return ca - cb;

       i++;
    }

    // When the prefixes are equal, the shorter string sorts first. For example, "ab" against "abc"
    // gives -1. Neither argument may be null.
    return (len_a - len_b);
  }


  /**
   * Utility routine for addSorted. Compares Strings (case insensitive),
   * Integers, Doubles, Dates and IAdminProps (by name); returns 1 for
   * unknown or mismatched types.
   *
   * @param obj1 Object
   * @param obj2 Object
   * @return int
   */
  public static int addSortedCmp(Object obj1, Object obj2)
  {
    if (obj1 instanceof String && obj2 instanceof String)
      return compareToIgnoreCase( (String) obj1, (String) obj2);

    if (obj1 instanceof Integer && obj2 instanceof Integer)
      return ((Integer) obj1).intValue() - ((Integer) obj2).intValue();

    if (obj1 instanceof Double && obj2 instanceof Double) {
      double ret = ((Double) obj1).doubleValue() - ((Double) obj2).doubleValue();
      // Only the sign of the difference is returned, so 0.5 against 0.2 gives 1, not 0. If either
      // value is NaN, both tests fail and 0 is returned.
      return (ret < 0) ? -1 : ((ret > 0) ? 1 : 0);
    }

    if (obj1 instanceof Date && obj2 instanceof Date)
    {
      if (((Date) obj1).after((Date)obj2))
        return 1;

      if (((Date) obj1).before((Date)obj2))
        return -1;

      return 0;
    }

   if (obj1 instanceof IAdminProp && obj2 instanceof IAdminProp) {
     try {
       // IAdminProps are compared by recursing on the same property that the two-argument
       // addSorted uses.
       return addSortedCmp(((IAdminProp) obj1).getProp(PR_DISPLAY_NAME), ((IAdminProp) obj2).getProp(PR_DISPLAY_NAME) );
    }
    catch (PropertyException e)
    {
      sUnexpectedException(e);
      return 1;
    }
  }

    // Unknown or mismatched types sort after
    return 1;
  }

}
