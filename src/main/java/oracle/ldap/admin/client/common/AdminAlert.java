package oracle.ldap.admin.client.common;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.Icon;
import javax.swing.UIManager;

import oracle.ewt.lwAWT.LWComponent;
import oracle.ldap.admin.common.ClientLang;

/**
 * Modal alert: an icon for the alert type (0 error, 1 warning, 2 notice), the message and a row
 * of buttons. The buttons are the bits of a set: 1 OK (Yes when 2 is there too), 2 No,
 * 4 Cancel (Close when alone). runAlert shows the alert and returns the bit of the button
 * pressed, or 0 when the window was closed. Enter presses the default button.
 */
public class AdminAlert extends AdminDialog
{
	AdminMultiLineLabel m_message;
	AdminPanel m_buttonPanel;
	AdminButton[] m_buttons = new AdminButton[3];
	int m_defaultButton;
	int m_result;

	public AdminAlert(Frame parent, String message, int alertType, int buttons)
	{
		super(parent, true);
		final Icon icon = UIManager.getIcon(alertType == 0 ? "OptionPane.errorIcon"
											: alertType == 1 ? "OptionPane.warningIcon"
											: "OptionPane.informationIcon");
		LWComponent iconView = new LWComponent()
		{
			public Dimension getPreferredSize()
			{
				return icon == null ? new Dimension(0, 0)
									: new Dimension(icon.getIconWidth() + 16, icon.getIconHeight() + 16);
			}
			protected void paintComponent(Graphics g)
			{
				if (icon != null)
					icon.paintIcon(this, g, 8, 8);
			}
		};
		m_message = new AdminMultiLineLabel(message);
		AdminPanel messagePanel = new AdminPanel(new BorderLayout());
		messagePanel.setInsets(10, 4, 10, 10);
		messagePanel.add(m_message, BorderLayout.CENTER);
		m_buttonPanel = new AdminPanel(new FlowLayout(FlowLayout.RIGHT));

		String[] labels = {
			(buttons & 2) != 0 ? UIManager.getString("OptionPane.yesButtonText") : ClientLang.getStrOk(),
			UIManager.getString("OptionPane.noButtonText"),
			(buttons & 3) != 0 ? ClientLang.getStrCancel() : ClientLang.getStrClose() };
		for (int i = 0; i < 3; i++)
		{
			if ((buttons & (1 << i)) == 0)
				continue;
			m_buttons[i] = new AdminButton(labels[i]);
			// Its own listener: a subclass's actionPerformed (ErrorAlert's Details) must not
			// take the closing buttons' clicks.
			final int result = 1 << i;
			m_buttons[i].addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					close(result);
				}
			});
			addButtonKeys(m_buttons[i]);
			m_buttonPanel.add(m_buttons[i]);
			if (m_defaultButton == 0)
				m_defaultButton = 1 << i;
		}
		setLayout(new BorderLayout());
		add(iconView, BorderLayout.WEST);
		add(messagePanel, BorderLayout.CENTER);
		add(m_buttonPanel, BorderLayout.SOUTH);
	}

	void addButtonKeys(AdminButton b)
	{
		b.addKeyListener(new KeyAdapter()
		{
			public void keyPressed(KeyEvent e)
			{
				if (e.getKeyCode() == KeyEvent.VK_ENTER && m_defaultButton != 0)
					close(m_defaultButton);
			}
		});
	}

	public void setDefaultButton(int button)
	{
		m_defaultButton = button;
	}

	/**
	 * Adds a button of the caller's own to the row; it does not close the alert.
	 */
	public void addUserButton(AdminButton b)
	{
		m_buttonPanel.add(b, 0);
		validate();
	}

	public String getMessage()
	{
		return m_message.getText();
	}

	public void setMessage(String message)
	{
		m_message.setText(message);
	}

	public int runAlert()
	{
		m_result = 0;
		pack();
		setVisible(true);
		return m_result;
	}

	void close(int result)
	{
		m_result = result;
		setVisible(false);
	}
}
