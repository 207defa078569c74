/*
 * Reads a "key" string from config.yml in the plugin's data folder, first copying the bundled
 * config.yml there if none exists yet. It then registers the JadProxyJoin plugin-messaging
 * channel, three event listeners and the jadproxyjoin command. The enabled plugin, its key and a
 * list of blocked player names are exposed through the static getInstance so other classes can
 * reach this shared state.
 */
package ml.jadss.jadproxyjoin;

import ml.jadss.jadproxyjoin.listeners.PlayerCommandListener;
import ml.jadss.jadproxyjoin.listeners.ReceivePluginMessenger;
import ml.jadss.jadproxyjoin.listeners.ServerConnectListener;

import net.md_5.bungee.api.plugin.Plugin;
import net.md_5.bungee.config.ConfigurationProvider;
import net.md_5.bungee.config.YamlConfiguration;

import java.io.*;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class BungeeJadProxyJoin extends Plugin {

    /**
     * Assigned in onEnable, so getInstance returns null until the proxy has enabled this plugin.
     */
    private static BungeeJadProxyJoin instance;
    /**
     * getPlayersBlocked hands out this very list rather than a copy, so additions and removals by
     * any caller are seen by all others.
     */
    private final List<String> playersBlocked = new ArrayList<>();
    private String key;

    @Override
    public void onEnable(){
        // Set before any listener or command is registered, so handlers that call getInstance
        // always find this plugin.
        instance = this;
        File file = new File(getDataFolder(), "config.yml");
        try {
            // Copying only when the file is missing keeps an edited config from being replaced;
            // mkdirs is needed because Files.copy does not create parent folders.
            if(!file.exists()){
                getDataFolder().mkdirs();
                try (InputStream in = getResourceAsStream("config.yml")){
                    Files.copy(in, file.toPath());
                }
            }
            key = ConfigurationProvider.getProvider(YamlConfiguration.class).load(file).getString("key");
        }catch (IOException e){
            // An I/O failure aborts enabling, so the channel, listeners and command below are
            // never registered.
            throw new RuntimeException(e);
        }
        getProxy().registerChannel("JadProxyJoin");
        getProxy().getPluginManager().registerListener(this, new ServerConnectListener());
        getProxy().getPluginManager().registerListener(this, new PlayerCommandListener());
        getProxy().getPluginManager().registerListener(this, new ReceivePluginMessenger());
        getProxy().getPluginManager().registerCommand(this, new Command("jadproxyjoin"));
    }

    public static BungeeJadProxyJoin getInstance(){
        return instance;
    }

    public List<String> getPlayersBlocked(){
        return playersBlocked;
    }

    public String getKey(){
        return key;
    }

}
