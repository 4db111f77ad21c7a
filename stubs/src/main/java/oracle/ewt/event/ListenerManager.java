// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.event;

/**
 * A list of listeners (the project only declares a field of this type).
 */
public class ListenerManager
{
}
