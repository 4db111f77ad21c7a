/*
 * Carries out directory work over a JNDI LDAP context: it binds with simple authentication,
 * optionally over SSL, adds, modifies and deletes entries, and runs searches whose results are
 * pushed one at a time to the Root object. initInstance, called directly or through the argument
 * constructor, fills the inherited connection fields. connect then opens m_session and sets
 * m_isConnected, which every operation checks before it touches the session. The int-returning
 * operations give 2 on success, 1 on failure and 4 when not connected; the boolean ones give true
 * or false, and failures leave their reason through setErrorMessage. Searches build SearchControls
 * from a scope, limits and an attribute list that may be widened with the operational attributes,
 * and a communication failure marks the root session invalid and raises ServerDownException.
 */
package oracle.ldap.admin;

import java.io.IOException;
import java.util.Hashtable;

import javax.naming.CommunicationException;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NameNotFoundException;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.NotContextException;
import javax.naming.SizeLimitExceededException;
import javax.naming.TimeLimitExceededException;
import javax.naming.directory.AttributeModificationException;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InvalidAttributesException;
import javax.naming.directory.InvalidSearchControlsException;
import javax.naming.directory.InvalidSearchFilterException;
import javax.naming.directory.ModificationItem;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;
import javax.naming.ldap.InitialLdapContext;

import oracle.ldap.admin.common.ServerDownException;

/**
 * Declares no instance fields of its own; the session, flags and connection settings it uses come
 * from the superclass, and only the static operational-attribute table is defined here.
 */
class ServerAccessWrappersJNDI extends ServerAccessCreatorJNDI
{
   /**
    * Leaves the connection settings unset, so initInstance must be called before connect.
    */
   public ServerAccessWrappersJNDI()
   {
   }

   public ServerAccessWrappersJNDI(String user, String password, String host, int port,
			       boolean sslEnabled, String sslLevel, String sslLocation,
			       String sslPassword, Root root)
   {
      // Delegating here means both construction paths fill the connection fields in exactly the
      // same way.
      initInstance(user,password,host,port,sslEnabled,sslLevel,
	sslLocation,sslPassword, root);
   }

   public void initInstance(String user, String password, String host, int port,
			       boolean sslEnabled, String sslLevel, String sslLocation,
			       String sslPassword, Root root)
   {
      m_user=user;
      m_password=password;
      m_host=host;
      m_port=port;
      m_sslEnabled=sslEnabled;
      m_sslLocation=sslLocation;
      m_sslPassword=sslPassword;
      m_root = root;

      // The debug flag is taken from Root.DEBUG each time initInstance runs, and the setDebug call
      // and the trace lines below depend on it.
      super.debug = Root.DEBUG;  // debug support

      if (debug) System.out.println("initInstance:: sslLevel=" + sslLevel);

      if (debug) setDebug(true);

      if (debug) System.out.println("ServerAccessWrapper constructor:");
      // Both passwords are printed as fixed masking text, so the real secrets never reach the
      // console trace.
      if (debug) System.out.println(
                    "   user=" + m_user + 
        		    " password=" + "xxxxxxx" +
         			 " host=" + m_host + 
	        		 " port=" + m_port + 
	        		 " sslLevel=" + m_sslLevel +
	        		 " sslLocation=" + m_sslLocation +
	        		 " sslPassword=" + "xxxxxx"
         			 );
   }

   public void shutdown()
   {
      if (debug) debugMessageLn("ServerAccessWrapper::shutdown() Entered");
   	try
   	{
         // The session is closed only when one was opened. m_isConnected is cleared even when
         // close fails, so every later operation reports not connected until connect succeeds
         // again.
         if (m_isConnected) m_session.close();
      }
   	catch(javax.naming.NamingException e)
   	{
         setErrorMessage(getErrorMessage("", e));
      }
      m_isConnected = false;
   }

