/*
 * Supplies every piece of user-visible admin text by looking up a fixed key in one shared
 * ResourceBundle, which callers reach through static getters. When the class is first initialized,
 * it creates the single instance m_ll, and that constructor loads the bundle once. Each static
 * getter then passes its own constant key to getMessage on m_ll. getMessage returns the bundle's
 * text for that key. If the bundle failed to load or lacks the key, it returns "Unknown String: "
 * followed by the key, so no getter throws or returns null. getStrPlugInErrMsg is the one getter
 * that joins two entries, and an error code picks the second entry.
 */
package oracle.ldap.admin;

import java.util.ResourceBundle;

public class LDAPLang
{
    /**
     * Built by the static initializer, the first time any static getter runs. Every getter reads
     * through this instance, so the bundle and its locale are fixed at that moment; a later
     * Locale.setDefault does not change the text returned. The field is neither private nor final,
     * so code in oracle.ldap.admin can replace it, and every getter then reads the replacement.
     */
    static LDAPLang m_ll = new LDAPLang();
    /**
     * Stays null when loading fails, and getMessage tests for that. It is assigned only in the
     * constructor, so an instance that starts without a bundle never gets one later.
     */
    private ResourceBundle  m_forLocale;

    /**
     * Loads the bundle for the current default locale. A separate instance made with new has its
     * own bundle reference, but the static getters ignore it and use only m_ll.
     */
    public LDAPLang()
    {
        // getBundle signals a missing bundle by throwing MissingResourceException, which is
        // unchecked. If that exception escaped the constructor during static initialization, the
        // JVM would raise ExceptionInInitializerError and the class, with all its getters, would
        // be unusable. Catching it lets the class load anyway, in degraded mode where every lookup
        // falls back.
        try
        {
            // getBundle(String) uses Locale.getDefault() and searches from most to least specific.
            // For a default locale of fr_FR it tries the fr_FR bundle, then fr, then the
            // candidates for the default locale, then the base bundle. The base name may resolve
            // to a class or to a LDAPLang properties file under the oracle/ldap/adminNLS path.
            m_forLocale = ResourceBundle.getBundle("oracle.ldap.adminNLS.LDAPLang");  // Need to be in CLASSPATH
        }
        catch (Exception ex)
        {
            // Writes to standard output, not standard error, once per failed construction.
            // getClass() reports the runtime class, so a subclass would print its own name. After
            // this, m_forLocale is still null and each later getMessage call returns the fallback
            // text.
            System.out.println("Not support NLS for class: " + getClass().getName());
        }
    }

    /**
     * Looks up one key and reports a lookup failure as text instead of as an exception. With the
     * bundle loaded and the key present, the stored string comes back unchanged. With no bundle,
     * an absent key, a null key or a non-string value, the result is the fallback. getMessage
     * never returns null, which is why every getter below can be used directly as display text.
     */
    public String getMessage(String message)
    {
        // A null bundle means the constructor failed. The method then skips straight to the
        // fallback, without trying a lookup that would throw NullPointerException.
        if (m_forLocale != null)
        {
            // getString throws MissingResourceException for an absent key, NullPointerException
            // for a null key and ClassCastException when the stored value is not a String. The
            // catch below swallows every one of them, so all three end in the fallback line.
            try
            {
                // The search covers this bundle and then its parent chain, so a key missing from a
                // locale-specific bundle can still be found in the base bundle. The text is
                // returned as stored, with no MessageFormat processing here.
                String str = m_forLocale.getString(message);
                // getString reports an absent key by throwing rather than by returning null, so
                // this test only guards the return. A string found here is returned without
                // trimming or substitution.
                if (str != null)
                    return str;
            }
            catch (Exception ex) { }
        }
        // Reached when there is no bundle or the lookup threw. The key is embedded so the screen
        // shows which entry is missing. For example, key PR_STR_READY gives "Unknown String:
        // PR_STR_READY", and a null key gives "Unknown String: null".
        return "Unknown String: " + message;
    }

    /**
     * From here on, each getter passes one constant key to m_ll.getMessage and returns the result,
     * so none returns null. Most keys are the method name after "getStr" in upper snake case with
     * a PR_STR_ prefix. Where a body uses a different key, the bundle must hold the key in the
     * body, not a key built from the method name.
     */
    public static String getStrEmptyString() { return m_ll.getMessage("PR_STR_EMPTY_STRING"); }
    public static String getStrSpaceString() { return m_ll.getMessage("PR_STR_SPACE_STRING"); }
    /**
     * Nothing is cached in this class, so each call repeats the bundle lookup. Text that stays on
     * screen, such as a connection status, is only refreshed if the caller calls the getter again.
     */
    public static String getStrNotConnected() { return m_ll.getMessage("PR_STR_NOT_CONNECTED"); }
    public static String getStrConnected() { return m_ll.getMessage("PR_STR_CONNECTED"); }
    public static String getStrConnectFailed() { return m_ll.getMessage("PR_STR_CONNECT_FAILED"); }
    public static String getStrConnecting() { return m_ll.getMessage("PR_STR_CONNECTING"); }
    public static String getStrInitializing() { return m_ll.getMessage("PR_STR_INITIALIZING"); }
    public static String getStrInitFailed() { return m_ll.getMessage("PR_STR_INIT_FAILED"); }
    public static String getStrBinding() { return m_ll.getMessage("PR_STR_BINDING"); }
    public static String getStrBindingFailed() { return m_ll.getMessage("PR_STR_BINDING_FAILED"); }
    public static String getStrShutingDown() { return m_ll.getMessage("PR_STR_SHUTING_DOWN"); }
    public static String getStrSaving() { return m_ll.getMessage("PR_STR_SAVING"); }
    public static String getStrSaveFailed() { return m_ll.getMessage("PR_STR_SAVE_FAILED"); }
    public static String getStrReady() { return m_ll.getMessage("PR_STR_READY"); }
    public static String getStrLoggingOff() { return m_ll.getMessage("PR_STR_LOGGING_OFF"); }
    public static String getStrSearching() { return m_ll.getMessage("PR_STR_SEARCHING"); }
    /**
     * Many keys come in pairs ending in _PLBL and _PDSC. Each side of a pair is a separate bundle
     * entry, so if one is missing, only that side shows the fallback text.
     */
    public static String getStrEditorTitle() { return m_ll.getMessage("PR_STR_EDITOR_TITLE"); }
    public static String getStrPropertyListPlbl() { return m_ll.getMessage("PR_STR_PROPERTY_LIST_PLBL"); }
    public static String getStrPropertyListPdsc() { return m_ll.getMessage("PR_STR_PROPERTY_LIST_PDSC"); }
    /**
     * VISIBLE_PROPERTY_LIST and PROPERTY_LIST are separate keys. Editing one entry in the bundle
     * does not affect the other.
     */
    public static String getStrVisiblePropertyListPlbl() { return m_ll.getMessage("PR_STR_VISIBLE_PROPERTY_LIST_PLBL"); }
    public static String getStrVisiblePropertyListPdsc() { return m_ll.getMessage("PR_STR_VISIBLE_PROPERTY_LIST_PDSC"); }
    public static String getStrAdminLangPlbl() { return m_ll.getMessage("PR_STR_ADMIN_LANG_PLBL"); }
    public static String getStrAdminLangPdsc() { return m_ll.getMessage("PR_STR_ADMIN_LANG_PDSC"); }
    public static String getStrAccessPlbl() { return m_ll.getMessage("PR_STR_ACCESS_PLBL"); }
    public static String getStrAccessPdsc() { return m_ll.getMessage("PR_STR_ACCESS_PDSC"); }
    public static String getStrStatusPlbl() { return m_ll.getMessage("PR_STR_STATUS_PLBL"); }
    public static String getStrStatusPdsc() { return m_ll.getMessage("PR_STR_STATUS_PDSC"); }
    public static String getStrDisplayNamePlbl() { return m_ll.getMessage("PR_STR_DISPLAY_NAME_PLBL"); }
    public static String getStrDisplayNamePdsc() { return m_ll.getMessage("PR_STR_DISPLAY_NAME_PDSC"); }
    /**
     * These keys are long, so the bundle entry must match each one character for character,
     * including every underscore. getString matches keys exactly and is case-sensitive.
     */
    public static String getStrTreeViewChildrenListPlbl() { return m_ll.getMessage("PR_STR_TREE_VIEW_CHILDREN_LIST_PLBL"); }
    public static String getStrTreeViewChildrenListPdsc() { return m_ll.getMessage("PR_STR_TREE_VIEW_CHILDREN_LIST_PDSC"); }
    public static String getStrTableColumnPropListPlbl() { return m_ll.getMessage("PR_STR_TABLE_COLUMN_PROP_LIST_PLBL"); }
    public static String getStrTableColumnPropListPdsc() { return m_ll.getMessage("PR_STR_TABLE_COLUMN_PROP_LIST_PDSC"); }
    public static String getStrInitCachePropListPlbl() { return m_ll.getMessage("PR_STR_INIT_CACHE_PROP_LIST_PLBL"); }
    public static String getStrInitCachePropListPdsc() { return m_ll.getMessage("PR_STR_INIT_CACHE_PROP_LIST_PDSC"); }
    public static String getStrInitCacheTablePropListPlbl() { return m_ll.getMessage("PR_STR_INIT_CACHE_TABLE_PROP_LIST_PLBL"); }
    public static String getStrInitCacheTablePropListPdsc() { return m_ll.getMessage("PR_STR_INIT_CACHE_TABLE_PROP_LIST_PDSC"); }
    public static String getStrConfigPropListPlbl() { return m_ll.getMessage("PR_STR_CONFIG_PROP_LIST_PLBL"); }
    public static String getStrConfigPropListPdsc() { return m_ll.getMessage("PR_STR_CONFIG_PROP_LIST_PDSC"); }
    /**
     * The method name writes "Admprop" as one word, and the key keeps it as one token, ADMPROP. No
     * underscore is inserted between its parts.
     */
    public static String getStrAdmpropUrlPlbl() { return m_ll.getMessage("PR_STR_ADMPROP_URL_PLBL"); }
    public static String getStrAdmpropUrlPdsc() { return m_ll.getMessage("PR_STR_ADMPROP_URL_PDSC"); }
    /**
     * ATTR_OP_PLBL has numbered siblings further down (ATTR_OP_PLBL1 and ATTR_OP_PLBL2). Each is
     * its own bundle entry, so different screens can label the same concept differently.
     */
    public static String getStrAttrOpPlbl() { return m_ll.getMessage("PR_STR_ATTR_OP_PLBL"); }
    /**
     * One label per access right (read, search, write, selfwrite, compare, and below browse, add,
     * delete, proxy). The getter returns only display text; it carries no information about the
     * right itself.
     */
    public static String getStrAccessReadPlbl() { return m_ll.getMessage("PR_STR_ACCESS_READ_PLBL"); }
    public static String getStrAccessSearchPlbl() { return m_ll.getMessage("PR_STR_ACCESS_SEARCH_PLBL"); }
    public static String getStrAccessWritePlbl() { return m_ll.getMessage("PR_STR_ACCESS_WRITE_PLBL"); }
    public static String getStrAccessSelfwritePlbl() { return m_ll.getMessage("PR_STR_ACCESS_SELFWRITE_PLBL"); }
    public static String getStrAccessComparePlbl() { return m_ll.getMessage("PR_STR_ACCESS_COMPARE_PLBL"); }
    /**
     * The stray semicolon after the method body is an empty member declaration, which Java allows
     * and ignores. The same pattern recurs on many getters below and changes nothing.
     */
    public static String getStrDisplayName() {return m_ll.getMessage("PR_STR_DISPLAY_NAME");};
    public static String getStrAccessBrowsePlbl() { return m_ll.getMessage("PR_STR_ACCESS_BROWSE_PLBL"); }
    public static String getStrAccessAddPlbl() { return m_ll.getMessage("PR_STR_ACCESS_ADD_PLBL"); }
    public static String getStrAccessDeletePlbl() { return m_ll.getMessage("PR_STR_ACCESS_DELETE_PLBL"); }
    public static String getStrAccessProxyPlbl() { return m_ll.getMessage("PR_STR_ACCESS_PROXY_PLBL"); }
    /**
     * NONE, NEW and EVERYONE are short standalone words. Separate numbered variants of some of
     * them, such as NEW1 and EVERYONE1, appear further down as distinct entries.
     */
    public static String getStrNone() { return m_ll.getMessage("PR_STR_NONE"); }
    public static String getStrNew() { return m_ll.getMessage("PR_STR_NEW"); }
    public static String getStrConfirmDelete() { return m_ll.getMessage("PR_STR_CONFIRM_DELETE"); }
    public static String getStrEveryone() { return m_ll.getMessage("PR_STR_EVERYONE"); }
    /**
     * CREATE_LABEL and CREATE_DESCP start one of several label and description families. Their
     * numbered variants below (LABEL1, DESCP1 and so on) are independent keys, not extra pages of
     * the same text.
     */
    public static String getStrCreateLabel() { return m_ll.getMessage("PR_STR_CREATE_LABEL"); }
    public static String getStrCreateDescp() { return m_ll.getMessage("PR_STR_CREATE_DESCP"); }
    public static String getStrCreateLikeLabel() { return m_ll.getMessage("PR_STR_CREATE_LIKE_LABEL"); }
    public static String getStrCreateLikeDescp() { return m_ll.getMessage("PR_STR_CREATE_LIKE_DESCP"); }
    public static String getStrDeleteDescp() { return m_ll.getMessage("PR_STR_DELETE_DESCP"); }
    public static String getStrEditLabel() { return m_ll.getMessage("PR_STR_EDIT_LABEL"); }
    public static String getStrEditDescp() { return m_ll.getMessage("PR_STR_EDIT_DESCP"); }
    /**
     * A numeral at the end of a method name is carried into the key with no underscore, as with
     * getStrDisplayName1 and PR_STR_DISPLAY_NAME1. A numeral inside the name keeps its place, as
     * with getStrCreate1Error and PR_STR_CREATE1_ERROR.
     */
    public static String getStrDisplayName1() {return m_ll.getMessage("PR_STR_DISPLAY_NAME1");};
    public static String getStrCreate1Error() {return m_ll.getMessage("PR_STR_CREATE1_ERROR");};
    /**
     * Command keys begin with CMD_. The "Decp" keys (CMD_DECP_REFRESH, CMD_DECP_DELETE,
     * CMD_DECP_NEW) are distinct from the plain CMD_ keys, so each command string and its
     * companion are configured separately.
     */
    public static String getStrCmdRefresh() { return m_ll.getMessage("PR_STR_CMD_REFRESH"); }
    public static String getStrCmdDecpRefresh() { return m_ll.getMessage("PR_STR_CMD_DECP_REFRESH"); }
    public static String getStrCmdRefreshEntry() { return m_ll.getMessage("PR_STR_CMD_REFRESH_ENTRY"); }
    public static String getStrCmdRefreshSubentries() { return m_ll.getMessage("PR_STR_CMD_REFRESH_SUBENTRIES"); }
    public static String getStrCmdDecpDelete() { return m_ll.getMessage("PR_STR_CMD_DECP_DELETE"); }
    public static String getStrCmdDecpNew() { return m_ll.getMessage("PR_STR_CMD_DECP_NEW"); }
    /**
     * CMD_TABLE_DELETE and DELETE_CONFIRM are unrelated entries despite the shared word. A
     * confirmation prompt and a command label can therefore be worded independently.
     */
    public static String getStrCmdTableDelete() { return m_ll.getMessage("PR_STR_CMD_TABLE_DELETE"); }
    public static String getStrDeleteConfirm() { return m_ll.getMessage("PR_STR_DELETE_CONFIRM"); }
    /**
     * ROOT and DEFAULT_ACP are plain labels. Any locale bundle that lacks them falls back to the
     * base bundle first, and only shows the "Unknown String:" form when the base bundle lacks them
     * too.
     */
    public static String getStrRoot() { return m_ll.getMessage("PR_STR_ROOT"); }
    public static String getStrDefaultAcp() { return m_ll.getMessage("PR_STR_DEFAULT_ACP"); }
    /**
     * These getters still end in a stray semicolon, which has no effect. NAME_PDSC1 follows
     * DN_PLBL here but is unrelated to it; numbered keys are not grouped by prefix in the bundle.
     */
    public static String getStrNamePlbl() {return m_ll.getMessage("PR_STR_NAME_PLBL");};
    public static String getStrNamePdsc() {return m_ll.getMessage("PR_STR_NAME_PDSC");};
    public static String getStrDnPlbl() {return m_ll.getMessage("PR_STR_DN_PLBL");};
    public static String getStrNamePdsc1() {return m_ll.getMessage("PR_STR_NAME_PDSC1");};
    public static String getStrEditorTitle1() {return m_ll.getMessage("PR_STR_EDITOR_TITLE1");};
    public static String getStrCreateLabel1() {return m_ll.getMessage("PR_STR_CREATE_LABEL1");};
    /**
     * CREATE_DESC and CREATE_DESCP, found earlier, differ only by the trailing P. They are
     * separate keys, and a bundle author must fill both.
     */
    public static String getStrCreateDesc() {return m_ll.getMessage("PR_STR_CREATE_DESC");};
    public static String getStrNoAcp() {return m_ll.getMessage("PR_STR_NO_ACP");};
    public static String getStrRefreshDesc() {return m_ll.getMessage("PR_STR_REFRESH_DESC");};
    public static String getStrDeleteDesc() {return m_ll.getMessage("PR_STR_DELETE_DESC");};
    public static String getStrCreateLikeLabel1() {return m_ll.getMessage("PR_STR_CREATE_LIKE_LABEL1");};
    public static String getStrCreateLikeDesc() {return m_ll.getMessage("PR_STR_CREATE_LIKE_DESC");};
    public static String getStrEditDesc() {return m_ll.getMessage("PR_STR_EDIT_DESC");};
    public static String getStrDisplayName2() {return m_ll.getMessage("PR_STR_DISPLAY_NAME2");};
    /**
     * UNABLE_TO_CONVERT is one of three conversion messages, along with CANNOT_CONVERT and
     * COULD_NOT_CONVERT below. Each has its own key, so they can carry different wording.
     */
    public static String getStrUnableToConvert() {return m_ll.getMessage("PR_STR_UNABLE_TO_CONVERT");};
    public static String getStrCannotUpdateServer() {return m_ll.getMessage("PR_STR_CANNOT_UPDATE_SERVER");};
    public static String getStrEveryone1() {return m_ll.getMessage("PR_STR_EVERYONE1");};
    public static String getStrDeleteLabel2() {return m_ll.getMessage("PR_STR_DELETE_LABEL2");};
    public static String getStrDeleteDesc1() {return m_ll.getMessage("PR_STR_DELETE_DESC1");};
    /**
     * SHOW_LDIF_LABEL and SHOW_LDIF_DESC are a label and description pair; they are not a _PLBL
     * and _PDSC pair. The naming of pairs is not uniform across the class.
     */
    public static String getStrShowLdifLabel() {return m_ll.getMessage("PR_STR_SHOW_LDIF_LABEL");};
    public static String getStrShowLdifDesc() {return m_ll.getMessage("PR_STR_SHOW_LDIF_DESC");};
    /**
     * TO_WHAT and BY_WHOM pairs use an underscore between the words. The BYWHOM pair further down
     * is written without one, which makes it a different set of entries.
     */
    public static String getStrToWhatPlbl() {return m_ll.getMessage("PR_STR_TO_WHAT_PLBL");};
    public static String getStrToWhatPdsc() {return m_ll.getMessage("PR_STR_TO_WHAT_PDSC");};
    public static String getStrByWhomPlbl() {return m_ll.getMessage("PR_STR_BY_WHOM_PLBL");};
    public static String getStrByWhomPdsc() {return m_ll.getMessage("PR_STR_BY_WHOM_PDSC");};
    public static String getStrAccessRightPlbl() {return m_ll.getMessage("PR_STR_ACCESS_RIGHT_PLBL");};
    public static String getStrAccessRightPdsc() {return m_ll.getMessage("PR_STR_ACCESS_RIGHT_PDSC");};
    public static String getStrUserRightsPlbl() {return m_ll.getMessage("PR_STR_USER_RIGHTS_PLBL");};
    public static String getStrUserRightsPdsc() {return m_ll.getMessage("PR_STR_USER_RIGHTS_PDSC");};
    /**
     * BINDMODES_PLBL and BINDMODES_PDSC are written as one word. BIND_MODE_PDSC, a few lines down,
     * and BIND_MODE_PDSC1, later, are separate entries.
     */
    public static String getStrBindmodesPlbl() {return m_ll.getMessage("PR_STR_BINDMODES_PLBL");};
    public static String getStrBindmodesPdsc() {return m_ll.getMessage("PR_STR_BINDMODES_PDSC");};
    public static String getStrRightsPdsc() {return m_ll.getMessage("PR_STR_RIGHTS_PDSC");};
    public static String getStrLdifPlbl() {return m_ll.getMessage("PR_STR_LDIF_PLBL");};
    public static String getStrLdifPdsc() {return m_ll.getMessage("PR_STR_LDIF_PDSC");};
    public static String getStrCreateDesc1() {return m_ll.getMessage("PR_STR_CREATE_DESC1");};
    public static String getStrDeleteLabel3() {return m_ll.getMessage("PR_STR_DELETE_LABEL3");};
    public static String getStrDeleteDesc2() {return m_ll.getMessage("PR_STR_DELETE_DESC2");};
    /**
     * USER_GROUPS_PERM and USERS_GROUPS_PERM differ by a single S and are two distinct keys. A
     * bundle must define each one for both getters to show real text.
     */
    public static String getStrUserGroupsPerm() {return m_ll.getMessage("PR_STR_USER_GROUPS_PERM");};
    public static String getStrUsersGroupsPerm() {return m_ll.getMessage("PR_STR_USERS_GROUPS_PERM");};
    public static String getStrAllAccessRules() {return m_ll.getMessage("PR_STR_ALL_ACCESS_RULES");};
    public static String getStrEditorTitle2() {return m_ll.getMessage("PR_STR_EDITOR_TITLE2");};
    /**
     * BYWHOM here and BY_WHOM earlier resolve to different bundle entries, so changing the wording
     * of one does not change the other.
     */
    public static String getStrBywhomPlbl() {return m_ll.getMessage("PR_STR_BYWHOM_PLBL");};
    public static String getStrBywhomPdsc() {return m_ll.getMessage("PR_STR_BYWHOM_PDSC");};
    public static String getStrPermissionPlbl() {return m_ll.getMessage("PR_STR_PERMISSION_PLBL");};
    public static String getStrPermissionPdsc() {return m_ll.getMessage("PR_STR_PERMISSION_PDSC");};
    public static String getStrEditorTitle3() {return m_ll.getMessage("PR_STR_EDITOR_TITLE3");};
    /**
     * Validation messages for empty inputs. They are returned as complete strings, so any field
     * name in them must already be part of the bundle text.
     */
    public static String getStrDnIsNull() {return m_ll.getMessage("PR_STR_DN_IS_NULL");};
    public static String getStrDnattrIsNull() {return m_ll.getMessage("PR_STR_DNATTR_IS_NULL");};
    public static String getStrGroupIsNull() {return m_ll.getMessage("PR_STR_GROUP_IS_NULL");};
    public static String getStrGridViewGroupTitle() {return m_ll.getMessage("PR_STR_GRID_VIEW_GROUP_TITLE");};
    public static String getStrBindModePdsc() {return m_ll.getMessage("PR_STR_BIND_MODE_PDSC");};
    public static String getStrTypePlbl() {return m_ll.getMessage("PR_STR_TYPE_PLBL");};
    /**
     * Short choice words such as entry, attributes, filter, self and group. Each is looked up on
     * every call, so a list built from them reflects the bundle only at the moment it is filled.
     */
    public static String getStrAnentry() {return m_ll.getMessage("PR_STR_ANENTRY");}
    public static String getStrAttrs() {return m_ll.getMessage("PR_STR_ATTRS");}
    public static String getStrFilter() {return m_ll.getMessage("PR_STR_FILTER");}
    public static String getStrDnattr() {return m_ll.getMessage("PR_STR_DNATTR");}
    public static String getStrSelf() {return m_ll.getMessage("PR_STR_SELF");}
    public static String getStrCompleteEntry() {return m_ll.getMessage("PR_STR_COMPLETE_ENTRY");}
    public static String getStrPartialEntry() {return m_ll.getMessage("PR_STR_PARTIAL_ENTRY");}
    public static String getStrGroup() {return m_ll.getMessage("PR_STR_GROUP");}
    /**
     * Display names for bind methods. These getters return text only; the mapping from a chosen
     * word back to a bind mode is not made here.
     */
    public static String getStrBindAnonymous() {return m_ll.getMessage("PR_STR_BIND_ANONYMOUS");}
    public static String getStrBindSimplePassword() {return m_ll.getMessage("PR_STR_BIND_SIMPLE_PASSWORD");}
    public static String getStrBindSsl() {return m_ll.getMessage("PR_STR_BIND_SSL");}
    public static String getStrBindNone() {return m_ll.getMessage("PR_STR_BIND_NONE");}

