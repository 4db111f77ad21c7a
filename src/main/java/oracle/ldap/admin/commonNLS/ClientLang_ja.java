/*
 * Supplies the Japanese-locale text for the client's shared UI strings as a fixed table that maps
 * each key to a string. ResourceBundle.getBundle picks this class when the requested language is
 * ja, because the _ja suffix follows the bundle naming convention. ListResourceBundle then calls
 * getContents on first use, loads the pairs into its own lookup map, and answers getString or
 * getObject by key. The class holds no state except the static array. Non-ASCII values are written
 * as Unicode escapes so the source stays plain ASCII.
 */
package oracle.ldap.admin.commonNLS;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means only getContents has to be written, because key enumeration,
 * lookup and fallback to a parent bundle linked by getBundle are inherited. A key missing here is
 * looked up in that parent, and if no bundle in the chain has it, getString throws
 * MissingResourceException.
 */
public class ClientLang_ja extends ListResourceBundle 
{
   /**
    * Returns the shared static array itself rather than a fresh copy, so every call hands back the
    * same object. The superclass reads it once, when it first builds its lookup map for this
    * bundle instance, so later changes to array elements do not reach lookups already cached in
    * that map.
    */
   public Object[][] getContents() 
   {
       // When the superclass builds its map it walks every row. A null return, or a row whose key
       // or value is null, makes it throw NullPointerException, and a row shorter than two
       // elements fails with ArrayIndexOutOfBoundsException, so every row must hold exactly a
       // non-null key and value.
       return contents;
   }
   
