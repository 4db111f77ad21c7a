/*
 * Parses and rebuilds schema definition strings of the form "( oid KEYWORD value ... )" for
 * attribute types, object classes, syntaxes, matching rules and content rules, keeping each field
 * as a property in the inherited AdminProp store. The parsing constructor hands the raw string to
 * parseSubschemaAttributeValue: parseLine splits it into tokens, and a per-kind parser, picked by
 * the runtime subclass, maps keywords to property ids through setProp. toString goes the other
 * way: it walks the print-order and print-key lists in step and writes the OID first. getLOV
 * builds choice lists from the parent SubSchema, and validate collects missing and duplicate name
 * and OID errors before a save. m_subSchema is shared state that getLOV(int[]), validate for
 * existing objects and the PR_STATUS_MESSAGE lookup all read, so setSubSchema or the parsing
 * constructor must supply it first.
 */
package oracle.ldap.admin;

import java.util.Hashtable;
import java.util.Vector;

import oracle.ldap.admin.common.AdminList;
import oracle.ldap.admin.common.AdminProp;
import oracle.ldap.admin.common.IAdminProp;
import oracle.ldap.admin.common.PropertyException;
import oracle.ldap.admin.common.SaveChangeException;

/**
 *
 * This is the superclass for all schema objects such as <code>Attribute</code>,
 * <code>Syntax</code> and <code>Objectclass</code>.
 * It defines property keys and contains the string parser.
 */

public class SchemaObject extends AdminProp
{
  /**
   * Global switch for every instance: when true, getLOV leaves the PR_SYNTAX slot null instead of
   * building the syntax table.
   */
  public static boolean NO_SYNTAX_LOV = false;

  final static char LEFT_PAREN = '(';
  final static char RIGHT_PAREN = ')';

  /**
   * Most tokens one parsed definition may hold. parseSubschemaAttributeValue sizes its token array
   * to this, and parseLine returns -1 rather than store a token beyond it.
   */
  final static int MAX_TOKENS = 400;

  /**
   * The PR_ values are the property ids used as keys with getProp and setProp. Many of them also
   * appear in the key, print-order and quote lists below, so a changed id must stay consistent
   * with those lists and with getProp's default-value switch.
   */
  final static int  PR_NAME          = 1060864;
  final static int  PR_SHORT_NAME    = 1519616;
  final  static int  PR_DESC         = 1060866;
  final static int  PR_SYNTAX        = 1060867;
  final static int  PR_SIZE          = 2109444;
  final static int  PR_USAGE         = 1060869;
  final static int  PR_ORDERING      = 1060870;
  final static int  PR_EQUALITY      = 1060871;
  final static int  PR_SUBSTR        = 1060872;
  final static int  PR_SUP           = 269496329;
  final static int  PR_MUST          = 269496330;
  final static int  PR_MAY           = 269496331;
  final static int  PR_NO_USER_MOD   = 8466444;
  final static int  PR_ABSTRACT      = 8466445;
  final static int  PR_STRUCTURAL    = 8466446;
  final static int  PR_AUXILIARY     = 8466447;
  final static int  PR_OBSOLETE      = 8466448;
  final static int  PR_SINGLE_VALUE  = 8400913;

  final static int  PR_SINGLE_VALUE_READONLY   = 8794129;
  final static int  PR_COLLECTIVE    = 8400914;
  final static int  PR_OID           = 1060883;
  final static int  PR_EXISTING      = 8466452;
  final static int  PR_INDEX         = 8466453;

  final static int  PR_IS_CATALOGED  = 8794113;

  final static int  PR_IS_CATALOGED_WRITABLE  = 8400897;

  final static int  PR_PROPID          = 2174998;
  final static int  PR_TYPE          = 1060887;
  final static int  PR_SELECT_SUP    = 272642072;
  final static int  PR_SELECT_MAY    = 272642073;
  final static int  PR_SELECT_MUST   = 272642074;
  final static int  PR_SUP_OBJS    = 4206619;
  final static int  PR_MUST_OBJS           = 4206620;
  final static int  PR_MAY_OBJS           = 4206621;

  //helper values
  final static int PR_OBJECTCLASS = PR_NAME;
  /**
   * PR_OBJECTCLASS above shares PR_NAME's id, so a content rule's OBJECTCLASS value is stored and
   * read back as its name. That includes display, hasName and validate's name checks.
   */
  final static int PR_LABEL = 1060865;
  /**
   * PR_AUX and the two related aliases reuse the SUP ids, so a content rule's AUX list and other
   * kinds' SUP list live in one property. toString relies on skipProcessing to write it under the
   * right keyword.
   */
  final static int PR_AUX = PR_SUP;
  final static int PR_SELECT_AUX = PR_SELECT_SUP;
  final static int PR_AUX_OBJS = PR_SUP_OBJS;

  /**
   * Keyword strings paired by index with idKeyList. isOnTokenList matches a keyword without regard
   * to case and returns the id at the same index, so both arrays must keep the same length and
   * order.
   */
  final static String[] keyList =
  {
    "NAME", "SYNTAX", "USAGE", "ORDERING", "EQUALITY",
         "SUBSTR", "SUP", "MUST", "MAY", "DESC"
  };

  static int[] idKeyList =
  {
    PR_NAME,   PR_SYNTAX, PR_USAGE, PR_ORDERING, PR_EQUALITY,
          PR_SUBSTR, PR_SUP, PR_MUST, PR_MAY, PR_DESC
  };

  /**
   * Flag keywords paired by index with idModList. The hyphen and underscore spellings map to the
   * same id, so "SINGLE_VALUE" and "SINGLE-VALUE" both give PR_SINGLE_VALUE.
   */
  final static String[] modList =
  {
    "SINGLE-VALUE", "SINGLE_VALUE", "NO-USER-MODIFICATION",
          "NO_USER_MODIFICATION", "ABSTRACT", "STRUCTURAL", "AUXILIARY",
          "OBSOLETE", "COLLECTIVE", "INDEX"
  };

  final static int[] idModList =
  {
    PR_SINGLE_VALUE, PR_SINGLE_VALUE, PR_NO_USER_MOD,
          PR_NO_USER_MOD, PR_ABSTRACT, PR_STRUCTURAL, PR_AUXILIARY,
          PR_OBSOLETE, PR_COLLECTIVE, PR_INDEX
  };

  /**
   * Allowed USAGE values. init joins them into the usage description, and getLOV returns this
   * array as the PR_USAGE choice list.
   */
  final static String[] ATTRIBUTEUSAGES =
  { "userApplications", "directoryOperation", "distributedOperation",
    "dSAOperation"
  };

  /**
   * When false, getProp(PR_STATUS) reports 1 instead of the computed status. reset sets it back to
   * true.
   */
  boolean m_bValid = true;

  /**
   * The raw definition string given to the parsing constructor. cleanup clears it.
   */
  String m_originalString;

  public String getOriginalString()
  {
    return m_originalString;
  }

  public void setOriginalString(String value)
  {
    m_originalString = value;
  }

  boolean m_readonly = false;

 /**
  * Returns true when the schema object is read-only.
  */
  public boolean isReadonly()
  {
    return m_readonly;
  }

  public void setReadonly(boolean value)
  {
    m_readonly = value;
    // Sends a change event so listeners learn the read-only state changed, even when the new value
    // equals the old one.
    sendAdminPropertyChangeEvents(1638408, null);
  }

  final static int OBJECT_ID = 1;
  final static int KEY = 2;
  final static int VALUE = 3;

  /**
   * This points back to the schema object pool.
   */
  SubSchema m_subSchema;


 /**
  * Sets the pointer to the subschema parent.
  */

  public void setSubSchema(SubSchema subschema)
  {
    m_subSchema = subschema;
  }

 /**
  * Gets the pointer to the subschema parent.
  */

  public SubSchema getSubSchema() {
    return m_subSchema;
  }

 /**
  * sets the property list for the base class.
  */

  public void init()
  {
    // Each call pairs a property id with a localized label and description. The usage description
    // alone is built here from ATTRIBUTEUSAGES.
    registerProp(PR_NAME, LDAPLang.getStrDisplayNamePlbl1(),
                 LDAPLang.getStrNamePdsc2());
    registerProp(PR_SYNTAX, LDAPLang.getStrSyntaxPlbl(),
      LDAPLang.getStrSyntaxPdsc());

    // Builds "The object's usage (e.g. one of userApplications, directoryOperation,
    // distributedOperation, dSAOperation)". A comma separator is added after every item but the
    // last.
    String usageDesc = "The object's usage (e.g. one of ";
    for (int i = 0; i < ATTRIBUTEUSAGES.length; i++)
    {
      usageDesc = usageDesc + ATTRIBUTEUSAGES[i];
      if (i != (ATTRIBUTEUSAGES.length -1))
      {
        usageDesc = usageDesc + ", ";
      }
    }

    registerProp(PR_USAGE, LDAPLang.getStrUsagePlbl(), usageDesc + ")");
    registerProp(PR_ORDERING, LDAPLang.getStrOrderingPlbl(),
      LDAPLang.getStrOrderingPdsc());
    registerProp(PR_EQUALITY, LDAPLang.getStrEqualityPlbl(),
      LDAPLang.getStrEqualityPdsc1());
    registerProp(PR_SUBSTR, LDAPLang.getStrSubstrPlbl1(),
       LDAPLang.getStrSubstrPdsc());
    registerProp(PR_DESC, LDAPLang.getStrDescPlbl(), LDAPLang.getStrDescPdsc());
    registerProp(PR_NO_USER_MOD, LDAPLang.getStrNoUserModPlbl(),
      LDAPLang.getStrNoUserModPdsc1());
    registerProp(PR_ABSTRACT, LDAPLang.getStrAbstractPlbl(),
     LDAPLang.getStrAbstractPdsc1());
    registerProp(PR_INDEX, LDAPLang.getStrIndexPlbl(),
     LDAPLang.getStrIndexPdsc1());

    registerProp(PR_STRUCTURAL, LDAPLang.getStrStructuralPlbl(),
                 LDAPLang.getStrStructuralPdsc());
    registerProp(PR_AUXILIARY, LDAPLang.getStrAuxiliaryPlbl1(),
                 LDAPLang.getStrAuxiliaryPdsc1());

    registerProp(PR_OBSOLETE, LDAPLang.getStrObsoletePlbl(),
      LDAPLang.getStrObsoletePdsc());
    registerProp(PR_SINGLE_VALUE, LDAPLang.getStrSingleValuePlbl(),
      LDAPLang.getStrSingleValuePdsc1());
    registerProp(PR_OID, LDAPLang.getStrOidPlbl(),
                 LDAPLang.getStrOidPdsc());
    registerProp(PR_EXISTING, LDAPLang.getStrExistingPlbl(),
      LDAPLang.getStrExistingPdsc1());
  }

