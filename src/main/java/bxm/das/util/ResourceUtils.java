/*
 * Caches resource bundles by namespace and looks up message strings from them; only the message
 * bundle is loaded, when the class initializes.
 */
package bxm.das.util;

import java.util.HashMap;
import java.util.ResourceBundle;

public class ResourceUtils {

    public static final String MESSAGE = "message";

    public static HashMap<String, ResourceBundle> bundleMap = null;

    static {
        bundleMap = new HashMap<>();

        bundleMap.put( MESSAGE, ResourceBundle.getBundle( MESSAGE ) );
    }

    /**
     * Returns null for an unregistered namespace.
     */
    public static String getString( final String namespace, final String key ) {
        if( bundleMap != null && bundleMap.containsKey( namespace ) ) {
            return bundleMap.get( namespace ).getString( key );
        }
        return null;
    }

}
