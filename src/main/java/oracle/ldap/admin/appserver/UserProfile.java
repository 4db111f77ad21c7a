package oracle.ldap.admin.appserver;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.AdminRoot;
import oracle.ldap.admin.common.PropertyException;

/**
 * Combines one or more named profiles. The i-th by-DN and by-URL entries belong to the i-th
 * profile that supplied them.
 */
public class UserProfile extends AdminProp implements Serializable {

    static boolean DEBUG=false;

    String m_name;
    String[] m_args;  // arguments given to the AdminRoot

    Vector m_pcache_byDN; //Hashtable[](s) corresponding to profiles
    Vector m_pcache_byURL;//Hashtable[](s) corresponding to profiles
    Vector m_pfNames;     //profile names

    Repository m_pstore;

    AdminProp m_kid;

    /**
     * Construct a non-initialized object of this type.
     */
    public UserProfile()
    {
        super();
        init();
    }

    public void setArgs(String[] args) {
        m_args = args;
    }

    /**
     * Single-profile form. dns or urls may be null; getProfileObjs skips null tables.
     */
    public UserProfile(Repository pstore, String name, Hashtable dns, Hashtable urls)
    {
        super();
        init();

        m_pstore = pstore;
        m_pfNames = new Vector(1);
        m_pfNames.addElement(m_name= name);

        m_pcache_byDN = new Vector(1);
        m_pcache_byDN.addElement(dns);

        m_pcache_byURL= new Vector(1);
        m_pcache_byURL.addElement(urls);
    }

    /**
     * names may be null or empty, which leaves an empty name list. dns and urls are kept as given
     * and may be null.
     */
    public UserProfile(Repository pstore, String[] names, Vector dns, Vector urls)
    {
        super();
        init();

        m_pstore = pstore;

        // add the profile names to m_pfNames - if none is given,
        // we assume its a single profile model
        m_pfNames = new Vector();
        if (names != null && names.length > 0) {
            for (int i=0; i<names.length; i++)
               m_pfNames.addElement(names[i]);
        }

        m_pcache_byDN  = dns;
        m_pcache_byURL = urls;
    }

    /**
     * Resets the fields that each constructor fills in afterwards, so the no-argument form leaves
     * them null.
     */
    private void init() {
        m_pcache_byDN=null;
        m_pcache_byURL=null;
        m_pfNames=null; // paranoia
        m_pstore = null;

        registerProp(PR_NAME,"Name", "The profile's name");
    }

    public void debugDumpProfile() {
        if (DEBUG) System.out.println("**** User Profile - begin ****");

        // Pairs the i-th profile name with the i-th by-DN table.
        for (int i=0; i<m_pfNames.size(); i++) {

         if (DEBUG) System.out.println("** Profile: "+m_pfNames.elementAt(i)+"** - begin");
         Hashtable hashConfig =(Hashtable) m_pcache_byDN.elementAt(i);

         Enumeration e = (hashConfig == null) ? new Hashtable().keys() : hashConfig.keys();
         while (e.hasMoreElements()) {
            String dn = (String) e.nextElement();
            AdminConfig cfg = (AdminConfig) hashConfig.get(dn);
            if (DEBUG) System.out.println("\n\n* Config@("+dn+")=");
            cfg.debugDumpConfigObj();
         }

         if (DEBUG) System.out.println("** Profile: "+m_pfNames.elementAt(i)+"** - end");
        }

        if (DEBUG) System.out.println("**** User Profile - end ****");
    }

    public Vector getProfileObjs(String whichDN, boolean getByURL) {

       Vector where;
    
       if (getByURL==true) where= m_pcache_byURL;
       else /* default */   where= m_pcache_byDN; 

       // No cache of the requested kind means no result.
       if (where == null) return null;

       Vector configs= new Vector(); // 1 AdminConfig obj for this DN in each profile

       String    dn;
       Enumeration   h;    // enumeration of cacheTables
       Hashtable cache;    // a table in the cacheTables

       h = where.elements();
       // The key is lowercased before lookup, so the tables must hold lowercase keys to match.
       // whichDN must be non-null.
       dn= whichDN.toLowerCase(); //consistency of URL key

       while (h.hasMoreElements()) {
          cache = (Hashtable) h.nextElement();
          if (cache != null) {
            Object o = cache.get(dn);
            if (o != null) configs.addElement(o);
          } // for the component
       } // for each profile

       // Returns null instead of an empty Vector.
       if (configs.size()==0) return null;
       return (configs);
    }

