/*
 * Supplies the simplified-Chinese text for an LDAP directory administration tool as a fixed table
 * of key/value string pairs. The class plugs into java.util.ResourceBundle: a caller asks
 * ResourceBundle.getBundle for the base name oracle.ldap.adminNLS.LDAPLang with a zh_CN locale,
 * the bundle machinery instantiates this class by name, and later lookups by key read from the
 * pairs in the static table. Nothing here changes after class loading, and no method needs to be
 * called in any particular order. Lookup, caching and fallback to a parent bundle for absent keys
 * are all done by ListResourceBundle and ResourceBundle, not by code here.
 */
package oracle.ldap.adminNLS;

import java.util.ListResourceBundle;

/**
 * Only getContents is supplied; ListResourceBundle does the key lookup (handleGetObject) and the
 * key enumeration itself. The class name has to keep the base name followed by the _zh_CN suffix,
 * because ResourceBundle.getBundle finds a locale variant by building that class name from the
 * requested locale. Renaming it or moving it out of the package means zh_CN requests silently fall
 * back to a less specific bundle instead of failing.
 */
public class LDAPLang_zh_CN extends ListResourceBundle
{
    /**
     * The constructor is public and takes no arguments because ResourceBundle.getBundle creates
     * the bundle reflectively through such a constructor. Adding parameters or lowering its
     * visibility would stop the bundle from loading for this locale.
     */
    public LDAPLang_zh_CN()
    {
    }

