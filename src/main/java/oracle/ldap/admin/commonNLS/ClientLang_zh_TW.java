/*
 * Supplies Traditional Chinese (Taiwan) text for the client tools' menus, buttons, dialogs, search
 * panels and status messages as a resource bundle. ResourceBundle.getBundle resolves this class
 * from the zh_TW suffix of its name. Callers then look up strings by their PR_STR_ keys.
 * ListResourceBundle reads the key/value table through getContents, and no other state or call
 * order is involved.
 */
package oracle.ldap.admin.commonNLS;

import java.util.ListResourceBundle;

/**
 *  This class has the localized strings that are used by various tools of the
 *  client. 
 */

public class ClientLang_zh_TW extends ListResourceBundle
{
    /**
     * Kept public and argument-free because ResourceBundle.getBundle creates the bundle
     * reflectively through this constructor; removing it or making it non-public stops the bundle
     * from loading.
     */
    public ClientLang_zh_TW() {}

    /**
     * ListResourceBundle calls this once, when the first lookup happens, to build its internal
     * key-to-value map. Later getString or getObject calls read that map rather than this array.
     */
    public Object[][] getContents()
    {
	// Hands back the shared static array itself, not a copy, so any caller that writes into it
	// changes the table for every user of this class.
	return contents;
    } //end of getContents()

