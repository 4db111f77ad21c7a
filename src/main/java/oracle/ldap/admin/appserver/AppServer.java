/*
 * Serves as the console node for a Profile Repository. It offers a logon form that turns into a
 * change-password form once connected, a Save command that serializes the repository to a file in
 * the home directory, and two child lists, profiles and users, built on demand. The repository
 * lives in a static field, so all instances share it and a constructor given a repository replaces
 * it for every instance. Console arguments are stored by setArgs and parsed lazily the next time
 * the mode or the hide-children flag is read. The first saveChanges call authenticates; later
 * calls change the password.
 */
package oracle.ldap.admin.appserver;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Vector;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import oracle.ldap.admin.common.AdminList;
import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.AdminRoot;
import oracle.ldap.admin.common.CommandProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.ICommandParent;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;

public class AppServer
  extends AdminProp
  implements ICommandParent
{
  static boolean DEBUG = false;

  // Property
  public static final int  PR_SERVER_USER           = 0x103000;
  public static final int  PR_SERVER_PASSWD         = 0xd03001;
  public static final int  PR_SERVER_CONFIRM_PASSWD= 0xd03002;
  /**
   * A separate id for the user name in the change-password view; getProp answers it like
   * PR_SERVER_USER, but setProp does not handle it and passes it to the superclass.
   */
  public static final int  PR_SERVER_USER_READONLY  = 0x163003;

  // Modes
  public final static int LOGON_MODE = 0;
  /**
   * In DISPLAY_MODE the visible property list is null; in LOGON_MODE it is the logon or
   * change-password set.
   */
  public final static int DISPLAY_MODE = 1;

  /**
   * Resolved against the home directory the same way by initRepository and by the Save command, so
   * a save writes the file a later load reads.
   */
  static final String REPOSITORY_SERIALIZE_OUTPUT_FILE = "AdminServer.cfg";

  // Internal Properties
  static final int   LOGON_TITLE  = 10;
  static final int   ADM_APP_SERVER = 11;
  static final int   USER_LIST = 15;
  static final int   PROFILE_LIST = 16;
  static final int   VERSION_STR = 17;

  /**
   * Reported by saveChanges when no user name was entered.
   */
  static final int   INCOMPLETE_LOGON = 18;

  // Tree Children
  static final int MAX_CHILDREN = 2;

  /**
   * Indexes into m_kids; they match the order in which PR_TREE_VIEW_CHILDREN_LIST adds the profile
   * and user lists, and setKidProp relies on that.
   */
  static final int ADM_PROFILES       = 0;
  static final int ADM_USERS          = 1;

  // Flags
  static final int FLAG_HIDEKIDS = 0x01;

  /**
   * Carried by the Save command prop and read back through PR_CMD_ID in doCommand.
   */
  static final int CMD_SAVE_REPOSITORY = 0x01;

  // Internal Strings (avoid using 0)
  static final int   PR_STR_SAVE_REPOSITORY_BTNTEXT    = 0x3001;
  static final int   PR_STR_SAVE_REPOSITORY_DESCRIP    = 0x3002;

  /**
   * getProp picks CHANGEPWD_PROPS once connected with a non-empty name, and LOGON_PROPS otherwise.
   */
  static int[] LOGON_PROPS = { PR_SERVER_USER, PR_SERVER_PASSWD};
  static int[] CHANGEPWD_PROPS = { PR_SERVER_USER_READONLY, PR_SERVER_PASSWD, PR_SERVER_CONFIRM_PASSWD};

  /**
   * Both load and save wrap their streams in GZIP only when this is true, so a file is readable
   * only with the setting it was written with.
   */
  static boolean m_compress = false;

  /**
   * Static, so shared by every instance; the second constructor overwrites it for all of them.
   */
  static Repository m_pstore;

  // The console's arguments, given on to the trees nested in profiles and users
  static String[] m_rootArgs;

  AppServerUser m_user;
  String m_name;
  String m_passwd;
  String m_confirmPasswd;
 
  /**
   * Null until the tree children are requested; setKidProp does nothing while it is null.
   */
  Vector m_kids;

  private String[] m_args;
  /**
   * True while m_args has not been parsed; setArgs sets it again so the next getMode or
   * getHideKids reparses.
   */
  private boolean m_doInitArgs;

  /**
   * Set only after a successful authentication in saveChanges; it switches both the visible form
   * and saveChanges to the change-password path.
   */
  boolean m_bConnected;

  IAdminProp[] m_cmds;

  int m_mode;
  int m_flag;

  /**
   * Loads the repository only when no instance has set the static field yet. A missing class or an
   * unreadable file falls back to an empty Repository.
   */
  public AppServer()
  {
    super();

      try {
        init();
    if (m_pstore==null) {
          m_pstore = AppServer.initRepository();
    }
  }
      catch (IOException ioex) {
        if (m_pstore==null)
          m_pstore = new Repository();
      }
      catch (ClassNotFoundException cnfex) {
        if (m_pstore==null)
          m_pstore = new Repository();
      }
      catch (oracle.ldap.admin.common.PropertyException pex) {
      }
  }

  /**
   * init runs first because it clears m_user, m_name and m_passwd; assigning them before it would
   * be wiped out.
   */
  public AppServer(Repository pstore, AppServerUser user)
  {
      try {
        init();
  }
      catch (IOException ioex) {
      }
      catch (ClassNotFoundException cnfex) {
      }
      catch (oracle.ldap.admin.common.PropertyException pex) {
      }

    m_pstore = pstore;
    m_user = user;

    if (m_user != null) {
      m_name = m_user.getName();
      m_passwd = m_user.getPassword();
    }
  }

  private void init()
    throws IOException, ClassNotFoundException, PropertyException
  {
    m_user = null;
    m_kids = null;
    m_args = null;

    m_bConnected = false;
    m_name = null;
    m_passwd = null;
    m_confirmPasswd = null;
    
    m_args = null;
    // Makes the first getMode or getHideKids parse whatever arguments are set later.
    m_doInitArgs = true;
    m_mode = LOGON_MODE;
    m_flag = 0;

    //
    // Initialize the list of commands.
    //

    initCommand();
    
    registerProp (PR_SERVER_USER, "Username", "Name of Profile Repository user");
    registerProp (PR_SERVER_PASSWD, "Password", "Password of Profile Repository user");
    registerProp (PR_SERVER_CONFIRM_PASSWD, "Confirm Password", "Confirm Password of Profile Repository user");

    // Separate user property id, used in the change-password view
    registerProp (PR_SERVER_USER_READONLY, "Username", "Name of Profile Repository user");
    registerMessage (LOGON_TITLE, "Profile Repository Logon");
    registerMessage (ADM_APP_SERVER, "Profile Repository");
    registerMessage (USER_LIST, "Users");
    registerMessage (PROFILE_LIST, "Profiles");
    registerMessage (VERSION_STR,  "InterOffice Profile Repository\n" + "v1.0");
    
    registerMessage (INCOMPLETE_LOGON,  "You did not specify enough information to establish a connection to the Profile Repository");
  }

  /**
   * Returns the profile store to use. If the cfg file does not exists the
   * server creates a new profile store.
   */
  public static Repository initRepository() throws IOException, ClassNotFoundException
  {
    // Falls back from user.home to java.home to the current directory. doCommand uses the same
    // chain.
    String home = System.getProperty("user.home");
    if (home==null)
      home = System.getProperty("java.home");
    if (home==null)
      home = ".";

    File cfgFile = new File(home, REPOSITORY_SERIALIZE_OUTPUT_FILE);

    if (DEBUG) System.out.println("Config Path:" + home + " " + REPOSITORY_SERIALIZE_OUTPUT_FILE);

    // A missing file, or a load that yields null, gives a fresh empty repository.
    if (cfgFile.exists()) {
      Repository pstore = loadRepository(cfgFile);

      if (pstore!=null) {
	m_pstore = pstore;
        return m_pstore;
      }
    }

    m_pstore = new Repository();
    return m_pstore;
  }

  public void initCommand()
    throws PropertyException
  {        
    registerMessage(PR_STR_SAVE_REPOSITORY_BTNTEXT, "Save");
    registerMessage(PR_STR_SAVE_REPOSITORY_DESCRIP, "Save the configuration into "+REPOSITORY_SERIALIZE_OUTPUT_FILE);

    // The one command, returned unchanged through PR_COMMAND_LIST.
    m_cmds = new IAdminProp[1];
    m_cmds[0] = new CommandProp(this, 
                                CMD_SAVE_REPOSITORY, 
                                getMessage(PR_STR_SAVE_REPOSITORY_BTNTEXT),
                                getMessage(PR_STR_SAVE_REPOSITORY_DESCRIP),
                                CommandProp.CMD_BUTTON,
                                "images/msupdate.gif");
  }

  /**
   * Scans for a block opened by -AppServer:Start or -ProfileRepository:Start and closed by either
   * End marker. Inside it, only -hideChildren is recognised; it sets the hide flag and
   * DISPLAY_MODE. Other dash arguments are printed, and arguments outside the block are ignored.
   * For example, {"-x", "-AppServer:Start", "-hideChildren", "-AppServer:End"} hides children and
   * leaves "-x" untouched.
   */
  public void parseArgs()
  {
    if (!m_doInitArgs)
      return;

    if (m_args!=null) {
      for (int i=0; i<m_args.length; i++) {
        if (m_args[i].equals("-AppServer:Start") || m_args[i].equals("-ProfileRepository:Start")) {

          // Advances the outer index, so the outer loop resumes after the block's end marker.
          for (i++; i<m_args.length && (!m_args[i].equals("-AppServer:End")) && (!m_args[i].equals("-ProfileRepository:End")); i++) {

            if (m_args[i].equals("-hideChildren")) {
              setHideKids(true);
              setMode(DISPLAY_MODE);
            }
            else if (m_args[i].charAt(0)=='-')
              System.out.println("Unknow arg " + m_args[i]);
          }
        }
      }
    }

    m_doInitArgs = false;
  }

  public void setArgs(String args[]) {
    m_args = args;
    m_doInitArgs = true;
  }

  public String []getArgs() { return m_args; }

  /**
   * The arguments of a nested tree: the console's plug-ins, with this plug-in's children hidden.
   */
  static String[] getHideChildrenArgs() {
    // Appends a hide block to the console's arguments, so a nested tree parsing them hides its own
    // children. For example, root {"-a"} becomes {"-a", "-AppServer:Start", "-hideChildren",
    // "-AppServer:End"}.
    String[] hide = { "-AppServer:Start", "-hideChildren", "-AppServer:End" };
    if (m_rootArgs == null)
      return hide;
    String[] args = new String[m_rootArgs.length + hide.length];
    System.arraycopy(m_rootArgs, 0, args, 0, m_rootArgs.length);
    System.arraycopy(hide, 0, args, m_rootArgs.length, hide.length);
    return args;
  }

  /**
   * Parses pending arguments first, so arguments set through setProp take effect at the next
   * query.
   */
  public int getMode()    { parseArgs(); return m_mode; }
  public void setMode(int mode) { m_mode = mode; }

  public boolean isConnected() { return m_bConnected; }
  public void setConnected(boolean b) { m_bConnected = b; }

  /**
   * The user must be non-null, since its name and password are read straight away.
   */
  public void setUser(AppServerUser user) {
    m_user = user;
    m_name = m_user.getName();
    m_passwd = m_user.getPassword();
  }

  public void setHideKids(boolean hide) {
    if (hide)
      m_flag |= FLAG_HIDEKIDS;
    else
      m_flag &= ~FLAG_HIDEKIDS;
  }
  public boolean getHideKids() { parseArgs(); return (m_flag&FLAG_HIDEKIDS)!=0; }

  /**
   * Forwards a property to every child of the list at index kid. It assumes that each entry in
   * m_kids is an AdminList and skips the work while the children are hidden or not yet built.
   */
  private void setKidProp(int kid, int id, Object v)
    throws PropertyException
  {
    if (m_kids==null || getHideKids())
      return;
    Vector vec = ((AdminList)m_kids.elementAt(kid)).getChildren();
    for (int i=0; i<vec.size(); i++) {
      IAdminProp prop = (IAdminProp)vec.elementAt(i);

      prop.setProp(id, v);
    }
  }

  public Object getProp(int propId)
    throws PropertyException
  {
    switch (propId) {
      case PR_APPLICATION_ARGS:
        return getArgs();
      case PR_LOGON_TITLE:
        return getMessage(LOGON_TITLE);
      case PR_STR_VERSION:
        return getMessage(VERSION_STR);
      case PR_SERVER_USER:
      case PR_SERVER_USER_READONLY:
        return m_name;
      case PR_SERVER_PASSWD:
        return m_passwd;
      case PR_SERVER_CONFIRM_PASSWD:
        // An unset confirmation shows the password itself, so the form starts out matching.
        if(m_confirmPasswd == null) return m_passwd;
        return m_confirmPasswd;
      case PR_DISPLAY_NAME:
        return getMessage(ADM_APP_SERVER);

      case PR_ACCESS:
        return new Integer(3);

      case PR_COMMAND_LIST:
        return m_cmds;

      case PR_CONFIG_PROP_LIST:
        return new int[] { PR_SERVER_USER };

      case PR_TREE_VIEW_CHILDREN_LIST:
        if (DEBUG) System.out.println("retrieve PR_TREE_VIEW_CHILDREN_LIST");
        // Hidden children yield null. Otherwise, each call builds new profile and user lists on
        // the shared repository, replacing m_kids, and records the current arguments as m_rootArgs
        // for nested trees.
        if (getHideKids())
          return null;
        m_rootArgs = getArgs();

        m_kids = new Vector(MAX_CHILDREN);
        ProfileList profiles = new ProfileList(m_pstore);
        m_kids.addElement(profiles);
        UserList users = new UserList(m_pstore);
        m_kids.addElement(users);
          
        return AdminProp.vectorToObjectArray(m_kids);
      case PR_VISIBLE_PROPERTY_LIST:
        if (getMode()==DISPLAY_MODE)
          return null;
        if (getMode()==LOGON_MODE) {
          if (isConnected() && m_name!=null && m_name.length()!=0) {
            return CHANGEPWD_PROPS;
          } else
          return LOGON_PROPS;
        }
        // Reached only for a mode other than the two defined ones.
        return getArgs();
      case PR_STATUS:
        // flags depend on the mode and the connection state
        if (getMode()==LOGON_MODE)
          return new Integer(0x200000 | (isConnected() ? 4 : 0) | (isConnected() ? 8192 : 24576));
        return new Integer(0x200000 | 64);
    }

    // Ids not handled here go to the superclass.
    return super.getProp(propId);
  }

  public void setProp(int id, Object val)
    throws PropertyException
  {
    switch (id) {
      case PR_SERVER_USER:
        m_name = (String)val;
        break;
      case PR_SERVER_PASSWD:
        m_passwd = (String)val;
        break;
      case PR_SERVER_CONFIRM_PASSWD:
        m_confirmPasswd= (String)val;
        break;
      case PR_APPLICATION_ARGS:
        setArgs((String[])val);
        break;
      case PR_CLIENT_SHUTDOWN:
        // Both child lists are told of the shutdown before the shared repository is disconnected.
        setKidProp(ADM_PROFILES, id, val);
        setKidProp(ADM_USERS, id, val);
        m_pstore.disconnect();
        break;
      default:
        super.setProp(id, val);
    }
  }

  public IAdminProp doCommand(IAdminProp  propList)
    throws PropertyException
  {
    // Assumes the command prop stores its id as an Integer.
    int cmdId = ((Integer)propList.getProp(PR_CMD_ID)).intValue();
    try {
      switch (cmdId) {
        case CMD_SAVE_REPOSITORY: {
            String home = System.getProperty("user.home");
            if (home==null)
              home = System.getProperty("java.home");
            if (home==null)
              home = ".";

            File cfgFile = new File(home, REPOSITORY_SERIALIZE_OUTPUT_FILE);

            if (DEBUG) {
              System.out.println("Config Path:" + home + " " + REPOSITORY_SERIALIZE_OUTPUT_FILE);
            }
          
            // Any other command id returns null straight away, and so does a completed save, so
            // this method gives either null or an exception.
            saveRepository(cfgFile);
          }
          break; 
        default:
          return null;
      }
    }
    catch (IOException ioex) {
      if (cmdId==CMD_SAVE_REPOSITORY) {
        if (DEBUG) System.out.println("Unable to serialize the repository.");
      }
      // The IO failure is printed and rethrown wrapped, so the console sees the save fail.
      ioex.printStackTrace();
      throw new PropertyException(ioex);
    }

    return null;
  }

  public void saveChanges(int param)
    throws SaveChangeException
  {
    // While not connected, the entered name and password are authenticated; on success the user is
    // fetched and the node marked connected. Repository and authentication failures become a
    // SaveChangeException with code 4; any other exception goes to sUnexpectedException and leaves
    // the node unconnected.
    if (DEBUG) sDebugMessageLn("SaveChanges: authenticating user");
            
    if (!isConnected()) {
      try {
        if (m_name==null)
          throw new SaveChangeException(getMessage(INCOMPLETE_LOGON), 4);
        m_pstore.authenticateUser(m_name, m_passwd);
        m_user = m_pstore.getUser(m_name);
        setConnected(true);
      }
      catch (SaveChangeException e) {
        // Rethrown here so that the generic catch below does not absorb the incomplete-logon
        // error.
        throw e;
      }
      catch (RepositoryException e) {
        throw new SaveChangeException(e.getMessage(), 4);
      }
      catch (AuthenticationException e) {
        throw new SaveChangeException(e.getMessage(), 4);
      }
      catch (Exception e)
      {
        if (DEBUG) System.out.println("Exception while authentcating user.");
        sUnexpectedException(e);
      }
    }
    else {
      // Change password
      String new_passwd  = m_passwd;
      String old_passwd  = m_user.getPassword();
      String conf_passwd = (m_confirmPasswd == null) ? old_passwd : m_confirmPasswd;

      if (new_passwd == null)  new_passwd = "";
      if (old_passwd == null)  old_passwd = "";
      if (conf_passwd == null) conf_passwd = "";
    
      if(!new_passwd.equals(conf_passwd)) {
        throw new SaveChangeException("Invalid password changes.");
      }

      if (!new_passwd.equals(old_passwd)) {
        //may be empty if removing password
        m_user.setPassword(new_passwd);      
      }
    }        
  }

  /**
   * Reads exactly one object and casts it to Repository. Closing the object stream also closes the
   * file; if the wrapper was never built, the file stream is closed directly.
   */
  public static Repository loadRepository(File serial_file)
    throws IOException, ClassNotFoundException
  {
    if (DEBUG) System.out.print("Loading repository ...");

    ObjectInputStream store = null;
    Repository pstore = null;
    FileInputStream fis = new FileInputStream(serial_file);

    try {
    if (m_compress)
      store = new ObjectInputStream(new GZIPInputStream(fis));
    else
      store = new ObjectInputStream(fis);

    pstore = (Repository)store.readObject();
    }
    finally {
      if (store != null)
        store.close();
      else
        fis.close();
    }
    if (DEBUG) System.out.println("done.");

    return pstore;
  }

  /**
   * The file is created or truncated before anything is written. The repository writes itself
   * through saveToDatabase into the object stream, and closing that stream closes the file.
   */
  public void saveRepository(File serial_file)
    throws IOException
  {
    ObjectOutputStream store = null;

    FileOutputStream fos = new FileOutputStream(serial_file);

    try {
    if (m_compress)
      store = new ObjectOutputStream(new GZIPOutputStream(fos));
    else
      store = new ObjectOutputStream(fos);

    if (m_pstore!=null)
      m_pstore.saveToDatabase(store);

    store.flush();
    }
    finally {
      if (store != null)
        store.close();
      else
        fos.close();
    }
  }

  public static void main(String args[]) {
  }

  /**
   * Looks up the user by the entered name and builds the profile inherited from that user's
   * profiles, returning early if either is null. It then wraps that profile in a display-mode
   * AdminTransform under a new root and puts it in a one-element list. Exceptions go to
   * unexpectedException.
   */
  public void changeToUserView()
  {
    try {
      // Ask the User profile store for the user
      AppServerUser newUser = m_pstore.getUser(m_name);
      if (newUser==null)
        return;

      UserProfile inheritedProf = m_pstore.createUserProfile(newUser.getProfiles());
      if (inheritedProf==null)
        return;

      if (DEBUG) sDebugMessageLn("Creating user: "+ m_name+ 
	                             " with profiles " + newUser.getProfiles());

      // Add the new Profile to the user "Profile View"
      AdminRoot userProfilesRoot = new AdminRoot();
      AdminTransform userProfiles = new AdminTransform(AdminTransform.DISPLAY_MODE, userProfilesRoot, inheritedProf);

      // put the user "Profile View" into a children list
      Vector children = new Vector(1);
      children.addElement(userProfiles);
      if (DEBUG) System.out.println("Told app server root about it new children");
    }
    catch (Exception e) {
      unexpectedException(e);
    }
  }
}
