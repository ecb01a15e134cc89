// Stand-in for Minecraft's LivingEntity: effects, and the events of being hurt, dying and eating.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class LivingEntity extends Entity {
	public final List<MobEffectInstance> effects = new ArrayList<>();

	public LivingEntity(Level level, String name) {
		super(level, name);
	}

	public boolean m_7292_(MobEffectInstance effect) {
		// Every effect is appended and true returned; the game merges it with one of the same kind
		// already active and can refuse it.
		effects.add(effect);
		print("gets " + effect.effect().name() + " for " + effect.duration() + " ticks");
		return true;
	}

	public void hurt(DamageSource source, float amount) {
		MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount));
		MinecraftForge.EVENT_BUS.post(new LivingHurtEvent(this, source, amount));
	}

	public void die(DamageSource source) {
		alive = false;
		MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source));
	}

	public void eat(ItemStack food) {
		MinecraftForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Start(this, food));
		MinecraftForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(this, food));
	}
}
