package oracle.ldap.admin.client;

import java.awt.BorderLayout;
import java.awt.Component;

import oracle.ldap.admin.client.common.AdminLabel;
import oracle.ldap.admin.client.common.AdminPanel;
import oracle.ldap.admin.client.propEditors.IEditor;
import oracle.ldap.admin.common.IAdminProp;

/**
 * Wraps an editor component, with an optional toolbar, and forwards IEditor calls to it. Without
 * an inner IEditor the calls return neutral values: false, null, 0, or true for commit.
 */
public class EditorPanel extends AdminPanel implements IEditor
{
    IEditor ieditor = null;
    PropToolbar _toolbar;
    int m_level = 0;

    public EditorPanel(PropToolbar toolbar, Component di)
    {
		setLayout(new BorderLayout());
        _toolbar = toolbar;
        // A null component is replaced by a message label so the centre of the panel is never
        // empty.
        if (di == null)
            di = new AdminLabel("EditorPanel was unable to display editor.");
		add("Center", di);
		// Any scroll box wrapping is stripped so the IEditor check sees the editor itself.
		m_c = (AdminUtil.removeScrollBox(di));

        if ((m_c instanceof IEditor))
            try { ieditor = (IEditor)m_c;  } catch (Exception e) {}; // it's not important if the editor isn't found
    }

    public IEditor getEditor() {return ieditor;}

    public Object getHelpObject()
    {
        // Returns null when the wrapped component is not an IEditor.
        return (ieditor == null) ? null : ieditor.getHelpObject();
    }

	public boolean displayObject(Object o)
    {    
        return (ieditor == null) ? false : ieditor.displayObject(o);
    }

    
    /** returns current editor object

        @return current editor object
     */

    public Object getObject()
    {
        return (ieditor == null) ? null : ieditor.getObject();
    }


    /** sets the editor object on the wrapped editor.

    @param o object to display
	@return true if object successfully added to editor
     */

    public boolean setObject(Object o)
    {
        return (ieditor == null) ? false : ieditor.setObject(o);
    }

    public int getEditorType() {return (ieditor == null) ? 0: ieditor.getEditorType();}
    public boolean isModified(StringBuffer diff) { return (ieditor == null) ? false : ieditor.isModified(diff); }
    public IAdminProp[] getCommandList() { return (ieditor == null) ? null : ieditor.getCommandList(); }
    public void revert() { if (ieditor != null) ieditor.revert(); }
    /**
     * With no inner editor there is nothing to commit, so commit reports success.
     */
    public boolean commit() { return (ieditor != null) ? ieditor.commit() : true; }

    public void update()
    {
        if (ieditor != null)
            ieditor.update();
    }

    public void shutdown()
    {
        if (ieditor != null)
            ieditor.shutdown();

        if (_toolbar != null)
            _toolbar.removeProp();
    }

    /** returns current editor object's properties
        if any

        @return current editor object's IAdminProp
     */

    public IAdminProp properties()
    {
        if (ieditor != null)
            return ieditor.properties();
        return null;
    }
    

    public void setupToolbar(int maxLevel)
    {
        m_level = maxLevel;
        AdminUtil.setEditorToolbar(this, m_level, _toolbar);

        if (ieditor != null)
            ieditor.setupToolbar(maxLevel + 1);
    }

    public void setEnabled(boolean enable)
    {
        super.setEnabled(enable);
        // Enabling or disabling reaches the unwrapped inner component as well as the panel.
        m_c.setEnabled(enable);
    }


    // vars
    Component m_c;
}
