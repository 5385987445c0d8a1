// Stand-in for NeoForge's RegisterCommandsEvent: commands are registered now.
package net.neoforged.neoforge.event;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.neoforged.bus.api.Event;

public class RegisterCommandsEvent extends Event {
    private final CommandDispatcher<CommandSourceStack> verteiler;

    public RegisterCommandsEvent(CommandDispatcher<CommandSourceStack> verteiler) {
        this.verteiler = verteiler;
    }

    /**
     * NeoForge also gives the command selection and the build context.
     */
    public CommandDispatcher<CommandSourceStack> getDispatcher() {
        return verteiler;
    }
}
