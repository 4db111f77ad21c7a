package oracle.ldap.admin.commonNLS;

import java.util.ListResourceBundle;

/**
 * Only getContents is supplied here, while getKeys, handleGetObject and the parent fallback come
 * from ListResourceBundle. A key that is not listed is searched in the parent chain that getBundle
 * links in, and getString throws MissingResourceException when no bundle has it.
 */
public class ClientLang_ko extends ListResourceBundle 
{
   /**
    * Hands out the static contents array directly, so every caller receives the same shared
    * instance. The superclass consults it only while building its lookup map, which happens once
    * per bundle instance.
    */
   public Object[][] getContents() 
   {
       // That map-building step reads index 0 as a String key and index 1 as the value for each
       // row. It throws NullPointerException on a null array, key or value, and ClassCastException
       // if a key is not a String, so rows must keep that two-element shape.
       return contents;
   }
   
   /**
    * Rows are {key, translated value} pairs read in array order. PR_STR_HELP is listed twice with
    * identical values, and since later rows overwrite earlier ones in the superclass map, the
    * second row is the one served. PR_STR_UNSAVED_CHANGES and PR_STR_USING_CRITERIA embed \n
    * breaks for multi-line messages, and PR_STR_STATUS_OF holds a {0} argument slot for
    * MessageFormat. The AND, OR and NOT rows are plain ASCII and match the Japanese bundle. The
    * trailing commas after each pair and after the final row are permitted by Java and add no
    * elements.
    */
   static final Object[][] contents = 
   {
      // LOCALIZE THE REST OF THIS FILE
      // STRINGS
      {"PR_STR_FILE", "\ud30c\uc77c", },
      {"PR_STR_CHANGE_DATABASE_CONNECTION", "\ub370\uc774\ud130\ubca0\uc774\uc2a4 \uc811\uc18d \ubcc0\uacbd...", },
      {"PR_STR_CONNECT", "\uc811\uc18d...", },
      {"PR_STR_DISCONNECT", "\uc811\uc18d \ud574\uc81c", },
      {"PR_STR_EXIT", "\uc885\ub8cc", },
      {"PR_STR_EDIT", "\ud3b8\uc9d1", },
      {"PR_STR_DELETE", "\uc0ad\uc81c", },
      {"PR_STR_VIEW", "\ubcf4\uae30", },
      {"PR_STR_REFRESH", "\uc0c8\ub85c \uace0\uce68", },
      {"PR_STR_TEAR_OFF", "\uc774\ub3d9 \uba54\ub274", },
      {"PR_STR_ADVANCED_MODE", "\uace0\uae09 \ubaa8\ub4dc", },
      {"PR_STR_HELP", "\ub3c4\uc6c0\ub9d0", },
      {"PR_STR_CONTENTS", "\ubaa9\ucc28", },
      {"PR_STR_SEARCH_FOR_HELP_ON", "\ub3c4\uc6c0\ub9d0 \uac80\uc0c9...", },
      {"PR_STR_CONTEXT_SENSITIVE_HELP", "\ubb38\ub9e5\uc5d0 \ub530\ub978 \ub3c4\uc6c0\ub9d0...", },
      {"PR_STR_HOW_TO_USE_HELP", "\ub3c4\uc6c0\ub9d0 \uc0ac\uc6a9\ubc95", },
      {"PR_STR_SYSTEM_OBJECTS", "\uc2dc\uc2a4\ud15c \uac1d\uccb4", },
      {"PR_STR_APPLY", "\uc801\uc6a9", },
      {"PR_STR_REVERT", "\ubcf5\uc6d0", },
      {"PR_STR_HELP", "\ub3c4\uc6c0\ub9d0", },
      {"PR_STR_OK", "\ud655\uc778", },
      {"PR_STR_CANCEL", "\ucde8\uc18c", },
      {"PR_STR_VIEW_RESULTS_AS", "\ub2e4\uc74c \ud615\uc2dd\uc73c\ub85c \uacb0\uacfc \ubcf4\uae30:", },
      {"PR_STR_SEARCH", "\uac80\uc0c9", },
      {"PR_STR_GENERAL", "\uc77c\ubc18 \uc0ac\ud56d", },
      {"PR_STR_UNSAVED_CHANGES", "\ud604\uc7ac \ud3b8\uc9d1\uae30\ub294 \uc800\uc7a5\ub418\uc9c0 \uc54a\uc740 \ubcc0\uacbd \uc0ac\ud56d\uc744 \uac00\uc9c0\uace0 \uc788\uc2b5\ub2c8\ub2e4.\n\uc9c0\uae08 \ubcc0\uacbd \uc0ac\ud56d\uc744 \uc800\uc7a5\ud558\uaca0\uc2b5\ub2c8\uae4c?\n\n\uc138\ubd80 \uc815\ubcf4:\n", },
      {"PR_STR_QUICK_TOUR", "Quick Tour", },
      {"PR_STR_LOGIN", "\ub85c\uadf8\uc778", },
      {"PR_STR_GOTO_PREV_OBJ", "\uc774\uc804 \uac1d\uccb4\ub85c \uc774\ub3d9", },
      {"PR_STR_GOTO_NEXT_OBJ", "\ub2e4\uc74c \uac1d\uccb4\ub85c \uc774\ub3d9", },
      {"PR_STR_GOTO_PARE_OBJ", "\uc0c1\uc704 \uac1d\uccb4\ub85c \uc774\ub3d9", },
      {"PR_STR_STOP", "\uc815\uc9c0", },
      {"PR_STR_REMOVE", "\uc81c\uac70", },
      {"PR_STR_CLOSE", "\ub2eb\uae30", },
      {"PR_STR_DETAILS", "\uc138\ubd80 \uc815\ubcf4", },
      {"PR_STR_AN_ERR_OCCURED", "\ub0b4\ubd80 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4.", },
      {"PR_STR_NOTICE", "\uc54c\ub9bc", },
      {"PR_STR_WARNING", "\uacbd\uace0", },
      {"PR_STR_ERROR", "\uc624\ub958", },
      {"PR_STR_EXCEPTION", "\uc608\uc678 \uc0ac\ud56d", },
      {"PR_STR_NO_HELP", "\uc774 \uac1d\uccb4\uc5d0 \ub300\ud55c \ub3c4\uc6c0\ub9d0 \ud56d\ubaa9\uc744 \uc0ac\uc6a9\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.", },
      {"PR_STR_NO_CHILDREN", "\ud558\uc704 \ud56d\ubaa9 \uc5c6\uc74c", },
      {"PR_STR_PROGRESS", "\uc9c4\ud589:", },
      {"PR_STR_BG_CMD_DONE", "\ubc31\uadf8\ub77c\uc6b4\ub4dc \uba85\ub839 \uc644\ub8cc!", },
      {"PR_STR_VIEW_AS", "\ub2e4\uc74c \ud615\uc2dd\uc73c\ub85c \ubcf4\uae30:", },
      {"PR_STR_EXPANDING", "\ud655\uc7a5 \uc911", },
      {"PR_STR_1_CHILD", "\ud558\ub098\uc758 \ud558\uc704 \ud56d\ubaa9\uc774 \uc788\uc2b5\ub2c8\ub2e4.", },
      {"PR_STR_LOV_FOR", "\uac12 \ubaa9\ub85d\uc785\ub2c8\ub2e4.", },
      {"PR_STR_LOV", "\uac12 \ubaa9\ub85d\uc785\ub2c8\ub2e4.", },
      {"PR_STR_TREE", "\ud2b8\ub9ac", },
      {"PR_STR_TABLE", "\ud14c\uc774\ube14", },
      {"PR_STR_DOWN", "\uc544\ub798", },
      {"PR_STR_UP", "\uc704", },
      {"PR_STR_NO_EDITOR", "\ud3b8\uc9d1\uae30 \uc5c6\uc74c", },
      {"PR_STR_TAB_PAGE_MOD", "\ub2e4\uc74c \ud0ed \ud398\uc774\uc9c0\uac00 \uc218\uc815\ub428:", },
      {"PR_STR_QUEUE", "\ub300\uae30\uc5f4", },
      {"PR_STR_READY", "\uc900\ube44", },
      {"PR_STR_CREATE", "\uc0dd\uc131", },
      {"PR_STR_CREATE_LIKE", "\ub2e4\uc74c\uacfc \uac19\uc774 \uc0dd\uc131", },
      {"PR_STR_CHILDREN", "\ud558\uc704", },
      {"PR_STR_PROP_MOD", "\ub2e4\uc74c \ub4f1\ub85d\uc815\ubcf4\uac00 \uc218\uc815\ub428: ", },
      {"PR_STR_SAVE", "\uc800\uc7a5", },
      {"PR_STR_BROWSE", "\ucc3e\uc544\ubcf4\uae30", },
      {"PR_STR_USING_CRITERIA", "\ub9c8\uc6b0\uc2a4\uc758 \uba54\ub274 \ub2e8\ucd94\ub97c \uc0ac\uc6a9\ud558\uc5ec\n\ubcf5\ud569 \uac80\uc0c9 \ud45c\ud604\uc2dd\uc744 \uc0dd\uc131\ud558\uc2ed\uc2dc\uc624.", },
      {"PR_STR_CRITERIA_MODIFIED", "\uc870\uac74 \ud45c\ud604\uc2dd\uc774 \ubcc0\uacbd\ub418\uc5c8\uc2b5\ub2c8\ub2e4.", },
      {"PR_STR_AND", "AND", },
      {"PR_STR_OR", "OR", },
      {"PR_STR_NOT", "NOT", },
      {"PR_STR_NEW", "\uc0c8\ub85c \ub9cc\ub4e4\uae30", },
      {"PR_STR_SELECT", "\uc120\ud0dd", },
      {"PR_STR_FIND_OBJECTS", "\uac1d\uccb4 \ucc3e\uae30", },
      {"PR_STR_BEGINS_WITH", "\ub2e4\uc74c\uc73c\ub85c \uc2dc\uc791", },
      {"PR_STR_ENDS_WITH", "\ub2e4\uc74c\uc73c\ub85c \ub9c8\uce68", },
      {"PR_STR_CONTAINS", "\ud3ec\ud568", },
      {"PR_STR_EXACT_MATCH", "\uc815\ud655\ud558\uac8c \uc77c\uce58", },
      {"PR_STR_GREATER_OR_EQUAL", "\ud06c\uac70\ub098 \uac19\uc74c", },
      {"PR_STR_LESS_OR_EQUAL", "\uc791\uac70\ub098 \uac19\uc74c", },
      {"PR_STR_NOT_NULL", "\uc788\uc74c", },
      {"PR_STR_SEARCH_CRITERIA", "\uac80\uc0c9 \uc870\uac74", },
      {"PR_STR_SEARCH_DESCP", "\uc774 \ub2e8\ucd94\ub97c \ub20c\ub7ec \uac80\uc0c9\uc744 \uc2dc\uc791\ud558\uc2ed\uc2dc\uc624.", },
      {"PR_STR_SECONDS", "\ucd08", },
      {"PR_STR_MINUTES", "\ubd84", },
      {"PR_STR_HOURS", "\uc2dc", },
      {"PR_STR_DAYS", "\uc77c", },
      {"PR_STR_WEEKS", "\uc8fc", },
      {"PR_STR_MONTHS", "\uc6d4", },
      {"PR_STR_YEARS", "\ub144", },
      {"PR_STR_CONNECTING", "\uc811\uc18d \uc911...", },
      {"PR_STR_LOADING_SCHEMA", "\uc2a4\ud0a4\ub9c8 \ub85c\ub4dc \uc911...", },
      {"PR_STR_ANONYMOUS_CONNECTING", "\uc554\ud638\ub97c \uc9c0\uc815\ud558\uc9c0 \uc54a\uace0 \uc775\uba85 \uc0ac\uc6a9\uc790\ub85c \uc811\uc18d \uc911...", },
      {"PR_STR_STATUS_OF", "{0} \uc0c1\ud0dc", },
      {"PR_STR_EXEC_SUCCESSFULLY", "\uc131\uacf5\uc801\uc73c\ub85c \uc2e4\ud589\ub418\uc5c8\uc2b5\ub2c8\ub2e4.", },
      {"PR_STR_EXECUTING", "\uc2e4\ud589 \uc911...", },
      {"PR_STR_BROWSE_FOR_DEFINING_VALUE", "\uac12\uc744 \uc815\uc758\ud558\ub824\uba74 [\ucc3e\uc544\ubcf4\uae30] \ub2e8\ucd94\ub97c \ub204\ub974\uc2ed\uc2dc\uc624.", },
      {"PR_STR_ADVANCED", "\uace0\uae09", },
      {"PR_STR_FIND", "\ucc3e\uae30", },
      
   };
}
