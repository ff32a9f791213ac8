/*
 * Measures elapsed uptime in milliseconds between start and stop; stop returns -1 unless start
 * came first, and a second stop without a new start also returns -1.
 */
package com.welvilio.timing;

import android.os.SystemClock;

public final class Stopwatch
{
  private long startTime;
  private long stopTime;
  private TimerState state;

  public final void start()
  {
    this.state = TimerState.STARTED;
    this.startTime = SystemClock.uptimeMillis();
  }

  public final long stop() {
    this.stopTime = SystemClock.uptimeMillis();
    long milliseconds = -1L;

    if (this.state == TimerState.STARTED)
      {
        this.state = TimerState.STOPPED;
        milliseconds = this.stopTime - this.startTime;
      }

    return milliseconds;
  }
}