  /**
   * Registers the property labels and descriptions.
   */

  public void registerMessages()
  {
    super.registerMessages();
  }

 /**
  * constructor.
  */

  public SchemaObject()
  {
  }

 /**
  * constructor with parsing.
  */

  public SchemaObject(String st, int[] cursor, SubSchema subschema)
  {
    // The subschema and raw string are stored before parsing. The cursor argument is not what
    // parseSubschemaAttributeValue counts with, because it tokenizes into its own local counter.
    m_subSchema = subschema;
    m_originalString = st;
    parseSubschemaAttributeValue(cursor, m_originalString);
    try
    {
      // The object is flagged as existing only after parsing. Each setProp during parsing goes
      // through the default branch, so the object also ends up marked modified.
      setExisting(true);
      setProp(PR_EXISTING, Boolean.TRUE);
    }
    catch (PropertyException ex2)
    {
     // Property errors are reported through unexpectedException, so construction still completes
     // with whatever properties were set.
     unexpectedException(ex2);
    }
  }

  //removes embedded newlines and carriage returns from the value
  String fixupValue(String attrval)
  {
    int loc;

    // Each pass removes one character: a newline if any remains, otherwise a carriage return. For
    // example, "a\r\nb" becomes "a\rb" and then "ab", and the loop ends when neither remains.
    while (((loc = attrval.indexOf('\n')) >= 0) || ((loc = attrval.indexOf('\r')) >= 0))
    {
      if (loc  == attrval.length())
      {
        attrval = attrval.substring(0, loc);
      }
      else if (loc == 0)
      {
        // A line break at index 0 is dropped by keeping everything after it.
        attrval = attrval.substring(loc+1);
      }
      else attrval = attrval.substring(0, loc) + attrval.substring(loc+1);
    }
    return attrval;
  }

 /**
  * Whether the object already exists in the subschema.
  */
  boolean m_bExisting = false;

  /**
   * Separates objects parsed from existing schema from new ones. validate uses it to choose how
   * duplicate OIDs are checked, and getLOV uses it to narrow the type choices.
   */
  boolean isExisting()
  {
    return m_bExisting;
  }

  void setExisting(boolean bExisting)
  {
    m_bExisting = bExisting;
  }

 /**
  * Marks this object as modified, whatever the argument, and notifies
  * the listeners.
  */

  public void setModified(boolean bValue)
  {
    //force to true
    super.setModified(true);
    // Sent after forcing the flag, because getProp(PR_STATUS) includes the modified bit.
    sendAdminPropertyChangeEvents(PR_STATUS, null);
  }

  /**
   * PR_NAME has no default in getProp, so an unset name comes back as null here.
   */
  String getName() throws PropertyException
  {
    Object value = getProp(PR_NAME);
    if (value == null) return null;
     return (String) value;
  }

 /**
  * Gets the value when syntax is a scalar.
  *
  * @return the scalar value for syntax
  */
  public String getSyntax() throws PropertyException
  {
    // getProp substitutes an empty string for an unset PR_SYNTAX, so an unset syntax normally
    // reaches the caller as "" rather than null.
    Object value = getProp(PR_SYNTAX);
    if (value == null) return null;
     return (String) value;
  }

  /**
   * Read path used by toString for scalar values. PR_SHORT_NAME cuts the name at its first ';', so
   * "cn;lang-en" gives "cn". Because the test is loc > 0, a name that starts with ';' is returned
   * whole.
   */
  public Object getProp2(int propid) 	throws PropertyException
  {
    if (propid == PR_SYNTAX)
    {
      return (String) getProp(PR_SYNTAX);
    }
    else if (propid == PR_SHORT_NAME)
    {
      String value = (String) getProp(PR_NAME);
      if (value != null)
      {
        int loc = value.indexOf(";");
        if (loc > 0) return value.substring(0, loc);
       }
       return value;
     }
     else return getProp(propid);
   }

  /**
   * The cast only checks that a syntax value is a String; anything else throws ClassCastException
   * before setProp is reached.
   */
  public void setProp2(int propid, Object value)
    throws PropertyException
  {
    if (propid == PR_SYNTAX)
    {
      value = (String)value;
    }
    setProp(propid, value);
  }

  public void setProp(int propid, Object propval)
    throws PropertyException
  {
    Boolean bfalse = Boolean.FALSE;
    Boolean btrue = Boolean.TRUE;

    switch (propid)
    {
      // The chosen label is compared with the localized labels. A match sets exactly one of the
      // three kind flags and clears the other two; for example, the structural label gives
      // ABSTRACT false, STRUCTURAL true and AUXILIARY false. Null, the none label or any other
      // text clears all three. The type itself is never stored, because getProp derives it from
      // the flags.
      case PR_TYPE:
      {
        Boolean isAbstract = bfalse;
        Boolean isStructural = bfalse;
        Boolean isAuxiliary = bfalse;
        String value = (String)propval;
        if (value != null)
        {
          if (value.equals(LDAPLang.getStrAbstractPlbl()))
          {
            isAbstract = btrue;
          }
          else if (value.equals(LDAPLang.getStrStructuralPlbl()))
          {
            isStructural = btrue;
          }
          else if (value.equals(LDAPLang.getStrAuxiliaryPlbl1()))
          {
            isAuxiliary = btrue;
          }
        }
        // These nested calls take the default branch, so each flag write also marks the object
        // modified.
        setProp(PR_ABSTRACT, isAbstract);
        setProp(PR_STRUCTURAL, isStructural);
        setProp(PR_AUXILIARY, isAuxiliary);
        setModified(true);
       	return;
      }

      // Writes to PR_PARENT are dropped. The subschema changes only through setSubSchema, and
      // getProp(PR_PARENT) returns m_subSchema.
      case PR_PARENT: //the subschema cannot be set here
      {
        return;
      }

      default:
        // The modified flag is set before storing, even if the value is unchanged.
        setModified(true); //expect some change
        super.setProp(propid, propval);
      return;
    }
  }

 /**
  * Returns false past the end of the string, which is what stops the skipSpace and skipNonSpace
  * loops there. Character.isSpaceChar counts Unicode space separators but not tab or newline.
  */
 static boolean isSpace(String st, int loc)
 {
   if (loc >= st.length()) return false;
   char ch = st.charAt(loc);
   return ((Character.isSpaceChar(ch)));
 }

 /**
  * Strips a leading and/or trailing single quote: "'cn'", "'cn" and "cn'" all give "cn". An empty
  * string throws StringIndexOutOfBoundsException at charAt(0).
  */
 static String removeQuotes(String st)
 {
   if (((st.charAt(0)) == '\'') && st.endsWith("'"))
   {
     return st.substring(1, st.length() - 1);
   }
   if (st.charAt(0) == '\'')
   {
       return st.substring(1, st.length());
   }
   if (st.endsWith("'"))
   {
     return st.substring(0, st.length() - 1);

   }
   return st;
 }

 /**
  * Returns 0 when the key is not in the list, so callers can test for 0 as "not a keyword".
  */
 int isOnTokenList(String[] keyList, int[] idKeyList, String key)
 {
   for (int i = 0; i < keyList.length; i++)
   {
     if (key.equalsIgnoreCase(keyList[i]))
     {
       return idKeyList[i];
     }
   }
   return 0;
 }

 /**
  * The cursor is a one-element array so the caller sees the advanced position. On return it points
  * at the first non-space character or at the end of the string.
  */
 static void skipSpace(String st, int[] cursor)
 {
   int totLen = st.length();

   while (isSpace(st, cursor[0]))
   {
     if (cursor[0] >= totLen) break;
       cursor[0] = cursor[0] + 1;
   }
 }  //end skipSpace

 /**
  * Advances the cursor past non-space characters, stopping before a
  * parenthesis.
  */

