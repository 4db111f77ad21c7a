/*
 * Numeric spin box that passes mouse, focus and key listeners and tooltips to every nested child
 * component, not only to the outer box. Each public add or remove call first walks the child tree
 * through its two-argument overload, which recurses into any child that is itself a Container, and
 * then registers on the spin box itself. Removal visits the same children in the same order, so a
 * listener added here comes off every child only when removed through the matching method.
 */
package oracle.ldap.admin.client.common;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.FocusListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;

import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.spinBox.NumericSpinBox;

public class AdminNumericSpinBox extends NumericSpinBox
{
	public AdminNumericSpinBox()
	{
		super();
	}

	public AdminNumericSpinBox(int minimum, int value)
	{
		super(minimum, value);
	}

	/**
	 * AWT keeps duplicate listeners, so calling this twice with the same listener registers it
	 * twice on the box and on every child.
	 */
	public void addMouseListener( MouseListener listener )
	{
		addMouseListener(this,listener);
		super.addMouseListener(listener);
	}
		
	/**
	 * Walks depth first, each child getting the listener before its own children: a box holding a
	 * panel that holds a field gives the panel, then the field. A container with no children ends
	 * at once.
	 */
	public void addMouseListener( Container container, MouseListener listener )
	{
		Component[] components = container.getComponents();
		if( components != null )
		{
			for( int i=0; i<components.length; i++ )
			{
				components[i].addMouseListener(listener);
				// Any child that is a Container is entered, lightweight or not, so wrappers nested
				// at any depth are reached.
				if( components[i] instanceof Container )
					addMouseListener((Container)components[i], listener);
			}
		}
	}

	/**
	 * Removing a listener that was never added leaves AWT components unchanged; children are
	 * visited in the same order as when adding.
	 */
	public void removeMouseListener( MouseListener listener )
	{
		removeMouseListener(this,listener);
		super.removeMouseListener(listener);
	}
	
	public void removeMouseListener( Container container, MouseListener listener )
	{
		Component[] components = container.getComponents();
		if( components != null )
		{
			for( int i=0; i<components.length; i++ )
			{
				components[i].removeMouseListener(listener);
				if( components[i] instanceof Container )
					removeMouseListener((Container)components[i], listener);
			}
		}
	}

	/**
	 * Focus listeners follow the same order as mouse listeners: every child first, then the box
	 * itself.
	 */
	public void addFocusListener( FocusListener listener )
	{
		addFocusListener(this,listener);
		super.addFocusListener(listener);
	}

	public void addFocusListener( Container container, FocusListener listener )
	{
		Component[] components = container.getComponents();
		if( components != null )
		{
			for( int i=0; i<components.length; i++ )
			{
				components[i].addFocusListener(listener);
				if( components[i] instanceof Container )
					addFocusListener((Container)components[i], listener);
			}
		}
	}

	public void removeFocusListener( FocusListener listener )
	{
		removeFocusListener(this,listener);
		super.removeFocusListener(listener);
	}

	public void removeFocusListener( Container container, FocusListener listener )
	{
		Component[] components = container.getComponents();
		if( components != null )
		{
			for( int i=0; i<components.length; i++ )
			{
				components[i].removeFocusListener(listener);
				if( components[i] instanceof Container )
					removeFocusListener((Container)components[i], listener);
			}
		}
	}

	/**
	 * Each child gets the key listener, so key events fired by an inner component reach it
	 * directly from that component.
	 */
	public void addKeyListener( KeyListener listener )
	{
		addKeyListener(this,listener);
		super.addKeyListener(listener);
	}

	public void addKeyListener( Container container, KeyListener listener )
	{
		Component[] components = container.getComponents();
		if( components != null )
		{
			for( int i=0; i<components.length; i++ )
			{
				components[i].addKeyListener(listener);
				if( components[i] instanceof Container )
					addKeyListener((Container)components[i], listener);
			}
		}
	}

	public void removeKeyListener( KeyListener listener )
	{
		removeKeyListener(this,listener);
		super.removeKeyListener(listener);
	}

	public void removeKeyListener( Container container, KeyListener listener )
	{
		Component[] components = container.getComponents();
		if( components != null )
		{
			for( int i=0; i<components.length; i++ )
			{
				components[i].removeKeyListener(listener);
				if( components[i] instanceof Container )
					removeKeyListener((Container)components[i], listener);
			}
		}
	}

	//by default set the tooltip of the Tf/Bt/Arr to
	//that of the TopLevel Spinbox.
	public void setToolTipValue ( String toolTipValue )
	{
		// first for all child components.
		setToolTipValue(this,toolTipValue);
		//now for the innermost component.
		super.setToolTipValue(toolTipValue);
	}

	//recursive method
	public void setToolTipValue( Container container, String toolTipValue )
	{
		// first for all components in the passed container
		Component[] components = container.getComponents();
		// Unlike the listener walks, this one is limited by the LWComponent check below.
		if( components != null )
		{
			for( int i=0; i<components.length; i++ )
			{
				// Only LWComponent children take the tooltip, and only their subtrees are walked;
				// a heavyweight child and everything inside it are skipped.
				if( components[i] instanceof LWComponent )
				{
					((LWComponent)components[i]).setToolTipValue( toolTipValue );

 					// The recursive call ends with its own super.setToolTipValue, so the box's own
 					// tooltip is set once per nested container reached, plus once by this call and
 					// once by the one-argument method.
 					if( components[i] instanceof Container )
						//traverse inner containers for components.
						setToolTipValue((Container)components[i], toolTipValue);
				}

			}
		}
		//now for the innermost component.
		super.setToolTipValue(toolTipValue);
	}
}
