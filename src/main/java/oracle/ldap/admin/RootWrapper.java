/*
 * Drives directory lookups, searches and entry changes for one user through the server access
 * driver in m_serverAccess. Each query method first hands this object to the driver with setRoot,
 * then starts a find call whose hits arrive in searchFoundEntry2. That callback reads the mode
 * flags m_isSearching, m_isSearchingDN and m_isSearchingDN_bycn to decide whether a hit is kept as
 * a search result, stored as a looked-up DN, or taken as the user's own entry and parsed into
 * fields. The waiting methods poll m_done, and because the flags, m_done and the result fields are
 * instance fields, overlapping queries on one instance share them.
 */
package oracle.ldap.admin;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;

import oracle.ldap.admin.common.AdminList;
import oracle.ldap.admin.common.PropertyException;

/**
 * Wraps Root to provide lookups, searches and modifications of LDAP entries
 * through the server access driver.
 */
public class RootWrapper extends Root
{
    /**
     * Sets the servlet flag and starts the port at 389, the standard LDAP port, until PR_PORT is
     * set.
     */
    public RootWrapper() {
        setServletFlag(true);
        m_port = 389;
    }

    /**
     * Also records the directory handed to JpegAttr in parseAttrs; without it a found photo is
     * only reported in debug output.
     */
    public RootWrapper(String imageFileDir) {
        setServletFlag(true);
        m_port = 389;
        m_imageFileDir = imageFileDir;
    }


    /**
     * Property ids that setProp stores in this class; registerMessages adds each of the four with
     * empty strings.
     */
    public static final int PR_HOST =           1064960+3;        // Host machine on which server is running
    public static final int PR_PORT =           1064960+4;        // port 
    public static final int PR_USER =           1064960+5;        // user
    public static final int PR_PASSWORD =       13647878;          // password
    /**
     * Attribute type replaced by initPassword and changePassword.
     */
    static final String PASSWORD_ATTR_TYPE = "userpassword";
    /**
     * Attribute type read as raw bytes in parseAttrs and replaced by changePhoto.
     */
    static final String PHOTO_ATTR_TYPE = "jpegphoto";

    public void registerMessages()
    {
        // The base registrations run first, and the four connection ids are added on top of them.
        super.registerMessages();
        registerPropOnTabPage(PR_HOST,          "", "", "");
        registerPropOnTabPage(PR_PORT,          "", "", "");
        registerPropOnTabPage(PR_USER,          "", "", "");
        registerPropOnTabPage(PR_PASSWORD,      "", "", "");
    }

    /**
     * Stores the four connection ids in the connection fields, of which reconnect reads m_host,
     * m_user and m_password; every other id goes to Root.setProp. A value of the wrong class for
     * its id throws ClassCastException, for example PR_PORT needs an Integer.
     */
    public void setProp(int nPropId, Object val) throws PropertyException
    {
        switch (nPropId) {          // perform implementer actions
        case PR_HOST:
            m_host = (String)val;
            break;
        case PR_PORT:
            m_port = ((Integer)val).intValue();
            break;
        case PR_USER:
            m_user = (String)val;
            break;
        case PR_PASSWORD:
            m_password = (String)val;
            break;
        default:
            super.setProp(nPropId, val);
            break;
        }
    }

    /**
     * Connects through Root and returns false only when the error message contains
     * INVALID_CREDENTIALS; any other error, or no message at all, gives true.
     */
    public boolean login()
    {
        super.connect();
        String msg = getErrorMessage();
        if((msg != null) && (msg.indexOf("INVALID_CREDENTIALS") >= 0))
            return false;
        else
            return true;
    }

    /**
     * Set by searchFoundEntry2 when it handles a hit for this object; each waiting method clears
     * it before starting its query.
     */
    boolean m_done = false;
    /**
     * Once true, getIdentity never queries again, even if the earlier lookup found nothing or
     * threw.
     */
    boolean m_IdentityExist = false;
    ViewedEntry m_viewedEntry;
    /**
     * While true, and no earlier flag is set, searchFoundEntry2 stores each hit's DN in
     * m_searchUserEntryDN_bycn; getEntry sets it around its find call.
     */
    boolean m_isSearchingDN_bycn;
    String m_searchUserEntryDN_bycn;
    String m_searchQuery;