 static void skipNonSpace(String st, int[] cursor)
 {
   int totLen = st.length();
   while (!isSpace(st, cursor[0]) && cursor[0] < totLen)
   {
     cursor[0] = cursor[0] + 1;
     if (cursor[0] < totLen)
     {
       if ((st.charAt(cursor[0]) == RIGHT_PAREN) ||
          (st.charAt(cursor[0]) == LEFT_PAREN))
         break;
     }
   }
 } //end skipNonSpace

 /**
  * gets the next token as delimited by non spaces.
  *
  * @return the next token.
  */

 static String getNextToken(String st, int[] cursor)
   throws PropertyException
 {
   // Returns null at the end of input. A token starting with a single quote runs to a quote
   // followed by a space or ending the input and keeps both quotes, so "'a b' c" yields "'a b'".
   // Runtime errors while scanning are rethrown as PropertyException.
   try
   {
     int startCursor;

     //skip spaces first
     skipSpace(st, cursor);
     startCursor = cursor[0];

     if (startCursor >= st.length()) return null;

    // A token that starts with a quote is first tried as a quoted string, so text inside the
    // quotes may contain spaces.
    if (st.charAt(cursor[0]) == '\'')
    {
      int totLen = st.length();
      boolean unbalanced = false;

      //skip quoted string
      int i = startCursor;
      // Searches for a quote that is followed by a space or by the end of the input. In "'it's x'
      // y", the quote before 's' is passed over and the token becomes "'it's x'".
      do
      {
        if (++i >= totLen)
        {
          unbalanced = true;
          break;
        }
      }
      while (st.charAt(i) != '\'' || (i + 1 < totLen && !Character.isSpaceChar(st.charAt(i+1))));

      // With no closing quote, the quoted scan is abandoned and the token falls back to a plain
      // non-space scan from the opening quote.
      if (!unbalanced)
      {
        cursor[0] = i + 1;
        return st.substring(startCursor, cursor[0]);
      }
      //else unbalanced quotes
    }

     skipNonSpace(st, cursor);
     int endCursor = cursor[0];

     if (startCursor == endCursor)
     {
       return "";
     }
     return st.substring(startCursor, endCursor);
   }
   catch (Exception ex)
   {
     throw new PropertyException(ex);
   }
 }

 /**
  * extracts the oid part out of the str.
  * @return the oid part (without the parens).
  */
 static public String getId(String str)
 {
   String value;
   String token;

   int[] cursor = new int[1];

   try
   {
     skipSpace(str, cursor);

     token = getNextToken(str, cursor);
     if (token == null) return "";
     if (token.charAt(0) != LEFT_PAREN) return "";
     value = getNextToken(str, cursor);
     return value;
   }
   catch (PropertyException ex)
   {
   }
   return "";
 }

 /**
  * parses a line for oid, objectclasss, attributes, etc.
  */

 public int parseLine(String st, String[] cargv, int[] cargc)
 {
   String token;

   // On entry cargc[0] is the index where new tokens start being written; on success it holds the
   // total count. For example, from 0, "( 1.2 NAME 'cn' )" gives "(", "1.2", "NAME", "cn", ")" and
   // cargc[0] = 5. On overflow the method returns -1 and cargc is left unchanged.
   int max = cargc[0];

   char[] strChar = null;
   int len;

   //dont skip one space, etc, before first test
   int[] cursor = new int[1];

   boolean process_desc_text = false;

   len = st.length();

   // The string is copied to a char array because the instance getNextToken overwrites quote
   // characters with spaces in place.
   strChar = new char[len];

   st.getChars(0, len, strChar, 0);

   for ( token = getNextToken( cursor, process_desc_text, len, strChar);
         token != null;
         token = getNextToken( cursor, process_desc_text, len, strChar))
   {
     // The DESC mode applies only to the token right after "DESC", and that match is
     // case-sensitive, so "desc" does not enable it.
     process_desc_text =  false;
     // Checked before each store, so a line with exactly MAX_TOKENS tokens succeeds and only one
     // more token makes it fail.
     if (max == MAX_TOKENS)
     {
       return(-1);
     }
     cargv[max++] = token;
     if (token.equals("DESC"))
       process_desc_text =  true;
   } /* end of for loop */

   cargc[0] = max;
   token = null;
   strChar = null;

   return(1);
 }

 public String getNextToken(int[] cursor, boolean process_desc_text,
    int len, char[] strChar)
 {
   // Scans from cursor[0], skipping leading ' ' only (not tabs), and ends a token at an unquoted
   // space or tab. A single or double quote toggles quoting. The quote is overwritten with a space
   // and the opening quote moves start past it, so trim drops both. Returns null once the cursor
   // is at or past len. Trailing spaces give one empty token before null.
   int c = cursor[0];
   int end = cursor[0];
   String buf = null;
   boolean valuequoted = false;

   if (c >= len)
   {
     return(buf);
   }
   while (c < len && strChar[c] == ' ')
   {
     c++;
   }
   int start = c;        /* token starts after the spaces */

  while (c < len)
  {
    if ((strChar[c] == '\'') || (strChar[c] == '\"'))
    {
      // While quoted, a quote inside DESC text that is not followed by a space is kept as a
      // literal, so "'it's x' y" yields "it's x". Outside DESC the same quote would end the
      // quoting.
      if (valuequoted)
      {
        /* desc text keeps quotes that are not followed by a space */
        if (process_desc_text && strChar[c+1] != ' ')
        {
          c++;
          continue;
        }
        valuequoted = false;
      }
      else
      {
        valuequoted = true;
        start++;       /* skip the quote */
      }
      strChar[c] = ' ';
    }
    else if (!valuequoted && (strChar[c] == ' ' || strChar[c] == '\t'))
    {
      end = c;
      c++;
      break;
    }
    c++;
  } /* end of while */
  // A scan that reaches the end without a delimiter takes the rest of the input as the token.
  if (c == len)
  {
    end = c;
  }
  buf =  String.copyValueOf(strChar, start, end - start);
  cursor[0] = c;
  // trim removes the spaces that replaced quotes at either end; quotes replaced in the middle stay
  // as interior spaces.
  return(buf.trim());
}

/**
 * fills in the attributes list from the tokens array.
 */
public void parseAttribute(int[] cargc, String cargv[])
{
  String value;
  int     i = 0;
  boolean debug_on = isDebug();

  try
  {
    // cargv[0] is expected to be "(" and cargv[1] the OID, so keyword scanning starts at index 2.
    // Each valued keyword takes the next token with ++i. Keywords are matched without regard to
    // case, and unknown tokens such as the closing ")" are passed over.
    value = cargv[ ++i];
    setProp( PR_OID, value);

    for ( i=2; i < cargc[0]; i++)
    {
      if (cargv[ i].equalsIgnoreCase( "NAME"))
      {
        value = cargv[ ++i];

        setProp( PR_NAME, value);
      }
      else if (cargv[ i].equalsIgnoreCase( "DESC"))
      {
        value = cargv[ ++i];
        setProp( PR_DESC, value);
      }
      else if (cargv[ i].equalsIgnoreCase( "OBSOLETE"))
      {
        setProp( PR_OBSOLETE, Boolean.TRUE);
      }
      else if (cargv[ i].equalsIgnoreCase( "SUP"))
      {
        Vector    v = new Vector();
        value  = cargv[++i];

        // SUP is either one name or "(" followed by names separated by "$" and closed by a token
        // starting with ')'. "SUP ( a $ b )" gives {"a", "b"}. The inner loop stops on the ')'
        // token, and the for loop's i++ then moves past it.
        if (value.equalsIgnoreCase( "("))
        {
          i++;
          while ( i <  cargc[0] &&
                   cargv[ i].indexOf( ')') != 0)
          {
            if (cargv[i].equalsIgnoreCase( "$"))
            {
              ++i;
              continue;
            }

            if (debug_on)
            {
              debugMessageLn( "SUP is:"  + cargv[ i]);
            }
            v.addElement( cargv[i++]);

          }
        }
        else
        {
          if (debug_on)
          {
            debugMessageLn( "SUP is:" + value);
          }

          v.addElement( value);
        }

        // Stored only when at least one name was collected, so "SUP ( )" leaves any earlier value
        // in place.
        if ( 0 != v.size())
        {
          setProp( PR_SUP, vectorToStringArray(v));
        }
        v = null;
      }
      else if (cargv[ i].equalsIgnoreCase( "EQUALITY"))
      {
        value = cargv[ ++i];
        setProp( PR_EQUALITY, value);
      }
      else if (cargv[ i].equalsIgnoreCase( "ORDERING"))
      {
        value = cargv[ ++i];
        setProp   ( PR_ORDERING, value);
      }
      else if (cargv[ i].equalsIgnoreCase( "SUBSTR"))
      {
        value = cargv[ ++i];
        setProp( PR_SUBSTR, value);
      }
      else if (cargv[ i].equalsIgnoreCase( "SUBSTRINGS"))
      {
        // The spelled-out SUBSTRINGS keyword maps to the same property as SUBSTR.
        value = cargv[ ++i];
        setProp( PR_SUBSTR, value);
      }
      else if (cargv[ i].equalsIgnoreCase("SYNTAX"))
      {
        value = cargv[ ++i];
        //check for syntax{size}
        int posl = value.indexOf("{");
        if (posl > 0)
        {
          int posr = value.indexOf("}");
          if (posr > posl)
          {
            String sizeValue = value.substring(posl+1, posr);
              setProp(PR_SIZE, new Integer(sizeValue));
              if (debug_on)
              {
                debugMessageLn(  "PR_SIZE:" + sizeValue);
              }
          }
          // The text from '{' onward is dropped even when no matching '}' follows it.
          value = value.substring(0, posl).trim();
          setProp( PR_SYNTAX, value);
          if (debug_on)
          {
            debugMessageLn( "PR_SYNTAX:" +  value);
          }
        }
        else
        {
          setProp( PR_SYNTAX, value.trim());
          if (debug_on)
          {
            debugMessageLn( "PR_SYNTAX:" + value.trim());
          }
        }
      }
      else if (cargv[ i].equalsIgnoreCase( "SINGLE-VALUE"))
      {

        setProp( PR_SINGLE_VALUE,  Boolean.TRUE);

      }
      else if (cargv[ i].equalsIgnoreCase( "NO-USER-MODIFICATION"))
      {
        setProp( PR_NO_USER_MOD, Boolean.TRUE);

      }
      else if (cargv[ i].equalsIgnoreCase( "USAGE"))
      {
        value = cargv[ ++i];
        setProp( PR_USAGE, value);
      }
      else if (cargv[ i].equalsIgnoreCase( "COLLECTIVE"))
      {
        setProp( PR_COLLECTIVE, Boolean.TRUE);
      }
      else if (cargv[ i].equalsIgnoreCase("INDEX"))
      {
        setProp(PR_INDEX, Boolean.TRUE);
      }

    }  // end attribute for
  }   // end overall try.

  catch (PropertyException ex)
  {
    // The exception is rewrapped with its message and reported. Parsing stops at the first failing
    // property, keeping the properties set before it.
    String message = ex.getMessage();
    unexpectedException(new PropertyException(message));
  }
}  // end parseAttribute

