// Stand-in for Minecraft's Mob: only its target.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class Mob extends LivingEntity {
	public LivingEntity target;

	public Mob(Level level, String name) {
		super(level, name);
	}

	/**
	 * A null target throws here, unlike Minecraft, which clears the target.
	 */
	public void m_6710_(LivingEntity target) {
		this.target = target;
		print("targets " + target.name);
	}
}
