/*
 * Declares the level setting and the per-severity calls that each logger here implements; infoDhx
 * and infoBfc are extra info-level entry points.
 */
package com.welvilio.logging;

public abstract interface Logger
{
  public abstract void setLevel(int level);

  public abstract void debug(String message);

  public abstract void error(String message, Throwable throwable);

  public abstract void info(String message);
  public abstract void infoDhx(String message);
  public abstract void infoBfc(String message);

  public abstract void warn(String message);

  public abstract void logError(String message);
}
