package oracle.ldap.admin.common;

import java.util.Date;
import java.util.Vector;

public class AdminSort {
    public static boolean lessThanEqual( Object x, Object y ) throws Exception {
        boolean retval;
        if ( x == y ) retval = true;
        else if ( y == null ) retval = false;
        else if ( x == null ) retval = true;
        else if ( x instanceof String ) {
            String s1 = (String) x;
            String s2 = (String) y;
            if ( s1.length() > 0 &&
                 s2.length() > 0 &&
                 Character.isDigit( s1.charAt( 0 )) &&
                 Character.isDigit( s2.charAt( 0 ))) {
                // version comparison
                try {
                    Integer i1;
                    Integer i2;
                    int diff;
                    int f1 = s1.indexOf( "." );
                    int f2 = s2.indexOf( "." );
                    i1 = new Integer( f1 < 0 ? s1 : s1.substring( 0, f1));
                    i2 = new Integer( f2 < 0 ? s2 : s2.substring( 0, f2));
                    diff = i1.intValue() - i2.intValue();
                    if ( diff < 0 ) retval = true;
                    else if ( diff > 0 ) retval = false;
                    else if ( f1 > 0 && f2 > 0 ) {
                        // recurse into the rest after the period.
                        retval = lessThanEqual(
                                               s1.substring( f1 + 1 ),
                                               s2.substring( f2 + 1 ));
                    } else if ( f1 < 0 && f2 < 0 ) {
                        // equal
                        retval = true;
                    } else {
                        retval = f1 >= 0;
                    }
                } catch ( Exception e ) {
                    // not a number after all, compare as a normal string
                    retval = s1.compareTo( s2 ) <= 0;
                }
            } else {
                retval = s1.compareTo( s2 ) <= 0;
            }
        } else if ( x instanceof String[] ) {
            String sa1[] = (String[]) x;
            String sa2[] = (String[]) y;
            // string arrays are compared by their first element
            String s1 = sa1.length == 0 ? null : sa1[0];
            String s2 = sa2.length == 0 ? null : sa2[0];

            retval = lessThanEqual( s1, s2 );
        } else if ( x instanceof Integer ) {
            retval = ((Integer) x).intValue() <= ((Integer) y).intValue();
        } else if ( x instanceof Date ) {
            retval = !((Date) x).after( (Date) y );
        } else if ( x instanceof Double ) {
            retval = ((Double) x).doubleValue() <= ((Double) y).doubleValue();
        } else if ( x instanceof Long ) {
            retval = ((Long) x).longValue() <= ((Long) y).longValue();
        } else if ( x instanceof Boolean ) {
            boolean b1 = ((Boolean) x).booleanValue();
            boolean b2 = ((Boolean) y).booleanValue();
            // false, false = true;
            // false, true = true;
            // true, true = true;
            // true, false = false;
            retval = ( b1 == false && b2 == true ) || ( b1 == b2 );
        } else if ( x instanceof IAdminProp ) {
            // compare the names
            retval = lessThanEqual( ((IAdminProp) x).getProp( IAdminProp.PR_DISPLAY_NAME ),
                                    ((IAdminProp) y).getProp( IAdminProp.PR_DISPLAY_NAME ) );
        } else {
            // unknown types are not ordered
            retval = false;
        }
        return retval;
    }