    /**
     * PR_STR_EQ and PR_STR_NEQ are also read by getStrEqual and getStrNotEqual below. Editing
     * either entry changes the text of both getters that share it.
     */
    public static String getStrEq() {return m_ll.getMessage("PR_STR_EQ");}
    public static String getStrNeq() {return m_ll.getMessage("PR_STR_NEQ");}

    /**
     * Error texts for incomplete input and update failures. getMessage inserts no values, so any
     * detail must be added by the caller.
     */
    public static String getStrIncompletePartialEntry() {return m_ll.getMessage("PR_STR_INCOMPLETE_PARTIAL_ENTRY");}
    public static String getStrCannotUpdateAi() {return m_ll.getMessage("PR_STR_CANNOT_UPDATE_AI");}
    public static String getStrUserPermissionIsEmpty() {return m_ll.getMessage("PR_STR_USER_PERMISSION_IS_EMPTY");}
    public static String getStrInvalidPermission() {return m_ll.getMessage("PR_STR_INVALID_PERMISSION");}
    public static String getStrInvalidDn() {return m_ll.getMessage("PR_STR_INVALID_DN");}
    public static String getStrGridViewGroupTitle1() {return m_ll.getMessage("PR_STR_GRID_VIEW_GROUP_TITLE1");}

    /**
     * Another numbered family, with TYPE_PLBL1, ATTR_OP_PLBL1 and DN_PLBL1. Each numbered key is a
     * separate bundle entry from its unnumbered base.
     */
    public static String getStrTypePlbl1() {return m_ll.getMessage("PR_STR_TYPE_PLBL1");}
    public static String getStrAttrOpPlbl1() {return m_ll.getMessage("PR_STR_ATTR_OP_PLBL1");}
    public static String getStrDnPlbl1() {return m_ll.getMessage("PR_STR_DN_PLBL1");}
    public static String getStrDnPdsc() {return m_ll.getMessage("PR_STR_DN_PDSC");}
    public static String getStrFilterPlbl() {return m_ll.getMessage("PR_STR_FILTER_PLBL");}
    public static String getStrFilterPdsc() {return m_ll.getMessage("PR_STR_FILTER_PDSC");}
    public static String getStrAttrsPlbl() {return m_ll.getMessage("PR_STR_ATTRS_PLBL");}
    public static String getStrAttrsPdsc() {return m_ll.getMessage("PR_STR_ATTRS_PDSC");}
    /**
     * ENTRY_PLBL and ENTRY_PDSC are a label pair distinct from the bare ENTRY key further down.
     */
    public static String getStrEntryPlbl() {return m_ll.getMessage("PR_STR_ENTRY_PLBL");}
    public static String getStrEntryPdsc() {return m_ll.getMessage("PR_STR_ENTRY_PDSC");}
    public static String getStrDnattrPlbl() {return m_ll.getMessage("PR_STR_DNATTR_PLBL");}
    public static String getStrDnattrPdsc() {return m_ll.getMessage("PR_STR_DNATTR_PDSC");}
    public static String getStrGroupPlbl() {return m_ll.getMessage("PR_STR_GROUP_PLBL");}


    /**
     * ATTR_OP_PDSC has no numbered twin, while ATTR_OP_PLBL exists in three forms. The description
     * text is therefore shared wherever this getter is used.
     */
    public static String getStrAttrOpPdsc() {return m_ll.getMessage("PR_STR_ATTR_OP_PDSC");}
    public static String getStrCreateLikeDescp1() {return m_ll.getMessage("PR_STR_CREATE_LIKE_DESCP1");}
    public static String getStrDeleteLabel4() {return m_ll.getMessage("PR_STR_DELETE_LABEL4");}
    public static String getStrDeleteDescp1() {return m_ll.getMessage("PR_STR_DELETE_DESCP1");}
    public static String getStrConfirmDelete1() {return m_ll.getMessage("PR_STR_CONFIRM_DELETE1");}
    /**
     * NEW_LABEL and NEW_DESCP are distinct from the plain NEW and NEW1 keys, so a menu entry and
     * its hint text can differ.
     */
    public static String getStrNewLabel() {return m_ll.getMessage("PR_STR_NEW_LABEL");}
    public static String getStrNewDescp() {return m_ll.getMessage("PR_STR_NEW_DESCP");}
    public static String getStrRefreshDescp() {return m_ll.getMessage("PR_STR_REFRESH_DESCP");}
    public static String getStrEditorTitle4() {return m_ll.getMessage("PR_STR_EDITOR_TITLE4");}
    public static String getStrTabName() {return m_ll.getMessage("PR_STR_TAB_NAME");}
    public static String getStrGroupLabel() {return m_ll.getMessage("PR_STR_GROUP_LABEL");}
    public static String getStrAttributePdsc() {return m_ll.getMessage("PR_STR_ATTRIBUTE_PDSC");}
    public static String getStrAttrOpPlbl2() {return m_ll.getMessage("PR_STR_ATTR_OP_PLBL2");}
    /**
     * Uses the same key as getStrEq, so the two getters return the same text for the same loaded
     * bundle.
     */
    public static String getStrEqual() {return m_ll.getMessage("PR_STR_EQ");}
    /**
     * Uses the same key as getStrNeq, so both getters show identical text and cannot be worded
     * separately.
     */
    public static String getStrNotEqual() {return m_ll.getMessage("PR_STR_NEQ");}
    public static String getStrAttributePdsc1() {return m_ll.getMessage("PR_STR_ATTRIBUTE_PDSC1");}
    public static String getStrOperatorPdsc() {return m_ll.getMessage("PR_STR_OPERATOR_PDSC");}
    /**
     * ILL_MATCHING_RULE and ILL_USAGE are separate entries from INVALID_* keys elsewhere, so each
     * message is maintained on its own.
     */
    public static String getStrIllMatchingRule() {return m_ll.getMessage("PR_STR_ILL_MATCHING_RULE");}
    public static String getStrIllUsage() {return m_ll.getMessage("PR_STR_ILL_USAGE");}
    public static String getStrGeneral() {return m_ll.getMessage("PR_STR_GENERAL");}
    public static String getStrAdvanced() {return m_ll.getMessage("PR_STR_ADVANCED");}
    public static String getStrCreateLikeDesc1() {return m_ll.getMessage("PR_STR_CREATE_LIKE_DESC1");}
    public static String getStrDeleteDesc3() {return m_ll.getMessage("PR_STR_DELETE_DESC3");}
    public static String getStrAttrSelector() {return m_ll.getMessage("PR_STR_ATTR_SELECTOR");}
    public static String getStrAddDesc() {return m_ll.getMessage("PR_STR_ADD_DESC");}
    public static String getStrEditDesc1() {return m_ll.getMessage("PR_STR_EDIT_DESC1");}
    /**
     * These keys are named after the parts of an LDAP attribute type description (OID, NAME, DESC,
     * OBSOLETE, SUP, EQUALITY, ORDERING, SUBSTR, SYNTAX, SIZE, SINGLE_VALUE, NO_USER_MOD, USAGE).
     * Each part has a _PLBL and _PDSC entry.
     */
    public static String getStrOidPlbl() {return m_ll.getMessage("PR_STR_OID_PLBL");}
    public static String getStrOidPdsc() {return m_ll.getMessage("PR_STR_OID_PDSC");}
    /**
     * NAME_PDSC2 sits among the attribute-definition keys but shares only its stem with NAME_PDSC
     * and NAME_PDSC1. The numbers tell apart bundle entries, not versions of one entry.
     */
    public static String getStrNamePdsc2() {return m_ll.getMessage("PR_STR_NAME_PDSC2");}
    public static String getStrDescPlbl() {return m_ll.getMessage("PR_STR_DESC_PLBL");}
    public static String getStrDescPdsc() {return m_ll.getMessage("PR_STR_DESC_PDSC");}
    public static String getStrObsoletePlbl() {return m_ll.getMessage("PR_STR_OBSOLETE_PLBL");}
    public static String getStrObsoletePdsc() {return m_ll.getMessage("PR_STR_OBSOLETE_PDSC");}
    public static String getStrSupPlbl() {return m_ll.getMessage("PR_STR_SUP_PLBL");}
    public static String getStrSupPdsc() {return m_ll.getMessage("PR_STR_SUP_PDSC");}
    public static String getStrEqualityPlbl() {return m_ll.getMessage("PR_STR_EQUALITY_PLBL");}
    public static String getStrEqualityPdsc() {return m_ll.getMessage("PR_STR_EQUALITY_PDSC");}
    public static String getStrOrderingPlbl() {return m_ll.getMessage("PR_STR_ORDERING_PLBL");}
    public static String getStrOrderingPdsc() {return m_ll.getMessage("PR_STR_ORDERING_PDSC");}
    public static String getStrSubstrPlbl() {return m_ll.getMessage("PR_STR_SUBSTR_PLBL");}
    public static String getStrSubstrPdsc() {return m_ll.getMessage("PR_STR_SUBSTR_PDSC");}
    public static String getStrSyntaxPlbl() {return m_ll.getMessage("PR_STR_SYNTAX_PLBL");}
    public static String getStrSyntaxPdsc() {return m_ll.getMessage("PR_STR_SYNTAX_PDSC");}
    public static String getStrSizePlbl() {return m_ll.getMessage("PR_STR_SIZE_PLBL");}
    public static String getStrSizePdsc() {return m_ll.getMessage("PR_STR_SIZE_PDSC");}
    public static String getStrSingleValuePlbl() {return m_ll.getMessage("PR_STR_SINGLE_VALUE_PLBL");}
    public static String getStrSingleValuePdsc() {return m_ll.getMessage("PR_STR_SINGLE_VALUE_PDSC");}
    public static String getStrNoUserModPlbl() {return m_ll.getMessage("PR_STR_NO_USER_MOD_PLBL");}
    public static String getStrNoUserModPdsc() {return m_ll.getMessage("PR_STR_NO_USER_MOD_PDSC");}
    public static String getStrUsagePlbl() {return m_ll.getMessage("PR_STR_USAGE_PLBL");}
    public static String getStrUsagePdsc() {return m_ll.getMessage("PR_STR_USAGE_PDSC");}
    /**
     * EXISTING, INDEX, ATTR_DISPLAY_NAME and IS_CATALOGED pairs. EXISTING_PDSC1 and INDEX_PDSC1
     * later in the class are separate texts.
     */
    public static String getStrExistingPlbl() {return m_ll.getMessage("PR_STR_EXISTING_PLBL");}
    public static String getStrExistingPdsc() {return m_ll.getMessage("PR_STR_EXISTING_PDSC");}
    public static String getStrIndexPlbl() {return m_ll.getMessage("PR_STR_INDEX_PLBL");}
    public static String getStrIndexPdsc() {return m_ll.getMessage("PR_STR_INDEX_PDSC");}
    public static String getStrAttrDisplayNamePlbl() {return m_ll.getMessage("PR_STR_ATTR_DISPLAY_NAME_PLBL");}
    public static String getStrAttrDisplayNamePdsc() {return m_ll.getMessage("PR_STR_ATTR_DISPLAY_NAME_PDSC");}
    public static String getStrIsCatalogedPlbl() {return m_ll.getMessage("PR_STR_IS_CATALOGED_PLBL");}
    public static String getStrIsCatalogedPdsc() {return m_ll.getMessage("PR_STR_IS_CATALOGED_PDSC");}
    /**
     * CREATE_LIKE_LABEL2 and CREATE_LIKE_DESCP2 continue a numbering that runs up to DESCP8. The
     * suffix picks the entry, and a gap in the numbers carries no meaning here.
     */
    public static String getStrCreateLikeLabel2() {return m_ll.getMessage("PR_STR_CREATE_LIKE_LABEL2");}
    public static String getStrCreateLikeDescp2() {return m_ll.getMessage("PR_STR_CREATE_LIKE_DESCP2");}
    public static String getStrDeleteDescp2() {return m_ll.getMessage("PR_STR_DELETE_DESCP2");}
    public static String getStrCreateLabel2() {return m_ll.getMessage("PR_STR_CREATE_LABEL2");}
    public static String getStrCreateDescp1() {return m_ll.getMessage("PR_STR_CREATE_DESCP1");}
    public static String getStrRefreshDescp1() {return m_ll.getMessage("PR_STR_REFRESH_DESCP1");}
    public static String getStrRefreshSubentriesDescp1() {return m_ll.getMessage("PR_STR_REFRESH_SUBENTRIES_DESCP1");}
    /**
     * CANNOT_DELETE and CANNOT_MODIFY are plain messages. CANNOT_DELETE1 and CANNOT_DELETE2 below
     * are separate texts, chosen by which getter the caller calls.
     */
    public static String getStrCannotDelete() {return m_ll.getMessage("PR_STR_CANNOT_DELETE");}
    public static String getStrCannotModify() {return m_ll.getMessage("PR_STR_CANNOT_MODIFY");}
    public static String getStrEditorTitle7() {return m_ll.getMessage("PR_STR_EDITOR_TITLE7");}
    /**
     * NO_QUERY_GIVEN, NULL_RESULTS and INCOMPLETE_SEARCH are search outcome messages returned as
     * stored, with no count or filter inserted.
     */
    public static String getStrNoQueryGiven() {return m_ll.getMessage("PR_STR_NO_QUERY_GIVEN");}
    public static String getStrNullResults() {return m_ll.getMessage("PR_STR_NULL_RESULTS");}
    public static String getStrIncompleteSearch() {return m_ll.getMessage("PR_STR_INCOMPLETE_SEARCH");}
    /**
     * Labels for filter match kinds (begins with, ends with, contains, exact, >=, <=, present,
     * approximate). No filter syntax is produced here; only the words come back.
     */
    public static String getStrBeginsWith() {return m_ll.getMessage("PR_STR_BEGINS_WITH");}
    public static String getStrEndsWith() {return m_ll.getMessage("PR_STR_ENDS_WITH");}
    public static String getStrContains() {return m_ll.getMessage("PR_STR_CONTAINS");}
    public static String getStrExactMatch() {return m_ll.getMessage("PR_STR_EXACT_MATCH");}
    public static String getStrGrtOrEq() {return m_ll.getMessage("PR_STR_GRT_OR_EQ");}
    public static String getStrLssOrEq() {return m_ll.getMessage("PR_STR_LSS_OR_EQ");}
    public static String getStrPresent() {return m_ll.getMessage("PR_STR_PRESENT");}
    public static String getStrApproxMatch() {return m_ll.getMessage("PR_STR_APPROX_MATCH");}

