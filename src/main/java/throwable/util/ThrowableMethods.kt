/*
 * Looks up Throwable's public addSuppressed(Throwable) method by reflection once, on first use of
 * the object, and exposes it as a static field, or null if none matches.
 */
package throwable.util

import java.lang.reflect.Method

object ThrowableMethods {

  @JvmField
  val addSuppressedMethod: Method?

  init {
    val methods = Throwable::class.java.methods
    var foundAddSuppressed: Method? = null
    for (m in methods) {
      if (m.name == "addSuppressed" && m.parameterTypes.size == 1
        && m.parameterTypes[0] == Throwable::class.java
      ) {
        foundAddSuppressed = m
        break
      }
    }
    addSuppressedMethod = foundAddSuppressed
  }
}
