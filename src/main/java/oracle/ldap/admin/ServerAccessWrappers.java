/*
 * Sends LDAP requests (unbind, add, modify, delete, search) through the inherited m_client. Each
 * request is made blocking by polling shared boolean flags every 500 ms up to a fixed count,
 * adding one dot to a status message per poll. Each operation clears its own done and ok flags
 * before sending. The loops only read those flags, so they end when the flags or m_bConnectionOk
 * change outside the loop, or when the count runs out. Int results are 4 when nothing could be
 * sent, 3 for a detected timeout, 2 for success and 1 for failure. Search filters come from
 * parallel arrays or, recursively, from criteria objects read through AdminDirectory.
 */
package oracle.ldap.admin;

import java.io.IOException;
import java.util.Vector;

import oracle.ldap.admin.common.AdminDirectory;
import oracle.sumatra.net.ldap.ILDAPFilter;
import oracle.sumatra.net.ldap.LDAPAddRequest;
import oracle.sumatra.net.ldap.LDAPAttribute;
import oracle.sumatra.net.ldap.LDAPAttributeValueAssertion;
import oracle.sumatra.net.ldap.LDAPDelRequest;
import oracle.sumatra.net.ldap.LDAPFilterAnd;
import oracle.sumatra.net.ldap.LDAPFilterApproxMatch;
import oracle.sumatra.net.ldap.LDAPFilterEqualityMatch;
import oracle.sumatra.net.ldap.LDAPFilterGreaterOrEqual;
import oracle.sumatra.net.ldap.LDAPFilterLessOrEqual;
import oracle.sumatra.net.ldap.LDAPFilterNot;
import oracle.sumatra.net.ldap.LDAPFilterOr;
import oracle.sumatra.net.ldap.LDAPFilterPresent;
import oracle.sumatra.net.ldap.LDAPFilterSubStrings;
import oracle.sumatra.net.ldap.LDAPModification;
import oracle.sumatra.net.ldap.LDAPModifyRequest;
import oracle.sumatra.net.ldap.LDAPSearchRequest;
import oracle.sumatra.net.ldap.LDAPUnbindRequest;

/**
 * Inherits the connection m_client and the status flags that each wait loop here polls; this class
 * resets those flags before a request and reads them afterwards.
 */
class ServerAccessWrappers extends ServerAccessListener
{
  public ServerAccessWrappers()
  {
  }

  /**
   * Passes the host, login DN, password and port to the superclass; nothing else is set up here.
   */
  public ServerAccessWrappers(String sHostname, String sLoginDN, String sPassword, int iPort)  {
    super(sHostname, sLoginDN, sPassword, iPort);

    if (Root.debugServerAccess) System.out.println("ServerAccessWrapper constructor");
  }
  
  /**
   * Sends an unbind, then disconnects, reporting either IOException and carrying on, so a failed
   * unbind still closes the connection. Removing this listener and nulling m_client afterwards
   * makes a second call return at once.
   */
  public void shutdown() {
    if( m_client == null )
      return;
    LDAPUnbindRequest unbindRequest = new LDAPUnbindRequest();
    try
    {
      m_client.send( unbindRequest , null);      
    }
    catch( IOException e )
    {
      unexpectedException(e);
    }
    try
    {
      m_client.disconnect();
    }
    catch( IOException e )
    {
      unexpectedException(e);
    }
    m_client.removeLDAPListener(this);
    m_client = null;
  }  

