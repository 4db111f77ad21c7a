/*
 * Filters log messages against a bit mask and prints them to standard output, optionally prefixed
 * with a timestamp or a class::method tag. The mask and the class and method names are set by a
 * constructor or by setReportLevel. logError, logStatus and logDbgMsg each test one bit before
 * passing the message to writeClientLog, which does nothing here, and then to writeLog. logAction
 * skips the mask and always writes. enterMethod and exitMethod build their own timestamped text
 * and always write it.
 */
package oracle.ldap.admin.common;

import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Simple logger used by the administration client classes.
 *
 */
public class AdminLog extends Throwable
{
// Flag types for Reporting levels
   final static int DALOG_SRVR_LOG = 1;
   final static int DALOG_CONS_LOG = 2;
   final static int DALOG_SVCN_LOG = 3;
   final static int DALOG_AUDT_LOG = 4;

// Flag types for prefixes
   final static int DALOG_NO_PFX   = 0;
   final static int DALOG_DATE_PFX = 1;
   final static int DALOG_TIME_PFX = 2;
   final static int DALOG_DTME_PFX = 3;
   final static int DALOG_FUNC_PFX = 4;
   final static int DALOG_FULL_PFX = 5;

   /**
    * The level bits share one mask with the reporting values above. The default mask, 2|3 = 3,
    * sets bits 0x1 and 0x2, so logError and logStatus pass their tests, while logDbgMsg, which
    * needs 0x4, does not.
    */
   final static int DALOG_FULL_LVL = 0x1000;
   final static int DALOG_ERR_LVL  = 0x0001;
   final static int DALOG_STAT_LVL = 0x0002;
   final static int DALOG_DBG_LVL  = 0x0004;
   final static int DALOG_FUNC_LVL = 0x0008;

   /**
    * The bit mask that the log methods test; m_logclass and m_logmethod are read only when
    * building the DALOG_FUNC_PFX prefix.
    */
   int m_logging;
   String m_logclass;
   String m_logmethod;

    public AdminLog(int level_mask, String logclass, String logmethod)
    {
      setReportLevel(level_mask, logclass, logmethod);
    }

    public AdminLog()
    {
      // The default mask is DALOG_CONS_LOG | DALOG_SVCN_LOG = 2 | 3 = 3, with no class or method
      // name.
      setReportLevel(DALOG_CONS_LOG | DALOG_SVCN_LOG,
                     null, null);
    }

    public void finalize() {
    }

    public void setReportLevel(int level_mask, String logclass, String logmethod)
    {
      m_logging = level_mask;
      m_logclass = logclass;
      m_logmethod = logmethod;
    }

    public int getReportLevel()
    {
      return m_logging;
    }

    public String getReportClass()
    {
      return m_logclass;
    }

    public String getReportMethod()
    {
      return m_logmethod;
    }

    /**
     * Turns a prefix type into text built from the current time, or from the stored class and
     * method names.
     */
    private String prefixToString(int prefixtype)
    {
      StringBuffer sb = null;
      StringBuffer workBuf;
      Date sysDate = new Date();

      workBuf = new StringBuffer(10);

      switch (prefixtype)
      {
        // Returns a single space, not an empty string.
        case DALOG_NO_PFX:
             return " ";

        // SimpleDateFormat.format appends to workBuf and returns that same buffer, which becomes
        // the result.
        case DALOG_TIME_PFX:
             sb = (new SimpleDateFormat("HH:mm:ss"))
                  .format(sysDate,workBuf,new FieldPosition(DateFormat.HOUR_OF_DAY0_FIELD));
             break;

        case DALOG_DATE_PFX:
             sb = (new SimpleDateFormat("MM/dd"))
                  .format(sysDate,workBuf,new FieldPosition(DateFormat.DATE_FIELD));
             break;

        case DALOG_DTME_PFX:
             sb = (new SimpleDateFormat("MM/dd HH:mm:ss"))
                  .format(sysDate,workBuf,new FieldPosition(DateFormat.DATE_FIELD));
             break;

        // Uses the same month/day hours:minutes:seconds pattern as DALOG_DTME_PFX.
        case DALOG_FULL_PFX:
             sb = (new SimpleDateFormat("MM/dd HH:mm:ss"))
                  .format(sysDate,workBuf,new FieldPosition(DateFormat.DATE_FIELD));
             break;

        case DALOG_FUNC_PFX:

             // If either name was never set, a fixed placeholder stands in for both.
             if (m_logclass == null || m_logmethod == null)
             {
               return ("<>::<>: ");
             }

             sb = new StringBuffer(m_logclass);
             sb.append("::");
             sb.append(m_logmethod);
             sb.append(": ");
             return (new String(sb));
      }

      return sb.toString();

    }

