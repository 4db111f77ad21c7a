// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.event;

/**
 * An event a listener can veto: after cancel() the source does not carry out the change.
 */
public interface Cancelable
{
  void cancel();
}
