/*
 * Supplies Spanish (Spain) display labels for directory attributes and server configuration
 * fields, as a java.util.ResourceBundle keyed by six-character code strings.
 * ResourceBundle.getBundle finds this class by the base name oracle.ldap.adminNLS.Names plus the
 * es_ES locale suffix and creates it through its constructor. ListResourceBundle then calls
 * getContents the first time a key is looked up, and the pairs it returns become the lookup table.
 * A key missing here is searched for in the less specific bundles of the same base name that the
 * loader links in as parents. No state is kept beyond the static contents array.
 */
package oracle.ldap.adminNLS;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means only getContents has to be written. The superclass turns the
 * returned pairs into a table on first use and answers getString, getObject and getKeys from it.
 * For language es with country ES, getBundle tries Names_es_ES before Names_es and Names, so this
 * class takes precedence for every key it defines.
 */
public class Names_es_ES extends ListResourceBundle
{
    /**
     * ResourceBundle's default loader builds the bundle by reflection through a public no-argument
     * constructor, so this constructor must stay public and parameterless even though it does
     * nothing.
     */
    public Names_es_ES()
    {
    }

    /**
     * ListResourceBundle calls this only while its lookup table is still unbuilt, in practice once
     * per bundle instance, so rows are not re-read after the first lookup. Each row must hold a
     * non-null key and a non-null value, or building the table throws NullPointerException.
     */
    public Object[][] getContents()
    {
        // Returns the shared static array itself rather than a fresh one, so every instance of
        // this class reads the same rows.
        return contents;
    }

