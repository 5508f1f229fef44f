// Stand-in for FML's cpw.mods.fml.common.Loader (Minecraft 1.7.10 host, served by no registry): it
// starts one mod the way FML does, for the side asked for.
package cpw.mods.fml.common;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.relauncher.Side;

public class Loader
{
    /**
     * Constructs the @Mod class, sets its @Mod.Instance and @SidedProxy fields, then calls its
     * @Mod.EventHandler methods with the pre-initialisation event and then the initialisation event.
     */
    public static Object loadMod(Class<?> modClass, Side side) throws Exception
    {
        if (!modClass.isAnnotationPresent(Mod.class))
        {
            throw new IllegalArgumentException(modClass.getName() + " is not annotated with @Mod");
        }
        Object mod = modClass.getDeclaredConstructor().newInstance();
        for (Field field : modClass.getDeclaredFields())
        {
            field.setAccessible(true);
            if (field.isAnnotationPresent(Mod.Instance.class))
            {
                field.set(mod, mod);
            }
            SidedProxy proxy = field.getAnnotation(SidedProxy.class);
            if (proxy != null)
            {
                String proxyClass = side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide();
                field.set(mod, Class.forName(proxyClass).getDeclaredConstructor().newInstance());
            }
        }
        fire(mod, new FMLPreInitializationEvent());
        fire(mod, new FMLInitializationEvent());
        return mod;
    }

    private static void fire(Object mod, Object event) throws Exception
    {
        for (Method method : mod.getClass().getDeclaredMethods())
        {
            if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes().length == 1
                    && method.getParameterTypes()[0] == event.getClass())
            {
                method.invoke(mod, event);
            }
        }
    }
}
