/*
 * A Directory that offers no command list and registers a boolean PR_RESET_RESULTS property,
 * initially false. When that flag is true, saveChanges clears the table selection and removes all
 * children after the inherited save.
 */
package oracle.ldap.admin;

import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;

public class EntrySelector extends Directory {
	public static final int PR_RESET_RESULTS = 8409088;

	public EntrySelector(Root parent) {
	  	super(parent);
		// Any failure in registering or setting the flag is silently ignored.
		try {
			registerProp(PR_RESET_RESULTS, "", "");
			setProp(PR_RESET_RESULTS, new Boolean(false)); 
		} catch (Exception ex) {}
	} 

	public Object getProp(int id) throws PropertyException {
		switch (id) {
		case PR_COMMAND_LIST:
			return null;
		default:
			return super.getProp(id);
		}
	}

	public void saveChanges(int saveType) throws SaveChangeException {
		super.saveChanges(saveType);

		try {
			// Runs only after the inherited save returns. The cast needs a Boolean, and any
			// failure here is rethrown as SaveChangeException.
			if(((Boolean)getProp(PR_RESET_RESULTS)).booleanValue()) {
				setProp(PR_TABLE_SELECTION, null);
				removeAllChildren();
			}
		} catch (Exception e) {
				throw new SaveChangeException(e);
		}
	}

}
