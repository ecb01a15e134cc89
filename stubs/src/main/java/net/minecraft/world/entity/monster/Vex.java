// Stand-in for Minecraft's Vex.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class Vex extends Mob {
	public Vex(Level level, String name) {
		super(level, name);
	}
}