    /**
       @param x Sortable object
       @param y Sortable object
       @return true if x is strictly less than y
    */
    public static boolean lessThan( Object x, Object y ) throws Exception {
        boolean retval;
        if ( y == null ) retval = false;
        else if ( x == null ) retval = true;
        else if ( x instanceof String ) {
            String s1 = (String) x;
            String s2 = (String) y;
            if ( s1.length() > 0 &&
                 s2.length() > 0 &&
                 Character.isDigit( s1.charAt( 0 )) &&
                 Character.isDigit( s2.charAt( 0 ))) {
                try {
                    Integer i1;
                    Integer i2;
                    int diff;
                    int f1 = s1.indexOf( "." );
                    int f2 = s2.indexOf( "." );
                    i1 = new Integer( f1 < 0 ? s1 : s1.substring( 0, f1));
                    i2 = new Integer( f2 < 0 ? s2 : s2.substring( 0, f2));
                    diff = i1.intValue() - i2.intValue();
                    if ( diff < 0 ) retval = true;
                    else if ( diff > 0 ) retval = false;
                    else if ( f1 > 0 && f2 > 0 ) {
                        // recurse into the rest after the period.
                        retval = lessThan(
                                          s1.substring( f1 + 1 ),
                                          s2.substring( f2 + 1 ));
                    } else if ( f1 < 0 && f2 < 0 ) {
                        // equal
                        retval = false;
                    } else {
                        retval = f1 >= 0;
                    }
                } catch ( Exception e ) {
                    // not a number after all, compare as a normal string
                    retval = s1.compareTo( s2 ) < 0;
                }
            } else {
                retval = s1.compareTo( s2 ) < 0;
            }
        } else if ( x instanceof String[] ) {
            String sa1[] = (String[]) x;
            String sa2[] = (String[]) y;
            // string arrays are compared by their first element
            String s1 = sa1.length == 0 ? null : sa1[0];
            String s2 = sa2.length == 0 ? null : sa2[0];

            retval = lessThan( s1, s2 );
        } else if ( x instanceof Integer ) {
            retval = ((Integer) x).intValue() < ((Integer) y).intValue();
        } else if ( x instanceof Date ) {
            retval = ((Date) x).before( (Date) y );
        } else if ( x instanceof Double ) {
            retval = ((Double) x).doubleValue() < ((Double) y).doubleValue();
        } else if ( x instanceof Long ) {
            retval = ((Long) x).longValue() < ((Long) y).longValue();
        } else if ( x instanceof Boolean ) {
            boolean b1 = ((Boolean) x).booleanValue();
            boolean b2 = ((Boolean) y).booleanValue();
            // false, false = false;
            // false, true = true;
            // true, true = false;
            // true, false = false;
            retval = ( b1 == false && b2 == true );
        } else if ( x instanceof IAdminProp ) {
            // compare the names
            retval = lessThan( ((IAdminProp) x).getProp( IAdminProp.PR_DISPLAY_NAME ),
                               ((IAdminProp) y).getProp( IAdminProp.PR_DISPLAY_NAME ) );
        } else {
            // unknown types are not ordered
            retval = false;
        }
        return retval;
    }

    /**
       @param x1 This object is tested to have a value equal to or greater than x2
       @param x2 This object is tested to have a value equal to or less than x1
       @return true if x1 is logically equal to or greater than x2.
     */
    public static boolean greaterThanEqual( Object x1, Object x2 ) throws Exception {
        boolean retval;
        if ( x1 == x2 ) retval = true;
        else if ( x1 == null ) retval = false;
        else if ( x2 == null ) retval = true;
        else if ( x1 instanceof String ) {
            String s1 = (String) x1;
            String s2 = (String) x2;
            if ( s1.length() > 0 &&
                 s2.length() > 0 &&
                 Character.isDigit( s1.charAt( 0 )) &&
                 Character.isDigit( s2.charAt( 0 ))) {
                try {
                    Integer i1;
                    Integer i2;
                    int f1 = s1.indexOf( "." );
                    int f2 = s2.indexOf( "." );
                    int diff;

                    i1 = new Integer( f1 < 0 ? s1 : s1.substring( 0, f1));
                    i2 = new Integer( f2 < 0 ? s2 : s2.substring( 0, f2));
                    diff = i1.intValue() - i2.intValue();

                    if ( diff < 0 ) retval = false;
                    else if ( diff > 0 ) retval = true;
                    else if ( f1 > 0 && f2 > 0 ) {
                        // recurse into the rest after the period.
                        retval = greaterThanEqual(
                                             // drop the period
                                             s1.substring( f1 + 1 ),
                                             s2.substring( f2 + 1 ));
                    } else if ( f1 < 0 && f2 < 0 ) {
                        // equal
                        retval = true;
                    } else {
                        retval = f1 < 0;
                    }
                } catch ( Exception e ) {
                    // not a number after all, compare as a normal string
                    retval = s1.compareTo( s2 ) >= 0;
                }
            } else {
                retval = s1.compareTo( s2 ) >= 0;
            }
        } else if ( x1 instanceof String[] ) {
            String sa1[] = (String[]) x1;
            String sa2[] = (String[]) x2;
            String s1 = sa1.length == 0 ? null : sa1[0];
            String s2 = sa2.length == 0 ? null : sa2[0];

            retval = greaterThanEqual( s1, s2 );
        } else if ( x1 instanceof Integer ) {
            retval = ((Integer) x1).intValue() >= ((Integer) x2).intValue();
        } else if ( x1 instanceof Date ) {
            retval = !((Date) x1).before( (Date) x2 );
        } else if ( x1 instanceof Double ) {
            retval = ((Double) x1).doubleValue() >= ((Double) x2).doubleValue();
        } else if ( x1 instanceof Long ) {
            retval = ((Long) x1).longValue() >= ((Long) x2).longValue();
        } else if ( x1 instanceof Boolean ) {
            boolean b1 = ((Boolean) x1).booleanValue();
            boolean b2 = ((Boolean) x2).booleanValue();
            // true, true = true;
            // true, false = true;
            // false, false = true;
            // false, true = false;
            retval = ( b1 && !b2 ) || x1.equals( x2 );
        } else if ( x1 instanceof IAdminProp ) {
            // compare the names
            retval = greaterThanEqual( ((IAdminProp) x1).getProp( IAdminProp.PR_DISPLAY_NAME ),
                                       ((IAdminProp) x2).getProp( IAdminProp.PR_DISPLAY_NAME ) );
        } else {
            // unknown types are not ordered
            retval = false;
        }
        return retval;
    }

