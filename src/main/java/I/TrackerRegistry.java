/*
 * A HashSet of trackers that matches by identity, since RequestTracker does not override equals.
 */
package I;

import java.util.HashSet;
import java.util.Set;

public class TrackerRegistry {
    public final Set<RequestTracker> trackers = new HashSet<>();
}
