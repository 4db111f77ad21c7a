/*
 * Wraps a server-side IAdminProp object and presents a configured view of it. Property, child and
 * command lists are filtered by the lists held in an AdminConfig, and filtered property ids are
 * translated back through their filters on get and set. Child objects come back wrapped in further
 * AdminTransform instances that are linked to their predecessor and to a shared root. The root
 * holds the child cache, keyed by URL string, and the user profile through which configuration
 * objects are looked up and stored; other instances forward those cache calls to it. Each
 * constructor that gets a wrapped object registers itself as its change listener and calls
 * configure(), which applies any cached configuration, while getConfigObj() creates the
 * configuration or refreshes it and its filter lists from the server object's current lists. A
 * main method runs self-tests on in-memory AdminProp trees.
 */
package oracle.ldap.admin.appserver;

import java.net.MalformedURLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.AdminPropertyChangeEvent;
import oracle.ldap.admin.common.AdminPropertyChangeListener;
import oracle.ldap.admin.common.AdminURL;
import oracle.ldap.admin.common.CommandProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.ICommandParent;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;
import oracle.ldap.admin.common.Util;

/**
 * As a listener it mirrors changes of the wrapped object into the configuration and re-emits them
 * with itself as source; as an ICommandParent it answers the config button through doCommand.
 */
public class AdminTransform extends AdminProp implements AdminPropertyChangeListener, ICommandParent {

static boolean DEBUG = false;

/**
 * Ids answered by getProp itself rather than by the wrapped object, and skipped when the
 * configuration property list is rebuilt.
 */
static final int PR_PREDECESSOR = 5148672;
static final int PR_ADMPROP_OBJ = 5148673;

/**
 * The URL modifier is kept locally in m_urlsfx; getting the config object returns getConfigObj,
 * and setting it validates the object and applies its values.
 */
static final int PR_ADMPROP_URL_MODIFIER = 2134018;
static final int PR_CONFIG_OBJECT       = 4296715;

/**
 * In DISPLAY_MODE, list properties may gain a separator and config button, and PR_ACCESS has 3
 * ORed in when filtering is on; any other mode returns lists only filtered.
 */
public static final int ACTIVE_MODE = 1;
public static final int DISPLAY_MODE = 5;

/**
 * Message ids passed to getMessage; the button text and description label the config button built
 * in getProp.
 */
static final int ADMTRN_CONFIG = 1;
static final int ADMTRN_CONFIG_BTNTEXT = 2;
static final int ADMTRN_CONFIG_DESCRIP = 3;

/**
 * Ids of the internal error messages registered in init().
 */
static final int ADMTRN_CANNOT_LOAD		= 8000;
static final int ADMTRN_WRONG_CONFIG_TYPE	= 8001;
static final int ADMTRN_ORPHAN_OBJECT		= 8002;

/**
 * At the root, a null profile means configuration objects are neither found by getConfigCache nor
 * stored by getConfigObj.
 */
UserProfile m_profile;

/**
 * Created only by the two root constructors; maps raw URL strings to wrapped objects and is filled
 * by configure(true) and resolveURL().
 */
Hashtable m_child_cache;
/**
 * Null on the root itself; children get the shared root, so every cache call ends at one instance.
 */
AdminTransform m_root;
/**
 * The transform whose list this object came from; its full URL is the prefix of this object's URL.
 */
AdminTransform m_predecessor;

/**
 * Last full URL built by getAdmPropURL(true); each such call overwrites it.
 */
AdminURL m_url;
/**
 * The list property id the predecessor fetched this object from; zero means the URL component gets
 * no suffix.
 */
int m_urlsfx;
int m_mode;


/**
 * All ids that are not handled locally are forwarded to this object.
 */
IAdminProp m_admprop;
/**
 * Null until configure() finds a cached configuration or getConfigObj() creates one.
 */
AdminConfig m_admcnfg;
/**
 * The config button built by the last list request in display mode.
 */
CommandProp m_cnfgbtn;

/**
 * A null list turns that kind of filtering off; the lists are replaced from m_admcnfg by configure
 * and getConfigObj, or set through addConfigFilters.
 */
ConfigFilterList m_filterprops;
ConfigFilterList m_filterchilds;
ConfigFilterList m_filtercommands;

/**
 * Outer most class finder.
 */
public AdminTransform getRoot()
 { return (m_root == null ? this : m_root); }


/**
 * Create an uninitialized AdminTransform
 * @param	classNm		Name of the AdminProp class which this will transform.
 * @param	profile		The repository profile.
 */
public AdminTransform( int m, String classNm, UserProfile profile )
 {
    // init() resets the fields to defaults, m_admprop included, so it must run before any field is
    // assigned here.
    init();

    // If the class cannot be loaded, the object stays bare: no listener, no child cache, no
    // profile and m_mode left at 0.
    if ( (m_admprop  = loadClass( classNm, null ))!=null)
      {
	m_mode = m;
	m_admprop.addAdminPropertyChangeListener( this );
	m_child_cache = new Hashtable();
	m_profile = profile;
	// Passing true caches the root's own raw URL, so resolveURL can map a path component equal to
	// it straight to this wrapped object.
	try { configure( true ); }
	catch ( PropertyException e )
	 { sUnexpectedException( e ); }
      }
 }

/**
 * Root constructor for an existing object; configuration failures are only logged, leaving the
 * transform without a configuration.
 */
public AdminTransform( int m, IAdminProp admprop, UserProfile profile )
 {
    init();

    m_admprop = admprop;
    m_root = null;
    m_mode = m;
    m_admprop.addAdminPropertyChangeListener( this );
    m_child_cache = new Hashtable();

    m_profile = profile;
    try { configure( true ); }
    catch ( PropertyException e )
     { errorMessageLn("AdminTransform::init() Exception while trying to retrieve URL of root object");
       sUnexpectedException( e ); }
 }



/**
 * Child constructor from a class name: m_profile stays null and no child cache is made, so all
 * configuration and cache lookups rely on rt being non-null.
 */
public AdminTransform( int m, String classNm, IAdminProp aprop, AdminTransform pre, AdminTransform rt )
 {
    init();


    m_root = rt;
    m_predecessor = pre;
    m_mode = m;

    if ((m_admprop  = loadClass( classNm, aprop )) != null)
      {
      m_admprop.addAdminPropertyChangeListener( this );
      // No caching here; only the root puts its own URL into the cache at construction.
      try { configure(); }
      catch ( PropertyException e )
       { sUnexpectedException( e ); }
      }
    else
      errorMessageLn( "AdminTransform::init() Could not initialize class: " + classNm);

 }


/**
 * Child constructor used by applyChildFilters; the profile is copied so a later getConfigObj can
 * store a new configuration.
 */
public AdminTransform( int m, IAdminProp aprop, AdminTransform pre, AdminTransform rt, UserProfile profile )
 {
    init();

    m_root = rt;
    m_predecessor = pre;
    m_mode = m;
    m_profile = profile;

    m_admprop = aprop;
    m_admprop.addAdminPropertyChangeListener( this );

    try { configure(); }
    catch ( PropertyException e )
     { sUnexpectedException( e ); }
 }

/** Initialize this object. */
private void init()
 {
    m_predecessor = null;
    m_url = null;
    m_urlsfx = 0;
    m_admprop = null;
    m_admcnfg = null;
    m_mode = 0;
    m_filterprops = null;
    m_filterchilds = null;
    m_filtercommands = null;

    // Add new property/message registrations here.

    // Object properties.
    registerProp(PR_PREDECESSOR, "Predecessor", "The physical predecessor of a class.");
    registerProp(PR_ADMPROP_OBJ, "AdminProp Object", "The internal AdminProp object to be transformed.");

    // Misc properties.
    registerProp(PR_ADMPROP_URL_MODIFIER, "AdminProp URL Modifier", "Additional URL information added to this AdminProp URL");
    registerProp(PR_CONFIG_OBJECT, "Configuration Object", "The configuration parameters of an object.");

    // Message texts read later through getMessage, for example the config button label "Config".
    registerMessage(ADMTRN_CONFIG_BTNTEXT, "Config");
    registerMessage(ADMTRN_CONFIG_DESCRIP, "Configurate properties of the object");
    registerMessage(ADMTRN_WRONG_CONFIG_TYPE, "Internal -- A type mismatch was encountered while applying a configuration: ");
    registerMessage(ADMTRN_CANNOT_LOAD, "Internal -- Cannot load the server object for configuration.");
    registerMessage(ADMTRN_ORPHAN_OBJECT, "Internal -- An orphaned object was discovered while trying to generate a URL.");

 }

/**
 * Applies a cached configuration, if any, in a fixed order: take its filter lists, validate it,
 * resync its property list, then push its values onto the wrapped object.
 */
private void configure( boolean cacheit )
 throws PropertyException
 {
    // The raw URL, without predecessor, is the key configuration objects are stored under; with no
    // URL the transform stays unconfigured.
    String url = getAdmPropURL(false);
    if ( url==null )
     { debugMessageLn( "AdminTransform::configure() getADmPropURL()==null for "+m_admprop);
	return;
     }

    if (cacheit==true)
      {
	 debugMessageLn( "root configure() caching: "+url);
	 // Only the root constructors pass true, and only they create m_child_cache.
	 m_child_cache.put( url, m_admprop );
      }

    // create is false, so this is a pure lookup through the root's profile; without a profile
    // nothing is found.
    if ( (m_admcnfg=getConfigCache( url, false))!=null )
     {
     	debugMessageLn( "getConfigCache() != null : "+url);

	// Each list is marked as owned by this transform so its filters can reach back to it.
	m_filterprops = m_admcnfg.getPropFilters();
	if (m_filterprops!=null) m_filterprops.setTransformerOwner(this);
	m_filterchilds = m_admcnfg.getChildFilters();
	if (m_filterchilds!=null) m_filterchilds.setTransformerOwner(this);
	m_filtercommands = m_admcnfg.getCommandFilters();
	if (m_filtercommands!=null) m_filtercommands.setTransformerOwner(this);
	// Throws if the configuration's key differs from the raw URL; the constructors catch and log
	// that.
	setConfigObj( m_admcnfg );
	// Resync runs before apply so only ids the server still lists are pushed; a rebuilt list holds
	// values just read from the wrapped object.
	updateConfigProps();
	applyConfigProps();
	if (DEBUG) System.out.println("TRANSFORMING... ["+this+"]("+m_profile+"){"+m_admcnfg+"}");

     }
    else
     { debugMessageLn( "getConfigCache() == null : "+url);
     }
 }

private void configure()
 throws PropertyException
 { configure(false); }

/**
 * return the URL of the AdminProp object which we are trasforming.
 */
public String getAdmPropURL( boolean withPredecessor )
 throws PropertyException
 {
    // Without the predecessor chain the wrapped object's own URL is returned unchanged.
    if (withPredecessor == false)
     { return (String)m_admprop.getProp(PR_ADMPROP_URL);
     }


    if (m_predecessor==null)
      {
	 String myurl = (String)m_admprop.getProp(PR_ADMPROP_URL);

	 try { m_url = new AdminURL( "http://foo", myurl ); }
	 catch (MalformedURLException e)
	  { sUnexpectedException(e);
	    throw new PropertyException("AdminTransform::getAdmPropURL: malformed url from "+myurl,
	      2, PR_ADMPROP_URL, null); }
      }
    else
     {
	 String myurl = (String)m_admprop.getProp(PR_ADMPROP_URL);
	   String preurl = (String)(m_predecessor.getProp(PR_ADMPROP_URL));

	 try
	  { if (m_urlsfx!=0)
	      m_url = new AdminURL( preurl, AdminURL.makeComponent(myurl,m_urlsfx));
	    else
	     m_url = new AdminURL( preurl, myurl ); }
	 catch (MalformedURLException e)
	  { sUnexpectedException(e);
	    throw new PropertyException("AdminTransform::getAdmPropURL: malformed url from "+myurl,
	      2, PR_ADMPROP_URL, null); }

     }

    // Returns the string of the shared m_url field, not a local value.
    return m_url.toString();
 }

public int getAdmPropURLsuffix()
 { return m_urlsfx; }


public IAdminProp getAdmPropObj()
 { return m_admprop; }

public AdminTransform getPredecessor()
 { return m_predecessor; }

private void setPredecessor( AdminTransform pre )
 { m_predecessor = pre; }

private void setAdmPropURLsuffix( int sfx )
 { m_urlsfx = sfx; }

/**
 * Returns the configuration, creating it if needed, and refreshes its property list and all three
 * filter lists from the server object on every call.
 */
public AdminConfig getConfigObj( Integer childType )
 throws PropertyException
 {
    String objurl = getAdmPropURL(false);

    if (m_admcnfg==null)
      {
        // lookup immediately in the cache
	if ( (m_admcnfg=getConfigCache(objurl, false))==null )
	 {
	    // A new configuration is keyed by the raw URL and tied to this transform.
	    m_admcnfg = new AdminConfig( m_profile, objurl, this );

	    // without a profile the new config object is not stored in the repository.
	    if (m_profile!=null)
	     {
		try {
		  // Stored under both the raw key and the full path URL; a repository failure becomes a
		  // PropertyException and the new object is still held in m_admcnfg.
		  m_profile.storeConfig( objurl, this.getAdmPropURL(true), m_admcnfg );
		} catch(RepositoryException re) {
			throw new PropertyException("Unable to store the new Config Object");
		}
	     }
	    if (DEBUG) System.out.println("New Config object:"+m_admcnfg);
	 }

	if (DEBUG) System.out.println("TRANSFORMING... ["+this+"]("+m_profile+"){"+m_admcnfg+"}");
      }

     // These run even when the configuration already existed, so server-side additions appear as
     // new default filters.
     updateConfigProps();
     updatePropertyFilters();
     // childType picks the child list property through Util.getChildListProperty; callers pass the
     // PR_STATUS value.
     updateChildFilters(childType);
     updateCommandFilters();

    return m_admcnfg;
 }

/**
 * Requires m_admcnfg to be non-null; each caller sets or checks it first.
 */
private void updateConfigProps()
 throws PropertyException
 {
    ConfigPropValue[] props = m_admcnfg.getConfigProps();

    // Rebuild the config props by comparing them with the props as returned by the server.
    int[] srvr = (int[])m_admprop.getProp( PR_CONFIG_PROP_LIST );

    int cprop=0;

    if (srvr!=null)
     {
	Vector vec = new Vector();

	boolean diff = false;
	// Ids that configure the transform itself are not stored as configuration attributes.
	for (int sr=0;sr < srvr.length;sr++)
	    switch (srvr[sr])
	     {
		// configuration properties and properties managed directly by the adminprop class.
		// are not part of the configuration object's attributes collection.
		case AdminConfig.PR_OBJECT_KEY:
		case PR_ADMPROP_URL_MODIFIER:
		case AdminConfig.PR_PROP_FILTER_LIST:
		case AdminConfig.PR_CHILD_FILTER_LIST:
		case AdminConfig.PR_CONFIG_PROPS:
		case PR_PREDECESSOR:
		case PR_ADMPROP_OBJ:
			break;

		default:
		    // the configuration property ids do not match.
		    if (props!=null&&cprop < props.length&&srvr[sr]!=props[cprop++].getPropId())
			diff = true;
		    vec.addElement(new Integer(srvr[sr]));
	     }

	ConfigPropValue[] newpr = null;

	// Rebuilt when the order differs, nothing was stored yet, or the counts differ; otherwise the
	// stored values are kept.
	if (diff==true||props==null||props.length!=vec.size())
	 {
	    newpr = new ConfigPropValue[vec.size()];
	    for (int a=0;a<vec.size();a++)
	     {
		int id = ((Integer)vec.elementAt(a)).intValue();
		Object val;
		// An id whose value cannot be read is stored with a null value instead of dropping it.
		try { val=m_admprop.getProp(id); }
		catch (PropertyException e) { sUnexpectedException(e); val=null; }

		newpr[a] = new ConfigPropValue(m_admprop, id, val);

	     }

	    // The whole array is replaced, so values held for ids that stay are reset to the server's
	    // current values.
	    m_admcnfg.setProp( AdminConfig.PR_CONFIG_PROPS, newpr );
	 }
     }
 }