    /**
     * The timestamp is already part of the text, so the message is passed with DALOG_NO_PFX.
     */
    public void enterMethod(String classname, String methodname, int lvl)
    {
      StringBuffer sbuf = new StringBuffer();

      sbuf.append(prefixToString(DALOG_FULL_PFX));
      sbuf.append(" Entering: ");
      sbuf.append(classname);
      sbuf.append("::");
      sbuf.append(methodname);

      writeLog(lvl, new String(sbuf), DALOG_NO_PFX);
    }

    public void exitMethod(String classname, String methodname, int lvl)
    {
      StringBuffer sbuf = new StringBuffer();

      sbuf.append(prefixToString(DALOG_FULL_PFX));
      sbuf.append(" Exiting: ");
      sbuf.append(classname);
      sbuf.append("::");
      sbuf.append(methodname);

      writeLog(lvl, new String(sbuf), DALOG_NO_PFX);
    }

    /**
     * Writes only when bit 0x1 of the mask is set.
     */
    public void logError(int lvl, String msg, int nlvl)
    {
      if (
          ((m_logging & DALOG_SRVR_LOG) & 0x1) == 1
         )
      {
        writeClientLog(msg, nlvl);
        writeLog(lvl, msg, nlvl);
      }
    }

    public void logDbgMsg(int lvl, String msg, int nlvl)
    {
      if (
	  (m_logging & DALOG_DBG_LVL) == DALOG_DBG_LVL
         )
      {
        writeClientLog(msg, nlvl);
        writeLog(lvl, msg, nlvl);
      }
    }

    public void logStatus(int lvl, String msg, int nlvl)
    {
      if (
	  (m_logging & DALOG_STAT_LVL) == DALOG_STAT_LVL
          )
      {
        writeClientLog(msg, nlvl);
        writeLog(lvl, msg, nlvl);
      }
    }

    /**
     * Writes regardless of the mask, at DALOG_AUDT_LOG (4) with flag 3. If the display name cannot
     * be read, a fallback message keeps the action text.
     */
    public void logAction(AdminProp ap, String action_descr)
    {
      String msg;
      int lvl = DALOG_AUDT_LOG;
      int nlvl = 3;

      try
      {
        msg = " "
                         + ap.getProp(IAdminProp.PR_DISPLAY_NAME).toString()
                         + ": "
                         + action_descr;
      }
      catch (PropertyException pe)
      {
        msg = " Unable to retrieve username: " + action_descr;
      }
      writeClientLog(msg, nlvl);
      writeLog(lvl, msg, nlvl);
    }

    //Send event to the client
    public void writeClientLog(String msg, int logFlag) {
    }

    private native void writeJNILogs(int lvl, String msg, int typ);

    /**
     * Synchronized, so lines from concurrent callers are not interleaved; only msg appears in the
     * output.
     */
    private synchronized void writeLog(int lvl, String msg, int typ)
    {
      System.out.println("AdminLog::writeLog: " + msg);
    }

    private native void setServerLogLevel(int lvl, String clazz, String func);

    private native void openLogs();

    private native void closLogs();

        public static void main(String [] args)
        {
        }
}
