/*
 * Parses the "by whom" part of an access control item into an editable model and writes it back.
 * The constructor stores the original clause and calls init, which registers the bind-mode and
 * type properties and then hands the clause to parse. parse first calls parseBindMode to split off
 * the bind mode. It then walks the lowercased clause token by token, setting m_type and the
 * matching target field through parseDN and parseFilter, which share a one-element index array as
 * a movable cursor. toString rebuilds the clause from m_type and its target without the bind mode,
 * and saveChanges checks that the chosen type has a value before notifying the owning AccessItem.
 */
package oracle.ldap.admin;

import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;

/*
 * SelectAccessByWhom encapsulates an AccessWhom and its Permissions.
 * It keeps the info regarding to whom the performer this ACI is
 * as well as the permissions (rights) that it can or cannot perform.
 */

class SelectAccessByWhom extends SelectAccessToWhat {

  /**
   * Clause text given to the constructor; init parses it.
   */
  String                  m_orgByWhom;
  /**
   * Clause text before the bind-mode part, in its original case; it holds the whole trimmed clause
   * when there is no bind mode, and stays empty if parse never ran or got an empty clause.
   */
  String                  m_byWhomWithoutBindMode = "";
  /**
   * Permission rows paired with this clause; saveChanges only reads them for debug output.
   */
  SelectAccessPermissions m_permissions;

  public SelectAccessByWhom() {
    if (Root.debugAccessItemEntry) {
      setDebug(true);
    }
  }

  /**
   * Defaults the type to everyone before init, so a clause that names no recognised target keeps
   * that type.
   */
  public SelectAccessByWhom(AccessItem aci, String orgByWhom, SelectAccessPermissions permissions){
    super();
    m_aci = aci;
    m_type = LDAPLang.getStrEveryone();
    m_accessToWhat = false;
    m_orgByWhom = orgByWhom;
    m_permissions = permissions;
    init();
  }

  public void init() {
    debug = Root.debugAccessItemEntry;
    if (debug) {
      setDebug(true);
    }
    String bindmodesVal[] = {"Anonymous"};

    registerProp(PR_BIND_MODE, LDAPLang.getStrBindmodesPlbl(), LDAPLang.getStrBindModePdsc());
    registerPropListOfValues(PR_BIND_MODE, bindmodesVal);
    // Cleared before parse, so a clause without a bind mode leaves it empty.
    m_bindMode = "";

    String SelAccessByWhomTypeVal[] = {LDAPLang.getStrEveryone(), LDAPLang.getStrSelf(),
              LDAPLang.getStrAnentry(), LDAPLang.getStrDnattr(), LDAPLang.getStrGroupattr(),
              LDAPLang.getStrGUIDattr(), LDAPLang.getStrGroup()};

    registerProp( PR_TYPE,
                  LDAPLang.getStrTypePlbl(),
                  LDAPLang.getStrEmptyString() );
    registerPropListOfValues( PR_TYPE, SelAccessByWhomTypeVal );

    // Parsing runs last, after both properties are registered and m_bindMode has been cleared.
    parse(m_orgByWhom);
  }

