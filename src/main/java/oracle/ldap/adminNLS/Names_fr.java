/*
 * Supplies French display labels for six-character attribute and configuration codes, as a
 * java.util.ResourceBundle found by the base name oracle.ldap.adminNLS.Names plus the fr locale
 * suffix. The bundle loader creates the class through its public constructor, and
 * ListResourceBundle then calls getContents once to fill the table that getString and getKeys
 * read. Because the suffix names only a language, this bundle serves French locales such as fr_FR
 * or fr_CA whenever no more specific class of this base name is found. Keys it lacks are looked up
 * in the parent chain, ending with the base bundle if one exists.
 */
package oracle.ldap.adminNLS;

import java.util.ListResourceBundle;

/**
 * Only the key/value rows are written here, and ListResourceBundle supplies handleGetObject and
 * getKeys from them. getKeys also includes the parent bundle's keys, so a caller that enumerates
 * keys may see codes that this class does not list.
 */
public class Names_fr extends ListResourceBundle
{
    /**
     * The default ResourceBundle.Control instantiates bundle classes reflectively through a public
     * parameterless constructor, so this one must keep that form for getBundle to load the French
     * labels.
     */
    public Names_fr()
    {
    }

    /**
     * ListResourceBundle invokes this lazily on the first lookup and copies the rows into a
     * HashMap. The order of rows therefore does not affect results, and a key listed twice would
     * keep its last value. Each row needs exactly a String key followed by a non-null value, or
     * building the table fails with NullPointerException.
     */
    public Object[][] getContents()
    {
        // Hands back the one static array rather than building a new one, so all instances share
        // the same rows and the call does no work beyond the return.
        return contents;
    }

