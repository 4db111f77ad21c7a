/*
 * A status bar that shows a status message in slot 0 and, unless built with onlyOne, a connection
 * or execution text in slot 1. The message methods call init on first use, and init adds the items
 * in that order so the index constants match them. Text starting with '/' has leading path
 * segments dropped and "..." put in front until it fits the bar's width. The full last text of
 * each slot is kept so setBounds can shorten it again after a resize, and removeMessage clears a
 * slot only when given null or that same text.
 */
package oracle.ldap.admin.client;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.util.Vector;

import oracle.ldap.admin.client.common.AdminStatusBar;
import oracle.ldap.admin.client.common.AdminStatusBarTextItem;
import oracle.ldap.admin.common.ClientLang;

class NavStatusBar extends AdminStatusBar
{
   protected Vector m_messages;

   public static final int STATUS_INDEX = 0;
   public static final int EXEC_INDEX   = 1;


   public NavStatusBar() {}

   public NavStatusBar( boolean onlyOne )
   {
      this();
      m_onlyOne = onlyOne;
   }

   /**
    * When true, init creates only the status item.
    */
   boolean m_onlyOne = false;
   boolean        m_init = false;

   public void init()
   {
      m_init = true;

      m_messages = new Vector();

      int maxWidth = -1;

      AdminUtil.setBackground( this );

      if (!m_onlyOne) {
             Font f = this.getFont();
           if (f != null) {
             FontMetrics fm = getFontMetrics(f);
           if (fm != null) {
                  // The width of twenty 'W's sets the exec item's width; if the font or metrics
                  // are missing, maxWidth stays -1.
                  int sampleWidth = fm.stringWidth("WWWWWWWWWWWWWWWWWWWW");
                  if (sampleWidth > maxWidth) {
                        maxWidth = sampleWidth;
                   }
                }
          }
       }

      String ready = ClientLang.getStrReady();

      m_messages.addElement(ready);

      // READY text item; the exec item is sized to fit a sample string
      addItem(new AdminStatusBarTextItem(ready, 300, true));
      if (!m_onlyOne) {
        addItem(new AdminStatusBarTextItem("", maxWidth, false));
      }
   }


   public void showConnection(String show)
   {

      if (!m_init) {
         init();
      }

      AdminStatusBarTextItem item = getAdminItem(EXEC_INDEX);

      if (show != null && show.length() != 0) {
         item.setText(show);
      }
      else {
         item.setText("");
      }
   }

   String _lastMessage;
   String _lastExecMessage;

   public void addMessage(String str)
   {
      addMessage(str, STATUS_INDEX);
   }

   /*
    * if index is not 0 or 1, nothing happens.
    * index 0 for status
    * index 1 for exec status
    */
   public void addMessage(String str, int index)
   {
      if (!m_init) {
         init();
      }

      if (index != STATUS_INDEX && index != EXEC_INDEX) {
         return;
      }

      AdminStatusBarTextItem item = getAdminItem(index);

      // The slot is looked up before the null check, so a null message leaves the current text
      // shown.
      if (str == null) {
         return;
      }

      // The unshortened text is stored, so a later resize can shorten it again from the full path.
      if (index == STATUS_INDEX) {
         _lastMessage = str;
      }
      else {
         _lastExecMessage = str;
      }

      /*
       * strip out long path strings
       */
      if ((str.length() > 0) && (str.charAt(0) == '/')) {

         Font f = this.getFont();
         if (f != null) {

            // guess how long a string we need to display by
            // using the font metrics

            FontMetrics fm = getFontMetrics(f);
            if (fm != null) {
               Dimension dim = getSize();

               int len = fm.stringWidth(str);
               boolean didALittle = false;

               // Each pass drops the first segment, keeping its slash, then measures with "..." in
               // front. Example: with a width of 200 the limit is 180, so "/a/b/c" becomes "/b/c",
               // then "/c" if still too wide. It stops at the last segment even if that still
               // doesn't fit.
               while( (str.charAt(0) == '/') && (len > dim.width - 20) )
               {
                  int nextSlash = str.indexOf("/", 1);

                  if (nextSlash < 0) {
                     break;
                  }
                  didALittle = true;
                  str = str.substring( nextSlash );

                  len = fm.stringWidth( "..." + str );
               }
               if ( didALittle ) {
                  str = "..." + str;
               }
            }
         }
      }

      item.setText(str);
   }

   public void setBounds( int x, int y, int width, int height)
   {
      // A new width changes how much of a path fits, so stored path messages are shown again.
      super.setBounds(x, y, width, height);

      // check last messages again to see if they need to have path
      // strings redrawn

      if ((_lastMessage != null) && (_lastMessage.length() > 0)
         && (_lastMessage.charAt(0) == '/')) {
         addMessage(_lastMessage, STATUS_INDEX);
      }
      if ((_lastExecMessage != null) && (_lastExecMessage.length() > 0)
         && (_lastExecMessage.charAt(0) == '/')) {
         addMessage(_lastExecMessage, EXEC_INDEX);
      }
   }

   public void removeMessage(String str)
   {
      removeMessage(str, STATUS_INDEX);
   }

   public void removeMessage(String str, int index)
   {
      if (!m_init) {
         init();
      }

      // A different message means a newer one took the slot, so it is left alone; null clears the
      // slot regardless.
      if ((index == STATUS_INDEX) && ((str == null)
         || (_lastMessage != null && _lastMessage.equals(str)))) {
         AdminStatusBarTextItem item = getAdminItem(STATUS_INDEX);

         str = ClientLang.getStrReady();

         item.setText(str);
         _lastMessage = null;
      }

      if ((index == EXEC_INDEX) && ((str == null)
         || (_lastExecMessage != null && _lastExecMessage.equals(str)))) {
         AdminStatusBarTextItem item = getAdminItem(EXEC_INDEX);
         item.setText("");
         _lastExecMessage = null;
      }
   }
}
