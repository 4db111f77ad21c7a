/*
 * Walks an IntHashtable's arrays from the last filled slot down to slot 0, returning keys wrapped
 * as Integer or values, as doKeys selects.
 */
package oracle.ldap.admin.common;

import java.util.Enumeration;
import java.util.NoSuchElementException;

class IntHashtableEnumerator implements Enumeration {
  boolean doKeys;
  int     index;
  Object values[]; 
  int     keys[];
  IntHashtableEnumerator(int[] keys, Object values[], int index, boolean doKeys) {
    this.doKeys= doKeys;
    this.keys= keys;
    this.values= values;
    this.index= index;
  }
  public boolean hasMoreElements() {
    // index starts at the entry count and is pre-decremented, so a count of zero yields nothing.
    return (index > 0);
  }
  public Object nextElement() {
    if (index > 0)
      return (doKeys) ? new Integer(keys[--index]) : values[--index];
    throw new NoSuchElementException("IntHashtableEnumerator");
  }
}