  /**
   * Finds a bind-mode clause, either at the start or after a space (tabs count as spaces), stores
   * the text before it in m_byWhomWithoutBindMode and sets m_bindMode. A quoted value is matched
   * by prefix against fixed mode names; a parenthesised value is a SASL mechanism whose case is
   * kept. Example: for dn="cn=a" bindmode=(GSSAPI) the stored prefix is dn="cn=a" and m_bindMode
   * becomes GSSAPI.
   */
  public void parseBindMode(String byWhom) {
    String orgStr = new String(byWhom);
    m_byWhomWithoutBindMode = byWhom;
    // Matching runs on a lowercased copy so keywords are found in any case; positions found here
    // are then applied to the original text.
    String whom = byWhom.toLowerCase().replace('\t', ' ');

    int index    = whom.indexOf(" bindmode=");
    if(index < 0 && whom.startsWith("bindmode="))
      index = 0;

    if ( index < 0) {
      return;
    }

    // Drops everything up to and including the leading space, so whom starts at bindmode=.
    if( index != 0)
      whom = whom.substring( index + 1 );

    // Cut from the original-case text at the space, so the stored prefix keeps its case.
    m_byWhomWithoutBindMode = m_byWhomWithoutBindMode.substring(0,index);

    //skip over bindmode=
    String bindModeStr = "bindmode=";
    if( whom.startsWith(bindModeStr)) { // bindmode=(...)
      String byWhom1 = whom.substring(bindModeStr.length()).trim();
      if (debug)
        debugMessageLn("byWhom (bindmode part) ='"+byWhom1+"'");
      if(byWhom1.startsWith("\"")) { //strip off quotation
        byWhom1 = byWhom1.substring(1).trim();
        String simpleStr = "simple";
        String sslNoAuth =  "sslnoauth";
        String sslOneWay =  "ssloneway";
        String sslTwoWay =  "ssltwoway";
        String anonymous =  "anonymous";

        if(byWhom1.startsWith(simpleStr)) {
          m_bindMode = "Simple";
	  byWhom1 = byWhom1.substring(simpleStr.length()).trim();
          if (debug)
            debugMessageLn("m_bindMode="+m_bindMode+"  byWhom="+byWhom1);

        } else if(byWhom1.startsWith(sslNoAuth)) {
          m_bindMode = "SSLNoAuth";
	  byWhom1 = byWhom1.substring(sslNoAuth.length()).trim();
          if (debug)
            debugMessageLn("m_bindMode="+m_bindMode+"  byWhom="+byWhom1);
        } else if(byWhom1.startsWith(sslOneWay)) {
          m_bindMode = "SSLOneWay";
	  byWhom1 = byWhom1.substring(sslOneWay.length()).trim();
          if (debug)
            debugMessageLn("m_bindMode="+m_bindMode+"  byWhom="+byWhom1);
        } else if(byWhom1.startsWith(sslTwoWay)) {
          m_bindMode = "SSLTwoWay";
	  byWhom1 = byWhom1.substring(sslTwoWay.length()).trim();
          if (debug)
            debugMessageLn("m_bindMode="+m_bindMode+"  byWhom="+byWhom1);
        } else {
          // Any quoted value not starting with one of the four names above falls back to
          // Anonymous; the word anonymous itself is consumed if present.
          m_bindMode = "Anonymous";
	  if(byWhom1.startsWith(anonymous )) {
            byWhom1 = byWhom1.substring(anonymous.length()).trim();
	  }
	 
          if (debug)
            debugMessageLn("m_bindMode="+m_bindMode+"  byWhom="+byWhom1);
        }
        if(byWhom1.startsWith("\"")) { //strip off quotation
          byWhom1 = byWhom1.substring(1).trim();
	}
      }
      else if(byWhom1.startsWith("(") ) {//if not simple, then  (bindmode=saslmech)
                                        //saslmech is case sensitive
        int end = byWhom1.indexOf(')');
        // Without a closing parenthesis the bind mode is left as it was.
        if( end > 0) {
          String bindMechStr = byWhom1.substring(1,end);
          // The mechanism was read from the lowercased copy, so its first occurrence in the
          // lowercased original gives the position from which the case-preserved name is copied.
          int start = orgStr.toLowerCase().indexOf(bindMechStr);
          m_bindMode = orgStr.substring(start,start+bindMechStr.length());
        }
        if (debug)
          debugMessageLn("m_bindMode (finally) ="+m_bindMode);
      }
    }
  }