    /**
     * Looks up m_rootDN and waits for the hit, which searchFoundEntry2, with no search flag set,
     * stores back into m_rootDN before parsing its attributes into the name, title, manager, type
     * and value fields. Exceptions are swallowed and the identity is still marked as fetched.
     */
    public void getIdentity()
    {
        // make the call syncronous
        setRoot();
        int count = 0;
        m_done = false;
        if(m_IdentityExist == false) {
            try {
                debug("getIdentity():   m_rootDN = "+m_rootDN);
                m_serverAccess.findObjectSync(m_rootDN, null, this); 
                // Polls every 30 ms until searchFoundEntry2 sets m_done, at most five times, so an
                // entry that is not there ends the wait too.
                while((m_done == false) && (count++ < 5)) {
                    Thread.sleep(30);
                }
            } catch(Exception ex) {}
            m_IdentityExist = true;
        }
    }

    /**
     * Finds an entry of type userTypeVal matching both the given cn and objectclass, then builds
     * and loads a ViewedEntry for its DN; returns null when no DN was delivered. Unlike getUserDN
     * it does not poll m_done after the find call.
     */
    public ViewedEntry getEntry(String cnVal, String objectClassVal, String userTypeVal) throws PropertyException 
    {
        debug("getEntry()...");
        setRoot();
        m_isSearchingDN_bycn = true;
        // Reset so a DN left from an earlier cn lookup cannot be mistaken for this one.
        m_searchUserEntryDN_bycn = null;
        String[] searchVals = new String[2];
        searchVals[0] = cnVal;
        searchVals[1] = objectClassVal;
        int[] searchTypes = new int[2];
        searchTypes[0] = 4;
        searchTypes[1] = 4;
        String[] attrNames = new String[2];
        attrNames[0] = "cn";
        attrNames[1] = "objectclass";
        String[] resultAttrs = new String[1];
        resultAttrs[0] = "dn"; 
        try {
            m_serverAccess.findEntry(searchVals,  searchTypes, userTypeVal, true, resultAttrs, this,
                                500, 300, attrNames);
        } catch (Exception e)
        {
            // The driver failure is wrapped so callers see only PropertyException.
            throw new PropertyException(e);
        }

        // Cleared so that later hits reaching searchFoundEntry2 are no longer stored as cn-lookup
        // DNs.
        m_isSearchingDN_bycn = false;
        // check the dn of the entry with the new cn
        if((m_searchUserEntryDN_bycn == null) || (m_searchUserEntryDN_bycn.length() == 0)) {
            debug("the entry does not exist");
            return null;
        } else {
            // create ViewedEntry object
            m_viewedEntry = new ViewedEntry(this);
            try {
                // Errors from setDN or setProp are ignored; the entry is still loaded and
                // returned.
                m_viewedEntry.setDN(m_searchUserEntryDN_bycn);  
                m_viewedEntry.setProp(PR_USER, cnVal);
            } catch(Exception ex) {
            }
            debug("calling getIdentity()...");
            m_viewedEntry.getIdentity();
            return m_viewedEntry;
        }
    }

    /**
     * DN of the entry this object stands for; getIdentity looks it up, searchFoundEntry2
     * overwrites it with the found DN, and changePassword and changePhoto modify it.
     */
    String m_rootDN;
    String m_uid;
    String m_firstName;
    String m_lastName;
    String m_title;
    String m_directManager;
    /**
     * Parallel to m_values: m_types[i] is the type of the i-th attribute from the last parseAttrs
     * call.
     */
    String[] m_types;
    /**
     * Each element joins all values of one attribute with semicolons.
     */
    String[] m_values;
    String m_imageFileDir;

