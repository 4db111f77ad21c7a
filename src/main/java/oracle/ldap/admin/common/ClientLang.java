/*
 * Supplies localized user-interface labels, such as menu items, buttons, status messages, search
 * operators and time units, from a single resource bundle. One shared instance is created when the
 * class is initialized; its constructor loads the bundle once, and every static getter forwards a
 * fixed key to getMessage on that instance. If the bundle cannot be loaded, a notice is printed
 * and every getter returns "Unknown String: " followed by its key instead of text.
 */
package oracle.ldap.admin.common;

import java.util.ResourceBundle;

public class ClientLang {
    /**
     * Built during class initialization, so the bundle's locale is fixed at that moment; changing
     * the default Locale afterwards does not change what the static getters return.
     */
    private static ClientLang      m_cl = new ClientLang();
    /**
     * Null when loading failed; getMessage tests it before each lookup.
     */
    private ResourceBundle    m_forLocale;

    /**
     * Each new instance loads the bundle again, but the static getters only ever use m_cl.
     */
    public ClientLang() {
	try {
	    // getBundle uses the default locale and falls back through the usual candidate chain to
	    // the base bundle; if none is found it throws MissingResourceException.
	    m_forLocale = ResourceBundle.getBundle(
		"oracle.ldap.admin.commonNLS.ClientLang" );
	} catch (Exception ex) {
	    // Any exception is swallowed so that class initialization still succeeds; the instance
	    // then answers every key through the fallback text in getMessage.
	    System.out.println( "Not support NLS for class: " + getClass().getName());
	}
    }

    public String getMessage(String strName)
    {
        String strMsg;

        if (m_forLocale != null) {
            // With a loaded bundle, ResourceBundle.getString throws MissingResourceException for a
            // key it lacks instead of returning null, so that exception propagates out of the
            // getter; the fallback text below is reached when m_forLocale is null.
            strMsg = m_forLocale.getString(strName);
            if (strMsg != null)
                return strMsg;
        }

        // Example: getStrOk without a loaded bundle returns "Unknown String: PR_STR_OK".
        return "Unknown String: " + strName;
    }

