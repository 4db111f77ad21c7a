/*
 * Reads and writes the server list file for the admin tool, in the directory given by
 * getConfigPath. loadData parses blocks of lines, each opened by a "host@port" line and followed
 * by prefixed option lines, into Server objects created with m_slist and appended to m_optionlist.
 * saveData renames the old file to a backup and writes every server of m_slist in the same block
 * format. Both methods swallow I/O errors: loadData then returns null, and saveData still reports
 * success.
 */
package oracle.ldap.admin;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Vector;

class ConfigFile
{

  /**
   * Only the field's initial value; the constructor always replaces it with the cfgFile argument.
   */
  static final String CONFIG_FILE = "osdadmin.ini";

  /**
   * Marks a block header line: the text before it is the host, and the text after it is the port.
   */
  static final String SEPARATOR_MARK = "@";
  static final String NEW_LINE = "\n";
  static final String VALUE_SEPARATOR = ":";
  /**
   * Prefixes are matched with startsWith, so a line with leading spaces matches none of them.
   */
  static final String HOST_PREFIX = "host:";
  static final String PORT_PREFIX = "port:";
  static final String SIZE_LIMIT_PREFIX = "size:";
  static final String TIME_LIMIT_PREFIX = "time:";
  static final String ACP_OPT_PREFIX = "acp:";
  static final String ACP_SEARCH_PREFIX = "search:";
  static final String DEFAULT_PREFIX = "default:";

  static boolean loaded = false;

  String m_cfgfilename = CONFIG_FILE;
  /**
   * Servers built by loadData; each call appends to this vector and nothing here clears it.
   */
  Vector m_optionlist;
  File m_cfgfile = null;

  // Server list
  ServerList m_slist = null;

  public ConfigFile( String cfgFile, ServerList slist )
  {

    m_cfgfilename = cfgFile;
    m_optionlist = new Vector();
    m_slist = slist;

  }

  public Vector loadData()
  {

    File f = getConfigFile( m_cfgfilename );

    if ( f.exists() )
    {
      BufferedReader fr = null;
      try
      {
        fr = new BufferedReader( new InputStreamReader( new FileInputStream( f ) ) );
        String line;
        int idx;

        // Default Server Attrs
        String host = null;
        // Defaults apply until a block supplies its own values: size 200, time 25, acp 0, port
        // 389. They are not reset between blocks, so a block with no size: line takes the size of
        // the block read before it.
        Integer sizeLimit = new Integer( 200 );
        Integer timeLimit = new Integer( 25 );
        Integer acpOpt = new Integer( 0 );
        Integer port = new Integer( 389 );
        Vector searchStr = null;
        boolean isHostVisible = false;
        boolean isFirst = false;
        boolean isDefault = false;

        // Prefix tests come before the "@" test, so a prefixed line containing "@", such as a
        // search string, is never taken as a header.
        while ( ( line = fr.readLine() ) != null )
        {
          // check for comment
          if ( line.startsWith( "#" ) )
          {
            // ignore
          }
          else if ( line.startsWith( HOST_PREFIX ) )
          {
            // Once any host: line has been seen this flag stays set, so every later block is built
            // with the full Server constructor.
            isHostVisible = true;
            host = line.substring( HOST_PREFIX.length() ).trim();
          }
          else if ( line.startsWith( PORT_PREFIX ) )
          {
            // Integer.valueOf throws NumberFormatException on non-numeric text. That is not an
            // IOException, so it propagates out of loadData.
            port = Integer.valueOf( line.substring( PORT_PREFIX.length() ).trim() );
          }
          else if ( line.startsWith( TIME_LIMIT_PREFIX ) )
          {
            timeLimit = Integer.valueOf( line.substring( TIME_LIMIT_PREFIX.length() ).trim() );
          }
          else if ( line.startsWith( SIZE_LIMIT_PREFIX ) )
          {
            sizeLimit = Integer.valueOf( line.substring( SIZE_LIMIT_PREFIX.length() ).trim() );
          }
          else if ( line.startsWith( ACP_OPT_PREFIX ) )
          {
            acpOpt = Integer.valueOf( line.substring( ACP_OPT_PREFIX.length() ).trim() );
          }
          else if ( line.startsWith( ACP_SEARCH_PREFIX ) )
          {
            // Search strings accumulate until a full server is built; only that branch resets the
            // vector.
            if ( searchStr == null )
            {
              searchStr = new Vector();
            }
            searchStr.addElement( line.substring( ACP_SEARCH_PREFIX.length() ).trim() );
          }
          else if ( ( idx = line.indexOf( SEPARATOR_MARK ) ) >= 0 )
          {
            // A header closes the previous block. The first header only sets isFirst, and each
            // later header adds the server read so far before taking its own host and port.
            if ( isFirst && !isHostVisible )
            {
              Server serverLine = new Server( m_slist, host, port );
              // isDefault comes from a default: line inside the block being closed, and it is
              // cleared once applied.
              if ( isDefault )
              {
                serverLine.setDefaultServer();
                isDefault = false;
              }
              m_optionlist.addElement( serverLine );
            }
            else if ( isHostVisible & isFirst )
            {
              Server serverLine = new Server( m_slist, host, port, sizeLimit, timeLimit, acpOpt, searchStr );
              if ( isDefault )
              {
                serverLine.setDefaultServer();
                isDefault = false;
              }
              m_optionlist.addElement( serverLine );
              searchStr = null;
            }
            else
            {
              isFirst = true;
            }
            // Example: "myhost@389" gives host "myhost" and port 389. The port text is trimmed
            // before parsing.
            host = line.substring( 0, idx ).trim();
            port = Integer.valueOf( line.substring( idx + 1 ).trim() );
          }
          else if ( line.startsWith( DEFAULT_PREFIX ) )
          {
            if ( line.substring( DEFAULT_PREFIX.length() ).trim().equalsIgnoreCase( "true" ) )
            {
              isDefault = true;
            }
          }
        }

        // The last block has no following header, so it is added here after end of file. With a
        // host: line but no header, a server is still built from host: and the defaults; with
        // neither, nothing is added.
        if ( isHostVisible )
        {
          Server serverLine = new Server( m_slist, host, port, sizeLimit, timeLimit, acpOpt, searchStr );
          if ( isDefault )
          {
            serverLine.setDefaultServer();
            isDefault = false;
          }
          m_optionlist.addElement( serverLine );
        }
        else if ( isFirst )
        {
          Server serverLine = new Server( m_slist, host, port );
          if ( isDefault )
          {
            serverLine.setDefaultServer();
            isDefault = false;
          }
          m_optionlist.addElement( serverLine );
        }

        // The returned vector is this object's own list, so later loads add to what the caller
        // holds.
        return m_optionlist;
      }
      catch ( FileNotFoundException e )
      {
        /* You will never enter here - we already checked with f.exists() */
      }
      catch ( IOException e )
      {
      }
      finally
      {
        if ( fr != null )
        {
          try
          {
            fr.close();
          }
          catch ( IOException e )
          {
          }
        }
      }
    }
    // Returns null when the file does not exist or reading fails. After an IOException, the
    // servers read before it remain in m_optionlist.
    return null;
  }