    /**
     * Each row is a two-element {key, value} pair, and a lookup with a key missing from this table
     * fails or falls back to a parent bundle. PR_STR_HELP appears twice with identical text, so
     * the map ends up holding one entry and lookups return the same string either way. Values such
     * as PR_STR_STATUS_OF contain a {0} placeholder that the bundle returns unfilled, so callers
     * must substitute their own argument.
     */
    static final Object[][] contents = 
    {   
	// LDAP MENU
	{"PR_STR_FILE"				,"檔案"},
	{"PR_STR_CHANGE_DATABASE_CONNECTION","變更資料庫連線..."},
	{"PR_STR_CONNECT"			,"連線..."},
	{"PR_STR_DISCONNECT"			,"中斷連線"},
	{"PR_STR_EXIT"				,"結束"},

	// EDIT MENU
	{"PR_STR_EDIT"				,"編輯"},
	{"PR_STR_DELETE"			,"刪除"},
	{"PR_STR_VIEW"				,"檢視"},
	{"PR_STR_REFRESH"			,"重新整理"},
	{"PR_STR_TEAR_OFF"			,"可分開"},
	{"PR_STR_ADVANCED_MODE"			,"進階模式"},

	// HELP MENU
	{"PR_STR_HELP"				,"說明"},
	{"PR_STR_CONTENTS"			,"內容"},
	{"PR_STR_SEARCH_FOR_HELP_ON"		,"搜尋「說明」於..."},
	{"PR_STR_CONTEXT_SENSITIVE_HELP"	,"相關內容說明..."},
	{"PR_STR_HOW_TO_USE_HELP"		,"如何使用「說明」"},
	{"PR_STR_SYSTEM_OBJECTS",     "系統物件"},

	// Button Names 
	{"PR_STR_APPLY"				,"套用"}, 
	{"PR_STR_REVERT"			,"回復"}, 
        {"PR_STR_HELP"                          ,"說明"},
	{"PR_STR_OK"				,"確定"},
	{"PR_STR_CANCEL"			,"取消"},  

	// Search related
	{"PR_STR_VIEW_RESULTS_AS"		,"檢視結果的方式:"},
	{"PR_STR_SEARCH"			,"搜尋"},  

	// Misc
	{"PR_STR_GENERAL"			,"一般"}, 
	{"PR_STR_UNSAVED_CHANGES"		,
			"目前的編輯器有未儲存的變更.\n現在要儲存變更?\n\n詳細資訊:\n"}, 
	{"PR_STR_QUICK_TOUR"			,"快速教學"},
	{"PR_STR_LOGIN"				,"登入"},

	// Tooltip names
	{"PR_STR_GOTO_PREV_OBJ"			,"移至上一個物件"},
	{"PR_STR_GOTO_NEXT_OBJ"			,"移至下一個物件"},
	{"PR_STR_GOTO_PARE_OBJ"			,"移至父項物件"},
	{"PR_STR_STOP"				,"停止"},
	{"PR_STR_REMOVE"			,"移除"},
	{"PR_STR_CLOSE"				,"關閉"},
	{"PR_STR_DETAILS"                ,"詳細資訊"},

	// Dialog names
	{"PR_STR_AN_ERR_OCCURED"		,"發生內部錯誤."},
	{"PR_STR_NOTICE"			,"注意事項"},
	{"PR_STR_WARNING"			,"警告"},
	{"PR_STR_ERROR"				,"錯誤"},
	{"PR_STR_EXCEPTION"			,"異常狀況"},

        // Other stuff
        {"PR_STR_NO_HELP"  ,"此物件沒有相關的「說明」主題."},
        {"PR_STR_NO_CHILDREN"     ,"沒有子項"},
	{"PR_STR_PROGRESS"     ,"進度:"},
        {"PR_STR_BG_CMD_DONE"          ,"背景命令完成 !"},
	{"PR_STR_VIEW_AS"		,"檢視方式:"},
	{"PR_STR_EXPANDING"		,"展開"},
	{"PR_STR_1_CHILD"		,"1 個子項."},
	{"PR_STR_LOV_FOR"		,"數值清單."},

	{"PR_STR_LOV"		,"數值清單."},
	{"PR_STR_TREE"			,"樹狀結構"},
	{"PR_STR_TABLE"			,"表格"},

	{"PR_STR_DOWN"			,"向下"},
	{"PR_STR_UP"			,"向上"},
        {"PR_STR_NO_EDITOR"             ,"沒有編輯器"},
	{"PR_STR_TAB_PAGE_MOD"		,"下列的頁籤頁面已經修改:"},
        {"PR_STR_QUEUE"			,"佇列"},
	{"PR_STR_READY"			,"就緒"},
	{"PR_STR_CREATE"		,"建立"},
	{"PR_STR_CREATE_LIKE"		,"建立相同內容"},
	{"PR_STR_CHILDREN"		,"子項"},
	{"PR_STR_PROP_MOD"		,"下列的特性已經修改:"},
	{"PR_STR_SAVE"		,"儲存"},
	{"PR_STR_BROWSE"		,"瀏覽"},
	//for the search panels
	{"PR_STR_USING_CRITERIA"		,
			"使用滑鼠的功能表按鈕來建立\n複雜的搜尋表示式."},
	{"PR_STR_CRITERIA_MODIFIED"	,"條件表示式已經變更."},
	{"PR_STR_AND"	,"而且"},
	{"PR_STR_OR"	,"或者"},
	{"PR_STR_NOT"	,"不為"},
	{"PR_STR_NEW"	,"新建"},
	{"PR_STR_SELECT","選取"},
	{"PR_STR_FIND_OBJECTS","尋找物件"},

	{"PR_STR_BEGINS_WITH","開頭為"},
	{"PR_STR_ENDS_WITH","結尾為"},
	{"PR_STR_CONTAINS","包含"},
	{"PR_STR_EXACT_MATCH","完全相符"},
	{"PR_STR_GREATER_OR_EQUAL","大於或等於"},
	{"PR_STR_LESS_OR_EQUAL","小於或等於"},
	{"PR_STR_NOT_NULL","存在"},
	{"PR_STR_SEARCH_CRITERIA","搜尋條件"},
	{"PR_STR_SEARCH_DESCP","按此按鈕, 開始進行搜尋."},
		
	// Time intervals
	{"PR_STR_SECONDS","秒"},
	{"PR_STR_MINUTES","分鐘"},
	{"PR_STR_HOURS","小時"},
	{"PR_STR_DAYS","天"},
	{"PR_STR_WEEKS","週"},
	{"PR_STR_MONTHS","月"},
	{"PR_STR_YEARS","年"},
        {"PR_STR_CONNECTING","連線中..."},
        {"PR_STR_LOADING_SCHEMA","正在載入綱要..."},
        {"PR_STR_ANONYMOUS_CONNECTING","以不需指定密碼的匿名使用者連線..."},
        {"PR_STR_STATUS_OF","{0} 的狀態"},
        {"PR_STR_EXEC_SUCCESSFULLY","順利執行."},
        {"PR_STR_EXECUTING","正在執行..."},
	{"PR_STR_BROWSE_FOR_DEFINING_VALUE","按「瀏覽」按鈕來定義數值."},
	{"PR_STR_ADVANCED","進階"},
	{"PR_STR_FIND","尋找"}
    };
}
