/*
 * Lightweight text field that masks its display with a chosen echo character and turns its
 * background light gray when made read-only.
 */
package oracle.ldap.admin.client.common;

import java.awt.Color;

import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.lwAWT.lwText.displayFilter.CharEchoFilter;

public class AdminTextField extends LWTextField {

    public AdminTextField() {
        super();
    }
    public AdminTextField(int i) {
        super(i);
    }
    public AdminTextField(String text ) {
        super( text );
    }
    public AdminTextField(String text , int i) {
        super(text ,i);
    }

    public void setEchoChar(char c) {
        // Masking is done by a display filter, so only the displayed string is replaced.
        setDisplayStringFilter(new CharEchoFilter(c));
    }
    public void setEditable(boolean value) {
        super.setEditable(value);
        // Only the read-only case changes the background.
        if (!value) {
            setBackground(Color.lightGray);
        }
    }




}
