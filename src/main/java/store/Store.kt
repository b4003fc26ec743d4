/*
 * Suspending source of values; Java implementers, such as CueAndStateTest, pass a Continuation
 * explicitly.
 */
package store

import flow.DataStream

/** A source of values; collectWith passes each value of getData() to transform and returns the last result. */
interface Store {
    suspend fun collectWith(transform: suspend (Any?) -> Any?): Any?

    fun getData(): DataStream<*>
}
