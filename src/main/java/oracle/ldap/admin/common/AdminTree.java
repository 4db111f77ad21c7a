/*
 * Wraps a root admin object as a tree view model. It keeps the current selection and the finder
 * settings itself and forwards every other property read and write to the root. saveChanges writes
 * the selection into the finder object named by PR_FINDER_OBJ, choosing how to store it from the
 * type of the property named by PR_FINDER_PROP. The selection must be set through
 * PR_TREE_VIEW_SELECTION before saveChanges, otherwise nothing is written.
 */
package oracle.ldap.admin.common;

public class AdminTree extends AdminProp {
    IAdminProp  m_root;
    IAdminProp  m_selection;
    /**
     * Property read from the selection in the plain-value case of saveChanges; the one-argument
     * constructor leaves it at 0, which makes saveChanges fall back to PR_FINDER_SELECTION_PROP.
     */
    int         m_prop;

    public AdminTree( IAdminProp root ) {
        super();
        this.m_root = root;
    }

    public AdminTree( IAdminProp root, int prop ) {
        super();
        this.m_root = root;
        this.m_prop = prop;
    }

    public Object getProp( int id ) throws PropertyException {
        Object retval = null;
        switch( id ) {
        // Finder settings and language live in this wrapper's own property storage, not the
        // root's.
        case PR_FINDER_PROP:
        case PR_FINDER_OBJ:
        case PR_ADMIN_LANG:
            retval = super.getProp( id );
            break;
        case PR_STATUS:
            retval = new Integer( 36 );
            break;
        case PR_TREE_VIEW_SELECTION:
            // current selection
            retval = m_selection;
            break;
        // Everything else, including PR_FINDER_SELECTION_PROP used by saveChanges, is answered by
        // the root.
        default:
            retval = m_root.getProp( id );
            break;
        }
        return retval;
    }

    public void setProp( int id, Object val ) throws PropertyException {
        switch( id ) {
        case PR_FINDER_PROP:
        case PR_FINDER_OBJ:
        case PR_ADMIN_LANG:
            super.setProp( id, val );
            break;
        case PR_TREE_VIEW_SELECTION:
            // A value that is not an IAdminProp fails this cast with a ClassCastException.
            m_selection = (IAdminProp) val;
            break;
        default:
            m_root.setProp( id, val );
            break;
        }
    }

    /**
       Stores the current selection in the target object.  An object property
       is set to the selection, an object array property gets the selection
       appended unless it is already there, and any other non-array property
       gets a property value of the selection.
    */
    public void saveChanges( int propid ) throws SaveChangeException {
        try {
            // With no selection or no finder object, the method returns without writing anything.
            if ( m_selection == null ) return;
            IAdminProp finderObj = (IAdminProp) getProp( PR_FINDER_OBJ );
            if ( finderObj == null ) return;
            IAdminProp selection[] = new IAdminProp[ 1 ];
            selection[ 0 ] = m_selection;
            // sets the internal copy of what was last selected.
            finderObj.setProp( PR_FINDER_SELECTION, selection );

            // If no target property is set, the finder has received only PR_FINDER_SELECTION.
            Integer propId = (Integer) getProp( PR_FINDER_PROP );
            if ( propId == null ) return;
            int finderProp = propId.intValue();

            switch( AdminProp.getPropType( finderProp )) {
            case PT_ADMINOBJ:
                finderObj.setProps( new int[] { finderProp }, new Object[] { selection[ 0 ] });
                break;
            case PT_ARR_ADMINOBJ:
                {
                    IAdminProp containing[] = (IAdminProp[]) finderObj.getProp( finderProp );
                    // see if it's already in there...
                    if ( containing == null || containing.length == 0 ) {
                        // nothing there yet.
                        finderObj.setProps( new int[] { finderProp }, new Object[] { selection });
                    } else {
                        // count the selected objects not yet contained
                        int added = 0;
                        // Membership is tested with ==, so an equal but distinct object is still
                        // treated as missing and appended.
                        for ( int i=0 ; i < selection.length; i++ ) {
                            int j;
                            for ( j=0; j < containing.length; j++ ) {
                                if ( containing[ j ] == selection[ i ] ) {
                                    break;
                                }
                            }
                            if ( j == containing.length ) {
                                // not found
                                added++;
                            }
                        }
                        // The first pass only sizes the array and the second fills it. For
                        // containing {A, B} and selection {C}, added is 1 and the result is {A, B,
                        // C}; selection {A} writes nothing.
                        if ( added > 0 ) {
                            IAdminProp newVal[] = new IAdminProp[ added + containing.length ];
                            for ( int i =0; i < containing.length; i++ ) {
                                newVal[ i ] = containing[ i ];
                            }
                            added = 0;
                            for ( int i=0 ; i < selection.length; i++ ) {
                                int j;
                                for ( j=0; j<containing.length; j++ ) {
                                    if ( containing[ j ] == selection[ i ] ) {
                                        break;
                                    }
                                }
                                if ( j == containing.length ) {
                                    // not found
                                    newVal[ containing.length + added ] = selection[ i ];
                                    added++;
                                }
                            }
                            finderObj.setProps( new int[] { finderProp }, new Object[] { newVal });
                        }
                    }
                }
                break;
            default:
                // Other array-typed properties get nothing beyond PR_FINDER_SELECTION.
                if ( !AdminProp.isPropArray( finderProp )) {
                    if ( m_prop != 0 ) {
                        finderObj.setProps( new int[] { finderProp }, new Object[] { selection[0].getProp(m_prop) });
                    } else {
                        propId = (Integer) getProp( PR_FINDER_SELECTION_PROP );
                        if ( propId != null ) {
                            finderObj.setProps( new int[] { finderProp }, new Object[] { selection[0].getProp(propId) });
                        }
                    }
                }
            }
        } catch ( Exception e ) {
            // Any failure, including a cast error, reaches the caller as a SaveChangeException
            // carrying only the original message.
            throw new SaveChangeException( e.getMessage() );
        }
    }
}