  /**
   * Each pass skips spaces, matches the text at the cursor against a keyword or punctuation,
   * records the keyword in a flag and the token in skipTo, and then moves the cursor past skipTo.
   * A quote or parenthesis after a flagged keyword reads its value; an unquoted value takes the
   * rest of the clause and ends the loop. Any exception goes to unexpectedException. Example: self
   * sets the self type, the cursor moves 4 and the loop ends at the length.
   */
  public void parse(String byWhom) {
    try {
      if (byWhom == null || byWhom.equals(""))
        return;
      if (debug)
        debugMessageLn("parse(): byWhom='" + byWhom + "'");
      byWhom = byWhom.trim();
      parseBindMode(byWhom);

      // Values are cut from this lowercased copy, so DN, group and attribute values are stored in
      // lower case, unlike the SASL mechanism.
      String  whom = byWhom.toLowerCase();
      int     len   = whom.length();
      // One-element array so parseFilter can move the cursor for this loop.
      int[]   index = new int[1];
      index[0]      = 0;

      String skipTo = null;
      String word;

      boolean      isDN      =  false;
      boolean      isDNATTR  =  false;
      boolean      isGroupATTR=  false;
      boolean      isGUIDATTR=  false;
      boolean      isGroup   =  false;
      boolean      isAddedObjConstraint =  false;
      boolean      isBindMode =  false;

      while (index[0] < len) {
        // Skip white space
        AccessItem.skipSpace(whom, index);

        // Get next word
        word = whom.substring(index[0]);
        if (debug)
          debugMessageLn("whom = " + word);

        String dnattrStr = "dnattr";
        String groupattrStr = "groupattr";
        String guidattrStr = "guidattr";
        String addedObjStr = "added_object_constraint";
        String bindModeStr = "bindmode";
        String dnStr = "dn";
        String selfStr = "self";
        String groupStr = "group";
        String everyoneStr = "*";
        String equalStr = "=";
        String quotationStr = "\"";
        String openParen = "(";

        // dnattr and groupattr are tested before dn and group because the shorter keywords are
        // prefixes of them; testing dn first would read dnattr as dn.
        if(word.startsWith(dnattrStr)) {
          m_type = LDAPLang.getStrDnattr();
          isDNATTR =  true;
          skipTo = dnattrStr;
          if (debug)
            debugMessageLn("got dnattr");
        }
        else if(word.startsWith(groupattrStr)) {
          m_type = LDAPLang.getStrGroupattr();
          isGroupATTR =  true;
          skipTo = groupattrStr;
          if (debug)
            debugMessageLn("got groupattr");
        }
        else if(word.startsWith(guidattrStr)) {
          m_type = LDAPLang.getStrGUIDattr();
          isGUIDATTR =  true;
          skipTo = guidattrStr;
          if (debug)
            debugMessageLn("got guidattr");
        }
        else if(word.startsWith(addedObjStr)) {
          isAddedObjConstraint =  true;
          skipTo = addedObjStr;
          if (debug)
            debugMessageLn("got added_object_constraint  - 1");
        }
        else if(word.startsWith(bindModeStr)) {
          // The bind mode was already read by parseBindMode; here it is only stepped over.
          isBindMode = true;
          skipTo = bindModeStr;
          if (debug)
            debugMessageLn("got bindmode");
        }

        else if (word.startsWith(dnStr)) {  // dn=".."
          m_type = LDAPLang.getStrAnentry();
          isDN =  true;
          skipTo = dnStr;
          if (debug)
            debugMessageLn("got dn");
        }
        else if (word.startsWith(selfStr)) {
          m_type = LDAPLang.getStrSelf();
          skipTo = selfStr;
          if (debug)
            debugMessageLn("got self");
        }
        else if (word.startsWith(groupStr)) {
          m_type = LDAPLang.getStrGroup();
          isGroup =  true;
          skipTo = groupStr;
          if (debug)
            debugMessageLn("got group");
        }
        else if(word.startsWith(everyoneStr)) {
          m_type = LDAPLang.getStrEveryone();
          skipTo = everyoneStr;
          if (debug)
            debugMessageLn("got *");
        }
        else if(word.startsWith(equalStr)) {
          skipTo = equalStr;
          if (debug)
            debugMessageLn("got =");
        }
        else if(word.startsWith(quotationStr)) {
          skipTo = quotationStr;
          if(isDN) {
            // Returns the text up to the closing quote. Example: opening quote at 3 and closing
            // quote at 8 give a 4-character value; the cursor moves to 7 and the pass-end step
            // takes it to 8, so the next pass meets the closing quote and steps over it with isDN
            // already cleared.
            m_dn    = parseDN(whom, index, skipTo, false);
            index[0] += m_dn.length();
            // Trimmed only after its untrimmed length has moved the cursor, so surrounding spaces
            // do not shift the cursor.
            m_dn = m_dn.trim();
            isDN = false;
          } else if(isGroup) {
            m_group = parseDN(whom, index, skipTo, false);
            index[0] += m_group.length();
            m_group = m_group.trim();
            isGroup = false;
          } else
              if(debug)
              debugMessageLn("syntax errors.....");

          if (debug)
            debugMessageLn("got \"");

        }
        else if(word.startsWith(openParen)) {
          skipTo = openParen;
          if (isDNATTR) {
            m_dnattr    = parseDN(whom, index, skipTo, true);
            index[0] += m_dnattr.length();
            // This extra step, together with the pass-end step, puts the cursor just past the
            // closing parenthesis.
            index[0]++;
            m_dnattr = m_dnattr.trim();
            isDNATTR = false;
            if (debug) {
              debugMessageLn("isDNATTR:  m_dnattr is " + m_dnattr);
            }
          } else if (isGroupATTR) {
            m_groupattr    = parseDN(whom, index, skipTo, true);
            index[0] += m_groupattr.length();
            index[0]++;
            m_groupattr = m_groupattr.trim();
            isGroupATTR = false;
            if (debug) {
              debugMessageLn("isGroupATTR:  m_groupattr is " + m_groupattr);
            }
          } else if (isGUIDATTR) {
            m_guidattr = parseDN(whom, index, skipTo, true);
            index[0] += m_guidattr.length();
            index[0]++;
            m_guidattr = m_guidattr.trim();
            isGUIDATTR = false;
            if (debug) {
              debugMessageLn("isGUIDATTR:  m_guidattr is " + m_guidattr);
            }
          } else if( isAddedObjConstraint ){
              // parseFilter consumes a balanced, possibly nested filter and moves the cursor
              // itself; the checks below make the stored filter start with ( and end with ). If
              // the parentheses never balance, parseFilter returns null and the exception from
              // using it reaches the catch below.
              m_addedObjfilter = parseFilter( whom, index, skipTo );
              if( !(m_addedObjfilter.startsWith("(")))
                  m_addedObjfilter = "(" + m_addedObjfilter;
              if( !(m_addedObjfilter.endsWith(")")))
                  m_addedObjfilter = m_addedObjfilter + ")";
              isAddedObjConstraint = false;
          } else if(isBindMode) {
            // Steps over the parenthesised mechanism up to and including the ), since
            // parseBindMode already kept it.
            index[0]++;
            while( index[0] < len ) {
              String rest  = whom.substring( index[0]);
              skipTo = ")";
              if( rest.startsWith(skipTo)) {
                index[0]++;
                break;
              } else
                index[0]++;
            }
            isBindMode = false;
          }

          if(debug)
            debugMessageLn("got (");
        }
        else {
          /*
           * At this point, we assume that either the value string is not
           * enclosed in a ( )
           */
          word  = whom.substring(index[0]).trim();
          // The rest of the clause becomes the value of the flagged keyword and parsing stops;
          // with no flag set, the loop ends without storing a value.
          if(isDN) {
            m_dn = word;
            break;
          } else if(isGroup) {
            m_group = word;
            break;
          } else if(isDNATTR) {
            m_dnattr = word;
            break;
          } else if(isGroupATTR) {
            m_groupattr = word;
            break;
          } else if(isGUIDATTR) {
            m_guidattr = word;
            break;
          } else if (isBindMode) {
            break;
          } else {
            if(debug)
              debugMessageLn("syntax error....");
            break;
          }
        }

        // Every matching branch sets skipTo to a non-empty token, so each pass moves the cursor
        // forward and the loop ends.
        index[0] += skipTo.length();
      }
    } catch ( Exception e ) {
      unexpectedException(e);
    }
  }