 /**
  * Adds a default property filter for each visible server property that has none; filters already
  * present keep their settings.
  */
 private void updatePropertyFilters()
  throws PropertyException
  {
     if (m_admcnfg==null) return;

     ConfigFilterList props = m_admcnfg.getPropFilters();
     int[] srvrprops = (int[])m_admprop.getProp(PR_VISIBLE_PROPERTY_LIST);

     // With no stored list, a new one owned by this transform is started.
     if (props==null)
	props=new ConfigFilterList(ConfigFilter.PROPERTY_FILTER,this);

     if (srvrprops!=null)
      {
	 if (DEBUG) sDebugMessageLn("Creating filters for "+srvrprops.length+" properties");
	 for (int a=0;a<srvrprops.length;a++)
	  {
	     if (props.getFilter( srvrprops[a], false )==null)
	      {
		PropFilter fl = new PropFilter( props, srvrprops[a]);
		// Defaults copy the server's name and description, which getPropName and
		// getPropDescription later return unless changed.
		fl.setProp( PropFilter.PR_PFILTER_PROP_NAME, m_admprop.getPropName(srvrprops[a]) );
		fl.setProp( PropFilter.PR_PFILTER_PROP_DESC, m_admprop.getPropDescription(srvrprops[a]) );
		props.addFilter(fl);
	      }
	  }
      }

     // Stored, then read back, so m_filterprops is the list the configuration holds.
     m_admcnfg.setProp( AdminConfig.PR_PROP_FILTER_LIST, props );
     m_filterprops = m_admcnfg.getPropFilters();
     if (m_filterprops!=null) m_filterprops.setTransformerOwner(this);
   }


