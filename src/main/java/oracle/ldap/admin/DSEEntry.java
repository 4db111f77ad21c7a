/*
 * Represents the server's root DSE entry as an editable Entry. It attaches value lists for server
 * mode and crypto scheme, and adds the naming-contexts and alt-server attributes when the entry
 * lacks them. Several side editors are built lazily and cached in public fields: audit level,
 * debug flags, password policy, optimizer and system passwords. Each editor that reads an
 * attribute hides that raw attribute from the generic property list once it is built. A cancel or
 * revert on the entry first cancels every cached editor, and `cleanup` releases them all.
 */
package oracle.ldap.admin;

import java.util.Hashtable;

import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;

class DSEEntry extends Entry
{
    /**
     * Constructor
     */
    public DSEEntry(Root p, Directory d, String dn, Object[] objClsList)
    {
        // Property ids are looked up once here so the editor getters can read the attributes
        // directly. `getAttrPropId` returns an Integer that is unboxed into the int fields.
        super(p, d, dn, objClsList);

        // register defined propId's for faster access
        m_orclAuditLevelPropId = p.getAttrPropId("orclauditlevel");
        m_orclDebugFlagsPropId = p.getAttrPropId("orcldebugflag");
        m_orclDebugOpPropId    = p.getAttrPropId("orcldebugop");
        m_pwdpolicyentryPropId = p.getAttrPropId("pwdpolicyentry");

        // register password attribute propId's
        m_passwordsPropIds = new int[m_passwordsAttr.length];
        // `m_passwordsPropIds` stays parallel to `m_passwordsAttr`, index for index.
        // `getPasswordsEditor` depends on this to tell name attributes (even indices) from
        // password attributes (odd indices).
        for (int i=0; i<m_passwordsAttr.length; i++)
            m_passwordsPropIds[i] = p.getAttrPropId(m_passwordsAttr[i]);

        // register orclServerMode attribute
        Integer propId = p.getAttrPropId("orclservermode");
        // The value list is static. It is filled by the first instance and reused by later ones,
        // so its display strings come from whichever language strings were active at that time.
        if (m_serverModeLov == null) 
        {
            m_serverModeLov = new Hashtable();
            m_serverModeLov.put("rw", LDAPLang.getStrReadWrite());
            m_serverModeLov.put("r",  LDAPLang.getStrReadOnly());
            m_serverModeLov.put("rm", LDAPLang.getStrReadModify());
        }
        registerPropListOfValues(propId, m_serverModeLov);

        // register orclCryptoScheme attribute
        propId = p.getAttrPropId("orclcryptoscheme");
        if (m_cryptoLov == null) 
        {
            m_cryptoLov = new Hashtable();
            m_cryptoLov.put("SHA",         LDAPLang.getStrSHA());
            m_cryptoLov.put("MD5",         LDAPLang.getStrMD5());
            m_cryptoLov.put("MD4",         LDAPLang.getStrMD4());
            m_cryptoLov.put("crypt",       LDAPLang.getStrCrypt());
            m_cryptoLov.put("none",        LDAPLang.getStrNoEncryption());
            m_cryptoLov.put("SSHA",        LDAPLang.getStrSSHA());
            m_cryptoLov.put("SMD5",        LDAPLang.getStrSMD5());
        }
        registerPropListOfValues(propId, m_cryptoLov);

        // if the entry lacks the namingcontexts and altserver attributes,
        // register them artificially.
        boolean foundnc = false, foundalt = false;
        int size = objClsList.length;
        // The type of each entry in `objClsList` is compared case-insensitively. Only a missing
        // type leads to the matching artificial registration below.
        for (int i=0; i<size; i++) {
            String tmp = p.m_serverAccess.getType(objClsList[i]);
            if (tmp.equalsIgnoreCase("namingcontexts")) foundnc = true;
            else if (tmp.equalsIgnoreCase("altserver")) foundalt = true;
        }
        if (!foundnc) registerProp(p.getAttrPropId("namingcontexts").intValue(), 
                "namingcontexts", "namingcontexts"); 
        if (!foundalt) registerProp(p.getAttrPropId("altserver").intValue(), 
                "altserver", "altserver"); 
    }

    public boolean alwaysUseDisplayName() { return true; }

    /**
     * The extra label width of 170 applies only to this entry's grid view. All other properties
     * come from Entry.
     */
    public Object getProp(int propId) throws PropertyException {
        switch (propId) {
          case PR_GRID_VIEW_EXTRA_LABEL_SIZE: 
            return new Integer(170);
          default: 
            return super.getProp(propId);
        }
    }
    