    /**
     * Retrieves the contents for this ResourceBundle.
     *
     * @return the resource contents
     */
    public Object[][] getContents()
    {
        // The same static array is returned on every call, with no copy made. ListResourceBundle
        // reads it when it first builds its internal key map, and it throws NullPointerException
        // if any key or value in the table is null. Each row is therefore a two-element pair of a
        // String key and a non-null value. Keys are matched exactly and are case-sensitive, so a
        // caller's key must match the first element of a row character for character.
        return contents;
    }
    /**
     * Each row is {key, text}, and the key is what callers pass to getString. A value comes back
     * exactly as written, including leading newlines, trailing spaces, or an empty string as in
     * the first row, so callers that concatenate messages rely on that spacing. Values holding
     * {0}, {1} or {2} are patterns that the caller fills in after lookup; getString returns them
     * unfilled. Many stems appear with a PLBL row and a PDSC row, which appear to be a short label
     * and a longer description for one field. Some values are left as plain ASCII, such as the
     * result-code names.
     */
    static final Object contents[][] = {
        {
            "PR_STR_EMPTY_STRING", ""
        }, {
            "PR_STR_SPACE_STRING", " "
        }, {
            "PR_STR_PROPERTY_LIST_PDSC", "\u8BE5\u5BF9\u8C61\u7684\u53EF\u7528\u5C5E\u6027\u5217\u8868"
        }, {
            "PR_STR_VISIBLE_PROPERTY_LIST_PDSC", "\u8BE5\u5BF9\u8C61\u7684\u7528\u6237\u53EF\u89C1\u7684\u53EF\u7528\u5C5E\u6027\u5217\u8868"
        }, {
            "PR_STR_ADMIN_LANG_PDSC", "NLS \u5B57\u7B26\u4E32\u67E5\u627E\u5BF9\u8C61"
        }, {
            "PR_STR_ACCESS_PDSC", "\u8BE5\u5BF9\u8C61\u7684\u8BBF\u95EE\u4F4D"
        }, {
            "PR_STR_STATUS_PDSC", "\u8BE5\u5BF9\u8C61\u7684\u72B6\u6001\u4F4D "
        }, {
            "PR_STR_DISPLAY_NAME_PLBL", "\u540D\u79F0"
        }, {
            "PR_STR_DISPLAY_NAME_PDSC", "\u8BE5\u5BF9\u8C61\u6240\u4F7F\u7528\u7684\u7528\u6237\u53EF\u89C1\u540D\u79F0 "
        }, {
            "PR_STR_TREE_VIEW_CHILDREN_LIST_PDSC", "\u5E94\u5728\u6811\u89C6\u56FE\u7A97\u53E3\u4E2D\u663E\u793A\u7684\u5B50\u5BF9\u8C61\u5217\u8868"
        }, {
            "PR_STR_TABLE_COLUMN_PROP_LIST_PDSC", "\u6700\u5927\u5217\u5C5E\u6027 Id \u5217\u8868\u3002"
        }, {
            "PR_STR_INIT_CACHE_PROP_LIST_PLBL", "InitCachePropList"
        }, {
            "PR_STR_INIT_CACHE_PROP_LIST_PDSC", "\u6700\u5F00\u59CB\u7F13\u5B58\u5728\u5BA2\u6237\u7AEF\u7684\u5C5E\u6027\u5217\u8868 "
        }, {
            "PR_STR_INIT_CACHE_TABLE_PROP_LIST_PLBL", "InitCacheTablePropList"
        }, {
            "PR_STR_INIT_CACHE_TABLE_PROP_LIST_PDSC", "\u6700\u5F00\u59CB\u7F13\u5B58\u5728\u5BA2\u6237\u7AEF\u7684\u8868\u5C5E\u6027\u5217\u8868 "
        }, {
            "PR_STR_CONFIG_PROP_LIST_PLBL", "\u914D\u7F6E\u5C5E\u6027 "
        }, {
            "PR_STR_CONFIG_PROP_LIST_PDSC", "\u914D\u7F6E\u5BF9\u8C61\u6240\u9700\u7684\u5C5E\u6027\u5217\u8868\u3002"
        }, {
            "PR_STR_ADMPROP_URL_PLBL", "URL"
        }, {
            "PR_STR_ADMPROP_URL_PDSC", "\u5BF9\u8C61\u7684 AdminProp URL \u7EC4\u4EF6\u3002"
        }, {
            "PR_STR_NOT_CONNECTED", "\u672A\u8FDE\u63A5 "
        }, {
            "PR_STR_CONNECTED", "\u5DF2\u8FDE\u63A5 "
        }, {
            "PR_STR_CONNECT_FAILED", "\u8FDE\u63A5\u5931\u8D25 "
        }, {
            "PR_STR_CONNECTING", "\u6B63\u5728\u8FDE\u63A5"
        }, 
     {
         "PR_STR_INITIALIZING", "\u6B63\u5728\u521D\u59CB\u5316"
     }
     , 
     {
         "PR_STR_INIT_FAILED", "\u521D\u59CB\u5316\u5931\u8D25 "
     }
     , 
     {
         "PR_STR_BINDING", "\u6B63\u5728\u7ED1\u5B9A"
     }
     , 
     {
         "PR_STR_BINDING_FAILED", "\u7ED1\u5B9A\u5931\u8D25"
     }
     , 
     {
         "PR_STR_SHUTING_DOWN", "\u6B63\u5728\u5173\u95ED"
     }
     , 
     {
         "PR_STR_SAVING", "\u6B63\u5728\u4FDD\u5B58"
     }
     , 
     {
         "PR_STR_SAVE_FAILED", "\u4FDD\u5B58\u5931\u8D25"
     }
     , 
     {
         "PR_STR_READY", "\u5C31\u7EEA"
     }
     , 
     {
         "PR_STR_LOGGING_OFF", "\u6B63\u5728\u9000\u51FA"
     }
     , 
     {
         "PR_STR_SEARCHING", "\u6B63\u5728\u641C\u7D22"
     }
     , 
     {
         "PR_STR_SEARCH", "\u641C\u7D22"
     }
     , 
     {
         "PR_STR_ATTR_OP_PLBL", "\u64CD\u4F5C"
     }
     , 
     {
         "PR_STR_ACCESS_READ_PLBL", "\u8BFB\u53D6"
     }
     , 
     {
         "PR_STR_ACCESS_SEARCH_PLBL", "\u641C\u7D22"
     }
     , 
     {
         "PR_STR_ACCESS_WRITE_PLBL", "\u5199\u5165"
     }
     , 
     {
         "PR_STR_ACCESS_SELFWRITE_PLBL", "\u81EA\u5199\u5165"
     }
     , 
     {
         "PR_STR_ACCESS_COMPARE_PLBL", "\u6BD4\u8F83"
     }
     , 
     {
         "PR_STR_DISPLAY_NAME", "\u5185\u5BB9\u8BBF\u95EE\u5217\u8868"
     }
     , 
     {
         "PR_STR_ACCESS_BROWSE_PLBL", "\u6D4F\u89C8"
     }
     , 
     {
         "PR_STR_ACCESS_ADD_PLBL", "\u6DFB\u52A0"
     }
     , 
     {
         "PR_STR_ACCESS_DELETE_PLBL", "\u5220\u9664"
     }
     , 
     {
         "PR_STR_ACCESS_PROXY_PLBL", "\u4EE3\u7406"
     }
     , 
     {
         "PR_STR_NEW", "<\u65B0\u5EFA>"
     }
     , 
     {
         "PR_STR_NONE", "<\u65E0>"
     }
     , 
     {
         "PR_STR_CONFIRM_DELETE", "\u786E\u8BA4\u5220\u9664\u3002"
     }
     , 
     {
         "PR_STR_EVERYONE", "\u6BCF\u4E2A\u4EBA"
     }
     , 
     {
         "PR_STR_CREATE_LABEL", "\u521B\u5EFA"
     }
     , 
     {
         "PR_STR_CREATE_DESCP", "\u65B0\u8BBF\u95EE\u9879\u7684\u521B\u5EFA\u3002"
     }
     , 
     {
         "PR_STR_CREATE_LIKE_LABEL", "\u7C7B\u4F3C\u521B\u5EFA"
     }
     , 
     {
         "PR_STR_CREATE_LIKE_DESCP", "\u521B\u5EFA\u6240\u9009\u8BBF\u95EE\u9879\u7684\u526F\u672C\u3002"
     }
     , 
     {
         "PR_STR_DELETE_DESCP", "\u5220\u9664\u6240\u9009\u8BBF\u95EE\u9879\u3002"
     }
     , 
     {
         "PR_STR_EDIT_LABEL", "\u7F16\u8F91"
     }
     , 
     {
         "PR_STR_EDIT_DESCP", "\u7F16\u8F91\u6240\u9009\u8BBF\u95EE\u9879\u3002"
     }
     , 
     {
         "PR_STR_DISPLAY_NAME1", "\u7ED3\u6784\u5316\u8BBF\u95EE\u5217\u8868"
     }
     , 
     {
         "PR_STR_NAME_PLBL", "\u5B50\u6811\u63A7\u5236\u70B9"
     }
     , 
     {
         "PR_STR_NAME_PDSC", "\u5B50\u6811\u63A7\u5236\u70B9\u7684\u8DEF\u5F84\u3002"
     }
     , 
     {
         "PR_STR_DN_PLBL", "\u5B50\u6811\u63A7\u5236\u70B9\u7684\u8DEF\u5F84"
     }
     , 
     {
         "PR_STR_NAME_PDSC1", "\u8BBF\u95EE\u63A7\u5236\u70B9\u7684\u540D\u79F0\u3002"
     }
     , 
     {
         "PR_STR_DEFAULT_ACP", "\u9ED8\u8BA4 ACP"
     }
     , 
     {
         "PR_STR_ROOT", "\u6839"
     }
     , 
     {
         "PR_STR_CREATE1_ERROR", "\u5728\u521B\u5EFA\u8BBF\u95EE\u63A7\u5236\u9879\u4E4B\u524D\u5FC5\u987B\u8BBE\u7F6E '\u552F\u4E00\u5224\u522B\u540D' \u5B57\u6BB5\u3002"
     }
     , 
     {
         "PR_STR_CMD_REFRESH", "\u5237\u65B0"
     }
     , 
     {
         "PR_STR_CMD_REFRESH_ENTRY", "\u5237\u65B0\u6761\u76EE"
     }
     , 
     {
         "PR_STR_CMD_REFRESH_SUBENTRIES", "\u5237\u65B0\u5B50\u6811\u6761\u76EE "
     }
     , 
     {
         "PR_STR_CMD_DECP_REFRESH", "\u5237\u65B0\u5B50\u6811\u8BBF\u95EE\u63A7\u5236\u70B9\u3002"
     }
     , 
     {
         "PR_STR_CMD_DECP_DELETE", "\u4ECE\u8BE5\u6761\u76EE\u5220\u9664\u6240\u6709\u5B50\u6811\u8BBF\u95EE\u63A7\u5236\u9879\u3002 "
     }
     , 
     {
         "PR_STR_CMD_DECP_NEW", "\u521B\u5EFA\u5B50\u6811\u63A7\u5236\u70B9 "
     }
     , 
     {
         "PR_STR_DELETE_CONFIRM", "\u8BF7\u786E\u8BA4\u5220\u9664\u8BE5\u201C\u8BBF\u95EE\u63A7\u5236\u7B56\u7565\u70B9\u201D\u3002"
     }
     , 
     {
         "PR_STR_CMD_TABLE_DELETE", "\u5220\u9664\u5B50\u6811\u8BBF\u95EE\u63A7\u5236\u70B9 "
     }
     , 
     {
         "PR_STR_EDITOR_TITLE1", "\u5B50\u6811\u8BBF\u95EE\u63A7\u5236\u70B9 "
     }
     , 
     {
         "PR_STR_CREATE_DESC", "\u521B\u5EFA\u8BBF\u95EE\u63A7\u5236\u7B56\u7565\u70B9\u3002"
     }
     , 
     {
         "PR_STR_REFRESH_DESC", "\u7528\u6700\u65B0\u201C\u8BBF\u95EE\u63A7\u5236\u7B56\u7565\u70B9\u4FE1\u606F\u201D\u66F4\u65B0\u3002"
     }
     , 
     {
         "PR_STR_NO_ACP", "\u8FD8\u672A\u5B9A\u4E49\u4EFB\u4F55\u5B50\u6811\u8BBF\u95EE\u63A7\u5236\u70B9!"
     }
     , 
     {
         "PR_STR_DISPLAY_NAME2", "\u5B50\u6811\u8BBF\u95EE\u7BA1\u7406 "
     }
     , 
     {
         "PR_STR_DELETE_DESC", "\u5220\u9664\u8BE5\u8BBF\u95EE\u63A7\u5236\u70B9\u3002 "
     }
     , 
     {
         "PR_STR_CREATE_LIKE_DESC", "\u4ECE\u53E6\u4E00\u4E2A\u5C5E\u6027\u521B\u5EFA\u5C5E\u6027\u3002"
     }
     , 
     {
         "PR_STR_EDIT_DESC", "\u7F16\u8F91\u6240\u9009\u8BBF\u95EE\u63A7\u5236\u70B9\u3002"
     }
     , 
     {
         "PR_STR_TO_WHAT_PLBL", "\u8BBF\u95EE\u5BF9\u8C61"
     }
     , 
     {
         "PR_STR_TO_WHAT_PDSC", "\u4E0E\u88AB\u8BBF\u95EE\u7684\u6761\u76EE\u76F8\u5339\u914D\u7684\u6837\u5F0F\u3002"
     }
     , 
     {
         "PR_STR_BY_WHOM_PLBL", "\u8BBF\u95EE\u8005"
     }
     , 
     {
         "PR_STR_BY_WHOM_PDSC", "\u4E0E\u53EF\u62E5\u6709\u8BBF\u95EE\u6743\u7684\u5B9E\u4F53\u76F8\u5339\u914D\u7684\u6837\u5F0F\u3002"
     }
     , 
     {
         "PR_STR_ACCESS_RIGHT_PLBL", "\u8BBF\u95EE\u6743\u9650"
     }
     , 
     {
         "PR_STR_ACCESS_RIGHT_PDSC", "\u8981\u6388\u4E88\u7684\u8BBF\u95EE\u6743\u9650\u3002"
     }
     , 
     {
         "PR_STR_USER_RIGHTS_PLBL", "\u7528\u6237\u6743\u9650"
     }
     , 
     {
         "PR_STR_USER_RIGHTS_PDSC", "\u5177\u6709\u8BE5\u9879\u7684\u8BBF\u95EE\u6743\u9650\u7684\u7528\u6237\u6216\u7EC4\u3002"
     }
     , 
     {
         "PR_STR_BINDMODES_PLBL", "\u7ED1\u5B9A\u6A21\u5F0F"
     }
     , 
     {
         "PR_STR_BINDMODES_PDSC", "\u5177\u6709\u8BBF\u95EE\u8BE5\u9879\u6743\u9650\u7684\u7528\u6237\u6216\u7EC4\u7684\u5B89\u5168\u7ED1\u5B9A\u6A21\u5F0F\u3002"
     }
     , 
     {
         "PR_STR_RIGHTS_PDSC", "\u7528\u6237\u6216\u7EC4\u53EF\u4EE5\u7528\u4E8E\u8BE5\u9879\u7684\u8BBF\u95EE\u6743\u9650\u3002"
     }
     , 
     {
         "PR_STR_LDIF_PLBL", "LDIF \u683C\u5F0F"
     }
     , 
     {
         "PR_STR_LDIF_PDSC", "\u8BE5\u8BBF\u95EE\u9879\u7684\u5BF9\u5E94 ldif \u683C\u5F0F\u3002"
     }
     , 
     {
         "PR_STR_UNABLE_TO_CONVERT", "\u65E0\u6CD5\u8F6C\u6362\u6210\u5B57\u7B26\u4E32"
     }
     , 
     {
         "PR_STR_DELETE_LABEL2", "\u5220\u9664\u8BE5\u8BBF\u95EE\u9879 "
     }
     , 
     {
         "PR_STR_DELETE_DESC1", "\u5220\u9664\u8BE5\u8BBF\u95EE\u9879\u3002"
     }
     , 
     {
         "PR_STR_SHOW_LDIF_LABEL", "\u663E\u793A LDIF"
     }
     , 
     {
         "PR_STR_SHOW_LDIF_DESC", "\u4EE5 LDIF \u683C\u5F0F\u663E\u793A\u8BE5\u8BBF\u95EE\u9879\u3002"
     }
     , 
     {
         "PR_STR_CANNOT_UPDATE_SERVER", "\u65E0\u6CD5\u66F4\u65B0\u670D\u52A1\u5668\u4E2D\u7684\u6570\u636E\u3002"
     }
     , 
     {
         "PR_STR_CREATE_LABEL1", "\u521B\u5EFA"
     }
     , 
     {
         "PR_STR_CREATE_DESC1", "\u521B\u5EFA\u5BF9\u8C61\u3002"
     }
     , 
     {
         "PR_STR_DELETE_LABEL3", "\u5220\u9664"
     }
     , 
     {
         "PR_STR_DELETE_DESC2", "\u5220\u9664\u5BF9\u8C61\u3002"
     }
     , 
     {
         "PR_STR_USER_GROUPS_PERM", "\u7528\u6237\u548C\u7EC4\u6743\u9650"
     }
     , 
     {
         "PR_STR_USERS_GROUPS_PERM", "\u7528\u6237\u6216\u7EC4\u6743\u9650"
     }
     , 
     {
         "PR_STR_ALL_ACCESS_RULES", "\u4EE5\u4E0A\u9879\u7684\u6240\u6709\u8BBF\u95EE\u89C4\u5219\u7684\u5217\u8868\u3002"
     }
     , 
     {
         "PR_STR_EDITOR_TITLE2", "\u65B0\u7684\u7528\u6237\u6743\u9650 "
     }
     , 
     {
         "PR_STR_BYWHOM_PLBL", "\u7528\u6237 / \u7EC4"
     }
     , 
     {
         "PR_STR_BYWHOM_PDSC", "\u8BBF\u95EE\u8BE5\u9879\u7684\u7528\u6237\u6216\u7EC4\u3002"
     }
     , 
     {
         "PR_STR_PERMISSION_PLBL", "\u6743\u9650"
     }
     , 
     {
         "PR_STR_PERMISSION_PDSC", "\u8BBF\u95EE\u8BE5\u9879\u7684\u6743\u9650\u88AB\u9650\u5236\u3002"
     }
     , 
     {
         "PR_STR_EDITOR_TITLE3", "\u7528\u6237\u6743\u9650 "
     }
     , 
     {
         "PR_STR_BIND_MODE_PDSC", "\u8BBF\u95EE\u5B89\u5168\u6027\u3002"
     }
     , 
     {
         "PR_STR_TYPE_PLBL", "\u8BBF\u95EE\u8005"
     }
     , 
     {
         "PR_STR_DN_IS_NULL", "\u201C\u552F\u4E00\u5224\u522B\u540D (DN)\u201D\u5B57\u6BB5\u4E3A\u7A7A\u3002 "
     }
     , 
     {
         "PR_STR_DNATTR_IS_NULL", "\u201C\u552F\u4E00\u5224\u522B\u540D (DN) \u5C5E\u6027\u201D\u5B57\u6BB5\u4E3A\u7A7A\u3002"
     }
     , 
     {
         "PR_STR_GROUP_IS_NULL", "\u201C\u7EC4\u201D\u5B57\u6BB5\u4E3A\u7A7A\u3002"
     }
     , 
     {
         "PR_STR_GRID_VIEW_GROUP_TITLE", "\u6307\u5B9A\u5B58\u53D6\u5668\u4FE1\u606F "
     }
     , 
     {
         "PR_STR_TYPE_PLBL1", "\u7EA7\u522B"
     }
     , 
     {
         "PR_STR_ATTR_OP_PLBL1", "\u5C5E\u6027\u64CD\u4F5C"
     }
     , 
     {
         "PR_STR_INCOMPLETE_PARTIAL_ENTRY", "\u8FC7\u6EE4\u5668\u4E3A\u7A7A\u6216\u5C5E\u6027\u5217\u8868\u4E3A\u7A7A\u3002"
     }
     , 
     {
         "PR_STR_EVERYONE1", "\u6BCF\u4E2A\u4EBA"
     }
     , 
     {
         "PR_STR_ANENTRY", "\u4E00\u4E2A\u6761\u76EE"
     }
     , 
     {
         "PR_STR_COMPLETE_ENTRY", "\u6761\u76EE"
     }
     , 
     {
         "PR_STR_PARTIAL_ENTRY", "\u5C5E\u6027"
     }
     , 
     {
         "PR_STR_ATTRS", "\u5C5E\u6027\u5217\u8868"
     }
     , 
     {
         "PR_STR_FILTER", "\u8FC7\u6EE4\u5668"
     }
     , 
     {
         "PR_STR_SELF", "\u6761\u76EE\u81EA\u8EAB"
     }
     , 
     {
         "PR_STR_DNATTR", "\u5728\u5C5E\u6027\u4E2D\u5217\u51FA\u7684\u6761\u76EE"
     }
     , 
     {
         "PR_STR_GROUP", "\u7EC4\u7684\u6210\u5458"
     }
     , 
     {
         "PR_STR_BIND_ANONYMOUS", "\u533F\u540D"
     }
     , 
     {
         "PR_STR_BIND_SIMPLE_PASSWORD", "\u7B80\u5355\u53E3\u4EE4"
     }
     , 
     {
         "PR_STR_BIND_SSL", "SSL \u5BA2\u6237\u673A\u9A8C\u8BC1"
     }
     , 
     {
         "PR_STR_BIND_NONE", "\u65E0"
     }
     , 
     {
         "PR_STR_EQ", "EQ"
     }
     , 
     {
         "PR_STR_NEQ", "NEQ"
     }
     , 
     {
         "PR_STR_CANNOT_UPDATE_AI", "\u65E0\u6CD5\u66F4\u65B0\u8BBF\u95EE\u9879\u3002"
     }
     , 
     {
         "PR_STR_USER_PERMISSION_IS_EMPTY", "\u672A\u5B9A\u4E49\u7528\u6237/\u7EC4\u6743\u9650\u3002"
     }
     , 
     {
         "PR_STR_INVALID_PERMISSION", "\u6743\u9650\u65E0\u6548\u3002"
     }
     , 
     {
         "PR_STR_INVALID_DN", "\u65E0\u6548\u552F\u4E00\u5224\u522B\u540D (DN)\u3002"
     }
     , 
     {
         "PR_STR_GRID_VIEW_GROUP_TITLE1", "\u6307\u5B9A\u5728\u6761\u76EE\u6216\u5C5E\u6027\u7EA7\u522B\u7684\u8BBF\u95EE"
     }
     , 
     {
         "PR_STR_DN_PLBL1", "\u6761\u76EE\u7684\u8DEF\u5F84"
     }
     , 
     {
         "PR_STR_DN_PDSC", "\u4E0E\u6761\u76EE\u7684\u552F\u4E00\u5224\u522B\u540D (DN) \u76F8\u5339\u914D\u7684\u6B63\u5219\u8868\u8FBE\u5F0F\u3002"
     }
     , 
     {
         "PR_STR_FILTER_PLBL", "\u5B50\u6811\u8FC7\u6EE4\u5668"
     }
     , 
     {
         "PR_STR_FILTER_PDSC", "\u4E0E\u6761\u76EE\u4E2D\u7684\u67D0\u4E9B\u5C5E\u6027\u76F8\u5339\u914D\u7684\u8FC7\u6EE4\u5668\u3002"
     }
     , 
     {
         "PR_STR_ATTRS_PLBL", "\u5C5E\u6027"
     }
     , 
     {
         "PR_STR_ATTRS_PDSC", "\u5C5E\u6027\u5217\u8868\u3002"
     }
     , 
     {
         "PR_STR_ENTRY_PLBL", "\u6761\u76EE\u8BBF\u95EE"
     }
     , 
     {
         "PR_STR_ENTRY_PDSC", "\u5141\u8BB8\u8BBF\u95EE\u6761\u76EE\u81EA\u8EAB\u3002"
     }
     , 
     {
         "PR_STR_DNATTR_PLBL", "\u5C5E\u6027\u5217\u51FA\u552F\u4E00\u5224\u522B\u540D (DN)"
     }
     , 
     {
         "PR_STR_DNATTR_PDSC", "\u8BBF\u95EE\u67D0\u4E2A\u6761\u76EE, \u5B83\u7684\u552F\u4E00\u5224\u522B\u540D (DN) \u5728\u6761\u76EE\u7684\u5C5E\u6027\u4E2D\u5217\u51FA\u3002"
     }
     , 
     {
         "PR_STR_GROUP_PLBL", "\u7EC4\u7684\u8DEF\u5F84 "
     }
     , 
     {
         "PR_STR_ATTR_OP_PDSC", "\u7B49\u4E8E\u6216\u4E0D\u7B49\u4E8E\u6240\u9009\u7684\u5C5E\u6027\u3002"
     }
     , 
     {
         "PR_STR_EDITOR_TITLE4", "\u8BBF\u95EE\u5217\u8868 "
     }
     , 
     {
         "PR_STR_CREATE_LIKE_LABEL1", "\u7C7B\u4F3C\u521B\u5EFA"
     }
     , 
     {
         "PR_STR_CREATE_LIKE_DESCP1", "\u6240\u9009\u5BF9\u8C61\u7684\u7C7B\u4F3C\u521B\u5EFA\u3002"
     }
     , 
     {
         "PR_STR_DELETE_LABEL4", "\u5220\u9664\u8BBF\u95EE\u9879 "
     }
     , 
     {
         "PR_STR_DELETE_DESCP1", "\u5220\u9664\u6240\u9009\u8BBF\u95EE\u9879\u3002"
     }
     , 
     {
         "PR_STR_CONFIRM_DELETE1", "\u8BF7\u786E\u8BA4\u5220\u9664\u3002"
     }
     , 
     {
         "PR_STR_NEW_LABEL", "\u65B0\u5EFA\u8BBF\u95EE\u9879"
     }
     , 
     {
         "PR_STR_NEW_DESCP", "\u6DFB\u52A0\u65B0\u7684 LDAP \u8BBF\u95EE\u9879"
     }
     , 
     {
         "PR_STR_REFRESH_DESCP", "\u5237\u65B0\u8BE5 ACP \u7684\u8BBF\u95EE\u9879\u3002"
     }
     , 
     {
         "PR_STR_TAB_NAME", "\u534F\u5B9A"
     }
     , 
     {
         "PR_STR_GROUP_LABEL", "\u590D\u5236\u534F\u5B9A"
     }
     , 
     {
         "PR_STR_ATTRIBUTE_PDSC", "\u53D7\u8BBF\u95EE\u89C4\u5219\u5F71\u54CD\u7684\u5C5E\u6027\u3002"
     }
     , 
     {
         "PR_STR_ATTR_OP_PLBL2", "\u8FD0\u7B97\u7B26"
     }
     , 
     {
         "PR_STR_TITLE", "\u5C5E\u6027\u8BBF\u95EE\u9879"
     }
     , 
     {
         "PR_STR_ATTRIBUTE_PDSC1", "\u5C06\u88AB\u8BBF\u95EE\u7684\u5C5E\u6027\u3002"
     }
     , 
     {
         "PR_STR_OPERATOR_PDSC", "\u63A7\u5236\u5339\u914D\u7684\u8FD0\u7B97\u7B26\u3002"
     }
     , 
     {
         "PR_STR_GENERAL", "\u4E00\u822C\u4FE1\u606F"
     }
     , 
     {
         "PR_STR_ADVANCED", "\u9AD8\u7EA7"
     }
     , 
     {
         "PR_STR_OID_PLBL", "\u5BF9\u8C61 ID"
     }
     , 
     {
         "PR_STR_OID_PDSC", "ldap \u5B9E\u4F53\u7684\u5BF9\u8C61 id\u3002"
     }
     , 
     {
         "PR_STR_NAME_PDSC2", "\u8BE5\u5BF9\u8C61\u7684\u540D\u79F0\u3002"
     }
     , 
     {
         "PR_STR_DESC_PLBL", "\u8BF4\u660E"
     }
     , 
     {
         "PR_STR_DESC_PDSC", "\u5BF9\u8C61\u7684\u8BF4\u660E\u3002"
     }
     , 
     {
         "PR_STR_OBSOLETE_PLBL", "\u5E9F\u5F03"
     }
     , 
     {
         "PR_STR_OBSOLETE_PDSC", "\u5BF9\u8C61\u5DF2\u5E9F\u5F03"
     }
     , 
     {
         "PR_STR_SUP_PLBL", "\u8D85\u7EA7"
     }
     , 
     {
         "PR_STR_SUP_PDSC", "\u5C5E\u6027\u7684\u8D85\u7EA7\u5C5E\u6027\u3002"
     }
     , 
     {
         "PR_STR_EQUALITY_PLBL", "\u7B49\u5F0F"
     }
     , 
     {
         "PR_STR_EQUALITY_PDSC", "\u5BF9\u8C61\u7684\u7B49\u5F0F\u5339\u914D\u89C4\u5219"
     }
     , 
     {
         "PR_STR_ORDERING_PLBL", "\u6392\u5E8F"
     }
     , 
     {
         "PR_STR_ORDERING_PDSC", "\u5BF9\u8C61\u7684\u6392\u5E8F\u3002"
     }
     , 
     {
         "PR_STR_SUBSTR_PLBL", "\u5B50\u5B57\u7B26\u4E32"
     }
     , 
     {
         "PR_STR_SUBSTR_PDSC", "\u5BF9\u8C61\u7684\u5B50\u5B57\u7B26\u4E32"
     }
     , 
     {
         "PR_STR_SYNTAX_PLBL", "\u8BED\u6CD5"
     }
     , 
     {
         "PR_STR_SYNTAX_PDSC", "\u5BF9\u8C61\u7684\u7C7B\u578B\u3002"
     }
     , 
     {
         "PR_STR_SIZE_PLBL", "\u5927\u5C0F"
     }
     , 
     {
         "PR_STR_SIZE_PDSC", "\u503C\u7684\u6700\u5927\u5927\u5C0F\u9650\u5236\u3002"
     }
     , 
     {
         "PR_STR_SINGLE_VALUE_PLBL", "\u5355\u503C"
     }
     , 
     {
         "PR_STR_SINGLE_VALUE_PDSC", "\u5C5E\u6027\u53EA\u80FD\u62E5\u6709\u5355\u503C "
     }
     , 
     {
         "PR_STR_NO_USER_MOD_PLBL", "\u53EA\u8BFB"
     }
     , 
     {
         "PR_STR_NO_USER_MOD_PDSC", "\u6307\u793A\u662F\u5426\u53EF\u4FEE\u6539\u5BF9\u8C61\u7684\u6807\u5FD7"
     }
     , 
     {
         "PR_STR_USAGE_PLBL", "\u7528\u6CD5"
     }
     , 
     {
         "PR_STR_USAGE_PDSC", "\u5BF9\u8C61\u7684\u7528\u6CD5\u3002"
     }
     , 
     {
         "PR_STR_EXISTING_PLBL", "\u73B0\u6709"
     }
     , 
     {
         "PR_STR_EXISTING_PDSC", "\u5BF9\u8C61\u5728\u5F53\u524D\u4F1A\u8BDD\u5F00\u59CB\u4E4B\u524D\u5DF2\u5B58\u5728\u3002"
     }
     , 
     {
         "PR_STR_INDEX_PLBL", "\u7D22\u5F15"
     }
     , 
     {
         "PR_STR_INDEX_PDSC", "\u5C06\u7D22\u5F15\u5C5E\u6027\u503C\u4EE5\u8FDB\u884C\u66F4\u5FEB\u7684\u641C\u7D22\u3002"
     }
     , 
     {
         "PR_STR_ATTR_DISPLAY_NAME_PLBL", "\u663E\u793A\u540D\u79F0"
     }
     , 
     {
         "PR_STR_ATTR_DISPLAY_NAME_PDSC", "\u7BA1\u7406\u5BA2\u6237\u6240\u4F7F\u7528\u7684\u5BF9\u7528\u6237\u53CB\u597D\u7684\u663E\u793A\u540D\u79F0\u3002"
     }
     , 
     {
         "PR_STR_ILL_MATCHING_RULE", "\nEQUALITY, ORDERING, \u6216 SUBSTR \u7684\u975E\u6CD5\u5339\u914D\u89C4\u5219"
     }
     , 
     {
         "PR_STR_ILL_USAGE", "\n\u65E0\u6548\u5C5E\u6027\u7528\u6CD5: \u53EA\u6709\u4E00\u4E2A\u53EF\u63A5\u53D7"
     }
     , 
     {
         "PR_STR_IS_CATALOGED_PLBL", "\u5DF2\u7D22\u5F15"
     }
     , 
     {
         "PR_STR_IS_CATALOGED_PDSC", "\u662F\u5426\u5DF2\u7D22\u5F15\u8BE5\u5C5E\u6027\u4EE5\u8FDB\u884C\u66F4\u5FEB\u641C\u7D22\u3002"
     }
     , 
     {
         "PR_STR_CREATE_LIKE_DESC1", "\u521B\u5EFA\u4E0E\u8BE5\u5C5E\u6027\u76F8\u4F3C\u7684\u65B0\u5C5E\u6027 "
     }
     , 
     {
         "PR_STR_DELETE_DESC3", "\u5220\u9664\u8BE5\u5BF9\u8C61 "
     }
     , 
     {
         "PR_STR_ADD_DESC", "\u5411\u5217\u8868\u6DFB\u52A0\u5143\u7D20\u3002"
     }
     , 
     {
         "PR_STR_ATTR_SELECTOR", "\u8D85\u7EA7\u5C5E\u6027\u9009\u62E9\u5668"
     }
     , 
     {
         "PR_STR_EDIT_DESC1", "\u7F16\u8F91\u9009\u4E2D\u7684\u5BF9\u8C61\u3002"
     }
     , 
     {
         "PR_STR_EDITOR_TITLE7", "\u5C5E\u6027\u5217\u8868"
     }
     , 
     {
         "PR_STR_CREATE_LIKE_DESCP2", "\u521B\u5EFA\u4E0E\u9009\u4E2D\u7684\u5C5E\u6027\u76F8\u4F3C\u7684\u5C5E\u6027\u3002"
     }
     , 
     {
         "PR_STR_DELETE_DESCP2", "\u5220\u9664\u9009\u4E2D\u7684 LDAP \u5C5E\u6027\u7C7B\u578B\u3002"
     }
     , 
     {
         "PR_STR_CREATE_DESCP1", "\u521B\u5EFA\u65B0 LDAP \u5C5E\u6027\u7C7B\u578B\u3002"
     }
     , 
     {
         "PR_STR_REFRESH_DESCP1", "\u5237\u65B0\u5BF9\u8C61\u7C7B\u5217\u8868\u3002"
     }
     , 
     {
         "PR_STR_REFRESH_SUBENTRIES_DESCP1", "\u5237\u65B0\u5B50\u6811\u6761\u76EE\u3002"
     }
     , 
     {
         "PR_STR_REFRESH_SUBENTRIES_DESCP1", "\u5237\u65B0\u5B50\u6811\u6761\u76EE\u3002"
     }
     , 
     {
         "PR_STR_CANNOT_DELETE", "\u65E0\u6CD5\u5220\u9664\u5C5E\u6027: {0} "
     }
     , 
     {
         "PR_STR_CANNOT_MODIFY", "\u65E0\u6CD5\u4FEE\u6539\u53EA\u8BFB\u5C5E\u6027\u3002"
     }
     , 
     {
         "PR_STR_SRCTYPE_BASE", "\u57FA\u7840"
     }
     , 
     {
         "PR_STR_SRCTYPE_ONELEVEL", "\u4E00\u7EA7"
     }
     , 
     {
         "PR_STR_SRCTYPE_SUBTREE", "\u5B50\u6811 "
     }
     , 
     {
         "PR_STR_BASEDN_PLBL", "\u641C\u7D22\u7684\u6839 "
     }
     , 
     {
         "PR_STR_BASEDN_PDSC", "\u641C\u7D22\u7684\u6839\u8282\u70B9 (\u4F8B\u5982 c=us)\u3002"
     }
     , 
     {
         "PR_STR_SEARCH_TYPE_PLBL", "\u641C\u7D22\u6DF1\u5EA6"
     }
     , 
     {
         "PR_STR_SEARCH_TYPE_PDSC", "\u8981\u641C\u7D22\u7684\u6811\u7684\u6DF1\u5EA6\u3002"
     }
     , 
     {
         "PR_STR_MAX_RESULTS_PLBL", "\u6700\u5927\u7ED3\u679C (\u6761\u76EE)"
     }
     , 
     {
         "PR_STR_MAX_RESULTS_PDSC", "\u5E94\u8FD4\u56DE\u7684\u6761\u76EE\u7684\u6700\u5927\u503C\u3002"
     }
     , 
     {
         "PR_STR_MAX_TIME_PLBL", "\u6700\u5927\u641C\u7D22\u65F6\u95F4 (\u79D2)"
     }
     , 
     {
         "PR_STR_MAX_TIME_PDSC", "\u5141\u8BB8\u6267\u884C\u641C\u7D22\u7684\u6700\u957F\u65F6\u95F4\u3002"
     }
     , 
     {
         "PR_STR_DISPLAY_NAME_PLBL1", "\u552F\u4E00\u5224\u522B\u540D"
     }
     , 
     {
         "PR_STR_DISPLAY_NAME5", "\u6761\u76EE\u7BA1\u7406"
     }
     , 
     {
         "PR_STR_NO_QUERY_GIVEN", "\u672A\u5728\u884C\u4E0A\u6307\u5B9A\u67E5\u8BE2\u7684\u503C "
     }
     , 
     {
         "PR_STR_NULL_RESULTS", "\u641C\u7D22\u672A\u8FD4\u56DE\u4EFB\u4F55\u6761\u76EE\u3002"
     }
     , 
     {
         "PR_STR_INCOMPLETE_SEARCH", "\u641C\u7D22\u8D85\u65F6\u3002 \u8BF7\u589E\u52A0\u641C\u7D22\u7684\u65F6\u95F4\u9650\u5236\u5E76\u91CD\u8BD5\u3002 "
     }
     , 
     {
         "PR_STR_BEGINS_WITH", "\u5F00\u5934\u4E3A"
     }
     , 
     {
         "PR_STR_ENDS_WITH", "\u7ED3\u5C3E\u4E3A"
     }
     , 
     {
         "PR_STR_CONTAINS", "\u5305\u542B"
     }
     , 
     {
         "PR_STR_EXACT_MATCH", "\u5B8C\u5168\u5339\u914D"
     }
     , 
     {
         "PR_STR_GRT_OR_EQ", "\u5927\u4E8E\u6216\u7B49\u4E8E"
     }
     , 
     {
         "PR_STR_LSS_OR_EQ", "\u5C0F\u4E8E\u6216\u7B49\u4E8E"
     }
     , 
     {
         "PR_STR_PRESENT", "\u5B58\u5728"
     }
     , 
     {
         "PR_STR_APPROX_MATCH", "\u8FD1\u4F3C\u5339\u914D"
     }
     , 
     {
         "PR_STR_EDITOR_TITLE9", "\u76EE\u5F55"
     }
     , 
     {
         "PR_STR_NEW_ENTRY_DESC", "\u521B\u5EFA\u65B0\u6761\u76EE\u3002"
     }
     , 
     {
         "PR_STR_MAN_TABLE_COL_NAME", "\u7BA1\u7406\u8868\u5217"
     }
     , 
     {
         "PR_STR_MAN_TABLE_COL_DESC", "\u6DFB\u52A0/\u5220\u9664\u8868\u5217 "
     }
     , 
     {
         "PR_STR_DELETE_DESC4", "\u5220\u9664\u9009\u4E2D\u7684\u6761\u76EE\u3002"
     }
     , 
     {
         "PR_STR_EDIT_DESC2", "\u7F16\u8F91\u9009\u4E2D\u7684\u6761\u76EE\u3002"
     }
     , 
     {
         "PR_STR_NEW_LIKE_DESC", "\u521B\u5EFA\u4E0E\u53E6\u4E00\u4E2A\u6761\u76EE\u76F8\u4F3C\u7684\u6761\u76EE\u3002"
     }
     , 
     {
         "PR_STR_CANNOT_CONVERT", "\u65E0\u6CD5\u5C06\u5916\u90E8\u5C5E\u6027\u540D\u8F6C\u6362\u6210\u5185\u90E8\u5C5E\u6027\u3002"
     }
     , 
     {
         "PR_STR_NO_QUERY_GIVEN_2", "{0}\n\u5C5E\u6027\u4E3A {1}\u3002\n\u64CD\u4F5C\u4E3A {2}\u3002"
     }
     , 
     {
         "PR_STR_NO_CRITERIA", "\u672A\u6307\u5B9A\u641C\u7D22\u6807\u51C6\u3002"
     }
     , 
     {
         "PR_STR_ONE_ENTRY_FOUND", "\u627E\u5230\u4E00\u4E2A\u6761\u76EE\u3002"
     }
     , 
     {
         "PR_STR_X_ENTRIES_FOUND", "\u627E\u5230 {0} \u4E2A\u6761\u76EE\u3002"
     }
     , 
     {
         "PR_STR_FROM_LIST_PLBL", "\u6240\u6709\u5C5E\u6027"
     }
     , 
     {
         "PR_STR_FROM_LIST_PDSC", "\u53EF\u4EE5\u5C06\u6240\u6709\u5C5E\u6027\u7684\u5217\u8868\u90FD\u52A0\u5165\u8868\u5217\u3002"
     }
     , 
     {
         "PR_STR_TO_LIST_PLBL", "\u73B0\u6709\u5217 "
     }
     , 
     {
         "PR_STR_TO_LIST_PDSC", "\u7528\u4F5C\u8868\u5217\u7684\u73B0\u6709\u5C5E\u6027\u7684\u5217\u8868\u3002"
     }
     , 
     {
         "PR_STR_EDITOR_TITLE10", "\u7BA1\u7406\u7ED3\u679C\u5217 "
     }
     , 
     {
         "PR_STR_SET_PROPS", "\u53EA\u5141\u8BB8\u975E\u7A7A\u503C "
     }
     , 
     {
         "PR_STR_ALL_PROPS", "\u5168\u90E8"
     }
     , 
     {
         "PR_STR_ORCL_ACI", "\u5B50\u6811\u8BBF\u95EE"
     }
     , 
     {
         "PR_STR_ORCL_ENTRY_ACI", "\u672C\u5730\u8BBF\u95EE"
     }
     , 
     {
         "PR_STR_UNKNOWN", "\u672A\u77E5"
     }
     , 
     {
         "PR_STR_DEL_DESCP", "\u5220\u9664\u8BE5\u5BF9\u8C61\u3002"
     }
     , 
     {
         "PR_STR_REFRESH_DESCP2", "\u5237\u65B0\u5BFC\u822A\u5668\u7A97\u683C\u4E2D\u7684\u8282\u70B9\u3002"
     }
     , 
     {
         "PR_STR_REFRESH_ENTRY_DESCP2", "\u5237\u65B0\u6761\u76EE\u3002"
     }
     , 
     {
         "PR_STR_CREATE_LIKE_DESCP3", "\u521B\u5EFA\u4E0E\u8BE5\u6761\u76EE\u76F8\u4F3C\u7684\u65B0\u6761\u76EE\u3002"
     }
     , 
     {
         "PR_STR_MAN_ATTR_LABEL", "\u7BA1\u7406\u5C5E\u6027"
     }
     , 
     {
         "PR_STR_MAN_ATTR_DESCP", "\u6DFB\u52A0/\u5220\u9664\u53EF\u9009\u7684\u5C5E\u6027\u3002"
     }
     , 
     {
         "PR_STR_CREATE1_LABEL", "\u65B0\u7684\u5B50\u6811\u8BBF\u95EE\u9879"
     }
     , 
     {
         "PR_STR_CREATE1_DESCP", "\u521B\u5EFA\u65B0\u7684\u5B50\u6811\u8BBF\u95EE\u63A7\u5236\u9879\u3002 "
     }
     , 
     {
         "PR_STR_CREATE2_LABEL", "\u65B0\u7684\u672C\u5730\u8BBF\u95EE\u9879 "
     }
     , 
     {
         "PR_STR_CREATE2_DESCP", "\u521B\u5EFA\u65B0\u7684\u672C\u5730\u8BBF\u95EE\u63A7\u5236\u9879\u3002 "
     }
     , 
     {
         "PR_STR_CARD_LABEL", "\u67E5\u770B\u5C5E\u6027:"
     }
     , 
     {
         "PR_STR_PROPERTIES", "\u5C5E\u6027"
     }
     , 
     {
         "PR_STR_STRUCT_ACCESS_ITEM", "\u7ED3\u6784\u5316\u8BBF\u95EE\u9879 (\u6761\u76EE\u7EA7\u522B\u64CD\u4F5C)"
     }
     , 
     {
         "PR_STR_CONTENT_ACCESS_ITEM", "\u5185\u5BB9\u8BBF\u95EE\u9879 (\u5C5E\u6027\u7EA7\u522B\u64CD\u4F5C)"
     }
     , 
     {
         "PR_STR_TO_LIST_PLBL1", "\u5220\u9664\u5C5E\u6027"
     }
     , 
     {
         "PR_STR_TO_LIST_PDSC1", "\u6DFB\u52A0\u5230\u6761\u76EE\u7684\u53EF\u9009\u5C5E\u6027\u5217\u8868 "
     }
     , 
     {
         "PR_STR_FROM_LIST_PLBL1", "\u6DFB\u52A0\u5C5E\u6027 "
     }
     , 
     {
         "PR_STR_FROM_LIST_PDSC1", "\u53EF\u4EE5\u6DFB\u52A0\u5230\u6761\u76EE\u7684\u53EF\u9009\u5C5E\u6027\u5217\u8868 "
     }
     , 
     {
         "PR_STR_EDITOR_TITLE11", "\u7BA1\u7406\u53EF\u9009\u5C5E\u6027 "
     }
     , 
     {
         "PR_STR_DESCRIPTION", "\n\n\n\n\u8981\u4F7F\u7528\u8BE5\u5DE5\u5177, \u5FC5\u987B\u5148\u8FDE\u63A5\u5230\u670D\u52A1\u5668\u3002\n\u5355\u51FB\u201C\u786E\u5B9A\u201D\u6309\u94AE\u4EE5\u9009\u62E9\u670D\u52A1\u5668...\n\n\n\n"
     }
     , 
     {
         "PR_STR_EDITOR_TITLE13", "\u76EE\u5F55\u670D\u52A1\u5668\u8FDE\u63A5"
     }
     , 
     {
         "PR_STR_DISPLAY_NAME7", "\u5339\u914D\u89C4\u5219"
     }
     , 
     {
         "PR_STR_ATTR_NAME_PLBL", "\u5C5E\u6027\u540D"
     }
     , 
     {
         "PR_STR_ATTR_NAME_PDSC", "\u5C06\u88AB\u53E6\u4E00\u4E2A\u540D\u79F0\u66FF\u6362\u7684 ldap \u5C5E\u6027\u540D\u3002"
     }
     , 
     {
         "PR_STR_REPLACE_NAME_PDSC", "ldap \u5C5E\u6027\u7684\u663E\u793A\u540D\u79F0\u3002"
     }
     , 
     {
         "PR_STR_DISPLAY_NAME8", "\u5C5E\u6027\u663E\u793A\u540D\u79F0\u6620\u5C04"
     }
     , 
     {
         "PR_STR_DISPLAY_NAME9", "\u547D\u540D\u4E0A\u4E0B\u6587"
     }
     , 
     {
         "PR_STR_DUPLICATE_ACP", "\u8BE5\u6761\u76EE\u5DF2\u5B9A\u4E49\u4E3A\u201C\u8BBF\u95EE\u63A7\u5236\u7B56\u7565\u70B9\u201D\u3002"
     }
     , 
     {
         "PR_STR_EDITOR_TITLE15", "\u65B0\u7684\u8BBF\u95EE\u63A7\u5236\u70B9 "
     }
     , 
     {
         "PR_STR_SUP_PDSC1", "\u5C5E\u6027\u7684\u8D85\u7EA7\u5C5E\u6027\u3002"
     }
     , 
     {
         "PR_STR_EQUALITY_PDSC1", "\u5BF9\u8C61\u7684\u7B49\u5F0F\u5339\u914D\u89C4\u5219\u3002"
     }
     , 
     {
         "PR_STR_SINGLE_VALUE_PDSC1", "\u5C5E\u6027\u53EA\u80FD\u62E5\u6709\u5355\u503C\u3002"
     }
     , 
     {
         "PR_STR_NO_USER_MOD_PDSC1", "\u6307\u793A\u662F\u5426\u53EF\u4FEE\u6539\u5BF9\u8C61\u7684\u6807\u5FD7\u3002"
     }
     , 
     {
         "PR_STR_EDITOR_TITLE17", "\u65B0\u7684\u5C5E\u6027\u7C7B\u578B "
     }
     , 
     {
         "PR_STR_MUST_PROPS", "\u5F3A\u5236\u5C5E\u6027 "
     }
     , 
     {
         "PR_STR_MAY_PROPS", "\u53EF\u9009\u5C5E\u6027 "
     }
     , 
     {
         "PR_STR_EDITOR_TITLE18", "\u65B0\u5EFA\u6761\u76EE"
     }
     , 
     {
         "PR_STR_NO_OBJECT_CLASS", "\u672A\u5B9A\u4E49\u5BF9\u8C61\u7C7b\u3002"
     }
     , 
     {
         "PR_STR_MUST_SET_ALL_MAN_PROPS", "\u5FC5\u987B\u8BBE\u7F6E\u6240\u6709\u5F3A\u5236\u5C5E\u6027\u3002"
     }
     , 
     {
         "PR_STR_COULDNOT_GET_MAN_PROPS", "\u65E0\u6CD5\u83B7\u5F97\u67D0\u4E9B\u5F3A\u5236\u5C5E\u6027\u7684\u503C\u3002"
     }
     , 
     {
         "PR_STR_NO_BASE_DN", "\u5FC5\u987B\u6307\u5B9A\u57FA\u7840 dn\u3002"
     }
     , 
     {
         "PR_STR_COULDNOT_GET_OPT_PROPS", "\u65E0\u6CD5\u83B7\u5F97\u65B0\u5BF9\u8C61\u7684\u4EFB\u4F55\u5C5E\u6027 "
     }
     , 
     {
         "PR_STR_MUST_SET_SOME_PROPS", "\u5FC5\u987B\u8BBE\u7F6E\u81F3\u5C11\u4E00\u4E2A\u5C5E\u6027 "
     }
     , 
     {
         "PR_STR_BASE_DN_MISS_EQUAL", "\u57FA\u7840 dn \u7684\u683C\u5F0F\u4E0D\u5BF9; \u7F3A\u5C11 '='\u3002\n\u683C\u5F0F\u4E3A attr=value[,attr=value]*\u3002"
     }
     , 
     {
         "PR_STR_BASE_DN_MISS_ATTR", "\u57FA\u7840 dn \u7684\u683C\u5F0F\u4E0D\u5BF9; \u7F3A\u5C11 attr\u3002\n\u683C\u5F0F\u4E3A attr=value[,attr=value]*\u3002"
     }
     , 
     {
         "PR_STR_BASE_DN_UNKNOWN_ATTR", "\u57FA\u7840 dn \u7684\u683C\u5F0F\u4E0D\u5BF9; attr \u672A\u77E5: Attr="
     }
     , 
     {
         "PR_STR_BASE_DN_BAD_RDN", "\u57FA\u7840 dn \u7684\u683C\u5F0F\u4E0D\u5BF9; \u7B2C\u4E00\u4E2A\u5C5E\u6027 \n(RDN) \u4E0D\u662F\u5F3A\u5236\u5C5E\u6027\u3002Attr="
     }
     , 
     {
         "PR_STR_BASE_DN_MISS_ATTR_VAL", "\u57FA\u7840 dn \u7684\u683C\u5F0F\u4E0D\u5BF9; \u7F3A\u5C11\u503C\n\u683C\u5F0F\u4E3A attr=value[,attr=value]*\u3002 Attr="
     }
     , 
     {
         "PR_STR_BASE_DN_BAD_ATTR_VAL", "\u76F8\u5BF9\u552F\u4E00\u5224\u522B\u540D (rdn) \u672A\u5B9A\u4E49\u4E3A\u6761\u76EE\u7684\u4EFB\u610F\u5BF9\u8C61\u7C7B\u7684\u5FC5\u9700\u5C5E\u6027\u3002\u8BF7\u4E3A rdn \u4F7F\u7528\u53E6\u4E00\u4E2A\u5C5E\u6027\u3002\u65E0\u6548 rdn \u5982\u4E0B:"
     }
     , 
     {
         "PR_STR_DELETE_DESC5", "\u5220\u9664\u9009\u4E2D\u7684\u5BF9\u8C61\u7C7B"
     }
     , 
     {
         "PR_STR_EDIT_DESC3", "\u7F16\u8F91\u9009\u4E2D\u7684\u5BF9\u8C61\u7C7B\u3002 "
     }
     , 
     {
         "PR_STR_ADD_DESC1", "\u6DFB\u52A0\u8981\u5217\u51FA\u7684\u5BF9\u8C61\u7C7B\u3002"
     }
     , 
     {
         "PR_STR_OBJCLASS_SELECTOR", "\u8D85\u7EA7\u7C7B\u9009\u62E9\u5668"
     }
     , 
     {
         "PR_STR_PICK_OBJCLASS", "\u8BF7\u9009\u62E9\u5BF9\u8C61\u7C7B\u4EE5\n\u521B\u5EFA\u8BE5\u6761\u76EE\u7684\u5C5E\u6027\u3002"
     }
     , 
     {
         "PR_STR_BASEDN_PDSC1", "\u6761\u76EE\u7684\u552F\u4E00\u5224\u522B\u540D\u3002"
     }
     , 
     {
         "PR_STR_OBJCLASS_OBJ_PLBL", "\u5BF9\u8C61\u7C7B"
     }
     , 
     {
         "PR_STR_OBJCLASS_OBJ_PDSC", "\u65B0\u6761\u76EE\u7684\u5BF9\u8C61\u7C7B\u5217\u8868\u3002"
     }
     , 
     {
         "PR_STR_OBJECT_CLASS_PLBL", "\u5BF9\u8C61\u7C7B"
     }
     , 
     {
         "PR_STR_OBJECT_CLASS_PDSC", "\u5BF9\u8C61\u7C7B\u5217\u8868"
     }
     , 
     {
         "PR_STR_SUP_PLBL1", "\u8D85\u7EA7\u7C7B"
     }
     , 
     {
         "PR_STR_SUP_PDSC2", "\u5BF9\u8C61\u7684\u8D85\u7EA7\u7C7B\u3002"
     }
     , 
     {
         "PR_STR_ABSTRACT_PLBL", "\u62BD\u8C61"
     }
     , 
     {
         "PR_STR_ABSTRACT_PDSC", "\u6307\u793A\u662F\u5426\u53EF\u4EE5\u521B\u5EFA\u8BE5\u7C7B\u7684\u4F8B\u7A0B\u7684\u6807\u5FD7\u3002"
     }
     , 
     {
         "PR_STR_STRUCTURAL_PLBL", "\u7ED3\u6784\u5316"
     }
     , 
     {
         "PR_STR_STRUCTURAL_PDSC", "\u8BE5\u7C7B\u662F\u7ED3\u6784\u5316\u7C7B"
     }
     , 
     {
         "PR_STR_AUXILIARY_PLBL", "\u8F85\u52A9"
     }
     , 
     {
         "PR_STR_AUXILIARY_PDSC", "\u8BE5\u7C7B\u662F\u8F85\u52A9\u7C7B\u3002"
     }
     , 
     {
         "PR_STR_MUST_PLBL", "\u5F3A\u5236\u5C5E\u6027"
     }
     , 
     {
         "PR_STR_MUST_PDSC", "\u7C7B\u7684\u5F3A\u5236\u5C5E\u6027\u3002"
     }
     , 
     {
         "PR_STR_MAY_PLBL", "\u53EF\u9009\u5C5E\u6027"
     }
     , 
     {
         "PR_STR_MAY_PDSC", "\u7C7B\u7684\u53EF\u9009\u5C5E\u6027\u3002"
     }
     , 
     {
         "PR_STR_TYPE_PLBL2", "\u7C7B\u578B"
     }
     , 
     {
         "PR_STR_TYPE_PDSC", "\u5BF9\u8C61\u7C7B\u7684\u7C7B\u578B (\u7ED3\u6784\u5316, \u8F85\u52A9\u548C\u62BD\u8C61\u4E09\u8005\u4E4B\u4E2D)\u3002"
     }
     , 
     {
         "PR_STR_INVALID_MODIFIER", "\n\u53EA\u6709\u5728\u62BD\u8C61, \u7ED3\u6784\u5316\u548C\u8F85\u52A9\u4E09\u8005\u4E4B\u4E2D\u624D\u4E3A\u771F\u3002"
     }
     , 
     {
         "PR_STR_SELF_DUP", "\n\u65E0\u6CD5\u5C06\u67D0\u4E2A\u7C7B\u6307\u5B9A\u4E3A\u5176\u81EA\u8EAB\u7684\u8D85\u7EA7\u7C7B\u3002"
     }
     , 
     {
         "PR_STR_DUP_MUST", "\n\u65E0\u6CD5\u591A\u6B21\u6307\u5B9A\u76F8\u540C\u7684\u5F3A\u5236\u5C5E\u6027\u3002"
     }
     , 
     {
         "PR_STR_DUP_MAY", "\n\u65E0\u6CD5\u591A\u6B21\u6307\u5B9A\u76F8\u540C\u7684\u53EF\u9009\u5C5E\u6027\u3002"
     }
     , 
     {
         "PR_STR_DUP_MAY_MUST", "\n\u65E0\u6CD5\u591A\u6B21\u6307\u5B9A\u76F8\u540C\u7684\u5C5E\u6027\u3002"
     }
     , 
     {
         "PR_STR_DUP_SUP", "\n\u65E0\u6CD5\u6307\u5B9A\u91CD\u590D\u7684\u8D85\u7EA7\u7C7B\u3002"
     }
     , 
     {
         "PR_STR_SELF_SUP", "\n\u65E0\u6CD5\u5C06\u57FA\u7C7B\u6307\u5B9A\u4E3A\u8D85\u7EA7\u7C7B\u3002"
     }
     , 
     {
         "PR_STR_EDITOR_TITLE19", "\u65B0\u5EFA\u5BF9\u8C61\u7C7B"
     }
     , 
     {
         "PR_STR_MUST_PDSC1", "\u7C7B\u7684\u5F3A\u5236\u5C5E\u6027"
     }
     , 
     {
         "PR_STR_MAY_PDSC1", "\u7C7B\u7684\u53EF\u9009\u5C5E\u6027"
     }
     , 
     {
         "PR_STR_CREATE_LIKE_DESC2", "\u521B\u5EFA\u548C\u8BE5\u5BF9\u8C61\u7C7B\u76F8\u4F3C\u7684\u65B0\u5BF9\u8C61\u7C7B"
     }
     , 
     {
         "PR_STR_MAKE_OPT", "\u4F7F\u53EF\u9009"
     }
     , 
     {
         "PR_STR_MAKE_OPT_DESC", "\u4F7F\u5C5E\u6027\u53EF\u9009\u3002"
     }
     , 
     {
         "PR_STR_OPT_ATTR_SELECTOR", "\u53EF\u9009\u5C5E\u6027\u9009\u62E9\u5668"
     }
     , 
     {
         "PR_STR_MAN_ATTR_SELECTOR", "\u5F3A\u5236\u5C5E\u6027\u9009\u62E9\u5668"
     }
     , 
     {
         "PR_STR_EDITOR_TITLE22", "\u5BF9\u8C61\u7C7B\u5217\u8868"
     }
     , 
     {
         "PR_STR_CREATE_LIKE_DESCP4", "\u4ECE\u53E6\u4E00\u4E2A\u5BF9\u8C61\u7C7B\u521B\u5EFA\u5BF9\u8C61\u7C7B"
     }
     , 
     {
         "PR_STR_DELETE_DESCP3", "\u5220\u9664\u5BF9\u8C61\u7C7B\u3002"
     }
     , 
     {
         "PR_STR_CREATE_DESCP2", "\u521B\u5EFA\u65B0\u7684 LDAP \u5BF9\u8C61\u7C7B\u3002"
     }
     , 
     {
         "PR_STR_CANNOT_DELETE1", "\u65E0\u6CD5\u5220\u9664\u201C\u5BF9\u8C61\u201D\u7C7B: {0} "
     }
     , 
     {
         "PR_STR_CANNOT_DELETE2", "\u65E0\u6CD5\u5220\u9664\u201C\u5BF9\u8C61\u201D\u7C7B: {0}\n\n\u8BE6\u7EC6\u8D44\u6599:\n{1}"
     }
     , 
     {
         "PR_STR_NAME_PLBL1", "\u670D\u52A1\u5668\u540D\u79F0"
     }
     , 
     {
         "PR_STR_NAME_PDSC3", "\u670D\u52A1\u5668\u7684\u540D\u79F0\u3002"
     }
     , 
     {
         "PR_STR_LDAP_SERVER", "\u76EE\u5F55\u670D\u52A1\u5668"
     }
     , 
     {
         "PR_STR_REPL_SERVER", "\u590D\u5236\u670D\u52A1\u5668"
     }
     , 
     {
         "PR_STR_META_SERVER", "\u96C6\u6210\u670D\u52A1\u5668"
     }
     , 
     {
         "PR_STR_ACTIVE_PROCESSES", "\u6D3B\u52A8\u8FDB\u7A0B"
     }
     , 
     {
         "PR_STR_PASSWORDS", "\u53E3\u4EE4"
     }
     , 
     {
         "PR_STR_SSL_SETTINGS", "SSL \u8BBE\u7F6E"
     }
     , 
     {
         "PR_STR_DEBUG_FLAGS", "\u8C03\u8BD5\u6807\u5FD7"
     }
     , 
     {
         "PR_STR_NAME_PLBL2", "\u96C6"
     }
     , 
     {
         "PR_STR_NAME_PDSC4", "\u914D\u7F6E\u96C6"
     }
     , 
     {
         "PR_STR_DISPLAY_NAME11", "\u9ED8\u8BA4\u914D\u7F6E\u96C6"
     }
     , 
     {
         "PR_STR_CONF_SET", "\u914D\u7F6E\u96C6"
     }
     , 
     {
         "PR_STR_EDITOR_TITLE23", "\u914D\u7F6E\u96C6"
     }
     , 
     {
         "PR_STR_REPL_SERVER_SETTINGS", "\u590D\u5236\u670D\u52A1\u5668\u8BBE\u7F6E"
     }
     , 
     {
         "PR_STR_CREATE_LIKE_DESCP5", "\u521B\u5EFA\u4E0E\u5F53\u524D\u914D\u7F6E\u96C6\u76F8\u4F3C\u7684\u914D\u7F6E\u96C6\u3002"
     }
     , 
     {
         "PR_STR_CREATE_DESCP3", "\u521B\u5EFA\u914D\u7F6E\u96C6\u3002"
     }
     , 
     {
         "PR_STR_REFRESH_DESCP3", "\u5237\u65B0\u914D\u7F6E\u96C6\u5217\u8868\u3002"
     }
     , 
     {
         "PR_STR_DELETE_DESCP4", "\u5220\u9664\u5F53\u524D\u914D\u7F6E\u96C6\u3002"
     }
     , 
     {
         "PR_STR_TAB_NAME1", "\u914D\u7F6E\u96C6"
     }
     , 
     {
         "PR_STR_DISPLAY_NAME12", "\u914D\u7F6E\u96C6"
     }
     , 
     {
         "PR_STR_CREATE_LIKE_LABEL2", "\u521B\u5EFA\u7C7B\u4F3C\u914D\u7F6E\u96C6"
     }
     , 
     {
         "PR_STR_CREATE_LIKE_DESCP6", "\u521B\u5EFA\u65B0\u914D\u7F6E\u96C6\u3002"
     }
     , 
     {
         "PR_STR_CREATE_LABEL2", "\u65B0\u5EFA\u914D\u7F6E\u96C6"
     }
     , 
     {
         "PR_STR_REFRESH_DESCP4", "\u5237\u65B0\u914D\u7F6E\u96C6\u3002"
     }
     , 
     {
         "PR_STR_INST_NAME_PLBL", "\u4F8B\u7A0B"
     }
     , 
     {
         "PR_STR_INST_NAME_PDSC", "\u8FDB\u7A0B\u4F8B\u7A0B\u3002"
     }
     , 
     {
         "PR_STR_REPL_TYPE", "\u590D\u5236"
     }
     , 
     {
         "PR_STR_EDITOR_TITLE24", "\u670D\u52A1\u5668\u8FDB\u7A0B"
     }
     , 
     {
         "PR_STR_TAB_NAME2", "\u4F8B\u7A0B"
     }
     , 
     {
         "PR_STR_REFRESH_DESCP5", "\u5237\u65B0\u4F8B\u7A0B\u8FDB\u7A0B\u3002"
     }
     , 
     {
         "PR_STR_DISPLAY_NAME14", "\u670D\u52A1\u5668\u7BA1\u7406"
     }
     , 
     {
         "PR_STR_HOST_PLBL", "\u670D\u52A1\u5668"
     }
     , 
     {
         "PR_STR_HOST_PDSC", "LDAP \u670D\u52A1\u5668\u7684\u670D\u52A1\u5668\u540D"
     }
     , 
     {
         "PR_STR_HOST_PTAB", "\u8EAB\u4EFD\u8BC1\u660E"
     }
     , 
     {
         "PR_STR_PORT_PLBL", "\u7AEF\u53E3"
     }
     , 
     {
         "PR_STR_PORT_PDSC", "LDAP \u670D\u52A1\u5668\u5728\u4E3B\u673A\u4E0A\u7684\u7AEF\u53E3\u53F7 (\u9ED8\u8BA4\u4E3A 389)\u3002"
     }
     , 
     {
         "PR_STR_USER_PLBL", "\u7528\u6237"
     }
     , 
     {
         "PR_STR_USER_PDSC", "\u4F20\u9012\u5230 ldap \u7ED1\u5B9A\u7684\u7528\u6237\u540D\u3002"
     }
     , 
     {
         "PR_STR_PASSWORD_PLBL", "\u53E3\u4EE4"
     }
     , 
     {
         "PR_STR_PASSWORD_PDSC", "\u4F20\u9012\u5230 ldap \u7ED1\u5B9A\u7684\u53E3\u4EE4\u3002"
     }
     , 
     {
         "PR_STR_IDLE_AMOUNT_PLBL", "\u7A7A\u95F2\u6570\u91CF"
     }
     , 
     {
         "PR_STR_IDLE_AMOUNT_PDSC", "\u6682\u505C\u4EE5\u7B49\u5F85\u8BF7\u6C42\u7684\u6BEB\u79D2\u6570\u3002"
     }
     , 
     {
         "PR_STR_SSL_LOCATION_PLBL", "SSL \u4F4D\u7F6E"
     }
     , 
     {
         "PR_STR_SSL_LOCATION_PTAB", "SSL"
     }
     , 
     {
         "PR_STR_SSL_PASSWD_PLBL", "SSL \u53E3\u4EE4"
     }
     , 
     {
         "PR_STR_SSL_AUTH_LEVEL_PLBL", "SSL \u9A8C\u8BC1\u7EA7\u522B"
     }
     , 
     {
         "PR_STR_CONNECT", "\u8FDE\u63A5"
     }
     , 
     {
         "PR_STR_CONNECT_DESC", "\u8BBE\u7F6E\u670D\u52A1\u5668\u7684\u767B\u5F55\u4FE1\u606F\u3002"
     }
     , 
     {
         "PR_STR_DISCONNECT", "\u65AD\u5F00\u8FDE\u63A5 "
     }
     , 
     {
         "PR_STR_DISCONNECT_DESC", "\u4ECE\u670D\u52A1\u5668\u6CE8\u9500"
     }
     , 
     {
         "PR_STR_RECONNECT", "\u91CD\u65B0\u8FDE\u63A5"
     }
     , 
     {
         "PR_STR_RECONNECT_DESC", "\u66F4\u6539\u767B\u5F55\u4FE1\u606F\u5E76\u91CD\u65B0\u8FDE\u63A5\u5230\u670D\u52A1\u5668"
     }
     , 
     {
         "PR_STR_NO_SSL_AUTH", "\u65E0 SSL \u9A8C\u8BC1"
     }
     , 
     {
         "PR_STR_NO_SSL_SERVER", "SSL \u670D\u52A1\u5668\u9A8C\u8BC1"
     }
     , 
     {
         "PR_STR_NO_SSL_CLIENT_SERVER", "SSL \u5BA2\u6237\u673A\u548C\u670D\u52A1\u5668\u9A8C\u8BC1"
     }
     , 
     {
         "PR_STR_EXECUTION_FAILED", "\u547D\u4EE4\u6267\u884C\u5931\u8D25\u3002"
     }
     , 
     {
         "PR_STR_BIND_FAILED", "\u8BF7\u6C42\u5230 LDAP \u670D\u52A1\u5668\u7684\u7ED1\u5B9A\u5931\u8D25\u3002"
     }
     , 
     {
         "PR_STR_LOGON_TITLE1", "Oracle Directory Manager \u8FDE\u63A5"
     }
     , 
     {
         "PR_STR_NO_CHILDREN", "\u65E0\u5B50\u5BF9\u8C61"
     }
     , 
     {
         "PR_STR_NOT_BOUND", "\u672A\u8FDE\u63A5\u5230 LDAP \u670D\u52A1\u5668"
     }
     , 
     {
         "PR_STR_SYS_OP_ATTRS", "\u53EF\u64CD\u4F5C\u7684\u7CFB\u7EDF\u5C5E\u6027"
     }
     , 
     {
         "PR_STR_SERVER_LIST_TITLE", "\u9009\u62E9\u76EE\u5F55\u670D\u52A1\u5668"
     }
     , 
     {
         "PR_STR_SERVER_MANAGER", "\u670D\u52A1\u5668\u5217\u8868"
     }
     , 
     {
         "PR_STR_WAIT_FOR_INIT", "\u8BF7\u7B49\u5F85\u5BA2\u6237\u673A\u8FDB\u884C\u521D\u59CB\u5316\u3002"
     }
     , 
     {
         "PR_STR_CHILDREN_CONFIG_LIST_PLBL", "\u914D\u7F6E\u5217\u8868"
     }
     , 
     {
         "PR_STR_CHILDREN_CONFIG_LIST_PDSC", "\u670D\u52A1\u5668\u521D\u59CB\u503C\u5217\u8868"
     }
     , 
     {
         "PR_STR_DISPLAY_NAME15", "Oracle Internet Directory \u670D\u52A1\u5668"
     }
     , 
     {
         "PR_STR_ABOUT_PRODUCT_TITLE", "\u5173\u4E8E Oracle Directory Manager"
     }
     , 
     {
         "PR_STR_HELP_TITLE", "Oracle Directory Manager"
     }
     , 
     {
         "PR_STR_VERSION_LOCAL", "Oracle Directory Manager\n\u7248\u672C"
     }
     , 
     {
         "PR_STR_MENU_CREATE_OBJCLASS", "\u521B\u5EFA\u5BF9\u8C61\u7C7B"
     }
     , 
     {
         "PR_STR_MENU_CREATE_ATTR", "\u521B\u5EFA\u5C5E\u6027"
     }
     , 
     {
         "PR_STR_MENU_CREATE_ACP", "\u521B\u5EFA\u8BBF\u95EE\u63A7\u5236\u70B9"
     }
     , 
     {
         "PR_STR_MENU_CREATE_ENTRY", "\u521B\u5EFA\u6761\u76EE"
     }
     , 
     {
         "PR_STR_MENU_START_SERVER", "\u542F\u52A8\u670D\u52A1\u5668"
     }
     , 
     {
         "PR_STR_MENU_STOP_SERVER", "\u505C\u6B62\u670D\u52A1\u5668"
     }
     , 
     {
         "PR_STR_MENU_DECP_CREATE_OBJCLASS", "\u521B\u5EFA\u5BF9\u8C61\u7C7B\u3002"
     }
     , 
     {
         "PR_STR_MENU_DECP_CREATE_ATTR", "\u521B\u5EFA\u5C5E\u6027\u3002"
     }
     , 
     {
         "PR_STR_MENU_DECP_CREATE_ACP", "\u521B\u5EFA\u8BBF\u95EE\u63A7\u5236\u9879\u3002"
     }
     , 
     {
         "PR_STR_MENU_DECP_CREATE_ENTRY", "\u521B\u5EFA\u6761\u76EE\u3002"
     }
     , 
     {
         "PR_STR_MENU_DECP_START_SERVER", "\u542F\u52A8\u670D\u52A1\u5668\u3002"
     }
     , 
     {
         "PR_STR_MENU_DECP_STOP_SERVER", "\u505C\u6B62\u670D\u52A1\u5668\u3002"
     }
     , 
     {
         "PR_STR_CMD_NEW1", "\u65B0\u5EFA"
     }
     , 
     {
         "PR_STR_CMD_DECP_NEW1", "\u521B\u5EFA\u65B0\u7684 ldap \u670D\u52A1\u5668\u3002"
     }
     , 
     {
         "PR_STR_CMD_DECP_DELETE1", "\u5220\u9664 ldap \u670D\u52A1\u5668\u3002"
     }
     , 
     {
         "PR_STR_CMD_DECP_CONNECT", "\u65AD\u5F00/\u8FDE\u63A5 ldap \u670D\u52A1\u5668\u3002"
     }
     , 
     {
         "PR_STR_SUBSTR_PLBL1", "\u5B50\u5B57\u7B26\u4E32"
     }
     , 
     {
         "PR_STR_ABSTRACT_PDSC1", "\u6307\u793A\u662F\u5426\u53EF\u4EE5\u521B\u5EFA\u8BE5\u7C7B\u7684\u4F8B\u7A0B\u7684\u6807\u5FD7"
     }
     , 
     {
         "PR_STR_INDEX_PDSC1", "\u6307\u793A\u662F\u5426\u7D22\u5F15\u8BE5\u5C5E\u6027\u503C\u7684\u6807\u5FD7"
     }
     , 
     {
         "PR_STR_AUXILIARY_PLBL1", "\u8F85\u52A9"
     }
     , 
     {
         "PR_STR_AUXILIARY_PDSC1", "\u8BE5\u7C7B\u662F\u8F85\u52A9\u7C7B"
     }
     , 
     {
         "PR_STR_EXISTING_PDSC1", "\u5982\u679C\u5BF9\u8C61\u5DF2\u5B58\u5728\u4E8E\u670D\u52A1\u5668\u4E0A\u5219\u4E3A\u771F\u3002"
     }
     , 
     {
         "PR_STR_COULD_NOT_CONVERT", "\n\u65E0\u6CD5\u5C06\u8BE5\u65B9\u6848\u5BF9\u8C61\u8F6C\u6362\u4E3A\u5B57\u7B26\u4E32\u3002"
     }
     , 
     {
         "PR_STR_DUP_OID", "\n\u5B58\u5728\u5177\u6709\u4EE5\u4E0B\u76F8\u540C\u5BF9\u8C61 id \u7684\u5BF9\u8C61:"
     }
     , 
     {
         "PR_STR_DUP_NAME", "\n\u5B58\u5728\u5177\u6709\u4EE5\u4E0B\u76F8\u540C\u5BF9\u8C61\u540D\u79F0\u7684\u5BF9\u8C61:"
     }
     , 
     {
         "PR_STR_MISSING_NAME", "\n\u8BE5\u5BF9\u8C61\u5FC5\u987B\u6709\u540D\u79F0\u3002"
     }
     , 
     {
         "PR_STR_NULL_NAME", "\n\u8BE5\u5BF9\u8C61\u6709\u4E00\u4E2A\u7A7A\u540D (\u6216\u522B\u540D)\u3002"
     }
     , 
     {
         "PR_STR_MISSING_OID", "\n\u5FC5\u987B\u6307\u5B9A\u4E00\u4E2A\u5BF9\u8C61 id \u53F7\u3002"
     }
     , 
     {
         "PR_STR_UNKNOWN_ATTRIBUTE", "\u8B66\u544A:\n\u52A0\u8F7D\u65B9\u6848\u4FE1\u606F\u65F6\n\u8BE5\u5C5E\u6027\u4E0D\u5B58\u5728\u3002\n\u8BE5\u65B0\u5C5E\u6027\u662F\u4F5C\u4E3A\n\u4E34\u65F6\u5360\u4F4D\u7B26\u800C\u521B\u5EFA\u3002\n\u5E94\u4ECE\u7236\u5BF9\u8C61\u521B\u5EFA\n\u6216\u5220\u9664\u8BE5\u5C5E\u6027\u3002"
     }
     , 
     {
         "PR_STR_ACTION_PDSC", "\u8BBF\u95EE\u8BE5\u6761\u76EE\u7684\u6743\u9650\u540D\u79F0\u3002"
     }
     , 
     {
         "PR_STR_CAN_PLBL", "\u6388\u4E88"
     }
     , 
     {
         "PR_STR_CAN_PDSC", "\u53EF\u4EE5\u5BF9\u8BE5\u9879\u6267\u884C\u8BBF\u95EE\u6743\u9650\u3002"
     }
     , 
     {
         "PR_STR_CANNOT_PLBL", "\u62D2\u7EDD"
     }
     , 
     {
         "PR_STR_CANNOT_PDSC", "\u65E0\u6CD5\u5BF9\u8BE5\u9879\u6267\u884C\u8BBF\u95EE\u6743\u9650\u3002"
     }
     , 
     {
         "PR_STR_UNSPECIFIED", "\u672A\u6307\u5B9A"
     }
     , 
     {
         "PR_STR_MUST_SPECIFY_ONE", "\u5FC5\u987B\u81F3\u5C11\u6307\u5B9A\u4E00\u4E2A\u8BBF\u95EE\u6743\u9650\u3002\n\u5982\u679C\u672A\u6307\u5B9A\u8BBF\u95EE\u6743\u9650, \u5219\u8BBF\u95EE\u9879\u662F\u591A\u4F59\u7684\u3002"
     }
     , 
     {
         "PR_STR_INVALID_SERVER", "\u6307\u5B9A\u7684\u670D\u52A1\u5668\u540D\u65E0\u6548\u3002"
     }
     , 
     {
         "PR_STR_EDITOR_TITLE28", "Directory Server Name Manager"
     }
     , 
     {
         "PR_STR_NO_SERVERS", "\u5FC5\u987B\u521B\u5EFA\u81F3\u5C11\u4E00\u4E2A\u670D\u52A1\u5668\u3002"
     }
     , 
     {
         "PR_STR_ADD_DESCP", "\u521B\u5EFA\u65B0\u7684\u670D\u52A1\u5668\u3002"
     }
     , 
     {
         "PR_STR_ADD_LIKE_LABEL", "\u7C7B\u4F3C\u6DFB\u52A0"
     }
     , 
     {
         "PR_STR_ADD_LIKE_DESCP", "\u521B\u5EFA\u4E0E\u53E6\u4E00\u4E2A\u670D\u52A1\u5668\u7C7B\u4F3C\u7684\u65B0\u670D\u52A1\u5668\u3002"
     }
     , 
     {
         "PR_STR_EDIT_DESCP1", "\u66F4\u6539\u670D\u52A1\u5668\u8BBE\u7F6E\u3002"
     }
     , 
     {
         "PR_STR_DELETE_DESCP5", "\u5220\u9664\u670D\u52A1\u5668\u3002"
     }
     , 
     {
         "PR_STR_FILTER_PLBL1", "\u6761\u76EE\u8FC7\u6EE4\u5668"
     }
     , 
     {
         "PR_STR_BIND_MODE_PDSC1", "\u5DF2\u767B\u5F55\u5230\u670D\u52A1\u5668\u7684\u7528\u6237 '\u6267\u884C\u8005' \u5B9E\u4F53\u7684\u65B9\u6CD5\u3002"
     }
     , 
     {
         "PR_STR_TITLE", "\u7ED3\u6784\u5316\u8BBF\u95EE\u9879"
     }
     , 
     {
         "PR_STR_TITLE1", "\u5185\u5BB9\u8BBF\u95EE\u9879"
     }
     , 
     {
         "PR_STR_DUP_ERROR", "\u5B58\u5728\u91CD\u590D\u7684\u8BBF\u95EE\u9879\u3002"
     }
     , 
     {
         "PR_STR_CONFLICT_ERROR", "\u8BE5\u8BBF\u95EE\u9879\u4E0E\u53E6\u4E00\u4E2A\u9879\u51B2\u7A81\u3002"
     }
     , 
     {
         "PR_STR_GRANTED", "\u5DF2\u6388\u4E88"
     }
     , 
     {
         "PR_STR_DENIED", "\u5DF2\u62D2\u7EDD"
     }
     , 
     {
         "PR_STR_SSL_NO_AUTH", "SSL \u65E0\u9A8C\u8BC1"
     }
     , 
     {
         "PR_STR_SSL_ONE_WAY", "SSL \u5355\u5411"
     }
     , 
     {
         "PR_STR_SSL_TWO_WAY", "SSL \u53CC\u5411"
     }
     , 
     {
         "PR_STR_SIMPLE", "\u7B80\u5355"
     }
     , 
     {
         "PR_STR_USE_EXISTING_PLBL", "\u4F7F\u7528\u73B0\u6709"
     }
     , 
     {
         "PR_STR_CREATE_NEW_PLBL", "\u65B0\u5EFA"
     }
     , 
     {
         "PR_STR_START_WITH_PLBL", "\u8D77\u59CB\u4E3A"
     }
     , 
     {
         "PR_STR_CRITERIA_GROUP_TITLE", "\u6807\u51C6"
     }
     , 
     {
         "PR_STR_INVALID_CRITERIA", "\u65E0\u6CD5\u5206\u6790\u6307\u5B9A\u6807\u51C6\u3002"
     }
     , 
     {
         "PR_STR_FILTER_STRING_PDSC", "\u8BBF\u95EE\u63A7\u5236\u70B9\u7684\u8FC7\u6EE4\u5668\u5B50\u6761\u76EE"
     }
     , 
     {
         "PR_STR_DISPLAY_NAME19", "\u8BBF\u95EE\u7BA1\u7406"
     }
     , 
     {
         "PR_STR_TIMEOUT", "\u60A8\u7684\u4FEE\u6539\u8BF7\u6C42\u6B63\u5728\u540E\u53F0\u7EE7\u7EED\u8FD0\u884C\u3002\u8BF7\u7B49\u5F85\u5E76\u5728\u51E0\u5206\u949F\u4E4B\u540E\u8FDB\u884C\u5237\u65B0\u3002"
     }
     , 
     {
         "PR_STR_CANNOT_SAVE_OBJECTCLASS", "\u56E0\u4E3A\u5BA2\u6237\u673A\u4E0A\u7684\u5185\u90E8\u9519\u8BEF, \u6240\u4EE5\u65E0\u6CD5\u4FDD\u5B58\u5BF9\u8C61\u7C7B\u3002"
     }
     , 
     {
         "PR_STR_EDITOR_TITLE29", "\u65B9\u6848\u5B9A\u4E49"
     }
     , 
     {
         "PR_STR_TAB_SUB_TITLE", "\u65B9\u6848\u5B9A\u4E49\u533A"
     }
     , 
     {
         "PR_STR_NEW_ATTRIBUTE_LABEL", "\u65B0\u5EFA\u5C5E\u6027"
     }
     , 
     {
         "PR_STR_REFRESH_DESCP6", "\u5237\u65B0\u6570\u636E"
     }
     , 
     {
         "PR_STR_DISPLAY_NAME20", "\u65B9\u6848\u7BA1\u7406"
     }
     , 
     {
         "PR_STR_ADMIN_POINT", "\u7BA1\u7406\u70B9"
     }
     , 
     {
         "PR_STR_REFRESH_DESCP7", "\u5237\u65B0\u5B50\u65B9\u6848\u4FE1\u606F\u3002"
     }
     , 
     {
         "PR_STR_DISPLAY_NAME21", "\u8BED\u6CD5"
     }
     , 
     {
         "PR_STR_TRACE_FUNC_CALLS_PLBL", "\u8DDF\u8E2A\u529F\u80FD\u8C03\u7528"
     }
     , 
     {
         "PR_STR_TRACE_FUNC_CALLS_PDSC", "trace_func_calls"
     }
     , 
     {
         "PR_STR_PACKET_HANDLING_PLBL", "\u8C03\u8BD5\u5305\u5904\u7406"
     }
     , 
     {
         "PR_STR_PACKET_HANDLING_PDSC", "packet_handling"
     }
     , 
     {
         "PR_STR_HEAVY_TRACE_DEBUGGING_PLBL", "\u91CD\u8F7D\u8DDF\u8E2A\u8C03\u8BD5"
     }
     , 
     {
         "PR_STR_HEAVY_TRACE_DEBUGGING_PDSC", "heavy_trace_debugging"
     }
     , 
     {
         "PR_STR_CONNECTION_MANAGEMENT_PLBL", "\u8FDE\u63A5\u7BA1\u7406"
     }
     , 
     {
         "PR_STR_CONNECTION_MANAGEMENT_PDSC", "connection_management"
     }
     , 
     {
         "PR_STR_PRINT_PACKETS_PLBL", "\u6253\u5370\u51FA\u5DF2\u53D1\u9001\u548C\u5DF2\u63A5\u6536\u7684\u5305"
     }
     , 
     {
         "PR_STR_PRINT_PACKETS_PDSC", "print_packets"
     }
     , 
     {
         "PR_STR_SEARCH_FILTER_PLBL", "\u641C\u7D22\u8FC7\u6EE4\u5668\u5904\u7406"
     }
     , 
     {
         "PR_STR_SEARCH_FILTER_PDSC", "search_filter"
     }
     , 
     {
         "PR_STR_CONFIG_FILE_PLBL", "\u914D\u7F6E\u6587\u4EF6\u5904\u7406"
     }
     , 
     {
         "PR_STR_CONFIG_FILE_PDSC", "config_file"
     }
     , 
     {
         "PR_STR_ACCESS_CONTROL_PLBL", "\u8BBF\u95EE\u63A7\u5236\u5217\u8868\u5904\u7406"
     }
     , 
     {
         "PR_STR_ACCESS_CONTROL_PDSC", "access_control"
     }
     , 
     {
         "PR_STR_STAT_LOG_CONNECT_PLBL", "\u72B6\u6001\u65E5\u5FD7\u8FDE\u63A5/\u64CD\u4F5C/\u7ED3\u679C"
     }
     , 
     {
         "PR_STR_STAT_LOG_CONNECT_PDSC", "stat_log_connect"
     }
     , 
     {
         "PR_STR_STAT_LOG_ENTRY_PLBL", "\u72B6\u6001\u65E5\u5FD7\u6761\u76EE\u96C6"
     }
     , 
     {
         "PR_STR_STAT_LOG_ENTRY_PDSC", "stat_log_entry"
     }
     , 
     {
         "PR_STR_PRINT_COMM_PLBL", "\u6253\u5370\u4E0E\u540E\u7AEF\u7684\u901A\u4FE1"
     }
     , 
     {
         "PR_STR_PRINT_COMM_PDSC", "print_comm"
     }
     , 
     {
         "PR_STR_PRINT_ENTRY_PARSE_PLBL", "\u6253\u5370\u6761\u76EE\u5206\u6790"
     }
     , 
     {
         "PR_STR_PRINT_ENTRY_PARSE_PDSC", "print_entry_parse"
     }
     , 
     {
         "PR_STR_SCHEMA_PLBL", "\u4E0E\u65B9\u6848\u76F8\u5173\u7684\u8C03\u8BD5"
     }
     , 
     {
         "PR_STR_SCHEMA_PDSC", "\u65B9\u6848"
     }
     , 
     {
         "PR_STR_ALL_PLBL", "\u542F\u52A8\u6240\u6709\u8C03\u8BD5"
     }
     , 
     {
         "PR_STR_ALL_PDSC", "\u5168\u90E8"
     }
     , 
     {
         "PR_STR_AGREEMENT", "\u534F\u5B9A"
     }
     , 
     {
         "PR_STR_AGREEMENTS", "\u534F\u5B9A"
     }
     , 
     {
         "PR_STR_SELECT_DN_PATH", "\u9009\u62E9\u552F\u4E00\u5224\u522B\u540D (DN) \u8DEF\u5F84"
     }
     , 
     {
         "PR_STR_CONFRIM_MAKE_OPT", "\u6CE8\u610F: \u8BE5\u64CD\u4F5C\u4E0D\u53EF\u9006\u3002\n\u8BF7\u786E\u8BA4\u6B64\u66F4\u6539?"
     }
     , 
     {
         "PR_STR_SPECIFIC_GROUP", "\u7279\u5B9A\u7EC4"
     }
     , 
     {
         "PR_STR_GROUP1", "\u7EC4"
     }
     , 
     {
         "PR_STR_SPECIFIC_ENTRY", "\u7279\u5B9A\u6761\u76EE"
     }
     , 
     {
         "PR_STR_ENTRY", "\u6761\u76EE"
     }
     , 
     {
         "PR_STR_THIS_ENTRY", "\u6B64\u6761\u76EE"
     }
     , 
     {
         "PR_STR_A_SUBTREE", "\u5B50\u6811"
     }
     , 
     {
         "PR_STR_BY_ATTR_DN", "\u5728\u4F1A\u8BDD\u7528\u6237\u7684\u552F\u4E00\u5224\u522B\u540D (DN) \u7531\u5C5E\u6027\u6807\u8BC6\u7684\u60C5\u51B5\u4E0B\u3002"
     }
     , 
     {
         "PR_STR_BY_ATTR_GROUP", "\u5728\u4F1A\u8BDD\u7528\u6237\u7EC4\u7531\u5C5E\u6027\u6807\u8BC6\u7684\u60C5\u51B5\u4E0B\u3002"
     }
     , 
     {
         "PR_STR_BY_LOCAL_ACCESS", "\u5F53\u4F1A\u8BDD\u7528\u6237\u7684\u552F\u4E00\u5224\u522B\u540D (DN) \u4E0E\u8BBF\u95EE\u6761\u76EE\u5339\u914D\u65F6"
     }
     , 
     {
         "PR_STR_VIEW_PROPS", "\u67E5\u770B\u5C5E\u6027"
     }
     , 
     {
         "PR_STR_DISPLAY_NAME22", "\u5BA1\u8BA1\u65E5\u5FD7\u7BA1\u7406"
     }
     , 
     {
         "PR_STR_AUDIT_LOG_ENTRY", "\u5BA1\u8BA1\u65E5\u5FD7\u6761\u76EE"
     }
     , 
     {
         "PR_STR_SEQUENCE", "\u5E8F\u5217"
     }
     , 
     {
         "PR_STR_EVENT_TYPE", "\u4E8B\u4EF6\u7C7B\u578B"
     }
     , 
     {
         "PR_STR_OP_RESULT", "\u7ED3\u679C"
     }
     , 
     {
         "PR_STR_EVENT_TIME", "\u4E8B\u4EF6\u65F6\u95F4"
     }
     , 
     {
         "PR_STR_AUDIT_MESSAGE", "\u6D88\u606F"
     }
     , 
     {
         "PR_STR_USER_DN", "\u7528\u6237"
     }
     , 
     {
         "PR_STR_AVAILABLE", "\u53EF\u7528"
     }
     , 
     {
         "PR_STR_SUPER_USER_LOGIN", "\u8D85\u7EA7\u7528\u6237\u767B\u5F55"
     }
     , 
     {
         "PR_STR_SCHEMA_ELEMENT_CHANGE", "\u65B9\u6848\u5143\u7D20\u6DFB\u52A0/\u66FF\u6362"
     }
     , 
     {
         "PR_STR_SCHEMA_ELEMENT_DELETE", "\u65B9\u6848\u5143\u7D20\u5220\u9664"
     }
     , 
     {
         "PR_STR_BIND", "\u7ED1\u5B9A"
     }
     , 
     {
         "PR_STR_ACCESS_VIOLATION", "\u8BBF\u95EE\u51FA\u9519"
     }
     , 
     {
         "PR_STR_DSE_MODIFICATION", "DSE \u4FEE\u6539"
     }
     , 
     {
         "PR_STR_REPLICATION_LOGON", "\u590D\u5236\u767B\u5F55"
     }
     , 
     {
         "PR_STR_ACL_MODIFICATION", "ACL \u4FEE\u6539"
     }
     , 
     {
         "PR_STR_USER_PASSWORD_MOD", "\u7528\u6237\u53E3\u4EE4\u4FEE\u6539"
     }
     , 
     {
         "PR_STR_ADD", "\u6DFB\u52A0"
     }
     , 
     {
         "PR_STR_DELETE", "\u5220\u9664"
     }
     , 
     {
         "PR_STR_MODIFY", "\u4FEE\u6539"
     }
     , 
     {
         "PR_STR_MODIFY_DN", "\u4FEE\u6539 Dn"
     }
     , 
     {
         "PR_STR_AUDIT_MASK_LEVELS", "\u5BA1\u8BA1\u63A9\u7801\u7EA7\u522B"
     }
     , 
     {
         "PR_STR_READ_WRITE", "\u8BFB/\u5199"
     }
     , 
     {
         "PR_STR_READ_ONLY", "\u53EA\u8BFB"
     }
     , 
     {
         "PR_STR_CANNOT_BIND", "\u5DF2\u8FDE\u63A5\u5230\u7AEF\u53E3 {1} \u4E0A\u7684 {0},\n\u4F46\u65E0\u6CD5\u4E0E ldap \u670D\u52A1\u5668\u7ED1\u5B9A\u3002\n\u53EF\u80FD\u9700\u8981\u91CD\u65B0\u542F\u52A8 ldap \u670D\u52A1\u5668\u3002"
     }
     , 
     {
         "PR_STR_SELECT_ROOT_PATH", "\u9009\u62E9\u641C\u7D22\u7684\u6839"
     }
     , 
     {
         "PR_STR_UNKNOWN_OBJCLASS", "\u672A\u77E5\u5BF9\u8C61\u7C7B"
     }
     , 
     {
         "PR_STR_OPERATION", "\u64CD\u4F5C"
     }
     , 
     {
         "PR_STR_CANT_SHOW_BIN_ATTR", "\u65E0\u6CD5\u663E\u793A\u4E8C\u8FDB\u5236\u5C5E\u6027\u3002"
     }
     , 
     {
         "PR_STR_MENU_CONFIG_ENTRY_MGMT", "\u914D\u7F6E\u6761\u76EE\u7BA1\u7406"
     }
     , 
     {
         "PR_STR_MENU_DECP_CONFIG_ENTRY_MGMT", "\u4E3A\u4E00\u7EA7\u641C\u7D22\u914D\u7F6E\u6761\u76EE\u7BA1\u7406\u3002"
     }
     , 
     {
         "PR_STR_SIZELIMIT_LABEL", "\u4E00\u7EA7\u5B50\u6811\u6761\u76EE\u7684\u6700\u5927\u6570\u76EE"
     }
     , 
     {
         "PR_STR_TIMELIMIT_LABEL", "\u641C\u7D22\u65F6\u95F4\u9650\u5236"
     }
     , 
     {
         "PR_STR_CREATE_LIKE_DESCP7", "\u521B\u5EFA\u57FA\u4E8E\u53E6\u4E00\u4E2A ACP \u7684 ACP\u3002"
     }
     , 
     {
         "PR_STR_DECATALOGE", "\u5220\u9664\u7D22\u5F15"
     }
     , 
     {
         "PR_STR_DECATALOGE_DESCP", "\u5C06\u53D6\u6D88\u5C5E\u6027\u7684\u76EE\u5F55\u3002"
     }
     , 
     {
         "PR_STR_FIND_OBJECT_CLASSES", "\u67E5\u627E\u5BF9\u8C61\u7C7B"
     }
     , 
     {
         "PR_STR_FIND_ATTRIBUTES", "\u67E5\u627E\u5C5E\u6027"
     }
     , 
     {
         "PR_STR_CONFIRM_DROP_INDEX", "\u8FD9\u662F\u65E0\u6CD5\u6062\u590D\u7684\u64CD\u4F5C\u3002\n\u8BF7\u786E\u8BA4\u5220\u9664\u7D22\u5F15\u3002"
     }
     , 
     {
         "PR_STR_CANNOT_INDEX", "\n\u9700\u8981\u4E3A\u7D22\u5F15\u5C5E\u6027\u8BBE\u7F6E\u7B49\u5F0F\u3002"
     }
     , 
     {
         "PR_STR_ERR_SUCCESS", "SUCCESS"
     }
     , 
     {
         "PR_STR_ERR_OPERATION_ERROR", "OPERATION_ERROR"
     }
     , 
     {
         "PR_STR_ERR_PROTOCOL_ERROR", "PROTOCOL_ERROR"
     }
     , 
     {
         "PR_STR_ERR_TIME_LIMIT_EXCEEDED", "\u5DF2\u8D85\u8FC7\u65F6\u95F4\u9650\u5236\u3002"
     }
     , 
     {
         "PR_STR_ERR_SIZE_LIMIT_EXCEEDED", "\u5DF2\u8D85\u8FC7\u5927\u5C0F\u9650\u5236\u3002"
     }
     , 
     {
         "PR_STR_ERR_COMPARE_FALSE", "COMPARE_FALSE"
     }
     , 
     {
         "PR_STR_ERR_COMPARE_TRUE", "COMPARE_TRUE"
     }
     , 
     {
         "PR_STR_ERR_AUTH_METHOD_NOT_SUPPORTED", "AUTH_METHOD_NOT_SUPPORTED"
     }
     , 
     {
         "PR_STR_ERR_STRONG_AUTH_REQUIRED", "STRONG_AUTH_REQUIRED"
     }
     , 
     {
         "PR_STR_ERR_PARTIAL_RESULTS", "PARTIAL_RESULTS_AND_REFERRAL_RECEIVED"
     }
     , 
     {
         "PR_STR_ERR_REFERRAL", "LDAP_REFERRAL_ERROR"
     }
     , 
     {
         "PR_STR_ERR_ADMINLIMIT_EXCEEDED", "LDAP_ADMINISTRATION_LIMIT_ERROR"
     }
     , 
     {
         "PR_STR_ERR_UNAVAILABLE_CRITICALEXTENSION", "CRITICAL_EXTENSION_IS_NOT_SUPPORTED"
     }
     , 
     {
         "PR_STR_ERR_NO_SUCH_ATTRIBUTE", "NO_SUCH_ATTRIBUTE"
     }
     , 
     {
         "PR_STR_ERR_UNDEFINED_ATTRIBUTE_TYPE", "UNDEFINED_ATTRIBUTE_TYPE"
     }
     , 
     {
         "PR_STR_ERR_INAPPROPRIATE_MATCHING", "INAPPROPRIATE_MATCHING"
     }
     , 
     {
         "PR_STR_ERR_CONSTRAINT_VIOLATION", "CONSTRAINT_VIOLATION"
     }
     , 
     {
         "PR_STR_ERR_ATTRIBUTE_OR_VALUE_EXISTS", "ATTRIBUTE_OR_VALUE_EXISTS"
     }
     , 
     {
         "PR_STR_ERR_INVALID_ATTRIBUTE_SYNTAX", "INVALID_ATTRIBUTE_SYNTAX"
     }
     , 
     {
         "PR_STR_ERR_NO_SUCH_OBJECT", "\u7ED9\u5B9A\u7684\u641C\u7D22\u6807\u51C6\u4E0D\u5339\u914D\u4EFB\u4F55\u6761\u76EE\u3002"
     }
     , 
     {
         "PR_STR_ERR_ALIAS_PROBLEM", "ALIAS_PROBLEM"
     }
     , 
     {
         "PR_STR_ERR_INVALID_DN_SYNTAX", "INVALID_DN_SYNTAX"
     }
     , 
     {
         "PR_STR_ERR_IS_LEAF", "IS_LEAF"
     }
     , 
     {
         "PR_STR_ERR_ALIAS_DEREFERENCING_PROBLEM", "ALIAS_DEREFERENCING_PROBLEM"
     }
     , 
     {
         "PR_STR_ERR_INAPPROPRIATE_AUTHENTICATION", "INAPPROPRIATE_AUTHENTICATION"
     }
     , 
     {
         "PR_STR_ERR_INVALID_CREDENTIALS", "INVALID_CREDENTIALS"
     }
     , 
     {
         "PR_STR_ERR_INSUFFICIENT_ACCESS_RIGHTS", "\u7531\u4E8E\u4EE5\u4E0B\u539F\u56E0\u4E4B\u4E00\u800C\u65E0\u6CD5\u6267\u884C\u64CD\u4F5C: 1. OID \u670D\u52A1\u5668\u7684\u54CD\u5E94\u65F6\u95F4\u957F\u30022. OID \u670D\u52A1\u5668\u88AB\u5173\u95ED\u30023. \u8BBF\u95EE\u6743\u9650\u4E0D\u8DB3\u3002"
     }
     , 
     {
         "PR_STR_ERR_BUSY", "BUSY"
     }
     , 
     {
         "PR_STR_ERR_UNAVAILABLE", "UNAVAILABLE"
     }
     , 
     {
         "PR_STR_ERR_UNWILLING_TO_PERFORM", "UNWILLING_TO_PERFORM"
     }
     , 
     {
         "PR_STR_ERR_LOOP_DETECT", "LOOP_DETECT"
     }
     , 
     {
         "PR_STR_ERR_NAMING_VIOLATION", "NAMING_VIOLATION"
     }
     , 
     {
         "PR_STR_ERR_OBJECT_CLASS_VIOLATION", "OBJECT_CLASS_VIOLATION"
     }
     , 
     {
         "PR_STR_ERR_NOT_ALLOWED_ON_NONLEAF", "NOT_ALLOWED_ON_NONLEAF"
     }
     , 
     {
         "PR_STR_ERR_NOT_ALLOWED_ON_RDN", "NOT_ALLOWED_ON_RDN"
     }
     , 
     {
         "PR_STR_ERR_ENTRY_ALREADY_EXISTS", "ENTRY_ALREADY_EXISTS"
     }
     , 
     {
         "PR_STR_ERR_OBJECT_CLASS_MODS_PROHIBITED", "OBJECT_CLASS_MODS_PROHIBITED"
     }
     , 
     {
         "PR_STR_ERR_RESULTS_TOO_LARGE", "RESULTS_TOO_LARGE"
     }
     , 
     {
         "PR_STR_ERR_OTHER", "OTHER"
     }
     , 
     {
         "PR_STR_ERR_CANNOT_CONTACT_LDAP_SERVER", "CANNOT_CONTACT_LDAP_SERVER"
     }
     , 
     {
         "PR_STR_ERR_LOCAL_ERROR", "LOCAL_ERROR"
     }
     , 
     {
         "PR_STR_ERR_ENCODING_ERROR", "ENCODING_ERROR"
     }
     , 
     {
         "PR_STR_ERR_DECODING_ERROR", "DECODING_ERROR"
     }
     , 
     {
         "PR_STR_ERR_TIME_OUT", "TIME_OUT"
     }
     , 
     {
         "PR_STR_ERR_UNKNOWN_AUTH_ERROR", "UNKNOWN_AUTH_ERROR"
     }
     , 
     {
         "PR_STR_ERR_BAD_SEARCH_FILTER", "BAD_SEARCH_FILTER"
     }
     , 
     {
         "PR_STR_ERR_USER_CANCELLED_OPERATION", "USER_CANCELLED_OPERATION"
     }
     , 
     {
         "PR_STR_ERR_BAD_PARAMETER", "BAD_PARAMETER"
     }
     , 
     {
         "PR_STR_ERR_OUT_OF_MEMORY", "OUT_OF_MEMORY"
     }
     , 
     {
         "PR_STR_NO_AUDITLOG_MGMT", "\u5BA1\u8BA1\u65E5\u5FD7\u7BA1\u7406\u6CA1\u6709\u7D22\u5F15\u7684\u5C5E\u6027 !"
     }
     , 
     {
         "PR_STR_LOAD_NOTICE", "\u6B63\u5728\u52A0\u8F7D\u65B9\u6848"
     }
     , 
     {
         "PR_STR_NUM_SEARCH_RESULTS", "\u641C\u7D22\u7ED3\u679C\u6570"
     }
     , 
     {
         "PR_STR_SERVER_DOWN", "LDAP \u670D\u52A1\u5668\u5DF2\u5173\u95ED\u3002"
     }
     , 
     {
         "PR_STR_ANONYMOUSE_LOGIN", "\u56E0\u4E3A\u65E0\u6307\u5B9A\u7684\u53E3\u4EE4\u800C\u4F5C\u4E3A\u533F\u540D\u7528\u6237\u767B\u5F55\u3002"
     }
     , 
     {
         "PR_STR_INCOMPLETE", "\u4E0D\u5B8C\u5168"
     }
     , 
     {
         "PR_STR_FAILED", "\u5931\u8D25"
     }
     , 
     {
         "PR_STR_HOST", "\u4E3B\u673A"
     }
     , 
     {
         "PR_STR_ERROR_CODE", "\u9519\u8BEF\u4EE3\u7801"
     }
     , 
     {
         "PR_STR_RESULT_CODE", "\u7ED3\u679C\u4EE3\u7801"
     }
     , 
     {
         "PR_STR_DETAILS", "\u8BE6\u7EC6\u8D44\u6599"
     }
     , 
     {
         "PR_STR_ORACLE_COPYRIGHTS", "\u7248\u6743\u6240\u6709 Oracle Corporation 1998, 2003\u3002\u4FDD\u7559\u6240\u6709\u6743\u5229\u3002"
     }
     , 
     {
         "PR_STR_OID_SERVER", "Oracle Internet Directory Server"
     }
     , 
     {
         "PR_STR_RESULTS_PLBL", "\u7ED3\u679C (\u6761\u76EE)"
     }
     , 
     {
         "PR_STR_RESULTS_PDSC", "\u8FD4\u56DE\u7684\u6761\u76EE\u6570\u3002"
     }
     , 
     {
         "PR_STR_NOT_CONNECT_TO_SERVER", "\u8FD8\u672A\u8FDE\u63A5\u5230\u670D\u52A1\u5668 !"
     }
     , 
     {
         "PR_STR_ACPS_SEARCH_NOT_FOUND", "\u9700\u8981\u5148\u5B9A\u4E49 ACP \u641C\u7D22\u6807\u51C6!"
     }
     , 
     {
         "PR_STR_SEARCH_ACPS", "\u641C\u7D22 ACP\u3002"
     }
     , 
     {
         "PR_STR_ACPS_UNDER", "ACP \u4F4D\u7F6E"
     }
     , 
     {
         "PR_STR_ACPS_COUNT", "ACP \u7684\u6570\u76EE"
     }
     , 
     {
         "PR_STR_ACPS_COUNT_DESCP", "\u5728\u7279\u5B9A\u641C\u7D22\u6839\u4E0B\u7684\u8BBF\u95EE\u63A7\u5236\u70B9\u7684\u603B\u6570"
     }
     , 
     {
         "PR_STR_ACPS_FOUND", " \u4E2A ACP \u5DF2\u627E\u5230\u3002"
     }
     , 
     {
         "PR_STR_ACPS_SEARCH_DEFINED", "\u5DF2\u5B9A\u4E49 ACP \u641C\u7D22\u3002"
     }
     , 
     {
         "PR_STR_REMOVE", "\u5220\u9664"
     }
     , 
     {
         "PR_STR_REMOVE_ACPS_SEARCH", "\u5220\u9664 ACP \u641C\u7D22"
     }
     , 
     {
         "PR_STR_CONFIGURE", "\u914D\u7F6E"
     }
     , 
     {
         "PR_STR_CONFIGURE_DESCP", "\u914D\u7F6E\u641C\u7D22\u6807\u51C6"
     }
     , 
     {
         "PR_STR_SIZE_LIMIT_EXCEEDED_DESCP", "\u641C\u7D22\u6807\u51C6\u6570\u8D85\u8FC7\u5927\u5C0F\u9650\u5236\u8BBE\u7F6E"
     }
     , 
     {
         "PR_STR_TIME_LIMIT_EXCEEDED_DESCP", "\u641C\u7D22\u65F6\u95F4\u957F\u5EA6\u8D85\u8FC7\u65F6\u95F4\u9650\u5236\u8BBE\u7F6E"
     }
     , 
     {
         "PR_STR_SEARCH_ROOT_PATH", "ACP \u641C\u7D22\u6839\u8DEF\u5F84"
     }
     , 
     {
         "PR_STR_SEARCH_ROOT_PATH_DESCP", "ACP \u641C\u7D22\u7684\u6839\u8DEF\u5F84\u3002"
     }
     , 
     {
         "PR_STR_CONFIG_ACPS_SEARCH", "\u914D\u7F6E ACP \u641C\u7D22"
     }
     , 
     {
         "PR_STR_ACCESS_CONTROL_MGMT", "\u8BBF\u95EE\u63A7\u5236\u7BA1\u7406"
     }
     , 
     {
         "PR_STR_START_STOP", "\u542F\u52A8/\u505C\u6B62"
     }
     , 
     {
         "PR_STR_START_STOP_DESCP", "\u542F\u52A8\u6216\u5173\u95ED LDAP \u670D\u52A1\u5668\u3002"
     }
     , 
     {
         "PR_STR_ORACLE_HOME", "Oracle \u4E3B\u76EE\u5F55"
     }
     , 
     {
         "PR_STR_ORACLE_HOME_DESCP", "\u5B89\u88C5 Oracle \u4EA7\u54C1\u7684\u6587\u4EF6\u7CFB\u7EDF\u7684\u8DEF\u5F84\u3002"
     }
     , 
     {
         "PR_STR_CONN_STR", "\u6570\u636E\u5E93\u8FDE\u63A5\u5B57\u7B26\u4E32"
     }
     , 
     {
         "PR_STR_CONN_STR_DESCP", "\u4E3A\u6570\u636E\u5E93\u8FDE\u63A5\u5B9A\u4E49\u7684\u8FDE\u63A5\u5B57\u7B26\u4E32\u3002"
     }
     , 
     {
         "PR_STR_TIME_OUT", "\u8D85\u65F6"
     }
     , 
     {
         "PR_STR_TIME_OUT_DESCP", "\u542F\u52A8/\u505C\u6B62 ldap \u670D\u52A1\u5668\u8FDB\u7A0B\u8D85\u65F6\u3002"
     }
     , 
     {
         "PR_STR_START_SERVER", "\u542F\u52A8 LDAP \u670D\u52A1\u5668"
     }
     , 
     {
         "PR_STR_STOP_SERVER", "\u505C\u6B62 LDAP \u670D\u52A1\u5668"
     }
     , 
     {
         "PR_STR_OID_INSTANCE", "LDAP \u8FDB\u7A0B\u4F8B\u7A0B\u53F7"
     }
     , 
     {
         "PR_STR_OID_INSTANCE_DESCP", "\u5C06\u8981\u542F\u52A8\u6216\u505C\u6B62\u7684 LDAP \u8FDB\u7A0B\u7684\u4F8B\u7A0B\u53F7\u3002"
     }
     , 
     {
         "PR_STR_REMOTE_HOST_AUTH_INFO", "\u9700\u8981\u4E3A\u8BE5\u64CD\u4F5C\u586B\u5165\u8FDC\u7A0B\u4E3B\u673A\u767B\u5F55\u9A8C\u8BC1\u4FE1\u606F\u3002"
     }
     , 
     {
         "PR_STR_REMOTE_HOST_USER", "\u5728\u8FDC\u7A0B\u4E3B\u673A\u4E0A\u5177\u6709 OID \u7BA1\u7406\u7279\u6743\u7684\u7528\u6237\u540D\u3002"
     }
     , 
     {
         "PR_STR_REMOTE_HOST_PASSWD", "\u5728\u8FDC\u7A0B\u4E3B\u673A\u4E0A\u5177\u6709 OID \u7BA1\u7406\u7279\u6743\u7684\u7528\u6237\u7684\u53E3\u4EE4\u3002"
     }
     , 
     {
         "PR_STR_VIEW_LOG", "\u67E5\u770B\u65E5\u5FD7"
     }
     , 
     {
         "PR_STR_VIEW_LOG_DESCP", "\u67E5\u770B\u8BB0\u5F55 LDAP \u670D\u52A1\u5668\u542F\u52A8/\u505C\u6B62\u7684\u65E5\u5FD7\u3002"
     }
     , 
     {
         "PR_STR_SVR_MGMT_ERR", "\u9519\u8BEF\u542F\u52A8/\u505C\u6B62\u670D\u52A1\u5668\u8FDB\u7A0B\u3002\u6709\u5173\u8BE6\u7EC6\u4FE1\u606F, \u8BF7\u67E5\u770B\u542F\u52A8/\u505C\u6B62\u65E5\u5FD7\u3002"
     }
     , 
     {
         "PR_STR_IN_PROGRESS", "\u6B63\u5728\u8FDB\u884C\u4E2D....\n\n\u60A8\u53EF\u4EE5\u67E5\u770B\u8BE5\u8FDB\u5EA6\u7684\u65E5\u5FD7\u3002"
     }
     , 
     {
         "PR_STR_TAIL_LOG", "\u8FFD\u8E2A\u65E5\u5FD7"
     }
     , 
     {
         "PR_STR_TAIL_LOG_DESCP", "\u65E5\u5FD7\u6587\u4EF6\u4E2D\u7684\u663E\u793A\u884C\u5C06\u4F5C\u4E3A\u65B0\u884C\u9644\u52A0\u5230\u8BE5\u6587\u4EF6\u3002"
     }
     , 
     {
         "PR_STR_LOCAL_DIRECTORY", "\u672C\u5730\u76EE\u5F55"
     }
     , 
     {
         "PR_STR_AGENT", "\u6267\u884C"
     }
     , 
     {
         "PR_STR_MAPPING", "\u6620\u5C04"
     }
     , 
     {
         "PR_STR_RUNTIME", "\u72B6\u6001"
     }
     , 
     {
         "PR_STR_CONNECTORS", "\u96C6\u6210\u6982\u8981\u6587\u4EF6"
     }
     , 
     {
         "PR_STR_PREFERENCE", "\u7528\u6237\u9996\u9009\u9879"
     }
     , 
     {
         "PR_STR_ACPCONFIG", "\u914D\u7F6E\u8BBF\u95EE\u63A7\u5236\u7B56\u7565\u7BA1\u7406"
     }
     , 
     {
         "PR_STR_ENTRY_MGMT", "\u914D\u7F6E\u6761\u76EE\u7BA1\u7406"
     }
     , 
     {
         "PR_STR_NOTICE_PREF", "\u60A8\u9700\u8981\u91CD\u65B0\u542F\u52A8 Oracle Directory Manager \u4EE5\u67E5\u770B\u201CACP \u7BA1\u7406\u66F4\u6539\u201D"
     }
     , 
     {
         "PR_STR_ACP_PREF1", "\u59CB\u7EC8\u663E\u793A\u6240\u6709 ACP \u6240\u5C5E\u7684"
     }
     , 
     {
         "PR_STR_ACP_PREF2", "\u53EA\u663E\u793A\u57FA\u4E8E\u641C\u7D22\u8BF7\u6C42\u7684 ACP \u6240\u5C5E\u7684"
     }
     , 
     {
         "PR_STR_PROCESS", "PROCESS"
     }
     , 
     {
         "PR_STR_THREAD", "THREAD"
     }
     , 
     {
         "PR_STR_TREEVIEW", "\u6811\u89C6\u56FE"
     }
     , 
     {
         "PR_STR_OIDSERVER_NOT_CONNECTED", "OID \u670D\u52A1\u5668 (\u672A\u8FDE\u63A5)"
     }
     , 
     {
         "PR_STR_SHA", "SHA \u5B89\u5168\u6563\u5217\u7B97\u6CD5"
     }
     , 
     {
         "PR_STR_MD5", "MD5 \u5B89\u5168\u6563\u5217\u7B97\u6CD5"
     }
     , 
     {
         "PR_STR_MD4", "MD4 \u5B89\u5168\u6563\u5217\u7B97\u6CD5"
     }
     , 
     {
         "PR_STR_CRYPT", "UNIX \u52A0\u5BC6\u7B97\u6CD5"
     }
     , 
     {
         "PR_STR_NO_ENCRYPTION", "\u65E0\u52A0\u5BC6"
     }
     , 
     {
         "PR_STR_TRUE", "TRUE"
     }
     , 
     {
         "PR_STR_FALSE", "FALSE"
     }
     , 
     {
         "PR_STR_IMPORT", "IMPORT"
     }
     , 
     {
         "PR_STR_EXPORT", "EXPORT"
     }
     , 
     {
         "PR_STR_BOTH", "BOTH"
     }
     , 
     {
         "PR_STR_CONNECTOR", "\u96C6\u6210\u6982\u8981\u6587\u4EF6"
     }
     , 
     {
         "PR_STR_TO_BE_EXECUTED", "\u8981\u6267\u884C\u7684\u4EE3\u7406/\u5143\u63A7\u5236\u5668"
     }
     , 
     {
         "PR_STR_EXECUTED_OK", "\u6210\u529F\u6267\u884C\u7684\u4EE3\u7406/\u5143\u63A7\u5236\u5668"
     }
     , 
     {
         "PR_STR_EXECUTED_ERROR", "\u6267\u884C\u5143\u63A7\u5236\u5668\u65F6\u51FA\u73B0\u9519\u8BEF"
     }
     , 
     {
         "PR_STR_NO_SYNC_NAME_CTX_ENTRY", "\u4E3A DN \u6784\u5EFA\u89C4\u5219\u6307\u5B9A\u7684\u65E0\u6548\u503C:"
     }
     , 
     {
         "PR_STR_ADD_CONNECTOR", "\u521B\u5EFA\u96C6\u6210\u6982\u8981\u6587\u4EF6"
     }
     , 
     {
         "PR_STR_REMOVE_CONNECTOR", "\u5220\u9664\u96C6\u6210\u6982\u8981\u6587\u4EF6"
     }
     , 
     {
         "PR_STR_REFRESH_CONNECTOR", "\u5237\u65B0\u96C6\u6210\u6982\u8981\u6587\u4EF6.."
     }
     , 
     {
         "PR_STR_NOT_RUNNING", "\u670D\u52A1\u5668\u672A\u542F\u52A8\u548C\u8FD0\u884C"
     }
     , 
     {
         "PR_STR_PROCESS_THREAD_STATUS", "\u8FDB\u7A0B\u7EBF\u7A0B\u72B6\u6001"
     }
     , 
     {
         "PR_STR_REPLICATION_THREAD_STATUS", "\u590D\u5236\u7EBF\u7A0B\u72B6\u6001"
     }
     , 
     {
         "PR_STR_CREATE_VIA_WIZARD", "\u901A\u8FC7\u5411\u5BFC\u521B\u5EFA"
     }
     , 
     {
         "PR_STR_PWD_MGMT", "\u53E3\u4EE4\u7BA1\u7406"
     }
     , 
     {
         "PR_STR_SYSTEM_PASSWORDS", "\u7CFB\u7EDF\u53E3\u4EE4"
     }
     , 
     {
         "PR_STR_SUBTYPES", "\u5B50\u7C7B\u578B"
     }
     , 
     {
         "PR_STR_ATTR_OPTIONS", "\u5C5E\u6027\u9009\u9879"
     }
     , 
     {
         "PR_STR_ATTR_OPTIONS_VALUE", "\u5C5E\u6027\u503C"
     }
     , 
     {
         "PR_STR_CONFIRM_REMOVE_SERVER", "\u662F\u5426\u786E\u5B9E\u8981\u5C06\u5B83\u4ECE\u76EE\u5F55\u670D\u52A1\u5668\u5217\u8868\u5220\u9664?"
     }
     , 
     {
         "PR_STR_YES", "\u662F"
     }
     , 
     {
         "PR_STR_NO", "\u5426"
     }
     , 
     {
         "PR_STR_ANONYMOUS_BIND_FAILURE", "\u533F\u540D\u7528\u6237\u6CA1\u6709\u641C\u7D22\u8BE5\u76EE\u5F55\u7684\u6743\u9650\u3002"
     }
     , 
     {
         "PR_STR_ALL_ENTRIES", "\u6240\u6709\u6761\u76EE"
     }
     , 
     {
         "PR_STR_REPL_STATUS", "\u590D\u5236\u72B6\u6001"
     }
     , 
     {
         "PR_STR_SUSCR_STATUS", "\u66F4\u6539\u65E5\u5FD7\u8BA2\u6237\u72B6\u6001"
     }
     , 
     {
         "PR_STR_CMD_REPL_REFRESH", "\u5237\u65B0\u590D\u5236\u72B6\u6001\u3002"
     }
     , 
     {
         "PR_STR_SUPPLIER", "\u4F9B\u5E94\u8005"
     }
     , 
     {
         "PR_STR_CONSUMER", "\u4F7F\u7528\u8005"
     }
     , 
     {
         "PR_STR_LAST_CHG", "\u4E0A\u6B21\u5E94\u7528\u7684\u66F4\u6539"
     }
     , 
     {
         "PR_STR_ACTIVE_REPLSERVER", "\u6D3B\u52A8\u7684\u590D\u5236\u670D\u52A1\u5668"
     }
     , 
     {
         "PR_STR_CREATE_PROFILE", "\u521B\u5EFA\u65B0\u7684\u96C6\u6210\u6982\u8981\u6587\u4EF6"
     }
     , 
     {
         "PR_STR_CREATE_LIKE_PROFILE", "\u521B\u5EFA\u57FA\u4E8E\u53E6\u4E00\u4E2A\u96C6\u6210\u6982\u8981\u6587\u4EF6\u7684\u96C6\u6210\u6982\u8981\u6587\u4EF6"
     }
     , 
     {
         "PR_STR_REMOVE_PROFILE", "\u5220\u9664\u6982\u8981\u6587\u4EF6\u3002"
     }
     , 
     {
         "PR_STR_EDIT_PROFILE", "\u66F4\u6539\u6982\u8981\u6587\u4EF6\u8BBE\u7F6E\u3002"
     }
     , 
     {
         "PR_STR_META_TYPE", "\u76EE\u5F55\u96C6\u6210"
     }
     , 
     {
         "PR_STR_AGENT_NAME_NULL", "\u8BF7\u8F93\u5165\u4EE3\u7406\u7684\u6709\u6548\u540D\u79F0.."
     }
     , 
     {
         "PR_STR_ERR_DNRULE", "\u8BF7\u8F93\u5165 DN \u6784\u5EFA\u89C4\u5219\u7684\u6709\u6548\u540D\u79F0"
     }
     , 
     {
         "PR_STR_CONN_SERVERS", "\u8FDE\u63A5\u7684\u670D\u52A1\u5668"
     }
     , 
     {
         "PR_STR_SSL_ENABLED", "\u542F\u7528 SSL"
     }
     , 
     {
         "PR_STR_NO_SPACE_ALLOW", "\u4EE3\u7406\u540D\u79F0\u4E0D\u80FD\u5305\u542B\u4EFB\u4F55\u7A7A\u683C"
     }
     , 
     {
         "PR_STR_ADDED_OBJ_FILTER", "\u6DFB\u52A0\u5BF9\u8C61\u8FC7\u6EE4\u5668"
     }
     , 
     {
         "PR_STR_ADDED_OBJ_FILTER_PDSC", "\u7528\u4E8E\u5339\u914D\u6DFB\u52A0\u7684\u5BF9\u8C61\u7684\u8FC7\u6EE4\u5668"
     }
     , 
     {
         "PR_STR_BY_ATTR_GUID", "\u5728\u4F1A\u8BDD\u7528\u6237\u7684\u552F\u4E00 ID (orclGUID) \u7531\u5C5E\u6027\u6807\u8BC6\u7684\u60C5\u51B5\u4E0B"
     }
     , 
     {
         "PR_STR_PASSWORD_POLICY_MGMT", "\u53E3\u4EE4\u7B56\u7565\u7BA1\u7406"
     }
     , 
     {
         "PR_STR_DEFAULT_PASSWORD_POLICY", "\u9ED8\u8BA4\u53E3\u4EE4\u7B56\u7565"
     }
     , 
     {
         "PR_STR_PASSWORD_POLICY_ENTRIES", "\u53E3\u4EE4\u7B56\u7565\u6761\u76EE"
     }
     , 
     {
         "PR_STR_PASSWORD_POLICY_ENTRY", "\u53E3\u4EE4\u7B56\u7565\u6761\u76EE"
     }
     , 
     {
         "PR_STR_CMD_PWD_POLICY_REFRESH", "\u5237\u65B0\u53E3\u4EE4\u7B56\u7565\u6761\u76EE\u3002"
     }
     , 
     {
         "PR_STR_CMD_PWD_POLICY_REFRESH2", "\u5237\u65B0\u53E3\u4EE4\u7B56\u7565\u6761\u76EE\u3002"
     }
     , 
     {
         "PR_STR_PWD_POLICY_PATH", "\u53E3\u4EE4\u7B56\u7565\u6761\u76EE\u7684\u8DEF\u5F84"
     }
     , 
     {
         "PR_STR_NO_PWD_POLICY_ENTRY", "\u5C1A\u672A\u5B9A\u4E49\u53E3\u4EE4\u7B56\u7565\u6761\u76EE!"
     }
     , 
     {
         "PR_STR_PWD_POLICY_FOUND", "\u5DF2\u627E\u5230\u53E3\u4EE4\u7B56\u7565\u6761\u76EE\u3002"
     }
     , 
     {
         "PR_STR_PWD_VERIFIER_MGMT", "\u53E3\u4EE4\u9A8C\u8BC1\u5668\u7BA1\u7406"
     }
     , 
     {
         "PR_STR_PWD_VERIFIER_ENTRIES", "\u53E3\u4EE4\u9A8C\u8BC1\u5668\u6761\u76EE"
     }
     , 
     {
         "PR_STR_PWD_VERIFIER_ENTRY", "\u53E3\u4EE4\u9A8C\u8BC1\u5668\u6761\u76EE"
     }
     , 
     {
         "PR_STR_NO_PWD_VERIFIER_ENTRY", "\u5C1A\u672A\u5B9A\u4E49\u53E3\u4EE4\u9A8C\u8BC1\u5668\u6761\u76EE!"
     }
     , 
     {
         "PR_STR_CMD_PWD_VERIFIER_REFRESH", "\u5237\u65B0\u53E3\u4EE4\u9A8C\u8BC1\u5668\u6761\u76EE\u3002"
     }
     , 
     {
         "PR_STR_CMD_PWD_VERIFIER_REFRESH2", "\u5237\u65B0\u53E3\u4EE4\u9A8C\u8BC1\u5668\u6761\u76EE\u3002"
     }
     , 
     {
         "PR_STR_PWD_VERIFIER_FOUND", "\u5DF2\u53D1\u73B0\u53E3\u4EE4\u9A8C\u8BC1\u5668\u6761\u76EE\u3002"
     }
     , 
     {
         "PR_STR_PWD_VERIFIER_PATH", "\u53E3\u4EE4\u9A8C\u8BC1\u5668\u6761\u76EE\u7684\u8DEF\u5F84"
     }
     , 
     {
         "PR_STR_PWD_VERIFIER_PROFILE", "\u53E3\u4EE4\u9A8C\u8BC1\u5668\u6982\u8981\u6587\u4EF6"
     }
     , 
     {
         "PR_STR_ENABLE", "\u542F\u7528"
     }
     , 
     {
         "PR_STR_DISABLE", "\u7981\u7528"
     }
     , 
     {
         "PR_STR_GROUPATTR_IS_NULL", "\u201C\u552F\u4E00\u5224\u522B\u540D (DN) \u5C5E\u6027\u201D\u5B57\u6BB5\u4E3A\u7A7A\u3002"
     }
     , 
     {
         "PR_STR_GUIDATTR_IS_NULL", "\u201C\u552F\u4E00\u5224\u522B\u540D (DN) \u5C5E\u6027\u201D\u5B57\u6BB5\u4E3A\u7A7A\u3002"
     }
     , 
     {
         "PR_STR_GROUPATTR", "\u5728\u7EC4\u5C5E\u6027\u4E2D\u5217\u51FA\u7684\u6761\u76EE"
     }
     , 
     {
         "PR_STR_GUIDATTR", "\u5728 GUID \u5C5E\u6027\u4E2D\u5217\u51FA\u7684\u6761\u76EE"
     }
     , 
     {
         "PR_STR_CMD_CONFIG_SEARCH_FILTER", "\u914D\u7F6E\u641C\u7D22\u8FC7\u6EE4\u5668"
     }
     , 
     {
         "PR_STR_CONFIG_SEARCH_FILTER_DESCP", "\u4E3A\u5B50\u6811\u6761\u76EE\u641C\u7D22\u914D\u7F6E\u8FC7\u6EE4\u5668\u3002"
     }
     , 
     {
         "PR_STR_CONFIG_SEARCH_FILTER_GROUP_TITLE", "\u4E3A\u5B50\u6811\u6761\u76EE\u641C\u7D22\u914D\u7F6E\u7684\u8FC7\u6EE4\u5668"
     }
     , 
     {
         "PR_STR_CHANGE_LOG_MGMT", "\u66F4\u6539\u65E5\u5FD7\u7BA1\u7406"
     }
     , 
     {
         "PR_STR_CHANGE_LOG_ENTRIES", "\u66F4\u6539\u65E5\u5FD7\u6761\u76EE"
     }
     , 
     {
         "PR_STR_NO_CHANGE_LOG_ENTRY", "\u6CA1\u6709\u66F4\u6539\u65E5\u5FD7\u6761\u76EE"
     }
     , 
     {
         "PR_STR_CHANGE_LOGS_FOUND", "\u627E\u5230\u66F4\u6539\u65E5\u5FD7"
     }
     , 
     {
         "PR_STR_CHANGE_LOG_NUMBER", "\u66F4\u6539\u65E5\u5FD7\u7F16\u53F7"
     }
     , 
     {
         "PR_STR_CHANGE_LOG_OPERATION", "\u66F4\u6539\u65E5\u5FD7\u64CD\u4F5C"
     }
     , 
     {
         "PR_STR_CHANGE_LOG_TARGET_DN", "\u66F4\u6539\u65E5\u5FD7\u76EE\u6807 DN"
     }
     , 
     {
         "PR_STR_CHANGE_LOG", "\u66F4\u6539\u65E5\u5FD7"
     }
     , 
     {
         "PR_STR_CHANGE_LOG_CONTENTS", "\u66F4\u6539\u65E5\u5FD7\u8BE6\u7EC6\u4FE1\u606F"
     }
     , 
     {
         "PR_STR_CHANGE_LOG_CHANGES", "\u66F4\u6539"
     }
     , 
     {
         "PR_STR_CMD_CHANGE_LOG_REFRESH", "\u5237\u65B0\u66F4\u6539\u65E5\u5FD7\u6761\u76EE\u3002"
     }
     , 
     {
         "PR_STR_CMD_EDIT_OBJ_CLASSES", "\u6DFB\u52A0\u5BF9\u8C61\u7C7B"
     }
     , 
     {
         "PR_STR_EDIT_OBJ_CLASSES_DESCP", "\u7F16\u8F91\u9009\u5B9A\u6761\u76EE\u7684\u5BF9\u8C61\u7C7B\u3002"
     }
     , 
     {
         "PR_STR_EDIT_ENTRY_OBJ_CLASSES_TITLE", "\u6DFB\u52A0\u6761\u76EE\u7684\u5BF9\u8C61\u7C7B:"
     }
     , 
     {
         "PR_STR_SSL_ONLY", "\u4EC5\u9650 SSL"
     }
     , 
     {
         "PR_STR_NONSSL_ONLY", "\u4EC5\u9650\u975E SSL"
     }
     , 
     {
         "PR_STR_BOTH_SSL_NONSSL", "SSL \u548C\u975E SSL \u4E24\u8005"
     }
     , 
     {
         "PR_STR_PLUGIN_MGMT", "\u63D2\u4EF6\u7BA1\u7406"
     }
     , 
     {
         "PR_STR_PLUGIN_ENTRIES", "\u63D2\u4EF6\u6761\u76EE"
     }
     , 
     {
         "PR_STR_NO_PLUGIN_ENTRY", "\u6CA1\u6709\u63D2\u4EF6\u6761\u76EE"
     }
     , 
     {
         "PR_STR_CMD_PLUGIN_REFRESH", "\u63D2\u4EF6\u5237\u65B0"
     }
     , 
     {
         "PR_STR_BOTH_PLUGIN_FOUND", "\u627E\u5230\u63D2\u4EF6"
     }
     , 
     {
         "PR_STR_PLUGIN", "\u63D2\u4EF6"
     }
     , 
     {
         "PR_STR_PLUGIN_ENTRY_NAME", "\u63D2\u4EF6\u6761\u76EE\u540D"
     }
     , 
     {
         "PR_STR_NEW_PLUGIN", "\u65B0\u63D2\u4EF6"
     }
     , 
     {
         "PR_STR_MUST_PROP_IS_REQUIRED", "\u5F3A\u5236\u5C5E\u6027\u4E0D\u80FD\u4E3A\u7A7A\u503C\u3002"
     }
     , 
     {
         "PR_STR_AUCONST_ENTRY_NAME", "\u7EA6\u675F\u6761\u4EF6\u540D"
     }
     , 
     {
         "PR_STR_AUCONSTRAINT", "\u5C5E\u6027\u552F\u4E00\u6027\u7EA6\u675F\u6761\u4EF6"
     }
     , 
     {
         "PR_STR_AUCONST_MGMT", "\u5C5E\u6027\u552F\u4E00\u6027\u7BA1\u7406"
     }
     , 
     {
         "PR_STR_AUCONST_ENTRIES", "\u5C5E\u6027\u552F\u4E00\u6027\u7EA6\u675F\u6761\u4EF6"
     }
     , 
     {
         "PR_STR_NO_AUCONST_ENTRY", "\u6CA1\u6709\u5C5E\u6027\u552F\u4E00\u6027\u7EA6\u675F\u6761\u4EF6"
     }
     , 
     {
         "PR_STR_CMD_AUCONST_REFRESH", "\u5C5E\u6027\u552F\u4E00\u6027\u7EA6\u675F\u6761\u4EF6\u5237\u65B0"
     }
     , 
     {
         "PR_STR_AUCONST_ENTRY_NAME", "\u5C5E\u6027\u552F\u4E00\u6027\u7EA6\u675F\u6761\u4EF6\u540D"
     }
     , 
     {
         "PR_STR_AUCONST", "\u5C5E\u6027\u552F\u4E00\u6027"
     }
     , 
     {
         "PR_STR_NEW_AUCONST", "\u65B0\u7684\u7EA6\u675F\u6761\u4EF6"
     }
     , 
     {
         "PR_STR_AUCONST_FOUND", "\u627E\u5230\u5C5E\u6027\u552F\u4E00\u6027\u7EA6\u675F\u6761\u4EF6"
     }
     , 
     {
         "PR_STR_GARBAGECOLL_FOUND", "\u627E\u5230\u5783\u573E\u6536\u96C6\u5668"
     }
     , 
     {
         "PR_STR_GARBAGECOLL_ENTRY_NAME", "\u5783\u573E\u6536\u96C6\u5668\u540D\u79F0"
     }
     , 
     {
         "PR_STR_GARBAGECOLL", "\u5783\u573E\u6536\u96C6\u5668"
     }
     , 
     {
         "PR_STR_NEW_GARBAGECOLL", "\u65B0\u5EFA\u5783\u573E\u6536\u96C6\u5668"
     }
     , 
     {
         "PR_STR_GARBAGECOLL_MGMT", "\u5783\u573E\u6536\u96C6\u7BA1\u7406"
     }
     , 
     {
         "PR_STR_GARBAGECOLL_ENTRIES", "\u5783\u573E\u6536\u96C6\u5668"
     }
     , 
     {
         "PR_STR_CMD_GARBAGECOLL_REFRESH", "\u5783\u573E\u6536\u96C6\u5668\u5237\u65B0"
     }
     , 
     {
         "PR_STR_NO_GARBAGECOLL_ENTRY", "\u65E0\u5783\u573E\u6536\u96C6\u5668"
     }
     , 
     {
         "PR_STR_REPLICA_MGMT", "\u590D\u5236\u7BA1\u7406"
     }
     , 
     {
         "PR_STR_REPLICA", "\u526F\u672C"
     }
     , 
     {
         "PR_STR_NO_REPLICA", "\u6CA1\u6709\u526F\u672C"
     }
     , 
     {
         "PR_STR_REPLICA_FOUND", "\u5DF2\u627E\u5230\u526F\u672C"
     }
     , 
     {
         "PR_STR_REPLICA_ID", "\u526F\u672C ID"
     }
     , 
     {
         "PR_STR_REPLICA_STATE", "\u526F\u672C\u72B6\u6001"
     }
     , 
     {
         "PR_STR_REPL_NODE", "\u526F\u672C\u8282\u70B9"
     }
     , 
     {
         "PR_STR_FAN_OUT_STATUS", "\u526F\u672C\u72B6\u6001"
     }
     , 
     {
         "PR_STR_REPL_AGREEMENT", "\u526F\u672C\u534F\u5B9A"
     }
     , 
     {
         "PR_STR_REPL_AGREEMENTS", "\u526F\u672C\u534F\u5B9A"
     }
     , 
     {
         "PR_STR_REPL_AGREEMENT_ID", "\u526F\u672C\u534F\u5B9A ID"
     }
     , 
     {
         "PR_STR_REPL_AGREEMENT_PROTOCOL", "\u526F\u672C\u534F\u5B9A\u534F\u8BAE"
     }
     , 
     {
         "PR_STR_REPL_DN", "\u4F7F\u7528\u8005\u526F\u672C DN"
     }
     , 
     {
         "PR_STR_REPL_LAST_CHANGE_NUM", "\u4E0A\u6B21\u5E94\u7528\u7684\u66F4\u6539\u6570"
     }
     , 
     {
         "PR_STR_BOOTSTRAP", "\u5F15\u5BFC"
     }
     , 
     {
         "PR_STR_ONLINE", "\u8054\u673A"
     }
     , 
     {
         "PR_STR_OFFLINE", "\u8131\u673A"
     }
     , 
     {
         "PR_STR_ASR_AGREEMENT", "ASR \u534F\u5B9A"
     }
     , 
     {
         "PR_STR_REPL_MGMT_REFRESH", "\u590D\u5236\u7BA1\u7406\u5237\u65B0"
     }
     , 
     {
         "PR_STR_ACCT_LOCKOUT", "\u5E10\u6237\u5C01\u9501"
     }
     , 
     {
         "PR_STR_IP_LOCKOUT", "IP \u5C01\u9501"
     }
     , 
     {
         "PR_STR_PWD_SYNTAX", "\u53E3\u4EE4\u8BED\u6CD5"
     }
     , 
     {
         "PR_STR_OPT_TAB_NAME", "\u516C\u7528\u540D\u79F0"
     }
     , 
     {
         "PR_STR_OPT_TAB", "\u67E5\u8BE2\u4F18\u5316"
     }
     , 
     {
         "PR_STR_OPT_TAB_REFRESH", "\u5237\u65B0"
     }
     , 
     {
         "PR_STR_OP_BIND_PLBL", "\u7ED1\u5B9A\u64CD\u4F5C"
     }
     , 
     {
         "PR_STR_OP_BIND_PDSC", "m_op_bind"
     }
     , 
     {
         "PR_STR_OP_UNBIND_PLBL", "\u53D6\u6D88\u7ED1\u5B9A\u64CD\u4F5C"
     }
     , 
     {
         "PR_STR_OP_UNBIND_PDSC", "m_op_unbind"
     }
     , 
     {
         "PR_STR_OP_ADD_PLBL", "\u6DFB\u52A0\u64CD\u4F5C"
     }
     , 
     {
         "PR_STR_OP_ADD_PDSC", "m_op_add"
     }
     , 
     {
         "PR_STR_OP_DELETE_PLBL", "\u5220\u9664\u64CD\u4F5C"
     }
     , 
     {
         "PR_STR_OP_DELETE_PDSC", "m_op_delete"
     }
     , 
     {
         "PR_STR_OP_MODIFY_PLBL", "\u4FEE\u6539\u64CD\u4F5C"
     }
     , 
     {
         "PR_STR_OP_MODIFY_PDSC", "m_op_modify"
     }
     , 
     {
         "PR_STR_OP_MODRDN_PLBL", "\u4FEE\u6539 RDN \u64CD\u4F5C"
     }
     , 
     {
         "PR_STR_OP_MODRDN_PDSC", "m_op_modrdn"
     }
     , 
     {
         "PR_STR_OP_COMPARE_PLBL", "\u6BD4\u8F83\u64CD\u4F5C"
     }
     , 
     {
         "PR_STR_OP_COMPARE_PDSC", "m_op_compare"
     }
     , 
     {
         "PR_STR_OP_SEARCH_PLBL", "\u641C\u7D22\u64CD\u4F5C"
     }
     , 
     {
         "PR_STR_OP_SEARCH_PDSC", "m_op_search"
     }
     , 
     {
         "PR_STR_OP_ABANDON_PLBL", "\u653E\u5F03\u64CD\u4F5C"
     }
     , 
     {
         "PR_STR_OP_ABANDON_PDSC", "m_op_abandon"
     }
     , 
     {
         "PR_STR_OP_DEBUG", "\u8C03\u8BD5\u64CD\u4F5C\u6807\u5FD7"
     }
     , 
     {
         "PR_STR_CONTENTRULE_OBJ_PLBL", "\u5185\u5BB9\u89C4\u5219"
     }
     , 
     {
         "PR_STR_FIND_CONTENT_RULES", "\u67E5\u627E\u5185\u5BB9\u89C4\u5219"
     }
     , 
     {
         "PR_STR_CONTENT_RULE_PLBL", "\u5185\u5BB9\u89C4\u5219"
     }
     , 
     {
         "PR_STR_STRUCTURAL_OBJ_CLASS", "\u7ED3\u6784\u5316\u5BF9\u8C61\u7C7B"
     }
     , 
     {
         "PR_STR_LABEL", "\u6807\u7B7E"
     }
     , 
     {
         "PR_STR_AUX_PLBL1", "\u8F85\u52A9\u7C7B"
     }
     , 
     {
         "PR_STR_AUX_PDSC2", "\u5BF9\u8C61\u7684\u8F85\u52A9\u7C7B\u3002"
     }
     , 
     {
         "PR_STR_AUX_OBJCLASS_SELECTOR", "\u8F85\u52A9\u7C7B\u9009\u62E9\u5668"
     }
     , 
     {
         "PR_STR_CANNOT_SAVE_CONTENTRULE", "\u56E0\u5BA2\u6237\u673A\u51FA\u73B0\u5185\u90E8\u9519\u8BEF\u800C\u65E0\u6CD5\u4FDD\u5B58\u5185\u5BB9\u89C4\u5219\u3002"
     }
     , 
     {
         "PR_STR_DUP_AUX", "\n\u65E0\u6CD5\u6307\u5B9A\u91CD\u590D\u7684\u8F85\u52A9\u7C7B\u3002"
     }
     , 
     {
         "PR_STR_NOT_STRUCTURAL", "\n\u65E0\u6CD5\u6307\u5B9A\u975E\u7ED3\u6784\u5316\u7684\u5BF9\u8C61\u7C7B\u3002"
     }
     , 
     {
         "PR_STR_DUP_OID", "\n\u65E0\u6CD5\u6307\u5B9A\u91CD\u590D\u7684\u5BF9\u8C61 ID\u3002"
     }
     , 
     {
         "PR_STR_ACCURATE", "\u7CBE\u786E"
     }
     , 
     {
         "PR_STR_APPROXIMATE", "\u8FD1\u4F3C"
     }
     , 
     {
         "PR_STR_SASL", "SASL"
     }
     , 
     {
         "PR_STR_PROXY", "\u4EE3\u7406"
     }
     , 
     {
         "PR_STR_MD5DIGEST", "MD5Digest"
     }
     , 
     {
         "PR_STR_PKCS12", "PKCS12"
     }
     , 
     {
         "PR_STR_AUTH_CHOICE", "\u9A8C\u8BC1\u9009\u62E9"
     }
     , 
     {
         "PR_STR_ENCP_CHOICE", "\u52A0\u5BC6\u9009\u62E9"
     }
     , 
     {
         "PR_STR_CREATE_DESCP8", "\u521B\u5EFA\u65B0\u7684 LDAP \u5185\u5BB9\u89C4\u5219\u3002"
     }
     , 
     {
         "PR_STR_CREATE_LIKE_DESCP8", "\u521B\u5EFA\u4E0E\u6240\u9009\u5185\u5BB9\u89C4\u5219\u76F8\u4F3C\u7684\u5185\u5BB9\u89C4\u5219\u3002"
     }
     , 
     {
         "PR_STR_EDITOR_TITLE20", "\u65B0\u5185\u5BB9\u89C4\u5219"
     }
     , 
     {
         "PR_STR_ADD_DESC2", "\u5411\u5217\u8868\u6DFB\u52A0\u5FC5\u9009\u5C5E\u6027\u3002"
     }
     , 
     {
         "PR_STR_ADD_DESC3", "\u5411\u5217\u8868\u6DFB\u52A0\u53EF\u9009\u5C5E\u6027\u3002"
     }
     , 
     {
         "PR_STR_DELETE_DESC6", "\u5220\u9664\u6240\u9009\u5C5E\u6027"
     }
     , 
     {
         "PR_STR_EDIT_DESC4", "\u7F16\u8F91\u6240\u9009\u5C5E\u6027"
     }
     , 
     {
         "PR_STR_CREATE_LIKE_DESC3", "\u521B\u5EFA\u4E0E\u6B64\u5185\u5BB9\u89C4\u5219\u76F8\u4F3C\u7684\u65B0\u5185\u5BB9\u89C4\u5219"
     }
     , 
     {
         "PR_STR_READ_MODIFY", "\u8BFB\u53D6/\u4FEE\u6539"
     }
     , 
     {
         "PR_STR_REPLICA_TYPE", "\u526F\u672C\u7C7B\u578B"
     }
     , 
     {
         "PR_STR_NOT_REPLICATED", "\u672A\u590D\u5236"
     }
     , 
     {
         "PR_STR_REPLICATED", "\u5DF2\u590D\u5236"
     }
     , 
     {
         "PR_STR_MERGE", "\u5408\u5E76"
     }
     , 
     {
         "PR_STR_REPL_NAMING_CTX", "\u547D\u540D\u4E0A\u4E0B\u6587"
     }
     , 
     {
         "PR_STR_REPL_NAMING_CTXS", "\u526F\u672C\u547D\u540D\u4E0A\u4E0B\u6587"
     }
     , 
     {
         "PR_STR_REPL_NAMING_CTX_ID", "\u6761\u76EE\u540D"
     }
     , 
     {
         "PR_STR_INCLUDED_NAMING_CTX", "\u5305\u542B\u7684\u547D\u540D\u4E0A\u4E0B\u6587"
     }
     , 
     {
         "PR_STR_EXCLUDED_NAMING_CTX", "\u6392\u9664\u7684\u547D\u540D\u4E0A\u4E0B\u6587"
     }
     , 
     {
         "PR_STR_EXCLUDED_ATTRS", "\u6392\u9664\u7684\u5C5E\u6027"
     }
     , 
     {
         "PR_STR_NO_NAMING_CTX", "\u65E0\u547D\u540D\u4E0A\u4E0B\u6587"
     }
     , 
     {
         "PR_STR_CMD_REPL_NAMING_CTX_REFRESH", "\u5237\u65B0\u547D\u540D\u4E0A\u4E0B\u6587"
     }
     , 
     {
         "PR_STR_CMD_REPL_AGREEMENT_REFRESH", "\u5237\u65B0\u526F\u672C\u534F\u5B9A"
     }
     , 
     {
         "PR_STR_NEW_REPL_NAMING_CTX", "\u65B0\u526F\u672C\u534F\u5B9A\u547D\u540D\u4E0A\u4E0B\u6587"
     }
     , 
     {
         "PR_STR_CREATE_REPL_NAMING_CTX", "\u521B\u5EFA\u547D\u540D\u4E0A\u4E0B\u6587"
     }
     , 
     {
         "PR_STR_PWD_ENC_SSHA", "Salted SHA \u5B89\u5168\u6563\u5217\u7B97\u6CD5"
     }
     , 
     {
         "PR_STR_PWD_ENC_SMD5", "Salted MD5 \u5B89\u5168\u6563\u5217\u7B97\u6CD5"
     }
     , 
     {
         "PR_STR_CMD_REPLICA_NODE_REFRESH", "\u5237\u65B0\u526F\u672C\u8282\u70B9"
     }
     , 
     {
         "PR_STR_LOCAL_NODE", "(LOCAL NODE)"
     }
     , 
     {
         "PR_STR_ERR_PLUGIN_TMNG", "\u5F53\u63D2\u4EF6\u64CD\u4F5C\u4E3A 'ldapsearch' \u65F6, \u4E0D\u5141\u8BB8\u4E3A\u201C\u63D2\u4EF6\u8BA1\u65F6\u201D\u9009\u62E9 'when'\u3002"
     }
     , 
     {
         "PR_STR_ERR_PLUGIN_RPLMT", "\u5F53\u63D2\u4EF6\u64CD\u4F5C\u4E3A 'ldapcompare' \u6216 'ldapbind' \u65F6, \u4E0D\u5141\u8BB8\u4E3A\u201C\u63D2\u4EF6\u5DF2\u66FF\u6362\u201D\u9009\u62E9 'Disable'\u3002"
     }
     , 
     {
         "PR_STR_ERRMSG_PLUGIN", "\u975E\u6CD5\u7684\u9009\u62E9\u3002\u8BF7\u53C2\u9605 Application Developer Guide \u4EE5\u83B7\u53D6\u5E2E\u52A9\u3002"
     }
    };
}
