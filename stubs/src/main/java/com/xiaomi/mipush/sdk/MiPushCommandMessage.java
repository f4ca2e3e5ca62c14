// Stand-in for the Xiaomi Mi push SDK: the answer to a command such as a registration.
package com.xiaomi.mipush.sdk;

import java.util.List;

/**
 * A command, its result code (0 for success) and its arguments; a registration's first argument
 * is the registration token.
 */
public class MiPushCommandMessage {

    private final String command;
    private final long resultCode;
    private final List<String> commandArguments;

    public MiPushCommandMessage(String command, long resultCode, List<String> commandArguments) {
        this.command = command;
        this.resultCode = resultCode;
        this.commandArguments = commandArguments;
    }

    public String getCommand() {
        return command;
    }

    public long getResultCode() {
        return resultCode;
    }

    public List<String> getCommandArguments() {
        return commandArguments;
    }
}
