/*
 * Cancels any chat message starting with a slash, that is a command, when a player whose name is
 * in the plugin's blocked-player collection sends it, so commands stay blocked until that name is
 * removed.
 */
package ml.jadss.jadproxyjoin.listeners;

import ml.jadss.jadproxyjoin.BungeeJadProxyJoin;

import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.event.ChatEvent;
import net.md_5.bungee.api.plugin.Listener;
import net.md_5.bungee.event.EventHandler;

public class PlayerCommandListener implements Listener {

    @EventHandler
    public void onPlayerCommand(ChatEvent e){
        if(e.getMessage().startsWith("/")){
            // Console and other non-player senders are never cancelled.
            if(e.getSender() instanceof ProxiedPlayer){
                ProxiedPlayer player = (ProxiedPlayer) e.getSender();
                if(BungeeJadProxyJoin.getInstance().getPlayersBlocked().contains(player.getName())) e.setCancelled(true);
            }
        }
    }

}
