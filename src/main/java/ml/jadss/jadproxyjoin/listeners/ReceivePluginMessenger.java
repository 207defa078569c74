/*
 * Handles messages from backend servers on the JadProxyJoin channel. Util decodes each payload
 * into key, player name and action. A matching key with action verifyPlayer removes that player
 * from the blocked collection, which lets their commands through again.
 */
package ml.jadss.jadproxyjoin.listeners;

import ml.jadss.jadproxyjoin.BungeeJadProxyJoin;
import ml.jadss.jadproxyjoin.utils.Util;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.connection.Server;
import net.md_5.bungee.api.event.PluginMessageEvent;
import net.md_5.bungee.api.plugin.Listener;
import net.md_5.bungee.event.EventHandler;

public class ReceivePluginMessenger implements Listener {

    @EventHandler
    public void onMessageReceive(PluginMessageEvent e){
        if(e.getTag().equalsIgnoreCase("JadProxyJoin")){
            // Only messages sent by a backend server are handled; ones from a player pass on
            // uncancelled.
            if(!(e.getSender() instanceof Server)) return;
            // Cancelling keeps the message from being forwarded onward.
            e.setCancelled(true);
            String[] data = new Util().getMessage(e.getData());
            // A key or name that contains a dash splits into more than three parts, so it throws
            // here.
            if(data.length != 3)   throw new ArrayIndexOutOfBoundsException("Not enough arguments returned to the bungee server, wat happened?");
            if(data[0].equals(BungeeJadProxyJoin.getInstance().getKey())){
                if(data[2].equalsIgnoreCase("verifyPlayer")){
                    new Util().unblockPlayer(data[1]);
                }
            }else {
                BungeeJadProxyJoin.getInstance().getProxy().getConsole().sendMessage(new TextComponent(ChatColor.translateAlternateColorCodes('&', "&3JadProxyJoin &7>> &eApparently, someone tried to join, but they missed password!")));
            }
        }
    }

}
