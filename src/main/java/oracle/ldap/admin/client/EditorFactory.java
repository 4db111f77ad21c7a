/*
 * Picks the Component used to view or edit an IAdminProp. An explicit PR_EDITOR component wins.
 * Otherwise PR_STATUS, a bit set of view flags, decides: a previous editor passed in may be
 * reused, or a new view is built for the first matching flag. A grid view is the default for
 * objects that have a property list or a description. Failures end in a label naming the object,
 * and the toolbar variants wrap the result in an EditorPanel with a PropToolbar.
 */
package oracle.ldap.admin.client;

import java.awt.Component;

import oracle.ldap.admin.client.common.AdminLabel;
import oracle.ldap.admin.client.propEditors.CardView;
import oracle.ldap.admin.client.propEditors.ChartView;
import oracle.ldap.admin.client.propEditors.CriteriaView;
import oracle.ldap.admin.client.propEditors.GraphView;
import oracle.ldap.admin.client.propEditors.GridPanelView;
import oracle.ldap.admin.client.propEditors.GridView;
import oracle.ldap.admin.client.propEditors.IEditor;
import oracle.ldap.admin.client.propEditors.ImageSelectorView;
import oracle.ldap.admin.client.propEditors.ImageView;
import oracle.ldap.admin.client.propEditors.QueryView;
import oracle.ldap.admin.client.propEditors.ShuttleView;
import oracle.ldap.admin.client.propEditors.SplitPanelView;
import oracle.ldap.admin.client.propEditors.TabView;
import oracle.ldap.admin.client.propEditors.Table;
import oracle.ldap.admin.client.propEditors.TreeView;
import oracle.ldap.admin.client.propEditors.WizardView;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;

public class EditorFactory
{
    public static Component getEditor(IAdminProp o, EditorOwner control)
    {
        // No previous editor is given, so the reuse step is skipped.
        return getEditor(o, control, null);
    }