  /**
   * Returns the text after skipTo up to the next ) when filter is set, or up to the next quote
   * otherwise. The result is untrimmed so callers can advance the cursor by its length. Without a
   * closing character it returns the trimmed rest of the string. Example: with the cursor on the (
   * of (manager) it returns manager.
   */
  String parseDN(String whom, int[] index, String skipTo, boolean filter) {
    int fromIndex = index[0] + skipTo.length();
    int new_idx = 0;
    if(filter) {
      if ((new_idx=whom.indexOf(")", fromIndex)) >0)
        return whom.substring(fromIndex, new_idx);
    } else {
      if ((new_idx=whom.indexOf("\"", fromIndex)) >0) {
        if (debug)
          debugMessageLn("DN is = "+whom.substring(fromIndex, new_idx).trim());
        return whom.substring(fromIndex, new_idx);
      }
    }
    return whom.substring(fromIndex).trim();
  }

  /**
   * Scans from the cursor, counting nested parentheses and skipping any character after a
   * backslash. It returns the text through the ) that brings the count back to zero and moves the
   * cursor past it, or returns null if the string ends first. Example: (&(a=1)(b=\))) yields the
   * whole string, since the escaped ) is not counted.
   */
  String parseFilter( String whom, int[] index, String skipTo) {

       int start = index[0];
        char c;
        String filter = null;
        int i  = start;
        int n = whom.length();
        int rparan_counter = 0;

        while( i<n ) {
            c = whom.charAt( i );
            if ( c == '(' ) {
                rparan_counter ++;
            } else if( c == ')'){
                // A ) seen with no open parenthesis leaves the count at zero, so it ends the
                // filter at once.
                if( rparan_counter != 0)
                    rparan_counter --;
                if( rparan_counter == 0 ) {
                    filter = whom.substring( start, i+1 );
                    index[0] = i+1;
                    if (debug)
                        debugMessageLn("parseFilter filter = "+filter);
                    return filter;
                }
            } else if ( c == '\\' && i+1 < n ) {
                i ++; // skip escaped character
            }

            i ++;
        }
        if (debug)
            debugMessageLn("parseFilter filter = null" );
        return null;
  }