    /**
     * NEW_ENTRY_DESC, MAN_TABLE_COL_* and NEW_LIKE_DESC are simple entries. The MAN_ prefix is
     * part of the key and is not expanded.
     */
    public static String getStrNewEntryDesc() {return m_ll.getMessage("PR_STR_NEW_ENTRY_DESC");}
    public static String getStrManTableColName() {return m_ll.getMessage("PR_STR_MAN_TABLE_COL_NAME");}
    public static String getStrManTableColDesc() {return m_ll.getMessage("PR_STR_MAN_TABLE_COL_DESC");}
    public static String getStrDeleteDesc4() {return m_ll.getMessage("PR_STR_DELETE_DESC4");}
    public static String getStrNewLikeDesc() {return m_ll.getMessage("PR_STR_NEW_LIKE_DESC");}
    public static String getStrCannotConvert() {return m_ll.getMessage("PR_STR_CANNOT_CONVERT");}
    /**
     * Unlike the other numbered keys, this one has an underscore before the digit
     * (PR_STR_NO_QUERY_GIVEN_2). The bundle must use that exact form, and it is a different key
     * from PR_STR_NO_QUERY_GIVEN.
     */
    public static String getStrNoQueryGiven2() {return m_ll.getMessage("PR_STR_NO_QUERY_GIVEN_2");}
    public static String getStrNoCriteria() {return m_ll.getMessage("PR_STR_NO_CRITERIA");}

    /**
     * Display names for the three LDAP search scopes (base, one level, subtree). The getters give
     * only the words; choosing the scope value is left to callers.
     */
    public static String getStrSrctypeBase() {return m_ll.getMessage("PR_STR_SRCTYPE_BASE");}
    public static String getStrSrctypeOnelevel() {return m_ll.getMessage("PR_STR_SRCTYPE_ONELEVEL");}
    public static String getStrSrctypeSubtree() {return m_ll.getMessage("PR_STR_SRCTYPE_SUBTREE");}
    /**
     * The singular and plural result messages are separate entries, so the caller decides which
     * one fits. getMessage applies no formatting, so a placeholder in the plural text comes back
     * unfilled for the caller to handle.
     */
    public static String getStrOneEntryFound() {return m_ll.getMessage("PR_STR_ONE_ENTRY_FOUND");}
    public static String getStrXEntriesFound() {return m_ll.getMessage("PR_STR_X_ENTRIES_FOUND");}

    public static String getStrEditDesc2() {return m_ll.getMessage("PR_STR_EDIT_DESC2");}
    /**
     * BASEDN, SEARCH_TYPE, MAX_RESULTS and MAX_TIME each have a _PLBL and _PDSC entry.
     * BASEDN_PDSC1 further down is an extra description with its own key.
     */
    public static String getStrBasednPlbl() {return m_ll.getMessage("PR_STR_BASEDN_PLBL");}
    public static String getStrBasednPdsc() {return m_ll.getMessage("PR_STR_BASEDN_PDSC");}
    public static String getStrSearchTypePlbl() {return m_ll.getMessage("PR_STR_SEARCH_TYPE_PLBL");}
    public static String getStrSearchTypePdsc() {return m_ll.getMessage("PR_STR_SEARCH_TYPE_PDSC");}
    public static String getStrMaxResultsPlbl() {return m_ll.getMessage("PR_STR_MAX_RESULTS_PLBL");}
    public static String getStrMaxResultsPdsc() {return m_ll.getMessage("PR_STR_MAX_RESULTS_PDSC");}
    public static String getStrMaxTimePlbl() {return m_ll.getMessage("PR_STR_MAX_TIME_PLBL");}
    public static String getStrMaxTimePdsc() {return m_ll.getMessage("PR_STR_MAX_TIME_PDSC");}

    /**
     * DISPLAY_NAME_PLBL1 is separate from DISPLAY_NAME_PLBL, and DISPLAY_NAME5 is separate from
     * the other DISPLAY_NAME numbers. Each numbered key is a separate bundle entry.
     */
    public static String getStrDisplayNamePlbl1() {return m_ll.getMessage("PR_STR_DISPLAY_NAME_PLBL1");}
    public static String getStrDisplayName5() {return m_ll.getMessage("PR_STR_DISPLAY_NAME5");}
    public static String getStrEditorTitle9() {return m_ll.getMessage("PR_STR_EDITOR_TITLE9");}
    /**
     * FROM_LIST and TO_LIST pairs. Their numbered twins (PLBL1 and PDSC1) appear a few groups down
     * and are configured independently.
     */
    public static String getStrFromListPlbl() {return m_ll.getMessage("PR_STR_FROM_LIST_PLBL");}
    public static String getStrFromListPdsc() {return m_ll.getMessage("PR_STR_FROM_LIST_PDSC");}
    public static String getStrToListPlbl() {return m_ll.getMessage("PR_STR_TO_LIST_PLBL");}
    public static String getStrToListPdsc() {return m_ll.getMessage("PR_STR_TO_LIST_PDSC");}

    /**
     * SET_PROPS and ALL_PROPS are labels; ORCL_ACI and ORCL_ENTRY_ACI are looked up the same way
     * as every other key and are returned as display text only.
     */
    public static String getStrEditorTitle10() {return m_ll.getMessage("PR_STR_EDITOR_TITLE10");}
    public static String getStrSetProps() {return m_ll.getMessage("PR_STR_SET_PROPS");}
    public static String getStrAllProps() {return m_ll.getMessage("PR_STR_ALL_PROPS");}
    public static String getStrOrclAci() {return m_ll.getMessage("PR_STR_ORCL_ACI");}
    public static String getStrOrclEntryAci() {return m_ll.getMessage("PR_STR_ORCL_ENTRY_ACI");}
    /**
     * UNKNOWN is an ordinary bundle entry. It is unrelated to the "Unknown String:" fallback that
     * getMessage builds for missing keys.
     */
    public static String getStrUnknown() {return m_ll.getMessage("PR_STR_UNKNOWN");}

    /**
     * DEL_DESCP is a separate key from DELETE_DESCP and its numbered variants, so short and long
     * delete hints can differ.
     */
    public static String getStrDelDescp() {return m_ll.getMessage("PR_STR_DEL_DESCP");}
    public static String getStrCreateLikeDescp3() {return m_ll.getMessage("PR_STR_CREATE_LIKE_DESCP3");}
    public static String getStrManAttrLabel() {return m_ll.getMessage("PR_STR_MAN_ATTR_LABEL");}
    public static String getStrManAttrDescp() {return m_ll.getMessage("PR_STR_MAN_ATTR_DESCP");}
    public static String getStrCreate1Label() {return m_ll.getMessage("PR_STR_CREATE1_LABEL");}
    public static String getStrCreate1Descp() {return m_ll.getMessage("PR_STR_CREATE1_DESCP");}
    public static String getStrCreate2Label() {return m_ll.getMessage("PR_STR_CREATE2_LABEL");}
    public static String getStrCreate2Descp() {return m_ll.getMessage("PR_STR_CREATE2_DESCP");}
    /**
     * CARD_LABEL and PROPERTIES are generic labels. The two ACCESS_ITEM keys that follow are
     * looked up exactly as written.
     */
    public static String getStrCardLabel() {return m_ll.getMessage("PR_STR_CARD_LABEL");}
    public static String getStrProperties() {return m_ll.getMessage("PR_STR_PROPERTIES");}
    public static String getStrStructAccessItem() {return m_ll.getMessage("PR_STR_STRUCT_ACCESS_ITEM");}
    public static String getStrContentAccessItem() {return m_ll.getMessage("PR_STR_CONTENT_ACCESS_ITEM");}
    public static String getStrRefreshDescp2() {return m_ll.getMessage("PR_STR_REFRESH_DESCP2");}
    public static String getStrRefreshEntryDescp2() {return m_ll.getMessage("PR_STR_REFRESH_ENTRY_DESCP2");}

    /**
     * Numbered copies of the FROM_LIST and TO_LIST pairs. Placing the number after PLBL and PDSC
     * keeps them apart from the unnumbered pair above.
     */
    public static String getStrToListPlbl1() {return m_ll.getMessage("PR_STR_TO_LIST_PLBL1");}
    public static String getStrToListPdsc1() {return m_ll.getMessage("PR_STR_TO_LIST_PDSC1");}
    public static String getStrFromListPlbl1() {return m_ll.getMessage("PR_STR_FROM_LIST_PLBL1");}
    public static String getStrFromListPdsc1() {return m_ll.getMessage("PR_STR_FROM_LIST_PDSC1");}

    public static String getStrEditorTitle11() {return m_ll.getMessage("PR_STR_EDITOR_TITLE11");}
    public static String getStrDescription() {return m_ll.getMessage("PR_STR_DESCRIPTION");}

    /**
     * ATTR_NAME and REPLACE_NAME description entries. DISPLAY_NAME8 and DISPLAY_NAME9 continue the
     * numbered display-name series.
     */
    public static String getStrEditorTitle13() {return m_ll.getMessage("PR_STR_EDITOR_TITLE13");}
    public static String getStrDisplayName7() {return m_ll.getMessage("PR_STR_DISPLAY_NAME7");}
    public static String getStrAttrNamePlbl() {return m_ll.getMessage("PR_STR_ATTR_NAME_PLBL");}
    public static String getStrAttrNamePdsc() {return m_ll.getMessage("PR_STR_ATTR_NAME_PDSC");}
    public static String getStrReplaceNamePdsc() {return m_ll.getMessage("PR_STR_REPLACE_NAME_PDSC");}
    public static String getStrDisplayName8() {return m_ll.getMessage("PR_STR_DISPLAY_NAME8");}
    public static String getStrDisplayName9() {return m_ll.getMessage("PR_STR_DISPLAY_NAME9");}
    /**
     * DUPLICATE_ACP is a separate key from the DUP_* family further down, so it can be worded for
     * its own case.
     */
    public static String getStrDuplicateAcp() {return m_ll.getMessage("PR_STR_DUPLICATE_ACP");}

    /**
     * Numbered description variants (SUP_PDSC1, EQUALITY_PDSC1 and so on) sit next to the
     * unnumbered attribute-definition keys, so one screen can show different help text for the
     * same field.
     */
    public static String getStrEditorTitle15() {return m_ll.getMessage("PR_STR_EDITOR_TITLE15");}
    public static String getStrSupPdsc1() {return m_ll.getMessage("PR_STR_SUP_PDSC1");}
    public static String getStrEqualityPdsc1() {return m_ll.getMessage("PR_STR_EQUALITY_PDSC1");}
    public static String getStrSingleValuePdsc1() {return m_ll.getMessage("PR_STR_SINGLE_VALUE_PDSC1");}
    public static String getStrNoUserModPdsc1() {return m_ll.getMessage("PR_STR_NO_USER_MOD_PDSC1");}

    /**
     * MUST_PROPS and MAY_PROPS are list headings; MUST_PLBL and MAY_PLBL below are separate field
     * labels.
     */
    public static String getStrEditorTitle17() {return m_ll.getMessage("PR_STR_EDITOR_TITLE17");}
    public static String getStrMustProps() {return m_ll.getMessage("PR_STR_MUST_PROPS");}
    public static String getStrMayProps() {return m_ll.getMessage("PR_STR_MAY_PROPS");}
    public static String getStrNoObjectClass() {return m_ll.getMessage("PR_STR_NO_OBJECT_CLASS");}
    /**
     * Messages for failures in gathering or setting properties. Like every getter here, they
     * return fixed text, and any entry name must be added by the caller.
     */
    public static String getStrMustSetAllManProps() {return m_ll.getMessage("PR_STR_MUST_SET_ALL_MAN_PROPS");}
    public static String getStrCouldnotGetManProps() {return m_ll.getMessage("PR_STR_COULDNOT_GET_MAN_PROPS");}
    /**
     * A run of base-DN validation messages, each describing a different way a DN string can be
     * malformed. The checks that choose among them are not made in this class.
     */
    public static String getStrNoBaseDn() {return m_ll.getMessage("PR_STR_NO_BASE_DN");}
    public static String getStrCouldnotGetOptProps() {return m_ll.getMessage("PR_STR_COULDNOT_GET_OPT_PROPS");}
    public static String getStrMustSetSomeProps() {return m_ll.getMessage("PR_STR_MUST_SET_SOME_PROPS");}
    public static String getStrBaseDnMissEqual() {return m_ll.getMessage("PR_STR_BASE_DN_MISS_EQUAL");}
    public static String getStrBaseDnMissAttr() {return m_ll.getMessage("PR_STR_BASE_DN_MISS_ATTR");}
    public static String getStrBaseDnUnknownAttr() {return m_ll.getMessage("PR_STR_BASE_DN_UNKNOWN_ATTR");}
    public static String getStrBaseDnBadRdn() {return m_ll.getMessage("PR_STR_BASE_DN_BAD_RDN");}
    public static String getStrBaseDnMissAttrVal() {return m_ll.getMessage("PR_STR_BASE_DN_MISS_ATTR_VAL");}
    public static String getStrBaseDnBadAttrVal() {return m_ll.getMessage("PR_STR_BASE_DN_BAD_ATTR_VAL");}

