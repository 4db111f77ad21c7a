/*
 * Builds and takes apart administration URLs of the form base/component, where a component is a DN
 * followed, each part optional, by "@domain", then "(0x<hex modifier>)", then "[view]". The static
 * makeComponent and makeViewComponent methods add those suffixes, and the static get methods split
 * them back out by searching for the same separator characters, so builders and parsers must agree
 * on the constants below. An AdminURL instance keeps the assembled string; getPath cuts off scheme
 * and host and caches the result, and getPathEnumerator walks that path. main is a self-test that
 * prints a line only for a check that fails.
 */
package oracle.ldap.admin.common;

import java.io.Serializable;
import java.net.MalformedURLException;
import java.util.Enumeration;

/**
 * This ADT defines a common naming scheme for use within the Directory
 * Administration UI class libraries.
 */

public class AdminURL implements Serializable
{
    /**
     * Separator characters shared by the builders and the parsers; a DN or domain that itself
     * contains one of them can be split at the wrong place when parsed back.
     */
    public static final String COLON_SEPARATOR   = ":";
    public static final String FWD_SLASH_SEPARATOR    = "/";
    public static final String PATH_SEPARATOR    = FWD_SLASH_SEPARATOR;
    public static final String DOMAIN_SEPARATOR  = "@";
    public static final String DN_MODIFIER_L     = "(";
    public static final String DN_MODIFIER_R     = ")";
    /**
     * Written right after "(" so a modifier of 0x10470005 appears as "(0x10470005)";
     * getComponentModifier finds the modifier by the last "0x", not by the "(".
     */
    public static final String DN_MODIFIER_PREFIX= "0x";
    public static final String VIEW_MODIFIER_L   = "[";
    public static final String VIEW_MODIFIER_R   = "]";

    /**
     * The full URL string as built by a constructor; toString returns it unchanged.
     */
    String               m_url;
    /**
     * Filled by the first getPath call and never cleared, which holds because no method here
     * changes m_url after construction.
     */
    String               m_path;
    transient String     m_next;

    private void init() {
        m_url  = null;
        m_next = null;
        m_path = null;
    }

    //CONS
    public AdminURL (String url) throws MalformedURLException {
        // The string is stored as given, without parsing; nothing in this constructor raises the
        // declared MalformedURLException, so a badly formed URL only shows up later, for example
        // in getPath.
        init();
        m_url = url;
    }

    //CONS
    public AdminURL (String base, String component)
        throws MalformedURLException {
        init();
        // Joins with exactly one "/", so a base that already ends in "/" yields "//" in the URL.
        m_url = new StringBuffer().append(base).append(PATH_SEPARATOR).
          append(component).toString();
    }

    //CONS
    public AdminURL (String base, String dn, String domain, int modifier)
        throws MalformedURLException {
        String comp = makeComponent(dn, domain, modifier);

        init();
        m_url = new StringBuffer().append(base).append(PATH_SEPARATOR).
          append(comp).toString();
    }

    //CONS
    public AdminURL(String base, String dn, String domain)
        throws MalformedURLException {
      // -1 is the "no modifier" marker, so the component gets only the optional domain.
      this(base, dn, domain, -1);
    }

    //CONS
    public AdminURL (String base, String dn, int modifier)
        throws MalformedURLException {
          // A null domain leaves out the "@" part.
          this(base, dn, null, modifier);
    }

    public String getPath() {
      int i, pos, nextpos;

      // Later calls return the cached value without searching again.
      if (m_path != null) {
        return m_path;
      }

      nextpos = 0;
      pos     = 0;

      // skip past the third separator (scheme "//" and host)
      for (i=0; i<3 ; i++) {
        pos = m_url.indexOf(PATH_SEPARATOR, nextpos);
        if (pos == -1) {
          break;
        }
        nextpos = pos+1;
      }

      m_path = m_url.substring(pos);

      return m_path;
    }

    /**
     * The tests in main expect this to yield the path segments in order without the leading "/",
     * e.g. "AdminRoot" first for "/AdminRoot/Msging/...".
     */
    public Enumeration getPathEnumerator() {
      return
        new URLEnumerator(getPath());
    }

    public String toString() {
        return m_url;
    }

