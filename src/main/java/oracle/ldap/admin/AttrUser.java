package oracle.ldap.admin;

import oracle.ldap.admin.common.PropertyException;

/**
 * Whom an attribute (content) access item grants access to, with the bind mode.
 */
public class AttrUser extends StructUser
{
     public AttrUser( StructAccessItem parent, String who, String bindMode )
     {
          super( parent, who, bindMode );
     }

     public Object  getProp( int propid )
          throws PropertyException
     {
          if ( propid == PR_HELP_TOPIC )
               return "content_access_by_whom";
          return super.getProp( propid );
     }
}