   /**
    * Each inner array is one {key, value} pair, and the key must match the String that callers
    * pass to getString. Several values embed \n line breaks for multi-line dialog text, for
    * example PR_STR_UNSAVED_CHANGES, which ends in one. PR_STR_STATUS_OF keeps a {0} slot that
    * MessageFormat would replace with its first argument. PR_STR_HELP appears twice with the same
    * value. Because the superclass puts rows into its map in array order, the later row replaces
    * the earlier one, so an edit made to only the first row would never be served. Trailing commas
    * inside each pair and after the last row are legal in Java initializers and add no element.
    */
   static final Object[][] contents = 
   {
      // LOCALIZE THE REST OF THIS FILE
      // STRINGS
      {"PR_STR_FILE", "\u30d5\u30a1\u30a4\u30eb", },
      {"PR_STR_CHANGE_DATABASE_CONNECTION", "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u63a5\u7d9a\u306e\u5909\u66f4...", },
      {"PR_STR_CONNECT", "\u63a5\u7d9a...", },
      {"PR_STR_DISCONNECT", "\u5207\u65ad", },
      {"PR_STR_EXIT", "\u7d42\u4e86", },
      {"PR_STR_EDIT", "\u7de8\u96c6", },
      {"PR_STR_DELETE", "\u524a\u9664", },
      {"PR_STR_VIEW", "\u8868\u793a", },
      {"PR_STR_REFRESH", "\u66f4\u65b0", },
      {"PR_STR_TEAR_OFF", "\u5207\u96e2\u3057", },
      {"PR_STR_ADVANCED_MODE", "\u62e1\u5f35\u30e2\u30fc\u30c9", },
      {"PR_STR_HELP", "\u30d8\u30eb\u30d7", },
      {"PR_STR_CONTENTS", "\u76ee\u6b21", },
      {"PR_STR_SEARCH_FOR_HELP_ON", "\u30c8\u30d4\u30c3\u30af\u306e\u691c\u7d22...", },
      {"PR_STR_CONTEXT_SENSITIVE_HELP", "\u72b6\u6cc1\u4f9d\u5b58\u30d8\u30eb\u30d7...", },
      {"PR_STR_HOW_TO_USE_HELP", "\u30d8\u30eb\u30d7\u306e\u4f7f\u7528\u65b9\u6cd5", },
      {"PR_STR_SYSTEM_OBJECTS", "\u30b7\u30b9\u30c6\u30e0\u30fb\u30aa\u30d6\u30b8\u30a7\u30af\u30c8", },
      {"PR_STR_APPLY", "\u9069\u7528", },
      {"PR_STR_REVERT", "\u56de\u5fa9", },
      {"PR_STR_HELP", "\u30d8\u30eb\u30d7", },
      {"PR_STR_OK", "OK", },
      {"PR_STR_CANCEL", "\u53d6\u6d88", },
      {"PR_STR_VIEW_RESULTS_AS", "\u7d50\u679c\u306e\u8868\u793a:", },
      {"PR_STR_SEARCH", "\u691c\u7d22", },
      {"PR_STR_GENERAL", "\u4e00\u822c", },
      {"PR_STR_UNSAVED_CHANGES", "\u73fe\u884c\u306e\u30a8\u30c7\u30a3\u30bf\u306b\u5909\u66f4\u5185\u5bb9\u304c\u4fdd\u5b58\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002\n\u4fdd\u5b58\u3057\u307e\u3059\u304b\u3002\n\n\u8a73\u7d30:\n", },
      {"PR_STR_QUICK_TOUR", "\u30af\u30a4\u30c3\u30af\u30fb\u30c4\u30a2\u30fc", },
      {"PR_STR_LOGIN", "\u30ed\u30b0\u30a4\u30f3", },
      {"PR_STR_GOTO_PREV_OBJ", "\u524d\u306e\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u306b\u79fb\u52d5", },
      {"PR_STR_GOTO_NEXT_OBJ", "\u6b21\u306e\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u306b\u79fb\u52d5", },
      {"PR_STR_GOTO_PARE_OBJ", "\u89aa\u306e\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u306b\u79fb\u52d5", },
      {"PR_STR_STOP", "\u505c\u6b62", },
      {"PR_STR_REMOVE", "\u53d6\u6d88", },
      {"PR_STR_CLOSE", "\u9589\u3058\u308b", },
      {"PR_STR_DETAILS", "\u8a73\u7d30", },
      {"PR_STR_AN_ERR_OCCURED", "\u5185\u90e8\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002", },
      {"PR_STR_NOTICE", "\u6ce8\u610f", },
      {"PR_STR_WARNING", "\u8b66\u544a", },
      {"PR_STR_ERROR", "\u30a8\u30e9\u30fc", },
      {"PR_STR_EXCEPTION", "\u4f8b\u5916", },
      {"PR_STR_NO_HELP", "\u3053\u306e\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u306b\u5bfe\u3059\u308b\u30d8\u30eb\u30d7\u9805\u76ee\u306f\u3042\u308a\u307e\u305b\u3093\u3002", },
      {"PR_STR_NO_CHILDREN", "\u8981\u7d20\u306a\u3057", },
      {"PR_STR_PROGRESS", "\u7d4c\u904e:", },
      {"PR_STR_BG_CMD_DONE", "\u30d0\u30c3\u30af\u30b0\u30e9\u30a6\u30f3\u30c9\u3067\u306e\u30b3\u30de\u30f3\u30c9\u304c\u7d42\u4e86\u3057\u307e\u3057\u305f\u3002", },
      {"PR_STR_VIEW_AS", "\u8868\u793a\u5f62\u5f0f:", },
      {"PR_STR_EXPANDING", "\u62e1\u5f35", },
      {"PR_STR_1_CHILD", "\u8981\u7d20\u306f1\u3064\u3067\u3059\u3002", },
      {"PR_STR_LOV_FOR", "\u5024\u30ea\u30b9\u30c8", },
      {"PR_STR_LOV", "\u5024\u30ea\u30b9\u30c8", },
      {"PR_STR_TREE", "\u30c4\u30ea\u30fc", },
      {"PR_STR_TABLE", "\u8868", },
      {"PR_STR_DOWN", "\u4e0b", },
      {"PR_STR_UP", "\u4e0a", },
      {"PR_STR_NO_EDITOR", "\u30a8\u30c7\u30a3\u30bf\u306a\u3057", },
      {"PR_STR_TAB_PAGE_MOD", "\u6b21\u306e\u30bf\u30d6\u30fb\u30da\u30fc\u30b8\u306f\u5909\u66f4\u3055\u308c\u3066\u3044\u307e\u3059\u3002:", },
      {"PR_STR_QUEUE", "\u30ad\u30e5\u30fc", },
      {"PR_STR_READY", "\u5f85\u6a5f\u4e2d", },
      {"PR_STR_CREATE", "\u4f5c\u6210", },
      {"PR_STR_CREATE_LIKE", "\u985e\u4f3c\u9805\u76ee\u306e\u4f5c\u6210", },
      {"PR_STR_CHILDREN", "\u8981\u7d20", },
      {"PR_STR_PROP_MOD", "\u6b21\u306e\u30d7\u30ed\u30d1\u30c6\u30a3\u306f\u5909\u66f4\u3055\u308c\u3066\u3044\u307e\u3059\u3002: ", },
      {"PR_STR_SAVE", "\u4fdd\u5b58", },
      {"PR_STR_BROWSE", "\u53c2\u7167", },
      {"PR_STR_USING_CRITERIA", "\u8907\u96d1\u306a\u691c\u7d22\u5f0f\u3092\u4f5c\u6210\u3059\u308b\u306b\u306f\u3001\u30de\u30a6\u30b9\u306e\n\u300c\u30e1\u30cb\u30e5\u30fc\u300d\u30dc\u30bf\u30f3\u3092\u4f7f\u7528\u3057\u307e\u3059\u3002", },
      {"PR_STR_CRITERIA_MODIFIED", "\u57fa\u6e96\u5f0f\u304c\u5909\u66f4\u3055\u308c\u307e\u3057\u305f\u3002", },
      {"PR_STR_AND", "AND", },
      {"PR_STR_OR", "OR", },
      {"PR_STR_NOT", "NOT", },
      {"PR_STR_NEW", "\u65b0\u898f\u4f5c\u6210", },
      {"PR_STR_SELECT", "\u9078\u629e", },
      {"PR_STR_FIND_OBJECTS", "\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u306e\u691c\u7d22", },
      {"PR_STR_BEGINS_WITH", "\u958b\u59cb", },
      {"PR_STR_ENDS_WITH", "\u7d42\u4e86", },
      {"PR_STR_CONTAINS", "\u542b\u3080", },
      {"PR_STR_EXACT_MATCH", "\u5b8c\u5168\u4e00\u81f4", },
      {"PR_STR_GREATER_OR_EQUAL", "\u4ee5\u4e0a", },
      {"PR_STR_LESS_OR_EQUAL", "\u4ee5\u4e0b", },
      {"PR_STR_NOT_NULL", "\u5b58\u5728", },
      {"PR_STR_SEARCH_CRITERIA", "\u691c\u7d22\u57fa\u6e96", },
      {"PR_STR_SEARCH_DESCP", "\u30dc\u30bf\u30f3\u3092\u30af\u30ea\u30c3\u30af\u3057\u3066\u691c\u7d22\u3092\u958b\u59cb\u3057\u307e\u3059\u3002", },
      {"PR_STR_SECONDS", "\u79d2", },
      {"PR_STR_MINUTES", "\u5206", },
      {"PR_STR_HOURS", "\u6642\u9593", },
      {"PR_STR_DAYS", "\u65e5", },
      {"PR_STR_WEEKS", "\u9031", },
      {"PR_STR_MONTHS", "\u6708", },
      {"PR_STR_YEARS", "\u5e74", },
      {"PR_STR_CONNECTING", "\u63a5\u7d9a\u4e2d...", },
      {"PR_STR_LOADING_SCHEMA", "\u30b9\u30ad\u30fc\u30de\u306e\u30ed\u30fc\u30c9\u4e2d...", },
      {"PR_STR_ANONYMOUS_CONNECTING", "\u30d1\u30b9\u30ef\u30fc\u30c9\u3092\u6307\u5b9a\u3057\u306a\u3044\u533f\u540d\u30e6\u30fc\u30b6\u30fc\u3067\u63a5\u7d9a\u4e2d...", },
      {"PR_STR_STATUS_OF", "{0}\u306e\u30b9\u30c6\u30fc\u30bf\u30b9", },
      {"PR_STR_EXEC_SUCCESSFULLY", "\u6b63\u5e38\u306b\u5b9f\u884c\u3055\u308c\u307e\u3057\u305f\u3002", },
      {"PR_STR_EXECUTING", "\u5b9f\u884c\u4e2d...", },
      {"PR_STR_BROWSE_FOR_DEFINING_VALUE", "\u5024\u3092\u5b9a\u7fa9\u3059\u308b\u306b\u306f\u300c\u53c2\u7167\u300d\u30dc\u30bf\u30f3\u3092\u62bc\u3057\u3066\u304f\u3060\u3055\u3044\u3002", },
      {"PR_STR_ADVANCED", "\u62e1\u5f35", },
      {"PR_STR_FIND", "\u691c\u7d22", },
      
   };
}
