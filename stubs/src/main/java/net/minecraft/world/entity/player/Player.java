// Stand-in for Minecraft's Player: food, the chat and action-bar lines it is shown, and the bed.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerSleepInBedEvent;
import net.minecraftforge.event.entity.player.PlayerWakeUpEvent;

public class Player extends LivingEntity {
	private final FoodData foodData = new FoodData();
	public final List<String> chat = new ArrayList<>();
	public final List<String> actionBar = new ArrayList<>();

	public Player(Level level, String name) {
		super(level, name);
	}

	public FoodData m_36324_() {
		return foodData;
	}

	public void m_5661_(Component message, boolean onActionBar) {
		(onActionBar ? actionBar : chat).add(message.getString());
		print((onActionBar ? "action bar: " : "chat: ") + message.getString());
	}

	public void sleep() {
		MinecraftForge.EVENT_BUS.post(new PlayerSleepInBedEvent(this));
	}

	public void wake() {
		MinecraftForge.EVENT_BUS.post(new PlayerWakeUpEvent(this));
	}
}