    /**
       @param x1 This object is tested to have a value strictly greater than x2
       @param x2 This object is tested to have a value strictly less than x1
       @return true if x1 is logically greater than x2.
     */
    public static boolean greaterThan( Object x1, Object x2 ) throws Exception {
        boolean retval;
        if ( x1 == null ) retval = false;
        else if ( x2 == null ) retval = true;
        else if ( x1 instanceof String ) {
            String s1 = (String) x1;
            String s2 = (String) x2;
            if ( s1.length() > 0 &&
                 s2.length() > 0 &&
                 Character.isDigit( s1.charAt( 0 )) &&
                 Character.isDigit( s2.charAt( 0 ))) {
                try {
                    Integer i1;
                    Integer i2;
                    int f1 = s1.indexOf( "." );
                    int f2 = s2.indexOf( "." );
                    int diff;

                    i1 = new Integer( f1 < 0 ? s1 : s1.substring( 0, f1));
                    i2 = new Integer( f2 < 0 ? s2 : s2.substring( 0, f2));
                    diff = i1.intValue() - i2.intValue();

                    if ( diff < 0 ) retval = false;
                    else if ( diff > 0 ) retval = true;
                    else if ( f1 > 0 && f2 > 0 ) {
                        // recurse into the rest after the period.
                        retval = greaterThan(
                                             // drop the period
                                             s1.substring( f1 + 1 ),
                                             s2.substring( f2 + 1 ));
                    } else if ( f1 < 0 && f2 < 0 ) {
                        // equal
                        retval = false;
                    } else {
                        retval = f1 < 0;
                    }
                } catch ( Exception e ) {
                    // not a number after all, compare as a normal string
                    retval = s1.compareTo( s2 ) > 0;
                }
            } else {
                retval = s1.compareTo( s2 ) > 0;
            }
        } else if ( x1 instanceof String[] ) {
            String sa1[] = (String[]) x1;
            String sa2[] = (String[]) x2;
            String s1 = sa1.length == 0 ? null : sa1[0];
            String s2 = sa2.length == 0 ? null : sa2[0];

            retval = greaterThan( s1, s2 );
        } else if ( x1 instanceof Integer ) {
            retval = ((Integer) x1).intValue() > ((Integer) x2).intValue();
        } else if ( x1 instanceof Date ) {
            retval = ((Date) x1).after( (Date) x2 );
        } else if ( x1 instanceof Double ) {
            retval = ((Double) x1).doubleValue() > ((Double) x2).doubleValue();
        } else if ( x1 instanceof Long ) {
            retval = ((Long) x1).longValue() > ((Long) x2).longValue();
        } else if ( x1 instanceof Boolean ) {
            boolean b1 = ((Boolean) x1).booleanValue();
            boolean b2 = ((Boolean) x2).booleanValue();
            // true, true = false;
            // true, false = true;
            // false, false = false;
            // false, true = false;
            retval = ( b1 && !b2 );
        } else if ( x1 instanceof IAdminProp ) {
            // compare the names
            retval = greaterThan( ((IAdminProp) x1).getProp( IAdminProp.PR_DISPLAY_NAME ),
                                  ((IAdminProp) x2).getProp( IAdminProp.PR_DISPLAY_NAME ) );
        } else {
            // unknown types are not ordered
            retval = false;
        }
        return retval;
    }

