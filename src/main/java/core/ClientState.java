/*
 * Three mutable HashMaps link target ids to resolutions and to queries, and queries to views, and
 * getQueryRegistry returns this same object.
 */
package core;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClientState {
    public final Map<Integer, TargetResolution> resolutionsByTarget = new HashMap<>();
    public final Map<Integer, List<Query>> queriesByTarget = new HashMap<>();
    public final Map<Query, QueryView> viewsByQuery = new HashMap<>();

    public ClientState getQueryRegistry() {
        return this;
    }
}