    /**
     * Fills the parallel arrays and the named fields from the user's own entry. Example: a cn
     * attribute with values x and y gives m_types[i] = cn, m_values[i] = x;y and m_firstName = x,
     * since only the first value goes to a named field.
     */
    void parseAttrs(Object[] attrs) {
        debug("parseAttrs()....");
        Object attr;
        String[] vals = null;
        String type = null;
        ByteArrayOutputStream[] byteArray = null;

        // Null attributes leave the arrays and fields from any earlier call as they were.
        if(attrs == null)
            return;
        debug("attrs is not null");
        // Both arrays are replaced on every call, so types from an earlier parse do not survive.
        m_types = new String[attrs.length];
        m_values = new String[attrs.length];
        for(int i=0; i< attrs.length; i++) {
             attr = attrs[i];
             type = m_serverAccess.getType(attr);
             m_types[i] = type;
             debug("type="+type);
	     vals = m_serverAccess.getValues(attrs[i]);
	     // An attribute with no values leaves m_values[i] null.
	     for(int j=0; j< vals.length; j++) {
                 debug("for loop: j = "+j);
		 if(m_values[i] != null) {
                      m_values[i] = new String(m_values[i] + ";" + vals[j]);
		 } else {
		      m_values[i] = new String(vals[j]);
		 }
                 debug("val="+vals[j]);
             }

             // Get the info. 
             if(type.equalsIgnoreCase("uid"))
                  m_uid = vals[0];
             else if(type.equalsIgnoreCase("cn"))
                   m_firstName = vals[0];
             else if(type.equalsIgnoreCase("sn"))
                   m_lastName = vals[0];
             else if(type.equalsIgnoreCase("title"))
                   m_title = vals[0];
             else if(type.equalsIgnoreCase("manager"))
                  m_directManager = vals[0];
             else if(type.equalsIgnoreCase(PHOTO_ATTR_TYPE)) {
                   debug("type is jpegphoto");
                   // Photo bytes are fetched without UTF-8 decoding; if several photo attributes
                   // appear, only the last one is kept.
                   byteArray = m_serverAccess.getNoUTF8Values(attrs[i]);
             }
        }

        // The photo is written after the loop, so m_firstName, passed to JpegAttr, is already set
        // whatever the attribute order.
        if((byteArray != null) && (byteArray[0] != null)) {
              debug("byteArray is not null");
              if(m_imageFileDir == null)
                   debug("no image file directory set !");
              else
                   new JpegAttr(m_imageFileDir, byteArray, m_firstName);
        }
    }

    /**
     * Callback for each hit of a find call. The user parm carried with the hit picks the handler:
     * a RootWrapper parm is dispatched by mode flag, while OrgChart, MailingList and MLFactory
     * parms get the entry's attributes or DN directly.
     */
    public void searchFoundEntry2(Object searchResult) {
        debug("Search found something in RootWrapper");
        Object entry = m_serverAccess.getSearchEntry(searchResult);  
        Object parm = m_serverAccess.getUserParm(searchResult);  

        Object[] attrs;
        String dn = m_serverAccess.getName(entry);
        debug("dn = "+dn);
        // Hits with no DN are dropped and do not set m_done.
        if((dn == null) || (dn.length() == 0)) {
             debug("dn is null");
             return;
        }

        debug("m_isSearching = "+m_isSearching);
        debug("m_isSearchingDN = "+m_isSearchingDN);
        debug("m_isSearchingDN_bycn = "+m_isSearchingDN_bycn);
        // An entry is built for every hit but kept only while m_isSearching is true.
        SearchedEntry resultEntry = new SearchedEntry(dn);
        if(m_isSearching)
            m_searchResults.addChild(resultEntry);

        if(parm instanceof RootWrapper) {
              attrs = m_serverAccess.getAttributes(entry);
              // Flags are checked in order, search, then DN lookup, then cn lookup; with none set
              // the hit is taken as the user's own entry.
              if(m_isSearching)
                  resultEntry.parseAttrs(attrs, m_serverAccess);
              else if(m_isSearchingDN)
                  m_searchUserEntryDN = dn;
              else if(m_isSearchingDN_bycn)
                  m_searchUserEntryDN_bycn = dn;
              else {
                   m_rootDN = dn;
                   parseAttrs(attrs);
              }
              // Set only in the RootWrapper branch, which ends the polling loops early.
              m_done = true;
        } else if(parm instanceof OrgChart) {
              attrs = m_serverAccess.getAttributes(entry);
              ((OrgChart)parm).processEntry(attrs);
        } else if(parm instanceof MLFactory) {
              ((MLFactory)parm).addML(dn);
        } else if(parm instanceof MailingList) {
              attrs = m_serverAccess.getAttributes(entry);
              ((MailingList)parm).parse(attrs);
        }
    }  
  
   /**
    * Replaces the password attribute of the given entry with the one value. Returns 0 when
    * saveEntry returns 2, otherwise the static m_errorCode of ServerAccessSumatra, which every
    * instance shares.
    */
   public int initPassword(String userDN, String password) {
        String[] vals = new String[1];
        vals[0] = password;
        Object[] modItems = m_serverAccess.createModificationArray(1);
        modItems[0] = m_serverAccess.createModification(2,
                       PASSWORD_ATTR_TYPE, vals);
 
        boolean status = ((m_serverAccess.saveEntry(userDN, modItems)==2) ? true:false);
        debug("initPassword status :  "+status);
        if(status == false)
            return ServerAccessSumatra.m_errorCode;
        else
            return 0;
   }

