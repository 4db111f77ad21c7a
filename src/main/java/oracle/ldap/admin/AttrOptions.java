/*
 * Builds an "Advanced" panel for adding an attribute with options to an entry. The constructor
 * takes the entry's attribute names for the given property ids, offers them as choices, and
 * preselects the first. getProp and setProp hold the chosen attribute, the options string and the
 * value, and they supply the panel layout. saveChanges later turns these into a new "attr;options"
 * attribute on the entry and sets its value.
 */
package oracle.ldap.admin;

import java.awt.GridBagConstraints;

import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.AdminPropView;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;

class AttrOptions extends AdminProp
{

     /**
      * m_parent supplies the attribute-to-property-id lookup used in saveChanges; m_entry is the
      * entry that gets the new attribute.
      */
     Root           m_parent = null;
     Entry         m_entry = null;
     int[]          prop_list;

     String[]       m_names;
     public static final int  PR_ATTRIBUTE = 1060864;
     public static final int  PR_ATTR_OPTIONS = 1060865;
     public static final int  PR_ATTR_VALUE = 1060866;

     String         m_attr;
     String         m_options;
     String         m_attrval;

     public AttrOptions( int[] propid_list, Entry e, Root p )
     {
          super();

          prop_list = propid_list;

          m_entry = e;
          m_parent = p;

          // Get the name of the attributes associated with these property ID's
          m_names = m_entry.getPropNames(prop_list);

          // When the entry returns no names, m_attr stays null until a value is set through
          // PR_ATTRIBUTE.
          if ( m_names != null ) {

               m_attr = m_names[0];
          }

          // Registering m_names as the list of values makes PR_ATTRIBUTE a choice among the
          // entry's attributes rather than free text.
          registerPropListOfValues( PR_ATTRIBUTE, m_names );
     }


     public void registerMessages()
     {
          super.registerMessages();

          registerProp( PR_ATTRIBUTE, LDAPLang.getStrPartialEntry(),
               LDAPLang.getStrAttributePdsc1());

          registerProp( PR_ATTR_OPTIONS, LDAPLang.getStrAttrOptions(),
               LDAPLang.getStrAttrOptions());

          registerProp( PR_ATTR_VALUE, LDAPLang.getAtrAttrOptionValue(),
               LDAPLang.getAtrAttrOptionValue());
     }

     public Object getProp( int propid )
          throws PropertyException
     {
          switch ( propid )
          {
               case PR_DISPLAY_NAME:
                    return LDAPLang.getStrAdvanced();

               case PR_ATTRIBUTE:
                    return m_attr;

               case PR_ATTR_OPTIONS:
                    return m_options;

               case PR_ATTR_VALUE:
                    return m_attrval;

               case PR_GRID_PANEL_OBJ_LIST:
               {
                    // A single view is returned that carries a fixed caption, a status value and
                    // no commands.
                    int[]     infos = {PR_DISPLAY_NAME, PR_STATUS, 
                                       PR_COMMAND_LIST};
                    Object[]  vals = {"Attribute selector", 
                                      new Integer(8192), null};

                    IAdminProp[] cv = { new AdminPropView(this, infos, vals) };

                    return cv;
               }

               case PR_HELP_TOPIC:
                    return "properties_advanced";

               case PR_HELP_BASE_FILE_NAME:
                    return RootList.getHelpBaseFileName();

               case PR_EM_HELP_BASE_FILE_NAME:
                    return RootList.getEMHelpBaseFileName();


               case PR_STATUS:
                    return new Integer(32768);

               case PR_VISIBLE_PROPERTY_GBC_LIST:
               {
                    int           icol = 0;
                    // There are four layout slots. The first sits in column 1 at its natural size.
                    // The second starts at column 3, takes the rest of the row and is the only
                    // slot with weight, so it absorbs extra width. The third is null, and the
                    // fourth sits in column 2.
                    GridBagConstraints[] ac = new GridBagConstraints[4];

                    ac[icol] = new GridBagConstraints();
                    ac[icol].gridx = 1;
                    ac[icol].gridy = 0;
                    ac[icol].weighty = 0;
                    ac[icol].weightx = 0;
                    ac[icol].fill = GridBagConstraints.NONE;
                    ac[icol].anchor = GridBagConstraints.NORTHWEST;
                    ac[icol].gridwidth = 1;
                    ac[icol].gridheight = 1;
                    ac[icol].insets.left = 5;
                    ac[icol].insets.right = 5;
                    icol++;

                    ac[icol] = new GridBagConstraints();
                    ac[icol].gridx = 3;
                    ac[icol].gridy = 0;
                    ac[icol].weighty = 1;
                    ac[icol].weightx = 1;
                    ac[icol].fill = GridBagConstraints.HORIZONTAL;
                    ac[icol].anchor = GridBagConstraints.NORTHWEST;
                    ac[icol].gridwidth = GridBagConstraints.REMAINDER;
                    ac[icol].gridheight = 1;
                    ac[icol].insets.right = 25;
                    icol++;
                    ac[icol++] = null;

                    ac[icol] = new GridBagConstraints();
                    ac[icol].gridx = 2;
                    ac[icol].gridy = 0;
                    ac[icol].weighty = 0;
                    ac[icol].weightx = 0;
                    ac[icol].fill = GridBagConstraints.NONE;
                    ac[icol].anchor = GridBagConstraints.NORTHWEST;
                    // GridBagConstraints.REMAINDER is 0, so REMAINDER - 1 is -1, which equals
                    // GridBagConstraints.RELATIVE and makes this the next-to-last component in its
                    // row.
                    ac[icol].gridwidth = (GridBagConstraints.REMAINDER -1);
                    ac[icol].gridheight = 1;
                    ac[icol].insets.right = 5;
                    return ac;
               }
          }

          return super.getProp( propid );
     }


     public void setProp( int propid, Object value )
          throws PropertyException
     {
          switch ( propid )
          {
               // These setters only store the values; nothing reaches the entry until saveChanges
               // runs.
               case PR_ATTRIBUTE:
                    m_attr = (String) value;

                  return;

               case PR_ATTR_OPTIONS:
                    m_options = (String) value;
                    return;

               case PR_ATTR_VALUE:
                    m_attrval = (String) value;
                    return;
          }

          super.setProp( propid, value );
     }


     public void saveChanges(int cmdid)
          throws SaveChangeException
     {
          // Saving does nothing unless both the options and the value were set, so an unfilled
          // panel leaves the entry untouched. The cmdid argument is not used.
          if ( m_attrval == null || m_options == null )
               return;

          // Add the new attribute to the entry
          String    newAttr = m_attr + ";" + m_options;
          // For attribute "cn" with options "lang-fr" the new attribute is "cn;lang-fr". It is
          // added to the entry before its property id is looked up and given the value.
          m_entry.addAttr( newAttr, true );

          // Set the value for this attribute
          Integer   id = m_parent.getAttrPropId( newAttr );
          try
          {
               m_entry.setProp( id.intValue(), m_attrval );
          }
          catch(      Exception ex )
          {
               // A failure while setting the value is reported through unexpectedException and not
               // thrown as a SaveChangeException, so the caller sees a normal return.
               unexpectedException(ex);
          }
     }
}
