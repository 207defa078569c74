/*
 * On each backend server connection, the player is added to the blocked collection and the server
 * is sent an addPlayer message with the key and name, which begins verification.
 */
package ml.jadss.jadproxyjoin.listeners;

import ml.jadss.jadproxyjoin.utils.Util;

import net.md_5.bungee.api.event.ServerConnectedEvent;
import net.md_5.bungee.api.plugin.Listener;
import net.md_5.bungee.event.EventHandler;

public class ServerConnectListener implements Listener {

    @EventHandler
    public void onPlayerJoin(ServerConnectedEvent e){
        new Util().blockPlayer(e.getPlayer().getName());
        e.getServer().sendData("JadProxyJoin", new Util().toByte(e.getPlayer().getName(), "addPlayer"));
    }

}
