package com.torratro.player.data

import java.security.SecureRandom

/**
 * Generates random device IDs and numeric device keys.
 *  - Device ID:  random chars from an alphabet without 0, 1, i, l and o (default length 8).
 *  - Device Key: random digits 0-9 (default length 8).
 */
object TorratroIdGenerator {
    private val rng = SecureRandom()
    /**
     * 31 symbols, so an 8-character ID has 31^8 ≈ 8.5×10^11 possible values.
     */
    private val ID_ALPHABET = "23456789abcdefghjkmnpqrstuvwxyz".toCharArray()
    private val KEY_DIGITS = "0123456789".toCharArray()

    fun newDeviceId(length: Int = 8): String {
        return CharArray(length) { ID_ALPHABET[rng.nextInt(ID_ALPHABET.size)] }.concatToString()
    }

    /**
     * Kept as a string so leading zeros survive; 8 digits give 10^8 keys.
     */
    fun newDeviceKey(length: Int = 8): String {
        return CharArray(length) { KEY_DIGITS[rng.nextInt(KEY_DIGITS.size)] }.concatToString()
    }
}
