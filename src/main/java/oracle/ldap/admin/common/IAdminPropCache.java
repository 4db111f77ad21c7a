/*
 * Adds the cache-level property and its flags on top of IAdminPropTab, plus IDs for the property
 * lists used for initial caching.
 */
package oracle.ldap.admin.common;

interface IAdminPropCache extends IAdminPropTab {

    /**
     * Cache-level bits combine with |, e.g. CACHE_INIT_PROP | CACHE_INSTANCE = 0x05; CACHE_NONE is
     * zero.
     */
    static final int PR_CACHE_LEVEL =                       3080231;
        static final int CACHE_NONE =                      0x00;
	    static final int CACHE_INIT_PROP =                 0x01;
	    static final int CACHE_INIT_TABLE_PROP =           0x02;
	    // Caches an instance
	    static final int CACHE_INSTANCE =                  0x04;
	    // Caches class property name and descriptions
	    static final int CACHE_CLASS_PROP_NAME_DESCP =     0x08;
	    // Caches class property values
	    static final int CACHE_CLASS_PROP_VAL =            0x10;

    static final int PR_INIT_CACHE_PROP_LIST =             281083944;
    static final int PR_INIT_CACHE_TABLE_PROP_LIST =       281083945;
}
