/*
 * Supplies the Spanish texts that ResourceBundle.getBundle picks for the Spain locale es_ES,
 * matched by the _es_ES suffix of the class name. getBundle chains ClientLang_es behind this
 * bundle as its parent, so a key found here shadows the same key there. The table carries the same
 * PR_STR_ keys as ClientLang_es. Its PR_STR_ENDS_WITH text reads "Termina por", while
 * ClientLang_es has "Termina en". As with the other bundles, ListResourceBundle loads the static
 * table through getContents once and answers lookups from its own map.
 */
package oracle.ldap.admin.commonNLS;

import java.util.ListResourceBundle;

/**
 * Needs to stay public with a public no-argument constructor for reflective creation by getBundle.
 * The _es_ES suffix is what ties it to Spain rather than to Spanish in general.
 */
public class ClientLang_es_ES extends ListResourceBundle
{

  /**
   * ListResourceBundle calls this once per bundle object to build its lookup map. Any null key or
   * null value in the rows makes that step throw NullPointerException.
   */
  public Object[][] getContents()
  {
    // Returns the static array itself rather than a copy. Changes to it after loading are not seen
    // by a bundle whose map is already built.
    return contents;
  }

  static final Object[][] contents = 
  {
    {
      "PR_STR_FILE", "Archivo"
    }, 
    {
      "PR_STR_CHANGE_DATABASE_CONNECTION", "Cambiar Conexi\u00F3n a Base de Datos..."
    }, 
    {
      "PR_STR_CONNECT", "Conectar..."
    }, 
    {
      "PR_STR_DISCONNECT", "Desconectar"
    }, 
    {
      "PR_STR_EXIT", "Salir"
    }, 
    {
      "PR_STR_EDIT", "Editar"
    }, 
    {
      "PR_STR_DELETE", "Suprimir"
    }, 
    {
      "PR_STR_VIEW", "Ver"
    }, 
    {
      "PR_STR_REFRESH", "Refrescar"
    }, 
    {
      "PR_STR_TEAR_OFF", "Desplazar"
    }, 
    {
      "PR_STR_ADVANCED_MODE", "Modo Avanzado"
    }, 
    {
      "PR_STR_HELP", "Ayuda"
    }, 
    {
      "PR_STR_CONTENTS", "Contenido"
    }, 
    {
      "PR_STR_SEARCH_FOR_HELP_ON", "Buscar Ayuda sobre..."
    }, 
    {
      "PR_STR_CONTEXT_SENSITIVE_HELP", "Ayuda Sensible al Contexto..."
    }, 
    {
      "PR_STR_HOW_TO_USE_HELP", "C\u00F3mo Utilizar la Ayuda"
    }, 
    {
      "PR_STR_SYSTEM_OBJECTS", "Objetos del Sistema"
    }, 
    {
      "PR_STR_APPLY", "Aplicar"
    }, 
    {
      "PR_STR_REVERT", "Revertir"
    }, 
    {
      "PR_STR_HELP", "Ayuda"
    }, 
    {
      "PR_STR_OK", "Aceptar"
    }, 
    {
      "PR_STR_CANCEL", "Cancelar"
    }, 
    {
      "PR_STR_VIEW_RESULTS_AS", "Ver Resultados como:"
    }, 
    {
      "PR_STR_SEARCH", "Buscar"
    }, 
    {
      "PR_STR_GENERAL", "General"
    }, 
    {
      "PR_STR_UNSAVED_CHANGES", 
      "El editor actual tiene cambios no guardados.\n\u00BFDesea guardar los cambios ahora?\n\nDetalles:\n"
    }, 
    {
      "PR_STR_QUICK_TOUR", "Repaso R\u00E1pido"
    }, 
    {
      "PR_STR_LOGIN", "Conectar"
    }, 
    {
      "PR_STR_GOTO_PREV_OBJ", "Ir al objeto anterior"
    }, 
    {
      "PR_STR_GOTO_NEXT_OBJ", "Ir al siguiente objeto"
    }, 
    {
      "PR_STR_GOTO_PARE_OBJ", "Ir al objeto principal"
    }, 
    {
      "PR_STR_STOP", "Parar"
    }, 
    {
      "PR_STR_REMOVE", "Eliminar"
    }, 
    {
      "PR_STR_CLOSE", "Cerrar"
    }, 
    {
      "PR_STR_DETAILS", "Detalles"
    }, 
    {
      "PR_STR_AN_ERR_OCCURED", "Se ha producido un error interno."
    }, 
    {
      "PR_STR_NOTICE", "Aviso"
    }, 
    {
      "PR_STR_WARNING", "Advertencia"
    }, 
    {
      "PR_STR_ERROR", "Error"
    }, 
    {
      "PR_STR_EXCEPTION", "Excepci\u00F3n"
    }, 
    {
      "PR_STR_NO_HELP", "No hay tema de ayuda disponible para este objeto."
    }, 
    {
      "PR_STR_NO_CHILDREN", "Sin Secundarios"
    }, 
    {
      "PR_STR_PROGRESS", "Progreso:"
    }, 
    {
      "PR_STR_BG_CMD_DONE", "Han terminado los comandos en segundo plano."
    }, 
    {
      "PR_STR_VIEW_AS", "Ver como:"
    }, 
    {
      "PR_STR_EXPANDING", "Ampliando"
    }, 
    {
      "PR_STR_1_CHILD", "1 Secundario."
    }, 
    {
      "PR_STR_LOV_FOR", "Lista de Valores para."
    }, 
    {
      "PR_STR_LOV", "Lista de Valores."
    }, 
    {
      "PR_STR_TREE", "\u00C1rbol"
    }, 
    {
      "PR_STR_TABLE", "Tabla"
    }, 
    {
      "PR_STR_DOWN", "Abajo"
    }, 
    {
      "PR_STR_UP", "Arriba"
    }, 
    {
      "PR_STR_NO_EDITOR", "Sin Editor"
    }, 
    {
      "PR_STR_TAB_PAGE_MOD", "Se ha modificado la siguiente p\u00E1gina separadora:"
    }, 
    {
      "PR_STR_QUEUE", "Cola"
    }, 
    {
      "PR_STR_READY", "Preparado"
    }, 
    {
      "PR_STR_CREATE", "Crear"
    }, 
    {
      "PR_STR_CREATE_LIKE", "Crear como"
    }, 
    {
      "PR_STR_CHILDREN", "Secundarios"
    }, 
    {
      "PR_STR_PROP_MOD", "Se ha modificado la siguiente propiedad: "
    }, 
    {
      "PR_STR_SAVE", "Guardar"
    }, 
    {
      "PR_STR_BROWSE", "Examinar"
    }, 
    {
      "PR_STR_USING_CRITERIA", 
      "Utilice el bot\u00f3n de men\u00fa del mouse para crear\nexpresiones de b\u00fasqueda complejas."
    }, 
    {
      "PR_STR_CRITERIA_MODIFIED", "Se ha cambiado la expresi\u00f3n de criterios."
    }, 
    {
      "PR_STR_AND", "Y"
    }, 
    {
      "PR_STR_OR", "O"
    }, 
    {
      "PR_STR_NOT", "No"
    }, 
    {
      "PR_STR_NEW", "Nuevo"
    }, 
    {
      "PR_STR_SELECT", "Seleccionar"
    }, 
    {
      "PR_STR_FIND_OBJECTS", "Buscar Objetos"
    }, 
    {
      "PR_STR_BEGINS_WITH", "Empieza por"
    }, 
    {
      "PR_STR_ENDS_WITH", "Termina por"
    }, 
    {
      "PR_STR_CONTAINS", "Contiene"
    }, 
    {
      "PR_STR_EXACT_MATCH", "Coincidencia Exacta"
    }, 
    {
      "PR_STR_GREATER_OR_EQUAL", "Mayor o Igual que"
    }, 
    {
      "PR_STR_LESS_OR_EQUAL", "Menor o Igual que"
    }, 
    {
      "PR_STR_NOT_NULL", "Presente"
    }, 
    {
      "PR_STR_SEARCH_CRITERIA", "Criterios de B\u00fasqueda"
    }, 
    {
      "PR_STR_SEARCH_DESCP", "Haga clic en este bot\u00f3n para iniciar la b\u00fasqueda."
    }, 
    {
      "PR_STR_SECONDS", "segundos"
    }, 
    {
      "PR_STR_MINUTES", "minutos"
    }, 
    {
      "PR_STR_HOURS", "horas"
    }, 
    {
      "PR_STR_DAYS", "d\u00EDas"
    }, 
    {
      "PR_STR_WEEKS", "semanas"
    }, 
    {
      "PR_STR_MONTHS", "meses"
    }, 
    {
      "PR_STR_YEARS", "a\u00F1os"
    }, 
    {
      "PR_STR_CONNECTING", "Conectando..."
    }, 
    {
      "PR_STR_LOADING_SCHEMA", "Cargando Esquema..."
    }, 
    {
      "PR_STR_ANONYMOUS_CONNECTING", 
      "Conectando como usuario An\u00F3nimo sin especificar contrase\u00f1a..."
    }, 
    {
      "PR_STR_STATUS_OF", "Estado de {0}"
    }, 
    {
      "PR_STR_EXEC_SUCCESSFULLY", "Ejecutado Correctamente."
    }, 
    {
      "PR_STR_EXECUTING", "Ejecutando..."
    }, 
    {
      "PR_STR_BROWSE_FOR_DEFINING_VALUE", 
      "Haga clic en el bot\u00f3n Examinar para definir el valor."
    }, 
    {
      "PR_STR_ADVANCED", "Avanzada"
    }, 
    {
      "PR_STR_FIND", "Buscar"
    }
  };

}
