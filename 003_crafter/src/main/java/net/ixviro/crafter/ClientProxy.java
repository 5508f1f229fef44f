package net.ixviro.crafter;

/**
 * The client-side proxy.
 */
public class ClientProxy extends CommonProxy
{
    /** The render type that BlockCrafter.func_149645_b reports. */
    public static int crafterRenderId;
}
