/*
 * Marker interface with no methods; it identifies the unit of work passed to LoadCallback.
 */
package upstream;

public interface Loadable {
}
