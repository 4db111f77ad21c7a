package oracle.ldap.admin;

import oracle.ldap.admin.common.PropertyException;

/**
 * Filter of the entries an attribute (content) access item applies to.
 */
public class AttrFilter extends StructFilter
{
     public AttrFilter(  StructAccessItem parent, String filter )
     {
          super( parent, filter );
     }

     public Object  getProp( int propid )
          throws PropertyException
     {
          if ( propid == PR_HELP_TOPIC )
               return "content_access";
          return super.getProp( propid );
     }
}
