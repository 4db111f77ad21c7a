/*
 * Supplies the German texts for a client's menus, buttons, dialogs, search criteria and status
 * messages, each filed under a PR_STR_ key. ResourceBundle.getBundle picks this class by the _de
 * suffix on its name when the requested locale's language is German. A key not found here is
 * looked up in the parent bundle that getBundle links. The only state is the static contents
 * table. ListResourceBundle reads that table through getContents on the first lookup, keeps its
 * own map afterwards, and serves getString and getKeys from that map.
 */
package oracle.ldap.admin.commonNLS;

import java.util.ListResourceBundle;

/**
 * Must stay public and keep its implicit public no-argument constructor, because getBundle finds
 * it by name and creates it by reflection. Renaming the class or dropping the _de suffix would
 * stop German lookups from reaching it.
 */
public class ClientLang_de extends ListResourceBundle
{

  /**
   * ListResourceBundle calls this once per bundle object while building its lookup map. Every pair
   * is copied into a HashMap, and a null key or null value in any row makes that load throw
   * NullPointerException.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself, not a copy. Writing into its rows changes the table,
    // but a bundle whose map is already built keeps the values it read when it loaded.
    return contents;
  }

  static final Object[][] contents = 
  {
    {
      "PR_STR_FILE", "Datei"
    }, 
    {
      "PR_STR_CHANGE_DATABASE_CONNECTION",
      "Datenbankverbindung \u00E4ndern..."
    }, 
    {
      "PR_STR_CONNECT", "Anmelden..."
    }, 
    {
      "PR_STR_DISCONNECT", "Abmelden"
    }, 
    {
      "PR_STR_EXIT", "Beenden"
    }, 
    {
      "PR_STR_EDIT", "Bearbeiten"
    }, 
    {
      "PR_STR_DELETE", "L\u00F6schen"
    }, 
    {
      "PR_STR_VIEW", "Ansicht"
    }, 
    {
      "PR_STR_REFRESH", "Aktualisieren"
    }, 
    {
      "PR_STR_TEAR_OFF", "Abtrennen"
    }, 
    {
      "PR_STR_ADVANCED_MODE", "Erweiterter Modus"
    }, 
    {
      "PR_STR_HELP", "Hilfe"
    }, 
    {
      "PR_STR_CONTENTS", "Inhalt"
    }, 
    {
      "PR_STR_SEARCH_FOR_HELP_ON", "Nach Hilfe suchen in..."
    }, 
    {
      "PR_STR_CONTEXT_SENSITIVE_HELP", "Kontextbezogene Hilfe..."
    }, 
    {
      "PR_STR_HOW_TO_USE_HELP", "Hilfe benutzen"
    }, 
    {
      "PR_STR_SYSTEM_OBJECTS", "Systemobjekte"
    }, 
    {
      "PR_STR_APPLY", "Anwenden"
    }, 
    {
      "PR_STR_REVERT", "Wiederherstellen"
    }, 
    {
      "PR_STR_HELP", "Hilfe"
    }, 
    {
      "PR_STR_OK", "OK"
    }, 
    {
      "PR_STR_CANCEL", "Abbrechen"
    }, 
    {
      "PR_STR_VIEW_RESULTS_AS", "Ergebnisse anzeigen als:"
    }, 
    {
      "PR_STR_SEARCH", "Suche"
    }, 
    {
      "PR_STR_GENERAL", "Allgemein"
    }, 
    {
      "PR_STR_UNSAVED_CHANGES", 
      "Der aktuelle Editor hat nicht gespeicherte \u00C4nderungen.\n" +
      "M\u00F6chten Sie Ihre \u00C4nderungen jetzt speichern?\n\nDetails:\n"
    }, 
    {
      "PR_STR_QUICK_TOUR", "Kurzanleitung"
    }, 
    {
      "PR_STR_LOGIN", "Anmeldung"
    }, 
    {
      "PR_STR_GOTO_PREV_OBJ", "Gehe zu vorherigem Objekt"
    }, 
    {
      "PR_STR_GOTO_NEXT_OBJ", "Gehe zu n\u00E4chstem Objekt"
    }, 
    {
      "PR_STR_GOTO_PARE_OBJ", "Gehe zu \u00FCbergeordnetem Objekt"
    }, 
    {
      "PR_STR_STOP", "Stoppen"
    }, 
    {
      "PR_STR_REMOVE", "Entfernen"
    }, 
    {
      "PR_STR_CLOSE", "Schlie\u00DFen"
    }, 
    {
      "PR_STR_DETAILS", "Details"
    }, 
    {
      "PR_STR_AN_ERR_OCCURED", "Es ist ein interner Fehler aufgetreten."
    }, 
    {
      "PR_STR_NOTICE", "Hinweis"
    }, 
    {
      "PR_STR_WARNING", "Warnung"
    }, 
    {
      "PR_STR_ERROR", "Fehler"
    }, 
    {
      "PR_STR_EXCEPTION", "Exception"
    }, 
    {
      "PR_STR_NO_HELP", "F\u00FCr dieses Objekt ist kein Hilfethema verf\u00FCgbar."
    }, 
    {
      "PR_STR_NO_CHILDREN", "Keine untergeordneten Elemente"
    }, 
    {
      "PR_STR_PROGRESS", "Fortschritt:"
    }, 
    {
      "PR_STR_BG_CMD_DONE", "Hintergrundbefehle abgeschlossen"
    }, 
    {
      "PR_STR_VIEW_AS", "Anzeigen als:"
    }, 
    {
      "PR_STR_EXPANDING", "Wird erweitert"
    }, 
    {
      "PR_STR_1_CHILD", "1 untergeordnetes Element."
    }, 
    {
      "PR_STR_LOV_FOR", "Werteliste f\u00FCr."
    }, 
    {
      "PR_STR_LOV", "Werteliste."
    }, 
    {
      "PR_STR_TREE", "Baumstruktur"
    }, 
    {
      "PR_STR_TABLE", "Tabelle"
    }, 
    {
      "PR_STR_DOWN", "Nach unten"
    }, 
    {
      "PR_STR_UP", "Nach oben"
    }, 
    {
      "PR_STR_NO_EDITOR", "Kein Editor"
    }, 
    {
      "PR_STR_TAB_PAGE_MOD", "Folgende Registerkarte wurde ge\u00E4ndert:"
    }, 
    {
      "PR_STR_QUEUE", "Warteschlange"
    }, 
    {
      "PR_STR_READY", "Bereit"
    }, 
    {
      "PR_STR_CREATE", "Erstellen"
    }, 
    {
      "PR_STR_CREATE_LIKE", "\u00C4hnliche erstellen"
    }, 
    {
      "PR_STR_CHILDREN", "Untergeordnete Elemente"
    }, 
    {
      "PR_STR_PROP_MOD", "Die folgende Eigenschaft wurde ge\u00E4ndert:"
    }, 
    {
      "PR_STR_SAVE", "Speichern"
    }, 
    {
      "PR_STR_BROWSE", "Durchsuchen"
    }, 
    {
      "PR_STR_USING_CRITERIA", 
      "Verwenden Sie die Men\u00FCtaste der Maus dazu,\n" +
      "komplexe Suchausdr\u00FCcke zu erstellen."
    }, 
    {
      "PR_STR_CRITERIA_MODIFIED", "Der Kriterienausdruck wurde ge\u00E4ndert."
    }, 
    {
      "PR_STR_AND", "Und"
    }, 
    {
      "PR_STR_OR", "Oder"
    }, 
    {
      "PR_STR_NOT", "Nicht"
    }, 
    {
      "PR_STR_NEW", "Neu"
    }, 
    {
      "PR_STR_SELECT", "Ausw\u00E4hlen"
    }, 
    {
      "PR_STR_FIND_OBJECTS", "Objekte suchen"
    }, 
    {
      "PR_STR_BEGINS_WITH", "Beginnt mit"
    }, 
    {
      "PR_STR_ENDS_WITH", "Endet mit"
    }, 
    {
      "PR_STR_CONTAINS", "Enth\u00E4lt"
    }, 
    {
      "PR_STR_EXACT_MATCH", "Genaue \u00DCbereinstimmung"
    }, 
    {
      "PR_STR_GREATER_OR_EQUAL", "Gr\u00F6\u00DFer oder gleich"
    }, 
    {
      "PR_STR_LESS_OR_EQUAL", "Kleiner oder gleich"
    }, 
    {
      "PR_STR_NOT_NULL", "Darstellen"
    }, 
    {
      "PR_STR_SEARCH_CRITERIA", "Suchkriterien"
    }, 
    {
      "PR_STR_SEARCH_DESCP", 
      "Klicken Sie auf diese Schaltfl\u00E4che, um die Suche zu starten."
    }, 
    {
      "PR_STR_SECONDS", "Sekunden"
    }, 
    {
      "PR_STR_MINUTES", "Minuten"
    }, 
    {
      "PR_STR_HOURS", "Stunden"
    }, 
    {
      "PR_STR_DAYS", "Tage"
    }, 
    {
      "PR_STR_WEEKS", "Wochen"
    }, 
    {
      "PR_STR_MONTHS", "Monate"
    }, 
    {
      "PR_STR_YEARS", "Jahre"
    }, 
    {
      "PR_STR_CONNECTING", "Wird angemeldet..."
    }, 
    {
      "PR_STR_LOADING_SCHEMA", "Schema wird geladen..."
    }, 
    {
      "PR_STR_ANONYMOUS_CONNECTING", 
      "Anmelden als anonymer Benutzer ohne Kennwortangabe..."
    }, 
    {
      "PR_STR_STATUS_OF", "Status von {0}"
    }, 
    {
      "PR_STR_EXEC_SUCCESSFULLY", "Erfolgreich ausgef\u00FChrt."
    }, 
    {
      "PR_STR_EXECUTING", "Wird ausgef\u00FChrt..."
    }, 
    {
      "PR_STR_BROWSE_FOR_DEFINING_VALUE", 
      "Klicken Sie auf \"Durchsuchen\", um den Wert zu definieren."
    }, 
    {
      "PR_STR_ADVANCED", "Erweitert"
    }, 
    {
      "PR_STR_FIND", "Suchen"
    }
  };

}
