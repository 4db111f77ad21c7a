/*
 * Presents the added-object filter of a structural access item as a property object: getProp
 * supplies its label and help topic and help files, and passes every other id to StructFilter,
 * while setFilter writes the new filter through m_aai instead of holding it on this object.
 */
package oracle.ldap.admin;

import oracle.ldap.admin.common.PropertyException;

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
               case PR_DISPLAY_NAME:
                    return LDAPLang.getStrAddedObjectFilterPlbl();

               case PR_HELP_TOPIC:
                    return "added_object_filter";

               case PR_HELP_BASE_FILE_NAME:
                    return RootList.getHelpBaseFileName();

               case PR_EM_HELP_BASE_FILE_NAME:
                    return RootList.getEMHelpBaseFileName();
          }

          return super.getProp( propid );
     }

     public void    setProp( int propid, Object propval )
          throws PropertyException
     {
          super.setProp( propid, propval );
     }

     /**
      * Nothing is stored here; the value goes only to m_aai.setAddedObjFilter, so later reads must
      * come from there.
      */
     public void setFilter(String mFilter)
     {
          m_aai.setAddedObjFilter(mFilter);
     }

}