  /**
    Returns true if the connection is valid, false otherwise
  */
  public boolean connect()
  {
    if (Root.debugServerAccess) System.out.println("ServerAccessSumatra::connect(),  m_requestCount= " + m_requestCount);
    // The flags are reset before connecting, so values left from an earlier attempt can't end the
    // loop at once and a failure reported at once is not overwritten. The loop polls up to 30
    // times, about 15 s. m_bConnectionOk starts true, so a wait that runs out with no flag changed
    // still returns true.
    m_bBindFailed = false;
    m_bConnectionOk = true;
    m_bDataReady = false;
    m_bConnecting = true;
    m_client.connect();

    // Wait for the logon to complete
    try
    {
      int wait_count = 0;
      if( isDebug() )
        debugMessageLn("Waiting for logon to complete");
      String sWait = "Waiting for logon";
      setStatusMessage(sWait);
      // Stops when data is ready, when the bind fails, when m_bConnecting is cleared from outside,
      // or after 30 polls. The count is only incremented while data is not ready, so a reply
      // already in at the first check costs no sleep.
      while( ! m_bDataReady && wait_count++ < 30 && m_bConnecting && !m_bBindFailed )
      {
        if (isDebug()) debugMessage(".0");
        sWait = sWait + ".";
        setStatusMessage(sWait);
        Thread.sleep(500);
      }
      // Cleared so that a connecting flag left true by a timeout does not stay set after this
      // call.
      m_bConnecting = false;
      if( isDebug() )
        debugMessageLn("");
      if( isDebug() )
      {
        if( wait_count >= 60 )
            debugMessageLn("timeout at 60 and count got to = " +  wait_count);
        debugMessageLn("Done waiting for logon to complete.");
        if( wait_count == 40 )
            debugMessageLn("waiting for logon incomplete.");
      }
    }
    catch( InterruptedException e )
    {
      unexpectedException(e);
    }
    // Only m_bConnectionOk decides the result; m_bBindFailed and a timeout end the wait but are
    // not checked here.
    return m_bConnectionOk;
  }

  /**
   * Unlike shutdown, this leaves m_client set and this listener registered, and lets any exception
   * reach the caller.
   */
  public void disconnect()  throws Exception
  {
    m_client.disconnect();
  }

  /**
   * Sends an unbind without disconnecting; a send failure propagates to the caller.
   */
  public void unbind()  throws Exception
  {
    LDAPUnbindRequest request = new LDAPUnbindRequest();
    m_client.send( request  , null);
  }

  /**
   * Sends the modifications for dn and waits up to 50 polls, about 25 s, for m_bModifyDone.
   * modvector must really be an LDAPModification array, or the cast throws ClassCastException.
   * Returns 4 if not bound or the send fails, 2 if m_bModifyOk was set, and 1 otherwise; 1 covers
   * an empty array, a rejected change and a timeout alike.
   */
  public int saveEntry( String dn , Object[] modvector)
  {
    m_bModifyOk = false;
    // Clears the shared error code so that a value left by an earlier operation does not remain
    // after this one.
    ServerAccessGlobals.m_errorCode = 0;
    if( !isBound() )
      return 4;
    LDAPModification[] mods = (LDAPModification[])(modvector);
    // Turns debug output on and leaves it on; addEntry, which calls this method, switches it off
    // at its end.
    if (Root.debugSaveEntry)
      setDebug(true);
    if (isDebug()) debugMessageLn("Saving entry=" + dn);

    if( mods != null && mods.length != 0)
    {
      LDAPModifyRequest modifyRequest = new LDAPModifyRequest( dn , mods );
      // Cleared before the send so that a done flag from an earlier modify cannot end the wait at
      // once.
      m_bModifyDone = false;
      try
      {
        m_client.send(modifyRequest , "ModifyRequest");
      }
      catch( IOException e)
      {
        unexpectedException(e);
        return 4;
      }

      if( isDebug() )
        debugMessageLn("Waiting for save to complete");

      try
      {
        int wait_count = 0;
        debugMessageLn("Modify Entry");
        String sWait = "Waiting for save ";
        setStatusMessage(sWait);
        // Ends on the done flag, on connection loss, or after 50 polls.
        while( ! m_bModifyDone && wait_count++ < 50 && m_bConnectionOk)
        {
          if (isDebug()) debugMessage(".6");
          sWait = sWait + ".";
          setStatusMessage(sWait);
          Thread.sleep(500);
        }
        if( isDebug() )
          debugMessageLn("");
      }
      catch( InterruptedException e )
      {
        unexpectedException(e);
      }

    }
    else
      setErrorMessage("Didn't get any attributes to modify!");
    
    return m_bModifyOk ? 2 : 1;
  }

  /**
   * Largest number of attributes put into one add request. It is a mutable static, so changing it
   * affects every instance.
   */
  static int MAX_ATTR_CUTOFF = 400;

