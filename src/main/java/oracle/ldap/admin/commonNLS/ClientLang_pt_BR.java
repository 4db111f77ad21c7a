/*
 * Supplies Brazilian Portuguese text for client UI strings such as menu labels, dialog captions,
 * search-operator names, time units and status messages, each keyed by a PR_STR_ name. The class
 * is a ListResourceBundle, so its only job is to hand over the key-value table below. The library
 * builds and serves the lookup map from that table, so callers read these texts through
 * ResourceBundle methods rather than from this class directly.
 */
package oracle.ldap.admin.commonNLS;

import java.util.ListResourceBundle;

/**
 * By the ResourceBundle naming rule, a request for base name
 * oracle.ldap.admin.commonNLS.ClientLang with locale pt_BR can load this class. Any key it does
 * not define is then looked up in whatever parent bundle the library finds for that base name.
 */
public class ClientLang_pt_BR extends ListResourceBundle {

  static final Object[][] contents = {
    {"PR_STR_FILE", "Arquivo"},
    {"PR_STR_CHANGE_DATABASE_CONNECTION", "Alterar Conex\u00e3o de Banco de Dados..."},
    {"PR_STR_CONNECT", "Conectar..."},
    {"PR_STR_DISCONNECT", "Desconectar"},
    {"PR_STR_EXIT", "Sair"},
    {"PR_STR_EDIT", "Editar"},
    {"PR_STR_DELETE", "Deletar"},
    {"PR_STR_VIEW", "Exibir"},
    {"PR_STR_REFRESH", "Renovar"},
    {"PR_STR_TEAR_OFF", "Deslocar"},
    {"PR_STR_ADVANCED_MODE", "Modo Avan\u00e7ado"},
    {"PR_STR_HELP", "Ajuda"},
    {"PR_STR_CONTENTS", "Conte\u00fado"},
    {"PR_STR_SEARCH_FOR_HELP_ON", "Procurar Ajuda sobre..."},
    {"PR_STR_CONTEXT_SENSITIVE_HELP", "Ajuda Contextual..."},
    {"PR_STR_HOW_TO_USE_HELP", "Como Utilizar a Ajuda"},
    {"PR_STR_SYSTEM_OBJECTS", "Objetos do Sistema"},
    {"PR_STR_APPLY", "Aplicar"},
    {"PR_STR_REVERT", "Reverter"},
    {"PR_STR_HELP", "Ajuda"},
    {"PR_STR_OK", "OK"},
    {"PR_STR_CANCEL", "Cancelar"},
    {"PR_STR_VIEW_RESULTS_AS", "Exibir Resultados Como:"},
    {"PR_STR_SEARCH", "Pesquisar"},
    {"PR_STR_GENERAL", "Geral"},
    {"PR_STR_UNSAVED_CHANGES", "O editor atual tem altera\u00e7\u00f5es que n\u00e3o foram salvas.\nDeseja salvar suas altera\u00e7\u00f5es agora?\n\nDetalhes:\n"},
    {"PR_STR_QUICK_TOUR", "Quick Tour"},
    {"PR_STR_LOGIN", "Login"},
    {"PR_STR_GOTO_PREV_OBJ", "Ir para o objeto anterior"},
    {"PR_STR_GOTO_NEXT_OBJ", "Ir para o pr\u00f3ximo objeto"},
    {"PR_STR_GOTO_PARE_OBJ", "Ir para o objeto pai"},
    {"PR_STR_STOP", "Interromper"},
    {"PR_STR_REMOVE", "Remover"},
    {"PR_STR_CLOSE", "Fechar"},
    {"PR_STR_DETAILS", "Detalhes"},
    {"PR_STR_AN_ERR_OCCURED", "Ocorreu um erro interno."},

    {"PR_STR_NOTICE", "Aviso"},
    {"PR_STR_WARNING", "Advert\u00eancia"},
    {"PR_STR_ERROR", "Erro"},
    {"PR_STR_EXCEPTION", "Exce\u00e7\u00e3o"},
    {"PR_STR_NO_HELP", "T\u00f3pico da Ajuda n\u00e3o dispon\u00edvel para este objeto."},
    {"PR_STR_NO_CHILDREN", "Sem Filhos"},
    {"PR_STR_PROGRESS", "Andamento:"},
    {"PR_STR_BG_CMD_DONE", "Comandos de segundo plano conclu\u00eddos!"},
    {"PR_STR_VIEW_AS", "Exibir Como:"},
    {"PR_STR_EXPANDING", "Expandindo"},
    {"PR_STR_1_CHILD", "1 Filho."},
    {"PR_STR_LOV_FOR", "Lista de Valores Para."},
    {"PR_STR_LOV", "Lista de Valores."},
    {"PR_STR_TREE", "\u00c1rvore"},
    {"PR_STR_TABLE", "Tabela"},
    {"PR_STR_DOWN", "Inativo"},
    {"PR_STR_UP", "Ativo"},
    {"PR_STR_NO_EDITOR", "Sem Editor"},
    {"PR_STR_TAB_PAGE_MOD", "A seguinte p\u00e1gina de guia foi modificada:"},
    {"PR_STR_QUEUE", "Fila"},
    {"PR_STR_READY", "Pronto"},
    {"PR_STR_CREATE", "Criar"},
    {"PR_STR_CREATE_LIKE", "Criar Como"},
    {"PR_STR_CHILDREN", "Filhos"},

    {"PR_STR_PROP_MOD", "A seguinte propriedade foi modificada:"},
    {"PR_STR_SAVE", "Salvar"},

    {"PR_STR_BROWSE", "Procurar"},
    {"PR_STR_USING_CRITERIA", "Utilize o bot\u00e3o de menu do mouse para criar\nexpress\u00f5es de pesquisa complexas."},
    {"PR_STR_CRITERIA_MODIFIED", "A express\u00e3o de crit\u00e9rios foi alterada."},
    {"PR_STR_AND", "E"},
    {"PR_STR_OR", "Ou"},
    {"PR_STR_NOT", "N\u00e3o"},
    {"PR_STR_NEW", "Novo"},
    {"PR_STR_SELECT", "Selecionar"},
    {"PR_STR_FIND_OBJECTS", "Localizar Objetos"},
    {"PR_STR_BEGINS_WITH", "Come\u00e7a Com"},
    {"PR_STR_ENDS_WITH", "Termina Com"},
    {"PR_STR_CONTAINS", "Cont\u00e9m"},
    {"PR_STR_EXACT_MATCH", "Correspond\u00eancia Exata"},
    {"PR_STR_GREATER_OR_EQUAL", "Maior ou Igual"},
    {"PR_STR_LESS_OR_EQUAL", "Menor ou Igual"},
    {"PR_STR_NOT_NULL", "Presente"},
    {"PR_STR_SEARCH_CRITERIA", "Crit\u00e9rios de Pesquisa"},
    {"PR_STR_SEARCH_DESCP", "Pressione este bot\u00e3o para iniciar a pesquisa."},


    {"PR_STR_SECONDS", "segundos"},
    {"PR_STR_MINUTES", "minutos"},
    {"PR_STR_HOURS", "horas"},
    {"PR_STR_DAYS", "dias"},
    {"PR_STR_WEEKS", "semanas"},
    {"PR_STR_MONTHS", "meses"},
    {"PR_STR_YEARS", "anos"},
    {"PR_STR_CONNECTING", "Conectando..."},
    {"PR_STR_LOADING_SCHEMA", "Carregando Esquema..."},
    {"PR_STR_ANONYMOUS_CONNECTING", "Estabelecendo conex\u00e3o como usu\u00e1rio an\u00f4nimo sem senhas especificadas..."},
    {"PR_STR_STATUS_OF", "Status de {0}"},
    {"PR_STR_EXEC_SUCCESSFULLY", "Executado com Sucesso."},
    {"PR_STR_EXECUTING", "Executando..."},
    {"PR_STR_BROWSE_FOR_DEFINING_VALUE", "Pressione o bot\u00e3o Procurar para definir o valor."},
    {"PR_STR_ADVANCED", "Avan\u00e7ado"},
    {"PR_STR_FIND", "Localizar"}
  };

  /**
   * ListResourceBundle calls this the first time it needs a key, to build its lookup map. It
   * returns the one static table on every call rather than building a new array, so all instances
   * of this bundle share the same rows.
   */
  public Object[][] getContents() {
    return contents;
  }
}
