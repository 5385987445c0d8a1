// Stand-in for Forge's RegisterCommandsEvent: commands are registered now.
package net.minecraftforge.event;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraftforge.eventbus.api.bus.EventBus;

/**
 * Lacks the game's command selection and build context getters.
 */
public class RegisterCommandsEvent {
    public static final EventBus<RegisterCommandsEvent> BUS = new EventBus<>();
    private final CommandDispatcher<CommandSourceStack> verteiler;

    public RegisterCommandsEvent(CommandDispatcher<CommandSourceStack> verteiler) {
        this.verteiler = verteiler;
    }

    public CommandDispatcher<CommandSourceStack> getDispatcher() {
        return verteiler;
    }
}
