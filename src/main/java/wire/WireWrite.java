/*
 * Models a write as optional update content, an optional transform, and a mutable list of extra
 * field transforms. Builder gives copy-on-write editing: builderFrom wraps an existing write,
 * copyOnWrite must run before any change to instance, and build returns the result and clears
 * ownership, so the next change copies again.
 */
package wire;

import java.util.ArrayList;
import java.util.List;

// update: the set/patch content (null if none); transform: a transform write (null if none).
public record WireWrite(Object update, Transform transform, List<Object> updateTransforms) {
    public WireWrite(Object update, Transform transform) {
        this(update, transform, new ArrayList<>());
    }

    public boolean hasUpdate() {
        return update != null;
    }

    public boolean hasTransform() {
        return transform != null;
    }

    public Transform getTransform() {
        return transform;
    }

    public static Builder builderFrom(WireWrite write) {
        Builder builder = new Builder();
        builder.instance = write;
        return builder;
    }

    /**
     * Changes the given write's list in place; pass a builder's instance after copyOnWrite so that
     * the source write stays unchanged.
     */
    public static void appendTransform(WireWrite write, Object fieldTransform) {
        write.updateTransforms.add(fieldTransform);
    }

    public record Transform(Object... fieldTransforms) {
        public List<Object> getFieldTransforms() {
            // List.of copies the array and throws NullPointerException on any null element.
            return List.of(fieldTransforms);
        }
    }

    public static class Builder {
        public WireWrite instance;
        private boolean owned;

        // Copies the instance on the first change, so the write it came from stays unchanged.
        public void copyOnWrite() {
            if (!owned) {
                instance = new WireWrite(instance.update, instance.transform, new ArrayList<>(instance.updateTransforms));
            }
            owned = true;
        }

        public WireWrite build() {
            owned = false;
            return instance;
        }
    }
}
