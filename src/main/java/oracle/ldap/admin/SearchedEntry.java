/*
 * Holds the DN and a few common attributes of one search hit. RootWrapper builds it from the hit's
 * DN and, in search mode, fills the rest with parseAttrs, which reads each attribute's type and
 * values through the driver.
 */
package oracle.ldap.admin;

public class SearchedEntry
{
    String m_uid;
    String m_dn;
    String m_cn;
    String m_title;
    String m_mail;
    String m_telephonenumber;
    String m_manager;

    public SearchedEntry() {
          };

    /**
     * Only the DN is set; the other fields stay null until parseAttrs or a setter fills them.
     */
    public SearchedEntry(String dn) {
         this.m_dn = dn;
    };
  
    public void setUID(String uid) {
        m_uid = uid;
    }
    public void setDN(String dn) {
        m_dn = dn;
    }
    public void setCN(String cn) {
        m_cn = cn;
    }
    public void setTitle(String title) {
        m_title = title;
    }
    public void setMAIL(String mail) {
        m_mail = mail;
    }
    public void setPHONE(String phone) {
        m_telephonenumber = phone;
    }
    public void setManager(String mngr) {
        m_manager = mngr;
    }

    public String getUID() {
        return m_uid;
    }
    public String getDN() {
        return m_dn;
    }
    public String getCN() {
        return m_cn;
    }
    public String getTitle() {
        return m_title;
    }
    public String getMAIL() {
        return m_mail;
    }
    public String getPHONE() {
        return m_telephonenumber;
    }
    public String getManager() {
        return m_manager;
    }

    /**
     * Keeps only the first value of each known type; other types are ignored, and a repeated type
     * overwrites the earlier value. Null attributes leave the entry unchanged.
     */
    public void parseAttrs(Object[] attrs, IServerAccess serverAccess) {
        Object attr;
        String[] vals;
        String type;

        if(attrs == null)
            return;
        for(int i=0; i< attrs.length; i++) {
             attr = attrs[i];
             type = serverAccess.getType(attr);
             vals = serverAccess.getValues(attrs[i]);
             // Get the info. 
             if(type.equalsIgnoreCase("uid"))
                   setUID(vals[0]);
             else if(type.equalsIgnoreCase("cn"))
             {
                   debug("cn is "+vals[0]);
                   setCN(vals[0]);
             }
             else if(type.equalsIgnoreCase("title"))
                   setTitle(vals[0]);
             else if(type.equalsIgnoreCase("mail"))
                  setMAIL(vals[0]);
             else if(type.equalsIgnoreCase("telephonenumber"))
                  setPHONE(vals[0]);
             else if(type.equalsIgnoreCase("manager"))
                  setManager(vals[0]);
        }
    }

    /**
     * Static and separate from RootWrapper's flag, so each class's debug output is switched on its
     * own.
     */
    public static boolean DEBUG = false;

    public static void setSSADebug(boolean value) {
        DEBUG = value;
    }

    public void debug(String msg) {
        if(DEBUG)
            System.out.println("SearchedEntry:  "+msg);
    }
}
