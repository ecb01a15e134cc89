/*
 * Handles a player trying to sleep by showing them a message built from their capability
 * variables. It only reads state and never changes the event or the variables. Nothing is shown
 * while dspVmuertes is 0 or below. With dspVcooldown exactly 0, the message shows the current
 * level, the rounded thousands of dspVmanzana and the level minus one. Any other cooldown shows
 * the current level on both sides.
 */
package net.mcreator.deathstackingpenalties.procedures;

import javax.annotation.Nullable;

import net.mcreator.deathstackingpenalties.network.DeathStackingPenaltiesModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.player.PlayerSleepInBedEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class DspgoingbedProcedure {
	@SubscribeEvent
	public static void onPlayerInBed(PlayerSleepInBedEvent event) {
		if (event.getEntity() != null) {
			execute(event, event.getEntity());
		}
	}

	/**
	 * This entry point is for callers with no event and passes null. The private execute never
	 * reads that parameter.
	 */
	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		// Each read goes through orElse with a new PlayerVariables, so an entity without the
		// capability is judged by that object's defaults and gets no message.
		if ((entity.getCapability(DeathStackingPenaltiesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new DeathStackingPenaltiesModVariables.PlayerVariables())).dspVmuertes > 0) {
			if ((entity.getCapability(DeathStackingPenaltiesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new DeathStackingPenaltiesModVariables.PlayerVariables())).dspVcooldown == 0) {
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player
							.m_5661_(Component
									.m_237113_(
											("" + Math.round((entity.getCapability(
													DeathStackingPenaltiesModVariables.PLAYER_VARIABLES_CAPABILITY,
													null)
													.orElse(new DeathStackingPenaltiesModVariables.PlayerVariables())).dspVmuertes)
													+ ("\u2620"
															+ (" (\uD83C\uDF4E" + Math.round((entity
																	.getCapability(
																			DeathStackingPenaltiesModVariables.PLAYER_VARIABLES_CAPABILITY,
																			null)
																	.orElse(new DeathStackingPenaltiesModVariables.PlayerVariables())).dspVmanzana
																	* 0.001)
																	+ ")\u2001 \u2192 \u2001"
																	+ Math.round((entity
																			.getCapability(
																					DeathStackingPenaltiesModVariables.PLAYER_VARIABLES_CAPABILITY,
																					null)
																			.orElse(new DeathStackingPenaltiesModVariables.PlayerVariables())).dspVmuertes
																	- 1)
																	+ "\u2620")))),
									true);
			} else {
				// A negative cooldown also lands here, since only exactly 0 takes the first
				// branch.
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_(
							"\u2620"
									+ Math.round((entity.getCapability(DeathStackingPenaltiesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new DeathStackingPenaltiesModVariables.PlayerVariables())).dspVmuertes)
									+ "\u2001 \u2192 \u2001" + "\u2620"
									+ Math.round((entity.getCapability(DeathStackingPenaltiesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new DeathStackingPenaltiesModVariables.PlayerVariables())).dspVmuertes)),
							true);
			}
		}
	}
}
