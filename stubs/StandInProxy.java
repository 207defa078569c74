// Stand-in for the BungeeCord proxy, which no registry serves: it loads the built jar with the
// API's real PluginManager and fires, for each argument, the event that the proxy would.
import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;
import net.md_5.bungee.api.*;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.connection.*;
import net.md_5.bungee.api.event.*;
import net.md_5.bungee.api.plugin.PluginManager;

import java.io.File;
import java.util.logging.Logger;

import static org.mockito.Mockito.*;

public class StandInProxy {

    public static void main(String[] args){
        ProxyServer proxy = mock(ProxyServer.class);
        when(proxy.getLogger()).thenReturn(Logger.getLogger("Proxy"));
        PluginManager manager = new PluginManager(proxy);
        when(proxy.getPluginManager()).thenReturn(manager);
        // Every setting read from this config is null, false or zero, unlike the proxy, which
        // takes them from its config file.
        when(proxy.getConfig()).thenReturn(mock(ProxyConfig.class));
        when(proxy.getPluginsFolder()).thenReturn(new File("target"));
        StringBuilder result = new StringBuilder();
        CommandSender console = mock(CommandSender.class);
        doAnswer(i -> result.append(ChatColor.stripColor(i.<BaseComponent>getArgument(0).toLegacyText()))).when(console).sendMessage(any(BaseComponent.class));
        when(proxy.getConsole()).thenReturn(console);
        ProxyServer.setInstance(proxy);
        manager.detectPlugins(new File("target"));
        manager.loadPlugins();
        manager.enablePlugins();

        Server server = mock(Server.class);
        // Unlike a real Server, whose sendData passes the bytes to the backend, this one sends
        // nothing and appends the message's first UTF string to the result.
        doAnswer(i -> result.append(ByteStreams.newDataInput(i.<byte[]>getArgument(1)).readUTF())).when(server).sendData(eq("JadProxyJoin"), any(byte[].class));
        for(String line : args){
            String[] part = line.split(" ", 3);
            ProxiedPlayer player = mock(ProxiedPlayer.class);
            when(player.getName()).thenReturn(part[1]);
            result.setLength(0);
            if(part[0].equals("connect")){
                manager.callEvent(new ServerConnectedEvent(player, server));
            }else if(part[0].equals("chat")){
                if(manager.callEvent(new ChatEvent(player, server, part[2])).isCancelled()) result.append("cancelled");
                else result.append(part[2].startsWith("/") && manager.dispatchCommand(player, part[2].substring(1)) ? "run by the proxy" : "sent to the server");
            }else {
                ByteArrayDataOutput out = ByteStreams.newDataOutput();
                out.writeUTF(part[2]);
                result.append(manager.callEvent(new PluginMessageEvent(part[1].equals("server") ? server : player, server, "JadProxyJoin", out.toByteArray())).isCancelled() ? "" : "forwarded");
            }
            System.out.println(line + " -> " + result);
        }
    }

}
