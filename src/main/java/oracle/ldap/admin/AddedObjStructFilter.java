package oracle.ldap.admin;

import oracle.ldap.admin.common.PropertyException;

/**
 * Filter of the added-object part of a structural access item. setFilter keeps no local copy and
 * passes the value to m_aai.setAddedObjFilter.
 */
public class AddedObjStructFilter extends StructFilter
{
     public AddedObjStructFilter(  String filter )
     {
          super( filter );
     }

     public AddedObjStructFilter(  StructAccessItem parent, String filter )
     {
          super( parent, filter );
     }

     public Object  getProp( int propid )
          throws PropertyException
     {
          switch ( propid )
          {
               case 1114113:
                    return LDAPLang.getStrAddedObjectFilterPlbl();

               case 1048745:
                    return "added_object_filter";

               case 1049370:
                    return RootList.getHelpBaseFileName();

               case 1049873:
                    return RootList.getEMHelpBaseFileName();
          }

          return super.getProp( propid );
     }

     public void    setProp( int propid, Object propval )
          throws PropertyException
     {
          super.setProp( propid, propval );
     }

     public void setFilter(String mFilter)
     {
          m_aai.setAddedObjFilter(mFilter);
     }

}