    public static String getStrDeleteDesc5() {return m_ll.getMessage("PR_STR_DELETE_DESC5");}
    public static String getStrEditDesc3() {return m_ll.getMessage("PR_STR_EDIT_DESC3");}
    public static String getStrAddDesc1() {return m_ll.getMessage("PR_STR_ADD_DESC1");}
    /**
     * OBJCLASS_SELECTOR and PICK_OBJCLASS are plain labels; AUX_OBJCLASS_SELECTOR and
     * MAN_ATTR_SELECTOR further down are separate entries.
     */
    public static String getStrObjclassSelector() {return m_ll.getMessage("PR_STR_OBJCLASS_SELECTOR");}
    public static String getStrPickObjclass() {return m_ll.getMessage("PR_STR_PICK_OBJCLASS");}

    /**
     * These keys name the parts of an LDAP object class definition (SUP, ABSTRACT, STRUCTURAL,
     * AUXILIARY, MUST, MAY), each with a _PLBL and _PDSC entry.
     */
    public static String getStrEditorTitle18() {return m_ll.getMessage("PR_STR_EDITOR_TITLE18");}
    public static String getStrBasednPdsc1() {return m_ll.getMessage("PR_STR_BASEDN_PDSC1");}
    public static String getStrObjclassObjPlbl() {return m_ll.getMessage("PR_STR_OBJCLASS_OBJ_PLBL");}
    public static String getStrObjclassObjPdsc() {return m_ll.getMessage("PR_STR_OBJCLASS_OBJ_PDSC");}
    public static String getStrObjectClassPlbl() {return m_ll.getMessage("PR_STR_OBJECT_CLASS_PLBL");}
    public static String getStrObjectClassPdsc() {return m_ll.getMessage("PR_STR_OBJECT_CLASS_PDSC");}
    public static String getStrSupPlbl1() {return m_ll.getMessage("PR_STR_SUP_PLBL1");}
    public static String getStrSupPdsc2() {return m_ll.getMessage("PR_STR_SUP_PDSC2");}
    public static String getStrAbstractPlbl() {return m_ll.getMessage("PR_STR_ABSTRACT_PLBL");}
    public static String getStrAbstractPdsc() {return m_ll.getMessage("PR_STR_ABSTRACT_PDSC");}
    public static String getStrStructuralPlbl() {return m_ll.getMessage("PR_STR_STRUCTURAL_PLBL");}
    public static String getStrStructuralPdsc() {return m_ll.getMessage("PR_STR_STRUCTURAL_PDSC");}
    public static String getStrAuxiliaryPlbl() {return m_ll.getMessage("PR_STR_AUXILIARY_PLBL");}
    public static String getStrAuxiliaryPdsc() {return m_ll.getMessage("PR_STR_AUXILIARY_PDSC");}
    public static String getStrMustPlbl() {return m_ll.getMessage("PR_STR_MUST_PLBL");}
    public static String getStrMustPdsc() {return m_ll.getMessage("PR_STR_MUST_PDSC");}
    public static String getStrMayPlbl() {return m_ll.getMessage("PR_STR_MAY_PLBL");}
    public static String getStrMayPdsc() {return m_ll.getMessage("PR_STR_MAY_PDSC");}
    /**
     * TYPE_PLBL2 is the third TYPE label key after TYPE_PLBL and TYPE_PLBL1; TYPE_PDSC has only
     * one form.
     */
    public static String getStrTypePlbl2() {return m_ll.getMessage("PR_STR_TYPE_PLBL2");}
    public static String getStrTypePdsc() {return m_ll.getMessage("PR_STR_TYPE_PDSC");}

    /**
     * Validation messages for duplicate or self-referencing entries in a definition. Each case has
     * its own key, so a caller can report exactly which rule failed.
     */
    public static String getStrEditorTitle19() {return m_ll.getMessage("PR_STR_EDITOR_TITLE19");}
    public static String getStrInvalidModifier() {return m_ll.getMessage("PR_STR_INVALID_MODIFIER");}
    public static String getStrSelfDup() {return m_ll.getMessage("PR_STR_SELF_DUP");}
    public static String getStrDupMust() {return m_ll.getMessage("PR_STR_DUP_MUST");}
    public static String getStrDupMay() {return m_ll.getMessage("PR_STR_DUP_MAY");}
    public static String getStrDupMayMust() {return m_ll.getMessage("PR_STR_DUP_MAY_MUST");}
    public static String getStrDupSup() {return m_ll.getMessage("PR_STR_DUP_SUP");}
    public static String getStrSelfSup() {return m_ll.getMessage("PR_STR_SELF_SUP");}
    public static String getStrCreateLikeDesc2() {return m_ll.getMessage("PR_STR_CREATE_LIKE_DESC2");}
    /**
     * MAKE_OPT and MAKE_OPT_DESC are separate from the confirmation key used by
     * getStrConfirmMakeOpt further down.
     */
    public static String getStrMakeOpt() {return m_ll.getMessage("PR_STR_MAKE_OPT");}
    public static String getStrMakeOptDesc() {return m_ll.getMessage("PR_STR_MAKE_OPT_DESC");}
    /**
     * Selectors for mandatory and optional attributes, followed by numbered MUST and MAY
     * descriptions that are separate from the unnumbered pair above.
     */
    public static String getStrManAttrSelector() {return m_ll.getMessage("PR_STR_MAN_ATTR_SELECTOR");}
    public static String getStrOptAttrSelector() {return m_ll.getMessage("PR_STR_OPT_ATTR_SELECTOR");}
    public static String getStrMustPdsc1() {return m_ll.getMessage("PR_STR_MUST_PDSC1");}
    public static String getStrMayPdsc1() {return m_ll.getMessage("PR_STR_MAY_PDSC1");}
    public static String getStrCreateLikeDescp4() {return m_ll.getMessage("PR_STR_CREATE_LIKE_DESCP4");}
    public static String getStrDeleteDescp3() {return m_ll.getMessage("PR_STR_DELETE_DESCP3");}
    public static String getStrCreateDescp2() {return m_ll.getMessage("PR_STR_CREATE_DESCP2");}
    public static String getStrRefreshDescp3() {return m_ll.getMessage("PR_STR_REFRESH_DESCP3");}
    /**
     * CANNOT_DELETE1 and CANNOT_DELETE2 are distinct texts from CANNOT_DELETE, so each delete
     * refusal can give its own reason.
     */
    public static String getStrCannotDelete1() {return m_ll.getMessage("PR_STR_CANNOT_DELETE1");}
    public static String getStrCannotDelete2() {return m_ll.getMessage("PR_STR_CANNOT_DELETE2");}
    public static String getStrEditorTitle22() {return m_ll.getMessage("PR_STR_EDITOR_TITLE22");}
    /**
     * Names for kinds of server process. These are display words only; the getters do not identify
     * or start any process.
     */
    public static String getStrLdapServer() {return m_ll.getMessage("PR_STR_LDAP_SERVER");}
    public static String getStrReplServer() {return m_ll.getMessage("PR_STR_REPL_SERVER");}
    public static String getStrMetaServer() {return m_ll.getMessage("PR_STR_META_SERVER");}
    public static String getStrActiveProcesses() {return m_ll.getMessage("PR_STR_ACTIVE_PROCESSES");}

    /**
     * NAME_PLBL1 and NAME_PDSC3 continue separate numbering series. Label and description numbers
     * do not line up, so NAME_PDSC3 is not tied to NAME_PLBL3.
     */
    public static String getStrNamePlbl1() {return m_ll.getMessage("PR_STR_NAME_PLBL1");}
    public static String getStrNamePdsc3() {return m_ll.getMessage("PR_STR_NAME_PDSC3");}
    /**
     * Section titles for password, SSL, debug, configuration set and replication settings. Each
     * comes back as stored in the bundle.
     */
    public static String getStrPasswords() {return m_ll.getMessage("PR_STR_PASSWORDS");}
    public static String getStrSslSettings() {return m_ll.getMessage("PR_STR_SSL_SETTINGS");}
    public static String getStrDebugFlags() {return m_ll.getMessage("PR_STR_DEBUG_FLAGS");}
    public static String getStrConfSet() {return m_ll.getMessage("PR_STR_CONF_SET");}
    public static String getStrReplServerSettings() {return m_ll.getMessage("PR_STR_REPL_SERVER_SETTINGS");}
    public static String getStrCreateLikeDescp5() {return m_ll.getMessage("PR_STR_CREATE_LIKE_DESCP5");}
    public static String getStrDeleteDescp4() {return m_ll.getMessage("PR_STR_DELETE_DESCP4");}
    public static String getStrCreateDescp3() {return m_ll.getMessage("PR_STR_CREATE_DESCP3");}

    /**
     * NAME_PLBL2, NAME_PDSC4 and DISPLAY_NAME11 are three more independent numbered entries.
     */
    public static String getStrNamePlbl2() {return m_ll.getMessage("PR_STR_NAME_PLBL2");}
    public static String getStrNamePdsc4() {return m_ll.getMessage("PR_STR_NAME_PDSC4");}
    public static String getStrDisplayName11() {return m_ll.getMessage("PR_STR_DISPLAY_NAME11");}

    /**
     * TAB_NAME1, REPL_TYPE and INST_NAME entries; INST_NAME has a _PLBL and _PDSC entry like the
     * other field pairs.
     */
    public static String getStrEditorTitle23() {return m_ll.getMessage("PR_STR_EDITOR_TITLE23");}
    public static String getStrTabName1() {return m_ll.getMessage("PR_STR_TAB_NAME1");}
    public static String getStrCreateLikeDescp6() {return m_ll.getMessage("PR_STR_CREATE_LIKE_DESCP6");}
    public static String getStrRefreshDescp4() {return m_ll.getMessage("PR_STR_REFRESH_DESCP4");}
    public static String getStrDisplayName12() {return m_ll.getMessage("PR_STR_DISPLAY_NAME12");}
    public static String getStrReplType() {return m_ll.getMessage("PR_STR_REPL_TYPE");}
    public static String getStrInstNamePlbl() {return m_ll.getMessage("PR_STR_INST_NAME_PLBL");}
    public static String getStrInstNamePdsc() {return m_ll.getMessage("PR_STR_INST_NAME_PDSC");}

    /**
     * TAB_NAME2, REFRESH_DESCP5 and DISPLAY_NAME14 are separate keys; any skipped numbers have no
     * effect at runtime.
     */
    public static String getStrEditorTitle24() {return m_ll.getMessage("PR_STR_EDITOR_TITLE24");}
    public static String getStrTabName2() {return m_ll.getMessage("PR_STR_TAB_NAME2");}
    public static String getStrRefreshDescp5() {return m_ll.getMessage("PR_STR_REFRESH_DESCP5");}
    public static String getStrDisplayName14() {return m_ll.getMessage("PR_STR_DISPLAY_NAME14");}

    /**
     * Status and error words for execution, binding and children. Each call does a fresh lookup,
     * so all of them fall back to the "Unknown String:" form when the bundle is absent.
     */
    public static String getStrExecutionFailed() {return m_ll.getMessage("PR_STR_EXECUTION_FAILED");};
    public static String getStrBindFailed() {return m_ll.getMessage("PR_STR_BIND_FAILED");};
    public static String getStrNoChildren() {return m_ll.getMessage("PR_STR_NO_CHILDREN");};
    public static String getStrNotBound() {return m_ll.getMessage("PR_STR_NOT_BOUND");};
    public static String getStrSysOpAttrs() {return m_ll.getMessage("PR_STR_SYS_OP_ATTRS");};
    public static String getStrServerListTitle() {return m_ll.getMessage("PR_STR_SERVER_LIST_TITLE");};
    /**
     * Three SSL messages with separate keys for the auth, server and client-and-server cases.
     */
    public static String getStrNoSslAuth() {return m_ll.getMessage("PR_STR_NO_SSL_AUTH");};
    public static String getStrNoSslServer() {return m_ll.getMessage("PR_STR_NO_SSL_SERVER");};
    public static String getStrNoSslClientServer() {return m_ll.getMessage("PR_STR_NO_SSL_CLIENT_SERVER");};
    /**
     * WAIT_FOR_INIT and the connect, disconnect and reconnect entries. Each command has a name and
     * a _DESC entry, written DESC rather than DESCP.
     */
    public static String getStrWaitForInit() {return m_ll.getMessage("PR_STR_WAIT_FOR_INIT");};
    public static String getStrServerManager() {return m_ll.getMessage("PR_STR_SERVER_MANAGER");};
    public static String getStrConnect() {return m_ll.getMessage("PR_STR_CONNECT");};
    public static String getStrConnectDesc() {return m_ll.getMessage("PR_STR_CONNECT_DESC");};
    public static String getStrDisconnect() {return m_ll.getMessage("PR_STR_DISCONNECT");};
    public static String getStrDisconnectDesc() {return m_ll.getMessage("PR_STR_DISCONNECT_DESC");};
    public static String getStrReconnect() {return m_ll.getMessage("PR_STR_RECONNECT");};
    public static String getStrReconnectDesc() {return m_ll.getMessage("PR_STR_RECONNECT_DESC");};
    /**
     * Logon field labels. HOST has a third form, HOST_PTAB, and SSL_LOCATION also has a _PTAB
     * entry instead of a _PDSC one.
     */
    public static String getStrHostPlbl() {return m_ll.getMessage("PR_STR_HOST_PLBL");};
    public static String getStrHostPdsc() {return m_ll.getMessage("PR_STR_HOST_PDSC");};
    public static String getStrHostPtab() {return m_ll.getMessage("PR_STR_HOST_PTAB");};
    public static String getStrPortPlbl() {return m_ll.getMessage("PR_STR_PORT_PLBL");};
    public static String getStrPortPdsc() {return m_ll.getMessage("PR_STR_PORT_PDSC");};
    public static String getStrUserPlbl() {return m_ll.getMessage("PR_STR_USER_PLBL");};
    public static String getStrUserPdsc() {return m_ll.getMessage("PR_STR_USER_PDSC");};
    public static String getStrPasswordPlbl() {return m_ll.getMessage("PR_STR_PASSWORD_PLBL");};
    public static String getStrPasswordPdsc() {return m_ll.getMessage("PR_STR_PASSWORD_PDSC");};
    public static String getStrIdleAmountPlbl() {return m_ll.getMessage("PR_STR_IDLE_AMOUNT_PLBL");};
    public static String getStrIdleAmountPdsc() {return m_ll.getMessage("PR_STR_IDLE_AMOUNT_PDSC");};
    public static String getStrSslLocationPlbl() {return m_ll.getMessage("PR_STR_SSL_LOCATION_PLBL");};
    public static String getStrSslLocationPtab() {return m_ll.getMessage("PR_STR_SSL_LOCATION_PTAB");};
    /**
     * SSL_PASSWD_PLBL and SSL_AUTH_LEVEL_PLBL have no matching _PDSC getters here, so only label
     * text exists for them.
     */
    public static String getStrSslPasswdPlbl() {return m_ll.getMessage("PR_STR_SSL_PASSWD_PLBL");};
    public static String getStrSslAuthLevelPlbl() {return m_ll.getMessage("PR_STR_SSL_AUTH_LEVEL_PLBL");};
    public static String getStrLogonTitle1() {return m_ll.getMessage("PR_STR_LOGON_TITLE1");};

