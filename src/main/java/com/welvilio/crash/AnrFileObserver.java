/*
 * Watches the ANR trace directory for files closed after writing and turns the first one whose
 * name contains "trace" into a single ANR report. The event thread stops the observer and starts
 * AnrTraceReader on the file and AnrInfoParser on CrashMonitor's two-thread executor. It runs
 * AnrThreadCollector itself, then polls the three static finished flags. Once all three are set,
 * it fills an ANRLogBean from their static results and hands it to CrashHandler.handleAnr, unless
 * a required field came back empty.
 */
package com.welvilio.crash;

import android.os.FileObserver;

import com.welvilio.agent.android.obj.data.ANRLogBean;
import com.welvilio.anr.AnrInfoParser;
import com.welvilio.anr.AnrThreadCollector;
import com.welvilio.anr.AnrTraceReader;

final class AnrFileObserver extends FileObserver {

    /**
     * Shared CrashMonitor instance whose anrTracePath field receives the full path of the trace
     * file being handled.
     */
    private CrashMonitor owner;

    AnrFileObserver(CrashMonitor instance, String path, int mask) {
        super(path, FileObserver.CLOSE_WRITE);
        owner = instance;
    }

    @Override
    public final void onEvent(int event, final String path) {
        if (path != null) {
            // The event path is relative to the watched directory, so the directory is prefixed;
            // e.g. "traces.txt" becomes "/data/anr/traces.txt".
            owner.anrTracePath = "/data/anr/" + path;
            if (owner.anrTracePath.contains("trace")) {
                CrashMonitor.log.info("A ANR has been detected");

                // Stops further events, so only the first matching trace is processed; nothing in
                // this file starts watching again.
                CrashMonitor.anrObserver.stopWatching();
                try {
                    CrashMonitor.anrExecutor.execute(new AnrTraceReader(owner.anrTracePath));
                    CrashMonitor.anrExecutor.execute(new AnrInfoParser());
                    AnrThreadCollector.collect();
                    // busy-wait until all three collectors have finished
                    while (true) {
                        if (AnrTraceReader.finished && AnrInfoParser.finished && AnrThreadCollector.finished) {
                            AnrInfoParser.parseThreadInfo(AnrThreadCollector.threadInfo);
                            AnrInfoParser.parseBlockInfo(AnrInfoParser.getBlockInfo());
                            ANRLogBean anrLogBuilder = new ANRLogBean();
                            anrLogBuilder.setAm(AnrInfoParser.getMessage());
                            anrLogBuilder.setAt(AnrThreadCollector.threadInfo);
                            anrLogBuilder.setAty(AnrInfoParser.getType());
                            anrLogBuilder.setCb(AnrInfoParser.getBlockInfo());
                            anrLogBuilder.setAp(AnrInfoParser.getProcessInfo());
                            anrLogBuilder.setAtr(AnrTraceReader.trace);

                            // An empty message, block info or trace, or missing or empty thread
                            // info, drops the report; either branch then leaves the loop.
                            if ("".equals(anrLogBuilder.getCb()) || "".equals(anrLogBuilder.getAm()) || "".equals(anrLogBuilder.getAtr()) || null == anrLogBuilder.getAt() || 0 == anrLogBuilder.getAt().length()) {
                                break;
                            } else {
                                CrashHandler.getInstance().handleAnr(anrLogBuilder);
                            }
                            break;
                        }
                    }

                } catch (Throwable ignored) {
                }


            }
        }

    }

}
