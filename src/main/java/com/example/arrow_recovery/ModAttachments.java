/*
 * Registers two data attachments under the mod id. One is a list of arrow stacks stuck in a living
 * entity, starting empty. The other is a flag on dropped item entities that marks them as
 * recovered arrows, defaulting to false. The register has to be attached to the mod event bus
 * before the suppliers can be resolved.
 */
package com.example.arrow_recovery;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class ModAttachments {
    public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES =
            DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, ArrowRecovery.MODID);

    public static final Supplier<AttachmentType<List<ItemStack>>> STUCK_ARROWS =
            ATTACHMENT_TYPES.register("stuck_arrows",
                    () -> AttachmentType.<List<ItemStack>>builder(() -> new ArrayList<>()).build());

    public static final Supplier<AttachmentType<Boolean>> RECOVERED_ARROW =
            ATTACHMENT_TYPES.register("recovered_arrow",
                    () -> AttachmentType.builder(() -> false).build());
}
