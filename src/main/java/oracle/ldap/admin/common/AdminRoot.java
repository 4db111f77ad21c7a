/*
 * Acts as the top node of the admin tree. It answers property requests itself and builds its list
 * of plugin children the first time that list is requested. The arguments stored under
 * PR_APPLICATION_ARGS decide which plugin classes getProp loads through loadClass. loadClass
 * instantiates each plugin and hands it this node as parent, along with the same arguments.
 * setProp forwards a client shutdown to the loaded children. The arguments must be set before the
 * first children request, because the list is built once and then kept.
 */
package oracle.ldap.admin.common;

import java.util.Enumeration;
import java.util.Vector;

/**
  Root container of the admin tree.  Its children are the administration
  plugins, loaded on first request according to the PlugIn Loader
  command line options.
*/

public class AdminRoot extends AdminProp {
    String          m_displayName;
    /**
     * Null until the first children request, a constructor or setChildren supplies it; once
     * non-null it is never rebuilt from the arguments.
     */
    Vector          m_children;
    Object          m_parent;
    /**
     * Command-line arguments, scanned when the children are built and passed to each plugin that
     * loadClass accepts.
     */
    String          m_args[];

    public Object getParent() { return m_parent; }
    public void setParent( Object parent ) { m_parent = parent; }

    public Vector getChildren() { return m_children; }
    public void setChildren(Vector children) { this.m_children = children; }

    /**
     * Both constructors call this, so each instance starts with its display name set from the
     * registered message; a PropertyException goes to unexpectedException instead of the caller.
     */
    public void init() {
        registerMessage( PR_STR_DISPLAY_NAME, "Admin Root");
        try {
            setProp( PR_DISPLAY_NAME, getMessage(PR_STR_DISPLAY_NAME));
        } catch ( PropertyException e ) {
            unexpectedException( e );
        }
    }
    public AdminRoot() {
        super();
        init();
    }

    /**
     * A non-null vector here skips the argument-driven loading in getProp, since the list already
     * exists.
     */
    public AdminRoot( Vector children ) {
        super();
        init();
        this.m_children = children;
    }

