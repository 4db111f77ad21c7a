/*
 * Presents an access rights string as a grid of rows by three columns (can, cannot, unspecified),
 * with each row backed by a SelectAccessPermission child. Construction calls init, which registers
 * three grid properties per row, creates one child per row and then parses the original permission
 * string, marking each recognised word on its row. getProp and setProp map a grid cell number to a
 * row and a column and read or write that child's two Boolean flags. toString turns the flags back
 * into a bracketed comma list, and saveChanges needs at least one flag set before it writes that
 * string to the structural access item.
 */
package oracle.ldap.admin;

import java.util.Locale;

import oracle.ldap.admin.common.AdminList;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;

public class SelectAccessPermissions extends AdminList {
	/**
	 * Row labels, read from getRows during init; their count sets how many children and grid
	 * properties exist.
	 */
	String[] rows;

	public String[] getRows() {
		return null;
	}

	/**
	 * Permission keywords laid out in blocks of GAP entries: indices below GAP grant a right and
	 * later blocks deny it; the first rows.length entries also name the children.
	 */
	String[] parseWords;
	int GAP;
	/**
	 * Permission string as passed in; init parses it into the grid and PR_PERMISSION reports it.
	 */
	String m_orgPermission;
	boolean debug;
	/**
	 * Receives the rebuilt rights string in saveChanges; only the StructAccessItem constructor
	 * sets it, so instances built from an AccessItem never write back.
	 */
	StructAccessItem m_aci;

	/**
	 * Column labels shared by all instances, filled once by the first init with the labels of the
	 * locale in effect at that moment.
	 */
	static String[] cols = null;
	static final int PR_PERMISSION = 1585152;
	static int m_extraLabelSize = 20;
	static {
		// Locales whose labels run longer get a wider extra label area: "de_DE" or "pt_BR"
		// (lowercased to "pt_br") gives 50, and any other locale keeps 20.
		String lang = Locale.getDefault().toString().toLowerCase();
		if(lang.startsWith("de") || lang.startsWith("it") ||
			lang.startsWith("fr") || lang.startsWith("pt_br"))
				m_extraLabelSize = 50;
	}

	public SelectAccessPermissions() {
	}

	/**
	 * The item is stored before init so that saveChanges can later write the rights back to it.
	 */
	public SelectAccessPermissions(StructAccessItem obj, String orgPermission, String[] keyList, int keyWidth) {
		m_aci = obj;
		init(orgPermission, keyList, keyWidth);
	}

	/**
	 * The item goes to the superclass only; m_aci stays null.
	 */
	public SelectAccessPermissions(AccessItem obj, String orgPermission, String[] keyList, int keyWidth) {
		super(obj);
		init(orgPermission, keyList, keyWidth);
	}

	public void registerMessages() {
		super.registerMessages();
	}

	public Object getProp(int prop) throws PropertyException {
		switch(prop) {
		case PR_PERMISSION:
			return m_orgPermission;
		case PR_HELP_BASE_FILE_NAME:
			return RootList.getHelpBaseFileName();
		case PR_EM_HELP_BASE_FILE_NAME:
			return RootList.getEMHelpBaseFileName();
		case PR_HELP_TOPIC:
			return "structural_access_rights";
		case PR_TABLE_STATUS:
			return new Integer(2 * 64);
		case PR_GRID_VIEW_TABLE_COL_NAMES:
			return cols;
		case PR_GRID_VIEW_TABLE_ROW_NAMES:
			return rows;

		case PR_DISPLAY_NAME:
			return LDAPLang.getStrAccessRightPlbl();
		case PR_GRID_VIEW_STATUS:
			return new Integer(2097152);
		case PR_STATUS:
			return new Integer(8192);
		case PR_GRID_VIEW_EXTRA_LABEL_SIZE:
			return new Integer(m_extraLabelSize);
		case 2032706:
			return LDAPLang.getStrAccessRightPlbl();
		}

		// Any other property is treated as a grid cell: its offset from 12288 splits into row and
		// column. With three columns, an offset of 7 gives row 2, column 1, which is the cannot
		// flag of the third child; offsets below the grid go to the superclass.
		int i = getPropNumber(prop) - 12288;
		if(i < 0 || i > rows.length * cols.length)
			return super.getProp(prop);

		int row = i/cols.length;
		int col = i%cols.length;
		SelectAccessPermission child = (SelectAccessPermission)m_children.elementAt(row);

		switch(col) {
		default:
		case 0:
			return child.m_can;
		case 1:
			return child.m_cannot;
		// The unspecified column is derived: it is true only when neither flag is set.
		case 2:
			return (!child.m_can.booleanValue() && !child.m_cannot.booleanValue())?
				Boolean.TRUE : Boolean.FALSE;
		}
	}