    public void setProp(int propId, Object val) throws PropertyException {
        // On cancel or revert, each editor built so far first restores its own saved state with a
        // refresh. Only then does the entry itself process the request.
        if (propId == PR_EDITOR_CANCEL || propId == PR_EDITOR_REVERT) {
            // get rid of editors if remove called
            if (m_edit != null)
                ((AuditLevelFlags)m_edit).editorCancel(true);
            if (m_debugFlagsEdit != null) {
                if (m_debugFlagsEdit instanceof DebugFlags)
                    ((DebugFlags)m_debugFlagsEdit).editorCancel(true);
                else if (m_debugFlagsEdit instanceof DebugTab)
                    ((DebugTab)m_debugFlagsEdit).editorCancel(true);
            }
            if (m_pwdMgmtEdit != null)
                ((PwdMgmt)m_pwdMgmtEdit).editorCancel(true);
            if (m_optimizeEdit != null)
                ((OptimizerTab)m_optimizeEdit).editorCancel(true);
            if (m_passwordsEdit != null)
                ((SysPasswords)m_passwordsEdit).editorCancel(true);
        }
        super.setProp(propId, val);
    }
	
    public IAdminProp getAuditLevelEditor() {
        // A failed build is not cached, so the next call tries again. An absent attribute or one
        // that is not an integer gives null, and the parse error is swallowed.
        if (m_edit != null) return m_edit;
        try {
            String levelStr  = (String)getProp(m_orclAuditLevelPropId);
            if (levelStr == null) return null;
            int orclAuditLevel = Integer.parseInt(levelStr);
            m_edit = new AuditLevelFlags(this, m_orclAuditLevelPropId, 
                               orclAuditLevel, false);
            // The raw audit-level attribute is hidden only after the editor is created, so the
            // attribute still shows when no editor could be built.
            setPropHidden(m_orclAuditLevelPropId, true, false);
            return m_edit;
        }
        catch (Exception e) { }
        return null;
    }

    public IAdminProp getDebugFlagsEditor() {
        if (m_debugFlagsEdit != null) return m_debugFlagsEdit;
        try {
        // When the parent reports a server version greater than the given string, a DebugTab
        // covers both the flags and the per-operation attributes. A missing value is treated as
        // "0" there. Otherwise a DebugFlags covers the flags only, and a missing value yields
        // null.
        if (m_parent.isServerVerGreater("OID 9.0.4.0.0")) {
            String flagsStr  = (String)getProp(m_orclDebugFlagsPropId);
            if (flagsStr == null)
                flagsStr = "0";
            int orclDebugFlags = Integer.parseInt(flagsStr);

            String opStr  = (String)getProp(m_orclDebugOpPropId);
            if (opStr == null)
                opStr = "0";
            int orclDebugOp = Integer.parseInt(opStr);

            m_debugFlagsEdit = new DebugTab(this, m_orclDebugFlagsPropId, 
                               orclDebugFlags, m_orclDebugOpPropId, orclDebugOp);
            setPropHidden(m_orclDebugFlagsPropId, true, false);
            setPropHidden(m_orclDebugOpPropId, true, false);
            return m_debugFlagsEdit;
        } else {
            String flagsStr  = (String)getProp(m_orclDebugFlagsPropId);
            if (flagsStr == null) return null;
            int orclDebugFlags = Integer.parseInt(flagsStr);
            m_debugFlagsEdit = new DebugFlags(this, m_orclDebugFlagsPropId, 
                               orclDebugFlags, false);
            setPropHidden(m_orclDebugFlagsPropId, true, false);
            return m_debugFlagsEdit;
        }
        }
        catch (Exception e) { 
        }
        return null;
    }

    public IAdminProp getPwdMgmtEditor() {
        if (m_pwdMgmtEdit != null) return m_pwdMgmtEdit;
        try {
            // The attribute is only checked for having at least one value. The editor itself is
            // built from the DN that the parent `Root` supplies, not from this value.
            String s[]  = (String[])getProp(m_pwdpolicyentryPropId);
            if (s == null || s.length <= 0) return null;
	        // retrieve pwdPolicy entry dn from root (parent) entry object
            String pwdPolicyDN = m_parent.getPwdPolicyDN(); 
            m_pwdMgmtEdit = new PwdMgmt(m_parent, pwdPolicyDN);
            return m_pwdMgmtEdit;
        }
        catch (Exception e) {
        }
        return null;
    }