   /**
    * Same modification as initPassword but on m_rootDN, as set by getIdentity, searchFoundEntry2
    * or setDN; returns only a success flag.
    */
   public boolean changePassword(String newPassword) {
        String[] vals = new String[1];
        vals[0] = newPassword;
        Object[] modItems = m_serverAccess.createModificationArray(1);
        modItems[0] = m_serverAccess.createModification(2,
                                        PASSWORD_ATTR_TYPE, vals);

        boolean status = ((m_serverAccess.saveEntry(m_rootDN, modItems)==2) ? true:false);
        debug("changePassword status :  "+status);
        return status;
   }

   /**
    * Reads the whole file into memory one byte at a time and sends it as the new photo of
    * m_rootDN. Any exception, such as a missing file, is printed and gives false.
    */
   public boolean changePhoto(String dir, String fileName) {
        // read the image data from dir+fileName
        // store it in a ByteArrayOutputStream
        // create modification and call saveEntry
        debug("changePhoto(): dir: "+dir+" photo file name is :  "+fileName);
        try {
            ByteArrayOutputStream byteArray = new ByteArrayOutputStream(); 
            File file = new File(dir, fileName);
            FileInputStream imgStream = new FileInputStream(file);
            int val;
            while((val = imgStream.read()) != -1)
                byteArray.write(val);
            imgStream.close();

            Object[] modItems = m_serverAccess.createModificationArray(1);
            modItems[0] = m_serverAccess.createModification(2,
                                        PHOTO_ATTR_TYPE, byteArray);
            boolean status = ((m_serverAccess.saveEntry(m_rootDN, modItems)==2) ? true:false);
            debug("changePhoto status :  "+status);
            return status;
        } catch(Exception ex) {
            ex.printStackTrace();
            return false;
        }
   }

    /**
     * Hands this object to the driver before a query; the cast throws ClassCastException unless
     * m_serverAccess is a ServerAccessSumatra.
     */
    void setRoot() {
        ((ServerAccessSumatra)m_serverAccess).setRoot(this);
    }

    public IServerAccess getServerAccess() {
        return m_serverAccess;
    }

    public String getDN() {
        return m_rootDN;
    }
    public void setDN(String dn) {
        m_rootDN = dn;
    }
 
    public String getUID() {
        return m_uid;
    }
    public String getFirstName() {
        return m_firstName;
    }
    public String getLastName() {
        return m_lastName;
    }
    public String getTitle() {
        return m_title;
    }
    public String getDirectManager() {
        return m_directManager;
    }
    public String[] getTypes() {
        return m_types;
    }
    public String[] getValues() {
        return m_values;
    }
    public void setSearchQuery(String searchQuery) {
        m_searchQuery = searchQuery;
    }
    public String getSearchQuery() {
        return m_searchQuery;
    }

    /**
     * Set by searchEntries and cleared only by getSearchResults, so every hit delivered between
     * the two is collected.
     */
    boolean m_isSearching = false;
    AdminList m_searchResults;
  
    // Search results are collected in searchFoundEntry2()
    public void searchEntries(String searchVal, String userTypeVal) throws PropertyException {
        setRoot();
        int count = 0;
        m_done = false;
        m_isSearching = true;
        m_searchResults = new AdminList();

        // search on attr "cn"
        String[] attrNames = new String[4];
        // These four match the fields setSearchResults reads from each SearchedEntry: uid, cn,
        // mail and phone.
        attrNames[0] = "uid";
        attrNames[1] = "cn";
        attrNames[2] = "mail";
        attrNames[3] = "telephonenumber";
      
        String searchPats[] = new String[1];
        searchPats[0] = searchVal;
        int[] searchTypes = new int[1];
        searchTypes[0] = 1;

        String[] resultAttrs = new String[1];
        resultAttrs[0] = "cn"; 

        try {
            // search results are delivered to searchFoundEntry2()
            m_serverAccess.findEntry(searchPats, searchTypes, userTypeVal, true, attrNames, this, 
                                500, 300, resultAttrs);
            // Waits on m_done, which searchFoundEntry2 sets on the first hit, for at most five 30 ms
            // sleeps, as getUserDN does, so a search with no hits ends too.
            while((m_done == false) && (count++ < 5)) {
                Thread.sleep(30);
            }
        } catch (Exception e)
        {
            throw new PropertyException(e);
        }
    }

    String m_searchUserEntryDN = null;
    boolean m_isSearchingDN = false;