    public static boolean isPropSortable( int propid ) {
        boolean retval;
        switch( AdminProp.getPropType( propid )) {
        case IAdminProp.PT_STRING:
        case IAdminProp.PT_INTEGER:
        case IAdminProp.PT_DATE:
        case IAdminProp.PT_DOUBLE:
        case IAdminProp.PT_BOOLEAN:
        case IAdminProp.PT_TIME:
        case IAdminProp.PT_LONG:
        case IAdminProp.PT_ARR_STRING:
            retval = true;
            break;
        default:
            retval = false;
            break;
        }
        return retval;
    }

    public static void qsort( Vector v, boolean reverse ) throws Exception {
        if ( v == null || v.size() <= 1 ) {
            // done.  already sorted.
            return;
        }
        qsort( new SortableSimpleVector( v ), reverse );
    }

    public static void qsort( Object array[], boolean reverse ) throws Exception {
        if ( array == null || array.length <= 1 ) {
            // done.  already sorted.
            return;
        }
        qsort( new SortableSimpleArray( array ), reverse );
    }

    public static void qsort( Object array[], Object map[], boolean reverse ) throws Exception {
        if ( array == null || array.length <= 1 ) {
            // done.  already sorted.
            return;
        }
        qsort( new SortableSimpleArray( array, map ), reverse );
    }

    public static void qsort( Vector v, int propid, boolean reverse ) throws Exception {
        if ( v == null || v.size() <= 1 ) {
            // done.  already sorted.
            return;
        }
        if ( !isPropSortable( propid )) {
            return;
        }
        qsort( new SortableAdminVector( v, propid ), reverse );
    }

    public static void qsort( IAdminProp array[], int propid, boolean reverse ) throws Exception {
        if ( array == null || array.length <= 1 ) {
            // done.  already sorted.
            return;
        }
        if ( !isPropSortable( propid )) {
            return;
        }
        qsort( new SortableAdminArray( array, propid ), reverse );
    }

    /**
       Sorts an object using the object's sort order, or lexical ordering
       if it's a string.  Admin objects are sorted by their display name.
       @param data An Sortable object pointing to the data to be sorted
       @param reverse true if the data should be sorted in reverse order.
     */
    public static void qsort( Sortable data, boolean reverse ) throws Exception {
        if ( data != null && data.getLength() > 1 ) {
            qsort( data, 0, data.getLength() - 1 );
            if ( reverse ) {
                for( int hi = data.getLength() - 1, lo=0; lo < hi; lo++, hi-- ) {
                    data.swap( lo, hi );
                }
            }
        }
    }

    /**
       Quicksort with the first element as pivot; ranges of ten or fewer
       elements are handed to bsort.
    */
    public static void qsort( Sortable data, int first, int last ) throws Exception {
        if ( last - first + 1 <= 10 ) {
            bsort( data, first, last );
        } else {
            Object x = data.getKey( first );
            int i = first;
            int j = last;
            while( i <= j ) {
                while( i <= j && lessThanEqual( data.getKey( i ), x )) {
                    i++;
                }
                while( i <= j && greaterThan( data.getKey( j ), x )) {
                    j--;
                }
                if ( i < j ) {
                    data.swap( i, j );
                    i++;
                    j--;
                } else if ( i == j ) {
                    j--;
                }
            }
            data.swap( first, i - 1 );
            qsort( data, first, i - 2 );
            qsort( data, i, last );
        }
    }

    /**
       Bare bones sorter
    */
    public static void bsort( Sortable data, int first, int last ) throws Exception {
        if ( first < last ) {
            for ( int ctrlItr=first; ctrlItr<last;++ctrlItr ) {
                for ( int nestedItr=ctrlItr+1; nestedItr<=last; ++nestedItr ) {
                    Object vi = data.getKey( ctrlItr );
                    if ( lessThan( data.getKey( nestedItr ), vi )) {
                        data.swap( ctrlItr, nestedItr );
                    }
                }
            }
        }
    }
}