 public void parseMatchRule(int[] cargc,  String[] cargv)
 {
   String     value;
   int          i = 0;

   try
   {
     // Only NAME, DESC and SYNTAX are recorded for matching rules; other keywords and their values
     // are stepped over one token at a time.
     value = cargv[ ++i];
     setProp( PR_OID, value);

     for ( i=2; i < cargc[0]; i++)
     {
       if (cargv[ i].equalsIgnoreCase( "NAME"))
       {
         value = cargv[ ++i];
         setProp( PR_NAME, value);
       }
       else if (cargv[ i].equalsIgnoreCase( "DESC"))
       {
         value = cargv[ ++i];
         setProp( PR_DESC, value);
       }
       else if (cargv[ i].equalsIgnoreCase("SYNTAX"))
       {
         value = cargv[ ++i];
         setProp( PR_SYNTAX, value);
       }
     }  // end match for
   }   // end overall try.
   catch (PropertyException ex)
   {
     String message = ex.getMessage();
     unexpectedException(new PropertyException(message));
   }
 }  // end parseMatchRule


 public void parseSyntaxes(int[] cargc,  String[] cargv)
 {
   String            value;
   int          i = 0;

   try
   {
     // Syntax definitions record only the OID and DESC.
     value = cargv[ ++i];
     setProp( PR_OID, value);

     for ( i=2; i < cargc[0]; i++)
     {
       if (cargv[ i].equalsIgnoreCase( "DESC"))
       {
         value = cargv[ ++i];
         setProp( PR_DESC, value);
       }
     }  // end syntax for
   }   // end overall try.
   catch (PropertyException ex)
   {
     String message = ex.getMessage();
     unexpectedException(new PropertyException(message));
   }
 }  // end parseSyntaxes


/**
 * fills in the objectclass object from the tokens array.
 */
 public void parseObjectClass(int[] cargc,  String cargv[])
 {

     String     value;
     int i = 0;
     boolean debug_on;

     debug_on = isDebug();

     try
     {
         // Same layout as parseAttribute: OID at index 1, keywords from index 2, valued keywords
         // consume the next token.
         value = cargv[ ++i];
         setProp( PR_OID, value);
         for ( i=2; i < cargc[0]; i++)
         {
             if (cargv[ i].equalsIgnoreCase( "NAME"))
             {
                 value = cargv[ ++i];
                 setProp( PR_NAME, value);
             }
             else if (cargv[ i].equalsIgnoreCase( "DESC"))
             {
                 value = cargv[ ++i];
                 setProp( PR_DESC, value);
             }
             else if (cargv[ i].equalsIgnoreCase( "OBSOLETE"))
             {
                 setProp( PR_OBSOLETE, Boolean.TRUE);
             }
             else if (cargv[ i].equalsIgnoreCase( "SUP"))
             {
                 Vector    v = new Vector();
                 value  = cargv[++i];

                 if ( value.equalsIgnoreCase( "("))
                 {
                     i++;
                     while ( i <  cargc[0] &&
                             cargv[ i].indexOf( RIGHT_PAREN) != 0)
                     {

                       if ( cargv[ i].equalsIgnoreCase( "$"))
                       {
                         ++i;
                         continue;
                       }
                       if (debug_on)
                       {
                           debugMessageLn( "SUP is:"  + cargv[ i]);
                       }
                       v.addElement( cargv[i++]);
                     }
                 }
                 else
                 {
                   if (debug_on)
                   {
                       debugMessageLn( "SUP is:"  + value);
                   }
                   v.addElement( value);
                 }

                 if ( 0 != v.size())
                 {
                     setProp( PR_SUP, vectorToStringArray(v));
                 }
                 v = null;
             }
             else if (cargv[ i].equalsIgnoreCase( "INDEX"))
             {
               setProp( PR_INDEX, Boolean.TRUE);
             }
             else if (cargv[ i].equalsIgnoreCase( "AUXILIARY"))
             {
                 // Each kind keyword sets its own flag, so a definition naming more than one kind
                 // sets more than one flag.
                 setProp( PR_AUXILIARY, Boolean.TRUE);
             }
             else if (cargv[ i].equalsIgnoreCase( "ABSTRACT"))
             {
                 setProp( PR_ABSTRACT, Boolean.TRUE);
             }
             else if (cargv[ i].equalsIgnoreCase( "STRUCTURAL"))
             {
                 setProp( PR_STRUCTURAL, Boolean.TRUE);
             }
             else if (cargv[ i].equalsIgnoreCase( "MUST"))
             {
                 // MUST and MAY take the same single-name or "( a $ b )" forms as SUP. Here the
                 // "(" and "$" tests are case-sensitive, which makes no difference for those
                 // characters.
                 Vector    v = new Vector();
                 value  = cargv[++i];


                 if ( value.equals( "("))
                 {
                     i++;
                     while ( i <  cargc[0] &&
                             cargv[ i].indexOf( RIGHT_PAREN) != 0)
                     {

                       if ( cargv[ i].equals( "$"))
                       {
                         ++i;
                         continue;
                       }
                       v.addElement( cargv[i++]);
                       if (debug_on)
                       {
                           debugMessageLn( "MUST is:"  + cargv[ i]);
                       }
                     }
                 }
                 else
                 {
                     v.addElement( value);
                     if (debug_on)
                     {
                         debugMessageLn( "MUST is:"  + cargv[ i]);
                     }
                 }

                 if ( 0 != v.size())
                 {
                     setProp( PR_MUST, vectorToStringArray(v));
                 }
                 v = null;
             }
             else if (cargv[ i].equalsIgnoreCase( "MAY"))
             {
                 Vector    v = new Vector();
                 value  = cargv[++i];


                 if ( value.equals( "("))
                 {
                     i++;
                     while ( i <  cargc[0] &&
                             cargv[ i].indexOf( RIGHT_PAREN) != 0)
                     {

                       if ( cargv[ i].equals( "$"))
                       {
                         ++i;
                         continue;
                       }
                       if (debug_on)
                       {
                         debugMessageLn( "MUST is:" + cargv[ i]);
                       }

                       v.addElement( cargv[i++]);

                     }
                }
                else
                {
                     if (debug_on)
                     {
                         debugMessageLn( "MUST is:"  + cargv[ i]);
                     }
                     v.addElement( value);
                }

                if ( 0 != v.size())
                {
                    setProp( PR_MAY, vectorToStringArray( v));
                }
                v = null;
             } // end if may
         }  // end objectclass for
     }   // end overall try.

     catch (PropertyException ex)
     {
        String message = ex.getMessage();
        unexpectedException(new PropertyException(message));
     }
 }


/**
 * fills in the content rule from the tokens array.
 */
public void parseContentRule(int[] cargc,  String cargv[])
{
  String     value;
  int          i = 0;
  boolean debug_on = isDebug();

  try
  {
    // Content rules record OBJECTCLASS under the name id and AUX under the SUP id (see the
    // aliases), and keep MUST and MAY lists like object classes.
    value = cargv[ ++i];
    setProp( PR_OID, value);

    for ( i=2; i < cargc[0]; i++)
    {
      if (cargv[ i].equalsIgnoreCase( "OBJECTCLASS"))
      {
        value = cargv[ ++i];
        setProp( PR_OBJECTCLASS, value);
      }
      else if (cargv[ i].equalsIgnoreCase( "LABEL"))
      {
        value = cargv[ ++i];
        setProp( PR_LABEL, value);
      }
      else if (cargv[ i].equalsIgnoreCase( "AUX"))
      {
        Vector v = new Vector();
        value  = cargv[++i];

        if ( value.equalsIgnoreCase( "("))
        {
          i++;
          while ( i <  cargc[0] &&
                   cargv[ i].indexOf( RIGHT_PAREN) != 0)
                    {

                      if ( cargv[ i].equalsIgnoreCase( "$"))
                      {
                         ++i;
                         continue;
                      }
                      if (debug_on)
                      {
                        debugMessageLn( "AUX is:"  + cargv[ i]);
                      }

                      v.addElement( cargv[i++]);

                    }
                }
                else
                {
                  if (debug_on)
                  {
                        debugMessageLn( "AUX is:"  + value);
                  }
                  v.addElement( value);
                }

                  if ( 0 != v.size())
                  {
                      setProp( PR_AUX, vectorToStringArray(v));
                  }
                  v = null;
            }
            else if (cargv[ i].equalsIgnoreCase( "MUST"))
            {
                  Vector    v = new Vector();
                  value  = cargv[++i];


                  if ( value.equals( "("))
                  {
                      i++;
                      while ( i <  cargc[0] &&
                              cargv[ i].indexOf( RIGHT_PAREN) != 0)
                      {

                        if ( cargv[ i].equals( "$"))
                        {
                          ++i;
                          continue;
                        }
                        v.addElement( cargv[i++]);
                        if (debug_on)
                        {
                          debugMessageLn( "MUST is:"  + cargv[ i]);
                        }
                      }
                  }
                  else
                  {
                      v.addElement( value);
                      if (debug_on)
                      {
                          debugMessageLn( "MUST is:"  + cargv[ i]);
                      }
                  }

                  if ( 0 != v.size())
                  {
                      setProp( PR_MUST, vectorToStringArray(v));
                  }
                  v = null;
            }
            else if (cargv[ i].equalsIgnoreCase( "MAY"))
            {
                Vector v = new Vector();
                value = cargv[++i];


                if ( value.equals( "("))
                {
                    i++;
                    while ( i <  cargc[0] &&
                                cargv[ i].indexOf( RIGHT_PAREN) != 0)
                    {

                        if ( cargv[ i].equals( "$"))
                        {
                            ++i;
                            continue;
                        }
                        if (debug_on)
                        {
                            debugMessageLn( "MUST is:"  + cargv[ i]);
                        }
                        v.addElement( cargv[i++]);
                    }
                }
                else
                {
                    if (debug_on)
                    {
                        debugMessageLn( "MUST is:"  + cargv[ i]);
                    }

                    v.addElement( value);
                }

                if ( 0 != v.size())
                {
                    setProp( PR_MAY, vectorToStringArray( v));
                }
                v = null;
            } // end if may
        }  // end content rule for
    }   // end overall try.

    catch (PropertyException ex)
    {
        String message = ex.getMessage();
        unexpectedException(new PropertyException(message));
    }
}


