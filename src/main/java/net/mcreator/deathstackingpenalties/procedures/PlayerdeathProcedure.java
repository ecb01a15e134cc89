/*
 * Reacts to the death of every living entity. For a player, it rearms the summon countdown at 1200
 * ticks and clears the recovery cooldown so the next wake-up can roll at once. It also kills every
 * vex whose ForgeData dspSummonedBy matches the player's UUID, and raises dspVmuertes by a step
 * that shrinks as the count grows. For a vex with a positive dspType, the tag OntickProcedure sets
 * when summoning, it moves the vex to y -65 at its own x and z.
 */
package net.mcreator.deathstackingpenalties.procedures;

import javax.annotation.Nullable;

import net.mcreator.deathstackingpenalties.network.DeathStackingPenaltiesModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.Vex;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class PlayerdeathProcedure {
	/**
	 * LivingDeathEvent is posted for any living entity, so execute does its own type checks. x and
	 * z are the dying entity's own coordinates.
	 */
	@SubscribeEvent
	public static void onEntityDeath(LivingDeathEvent event) {
		if (event != null && event.getEntity() != null) {
			execute(event, event.getEntity().m_20185_(), event.getEntity().m_20189_(), event.getEntity());
		}
	}

	public static void execute(double x, double z, Entity entity) {
		execute(null, x, z, entity);
	}

	private static void execute(@Nullable Event event, double x, double z, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Player) {
			{
				// Gives 1200 ticks before OntickProcedure can summon again, and these are only
				// counted down while the count is above 7.
				double _setval = 1200;
				entity.getCapability(DeathStackingPenaltiesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.dspVcontador = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// Zero lets PlayerdeathrecoverProcedure's cooldown check pass on the player's next
				// wake-up.
				double _setval = 0;
				entity.getCapability(DeathStackingPenaltiesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.dspVcooldown = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// remove the vexes summoned for this player
			if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null) {
				Entity _ent = entity;
				// Selects vexes by a partial NBT match on dspSummonedBy, so only the vexes tagged
				// with this player's UUID are killed. The command runs at permission level 4 from
				// the player's position.
				entity.m_20194_().m_129892_().m_230957_(
						new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel _lvl
								? _lvl
								: null,
								4, _ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
						"kill @e[type=vex,nbt={ForgeData: {dspSummonedBy:\"" + entity.m_20149_() + "\"}}]");
			}
			// Count steps: 0 jumps to 4, 1 to 2 gain 3, 3 to 5 gain 2, and 6 and above gain 1.
			// From zero the sequence is 4, 6, 7, 8, so the fourth death is the first to push the
			// count past 7 and enable summons.
			if ((entity.getCapability(DeathStackingPenaltiesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new DeathStackingPenaltiesModVariables.PlayerVariables())).dspVmuertes == 0) {
				{
					double _setval = 4;
					entity.getCapability(DeathStackingPenaltiesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.dspVmuertes = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else if ((entity.getCapability(DeathStackingPenaltiesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new DeathStackingPenaltiesModVariables.PlayerVariables())).dspVmuertes <= 2) {
				{
					double _setval = (entity.getCapability(DeathStackingPenaltiesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new DeathStackingPenaltiesModVariables.PlayerVariables())).dspVmuertes + 3;
					entity.getCapability(DeathStackingPenaltiesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.dspVmuertes = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else if ((entity.getCapability(DeathStackingPenaltiesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new DeathStackingPenaltiesModVariables.PlayerVariables())).dspVmuertes <= 5) {
				{
					double _setval = (entity.getCapability(DeathStackingPenaltiesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new DeathStackingPenaltiesModVariables.PlayerVariables())).dspVmuertes + 2;
					entity.getCapability(DeathStackingPenaltiesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.dspVmuertes = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					double _setval = (entity.getCapability(DeathStackingPenaltiesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new DeathStackingPenaltiesModVariables.PlayerVariables())).dspVmuertes + 1;
					entity.getCapability(DeathStackingPenaltiesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.dspVmuertes = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
		// Vexes summoned by OntickProcedure carry a dspType of 8 or more, which is what this check
		// picks out.
		if (entity instanceof Vex && entity.getPersistentData().m_128459_("dspType") > 0) {
			{
				Entity _ent = entity;
				// x and z are the vex's own position taken from the event, so only its height
				// changes, to -65.
				_ent.m_6021_(x, -65, z);
				if (_ent instanceof ServerPlayer _serverPlayer)
					_serverPlayer.f_8906_.m_9774_(x, -65, z, _ent.m_146908_(), _ent.m_146909_());
			}
		}
	}
}