  /**
   * Supplies the grid group title and help location for this node and defers every other property
   * to SelectAccessToWhat.
   */
  public Object getProp(int prop_id)
    throws PropertyException
  {
    switch (prop_id) {

    case PR_GRID_VIEW_GROUP_TITLE:
      return LDAPLang.getStrGridViewGroupTitle();

    case PR_HELP_BASE_FILE_NAME:
      return RootList.getHelpBaseFileName();

    case PR_HELP_TOPIC:
      return "adding_and_modifying_user_permissions";

    default:
      return super.getProp(prop_id);
    }
  }

  /**
   * Clause text before any bind-mode part, as set by the last parseBindMode call.
   */
  public String getByWhoWithoutBindMode() {
    return m_byWhomWithoutBindMode;
  }

  /**
   * Sets each target field to a single space and the bind mode to the localised none value, then
   * sets the matching properties, with the targets empty; any exception goes to
   * unexpectedException.
   */
  public void reset() {
    try {
      m_dnattr = " ";
      m_groupattr = " ";
      m_guidattr = " ";
      m_dn    = " ";
      m_group = " ";
      m_bindMode = LDAPLang.getStrBindNone();
      setProp(PR_BIND_MODE, LDAPLang.getStrBindNone());
      setProp(PR_DNATTR, "");
      setProp(PR_GROUPATTR, "");
      setProp(PR_GUIDATTR, "");
      setProp(PR_DN, "");
      setProp(PR_GROUP, "");
    } catch( Exception e ) {
      unexpectedException(e);
    }
  }