    //
    // Statics - public utils
    //
    public static String makeComponent(String dn, String domain,
                                       int modifier) {
        StringBuffer buf;

        // With neither a domain nor a modifier the DN object comes back as is. Otherwise the
        // result is dn, then "@domain" if given, then "(0x" plus lowercase hex plus ")" if given:
        // ("Submission-1", "chacha", 0x10470005) gives "Submission-1@chacha(0x10470005)".
        if ( (domain == null) && (modifier == -1) ) {
            return dn;
        }

        buf = new StringBuffer(dn);

        if (domain != null) {
            buf.append(new StringBuffer().append(DOMAIN_SEPARATOR).
                       append(domain).toString());
        }

        // Integer.toHexString writes negative values in two's complement, so -2 becomes
        // "fffffffe", which Integer.parseInt with radix 16 in getComponentModifier rejects with
        // NumberFormatException; only 0 through 0x7fffffff read back as written.
        if (modifier != -1) {
            buf.append(new StringBuffer().append(DN_MODIFIER_L).
                       append(DN_MODIFIER_PREFIX).
                       append(Integer.toHexString(modifier)).
                       append(DN_MODIFIER_R).toString());
        }

        return buf.toString();
    }

    /**
     * The shorter overloads pass null and -1 for the parts they omit, the same absent markers the
     * full form tests for.
     */
    public static String makeComponent(String dn, String domain) {
        return makeComponent(dn, domain, -1);
    }

    public static String makeComponent(String dn, int modifier) {
        return makeComponent(dn, null, modifier);
    }

    public static String makeComponent(String dn) {
        return makeComponent(dn, null, -1);
    }

    public static String makeViewComponent(String dn, String domain,
                                           int modifier, String view) {
        String s = makeComponent(dn, domain, modifier);

        // The view goes last, after any modifier: ("Submission-1", "chacha", 5, "v") gives
        // "Submission-1@chacha(0x5)[v]". A null view adds nothing.
        if (view == null) {
            return s;
        }

        return new StringBuffer().append(s).
          append(VIEW_MODIFIER_L).append(view).append(VIEW_MODIFIER_R).
            toString();
    }

    public static String makeViewComponent(String dn, String domain,
                                           String view) {
        return makeViewComponent(dn, domain, -1, view);
    }

    public static String makeViewComponent(String dn, int modifier,
                                           String view) {
        return makeViewComponent(dn, null, modifier, view);
    }

    public static String makeViewComponent(String dn, String view) {
        return makeViewComponent(dn, null, -1, view);
    }


    //..........................................................................
    // get an Obj component from another Component (i.e. strip off the mod).
    //..........................................................................
    public static String getObjComponent(String comp) {
        int pos;

        // Cuts at the last "(", so the domain stays while the modifier and anything after it, a
        // "[view]" suffix included, are dropped: "Submission-1@chacha(0x10470005)" becomes
        // "Submission-1@chacha".
        pos = comp.lastIndexOf(DN_MODIFIER_L);

        if (pos == -1) {
            return comp;
        }

        return comp.substring(0, pos);
    }

    //..........................................................................
    // get the DN component of a single component.
    //..........................................................................
    public static String getComponentDN(String comp) {
        // The DN ends at the first "@", or, without a domain, at the first "(":
        // "Submission-1(0x5)" gives "Submission-1". "[" is not looked for here, which is why
        // getViewDN first cuts the view off through getViewComponent.
        int pos = comp.indexOf(DOMAIN_SEPARATOR);

        if (pos == -1) {
            pos = comp.indexOf(DN_MODIFIER_L);
        }

        if (pos == -1) {
            return comp;
        }

        return comp.substring(0, pos);
    }

    //..........................................................................
    // get Domain component
    //..........................................................................
    public static String getComponentDomain(String comp) {
        // The domain runs from just after "@" to the first "(" or to the end: "a@b(0x1)" gives "b"
        // and "a@b" gives "b"; no "@" gives null.
        int startpos = comp.indexOf(DOMAIN_SEPARATOR);
        int endpos;

        if (startpos == -1) {
            return null;
        }

        endpos = comp.indexOf(DN_MODIFIER_L);

        if (endpos == -1) {
            return comp.substring(startpos+1);
        }

        return comp.substring(startpos+1, endpos);
    }

    //..........................................................................
    // get Modifier  component
    //..........................................................................
    public static int getComponentModifier(String comp)
                        throws MalformedURLException, NumberFormatException {

        int startpos;
        int endpos;

        // Any "0x" is taken as the modifier start, the last one winning, and the hex digits run to
        // the next ")": "Submission-1@chacha(0x10470005)" parses "10470005" in base 16. No "0x"
        // returns -1, the absent marker makeComponent uses; "0x" with no ")" after it throws
        // MalformedURLException, and non-hex digits throw NumberFormatException.
        startpos = comp.lastIndexOf(DN_MODIFIER_PREFIX);

        if (startpos == -1) {
            return -1;
        }

	endpos = comp.indexOf(DN_MODIFIER_R, startpos);

        if (endpos == -1) {
            throw new MalformedURLException(comp);
        }

        return Integer.parseInt(comp.substring(startpos  +
                                               DN_MODIFIER_PREFIX.length(),
                                               endpos), 16);
    }