    public IAdminProp getOptimizeEditor() 
    {
        // On older servers no optimizer editor exists and null is returned. When construction
        // throws, null is returned too, and the next call tries again.
        if (m_parent.isServerVerGreater("OID 9.0.4.0.0")) 
        {
            if (m_optimizeEdit != null) 
                return m_optimizeEdit;

            try 
            {
                m_optimizeEdit = new OptimizerTab(m_parent);
                return m_optimizeEdit;
            }
            catch (Exception e) 
            { 
            }

            return null;
        } 
        return null;
    }

    public IAdminProp getPasswordsEditor() {
        if (m_passwordsEdit != null) return m_passwordsEdit;
        try {
            // The first pass counts present values. The second pass packs only the present ones
            // into arrays of that size, in attribute order.
            int passwords = 0;
            String[] pwds = new String[m_passwordsPropIds.length];
            for (int i=0; i<m_passwordsPropIds.length; i++) {
                pwds[i] = (String) getProp(m_passwordsPropIds[i]);
                if (pwds[i] != null) passwords++;
            }
            if (passwords == 0) return null;    
            String[] labels = new String[passwords]; 
            int[] propids   = new int[passwords]; 
            String[] values = new String[passwords];
            boolean[] hidden = new boolean[passwords];
            for (int i=0,j=0; i<m_passwordsPropIds.length; i++) {
                if (pwds[i] != null) {
                    labels[j] = getPropName(m_passwordsPropIds[i]);
                    propids[j] = m_passwordsPropIds[i];
                    values[j] = pwds[i];
                    // hide super/generic/proxy user names
                    hidden[j] = (i==0 || i==2 || i==4)?true:false;
                    j++;
                }
            }                  
            m_passwordsEdit = new SysPasswords(m_parent, this, 
                         labels, propids, values, hidden);
            ((SysPasswords)m_passwordsEdit).update();

            // still hide the passwords from list
            for (int i=0; i<m_passwordsPropIds.length; i++)
                setPropHidden(m_passwordsPropIds[i], true, false);

            return m_passwordsEdit;
        }
        catch (Exception e) { 
            // Unlike the other editor getters, failures here are reported through
            // `unexpectedException` rather than dropped silently.
            unexpectedException(e);
        }
        return null;
    }

    public void cleanup() {
        // The entry is cleaned up before the editors. Each editor reference is cleared afterwards,
        // so a later getter call would build a new editor.
        super.cleanup();
        if (m_edit != null) ((AuditLevelFlags)m_edit).cleanup();
        m_edit = null;
        if (m_passwordsEdit != null) 
            ((SysPasswords)m_passwordsEdit).cleanup();
        m_passwordsEdit = null;
        if (m_debugFlagsEdit != null) {
            if (m_debugFlagsEdit instanceof DebugFlags)
                ((DebugFlags)m_debugFlagsEdit).cleanup();
            else if (m_debugFlagsEdit instanceof DebugTab)
                ((DebugTab)m_debugFlagsEdit).cleanup();
            m_debugFlagsEdit = null; 
        }
        if (m_pwdMgmtEdit != null)
            ((PwdMgmt)m_pwdMgmtEdit).cleanup();
        m_pwdMgmtEdit = null; 
        
         if (m_optimizeEdit != null)
            ((OptimizerTab)m_optimizeEdit).cleanup();
        m_optimizeEdit = null; 
       
    }

    int m_orclAuditLevelPropId, m_orclDebugFlagsPropId;
    int m_orclDebugOpPropId; 
    int m_pwdpolicyentryPropId; 
    int[] m_passwordsPropIds;
    /**
     * Order matters: even indices are user-name attributes and odd indices are their passwords.
     * `getPasswordsEditor` uses this layout.
     */
    static String[] m_passwordsAttr = { "orclsuname", "orclsupassword", 
         "orclguname", "orclgupassword", "orclprname", "orclprpassword" };
    static Hashtable m_serverModeLov;
    static Hashtable m_cryptoLov;

    /**
     * Set only by `getAuditLevelEditor`. `setProp` and `cleanup` cast it to AuditLevelFlags.
     */
    public IAdminProp m_edit=null; 
    /**
     * Holds a DebugTab or a DebugFlags depending on the server version. Users must check its type
     * before casting, as `setProp` and `cleanup` do.
     */
    public IAdminProp m_debugFlagsEdit=null;
    public IAdminProp m_pwdMgmtEdit=null;
    public IAdminProp m_optimizeEdit=null;
    public IAdminProp m_passwordsEdit=null;
}