    /**
     * Returns the DN of an entry whose userAttrName attribute matches userAttrVal, or null if no
     * hit arrived during the wait. If several entries match, the last one delivered wins, since
     * each hit overwrites m_searchUserEntryDN.
     */
    public String getUserDN(String userAttrName, String userAttrVal, String userTypeVal)  throws PropertyException {
        // set m_root for server access driver
        debug("getUserDN():  attrname = "+userAttrName+" attrval = "+userAttrVal);
        setRoot();
        int count = 0;

        m_done = false;
        m_isSearchingDN = true;
        // Reset so a DN from an earlier lookup is never returned.
        m_searchUserEntryDN = null;

        String[] attrNames = new String[1];
        attrNames[0] = "dn"; 
      
        String searchVals[] = new String[1];
        searchVals[0] = userAttrVal;
        int[] searchTypes = new int[1];
        searchTypes[0] = 1;

        String[] resultAttrs = new String[1];
        resultAttrs[0] = userAttrName; 
        try {
            // search results are delivered to searchFoundEntry2()
            m_serverAccess.findEntry(searchVals, searchTypes, userTypeVal, true, attrNames, this, 
                                500, 300, resultAttrs);
            // make the call Synchronous
            while((m_done == false) && (count++ < 5)) {
                Thread.sleep(30);
            }
        } catch (Exception e)
        {
            throw new PropertyException(e);
        }

        m_isSearchingDN = false;
        return m_searchUserEntryDN;
    }

    AdminList m_returnResults = null;
    OrgChart m_orgChart;
    MLFactory m_subMLFactory, m_MLFactory;

    /**
     * Ends search mode, even when it returns null for no hits; otherwise returns the hits as an
     * AdminList of four-string arrays.
     */
    public Object getSearchResults() {
        m_isSearching = false;
        if((m_searchResults == null) || (m_searchResults.countChildren() == 0))
            return null;
        else {
            setSearchResults();
            return m_returnResults;
        }
    }

     /**
      * Each array holds uid, cn, mail and phone in that order; fields the hit lacked stay null.
      */
     void setSearchResults() {
        // this function converts the list of SearchedEntries to an AdminList of String arrays
        if((m_searchResults == null) || (m_searchResults.countChildren() == 0))
            return;
        m_returnResults = new AdminList();
        int count = m_searchResults.countChildren();
        for(int i=0; i<count; i++) {
            SearchedEntry entry = (SearchedEntry)m_searchResults.nthChild(i);
            String[] val = new String[4];
            val[0] = entry.getUID();
            val[1] = entry.getCN();
            val[2] = entry.getMAIL();
            val[3] = entry.getPHONE();
            m_returnResults.addChild(val);
        }
    }

    /**
     * Created once and reused on later calls.
     */
    public OrgChart getOrgChart() {
        if(m_orgChart == null)
            m_orgChart = new OrgChart(this);
        return m_orgChart;
    }

    /**
     * Built for the first userDN only; later calls return the same factory even for another
     * userDN.
     */
    public MLFactory getSubscribedMailingListFactory(String userDN) {
        if(m_subMLFactory == null)
            m_subMLFactory = new MLFactory(this, "subscribed_root_mailing_list", userDN, null);
        return m_subMLFactory;
    }

    /**
     * Built on the first call; later calls only update its query, so userTypeVal and mlContainer
     * from the first call stay in force.
     */
    public MLFactory getMailingListFactory(String searchVal, String userTypeVal, String mlContainer) {
        if(m_MLFactory == null)
            m_MLFactory = new MLFactory(this, searchVal, userTypeVal, mlContainer);
        else
            m_MLFactory.setQuery(searchVal);
        return m_MLFactory;
    }

    /**
     * Rebinds with the stored user and password only when a host is set, the base class reports a
     * connection, the driver exists and m_bConnectionOk is true; otherwise returns false without
     * trying.
     */
    public boolean reconnect() {
        boolean status = false;
        if((m_host != null) && isConnected() && (m_serverAccess != null) && (m_bConnectionOk )) {
            ((ServerAccessSumatra)m_serverAccess).setUser(m_user);
            ((ServerAccessSumatra)m_serverAccess).setPwd(m_password);
            status = ((ServerAccessSumatra)m_serverAccess).bind();
        }
        return status;
    }

    /**
     * Static, so setSSADebug switches debug output for every RootWrapper at once.
     */
    public static boolean DEBUG = false;

    public static void setSSADebug(boolean value) {
        DEBUG = value;
    }

    public void debug(String msg) {
        if(DEBUG)
            System.out.println("RootWrapper:  "+msg);
    }
}
