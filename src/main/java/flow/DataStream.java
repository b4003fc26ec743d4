package flow;

/** The values a store holds, in order. */
public interface DataStream<T> extends Iterable<T> {
}