    /**
     * About, help and version text. VERSION_LOCAL is an ordinary bundle entry; no version number
     * is computed here.
     */
    public static String getStrAboutProductTitle() {return m_ll.getMessage("PR_STR_ABOUT_PRODUCT_TITLE");};
    public static String getStrHelpTitle() {return m_ll.getMessage("PR_STR_HELP_TITLE");};
    public static String getStrVersionLocal() {return m_ll.getMessage("PR_STR_VERSION_LOCAL");};
    /**
     * Menu captions. Each MENU_ key has a MENU_DECP_ companion for the same action, and both must
     * be present for the menu item to show real text.
     */
    public static String getStrMenuCreateObjclass() {return m_ll.getMessage("PR_STR_MENU_CREATE_OBJCLASS");};
    public static String getStrMenuCreateAttr() {return m_ll.getMessage("PR_STR_MENU_CREATE_ATTR");};
    public static String getStrMenuCreateAcp() {return m_ll.getMessage("PR_STR_MENU_CREATE_ACP");};
    public static String getStrMenuCreateEntry() {return m_ll.getMessage("PR_STR_MENU_CREATE_ENTRY");};
    public static String getStrMenuStartServer() {return m_ll.getMessage("PR_STR_MENU_START_SERVER");};
    public static String getStrMenuStopServer() {return m_ll.getMessage("PR_STR_MENU_STOP_SERVER");};
    public static String getStrMenuDecpCreateObjclass() {return m_ll.getMessage("PR_STR_MENU_DECP_CREATE_OBJCLASS");};
    public static String getStrMenuDecpCreateAttr() {return m_ll.getMessage("PR_STR_MENU_DECP_CREATE_ATTR");};
    public static String getStrMenuDecpCreateAcp() {return m_ll.getMessage("PR_STR_MENU_DECP_CREATE_ACP");};
    public static String getStrMenuDecpCreateEntry() {return m_ll.getMessage("PR_STR_MENU_DECP_CREATE_ENTRY");};
    public static String getStrMenuDecpStartServer() {return m_ll.getMessage("PR_STR_MENU_DECP_START_SERVER");};
    public static String getStrMenuDecpStopServer() {return m_ll.getMessage("PR_STR_MENU_DECP_STOP_SERVER");};
    /**
     * CMD_NEW1, CMD_DECP_NEW1 and CMD_DECP_DELETE1 are numbered forms separate from CMD_DECP_NEW
     * and CMD_DECP_DELETE above.
     */
    public static String getStrCmdNew1() {return m_ll.getMessage("PR_STR_CMD_NEW1");};
    public static String getStrCmdDecpNew1() {return m_ll.getMessage("PR_STR_CMD_DECP_NEW1");};
    public static String getStrCmdDecpDelete1() {return m_ll.getMessage("PR_STR_CMD_DECP_DELETE1");};
    public static String getStrCmdDecpConnect() {return m_ll.getMessage("PR_STR_CMD_DECP_CONNECT");};
    public static String getStrChildrenConfigListPlbl() {return m_ll.getMessage("PR_STR_CHILDREN_CONFIG_LIST_PLBL");};
    public static String getStrChildrenConfigListPdsc() {return m_ll.getMessage("PR_STR_CHILDREN_CONFIG_LIST_PDSC");};
    public static String getStrDisplayName15() {return m_ll.getMessage("PR_STR_DISPLAY_NAME15");};
    /**
     * Schema validation messages. DUP_OID is also read by getStrDupOID near the end of the class;
     * since Java names are case-sensitive, both methods exist side by side with one key.
     */
    public static String getStrCouldNotConvert() {return m_ll.getMessage("PR_STR_COULD_NOT_CONVERT");};
    public static String getStrDupOid() {return m_ll.getMessage("PR_STR_DUP_OID");};
    public static String getStrDupName() {return m_ll.getMessage("PR_STR_DUP_NAME");};
    public static String getStrMissingName() {return m_ll.getMessage("PR_STR_MISSING_NAME");};
    public static String getStrNullName() {return m_ll.getMessage("PR_STR_NULL_NAME");};
    public static String getStrMissingOid() {return m_ll.getMessage("PR_STR_MISSING_OID");};
    public static String getStrUnknownAttribute() {return m_ll.getMessage("PR_STR_UNKNOWN_ATTRIBUTE");};
    public static String getStrUnknownObjclass() {return m_ll.getMessage("PR_STR_UNKNOWN_OBJCLASS");};
    /**
     * Numbered variants of earlier definition labels and descriptions, each a separate bundle
     * entry from its unnumbered base.
     */
    public static String getStrSubstrPlbl1() {return m_ll.getMessage("PR_STR_SUBSTR_PLBL1");};
    public static String getStrAbstractPdsc1() {return m_ll.getMessage("PR_STR_ABSTRACT_PDSC1");};
    public static String getStrIndexPdsc1() {return m_ll.getMessage("PR_STR_INDEX_PDSC1");};
    public static String getStrAuxiliaryPlbl1() {return m_ll.getMessage("PR_STR_AUXILIARY_PLBL1");};
    public static String getStrAuxiliaryPdsc1() {return m_ll.getMessage("PR_STR_AUXILIARY_PDSC1");};
    public static String getStrExistingPdsc1() {return m_ll.getMessage("PR_STR_EXISTING_PDSC1");};

    /**
     * ACTION_PDSC and the CAN and CANNOT pairs are labels only; whether an action is allowed is
     * not decided here.
     */
    public static String getStrActionPdsc() {return m_ll.getMessage("PR_STR_ACTION_PDSC");};
    public static String getStrCanPlbl() {return m_ll.getMessage("PR_STR_CAN_PLBL");};
    public static String getStrCanPdsc() {return m_ll.getMessage("PR_STR_CAN_PDSC");};
    public static String getStrCannotPlbl() {return m_ll.getMessage("PR_STR_CANNOT_PLBL");};
    public static String getStrCannotPdsc() {return m_ll.getMessage("PR_STR_CANNOT_PDSC");};
    /**
     * PR_STR_UNSPECIFIED is also read by getStrUnspecified1, so both getters return the same text.
     */
    public static String getStrUnspecified() {return m_ll.getMessage("PR_STR_UNSPECIFIED");};
    public static String getStrMustSpecifyOne() {return m_ll.getMessage("PR_STR_MUST_SPECIFY_ONE");};
    public static String getStrInvalidServer() {return m_ll.getMessage("PR_STR_INVALID_SERVER");};
    public static String getStrNoServers() {return m_ll.getMessage("PR_STR_NO_SERVERS");};
    /**
     * ADD, ADD_LIKE, EDIT and DELETE description entries; ADD_DESCP is distinct from ADD_DESC and
     * its numbered variants.
     */
    public static String getStrAddDescp() {return m_ll.getMessage("PR_STR_ADD_DESCP");};
    public static String getStrAddLikeLabel() {return m_ll.getMessage("PR_STR_ADD_LIKE_LABEL");};
    public static String getStrAddLikeDescp() {return m_ll.getMessage("PR_STR_ADD_LIKE_DESCP");};
    public static String getStrEditDescp1() {return m_ll.getMessage("PR_STR_EDIT_DESCP1");};
    public static String getStrDeleteDescp5() {return m_ll.getMessage("PR_STR_DELETE_DESCP5");};
    public static String getStrEditorTitle28() {return m_ll.getMessage("PR_STR_EDITOR_TITLE28");};
    public static String getStrNew1() {return m_ll.getMessage("PR_STR_NEW1");};
    /**
     * TITLE and TITLE1 are generic titles; DUP_ERROR and CONFLICT_ERROR follow them as separate
     * messages.
     */
    public static String getStrTitle() {return m_ll.getMessage("PR_STR_TITLE");};
    public static String getStrTitle1() {return m_ll.getMessage("PR_STR_TITLE1");};
    public static String getStrDupError() {return m_ll.getMessage("PR_STR_DUP_ERROR");};
    public static String getStrConflictError() {return m_ll.getMessage("PR_STR_CONFLICT_ERROR");};
    /**
     * GRANTED and DENIED, with UNSPECIFIED just above, cover the three access states as display
     * words.
     */
    public static String getStrGranted() {return m_ll.getMessage("PR_STR_GRANTED");};
    public static String getStrDenied() {return m_ll.getMessage("PR_STR_DENIED");};
    /**
     * Same key as getStrUnspecified, so the two cannot be worded differently through the bundle.
     */
    public static String getStrUnspecified1() {return m_ll.getMessage("PR_STR_UNSPECIFIED");};
    public static String getStrFilterPlbl1() {return m_ll.getMessage("PR_STR_FILTER_PLBL1");};
    public static String getStrBindModePdsc1() {return m_ll.getMessage("PR_STR_BIND_MODE_PDSC1");};
    /**
     * Labels for authentication choices (simple, SSL without authentication, one-way and two-way
     * SSL). The words come from the bundle, and the meaning is up to the caller.
     */
    public static String getStrSimple() {return m_ll.getMessage("PR_STR_SIMPLE");};
    public static String getStrSslNoAuth() {return m_ll.getMessage("PR_STR_SSL_NO_AUTH");};
    public static String getStrSslOneWay() {return m_ll.getMessage("PR_STR_SSL_ONE_WAY");};
    public static String getStrSslTwoWay() {return m_ll.getMessage("PR_STR_SSL_TWO_WAY");};
    /**
     * Criteria and filter entries. USE_EXISTING, CREATE_NEW and START_WITH are field labels
     * returned as stored.
     */
    public static String getStrCriteriaGroupTitle() {return m_ll.getMessage("PR_STR_CRITERIA_GROUP_TITLE");};
    public static String getStrInvalidCriteria() {return m_ll.getMessage("PR_STR_INVALID_CRITERIA");};
    public static String getStrUseExistingPlbl() {return m_ll.getMessage("PR_STR_USE_EXISTING_PLBL");};
    public static String getStrCreateNewPlbl() {return m_ll.getMessage("PR_STR_CREATE_NEW_PLBL");};
    public static String getStrStartWithPlbl() {return m_ll.getMessage("PR_STR_START_WITH_PLBL");};
    public static String getStrFilterStringPdsc() {return m_ll.getMessage("PR_STR_FILTER_STRING_PDSC");};
    public static String getStrDisplayName19() {return m_ll.getMessage("PR_STR_DISPLAY_NAME19");};
    /**
     * TIMEOUT here, TIME_OUT further down and ERR_TIME_OUT in the error group are three different
     * keys.
     */
    public static String getStrTimeout() {return m_ll.getMessage("PR_STR_TIMEOUT");};
    public static String getStrCannotSaveObjectclass() {return m_ll.getMessage("PR_STR_CANNOT_SAVE_OBJECTCLASS");};
    public static String getStrTabSubTitle() {return m_ll.getMessage("PR_STR_TAB_SUB_TITLE");};
    public static String getStrNewAttributeLabel() {return m_ll.getMessage("PR_STR_NEW_ATTRIBUTE_LABEL");};
    public static String getStrRefreshDescp6() {return m_ll.getMessage("PR_STR_REFRESH_DESCP6");};
    public static String getStrEditorTitle29() {return m_ll.getMessage("PR_STR_EDITOR_TITLE29");};
    /**
     * ADMIN_POINT plus REFRESH_DESCP7 and two more display names; each is a separate key.
     */
    public static String getStrAdminPoint() {return m_ll.getMessage("PR_STR_ADMIN_POINT");};
    public static String getStrRefreshDescp7() {return m_ll.getMessage("PR_STR_REFRESH_DESCP7");};
    public static String getStrDisplayName20() {return m_ll.getMessage("PR_STR_DISPLAY_NAME20");};
    public static String getStrDisplayName21() {return m_ll.getMessage("PR_STR_DISPLAY_NAME21");};
    /**
     * Debug flag labels and descriptions, one _PLBL and _PDSC pair per flag. The flag values
     * themselves are not defined here.
     */
    public static String getStrTraceFuncCallsPlbl() {return m_ll.getMessage("PR_STR_TRACE_FUNC_CALLS_PLBL");};
    public static String getStrTraceFuncCallsPdsc() {return m_ll.getMessage("PR_STR_TRACE_FUNC_CALLS_PDSC");};
    public static String getStrPacketHandlingPlbl() {return m_ll.getMessage("PR_STR_PACKET_HANDLING_PLBL");};
    public static String getStrPacketHandlingPdsc() {return m_ll.getMessage("PR_STR_PACKET_HANDLING_PDSC");};
    public static String getStrHeavyTraceDebuggingPlbl() {return m_ll.getMessage("PR_STR_HEAVY_TRACE_DEBUGGING_PLBL");};
    public static String getStrHeavyTraceDebuggingPdsc() {return m_ll.getMessage("PR_STR_HEAVY_TRACE_DEBUGGING_PDSC");};
    public static String getStrConnectionManagementPlbl() {return m_ll.getMessage("PR_STR_CONNECTION_MANAGEMENT_PLBL");};
    public static String getStrConnectionManagementPdsc() {return m_ll.getMessage("PR_STR_CONNECTION_MANAGEMENT_PDSC");};
    public static String getStrPrintPacketsPlbl() {return m_ll.getMessage("PR_STR_PRINT_PACKETS_PLBL");};
    public static String getStrPrintPacketsPdsc() {return m_ll.getMessage("PR_STR_PRINT_PACKETS_PDSC");};
    public static String getStrSearchFilterPlbl() {return m_ll.getMessage("PR_STR_SEARCH_FILTER_PLBL");};
    public static String getStrSearchFilterPdsc() {return m_ll.getMessage("PR_STR_SEARCH_FILTER_PDSC");};
    public static String getStrConfigFilePlbl() {return m_ll.getMessage("PR_STR_CONFIG_FILE_PLBL");};
    public static String getStrConfigFilePdsc() {return m_ll.getMessage("PR_STR_CONFIG_FILE_PDSC");};
    public static String getStrAccessControlPlbl() {return m_ll.getMessage("PR_STR_ACCESS_CONTROL_PLBL");};
    public static String getStrAccessControlPdsc() {return m_ll.getMessage("PR_STR_ACCESS_CONTROL_PDSC");};
    public static String getStrStatLogConnectPlbl() {return m_ll.getMessage("PR_STR_STAT_LOG_CONNECT_PLBL");};
    public static String getStrStatLogConnectPdsc() {return m_ll.getMessage("PR_STR_STAT_LOG_CONNECT_PDSC");};
    public static String getStrStatLogEntryPlbl() {return m_ll.getMessage("PR_STR_STAT_LOG_ENTRY_PLBL");};
    public static String getStrStatLogEntryPdsc() {return m_ll.getMessage("PR_STR_STAT_LOG_ENTRY_PDSC");};
    public static String getStrPrintCommPlbl() {return m_ll.getMessage("PR_STR_PRINT_COMM_PLBL");};
    public static String getStrPrintCommPdsc() {return m_ll.getMessage("PR_STR_PRINT_COMM_PDSC");};
    public static String getStrPrintEntryParsePlbl() {return m_ll.getMessage("PR_STR_PRINT_ENTRY_PARSE_PLBL");};
    public static String getStrPrintEntryParsePdsc() {return m_ll.getMessage("PR_STR_PRINT_ENTRY_PARSE_PDSC");};
    /**
     * SCHEMA and ALL pairs. getStrAll reads the same key as getStrAllPlbl, so both return one
     * text.
     */
    public static String getStrSchemaPlbl() {return m_ll.getMessage("PR_STR_SCHEMA_PLBL");};
    public static String getStrSchemaPdsc() {return m_ll.getMessage("PR_STR_SCHEMA_PDSC");};
    public static String getStrAllPlbl() {return m_ll.getMessage("PR_STR_ALL_PLBL");};
    /**
     * Shares PR_STR_ALL_PLBL with getStrAllPlbl; there is no separate PR_STR_ALL entry.
     */
    public static String getStrAll() {return m_ll.getMessage("PR_STR_ALL_PLBL");};
    public static String getStrAllPdsc() {return m_ll.getMessage("PR_STR_ALL_PDSC");};
    /**
     * AGREEMENT and AGREEMENTS are singular and plural forms with separate keys; the caller
     * chooses which one applies.
     */
    public static String getStrAgreement() {return m_ll.getMessage("PR_STR_AGREEMENT");};
    public static String getStrAgreements() {return m_ll.getMessage("PR_STR_AGREEMENTS");};
    public static String getStrSelectDnPath() {return m_ll.getMessage("PR_STR_SELECT_DN_PATH");};
    public static String getStrConfirmMakeOpt() {return m_ll.getMessage("PR_STR_CONFRIM_MAKE_OPT");};
    /**
     * Choices for the subject of an access rule (a specific group or entry, this entry, a
     * subtree). The GROUP1 key differs from GROUP above.
     */
    public static String getStrSpecificGroup() {return m_ll.getMessage("PR_STR_SPECIFIC_GROUP");};
    public static String getStrGroup1() {return m_ll.getMessage("PR_STR_GROUP1");};
    public static String getStrSpecificEntry() {return m_ll.getMessage("PR_STR_SPECIFIC_ENTRY");};
    public static String getStrEntry() {return m_ll.getMessage("PR_STR_ENTRY");};
    public static String getStrThisEntry() {return m_ll.getMessage("PR_STR_THIS_ENTRY");};
    public static String getStrASubtree() {return m_ll.getMessage("PR_STR_A_SUBTREE");};
    /**
     * BY_ATTR_DN, BY_ATTR_GROUP and BY_LOCAL_ACCESS; BY_ATTR_GUID further down completes the set
     * with its own key.
     */
    public static String getStrByAttrDN() {return m_ll.getMessage("PR_STR_BY_ATTR_DN");};
    public static String getStrByAttrGroup() {return m_ll.getMessage("PR_STR_BY_ATTR_GROUP");};
    public static String getStrByLocalAccess() {return m_ll.getMessage("PR_STR_BY_LOCAL_ACCESS");};
    public static String getStrViewProps() {return m_ll.getMessage("PR_STR_VIEW_PROPS");};
    public static String getStrDisplayName22() {return m_ll.getMessage("PR_STR_DISPLAY_NAME22");};
    /**
     * Column headings for audit log entries (sequence, time, result, type, message, user DN).
     */
    public static String getStrAuditLogEntry() {return m_ll.getMessage("PR_STR_AUDIT_LOG_ENTRY");};
    public static String getStrSequence() {return m_ll.getMessage("PR_STR_SEQUENCE");};
    public static String getStrEventTime() {return m_ll.getMessage("PR_STR_EVENT_TIME");};
    public static String getStrOpResult() {return m_ll.getMessage("PR_STR_OP_RESULT");};
    public static String getStrEventType() {return m_ll.getMessage("PR_STR_EVENT_TYPE");};
    public static String getStrAuditMessage() {return m_ll.getMessage("PR_STR_AUDIT_MESSAGE");};
    public static String getStrUserDn() {return m_ll.getMessage("PR_STR_USER_DN");};
    public static String getStrAvailable() {return m_ll.getMessage("PR_STR_AVAILABLE");};
    /**
     * Audit mask level and event-category names. These are display words only; no mask value is
     * stored here.
     */
    public static String getStrAuditMaskLevels() {return m_ll.getMessage("PR_STR_AUDIT_MASK_LEVELS");};
    public static String getStrSuperUserLogin() {return m_ll.getMessage("PR_STR_SUPER_USER_LOGIN");};
    public static String getStrSchemaElementChange() {return m_ll.getMessage("PR_STR_SCHEMA_ELEMENT_CHANGE");};
    public static String getStrSchemaElementDelete() {return m_ll.getMessage("PR_STR_SCHEMA_ELEMENT_DELETE");};
    public static String getStrBind() {return m_ll.getMessage("PR_STR_BIND");};
    public static String getStrAccessViolation() {return m_ll.getMessage("PR_STR_ACCESS_VIOLATION");};
    public static String getStrDseModification() {return m_ll.getMessage("PR_STR_DSE_MODIFICATION");};
    public static String getStrReplicationLogon() {return m_ll.getMessage("PR_STR_REPLICATION_LOGON");};
    public static String getStrAclModification() {return m_ll.getMessage("PR_STR_ACL_MODIFICATION");};
    public static String getStrUserPasswordMod() {return m_ll.getMessage("PR_STR_USER_PASSWORD_MOD");};
    /**
     * Labels for LDAP update operations (add, delete, modify, modify DN). The OP_*_PLBL keys
     * further down are separate labels for the same operations.
     */
    public static String getStrAdd() {return m_ll.getMessage("PR_STR_ADD");};
    public static String getStrDelete() {return m_ll.getMessage("PR_STR_DELETE");};
    public static String getStrModify() {return m_ll.getMessage("PR_STR_MODIFY");};
    public static String getStrModifyDN() {return m_ll.getMessage("PR_STR_MODIFY_DN");};
    /**
     * READ_WRITE and READ_ONLY are mode labels; READ_MODIFY further down is separate.
     */
    public static String getStrReadWrite() {return m_ll.getMessage("PR_STR_READ_WRITE");};
    public static String getStrReadOnly() {return m_ll.getMessage("PR_STR_READ_ONLY");};
    public static String getStrCannotBind() {return m_ll.getMessage("PR_STR_CANNOT_BIND");};
    public static String getStrSelectRootPath() {return m_ll.getMessage("PR_STR_SELECT_ROOT_PATH");};
    public static String getStrSearch() {return m_ll.getMessage("PR_STR_SEARCH");};
    public static String getStrOperation() {return m_ll.getMessage("PR_STR_OPERATION");};
    /**
     * The key is abbreviated (PR_STR_CANT_SHOW_BIN_ATTR), so searching the bundle by the method
     * name will not find it.
     */
    public static String getStrCannotShowBinaryAttribute() {return m_ll.getMessage("PR_STR_CANT_SHOW_BIN_ATTR");};
    public static String getStrMenuConfigEntryMgmt() {return m_ll.getMessage("PR_STR_MENU_CONFIG_ENTRY_MGMT");};
    public static String getStrMenuDecpConfigEntryMgmt() {return m_ll.getMessage("PR_STR_MENU_DECP_CONFIG_ENTRY_MGMT");};
    /**
     * SIZELIMIT and TIMELIMIT are written as one word in these keys, unlike SIZE_LIMIT in the
     * descriptions further down.
     */
    public static String getStrSizeLimitLabel() {return m_ll.getMessage("PR_STR_SIZELIMIT_LABEL");};
    public static String getStrTimeLimitLabel() {return m_ll.getMessage("PR_STR_TIMELIMIT_LABEL");};
    public static String getStrCreateLikeDescp7() {return m_ll.getMessage("PR_STR_CREATE_LIKE_DESCP7");};
    /**
     * DECATALOGE and DECATALOGE_DESCP are looked up exactly as spelled in the body.
     */
    public static String getStrDeCataloge() {return m_ll.getMessage("PR_STR_DECATALOGE");};
    public static String getStrDeCatalogeDescp() {return m_ll.getMessage("PR_STR_DECATALOGE_DESCP");};
    public static String getStrFindObjectClasses() {return m_ll.getMessage("PR_STR_FIND_OBJECT_CLASSES");};
    public static String getStrFindAttributes() {return m_ll.getMessage("PR_STR_FIND_ATTRIBUTES");};
    public static String getStrConfirmDropIndex() {return m_ll.getMessage("PR_STR_CONFIRM_DROP_INDEX");};
    public static String getStrCannotIndex() {return m_ll.getMessage("PR_STR_CANNOT_INDEX");};
    /**
     * Messages named after LDAP result codes. Nothing in this class maps a numeric code to a
     * getter; the caller picks which one to call.
     */
    public static String getStrErrSuccess() {return m_ll.getMessage("PR_STR_ERR_SUCCESS");};
    public static String getStrErrOperationError() {return m_ll.getMessage("PR_STR_ERR_OPERATION_ERROR");};
    public static String getStrErrProtocolError() {return m_ll.getMessage("PR_STR_ERR_PROTOCOL_ERROR");};
    public static String getStrErrTimeLimitExceeded() {return m_ll.getMessage("PR_STR_ERR_TIME_LIMIT_EXCEEDED");};
    public static String getStrErrSizeLimitExceeded() {return m_ll.getMessage("PR_STR_ERR_SIZE_LIMIT_EXCEEDED");};
    public static String getStrErrCompareFalse() {return m_ll.getMessage("PR_STR_ERR_COMPARE_FALSE");};
    public static String getStrErrCompareTrue() {return m_ll.getMessage("PR_STR_ERR_COMPARE_TRUE");};
    public static String getStrErrAuthMethodNotSupported() {return m_ll.getMessage("PR_STR_ERR_AUTH_METHOD_NOT_SUPPORTED");};
    public static String getStrErrStrongAuthRequired() {return m_ll.getMessage("PR_STR_ERR_STRONG_AUTH_REQUIRED");};
    public static String getStrErrPartialResults() {return m_ll.getMessage("PR_STR_ERR_PARTIAL_RESULTS");};
    public static String getStrErrReferral() {return m_ll.getMessage("PR_STR_ERR_REFERRAL");};
    public static String getStrErrAdminlimitExceeded() {return m_ll.getMessage("PR_STR_ERR_ADMINLIMIT_EXCEEDED");};
    public static String getStrErrUnavailableCriticalExtension() {return m_ll.getMessage("PR_STR_ERR_UNAVAILABLE_CRITICALEXTENSION");};
    public static String getStrErrNoSuchAttribute() {return m_ll.getMessage("PR_STR_ERR_NO_SUCH_ATTRIBUTE");};
    public static String getStrErrUndefinedAttributeType() {return m_ll.getMessage("PR_STR_ERR_UNDEFINED_ATTRIBUTE_TYPE");};
    public static String getStrErrInappropriateMatching() {return m_ll.getMessage("PR_STR_ERR_INAPPROPRIATE_MATCHING");};
    public static String getStrErrConstraintViolation() {return m_ll.getMessage("PR_STR_ERR_CONSTRAINT_VIOLATION");};
    public static String getStrErrAttributeOrValueExists() {return m_ll.getMessage("PR_STR_ERR_ATTRIBUTE_OR_VALUE_EXISTS");};
    public static String getStrErrInvalidAttributeSyntax() {return m_ll.getMessage("PR_STR_ERR_INVALID_ATTRIBUTE_SYNTAX");};
    public static String getStrErrNoSuchObject() {return m_ll.getMessage("PR_STR_ERR_NO_SUCH_OBJECT");};
    public static String getStrErrAliasProblem() {return m_ll.getMessage("PR_STR_ERR_ALIAS_PROBLEM");};
    public static String getStrErrInvalidDnSyntax() {return m_ll.getMessage("PR_STR_ERR_INVALID_DN_SYNTAX");};
    public static String getStrErrIsLeaf() {return m_ll.getMessage("PR_STR_ERR_IS_LEAF");};
    public static String getStrErrAliasDereferencingProblem() {return m_ll.getMessage("PR_STR_ERR_ALIAS_DEREFERENCING_PROBLEM");};
    public static String getStrErrInappropriateAuthentication() {return m_ll.getMessage("PR_STR_ERR_INAPPROPRIATE_AUTHENTICATION");};
    public static String getStrErrInvalidCredentials() {return m_ll.getMessage("PR_STR_ERR_INVALID_CREDENTIALS");};
    public static String getStrErrInsufficientAccessRights() {return m_ll.getMessage("PR_STR_ERR_INSUFFICIENT_ACCESS_RIGHTS");};
    public static String getStrErrBusy() {return m_ll.getMessage("PR_STR_ERR_BUSY");};
    public static String getStrErrUnavailable() {return m_ll.getMessage("PR_STR_ERR_UNAVAILABLE");};
    public static String getStrErrUnwillingToPerform() {return m_ll.getMessage("PR_STR_ERR_UNWILLING_TO_PERFORM");};
    /**
     * The method name contains "cw", but the key is PR_STR_ERR_LOOP_DETECT, so search the bundle
     * by the key.
     */
    public static String getStrErrcwLoopDetect() {return m_ll.getMessage("PR_STR_ERR_LOOP_DETECT");};
    public static String getStrErrNamingViolation() {return m_ll.getMessage("PR_STR_ERR_NAMING_VIOLATION");};
    public static String getStrErrObjectClassViolation() {return m_ll.getMessage("PR_STR_ERR_OBJECT_CLASS_VIOLATION");};
    public static String getStrErrNotAllowedOnNonleaf() {return m_ll.getMessage("PR_STR_ERR_NOT_ALLOWED_ON_NONLEAF");};
    public static String getStrErrNotAllowedOnRDN() {return m_ll.getMessage("PR_STR_ERR_NOT_ALLOWED_ON_RDN");};
    public static String getStrErrEntryAlreadyExists() {return m_ll.getMessage("PR_STR_ERR_ENTRY_ALREADY_EXISTS");};
    public static String getStrErrObjectClassModsProhibited() {return m_ll.getMessage("PR_STR_ERR_OBJECT_CLASS_MODS_PROHIBITED");};
    public static String getStrErrResultsTooLarge() {return m_ll.getMessage("PR_STR_ERR_RESULTS_TOO_LARGE");};
    public static String getStrErrOther() {return m_ll.getMessage("PR_STR_ERR_OTHER");};
    public static String getStrErrCannotContactLdapServer() {return m_ll.getMessage("PR_STR_ERR_CANNOT_CONTACT_LDAP_SERVER");};
    public static String getStrErrLocalError() {return m_ll.getMessage("PR_STR_ERR_LOCAL_ERROR");};
    /**
     * The method name leaves out "Err", but the key still has it: PR_STR_ERR_ENCODING_ERROR.
     */
    public static String getStrEncodingError() {return m_ll.getMessage("PR_STR_ERR_ENCODING_ERROR");};
    public static String getStrErrDecodingError() {return m_ll.getMessage("PR_STR_ERR_DECODING_ERROR");};
    public static String getStrErrTimeOut() {return m_ll.getMessage("PR_STR_ERR_TIME_OUT");};
    public static String getStrErrUnknownAuthError() {return m_ll.getMessage("PR_STR_ERR_UNKNOWN_AUTH_ERROR");};
    public static String getStrErrBadSearchFilter() {return m_ll.getMessage("PR_STR_ERR_BAD_SEARCH_FILTER");};
    public static String getStrErrUserCancelledOperation() {return m_ll.getMessage("PR_STR_ERR_USER_CANCELLED_OPERATION");};
    public static String getStrErrBadParameter() {return m_ll.getMessage("PR_STR_ERR_BAD_PARAMETER");};
    public static String getStrErrOutOfMemory() {return m_ll.getMessage("PR_STR_ERR_OUT_OF_MEMORY");};
    /**
     * NO_AUDITLOG_MGMT, LOAD_NOTICE and NUM_SEARCH_RESULTS return fixed text; a count is not
     * inserted.
     */
    public static String getStrNoAuditlogMgmt() {return m_ll.getMessage("PR_STR_NO_AUDITLOG_MGMT");};
    public static String getStrLoadNotice() {return m_ll.getMessage("PR_STR_LOAD_NOTICE");};
    public static String getStrNumSearchResults() {return m_ll.getMessage("PR_STR_NUM_SEARCH_RESULTS");};