	public void setProp(int prop, Object value) throws PropertyException {
		// Uses the same cell numbering as getProp, so reading and writing the same property touch
		// the same child flag.
		int i = getPropNumber(prop) - 12288;
		if(i < 0 || i > rows.length * cols.length) {
			super.setProp(prop, value);
			return;
		}

		int row = i / cols.length;
		int col = i % cols.length;
		SelectAccessPermission child = (SelectAccessPermission)m_children.elementAt(row);

		switch(col) {
		default:
		case 0:
			child.m_can = (Boolean)value;
			break;

		case 1:
			child.m_cannot = (Boolean)value;
			break;

		// Setting unspecified to true clears both flags; setting it to false changes nothing,
		// since there is no single flag to restore.
		case 2:
			if(((Boolean)value).booleanValue()) {
				child.m_can = Boolean.FALSE;
				child.m_cannot = Boolean.FALSE;
			}
			break;
		}
	}

	/**
	 * Must run before any grid access: it fills the shared column labels, reads the rows,
	 * registers three properties per row, stores the keyword layout and then builds and fills the
	 * children.
	 */
	public void init(String orgPermission, String[] keyList, int keyWidth) {
		if(cols == null) {
			cols = new String[3];
			cols[0] = LDAPLang.getStrCanPlbl();
			cols[1] = LDAPLang.getStrCannotPlbl();
			cols[2] = LDAPLang.getStrUnspecified();
		}
		m_orgPermission = orgPermission;
		rows = getRows();

		for(int i=0; i<rows.length; i++) {
			// Each row takes three consecutive property numbers, one per column; row 2, for
			// example, starts at 8400896 + 6.
			int prop = 8400896 + i*cols.length;
			registerProp(prop,
				rows[i] + " " + cols[0],
				LDAPLang.getStrCanPlbl() + " " + rows[i]);
			registerProp(prop+1,
				rows[i] + " " + cols[1],
				LDAPLang.getStrCannotPlbl() + " " + rows[i]);
			registerProp(prop+2,
				rows[i] + " " + cols[2],
				LDAPLang.getStrUnspecified() + " " + rows[i]);
		}

		parseWords = keyList;
		GAP = keyWidth;

		init();
	}

	/**
	 * The children must exist before parse runs, so that markMatrix can find them by row.
	 */
	void init() {
		debug = Root.debugAccessItemEntry;
		if(debug)
			setDebug(true);

		initMatrix();
		parse(m_orgPermission, false);
	}

	/**
	 * Creates one child per row, named by the keyword at the same index, so parseWords needs at
	 * least rows.length entries.
	 */
	public void initMatrix() {
		for(int i=0; i<rows.length; i++) {
			SelectAccessPermission child = new SelectAccessPermission(parseWords[i]);
			addChild(child);
		}
	}

	/**
	 * Compares the word with every keyword, ignoring case; "none" also matches each keyword that
	 * starts with "no". A match at index i maps to its position within its block: with GAP 3,
	 * index 4 is row 1 and, being past the first block, sets cannot and clears can. A match in the
	 * first block sets can and clears cannot, so a marked row never stays unspecified.
	 */
	void markMatrix (String permWord) {
		for(int i=0; i<parseWords.length; i++) {
			if(!permWord.equalsIgnoreCase(parseWords[i]) &&
				!(parseWords[i].startsWith("no") && permWord.equalsIgnoreCase("none")))
					continue;

			try {
				int row = (i < GAP)? i :
						(i >= GAP && i < 2 * GAP)? i - GAP : i - 2*GAP;
				SelectAccessPermission child = (SelectAccessPermission)nthChild(row);
				boolean can = (i < GAP)? true : false;
				child.setProp(SelectAccessPermission.PR_CAN, new Boolean(can));
				child.setProp(SelectAccessPermission.PR_CANNOT, new Boolean(!can));
			} catch (PropertyException e) {
				unexpectedException(e);
			}
		}
	}