 /**
  * Adds a SHOW filter for every server child of the selected list that has no filter yet; the loop
  * over existing filters only logs them.
  */
 private void updateChildFilters(Integer childType)
  throws PropertyException
  {
     if (m_admcnfg==null) return;

     ConfigFilterList children = m_admcnfg.getChildFilters();
     // The list property is chosen from childType, and the same id is used in each child URL and
     // filter key.
     IAdminProp[] srvrkids = (IAdminProp[])m_admprop.getProp( Util.getChildListProperty(childType) );

     if (children!=null)
      {
	if (DEBUG)
	  sDebugMessageLn("getConfigObj()::Config obj has "+children.size()+" Child filters");
	for (int i=0;i<children.size();i++)
	 {
	    ChildFilter ncf = (ChildFilter)children.getFilterAt(i);
	    if (DEBUG) sDebugMessageLn("getConfigObj()::ChildFilter["+i+"]="+ncf);
	 }
      }

     if (children==null) children = new ConfigFilterList(ConfigFilter.CHILD_FILTER,this);

     if (srvrkids!=null)
      {
	 try {
	 for (int a=0;a<srvrkids.length;a++)
	  {
	     // This transform's full path URL, recomputed for each child.
	     String url1 = getAdmPropURL(true);
	     String url2 = (String)srvrkids[a].getProp( PR_ADMPROP_URL );

	     // This full child URL is the same key applyChildFilters builds, so filters made here
	     // match there.
	     AdminURL aurl = new AdminURL(url1, url2, Util.getChildListProperty(childType));

	     // An existing DEL, ADD or SHOW filter for the same child and list is kept as is.
	     if (children.getFilter(Util.getChildListProperty(childType), new ConfigChildDesc(aurl), false)==null)
	      {
		ChildFilter fl = new ChildFilter( children, Util.getChildListProperty(childType), aurl );
		fl.setProp( ChildFilter.PR_CFILTER_CHILD_OP, new Integer(ChildFilter.FOP_SHOW_CHILD) );
		children.addFilter(fl);
	      }
	  }
	} catch (MalformedURLException e) {
		// A malformed URL ends the whole refresh; the filter list is then not stored back into the
		// configuration.
		throw new PropertyException(e.getMessage(), 2, PR_CONFIG_OBJECT, null );
	}
      }

     m_admcnfg.setProp( AdminConfig.PR_CHILD_FILTER_LIST, children );
     m_filterchilds = m_admcnfg.getChildFilters();
     if (m_filterchilds!=null) m_filterchilds.setTransformerOwner(this);

  }