    /**
     * Labels for connection and error detail fields (server down, host, error code, result code,
     * details).
     */
    public static String getStrServerDown() {return m_ll.getMessage("PR_STR_SERVER_DOWN");};
    public static String getStrAnonymousLogin() {return m_ll.getMessage("PR_STR_ANONYMOUSE_LOGIN");};
    public static String getStrIncomplete() {return m_ll.getMessage("PR_STR_INCOMPLETE");};
    public static String getStrFailed() {return m_ll.getMessage("PR_STR_FAILED");};
    public static String getStrHost() {return m_ll.getMessage("PR_STR_HOST");};
    public static String getStrErrorCode() {return m_ll.getMessage("PR_STR_ERROR_CODE");};
    public static String getStrResultCode() {return m_ll.getMessage("PR_STR_RESULT_CODE");};
    public static String getStrDetails() {return m_ll.getMessage("PR_STR_DETAILS");};
    public static String getStrOracleCopyrights() {return m_ll.getMessage("PR_STR_ORACLE_COPYRIGHTS");};

    /**
     * OID_SERVER and RESULTS pairs; OIDSERVER_NOT_CONNECTED further down is a different key from
     * this one and from NOT_CONNECT_TO_SERVER.
     */
    public static String getStrOIDServer() {return m_ll.getMessage("PR_STR_OID_SERVER");};
    public static String getStrResultsPlbl() {return m_ll.getMessage("PR_STR_RESULTS_PLBL");};
    public static String getStrResultsPdsc() {return m_ll.getMessage("PR_STR_RESULTS_PDSC");};
    public static String getStrNotConnectToServer() {return m_ll.getMessage("PR_STR_NOT_CONNECT_TO_SERVER");};
    /**
     * Texts for searching access control points, including singular, plural and count forms, each
     * under its own key.
     */
    public static String getStrACPsSearchNotFound() {return m_ll.getMessage("PR_STR_ACPS_SEARCH_NOT_FOUND");};
    public static String getStrSearchACPs() {return m_ll.getMessage("PR_STR_SEARCH_ACPS");};
    public static String getStrACPsUnder() {return m_ll.getMessage("PR_STR_ACPS_UNDER");};
    public static String getStrACPsCount() {return m_ll.getMessage("PR_STR_ACPS_COUNT");};
    public static String getStrACPsCountDescp() {return m_ll.getMessage("PR_STR_ACPS_COUNT_DESCP");};
    public static String getStrACPsFound() {return m_ll.getMessage("PR_STR_ACPS_FOUND");};
    public static String getStrACPsSearchDefined() {return m_ll.getMessage("PR_STR_ACPS_SEARCH_DEFINED");};
    public static String getStrRemove() {return m_ll.getMessage("PR_STR_REMOVE");};
    public static String getStrRemoveACPsSearch() {return m_ll.getMessage("PR_STR_REMOVE_ACPS_SEARCH");};
    /**
     * CONFIGURE pairs and descriptions for exceeded size and time limits, plus the search root
     * path pair.
     */
    public static String getStrConfigure() {return m_ll.getMessage("PR_STR_CONFIGURE");};
    public static String getStrConfigureDescp() {return m_ll.getMessage("PR_STR_CONFIGURE_DESCP");};
    public static String getStrSizeLimitExceededDescp() {return m_ll.getMessage("PR_STR_SIZE_LIMIT_EXCEEDED_DESCP");};
    public static String getStrTimeLimitExceededDescp() {return m_ll.getMessage("PR_STR_TIME_LIMIT_EXCEEDED_DESCP");};
    public static String getStrSearchRootPath() {return m_ll.getMessage("PR_STR_SEARCH_ROOT_PATH");};
    public static String getStrSearchRootPathDescp() {return m_ll.getMessage("PR_STR_SEARCH_ROOT_PATH_DESCP");};
    public static String getStrConfigureACPsSearch() {return m_ll.getMessage("PR_STR_CONFIG_ACPS_SEARCH");};
    public static String getStrAccessCtrlMgmt() {return m_ll.getMessage("PR_STR_ACCESS_CONTROL_MGMT");};
    /**
     * Server start and stop entries. ORACLE_HOME, CONN_STR and TIME_OUT each have a _DESCP
     * companion, written DESCP rather than PDSC.
     */
    public static String getStrStartStop() {return m_ll.getMessage("PR_STR_START_STOP");};
    public static String getStrStartStopDescp() {return m_ll.getMessage("PR_STR_START_STOP_DESCP");};
    public static String getStrOracleHome() {return m_ll.getMessage("PR_STR_ORACLE_HOME");};
    public static String getStrOracleHomeDescp() {return m_ll.getMessage("PR_STR_ORACLE_HOME_DESCP");};
    public static String getStrConnStr() {return m_ll.getMessage("PR_STR_CONN_STR");};
    public static String getStrConnStrDescp() {return m_ll.getMessage("PR_STR_CONN_STR_DESCP");};
    public static String getStrTimeOut() {return m_ll.getMessage("PR_STR_TIME_OUT");};
    public static String getStrTimeOutDescp() {return m_ll.getMessage("PR_STR_TIME_OUT_DESCP");};
    public static String getStrStartServer() {return m_ll.getMessage("PR_STR_START_SERVER");};
    public static String getStrStopServer() {return m_ll.getMessage("PR_STR_STOP_SERVER");};
    public static String getStrOidInstance() {return m_ll.getMessage("PR_STR_OID_INSTANCE");};
    public static String getStrOidInstanceDescp() {return m_ll.getMessage("PR_STR_OID_INSTANCE_DESCP");};
    /**
     * Remote host credentials. getRemoteHostUser has no "Str" in its name, but it reads
     * PR_STR_REMOTE_HOST_USER like the others.
     */
    public static String getStrRemoteHostAuthInfo() {return m_ll.getMessage("PR_STR_REMOTE_HOST_AUTH_INFO");};
    public static String getRemoteHostUser() {return m_ll.getMessage("PR_STR_REMOTE_HOST_USER");};
    public static String getStrRemoteHostPasswd() {return m_ll.getMessage("PR_STR_REMOTE_HOST_PASSWD");};
    /**
     * VIEW_LOG and TAIL_LOG have separate description entries; SVR_MGMT_ERR and IN_PROGRESS are
     * status words.
     */
    public static String getStrViewLog() {return m_ll.getMessage("PR_STR_VIEW_LOG");};
    public static String getStrViewLogDescp() {return m_ll.getMessage("PR_STR_VIEW_LOG_DESCP");};
    public static String getStrSvrMgmtErr() {return m_ll.getMessage("PR_STR_SVR_MGMT_ERR");};
    public static String getStrInProgress() {return m_ll.getMessage("PR_STR_IN_PROGRESS");};
    public static String getStrTailLog() {return m_ll.getMessage("PR_STR_TAIL_LOG");};
    public static String getStrTailLogDescp() {return m_ll.getMessage("PR_STR_TAIL_LOG_DESCP");};
    /**
     * Labels for directory integration parts (local directory, agent, mapping, runtime,
     * connectors, process, thread).
     */
    public static String getStrLocalDirectory() {return m_ll.getMessage("PR_STR_LOCAL_DIRECTORY");};
    public static String getStrAgent() {return m_ll.getMessage("PR_STR_AGENT");};
    public static String getStrMapping() {return m_ll.getMessage("PR_STR_MAPPING");};
    public static String getStrRunTime() {return m_ll.getMessage("PR_STR_RUNTIME");};
    public static String getStrConnectors() {return m_ll.getMessage("PR_STR_CONNECTORS");};
    public static String getStrProcess() {return m_ll.getMessage("PR_STR_PROCESS");};
    public static String getStrThread() {return m_ll.getMessage("PR_STR_THREAD");};
    /**
     * The key names are shorter than the method names: getStrUserPrefTitle reads PR_STR_PREFERENCE
     * and getStrACPConfiguration reads PR_STR_ACPCONFIG.
     */
    public static String getStrUserPrefTitle() {return m_ll.getMessage("PR_STR_PREFERENCE");};
    public static String getStrACPConfiguration() {return m_ll.getMessage("PR_STR_ACPCONFIG");};
    public static String getStrEntryMgmt() {return m_ll.getMessage("PR_STR_ENTRY_MGMT");};