    /**
     * Each getter is a one-line lookup of one key; the key must exist in the bundle for the
     * default locale or in one of its parents.
     */
    public static String getStrFile() {
	return( m_cl.getMessage( "PR_STR_FILE" ));
    }
    public static String getStrChangeDatabaseConnection() {
	return( m_cl.getMessage( "PR_STR_CHANGE_DATABASE_CONNECTION" ));
    }
    public static String getStrConnect() {
	return( m_cl.getMessage( "PR_STR_CONNECT" ));
    }
    public static String getStrDisconnect() {
	return( m_cl.getMessage( "PR_STR_DISCONNECT" ));
    }
    public static String getStrExit() {
	return( m_cl.getMessage( "PR_STR_EXIT" ));
    }
    public static String getStrEdit() {
	return( m_cl.getMessage( "PR_STR_EDIT" ));
    }
    public static String getStrDelete() {
	return( m_cl.getMessage( "PR_STR_DELETE" ));
    }
    public static String getStrView() {
	return( m_cl.getMessage( "PR_STR_VIEW" ));
    }
    public static String getStrRefresh() {
	return( m_cl.getMessage( "PR_STR_REFRESH" ));
    }
    public static String getStrTearOff() {
	return( m_cl.getMessage( "PR_STR_TEAR_OFF" ));
    }
    public static String getStrAdvancedMode() {
	return( m_cl.getMessage( "PR_STR_ADVANCED_MODE" ));
    }
    public static String getStrHelp() {
	return( m_cl.getMessage( "PR_STR_HELP" ));
    }
    public static String getStrContents() {
	return( m_cl.getMessage( "PR_STR_CONTENTS" ));
    }
    public static String getStrSearchForHelpOn() {
	return( m_cl.getMessage( "PR_STR_SEARCH_FOR_HELP_ON" ));
    }
    public static String getStrContextSensitive_Help() {
	return( m_cl.getMessage( "PR_STR_CONTEXT_SENSITIVE_HELP" ));
    }
    public static String getStrHowToUseHelp() {
	return( m_cl.getMessage( "PR_STR_HOW_TO_USE_HELP" ));
    }
    public static String getStrSystemObjects() {
	return( m_cl.getMessage( "PR_STR_SYSTEM_OBJECTS" ));
    }
    public static String getStrApply() {
	return( m_cl.getMessage( "PR_STR_APPLY" ));
    }
    public static String getStrRevert() {
	return( m_cl.getMessage( "PR_STR_REVERT" ));
    }
    /**
     * Keys are matched exactly and case-sensitively, so a method may be renamed freely, but
     * changing its key string needs the same change in every localized bundle.
     */
    public static String getStrOk() {
	return( m_cl.getMessage( "PR_STR_OK" ));
    }
    public static String getStrCancel() {
	return( m_cl.getMessage( "PR_STR_CANCEL" ));
    }
    public static String getStrViewResultsAs() {
	return( m_cl.getMessage( "PR_STR_VIEW_RESULTS_AS" ));
    }
    public static String getStrSearch() {
	return( m_cl.getMessage( "PR_STR_SEARCH" ));
    }
    public static String getStrGeneral() {
	return( m_cl.getMessage( "PR_STR_GENERAL" ));
    }
    public static String getStrUnsavedChanges() {
	return( m_cl.getMessage( "PR_STR_UNSAVED_CHANGES" ));
    }
    public static String getStrQuickTour() {
	return( m_cl.getMessage( "PR_STR_QUICK_TOUR" ));
    }
    public static String getStrLogin() {
	return( m_cl.getMessage( "PR_STR_LOGIN" ));
    }
    public static String getStrGotoPrevObj() {
	return( m_cl.getMessage( "PR_STR_GOTO_PREV_OBJ" ));
    }
    public static String getStrGotoNextObj() {
	return( m_cl.getMessage( "PR_STR_GOTO_NEXT_OBJ" ));
    }
    public static String getStrGotoPareObj() {
	return( m_cl.getMessage( "PR_STR_GOTO_PARE_OBJ" ));
    }
    public static String getStrStop() {
	return( m_cl.getMessage( "PR_STR_STOP" ));
    }
    public static String getStrRemove() {
	return( m_cl.getMessage( "PR_STR_REMOVE" ));
    }
    public static String getStrClose() {
	return( m_cl.getMessage( "PR_STR_CLOSE" ));
    }
    public static String getStrDetails() {
	return( m_cl.getMessage( "PR_STR_DETAILS" ));
    }
    public static String getStrAnErrOccured() {
	return( m_cl.getMessage( "PR_STR_AN_ERR_OCCURED" ));
    }
    public static String getStrNotice() {
	return( m_cl.getMessage( "PR_STR_NOTICE" ));
    }
    public static String getStrWarning() {
	return( m_cl.getMessage( "PR_STR_WARNING" ));
    }
    public static String getStrError() {
	return( m_cl.getMessage( "PR_STR_ERROR" ));
    }
    public static String getStrException() {
	return( m_cl.getMessage( "PR_STR_EXCEPTION" ));
    }
    public static String getStrNoHelp() {
	return( m_cl.getMessage( "PR_STR_NO_HELP" ));
    }
    public static String getStrNoChildren() {
	return( m_cl.getMessage( "PR_STR_NO_CHILDREN" ));
    }
    public static String getStrProgress() {
	return( m_cl.getMessage( "PR_STR_PROGRESS" ));
    }
    /**
     * Each call repeats the key lookup in the loaded bundle; no result is cached in this class.
     */
    public static String getStrBgCmdDone() {
	return( m_cl.getMessage( "PR_STR_BG_CMD_DONE" ));
    }
    public static String getStrViewAs() {
	return( m_cl.getMessage( "PR_STR_VIEW_AS" ));
    }
    public static String getStrLov() {
	return( m_cl.getMessage( "PR_STR_LOV" ));
    }
    public static String getStrLovFor() {
	return( m_cl.getMessage( "PR_STR_LOV_FOR" ));
    }
    public static String getStrTree() {
	return( m_cl.getMessage( "PR_STR_TREE" ));
    }
    public static String getStrTable() {
	return( m_cl.getMessage( "PR_STR_TABLE" ));
    }
    public static String getStrUp() {
	return( m_cl.getMessage( "PR_STR_UP" ));
    }
    public static String getStrDown() {
	return( m_cl.getMessage( "PR_STR_DOWN" ));
    }
    public static String getStrNoEditor() {
	return( m_cl.getMessage( "PR_STR_NO_EDITOR" ));
    }
    public static String getStrTabPageMod() {
	return( m_cl.getMessage( "PR_STR_TAB_PAGE_MOD" ));
    }
    public static String getStrQueue() {
	return( m_cl.getMessage( "PR_STR_QUEUE" ));
    }
    public static String getStrReady() {
	return( m_cl.getMessage( "PR_STR_READY" ));
    }
    public static String getStrCreate() {
	return( m_cl.getMessage( "PR_STR_CREATE" ));
    }
    public static String getStrCreateLike() {
	return( m_cl.getMessage( "PR_STR_CREATE_LIKE" ));
    }
    public static String getStrChildren() {
	return( m_cl.getMessage( "PR_STR_CHILDREN" ));
    }
    public static String getStrPropMod() {
	return( m_cl.getMessage( "PR_STR_PROP_MOD" ));
    }
    public static String getStrSave() {
	return( m_cl.getMessage( "PR_STR_SAVE" ));
    }
    public static String getStr1Child() {
	return( m_cl.getMessage( "PR_STR_1_CHILD" ));
    }
    public static String getStrExpanding() {
	return( m_cl.getMessage( "PR_STR_EXPANDING" ));
    }
    public static String getStrBrowse() {
	return( m_cl.getMessage( "PR_STR_BROWSE" ));
    }
    public static String getStrUsingCriteria() {
	return( m_cl.getMessage( "PR_STR_USING_CRITERIA" ));
    }
    public static String getStrCriteriaModified() {
	return( m_cl.getMessage( "PR_STR_CRITERIA_MODIFIED" ));
    }
    public static String getStrAnd() {
	return( m_cl.getMessage( "PR_STR_AND" ));
    }
    public static String getStrOr() {
	return( m_cl.getMessage( "PR_STR_OR" ));
    }
    public static String getStrNot() {
	return( m_cl.getMessage( "PR_STR_NOT" ));
    }
    public static String getStrNew() {
	return( m_cl.getMessage( "PR_STR_NEW" ));
    }
    public static String getStrSelect() {
	return( m_cl.getMessage( "PR_STR_SELECT" ));
    }
    public static String getStrFindObjects() {
	return( m_cl.getMessage( "PR_STR_FIND_OBJECTS" ));
    }
    public static String getStrBeginsWith() {
	return( m_cl.getMessage( "PR_STR_BEGINS_WITH" ));
    }
    public static String getStrEndsWith() {
	return( m_cl.getMessage( "PR_STR_ENDS_WITH" ));
    }
    public static String getStrContains() {
	return( m_cl.getMessage( "PR_STR_CONTAINS" ));
    }
    public static String getStrExactMatch() {
	return( m_cl.getMessage( "PR_STR_EXACT_MATCH" ));
    }
    /**
     * The comparison labels from here to getStrNotNull are display text only; this class builds no
     * search filter from them.
     */
    public static String getStrGreaterOrEqual() {
	return( m_cl.getMessage( "PR_STR_GREATER_OR_EQUAL" ));
    }
    public static String getStrLessOrEqual() {
	return( m_cl.getMessage( "PR_STR_LESS_OR_EQUAL" ));
    }
    public static String getStrNotNull() {
	return( m_cl.getMessage( "PR_STR_NOT_NULL" ));
    }
    public static String getStrSearchCriteria() {
	return( m_cl.getMessage( "PR_STR_SEARCH_CRITERIA" ));
    }
    public static String getStrSearchDescp() {
	return( m_cl.getMessage( "PR_STR_SEARCH_DESCP" ));
    }
    /**
     * The time-unit labels from seconds to years each come from a single key, so each unit gets
     * one fixed form from the bundle whatever quantity is shown beside it.
     */
    public static String getStrSeconds() {
	return( m_cl.getMessage( "PR_STR_SECONDS" ));
    }
    public static String getStrMinutes() {
	return( m_cl.getMessage( "PR_STR_MINUTES" ));
    }
    public static String getStrHours() {
	return( m_cl.getMessage( "PR_STR_HOURS" ));
    }
    public static String getStrDays() {
	return( m_cl.getMessage( "PR_STR_DAYS" ));
    }
    public static String getStrWeeks() {
	return( m_cl.getMessage( "PR_STR_WEEKS" ));
    }
    public static String getStrMonths() {
	return( m_cl.getMessage( "PR_STR_MONTHS" ));
    }
    public static String getStrYears() {
	return( m_cl.getMessage( "PR_STR_YEARS" ));
    }
    /**
     * Status texts are returned exactly as stored, with no placeholder substitution here, so a
     * bundle value holding "{0}" style markers comes back unformatted.
     */
    public static String getStrConnecting() {
	return( m_cl.getMessage( "PR_STR_CONNECTING" ));
    }
    public static String getStrLoadingSchema() {
	return( m_cl.getMessage( "PR_STR_LOADING_SCHEMA" ));
    }
    public static String getStrAnonymousConnecting() {
	return( m_cl.getMessage( "PR_STR_ANONYMOUS_CONNECTING" ));
    }
    public static String getStrStatusOf() {
	return( m_cl.getMessage( "PR_STR_STATUS_OF" ));
    }
    public static String getStrExecSuccessfully() {
	return( m_cl.getMessage( "PR_STR_EXEC_SUCCESSFULLY" ));
    }
    public static String getStrExecuting() {
	return( m_cl.getMessage( "PR_STR_EXECUTING" ));
    }
    public static String getStrBrowseForDefiningValue() {
	return( m_cl.getMessage( "PR_STR_BROWSE_FOR_DEFINING_VALUE" ));
    }
    public static String getStrAdvanced() {
	return( m_cl.getMessage( "PR_STR_ADVANCED" ));
    }
    /**
     * Reads the key PR_STR_FIND; no separate title key is looked up.
     */
    public static String getStrFindTitle() {
	return( m_cl.getMessage( "PR_STR_FIND" ));
    }
}
