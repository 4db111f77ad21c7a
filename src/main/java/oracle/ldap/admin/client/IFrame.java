package oracle.ldap.admin.client;

import java.awt.Component;

import oracle.ldap.admin.common.IAdminProp;

/**
 * A window that shows a navigator tree and an editor: AdminUtil finds it among the ancestors of a
 * component and hands it the editor, its title and tool bar, the selection owner and the status
 * bar messages.
 */
public interface IFrame
{
  public Component getEditor();
  public IAdminProp getRoot();
  public NavHTree getTree();
  public boolean displayObject(IAdminProp prop);
  public void showEditor(Component editor, IAdminProp prop);
  public void setEditorTitle(String title);
  public void setEditorToolbar(int num, PropToolbar toolbar);
  public void addEditorToolbar(PropToolbar toolbar);
  public void removeEditorToolbar(PropToolbar toolbar);
  public void setSelectionOwner(ISelectionOwner so);
  public void removeSelectionOwner(ISelectionOwner so);
  public void showSBMessage(String text);
  public void removeSBMessage(String text);
  public void showSBExecMessage(String text);
  public void removeSBExecMessage(String text);
}
