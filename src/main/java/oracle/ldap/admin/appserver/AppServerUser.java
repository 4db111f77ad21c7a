/*
 * Models one administration-server user as an editable property object holding a name, password,
 * profile list and authentication method, all read and written through integer property ids by
 * getProp and setProp. Edits stay in fields until saveChanges checks that the password and its
 * confirmation match and then registers the user with its Repository, notifying the owning
 * AdminList or the tree. For tree display, getRootChildren builds a fresh AdminRoot and, when the
 * repository yields a UserProfile for the user's profiles, wraps that root in an AdminTransform.
 * The resulting node is cached in m_kid, which the Refresh command or clearKid discards. After
 * deserialization, init rebuilds the transient fields.
 */
package oracle.ldap.admin.appserver;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Vector;

import oracle.ldap.admin.common.AdminList;
import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.AdminRoot;
import oracle.ldap.admin.common.CommandProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.ICommandParent;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;

public class AppServerUser
    extends AdminProp
    implements Serializable,
               ICommandParent
{
  static boolean DEBUG = false;

  /**
   * Command id of the Refresh button built in getProp; doCommand compares each incoming command's
   * PR_CMD_ID against it.
   */
  public static int CMD_REFRESH = -5;

  /**
   * Authentication method codes; setAuthType maps 1, 10, 20, 25 and 35, and any other value leaves
   * the stored type unchanged.
   */
  final static int AUTH_REPOSITORY = 1;
  final static int AUTH_OS = 2;
  final static int AUTH_LDAP = 10;
  final static int AUTH_MSGING = 20;
  final static int AUTH_WEBCON = 25;
  final static int AUTH_WKFLOW = 30;
  final static int AUTH_DOCMGMT = 35;
  final static int AUTH_THIRD_PARTY = 100;

  final static int ADMIN_USER_ID = 1;

  /**
   * Message keys for registerMessage and getMessage; ADMIN_USER resolves to the built-in admin
   * name.
   */
  final static int LOGON_TITLE = 10,
                   ADMIN_USER = 11,
                   CANNOT_LOAD = 30,
                   INVALID_PASSWD = 31;

  /**
   * Property ids dispatched by getProp and setProp and registered with labels in init.
   */
  final static int PR_USERNAME = 1083392;
  final static int PR_USERID = 3115009;
  final static int PR_AUTHTYPE = 2131970;
  final static int PR_AUTHCLASS = 2066435;
  final static int PR_PASSWORD = 13666308;
  final static int PR_CONFIRM_PASSWORD = 13666309;
  final static int PR_PROFILES = 269518854;

  /**
   * Repository that supplies profile names and user profiles, and that saveChanges writes the user
   * into.
   */
  Repository m_pstore;
  String m_name;
  String m_passwd;
  /**
   * Null means no confirmation has been entered; getProp then mirrors the password, and
   * saveChanges treats it as matching.
   */
  transient String m_confirmPasswd;
  int m_id;
  /**
   * Profile names held as Strings; getProfiles casts each element to String.
   */
  Vector m_profiles;
  /**
   * Built lazily on the first PR_COMMAND_LIST request and reused afterwards.
   */
  transient IAdminProp[] m_cmdList;

  /**
   * AdminRoot created by the latest getRootChildren call; a refresh sends it PR_CLIENT_SHUTDOWN.
   */
  transient AdminProp m_root = null;

  transient int m_authType;
  transient String m_authClass;
  transient IAdminProp m_authObj;
  transient int m_authProps;

  private transient AdminList m_parent;
  /**
   * Node whose children form this user's tree: the raw root, an AdminTransform over it, or null.
   */
  transient AdminProp m_kid;

  public AppServerUser()
  {
    init();
  }

  public AppServerUser(Repository pstore, AdminList pr)
  {
    init();
    m_pstore = pstore;
    m_parent = pr;
  }

  /**
   * Builds the built-in admin user, whose name comes from the ADMIN_USER message and whose id is
   * ADMIN_USER_ID, so isAdminUser recognizes it by either test.
   */
  public AppServerUser(String passwd, Repository pstore)
  {
    init();
    m_pstore = pstore;
    m_name = getMessage(ADMIN_USER);
    m_passwd = passwd;
    m_id = ADMIN_USER_ID;
  }

  public AppServerUser(String name, String password, Repository pstore)
  {
    init();
    m_name = name;
    m_passwd = password;
    m_pstore = pstore;
  }

  /**
   * Resets every field to its empty state and registers the property labels and messages. It runs
   * in every constructor and again in readObject before the stored fields are read back.
   */
  private void init()
  {
    m_pstore = null;
    m_parent = null;
    m_name = null;
    m_passwd = null;
    m_confirmPasswd = null;
    m_id = -1;
    m_profiles = new Vector();
    m_kid = null;
    m_authType = -1;
    m_authClass = null;
    m_authObj = null;
    m_authProps = -1;

    registerProp(PR_PROFILES,
                 "Profiles",
                 "Profiles of AdminServer user");

    registerProp(PR_PASSWORD,
                 "Password",
                 "Password of AdminServer user");
    registerProp(PR_CONFIRM_PASSWORD,
                 "Confirm Password",
                 "Type the password again to confirm changes.");

    registerProp(PR_USERNAME,
                 "Username",
                 "Name of AdminServer user");
    registerProp(PR_USERID,
                 "User Id",
                 "Internal id of AdminServer user");
    registerProp(PR_AUTHTYPE,
                 "Authentication Method",
                 "Method used to authenticate user");
    registerProp(PR_AUTHCLASS,
                 "Authentication Class",
                 "Name of Java class implementing authentication method");

    registerMessage(LOGON_TITLE,
                    "InterOffice Profile Repository Logon");

    registerMessage(ADMIN_USER,
                    "admin");

    registerMessage(CANNOT_LOAD,
          "Login failed -- Could not load Authentication mechnism.");

    registerMessage(INVALID_PASSWD,
                    "The user information you specified is incorrect.");
  }


  /**
   * Instantiates the class named by m_authClass through its no-argument constructor and returns it
   * only if it implements IAdminProp. A wrong type or any reflection failure is reported and
   * yields null, while a null class name throws instead.
   */
  private IAdminProp loadAuthObj()
    throws Exception
  {
    if (m_authClass == null)
      throw new Exception("No authentication info");

    try
    {
      Class c = Class.forName(m_authClass);
      Object o = null;

      if (c != null)
        o = c.newInstance();

      if (o instanceof IAdminProp)
        return ((IAdminProp)o);
      else
      {
        errorMessageLn(getMessage(CANNOT_LOAD) + m_authClass);
        return null;
      }
    }
    catch (Exception e)
    {
      sUnexpectedException(e);
      return null;
    }
  }

  public String toString()
  {
    return getName();
  }

  /**
   * True when the name equals the ADMIN_USER message or the id equals ADMIN_USER_ID. A user named
   * "admin" with id -1 therefore counts, and so does id 1 under any name.
   */
  public boolean isAdminUser()
  {
    if (!m_name.equals(getMessage(ADMIN_USER)))
    {
      if (m_id != ADMIN_USER_ID)
        return false;
    }
    return true;
  }

  public void clearKid()
  {
    m_kid = null;
  }

  /**
   * Null stored and supplied passwords are both treated as empty, so a user with no password
   * accepts either null or "". A null stored password is replaced by "" as a side effect.
   */
  public void authenticateUser(String password)
         throws AuthenticationException
  {
      String pwd = password;

      if (m_passwd == null)
          m_passwd = "";

      if (pwd == null)
          pwd = "";

      if (!m_passwd.equals(pwd))
          throw new AuthenticationException(getMessage(INVALID_PASSWD));
  }



  public String getName()
  {
    return (m_name);
  }

  public String getPassword()
  {
    return (m_passwd);
  }

  public int getAuthType()
  {
    return (m_authType);
  }

  /**
   * Returns null rather than an empty array when there are no profiles; getRootChildren passes
   * this result straight to createUserProfile.
   */
  public String[] getProfiles()
  {
    if (m_profiles == null || m_profiles.size() == 0)
      return (null);

    String[] ret = new String[m_profiles.size()];
    for (int i = 0; i < m_profiles.size(); i++)
      ret[i] = (String)m_profiles.elementAt(i);

    return (ret);
  }

  /**
   * A null name matches a null element, and any other name is compared with equals.
   */
  public boolean isUsingProfile(String name)
  {
    for (int i = 0; i < m_profiles.size(); i++)
      if (name != null ? name.equals(m_profiles.elementAt(i))
                       : m_profiles.elementAt(i) == null)
        return (true);

    return (false);
  }

  public void setName(String name)
  {
    m_name = name;
  }

  public void setPassword(String password)
  {
    m_passwd = password;
  }

  public void setParent(AdminList parent)
  {
    m_parent = parent;
  }


  public void addProfile(String profile)
  {
    m_profiles.addElement(profile);
  }

  /**
   * AUTH_REPOSITORY sets only the type and keeps any earlier m_authClass. The other recognized
   * codes also set the class name that loadAuthObj would instantiate.
   */
  public void setAuthType(int type)
  {
      switch (type)
      {
          case AppServerUser.AUTH_REPOSITORY:
              m_authType = AppServerUser.AUTH_REPOSITORY;
              break;
          case AppServerUser.AUTH_LDAP:
              m_authType = AppServerUser.AUTH_LDAP;
              m_authClass = "oracle.ldap.admin.server.ldap.root";
              break;
          case AppServerUser.AUTH_MSGING:
              m_authType = AppServerUser.AUTH_MSGING;
              m_authClass = "oracle.ldap.admin.server.msging.Session";
              break;
          case AppServerUser.AUTH_WEBCON:
              m_authType = AppServerUser.AUTH_WEBCON;
              m_authClass = "oracle.ldap.admin.server.webcntr.WCRoot";
              break;
          case AppServerUser.AUTH_DOCMGMT:
              m_authType = AppServerUser.AUTH_DOCMGMT;
              m_authClass = "oracle.ldap.admin.server.dmadmin.DMRoot";
              break;
          default:
              break;
      }
  }

  public Object getProp(int propid)
         throws PropertyException
  {
    switch (propid)
    {
    case PR_USERNAME:
      return (m_name);

    case PR_DISPLAY_NAME:
      return (m_name);

    case PR_ACCESS:
      return (new Integer(3));

    case PR_STATUS:
      return (new Integer(1056768));

    case PR_PASSWORD:
      return (m_passwd);

    // Until a confirmation is entered it mirrors the current password.
    case PR_CONFIRM_PASSWORD:
      if (m_confirmPasswd == null)
        return (m_passwd);
      return (m_confirmPasswd);

    case PR_TREE_VIEW_CHILDREN_LIST:
      return (getRootChildren(AppServer.getHideChildrenArgs()));

    // The single Refresh button names this object as its parent, so pressing it reaches doCommand.
    case PR_COMMAND_LIST:
      if (m_cmdList == null)
      {
        m_cmdList = new IAdminProp[] {
            new CommandProp(this,
                            CMD_REFRESH,
                            "Refresh",
                            "Refresh entries",
                            CommandProp.CMD_BUTTON,
                            "images/refresh.gif")
        };
      }
      return (m_cmdList);

    // Builds an array parallel to PR_VISIBLE_PROPERTY_LIST in which only PR_PROFILES gets choices,
    // the repository's profile names, and every other slot is null. For visible ids {PR_USERNAME,
    // PR_PROFILES} the result is {null, names}.
    case PR_VISIBLE_PROPERTY_LIST_OF_VALUES:
      int[] pids = (int[])getProp(PR_VISIBLE_PROPERTY_LIST);
      Object[] dmvRet;
      if (pids == null || pids.length == 0)
        return (null);
      else
        dmvRet = new Object[pids.length];

      for (int j = 0; j < pids.length; j++)
      {
        switch (pids[j])
        {
        case PR_PROFILES:
          dmvRet[j] = null;
          if (m_pstore != null)
            dmvRet[j] = vectorToObjectArray(m_pstore.getProfileNames());
          break;
        default:
          dmvRet[j] = null;
        }
      }
      return (dmvRet);

    case PR_PROFILES:
      return getProfiles();

    default:
      return (super.getProp(propid));
    }
  }

  public IAdminProp doCommand(IAdminProp cmd)
         throws PropertyException
  {
    try
    {
      // A refresh drops the cached child, tells the previous AdminRoot to shut down and fires a
      // children event, so the next children request rebuilds the tree through getRootChildren.
      if (((Integer)cmd.getProp(PR_CMD_ID)).intValue() == CMD_REFRESH)
      {
        m_kid = null;
        if (m_root != null)
          m_root.setProp(PR_CLIENT_SHUTDOWN, Boolean.TRUE);

        sendAdminPropertyChangeEvents(PR_TREE_VIEW_CHILDREN_LIST, null);
      }
    } catch (PropertyException e)
    {
      unexpectedException(e);
    }
    return null;
  }


  /**
   * Rebuilds the child tree on every call, passing instr to a new AdminRoot as application args.
   * The user sees the raw root only when no profile applies and the name is "Admin" (case
   * ignored), or the root filtered through an active-mode AdminTransform when a profile exists.
   * Each AppServer among the children, bare or wrapped in a transform, is bound to this user and
   * marked connected. Any exception is reported and yields null.
   */
  public Object[] getRootChildren(String[] instr)
  {
    Object[] retobj = null;

    try
    {
      UserProfile uprof = m_pstore.createUserProfile(getProfiles());
        // m_root is replaced before m_kid is chosen, so a later refresh shuts down the newest
        // root.
        m_root = new AdminRoot();

        if (instr != null)
          m_root.setProp(PR_APPLICATION_ARGS, instr);

        if (uprof == null)
        {
          if (DEBUG)
            System.out.println(m_name + " children is AdminRoot");

          if (m_name.equalsIgnoreCase("Admin"))
            m_kid = m_root;
          else
            m_kid = null;
        }
        else
        {
          if (DEBUG)
            System.out.println(m_name + " children use profiles");

          m_kid = new AdminTransform(AdminTransform.ACTIVE_MODE,
                                     m_root,
                                     uprof);
        }

      if (m_kid != null)
        retobj = (Object[])m_kid.getProp(PR_TREE_VIEW_CHILDREN_LIST);

      if (retobj == null)
        return (retobj);

      for (int i = 0; i < retobj.length; i++)
      {
        AppServer as = null;
        if (retobj[i] instanceof AppServer)
          as = (AppServer)retobj[i];
        else if ((retobj[i] instanceof AdminTransform) &&
          (((AdminTransform)retobj[i]).m_admprop instanceof AppServer))
          as = (AppServer)((AdminTransform)retobj[i]).m_admprop;
        else
          continue;

        if (as != null)
        {
          as.setUser(this);
          as.setConnected(true);
        }
      }
      return (retobj);
    }

    catch (Exception e)
    {
      unexpectedException(e);
      return (null);
    }

  }

  public void setProp(int propid,
                      Object propval)
         throws PropertyException
  {
    switch (propid)
    {

    case PR_USERNAME:
      m_name = (String)propval;
      break;

    case PR_PASSWORD:
      m_passwd = (String)propval;
      break;

    case PR_CONFIRM_PASSWORD:
      m_confirmPasswd = (String)propval;
      break;

    case PR_PROFILES:
      // Replaces the whole profile list with the array's elements rather than appending to it.
      m_profiles = objectArrayToVector((Object[])propval);
      break;

    case PR_AUTHTYPE:
      // Expects an Integer code; setAuthType ignores codes it does not map.
      setAuthType(((Integer)propval).intValue());
      break;

    // These are handed on to the current child tree, if any.
    case PR_CLIENT_SHUTDOWN:
    case PR_APPLICATION_ARGS:
      if (m_kid != null)
        m_kid.setProp(propid, propval);
      break;

    default:
      super.setProp(propid, propval);
    }

  }


/**
 * Validates the password pair first: a null password counts as empty and a null confirmation as
 * equal to it, so only a differing confirmation set through setProp rejects the save. If the
 * repository has no user under the current name, the user is added and either appended to the
 * parent list or, when it was already stored under another key, announced with a display-name
 * event.
 */
public void saveChanges(int flags)
      throws SaveChangeException
{
    String passwd = m_passwd;
    String confirm = m_confirmPasswd;

    if (passwd == null)
        passwd = "";
    if (confirm == null)
        confirm = passwd;

  if (!passwd.equals(confirm))
    throw new SaveChangeException("Invalid password changes.");

  if (m_pstore != null)
  {
    try
    {
      // When the name is already registered, nothing is written and only a tree refresh event is
      // fired.
      if (m_pstore.getUser(m_name) == null)
      {
        // a renamed user leaves its old name
        boolean renamed = m_pstore.m_aps_user_DB.values().remove(this);
        m_pstore.addUser(this);
        // Only a user new to the repository is added to the parent and announced to its tree and
        // table; a renamed one fires a display-name change on itself instead.
        if (m_parent != null && !renamed)
        {
          m_parent.addChild(this);
          m_parent.sendAdminPropertyChangeEvents(PR_TREE_VIEW_CHILDREN_LIST,
                                              null);
          m_parent.sendAdminPropertyChangeEvents(PR_TABLE_ROW_LIST,
                                              null);
        }
        else if (renamed)
          sendAdminPropertyChangeEvents(PR_DISPLAY_NAME, m_name);  // the tree shows the new name
      }
      else
        sendAdminPropertyChangeEvents(PR_TREE_VIEW_CHILDREN_LIST,
                                      null);
    } catch (RepositoryException e)
    {
      sUnexpectedException(e);
      // The repository failure is reported and then turned into a SaveChangeException carrying the
      // same message.
      throw new SaveChangeException(e.getMessage());
    }
  }
}


private void writeObject(ObjectOutputStream s)
      throws IOException
  {
    if (DEBUG)
      System.out.print("serializing " + getClass().getName() + "...");

    s.defaultWriteObject();

    if (DEBUG)
      System.out.println("done");
  }

  /**
   * init runs first so that transient fields get their defaults and the properties are registered;
   * defaultReadObject then restores the serialized non-transient fields.
   */
  private void readObject(ObjectInputStream s)
          throws IOException, ClassNotFoundException
  {
    init();
    s.defaultReadObject();
  }


}
