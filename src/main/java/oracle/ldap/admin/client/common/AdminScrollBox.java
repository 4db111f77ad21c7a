package oracle.ldap.admin.client.common;

import java.awt.Component;

import oracle.ewt.scrolling.scrollBox.ScrollBox;

/**
 * this class hasn't any new features from ScrollBox  but
 * here to allow easy customization.
 */
public class AdminScrollBox extends ScrollBox
{
	public AdminScrollBox()
	{
		super();
		// Every constructor sets both display policies to 0 after super(), overriding whatever the
		// base chose.
		setHDisplayPolicy(0);
		setVDisplayPolicy(0);
	}

	public AdminScrollBox(int policy)
	{	
		super();
		setHDisplayPolicy(0);
		setVDisplayPolicy(0);
	}

    public AdminScrollBox(Component component)
    {
        super(component );
		setHDisplayPolicy(0);
		setVDisplayPolicy(0);
    }


    /**
     * Replaces the single content component instead of appending, so the last component added is
     * the one shown.
     */
    public Component add(Component component)
    {
        setContent(component );
        return ( component );
    }

	public void setLoweredFrameBorder(int width)
	{
		// Look like a lowered border, altho not used yet
	}
}
