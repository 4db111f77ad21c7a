/*
 * Models one attribute-level access directive made of a filter, an attribute with its operator, a
 * user with a bind mode, and an access-rights string. getProp derives a Granted, Denied or
 * Unspecified column for each right from that string. It also lazily builds the four tab editors
 * that edit the parts. equals and conflicts compare items field by field. backup and recover
 * snapshot and restore the attribute, the operator and the two attribute-specific editors. The
 * static helpers split a rights string into space-separated tokens using an index held in a
 * one-element array.
 */
package oracle.ldap.admin;

import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;

/** This class is responsible for setting the attribute access information */
public class AttrAccessItem extends StructAccessItem
{
     /**
      * Property ids for the per-right columns; they carry no stored value and are computed from
      * m_accessRights on each read.
      */
     final static int       PR_ACCESS_READ    = 1061120;
     final static int       PR_ACCESS_SEARCH  = 1061121;
     final static int       PR_ACCESS_WRITE   = 1061122;
     final static int       PR_ACCESS_SELFWRITE = 1061123;
     final static int       PR_ACCESS_COMPARE = 1061124;

     AttrSelector           m_attrSelectObj = null;
     AttrPermissions        m_attrPermObj = null;
     String                 m_attr;
     String                 m_op;

     public AttrAccessItem() {}

     public AttrAccessItem(         ACPStructList parent,
          String filter, String attr, String user, String bindMode,
          String accessRights )
     {
          super( parent, filter, user, bindMode, accessRights );

          m_attr   = attr;
     }


     /**
      * Delegates to the constructor without an operator and then records ops; an empty or null ops
      * later reads as "=" through getOp.
      */
     public AttrAccessItem(          ACPStructList parent,
          String filter, String attr, String ops, 
          String user, String bindMode,
          String accessRights )
     {

          this(parent, filter, attr, user, bindMode, accessRights);
          m_op = ops;
     }


     public void registerMessages()
     {
          super.registerMessages();

          registerProp( PR_ATTRIBUTE, LDAPLang.getStrPartialEntry(),
               LDAPLang.getStrAttributePdsc());
          registerProp( PR_ATTR_OP, LDAPLang.getStrAttrOpPlbl2(),
               LDAPLang.getStrEmptyString());
     }


     public String getAttribute()   { return m_attr; }

     public String getOp()
     {
          // The default is written back into m_op, so after the first call the field itself holds
          // "=" rather than null or an empty string.
          if (m_op == null  || m_op.length() == 0)
               m_op = "=";
          return m_op;
     }

     public void setOp(String op)
     {
          m_op = op;
     }

     public void setAttribute( String attr )
     {
          m_attr = attr;

          // Each setter marks m_ai dirty and fires a change event so listeners re-read the
          // attribute.
          m_ai.setDirty(true);
          sendAdminPropertyChangeEvents( PR_ATTRIBUTE, attr );
     }

     public void setAttribute( String attr, String op)
     {
          m_attr = attr;
          m_op = op;

          m_ai.setDirty(true);
          sendAdminPropertyChangeEvents( PR_ATTRIBUTE, attr );
     }

     public void setAccessRights(String s)
     {
          m_accessRights = s;
          m_ai.setDirty(true);

          // Invalidate all property calculated from the access rights 
          sendAdminPropertyChangeEvents( PR_ACCESS_SEARCH, null );
          sendAdminPropertyChangeEvents( PR_ACCESS_READ, null );
          sendAdminPropertyChangeEvents( PR_ACCESS_WRITE, null );
          sendAdminPropertyChangeEvents( PR_ACCESS_SELFWRITE, null );
          sendAdminPropertyChangeEvents( PR_ACCESS_COMPARE, null );
     }


