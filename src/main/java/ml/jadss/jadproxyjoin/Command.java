/*
 * A named proxy command whose execute ignores every sender and argument, doing nothing.
 */
package ml.jadss.jadproxyjoin;

import net.md_5.bungee.api.CommandSender;

public class Command extends net.md_5.bungee.api.plugin.Command {
    public Command(String cmdName){
        super(cmdName);
    }
    @Override
    public void execute(CommandSender commandSender, String[] args){}
}
