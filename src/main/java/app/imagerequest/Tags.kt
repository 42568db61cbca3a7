/*
 * Wraps a map from Class keys to values, compared and hashed by the map's contents.
 */
package app.imagerequest

/**
 * Tags keyed by their class.
 */
class Tags internal constructor(internal val tags: Map<Class<*>, Any>) {

    companion object {
        /**
         * Shared instance with no tags.
         */
        internal val EMPTY = Tags(emptyMap())
    }

    override fun equals(other: Any?) = this === other || other is Tags && tags == other.tags

    override fun hashCode() = tags.hashCode()

    override fun toString() = "Tags(tags=$tags)"
}
