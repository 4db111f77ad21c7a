/*
 * Abstract listener that owns one LDAP session and turns its asynchronous callbacks (connect,
 * bind, search, add, delete, modify) into status flags and messages that other code polls.
 * initInstance stores the host and credentials, and initClient opens the session with this object
 * as its listener. When connected fires, it sends a bind, and bound records the outcome before
 * handing off to the doBoundCallback hook. Each operation callback sets a matching Ok flag on
 * success and a Done flag in every case. getErrorMessage builds the user-facing text and, for
 * result code 80, rebuilds the session through the subclass's shutdown and connect.
 */
package oracle.ldap.admin;

import java.io.IOException;

import oracle.sumatra.net.ldap.LDAPAddResponse;
import oracle.sumatra.net.ldap.LDAPBindRequest;
import oracle.sumatra.net.ldap.LDAPBindResponse;
import oracle.sumatra.net.ldap.LDAPDelResponse;
import oracle.sumatra.net.ldap.LDAPEvent;
import oracle.sumatra.net.ldap.LDAPListener;
import oracle.sumatra.net.ldap.LDAPModifyResponse;
import oracle.sumatra.net.ldap.LDAPSearchResponse;
import oracle.sumatra.net.ldap.LDAPSession;

abstract class ServerAccessListener extends ServerAccessCreator
	implements LDAPListener {
	LDAPSession  m_client;
	String		 m_user = "";
	String		 m_password = "";
	String		 m_host = "";
	int			 m_port;
	/**
	 * Number of searches still awaiting completion. searched counts it down and sets m_bDataReady
	 * when it reaches zero; at zero no counting happens at all.
	 */
	int			 m_requestCount;
	int			 m_ignoreBoundCallback;	// bound callbacks to skip after a reconnect

	public ServerAccessListener() {
	}

	/**
	 * The session is created right away, with SSL off and no root object.
	 */
	public ServerAccessListener(String user, String pwd, String host, int port) {

		if (Root.debugServerAccess)
			System.out.println("ServerAccessListener constructor");
		initInstance(user, pwd, host, port,
			false, "", "", "", null);  // no SSL
	}

	/**
	 * Only the host, port and credentials are used here; the SSL arguments and root are passed on
	 * for overriding subclasses.
	 */
	public void initInstance(String user, String pwd, String host, int port,
		boolean bSSL, String sSSLAuth, String sKeyStore, String sTrustStore,
		Root root) {

		m_user=user;
		m_password=pwd;
		m_host=host;
		m_port=port;
		initClient();
	}

	 /**
	  * Credentials are read each time a bind request is built, so a change applies from the next
	  * bind or reconnect.
	  */
	 public void setUser(String m_user) {
		this.m_user = m_user;
	}

	 public void setPwd(String m_pwd) {
		this.m_password = m_pwd;
	}

	public void initClient() {

		// Port 389, the standard LDAP port, uses the host-only constructor; any other port, e.g.
		// 636, is passed explicitly.
		if (m_port != 389)
			m_client = new LDAPSession(m_host,m_port);
		else
			m_client = new LDAPSession(m_host);
		// Enable event callbacks
		m_client.addLDAPListener(this);
	}

	// called when the connection has been established to the server
	public void connected(LDAPEvent event) {
		LDAPBindRequest pbindRequest;
		try {
			// The bind is only queued here; its result arrives later in bound.
			pbindRequest  =  new LDAPBindRequest(
			2,
			m_user,
			0,
			m_password);
			debugMessageLn("Connected to " + m_host);
			setStatusMessage(LDAPLang.getStrBinding());
			// The connected state is set before the bind answers; a failed bind is recorded
			// separately through m_bBindFailed.
			setConnected(true);
			m_client.send(pbindRequest,null);
		}
		catch(IOException ex) {
			debugMessageLn("Unable to bind to "+m_host + " " +ex);
		}
	}

	/**
	 * Blocks the caller, checking every 500 ms until bound, connectFailed or a failing searched
	 * clears m_bConnecting; there is no timeout. It returns false only when there is no session or
	 * the send throws. A true result means an answer came back, and the actual outcome is in
	 * m_bConnectionOk and m_bBindFailed.
	 */
	public boolean bind() {
		LDAPBindRequest pbindRequest;
		try {
			if (m_client == null)
				return false;
			pbindRequest  =  new LDAPBindRequest(
			2,
			m_user,
			0,
			m_password);
			debugMessageLn("Connected to " + m_host);
			setStatusMessage(LDAPLang.getStrBinding());
			setConnected(true);
			// Raised before the send so that a fast response clearing it is not overwritten, which
			// would leave the loop spinning forever.
			m_bConnecting = true;
			m_client.send(pbindRequest,null);
			while (m_bConnecting) {
				if (isDebug()) debugMessage(".9");
				Thread.sleep(500);
			}
		}
		catch(IOException ex) {
			debugMessageLn("Unable to bind to "+m_host + " " +ex);
			return false;
		} catch(InterruptedException e) {
			unexpectedException(e);
		}
		return true;
	}

	// called when the bind request has completed
	public void bound(LDAPEvent event) {
		// A missing response is treated as a successful bind.
		LDAPBindResponse bind_res = event.getBindResponse();
		// a non-zero result code indicates an error
		if ((bind_res!=null) && (bind_res.getResultCode()!=0)) {
			setStatusMessage("Failed to bind to server: " + m_host);
			setErrorMessage(getErrorMessage("Bind", bind_res.getResultCode(),
				bind_res.getErrorMessage()));
			errorMessageLn(getErrorMessage("Bind", bind_res.getResultCode(),
				bind_res.getErrorMessage()));
			m_bConnectionOk = false;
			m_bBindFailed = true;
			m_bConnecting = false;
		} else {
			setBound(true);
			if (isDebug()) {
				debugMessageLn("Succeeded in binding to " + m_host);
			}
			m_bConnectionOk = true;
			m_bConnecting = false;
			// Runs only after the flags are updated, so the hook sees the connection marked as ok.
			doBoundCallback();
		}
	}

	public void doBoundCallback() {
		// no-op here, overridden by subclasses
	}

	/**
	 * Clearing m_bConnecting here releases any thread waiting in bind.
	 */
	public void connectFailed(LDAPEvent event) {
		setStatusMessage(LDAPLang.getStrConnectFailed());
		debugMessageLn("Unable to connect to " + m_host + " " + event.getError());
		setErrorMessage("Unable to connect to " + m_host + " " +event.getError());
		m_bConnectionOk = false;
		m_bBindFailed = true;
		m_bConnecting = false;
	}

 	/**
 	 * A failed search marks the connection bad only while counted requests are pending or a
 	 * connect is in progress. Either way the counter still drops; for example, with a count of 3,
 	 * the third completion sets m_bDataReady.
 	 */
 	public void searched(LDAPEvent event) {
		if (isDebug()) {
			debugMessageLn("Search completed: requestCount=" + m_requestCount);
		}
		LDAPSearchResponse res = event.getSearchResponse();
		// a non-zero result code indicates an error
		if ((res!=null)&&(res.getResultCode()!=0)) {
			String errMsg = getErrorMessage(LDAPLang.getStrSearch(),res.getResultCode(),
				res.getErrorMessage());
			debugMessageLn(errMsg);
			setErrorMessage(errMsg);
			if (m_requestCount != 0)
				m_bConnectionOk = false;
			if (m_bConnecting) {
				m_bConnecting = false;
				m_bConnectionOk = false;
			}
		}
		if (m_requestCount != 0) {
			m_requestCount--;
			if (m_requestCount == 0)
				m_bDataReady = true;
		}
		m_searchStarted = false;
	}

	/**
	 * Entries are dropped here; a subclass that needs results overrides this.
	 */
	public synchronized void searchFoundEntry(LDAPEvent event) {
	}

	//
	//  This gets called after an add operation has completed
	//
	public void added(LDAPEvent event) {
		// When debugging is on, the user parameter given with the request must be non-null, or
		// toString throws.
		Object obj = event.getUserParm();
		if (isDebug()) {
			debugMessageLn("modified completed"+obj.toString());
		}
		LDAPAddResponse res = event.getAddResponse();
		// a non-zero result code indicates an error
		if ((res!=null)&&(res.getResultCode()!=0)) {
			String errMsg = getErrorMessage("Add",res.getResultCode(),
				res.getErrorMessage());
			debugMessageLn(errMsg);
			setErrorMessage(errMsg);
		} else {
			m_bAddOk = true;
		}
		// Done is set on both paths, so a poller should wait for m_bAddDone and then read
		// m_bAddOk.
		m_bAddDone = true;
	}

	//
	//  This gets called after a delete operation has completed
	//
	public void deleted(LDAPEvent event) {
		Object userParm = event.getUserParm();
		// Root.debugDeleteEntry turns debugging on for this call only, and the end of the method
		// switches it off whatever it was before.
		if (Root.debugDeleteEntry)
			setDebug(true);
		if (isDebug()) {
			debugMessageLn("delete request completed = "+userParm.toString());
		}
		LDAPDelResponse res = event.getDelResponse();
		// a non-zero result code indicates an error
		if ((res!=null)&&(res.getResultCode()!=0)) {
			String errMsg = getErrorMessage("Delete",res.getResultCode(),
				res.getErrorMessage());
			// The request's user parameter is appended to the error as the entry's dn.
			errMsg = errMsg + "\n dn=" + userParm.toString();
			debugMessageLn(errMsg);
			setErrorMessage(errMsg);
			if (Root.debugDeleteEntry) {
				debugMessageLn("delete error= " + errMsg);
				setDebug(false);
			}
		} else {
			if (isDebug()) debugMessageLn("delete ok");
			m_bDeleteOk = true;
		}
		if (Root.debugDeleteEntry)
			setDebug(false);
		m_bDeleteDone = true;
	}

	//
	//  This gets called after a modify operation has completed
	//

	public void modified(LDAPEvent event) {
		Object obj = event.getUserParm();
		if (isDebug()) {
			debugMessageLn("modified completed"+obj.toString());
		}
		LDAPModifyResponse res = event.getModifyResponse();
		// a non-zero result code indicates an error
		if ((res!=null)&&(res.getResultCode()!=0)) {
			// The result code is published to a shared global on failure only; a later success
			// leaves the old value in place.
			ServerAccessGlobals.m_errorCode = res.getResultCode();
			String errMsg = getErrorMessage("Modify",res.getResultCode(),
				res.getErrorMessage());
			debugMessageLn(errMsg);
			setErrorMessage(errMsg);
		} else {
			m_bModifyOk = true;
		}
		m_bModifyDone = true;
	}

	public void modifiedRdn(LDAPEvent event) {
	}

	public void compared(LDAPEvent event) {
	}

	/**
	 * Detaching the listener stops the session from calling back into an object that is being
	 * collected.
	 */
	protected void finalize() {
		if (m_client != null) {
			m_client.removeLDAPListener(this);
			m_client=null;
		}
	}

//
// Error and status messages
//

	public void setErrorMessage(String msg) {
		super.setErrorMessage(msg);
	}

	// translate all error codes
	public String getErrorMessage(String opName, int errCode, String erLdapMsg) {

		String retMsg = "";
		String message;
		if ((erLdapMsg == null)||(erLdapMsg.equals(""))) {
			switch (errCode) {
				case 0: retMsg = LDAPLang.getStrErrSuccess(); break;
				case 1: retMsg = LDAPLang.getStrErrOperationError(); break;
				case 2: retMsg = LDAPLang.getStrErrProtocolError(); break;
				case 3: retMsg = LDAPLang.getStrErrTimeLimitExceeded(); break;
				case 4: retMsg = LDAPLang.getStrErrSizeLimitExceeded(); break;
				case 5: retMsg = LDAPLang.getStrErrCompareFalse(); break;
				case 6: retMsg = LDAPLang.getStrErrCompareTrue(); break;
				case 7: retMsg = LDAPLang.getStrErrAuthMethodNotSupported(); break;
				case 8: retMsg = LDAPLang.getStrErrStrongAuthRequired(); break;
				case 9: retMsg = LDAPLang.getStrErrPartialResults(); break;
				case 10: retMsg = LDAPLang.getStrErrReferral(); break;
				case 11: retMsg = LDAPLang.getStrErrAdminlimitExceeded(); break;
				case 12: retMsg = LDAPLang.getStrErrUnavailableCriticalExtension(); break;
				case 16: retMsg = LDAPLang.getStrErrNoSuchAttribute(); break;
				case 17: retMsg = LDAPLang.getStrErrUndefinedAttributeType(); break;
				case 18: retMsg = LDAPLang.getStrErrInappropriateMatching(); break;
				case 19: retMsg = LDAPLang.getStrErrConstraintViolation(); break;
				case 20: retMsg = LDAPLang.getStrErrAttributeOrValueExists(); break;
				case 21: retMsg = LDAPLang.getStrErrInvalidAttributeSyntax(); break;
				case 32: retMsg = LDAPLang.getStrErrNoSuchObject(); break;
				case 33: retMsg = LDAPLang.getStrErrAliasProblem(); break;
				case 34: retMsg = LDAPLang.getStrErrInvalidDnSyntax(); break;
				case 35: retMsg = LDAPLang.getStrErrIsLeaf(); break;
				case 36: retMsg = LDAPLang.getStrErrAliasDereferencingProblem(); break;
				case 48: retMsg = LDAPLang.getStrErrInappropriateAuthentication(); break;
				case 49: retMsg = LDAPLang.getStrErrInvalidCredentials(); break;
				case 50: retMsg = LDAPLang.getStrErrInsufficientAccessRights(); break;
				case 51: retMsg = LDAPLang.getStrErrBusy(); break;
				case 52: retMsg = LDAPLang.getStrErrUnavailable(); break;
				case 53: retMsg = LDAPLang.getStrErrUnwillingToPerform(); break;
				case 54: retMsg = LDAPLang.getStrErrcwLoopDetect(); break;
				case 64: retMsg = LDAPLang.getStrErrNamingViolation(); break;
				case 65: retMsg = LDAPLang.getStrErrObjectClassViolation(); break;
				case 66: retMsg = LDAPLang.getStrErrNotAllowedOnNonleaf(); break;
				case 67: retMsg = LDAPLang.getStrErrNotAllowedOnRDN(); break;
				case 68: retMsg = LDAPLang.getStrErrEntryAlreadyExists(); break;
				case 69: retMsg = LDAPLang.getStrErrObjectClassModsProhibited(); break;
				case 70: retMsg = LDAPLang.getStrErrResultsTooLarge(); break;
				case 80: retMsg = LDAPLang.getStrErrOther(); break;
				case 81: retMsg = LDAPLang.getStrErrCannotContactLdapServer(); break;
				case 82: retMsg = LDAPLang.getStrErrLocalError(); break;
				case 83: retMsg = LDAPLang.getStrEncodingError(); break;
				case 84: retMsg = LDAPLang.getStrErrDecodingError(); break;
				case 85: retMsg = LDAPLang.getStrErrTimeOut(); break;
				case 86: retMsg = LDAPLang.getStrErrUnknownAuthError(); break;
				case 87: retMsg = LDAPLang.getStrErrBadSearchFilter(); break;
				case 88: retMsg = LDAPLang.getStrErrUserCancelledOperation(); break;
				case 89: retMsg = LDAPLang.getStrErrBadParameter(); break;
				case 90: retMsg = LDAPLang.getStrErrOutOfMemory(); break;
				default: retMsg = LDAPLang.getStrUnknown();
			}
		} else
			retMsg = erLdapMsg;
		// special cases
		if (errCode == 80) { // then we need to reconnect
			try {
				// shutdown current connection
				this.shutdown();
				// try to reconnect
				this.initClient();
				// Raised before connect so that the bind triggered by the new session is swallowed
				// by subclasses that honor the counter, instead of repeating the login callback.
				this.m_ignoreBoundCallback++;
				if (this.connect())	// open connection
					retMsg = retMsg + "\n\nNOTE:\nThe connection to the server was successfully reestablished!\n"+
						"Please try your operation again.";
				else
					retMsg = retMsg + "\n\nAttempt reestablished connection failed.\n" +
						"Please logout and logon again.";
			} catch (Exception e) {
				retMsg = retMsg + "\n\nAttempt reestablished connection failed.\n" +
					"Please logout and logon again.\nReconnect error due to:\n"+e;
			}
		}
		// put the error message together now
		if (errCode == 4) { // special case
			// Code 4 is reported as an incomplete result rather than a failure, and without the
			// host, e.g. "Search incomplete. Result code=4" followed by the details.
			message = opName + " " + LDAPLang.getStrIncomplete()+".\n";
			message += LDAPLang.getStrResultCode() + "=" + errCode + "\n\n";
			message += LDAPLang.getStrDetails() + ":\n" + retMsg;
		} else {
			// Every other code, including 0, is reported as a failure naming the host and the
			// code.
			message = opName +" "+ LDAPLang.getStrFailed()+".\n";
			message += LDAPLang.getStrHost() + "='" + m_host + "'\n";
			message += LDAPLang.getStrErrorCode() + "=" + errCode + "\n\n";
			message += LDAPLang.getStrDetails() + ":\n" + retMsg;
		}
		return message;
	}

	/**
	 * Subclasses supply connect and shutdown; the code-80 reconnect in getErrorMessage depends on
	 * both.
	 */
	public abstract boolean connect();
	public abstract void shutdown();
}