  /**
   * Adds dn with attributes that must form an LDAPAttribute array. Returns 4 if not bound or the
   * add cannot be sent, 3 on an add timeout, and 1 when the follow-up saveEntry returns 1.
   * Otherwise it returns 2 if m_bAddOk is set and 1 if not.
   */
  public int addEntry( String dn, Object[] newvector)
  {
    try
    {
      if( !isBound() )
        return 4;
      m_bAddOk = false;
      if (Root.debugSaveEntry)
        setDebug(true);
      if (isDebug()) debugMessageLn("\nServerAccess.addEntry(): Entered");

      LDAPAttribute[] newattrs = (LDAPAttribute[])(newvector);
      if( isDebug() )
        debugMessageLn("Adding entry with DN="+dn);
      if( newattrs != null && newattrs.length != 0 )
      {
        if( isDebug() )
          debugMessageLn("Submitting request new attr count="+newattrs.length);

        // above MAX_ATTR_CUTOFF attributes, the rest is added by a modify after the add
        LDAPModification mods[] = null;

        if (newattrs.length > MAX_ATTR_CUTOFF)
        {
          if (Root.debugServerAccess)
            System.out.println("attrs should be truncated length="+ newattrs.length);

          LDAPAttribute temp[] = new LDAPAttribute[MAX_ATTR_CUTOFF];
          for (int j = 0; j < MAX_ATTR_CUTOFF; j++)
            temp[j] = newattrs[j];

          // Worked example: 450 attributes give 450 - 400 = 50 modifications, holding attributes
          // 400 to 449, while the first 400 go into the add.
          mods = new LDAPModification[newattrs.length - MAX_ATTR_CUTOFF];
          if (Root.debugServerAccess)
            System.out.println("reminder="+ mods.length);
          for (int j = 0; j < mods.length; j++) {
            // Type 0 is the LDAP add operation, so each extra attribute is added to the entry
            // created by the add request.
            mods[j] = new LDAPModification(0, newattrs[j+MAX_ATTR_CUTOFF]);
          }
          newattrs = temp;
        }

        LDAPAddRequest addRequest = null;


        // Cleared before sending so that a done flag from an earlier add cannot end the wait at
        // once.
        m_bAddDone = false;
        try
        {
          addRequest = new LDAPAddRequest( dn , newattrs );
          m_client.send( addRequest , "AddRequest");
        }
        catch( IOException e)
        {
          unexpectedException(e);
          return 4;
        }
        if( isDebug() )
          debugMessageLn("Waiting for add request to complete");
        try
        {
          int wait_count = 0;

          if( isDebug() )
            debugMessageLn("Add Entry");
          String sWait = "Waiting for add ";
          setStatusMessage(sWait);
          while( ! m_bAddDone && wait_count++ < 50 && m_bConnectionOk )
          {
            if (isDebug()) debugMessage(".7");
            sWait = sWait + ".";
            setStatusMessage(sWait);
            Thread.sleep(500);
          }
          if( isDebug() )
             debugMessageLn("");
          // After 50 polls without the done flag, wait_count++ leaves the count at 51, so only a
          // real timeout gets here. A done flag or a lost connection leaves the count at 50 or
          // below.
          if( wait_count > 50 )
          {
            if (isDebug()) debugMessageLn("ServerAccess.addEntry(): (TIMEDOUT) Returned\n");
            return 3;
          }

        }
        catch( InterruptedException e )
        {
          unexpectedException(e);
        }

        // The remaining attributes are sent only after the add's wait, since a modify needs the
        // entry at dn to exist.
        if (mods != null)
        {
          if (Root.debugServerAccess)
            System.out.println("doing save ...");
          switch (saveEntry(dn, mods))
          {
            case 1 :
            {
              if (Root.debugServerAccess)
                System.out.println("error out.");
              return 1;
            }
            case 3 :
            {
              if (Root.debugServerAccess)
                System.out.println("timed out.");
              return 3;
            }
            // A saveEntry result of 2 or 4 falls through here, so the final result then depends on
            // m_bAddOk.
            default :
            {
              if (Root.debugServerAccess)
                System.out.println("successful. done save ...");
            }
          }
        }
      }
      else
        setErrorMessage("Didn't get any attributes");
    }
    catch (Exception e)
    {
      // Any other failure, such as the array cast, is reported, and the method goes on to return 1
      // unless m_bAddOk was already set.
      unexpectedException(e);
    }
    if (isDebug()) debugMessageLn("ServerAccess.addEntry(): Returned\n");
    if (Root.debugSaveEntry)
      setDebug(false);
    return m_bAddOk ? 2 : 1;
  }

