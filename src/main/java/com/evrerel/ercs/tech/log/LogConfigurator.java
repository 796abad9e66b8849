/*
 * Holds log4j settings in fields with defaults, and applies all of them only when configure()
 * runs. The setters just record values, so any change after configure() takes effect only on the
 * next call.
 */
package com.evrerel.ercs.tech.log;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.log4j.Level;
import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.Priority;
import org.apache.log4j.RollingFileAppender;

/**
 * Sets up log4j for MyLogger: the root level, per-logger levels and a rolling file appender.
 * configure() replaces whatever was configured before.
 */
public class LogConfigurator {
    private boolean useFileAppender = true;
    private Level rootLevel = Level.DEBUG;
    private Priority priority = Priority.DEBUG;
    /**
     * Insertion order is kept, and setting the same logger name twice keeps the later level.
     */
    private final Map<String, Level> levels = new LinkedHashMap<String, Level>();
    private String fileName = "debug.log";
    /**
     * 512 * 1024 = 524288 bytes before the file is rolled over.
     */
    private long maxFileSize = 512 * 1024;
    /**
     * Passed on as the appender's maximum backup index. With 5, up to five rolled files are kept
     * next to the current one.
     */
    private int maxBackupSize = 5;
    private String filePattern = "%d - [%p::%c] - %m%n";

    public void setUseFileAppender(boolean useFileAppender) {
        this.useFileAppender = useFileAppender;
    }

    public void setRootLevel(Level rootLevel) {
        this.rootLevel = rootLevel;
    }

    /** Threshold of the file appender: entries below it are not written. */
    public void setPriority(Priority priority) {
        this.priority = priority;
    }

    public void setLevel(String loggerName, Level level) {
        levels.put(loggerName, level);
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setMaxFileSize(long maxFileSize) {
        this.maxFileSize = maxFileSize;
    }

    public void setMaxBackupSize(int maxBackupSize) {
        this.maxBackupSize = maxBackupSize;
    }

    public void setFilePattern(String filePattern) {
        this.filePattern = filePattern;
    }

    public void configure() throws IOException {
        Logger root = Logger.getRootLogger();
        // The reset removes existing appenders and resets levels. It must therefore come before
        // the root and per-logger levels are set, or those settings would be wiped.
        LogManager.resetConfiguration();
        root.setLevel(rootLevel);
        for (Map.Entry<String, Level> e : levels.entrySet()) {
            Logger.getLogger(e.getKey()).setLevel(e.getValue());
        }
        if (useFileAppender) {
            // The constructor opens the log file, which is where the IOException declared by
            // configure() can come from.
            RollingFileAppender appender = new RollingFileAppender(new PatternLayout(filePattern), fileName);
            appender.setMaximumFileSize(maxFileSize);
            appender.setMaxBackupIndex(maxBackupSize);
            appender.setThreshold(priority);
            // Every entry is flushed to the file as soon as it is written.
            appender.setImmediateFlush(true);
            root.addAppender(appender);
        }
    }
}
