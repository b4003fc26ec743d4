/*
 * Holds one value whose type is fixed by an integer kind chosen at construction, and implements
 * many unrelated loader, callback and layout interfaces, most of them by casting that value to
 * what the method needs and delegating to it. The secondary constructors pick the kind and build
 * or store the value, so a method called on a holder of a kind it does not expect fails with a
 * cast error. Several methods share one list of TimedCues kept sorted by start time: addCue
 * inserts, findIndex locates, getSegment, getNextSampleTime and getAdjustedSeekTime read, and
 * discardTo trims. Other methods decode stored targets, documents and write batches through a
 * RemoteCodec value, and move a StateCell to a new StoreState with a compare-and-set loop.
 */
package app.data

import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetManager
import android.content.res.Resources
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.profileinstaller.ProfileInstaller
import arch.Mapper
import bridge.ResultCallback
import camera.CaptureFailure
import camera.ClosableImage
import camera.OptionsBuilder
import cameraimpl.ConfigView
import cameraimpl.EditableConfig
import cameraimpl.FrozenOptions
import cameraimpl.OptionStore
import cameraimpl.Quirks
import capture.CaptureOptions
import checks.Assertions
import collect.ArrayFrozenList
import collect.FrozenList
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.StreamAssetPathFetcher
import com.bumptech.glide.load.data.StreamLocalUriFetcher
import concurrent.AsyncMapper
import concurrent.PendingResult
import consent.FormError
import consent.FormLoadFailureListener
import core.ClientState
import core.ConfigAction
import core.Query
import core.QueryView
import core.Target
import core.TargetResolution
import cues.TimedCues
import flow.DataStream
import flow.StateCell
import futures.AsyncStep
import futures.ResultFutures
import futures.ResultListener
import immutable.KeySet
import indexing.SegmentOrder
import indexing.StoredIndex
import install.DiagnosticsListener
import loader.AssetFetcherSource
import loader.DataLoader
import loader.DelegatingLoader
import loader.LoaderFactory
import loader.LoaderRegistry
import loader.UriContentLoader
import loader.UriFetcherSource
import local.QueryPurpose
import local.TargetData
import media.Checks
import model.Document
import model.DocumentKey
import model.FieldPath
import model.IndexSegment
import model.ObjectValue
import model.ResourcePath
import mutation.MutationBatch
import options.KeyDigestUpdater
import playback.LoadTask
import recycler.BoundsCallback
import recycler.ItemLayout
import recycler.ItemLayoutParams
import remote.ContextBinding
import remote.RemoteCodec
import rpc.ResultSink
import rpc.Results
import source.ErrorSink
import storage.StoredMaybeDocument
import storage.StoredTarget
import storage.StoredWriteBatch
import store.Closed
import store.Corruption
import store.CorruptionCallback
import store.Loaded
import store.ReadFailed
import store.Store
import store.StoreState
import store.Uninitialized
import symbols.Symbols
import sync.LoadGate
import text.CueResolver
import textview.TextViewHelper
import time.Timestamp
import upstream.LoadCallback
import upstream.Loadable
import upstream.Loader
import upstream.RetryAction
import util.IntEnums
import wire.WireWrite
import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.ArrayList
import java.util.Collections
import java.util.ConcurrentModificationException
import java.util.HashSet
import java.util.Objects
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Holds a single [value] whose meaning depends on [kind]; each implemented interface
 * is only used with the kinds that back it.
 */