  /**
   * Sends a delete for dn, passing dn itself as the request's context object, and waits up to 50
   * polls, about 25 s. Returns 4 if not bound or the send fails, 2 when m_bDeleteOk was set, and 1
   * otherwise, including on a timeout.
   */
  public int deleteEntry( String dn )
  {
    if( ! isBound() )
      return 4;
    m_bDeleteOk = false;
    
    if (Root.debugDeleteEntry)
      setDebug(true);
    if (isDebug()) debugMessageLn("Delete entry dn=" + dn);
    LDAPDelRequest deleteReq = null;
    // Clears the error message so that an earlier error is not reported for this delete.
    setErrorMessage("");
    m_bDeleteDone = false;
    try
    {
      deleteReq = new LDAPDelRequest( dn );
      m_client.send(deleteReq , dn);
    }
    catch( IOException e)
    {
      unexpectedException(e);
      return 4;
    }

    if( isDebug() )
      System.out.println("waiting for delete to complete");

    try
    {
      int wait_count = 0;
      debugMessageLn("Delete Entry");
      String sWait = "Waiting for delete ";
      setStatusMessage(sWait);
      while( ! m_bDeleteDone && wait_count++ < 50 && m_bConnectionOk )
      {
        if (isDebug()) debugMessage(".8");
        sWait = sWait + ".";
        setStatusMessage(sWait);
        Thread.sleep(500);
      }
      if( isDebug() )
        debugMessageLn("");
    }
    catch( InterruptedException e )
    {
      unexpectedException(e);
    }
    return m_bDeleteOk ? 2 : 1;
  }

  /**
    @param searchTypes int[] - codes for the kind of filter used for each value:
        4 equality, 5 greater or equal, 6 less or equal, 7 presence, 8 approximate,
        2 initial substring, 3 final substring, any other code a substring anywhere
  */
  public boolean findEntry(String filterstrings[] , int[] searchTypes, String baseDN, boolean search_all, String attributes[] , Object ctx, int maxEntriesCount, int maxWaitTime, String attrNames[])  throws IOException
  {
    // 2: one level, 3: whole subtree
    int searchType = 2;

    if( search_all )
      searchType = 3;

    // false gives searchType 2 and true gives 3, which the int form turns into LDAP scopes 1 and
    // 2.
    return findEntry(filterstrings , searchTypes, baseDN, searchType, attributes , ctx, maxEntriesCount, maxWaitTime, attrNames);
  }

  /**
    @param searchTypes int[] - codes for the kind of filter used for each value:
        4 equality, 5 greater or equal, 6 less or equal, 7 presence, 8 approximate,
        2 initial substring, 3 final substring, any other code a substring anywhere
  */

