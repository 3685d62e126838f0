// Stand-in for the Bukkit server API, written for this project from the plug-ins' calls: only the members they use.
// The plug-in that declares the command runs it until setExecutor names another executor.
package org.bukkit.command;

public class PluginCommand extends Command {
    private CommandExecutor executor;

    public PluginCommand(String name, CommandExecutor owner) {
        super(name);
        executor = owner;
    }

    /**
     * Null stays null here; Bukkit falls back to the owning plug-in.
     */
    public void setExecutor(CommandExecutor executor) { this.executor = executor; }
    public CommandExecutor getExecutor() { return executor; }
}
