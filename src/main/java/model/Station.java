/*
 * A plain mutable record; every field is null until something assigns it.
 */
package model;

/** One playlist entry: the fields an #EXTINF line and its stream url give. */
public class Station {
    public String name;
    public String tvgName;
    public String url;
    public String groupTitle;
    public String logo;
}