  public boolean findEntry(String filterstrings[] , int[] searchTypes, String baseDN, int searchType, String attributes[] , Object ctx, int maxEntriesCount, int maxWaitTime, String attrNames[])  throws IOException
  {
    // An empty attribute list in an LDAP search asks the server for all user attributes.
    if( attributes == null )
      attributes = new String[0];

    if (isDebug()) debugMessageLn("search for entry rooted at baseDN=" + baseDN);
    Vector fv = new Vector(filterstrings.length);
    Object filter = null;

    // filterstrings, searchTypes and attrNames are read at the same index, so the last two must be
    // at least as long as filterstrings.
    for( int i = 0 ; i < filterstrings.length ; i++ )
    {
      switch(searchTypes[i])
      {
        case 4:
        {
          filter = new LDAPFilterEqualityMatch(new LDAPAttributeValueAssertion( attrNames[i] , filterstrings[i] ) );
          break;
        }
        case 7:
        {
          filter = new LDAPFilterPresent( attrNames[i]);
          break;
        }
        case 5:
        {
          filter = new LDAPFilterGreaterOrEqual(new LDAPAttributeValueAssertion( attrNames[i] , filterstrings[i] ) );
          break;
        }
        case 8:
        {
          filter = new LDAPFilterApproxMatch(new LDAPAttributeValueAssertion( attrNames[i] , filterstrings[i] ) );
          break;
        }
        case 6:
        {
          filter = new LDAPFilterLessOrEqual(new LDAPAttributeValueAssertion( attrNames[i] , filterstrings[i] ) );
          break;
        }
        default:
        {
          // Substring position: code 2 gives 0, code 3 gives 2, and any other code gives 1,
          // matching the initial, final and anywhere cases in the javadoc.
          int which = 1;
          switch( searchTypes[i] )
          {
            case 2:
              which = 0;
            break;
            case 3:
              which = 2;
            break;
          }
          filter = new LDAPFilterSubStrings( attrNames[i] , which , filterstrings[i] );
          break;
        }
      }  //switch
      fv.addElement(filter);
    }  //for

    // searchType 1 gives scope 0 (base object), 2 gives 1 (one level), and anything else gives 2
    // (whole subtree), the standard LDAP scope values.
    int scope = 2;
    switch( searchType )
    {
      case 1:
        scope = 0;
        break;
      case 2:
        scope = 1;
        break;
    }
    if (isDebug()) debugMessageLn("searchType=" + scope);
    // A single filter is sent on its own; two or more are ANDed, so (cn=a) and (sn=b) become
    // (&(cn=a)(sn=b)).
    LDAPSearchRequest searchRequest = new LDAPSearchRequest(baseDN , scope , 1 ,
                                maxEntriesCount, maxWaitTime, false ,
                                fv.size() == 1 ? (ILDAPFilter)fv.elementAt(0) :
								 new LDAPFilterAnd(fv ) , attributes );

    setStatusMessage(LDAPLang.getStrSearching());
    // Set before the send, so a reply that clears the flag while the request goes out is not
    // overwritten afterwards.
    m_searchStarted = true;

    m_client.send(searchRequest , ctx);

    try
    {
      int wait_count = 0;
      String sWait = LDAPLang.getStrSearching();

      setStatusMessage(sWait);

      int maxiumum_wait_time = 50;
      // maxWaitTime counts seconds here. The loop polls twice a second for up to maxWaitTime * 2
      // polls, so 10 gives 20 polls, about 10 s, and 0 falls back to 100 polls, about 50 s.
      if (maxWaitTime != 0) maxiumum_wait_time = maxWaitTime;

      while( m_searchStarted && wait_count++ < (maxiumum_wait_time * 2) && m_bConnectionOk )
      {
        if (isDebug()) debugMessage(".1");
        sWait = sWait + ".";
        setStatusMessage(sWait);
        Thread.sleep(500);
      }

      if( isDebug() )
        debugMessageLn("");
    }
    catch( InterruptedException e )
    {
      unexpectedException(e);
    }
    setStatusMessage(LDAPLang.getStrReady());
    // True only if the flag was cleared before the wait ended; a timeout or a lost connection
    // gives false.
    return ! m_searchStarted;
  }
  
  
  
      
	/**
	* Builds a low level filter from a criteria object. Comparisons have an
	* Integer operator; groups starting with "!", "|" or "&" are built
	* recursively. Returns null if the criteria can't be converted.
	**/
	public  ILDAPFilter buildFilter(Object filter) 
    {
		ILDAPFilter result = null;

		Object o = filter;

		// A plain string is not a criteria object and gives null.
		if (o instanceof String)
			return result;

		Object operator = AdminDirectory.criteriaGetOperator(o);
        int num_operands = AdminDirectory.criteriaGetArity(o);
		
		// An Integer operator marks a comparison. Operand 0 is the attribute name, operand 1 is
		// the value, and the codes are the same as findEntry's searchTypes.
		if (operator instanceof Integer)	{
			String attrName = (String) AdminDirectory.criteriaGetOperand(o, 0);
			String key = (String) AdminDirectory.criteriaGetOperand(o, 1);
			
			switch ((Integer) operator)  {
			case 4:
				result = new LDAPFilterEqualityMatch(new LDAPAttributeValueAssertion(attrName, key));
				break;
			case 7:
				// Presence ignores the value operand.
				result = new LDAPFilterPresent(attrName);
				break;
			case 5:
				
				result = new LDAPFilterGreaterOrEqual(new LDAPAttributeValueAssertion(attrName, key));
				break;
			case 6:
				
				result = new LDAPFilterLessOrEqual(new LDAPAttributeValueAssertion(attrName, key));
				break;
			case 8:
			
				result = new LDAPFilterApproxMatch(new LDAPAttributeValueAssertion(attrName, key));
				break;
			default:
			    // Same substring mapping as findEntry: code 2 gives 0, code 3 gives 2, and any
			    // other code gives 1.
			    int type = 1;
				switch ((Integer) operator)   {
				case 2:
				    type = 0;  
					break;
				case 3:	
					type = 2;  
					break;
				}
			    
				result = new LDAPFilterSubStrings(attrName, type, key);
				break;

			
			}
			return result;
		} 
		
		// Groups are recognised only by the first character of the operator's text.
		String opText = operator.toString(); 
		
		
		if (opText.startsWith("!"))  {
			// Negation uses operand 0 only and fails as a whole if that operand cannot be
			// converted.
			ILDAPFilter invert_me = buildFilter(AdminDirectory.criteriaGetOperand(o, 0)); 
			if (invert_me == null)	
				return null;
			else
				return new LDAPFilterNot(invert_me);
		}
			
		
	
		if (opText.startsWith("|"))  {
			// A single operand needs no OR wrapper, so its own filter is returned.
			if (num_operands == 1)
				return buildFilter(AdminDirectory.criteriaGetOperand(o, 0));
			Vector v = new Vector();
			for (int i = 0; i < num_operands; i++)  {
				// Any operand that cannot be converted makes the whole group null rather than
				// being left out of it.
				ILDAPFilter lf =  buildFilter(AdminDirectory.criteriaGetOperand(o, i));
				if (lf != null) 
					v.addElement(lf);
				else
					return null;
			}
			result = new LDAPFilterOr(v);
		}
		else if (opText.startsWith("&")) {
			if (num_operands == 1)
				return buildFilter(AdminDirectory.criteriaGetOperand(o, 0));
			Vector v = new Vector();
			for (int i = 0; i < num_operands; i++)  {
				// Mirrors the OR case. For example, & over (cn=a) and ! of (sn=b) builds an AND of
				// Equality(cn,a) and Not(Equality(sn,b)).
				ILDAPFilter lf =  buildFilter(AdminDirectory.criteriaGetOperand(o, i));
				if (lf != null) 
					v.addElement(lf);
				else
					return null;
			}
			result = new LDAPFilterAnd(v);
		}		
	
		// An operator starting with none of "!", "|" or "&" leaves result null, and findEntry then
		// aborts with an error message.
		return result;
	}
	
	
	