    /**
     * Keys are matched as exact strings, not as numbers. getString("104012") yields "Teléfono",
     * while "10405a" to "10405f" are ordinary distinct keys that sit between "104059" and "104060"
     * in the list. The list stops at "104158" and skips codes such as "104062" to "104069" and
     * "104129". Asking for one of these falls back to the parent bundles, and if none of them
     * defines it, getString throws MissingResourceException. Different keys may share a label, as
     * "104042" and "10405a" both do.
     */
    static final Object[][] contents = {
            {"100018", "Mapa de Nombres Mostrados de Atributos"},
            {"104000", "Clase de Objeto"}, {"104001", "Nombre Común"}, {"104002", "País"}, {"104003", "Nombre Distinguido"}, {"104004", "Provincia/Estado"},
            {"104005", "Código Postal"}, {"104006", "Servidor Alternativo"}, {"104007", "URL"}, {"104008", "Teléfono Particular"}, {"104009", "Calle"},
            {"104010", "Número de Sala"}, {"104011", "Contraseña"}, {"104012", "Teléfono"}, {"104013", "Nombre"}, {"104014", "Ubicación"}, {"104015", "Apellido"},
            {"104016", "Control de Acceso"}, {"104017", "Contextos de Nomenclatura"}, {"104018", "Ubicación del Gestor de ACL"},
            {"104019", "Ubicación de la Definición del Esquema"}, {"104020", "Límite de Retorno de Entrada de Consulta"}, {"104021", "Nombre de Conexión de Invitado"},
            {"104022", "Contraseña de Conexión de Invitado"}, {"104023", "Confirmar Contraseña de Conexión de Invitado"}, {"104024", "Autenticación SSL"},
            {"104025", "Activar SSL"}, {"104026", "Dirección URL de Cartera SSL"}, {"104027", "Contraseña de Cartera SSL"}, {"104028", "Confirmar Contraseña de Cartera SSL"},
            {"104029", "Puerto SSL"}, {"104030", "Versión SSL"}, {"104031", "Nivel de Depuración"}, {"104032", "Número Máximo de Conexiones de Base de Datos"},
            {"104033", "Tipo de Base de Datos"}, {"104034", "Sufijo"}, {"104035", "Raíz del Árbol de Información de Directorios"}, {"104036", "Nombre de Superusuario"},
            {"104037", "Contraseña de Superusuario"}, {"104038", "Confirmar Contraseña de Superusuario"}, {"104039", "DN de Acuerdo"}, {"104040", "Cambiar Recuento de Reintentos"},
            {"104041", "Planificación de Depuración"}, {"104042", "Juego de Configuración"}, {"104043", "Nombre del Host"}, {"104044", "Entrada de Enlace de Replicación"},
            {"104045", "Contraseña de Enlace de Replicación"}, {"104046", "Acuerdos de Replicación"}, {"104047", "Contextos de Nomenclatura Excluidos"},
            {"104048", "Control de Acceso de Árbol Secundario"}, {"104049", "Control de Acceso de Entradas"}, {"104050", "Unidad Organizativa"}, {"104051", "Organización"},
            {"104052", "Número de RDSI Internacional"}, {"104053", "Identificador de Acuerdos"}, {"104054", "Referencia del Proveedor"}, {"104055", "Referencia del Consumidor"},
            {"104056", "Nodos del Grupo de Replicaciones"}, {"104057", "Acuerdo del Grupo de Replicaciones"}, {"104058", "Protocolo de Replicación"},
            {"104059", "Planificación de Actualización"}, {"10405a", "Juego de Configuración"}, {"10405b", "Ubicaciones de Atributos Indexados"},
            {"10405c", "Atributos Indexados"}, {"10405d", "Atributo Indexado"}, {"10405e", "Nombre de Conexión de Proxy"}, {"10405f", "Contraseña de Conexión de Proxy"},
            {"104060", "Confirmar Contraseña de Conexión de Proxy"}, {"104061", "Número de Procesos Secundarios"}, {"104070", "Ubicación del Log de Replicaciones"},
            {"104071", "Ubicación del Estado de la Replicación"}, {"104072", "Modo Servidor"}, {"104073", "Límite de Tiempo de Operación del Servidor"},
            {"104074", "Cifrado de Contraseña"}, {"104075", "Ubicación del Juego de Configuración"}, {"104076", "Ubicación de la Instancia del Proceso"},
            {"104077", "Número de Threads por Proveedor"}, {"104080", "Indicador de Refrescamiento del Agente"}, {"104081", "Estado de Sincronización"},
            {"104082", "Contraseña de Perfil"}, {"104083", "Información de Configuración Adicional"}, {"104084", "Estado del Perfil"}, {"104085", "Hora de la Última Ejecución"},
            {"104086", "Reglas de Asignación"}, {"104087", "Host de Ejecución del Agente"}, {"104088", "Modo de Sincronización"}, {"104089", "Intervalo de Planificación"},
            {"104090", "Número Máximo de Reintentos"}, {"104091", "Errores de Sincronización"}, {"104092", "Nombre del Perfil"}, {"104093", "Cuenta de Directorio Conectado"},
            {"104094", "Contraseña de Cuenta de Directorio Conectado"}, {"104095", "DN de Configuración"}, {"104096", "Comando de Ejecución del Agente"},
            {"104097", "Número de Cambio de Última Aplicación"}, {"104098", "URL de Directorio Conectado"}, {"104099", "Hora de Última Ejecución Correcta"}, {"104100", "Tipo de Interfaz"},
            {"104101", "Número de Cambio de Última Aplicación de OID"}, {"104102", "Filtro de Coincidencia de Directorios Conectados"}, {"104103", "Versión del Perfil"},
            {"104104", "Filtro de Coincidencia de OID"}, {"104105", "Desactivar Suscripción"}, {"104112", "Puerto No SSL"}, {"104113", "Hora de Vencimiento de la Contraseña"},
            {"104114", "Bloqueo de Cuenta"}, {"104115", "Duración del Bloqueo de Cuenta"}, {"104116", "Fallos Máximos de Contraseña"},
            {"104117", "Intervalo de Recuentos de Fallos de Contraseña"}, {"104118", "Versión del Directorio"}, {"104119", "Actualización en Curso"},
            {"104120", "Ubicación de la Política de Contraseñas"}, {"104121", "Identificador de Réplica"}, {"104122", "Lista de Control Soportado"},
            {"104123", "Modificar Registro de Hora"}, {"104124", "Nombre del Modificador"}, {"104125", "Advertencia del Vencimiento de la Contraseña"},
            {"104126", "Duración de Log de Cambios"}, {"104127", "Nombre de Creador"}, {"104128", "Crear Registro de Hora"}, {"104130", "Hora de Bloqueo de Cuenta"},
            {"104131", "Número de Caracteres Numéricos en Contraseña"}, {"104132", "Hora de Cambio de Contraseña"}, {"104133", "Comprobar Sintaxis de Contraseña"},
            {"104134", "Advertencia de Vencimiento de Contraseña"}, {"104135", "Hora de Fallo de Contraseña"}, {"104136", "Historial de Contraseñas"},
            {"104137", "Valores no Válidos de Contraseña"}, {"104138", "Número Mínimo de Caracteres de Contraseña"},
            {"104139", "Debe cambiar la contraseña después de que los administradores la restablezcan"},
            {"104140", "Debe proporcionar la contraseña antigua al modificar la contraseña"},
            {"104141", "La Contraseña Antigua puede ser la Nueva Contraseña"}, {"104142", "Activar Caché de Entradas"},
            {"104143", "Tamaño de Caché de Entradas en Bytes"}, {"104144", "Máximo de Entradas en Caché de Entradas"}, {"104145", "Propietario"},
            {"104146", "Identificador de Aplicación"}, {"104147", "Parámetros Contraseña Autoriz."}, {"104148", "Parámetros Contraseña Oracle"},
            {"104149", "Repositorio de DIP"}, {"104150", "Activar Caché de Grupo"}, {"104151", "Activar Procesamiento de Correspondencia de DN"},
            {"104152", "Planificación de HIQ"}, {"104153", "Activar Recopilación de Estadísticas"}, {"104154", "Nivel de Estadística"},
            {"104155", "Intervalo de Recopilación de Estadísticas"}, {"104156", "Número de Conexiones de Gracia después de Vencer la Contraseña"},
            {"104157", "Versión de LDAP Soportada"}, {"104158", "Permitir Enlaces Anónimos"}
    };
}
