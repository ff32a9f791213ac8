/*
 * Stand-in for com.mdp.collect's AppUpdataModel (not served on Maven Central): what the update
 * dialog shows and downloads. Field names are the library's one-letter ones.
 */
package com.mdp.collect.updata.model;

public class AppUpdataModel {
    /** Version name of the new release. */
    public String a;
    /** Path the package is saved to. */
    public String b;
    /** URL the package is downloaded from. */
    public String c;
    /** File name of the package. */
    public String d;
    /** What is new in the release. */
    public String e;
    /** True when the update may not be refused. */
    public boolean f;
}
