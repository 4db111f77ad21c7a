/*
 * Keeps an in-memory store of application-server users and configuration profiles in two
 * hashtables keyed by name, and serves lookups, password checks and per-user profile views over
 * them. Every constructor runs init(), which makes empty tables and stores a default "welcome"
 * user; the boolean constructor can then add sample users and profiles. createUserProfile takes
 * the DN and URL caches out of stored Profile objects and hands them to a new UserProfile. The
 * whole object persists through Java serialization: saveToDatabase writes it and readObject
 * rebuilds it.
 */
package oracle.ldap.admin.appserver;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.MalformedURLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.AdminURL;

public class Repository extends AdminProp implements Serializable {

     static boolean DEBUG=false;

   /**
    * Message IDs passed to getMessage when a lookup fails; init registers text only for
    * NO_USER_SPECIFIED and NO_USER_FOUND.
    */
   static final int NO_USER_SPECIFIED   = 91 ;
   static final int NO_USER_DB          = 92 ;
   static final int NO_PROFILE_SPECIFIED= 93 ;
   static final int NO_PROFILE_DB       = 94 ;
   static final int NO_USER_FOUND       = 95 ;

   // Database on AdminServer
   Hashtable m_aps_user_DB;
   /**
    * Maps a profile name to its Profile; addProfile keys by getName(), while seedProfiles keys by
    * the same literal names it gives the sample users.
    */
   Hashtable m_profile_DB;
 
   public Repository() {
     init();
   }
   
   public Repository(boolean defaultObjs) {
     this();
     if (defaultObjs == true) { seedUsers(); seedProfiles(); }
   }

   public Repository(String host, String user, String pass) {
     init();
   }

   /**
    * Replaces both tables with empty ones, so anything stored before the call is dropped; the
    * "welcome" user is keyed by its own name through addUser.
    */
   private void init() {
     m_aps_user_DB = new Hashtable();
     m_profile_DB = new Hashtable();

     // Create "welcome" user
     AppServerUser adminUser = new AppServerUser("welcome" , this);
     addUser(adminUser); 

     registerMessage(NO_USER_SPECIFIED, "Given a null user for repository lookup");
     registerMessage(NO_USER_FOUND, "The user is not known to the Profile Repository");
   }

   // init() first, so the messages are registered; the stream then restores both tables.
   private void readObject(java.io.ObjectInputStream s)
       throws IOException, ClassNotFoundException
   {
     init();
     // defaultReadObject assigns the serialized tables over the ones init just made, so the
     // "welcome" user from init remains only if it was in the saved tables.
     s.defaultReadObject();
   }

   /**
    * Copies the keys in the table's enumeration order, which has no fixed sort; a null table and
    * an empty table both give null rather than an empty Vector, so callers must test for null.
    */
   private Vector getDBkeys(Hashtable aTable) {
      if ( aTable == null) return null;
      Vector keys = new Vector();
      Enumeration e = aTable.keys();
      while(e.hasMoreElements())
        keys.addElement(e.nextElement());
 
      if (keys.size()==0) return null;
      return keys;
   }

   // User DB
   public Vector getUserNames() {
     return getDBkeys(m_aps_user_DB);
   }

   /**
    * A null name throws, but an unknown name returns null instead of throwing, unlike
    * authenticateUser.
    */
   public AppServerUser getUser(String which) throws RepositoryException {
     if (which == null) throw new RepositoryException(getMessage(NO_USER_SPECIFIED));
     if (m_aps_user_DB == null) throw new RepositoryException(getMessage(NO_USER_DB));
     return (AppServerUser) m_aps_user_DB.get(which);
   }

   /**
    * Stores the new user under newUser, replacing any user already stored under that name.
    */
   public void addUser(String newUser, String password) {
      AppServerUser aps_user = new AppServerUser(newUser, password, this);
      m_aps_user_DB.put(newUser, aps_user);
   }

   public void addUser(AppServerUser newUser) {
      m_aps_user_DB.put(newUser.getName(), newUser);
   }

