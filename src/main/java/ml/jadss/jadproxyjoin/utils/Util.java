/*
 * Helpers for the blocked-player collection and for encoding and decoding the dash-separated UTF
 * strings sent on the plugin channel.
 */
package ml.jadss.jadproxyjoin.utils;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;

import ml.jadss.jadproxyjoin.BungeeJadProxyJoin;

public class Util {

    public void blockPlayer(String playerName){
        BungeeJadProxyJoin.getInstance().getPlayersBlocked().add(playerName);
    }

    /**
     * Loops until contains is false, so repeated entries from several blockPlayer calls are all
     * removed.
     */
    public void unblockPlayer(String playerName){
        while (BungeeJadProxyJoin.getInstance().getPlayersBlocked().contains(playerName)) BungeeJadProxyJoin.getInstance().getPlayersBlocked().remove(playerName);
    }

    public String[] getMessage(byte[] msg){
        ByteArrayDataInput in = ByteStreams.newDataInput(msg);
        // readUTF reads the length-prefixed form that toByte writes, so with key "k",
        // "k-Steve-verifyPlayer" splits into three parts.
        return in.readUTF().split("-");
    }

    // Message format: key-playerName-action
    public byte[] toByte(String playerName, String action){
        ByteArrayDataOutput out = ByteStreams.newDataOutput();
        out.writeUTF(BungeeJadProxyJoin.getInstance().getKey() + "-" + playerName + "-" + action);
        return out.toByteArray();
    }

}