  public static boolean isViewURL(String url) {
    // A "[" anywhere in the string counts, not only one in the last component.
    if (url.indexOf(VIEW_MODIFIER_L) != -1) {
      return true;
    }
    return false;
  }

  public static String getViewComponent(String url) {
    int startpos;

    // Returns everything before the first "[", which for a whole URL includes scheme, host and
    // earlier path, not just the last component; null means there is no view.
    startpos = url.indexOf(VIEW_MODIFIER_L);

    if (startpos == -1) {
      return null;
    }
    return url.substring(0, startpos);
  }

  public static String getViewObject(String url)
    throws MalformedURLException {
    int startpos;
    int endpos;

    startpos = url.indexOf(VIEW_MODIFIER_L);

    if (startpos == -1) {
      return null;
    }

    // The "]" is searched from the start of the string: "a(0x5)[v]" gives "v".
    endpos = url.indexOf(VIEW_MODIFIER_R);

    if (endpos == -1) {
      throw new MalformedURLException(url);
    }
    return url.substring(startpos  +
                         VIEW_MODIFIER_L.length(), endpos);
  }

  public static String getViewDN(String url) {
      // These three view getters run the component parsers on the text before "[", so without a
      // view they return null, or -1 for the modifier.
      String comp = getViewComponent(url);

      if (comp == null) {
	return null;
      }
      return getComponentDN(comp);
  }

  public static String getViewDomain(String url) {
      String comp = getViewComponent(url);
      if (comp == null) {
	return null;
      }
      return getComponentDomain(comp);
  }

  public static int getViewModifier(String url)
    throws MalformedURLException, NumberFormatException {
      String comp = getViewComponent(url);
      if (comp == null) {
	return -1;
      }
      return getComponentModifier(comp);
  }
    //--------------------------------------------------------------------
    // test main
    //--------------------------------------------------------------------