  /* Always returns true. */
  public boolean saveData()
  {

    // Rename existing config file.
    File f = getConfigFile( m_cfgfilename );
    // Example: osdadmin.ini becomes osdadmin.ini.bak in the same directory. An older backup is
    // deleted first, and if that delete fails the file is not renamed.
    if ( f.exists() )
    {
      String absPath = getConfigPath();
      File renFile = new File( absPath, m_cfgfilename + ".bak" );
      try
      {
        if ( !renFile.exists() || renFile.delete() )
        {
          f.renameTo( renFile );
        }
      }
      catch ( Exception e )
      {
      }
    }

    f = getConfigFile( m_cfgfilename );
    // If the rename did not happen, the file still exists and nothing is written.
    if ( !f.exists() )
    {

      BufferedWriter bw = null;
      try
      {
        bw = new BufferedWriter( new OutputStreamWriter( new FileOutputStream( f ) ) );

        // get the ServerList here ...
        int nSize = m_slist.countChildren();
        for ( int i = 0; i < nSize; i++ )
        {
          Server server = ( Server ) m_slist.nthChild( i );
          // The header comes before the prefixed lines, as loadData expects, since loadData
          // applies a block's options when the next header or end of file arrives. Writing host:
          // in every block makes loadData use the full Server constructor on reload.
          bw.write( server.getHost() + SEPARATOR_MARK + server.getPort() + NEW_LINE );
          bw.write( HOST_PREFIX + server.getHost() + NEW_LINE );
          bw.write( PORT_PREFIX + server.getPort() + NEW_LINE );
          bw.write( SIZE_LIMIT_PREFIX + server.getSizeLimit() + NEW_LINE );
          bw.write( TIME_LIMIT_PREFIX + server.getTimeLimit() + NEW_LINE );
          bw.write( ACP_OPT_PREFIX + server.getAcpOption() + NEW_LINE );
          // Written as true or false; loadData acts only on "true", compared case-insensitively.
          bw.write( DEFAULT_PREFIX + server.isDefaultServer() + NEW_LINE );
          int nCount = server.getSearchCount();
          for ( int j = 0; j < nCount; j++ )
          {
            bw.write( ACP_SEARCH_PREFIX + server.getSearchStringAt( j ) + NEW_LINE );
          }
        }

        bw.flush();
        bw.close();

      }
      catch ( FileNotFoundException e )
      {
      }
      catch ( IOException e )
      {
      }
      finally
      {
        if ( bw != null )
        {
          try
          {
            bw.close();
          }
          catch ( IOException e )
          {
          }
        }
      }

    }

    return true;

  }


  /**
   * Returns the Oracle home if set, otherwise the user home, the Java home
   * or the current directory.
   */
  public String getConfigPath()
  {
    if ( Root.oracle_home == null )
    {
      // java.home and then "." are used only when the property before them is null.
      String config_path = System.getProperty( "user.home" );
      if ( config_path == null )
        config_path = System.getProperty( "java.home" );
      if ( config_path == null )
        config_path = ".";
      return config_path.trim();
    }
    else
      return Root.oracle_home;
  }

  /* Get the named file in the config directory */
  public File getConfigFile( String filename )
  {
    String config_path = getConfigPath();

    return new File( config_path,
                     filename );
  }
}
