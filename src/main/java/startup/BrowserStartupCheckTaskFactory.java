package startup;

import di.Factory;

public abstract class BrowserStartupCheckTaskFactory implements Factory {

  /**
   * Returns a task without dependencies; BrowserStartupCheckTaskInjector must fill its fields.
   */
  public static BrowserStartupCheckTask create() {
    return new BrowserStartupCheckTask();
  }
}