   // Profile DB
   public Vector getProfileNames() {
     return getDBkeys(m_profile_DB);
   }

   public Profile getProfile(String which) throws RepositoryException {
     if (which == null) throw new RepositoryException(getMessage(NO_PROFILE_SPECIFIED));
     if (m_profile_DB == null) throw new RepositoryException(getMessage(NO_PROFILE_DB));
     return (Profile) m_profile_DB.get(which);
   }

   public void addProfile(Profile newProfile) {
      m_profile_DB.put(newProfile.getName(), newProfile);
   }

   // Return all the users that are using the specified profile
   public Vector getUsersOfProfile(String profile_name) {
     // Stays null only for a null name or a null user table; otherwise the result is a Vector,
     // empty when no user uses the profile or when getUserNames reports no users by returning
     // null.
     Vector users = null;

     if (profile_name==null) return null;

     if ( m_aps_user_DB != null) {
          Vector v = getUserNames(); // list of usernames
          users = new Vector();

          if (v != null) {
             Enumeration   e = v.elements();
             String        n; 
             AppServerUser u;
    
             while (e.hasMoreElements()) {
               n = (String) e.nextElement();
               u = (AppServerUser) m_aps_user_DB.get(n);
               if ( u != null) {
                   if ( u.isUsingProfile(profile_name) ) users.addElement(u);               
               }
             } // while

           } // if (v not null) 
    } // if
    return (users);
 }

   /**
    * Unknown IDs raise RepositoryException; a known user checks the password itself, and any
    * AuthenticationException it raises passes straight through. A null userID makes Hashtable.get
    * throw NullPointerException.
    */
   public void authenticateUser(String userID, String password) throws RepositoryException, AuthenticationException {
     AppServerUser user = (AppServerUser) m_aps_user_DB.get(userID);
     if (user == null) {
       throw new RepositoryException(getMessage(NO_USER_FOUND));
     } else {
       user.authenticateUser(password);
     }
   }

   /**
    * A name with no stored Profile still yields a UserProfile, only with null DN and URL caches,
    * so callers get an object holding no stored configuration instead of null.
    */
   public UserProfile createUserProfile(String profile_name) {
     Hashtable dns = null;
     Hashtable urls= null;

     if (profile_name==null) return null;

     if ( m_profile_DB != null) {
          Profile   p = (Profile) m_profile_DB.get(profile_name);
          if ( p != null) { 
              dns  = p.getDNcache();
              urls = p.getURLcache();
          }
     }

     if ( DEBUG) sDebugMessageLn("Creating profile: "+profile_name);
     return(new UserProfile(this, profile_name, dns, urls)); 
   }

   /**
    * For each name found in the table, appends that profile's DN cache and URL cache to two
    * parallel Vectors and skips unknown names; for {"ldap", "nosuch"} both Vectors hold one table
    * while the array keeps two names.
    */
   public UserProfile createUserProfile(String[] profiles) {
     Vector dns =null;
     Vector urls=null;

     if (profiles==null || profiles.length==0) return null;

     if ( m_profile_DB != null) {

         dns = new Vector();
         urls= new Vector();

         for (int i=0; i<profiles.length; i++) {
          Profile   p = (Profile) m_profile_DB.get(profiles[i]);
          if ( p != null) {
              dns.addElement(p.getDNcache());
              urls.addElement(p.getURLcache());
          }
         }  // store profile

         // Both Vectors grow together, so this holds exactly when no name matched, and the
         // UserProfile then gets null caches.
         if ( dns.size()==0 && urls.size()==0) {dns=null;urls=null;}
     }
     return(new UserProfile(this, profiles, dns, urls));
   }


   public void disconnect() { /* not implemented */ }