	/**
	 * Runs the same search and wait as the array form, but the filter comes from buildFilter. key
	 * only appears in the error message when conversion fails; in that case nothing is sent and
	 * false is returned.
	 */
	public boolean findEntry(String key, Object filter, String baseDN, int searchType, String attributes[] , Object ctx, int maxEntriesCount, int maxWaitTime)  throws IOException
  {
    if( attributes == null )
      attributes = new String[0];

    if (isDebug()) debugMessageLn("search for entry rooted at baseDN=" + baseDN);
    ILDAPFilter lowFilter = buildFilter(filter);
	if (isDebug()) debugMessageLn("filter=" + lowFilter );
	
    if (lowFilter == null)    {
		setErrorMessage("Search aborted. Couldn't create low level filter from input: " + key);
		return false;
    }
		

    // Same scope mapping as the array form: 1 gives base, 2 gives one level, and anything else
    // gives subtree.
    int scope = 2;
    switch( searchType )
    {
      case 1:
        scope = 0;
        break;
      case 2:
        scope = 1;
        break;
    }
    if (isDebug()) debugMessageLn("searchType=" + scope);
    LDAPSearchRequest searchRequest = new LDAPSearchRequest(baseDN , scope , 1 ,
                                maxEntriesCount, maxWaitTime, false , lowFilter, attributes);
    setStatusMessage(LDAPLang.getStrSearching());
    m_searchStarted = true;

    m_client.send(searchRequest , ctx);
    if (isDebug()) debugMessageLn("sent request=" + searchRequest);
	if (isDebug()) debugMessageLn("searchStarted=" + m_searchStarted);
	if (isDebug()) debugMessageLn("connectionOK=" + m_bConnectionOk);
    
    try
    {
      int wait_count = 0;
      String sWait = LDAPLang.getStrSearching();
      setStatusMessage(sWait);

      int maxiumum_wait_time = 50;
	
      // As in the array form, the limit is maxWaitTime * 2 polls of 500 ms, or 100 polls when
      // maxWaitTime is 0.
      if (maxWaitTime != 0) maxiumum_wait_time = maxWaitTime;

      while( m_searchStarted && wait_count++ < (maxiumum_wait_time * 2) && m_bConnectionOk )
      {
        if (isDebug()) debugMessage(".2");
        sWait = sWait + ".";
        setStatusMessage(sWait);
        Thread.sleep(500);
      }

      if( isDebug() )
        debugMessageLn("");
    }
    catch( InterruptedException e )
    {
      unexpectedException(e);
    }
    setStatusMessage(LDAPLang.getStrReady());
    // True only when the search flag was cleared within the wait.
    return ! m_searchStarted;
  }
  
  