    public AdminConfig getConfigObject(String whichDN, boolean getByURL) {

      Vector v = getProfileObjs(whichDN, getByURL);
    
      if ( v==null ) return null;
      // A single match is returned as the stored object itself, not a merged copy.
      if ( v.size()==1) return ((AdminConfig) v.elementAt(0));

      AdminConfig       useThis;
      useThis = new AdminConfig(this, whichDN); //dumb DN for filter purposes

      // simply use the config propValues from 1
      useThis.setConfigProps(((AdminConfig) v.firstElement()).getConfigProps());

      // Properties Merge of two or more AdminConfigs
      //

      int n,j;
      ConfigFilterList filters, cf = new ConfigFilterList(ConfigFilter.PROPERTY_FILTER);
      PropFilter match   ;   // a matched filter for a prop
      PropFilter filter  ;   // a prop filter
      boolean    relax   ;   //to relax it 

      for (j=0; j<v.size(); j++) {
          AdminConfig  c = (AdminConfig) v.elementAt(j);

          filters = c.getPropFilters();

          if ( filters != null) {
             for (n=0; n<filters.size(); n++) {
                filter = (PropFilter) filters.getFilterAt(n);
                match=  (PropFilter) cf.getFilter(filter.getPropID(), false);

                if (match == null) cf.addFilter(filter);

                else {
                        // if not same flags, logical OR ->
                        // 1: ? visible=true{},visible=false  := visible=true
                        // 2: ? visible=false{},visible=false := visible=false

                        // if not same-flags, logical AND ->
                        // 3: ? readonly=true{},readonly=false := readonly=false
                        // 4: ? readonly=false{},readonly=false := readonly=false               
                        relax=false; //assume restrictiveness

                        // Visibility merges as OR and read-only as AND. For example, a stored
                        // filter with visible=false and readOnly=true meeting one with
                        // visible=true and readOnly=false becomes visible=true and readOnly=false.
                        boolean visAll= match.isVisible();
                        boolean writeAll = match.isReadOnly();

                        if (visAll==false && filter.isVisible()==true) {relax=true; visAll=true;}

                        if (writeAll==true && filter.isReadOnly()==false) {relax=true; writeAll=false;}

                        // The replacement is a clone of the later filter carrying the merged
                        // flags. If the stored filter is already the less restrictive one, it is
                        // kept.
                        if (relax==true) {
                             PropFilter replacement = (PropFilter) filter.clone();
                             replacement.setVisible(visAll);
                             replacement.setReadOnly(writeAll);

                             // replace who is the match
                             cf.delPropFilter(match);
                             cf.addFilter(replacement);
                        }
                } // else of 'if no match'
             } // for
          } //if filters!=null
       }  // for v
       useThis.setPropFilters(cf);

     // Merge two or more Children filters
     //
     cf = new ConfigFilterList(ConfigFilter.CHILD_FILTER);

     for (j=0; j<v.size(); j++) {
          AdminConfig  c = (AdminConfig) v.elementAt(j);

          filters = c.getChildFilters();

          if ( filters != null)
           for (n=0; n<filters.size(); n++) {
              ChildFilter childFilter = (ChildFilter) filters.getFilterAt(n);
              // Child filters match on both property id and child descriptor. Op 4 replaces op 2;
              // in every other case the first filter seen is kept.
              ChildFilter childMatch =  (ChildFilter) cf.getFilter(childFilter.getPropID(), childFilter.getChildDescriptor(), false);

              if (childMatch == null) cf.addFilter(childFilter);

              else {
                     // A matched filter with op 2 is replaced by one with op 4

                     if(childMatch.getChildFilterOp() == ChildFilter.FOP_DEL_CHILD &&
                        childFilter.getChildFilterOp() == ChildFilter.FOP_SHOW_CHILD) {
                         cf.delChildFilter(childMatch);
                         cf.addFilter(childFilter); }
              }
           } // for
     }  // for v
     useThis.setChildFilters( cf );

     return (useThis);
   }

   /**
    * Writes the config into every named profile the repository knows; unknown names are skipped. A
    * null name in the list makes getProfile throw.
    */
   public void storeConfig(String dn, String componentURL, AdminConfig aCfg) throws RepositoryException {
       String profileName;

       Profile      oneOfUs;

       Enumeration names = m_pfNames.elements();

       while (names.hasMoreElements()) {
         profileName = (String) names.nextElement();

         oneOfUs = m_pstore.getProfile(profileName);
         if (oneOfUs != null) { oneOfUs.storeConfig(dn, componentURL, aCfg);
         }
       }  // looping through all profiles that this user is restricted by one at a time
   }


   // AdminProps BEGIN
    public Object getProp(int propID) throws PropertyException {
        switch(propID) {

        // Both ids return the profile name.
        case PR_NAME:
        case PR_DISPLAY_NAME:
            return (m_name);
            
        case PR_STATUS:
        {
            return (new Integer(1056768));
        }

        case PR_TREE_VIEW_CHILDREN_LIST:
          {
            // The child is built once and then reused, so args set after the first request do not
            // reach it.
            if (m_kid == null) {
              AdminRoot kid = new AdminRoot();
              if (m_args != null) {
                kid.setProp(PR_APPLICATION_ARGS, m_args);
              }
              m_kid = new AdminTransform(AdminTransform.DISPLAY_MODE,kid,this);
            }
            
            AdminProp[] tab = new AdminProp[1];
            tab[0]          = m_kid; 

            return tab;
          }

        default:
            return (super.getProp(propID));
        }


    }
  // AdminProps END


    public static void main(String args[]) {

    }

}
