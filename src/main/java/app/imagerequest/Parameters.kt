package app.imagerequest

/**
 * Named parameters, iterable as key and value pairs.
 */
class Parameters internal constructor(private val entries: Map<String, Any?>) : Iterable<Pair<String, Any?>> {

    companion object {
        /** The empty [Parameters] instance. */
        internal val EMPTY = Parameters(emptyMap())
    }

    /**
     * The safe cast yields null for any other type, and a map never equals null, so the result is
     * false.
     */
    override fun equals(other: Any?) = this === other || entries == (other as? Parameters)?.entries

    override fun hashCode() = entries.hashCode()

    override fun iterator() = entries.map { (key, entry) ->
        key to entry
    }.iterator()

    override fun toString() = "Parameters(entries=$entries)"
}
