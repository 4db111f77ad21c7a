/*
 * Wraps one component in a container that keeps margins around it. The preferred and minimum sizes
 * are the child's sizes grown by the insets, and setBounds shifts and shrinks the container itself
 * by the same insets. A separator border is painted only when requested.
 */
package oracle.ldap.admin.client.common;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;

import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.painter.SeparatorBorderPainter;

class InsetPanel extends LWContainer {
    Component m_c;
    Insets    m_insets;

    public InsetPanel(Insets i, Component c, boolean m_border) 
    {
	m_insets = i;
	m_c = c;
	setLayout(new BorderLayout());
	add(BorderLayout.CENTER, m_c);
	if (m_border){
		setBorderPainter(new SeparatorBorderPainter(4, true, 0));
	}
    }

    public Dimension getPreferredSize() 
    {
	Dimension d = m_c.getPreferredSize();
	d.width += m_insets.left + m_insets.right;
	d.height += m_insets.top + m_insets.bottom;
	return d;
    }
    public Dimension getMinimumSize() 
    {
	Dimension d = m_c.getMinimumSize();
	d.width += m_insets.left + m_insets.right;
	d.height += m_insets.top + m_insets.bottom;
	return d;
    }

    /**
     * Example: insets of 5 on every side and bounds (0,0,100,50) become (5,5,90,40), so the area
     * given matches the size the getters added.
     */
    public void setBounds(int x, int y, int w, int h) 
    {
	super.setBounds(x + m_insets.left,
			y + m_insets.top,
			w - m_insets.left - m_insets.right,
			h - m_insets.top - m_insets.bottom);
    }
}
