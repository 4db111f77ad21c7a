/*
 * Push button built from a text label or an image, each passed straight to PushButton.
 */
package oracle.ldap.admin.client.common;

import java.awt.Image;

import oracle.ewt.button.PushButton;

public class AdminImageButton extends PushButton
{
	public AdminImageButton(String label)
	{
		super(label);
	}

	public AdminImageButton(Image img)
	{
		super(img);
	}
}
