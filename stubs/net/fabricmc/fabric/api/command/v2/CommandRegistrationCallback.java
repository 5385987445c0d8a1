// Stand-in for Fabric API's CommandRegistrationCallback: commands are registered now.
package net.fabricmc.fabric.api.command.v2;

import com.mojang.brigadier.CommandDispatcher;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.RegistryAccess;

public interface CommandRegistrationCallback {
    Event<CommandRegistrationCallback> EVENT = new Event<>();

    /**
     * Fabric passes an environment enum here, not a boolean.
     */
    void register(CommandDispatcher<CommandSourceStack> verteiler, RegistryAccess kontext, boolean dediziert);
}