  /**
    Searches the entry at the given DN itself and waits while a search
    is in progress.

    @return int - always 2
  */
  public int findObject( String dn , String attrsToFind[] , Object ctx)  throws IOException
  {
    // A null dn becomes the empty DN.
    if( dn == null )
      dn = "";
    if (isDebug()) debugMessageLn("findObject at dn='" + dn + "'");
    if( attrsToFind == null )
      attrsToFind = new String[0];
    // A presence test on objectclass matches any entry, so with scope 0 this reads just the entry
    // at dn.
    LDAPFilterPresent present = new LDAPFilterPresent("objectclass");
    // Uses 0 in the entry-count and time positions, which LDAP treats as no limit.
    LDAPSearchRequest searchRequest = new LDAPSearchRequest(dn , 0 , 1 ,
                                0, 0, false ,
                                present , attrsToFind );
    // m_searchStarted is not set here, so the loop below only waits if the caller set it first, as
    // findObjectSync does.
    m_client.send(searchRequest , ctx);

    try
    {
      int wait_count = 0;
	if (isDebug()) debugMessageLn("searchStarted=" + m_searchStarted);
	if (isDebug()) debugMessageLn("bConnectionOk=" + m_bConnectionOk);
      String sWait = LDAPLang.getStrSearching();
      setStatusMessage(sWait);

      	while( m_searchStarted && wait_count++ < 50 && m_bConnectionOk)
      	{
		if (isDebug()) debugMessage(".3");
       	 	sWait = sWait + ".";
			setStatusMessage(sWait);
        	Thread.sleep(500);
      	}

      if( isDebug() )
        debugMessageLn("");

    }
    catch( InterruptedException e )
    {
      unexpectedException(e);
    }
    setStatusMessage(LDAPLang.getStrReady());
    return 2;
  }


  /**
   * Forwards to the three-argument form.
   */
  public int findObject( String dn , String attrsToFind[] , String objectClass , Object ctx)  throws IOException
  {
    return findObject(dn ,  attrsToFind , ctx);
  }

  /**
    Returns true if successful, false otherwise
  */
  public boolean findObjectSync( String dn , String attrsToFind[] , Object ctx)  throws IOException
  {
    if (isDebug()) debugMessageLn("findObjectSync at dn='" + dn + "'");

    setStatusMessage(LDAPLang.getStrSearching());
    // Set before sending, so a reply that clears the flag during the send is not overwritten: the
    // wait loop inside findObject polls it up to 50 times, about 25 s, and the loop below then
    // ends at once.
    m_searchStarted = true;
    findObject(dn , attrsToFind , ctx);
    

    try
    {
      int wait_count = 0;
      String sWait = LDAPLang.getStrSearching();
      
	  if (isDebug()) debugMessageLn("findObjectSync.searchStarted=" + m_searchStarted);
	  if (isDebug()) debugMessageLn("findObjectSync.bConnectionOk=" + m_bConnectionOk);
	  
      setStatusMessage(sWait);
      // A second wait of up to 50 polls; together with findObject's own wait, this allows about 50
      // s in all.
      while( m_searchStarted && wait_count++ < 50 && m_bConnectionOk)
      {
        if (isDebug()) debugMessage(".4");
        sWait = sWait + ".";
        setStatusMessage(sWait);
        
        Thread.sleep(500);
      }
      if( isDebug() )
        debugMessageLn("");
	
      if (wait_count >= 50)
	   if (isDebug()) System.out.println("findObjectSync: timed out. count=" + wait_count);	
	  
    }
    catch( InterruptedException e )
    {
      unexpectedException(e);
    }
    setStatusMessage(LDAPLang.getStrReady());
    // True only when the flag was cleared within the two waits.
    return ! m_searchStarted;
  }

