/*
 * Supplies Italian display text for the admin client's menus, dialogs, search-criteria editor and
 * status messages, with the same keys as the French bundle. ResourceBundle.getBundle selects this
 * ListResourceBundle by its _it suffix for an Italian locale. Lookups go through getContents into
 * the bundle's table, and a missing key falls back to the family's parent bundle, if there is one.
 */
package oracle.ldap.admin.commonNLS;

import java.util.ListResourceBundle;

/**
 A ListResourceBundle that provides this applications' 
 localized display strings in Italian.
 The ListResourceBundle class extracts key, value pairs from
 this object and store them as bundle.The only constraint is that we must make our 
  subclasses of ListResourceBundle public.  
 */
public class ClientLang_it extends ListResourceBundle
{
        /**
         * Hands ListResourceBundle its {key, value} rows. As with any bundle loaded by getBundle,
         * the class needs to stay public with a public no-argument constructor, which is the
         * implicit one here.
         */
        public Object[][] getContents()
        {
           // Returns the single static array directly, so all instances share the same rows.
           return contents;
        }

	/**
	 * Rows of key and Italian text, in the same order as ClientLang_fr. PR_STR_HELP is listed
	 * twice, both times as "?", so lookups return "?" whichever row is kept. \n marks line breaks
	 * inside a message. PR_STR_UNSAVED_CHANGES ends after "Dettagli:" with a newline, so appended
	 * details begin on a fresh line. PR_STR_STATUS_OF keeps {0} for MessageFormat: "Stato di {0}"
	 * formatted with the argument server yields "Stato di server". PR_STR_AND, PR_STR_OR and
	 * PR_STR_NOT keep the English operator words, and a key added to one language's table has no
	 * entry in the other until it is added there too.
	 */
	static final Object[][] contents = {
	{"PR_STR_FILE",			"File"},
	{"PR_STR_CHANGE_DATABASE_CONNECTION",	"Cambia connessione al database..."},
	{"PR_STR_CONNECT",			"Connetti..."},
	{"PR_STR_DISCONNECT",			"Disconnetti"},
	{"PR_STR_EXIT",			"Esci"},
	{"PR_STR_EDIT",			"Modifica"},
	{"PR_STR_DELETE",			"Elimina"},
	{"PR_STR_VIEW",			"Visualizza"},
	{"PR_STR_REFRESH",			"Aggiorna"},
  {"PR_STR_TEAR_OFF",                   "Nascondi"},
	{"PR_STR_ADVANCED_MODE",		"Modalità avanzata"},
	{"PR_STR_HELP",			"?"},
	{"PR_STR_CONTENTS",			"Sommario"},
	{"PR_STR_SEARCH_FOR_HELP_ON",		"Cerca argomento..."},
	{"PR_STR_CONTEXT_SENSITIVE_HELP",	"Guida contestuale"},
	{"PR_STR_HOW_TO_USE_HELP",		"Uso della Guida"},
	{"PR_STR_SYSTEM_OBJECTS",		"Oggetti di sistema"},
	{"PR_STR_APPLY",			"Applica"},
	{"PR_STR_REVERT",			"Ripristina"},
	{"PR_STR_HELP",			"?"},
	{"PR_STR_OK",			"OK"},
	{"PR_STR_CANCEL",			"Annulla"},
	{"PR_STR_VIEW_RESULTS_AS",		"Visualizza risultati come:"},
	{"PR_STR_SEARCH",			"Ricerca"},
	{"PR_STR_GENERAL",			"Generale"},
	{"PR_STR_UNSAVED_CHANGES",		"L'editor corrente presenta modifiche non salvate.\nSalvarle ora?\n\nDettagli:\n"},
	{"PR_STR_QUICK_TOUR",		        "Esercitazione rapida"},
	{"PR_STR_LOGIN",			"Login"},
	{"PR_STR_GOTO_PREV_OBJ",		"Vai all'oggetto precedente"},
	{"PR_STR_GOTO_NEXT_OBJ",		"Vai all'oggetto successivo"},
	{"PR_STR_GOTO_PARE_OBJ",		"Vai all'oggetto padre"},
	{"PR_STR_STOP",			"Arresta"},
	{"PR_STR_REMOVE",			"Rimuovi"},
	{"PR_STR_CLOSE",			"Chiudi"},
        {"PR_STR_DETAILS",                      "Dettagli"},
	{"PR_STR_AN_ERR_OCCURED",		"Si è verificato un errore interno."},
        {"PR_STR_NOTICE",                       "Avviso"},
	{"PR_STR_WARNING",			"Avvertenza"},
	{"PR_STR_ERROR",			"Errore"},
        {"PR_STR_EXCEPTION",                    "Eccezione"},
	{"PR_STR_NO_HELP",			"Argomento della Guida non disponibile per questo oggetto."},
	{"PR_STR_NO_CHILDREN",		        "Nessun elemento figlio"},
	{"PR_STR_PROGRESS",			"Stato di avanzamento:"},
	{"PR_STR_BG_CMD_DONE",		        "Comandi di background completati."},
	{"PR_STR_VIEW_AS",			"Visualizza come:"},
	{"PR_STR_EXPANDING",		        "Espansione"},
	{"PR_STR_1_CHILD",			"1 elemento figlio."},
	{"PR_STR_LOV_FOR",			"Lista di valori per."},
	{"PR_STR_LOV",			        "Lista di valori."},
	{"PR_STR_TREE",			        "Struttura"},
	{"PR_STR_TABLE",			"Tabella"},
        {"PR_STR_DOWN",                         "Inattivo"},
        {"PR_STR_UP",                           "Attivo"},
	{"PR_STR_NO_EDITOR",		        "Nessun editor"},
	{"PR_STR_TAB_PAGE_MOD",		        "La seguente scheda è stata modificata:"},
	{"PR_STR_QUEUE",			"Coda"},
	{"PR_STR_READY",			"Pronto"},
	{"PR_STR_CREATE",			"Crea"},
	{"PR_STR_CREATE_LIKE",			"Crea come"},
	{"PR_STR_CHILDREN",			"Elementi figli"},
	{"PR_STR_PROP_MOD",		        "La seguente proprietà è stata modificata: "},
	{"PR_STR_SAVE",			"Salva"},
	{"PR_STR_BROWSE",			"Sfoglia"},
	{"PR_STR_USING_CRITERIA",		"Utilizzare il pulsante di menu del mouse per creare\nespressioni di ricerca complesse."},
	{"PR_STR_CRITERIA_MODIFIED",		"L'espressione dei criteri è stata modificata."},
	{"PR_STR_AND",                          "And"},
	{"PR_STR_OR",                           "Or"},
	{"PR_STR_NOT",                          "Not"},
	{"PR_STR_NEW",                          "Nuovo"},
	{"PR_STR_SELECT",                       "Seleziona"},
	{"PR_STR_FIND_OBJECTS",                 "Trova oggetti"},
	{"PR_STR_BEGINS_WITH",                  "Inizia con"},
	{"PR_STR_ENDS_WITH",                    "Finisce con"},
	{"PR_STR_CONTAINS",                     "Contiene"},
	{"PR_STR_EXACT_MATCH",                  "Corrispondenza esatta"},
	{"PR_STR_GREATER_OR_EQUAL",             "Maggiore o uguale a"},
	{"PR_STR_LESS_OR_EQUAL",                "Minore o uguale a"},
	{"PR_STR_NOT_NULL",                     "Presente"},
	{"PR_STR_SEARCH_CRITERIA",              "Criteri di ricerca"},
	{"PR_STR_SEARCH_DESCP",                 "Scegliere questo pulsante per avviare la ricerca."},
	{"PR_STR_SECONDS",                      "secondi"},
	{"PR_STR_MINUTES",                      "minuti"},
	{"PR_STR_HOURS",                        "ore"},
	{"PR_STR_DAYS",                         "giorni"},
	{"PR_STR_WEEKS",                        "settimane"},
	{"PR_STR_MONTHS",                       "mesi"},
	{"PR_STR_YEARS",                        "anni"},
	{"PR_STR_CONNECTING",                   "Connessione in corso..."},
	{"PR_STR_LOADING_SCHEMA",               "Caricamento schema in corso..."},
	{"PR_STR_ANONYMOUS_CONNECTING",         "Connessione come utente anonimo senza password in corso..."},
	{"PR_STR_STATUS_OF",                    "Stato di {0}"},
	{"PR_STR_EXEC_SUCCESSFULLY",            "Esecuzione completata."},
	{"PR_STR_EXECUTING",                    "Esecuzione in corso..."},
	{"PR_STR_BROWSE_FOR_DEFINING_VALUE",    "Scegliere il pulsante Sfoglia per definire il valore."},
  {"PR_STR_ADVANCED",                     "Avanzate"},
  {"PR_STR_FIND",                         "Trova"}
    
    };

}
