/*
 * Puts a GraphCanvas for the given property inside a scroll pane; createGraph builds one and does
 * not use the owner.
 */
package oracle.ldap.admin.client.propEditors;

import java.awt.Component;

import oracle.ldap.admin.client.EditorOwner;
import oracle.ldap.admin.client.common.AdminScrollPane;
import oracle.ldap.admin.common.IAdminProp;

public class GraphView extends AdminScrollPane {
    public GraphView(IAdminProp prop) {
        addScrollComponent(new GraphCanvas(prop, this));
    }

    public static Component createGraph(IAdminProp prop, EditorOwner owner) {
        return(new GraphView(prop));
    }
}