  /**
     A wrapper that lets you add a new value to the specified attribute

    @param dn - the target object
    @param attr - attribute name
    @param newval - new value

    @see modifyAttributeValue
  */
  public int addAttributeValue( String dn , String attr , String newval ) throws Exception
  {
    String[] newvals = new String[1];
    newvals[0] = newval;
    // Code 1 falls into modifyAttributeValue's add case.
    return modifyAttributeValue( dn , attr , newvals , 1 );
  }

  /**
     A wrapper that lets you replace the values of the specified attribute

    @param dn - the target object
    @param attr - attribute name
    @param newvals - array of strings. The values that the attribute must take


    @see modifyAttributeValue
  */
  public int replaceAttributeValue( String dn , String attr , String[] newvals ) throws Exception
  {
    // Code 2 replaces all values of attr with newvals.
    return modifyAttributeValue( dn , attr , newvals , 2 );
  }

  /**
     A wrapper that lets you delete a value of the specified attribute

    @param dn - the target object
    @param attr - attribute name
    @param delval - value to delete

    @see modifyAttributeValue
  */
  public int deleteAttributeValue( String dn , String attr , String delval ) throws Exception
  {
    String[] vals = new String[1];
    vals[0] = delval;

    // Code 4 removes just delval from attr.
    return modifyAttributeValue( dn , attr , vals , 4 );
  }

  /**
     @param operator - 2 replace, 4 delete, any other value add
  */
  public int modifyAttributeValue( String dn , String attr , String vals[] , int operator ) throws Exception
  {
    setErrorMessage("");

    if (isDebug()) debugMessageLn("Modify Entry at =" + dn + "\n    Attribute =" + attr);
    if (isDebug()) {
      switch( operator )
      {
        case 2:
          debugMessageLn("Operation = REPLACE");
        break;
        case 4:
          debugMessageLn("Operation = DELETE");
        break;
        default:
          debugMessageLn("Operation = ADD");
        break;
      }
    }
    if( vals != null )
      for( int i = 0 ; i < vals.length ; i ++ )
        if (isDebug()) debugMessageLn("    value=" + vals[i]);

    // Null values are rejected before anything is sent, and the method returns 4.
    if( vals == null )
    {
      debugMessageLn("Couldn't change attribute value: " + attr);
        return 4;
    }

    // Maps the wrapper codes onto LDAP modify operations: replace 2 stays 2, delete 4 becomes 1,
    // and anything else becomes add 0; for example, addAttributeValue's 1 gives 0.
    int type = 0;
    switch( operator )
    {
      case 2:
        type = 2;
      break;
      case 4:
        type = 1;
      break;
    }
    LDAPModification[] modifications = new LDAPModification[1];
    modifications[0] = new LDAPModification( type , new LDAPAttribute( attr , vals ) );

    LDAPModifyRequest modifyRequest = new LDAPModifyRequest( dn , modifications );
    setErrorMessage("");
    m_bModifyOk = false;

    m_bModifyDone = false;
    // Unlike saveEntry, a send failure here is not caught and reaches the caller.
    m_client.send(modifyRequest , "ModifyAttributeRequest");

    try
    {
      int wait_count = 0;
      boolean debug = isDebug();
      if( debug )
        debugMessageLn("Modify ACL");
      // Up to 60 polls, about 30 s; no status message is shown during this wait.
      while( ! m_bModifyDone && wait_count++ < 60 && m_bConnectionOk)
      {
        if( debug )
          debugMessage(".5");
        Thread.sleep(500);
      }
      if (isDebug()) debugMessageLn("");
      // Only a full timeout pushes the count to 61 and returns 3; a done flag or a lost connection
      // falls through to the ok check.
      if( wait_count > 60 )
      {
        return 3;
      }
    }
    catch( InterruptedException e )
    {
      unexpectedException(e);
    }
    return m_bModifyOk ? 2 : 1;
  }

}
