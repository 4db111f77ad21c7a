package oracle.ldap.admin.client.propEditors;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Lets the file dialog of ImageSelectorView show only the image files the toolkit can load.
 */
class ImageFileFilter implements FilenameFilter
{
    public boolean accept(File dir, String name)
    {
        String n = name.toLowerCase();
        return n.endsWith(".gif") || n.endsWith(".jpg") || n.endsWith(".jpeg") || n.endsWith(".png");
    }
}
