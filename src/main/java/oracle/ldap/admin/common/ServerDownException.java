package oracle.ldap.admin.common;

import java.io.IOException;

/** indicates that the server maybe down. */
public class ServerDownException extends IOException {
  /**
	 * create a <tt>ServerDownException</tt>
	 */
	public ServerDownException(String s) {
    // Extending IOException means callers that handle I/O failures also catch this.
    super(s);
  }
}