	/**
	 * Splits the string into words at spaces, tabs and commas, skipping one leading open bracket
	 * and stopping at the first close bracket; "(browse,noadd)" yields "browse" and "noadd". A
	 * null string leaves the grid untouched, and a trial run only logs the words without marking
	 * them.
	 */
	public void parse(String permission, boolean trialRun) {
		if(debug)
			debugMessageLn("permission = " + permission + " test=" + trialRun);
		if(permission == null)
			return;

		int index = 0;
		int length = permission.length();

		int firstPos=0;
		boolean foundWord = false;

		/* find open bracket */
		char ch;

		if(permission.startsWith("(")) {
			if(debug)
				debugMessageLn("permission starts with open bracket.");
			index++;
			firstPos = index;
		} else
			if(debug)
				debugMessageLn("permission NOT starts with open bracket.");

		/* find next word */
		while(index < length) {
			ch = permission.charAt(index);
			// Text after the close bracket is ignored, and any word in progress is taken as the
			// last one.
			if(ch == ')') {
				if(debug)
					debugMessageLn("permission ends with ending bracket");
				if(foundWord) {
					String word = permission.substring(firstPos, index);
					if(debug)
						debugMessageLn("Word = " + word);
					if(!trialRun)
						markMatrix(word);
				}
				return;
			}
			/* if there is a word in progress find the word separators */
			/* else find the beginning of the next word */
			if(ch == ' ' || ch == '\t' || ch == ',') {
				if(foundWord) {
					String word = permission.substring(firstPos, index);
					// A separate "no" is joined with the next word, so "no add" goes on as one
					// word with its whitespace included; "no," stays just "no". The increment
					// below then skips the character that ended the joined word.
					if(word.equalsIgnoreCase("no")) {
						/* find the beginning of the next word */
						while(index < length) {
							ch = permission.charAt(index);
							if(ch != ' ' && ch != '\t')
								break;
							index++;
						}

						/* skip to the end of the word */
						while(index < length) {
							ch = permission.charAt(index);
							if(ch == ' ' || ch == '\t' || ch == ',' || ch == ')')
								break;
							index++;
						}

						word = permission.substring(firstPos, index);
					}
					if(debug)
						debugMessageLn("Word = " + word);
					if(!trialRun)
						markMatrix(word);
					foundWord = false;
				}
				index++;
			} else {
				if(!foundWord) {
					firstPos = index;
					foundWord = true;
				}
				index++;
			}
		}

		if(debug)
			debugMessageLn("permission NOT ends with ending bracket");

		// Without a close bracket, the final word ends at the end of the string.
		if(foundWord) {
			String word = permission.substring(firstPos, index);
			if(debug)
				debugMessageLn("Word = " + word);
			if(!trialRun)
				markMatrix(word);
		}

		return;
	}

	/**
	 * Overrides Object.toString().
	 */

	public String toString() {
		// Rows with can give their action word, rows with cannot give it prefixed with "no", and
		// unspecified rows are left out, as in "(browse,noadd)". When every row is denied the
		// result is "(none)"; with no children the counts are both zero, so that case also gives
		// "(none)".
		int count = countChildren();
		StringBuffer buffer = new StringBuffer();

		buffer.append("(");
		int numNoneWord = 0;
		for(int i=0; i<count; i++) {
			try {
				SelectAccessPermission child = (SelectAccessPermission)nthChild(i);
				boolean show= ((Boolean)child.getProp(SelectAccessPermission.PR_CAN)).booleanValue();
				boolean unshow = ((Boolean)child.getProp(SelectAccessPermission.PR_CANNOT)).booleanValue();
				if(unshow)
					numNoneWord++;
				if(!show && !unshow)
					continue;
				String word = (String)child.getProp(SelectAccessPermission.PR_ACTION);
				String permStr = (show)? word: "no" + word;
				// A comma goes before every entry except the first, which is found by the buffer
				// still ending in the open bracket.
				buffer.append(((buffer.charAt(buffer.length() - 1)) == '('? permStr : ","+permStr));
			} catch (PropertyException e) {
				unexpectedException(e);
			}
		}
		if (numNoneWord == count) {
			buffer.setLength(0);
			buffer.append("(none)");
		} else
			buffer.append(")");

		if(debug)
			debugMessageLn("permStr = " + buffer);
		return buffer.toString();
	}

	/**
	 * Throws on reaching the last row when no row has can or cannot set, so at least one right
	 * must be specified; with no rows nothing is checked. The string built by toString is then
	 * stored on the structural access item, if there is one.
	 */
	public void saveChanges(int resolution) throws SaveChangeException {
		/* check that at least one right is specified */
	      for (int i=0; i<rows.length; i++){
		  SelectAccessPermission child = (SelectAccessPermission)m_children.elementAt(i);
		  if (child.m_can ||
		      child.m_cannot) {
		      break;
		  } else {
                    if (i+1 == rows.length)
		    throw new SaveChangeException (LDAPLang.getStrMustSpecifyOne());
		  }
	      }

		if(m_aci != null)
			m_aci.setAccessRights(toString());
	}
}
