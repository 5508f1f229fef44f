// Stand-in for net.minecraft.network.Packet (Minecraft 1.7.10 host, served by no registry).
package net.minecraft.network;

public abstract class Packet
{
}
