package oracle.ldap.admin.common;

public class AdminTree extends AdminProp {
    IAdminProp  m_root;
    IAdminProp  m_selection;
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
            if ( m_selection == null ) return;
            IAdminProp adminTree = (IAdminProp) getProp( PR_FINDER_OBJ );
            if ( adminTree == null ) return;
            IAdminProp cookie[] = new IAdminProp[ 1 ];
            cookie[ 0 ] = m_selection;
            // sets the internal copy of what was last selected.
            adminTree.setProp( PR_FINDER_SELECTION, cookie );

            Integer xpath = (Integer) getProp( PR_FINDER_PROP );
            if ( xpath == null ) return;
            int x = xpath.intValue();

            switch( AdminProp.getPropType( x )) {
            case PT_ADMINOBJ:
                adminTree.setProps( new int[] { x }, new Object[] { cookie[ 0 ] });
                break;
            case PT_ARR_ADMINOBJ:
                {
                    IAdminProp containing[] = (IAdminProp[]) adminTree.getProp( x );
                    // see if it's already in there...
                    if ( containing == null || containing.length == 0 ) {
                        // nothing there yet.
                        adminTree.setProps( new int[] { x }, new Object[] { cookie });
                    } else {
                        // count the selected objects not yet contained
                        int foo = 0;
                        for ( int i=0 ; i < cookie.length; i++ ) {
                            int j;
                            for ( j=0; j < containing.length; j++ ) {
                                if ( containing[ j ] == cookie[ i ] ) {
                                    break;
                                }
                            }
                            if ( j == containing.length ) {
                                // not found
                                foo++;
                            }
                        }
                        if ( foo > 0 ) {
                            IAdminProp bar[] = new IAdminProp[ foo + containing.length ];
                            for ( int i =0; i < containing.length; i++ ) {
                                bar[ i ] = containing[ i ];
                            }
                            foo = 0;
                            for ( int i=0 ; i < cookie.length; i++ ) {
                                int j;
                                for ( j=0; j<containing.length; j++ ) {
                                    if ( containing[ j ] == cookie[ i ] ) {
                                        break;
                                    }
                                }
                                if ( j == containing.length ) {
                                    // not found
                                    bar[ containing.length + foo ] = cookie[ i ];
                                    foo++;
                                }
                            }
                            adminTree.setProps( new int[] { x }, new Object[] { bar });
                        }
                    }
                }
                break;
            default:
                if ( !AdminProp.isPropArray( x )) {
                    if ( m_prop != 0 ) {
                        adminTree.setProps( new int[] { x }, new Object[] { cookie[0].getProp(m_prop) });
                    } else {
                        xpath = (Integer) getProp( PR_FINDER_SELECTION_PROP );
                        if ( xpath != null ) {
                            adminTree.setProps( new int[] { x }, new Object[] { cookie[0].getProp(xpath) });
                        }
                    }
                }
            }
        } catch ( Exception e ) {
            throw new SaveChangeException( e.getMessage() );
        }
    }
}