 /**
  * Adds an ENABLE filter for each server command that has an id and no filter yet.
  */
 private void updateCommandFilters()
  throws PropertyException
  {
     if (m_admcnfg==null) return;

     ConfigFilterList commands = m_admcnfg.getCommandFilters();
     IAdminProp[] srvrcmds = null;

       // The table command list is used only when the plain command list is null.
       if (m_admprop!=null)
	{
	    srvrcmds = (IAdminProp[])m_admprop.getProp( PR_COMMAND_LIST );
	    if (srvrcmds==null)
	      srvrcmds=(IAdminProp[])m_admprop.getProp( PR_TABLE_COMMAND_LIST );
	}

     if (commands!=null)
      {
	if (DEBUG)
	  sDebugMessageLn("getConfigObj()::Config obj has "+commands.size()+" Command filters");
	for (int i=0;i<commands.size();i++)
	 {
	    CommandFilter ncf = (CommandFilter)commands.getFilterAt(i);
	    if (DEBUG) sDebugMessageLn("getConfigObj()::CommandFilter["+i+"]="+ncf);
	 }
      }

     if (commands==null) commands = new ConfigFilterList(ConfigFilter.COMMAND_FILTER,this);

     if (srvrcmds!=null)
      {
	 for (int a=0;a<srvrcmds.length;a++)
	  {
	      Integer cmdid = (Integer)((AdminProp)srvrcmds[a]).getProp(PR_CMD_ID);
	      // Commands without a PR_CMD_ID get no filter; existing filters keep their operation.
	      if (cmdid!=null&&commands.getFilter(cmdid.intValue(), false)==null)
	       {
		 CommandFilter fl = new CommandFilter( commands, PR_COMMAND_LIST, srvrcmds[a] );
		 fl.setProp( CommandFilter.PR_CMDFILTER_COMMAND_OP, new Integer(CommandFilter.FOP_ENABLE_COMMAND) );
		 commands.addFilter(fl);
	       }
	  }
      }

     m_admcnfg.setProp( AdminConfig.PR_COMMAND_FILTER_LIST, commands );
     m_filtercommands = m_admcnfg.getCommandFilters();
     if (m_filtercommands!=null) m_filtercommands.setTransformerOwner(this);

  }

/**
 * Accepts only a configuration whose key matches this object's raw URL.
 */
public void setConfigObj( AdminConfig cfg )
 throws PropertyException
 {
     if (cfg==null)
       throw new PropertyException("AdminTransform::setConfigObj: null config object specified.", 1, PR_CONFIG_OBJECT, null );
     // The key is compared ignoring case; on a mismatch the exception carries the offending key.
     if (!cfg.getObjKey().equalsIgnoreCase(getAdmPropURL(false)))
      {
	sDebugMessageLn("Config ObjKey="+cfg.getObjKey()+"\nAdminProp URL="+getAdmPropURL(false));
	throw new PropertyException(getMessage(ADMTRN_WRONG_CONFIG_TYPE),
	  1, PR_CONFIG_OBJECT, cfg.getObjKey());
      }

    m_admcnfg =	cfg;
 }

/**
 * Pushes every stored configuration value onto the wrapped object, then saves once.
 */
private void applyConfigProps()
 throws PropertyException
 {
     if (m_admcnfg==null||m_admprop==null) return;

     ConfigPropValue[] props = m_admcnfg.getConfigProps();

     if (props!=null)
      {
	  if (DEBUG) sDebugMessageLn("\n\n####### applyConfigProps = Total is "+props.length+"\n\n\n");

	// Values are set in array order, and a single saveChanges(0) follows; any failure from it is
	// rethrown as a PropertyException.
	for (int i=0;i<props.length;i++)
	  m_admprop.setProp( props[i].getPropId(), props[i].getPropValue());

	 try { m_admprop.saveChanges(0); }
	 catch ( Exception e)
	  { throw new PropertyException(e); }
      }
 }


/**
 * Updates the configuration object upon a change in the AdminProp.
 */
public void updateConfigPropValue( int propid, Object val )
 throws PropertyException
 {
    // Before a configuration exists, only a change of the configuration property list is acted on.
    if (m_admcnfg==null)
     {
	// if it's not the config list property, we cannot do anything until the config object is
	// initialized in getConfigObj();
	if (propid!=PR_CONFIG_PROP_LIST) return;

	if (DEBUG) System.out.println("updating config object at design time: case1="+m_admprop);

	// invoke to force the config object to be instantiated, and all filter properties to be carried over.
	m_admcnfg = getConfigObj((Integer)m_admprop.getProp(PR_STATUS));
     }
    else
    // update the configuration properties and make no recursive calls.
    if (propid==PR_CONFIG_PROP_LIST)
     {
	if (DEBUG) System.out.println("updating config object: case2="+m_admprop);
	updateConfigProps();
	return;
     }

    ConfigPropValue[] props = m_admcnfg.getConfigProps();

    if (props==null) return;
    // Only the first entry with the id is updated and announced; ids outside the configuration are
    // ignored.
    for (int i=0;i<props.length;i++)
     {
	if (props[i].getPropId()==propid)
	 {
	     // A null new value is replaced by the configuration's own stored value for that id.
	     if (val==null) val = m_admcnfg.getProp(propid);
	     props[i].setPropValue(val);
	     props[i].sendAdminPropertyChangeEvents(propid, val);
	     return;
	 }
     }



 }

/**
 * Instantiates the named class through its no-argument constructor; returns null and logs if it is
 * not an IAdminProp or if anything throws.
 */
private IAdminProp loadClass( String className, IAdminProp cf )
 {
    try
     {
	Class cls = Class.forName(className);
	Object obj = null;
	if (cls!=null)
	  obj = cls.newInstance();

	if (obj instanceof IAdminProp)
	 {
	     IAdminProp nobj = (IAdminProp)obj;
	     // A given parent object is set as PR_PARENT of the new instance.
	     if (cf!=null)
	       nobj.setProp(PR_PARENT, cf);
	     return nobj;
	 }

	errorMessageLn( getMessage(ADMTRN_CANNOT_LOAD)+className);

     }
    catch (Exception e)
     { sUnexpectedException(e);
     }

    return null;
 }


/**
 * Adds filters for this transform only; they are not written into m_admcnfg, so a later
 * getConfigObj call replaces these lists with the configuration's.
 */
public void addConfigFilters( int type, ConfigFilterList filters )
 {
    Vector list;

    if (filters==null) return;

     // With no list of that type yet, the given list object itself is adopted rather than its
     // filters copied.
     if (type==ConfigFilter.CHILD_FILTER&&m_filterchilds==null)
      { m_filterchilds=filters;
	return;
      }
     else
     if (type==ConfigFilter.PROPERTY_FILTER&&m_filterprops==null)
      { m_filterprops=filters;
	return;
      }
     else
     if (type==ConfigFilter.COMMAND_FILTER&&m_filtercommands==null)
      { m_filtercommands=filters;
	return;
      }

     // Any type other than child or command falls through to the property list.
     ConfigFilterList target = type==ConfigFilter.CHILD_FILTER?this.m_filterchilds:
       type==ConfigFilter.COMMAND_FILTER?this.m_filtercommands:this.m_filterprops;

    // Each filter of the given list is added one by one to the existing list.
    list = filters.getAllFilters();
    if (list==null) return;

    for (int a=0;a<list.size();a++)
      target.addFilter((ConfigFilter)list.elementAt(a));

 }

/**
 * Non-root instances delegate to the root, which asks its profile; a root without a profile always
 * returns null.
 */
private AdminConfig getConfigCache( String url, boolean create )
 {
    AdminConfig ncfg=null;
    if (m_root==null)
     {
	 if (DEBUG) this.sDebugMessageLn("getConfigCache::Looking up url: "+url);
	if (m_profile!=null)
	  ncfg = m_profile.getConfigObject( url, create );
	else
	 try
	 {
	    // Without a profile this block only writes debug output.
	    if (DEBUG) sDebugMessageLn("Object: "+getAdmPropURL(true));

	    if (DEBUG) sDebugMessageLn("getConfigCache::No profile info.");
	 }
	catch (PropertyException e) { sUnexpectedException(e); }

	 if (DEBUG) sDebugMessageLn("Found config in cahce:  "+ncfg);

	return ncfg;
      }

     return m_root.getConfigCache( url, create );
 }


/**
 * Always answered from the root's table; a root without a table logs an error and returns null.
 */
private IAdminProp getChildCache( String url )
 {
    if (m_root==null)
     {
	if (m_child_cache!=null)
	 return (IAdminProp)m_child_cache.get( url );

	errorMessageLn("Internal -- AdminTransform root is missing child cache: "+
	  (m_admprop==null?"null":m_admprop.getClass().getName()) );

	return null;
     }
    else
       return m_root.getChildCache( url );

 }


/**
 * A later put for the same URL string replaces the earlier object.
 */
private void putChildCache( IAdminProp child, String url )
 {
    if (m_root==null)
     {
	if (m_child_cache==null)
	 {
	errorMessageLn("Internal -- AdminTransform root is missing child cache: "+
	  (m_admprop==null?"null":m_admprop.getClass().getName()) );
	return; }
	m_child_cache.put( url, child );
     }
    else
       m_root.putChildCache( child, url );
 }


/**
 * Walks the URL path one component at a time, moving start to each object found; the result is the
 * object found for the last component.
 */
public IAdminProp resolveURL( IAdminProp start, AdminURL aurl )
 {
    if (aurl==null) return null;

    Enumeration enum_;
    String next;
    IAdminProp rslv = null;

    for (enum_ = aurl.getPathEnumerator(); enum_.hasMoreElements(); )
     {
	next = (String)enum_.nextElement();
	debugMessageLn("resolveURL::Looking for: "+next);
	// A cached component needs no server call and becomes the new starting point.
	if ( (rslv=getChildCache( next ))!=null )
	 { debugMessageLn("resolveURL::found cached: "+next);
	   start=rslv;
	   continue;
	 }

	// Without a starting object, components missing from the cache are skipped.
	if (start==null) continue;

	try
	 {
	   String objpath=null, prefix=null;
	   // A component with a view object uses it as the prefix and keeps the object part for a
	   // second match; otherwise the object part alone is the prefix.
	   String cmp = AdminURL.getViewObject(next);
	   int modifier=-1;

	   if (cmp!=null)
	     { prefix = cmp; objpath = AdminURL.getObjComponent(next); }
	   else
	    { cmp=next;
	      prefix = AdminURL.getObjComponent(cmp);
	   }

	   modifier = AdminURL.getComponentModifier(cmp);
	   // prefix==cmp is a reference test; it holds whenever a view object was found, so then the
	   // modifier is also looked for on the whole component.
	   if (modifier==-1&&prefix==cmp)
	     modifier = AdminURL.getComponentModifier(next);

	   if (DEBUG) sDebugMessageLn("resolveURL: getChildren looking for: "+cmp+" propid: "+modifier);

	   Object[] children = null;

		     rslv = null;

	   // The child list is polled up to 5 times with a 500 ms sleep after each null, so a missing
	   // list blocks for about 2.5 seconds.
	   for (int a=0;a<5;a++)
	    {
	       children = (Object[])start.getProp( modifier );
	       if (children!=null) break;
	       try { Thread.sleep(500); } catch (Exception e) {}
	    }

	   if (children!=null)
	    {
	     for (int a=0;a<children.length;a++)
	     {
		String kurl = (String)(((IAdminProp)children[a]).getProp( PR_ADMPROP_URL ));
		if (DEBUG) sDebugMessageLn("resolveURL: getChildren child["+a+"] "+kurl);

		// Every child seen is cached, matching or not, so later walks through the same lists hit
		// the cache.
		putChildCache( (IAdminProp)children[a], kurl );

		// The first child whose URL equals the prefix or the object part, ignoring case, is taken
		// and becomes the new start.
		if (prefix.equalsIgnoreCase(kurl)||(objpath!=null&&objpath.equalsIgnoreCase(kurl)))
		 {
		   rslv = (IAdminProp)( children[a]);
		   start = rslv;
		   if (DEBUG) sDebugMessageLn("resolveURL: getChildren found: "+kurl+" at child["+a+"]\n");
		   break;
		 }
	     }
	    }

	    // With no match, start stays where it was, so the next component is searched under the
	    // last object found.
	    if (rslv==null&&DEBUG)
	     sDebugMessageLn("resolveURL: bad url component, child not found: "+cmp+" from: "+
	     aurl);

	 }
	catch (MalformedURLException e) { sUnexpectedException( e ); }
	catch (PropertyException e) { sUnexpectedException( e ); return null; }

     }

    // A PropertyException returns null at once, while a malformed component is only logged and
    // skipped.
    return rslv;
 }


/**
 * Resolves the URL of each ADD filter, starting at the root's wrapped object, and returns the
 * objects found in filter order, or null if none.
 */
public Vector resolveChildFilters( Vector filters )
 {
    if (filters==null||filters.size()==0) {if (DEBUG) sDebugMessageLn("resolveChildFilters():: returning null"); return null; }

    Vector resolved = new Vector();
    ChildFilter fl;

    IAdminProp start;
    // ADD filter URLs are full paths from the root, so resolution starts there whatever this
    // transform's level.
    if (m_root==null)
      start = getAdmPropObj();
    else
        start = m_root.getAdmPropObj();


    for (int a=0;a<filters.size();a++)
     {
	    fl = (ChildFilter)filters.elementAt(a);
	    // Filters with other operations are ignored; unresolved URLs are logged and dropped.
	    if ((fl.getChildFilterOp() & ChildFilter.FOP_ADD_CHILD)!=0)
	     {
	        if (DEBUG) sDebugMessageLn("resolveChildFilters():: resolving: "+fl.getChildDescriptor().getURL());
		 IAdminProp resolved_prop = resolveURL(start, fl.getChildDescriptor().getURL());

		if (resolved_prop!=null)
		 resolved.addElement(resolved_prop);
		else
		 errorMessageLn("AdminTransform::Could not resolve URL: "+fl.getChildDescriptor().getURL());
	     }
     }

    // Null rather than an empty Vector, which applyChildFilters takes as nothing to add.
    if (resolved.size()==0) return null;

    return resolved;
 }


/**
 * Applies command filters by command id and returns the surviving commands in their original
 * order.
 */
public Object[] applyCommandFilter(Object[] commands)
  throws PropertyException
 {
    // Without commands or command filters the same array is returned.
    if (commands==null||m_filtercommands==null) return commands;

    Vector vec = new Vector();

    for (int a =0;a<commands.length;a++)
      {
	 // Each command is matched by its PR_CMD_ID, the same key updateCommandFilters uses.
	 int cmid = ((Integer)((AdminProp)commands[a]).getProp(PR_CMD_ID)).intValue();
	  CommandFilter cf;
	 if ((cf=(CommandFilter)m_filtercommands.getFilter(cmid, false))!=null)
	  {
	    if (DEBUG) sDebugMessageLn("applyCommandFilters()::Found filter.");

	    int op = cf.getCommandFilterOp();

	    // REMOVE drops the command, DISABLE and ENABLE set PR_ENABLED, and any other operation
	    // leaves it alone.
	    if (op==CommandFilter.FOP_REMOVE_COMMAND) continue;
	    if (op==CommandFilter.FOP_DISABLE_COMMAND)
	      ((AdminProp)commands[a]).setProp( PR_ENABLED, new Boolean(false));
	    else
	    if (op==CommandFilter.FOP_ENABLE_COMMAND)
	      ((AdminProp)commands[a]).setProp( PR_ENABLED, new Boolean(true));

	    String name;
	    // Name and description overrides change the command object itself, not a copy.
	    if ( (name=cf.getName())!=null)
	      ((AdminProp)commands[a]).setProp( PR_DISPLAY_NAME, name );

	    String desc;
	    if ( (desc=cf.getDescription())!=null)
	      ((AdminProp)commands[a]).setProp( PR_DESCRIPTION, desc );

	  }

	 vec.addElement(commands[a]);
      }

    return vectorToObjectArray(vec);
 }

static boolean DEBUG_CHILD_FILTERS=false;

/**
 * Wraps each child in a new AdminTransform; with filtering on, it drops DEL children, keeps ADD
 * ones for a final pass, and appends the resolved ADD children.
 */
public Vector applyChildFilters( int propid, Object[] kids, boolean filt )
 {
    ChildFilter cf;
    Vector vec = new Vector();

     /// The Add operator is applied to this if the proper flag is set.
    if (kids==null||kids.length==0) return null;

    // Unfiltered path: each non-null child is wrapped, and null children keep their slots so
    // positions match the raw list.
    if ( !filt || m_filterchilds==null )
     {
	   if (DEBUG_CHILD_FILTERS&&DEBUG) sDebugMessageLn("applyChildFilters::No filters, wrapping existing children.");
	   for (int a=0;a<kids.length;a++)
	    {
	        AdminTransform filtered;

	        if (isDebug())
	         try { String url = (String)((IAdminProp)kids[a]).getProp(PR_ADMPROP_URL); if (DEBUG_CHILD_FILTERS) debugMessageLn("applyChildFilters::wrapping "+url); }
	         catch (Exception e) { errorMessageLn("applyChildFilters::get kid url excepted."); sUnexpectedException(e); }

		if (kids[a]==null)
		 {
		   vec.addElement(null);
		   continue;
		 }

		// Fresh wrappers are built on every call, all sharing this transform's root.
		filtered = new AdminTransform(m_mode, (IAdminProp)kids[a], this,
		      (m_root==null?this:m_root), m_profile );

		// propid is the ctype of the child (e.g. APR_LIST_APPS);
		try
		 {
		   filtered.setPredecessor( this );
		   // The list id becomes the child's URL suffix, so its full path names the list it came
		   // from.
		   filtered.setProp( PR_ADMPROP_URL_MODIFIER, new Integer(propid) );
		 }
		catch (PropertyException e)
		 { sUnexpectedException(e); continue; }

		vec.addElement(filtered);
	    }

	   return vec;
     }

    if (DEBUG_CHILD_FILTERS&&DEBUG) sDebugMessageLn("applyChildFilters()::Applying filters to: "+kids.length+" kids.");

    // match the ones with filters
    for (int a=0;a<kids.length;a++)
     {
	String url;
	AdminURL aurl;
	if (kids[a]==null)
	 {
	   vec.addElement(null);
	   continue;
	 }
	try {
           url = (String)((AdminProp)kids[a]).getProp(PR_ADMPROP_URL);
		 // The key is this transform's full path plus the child's raw URL and list id, as in
		 // updateChildFilters.
		 aurl = new AdminURL( getAdmPropURL( true ), url, propid );
	} catch (MalformedURLException e) {
		sUnexpectedException( e );
		continue; }
	catch (PropertyException e) { sUnexpectedException(e); continue; }

	  if (DEBUG_CHILD_FILTERS&&DEBUG) sDebugMessageLn("applyChildFilters()::Looking for filter on: "+aurl);

	 cf = (ChildFilter)m_filterchilds.getFilter( propid, new ConfigChildDesc( aurl ), false );

	 if (cf!=null)
	  {
	     if (DEBUG_CHILD_FILTERS&&DEBUG) sDebugMessageLn("applyChildFilters()::Found filter.");

	     int op = cf.getChildFilterOp();

	    // A transform is still built for a dropped child: it runs configure() and then stops
	    // listening to the child, and it is not returned.
	    if (op==ChildFilter.FOP_DEL_CHILD)
	     {
		AdminTransform dropped = new AdminTransform(m_mode, (IAdminProp)kids[a],
	      this, (m_root==null?this:m_root), m_profile );
		((IAdminProp)kids[a]).removeAdminPropertyChangeListener( dropped );
	       continue;
	     }
	    else
	    if (op==ChildFilter.FOP_ADD_CHILD)
	      continue;

	  }

	// Children with no filter, a SHOW filter or any other operation are wrapped here; an ADD child
	// is skipped above and enters only through the add pass below.
	if (DEBUG_CHILD_FILTERS&&DEBUG) sDebugMessageLn("applyChildFilters()::Wrapping "+aurl);

	AdminTransform trn = new AdminTransform(m_mode, (IAdminProp)kids[a],
	  this, (m_root==null?this:m_root), m_profile );

	try
	 {
	   trn.setPredecessor( this );
	   trn.setProp( PR_ADMPROP_URL_MODIFIER, new Integer(propid) );
	 }
	catch (PropertyException e)
	 { sUnexpectedException(e); }

	 vec.addElement(trn);

      }

    if (DEBUG_CHILD_FILTERS&&DEBUG) sDebugMessageLn("applyChildFilters()::Looking for 'add' filters.");


    // ADD children come after all directly listed ones: for A with B1 and B2, filters DEL B2, SHOW
    // B1, ADD C2 and ADD E2 give B1, C2, E2, as Test 6 expects.
    Vector add = m_filterchilds.getChildFilters( propid, ChildFilter.FOP_ADD_CHILD, false );

    if (add!=null&&DEBUG_CHILD_FILTERS&&DEBUG) sDebugMessageLn("applyChildFilters::Found "+add.size()+" addChild filters");

    // Added URLs are resolved from the root; any that do not resolve are left out.
    add = resolveChildFilters( add );
    if (add==null) return vec;

    for (int b=0;b<add.size();b++)
     {
	    AdminTransform trn = new AdminTransform(m_mode, (IAdminProp)add.elementAt(b),
	      this, (m_root==null?this:m_root), m_profile );

	   try
	    {
	    trn.setPredecessor( this );
	    trn.setProp( PR_ADMPROP_URL_MODIFIER, new Integer(propid) );
	    }
	   catch (PropertyException e)
	    { sUnexpectedException(e); continue; }

	vec.addElement(trn);
     }

    return vec;
 }

/**
 * Drops hidden ids from a property id list and marks read-only ones with READONLY_BITS, keeping
 * order.
 */
private int[] applyPropertyFilters( int propid, int[] props, boolean filt )
 {
    // Without property filters the list is returned unchanged.
    if (m_filterprops==null) {debugMessageLn("AdminTransform::getProp(PropList): no filters"); return props; }
    Vector filters = m_filterprops.getFilters( props, false );
    // Also unchanged when filtering is off, the list is empty, or no filter matches any listed id.
    if (!filt || props==null||props.length==0||filters==null||filters.size()==0)
      return props;

    PropFilter fl;

    // The new array shrinks by the number of hidden filters: five ids with one hidden give four
    // entries.
    int hiddenprops = ConfigFilterList.countFiltersByFlags( 65536, filters, false );
    int newlist[] = new int[props.length-hiddenprops];
    int newidx=0;

    for (int i=0;i<props.length;i++)
     {
      if ( (fl =(PropFilter)ConfigFilterList.getFilter(props[i], ConfigFilter.PROPERTY_FILTER, filters, false))!=null )
       {
	// The hidden bit is tested first, so a filter with both hidden and read-only bits removes the
	// id.
	if ( (fl.getPropFlags() & 0x10000)!=0) continue;
	if ((fl.getPropFlags() & 0x60000)!=0)
	 {
	    // The flagged id keeps its place; setProp rejects it, and getProp maps it back through the
	    // filter.
	    newlist[newidx++] = props[i] | ConfigFilterList.READONLY_BITS;
	    continue;
	 }
       }

      newlist[newidx++] = props[i];
     }

    return newlist;
 }


/**
 * Returns the filter's name when it sets one, as Test 3 expects "3aprop" for ids[2], and else the
 * wrapped object's name.
 */
public String getPropName( int propid )
 {
    PropFilter pf=null;

    if (m_filterprops !=null)
      pf = (PropFilter)m_filterprops.getFilter(propid, true);

    String newttl;
    if (pf!=null&&(newttl=pf.getPropName())!=null)
      return newttl;

    return m_admprop.getPropName(propid);

 }

/**
 * Same lookup as getPropName, for the description.
 */
public String getPropDescription( int propid )
 {
    PropFilter pf=null;

    if (m_filterprops !=null)
     pf = (PropFilter)m_filterprops.getFilter(propid, true);

    String newdes;
    if (pf!=null&&(newdes=pf.getPropDescription())!=null)
      return newdes;

    return m_admprop.getPropDescription(propid);
 }

/**
 * Forwarded with the id as given, without filter translation.
 */
public void deleteProp( int prop_id )
 throws PropertyException
 { m_admprop.deleteProp( prop_id ); }


/////////////////////////////////////////////////////////////////////////
// AdminPropertyChangeListener interface methods
/////////////////////////////////////////////////////////////////////////
public void adminPropertyChange( AdminPropertyChangeEvent evt )
 {
    // The configuration is updated first, so listeners of this transform see an already synced
    // configuration.
    try { updateConfigPropValue( evt.getPropId(), evt.getNewValue() );}
    catch (PropertyException e) {sUnexpectedException(e);}

    if (m_adminPropertyChangeListener==null)
	return;

    // The listener count is read once, before forwarding begins.
    int size = m_adminPropertyChangeListener.size();

    if (size == 0)
	return;

    // Just wrap whatever comes from the underlying AdminProp.
    AdminPropertyChangeEvent pce =
        new AdminPropertyChangeEvent(this, evt);


    //forward the call to all listeners
    for (int i = 0; i < size; i++) {
          ((AdminPropertyChangeListener)m_adminPropertyChangeListener.
                                 elementAt(i)).adminPropertyChange(pce);
    }
 }

/////////////////////////////////////////////////////////////////////////
public Object getProp( int propid )
 throws PropertyException
 {
    // PR_STATUS must be a non-null Integer; with both 0x6000 bits set, list filtering and the
    // PR_ACCESS override are off.
    Integer typ = (Integer)m_admprop.getProp( PR_STATUS );
    boolean doFilters = true;

    if ((typ.intValue() & 0x6000)==0x6000)
     doFilters = false;

    // List-type properties return wrapped, filtered children instead of the raw objects.
    if (getPropType(propid)==272629760)
     {
	 if (DEBUG) sDebugMessageLn("getProp()::Request made for XXX_LIST property.");
	 Object[] kids=null;

	 Object[] akids = (Object[])m_admprop.getProp(propid);
	 if (akids!=null)
	   kids = vectorToObjectArray(applyChildFilters(propid,akids,doFilters));

	 // Command lists are filtered again by command id, after wrapping.
	 if ((propid==PR_COMMAND_LIST || propid== PR_TABLE_COMMAND_LIST) && kids!=null)
	  kids = applyCommandFilter( kids );

	 // In display mode the table command list always gets the config button, the command list only
	 // while status bit 0x40 is clear, and other lists never.
	 if (m_mode==DISPLAY_MODE)
	  switch (propid)
	   {
	    case PR_TABLE_COMMAND_LIST: break;
	    case PR_COMMAND_LIST:
		if ((typ.intValue() & 0x40)!=0)
		 return kids;
		break;
	    default: return kids;
	   }
	 else
	  return kids;

	// CONFIG button is created here.
	IAdminProp[] vec=null;
	int a;

	// Without raw children, or with none left after filtering, the array holds only the config
	// button at index 0. Otherwise it holds the kids, then a CommandProp with code 8, then the
	// config button. For example, 3 kids give length 5, with the button at index 4.
	if (akids==null||kids==null)
	  {
	    vec = new IAdminProp[1];
	    a = 0;
	  }
	else
	 {
	  vec = new IAdminProp[kids.length+2];
	  for (a=0;a<kids.length;a++)
	   vec[a] = (IAdminProp)kids[a];

	  vec[a++]=new CommandProp(this, 0,null,null,CommandProp.CMD_SEPARATOR);

	 }

	 // Each such request creates or refreshes the configuration whose key names the button.
	 AdminConfig cfg = getConfigObj((Integer)m_admprop.getProp(PR_STATUS));
	  if (cfg!=null) cfg.setTransformerOwner(this);

	 String name = (String)cfg.getProp(AdminConfig.PR_OBJECT_KEY);


	 // The button has this transform as command parent, so its command reaches doCommand.
	 vec[a] = new CommandProp(this, 1,
	   getMessage(ADMTRN_CONFIG_BTNTEXT)+" \""+name+"\"",
	  getMessage(ADMTRN_CONFIG_DESCRIP), CommandProp.CMD_BUTTON,
	  "images/msupdate.gif" );
	 m_cnfgbtn = (CommandProp)vec[a];


	return vec;

     }

    // Local ids are answered here, before any filter translation.
    switch (propid)
     {
	case PR_ADMPROP_URL:
	    // The full path URL, not the raw one, so children use it as their prefix.
	    return getAdmPropURL( true );
	case PR_INIT_CACHE_PROP_LIST:
	case PR_INIT_CACHE_TABLE_PROP_LIST:
	case PR_CHART_DATA_PROP_LIST:
	case PR_COMPARE_PROPERTY_LIST:
	case PR_COPY_PROPERTY_LIST:
	case PR_PROPERTY_LIST:
	case PR_VISIBLE_PROPERTY_LIST:
	case PR_TABLE_COLUMN_PROP_LIST:
	     {
		int[] props = (int[])m_admprop.getProp(propid);
		if (isDebug()&&props!=null) debugMessageLn("AdminTransform::getProp(PropList): raw props="+props.length);
		// Each property id list goes through the hidden and read-only filters.
		return applyPropertyFilters(propid, props, doFilters );
	     }
	case PR_ACCESS:
	     { Integer access = (Integer)m_admprop.getProp(propid);
		// In display mode with filtering on, 3 is ORed into the access bits; otherwise the server
		// value is returned.
		if (doFilters&&m_mode==AdminTransform.DISPLAY_MODE)
		 return new Integer((access.intValue() | 3));
		return access; }
	case PR_ADMPROP_URL_MODIFIER:
	    return new Integer( getAdmPropURLsuffix() );
	case PR_CONFIG_OBJECT:
	    // Creates the configuration if none exists yet.
	    return getConfigObj(typ);
	case PR_PREDECESSOR:
	    return getPredecessor();
	case PR_ADMPROP_OBJ:
	    return getAdmPropObj();
     }

    int prop = propid;
    PropFilter pf=null;

    if (m_filterprops !=null)
      pf = (PropFilter)m_filterprops.getFilter(propid, true);

    if (pf!=null)
     {
	if (DEBUG) sDebugMessageLn("Unfiltering propid=0x"+Integer.toHexString(propid)+" removing 0x"+
	  Integer.toHexString(pf.getPropFlags()));
	// The filter's own id is delegated, so a flagged id from a filtered list, such as 0x262001,
	// reads the underlying 0x202001; the id's own flag bits stay.
	prop = pf.getPropID();
     }

    return m_admprop.getProp(prop);

 }

/**
 * Writes through filters to the wrapped object, except for ids that are stored locally or handled
 * by the transform.
 */
public void setProp( int propid, Object val )
 throws PropertyException
 {

    // The language id, and any id on a transform without a wrapped object, go to the base class's
    // own storage.
    if ((propid == PR_ADMIN_LANG) ||
		(m_admprop==null) )
	{
		super.setProp(propid,val);
		return;
	}


    // An id carrying READONLY_BITS, as handed out by applyPropertyFilters, is refused unless a bit
    // of 0x60000000 is also set; Test 3 expects this throw.
    if ((propid&ConfigFilterList.READONLY_BITS)!=0&&(propid&0x60000000)==0)
      throw new PropertyException("AdminTransform::setProp called on readonly property "+
	this.getClass().getName()+".propID="+Integer.toHexString(propid), 1,
	  propid, null );

    switch (propid)
     {
	case PR_ADMPROP_URL_MODIFIER:
	    // The value must be an Integer.
	    setAdmPropURLsuffix( ((Integer)val).intValue() ); return;
	case PR_CONFIG_OBJECT:
	    // Setting a configuration also pushes its values onto the wrapped object and saves them.
	    setConfigObj( (AdminConfig)val ); applyConfigProps(); return;
     }

    int prop = propid;
    PropFilter pf=null;
    if (m_filterprops !=null)
     pf = (PropFilter)m_filterprops.getFilter(propid, true);
    if (pf!=null)
     {
	debugMessageLn("Unfiltering propid=0x"+Integer.toHexString(propid)+" removing 0x"+
	  Integer.toHexString(pf.getPropFlags()));
	// A filtered id is written to the filter's own property id.
	prop = pf.getPropID();
     }

    m_admprop.setProp( prop, val );
 }

/**
 * Forwarded as given, with no filter translation or read-only check.
 */
public void setProps( int[] props, Object[]values )
 throws PropertyException
  { m_admprop.setProps(props,values); }

public void saveChanges( int what )
  throws SaveChangeException
  { m_admprop.saveChanges(what); }


/**
 * Ignores the command argument and returns the configuration, created if needed, owned by this
 * transform.
 */
public IAdminProp doCommand( IAdminProp command )
  throws PropertyException
 {
   AdminConfig cfg = getConfigObj((Integer)m_admprop.getProp(PR_STATUS));
   if (cfg!=null) cfg.setTransformerOwner(this);

if (DEBUG) System.out.println("Ready?");

  if (DEBUG) System.out.println("DO CONFIGURATION ["+this+"]("+m_profile+"){"+cfg+"}");

  return cfg;
 }


/////////////////////////
// TESTS.
/////////////////////////


public static void main(String argv[] )
 {
    // Each test prints a message on failure; several also stop the run early.
    System.out.println("Starting AdminTransform Tests");

    // Create a 5-prop
    AdminProp top = new AdminProp();

    // The setup check below requires an AdminProp to report its display name as PR_ADMPROP_URL.
    String url = "REMOTE-_SAMPLE@HOST3.example(0x2005)";
    int [] ids = new int[5];
    int[] ivals = new int[5];
    String[] svals = new String[5];

    ids[0] = 1056768;
    ids[1] = 2105345;
    ids[2] = 2105346;
    ids[3] = 2105347;
    ids[4] = 1056772;


    ivals[0] = -1;
    ivals[4] = -1;
    ivals[1] = 1; ivals[2] = 2; ivals[3] = 3;
    svals[0] = "Initial String Value1";
    svals[4] = "Initial String Value4";
    svals[3] = svals[2] = svals[1] = null;


    top.registerProp( ids[0], "aprop1", "a string property" );
    top.registerProp( ids[1], "aprop2", "an int property" );
    top.registerProp( ids[2], "aprop3", "another int property" );
    top.registerProp( ids[3], "aprop4", "yet another int property" );
    top.registerProp( ids[4], "aprop5", "another string property" );
    try {
    top.setProp(ids[0], svals[0] );
    top.setProp(ids[1], new Integer(ivals[1]) );
    top.setProp(ids[2], new Integer(ivals[2]) );
    top.setProp(ids[3], new Integer(ivals[3]) );
    top.setProp(ids[4], svals[4] );
    top.setProp(PR_DISPLAY_NAME, url);

    if (ivals[1]!=((Integer)top.getProp(ids[1])).intValue())
     { System.out.println( "TestSetup::ap object not storing setProp()" );
       return; }

    if (!url.equals(top.getProp(PR_ADMPROP_URL)))
    { System.out.println( "TestSetup::ap obj URL not stored.");
	return; }
  } catch (PropertyException e)
   { System.out.println("TestSetup::ap obj test setup excepted:");
	sUnexpectedException(e);
   return;
   }


    // Create a AdminTransform object using a configuration.
    AdminTransform atrn = new AdminTransform( ACTIVE_MODE, top, (UserProfile)null );

	try {

     // Test 1: getProp(PR_CONFIG_OBJ) returns a config object, not null.
    AdminConfig obj1;
     // Test 1: getConfigObj builds the configuration and its filter lists from top's current
     // lists.
     obj1 = (AdminConfig)atrn.getProp(PR_CONFIG_OBJECT);

     if (obj1==null)
      throw new PropertyException("Test1::get config object test return null.",
	2, PR_CONFIG_OBJECT, obj1);

     // Test 2: getProp(PR_CONFIG_OBJ) and setProp(..) test:
     //	 - any changes made to the config obj from server object must be ignored by setProp()
     //   - set(PR_CONFIG_OBJ) must apply all props from configuration.

     // Simulate AdminProp change underneath that will be ignored by transform - #2, #4
     top.setProp( ids[2], new Integer(999));
     // top is changed directly; reapplying obj1 should restore the values it holds for these ids.
     top.setProp( ids[4], "Another String value");
     // Now reapply the old configuration, to see if the #2 & #4 values changed
     atrn.setProp( PR_CONFIG_OBJECT, obj1);

     if (// test reapplied ids[1], -ids[3] values
	((Integer)atrn.getProp(ids[1])).intValue()!=ivals[1] ||
	((Integer)atrn.getProp(ids[2])).intValue()!=ivals[2] ||
	((Integer)atrn.getProp(ids[3])).intValue()!=ivals[3] )
      System.out.println("Test2::set(PR_CONFIG_OBJ) failed on int props .");

    if (!(svals[0].equals((String)atrn.getProp(ids[0]))) ||
	!(svals[4].equals((String)atrn.getProp(ids[4]))) )
      System.out.println("Test2::set(PR_CONFIG_OBJ) failed on str props .");

} catch (PropertyException e)
 { System.out.println("AdminTransform::get/set(PR_CONFIG_OBJ) excepted."); sUnexpectedException(e); }

 // Test 3: test all built-in PropFilter functionality.
	// Intially, visible props are set to same as configuration props.
 try
  {
   // Test 3 setup: visible ids are compared with ids by position, allowing PR_DISPLAY_NAME in any
   // slot.
   int[] vplst = (int[])atrn.getProp(PR_VISIBLE_PROPERTY_LIST);
   if (vplst==null||vplst.length==0)
    { System.out.println("Test3setup::get visible prop list returned null list.");
	return; }

   for (int k=0;k<vplst.length;k++)
    if (vplst[k]!=PR_DISPLAY_NAME&&vplst[k]!=ids[k])
     { System.out.println("Test3setup::visible prop list mismatch: \n"+
	"orig: "+ids[k]+"\ngetd: "+vplst[k]);
	return; }

  }
 catch (PropertyException e)
  { System.out.println("Test3setup::get visible prop list excepted:");
    sUnexpectedException(e);
  }

 String ttl3 = "3aprop";
 String desc3 = "This is a prop filter test";

 // ids[0] is hidden with flag 65536, ids[1] read-only with 393216, and ids[2] renamed with no flag
 // bits.
 ConfigFilterList atlist = new ConfigFilterList(ConfigFilter.PROPERTY_FILTER);
 	atlist.addPropFilter(ids[0], 65536, null,null);
	atlist.addPropFilter(ids[1], 393216, null,null);
	atlist.addPropFilter(ids[2], 0, ttl3, desc3);

	// The filters join atrn's existing property list, or become it if atrn has none.
	atrn.addConfigFilters( ConfigFilter.PROPERTY_FILTER, atlist);

 try
  {
   int[] vplst = (int[])atrn.getProp(PR_VISIBLE_PROPERTY_LIST);
   if (vplst==null||vplst.length==0)
    { System.out.println("Test3::get visible prop list returned null list.");
	return; }

   // With ids[0] hidden, the visible list must be shorter than ids.
   if (vplst.length==ids.length)
    { System.out.println("Test3::get visible prop list returned all props.");
	for (int i=0;i<vplst.length;i++)
	 System.out.println("vplst["+i+"]=0x"+Integer.toHexString(vplst[i]));
	return; }

   for (int k=0;k<vplst.length;k++)
    {
	if (vplst[k]==ids[0]) System.out.println("Test3::Invisible prop filter not filtering properly.");
        if (vplst[k]==ids[1]) System.out.println("Test3::ReadOnly prop filter not filtering properly.");
	if (vplst[k]==ids[2])
	 {
	    String title = atrn.getPropName(vplst[k]);
	    String desc = atrn.getPropDescription(vplst[k]);
	    if (!ttl3.equals(title)||!desc3.equals(desc))
	      System.out.println("Test3::prop name/desc filters not working properly.");
	 }
    }

   // The first visible entry should be ids[1] with READONLY_BITS, and reading it must give
   // ids[1]'s value through the filter.
   if (((Integer)atrn.getProp(vplst[0])).intValue()!= ivals[1])
    System.out.println("Test3::Readonly prop filter misdirects property id:\n"+
	"correct value: "+ivals[1]+
	"\nretrieved value:"+((Integer)(atrn.getProp(ids[1]))));

     // we expect that any attemps to change the for the corresponding vplst[0] value will
     // be forwarded to propID ids[1] which is read only.
    try {
     // Writing that flagged id must throw in setProp, so reaching the next line is a failure.
     atrn.setProp(vplst[0], new Integer(9999));
     System.out.println("Test3::Readonly prop filter allows writing.");
    } catch (PropertyException e) { /* nop */ }

  }
 catch (PropertyException e)
  { System.out.println("Test3 excepted:");
    sUnexpectedException(e);
  }



 /// Create an application object, and two descendant list objects
 AdminProp ap1, ap2, ap3, ap4, ap5, ap6, ap7, ap8, ap9, ap10;

 // The tree built below: A holds B1 and B2; B1 holds C1, C2 and C3; B2 holds D1 and D2; C2 holds
 // E1; D1 holds E2.
 ap1= new AdminProp();
 ap2= new AdminProp();
 ap3= new AdminProp();
 ap4= new AdminProp();
 ap5= new AdminProp();
 ap6= new AdminProp();
 ap7= new AdminProp();
 ap8= new AdminProp();
 ap9= new AdminProp();
 ap10= new AdminProp();

 String aur[] = new String[10];

 Object[] plst1 = new Object[2];
 Object[] plst2 = new Object[3];
 Object[] plst3 = new Object[2];
 Object[] plst4 = new Object[1];
 Object[] plst5 = new Object[1];

 aur[0] = "A";
 aur[1] = "B1";
 aur[2] = "B2";
 aur[3] = "C1";
 aur[4] = "C2";
 aur[5] = "C3";
 aur[6] = "D1";
 aur[7] = "D2";
 aur[8] = "E1";
 aur[9] = "E2";

  try {
  ap1.setProp(PR_DISPLAY_NAME, aur[0]);
  ap2.setProp(PR_DISPLAY_NAME, aur[1]);
  ap3.setProp(PR_DISPLAY_NAME, aur[2]);
  ap4.setProp(PR_DISPLAY_NAME, aur[3]);
  ap5.setProp(PR_DISPLAY_NAME, aur[4]);
  ap6.setProp(PR_DISPLAY_NAME, aur[5]);
  ap7.setProp(PR_DISPLAY_NAME, aur[6]);
  ap8.setProp(PR_DISPLAY_NAME, aur[7]);
  ap9.setProp(PR_DISPLAY_NAME, aur[8]);
  ap10.setProp(PR_DISPLAY_NAME, aur[9]);

  ap1.setProp(PR_TREE_VIEW_CHILDREN_LIST, plst1);
  ap2.setProp(PR_TREE_VIEW_CHILDREN_LIST, plst2);
  ap3.setProp(PR_TREE_VIEW_CHILDREN_LIST, plst3);
  ap5.setProp(PR_TREE_VIEW_CHILDREN_LIST, plst4);
  ap7.setProp(PR_TREE_VIEW_CHILDREN_LIST, plst5);

  plst1[0] = ap2;
  plst1[1] = ap3;

  plst2[0] = ap4;
  plst2[1] = ap5;
  plst2[2] = ap6;

  plst3[0] = ap7;
  plst3[1] = ap8;

  plst4[0] = ap9;

  plst5[0] = ap10;

} catch (PropertyException e)
 {
   System.out.println("Test4Setup::Exception while configuring tree");
   sUnexpectedException(e);
   return;
 }

   // Test 4: Verify the URL generated for a wrapped descendant.
 AdminTransform ptest1 = new AdminTransform( AdminTransform.ACTIVE_MODE, ap1, (UserProfile)null );
 AdminProp rap;

 String rurl = "http://foo/A/B1(0x104f0005)/C2(0x104f0005)/E1(0x104f0005)";

 try {

  // Follows A, then child 0 (B1), then child 1 (C2), then child 0 (E1), and checks the wrapper's
  // full URL.
  rap = (AdminProp)((Object[])((AdminProp)((Object[])((AdminProp)((Object[])
	  ptest1.getProp(PR_TREE_VIEW_CHILDREN_LIST))[0]).getProp(PR_TREE_VIEW_CHILDREN_LIST))[1])
	    .getProp(PR_TREE_VIEW_CHILDREN_LIST))[0];

  if (!rurl.equals((String)rap.getProp(PR_ADMPROP_URL)))
      System.out.println("Test4::Generated url is different from expected:\n"+
	" Expected: "+rurl+"\nGenerated: "+(String)rap.getProp(PR_ADMPROP_URL));
 } catch (PropertyException e)
  { System.out.println("Test4::Exception while traversing Transform tree");
    sUnexpectedException(e);
    return;
   }

// Test 5: verify AdminProp.resolveURL();
// search for two components with same URL: E2 must be resolved, and unique
 String rurl2 = "http://foo/A/B2(0x104f0005)/D1(0x104f0005)/E2(0x104f0005)";

 // Test 5: the walk should end at E2's object ap10 under B2 and D1.
 try { rap = (AdminProp)ptest1.resolveURL(ptest1, new AdminURL( rurl2 )); }
 catch (MalformedURLException e)
  { System.out.println("Test5::setup test url excepted."); sUnexpectedException(e); }


 if (rap==null)
  { System.out.println("Test5::Test url resolved to null"); return; }
 else if ( rap!=ap10 )
 { try {
      System.out.println("Test5::Url resolved to different object:\n"+
	 "expected: "+ap10.getProp(PR_DISPLAY_NAME)+"\n"+
	 "resolved: "+(String)rap.getProp(PR_DISPLAY_NAME)); }
     catch (PropertyException e)
      { System.out.println("Test5::Url resolved to different object."); sUnexpectedException(e); }
      return;
  }


// Test 6: Test filtering of children via filter lists.

   String rurl5 = "http://foo/A/B1(0x104f0005)";
   String rurl3 = "http://foo/A/B1(0x104f0005)/C2(0x104f0005)";
   String rurl4 = "http://foo/A/B1(0x104f0005)/C2(0x104f0005)/E1(0x104f0005)";
   String rurl6 = "http://foo/A/B2(0x104f0005)/D1(0x104f0005)/E2(0x104f0005)";

    // Filters for the children of A.
    ConfigFilterList filter_list = new ConfigFilterList( ConfigFilter.CHILD_FILTER );

    // Filters for the first filtered child of A.
    ConfigFilterList filter_cfgs = new ConfigFilterList( ConfigFilter.CHILD_FILTER );


    try {
     // A's list drops B2, shows B1 and adds C2 and E2; B1's extra list deletes all three C
     // children.
     filter_list.addChildFilter( PR_TREE_VIEW_CHILDREN_LIST, "http://foo/A/B2(0x104f0005)", ChildFilter.FOP_DEL_CHILD);
     filter_cfgs.addChildFilter( PR_TREE_VIEW_CHILDREN_LIST, "http://foo/A/B1(0x104f0005)/C1(0x104f0005)", ChildFilter.FOP_DEL_CHILD);
     filter_cfgs.addChildFilter( PR_TREE_VIEW_CHILDREN_LIST, rurl3, ChildFilter.FOP_DEL_CHILD);
     filter_cfgs.addChildFilter( PR_TREE_VIEW_CHILDREN_LIST, "http://foo/A/B1(0x104f0005)/C3(0x104f0005)", ChildFilter.FOP_DEL_CHILD);

     filter_list.addChildFilter( PR_TREE_VIEW_CHILDREN_LIST, rurl3, ChildFilter.FOP_ADD_CHILD );
     filter_list.addChildFilter( PR_TREE_VIEW_CHILDREN_LIST, rurl6, ChildFilter.FOP_ADD_CHILD );
     filter_list.addChildFilter( PR_TREE_VIEW_CHILDREN_LIST, rurl5, ChildFilter.FOP_SHOW_CHILD );
    } catch (MalformedURLException e)
      { System.out.println("Test6::setup filter creation excepted."); sUnexpectedException(e); return; }

    AdminTransform atrn1 = new AdminTransform( AdminTransform.ACTIVE_MODE, ap1, (UserProfile)null );
     atrn1.addConfigFilters( ConfigFilter.CHILD_FILTER, filter_list );


    AdminTransform atrn2;
    AdminProp resB1, resC2, resE1, resE2;
    try {
       // first child of A
       atrn2 = (AdminTransform)((Object[])atrn1.getProp(PR_TREE_VIEW_CHILDREN_LIST))[0];

       // These walks also fill the root's child cache for the later ADD resolution.
       resB1 = (AdminProp)(atrn1.resolveURL(atrn1, new AdminURL(rurl5)));
       resC2 = (AdminProp)(atrn1.resolveURL(atrn1, new AdminURL(rurl3)));
       resE1 = (AdminProp)(atrn1.resolveURL(atrn1, new AdminURL(rurl4)));
       resE2 = (AdminProp)(atrn1.resolveURL(atrn1, new AdminURL(rurl6)));

      }
    catch (MalformedURLException e) {System.out.println("Test6::setup object resolution excepted.");
      sUnexpectedException(e); return; }
    catch (PropertyException e) {System.out.println("Test6::setup object resolution excepted.");
      sUnexpectedException(e); return; }


    if (resB1==null||resC2==null||resE1==null||resE2==null) {
	System.out.println("Test6::setup objects could not be resolved."); return; }

    atrn2.addConfigFilters( ConfigFilter.CHILD_FILTER, filter_cfgs );


    /////// NOW TEST THINGS::
    AdminProp filtered;
    Object[] fkids;

      try {

       // children of A
       fkids = (Object[])atrn1.getProp(PR_TREE_VIEW_CHILDREN_LIST);
       if (fkids==null)
        { System.out.println("Test6::No Filtered A children found."); return; }

       if (fkids.length!=3)
        { System.out.println("Test6::Number of filtered kids different from expected:\nexpected: 3\ngot: "+
      fkids.length); for (int a =0;a<fkids.length;a++) System.out.println("kids["+a+"]="+
	( (AdminProp)(fkids[a])).getProp(PR_ADMPROP_URL) ); }

       // verify filtered B1
       if ((((AdminTransform)fkids[0]).getAdmPropObj()!=resB1))
        { System.out.println("Test6::Filtered child B1 not found.");
	  System.out.println("kids[0]="+( (AdminProp)(fkids[0])).getProp(PR_ADMPROP_URL)); }

       // verify filtered C2
       if ((((AdminTransform)fkids[1]).getAdmPropObj()!=resC2))
        { System.out.println("Test6::Filtered child C2 not found.");
	  System.out.println("kids[1]="+( (AdminProp)(fkids[1])).getProp(PR_ADMPROP_URL)); }
       filtered = ((AdminTransform)fkids[1]); // SAVE

       // verify E2 after C2.
       if ((((AdminTransform)fkids[2]).getAdmPropObj()!=resE2))
        { System.out.println("Test6::Filtered child E2 not found.");
	  System.out.println("kids[2]="+( (AdminProp)(fkids[2])).getProp(PR_ADMPROP_URL)); }

       // The saved C2 wrapper's own list should hold only E1.
       fkids = (Object[])filtered.getProp(PR_TREE_VIEW_CHILDREN_LIST);
       if (fkids==null)
        { System.out.println("Test6::No C2 children found."); return; }

       if (fkids.length!=1)
        { System.out.println("Test6::Number of C2 kids different from expected:\nexpected: 1\ngot: "+
      fkids.length); for (int a =0;a<fkids.length;a++) System.out.println("kids["+a+"]="+
	( (AdminProp)(fkids[a])).getProp(PR_ADMPROP_URL) ); }

       if ((((AdminTransform)fkids[0]).getAdmPropObj()!=resE1))
        { System.out.println("Test6::C2 child E1 not found.");
	  System.out.println("kids[0]="+( (AdminProp)(fkids[0])).getProp(PR_ADMPROP_URL)); }


       } catch (PropertyException e)
        { System.out.println("Test6::Exception while traversing filtered Transform tree");
	  sUnexpectedException(e); return; }

   System.out.println("Ending AdminTransform Tests");

 } // main()...

} // AdminTransform