class MultiHolder : DiagnosticsListener, LoaderFactory, AssetFetcherSource, UriFetcherSource, AsyncMapper,
        OptionsBuilder, BoundsCallback, ResultListener, CueResolver, KeyDigestUpdater, LoadCallback, AsyncStep,
        CorruptionCallback, Store, FormLoadFailureListener {

    companion object {
        /**
         * Shared holder reference; volatile so a write on one thread is seen by reads on other
         * threads.
         */
        @Volatile
        @JvmField
        var instance: MultiHolder? = null

        /**
         * Marks a missing start or end time in TimedCues; the cue methods compare endUs against it
         * before treating endUs as a real bound.
         */
        private const val TIME_UNSET = -9223372036854775807L

        /**
         * Converts each stored segment, in order, into an IndexSegment: an array config equal to 2
         * gives kind 3, otherwise ascending order gives 1 and any other order gives 2. An index
         * with no segments gives an empty list.
         */
        @JvmStatic
        fun toFieldOrders(index: StoredIndex): ArrayList<Any> {
            val list = ArrayList<Any>()
            for (segment in index.getSegments()) {
                val fieldPath = FieldPath.parse(segment.getFieldPath())
                val arrayConfig = segment.getArrayConfig()
                val kind = if (IntEnums.same(arrayConfig, 2)) {
                    3
                } else {
                    if (segment.getOrder() == SegmentOrder.ASCENDING) {
                        1
                    } else {
                        2
                    }
                }
                list.add(IndexSegment(kind, fieldPath))
            }
            return list
        }

        /**
         * Builds a kind-11 holder, whose constructor allocates an empty OptionStore, then has the
         * source visit each of its options with a ConfigAction that is given both the holder and
         * the source; getBuilder later wraps that store.
         */
        @JvmStatic
        fun create(source: ConfigView): MultiHolder {
            val holder = MultiHolder(11)
            source.forEachOption(ConfigAction(9, holder, source))
            return holder
        }
    }

    /**
     * Every other constructor funnels here; kind is fixed after construction, while value is a var
     * and can be reassigned.
     */
    constructor(value: Any?, kind: Int) {
        this.kind = kind
        this.value = value
    }

    @JvmField
    val kind: Int

    @JvmField
    var value: Any?

    constructor(context: Context) : this(ContextBinding(context, 0), 1) {
    }

    /**
     * Stores whatever the quirks lookup returns for the capture-session quirk class, null
     * included, under kind 3.
     */
    constructor(quirks: Quirks) : this(quirks.get(CaptureSessionOnClosedNotCalledQuirk::class.java), 3) {
    }

    constructor(name: String) : this(name, 18) {}

    constructor(view: TextView) : this(TextViewHelper(view), 29) {}

    constructor(callback: (Corruption) -> Any?) : this(callback, 24) {
    }

    /**
     * Allocates a fresh container matched to the kind; any kind not listed gets an empty HashSet,
     * which is what getUnmodifiableSet casts value to.
     */
    constructor(kind: Int) : this(null, kind) {
        value = when (kind) {
            11 -> OptionStore.create()
            // Eight bytes hold exactly one long, the amount updateDigest writes on each call.
            15 -> ByteBuffer.allocate(8)
            16 -> CopyOnWriteArrayList<Any>()
            23 -> StateCell(Uninitialized.INSTANCE)
            14 -> ArrayList<Any>()
            else -> HashSet<Any>()
        }
    }

    constructor(kind: Int, z: Boolean) : this(null, kind) {

    }


    /**
     * Rebuilds a TargetData from its stored form: the target id, both snapshot versions, the
     * resume token and the sequence number are copied across, the target is rebuilt from whichever
     * of the documents or query cases is set, and the purpose passed is LISTEN.
     */
    fun toTargetData(stored: StoredTarget): TargetData {
        val targetId = stored.getTargetId()
        val version = RemoteCodec.decodeVersion(stored.getSnapshotVersion())
        val limboFreeVersion = RemoteCodec.decodeVersion(stored.getLastLimboFreeSnapshotVersion())
        val resumeToken = stored.getResumeToken()
        val sequenceNumber = stored.getLastListenSequenceNumber()
        val target: Target
        when (stored.getTargetTypeCase().ordinal) {
            1 -> {
                val documentsTarget = stored.getDocuments()
                val count = documentsTarget.getDocumentsCount()
                // A documents target must name exactly one document; a count of 0 or 2 fails this
                // check.
                Assertions.check("DocumentsTarget contained other than 1 document %d", count == 1, count)
                val key = ResourcePath.fromString(documentsTarget.getFirstDocument())
                Assertions.check("Tried to deserialize invalid key %s", RemoteCodec.isValidResourceName(key), key)
                // A key with exactly four segments becomes the empty path; any other valid key is
                // reduced to its local path before being wrapped in a query and turned into a
                // target.
                target = Query(if (key.segments.size == 4) ResourcePath.EMPTY else RemoteCodec.extractLocalPath(key), null).toTarget()
            }
            0 -> {
                val queryTarget = stored.getQuery()
                target = RemoteCodec.decodeQueryTarget(queryTarget.getParent(), queryTarget.getStructuredQuery())
            }
            else -> {
                // If the assertion call returns, the NullPointerException still ends the method,
                // so target is never left unassigned.
                Assertions.fail("Unknown targetType %d", stored.getTargetTypeCase())
                throw NullPointerException()
            }
        }
        return TargetData(
                target,
                targetId,
                sequenceNumber,
                QueryPurpose.LISTEN,
                version,
                limboFreeVersion,
                resumeToken,
                null)
    }

    /**
     * Decodes a stored document through the RemoteCodec held in value, choosing by the ordinal of
     * the document-type case: 2 builds an unknown document with empty data, 1 a found document
     * with decoded fields, 0 a missing document at its read time.
     */
    fun toDocument(stored: StoredMaybeDocument): Document {
        val value = this.value as RemoteCodec
        when (IntEnums.ordinal(stored.getDocumentTypeCase())) {
            2 -> {
                val unknownDocument = stored.getUnknownDocument()
                val documentKey = value.decodeKey(unknownDocument.getName())
                val version = RemoteCodec.decodeVersion(unknownDocument.getVersion())
                return Document(documentKey).also {
                    it.version = version
                    it.type = 4
                    it.data = ObjectValue()
                    it.state = 2
                }
            }
            1 -> {
                val document = stored.getDocument()
                val hasCommittedMutations = stored.getHasCommittedMutations()
                val documentKey = value.decodeKey(document.getName())
                val version = RemoteCodec.decodeVersion(document.getUpdateTime())
                val documentData = ObjectValue.fromFields(document.getFields())
                val doc = Document(documentKey).also {
                    it.setFound(version, documentData)
                }
                // State 2 is set only when the stored record says its mutations were committed;
                // otherwise the document keeps the state set by setFound.
                return if (hasCommittedMutations) doc.also { it.state = 2 } else doc
            }
            0 -> {
                val noDocument = stored.getNoDocument()
                val hasCommittedMutations = stored.getHasCommittedMutations()
                val doc = Document.missing(value.decodeKey(noDocument.getName()), RemoteCodec.decodeVersion(noDocument.getReadTime()))
                return if (hasCommittedMutations) doc.also { it.state = 2 } else doc
            }
            else -> {
                Assertions.fail("Unknown MaybeDocument %s", stored)
                throw NullPointerException()
            }
        }
    }

    /**
     * Delegates collection to the wrapped Store, passing each element through transform.
     */
    override suspend fun collectWith(transform: suspend (Any?) -> Any?): Any? {
        return (value as Store).collectWith { transform(it) }
    }


    override fun getData(): DataStream<*> {
        return (value as Store).getData()
    }


    /**
     * Decodes base writes one to one, then decodes the main writes while folding each
     * transform-only write into the write just before it, so two stored writes can become one
     * mutation. Example: writes [set A, transform A, patch B] give two mutations, a merged A and
     * B.
     */
    fun toMutationBatch(batch: StoredWriteBatch): MutationBatch {
        val batchId = batch.getBatchId()
        val version = batch.getLocalWriteTime()
        val value = this.value as RemoteCodec
        val localWriteTime = Timestamp(version.seconds(), version.nanos())
        val baseMutations = ArrayList<Any?>(batch.getBaseWritesCount())
        for (i in 0 until batch.getBaseWritesCount()) {
            baseMutations.add(value.decodeMutation(batch.getBaseWrites(i)))
        }
        val mutations = ArrayList<Any?>(batch.getWritesCount())
        var i = 0
        while (i < batch.getWritesCount()) {
            val write = batch.getWrites(i)
            // A transform that follows a write is merged into that write.
            if (i + 1 < batch.getWritesCount() && batch.getWrites(i + 1).hasTransform()) {
                // The write that absorbs a transform must carry an update; otherwise this check
                // fails.
                Assertions.check(
                        "TransformMutation should be preceded by a patch or set mutation",
                        batch.getWrites(i).hasUpdate()
                )
                val mergedWrite = WireWrite.builderFrom(write)
                val transformResults = batch.getWrites(i + 1).getTransform()
                for (fieldTransform in transformResults.getFieldTransforms()) {
                    mergedWrite.copyOnWrite()
                    WireWrite.appendTransform(mergedWrite.instance, fieldTransform)
                }
                mutations.add(value.decodeMutation(mergedWrite.build()))
                // This extra step skips the transform write just merged, so together with the
                // loop's own increment i moves on by two.
                i++
            } else {
                val m = value.decodeMutation(write)
                mutations.add(m)
            }
            i++
        }
        return MutationBatch(batchId, localWriteTime, baseMutations, mutations)
    }


    /**
     * Reads the cell's raw state; the Symbols.NULL marker stands for a null state and is turned
     * back into null here.
     */
    fun getState(): StoreState? {
        val cell = value as StateCell
        val current = StateCell.STATE.get(cell)
        return (if (current === Symbols.NULL) null else current) as StoreState?
    }


    /**
     * A ReadFailed or Uninitialized state is replaced outright; a Loaded state is replaced only by
     * a strictly greater version; a Closed state is kept; any other state, null included, throws
     * NoWhenBranchMatchedException. Example: current Loaded version 3 with new version 2 keeps
     * version 3 and writes it back unchanged.
     */
    fun updateState(newState: StoreState) {
        var cell: StateCell
        var expected: Any?
        var update: Any?
        // Retry until the compare-and-set succeeds against the state that was read.
        do {
            cell = value as StateCell
            update = Symbols.NULL
            expected = StateCell.STATE.get(cell)
            // The NULL marker is turned into null so the type checks below see the real state.
            if (expected === update) {
                expected = null
            }
            var state = expected as StoreState?
            if (state !is ReadFailed && state != Uninitialized.INSTANCE) {
                when (state) {
                    is Loaded -> if (newState.version > state.version) {
                        state = newState
                    }
                    is Closed -> {}
                    else -> throw NoWhenBranchMatchedException()
                }
            } else {
                state = newState
            }
            // Null is mapped back to the marker so compareAndSet compares against the object that
            // was read.
            if (expected == null) {
                expected = Symbols.NULL
            }
            if (state != null) {
                update = state
            }
        } while (!cell.compareAndSet(expected, update))
    }


    /**
     * Feeds the key bytes, then the input as eight bytes in the buffer's default big-endian order,
     * into the digest; input must be a Long or the cast throws. The shared buffer is locked and
     * rewound to position 0 on each call, so concurrent callers do not interleave and putLong
     * always fills the whole array.
     */
    override fun updateDigest(keyBytes: ByteArray, input: Any?, digest: MessageDigest) {
        val value = input as Long
        digest.update(keyBytes)
        synchronized(this.value as ByteBuffer) {
            ((this.value as ByteBuffer) as Buffer).position(0)
            digest.update((this.value as ByteBuffer).putLong(value).array())
        }
    }

    /**
     * Hands the corruption to the callback lambda stored by the function constructor and returns
     * its result.
     */
    override fun invokeCallback(corruption: Corruption): Any? = (value as (Corruption) -> Any?)(corruption)

    /**
     * Applies the Mapper in value right away and wraps its output with
     * ResultFutures.immediateResult, so an exception from the mapper reaches the caller directly
     * instead of through the returned result.
     */
    @Throws(CaptureFailure::class)
    override fun apply(input: Any?): PendingResult<*> {
        return ResultFutures.immediateResult((value as Mapper<Any?, Any?>).apply(input))
    }


    /**
     * Writes the elements separated by the String in value, with no separator before the first or
     * after the last; a null element fails requireNonNull. Example: separator ", " and items 1, 2,
     * 3 give "1, 2, 3".
     */
    fun appendAll(builder: StringBuilder, iterator: Iterator<*>) {
        try {
            if (iterator.hasNext()) {
                val next = Objects.requireNonNull(iterator.next())
                builder.append(if (next is CharSequence) next else next.toString())
                while (iterator.hasNext()) {
                    builder.append(value as String)
                    val nextPart = Objects.requireNonNull(iterator.next())
                    builder.append(if (nextPart is CharSequence) nextPart else nextPart.toString())
                }
            }
        } catch (e: IOException) {
            throw AssertionError(e)
        }
    }

    /**
     * An empty collection gives an empty string.
     */
    fun join(collection: Collection<*>): String {
        val iterator = collection.iterator()
        val builder = StringBuilder()
        appendAll(builder, iterator)
        return builder.toString()
    }

    /**
     * Logs the result code by name, at error level with the attached throwable for a missing
     * profile, IO failure or parse failure and at debug level otherwise, then forwards the code to
     * the ProfileInstallReceiver in value. An unlisted code logs an empty message, and for the
     * three error codes serializable must be a Throwable or null.
     */
    override fun onResultReceived(code: Int, serializable: Serializable?) {
        val str = when (code) {
            ProfileInstaller.RESULT_INSTALL_SUCCESS -> "RESULT_INSTALL_SUCCESS"
            ProfileInstaller.RESULT_ALREADY_INSTALLED -> "RESULT_ALREADY_INSTALLED"
            ProfileInstaller.RESULT_UNSUPPORTED_ART_VERSION -> "RESULT_UNSUPPORTED_ART_VERSION"
            ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            ProfileInstaller.RESULT_IO_EXCEPTION -> "RESULT_IO_EXCEPTION"
            ProfileInstaller.RESULT_PARSE_EXCEPTION -> "RESULT_PARSE_EXCEPTION"
            ProfileInstaller.RESULT_INSTALL_SKIP_FILE_SUCCESS -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            ProfileInstaller.RESULT_DELETE_SKIP_FILE_SUCCESS -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            ProfileInstaller.RESULT_DESIRED_FORMAT_UNSUPPORTED -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            ProfileInstaller.RESULT_NOT_WRITABLE -> "RESULT_NOT_WRITABLE"
            else -> ""
        }
        if (code == ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND || code == ProfileInstaller.RESULT_IO_EXCEPTION || code == ProfileInstaller.RESULT_PARSE_EXCEPTION) {
            Log.e("ProfileInstaller", str, serializable as Throwable?)
        } else {
            Log.d("ProfileInstaller", str)
        }
        (value as ProfileInstallReceiver).setResultCode(code)
    }

    override fun clear() {
        (value as ArrayList<*>).clear()
    }

    /**
     * Kind 5 wraps the AssetManager, kind 6 wraps Resources around the registry's
     * Uri-to-InputStream loader, and every other kind returns a UriContentLoader built over this
     * holder.
     */
    override fun buildLoader(registry: LoaderRegistry): DataLoader<*, *> {
        return when (kind) {
            5 -> DelegatingLoader(0, value as AssetManager, this)
            6 -> DelegatingLoader(this.value as Resources, registry.build(Uri::class.java, InputStream::class.java))
            else -> UriContentLoader(this@MultiHolder)
        }
    }

    /**
     * Returns the cues of the last entry starting at or before timeUs, or an empty list when none
     * has started or that entry has ended. Example: entries [0,5) and [10, no end): time 3 gives
     * the first's cues, 7 gives empty, 12 gives the second's.
     */
    override fun getSegment(timeUs: Long): FrozenList<*> {
        val index = findIndex(timeUs)
        if (index == 0) {
            return ArrayFrozenList.EMPTY
        }
        val list = value as ArrayList<*>
        val timedCues = list[index - 1] as TimedCues
        val endUs = timedCues.endUs
        return if (endUs != TIME_UNSET && timeUs >= endUs) ArrayFrozenList.EMPTY else timedCues.cues
    }

    override fun getMutableOptions(): EditableConfig {
        throw NullPointerException()
    }

    /**
     * Reports the error to the task's listener and always answers GIVE_UP, whatever errorCount is.
     */
    override fun onLoadError(loadable: Loadable, elapsedRealtimeMs: Long, loadDurationMs: Long, error: IOException, errorCount: Int): RetryAction {
        ((value as LoadTask).listener as ErrorSink).onError(error)
        return Loader.GIVE_UP
    }

    /**
     * Left edge minus the decoration inset and left margin: a view at left 20 with inset 4 and
     * margin 6 gives 10.
     */
    override fun getDecoratedLeft(view: View): Int {
        val layoutParams = view.layoutParams as ItemLayoutParams
        return view.left - layoutParams.decorInsets.left - layoutParams.leftMargin
    }

    override fun logCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun getItemCount(): Int {
        return (value as ItemLayout).getPaddingLeft()
    }


    /**
     * Snaps timeUs to a cue boundary: an exact start is kept, a time inside the preceding cue or
     * one without an end snaps back to that cue's start, and a time in a gap snaps to the
     * preceding cue's end. With no cues, or before the first, the result is TIME_UNSET. Example:
     * cues [0,5) and [10,15): 3 gives 0, 7 gives 5, 10 gives 10, 20 gives 15.
     */
    override fun getAdjustedSeekTime(timeUs: Long): Long {
        val list = value as ArrayList<*>
        if (list.isEmpty() || timeUs < (list[0] as TimedCues).startUs) {
            return TIME_UNSET
        }
        for (i in 1 until list.size) {
            val next = list[i] as TimedCues
            val startTime = next.startUs
            if (timeUs == startTime) {
                return startTime
            }
            if (timeUs < startTime) {
                val previous = list[i - 1] as TimedCues
                return if (previous.endUs == TIME_UNSET || previous.endUs > timeUs) {
                    previous.startUs
                } else {
                    previous.endUs
                }
            }
        }
        val last = list.last() as TimedCues
        return if (last.endUs == TIME_UNSET || timeUs < last.endUs) {
            last.startUs
        } else {
            last.endUs
        }
    }

    /**
     * Layout width minus right padding: 300 wide with 16 padding gives 284.
     */
    override fun getRemainingSpace(): Int {
        val layout = value as ItemLayout
        return layout.width - layout.getPaddingRight()
    }

    override fun onLoadCanceled(loadable: Loadable, elapsedRealtimeMs: Long, loadDurationMs: Long, released: Boolean) {

    }

    /**
     * Returns the next time after timeUs at which the active cues change: the first start if
     * timeUs precedes all cues, else the earlier of the previous cue's end and the next cue's
     * start, or Long.MIN_VALUE when nothing changes again or the list is empty. Example: cues
     * [0,5) and [10,15): 3 gives 5, 7 gives 10, 12 gives 15, 20 gives MIN_VALUE.
     */
    override fun getNextSampleTime(timeUs: Long): Long {
        val list = value as ArrayList<*>

        if (list.isEmpty()) {
            return Long.MIN_VALUE
        }

        if (timeUs < (list[0] as TimedCues).startUs) {
            return (list[0] as TimedCues).startUs
        }

        for (i in 1 until list.size) {
            val current = list[i]
            if (timeUs < (current as TimedCues).startUs) {
                val previous = list[i - 1] as TimedCues
                val previousDuration = previous.endUs
                val nextUs = current.startUs
                return when (previousDuration) {
                    TIME_UNSET -> nextUs
                    else ->
                        if (previousDuration <= timeUs) {
                            nextUs
                        } else if (previousDuration >= nextUs) {
                            nextUs
                        } else
                            previousDuration
                }
            }
        }

        val lastDuration = (list.last() as TimedCues).endUs
        return when (lastDuration) {
            TIME_UNSET -> Long.MIN_VALUE
            else ->
                if (timeUs < lastDuration) {
                    lastDuration
                } else
                    Long.MIN_VALUE
        }
    }

    /**
     * Inserts the cue after the last entry whose start is not later, so equal starts keep arrival
     * order; an unset start is rejected first. Returns true only if the cue is active at timeUs
     * and no entry after it has started by timeUs. Example: starts [0, 8], adding start 4 with no
     * end at time 9: the entry at 8 has started, so the cue goes in at index 1 and false is
     * returned.
     */
    override fun addCue(timedCues: TimedCues, timeUs: Long): Boolean {
        val startUs = timedCues.startUs
        Checks.checkArgument(startUs != TIME_UNSET)
        val isActive = startUs <= timeUs && (timedCues.endUs == TIME_UNSET || timeUs < timedCues.endUs)

        val list = value as ArrayList<TimedCues>

        var visible = isActive
        // Keep the list sorted by start time; a later cue that already started hides the new one.
        for (i in list.size - 1 downTo 0) {
            val item = list[i]
            if (startUs >= item.startUs) {
                list.add(i + 1, timedCues)
                return visible
            }
            if (item.startUs <= timeUs) {
                visible = false
            }
        }
        list.add(0, timedCues)
        return visible
    }

    /**
     * Kind 9 fails its ResultSink with the error; every other kind closes the ClosableImage and
     * does not use the error.
     */
    override fun closeResource(error: Throwable) {
        when (kind) {
            9 -> Results.fail(value as ResultSink, error)
            else -> (value as ClosableImage).close()
        }
    }

    /**
     * Drops cues wholly in the past: every entry before the last started one, and that one too if
     * its end is earlier than timeUs. Example: [0,5) and [10,15): time 12 removes only the first,
     * time 16 removes both.
     */
    override fun discardTo(timeUs: Long) {
        val count: Int
        val findIndex = findIndex(timeUs)
        if (findIndex == 0) {
            return
        }
        val list = value as ArrayList<*>
        val segmentEnd = (list[findIndex - 1] as TimedCues).endUs
        count = if (segmentEnd == TIME_UNSET || segmentEnd >= timeUs) {
            findIndex - 1
        } else {
            findIndex
        }
        list.subList(0, count).clear()
    }

    /**
     * Linear scan that relies on the start order kept by addCue; the result is the number of
     * entries starting at or before timeUs, so 0 means none has started and the list size means
     * all have.
     */
    fun findIndex(timeUs: Long): Int {
        for (i in 0 until (value as ArrayList<*>).size) {
            if (timeUs < ((value as ArrayList<*>)[i] as TimedCues).startUs) {
                return i
            }
        }
        return (value as ArrayList<*>).size
    }

    /**
     * If LoadGate is closed, reports an IOException wrapping a ConcurrentModificationException to
     * the task's listener instead of finishing the task.
     */
    override fun onLoadCompleted(loadable: Loadable, elapsedRealtimeMs: Long, loadDurationMs: Long) {
        val task = value as LoadTask
        val open: Boolean
        // Only the read of the flag is done under the lock; the gate can change right after it.
        synchronized(LoadGate.lock) { open = LoadGate.open }
        if (!open) {
            val error = IOException(ConcurrentModificationException())
            (task.listener as ErrorSink).onError(error)
            return
        }
        task.finish()
    }

    /**
     * Wraps the HashSet in a read-only view; the lock is held only while the view is made, so
     * later reads through the view are not guarded and see later changes to the set.
     */
    fun getUnmodifiableSet(): Set<Any> {
        synchronized(value as HashSet<*>) {
            return Collections.unmodifiableSet(value as HashSet<Any>)
        }
    }

    /**
     * If the target's resolution has received its document, the result is that single key;
     * otherwise it is the union of synced keys over every view of every query on the target, empty
     * when there are none.
     */
    fun getKeysForTarget(targetId: Int): KeySet {
        val registry = (value as ClientState).getQueryRegistry()
        val resolution = registry.resolutionsByTarget.get(targetId) as TargetResolution?
        var keys: KeySet
        if (resolution != null && resolution.documentReceived) {
            keys = DocumentKey.EMPTY_KEYS.insert(resolution.key)
        } else {
            keys = DocumentKey.EMPTY_KEYS
            val queriesByTarget = registry.queriesByTarget
            if (queriesByTarget.containsKey(targetId)) {
                for (query in queriesByTarget.get(targetId) as List<*>) {
                    val viewsByQuery = registry.viewsByQuery
                    if (viewsByQuery.containsKey(query)) {
                        var larger = (viewsByQuery.get(query) as QueryView).view.syncedKeys as KeySet
                        // Insert the smaller set into the larger one.
                        if (keys.map.size() >= larger.map.size()) {
                            val smaller = larger
                            larger = keys
                            keys = smaller
                        }
                        for (key in keys) {
                            larger = larger.insert(key)
                        }
                        keys = larger
                    }
                }
            }
        }
        return keys
    }

    /**
     * Passes the form error's numeric code as a string and its message to the ResultCallback, with
     * null as the first argument.
     */
    override fun onConsentFormLoadFailure(formError: FormError) {
        val errorCode = formError.code.toString()
        val errorMessage = formError.message
        (value as ResultCallback).error(null, errorCode, errorMessage)
    }

    /**
     * Only kind 9 completes its ResultSink, with null; other kinds do nothing, and the result
     * value is never used.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            9 ->
                Results.complete(null, value as ResultSink)
        }
    }

    /**
     * Opens local URIs through the ContentResolver held in value.
     */
    override fun openFile(uri: Uri): DataFetcher<*> {
        val contentResolver = value as ContentResolver
        return StreamLocalUriFetcher(contentResolver, uri)
    }

    /**
     * Uses the manager passed in, not value.
     */
    override fun openAsset(manager: AssetManager, path: String): DataFetcher<*> {
        return StreamAssetPathFetcher(manager, path)
    }

    /**
     * Mirror of getDecoratedLeft: right edge plus the right inset and right margin.
     */
    override fun getDecoratedRight(view: View): Int {
        val layoutParams = view.layoutParams as ItemLayoutParams
        return view.right + layoutParams.decorInsets.right + layoutParams.rightMargin
    }

    override fun getChildAt(index: Int): View {
        return (value as ItemLayout).getChildAt(index)
    }

    /**
     * Wraps a FrozenOptions made from the OptionStore that create filled.
     */
    fun getBuilder(): CaptureOptions {
        return CaptureOptions(FrozenOptions.copyOf(value as OptionStore))
    }

}
