// Stand-in for Forge's registries: only the sound events, by name.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public class ForgeRegistries {
	public static final SoundEvents SOUND_EVENTS = new SoundEvents();

	public static class SoundEvents {
		public SoundEvent getValue(ResourceLocation key) {
			// Unknown names give a sound, not null.
			return new SoundEvent(key);
		}
	}
}
