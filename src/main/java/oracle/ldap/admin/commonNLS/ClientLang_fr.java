/*
 * Supplies French display text for the admin client's menus, dialogs, search-criteria editor and
 * status messages, stored as key/value pairs. The class is a ListResourceBundle:
 * ResourceBundle.getBundle picks it by its _fr suffix when asked for the ClientLang family under a
 * French locale. The bundle calls getContents to fill its lookup table, and getString then maps a
 * PR_STR_ key to the French text. A key not found here is looked up in the family's parent bundle,
 * if there is one.
 */
package oracle.ldap.admin.commonNLS;

import java.util.ListResourceBundle;

/**
 A ListResourceBundle that provides this applications' 
 localized display strings in French.
 The ListResourceBundle class extracts key, value pairs from
 this object and store them as bundle.The only constraint is that we must make our 
  subclasses of ListResourceBundle public.  
 */
public class ClientLang_fr extends ListResourceBundle
{
	
        /**
         * Gives ListResourceBundle the pairs it indexes. Each row is {key, value}: the key is
         * matched as a String, and the value is what getString or getObject returns for it. The
         * class must stay public and keep its implicit public no-argument constructor, because
         * ResourceBundle.getBundle creates it reflectively.
         */
        public Object[][] getContents()
        {
           // Returns the shared static array itself rather than a copy, so every instance of this
           // class exposes the same rows.
           return contents;
        }

