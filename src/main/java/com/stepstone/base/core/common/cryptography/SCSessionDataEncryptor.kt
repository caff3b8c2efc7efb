/*
 * Encrypts and decrypts session strings with AES-GCM under one 256-bit key kept Base64-encoded in
 * a private preferences file. The key is loaded or generated lazily, on the first encrypt or
 * decrypt call. Each encrypted value carries its own random IV in front of the ciphertext, so
 * decrypt needs only the stored string and the same key.
 */
package com.stepstone.base.core.common.cryptography

import android.app.Application
import android.content.Context
import android.util.Base64
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/** Encrypts session values (AES-GCM) with a key made on first use and kept in private preferences. */
class SCSessionDataEncryptor(application: Application) {

    private val preferences = application.getSharedPreferences("session_key", Context.MODE_PRIVATE)

    /**
     * On first access this reads the stored key; only when none is found does it generate a new
     * one and save it. Later calls reuse the cached instance.
     */
    private val key: SecretKey by lazy {
        val stored = preferences.getString(KEY, null)
        if (stored != null) {
            SecretKeySpec(Base64.decode(stored, Base64.NO_WRAP), "AES")
        } else {
            KeyGenerator.getInstance("AES").apply { init(256) }.generateKey().also {
                // apply() writes asynchronously, but the key is returned at once, so calls that
                // follow in this process already use it.
                preferences.edit().putString(KEY, Base64.encodeToString(it.encoded, Base64.NO_WRAP)).apply()
            }
        }
    }

    fun encrypt(value: String): String {
        // A new 12-byte IV is drawn for every value, so encrypting the same text twice gives
        // different output.
        val iv = ByteArray(IV_SIZE).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance(TRANSFORMATION).apply { init(Cipher.ENCRYPT_MODE, key, GCMParameterSpec(TAG_BITS, iv)) }
        // The output is IV followed by ciphertext plus the 16-byte tag. For example, a 5-byte
        // value gives 12 + 5 + 16 = 33 bytes before Base64.
        return Base64.encodeToString(iv + cipher.doFinal(value.toByteArray()), Base64.NO_WRAP)
    }

    /** The plain value, or null when there is none. */
    fun decrypt(value: String?): String? {
        // Both null and empty input return null before any decoding.
        if (value.isNullOrEmpty()) return null
        val bytes = Base64.decode(value, Base64.NO_WRAP)
        val cipher = Cipher.getInstance(TRANSFORMATION).apply {
            // The IV is read from the first IV_SIZE bytes, the same layout encrypt writes.
            init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(TAG_BITS, bytes, 0, IV_SIZE))
        }
        // Only the bytes after the IV are decrypted. If the tag does not match, doFinal throws
        // instead of returning text.
        return String(cipher.doFinal(bytes, IV_SIZE, bytes.size - IV_SIZE))
    }

    private companion object {
        const val KEY = "key"
        const val TRANSFORMATION = "AES/GCM/NoPadding"
        const val IV_SIZE = 12
        const val TAG_BITS = 128
    }
}