 /**
  * parses all subschema lines: attributes, objectclasses.
  */

  public void parseSubschemaAttributeValue(int[] cargc, String str)
  {
    int i = 0;
    int[]    cursor = new int[1];

    // A fresh token array is allocated for each call, and token counting starts at 0 in the local
    // cursor.
    String[] cargv = new String[MAX_TOKENS];

    cursor[0] = 0;
    boolean debug_on = isDebug();
    i = parseLine(str, cargv, cursor);

    // On token overflow nothing is parsed, so every property stays unset and only a debug message
    // is written.
    if (i == -1)
    {
      if (debug_on)
      {
        debugMessageLn("Error ...max  token count reached ");
      }
      return;
    }
    // Dispatch follows the runtime class. An object of none of these five kinds is tokenized but
    // gets no properties.
    if (this instanceof Attribute)
    {
      parseAttribute(cursor, cargv);
    }
    else if (this instanceof ObjectClass)
    {
      parseObjectClass(cursor, cargv);
    }
    else if (this instanceof Syntax)
    {
      parseSyntaxes(cursor, cargv);
    }
    else if (this instanceof MatchingRule)
    {
      parseMatchRule(cursor, cargv);
    }
    else if (this instanceof ContentRule)
    {
      parseContentRule(cursor, cargv);
    }
 }

  /**
   * Ids whose values toString wraps in single quotes. Because PR_SYNTAX is listed, a syntax with
   * size 156 is written as '1.2.3{156}'. PR_NAME appears twice, which memberOfArray does not mind.
   */
  final static int[] m_printQuotesList =
  {
     PR_NAME, PR_DESC, PR_SYNTAX, PR_NAME
  };

  /**
   * toString reads the quote, order and key lists through these accessors, so an override in a
   * subclass changes what is written.
   */
  int[] getPrintQuotesList()
  {
    return m_printQuotesList;
  }

  /**
   * Paired by index with m_printKeyList: toString writes keyList[i] for orderList[i], so the two
   * arrays must stay the same length (22) and order.
   */
  static int[] m_printOrderList =
  {
    PR_NAME, PR_OBJECTCLASS, PR_LABEL, PR_DESC,
    PR_OBSOLETE, PR_SUP, PR_AUX, PR_TYPE, PR_ABSTRACT,
    PR_STRUCTURAL, PR_AUXILIARY, PR_EQUALITY, PR_ORDERING, PR_SUBSTR,
    PR_SYNTAX, PR_MUST, PR_MAY, PR_SINGLE_VALUE, PR_COLLECTIVE,
    PR_NO_USER_MOD, PR_USAGE, PR_INDEX
  };

  int[] getPrintOrderList()
  {
    return m_printOrderList;
  }


  int[] sortInPrintOrder(int[] list)
  {
    int len;

    // Returns null for a null list. The result has the input's length.
    if (list == null) return null;

    int [] temp = new int[ list.length];

    len = 0;
    int i, j;

    //move oid to the front
    for (j = 0; j < list.length; j++)
    {
      if (PR_OID == list[j])
      {
        temp[len++] = list[j];
        break;
      }
    }

    // Every other id is appended in input order whether or not the inner search finds it in
    // m_printOrderList, so {NAME, OID, DESC} becomes {OID, NAME, DESC}.
    for (j = 0;  j < list.length; j++)
    {
      if (list[j] == PR_OID)
      {
        continue;
      }

      for (i=0; i < m_printOrderList.length; i++)
      {
        if (m_printOrderList[i] == list[ j])
        {
          temp[len++] = list [ j];
          break;
         }
      }  //end for m_printOrderList
      if ( i == m_printOrderList.length)
      {
        temp[len++] = list[ j];
      }
    }

    return temp;
  }

  String[] getMatchingRuleNames(SubSchema subschema, String selectedName)
  {
    // Returns null when the subschema has no matching rules, so getLOV stores null for that
    // property.
    Vector matchings = subschema.getMatchingRules();
    int len = (null != matchings)
      ? matchings.size()
      : 0;

    if (len == 0) return null;

    int i = 0;
    int idx = 0;
    String Names[];

    // A non-blank current value that names no known rule is placed first, so it stays selectable.
    // With three rules and an unknown current value, the array has four entries and [0] is that
    // value.
    if (selectedName != null && !selectedName.trim().equals(""))
    {
      if (subschema.findMatchingRule(PR_NAME, selectedName) == null)
      {
        Names = new String[len+1];
        Names[idx++] = selectedName;
      }
      else
      {
        Names = new String[len];
      }
    }
    else
    {
      Names = new String[len];
    }

    for ( i = 0 ;  i < len ; i++)
    {
      MatchingRule matching = (MatchingRule) matchings.elementAt(i);
      // The slot starts as "", but a successful getProp overwrites it with the rule's display
      // name, which may be null.
      Names[idx] = "";
      try
      {
        Names[idx] = (String) matching.getProp(PR_DISPLAY_NAME);
      }
      catch (PropertyException ex)
      {
        unexpectedException(ex);
      }
      idx++;
    }
    return Names;
  }

 /**
  * Rebuilt on every getSyntaxHashtable call: keys are syntax OIDs, values their display names.
  */
 Hashtable _syntaxHashtable;

 Hashtable getSyntaxHashtable(SubSchema subschema, String selectedName)
 {

   Vector syntaxes = subschema.getSyntaxes();
   int len = (null != syntaxes) ? syntaxes.size() : 0;

   if (len == 0) return null;
   int i = 0;

   // Hashtable rejects null keys and values with NullPointerException, which the PropertyException
   // handler below does not catch.
   _syntaxHashtable =  new Hashtable();
    for ( i=0; i < len; i++)
    {
      Syntax syntax = (Syntax) syntaxes.elementAt(i);
      try
      {
        _syntaxHashtable.put(syntax.getProp(PR_OID),
          syntax.getProp(PR_DISPLAY_NAME));
      }
      catch (PropertyException ex)
      {
        unexpectedException(ex);
      }
    }
    // A current syntax OID not found among the known syntaxes is mapped to itself so it remains a
    // choice.
    if (selectedName != null && !selectedName.trim().equals(""))
    {
 	    if (_syntaxHashtable.get(selectedName) == null)
      {
        _syntaxHashtable.put(selectedName, selectedName);
      }
    }
    // Maps "" to itself, so an unset syntax, which getProp reports as "", has a matching entry.
    _syntaxHashtable.put("", "");
    return _syntaxHashtable;
  }