  /**
   * Rebuilds only the target part from m_type, compared without case, and leaves the bind mode
   * out; a type matching none of the seven names gives an empty string. Example: type group with
   * m_group cn=admins gives group="cn=admins".
   */
  public String toString() {
    if (debug)
      debugMessageLn("SelectAccessByWhom::toString() starts...");
    StringBuffer  whomStr = new StringBuffer();
    if (m_type.equalsIgnoreCase(LDAPLang.getStrAnentry())) {
      whomStr.append("dn=\"" + m_dn + "\"");
    } else if (m_type.equalsIgnoreCase(LDAPLang.getStrGroup())) {
      whomStr.append("group=\"" + m_group + "\"");
    } else if (m_type.equalsIgnoreCase(LDAPLang.getStrSelf())) {
      whomStr.append("self");
    } else if (m_type.equalsIgnoreCase(LDAPLang.getStrDnattr())) {
      whomStr.append("dnattr=(" + m_dnattr + ")");
    } else if (m_type.equalsIgnoreCase(LDAPLang.getStrGroupattr())) {
      whomStr.append("groupattr=(" + m_groupattr + ")");
    } else if (m_type.equalsIgnoreCase(LDAPLang.getStrGUIDattr())) {
      whomStr.append("guidattr=(" + m_guidattr + ")");
    } else if (m_type.equalsIgnoreCase(LDAPLang.getStrEveryone())) {
      whomStr.append("*");
    }
    {
        if(debug)
	  debugMessageLn("whomStr = "+whomStr);
    }
    return(whomStr.toString());
  }


  /**
   * After optional debug output of the fields and of each permission's action and flags, requires
   * a non-empty target for the dn, dnattr, groupattr, guidattr and group types. For the first one
   * missing it throws SaveChangeException with the localised message; self and everyone need no
   * target. Only when every check passes does it signal a PR_LDIF change on the owning AccessItem.
   */
  public void saveChanges(int propID) throws SaveChangeException {
    try {
	if (debug) {
	    debugMessageLn("SelectAccessByWhom saveChanges() :");
	    debugMessageLn("m_bindMode = " + m_bindMode );
	    debugMessageLn("m_type     = " + m_type );
	    debugMessageLn("m_dn       = " + m_dn );
	    debugMessageLn("m_dnattr   = " + m_dnattr );
	    debugMessageLn("m_groupattr= " + m_groupattr );
	    debugMessageLn("m_guidattr = " + m_guidattr );
	    debugMessageLn("m_group    = " + m_group );
	    int count = m_permissions.countChildren();
	    for( int i=0; i<count; i++) {
		SelectAccessPermission permission = (SelectAccessPermission)m_permissions.nthChild(i);
		debugMessage("" + permission.getProp(SelectAccessPermission.PR_ACTION) + "  :  ");
		debugMessage(" Can = " + permission.getProp(SelectAccessPermission.PR_CAN));
		debugMessageLn(" Cannot = " + permission.getProp(SelectAccessPermission.PR_CANNOT));
	    }
	}
    } catch(  PropertyException e ) {
	unexpectedException(e);
    }

    if(m_type.equalsIgnoreCase(LDAPLang.getStrAnentry()) && m_dn.length() == 0 ) {
      throw new SaveChangeException(LDAPLang.getStrDnIsNull());
    } else if(m_type.equalsIgnoreCase(LDAPLang.getStrDnattr())&& m_dnattr.length() == 0) {
      throw new SaveChangeException(LDAPLang.getStrDnattrIsNull());
    } else if(m_type.equalsIgnoreCase(LDAPLang.getStrGroupattr())&& m_groupattr.length() == 0) {
      throw new SaveChangeException(LDAPLang.getStrGroupattrIsNull());
    } else if(m_type.equalsIgnoreCase(LDAPLang.getStrGUIDattr())&& m_guidattr.length() == 0) {
      throw new SaveChangeException(LDAPLang.getStrGUIDattrIsNull());
    } else if(m_type.equalsIgnoreCase(LDAPLang.getStrGroup()) && m_group.length() == 0) {
      throw new SaveChangeException(LDAPLang.getStrGroupIsNull());
    }

    m_aci.sendAdminPropertyChangeEvents(AccessItem.PR_LDIF, null);
  }


}