    public static Component getEditor(IAdminProp o, EditorOwner control, Component _preEditor)
    {
        Integer aPRStatus = null;
        try
        {
            // An editor stored on the object itself is returned as is, ahead of any status check.
            Component editorComponent = (Component) o.getProp(IAdminProp.PR_EDITOR);
            if (null != editorComponent)
                return editorComponent;

            Object status = o.getProp(IAdminProp.PR_STATUS);
            
            // A non-Integer status is only logged. aPRStatus stays null, so both reuse and
            // flag-based dispatch are skipped, leaving only the default grid view or the error
            // label.
            if(!(status instanceof Integer))
            {
                System.out.println( o.getClass().getName() +": PR_STATUS is not a Integer"); //$NON-NLS-1$ 
                if(status != null)
                    System.out.println( "value of type " + status.getClass().getName() ); //$NON-NLS-1$ 
                else
                    System.out.println( "value is null" ); //$NON-NLS-1$ 
            }
            else
                aPRStatus = (Integer)status;
            
            // if object has an instance of a cached editor, then use the editor if it's not too old
            if (_preEditor != null && aPRStatus != null)
            {
                // The cached editor is taken from the previous component and unwrapped from any
                // scroll box before its type is compared.
                Component cached = AdminUtil.getEditor(_preEditor);
                if (null != cached)
                {
                    Component unwrapped = AdminUtil.removeScrollBox(cached);
                    if (unwrapped instanceof IEditor)
                    {
                        IEditor editor = (IEditor) unwrapped;
                        int editorType = editor.getEditorType();
                        int typeInt = aPRStatus.intValue();
                        // Reuse needs every bit of the editor's type to be present in the status:
                        // type 5 with status 7 gives 5 & 7 = 5 and passes, while status 4 gives 4
                        // and fails.
                        if ((editorType & typeInt) == editorType)
                        {
                            // A status that asks for the logon view always gets a fresh editor.
                            if ((typeInt & IAdminProp.STATUS_USE_LOGON_VIEW) != IAdminProp.STATUS_USE_LOGON_VIEW)
                            {
                                // The old editor is reused only if it has no unsaved changes and
                                // accepts the new object through setObject; otherwise a new one is
                                // built below.
                                if (!editor.isModified(null))  // if editor not modified, use existing editor
                                    if (editor.setObject(o))
                                         return unwrapped;
                            }
                        }
                    }
                }
            }
            if (aPRStatus != null)
            {
                int typeInt = aPRStatus.intValue();

                // Flags are tested in this fixed order and the first one set decides, so a status
                // with both the tab and tree flags yields a TabView.
                if ((typeInt & IAdminProp.STATUS_USE_GRID_VIEW) != 0)
                {   
                    return GridView.createGridView(o, control);
                }
                if ((typeInt & IAdminProp.STATUS_USE_TABLE_VIEW) != 0)
                {   
                    return Table.createTable(o, control);
                }
                if ((typeInt & IAdminProp.STATUS_USE_TAB_VIEW) != 0)
                {
                    return TabView.createTabView(o, control);
                }
                if ((typeInt & IAdminProp.STATUS_USE_GRID_PANEL_VIEW) != 0)
                {
                    return GridPanelView.createGridPanelView(o, control);
                }
                if ((typeInt & IAdminProp.STATUS_USE_SPLIT_PANEL_VIEW) != 0)
                {
                    return SplitPanelView.createSplitPanelView(o, control);
                }
                if ((typeInt & IAdminProp.STATUS_USE_CRITERIA_VIEW) != 0)
                {   
                    return CriteriaView.createCriteriaView(o, control);
                }
                if ((typeInt & IAdminProp.STATUS_USE_CARD_VIEW) != 0)
                {   
                    return CardView.createCardView(o, control);
                }
                if ((typeInt & IAdminProp.STATUS_USE_TREE_VIEW) != 0)
                {   
                    return TreeView.createTreeView(o, control);
                }
                if ((typeInt & IAdminProp.STATUS_USE_QUERY_VIEW) != 0)
                {   
                    return QueryView.createQueryView(o, control);
                }
                if ((typeInt & IAdminProp.STATUS_USE_CHART_VIEW) != 0)
                {   
                    return ChartView.createChart(o, control);
                }
                if ((typeInt & IAdminProp.STATUS_USE_WIZARD_VIEW) != 0)
                {   
                    return WizardView.createWizardView(o, control);
                }
                if ((typeInt & IAdminProp.STATUS_USE_GRAPH_VIEW) != 0)
                {   
                    return GraphView.createGraph( o, control );
                }
                if ((typeInt & IAdminProp.STATUS_USE_IMAGE_VIEW) != 0)
                {   
                    return ImageView.createImageView(o, control);
                }
                if ((typeInt & IAdminProp.STATUS_USE_SHUTTLE_VIEW) != 0)
                {   
                    return ShuttleView.createShuttleView(o, control);
                }
                if ((typeInt & IAdminProp.STATUS_USE_IMAGE_SELECTOR_VIEW) != 0)
                {   
                    return ImageSelectorView.createImageSelectorView(o, control);
                }

            }  
            // With no usable status flag, an object that has a visible property list or a
            // description still gets a grid view.
            if ((o.getProp(IAdminProp.PR_VISIBLE_PROPERTY_LIST) != null) ||
                (o.getProp(IAdminProp.PR_DESCRIPTION) != null))
            {   // get default UI for this object when no status is set
                return GridView.createGridView(o, control);
            }
        }
        catch (PropertyException exception)
        {
            // A PropertyException is shown in an error alert on the frame of the previous editor,
            // and then the error label below is returned; other exceptions are not caught here.
            new ErrorAlert(AdminUtil.getFrame(_preEditor), exception);
        }
        
        
        // just return a label that says we got an error.
        return new AdminLabel("EditorFactory: Couldn't create editor for object: " + o);
    }

    public static Component getEditor(IAdminProp o, EditorOwner owner, boolean includeToolbar)
    {
        // The editor is built without a previous editor, so no cached editor is reused.
        Component returnValue = getEditor(o, owner);
        if (!includeToolbar)
            return returnValue;

        return getEditorPanel(o, owner, returnValue);
    }


    public static Component getEditorPanel(IAdminProp o, EditorOwner control, Component editor)
    {   
        PropToolbar toolbar = new PropToolbar(o, editor);
        Component returnValue = null;
        // A toolbar with nothing in it is dropped, giving the panel a null toolbar; a populated
        // one is attached and enabled.
        if (!toolbar.isPopulated())
        {
            EditorPanel panel = new EditorPanel(null, editor);
            returnValue = panel;
        }
        else
        {
            EditorPanel panel = new EditorPanel(toolbar, editor);
            returnValue = panel;
            toolbar.setEnabled(true);
        }

        return returnValue;
    }
}
