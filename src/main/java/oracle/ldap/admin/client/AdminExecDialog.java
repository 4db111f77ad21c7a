/*
 * Builds a dialog with a ten-row list above a row of Stop, Queue, Remove and Close buttons, whose
 * labels come from ClientLang. The constructor lays everything out and packs it, display shows the
 * dialog, and the Close button's listener calls close, which disposes it.
 */
package oracle.ldap.admin.client;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.List;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import oracle.ldap.admin.client.common.AdminButton;
import oracle.ldap.admin.client.common.AdminPanel;
import oracle.ldap.admin.common.ClientLang;

class AdminExecDialog extends Dialog {

    AdminExec       m_AdminExec;
    /**
     * Self reference for the anonymous listeners, because inside them this names the listener
     * rather than the dialog.
     */
    AdminExecDialog m_me;
    List            m_taskList;
    AdminButton     m_stopButton;
    AdminButton     m_queueButton;
    AdminButton     m_removeButton;
    AdminButton     m_closeButton;

    public AdminExecDialog(Frame parent,AdminExec adminExec) {
        super(parent, true);

        m_AdminExec = adminExec;
        m_me = this;

        setLayout(new BorderLayout());
        AdminPanel northPanel = new AdminPanel();
        add("North", northPanel);
        AdminPanel southPanel = new AdminPanel();
        add("South", southPanel);
        southPanel.setLayout(new FlowLayout());

        // The argument sets the number of visible rows, which together with the buttons decides
        // the preferred size that pack uses.
        m_taskList = new List(10);
        m_taskList.addItem("aaa");
        m_taskList.addItem("bbbbbbbbbbbbbb");

        m_stopButton = new AdminButton(ClientLang.getStrStop());
        m_stopButton.addActionListener(
            new ActionListener(){
                public void actionPerformed(ActionEvent e) {
                    System.out.println("STOP");
                }
            }
        );

        m_removeButton = new AdminButton(ClientLang.getStrRemove());
        m_removeButton.addActionListener(
            new ActionListener(){
                public void actionPerformed(ActionEvent e) {
                }
            }
        );

        m_queueButton = new AdminButton(ClientLang.getStrQueue());
        m_queueButton.addActionListener(
            new ActionListener(){
                public void actionPerformed(ActionEvent e) {
                }
            }
        );

        m_closeButton = new AdminButton(ClientLang.getStrClose());
        m_closeButton.addActionListener(
            new ActionListener(){
                public void actionPerformed(ActionEvent e) {
                    m_me.close();
                }
            }
        );

        northPanel.add("Center", m_taskList);
        southPanel.add(m_stopButton);
        southPanel.add(m_queueButton);
        southPanel.add(m_removeButton);
        southPanel.add(m_closeButton);
        // Sizes the dialog to its components' preferred sizes, so it has to come after all the add
        // calls for every component to be counted.
        pack();
    }

    public void display() {
        super.show();
    }

    public void close() {
        // Closing disposes the window rather than only hiding it, so its native resources are
        // released.
        super.dispose();
    }
}
