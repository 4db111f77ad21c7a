package oracle.ldap.admin;

import java.util.Hashtable;

import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;

/**
  * Module:  StructBindMode.java <BR>
  *
  * Description: Property Object for Structural bind type and encp mode.<BR>
  */

public class StructBindMode extends AdminProp
{
/** Default bind mode.
  */
  public static String DEFAULT_BIND_MODE = "";

  // Properties
  public static final int PR_AUTH_MODE         = 1060865 ; // Authentication String
  public static final int PR_ENCP_MODE         = 1060866 ; // Encryption String

  // Link
  StructAccessItem m_ai;

  // Attributes
  static Hashtable m_authModes;
  String m_authMode;
  static Hashtable m_encpModes;
  String m_encpMode;

/** Constructor.
  * The bind mode has the form "authMode" or "authMode|encpMode".
*/
  public StructBindMode(StructAccessItem ai, String bindMode)
  {
      // Initialize values
      m_ai = ai;

      // Get authentication bind mode
      if ( bindMode == null )
          bindMode = "" ;
      int pos = bindMode.indexOf( "|" ) ;
      // With no "|", or with "|" as the first character, the whole string is the auth mode and the
      // encryption mode stays null. Example: "Simple|SSLOneWay" gives "Simple" and "SSLOneWay";
      // "|SASL" gives auth mode "|SASL".
      if ( pos <= 0 )
      {
          // No SSL encryption mode
	      m_authMode    = bindMode ;
          return ;
      }
      m_authMode      = bindMode.substring( 0, pos ) ;
      m_encpMode   = bindMode.substring( pos+1) ;
  }

/** Registers all Messages.
  * Call when Registry is not available in the current Locale.
  */
	public void registerMessages()
	{
		super.registerMessages();

		// Authentication Mode List
		registerProp( PR_AUTH_MODE, LDAPLang.getStrAuthChoice(),   LDAPLang.getStrAuthChoice());
		// The tables are static. They are filled once, with the labels of the locale active at the
		// first call, and shared by every instance.
		if ( m_authModes==null )
		{
			// First time, initialize the list
			m_authModes = new Hashtable() ;
			// The "" key lets the user choose no mode.
			m_authModes.put(    "",           "" ) ;
			m_authModes.put(    "Proxy",      LDAPLang.getStrProxy() ) ;
			m_authModes.put(    "Simple",     LDAPLang.getStrSimple() ) ;
			m_authModes.put(    "MD5Digest",    LDAPLang.getStrMD5Digest() ) ;           // MD5 Digest
            m_authModes.put( "PKCS12",         LDAPLang.getStrPKCS12() ) ;
		}
		registerPropListOfValues( PR_AUTH_MODE, m_authModes) ;

		// Encryption Mode List
		registerProp( PR_ENCP_MODE,LDAPLang.getStrEncpChoice(), LDAPLang.getStrEncpChoice());
		if ( m_encpModes==null )
		{
			// First time, initialize the list
			m_encpModes = new Hashtable() ;
			m_encpModes.put(    "",          "" ) ;
			m_encpModes.put(    "SSLNoAuth", LDAPLang.getStrSslNoAuth() ) ;
			m_encpModes.put(    "SSLOneWay", LDAPLang.getStrSslOneWay() ) ;
			m_encpModes.put(    "SASL",      LDAPLang.getStrSASL() ) ;
		}
		registerPropListOfValues( PR_ENCP_MODE, m_encpModes ) ;
	}

/** Returns the value associated with the property Id.
  * @param propId The property id.
  * @return The value associated with the property Id.
  * @exception PropertyException It is thrown when an error occurs getting
  * propId.
 */
	public Object getProp( int propId )  throws PropertyException
	{
		switch( propId )
		{
			case PR_AUTH_MODE: return m_authMode;
			case PR_ENCP_MODE: return m_encpMode;

			case PR_STATUS   : return new Integer(8192);
			case PR_DISPLAY_NAME : return LDAPLang.getStrTabName();

			default          : return super.getProp(propId);
		}
	}

/** Sets value associated with the property id into the ProperyObject.
  * @param propId The property id.
  * @param value The value associated with propId.
  * @exception PropertyException It is thrown when an error occurs setting
  * propId.
  */
	public void setProp(int propId, Object value)  throws PropertyException
	{
		switch( propId )
		{
			// Values are only stored here. They reach the access item in saveChanges.
			case PR_AUTH_MODE : m_authMode    = (String)value; break;
			case PR_ENCP_MODE : m_encpMode = (String)value; break;
			default           : super.setProp(propId, value); return;
		}
	}

 /** Makes current entry persistent.
   * @param flags Any special flags.
   * @exception SaveChangeException It is thrown when an error occurs saving
   * changes.
   */
	public void saveChanges(int flags)  throws SaveChangeException
	{
        // Set the bind mode to the format : authMode | encpMode
        String authmode = null;
        // With no auth mode the result is null, and any encryption mode is dropped. Example:
        // "Simple" with "SASL" gives "Simple|SASL"; "" with "SASL" gives null.
        if (m_authMode != null && m_authMode.length() > 0) {
            authmode = m_authMode;
            if (m_encpMode != null && m_encpMode.length() > 0)
                authmode += "|" + m_encpMode;
        }                                     
        
        // Marks the owning list dirty and notifies listeners of the new bind mode.
        m_ai.setBindMode(authmode);
	}
};
