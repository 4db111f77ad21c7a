// Stand-in for the lightweight widget toolkit (oracle.ewt), written from the project's calls.
package oracle.ewt.wizard;

/**
 * A wizard whose pages can be revisited freely and finished from any page.
 */
public class ReentrantWizard extends BaseWizard
{
}