    /**
     * Keys are matched as exact strings, so "10405a" to "10405f" are distinct keys placed between
     * "104059" and "104060", not numbers. Besides the codes from "100018" to "104158", this table
     * defines "104106" and the run "104159" to "104231". getString("104200") therefore returns
     * "Nom du fichier de purge" here, while the Spanish bundle has no such row and must take that
     * key from a parent. Gaps remain, such as "104062" to "104069", "104107" to "104111" and
     * "104129". A key absent here and from every parent makes getString throw
     * MissingResourceException. Labels may repeat across keys: "104031" and "104106" both give
     * "Niveau de débogage".
     */
    static final Object[][] contents = {
            {"100018", "Correspondance du nom d'affichage de l'attribut"},
            {"104000", "Classe d'objet"}, {"104001", "Nom usuel"}, {"104002", "Pays"}, {"104003", "Nom distinctif"}, {"104004", "Département"},
            {"104005", "Code postal"}, {"104006", "Serveur de remplacement"}, {"104007", "URL"}, {"104008", "Téléphone domicile"}, {"104009", "Adresse"},
            {"104010", "Numéro de bureau"}, {"104011", "Mot de passe"}, {"104012", "Téléphone"}, {"104013", "Prénom"}, {"104014", "Lieu"}, {"104015", "Nom"},
            {"104016", "Contrôle d'accès"}, {"104017", "Contextes d'appellation"}, {"104018", "Emplacement du gestionnaire des ACL"},
            {"104019", "Emplacement de la définition de schéma"}, {"104020", "Nombre max. d'entrées renvoyées par l'interrogation"}, {"104021", "Nom de connexion de l'invité"},
            {"104022", "Mot de passe de connexion de l'invité"}, {"104023", "Confirmation du mot de passe de connexion de l'invité"}, {"104024", "Authentification SSL"},
            {"104025", "Activer SSL"}, {"104026", "URL du wallet SSL"}, {"104027", "Mot de passe du wallet SSL"}, {"104028", "Confirmation du mot de passe du wallet SSL"},
            {"104029", "Port SSL"}, {"104030", "Version SSL"}, {"104031", "Niveau de débogage"}, {"104032", "Nombre max. de connexions de BdD"},
            {"104033", "Type de base de données"}, {"104034", "Suffixe"}, {"104035", "Infos du répertoire de la racine de l'arborescence"}, {"104036", "Nom du super-utilisateur"},
            {"104037", "Mot de passe du super-utilisateur"}, {"104038", "Confirmation du mot de passe du super-utilisateur"}, {"104039", "DN de l'accord de réplication"}, {"104040", "Modifier le nombre de tentatives"},
            {"104041", "Programmer la purge"}, {"104042", "Ensemble de configuration"}, {"104043", "Nom d'hôte"}, {"104044", "Entrée d'authentification de réplication"},
            {"104045", "Mot de passe d'authentification de réplication"}, {"104046", "Accords de réplication"}, {"104047", "Contextes d'appellation exclus"},
            {"104048", "Contrôle d'accès de la sous-arborescence"}, {"104049", "Contrôle d'accès de l'entrée"}, {"104050", "Unité organisationnelle"}, {"104051", "Organisation"},
            {"104052", "Numéro RNIS international"}, {"104053", "ID des accords de réplication"}, {"104054", "Références émetteur"}, {"104055", "Références destinataire"},
            {"104056", "Noeuds du groupe de réplication"}, {"104057", "Accord du groupe de réplication"}, {"104058", "Protocole de réplication"},
            {"104059", "Programmer la mise à jour"}, {"10405a", "Ensemble de configuration"}, {"10405b", "Emplacements des attributs indexés"}, {"10405c", "Attributs indexés"},
            {"10405d", "Attribut indexé"}, {"10405e", "Nom de connexion du proxy"}, {"10405f", "Mot de passe de connexion du proxy"}, {"104060", "Confirmation du mot de passe du proxy"},
            {"104061", "Nombre de processus enfant"}, {"104070", "Emplacement du journal de réplication"}, {"104071", "Emplacement du statut de réplication"}, {"104072", "Mode serveur"},
            {"104073", "Limite de fonctionnement du serveur"}, {"104074", "Chiffrement du mot de passe"}, {"104075", "Emplacement de l'ensemble de configuration"},
            {"104076", "Emplacement de l'instance du processus"}, {"104077", "Nombre de threads par émetteur"}, {"104080", "Indicateur de régénération de l'agent"}, {"104081", "Statut de synchronisation"},
            {"104082", "Mot de passe de profil"}, {"104083", "Infos de configuration complémentaires"}, {"104084", "Statut de profil"}, {"104085", "Heure de la dernière exécution"},
            {"104086", "Règles de mise en correspondance"}, {"104087", "Hôte d'exécution de l'agent"}, {"104088", "Mode de synchronisation"}, {"104089", "Intervalle de programmation"},
            {"104090", "Nombre maximum de tentatives"}, {"104091", "Erreur de synchronisation"}, {"104092", "Nom de profil"}, {"104093", "Compte d'accès au répertoire connecté"},
            {"104094", "Mot de passe du compte d'accès au répertoire connecté"}, {"104095", "Configurer les DN"}, {"104096", "Commande d'exécution de l'agent"},
            {"104097", "Numéro de la dernière modification appliquée"}, {"104098", "URL de répertoire connecté"}, {"104099", "Heure de la dernière exécution réussie"}, {"104100", "Type d'interface"},
            {"104101", "Numéro de la dernière modification OID appliquée"}, {"104102", "Filtre de concordance du répertoire connecté"}, {"104103", "Version de profil"},
            {"104104", "Filtre de concordance OID"}, {"104105", "Désactiver l'abonnement"}, {"104106", "Niveau de débogage"}, {"104112", "Port non SSL"},
            {"104113", "Expiration du mot de passe"}, {"104114", "Verrouillage global"}, {"104115", "Durée du verrouillage global"}, {"104116", "Nb maximum de mots de passe erronés"},
            {"104117", "Intervalle entre deux échecs"}, {"104118", "Version du répertoire"}, {"104119", "Mise à niveau en cours"}, {"104120", "Emplacement de la règle applicable aux mots de passe"},
            {"104121", "ID de réplication"}, {"104122", "Liste de contrôle prise en charge"}, {"104123", "Modifier l'horodatage"}, {"104124", "Nom du modificateur"},
            {"104125", "Avertissement d'expiration du mot de passe"}, {"104126", "Durée de vie du journal des modifications"}, {"104127", "Nom du créateur"},
            {"104128", "Heure de création"}, {"104130", "Durée de verrouillage du compte"}, {"104131", "Nombre de caractères numériques dans le mot de passe"},
            {"104132", "Heure de modification du mot de passe"}, {"104133", "Vérifier la syntaxe du mot de passe"}, {"104134", "Expiration du mot de passe notifiée"},
            {"104135", "Heure d'échec du mot de passe"}, {"104136", "Historique du mot de passe"}, {"104137", "Valeurs non autorisées dans le mot de passe"},
            {"104138", "Nombre minimal de caractères dans le mot de passe"}, {"104139", "Modification du mot de passe obligatoire après la réinitialisation de ce dernier par l'administrateur"},
            {"104140", "Ancien mot de passe demandé lors de la modification de ce dernier"}, {"104141", "Possibilité d'utiliser l'ancien mot de passe comme nouveau mot de passe"},
            {"104142", "Activer le cache d'entrées"}, {"104143", "Taille du cache d'entrées en octets"}, {"104144", "Nombre d'entrées maximal dans le cache d'entrées"},
            {"104145", "Propriétaire"}, {"104146", "ID d'application"}, {"104147", "Param. de mot passe autorisés"}, {"104148", "Param. de mot passe Oracle"},
            {"104149", "Répertoire DIP"}, {"104150", "Activer le cache de groupe"}, {"104151", "Activer le traitement MatchDN"}, {"104152", "Programmation HIQ"},
            {"104153", "Activer la collecte de statistiques"}, {"104154", "Niveau de statistiques"}, {"104155", "Intervalle de collecte de statistiques"},
            {"104156", "Nombre de connexions autorisées après l'expiration du mot de passe"}, {"104157", "Version LDAP prise en charge"},
            {"104158", "Autoriser les authentifications anonymes"}, {"104159", "Nom de serveur"}, {"104160", "Modifications du DN cible du journal des modifications"},
            {"104161", "Nombre de journaux des modifications"}, {"104162", "Fonctionnement du journal des modifications"}, {"104163", "DN cible du journal des modifications"},
            {"104164", "Nom du package du module d'extension"}, {"104165", "Type de module d'extension"}, {"104166", "Genre de module d'extension"},
            {"104167", "Activation du module d'extension"}, {"104168", "Version du module d'extension"}, {"104169", "Emplacement de la bibliothèque partagée du module d'extension"},
            {"104170", "Fonctionnement LDAP du module d'extension"}, {"104171", "Moment d'exécution du module d'extension"}, {"104172", "Module d'extension de remplacement"},
            {"104173", "Liste des DN d'abonnés du module d'extension"}, {"104174", "Nom d'attribut unique"}, {"104175", "Etendue d'attribut unique"}, {"104176", "Sous-arborescence d'attribut unique"},
            {"104177", "Classe d'objet d'attribut unique"}, {"104178", "Base de purge"}, {"104179", "Début de la purge"}, {"104180", "Heure d'expiration de la purge"}, {"104181", "Intervalle de purge"},
            {"104182", "Filtre de purge"}, {"104183", "Age de la cible de purge"}, {"104184", "Statut d'activation de la purge"}, {"104185", "Taille de la transaction de purge"},
            {"104186", "URI de réplication"}, {"104187", "URI de réplication secondaire"}, {"104188", "Statut de réplication"}, {"104189", "Version de réplication"},
            {"104190", "Nom distinctif (DN) de la réplique destinataire"}, {"104191", "Maintenir la connexion LDAP active"}, {"104192", "Répliquer le contexte Oracle"},
            {"104193", "Contextes d'appellation inclus"}, {"104194", "Verrouillage IP"}, {"104195", "Durée du verrouillage IP"}, {"104196", "Nombre d'échecs maximal du verrouillage IP"},
            {"104197", "Nombre de mots de passe dans l'historique"}, {"104198", "Attributs à faible cardinalité"}, {"104199", "Emplacement du fichier de purge"}, {"104200", "Nom du fichier de purge"},
            {"104201", "Débogage de la purge"}, {"104202", "Purger maintenant"}, {"104203", "Mode Durée limitée"}, {"104204", "Activer les règles de mot de passe d'OID"},
            {"104205", "Temporisation de la connexion LDAP"}, {"104206", "Taille maximale des entrées dans le cache"}, {"104207", "Niveau d'événement critique"},
            {"104208", "Temps d'inactivité maximal pour la connexion TCP"}, {"104209", "Modification d'attributs et journal des modifications"}, {"104210", "Mode d'authentification SASL"},
            {"104211", "Mécanisme SASL"}, {"104212", "Option de chiffrement SASL"}, {"104213", "Extension prise en charge"}, {"104214", "Mécanismes SASL pris en charge"},
            {"104215", "Liste des attributs de module d'extension"}, {"104216", "Code des résultats de module d'extension"}, {"104217", "Propriétés d'entrée de module d'extension"},
            {"104218", "Groupe de demandes de module d'extension"}, {"104219", "Statut de l'amorce"}, {"104220", "Voir aussi"},
            {"104221", "Cryptage réversible du mot de passe de l'utilisateur"}, {"104222", "Type de réplique"}, {"104223", "Contexte d'affectation de noms exclus"}, {"104224", "Attributs exclus"},
            {"104225", "Agent de synchronisation externe OID"}, {"104226", "Messages de débogage du vidage forcé"}, {"104227", "Heure de l'opération"},
            {"104228", "Réinitialiser le mot de passe lors de la connexion suivante"}, {"104229", "Nom d'affichage"}, {"104230", "Indicateurs de vidage"},
            {"104231", "Conseils d'index"}
    };
}