   public boolean connect()
   {
      if (debug) debugMessageLn("ServerAccessWrapper::connect() Entered");
      if (debug) debugMessageLn("calling setAuthInfo()");
      String[] authList = new String[2];
      authList[0] = m_sslLocation;
      authList[1] = m_sslPassword;

      try
      {
         Hashtable env = new Hashtable();
         // Selects the standard JNDI LDAP provider. The bind itself happens when the
         // InitialLdapContext is built, so a wrong DN or password surfaces as a NamingException
         // from that constructor.
         env.put(javax.naming.Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
         env.put(javax.naming.Context.PROVIDER_URL, "ldap://"+m_host+":"+m_port+"/");
         // The port is not changed for SSL, so m_port must already be the server's SSL port when
         // m_sslEnabled is true.
         if (m_sslEnabled)
            env.put(javax.naming.Context.SECURITY_PROTOCOL, "ssl");
         env.put(javax.naming.Context.SECURITY_AUTHENTICATION, "simple");
         // With simple authentication, m_user is sent as the bind DN and m_password as its
         // password.
         env.put(javax.naming.Context.SECURITY_PRINCIPAL, m_user);
         env.put(javax.naming.Context.SECURITY_CREDENTIALS, m_password);
         m_session = new InitialLdapContext(env, null);

         m_isConnected = true;
      }
      catch(javax.naming.NamingException e)
      {
         setErrorMessage(getErrorMessage(LDAPLang.getStrBind(), e));
         // On a failed bind the message is prefixed with the bind text, and setBound and the bound
         // callback are skipped.
         m_isConnected = false;
      }

      if (m_isConnected)
      {
    	   // Only a successful bind marks the instance as bound and tells the root through its
    	   // callback, and this happens before the result is returned.
    	   setBound(true);
         m_root.doBoundCallback();
      }
      return m_isConnected;
   }



   /**
    * Returns 1 with a server-down message when the root is not running; this check comes before
    * the connection check, so a stopped root yields 1 even when disconnected.
    */
   public int saveEntry(String dn, Object[] mods)
   {
      if (!m_root.isRunning())
      { 
         setErrorMessage(LDAPLang.getStrServerDown());
         return 1;
      }
     	int attrsModified = 0;

      if (debug) debugMessageLn("ServerAccessWrapper::saveEntry() Entered");
      if (!m_isConnected)
      { 
         setErrorMessage(LDAPLang.getStrNotConnectToServer());
         return 4;
      }

      // The caller must pass an array whose runtime type is ModificationItem[]; any other array
      // type makes this cast throw ClassCastException.
      ModificationItem[] _mods = (ModificationItem[])mods;

    	try
    	{
        // All items go in one modifyAttributes call, applied in the order they appear in the
        // array.
        m_session.modifyAttributes(dn, _mods);
    	}
    	catch(AttributeModificationException e)
    	{
    	   // AttributeModificationException is caught before the general NamingException, but both
    	   // branches record the same modify-prefixed message and yield 1.
    	   attrsModified = 1;
          setErrorMessage(getErrorMessage(LDAPLang.getStrModify(), e));
    	}
    	catch(NamingException e)
    	{
    	   attrsModified = 1;
          setErrorMessage(getErrorMessage(LDAPLang.getStrModify(), e));
      }

    	if (debug) debugMessageLn("Saving entry=" + dn);
    	if (debug) debugMessageLn("mods.length= " + _mods.length);

      // 2 means the server accepted every modification, and 1 means the call failed with the
      // reason in the error message.
      return (attrsModified == 0 ? 2 : 1);
   }



   /**
    * Precondition order and return codes match saveEntry: 1 when the root is stopped, 4 when not
    * connected, then 2 or 1 for the add itself.
    */
   public int addEntry(String dn, Object[] attrs)
   {
      if (!m_root.isRunning())
      {
         setErrorMessage(LDAPLang.getStrServerDown());
         return 1;
      }
    	int opStatus = 0;

      if (debug) debugMessageLn("ServerAccessWrapper::addEntry() Entered");
      if (!m_isConnected)
      { 
         setErrorMessage(LDAPLang.getStrNotConnectToServer());
         return 4;
      }

      if (debug) debugMessageLn("Adding entry with DN=" + dn);

      // attrs must have runtime type Attribute[], or this cast throws ClassCastException.
      javax.naming.directory.Attribute[] _attrs = (javax.naming.directory.Attribute[])attrs;

    	// Create an array of attributes and attribute values
		javax.naming.directory.Attributes attrSet = new BasicAttributes(true);

     	if (debug) debugMessageLn("Saving entry=" + dn);
     	if (debug) debugMessageLn("attrs.length= " + _attrs.length);

      // operational attributes are maintained by the server and are not sent
      for (int i=0; i < _attrs.length; i++)
      {
	   	// The test ignores case, so "CreateTimestamp" is dropped as well. Because attrSet ignores
	   	// ID case, two attributes whose IDs differ only in case replace each other, and the later
	   	// one wins.
	   	if (!isOperationalAttr(_attrs[i].getID()))
         	attrSet.put(_attrs[i]);
      }

      try
      {
      	// createSubcontext returns a context for the new entry; nothing here needs it, so it is
      	// closed at once.
      	m_session.createSubcontext(dn, attrSet).close();
      }
      catch(NameAlreadyBoundException e)
      {
         // A DN that already exists, a schema-invalid attribute set and any other naming error all
         // give 1; only the recorded message differs.
         opStatus = 1;
         setErrorMessage(getErrorMessage(LDAPLang.getStrAdd(), e));
      }
      catch(InvalidAttributesException e)
      {
         opStatus = 1;
         setErrorMessage(getErrorMessage(LDAPLang.getStrAdd(), e));
      }
      catch(NamingException e)
      {
         opStatus = 1;
         setErrorMessage(getErrorMessage(LDAPLang.getStrAdd(), e));
      }
    	if (debug) debugMessageLn("ServerAccessWrapper::addEntry(): Returned\n");

      return (opStatus == 0 ? 2 : 1);
   }



   /**
    * Checks the running state first (1) and then the connection (4), like the other update
    * methods.
    */
   public int deleteEntry(String dn)
   {
      if (!m_root.isRunning())
      {
         setErrorMessage(LDAPLang.getStrServerDown());
         return 1;
      }
      int opStatus = 0;

      if (debug) debugMessageLn("ServerAccessWrapper::deleteEntry() Entered");
      if (!m_isConnected)
      {
         setErrorMessage(LDAPLang.getStrNotConnectToServer());
         return 4;
      }

      if (debug) debugMessageLn("Deleting entry with DN=" + dn);

    	try
    	{
      	// LDAP deletes only leaf entries, so a DN that still has children makes this call fail and
      	// the method return 1.
      	m_session.destroySubcontext(dn);
      }
      catch(NameNotFoundException e)
      {
         opStatus = 1;
         setErrorMessage(getErrorMessage(LDAPLang.getStrDelete(), e));
      }
      catch(NotContextException e)
      {
         opStatus = 1;
         setErrorMessage(getErrorMessage(LDAPLang.getStrDelete(), e));
      }
      catch(NamingException e)
      {
         opStatus = 1;
         setErrorMessage(getErrorMessage(LDAPLang.getStrDelete(), e));
      }
    	if (debug) debugMessageLn("ServerAccessWrapper::deleteEntry(): Returned\n");

    	// 2 when the server removed the entry, otherwise 1 with the delete-prefixed message.
    	return (opStatus == 0 ? 2 : 1);
   }

   /*
    * Operational attributes: requested explicitly on searches and
    * never sent when adding an entry.
    */
   	static String opAttrs[] = {"createtimestamp","creatorsname","modifytimestamp",
			"modifiersname","pwdchangedtime","pwdfailuretime","pwdaccountlockedtime",
			"pwdexpirationwarned","pwdreset","pwdhistory","pwdgraceusetime",
			"orclpwdaccountunlock"};
   	/**
   	 * Cached length of opAttrs, used to size the widened attribute list in modifyAttrFilters.
   	 */
   	static int opSize = opAttrs.length;


   /*
   * modify the attribute filters to include all operational types also
   */
   private String[] modifyAttrFilters(String[] attrFilter) {

   // On servers not newer than "2.0.6", the list is returned exactly as given, including null.
   if(!m_root.isServerGreaterThan("2.0.6"))
	 return attrFilter;


	//include all oper attributes also.


	if(attrFilter==null || attrFilter.length==0) {
		// "*" asks for all user attributes. Listing it first keeps the user attributes in the
		// result once operational names are added, because naming only operational attributes
		// would return just those.
		attrFilter=new String[1];
		attrFilter[0]="*";
	}


	// For {"cn","sn"} the new array has 2 + 12 = 14 slots; for null it is {"*"} plus the 12 names,
	// 13 in all.
	String[] newAttrFilter = new String[attrFilter.length + opSize];

	int i=0;

	for(;i<attrFilter.length;i++)
		newAttrFilter[i] = attrFilter[i];


	// After the first loop, i equals attrFilter.length, so the operational names go right after
	// the caller's entries.
	for(int j=0;j<opSize;j++)
		newAttrFilter[i+j] = opAttrs[j];

	return newAttrFilter;
   }

   private boolean isOperationalAttr(String attrname) {

    // Linear search that ignores case, over the same table used to widen searches.
    for (int i=0; i< opAttrs.length; i++)
		if(attrname.equalsIgnoreCase(opAttrs[i]))
				return true;

	return false;
   }

   /*
   * escape the characters that have a special meaning in a search filter value
   */
   private static String escapeFilterValue(String value) {
	if (value == null)
		return null;
	// Each character is handled once in a single pass, so a backslash added by an escape is never
	// escaped again.
	StringBuffer sb = new StringBuffer(value.length());
	for (int i = 0; i < value.length(); i++) {
		char c = value.charAt(i);
		switch (c) {
			// Example: "a*(b)" becomes "a\2a\28b\29", so the value is matched literally instead of
			// acting as a wildcard or grouping.
			case '\\': sb.append("\\5c"); break;
			case '*':  sb.append("\\2a"); break;
			case '(':  sb.append("\\28"); break;
			case ')':  sb.append("\\29"); break;
			case '\0': sb.append("\\00"); break;
			default:   sb.append(c);
		}
	}
	return sb.toString();
   }

	public boolean findEntry(String[] queryVals,
			int[] queryOps,
			String baseDN,
			boolean subtree,
			String[] attrFilter,
			Object listener,
			int maxResults,
			int maxTime,
			String[] queryFields) throws IOException
	{
      // Param subtree is redundant as that information is present in scope
      // Call the latest method with same functionality
      int scope = 2; // one level
      // Maps the boolean onto the numeric scope of the overload below: false gives 2 (one level)
      // and true gives 3 (subtree).
      if (subtree) scope = 3; // subtree
      return findEntry(queryVals, queryOps, baseDN, scope, attrFilter,
                        listener, maxResults, maxTime, queryFields);
   }

	public boolean findEntry(String[] queryVals,
			int[] queryOps,
			String baseDN,
            int scope,
			String[] attrFilter,
			Object listener,
			int maxResults,
			int maxTime,
			String[] queryFields) throws IOException
	{
   // Unlike the update methods, a stopped root raises ServerDownException here instead of
   // returning a status.
   if(!m_root.isRunning())
   { 
      String s = LDAPLang.getStrServerDown();
      throw new ServerDownException(s);
   }
      if (debug) debugMessageLn("ServerAccessWrapper::findEntry() Entered");
      if (!m_isConnected)
      { 
         setErrorMessage(LDAPLang.getStrNotConnectToServer());
         return false;
      }

      if (debug)
      {
      	debugMessage("queryVals =");
         for (int i=0; i< queryVals.length; i++)
         {
         	debugMessage(" " + queryVals[i]);
         }
        	debugMessageLn("");

         debugMessage("queryOps =");
         for (int i=0; i< queryOps.length; i++)
         {
         	debugMessage(" " + queryOps[i]);
         }
         debugMessageLn("");

         debugMessageLn("baseDN = " + baseDN);
         debugMessageLn("depth = " + scope);
         if(attrFilter == null || attrFilter.length ==0) {
            	debugMessageLn("attributeFilter = null");
          }
          else {
            	debugMessage("attributeFilter =");

            	for (int i=0; i< attrFilter.length; i++)
            		debugMessage(" " + attrFilter[i]);
            	debugMessageLn("");
          }
         debugMessageLn("maxResults = " + maxResults);
         debugMessageLn("maxTime = " + maxTime);

         debugMessage("queryFlds =");
         for (int i=0; i< queryFields.length; i++)
         {
         	debugMessage(" " + queryFields[i]);
         }
        	debugMessageLn("");
      }

      //build the filter; only the last query condition is used
      String filter=null;
      // With no conditions the filter stays null and is passed to search as null.
      if (queryVals == null || queryVals.length == 0)
      {
      	filter = null;
		}
		else
		{
      	// Each pass overwrites filter, so only the condition at the highest index reaches the
      	// server. queryOps and queryFields must be at least as long as queryVals, or the indexing
      	// throws ArrayIndexOutOfBoundsException.
      	for (int i=0; i< queryVals.length; i++)
      	{
				switch(queryOps[i])
				{
					case 4: //=
						// Example: field "cn", op 4 and value "a*b" give "cn=a\2ab", an exact
						// match on the literal text a*b.
						filter = new String(queryFields[i] + '=' + escapeFilterValue(queryVals[i]));
						break;

					case 1: //=*xxxxxx*
						// The wildcards are added outside the escaped value, so only they act as
						// wildcards: "smi" with op 1 gives "cn=*smi*", and a "*" typed in the
						// value stays literal.
						filter = new String(queryFields[i] + "=*" + escapeFilterValue(queryVals[i]) + '*');
						break;

					case 2: //=xxxxxx*
						filter = new String(queryFields[i] + '=' + escapeFilterValue(queryVals[i]) + '*');
						break;

					case 3: //=*xxxxxx
						filter = new String(queryFields[i] + "=*" + escapeFilterValue(queryVals[i]));
						break;

					case 5: //>=
						filter = new String(queryFields[i] + '>' + '=' + escapeFilterValue(queryVals[i]));
						break;

					case 6: //<=
						filter = new String(queryFields[i] + '<' + '=' + escapeFilterValue(queryVals[i]));
						break;

               case 7:  //=*
						// A presence test; the value at this index is ignored.
						filter = new String(queryFields[i] + "=*");
						break;

               case 8: //~=
					   filter = new String(queryFields[i] + "~=" + escapeFilterValue(queryVals[i]));
						break;

					default:
						// An unknown code nulls the filter only when it is the last condition,
						// since a later valid one overwrites it.
						filter = null;
         			if (debug) debugMessageLn("Invalid operation:" + queryOps[i]);
						break;
				}
			}
		}

		if (debug) debugMessageLn("filter = " + filter);

		int searchScope = SearchControls.ONELEVEL_SCOPE; // Default
		
		// Example: scope 1 gives base, 2 gives one level, and 3, 0 or any other value gives
		// subtree.
		switch(scope)
		{
			case 1: // base
				searchScope = SearchControls.OBJECT_SCOPE;
				break;
				
			case 2: // one level
				searchScope = SearchControls.ONELEVEL_SCOPE;
				break;
				
			default: // subtree and out of range
				searchScope = SearchControls.SUBTREE_SCOPE;
		}
         if (isDebug())
            debugMessageLn("searchType=" + searchScope);

		if (debug) debugMessageLn("begin queryByFilter()");

		NamingEnumeration results=null;

		//Create an instance of search controls 
		javax.naming.directory.SearchControls cons = 
			new javax.naming.directory.SearchControls() ;
		 //Specify the search scope 
		cons.setSearchScope(searchScope);
		// In JNDI a count limit of 0 means no limit; the time limit below is in milliseconds, with
		// 0 meaning wait indefinitely.
		cons.setCountLimit(maxResults);
		cons.setTimeLimit(maxTime);

		// The operational attributes are added only for base-scope searches or when no attribute
		// list was given; an explicit list on a wider search is sent unchanged.
		if(searchScope==SearchControls.OBJECT_SCOPE || attrFilter==null) {
            attrFilter = modifyAttrFilters(attrFilter);
		}

		cons.setReturningAttributes(attrFilter);

		// A null base becomes "", which names the root under the provider URL.
		if(baseDN == null ) baseDN="";
            	
     SearchResultWrapper searchResultWrapper=null;
     LDAPEventJNDI entry;
		 
		try
		{
		   // Only errors raised while starting the search are handled by the catches below; errors
		   // raised while reading results go to the second try block.
		   results = m_session.search(baseDN, filter, cons);
		}
		catch(InvalidSearchFilterException isfe)
		{
			setErrorMessage(getErrorMessage(LDAPLang.getStrSearch(), isfe));
			return false;
		}
		catch(InvalidSearchControlsException isce)
		{
			setErrorMessage(getErrorMessage(LDAPLang.getStrSearch(), isce));
			return false;
		}
		catch(NamingException ne)
		{			
			// a communication failure is reported as a timed out session
			if(ne instanceof CommunicationException) {
				// The root's session flag is cleared before the throw, so anything that reads
				// m_isSessionValid sees the session as no longer valid. Other naming errors only
				// set the message and return false.
				m_root.m_isSessionValid = false;
				throw new ServerDownException((LDAPLang.getStrErrTimeOut()));

			} else {	
				setErrorMessage(getErrorMessage(LDAPLang.getStrSearch(), ne));
				return false;
			}
		}

    	if (debug) debugMessageLn("end queryByFilter()");

    	if (debug) debugMessageLn("begin getNextEntry()");

    	try{
         // hasMore and next can throw a size or time limit exception once a limit is reached,
         // after the earlier entries have already gone to the root.
         while (results.hasMore())
         {
            SearchResult searchResult = (SearchResult)results.next();
            // Names in a SearchResult are relative to the search base, so the base DN travels with
            // each result.
            searchResultWrapper = new SearchResultWrapper(searchResult,baseDN);
	         entry = new LDAPEventJNDI(searchResultWrapper,listener);
            if (debug) debugMessageLn( "ServerAccessWrapper::before m_root.searchFoundEntry()" );
            // Entries are handed over one by one, in the order the server sends them, before
            // findEntry returns.
            m_root.searchFoundEntry(entry);
         }

    	   if (debug) debugMessageLn("end getNextEntry()");

         if (debug) debugMessageLn("ServerAccessWrapper::findEntry(): Returned\n");

    	   return true;
      }
   	catch(SizeLimitExceededException slee)
   	{
      	// the entries found so far have been delivered
      	setErrorMessage(getErrorMessage(LDAPLang.getStrIncomplete(), slee));
      	// Still true, so callers must read the error message to tell a truncated result from a
      	// complete one.
      	return true;
   	}
   	catch(TimeLimitExceededException tlee)
   	{
      	setErrorMessage(getErrorMessage(LDAPLang.getStrIncomplete(), tlee));
      	return true;
      }
   	catch(NamingException ne1)
   	{			
   		setErrorMessage(getErrorMessage(LDAPLang.getStrSearch(), ne1));
   		// A failure while reading results gives false even though some entries may already have
   		// been delivered.
   		return false;
   	}
   }

	/**
	 * The second parameter is not read; the filter comes from ldapSearchString as given.
	 */
	public boolean findEntry(String ldapSearchString,
			Object unused,
			String baseDN,
            int scope,
			String[] attrFilter,
			Object listener,
			int maxResults,
			int maxTime) throws IOException
	{	
        String s;
        if(!m_root.isRunning())
        { 
           s = LDAPLang.getStrServerDown();
           throw new ServerDownException(s);
        }
        // Matches only the empty string. The default filter is a presence test that every entry
        // with an objectclass satisfies.
        if(ldapSearchString==null || ldapSearchString.equalsIgnoreCase("")) {
			ldapSearchString="objectclass=*";
		}
		
      if (debug) debugMessageLn("ServerAccessWrapper::findEntry(ldapSearchString) Entered");
      // The running check comes before the filter default, and the connection check after it, as
      // in the other findEntry.
      if (!m_isConnected)
      { 
         setErrorMessage(LDAPLang.getStrNotConnectToServer());
         return false;
      }

      if (debug)
      {
		  debugMessage("ldapSearchString =" + ldapSearchString);
      	
         debugMessageLn("baseDN = " + baseDN);
         debugMessageLn("searchType = " + scope);
         if(attrFilter == null || attrFilter.length ==0) {
            	debugMessageLn("attributeFilter = null");
          }
          else {
            	debugMessage("attributeFilter =");

            	for (int i=0; i< attrFilter.length; i++)
            		debugMessage(" " + attrFilter[i]);
            	debugMessageLn("");
          }
         debugMessageLn("maxResults = " + maxResults);
         debugMessageLn("maxTime = " + maxTime);

 		  debugMessageLn("");
      }

      int searchScope = SearchControls.ONELEVEL_SCOPE; // Default

      // Same mapping as the other overload: 1 base, 2 one level, anything else subtree.
      switch(scope)
      {
         case 1: // base
            searchScope = SearchControls.OBJECT_SCOPE;
            break;

         case 2: // one level
            searchScope = SearchControls.ONELEVEL_SCOPE;
            break;

         default: // subtree and out of range
            searchScope = SearchControls.SUBTREE_SCOPE;
      }
      if (isDebug())
      debugMessageLn("searchType=" + searchScope) ;

		if (debug) debugMessageLn("begin queryByFilter()");

		NamingEnumeration results=null;

		//Create an instance of search controls 
		javax.naming.directory.SearchControls cons = 
			new javax.naming.directory.SearchControls() ;
		 //Specify the search scope 
		cons.setSearchScope(searchScope);
		cons.setCountLimit(maxResults);
		cons.setTimeLimit(maxTime);

		// Same widening rule as the other findEntry: base scope, or no attribute list given.
		if(searchScope==SearchControls.OBJECT_SCOPE || attrFilter==null) {
            attrFilter = modifyAttrFilters(attrFilter);
		}

		cons.setReturningAttributes(attrFilter);

		if(baseDN == null ) baseDN="";
            	
    	SearchResultWrapper searchResultWrapper=null;
        LDAPEventJNDI entry;
		 
		try
		{
		   // The string goes to the server unescaped, so the caller must escape any special
		   // characters in values.
		   results = m_session.search(baseDN, ldapSearchString, cons);
		}
		catch(InvalidSearchFilterException isfe)
		{
			setErrorMessage(getErrorMessage(LDAPLang.getStrSearch(), isfe));
			return false;
		}
		catch(InvalidSearchControlsException isce)
		{
			setErrorMessage(getErrorMessage(LDAPLang.getStrSearch(), isce));
			return false;
		}
		catch(NamingException ne)
		{			
			// a communication failure is reported as a timed out session
			if(ne instanceof CommunicationException) {
				// As in the other overload, the session flag is cleared before ServerDownException
				// is raised.
				m_root.m_isSessionValid = false;
				throw new ServerDownException((LDAPLang.getStrErrTimeOut()));

			} else {	
				setErrorMessage(getErrorMessage(LDAPLang.getStrSearch(), ne));
				return false;
			}
		}

    	if (debug) debugMessageLn("end queryByFilter()");

    	if (debug) debugMessageLn("begin getNextEntry()");

    	try{
         while (results.hasMore())
         {
           SearchResult searchResult = (SearchResult)results.next();
           searchResultWrapper = new SearchResultWrapper(searchResult,baseDN);
		   entry = new LDAPEventJNDI(searchResultWrapper,listener);
           if (debug) debugMessageLn( "ServerAccessWrapper::before m_root.searchFoundEntry()" );
           m_root.searchFoundEntry(entry);
         }

    	   if (debug) debugMessageLn("end getNextEntry()");

         if (debug) debugMessageLn("ServerAccessWrapper::findEntry(): Returned\n");

    	   return true;
        }
   	catch(SizeLimitExceededException slee)
   	{
      	// the entries found so far have been delivered
      	setErrorMessage(getErrorMessage(LDAPLang.getStrIncomplete(), slee));
      	// Truncation by count or time limit still counts as success here.
      	return true;
   	}
   	catch(TimeLimitExceededException tlee)
   	{
      	setErrorMessage(getErrorMessage(LDAPLang.getStrIncomplete(), tlee));
      	return true;
      }
   	catch(NamingException ne1)
   	{			
   		setErrorMessage(getErrorMessage(LDAPLang.getStrSearch(), ne1));
   		return false;
   	}
   }

   
	
   public int findObject(String dn,
		String[] attrs,
		Object listener) throws IOException
		  {

		  	// Uses a presence filter, so any existing entry at dn is returned.
		  	return findObject(dn,attrs,"objectclass=*",listener);
		  }

   /**
    * Reads one entry: returns 2 on success, 1 on a search error, 4 when not connected, and throws
    * ServerDownException when the root is stopped or the connection fails.
    */
   public int findObject(String dn,
		String[] attrs,
		String filter,
		Object listener) throws IOException
   {
      String s;
      if(!m_root.isRunning()) {
        s = LDAPLang.getStrServerDown();
        throw new ServerDownException(s);
      }

      if (debug) debugMessageLn("ServerAccessWrapper::findObject() Entered");
      if (!m_isConnected)
      { 
         setErrorMessage(LDAPLang.getStrNotConnectToServer());
         return 4;
      }

      if (debug) 
	      debugMessageLn("find entry with DN=" + dn);

	// A null list is widened only on newer servers; otherwise it stays null, which JNDI treats as
	// a request for all attributes.
	if(attrs==null) 
    		attrs = modifyAttrFilters(attrs);

	if (debug) debugMessageLn("begin queryByFilter()");

      if(dn == null ) dn="";

		NamingEnumeration results=null;

		SearchControls cons = new  SearchControls() ;
		try {
		// A base-scope search returns at most the entry at dn, and only if it matches the filter.
		// No count or time limit is set, so the default of zero, meaning none, applies.
		cons.setSearchScope(SearchControls.OBJECT_SCOPE);

		cons.setReturningAttributes(attrs);
	      // The filter is sent unescaped, as received.
	      results = m_session.search(dn, filter, cons);
		}
		catch(InvalidSearchFilterException isfe)
		{
			setErrorMessage(getErrorMessage(LDAPLang.getStrSearch(), isfe));
			return 1;
		}
		catch(InvalidSearchControlsException isce)
		{
			setErrorMessage(getErrorMessage(LDAPLang.getStrSearch(), isce));
			return 1;
		}
		catch(NamingException ne)
		{			
			// a communication failure is reported as a timed out session
			if(ne instanceof CommunicationException) {
				m_root.m_isSessionValid = false;
				throw new ServerDownException((LDAPLang.getStrErrTimeOut()));

			} else {	
				setErrorMessage(getErrorMessage(LDAPLang.getStrSearch(), ne));
				return 1;
			}
		}

    	if (debug) debugMessageLn("end queryByFilter()");

    	if (debug) debugMessageLn("begin getNextEntry()");

    	try{
         // Even with base scope the results are read in a loop, so zero or one entry reaches the
         // root.
         while (results.hasMore())
         {
				if (debug) debugMessageLn("before new SearchResult()");
				SearchResult searchResult = (SearchResult)results.next();

				SearchResultWrapper searchResultWrapper = new SearchResultWrapper(searchResult,dn);
				if (debug) debugMessageLn("before new LDAPEventJNDI()");

	        	LDAPEventJNDI entry = new LDAPEventJNDI(searchResultWrapper,listener);
            	if (debug) debugMessageLn("before m_root.searchFoundEntry()");
            	m_root.searchFoundEntry(entry);
         }

    	   if (debug) debugMessageLn("end getNextEntry()");

         if (debug) debugMessageLn("ServerAccessWrapper::findObject(): Returned\n");

         // 2 also when the entry exists but fails the filter, with nothing delivered. A missing dn
         // ends in a NamingException and 1, whether it is raised by search or while reading.
         return 2;
        }
   	catch(SizeLimitExceededException slee)
   	{
      	// the entries found so far have been delivered
      	setErrorMessage(getErrorMessage(LDAPLang.getStrIncomplete(), slee));
      	return 2;
   	}
   	catch(TimeLimitExceededException tlee)
   	{
      	setErrorMessage(getErrorMessage(LDAPLang.getStrIncomplete(), tlee));
      	return 2;
      }
   	catch(NamingException ne1)
   	{			
   		setErrorMessage(getErrorMessage(LDAPLang.getStrSearch(), ne1));
   		return 1;
   	}
   }

   /**
    * Boolean form of findObject: true only when findObject returns 2.
    */
   public boolean findObjectSync(String dn,
		String[] attrs,
		Object listener) throws IOException
   {
      String s;
      if(!m_root.isRunning()) {
        s = LDAPLang.getStrServerDown();
        throw new ServerDownException(s);
      }
      
      int opStatus;

      if (debug) debugMessageLn("ServerAccessWrapper::findObjectSync() Entered");
      if (!m_isConnected)
      { 
         setErrorMessage(LDAPLang.getStrNotConnectToServer());
         return false;
      }

      if (debug) debugMessageLn("find entry with DN=" + dn);

      // findObject repeats the running and connection checks before it searches.
      opStatus = findObject(dn,attrs,listener);
      if (opStatus != 2) {
	      // On failure this generic text replaces the more detailed message findObject recorded.
	      setErrorMessage("findObjectSync() failed!");
      }
      if (debug) debugMessageLn("ServerAccessWrapper::findObjectSync(): Returned\n");
      return (opStatus == 2);
   }

	public int addAttributeValue(String dn, String attr, String value) throws Exception
	{
		// Wraps the single value in a one-element array and uses ADD_ATTRIBUTE, which adds it to
		// the values the attribute already has.
		return modifyAttributeValue(dn, attr, new String[] {value},
								DirContext.ADD_ATTRIBUTE);
	}

	public int replaceAttributeValue(String dn, String attr, String[] values) throws Exception
	{
		// REPLACE_ATTRIBUTE swaps all existing values for the given ones; an empty array removes
		// the attribute.
		return modifyAttributeValue(dn, attr, values, DirContext.REPLACE_ATTRIBUTE);
	}

	public int deleteAttributeValue(String dn, String attr, String value) throws Exception
	{
		// REMOVE_ATTRIBUTE with one value removes just that value and leaves the others.
		return modifyAttributeValue(dn, attr, new String[] {value},
								DirContext.REMOVE_ATTRIBUTE);
	}

	/**
	 * operation must be one of the DirContext modification codes; it is passed through unchecked.
	 * No running check is made here, only the connection check.
	 */
	public int modifyAttributeValue(String dn, String attr, String[] values, int operation) throws Exception
	{
   	int attrsModified = 0;

      if (debug) debugMessageLn("ServerAccessWrapper::modifyAttributeValue() Entered");
      if (!m_isConnected)
      { 
         setErrorMessage(LDAPLang.getStrNotConnectToServer());
         return 4;
      }

      if (debug) debugMessageLn("modify attribute : DN=" + dn);

      ModificationItem mods[] = new ModificationItem[1];

		// A BasicAttribute is unordered by default and ignores a value it already holds, so
		// repeated values in the array collapse into one.
		javax.naming.directory.Attribute modValues = 
			new BasicAttribute(attr);

		for(int i=0;i<values.length;i++) 
			modValues.add(values[i]);

      ModificationItem mod = new ModificationItem(operation, modValues);
		if(debug) {
      	debugMessageLn("attr= " + attr);
      	debugMessageLn("values= ");
      	for(int i=0;i<values.length;i++) {
         	debugMessageLn("    values[" + i + "]=" + values[i] );
      	}
      	debugMessageLn("operation= " + operation);
		}
       // The whole change is one ModificationItem, so the server applies it in a single modify
       // request.
       mods[0] = mod ;


    	try
    	{
    	   m_session.modifyAttributes(dn, mods);
    	}
    	catch(AttributeModificationException e)
    	{
    	   attrsModified = 1;
          setErrorMessage(getErrorMessage(LDAPLang.getStrModify(), e));
    	}
    	catch(NamingException e)
    	{
    	   attrsModified = 1;
          setErrorMessage(getErrorMessage(LDAPLang.getStrModify(), e));
      }

      if (debug) debugMessageLn("ServerAccessWrapper::modifyAttributeValue(): Returned\n");

      // Same codes as saveEntry: 2 when applied, 1 with the modify-prefixed message, 4 when not
      // connected.
      return (attrsModified == 0 ? 2 : 1);
	}

}