     public Object getProp( int propid )
          throws PropertyException
     {
          switch ( propid )
          {
               case PR_ATTRIBUTE:
               {
                    return m_attr;
               }

               case PR_ATTR_OP:
               {
                    // Returns the raw field, not getOp, so a null operator is not replaced by "="
                    // here; the display name below also uses the raw field.
                    return m_op;
               }

               case PR_ACCESS_READ:
                    return getAccessColumn( m_accessRights, "noread", "read" );

               case PR_ACCESS_SEARCH:
                    return getAccessColumn(m_accessRights, "nosearch", "search");

               case PR_ACCESS_WRITE:
                    // Write needs its own parser because "selfwrite" also contains "write"; see
                    // getAccessColumn4Write.
                    return getAccessColumn4Write( m_accessRights );

               case PR_ACCESS_SELFWRITE:
                    return getAccessColumn(m_accessRights, "noselfwrite", "selfwrite");

               case PR_ACCESS_COMPARE:
                    return getAccessColumn(m_accessRights, "nocompare", "compare");

               case PR_EDITOR_TITLE:
                    return LDAPLang.getStrTitle1();

               case PR_DISPLAY_NAME:
                    return m_filter + " " + m_op + " " + m_attr +
                         " " + m_user +" "+  m_accessRights;

               case PR_TAB_OBJ_LIST:
               {
                    // The editors are created once and cached, so later changes to m_filter,
                    // m_attr, m_op or m_accessRights do not rebuild them; recover can swap the
                    // attribute editors back in.
                    if ( m_filterObj == null )
                         m_filterObj = new AttrFilter(this, m_filter);

                    if ( m_userObj == null )
                         m_userObj = new AttrUser(this, m_user, m_bindMode);

                    if ( m_attrSelectObj == null )
                    {
                         m_attrSelectObj = new AttrSelector(this, m_attr, m_op);
                    }

                    if ( m_attrPermObj == null )
                         m_attrPermObj = new AttrPermissions(this, m_accessRights);

                    // The tab order is filter, user, attribute selector, then permissions.
                    IAdminProp[] f = new IAdminProp[4];

                    f[0] = (IAdminProp)m_filterObj;
                    f[1] = (IAdminProp)m_userObj;
                    f[2] = (IAdminProp)m_attrSelectObj;
                    f[3] = (IAdminProp)m_attrPermObj;

                    return f;
               }
          }

          return super.getProp( propid );
     }

     /**  Return true if this access item is equals to the argument
       */
     public boolean equals( Object value )
     {
          if (!(value instanceof AttrAccessItem))
               return false;

          if ( !super.equals(value) )
               return false;

          AttrAccessItem o = (AttrAccessItem) value;

          // The operators are compared through getOp, so an item with a null operator equals an
          // otherwise equal item whose operator is "=".
          return compare(getAttribute(), o.getAttribute()) &&
               compare(getOp(), o.getOp());
     }

     /**
      * Each row pairs a right with its negation; conflicts passes this table to the inherited
      * three-argument conflicts helper.
      */
     static final String [][]   m_attrConflicts =
     {
          {"read", "noread"},
          {"write", "nowrite"},
          {"search", "nosearch"},
          {"selfwrite", "noselfwrite"},
          {"compare", "nocompare"},
     };
     
     /**  Return true if this access item conflicts to the argument
       */
     public boolean conflicts( Object value )
     {
          boolean   c = false;
          if (!(value instanceof AttrAccessItem))
               return false;

          AttrAccessItem   o = (AttrAccessItem) value;

          // Two items conflict only when filter, user, bind mode, attribute and operator all match
          // and the rights strings clash over one of the pairs in m_attrConflicts.
          c = compare(getFilter(), o.getFilter()) &&
               compare(getUser(), o.getUser()) &&
               compare( getBindMode(), o.getBindMode()) &&
               compare(getAttribute(), o.getAttribute()) &&
               compare(getOp(), o.getOp()) &&
               conflicts( getAccessRights(), o.getAccessRights(),
               m_attrConflicts);

          return c;
     }


     /**
      * Snapshot fields filled by backup; until backup runs they stay null, so calling recover
      * first sets the live fields to null.
      */
     String   m_attr_backup;
     String   m_op_backup;
     AttrSelector  m_attrSelectObj_backup = null;
     AttrPermissions  m_attrPermObj_backup = null;

     /**  Backup this object into another object
       */
     public void backup()
     {

          super.backup();
          m_attr_backup = m_attr;
          m_op_backup = m_op;
          // The editor objects are saved by reference, not copied, so recover restores the same
          // instances that existed at backup time.
          m_attrSelectObj_backup = m_attrSelectObj;
          m_attrPermObj_backup = m_attrPermObj;
     }