   /**
    * Adds five regular users with one shared password, one more user under the key "admin", and
    * one profile name each for user4, user2 and user3, matching names seedProfiles creates.
    */
   private void seedUsers() {
     String[] names={"user1", "user2", "user3", "user4", "user5"}; // regular users
     String[] pass ={"welcome", "welcome", "welcome", "welcome", "welcome"};// welcome

     for (int i=0; i<names.length; i++) {
         addUser(names[i], pass[i]);
     }

     // Stored with put under the literal key "admin" instead of through addUser, which would key
     // it by getName().
     AppServerUser adm = new AppServerUser("manager", this);

     m_aps_user_DB.put("admin", adm);

     // [chacha:office_domain] - settle test
     AppServerUser u = (AppServerUser) m_aps_user_DB.get("user4");
     // The get above relies on the loop having already added user4; run before that loop it would
     // return null and this call would throw NullPointerException.
     u.addProfile("chacha-msgingQs");
     m_aps_user_DB.put("user4", u); //replace double entry (not happening now)


     // [chacha:office_domain] - availability test
     u = (AppServerUser) m_aps_user_DB.get("user2");
     u.addProfile("chacha-msging");
     m_aps_user_DB.put("user2", u); //replace double entry (not happening now)

     // trigger simulation
     u = (AppServerUser) m_aps_user_DB.get("user3");
     u.addProfile("ldap");
     m_aps_user_DB.put("user3", u); //replace double entry (not happening now)

   } // seedUsers

