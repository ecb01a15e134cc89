/*
 * Handles any hurt vex whose persistent dspType is above 0. The vex is moved to height -65 at its
 * own x and z, given a small downward motion, and a kill command is queued to run as the vex
 * itself.
 */
package net.mcreator.deathstackingpenalties.procedures;

import javax.annotation.Nullable;

import net.mcreator.deathstackingpenalties.DeathStackingPenaltiesMod;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.Vex;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class DspvexkillProcedure {
	@SubscribeEvent
	public static void onEntityAttacked(LivingHurtEvent event) {
		if (event != null && event.getEntity() != null) {
			// Only x and z are passed, because the y coordinate is always replaced by -65 below.
			execute(event, event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20189_(), event.getEntity());
		}
	}

	public static void execute(LevelAccessor world, double x, double z, Entity entity) {
		execute(null, world, x, z, entity);
	}

	// a hurt mod vex is moved below the world and killed one tick later
	private static void execute(@Nullable Event event, LevelAccessor world, double x, double z, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Vex && (entity.getPersistentData().m_128459_("dspType")) > 0) {
			{
				Entity _ent = entity;
				_ent.m_6021_(x, -65, z);
				if (_ent instanceof ServerPlayer _serverPlayer)
					_serverPlayer.f_8906_.m_9774_(x, -65, z, _ent.m_146908_(), _ent.m_146909_());
			}
			entity.m_20256_(new Vec3(0, -0.1, 0));
			// The delay of 1 is passed to queueServerWork with a lambda that captures this entity,
			// so the later kill targets the same vex wherever it is by then.
			DeathStackingPenaltiesMod.queueServerWork(1, () -> {
				{
					Entity _ent = entity;
					// The command runs only when the level check passes and m_20194_ returns a
					// non-null value. Its source is built from the vex's own position, level,
					// names and server, with the vex as its entity, which lets @s select it.
					if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null)
						_ent.m_20194_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(),
										_ent.m_9236_() instanceof ServerLevel _level ? _level : null, 4, _ent.m_7755_().getString(),
										_ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
								"kill @s");
				}
			});
		}
	}
}