     /**  Recover this object into another object
       */
     public void recover()
     {

          super.recover();
          m_attr = m_attr_backup;
          m_op = m_op_backup;
          m_attrSelectObj = m_attrSelectObj_backup;
          m_attrPermObj = m_attrPermObj_backup;
     }

     // Return access characteristic for write operation
     // This function is more complicated for attribute access item since
     // there are several write capabilities: none, write, selfwrite
     // The output is one of the following strings:
     //      Denied if there is no write capability;
     //      Granted if there is write capability
     //      Unspecified otherwise
     public String getAccessColumn4Write(String accessRights)
     {

          int[] pindex = new int[1];
          pindex[0] = 0;
          // Tokens are scanned from left to right, and the first token that matches either test
          // decides the result. "(read,write)" gives Granted, "(nowrite)" or "(none)" gives
          // Denied, and "(read,selfwrite)" gives Unspecified. That last case matches neither test
          // because ",write" and "(write" must come right after a separator.
          while ( pindex[0] < accessRights.length() ) {
               String    t = getNextToken(accessRights, pindex);

               // The denial check runs before the grant check, so a token like
               // "(read,nowrite,write)" yields Denied.
               if ( (t.indexOf("nowrite") >= 0) ||
                    (t.indexOf("none") >= 0) )
               {
                    return LDAPLang.getStrDenied();
               }

               if ( (t.indexOf("(write") >= 0) ||
                    (t.indexOf(",write") >= 0) )
               {
                    return LDAPLang.getStrGranted();
               }
          }

          return LDAPLang.getStrUnspecified1();
     }

     /**
      * Only blank and tab count as space; an index at or past the end returns false, which stops
      * the forward scans.
      */
     static boolean isSpace(String s, int i)
     {
          if ( i >= s.length() )
               return false;

          char  c = s.charAt(i);

          if ( (c == ' ') || (c == '\t') )
               return true;

          return false;

     }

     static void skipSpace(String s, int[] pindex)
     {

          int    i;
          int    l = s.length();

          // Leaves pidx[0] at the first non-space index, or at s.length() when only spaces remain.
          for ( i = pindex[0]; isSpace(s, i) && (i < l); i++ );
          pindex[0] = i;
     }


     static void skipSpaceBackwards(String s, int[] pindex)
     {

          int    i;
          for ( i = pindex[0]; isSpace(s, i) && (i >= 0); i-- );
          pindex[0] = i;
     }

     static void skipNonSpace(String s, int[] pindex)
     {

          int    i;
          int    l = s.length();

          // Stops at the next blank or tab or at the end of the string, so pidx[0] ends just after
          // the token.
          for ( i = pindex[0]; !isSpace(s, i) && (i < l); i++ );
          pindex[0] = i;
     }


     static void skipNonSpaceBackwards(String s, int[] pindex)
     {

          int    i;

          // Walks left until it hits a space or index 0, so the stop point can be the space before
          // the token rather than its first character.
          for ( i = pindex[0]; (i > 0) && !isSpace(s, i); i-- );

          pindex[0] = i;
     }

     static String getNextToken( String s, int[] pidx )
     {

          // Example: s = "  ab c" with pidx[0] = 0 skips to 2, scans to 4, returns "ab" and leaves
          // pidx[0] at 4. At the end of the string both indexes are equal and "" is returned,
          // which ends the loop in getAccessColumn4Write.
          skipSpace(s, pidx);

          int    i = pidx[0];
          skipNonSpace( s, pidx);
          int    j = pidx[0];

          if ( i == j ) {
               return "";
          }

          return s.substring( i, j );
     }


     static String getLastToken( String s, int[] pidx )
     {

          // Moves pidx[0] back over spaces and then over non-spaces, and returns s.substring
          // between the two stop points; pidx[0] is left at the leftmost stop.
          skipSpaceBackwards(s, pidx);
          int    j = pidx[0];
          skipNonSpaceBackwards( s, pidx );
          int    i = pidx[0];

          if ( i == j ) {
               return "";
          }

          return s.substring( i, j );
     }
}