  String[] getObjectClassNames(SubSchema subschema,
    boolean bCanHaveAbstract,
    boolean bCanHaveStructural,
    boolean bCanHaveAuxiliary)
  {
    // Returns null when the subschema has no object classes, but an empty array when classes exist
    // and all are filtered out.
    Vector objectclasses = subschema.getObjectClasses();
    int len = (null != objectclasses) ? objectclasses.size() : 0;

    if (len == 0) return null;
    int i = 0;

    Vector v = new Vector();

      for ( i=0; i < len; i++)
      {
          ObjectClass oc = (ObjectClass)
                         objectclasses.elementAt(i);
          // NewObjectClass instances skip all filtering, including the check that leaves this
          // object out of its own list.
          if (!(this instanceof NewObjectClass))
          {
            try
            {
              if (!bCanHaveAbstract && oc.isAbstract())
              {
                continue;
              }
              if (!bCanHaveStructural && oc.isStructural())
              {
                continue;
              }
              if (!bCanHaveAuxiliary && oc.isAuxiliary())
              {
                continue;
              }
              if (oc == this) continue;
            }
            catch (PropertyException ex2)
            {
              // A class whose kind flags cannot be read is left out of the list.
              continue;
            }
          }

          String name = null;

          try
          {
              name = (String) oc.getProp(PR_DISPLAY_NAME);
          }
          catch (PropertyException ex)
          {
            unexpectedException(ex);
          }
          if (name != null)
          {
            v.addElement(name);
          }
      }
      String[] Names = null;

      if (v.size() == 0)
      {
        Names = new String[0];
      }
      else
      {
        Names = vectorToStringArray(v);
      }
      return Names;
  }

  static public boolean hasName(AdminProp prop,
    String[] Names, String[] Names2)
  {
    // Names are compared with PR_NAME without regard to case, in either array. Null arrays are
    // skipped, and a null name never matches.
    if ((Names == null) && ( Names2 == null)) return false;

    String name = null;
    try
    {
      name = (String) prop.getProp(PR_NAME);
    }
    catch (PropertyException ex) { sUnexpectedException(ex);}

    if (name == null) return false;
    for (int j=0; j < 2; j++)
    {
      String[] n = (j == 0) ? Names : Names2;
      if (n == null) continue;
      for (int i = 0; i < n.length; i++)
      {
        if (name.equalsIgnoreCase(n[i]))
        {
          return true;
        }
      }
    }
    return false;
  }

  static String[] getAttributesNames(SubSchema subschema,
    String[] AlreadyAddeds, String[] AlreadyAdded2)
  {
    // Leaves out attributes whose name appears in either exclusion list. getLOV uses this to keep
    // an attribute out of its own SUP choices.
    Vector attributes = subschema.getAttributeTypes();
    int len = (null != attributes) ? attributes.size() : 0;

    if (len == 0) return null;
    int i;

    i = 0;

    Vector v = new Vector();

    for ( i=0; i < len; i++)
    {
      Attribute attribute = (Attribute) attributes.elementAt(i);

      if (hasName(attribute, AlreadyAddeds, AlreadyAdded2))
      {
        continue;
      }
      //add the attribute's display name to the list
      String name = null;

      try
      {
        name = (String) attribute.getProp(PR_DISPLAY_NAME);
      }
      catch (PropertyException ex) { sUnexpectedException(ex);}

      if (name != null) v.addElement(name);
    }
    String[] Names = null;

    // Unlike getObjectClassNames, no remaining names gives null rather than an empty array.
    if (v.size() == 0)
    {
      Names = null;
    }
    else
    {
      Names = vectorToStringArray(v);
    }
    return Names;
  }


  boolean canHaveStructural()
  {
    ObjectClass oc = null;

    // For an object that is not an ObjectClass, the cast throws ClassCastException, which goes to
    // unexpectedException; oc stays null and the method returns true.
    try
    {
      oc = (ObjectClass) this;  //this might not be an object class
    }
    catch (ClassCastException e) { unexpectedException(e);}
    if (oc == null) return true;

    try
    {
      // An object class that is neither structural nor auxiliary gets false, so
      // getObjectClassNames then offers it only classes that are neither.
      return oc.isStructural() || oc.isAuxiliary();
    }
    catch (PropertyException ex2)
    {

     unexpectedException(ex2);
     return false;
    }
  }

  boolean canHaveAuxiliary()
  {
    // Auxiliary superclasses are offered under the same rule as structural ones.
    return canHaveStructural();
  }

  boolean canHaveAbstract()
  {
    return true;
  }

   /**
    * The list-of-values handler for list properties.
    */

  Object[] getLOV(SubSchema subschema)
  {
    // Builds choices for the visible properties, in the same order as
    // getProp(PR_VISIBLE_PROPERTY_LIST) returns them.
    try
    {
      //visible properties
      return getLOV(subschema,
        (int[]) getProp(PR_VISIBLE_PROPERTY_LIST));
    }
    catch(Exception exception)
    {
      unexpectedException(exception);
    }
    return null;
  }

  Object[] getLOV(int[] propIdList)
  {
    // Uses the stored m_subSchema, so it needs setSubSchema or the parsing constructor to have
    // run.
    return getLOV(m_subSchema, propIdList);
  }

  Object[] getLOV(SubSchema sub, int[] propIdList)
  {

    if (propIdList == null) return null;
    // The result is parallel to propIdList. Properties without a choice list keep a null slot.
    Object[] lovs = new Object[propIdList.length];

    int i;
    for (i= 0; i < propIdList.length; i++)
    {
      lovs[i] = null;

      switch (propIdList[i])
      {
        case PR_SYNTAX:
        {
          try
          {
            if (!NO_SYNTAX_LOV)
            {
              lovs[i] = getSyntaxHashtable(
                sub,(String) getProp(propIdList[i]));
            }
          }
          catch (PropertyException ex2) {unexpectedException(ex2);}

          break;
        }

        case PR_USAGE:
        {
          lovs[i] = ATTRIBUTEUSAGES;
          break;
        }
        case PR_EQUALITY:
        case PR_ORDERING:
        case PR_SUBSTR:
        {
          try
          {
            lovs[i] = getMatchingRuleNames(
              sub, (String) getProp(propIdList[i]));
          }
          catch (PropertyException ex2) { unexpectedException(ex2);}
          break;
        }

        // A new object is offered all four types. An existing abstract class gets abstract,
        // auxiliary and structural; an existing auxiliary class gets auxiliary and structural; any
        // other existing class gets structural and none. Any exception is swallowed and leaves the
        // slot null.
        case PR_TYPE:
        {
          try
          {
          	if (isExisting())
          	{
          	  if (getBoolean(PR_ABSTRACT))
          	  {
         	      String[] temp = new String[3];
         	      temp[0] = LDAPLang.getStrAbstractPlbl();
         	      temp[1] = LDAPLang.getStrAuxiliaryPlbl1();
         	      temp[2] = LDAPLang.getStrStructuralPlbl();

                lovs[i] = temp;
              }
              else if (getBoolean(PR_AUXILIARY))
              {
         	      String[] temp = new String[2];
         	      temp[0] = LDAPLang.getStrAuxiliaryPlbl1();
         	      temp[1] = LDAPLang.getStrStructuralPlbl();

                lovs[i] = temp;
              }
              else
              {
                String[] temp = new String[2];
                temp[0] = LDAPLang.getStrStructuralPlbl();
                temp[1] = LDAPLang.getStrBindNone();
                lovs[i] = temp;
              }
          	}
          	else
          	{
              String[] temp = new String[4];
              temp[0] = LDAPLang.getStrAbstractPlbl();
              temp[1] = LDAPLang.getStrStructuralPlbl();
              temp[2] = LDAPLang.getStrAuxiliaryPlbl1();
              temp[3] = LDAPLang.getStrBindNone();

              lovs[i] = temp;
          	}
          }
          catch (Exception ex)
          {
          }
          break;
        }

        case PR_SUP:
        {
          // Object classes get filtered class names. Other kinds get attribute names minus their
          // own name.
          if (this instanceof ObjectClass)
          {
            lovs[i] = getObjectClassNames(sub,
                                          canHaveAbstract(),
                                          canHaveStructural(),
                                          canHaveAuxiliary());
          }
          else
          {
            try
            {
              String currentName = (String) getProp(PR_NAME);
              lovs[i] = getAttributesNames(
                sub,
                new String[] { currentName },
                null);
            }
            catch (PropertyException ex2) { unexpectedException(ex2);}
          }
          break;
        }

        case PR_MUST:
        case PR_MAY:
        {
          try
          {
            // MUST and MAY choices are every attribute's display name, with no exclusions.
            lovs[i] = getAttributesNames(sub, null,
                 null);
          }
          catch (Exception ex)
          {
            unexpectedException(ex);
          }
          break;
        }
      }      //end switch
    }          //end for
    return lovs;
  }  //end getLov

  /**
   * Keywords written by toString, using the hyphen forms for the flag keywords.
   */
  final static String[] m_printKeyList =
  { "NAME", "OBJECTCLASS", "LABEL", "DESC", "OBSOLETE", "SUP", "AUX",
       "TYPE", "ABSTRACT", "STRUCTURAL", "AUXILIARY", "EQUALITY",
       "ORDERING", "SUBSTR", "SYNTAX", "MUST", "MAY",
       "SINGLE-VALUE", "COLLECTIVE", "NO-USER-MODIFICATION",
       "USAGE", "INDEX"
  };

  String[] getPrintKeyList()
  {
    return m_printKeyList;
  }

   static boolean memberOfArray(int[] idList, int propId)
    {
      int i;
      for (i=0; i < idList.length; i++)
      {
        if (idList[i] == propId) return true;
      }
      return false;
    }

