package oracle.ldap.admin.client.propEditors;

import oracle.ldap.admin.client.ICommandEditor;
import oracle.ldap.admin.common.IAdminProp;

/**
 * An editor of one IAdminProp object. EditorFactory builds one per object and reuses it while
 * getEditorType() fits the object's PR_STATUS. The command list comes from ICommandEditor.
 */
public interface IEditor extends ICommandEditor
{
    /** Shows the object if this editor holds it; true when it does. */
    public boolean displayObject(Object o);

    /** The object whose help topic is shown for this editor. */
    public Object getHelpObject();

    /** The object being edited. */
    public Object getObject();

    /** Sets the object being edited; true if the editor took it. */
    public boolean setObject(Object o);

    /** The PR_STATUS view bit of this editor, for example 0x2000 for a grid view. */
    public int getEditorType();

    /** True if there are unsaved changes; a reason may be appended to detail (often null). */
    public boolean isModified(StringBuffer detail);

    public void revert();

    /** Saves the changes; false if they could not be saved. */
    public boolean commit();

    /** Reloads the values from the object. */
    public void update();

    /** The object that describes this editor's own settings, or null. */
    public IAdminProp properties();

    public void setupToolbar(int mode);

    /** Releases the listeners and resources of the editor. */
    public void shutdown();
}
