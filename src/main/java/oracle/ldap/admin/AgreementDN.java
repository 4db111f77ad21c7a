/*
 * Shows one replication agreement as a read-only property object. init swaps the entry's dn
 * property for the DSA-group and excluded-naming-context attributes and remembers the latter's
 * property id. getProp builds the "Agreement <id>" title and sizes the table row to the number of
 * excluded contexts. getEntryLOV then fills that same id's slot with the server's naming contexts,
 * read from m_parent.m_sysOpParams. No commands are offered.
 */
package oracle.ldap.admin;

import oracle.ldap.admin.common.PropertyException;

/** This display the properties of a replication agreement
 *
 * This class is responsible for viewing an agreement
 *
 */
public class AgreementDN extends ProcBase
{

     /**
      * m_parent is assigned before init because init reads every attribute id from it and skips
      * all registration when it is null.
      */
     public AgreementDN( Root parent )
     {
          m_parent  = parent;
          init();
     }

     /**
      * Property id of orclExcludedNamingcontexts, saved by init so getEntryLOV can find that
      * column among the requested ids.
      */
     int  m_exNmCtxPropId;

     void init()
     {
          if (m_parent != null)
          {
               // Remove entry Dn and store the dn of the replication agreement
               // in the cached data
               unregisterProp(m_parent.getAttrPropId("dn"));
                
               registerProp(m_parent.getAttrPropId(AGREEMENT_DSA_ATTR_TYPE).intValue(),
                   AGREEMENT_DSA_ATTR_TYPE,
                   " ");
               
               // The id is kept in a local so the same value can be both registered and stored in
               // m_exNmCtxPropId.
               Integer ldap_attr_id = m_parent.getAttrPropId(AGREEMENT_ENC_ATTR_TYPE);
               
               registerProp(ldap_attr_id.intValue(), 
                   AGREEMENT_ENC_ATTR_TYPE,
                   " ");
               m_exNmCtxPropId = ldap_attr_id.intValue();

          }
     }


     public AgreementDN( Root parent, String label, String description, 
          Object[]   cachedData )
     {
          super( parent, label, description, cachedData );

          // This constructor runs the same init, so the same property swap happens for objects
          // built from cached data.
          init();
     }


     public Object  getProp( int propid )
          throws PropertyException
     {
          switch ( propid )
          {
               case PR_HELP_TOPIC:
                    return "viewing_replication_agreements";

               case PR_DISPLAY_NAME:
                    {
                         // The title appends whatever getProp returns for the orclAgreementId
                         // attribute, so a stored id of "1" gives "Agreement 1".
                         Integer id  = m_parent.getAttrPropId(
                          AGREEMENT_ID_ATTR_TYPE);
                         return "Agreement " + getProp( id.intValue());
                    }

               case PR_GRID_VIEW_EXTRA_LABEL_SIZE:
                    return new Integer( 30 );

               case PR_COMMAND_LIST:
                    // Returning null leaves the agreement with no command list, which keeps the
                    // view read-only.
                    return null;
                    
               case PR_TABLE_LIST_COLUMN_SEPARATOR:
                    return "\n";
                    
               // Row height is the count of excluded naming contexts, matching the newline column
               // separator above; with three contexts it is 3, and with none stored it falls back
               // to 1. super.getProp is called directly so this override is not re-entered.
               case PR_TABLE_ROW_HEIGHT:
                    {
                        String[] exclcntxs = (String[])super.getProp(m_parent.getAttrPropId(
                         AGREEMENT_ENC_ATTR_TYPE).intValue());
                        
                        if (exclcntxs != null)
                            return new Integer(exclcntxs.length);
                        else
                            return new Integer(1);
                    }
                    
          }

          return super.getProp( propid );
     }
     
     
     /**
      * Return replication agreement property values.
      *
      * @param ids - IDs of properties whose values are queried
      * @return property values of the replication agreement
      */
     public Object [] getEntryLOV( int [] ids )
     {
         // The parent's values come first; only the slots whose id equals m_exNmCtxPropId are
         // overwritten, and every other column keeps the superclass value.
         Object [] ret = super.getEntryLOV(ids);
         
         for(int i = 0; i < ids.length; ++i)
            if (ids[i] == m_exNmCtxPropId)
                try {
                    Object nctxs = m_parent.m_sysOpParams.getProp(
                       m_parent.m_namingCtxPropId);
                    
                    // A single naming context comes back as a plain String and is wrapped in a
                    // one-element array here; any other value is stored unchanged.
                    if (nctxs instanceof String)
                    {
                       String [] strarr = new String[1];
                       
                       strarr[0] = (String)nctxs;
                       ret[i] = strarr;
                    }
                    else
                      ret[i] = nctxs;
                } catch (PropertyException ex) {
                    // If the lookup fails, the error is reported and that slot keeps the value the
                    // superclass returned.
                    unexpectedException(ex);
                }
           
         return ret;
     }

     final static String   AGREEMENT_ID_ATTR_TYPE = "orclAgreementId";
     final static String   AGREEMENT_DSA_ATTR_TYPE = 
          "orclDirReplGroupDSAs";
     final static String   AGREEMENT_ENC_ATTR_TYPE = 
          "orclExcludedNamingcontexts";

}
