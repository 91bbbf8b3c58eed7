package app.data;

import con.modhe.uncash.data.model.comm.Area;

import java.util.List;

/**
 * Areas read from assets/area.json, kept while the process lives; null until first read.
 */
public class AreaCache {
    public static List<Area> areas;
}