  /**
   * The value is appended as is; any quote inside it is not escaped.
   */
  static void appendStringWithQuotes(StringBuffer buffer,
    boolean bUseQuotes,
    String value)
  {
    if (bUseQuotes)
    {
      buffer.append('\'');
      buffer.append(value);
      buffer.append('\'');
    }
    else
    {
      buffer.append(value);
    }
  }

  /**
   * Records whether the last toString built a schema string (true) or fell back to other text
   * (false).
   */
  private boolean m_convertOk = true;

  boolean canConvertOk()
  {
    return m_convertOk;
  }

  void setConvertOk(boolean value)
  {
    m_convertOk = value;
  }

 /**
  * converts to a subschema attribute value string.
  */

  public String toString()
  {
    int[] idList;
    String value;
    Object propval;

    try
    {
     // This class's getProp reorders the list, moving the OID to second place, but the loop below
     // writes only ids found in the print-order list, and the OID is written separately first.
     idList = (int[]) getProp(PR_VISIBLE_PROPERTY_LIST);
   }
   catch (PropertyException ex)
   {
      // Without a visible list, the object's text comes from AdminProp's toString.
      setConvertOk(false);
      return super.toString();
   }

    int[] orderList = getPrintOrderList();
    String[] keyList = getPrintKeyList();
    int[] quotesList = getPrintQuotesList();

    if (idList == null)
    {
      setConvertOk(false);
      return super.toString();
    }

    StringBuffer buffer = new StringBuffer("( ");
    int i, j;

    try
    {
      //want oid first....special case
      value = (String) getProp(PR_OID);
      // An unset OID, which getProp reports as "", is written as 0.0.0.0.
      if (value != null && !value.trim().equals(""))
      {
        buffer.append(value);
      }
      else
      {
        buffer.append("0.0.0.0");
      }

      for (i = 0; i < orderList.length; i++)
      {
        int propid = orderList[i];
        // PR_OBJECTCLASS equals PR_NAME and PR_AUX equals PR_SUP, so without this one property
        // would be written under two keywords. Content rules drop NAME and SUP; the other
        // kinds drop OBJECTCLASS and AUX.
        if (skipProcessing(i)) continue;
        // TYPE is never written itself; its meaning goes out through the three kind flags.
        if (propid == PR_TYPE) continue;
        // The three kind flags are written even when they are not in the visible list.
        if (!memberOfArray(idList, propid) &&
            propid != PR_STRUCTURAL &&
            propid != PR_AUXILIARY &&
            propid != PR_ABSTRACT)
        {
          continue;
        }

        propval = getProp(propid);
        // Null values, blank strings and empty arrays produce no keyword at all.
        if (propval == null) continue;

        if (propval instanceof String)
        {
          if (((String) propval).trim().equals(""))
          {
            continue;
          }
        }
        else if (propval instanceof String[])
        {
          if (((String[]) propval).length == 0)
          {
            continue;
          }
        }
        boolean bUseQuotes = memberOfArray(quotesList, propid);

        // A one-element list is written bare and a longer one in parentheses with "$": MUST {"cn"}
        // gives " MUST cn", and {"cn","sn"} gives " MUST ( cn $ sn )".
        if (isPropArray(propid))
        {
          buffer.append(" ");
          buffer.append(keyList[i]);
          buffer.append(" ");
          value = null;
          String[] vList = (String[]) propval;

          if (vList.length == 1)
          {
            value = vList[0];

            appendStringWithQuotes(
              buffer, bUseQuotes, value);
          }
          else
          {
            buffer.append("( ");
            for (j = 0; j < vList.length; j++)
            {
              value = vList[j];

               appendStringWithQuotes(
                buffer, bUseQuotes, value);
              if (j != (vList.length-1))
              {
                 buffer.append(" $ ");
              }
            }  //end for string values
            buffer.append(" )");
          }   //end if multiple
        }   //end if string value array
        else
        {
          //boolean property type
          if (getPropType(propid) == PT_BOOLEAN)
          {
            if (((Boolean) propval).booleanValue() == true)
            {
              buffer.append(" ");
              buffer.append(keyList[i]);
            }
          }
          else
          {
            buffer.append(" ");
            buffer.append(keyList[i]);
            buffer.append(" ");
            // Scalars come through getProp2. A syntax with PR_SIZE above 0 gets "{size}" appended
            // before quoting, so "1.2.3" with size 156 becomes '1.2.3{156}'.
            value = (String) getProp2(propid);
            if (propid == PR_SYNTAX)
            {
              Integer size = (Integer) getProp(PR_SIZE);
              if (size != null)
              {
                if (size.intValue() > 0)
                {
                  value = value + "{" + size + "}";
                }
              }
            }
            appendStringWithQuotes(buffer, bUseQuotes, value);
          }
        } //end else not string array....but might be simple string
      }  //end while there are more key ids
    }  //end try
    catch (PropertyException ex2)
    {
      // Any property failure while building returns the localized could-not-convert text, not a
      // partial definition.
      setConvertOk(false);
      return LDAPLang.getStrCouldNotConvert();
    }
    buffer.append(" )");
    setConvertOk(true);
    return buffer.toString();
  }

 /**
  * needed to skip fields in the object class handling.
  */

  boolean skipProcessing(int i)
  {
    // Tests the keyword text at index i of m_printKeyList directly, so it assumes the print-key
    // list keeps the same order as this base list.
    if ((m_printKeyList[i].equalsIgnoreCase("NAME") &&
        this instanceof ContentRule) ||
        (m_printKeyList[i].equalsIgnoreCase("SUP") &&
        this instanceof ContentRule) ||
        (m_printKeyList[i].equalsIgnoreCase("OBJECTCLASS") &&
        !(this instanceof ContentRule)) ||
        (m_printKeyList[i].equalsIgnoreCase("AUX") &&
        !(this instanceof ContentRule)))
    {
      return true;
    }
    return false;
  }

  public void reset()
  {
    // Resets validity first, so even the early returns below leave the object valid.
    m_bValid = true;

    int[] idList;
    try
    {
      idList = (int[]) getProp(PR_VISIBLE_PROPERTY_LIST);
      if (idList == null) return;
    }
    catch (PropertyException ex)
    {
      return;
    }

    int[] orderList = getPrintOrderList();

    try
    {
      // Every clearing write goes through setProp and marks the object modified; failures are
      // ignored.
      setProp(PR_OID, null);
    }
    catch (PropertyException ex) { }

    for (int i = 0; i < orderList.length; i++)
    {
      int propid = orderList[i];

      if (!memberOfArray(idList, propid)) continue;
      try
      {
        // Clearing PR_TYPE with null runs the type branch of setProp, which sets all three kind
        // flags to false rather than null.
        setProp(propid, null);
      }
      catch (PropertyException ex) {}
    }
  }

  /**
   * Tokenizes the sample definition and prints each token. The DESC value comes out as one token,
   * "The GECOS field; the common name", and the syntax as "1.3.6.1.4.1.1466.115.121.1.26 {156}",
   * for 14 tokens in all.
   */
  public static void main(String[] args)
  {
    SchemaObject subschema = null;
    int[] cargc = new int[1];

    String[] cargv = new String[100];

    cargc[0] = 0;
    subschema = new SchemaObject();

    int i = subschema.parseLine(line,
      cargv, cargc);

    if (i == -1)
    {
      System.out.println("Error ...max  token count reached ");
      return;
    }
    for (i = 0; i < cargc[0]; i++)
    {
      System.out.println("cargv of :" + i + " is :" + cargv[i]);
    }
    System.out.println("done..");
  }  //end main

    /**
     * Sample input for main. It uses the SUBSTRINGS spelling and a quoted syntax followed by a
     * {size} bound.
     */
    static String line =
    "( 1.3.6.1.1.1.1.2 NAME 'gecos' DESC 'The GECOS field; the common name'"
    + " EQUALITY caseIgnoreIA5Match SUBSTRINGS caseIgnoreIA5SubstringsMatch"
    + " SYNTAX '1.3.6.1.4.1.1466.115.121.1.26'{156} SINGLE-VALUE )";

 /**
  * This validation method checks the duplicate and missing value for name
  * and object identifier.
  */

