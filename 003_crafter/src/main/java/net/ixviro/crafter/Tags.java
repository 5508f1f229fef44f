/*
 * Holds a fixed build version string; the private constructor prevents instances.
 */
package net.ixviro.crafter;

public class Tags
{
    public static final String VERSION = "f2a54e8";

    private Tags() {}
}
