/*
 * Maps int keys to objects with two parallel arrays that are searched linearly rather than hashed.
 * put, get, containsKey and remove each scan the first count slots and are synchronized on the
 * table. keys() and elements() hand those arrays and the current count to IntHashtableEnumerator,
 * which walks them backwards.
 */
package oracle.ldap.admin.common;

import java.util.Enumeration;

// simple table keyed by int, stored as parallel arrays
public class IntHashtable {
    int[] keys;
    Object values[];
    int count;
    
    public IntHashtable() {
        // the arrays grow by 10 entries when full
        keys= new int[10];
        values= new Object[10];
        count= 0;
    }
    
    public int size() {
        return count;
    }
    
    /**
     * An existing key has its value replaced in place. Otherwise count is bumped first and the new
     * pair goes into slot count-1.
     */
    public synchronized void put(int k, Object v) {
        // overwrite
        for (int i= 0; i< count; i++) {
            if (keys[i] == k) { // replace value?
                values[i]= v;
                return;
            }
        }
        
        // new entry?
        if (++count == keys.length) { // next new value: extend the table?
            // expand array by 10
            int[] l= new int[keys.length + 10];
            Object[] o= new Object[keys.length + 10];
            System.arraycopy (keys, 0, l, 0, keys.length);
            System.arraycopy (values, 0, o, 0, values.length);
            keys= l;
            values= o;
        }
        // Growth happens when count reaches the array length. For example, the tenth insert makes
        // count 10 on a 10-slot array, both arrays become 20 slots, and the pair lands at index 9.
        keys[count - 1]= k;
        values[count - 1]= v;
    }
    
    public synchronized Object get(int k) {
        for (int i= 0; i< count; i++) {
            if (keys[i] == k) {
                return values[i];
            }
        }
        return null;
    }
    
    
    public synchronized boolean containsKey (int k) {
        for (int i= 0; i< count; i++) {
            if (keys[i] == k) {
                return true;
            }
        }
        return false;
    }
    
    public synchronized void remove(int k) {
        for (int i= 0; i< count; i++) {
            if (keys[i] == k) { // found key?
                count--;
                // count is decremented before the copy, so count-i entries after slot i shift one
                // place left. For example, removing slot 2 of 5 moves slots 3-4 down to 2-3. An
                // absent key changes nothing.
                System.arraycopy (keys, i + 1, keys, i, count - i);
                System.arraycopy (values, i + 1, values, i, count - i);
                return;
            }
        }
        return;
    }
    
    public synchronized Enumeration keys() {
        // The enumerator gets these arrays themselves, not copies, plus the count at call time.
        return new IntHashtableEnumerator(keys, values, count, true);
    }
    
    public synchronized Enumeration elements() {
        return new IntHashtableEnumerator(keys, values, count, false);
    }
}