    /**
     * getStrWarnPreferences reads PR_STR_NOTICE_PREF; the ACP_PREF and TREEVIEW keys follow the
     * usual naming.
     */
    public static String getStrWarnPreferences() {return m_ll.getMessage("PR_STR_NOTICE_PREF");};
    public static String getStrACPPref1() {return m_ll.getMessage("PR_STR_ACP_PREF1");};
    public static String getStrACPPref2() {return m_ll.getMessage("PR_STR_ACP_PREF2");};
    public static String getStrTreeView() {return m_ll.getMessage("PR_STR_TREEVIEW");};
    public static String getStrOIDServerNotConnected() {return m_ll.getMessage("PR_STR_OIDSERVER_NOT_CONNECTED");};

    /**
     * Labels for password hashing choices. SSHA and SMD5 at the end of the class use a PWD_ENC_
     * prefix instead, so their keys do not follow this group's pattern.
     */
    public static String getStrSHA() {return m_ll.getMessage("PR_STR_SHA");}
	public static String getStrMD5(){ return m_ll.getMessage("PR_STR_MD5");}
	public static String getStrMD4(){ return m_ll.getMessage("PR_STR_MD4");}
	public static String getStrCrypt(){ return m_ll.getMessage("PR_STR_CRYPT");}
    public static String getStrNoEncryption(){ return m_ll.getMessage("PR_STR_NO_ENCRYPTION");}

    /**
     * Localized words for true and false. The returned text depends on the bundle, so it is
     * suitable for display rather than for parsing.
     */
    public static String getStrTrue() {return m_ll.getMessage("PR_STR_TRUE");}
	public static String getStrFalse(){ return m_ll.getMessage("PR_STR_FALSE");}

    /**
     * IMPORT, EXPORT and BOTH are direction labels returned as stored.
     */
    public static String getStrImport(){ return m_ll.getMessage("PR_STR_IMPORT");}
	public static String getStrExport(){ return m_ll.getMessage("PR_STR_EXPORT");}
	public static String getStrBoth() {return m_ll.getMessage("PR_STR_BOTH");}

	/**
	 * Connector execution states and the add, remove and refresh connector commands, each with its
	 * own key.
	 */
	public static String getStrConnector(){return m_ll.getMessage("PR_STR_CONNECTOR");};
	public static String getStrToBeExecuted(){return m_ll.getMessage("PR_STR_TO_BE_EXECUTED");};
	public static String getStrExecutedOK(){return m_ll.getMessage("PR_STR_EXECUTED_OK");};
	public static String getStrExecutedError(){return m_ll.getMessage("PR_STR_EXECUTED_ERROR");};
	public static String getStrNoSyncNameCtxEntry(){return m_ll.getMessage("PR_STR_NO_SYNC_NAME_CTX_ENTRY");};
	public static String getStrAddConnector(){return m_ll.getMessage("PR_STR_ADD_CONNECTOR");};
	public static String getStrRemoveConnector(){return m_ll.getMessage("PR_STR_REMOVE_CONNECTOR");};
	public static String getStrRefreshConnector(){return m_ll.getMessage("PR_STR_REFRESH_CONNECTOR");};
	/**
	 * NOT_RUNNING and the two thread-status titles; CREATE_VIA_WIZARD follows as a separate entry.
	 */
	public static String getStrNotRunning(){return m_ll.getMessage("PR_STR_NOT_RUNNING");};
	public static String getStrProcessThreadStatus(){return m_ll.getMessage("PR_STR_PROCESS_THREAD_STATUS");};
	public static String getStrReplicationThreadStatus(){return m_ll.getMessage("PR_STR_REPLICATION_THREAD_STATUS");};
	public static String getStrCreateViaWizard(){return m_ll.getMessage("PR_STR_CREATE_VIA_WIZARD");};

	/**
	 * Password management and attribute option labels. getAtrAttrOptionValue is spelled "Atr" but
	 * reads PR_STR_ATTR_OPTIONS_VALUE.
	 */
	public static String getStrPwdMgmt() { return m_ll.getMessage("PR_STR_PWD_MGMT"); }
	public static String getStrSystemPasswords() { return m_ll.getMessage("PR_STR_SYSTEM_PASSWORDS"); }
	public static String getStrAttrOptions() { return m_ll.getMessage("PR_STR_ATTR_OPTIONS"); }
	public static String getAtrAttrOptionValue() { return m_ll.getMessage("PR_STR_ATTR_OPTIONS_VALUE"); }
	/**
	 * The confirmation text and the YES and NO words are separate entries, so a dialog built from
	 * them needs all three.
	 */
	public static String getStrConfirmRemoveServer() { return m_ll.getMessage("PR_STR_CONFIRM_REMOVE_SERVER"); }
    public static String getStrYes() { return m_ll.getMessage("PR_STR_YES"); }
	public static String getStrNo() { return m_ll.getMessage("PR_STR_NO"); }

	/**
	 * ANONYMOUS_BIND_FAILURE and ALL_ENTRIES are plain messages.
	 */
	public static String getStrAnonymousBindFailure() { return m_ll.getMessage("PR_STR_ANONYMOUS_BIND_FAILURE"); }
	public static String getStrAllEntries() { return m_ll.getMessage("PR_STR_ALL_ENTRIES"); }

	/**
	 * Replication status labels. getStrReplRefresh reads PR_STR_CMD_REPL_REFRESH and
	 * getStrLastAppldChg reads PR_STR_LAST_CHG, so the keys differ from the method names.
	 */
	public static String getStrReplStatus() { return m_ll.getMessage("PR_STR_REPL_STATUS"); }
	public static String getStrSubscrStatus() { return m_ll.getMessage("PR_STR_SUSCR_STATUS"); }
	public static String getStrReplRefresh() { return m_ll.getMessage("PR_STR_CMD_REPL_REFRESH"); }
	public static String getStrSupplier() { return m_ll.getMessage("PR_STR_SUPPLIER"); }
	public static String getStrConsumer() { return m_ll.getMessage("PR_STR_CONSUMER"); }
	public static String getStrLastAppldChg() { return m_ll.getMessage("PR_STR_LAST_CHG"); }
	public static String getStrActiveReplServer() { return m_ll.getMessage("PR_STR_ACTIVE_REPLSERVER"); }
	/**
	 * The profile getters end in "Desc", but their keys do not: for example,
	 * getStrCreateProfileDesc reads PR_STR_CREATE_PROFILE.
	 */
	public static String getStrCreateProfileDesc() { return m_ll.getMessage("PR_STR_CREATE_PROFILE"); }
	public static String getStrCreateLikeProfileDesc() { return m_ll.getMessage("PR_STR_CREATE_LIKE_PROFILE"); }
	public static String getStrRemoveProfileDesc() { return m_ll.getMessage("PR_STR_REMOVE_PROFILE"); }
	public static String getStrEditProfileDesc() { return m_ll.getMessage("PR_STR_EDIT_PROFILE"); }
	public static String getStrMetaType() { return m_ll.getMessage("PR_STR_META_TYPE"); };
    /**
     * getStrAgentNameErr reads PR_STR_AGENT_NAME_NULL, getStrDNruleErr reads PR_STR_ERR_DNRULE and
     * getStrNoSpaceAllowed reads PR_STR_NO_SPACE_ALLOW.
     */
    public static String getStrAgentNameErr() { return m_ll.getMessage("PR_STR_AGENT_NAME_NULL"); };
	public static String getStrDNruleErr() { return m_ll.getMessage("PR_STR_ERR_DNRULE"); };
	public static String getStrConnServers() { return m_ll.getMessage("PR_STR_CONN_SERVERS"); };
	public static String getStrSSLEnabled() { return m_ll.getMessage("PR_STR_SSL_ENABLED"); };
	public static String getStrNoSpaceAllowed() { return m_ll.getMessage("PR_STR_NO_SPACE_ALLOW"); };
    /**
     * The label key is PR_STR_ADDED_OBJ_FILTER without a _PLBL suffix, while its description does
     * end in _PDSC.
     */
    public static String getStrAddedObjectFilterPlbl() { return m_ll.getMessage("PR_STR_ADDED_OBJ_FILTER"); }
    public static String getStrAddedObjectFilterPdsc() { return m_ll.getMessage("PR_STR_ADDED_OBJ_FILTER_PDSC"); }
    public static String getStrByAttrGUID() {return m_ll.getMessage("PR_STR_BY_ATTR_GUID");};

	/**
	 * Password policy management texts, each with its own key for management, entries, path, found
	 * and refresh.
	 */
	public static String getStrPwdPolicyMgmt() { return m_ll.getMessage("PR_STR_PASSWORD_POLICY_MGMT"); }
	public static String getStrDefPwdPolicy() { return m_ll.getMessage("PR_STR_DEFAULT_PASSWORD_POLICY"); }
	public static String getStrPwdPolicyEntries() { return m_ll.getMessage("PR_STR_PASSWORD_POLICY_ENTRIES"); }
	public static String getStrCmdPwdPolicyRefresh() { return m_ll.getMessage("PR_STR_CMD_PWD_POLICY_REFRESH"); }
	public static String getStrPwdPolicyPath() { return m_ll.getMessage("PR_STR_PWD_POLICY_PATH"); }
	/**
	 * Password verifier texts parallel the policy ones but use a PWD_VERIFIER prefix, so the two
	 * sets are configured independently.
	 */
	public static String getStrPwdVerifierMgmt() { return m_ll.getMessage("PR_STR_PWD_VERIFIER_MGMT"); }
	public static String getStrPwdVerifierEntries() { return m_ll.getMessage("PR_STR_PWD_VERIFIER_ENTRIES"); }
	public static String getStrNoPwdPolicyEntry() { return m_ll.getMessage("PR_STR_NO_PWD_POLICY_ENTRY"); }
	public static String getStrNoPwdVerEntry() { return m_ll.getMessage("PR_STR_NO_PWD_VERIFIER_ENTRY"); }
	public static String getStrCmdPwdVerifierRefresh() { return m_ll.getMessage("PR_STR_CMD_PWD_VERIFIER_REFRESH"); }
	public static String getStrPwdPolicyFound() { return m_ll.getMessage("PR_STR_PWD_POLICY_FOUND"); }
	public static String getStrPwdVerifierFound() { return m_ll.getMessage("PR_STR_PWD_VERIFIER_FOUND"); }
	public static String getStrPwdVerifierPath() { return m_ll.getMessage("PR_STR_PWD_VERIFIER_PATH"); }
	public static String getStrPwdVerifierProfile() { return m_ll.getMessage("PR_STR_PWD_VERIFIER_PROFILE"); }
	/**
	 * The REFRESH2 keys are separate from the unnumbered refresh commands above.
	 */
	public static String getStrCmdPwdPolicyRefresh2() { return m_ll.getMessage("PR_STR_CMD_PWD_POLICY_REFRESH2"); }
	public static String getStrCmdPwdVerifierRefresh2() { return m_ll.getMessage("PR_STR_CMD_PWD_VERIFIER_REFRESH2"); }
	public static String getStrPwdPolicyEntry() { return m_ll.getMessage("PR_STR_PASSWORD_POLICY_ENTRY"); }
	public static String getStrPwdVerifierEntry() { return m_ll.getMessage("PR_STR_PWD_VERIFIER_ENTRY"); }
	/**
	 * ENABLE and DISABLE are plain words returned as stored.
	 */
	public static String getStrEnable() { return m_ll.getMessage("PR_STR_ENABLE"); }
	public static String getStrDisable() { return m_ll.getMessage("PR_STR_DISABLE"); }

	/**
	 * Messages and labels for the group and GUID attribute fields, with separate null-value
	 * messages.
	 */
	public static String getStrGroupattrIsNull() {return m_ll.getMessage("PR_STR_GROUPATTR_IS_NULL");}
	public static String getStrGUIDattrIsNull() {return m_ll.getMessage("PR_STR_GUIDATTR_IS_NULL");}
	public static String getStrGroupattr() {return m_ll.getMessage("PR_STR_GROUPATTR");};
	public static String getStrGUIDattr() {return m_ll.getMessage("PR_STR_GUIDATTR");};

	/**
	 * Config search filter command, description and group title.
	 */
	public static String getStrCmdConfigSearchFilter() {return m_ll.getMessage("PR_STR_CMD_CONFIG_SEARCH_FILTER");};
	public static String getStrConfigSearchFilterDescp() {return m_ll.getMessage("PR_STR_CONFIG_SEARCH_FILTER_DESCP");};
	public static String getStrConfigSearchFilterGroupTitle() {return m_ll.getMessage("PR_STR_CONFIG_SEARCH_FILTER_GROUP_TITLE");};

	/**
	 * Change log texts for headings, counts, columns and refresh, each under a CHANGE_LOG prefix.
	 */
	public static String getStrChangeLogMgmt(){ return m_ll.getMessage("PR_STR_CHANGE_LOG_MGMT"); }
	public static String getStrChangeLogEntries(){ return m_ll.getMessage("PR_STR_CHANGE_LOG_ENTRIES"); }
	public static String getStrNoChangeLogEntry(){ return m_ll.getMessage("PR_STR_NO_CHANGE_LOG_ENTRY"); }
	public static String getStrChangeLogsFound(){ return m_ll.getMessage("PR_STR_CHANGE_LOGS_FOUND"); }
	public static String getStrChangeLogNumber(){ return m_ll.getMessage("PR_STR_CHANGE_LOG_NUMBER"); }
	public static String getStrChangeLogOperation(){ return m_ll.getMessage("PR_STR_CHANGE_LOG_OPERATION"); }
	public static String getStrChangeLogTargetDN(){ return m_ll.getMessage("PR_STR_CHANGE_LOG_TARGET_DN"); }
	public static String getStrChangeLog(){ return m_ll.getMessage("PR_STR_CHANGE_LOG"); }
	public static String getStrChangeLogContents(){ return m_ll.getMessage("PR_STR_CHANGE_LOG_CONTENTS"); }
	public static String getStrChangeLogChanges(){ return m_ll.getMessage("PR_STR_CHANGE_LOG_CHANGES"); }
	public static String getStrCmdChangeLogRefresh() { return m_ll.getMessage("PR_STR_CMD_CHANGE_LOG_REFRESH");}

	/**
	 * Object class editing command and titles; EDIT_ENTRY_OBJ_CLASSES_TITLE is longer than the
	 * method name suggests.
	 */
	public static String getStrCmdEditObjClasses() {return m_ll.getMessage("PR_STR_CMD_EDIT_OBJ_CLASSES");};
	public static String getStrEditObjClassesDescp() {return m_ll.getMessage("PR_STR_EDIT_OBJ_CLASSES_DESCP");};
	public static String getStrEditEntryOCTitle() {return m_ll.getMessage("PR_STR_EDIT_ENTRY_OBJ_CLASSES_TITLE");};

	/**
	 * SSL_ONLY, NONSSL_ONLY and BOTH_SSL_NONSSL label the three connection choices.
	 */
	public static String getStrSSLOnly() { return m_ll.getMessage("PR_STR_SSL_ONLY"); }
	public static String getStrNonSSLOnly() { return m_ll.getMessage("PR_STR_NONSSL_ONLY"); }
	public static String getStrBothSSLNonSSL() { return m_ll.getMessage("PR_STR_BOTH_SSL_NONSSL"); }

