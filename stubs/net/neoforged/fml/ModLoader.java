// Stand-in for NeoForge 21.1.
package net.neoforged.fml;

import java.nio.file.Path;
import net.minecraft.client.Minecraft;
import net.neoforged.bus.EventBus;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

/**
 * Registers every subscriber whatever its modid or Dist; FML skips subscribers for another Dist.
 */
public class ModLoader {
    public static void load(Class<?> modClass, Path gameDir, Class<?>... subscribers) throws ReflectiveOperationException {
        IEventBus modBus = new EventBus();
        modClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, new ModContainer(gameDir));
        for (Class<?> c : subscribers) (c.getAnnotation(EventBusSubscriber.class).bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(c);
        modBus.post(new RegisterPayloadHandlersEvent());
        modBus.post(new RegisterGuiLayersEvent(Minecraft.getInstance().gui));
    }
}
