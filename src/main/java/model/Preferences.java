/*
 * The field initializers give every new instance these defaults; no range is enforced.
 */
package model;

/** The stored settings "delay;pause;majMode", with the defaults MainActivity first writes. */
public class Preferences {
    public int delay = 300;
    public int pause = 0;
    public int majMode = 1;
}