	/**
	 * Plugin management texts; getStrPlugInsFound reads PR_STR_PLUGIN_FOUND, which is singular.
	 */
	public static String getStrPlugInMgmt(){ return m_ll.getMessage("PR_STR_PLUGIN_MGMT"); }
	public static String getStrPlugInEntries(){ return m_ll.getMessage("PR_STR_PLUGIN_ENTRIES"); }
	public static String getStrNoPlugInEntry(){ return m_ll.getMessage("PR_STR_NO_PLUGIN_ENTRY"); }
	public static String getStrCmdPlugInRefresh() { return m_ll.getMessage("PR_STR_CMD_PLUGIN_REFRESH");}
	public static String getStrPlugInsFound(){ return m_ll.getMessage("PR_STR_PLUGIN_FOUND"); }
	public static String getStrPlugIn(){ return m_ll.getMessage("PR_STR_PLUGIN"); }
	public static String getStrPlugInEntryName(){ return m_ll.getMessage("PR_STR_PLUGIN_ENTRY_NAME"); }
	public static String getStrNewPlugIn(){ return m_ll.getMessage("PR_STR_NEW_PLUGIN"); }
	/**
	 * MUST_PROP_IS_REQUIRED is a standalone message and not part of the plugin set.
	 */
	public static String getStrMustPropIsRequired(){ return m_ll.getMessage("PR_STR_MUST_PROP_IS_REQUIRED"); }
	/**
	 * Builds a plugin error message from a common prefix entry plus an optional detail entry
	 * chosen by errorCode. With the bundle loaded, code 1 gives the prefix text followed directly
	 * by the TMNG text. With no bundle, code 2 gives "Unknown String: PR_STR_ERRMSG_PLUGINUnknown
	 * String: PR_STR_ERR_PLUGIN_RPLMT".
	 */
	public static String getStrPlugInErrMsg( int errorCode ) {
		// The prefix is fetched first, for every code, so even an unknown code returns non-null
		// text.
		String errmsg = m_ll.getMessage("PR_STR_ERRMSG_PLUGIN");

		// Only codes 1 and 2 add detail text; 0, negative numbers and any other value leave the
		// prefix alone.
		switch( errorCode ) {
		case 1:
			// String concatenation adds no separator, so any space or punctuation between the two
			// parts must be in the bundle text itself.
			errmsg += m_ll.getMessage("PR_STR_ERR_PLUGIN_TMNG");
			break;
		case 2:
			errmsg += m_ll.getMessage("PR_STR_ERR_PLUGIN_RPLMT");
			break;
		// Unlisted codes fall through with no change. A new code needs its own case and key before
		// it shows extra text.
		default:
			break;
		}
		// Returns the prefix alone or the prefix plus one detail. Neither lookup returns null, so
		// the result is never null.
		return errmsg;
	}

	/**
	 * Attribute uniqueness constraint texts, all with an AUCONST prefix except PR_STR_AUCONSTRAINT
	 * itself.
	 */
	public static String getStrAUConstraint(){ return m_ll.getMessage("PR_STR_AUCONSTRAINT"); }
	public static String getStrAUConstraintEntryName(){ return m_ll.getMessage("PR_STR_AUCONST_ENTRY_NAME"); }
	public static String getStrAUConstraintMgmt() { return m_ll.getMessage("PR_STR_AUCONST_MGMT"); }
	public static String getStrAUConstraintEntries() { return m_ll.getMessage("PR_STR_AUCONST_ENTRIES"); }
	public static String getStrNoAUConstraintEntry(){ return m_ll.getMessage("PR_STR_NO_AUCONST_ENTRY"); }
	public static String getStrAUConstraintsFound() { return m_ll.getMessage("PR_STR_AUCONST_FOUND"); }
	public static String getStrNewAUConstraint(){ return m_ll.getMessage("PR_STR_NEW_AUCONST"); }
	public static String getStrCmdAUConstraintRefresh(){ return m_ll.getMessage("PR_STR_CMD_AUCONST_REFRESH"); }

	/**
	 * Garbage collector texts under a GARBAGECOLL prefix, following the same set of entry name,
	 * heading, found, new, management, entries, refresh and none.
	 */
	public static String getStrGarbageCollEntryName(){ return m_ll.getMessage("PR_STR_GARBAGECOLL_ENTRY_NAME"); }
	public static String getStrGarbageColl(){ return m_ll.getMessage("PR_STR_GARBAGECOLL"); }
	public static String getStrGarbageCollsFound() { return m_ll.getMessage("PR_STR_GARBAGECOLL_FOUND"); }
	public static String getStrNewGarbageColl(){ return m_ll.getMessage("PR_STR_NEW_GARBAGECOLL"); }
	public static String getStrGarbageCollMgmt() { return m_ll.getMessage("PR_STR_GARBAGECOLL_MGMT"); }
	public static String getStrGarbageCollEntries() { return m_ll.getMessage("PR_STR_GARBAGECOLL_ENTRIES"); }
	public static String getStrCmdGarbageCollRefresh() { return m_ll.getMessage("PR_STR_CMD_GARBAGECOLL_REFRESH"); }
	public static String getStrNoGarbageCollEntry(){ return m_ll.getMessage("PR_STR_NO_GARBAGECOLL_ENTRY"); }

	/**
	 * Replica management labels, including ID, state and node. REPL_NODE does not use the REPLICA
	 * prefix.
	 */
	public static String getStrReplicaMgmt(){ return m_ll.getMessage("PR_STR_REPLICA_MGMT"); }
	public static String getStrReplica(){ return m_ll.getMessage("PR_STR_REPLICA"); }
	public static String getStrNoReplica(){ return m_ll.getMessage("PR_STR_NO_REPLICA"); }
	public static String getStrReplicaFound() { return m_ll.getMessage("PR_STR_REPLICA_FOUND"); }
	public static String getStrReplicaID() { return m_ll.getMessage("PR_STR_REPLICA_ID"); }
	public static String getStrReplicaState() { return m_ll.getMessage("PR_STR_REPLICA_STATE"); }
	public static String getStrReplNode() {return m_ll.getMessage("PR_STR_REPL_NODE");}
	public static String getStrFanOutStatus() { return m_ll.getMessage("PR_STR_FAN_OUT_STATUS"); }
	/**
	 * Replication agreement texts; these keys are separate from the AGREEMENT and AGREEMENTS keys
	 * above.
	 */
	public static String getStrReplAgreement(){ return m_ll.getMessage("PR_STR_REPL_AGREEMENT"); }
	public static String getStrReplAgreements(){ return m_ll.getMessage("PR_STR_REPL_AGREEMENTS"); }
	public static String getStrReplAgreementID(){ return m_ll.getMessage("PR_STR_REPL_AGREEMENT_ID"); }
	public static String getStrReplAgreementProtocol(){ return m_ll.getMessage("PR_STR_REPL_AGREEMENT_PROTOCOL"); }
	public static String getStrReplDN(){ return m_ll.getMessage("PR_STR_REPL_DN"); }
	public static String getStrReplLastChangeNum(){ return m_ll.getMessage("PR_STR_REPL_LAST_CHANGE_NUM"); }
	/**
	 * BOOTSTRAP, ONLINE and OFFLINE are state words; ASR_AGREEMENT and the refresh command follow.
	 */
	public static String getStrBootStrap(){ return m_ll.getMessage("PR_STR_BOOTSTRAP"); }
	public static String getStrOnline(){ return m_ll.getMessage("PR_STR_ONLINE"); }
	public static String getStrOffline(){ return m_ll.getMessage("PR_STR_OFFLINE"); }
	public static String getStrASRAgreement(){ return m_ll.getMessage("PR_STR_ASR_AGREEMENT"); }
	public static String getStrCmdReplMgmtRefresh() { return m_ll.getMessage("PR_STR_REPL_MGMT_REFRESH"); }

	/**
	 * Lockout and password syntax labels.
	 */
	public static String getStrAcctLockout(){ return m_ll.getMessage("PR_STR_ACCT_LOCKOUT"); }
	public static String getStrIPLockout(){ return m_ll.getMessage("PR_STR_IP_LOCKOUT"); }
	public static String getStrPwdSyntax() { return m_ll.getMessage("PR_STR_PWD_SYNTAX"); }

	/**
	 * The optimizer keys are shortened to OPT_TAB, so getStrOptimizerTab reads PR_STR_OPT_TAB.
	 */
	public static String getStrOptimizerTabEntryName(){ return m_ll.getMessage("PR_STR_OPT_TAB_NAME"); }
	public static String getStrOptimizerTab() { return m_ll.getMessage("PR_STR_OPT_TAB"); }
	public static String getStrCmdOptimizerTabRefresh() { return m_ll.getMessage("PR_STR_OPT_TAB_REFRESH"); }

	/**
	 * One _PLBL and _PDSC pair per LDAP operation (bind, unbind, add, delete, modify, modrdn,
	 * compare, search, abandon). OP_DEBUG has no pair.
	 */
	public static String getStrOpBindPlbl() {return m_ll.getMessage("PR_STR_OP_BIND_PLBL");};
	public static String getStrOpBindPdsc() {return m_ll.getMessage("PR_STR_OP_BIND_PDSC");};
	public static String getStrOpUnbindPlbl() {return m_ll.getMessage("PR_STR_OP_UNBIND_PLBL");};
	public static String getStrOpUnbindPdsc() {return m_ll.getMessage("PR_STR_OP_UNBIND_PDSC");};
	public static String getStrOpAddPlbl() {return m_ll.getMessage("PR_STR_OP_ADD_PLBL");};
	public static String getStrOpAddPdsc() {return m_ll.getMessage("PR_STR_OP_ADD_PDSC");};
	public static String getStrOpDeletePlbl() {return m_ll.getMessage("PR_STR_OP_DELETE_PLBL");};
	public static String getStrOpDeletePdsc() {return m_ll.getMessage("PR_STR_OP_DELETE_PDSC");};
	public static String getStrOpModifyPlbl() {return m_ll.getMessage("PR_STR_OP_MODIFY_PLBL");};
	public static String getStrOpModifyPdsc() {return m_ll.getMessage("PR_STR_OP_MODIFY_PDSC");};
	public static String getStrOpModrdnPlbl() {return m_ll.getMessage("PR_STR_OP_MODRDN_PLBL");};
	public static String getStrOpModrdnPdsc() {return m_ll.getMessage("PR_STR_OP_MODRDN_PDSC");};
	public static String getStrOpComparePlbl() {return m_ll.getMessage("PR_STR_OP_COMPARE_PLBL");};
	public static String getStrOpComparePdsc() {return m_ll.getMessage("PR_STR_OP_COMPARE_PDSC");};
	public static String getStrOpSearchPlbl() {return m_ll.getMessage("PR_STR_OP_SEARCH_PLBL");};
	public static String getStrOpSearchPdsc() {return m_ll.getMessage("PR_STR_OP_SEARCH_PDSC");};
	public static String getStrOpAbandonPlbl() {return m_ll.getMessage("PR_STR_OP_ABANDON_PLBL");};
	public static String getStrOpAbandonPdsc() {return m_ll.getMessage("PR_STR_OP_ABANDON_PDSC");};
	public static String getStrOpDebug() { return m_ll.getMessage("PR_STR_OP_DEBUG"); }

	/**
	 * Content rule labels and messages; CONTENTRULE in some keys is one word, while
	 * CONTENT_RULE_PLBL is not.
	 */
	public static String getStrContentRuleObjPlbl() {return m_ll.getMessage("PR_STR_CONTENTRULE_OBJ_PLBL");};
	public static String getStrFindContentRules() {return m_ll.getMessage("PR_STR_FIND_CONTENT_RULES");};
	public static String getStrContentRulePlbl() { return m_ll.getMessage("PR_STR_CONTENT_RULE_PLBL"); }
	public static String getStrStructuralObjClass() {return m_ll.getMessage("PR_STR_STRUCTURAL_OBJ_CLASS"); }
	public static String getStrLabel() {return m_ll.getMessage("PR_STR_LABEL"); }
	public static String getStrAuxPlbl1() {return m_ll.getMessage("PR_STR_AUX_PLBL1");};
	public static String getStrAuxPdsc2() {return m_ll.getMessage("PR_STR_AUX_PDSC2");};
	public static String getStrAuxObjclassSelector() {return m_ll.getMessage("PR_STR_AUX_OBJCLASS_SELECTOR");};
	public static String getStrCannotSaveContentRule() {return m_ll.getMessage("PR_STR_CANNOT_SAVE_CONTENTRULE");};
	public static String getStrDupAux() {return m_ll.getMessage("PR_STR_DUP_AUX");};
	public static String getStrNotStructural() {return m_ll.getMessage("PR_STR_NOT_STRUCTURAL");};
	/**
	 * Reads the same PR_STR_DUP_OID key as getStrDupOid above, so both return identical text.
	 */
	public static String getStrDupOID() {return m_ll.getMessage("PR_STR_DUP_OID");};

	/**
	 * ACCURATE and APPROXIMATE are choice words.
	 */
	public static String getStrAccurate() { return m_ll.getMessage("PR_STR_ACCURATE"); }
	public static String getStrApproximate() { return m_ll.getMessage("PR_STR_APPROXIMATE"); }
	/**
	 * Authentication and encryption choice labels. MD5DIGEST and PKCS12 are names only; no digest
	 * or key handling happens here.
	 */
	public static String getStrSASL() { return m_ll.getMessage("PR_STR_SASL"); }
	public static String getStrProxy() { return m_ll.getMessage("PR_STR_PROXY"); }
	public static String getStrMD5Digest() { return m_ll.getMessage("PR_STR_MD5DIGEST"); }
	public static String getStrPKCS12() { return m_ll.getMessage("PR_STR_PKCS12"); }
	public static String getStrAuthChoice() { return m_ll.getMessage("PR_STR_AUTH_CHOICE"); }
	public static String getStrEncpChoice() { return m_ll.getMessage("PR_STR_ENCP_CHOICE"); }

	/**
	 * Numbered create and edit description entries continuing earlier series; each number is its
	 * own bundle key.
	 */
	public static String getStrCreateDescp8() { return m_ll.getMessage("PR_STR_CREATE_DESCP8"); };
	public static String getStrCreateLikeDescp8() { return m_ll.getMessage("PR_STR_CREATE_LIKE_DESCP8"); };
	public static String getStrEditorTitle20() { return m_ll.getMessage("PR_STR_EDITOR_TITLE20"); };
	public static String getStrAddDesc2() {return m_ll.getMessage("PR_STR_ADD_DESC2");}
	public static String getStrAddDesc3() {return m_ll.getMessage("PR_STR_ADD_DESC3");}
	public static String getStrDeleteDesc6() {return m_ll.getMessage("PR_STR_DELETE_DESC6");}
	public static String getStrEditDesc4() {return m_ll.getMessage("PR_STR_EDIT_DESC4");}
	public static String getStrCreateLikeDesc3() {return m_ll.getMessage("PR_STR_CREATE_LIKE_DESC3");}

	/**
	 * Replica type and naming context labels. REPL_NAMING_CTX and REPL_NAMING_CTXS are singular
	 * and plural forms with separate keys.
	 */
	public static String getStrReadModify(){return m_ll.getMessage("PR_STR_READ_MODIFY");};
	public static String getStrReplicaType(){return m_ll.getMessage("PR_STR_REPLICA_TYPE");};
	public static String getStrNotReplicated(){return m_ll.getMessage("PR_STR_NOT_REPLICATED");};
	public static String getStrReplicated(){return m_ll.getMessage("PR_STR_REPLICATED");};
	public static String getStrMerge(){return m_ll.getMessage("PR_STR_MERGE");};
	public static String getStrReplNamingCtx(){return m_ll.getMessage("PR_STR_REPL_NAMING_CTX");};
	public static String getStrReplNamingCtxs(){return m_ll.getMessage("PR_STR_REPL_NAMING_CTXS");};
	public static String getStrReplNamingCtxID(){return m_ll.getMessage("PR_STR_REPL_NAMING_CTX_ID");};
	/**
	 * Included and excluded naming contexts and excluded attributes are labels only; the lists
	 * they head are not built here.
	 */
	public static String getStrIncludedNamingCtx() { return m_ll.getMessage("PR_STR_INCLUDED_NAMING_CTX");};
	public static String getStrExcludedNamingCtx() { return m_ll.getMessage("PR_STR_EXCLUDED_NAMING_CTX");};
	public static String getStrExcludedAttrs() { return m_ll.getMessage("PR_STR_EXCLUDED_ATTRS");};
	public static String getStrNoNamingCtx() { return m_ll.getMessage("PR_STR_NO_NAMING_CTX");};
	/**
	 * Refresh commands for naming contexts, agreements and replica nodes, each with its own key.
	 */
	public static String getStrCmdReplNamingCtxRefresh() { return m_ll.getMessage("PR_STR_CMD_REPL_NAMING_CTX_REFRESH");};
	public static String getStrCmdReplAgreementRefresh() { return m_ll.getMessage("PR_STR_CMD_REPL_AGREEMENT_REFRESH");};
	public static String getStrNewReplNamingCtx() { return m_ll.getMessage("PR_STR_NEW_REPL_NAMING_CTX");};
	public static String getStrCreateReplNamingCtx() { return m_ll.getMessage("PR_STR_CREATE_REPL_NAMING_CTX");};
	public static String getStrCmdReplicaNodeRefresh() { return m_ll.getMessage("PR_STR_CMD_REPLICA_NODE_REFRESH");};
	public static String getStrLocalNode() { return m_ll.getMessage("PR_STR_LOCAL_NODE");};
	/**
	 * The keys carry a PWD_ENC_ prefix (PR_STR_PWD_ENC_SSHA and PR_STR_PWD_ENC_SMD5), unlike the
	 * SHA and MD5 keys in the earlier hashing group.
	 */
	public static String getStrSSHA() {return m_ll.getMessage("PR_STR_PWD_ENC_SSHA"); }
	public static String getStrSMD5() {return m_ll.getMessage("PR_STR_PWD_ENC_SMD5"); }
}