    public Object getProp( int id ) throws PropertyException {
        Object retval;
        switch( id ) {
        case PR_PARENT:
            // parent
            retval = m_parent;
            break;
        case PR_TREE_VIEW_CHILDREN_LIST:
            // children, loaded on first request
            if ( m_children == null ) {
                m_children = new Vector();
                // Without a start marker, only the messaging and application server plugins load.
                boolean test = false;
                boolean ldap = false;
                boolean webcon = false;
                boolean msging = true;
                boolean docman = false;
                boolean appServer = true;

                if ( m_args != null ) {
                    for (int bidx=0; bidx<m_args.length; bidx++ ) {
                        // Checked only in the outer loop, so -help prints the summary outside a
                        // start block but is reported as an unknown argument inside one.
                        if ( m_args[bidx].equals( "-help" ) ) {
                            System.out.println( "\nHelp for PlugIn Loader:" );
                            System.out.println( " -AdminRoot:Start - denotes start of PlugIn Loader command line options." );
                            System.out.println( " -AdminRoot:End - denotes end of PlugIn Loader command line options." );
                            System.out.println( " -ldap - load ldap administration pluging (not loaded by default)" );
                            System.out.println( " -msging - load messaging server administration plugin (loaded by default)" );
                            System.out.println( " <class name of plugin> - load plugin by classname." );
                        }
                        // Each start marker clears every flag, so only the listed options turn
                        // plugins on; no option sets appServer again. For example Start, -ldap,
                        // End loads only oracle.ldap.admin.RootList.
                        if ( m_args[bidx].equals( "-AdminRoot:Start" )) {
                            test = false;
                            ldap = false;
                            webcon = false;
                            msging = false;
                            docman = false;
                            appServer = false;
                            // The inner loop advances the shared index; after breaking on the end
                            // marker, the outer increment steps past it, and with no end marker
                            // the block runs to the last argument.
                            for (bidx += 1; bidx<m_args.length; bidx++ ) {
                                if ( m_args[bidx].equals( "-AdminRoot:End" )) break;
                                if ( m_args[bidx].equals( "-ldap" )) {
                                    ldap = true;
                                } else if ( m_args[bidx].equals( "-webcon" )) {
                                    webcon = true;
                                } else if ( m_args[bidx].equals( "-docman" )) {
                                    docman = true;
                                } else if ( m_args[bidx].equals( "-msging" )) {
                                    msging = true;
                                } else if ( m_args[bidx].equals( "-test" )) {
                                    test = true;
                                } else if ( m_args[bidx].charAt( 0 ) == '-' ) {
                                    System.out.println( "Unknown arg " + m_args[bidx] );
                                } else {
                                    // Plain class names load at once, so they come before every
                                    // flag-selected plugin in the children list.
                                    loadClass( m_args[bidx], m_children );
                                }
                            }
                        }
                    }
                }
                // Flag-selected plugins load after the scan in a fixed order: test, ldap,
                // messaging, web, document, application server.
                if ( test ) {
                    loadClass( "oracle.ldap.admin.tests.AdminTestData", m_children );
                }
                if ( ldap ) {
                    loadClass( "oracle.ldap.admin.RootList", m_children );
                }
                if ( msging ) {
                    loadClass( "oracle.ldap.admin.server.msging.Session", m_children );
                }
                if ( webcon ) {
                    loadClass( "oracle.ldap.admin.server.webcntr.WCRootList", m_children );
                }
                if ( docman ) {
                    loadClass( "oracle.ldap.admin.server.dmadmin.DMRootList", m_children );
                }
                if ( appServer ) {
                    loadClass( "oracle.ldap.admin.appserver.AppServer", m_children );
                }
            }
            retval = vectorToObjectArray(m_children);
            break;
        case PR_ACCESS:
            retval = new Integer(3);
            break;
        case PR_STATUS:
            retval = new Integer(STATUS_HAS_CHILDREN);
            break;
        case PR_APPLICATION_ARGS:
            // command line arguments
            retval = m_args;
            break;
        default:
            retval = super.getProp( id );
            break;
        }
        return retval;
    }

    /**
     * Any exception from lookup, instantiation or the setProp calls is caught and reported by
     * class name; an instance that is not an IAdminProp is dropped.
     */
    void loadClass( String c, Vector children ) throws PropertyException {
        try {
            Object obj = null;
            Class cls = Class.forName( c );
            if ( cls != null ) {
                obj = cls.newInstance();
            }
            // The child is added before its parent and arguments are set, so an exception from
            // those calls still leaves it in the list.
            if ( obj instanceof IAdminProp ) {
                children.addElement( obj );
                IAdminProp prop = (IAdminProp) obj;
                prop.setProp( PR_PARENT, this );
                prop.setProp( PR_APPLICATION_ARGS, m_args );
            } else {
                System.out.println( "Couldn't load class " + c );
            }
        } catch ( Exception e ) {
            // a failing plugin does not stop the others
            System.out.println( "Couldn't load class " + c );
        }
    }

    public void setProp( int id, Object value ) throws PropertyException {
        switch( id ) {
        // Both values are computed in getProp, so writes are rejected.
        case PR_ACCESS:
        case PR_STATUS:
            throw new PropertyException(
                                        "Cannot modify a readonly property",
                                        PropertyException.CANNOT_WRITE_ERROR,
                                        id,
                                        null );
        case PR_PARENT:
            m_parent = value;
            break;
        case PR_CLIENT_SHUTDOWN:
            // pass the request on to every child
            if ( m_children != null ) {
                Enumeration e = m_children.elements();
                while( e.hasMoreElements() ){
                    IAdminProp prop = (IAdminProp) e.nextElement();
                    try {
                        prop.setProp( PR_CLIENT_SHUTDOWN, Boolean.valueOf(true) );
                    } catch ( Exception q ) {
                        // a failing child does not stop the others
                    }
                }
            }
            break;
        // Only takes effect for children built after this call; plugins already loaded are not
        // given the new value.
        case PR_APPLICATION_ARGS:
            m_args = (String[]) value;
            break;
        default:
            super.setProp( id, value );
            break;
        }
    }
}
