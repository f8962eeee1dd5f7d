/*
 * Bukkit plugin entry point that, when enabled, first registers default chat messages in the
 * plugin configuration and saves them, then binds seven command executors and one join/quit
 * listener, handing each the object returned by getConfig(). The order in onEnable matters:
 * configuration defaults are in place before any executor or listener is constructed, so their
 * Message lookups find a value. onDisable only prints a line.
 */
package de.obratia.main;

import de.obratia.commands.COMMAND_Gamemode;
import de.obratia.commands.COMMAND_Heal;
import de.obratia.commands.COMMAND_Kill;
import de.obratia.commands.COMMAND_Teleport_Cords;
import de.obratia.commands.COMMAND_Teleport_Player;
import de.obratia.commands.COMMAND_Time;
import de.obratia.commands.COMMAND_Weather;
import de.obratia.listeners.LISTENER_Join_Quit;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    
    @Override
    public void onEnable() {
        
        // Runs before the registrations below so every object built there sees the default
        // messages.
        createConfig();
        
        loadCommands();
        loadListeners();
                
        System.out.println("[D-Essentials] wurde aktiviert!");
    }

    @Override
    public void onDisable() {
       
       System.out.println("[D-Essentials] wurde deaktiviert!");
    }

    /**
     * Each name must be declared in the plugin's plugin.yml; for an undeclared name getCommand
     * returns null, setExecutor then throws, and the remaining commands and listeners are not
     * registered.
     */
    public void loadCommands(){
        
        getCommand("time").setExecutor(new COMMAND_Time(getConfig()));
        getCommand("weather").setExecutor(new COMMAND_Weather(getConfig()));
        getCommand("gm").setExecutor(new COMMAND_Gamemode(getConfig()));
        getCommand("tpp").setExecutor(new COMMAND_Teleport_Player(getConfig()));
        getCommand("kill").setExecutor(new COMMAND_Kill(getConfig()));
        getCommand("heal").setExecutor(new COMMAND_Heal(getConfig()));
        getCommand("tpc").setExecutor(new COMMAND_Teleport_Cords(getConfig()));

    }
    
    public void loadListeners(){
        
        // The plugin manager ties each registered listener to the plugin passed with it.
        PluginManager pm = getServer().getPluginManager();
        
        // Passing this as owner lets Bukkit drop the listener when the plugin is disabled.
        pm.registerEvents(new LISTENER_Join_Quit(getConfig()), this);
        
    }
    
    /**
     * addDefault only supplies a value where a key is missing, so messages an admin has edited in
     * config.yml are kept. The strings use § colour codes and carry placeholder tokens such as
     * %player%, %target%, %time% and %x% %y% %z%.
     */
    public void createConfig(){
        
        getConfig().addDefault("Message.Kill.Self", "§aDu hast dich selbst getötet!");
        getConfig().addDefault("Message.Kill.Other", "§aDu hast %target% getötet!");
        getConfig().addDefault("Message.Time.Day", "§aEs ist nun Tag!");
        getConfig().addDefault("Message.Time.Night", "§aEs ist nun Nacht!");
        getConfig().addDefault("Message.Time.Set", "§aDie Zeit wurde auf %time% gesetzt!");
        getConfig().addDefault("Message.Gamemode.Survival.Self", "§aDu bist nun im Survival-Mode!");
        getConfig().addDefault("Message.Gamemode.Creative.Self", "§aDu bist nun im Creative-Mode!");
        getConfig().addDefault("Message.Gamemode.Adventure.Self", "§aDu bist nun im Adventure-Mode!");
        getConfig().addDefault("Message.Gamemode.Spectator.Self", "§aDu bist nun im Spectator-Mode!");
        getConfig().addDefault("Message.Gamemode.Survival.Other", "§aDer Spieler %player% ist nun im Survival-Mode!");
        getConfig().addDefault("Message.Gamemode.Creative.Other", "§aDer Spieler %player% ist nun im Creative-Mode!");
        getConfig().addDefault("Message.Gamemode.Adventure.Other", "§aDer Spieler %player% ist nun im Adventure-Mode!");
        getConfig().addDefault("Message.Gamemode.Spectator.Other", "§aDer Spieler %player% ist nun im Spectator-Mode!");
        getConfig().addDefault("Message.Teleport.Self", "§aDu wurdest zu %player% teleportiert!");
        getConfig().addDefault("Message.Teleport.Other", "§aDer Spieler %player% wurde zu %target% teleportiert!");
        getConfig().addDefault("Message.TeleportCords.Self", "§aDu wurdest zu %x% %y% %z% teleportiert!");
        getConfig().addDefault("Message.TeleportCords.Other", "§aDu hast %player% zu %x% %y% %z% teleportiert!");
        getConfig().addDefault("Message.Weather.Sun", "§aEs scheint nun die Sonne!");
        getConfig().addDefault("Message.Weather.Storm", "§aDer Sturm fängt nun an!");
        getConfig().addDefault("Message.Weather.Thunder", "§aEin Gewitter zieht nun aus!");
        getConfig().addDefault("Message.Heal.Self", "§aDu wurdest geheilt!");
        getConfig().addDefault("Message.Heal.Other", "§aDu hast %player% geheilt!");
        getConfig().addDefault("Message.Join", "§2%player% §ahat das Spiel betreten!");
        getConfig().addDefault("Message.Quit", "§4%player% §chat das Spiel verlassen!");
        getConfig().addDefault("Message.OnlyPlayer", "Du musst ein Spieler sein um diesen Command ausführen zu können!");
        getConfig().addDefault("Message.NoPermissions", "§cDu hast keine Berechtigungen für diesen Command!");
        getConfig().addDefault("Message.PlayerNotOnline", "§cDer Spieler %target% ist gerade nicht Online!");
        
        // Without copyDefaults(true) the defaults would stay in memory only and saveConfig would
        // not write the Message keys into config.yml, leaving admins nothing to edit.
        getConfig().options().copyDefaults(true);
        saveConfig();
        
    }
    
}