    //..........................................................................
    // Test util functions- used to create and break up components.
    //..........................................................................
    public static void main(String[] args) {
        // Each check prints only on a mismatch or an exception, so a passing run prints just the
        // start and end lines.
        String root       = "http://AdminRoot";
        String comp;
        String comp2;
        String dnOnly     = "Submission-1";
        String dnDmn      = "chacha";
        // A positive int, so it survives the hex round trip through makeComponent and
        // getComponentModifier.
        int    modifier   = 0x10470005;

        String expected[] = new String[5];

        System.out.println("Starting AdminURL tests.");

        comp = makeComponent(dnOnly, dnDmn, modifier);
        comp2 = makeComponent(dnOnly, dnDmn);
        if (!comp.equals(new StringBuffer().append(dnOnly).
                         append(DOMAIN_SEPARATOR).append(dnDmn).
                         append(DN_MODIFIER_L).append(DN_MODIFIER_PREFIX).
                         append(Integer.toHexString(modifier)).
                         append(DN_MODIFIER_R).toString())) {
            System.out.println("AdminURL::Util Test: Full makeComp failed.");
        }
        if (!comp2.equals(new StringBuffer().append(dnOnly).
                         append(DOMAIN_SEPARATOR).append(dnDmn).toString())) {
            System.out.println("AdminURL::Util Test: Domain makeComp failed.");
        }
        comp2 = makeComponent(dnOnly, modifier);
        if (!comp2.equals(new StringBuffer().append(dnOnly).
                         append(DN_MODIFIER_L).append(DN_MODIFIER_PREFIX).
                         append(Integer.toHexString(modifier)).
                         append(DN_MODIFIER_R).toString())) {
            System.out.println("AdminURL::Util Test: Mod makeComp failed.");
        }
        comp2 = makeComponent(dnOnly);
        if (!comp2.equals(dnOnly)) {
            System.out.println("AdminURL::Util Test: Simple makeComp failed.");
        }
        if (!(dnOnly.equals(getComponentDN(comp)))) {
            System.out.println("AdminURL::Util Test: getCompDN failed.");
        }
        if (!(dnDmn.equals(getComponentDomain(comp)))) {
            System.out.println("AdminURL::Util Test: getCompDomain failed.");
        }
        try {
            if (!(modifier == getComponentModifier(comp))) {
                System.out.println("AdminURL::Util Test: getCompMod failed.");
            }
        }
        catch (MalformedURLException e) {
            System.out.println("AdminURL::Util Test: getCompMod failed: ");
            e.printStackTrace();
        }

        //
        // Test the construtors.
        //
        comp2 = new StringBuffer().append(root).append(PATH_SEPARATOR).
            append(comp).toString();
        // All three constructors below must reproduce the same string, root + "/" + comp.
        try {
            AdminURL au = new AdminURL(comp2);
            if (!comp2.equals(au.toString())) {
                System.out.println(new StringBuffer().
                                   append("AdminURL::Construct Tst: simple ").
                                   append("failed: ").append(au.toString()).
                                   toString());
            }
        }
        catch (MalformedURLException e) {
            System.out.println("AdminURL::Construct Tst: simple excepted.");
            e.printStackTrace();
        }
        try {
            AdminURL au = new AdminURL(root, comp);
            if (!comp2.equals(au.toString())) {
                System.out.println(new StringBuffer().
                                   append("AdminURL::Construct Tst: 2 part ").
                                   append("failed: ").append(au.toString()).
                                   toString());
            }
        }
        catch (MalformedURLException e) {
            System.out.println("AdminURL::Construct Tst: 2 part excepted.");
            e.printStackTrace();
        }
        try {
            AdminURL au = new AdminURL(root, dnOnly, dnDmn, modifier);
            if (!comp2.equals(au.toString())) {
                System.out.println(new StringBuffer().
                                   append("AdminURL::Construct Tst: multi ").
                                   append("failed: ").append(au.toString()).
                                   toString());
            }
        }
        catch (MalformedURLException e) {
            System.out.println("AdminURL::Construct Tst: multi excepted.");
            e.printStackTrace();
        }

        //
        // Testing the Enumerator.
        //
        expected[0] = "AdminRoot";
        expected[1] = "Msging";
        expected[2] = "US.CORP.EXAMPLE";
        expected[3] = "CHACHA";
        expected[4] = comp;

        // getPath skips the "http:" slashes and the host here, so the enumerator should give the
        // four fixed segments followed by comp, which the two-argument constructor appends.
        comp2 = "http://adminhost.example/AdminRoot/Msging/US.CORP.EXAMPLE/CHACHA";
        try {
            AdminURL au = new AdminURL(comp2, comp);
            String   tmp;
            Enumeration e;
            int i = 0;

            e = au.getPathEnumerator();
            while (e.hasMoreElements()) {
                tmp = (String)e.nextElement();
                if (tmp == null) {
                    System.out.println(new StringBuffer().
                                       append("AdminURL::Enum tst: comp[").
                                       append(i).append("] is null").
                                       toString());
                    // A null element is reported and skipped without advancing i, so the next
                    // element is compared against the same expected slot.
                    continue;
                }
                if (!tmp.equals(expected[i])) {
                    System.out.println(new StringBuffer().
                                       append("AdminURL::Enum tst: comp[").
                                       append(i).append("] failed: ").
                                       append(tmp).toString());
                }
                i++;
            }
        }
        catch (MalformedURLException e) {
            System.out.println("AdminURL::Enum test url create excepted ");
            e.printStackTrace();
        }

        //
        // test modified URL's
        //
        expected[0] = comp;
        expected[1] = "AdminRoot";
        expected[2] = "Msging";
        expected[3] = "US.CORP.EXAMPLE";
        expected[4] = "CHACHA";

        // Here comp sits right after the host, so it must come back first, ahead of the fixed
        // segments.
        comp2 = new StringBuffer().append("http://adminhost.example/").append(comp).
            append("/AdminRoot/Msging/US.CORP.EXAMPLE/CHACHA").toString();
        try {
            AdminURL au = new AdminURL(comp2);
            String   tmp;
            Enumeration e;
            int i = 0;

            e = au.getPathEnumerator();
            while (e.hasMoreElements()) {
                tmp = (String)e.nextElement();
                if (tmp == null) {
                    System.out.println(new StringBuffer().
                                       append("AdminURL::Enum tst: comp[").
                                       append(i).append("] is null").
                                       toString());
                    continue;
                }
                if (!tmp.equals(expected[i])) {
                    System.out.println(new StringBuffer().
                                       append("AdminURL::Enum tst: comp[").
                                       append(i).append("] failed: ").
                                       append(tmp).toString());
                }
                i++;
            }
        }
        catch (MalformedURLException e) {
            System.out.println("AdminURL::Enum test url create excepted ");
            e.printStackTrace();
        }
        System.out.println("Ending AdminURL tests.");
    }
}
