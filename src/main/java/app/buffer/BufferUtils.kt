package app.buffer

import O2.E_2
import O2.i_2
import O2.z_2

abstract class BufferUtils {
    companion object {
        @JvmField
        val HEX_DIGIT_BYTES: ByteArray = "0123456789abcdef".toByteArray(Charsets.UTF_8)

        /** Removes and returns characters up to but not including the next `\r\n` or `\n`. */
        @kotlin.jvm.JvmStatic
        internal fun readUtf8Line(buffer: i_2, newline: Long): String {
            // The newline > 0 check avoids reading before the start. For "ab\r\n", newline is 3:
            // "ab" is returned and four bytes removed.
            return if (newline > 0 && buffer.w(newline - 1L) == '\r'.code.toByte()) {
                // Read everything until '\r\n', then skip the '\r\n'.
                val result = buffer.H(newline - 1L, Charsets.UTF_8)
                buffer.K(2L) // '\r\n'
                result
            } else {
                // Read everything until '\n', then skip the '\n'.
                val result = buffer.H(newline, Charsets.UTF_8)
                buffer.K(1L) // '\n'
                result
            }
        }

        /**
         * Selects an option from an options list and returns its index, or -1 if no option matched, or
         * -2 if this buffer was truncated to contain some prefix of a matching option and more data
         * is required.
         */
        @kotlin.jvm.JvmStatic
        internal fun select(buffer: i_2, options: z_2, selectTruncated: Boolean): Int {
            val initialHead = buffer.b

            // An empty buffer matches nothing, unless truncated matches are wanted.
            if (initialHead == null) {
                return if (!selectTruncated) -1 else -2
            }

            var matchSegment: E_2? = initialHead
            var matchDataPos = initialHead.b
            var matchDataEnd = initialHead.c
            var matchBuffer = initialHead.a

            var triePos = 0
            // Holds the longest complete option seen so far; -1 until one matches.
            var matchedOption = -1

            TRIE@ while (true) {
                // Our longest potential result may be the one at the current position.
                val possiblePick = triePos
                // Each node begins with two ints: its prefix size and the option ending here, or
                // -1.
                triePos += 2
                val prefixSize = options.c[possiblePick]
                val longestPossibleResult = options.c[possiblePick + 1]
                if (longestPossibleResult != -1) {
                    matchedOption = longestPossibleResult
                }

                // We break out if there isn't a matching segment or if we need to read more.
                if (matchSegment == null) break@TRIE

                var nextStep = 0
                // Negative prefixSize means a run of -prefixSize literal bytes; otherwise
                // prefixSize candidate bytes follow, then prefixSize next steps, one per
                // candidate.
                if (prefixSize < 0) {
                    // We will read a small exact value, starting just after the prefix size, and ending
                    // before the next longest result.
                    val executeUntil: Int = triePos + (-1 * prefixSize)
                    while (true) {
                        val byteValue = matchBuffer[matchDataPos++]
                        val selectByte = options.c[triePos++]
                        // Masking with 0xff compares the byte as unsigned, 0 to 255.
                        if (byteValue.toInt() and 0xff != selectByte) {
                            return matchedOption
                        }

                        val scanComplete = triePos == executeUntil

                        if (matchDataPos == matchDataEnd) {
                            matchSegment = matchSegment!!.f
                            matchDataPos = matchSegment!!.b
                            matchDataEnd = matchSegment!!.c
                            matchBuffer = matchSegment!!.a
                            // Arriving back at initialHead means every byte has been read.
                            if (matchSegment === initialHead) {
                                // Not enough data to finish this run of bytes.
                                if (!scanComplete) break@TRIE
                                matchSegment = null // We were exhausted!
                            }
                        }

                        if (scanComplete) {
                            nextStep = options.c[triePos]
                            break
                        }
                    }
                } else {
                    // Take the byte that we read.
                    val byteValue = matchBuffer[matchDataPos++]

                    // Compare it to a range of values in the trie and follow the matching index.
                    val rangeLimit = triePos + prefixSize
                    while (true) {
                        if (triePos == rangeLimit) {
                            // No candidate byte matched, so the longest earlier match is the
                            // answer.
                            return matchedOption
                        }
                        if (byteValue.toInt() and 0xff == options.c[triePos]) {
                            nextStep = options.c[triePos + prefixSize]
                            break
                        }
                        triePos++
                    }

                    if (matchDataPos == matchDataEnd) {
                        matchSegment = matchSegment!!.f
                        matchDataPos = matchSegment!!.b
                        matchDataEnd = matchSegment!!.c
                        matchBuffer = matchSegment!!.a
                        if (matchSegment === initialHead) {
                            matchSegment = null // We were exhausted!
                        }
                    }
                }

                // A non-negative step is an option index; a negative one is the negated trie
                // position of the next node, so -12 continues at 12.
                if (nextStep >= 0) {
                    return nextStep // Is the next step already a result?
                }

                triePos = -1 * nextStep
            }

            // We ran out of source data: report a truncated match if asked, else the best match so far.
            return if (!selectTruncated) matchedOption else -2
        }
    }
}
