/*
 * Adds no entries of its own; every value comes from JDevExtensionManifest.
 */
package oracle.jdeveloper.resource;

public class JDevExtensionManifest_en extends JDevExtensionManifest
{
}
