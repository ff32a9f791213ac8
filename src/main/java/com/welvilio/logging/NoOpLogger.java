/*
 * Accepts every Logger call and does nothing, so code holding a Logger can log without null
 * checks; DelegatingLogger starts with one until a real logger is set.
 */
package com.welvilio.logging;

public final class NoOpLogger
  implements Logger
{
  public final void setLevel(int level)
  {
  }

  public final void debug(String message)
  {
  }

  public final void error(String message, Throwable throwable)
  {
  }

  public final void info(String message)
  {
  }
  
  public final void 	infoDhx(String message)
  {
  }
  
  public final void infoBfc(String message)
  {
  }

  public final void   warn(String message)
  {
  }
  
  public final void   logError(String message)
  {
  }
}
