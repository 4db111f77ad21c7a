package oracle.ldap.admin.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;

import org.junit.Test;

import oracle.ldap.admin.DirectoryFixture;
import oracle.ldap.admin.Root;
import oracle.ldap.admin.client.propEditors.CriteriaView;
import oracle.ldap.admin.client.propEditors.GridPanelView;
import oracle.ldap.admin.client.propEditors.GridView;
import oracle.ldap.admin.client.propEditors.Table;
import oracle.ldap.admin.client.propEditors.IEditor;
import oracle.ldap.admin.client.propEditors.QueryView;
import oracle.ldap.admin.client.propEditors.TabView;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.client.common.AdminTextField;

/** The plug-in's nodes open in the views EditorFactory picks by their status bits, as NavItem asks. */
public class EditorViewsTest extends DirectoryFixture
{
    @Test
    public void nodesOpenInTheirViewsAndRevertDropsAnEdit() throws Exception
    {
        Root root = logon(newRootList());
        IAdminProp acm = child(root, "Access Control Management");
        Object[][] cases = { { root, TabView.class }, { acm, Table.class },
                             { child(acm, "dc=example"), GridPanelView.class },
                             { child(root, "Audit Log Management"), QueryView.class } };
        Frame frame = new Frame();
        try
        {
            for (Object[] c : cases)
            {
                frame.removeAll();
                frame.add(EditorFactory.getEditor((IAdminProp) c[0], null, true));
                frame.pack();
                frame.setVisible(true);
                assertNotNull(c[1].toString(), find(frame, (Class<?>) c[1]));
            }
            // The audit log's search pane is a criteria view holding one criteria row.
            CriteriaView criteria = find(frame, CriteriaView.class);
            assertTrue(criteria.getPreferredSize().height > 40);
            // Committing the untouched criteria row leaves the view unmodified.
            criteria.commit();
            assertFalse(criteria.isModified(null));
            // An edit in the search string field marks the view modified; revert drops it.
            IEditor query = find(frame, GridView.class);
            AdminTextField field = find(frame, AdminTextField.class);
            String old = field.getText();
            field.setText("(cn=x)");
            assertTrue(query.isModified(null));
            query.revert();
            assertEquals(old, field.getText());
            assertFalse(query.isModified(null));
        }
        finally
        {
            frame.dispose();
        }
    }
}
