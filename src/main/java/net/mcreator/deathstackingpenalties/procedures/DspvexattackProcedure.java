/*
 * Runs when a living entity is attacked by a vex whose persistent data has dspType above 0. It
 * gives the attacked entity one status effect chosen by dspType, for the values 9 to 13, and any
 * other positive type does nothing. The duration in ticks is a base for each type plus 40 per
 * point of the vex's dspGrade, with amplifier 0 and both trailing flags false.
 */
package net.mcreator.deathstackingpenalties.procedures;

import javax.annotation.Nullable;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Vex;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class DspvexattackProcedure {
	@SubscribeEvent
	public static void onEntityAttacked(LivingAttackEvent event) {
		if (event != null && event.getEntity() != null) {
			// The second argument is the entity taken from the damage source, not the attacked
			// one. An attack whose source gives no such entity stops at the null check below.
			execute(event, event.getEntity(), event.getSource().m_7639_());
		}
	}

	public static void execute(Entity entity, Entity sourceentity) {
		execute(null, entity, sourceentity);
	}

	private static void execute(@Nullable Event event, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// dspType is read as a double from the vex's persistent data, so each case needs an exact
		// match such as 9.0.
		if (sourceentity instanceof Vex && (sourceentity.getPersistentData().m_128459_("dspType")) > 0) {
			if ((sourceentity.getPersistentData().m_128459_("dspType")) == 9) {
				// Effects are added only to LivingEntity targets that pass the level check.
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_,
							(int) (100 + 40 * sourceentity.getPersistentData().m_128459_("dspGrade")), 0, false, false));
			} else if ((sourceentity.getPersistentData().m_128459_("dspType")) == 10) {
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_,
							(int) (60 + 40 * sourceentity.getPersistentData().m_128459_("dspGrade")), 0, false, false));
			} else if ((sourceentity.getPersistentData().m_128459_("dspType")) == 11) {
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19604_,
							(int) (20 + 40 * sourceentity.getPersistentData().m_128459_("dspGrade")), 0, false, false));
			} else if ((sourceentity.getPersistentData().m_128459_("dspType")) == 12) {
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19610_,
							(int) (-20 + 40 * sourceentity.getPersistentData().m_128459_("dspGrade")), 0, false, false));
			} else if ((sourceentity.getPersistentData().m_128459_("dspType")) == 13) {
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19615_,
							(int) (-60 + 40 * sourceentity.getPersistentData().m_128459_("dspGrade")), 0, false, false));
			}
		}
	}
}
