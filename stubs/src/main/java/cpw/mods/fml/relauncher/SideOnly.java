// Stand-in for FML's cpw.mods.fml.relauncher.SideOnly (Minecraft 1.7.10 host, served by no registry).
package cpw.mods.fml.relauncher;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SideOnly
{
    Side value();
}
