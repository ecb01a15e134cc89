/*
 * When a player starts using item f_42436_ or f_42437_, shows them their dspVmanzana counts before
 * and after the use. Both counts come from the one stored value, split into thousands and
 * remainder. The after side adds what DspgoldenappleProcedure adds on Finish: 1 to the thousands
 * for either item, and 1 to the remainder as well for f_42437_.
 */
package net.mcreator.deathstackingpenalties.procedures;

import javax.annotation.Nullable;

import net.mcreator.deathstackingpenalties.network.DeathStackingPenaltiesModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class DspgoldenappleuseProcedure {
	@SubscribeEvent
	public static void onUseItemStart(LivingEntityUseItemEvent.Start event) {
		if (event != null && event.getEntity() != null) {
			execute(event, event.getEntity(), event.getItem());
		}
	}

	public static void execute(Entity entity, ItemStack itemstack) {
		execute(null, entity, itemstack);
	}

	private static void execute(@Nullable Event event, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// For any other item both counters stay 0 and no message is sent.
		double vValManzana = 0;
		double vValGolden = 0;
		if (itemstack.m_41720_() == Items.f_42436_) {
			// The thousands part is floored, so the remainder is the enchanted count even when it is
			// 500 or more. For example, 600600 gives apples 600 and remainder 600.
			vValManzana = Math.floor((entity.getCapability(DeathStackingPenaltiesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new DeathStackingPenaltiesModVariables.PlayerVariables())).dspVmanzana * 0.001);
			// Rounding keeps the remainder a whole number. For example, a stored 2001 gives
			// thousands 2 and remainder 1.
			vValGolden = Math.round((entity.getCapability(DeathStackingPenaltiesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new DeathStackingPenaltiesModVariables.PlayerVariables())).dspVmanzana - vValManzana * 1000);
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player
						.m_5661_(Component.m_237113_(("\uD83C\uDF4E" + Math.round(vValManzana) + " (\uD83D\uDEE1" + Math.round(vValGolden)
								+ ")\u2001 \u2192 \u2001" + "\uD83C\uDF4E" + (Math.round(vValManzana) + 1) + " (\uD83D\uDEE1"
								+ Math.round(vValGolden) + ")")), true);
		}
		// The split is the same as above, but both counts go up by one on the after side. For
		// example, 2001 shows 2 and 1, then 3 and 2.
		if (itemstack.m_41720_() == Items.f_42437_) {
			vValManzana = Math.floor((entity.getCapability(DeathStackingPenaltiesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new DeathStackingPenaltiesModVariables.PlayerVariables())).dspVmanzana * 0.001);
			vValGolden = Math.round((entity.getCapability(DeathStackingPenaltiesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new DeathStackingPenaltiesModVariables.PlayerVariables())).dspVmanzana - vValManzana * 1000);
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_(("\uD83C\uDF4E" + Math.round(vValManzana) + " (\uD83D\uDEE1"
						+ Math.round(vValGolden) + ")\u2001 \u2192 \u2001" + "\uD83C\uDF4E" + (Math.round(vValManzana) + 1)
						+ " (\uD83D\uDEE1" + (Math.round(vValGolden) + 1) + ")")), true);
		}
	}
}
