/*
 * On each player wake-up, gives a player whose dspVmuertes is 1 or more a chance to lower it by
 * one, at most once per cooldown. The attempt arms dspVcooldown at 13082, which OntickProcedure
 * drains by one per tick, and the odds grow with the stored dspVmanzana. A successful roll sends
 * message a and spends from dspVmanzana.
 */
package net.mcreator.deathstackingpenalties.procedures;

import javax.annotation.Nullable;

import net.mcreator.deathstackingpenalties.network.DeathStackingPenaltiesModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.player.PlayerWakeUpEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class PlayerdeathrecoverProcedure {
	@SubscribeEvent
	public static void onEntityEndSleep(PlayerWakeUpEvent event) {
		execute(event, event.getEntity());
	}

	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		double vRandom = 0;
		double vMeta = 0;
		double vManzanaReal = 0;
		if ((entity.getCapability(DeathStackingPenaltiesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new DeathStackingPenaltiesModVariables.PlayerVariables())).dspVmuertes >= 1) {
			// Exact zero is required. The cooldown only falls in whole steps from 13082 in
			// OntickProcedure and is reset to 0 on death, so it does reach 0.
			if ((entity.getCapability(DeathStackingPenaltiesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new DeathStackingPenaltiesModVariables.PlayerVariables())).dspVcooldown == 0) {
				{
					// The cooldown is armed before the roll, so a failed roll also uses it up.
					double _setval = 13082;
					entity.getCapability(DeathStackingPenaltiesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.dspVcooldown = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				vRandom = Math.random();
				// dspVmanzana is scaled down by 1000 and rounded: 400 gives 0, 600 and 1400 give
				// 1, and 1500 gives 2.
				vManzanaReal = Math.round((entity.getCapability(DeathStackingPenaltiesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new DeathStackingPenaltiesModVariables.PlayerVariables())).dspVmanzana * 0.001);
				// the chance of removing a stack rises with the stored apple count
				vMeta = 0.6 / ((2 * Math.pow(vManzanaReal, 2)) + 1);
				// Math.random() returns a value in [0, 1), so the success chance is 1 - vMeta. A
				// scaled value of 0 gives vMeta 0.6 (40% success), 1 gives 0.2 (80%), and 2 gives
				// 0.6 / 9, about 0.067 (about 93%).
				if (vRandom >= vMeta) {
					{
						double _setval = (entity.getCapability(DeathStackingPenaltiesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new DeathStackingPenaltiesModVariables.PlayerVariables())).dspVmuertes - 1;
						entity.getCapability(DeathStackingPenaltiesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.dspVmuertes = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(
								Component.m_237113_(Component.m_237115_("death_stacking_penalties.message.a").getString()), false);
					// If the rounded value times 1000 reaches the stored amount, the whole store
					// is cleared; otherwise one is taken off. With 600 the check is 1000 >= 600,
					// so it clears to 0. With 1400 it is 1000 < 1400, leaving 1399. 400 rounds to
					// 0, leaving 399.
					if (((vManzanaReal) * 1000) >= (entity.getCapability(DeathStackingPenaltiesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new DeathStackingPenaltiesModVariables.PlayerVariables())).dspVmanzana) {
						{
							double _setval = 0;
							entity.getCapability(DeathStackingPenaltiesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.dspVmanzana = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
					} else {
						{
							double _setval = (entity.getCapability(DeathStackingPenaltiesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new DeathStackingPenaltiesModVariables.PlayerVariables())).dspVmanzana - 1;
							entity.getCapability(DeathStackingPenaltiesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.dspVmanzana = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
					}
				}
			}
		}
	}
}
