/*
 * Appends timestamped log lines to a file opened once in the constructor, using the same 1..5
 * level thresholds as the Android logger: errors at any level, warn from 2, info from 3, debug
 * only at 5. Every line is flushed as soon as it is written, so the file stays current even if the
 * process dies.
 */
package com.welvilio.logging;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 输出工作日志用 此处把日志写到文件上
 **/
public final class FileLogger implements Logger {
    private final PrintWriter pw;
    private int level = 3;

    /**
     * FileOutputStream without an append flag truncates an existing file, so each new instance
     * starts an empty log; a file that cannot be opened surfaces as an unchecked RuntimeException.
     */
    public FileLogger(String fileName) {
        try {
            FileOutputStream fos = new FileOutputStream(fileName);
            pw = new PrintWriter(fos);
        } catch (FileNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    private void writeLine(String head, String format) {
        // A new formatter is built for each line rather than shared; output reads like
        // "<timestamp> [warn] disk low".
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        pw.write(df.format(new Date()) + " [" + head + "] " + format + "\n");
        pw.flush();
    }

    @Override
    public final void setLevel(int level) {
        if (level > 5 || level <= 0) {
            throw new IllegalArgumentException("Log level is not between ERROR and DEBUG");
        } else {
            this.level = level;
        }
    }

    @Override
    public final void debug(String message) {
        if (level == 5) {
            writeLine("debug", message);
        }
    }

    @Override
    public final void error(String message, Throwable throwable) {
        if (level > 0) {
            writeLine("error", message);
            // The stack trace goes to the same writer right after the message line, and needs its
            // own flush because writeLine only flushed the header.
            throwable.printStackTrace(pw);
            pw.flush();
        }
    }

    @Override
    public final void info(String message) {
        if (level >= 3) {
            writeLine("info", message);
        }
    }
    
    @Override
    public final void 	infoDhx(String message) {
        if (level >= 3) {
            writeLine("info", message);
        }
    }
    
    @Override
    public final void infoBfc(String message) {
        if (level >= 3) {
            writeLine("info", message);
        }
    }

    @Override
    public final void warn(String message) {
        if (level >= 2) {
            writeLine("warn", message);
        }
    }

    @Override
    public final void logError(String message) {
        if (level > 0) {
            writeLine("error", message);
        }
    }

}
