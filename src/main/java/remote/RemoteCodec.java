/*
 * Converts between server resource names and local paths, keys, targets and timestamps.
 */
package remote;

import core.Query;
import core.Target;
import java.util.List;
import model.DocumentKey;
import model.ResourcePath;
import storage.StoredTarget.Time;
import time.Timestamp;
import wire.WireWrite;

// Names are projects/{p}/databases/{d}/documents/{path...}.
public class RemoteCodec {
    public static Timestamp decodeVersion(Time time) {
        // Copies seconds and nanos into a Timestamp unchanged.
        return new Timestamp(time.seconds(), time.nanos());
    }

    public static boolean isValidResourceName(ResourcePath path) {
        List<String> s = path.segments();
        // Needs at least four segments, so projects/p/databases/d passes.
        return s.size() >= 4 && s.get(0).equals("projects") && s.get(2).equals("databases");
    }

    public static ResourcePath extractLocalPath(ResourcePath path) {
        List<String> s = path.segments();
        // Drops the first five segments, so projects/p/databases/d/documents/rooms/r1 gives
        // rooms/r1, and fewer than five segments throws IndexOutOfBoundsException.
        return new ResourcePath(List.copyOf(s.subList(5, s.size())));
    }

    public static Target decodeQueryTarget(String parent, String collection) {
        // A parent ending at documents gives an empty local path.
        return new Query(extractLocalPath(ResourcePath.fromString(parent)), collection).toTarget();
    }

    public DocumentKey decodeKey(String name) {
        return new DocumentKey(extractLocalPath(ResourcePath.fromString(name)));
    }

    // The write, transforms merged in, is its own mutation here.
    public Object decodeMutation(WireWrite write) {
        return write;
    }
}
