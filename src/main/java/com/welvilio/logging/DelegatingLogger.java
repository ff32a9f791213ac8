/*
 * Forwards every logging call to a replaceable inner Logger, which starts as a NoOpLogger. Each
 * call takes the object lock, so replacing the target through setLogger never overlaps a call that
 * is in progress.
 */
package com.welvilio.logging;

public final class DelegatingLogger
  implements Logger
{
  private Logger logger = new NoOpLogger();

  /**
   * Only sets the level on the current target; a logger installed later by setLogger keeps its own
   * level.
   */
  public final void setLevel(int level)
  {
    synchronized (this) { this.logger.setLevel(level); }
  }

  public final void setLogger(Logger logger) {
    synchronized (this) { this.logger = logger; }
  }

  public final void debug(String message) {
    synchronized (this) { this.logger.debug(message); }
  }

  public final void error(String message, Throwable throwable) {
    synchronized (this) { this.logger.error(message, throwable); }
  }

  public final void info(String message) {
    synchronized (this) { this.logger.info(message); }
  }

  public final void   infoDhx(String message) {
	    synchronized (this) { this.logger.info(message); }
  }
  
  public final void   infoBfc(String message) {
	    synchronized (this) { this.logger.info(message); }
	}
  
  public final void warn(String message) {
    synchronized (this) { this.logger.warn(message); }
  }
  
  public final void logError(String message) {
	    synchronized (this) { this.logger.logError(message); }
	  }
}
