/*
 * Holds a build version string as a constant; the private constructor stops anyone creating
 * instances.
 */
package net.ixviro.crafter;

public class Tags {
    public static final String VERSION = "15f8a13";
    
    private Tags(){}
}
