package oracle.ldap.admin.client.common;

import oracle.ewt.button.PushButton;
import oracle.ewt.painter.DirectionalBorderPainter;

/**
 * Push button with a text label. Buttons standing in a row form a group; the first and last of
 * the group are marked leftmost and rightmost, and get a wider margin on that outer side.
 */
public class AdminButton extends PushButton
{
	boolean m_leftmost;
	boolean m_rightmost;

	public AdminButton(String label)
	{
		super(label);
	}

	public void setLeftmost(boolean leftmost)
	{
		m_leftmost = leftmost;
		setMargins();
	}

	public void setRightmost(boolean rightmost)
	{
		m_rightmost = rightmost;
		setMargins();
	}

	void setMargins()
	{
		setBorderPainter(new DirectionalBorderPainter(4, m_leftmost ? 12 : 8, 4, m_rightmost ? 12 : 8));
	}
}
