/*
 * Mutable record of one queued command with string arguments and extra. This class neither encodes
 * nor parses them, so their format is fixed by whoever writes them.
 */
package com.evrerel.ercs.tech.db.bean;

/**
 * 待发送的命令
 */
public class PendingCommands {

    /**
     * id is a nullable Long and is null on a new instance.
     */
    private Long id;
    private String command;
    private String arguments;
    private String extra;

    public PendingCommands() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public String getArguments() {
        return arguments;
    }

    public void setArguments(String arguments) {
        this.arguments = arguments;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

}