	/**
	 * Rows of key and French text, one per message. PR_STR_HELP appears twice, and both rows carry
	 * Aide, so a lookup gives Aide whichever row the lookup table keeps. An embedded \n splits a
	 * message over lines. PR_STR_UNSAVED_CHANGES ends with a newline after "Détails :", so text
	 * appended to it starts on its own line. In PR_STR_STATUS_OF, {0} is a MessageFormat argument
	 * slot: formatting "Statut de {0}" with the argument annuaire gives "Statut de annuaire". The
	 * keys match ClientLang_it's one for one and in the same order.
	 */
	static final Object[][] contents = {

	{"PR_STR_FILE",                         "Fichier"},
	{"PR_STR_CHANGE_DATABASE_CONNECTION",   "Modifier la connexion à la base de données..."},
	{"PR_STR_CONNECT",                      "Connecter..."},
	{"PR_STR_DISCONNECT",                   "Déconnexion"},
	{"PR_STR_EXIT",                         "Quitter"},
	{"PR_STR_EDIT",                         "Modifier"},
	{"PR_STR_DELETE",                       "Supprimer"},
	{"PR_STR_VIEW",                         "Afficher"},
	{"PR_STR_REFRESH",                      "Régénérer"},
  {"PR_STR_TEAR_OFF",                     "Détacher"},
	{"PR_STR_ADVANCED_MODE",                "Mode avancé"},
	{"PR_STR_HELP",                         "Aide"},
	{"PR_STR_CONTENTS",                     "Sommaire"},
	{"PR_STR_SEARCH_FOR_HELP_ON",           "Rechercher de l'aide sur..."},
	{"PR_STR_CONTEXT_SENSITIVE_HELP",       "Aide contextuelle..."},
  {"PR_STR_HOW_TO_USE_HELP",              "Utiliser l'aide"},
  {"PR_STR_SYSTEM_OBJECTS",               "Objets système"},
	{"PR_STR_APPLY",                        "Appliquer"},
	{"PR_STR_REVERT",                       "Rétablir"},
	{"PR_STR_HELP",                         "Aide"},
	{"PR_STR_OK",                           "OK"},
	{"PR_STR_CANCEL",                       "Annuler"},
	{"PR_STR_VIEW_RESULTS_AS",              "Afficher les résultats sous forme de :"},
	{"PR_STR_SEARCH",                       "Rechercher"},
	{"PR_STR_GENERAL",                      "Général"},
  {"PR_STR_UNSAVED_CHANGES",              "Les modifications effectuées dans l'éditeur en cours ne sont pas enregistrées.\nVoulez-vous enregistrer vos modifications maintenant ?\n\nDétails :\n"},
	{"PR_STR_QUICK_TOUR",                   "Aperçu rapide"},
	{"PR_STR_LOGIN",                        "Connexion"},
	{"PR_STR_GOTO_PREV_OBJ",                "Objet précédent"}, 
	{"PR_STR_GOTO_NEXT_OBJ",                "Objet suivant"},
	{"PR_STR_GOTO_PARE_OBJ",                "Objet parent"},
	{"PR_STR_STOP",                         "Arrêter"},
	{"PR_STR_REMOVE",                       "Enlever"},
  {"PR_STR_CLOSE",                        "Fermer"},
  {"PR_STR_DETAILS",                      "Détails"},
  {"PR_STR_AN_ERR_OCCURED",               "Une erreur interne s'est produite."},
  {"PR_STR_NOTICE",                       "Notification"},
  {"PR_STR_WARNING",                      "Avertissement"},
  {"PR_STR_ERROR",                        "Erreur"},
	{"PR_STR_EXCEPTION",                    "Exception"},
	{"PR_STR_NO_HELP",                      "Rubrique d'aide non disponible pour cet objet."},
	{"PR_STR_NO_CHILDREN",                  "Aucun enfant"},
	{"PR_STR_PROGRESS",                     "Progression :"},
	{"PR_STR_BG_CMD_DONE",                  "Commandes d'arrière-plan terminées."},
	{"PR_STR_VIEW_AS",                      "Afficher en :"},
	{"PR_STR_EXPANDING",                    "Développement"},
	{"PR_STR_1_CHILD",                      "1 enfant."},
  {"PR_STR_LOV_FOR",                      "Liste de valeurs applicable."},
	{"PR_STR_LOV",                          "Liste de valeurs."},
	{"PR_STR_TREE",                         "Arborescence"},
	{"PR_STR_TABLE",                        "Table"},
  {"PR_STR_DOWN",                         "Bas"},
  {"PR_STR_UP",                           "Haut"},
	{"PR_STR_NO_EDITOR",                    "Aucun éditeur"},
	{"PR_STR_TAB_PAGE_MOD",                 "La page correspondant à l'onglet suivant a été modifiée :"},
	{"PR_STR_QUEUE",                        "File d'attente"},
	{"PR_STR_READY",                        "Prêt"},
	{"PR_STR_CREATE",                       "Créer"},
	{"PR_STR_CREATE_LIKE",                  "Créer comme"},
	{"PR_STR_CHILDREN",                     "Enfants"},
	{"PR_STR_PROP_MOD",                     "La propriété suivante a été modifiée : "},
	{"PR_STR_SAVE",                         "Enregistrer"},
	{"PR_STR_BROWSE", "Parcourir"},
	{"PR_STR_USING_CRITERIA",
	 "Utilisez le menu de la souris pour créer\ndes expressions de recherche complexes."},
	{"PR_STR_CRITERIA_MODIFIED", "L'expression de recherche a été modifiée."},
	{"PR_STR_AND",                  "Et"},
	{"PR_STR_OR",                   "Ou"},
	{"PR_STR_NOT",                  "Pas"},
	{"PR_STR_NEW",                  "Nouveau"},
	{"PR_STR_SELECT",               "Sélectionner"},
	{"PR_STR_FIND_OBJECTS",         "Rechercher des objets"},
	{"PR_STR_BEGINS_WITH",          "Commence par"},
	{"PR_STR_ENDS_WITH",            "Se termine par"},
	{"PR_STR_CONTAINS",             "Contient"},
	{"PR_STR_EXACT_MATCH",          "Correspondance exacte"},
	{"PR_STR_GREATER_OR_EQUAL",     "Supérieur ou égal"},
	{"PR_STR_LESS_OR_EQUAL",        "Inférieur ou égal"},
	{"PR_STR_NOT_NULL",             "Présent"},
	{"PR_STR_SEARCH_CRITERIA",      "Critères de recherche"},
	{"PR_STR_SEARCH_DESCP",         "Cliquez sur ce bouton pour lancer la recherche."},
	{"PR_STR_SECONDS",              "secondes"},
	{"PR_STR_MINUTES",              "minutes"},
	{"PR_STR_HOURS",                "heures"},
	{"PR_STR_DAYS",                 "jours"},
	{"PR_STR_WEEKS",                "semaines"},
	{"PR_STR_MONTHS",               "mois"},
	{"PR_STR_YEARS",                "années"},
	{"PR_STR_CONNECTING",           "Connexion..."},
	{"PR_STR_LOADING_SCHEMA",       "Chargement du schéma..."},
	{"PR_STR_ANONYMOUS_CONNECTING", "Connexion en tant qu'utilisateur anonyme sans mot de passe défini..."},
	{"PR_STR_STATUS_OF",            "Statut de {0}"},
	{"PR_STR_EXEC_SUCCESSFULLY",    "Exécution réussie."},
	{"PR_STR_EXECUTING",            "Exécution en cours..."},
	{"PR_STR_BROWSE_FOR_DEFINING_VALUE",    "Cliquez sur le bouton Parcourir pour définir une valeur."},
  {"PR_STR_ADVANCED",             "Avancé"},
  {"PR_STR_FIND",                 "Rechercher"}
    
    };

}