   /**
    * Builds three sample profiles, each in its own try block, so a failure logs an error and skips
    * storing only that profile. "ldap" shows the root list and removes the other three components,
    * "chacha-msging" shows the messaging session and removes the rest, and "chacha-msgingQs"
    * removes all four and adds one child beneath the messaging session.
    */
   private void seedProfiles() {

    // test profiles
    String[] pf = {"ldap", "chacha-msging", "chacha-msgingQs"};
    int sid     = PR_TREE_VIEW_CHILDREN_LIST;

    String rootDisplay="Admin Root";
    String siteURL = "http://foo/"+rootDisplay+"/";
    // Each component URL is siteURL followed by AdminURL.makeComponent for a class name or DN, all
    // built with the tree-view children property ID.
    String siteROOT = siteURL + AdminURL.makeComponent("oracle.ldap.admin.server.ldap.RootList",sid);
    String msgingDN = "oracle.ldap.admin.server.msging.Session@admin:chacha:office_domain";
    String siteMSGING = siteURL + AdminURL.makeComponent(msgingDN,sid);
    String siteWC = siteURL + AdminURL.makeComponent("oracle.ldap.admin.server.webcntr.WCRootList",sid);
    String siteDM = siteURL + AdminURL.makeComponent("oracle.ldap.admin.server.dmadmin.DMRootList",sid);
    Profile p;
    AdminConfig cf;
    ConfigFilterList cfList;

    // LDAP Profile
    //
    cfList = new ConfigFilterList(ConfigFilter.CHILD_FILTER);
    try {
    cfList.addFilter(new ChildFilter(cfList, sid, siteROOT, ChildFilter.FOP_SHOW_CHILD));
    cfList.addFilter(new ChildFilter(cfList, sid, siteMSGING, ChildFilter.FOP_DEL_CHILD));
    cfList.addFilter(new ChildFilter(cfList, sid, siteWC, ChildFilter.FOP_DEL_CHILD));
    cfList.addFilter(new ChildFilter(cfList, sid, siteDM, ChildFilter.FOP_DEL_CHILD));

    cf = new AdminConfig(null, rootDisplay);
    cf.setChildFilters(cfList);

    p = new Profile(this, pf[0]);
    // store root object config
    p.storeConfig(rootDisplay, siteURL, cf);

    // add profile to repository
    m_profile_DB.put(pf[0], p);
    }
    catch (MalformedURLException e) {
        errorMessageLn("Exception while creating seed profile: "+pf[0]);
        sUnexpectedException(e);
    }
    catch (RepositoryException e) {
        errorMessageLn("Exception while creating seed profile: "+pf[0]);
        sUnexpectedException(e);
    }


    // MSGING Profile
    //
    cfList = new ConfigFilterList(ConfigFilter.CHILD_FILTER);
    try {
    cfList.addFilter(new ChildFilter(cfList, sid, siteROOT, ChildFilter.FOP_DEL_CHILD));
    cfList.addFilter(new ChildFilter(cfList, sid, siteMSGING, ChildFilter.FOP_SHOW_CHILD));
    cfList.addFilter(new ChildFilter(cfList, sid, siteWC, ChildFilter.FOP_DEL_CHILD));
    cfList.addFilter(new ChildFilter(cfList, sid, siteDM, ChildFilter.FOP_DEL_CHILD));

    cf = new AdminConfig(null, rootDisplay);
    cf.setChildFilters(cfList);

    p = new Profile(this, pf[1]);
    // store root object config
    p.storeConfig(rootDisplay, siteURL, cf);

    // A second config keyed by the messaging DN and its component URL, with no filters set, is
    // stored in this profile only.
    AdminConfig cf2 = new AdminConfig(null, msgingDN);
    p.storeConfig(msgingDN, siteMSGING, cf2);

    // add profile to repository
    m_profile_DB.put(pf[1], p);
    }
    catch (MalformedURLException e) {
        errorMessageLn("Exception while creating seed profile: msging");
        sUnexpectedException(e);
    }
    catch (RepositoryException e) {
        errorMessageLn("Exception while creating seed profile: msging");
        sUnexpectedException(e);
    }

    // Queues 
    //
    cfList = new ConfigFilterList(ConfigFilter.CHILD_FILTER);
    String siteQ =
			siteMSGING+
			"/Nodes(0x104f0005)/CHACHASCN:admin@chacha(0x104f0005)/Queues(0x104f0005)/View(0x10410045)[Queues](0x10410022)";
    try {
    cfList.addFilter(new ChildFilter(cfList, sid, siteROOT, ChildFilter.FOP_DEL_CHILD));
    cfList.addFilter(new ChildFilter(cfList, sid, siteMSGING, ChildFilter.FOP_DEL_CHILD));
    cfList.addFilter(new ChildFilter(cfList, sid, siteWC, ChildFilter.FOP_DEL_CHILD));
    cfList.addFilter(new ChildFilter(cfList, sid, siteDM, ChildFilter.FOP_DEL_CHILD));
    cfList.addFilter(new ChildFilter(cfList, sid, siteQ, ChildFilter.FOP_ADD_CHILD));

    cf = new AdminConfig(null, rootDisplay);
    cf.setChildFilters(cfList);

    // Uses the literal rather than pf[2], but the value matches, so the profile seedUsers gives
    // user4 resolves to this one.
    p = new Profile(this, "chacha-msgingQs");
    // store root object config
    p.storeConfig(rootDisplay, siteURL, cf);

    // add profile to repository
    m_profile_DB.put("chacha-msgingQs", p);
    }
    catch (MalformedURLException e) {
        errorMessageLn("Exception while creating seed profile: msging");
        sUnexpectedException(e);
    }
    catch (RepositoryException e) {
        errorMessageLn("Exception while creating seed profile: msging");
        sUnexpectedException(e);
    }

  } // seedProfiles

   /**
    * Serializes this whole repository, both tables included, to the caller's stream; readObject is
    * the matching restore.
    */
   public void saveToDatabase(ObjectOutputStream out)
       throws IOException
   {
       out.writeObject(this);
   }

   public static void main(String[] args) {
       // The no-argument constructor skips the seed data, so only the "welcome" user is walked
       // below.
       Repository pstore = new Repository();

       Vector listOfUsers = pstore.getUserNames();

       if (DEBUG) System.out.println("Starting Repository main.");

       if (listOfUsers==null) System.out.println("No users found.");

       Enumeration e = listOfUsers.elements();

       while (e.hasMoreElements()) {
           String user = (String) e.nextElement();
           if (DEBUG) System.out.println("user: "+user);
           try {
               AppServerUser whichUser = pstore.getUser(user);
               if (whichUser.getProfiles() != null) {
                   UserProfile uProfile = pstore.createUserProfile(whichUser.getProfiles());
                   uProfile.debugDumpProfile();
               }
           } catch (RepositoryException re) {
               sUnexpectedException(re);
           }
       }
       if (DEBUG) System.out.println("Ending Repository main.");
   }
}