  public boolean validate()
    throws SaveChangeException
  {
    // Errors are appended to one message with no separators and thrown together at the end. The
    // method returns true only when no check added anything.
    SubSchema subschema = m_subSchema;
    String errorMessage = "";

    // An existing object asks the subschema whether its OID is duplicated. A new object counts
    // siblings that already hold the same OID.
    if (isExisting())
    {
      //possible change to dup oid?
      try
      {
        String value = (String) getProp(PR_OID);
        if (
            value != null &&
            subschema.areThereDuplicates(null, PR_OID, value))
        {
          errorMessage = errorMessage + LDAPLang.getStrDupOid() + value;
          if (isDebug())
          {
            debugMessageLn("Duplicate oids");
          }
        }
      }
      catch (PropertyException ex3)
      {
       unexpectedException(ex3);
      }
    }
    else
    {
      try
      {
        String value = null;
        value = (String) getProp(PR_OID);

        if (value != null &&
          count(getSiblings(), PR_OID, value, 1) > 0)
        {
          errorMessage = errorMessage + LDAPLang.getStrDupOid() + value;
          if (isDebug())
          {
            debugMessageLn("Duplicate oids");
          }
        }
      }
      catch (PropertyException ex3)
      {
       unexpectedException(ex3);
      }
    }

    try
    {
      String value = null;
      value = (String) getProp(PR_NAME);

      // An unset name is null because PR_NAME has no default, and it is reported as missing.
      if (value == null)
      {
        if (isDebug())
         debugMessageLn("name value array is null");
        errorMessage = errorMessage + LDAPLang.getStrMissingName();
      }
      else
      {
        boolean bDup;
        Vector siblings = getSiblings();

        // When this object is among its siblings, it matches its own name once, so only a second
        // match counts as a duplicate. For example, this object plus one other "cn" gives a count
        // of 2. When it is not among them, any match counts.
        if (siblings.contains(this))
        {
          //this object is among the siblings and counts once itself
          bDup = count(siblings, PR_NAME, value, 2) > 1;
        }
        else
        {
          bDup = count(siblings, PR_NAME, value, 1) > 0;
        }

       if (bDup)
       {
         if (isDebug())
          debugMessageLn("val=" + value);

          errorMessage = errorMessage + LDAPLang.getStrDupName() + value;
          if (isDebug())
          {
            debugMessageLn("Duplicate names");
          }
        }
      }
    }
    catch (PropertyException ex3)
    {
       unexpectedException(ex3);
    }

    try
    {
      String value = (String) getProp(PR_OID);
      // Because getProp reports an unset OID as "", the missing-OID test also checks for the empty
      // string.
      if (value == null ||
          value.equals(""))
      {
        errorMessage = errorMessage +
          LDAPLang.getStrMissingOid();
      }
    }
    catch (PropertyException ex2)
    {
       unexpectedException(ex2);
    }

    // Duplicate, missing-name and missing-oid errors are collected first and thrown together in
    // one SaveChangeException.
    if (!errorMessage.trim().equals(""))
    {
      //throw possible exceptions
      throw new SaveChangeException(
         errorMessage);
    }

    return true;
  }

  public Vector getSiblings()
  {
    // This class returns no list. validate's sibling checks work with whatever the runtime class
    // returns here.
    return null;
  }

 /**
  * sets a list property from the short names of the list's children.
  */

  public void setListProp(AdminList alist, int propid)
    throws SaveChangeException
  {
     try
     {
       // Collects each child's PR_SHORT_NAME in child order; for SchemaObject children, "cn;x"
       // becomes "cn". No children store an empty array, which toString then omits. Any exception,
       // including a failed cast, is rethrown as SaveChangeException.
       int len = alist.countChildren();
       IAdminProp node;
       if (len != 0)
       {
         String[] names = new String[len];

         Object value;
         for (int i=0; i < len; i++)
         {
           node = (IAdminProp) alist.nthChild(i);
           value = node.getProp(PR_SHORT_NAME);
           names[i] = (String) value;
         }
         setProp(propid, names);
       }
       else
       {
         String[] names = new String[0];
         setProp(propid, names);
       }
    } catch (Exception ex)
    {
      throw new SaveChangeException(ex);
    }
  }

 /**
  * frees memory.
  */

  public void cleanup()
  {
    // After this, calls that read m_subSchema, such as getLOV(int[]) and the PR_STATUS_MESSAGE
    // lookup, need setSubSchema again.
    m_subSchema = null;
    m_parent = null;
    m_originalString = null;
  }   //end cleanup

 /**
  * the parent object.
  */

  Root m_parent;

  public Root getParent()
  {
    return m_parent;
  }

    public void setParent(Root parent)
    {
        m_parent = parent;
    }

  /**
   * Gets the property object for this component.
   */

  public Object getProp(int propid)
    throws PropertyException
  {
    Object propunsel = null;

    // Virtual properties are answered here. PR_OBJECT_ID and PR_COMPARE_PROPERTY_LIST are
    // redirected to other ids, and everything else falls through to the AdminProp store with
    // defaults applied.
    switch (propid)
    {
      case PR_VISIBLE_PROPERTY_LIST: //visible properties
      {
        int[] idList2 = (int[]) super.getProp(PR_VISIBLE_PROPERTY_LIST);
        if (idList2 == null)
        {
          System.out.println("No visible properties");
          return null;
        }
        // The stored list is sorted with the OID first, and then the first two entries are
        // swapped, so the OID ends up second. For example, {DESC, NAME, OID} sorts to {OID, DESC,
        // NAME} and is returned as {DESC, OID, NAME}.
        int[] idList = sortInPrintOrder(idList2);
        if (idList == null)
        {
          System.out.println("Sort failed");
          return null;
        }

        //the oid goes second, after the first property

        if (idList[0] == PR_OID)
        {
          int propid2 = idList[0];
          idList[0] = idList[1];
          idList[1] = propid2;
        }
        return idList;
      }

      case PR_STATUS: //state
      {
       // An invalid object reports 1. Otherwise the result is 0x2004, or 0x2006 when modified.
       if (!m_bValid)
        return new Integer(1);

       return new Integer(0x2004 |
        (isModified() ? 2 : 0));
      }

      case PR_COPY_PROPERTY_LIST: //visible properties without name and oid
      {
        // Uses the unsorted stored list minus NAME and OID: {NAME, OID, DESC, SYNTAX} gives {DESC,
        // SYNTAX}. A list with neither is returned as the same array.
        int[] idList = (int[]) super.getProp(PR_VISIBLE_PROPERTY_LIST);
        int cnt = 0;
        for (int i=0; i < idList.length; i++)
        {
          switch (idList[i])
          {
            case PR_NAME:
            case PR_OID:
            {
              break;
            }
            default:
            {
              cnt++;
            }
          }
        }
        if (cnt == idList.length)  return idList;

        int j = 0;
        int[] idList2 = new int[cnt];
        for (int i=0; i < idList.length; i++)
        {
          switch (idList[i])
          {
            case PR_NAME:
            case PR_OID:
            {
              break;
            }
            default:
            {
              idList2[j++] = idList[i];
            }
          }
        }
        return idList2;
      }

      case PR_DISPLAY_NAME: //display name
      {
        return getProp(PR_NAME);
      }

      case PR_SHORT_NAME:
      {
        // Same rule as getProp2's short name: the name is cut at its first ';' when that is not at
        // index 0.
        String name = (String) getProp(PR_NAME);
        if (name != null)
        {
          //only return the part before any ';'
          int loc = name.indexOf(";");
          if (loc > 0) return name.substring(0, loc);
        }
        return name;
      }

      case PR_PARENT: //subschema
      {
        return m_subSchema;
      }

      case PR_STATUS_MESSAGE:
      {
        // Forwards to the parent subschema, so m_subSchema must be set.
        return m_subSchema.getProp(PR_STATUS_MESSAGE);
      }

      case PR_ACCESS:
      {
        return new Integer(3);
      }

      case PR_GRID_VIEW_STATUS:
      {
        return new Integer(4194304);
      }

      case PR_HELP_BASE_FILE_NAME: //help file
      {
        return RootList.getHelpBaseFileName();
      }

      case PR_EM_HELP_BASE_FILE_NAME: //EM help file
      {
        return RootList.getEMHelpBaseFileName();
      }

      case PR_HELP_TOPIC: //help topic
      {
        return "understanding_directory_schema";
      }

      case PR_VISIBLE_PROPERTY_LIST_OF_VALUES: //list of values for the visible properties
      {
        // Choice lists are built from the reordered visible list using the stored subschema.
        return getLOV((int[]) getProp(PR_VISIBLE_PROPERTY_LIST));
      }

      case PR_TYPE:
      {
        // Derived from the kind flags in the order abstract, structural, auxiliary, so abstract
        // wins if several are set. With no flag set, the none label is returned.
        if (getBoolean(PR_ABSTRACT))
        {
          return LDAPLang.getStrAbstractPlbl();
        }
        else if (getBoolean(PR_STRUCTURAL))
        {
          return LDAPLang.getStrStructuralPlbl();
        }
        else if (getBoolean(PR_AUXILIARY))
        {
          return LDAPLang.getStrAuxiliaryPlbl1();
        }
        else
        {
          return LDAPLang.getStrBindNone();
        }
      }

      case PR_OBJECT_ID: //read as the oid
      {
        propid = PR_OID;
        break;
      }

      case PR_COMPARE_PROPERTY_LIST: //read as the unsorted visible properties
      {
        // Unlike PR_VISIBLE_PROPERTY_LIST, this reads the stored list without the OID reordering.
        propid = PR_VISIBLE_PROPERTY_LIST;
        break;
      }

      default:
        break;
    }  //end switch

    // Unset values get defaults: "" for the string properties and FALSE for the flags. PR_NAME,
    // PR_SUP, PR_MUST, PR_MAY and others not listed stay null.
    propunsel = super.getProp(propid);
    //check default values
    if (propunsel == null)
    {
      switch (propid)
      {
        case PR_DESC:
        case PR_SYNTAX:
        case PR_USAGE:
        case PR_ORDERING:
        case PR_EQUALITY:
        case PR_SUBSTR:
        case PR_OID:
        case PR_TYPE:
        {
          propunsel = "";
          break;
        }

        case PR_NO_USER_MOD:
        case PR_COLLECTIVE:
        case PR_STRUCTURAL:
        case PR_AUXILIARY:
        case PR_ABSTRACT:
        case PR_OBSOLETE:
        case PR_SINGLE_VALUE:
        case PR_INDEX:
        {
          propunsel = Boolean.FALSE;
          break;
        }
      }
    }
    return propunsel;
  }  //end getProp
}    //end class
