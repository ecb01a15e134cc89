/*
 * Adds to the dspVmanzana capability value each time a living entity finishes using item f_42436_
 * or f_42437_. The first item adds 1000 and the second adds 1001, so the thousands count both
 * items and the remainder counts only the second.
 */
package net.mcreator.deathstackingpenalties.procedures;

import javax.annotation.Nullable;

import net.mcreator.deathstackingpenalties.network.DeathStackingPenaltiesModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class DspgoldenappleProcedure {
	@SubscribeEvent
	public static void onUseItemFinish(LivingEntityUseItemEvent.Finish event) {
		if (event != null && event.getEntity() != null) {
			// Finish fires when a use completes, so the count changes only after the item has been
			// fully used.
			execute(event, event.getEntity(), event.getItem());
		}
	}

	public static void execute(Entity entity, ItemStack itemstack) {
		execute(null, entity, itemstack);
	}

	// dspVmanzana keeps apples eaten in the thousands and enchanted ones in the remainder
	private static void execute(@Nullable Event event, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Example: starting from 0, one f_42436_ gives 1000, then one f_42437_ gives 2001, which
		// reads back as 2 thousands and a remainder of 1.
		if (itemstack.m_41720_() == Items.f_42436_) {
			{
				// The new total is read through orElse but written through ifPresent, so nothing
				// is stored for an entity without the capability.
				double _setval = (entity.getCapability(DeathStackingPenaltiesModVariables.PLAYER_VARIABLES_CAPABILITY,
						null).orElse(new DeathStackingPenaltiesModVariables.PlayerVariables())).dspVmanzana + 1000;
				entity.getCapability(DeathStackingPenaltiesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.dspVmanzana = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
		}
		// These are two separate ifs, but a stack holds one item, so at most one of them adds to
		// the value per call.
		if (itemstack.m_41720_() == Items.f_42437_) {
			{
				double _setval = (entity.getCapability(DeathStackingPenaltiesModVariables.PLAYER_VARIABLES_CAPABILITY,
						null).orElse(new DeathStackingPenaltiesModVariables.PlayerVariables())).dspVmanzana + 1001;
				entity.getCapability(DeathStackingPenaltiesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.dspVmanzana = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
		}
	}
}
