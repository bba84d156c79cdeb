package com.fast.truecallerid.callerlocation.calleraddress.callername.nearbyplace;

/**
 * One place type of the grid: the type sent to the maps query, the name shown and its icon name.
 */
public class Place {
    private final String type;
    private final String name;
    private final String icon;

    public Place(String type, String name, String icon) {
        this.type = type;
        this.name = name;
        this.icon = icon;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
