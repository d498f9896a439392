/*
 * Standalone crypto and encoding helpers: AES, triple-DES and RSA routines with built-in keys,
 * HMAC-SHA1 and HMAC-MD5 digests, MD5 signing and hex formatting. The functions share no state and
 * can be called in any order. encryptRsa parses a public key, passes it to rsa_encrypt and
 * Base64-encodes the result.
 */
package unnamed

import java.io.ByteArrayOutputStream
import java.nio.charset.Charset
import java.security.Key
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import java.util.Base64
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESedeKeySpec
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import okhttp3.OkHttpClient

fun main(){
    System.currentTimeMillis()

    OkHttpClient.Builder().build()
}

/**
 * Decrypts with AES in CBC mode and PKCS5 padding, using a built-in key and IV; a wrong key, IV or
 * padding makes doFinal throw, and nothing here catches it.
 */
fun decrypt_aes_256(encrypted: ByteArray): String {
    // 使用 AES/CBC/PKCS5Padding 算法
    val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")

    // 设置密钥和向量
    val key: Key = SecretKeySpec("ayt9iq5jhoihiyi55z5s8qip2belxm6d".toByteArray(Charset.forName("UTF-8")), "AES")
    // The IV bytes use the platform default charset, while the key is encoded as UTF-8; CBC needs
    // exactly 16 IV bytes.
    val iv: IvParameterSpec = IvParameterSpec("b3t069ijy7pirw0j".toByteArray())

    cipher.init(Cipher.DECRYPT_MODE,key,iv)
    return String(cipher.doFinal(encrypted),Charset.forName("UTF-8"))
}

/**
 * Writes each byte as two lowercase hex digits: masking with 0xFF turns byte -1 into 255 and so
 * "ff", and byte 10 gives "a", which is padded to "0a".
 */
fun bytesToHex(bytes: ByteArray): String {
    val sb = StringBuilder()
    for (b in bytes) {
        var hex = java.lang.Integer.toHexString(b.toInt() and 0xFF)
        if (hex.length == 1) {
            sb.append('0')
        }
        sb.append(hex)
    }
    return sb.toString()
}

/**
 * HMAC-SHA1 over data encoded in the platform default charset; SecretKeySpec throws
 * IllegalArgumentException for a null or empty key.
 */
fun computeHmacSha1(data: String, key: ByteArray?): ByteArray {
    var mac = Mac.getInstance("HmacSHA1")
    var secretKeySpec = SecretKeySpec(key,"HmacSHA1")
    mac.init(secretKeySpec)
    return mac.doFinal(data.toByteArray())

}

fun byte2hex(bytes: ByteArray): String {
    val stringBuffer = StringBuffer(bytes.size * 2)
    var temp: String
    for (byte in bytes) {
        temp = Integer.toHexString(byte.toInt() and 0xFF)
        if (temp.length < 2) {
            stringBuffer.append('0')
        }
        stringBuffer.append(temp)
    }
    return stringBuffer.toString()
}
fun hmac_md5(
    data: ByteArray?,
    key: String
): ByteArray {
    val mySecretKey: SecretKey = SecretKeySpec(key.toByteArray(), "HmacMD5")
    val mac = Mac.getInstance(mySecretKey.algorithm)
    mac.init(mySecretKey)
    return mac.doFinal(data)
}

val aesKey = "MDpT\$%YPymx1fTI9z4!2qQNPHSB4jZ&a"

val aesIv = "2if9ddHuyEdKZK!%"

/**
 * Same scheme as decrypt_aes_256, but with the key and IV from aesKey and aesIv and Base64 input;
 * any failure, including null data or bad padding, returns an empty string.
 */
fun decode(data: String?): String {
    try {
        val keyBytes = aesKey.toByteArray(charset = Charset.forName("UTF-8"))
        val skeySpec = SecretKeySpec(keyBytes, "AES")
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, IvParameterSpec(aesIv.toByteArray()))
        return String(cipher.doFinal(Base64.getDecoder().decode(data)), Charset.forName("utf-8"))
    } catch (e: Exception) {
        return ""
    }
}

/**
 * Triple-DES in CBC mode on Base64 input; on any exception it prints the stack trace and returns
 * the input unchanged.
 */
fun des_decode(data: String):String {
    var data = data
    try {
        val desKey: SecretKey =
            SecretKeyFactory.getInstance("desede").generateSecret(
                DESedeKeySpec(
                    "dsawdf634eebGFHITR5UT9kS0".toByteArray()
                )
            )
        val cipher = Cipher.getInstance("desede/CBC/PKCS5Padding")
        cipher.init(
            Cipher.DECRYPT_MODE, desKey, IvParameterSpec(
                "32456738".toByteArray()
            )
        )
        data = String(cipher.doFinal(Base64.getDecoder().decode(data)), Charset.forName("UTF-8"))
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }
    return data
}

/**
 * Returns the MD5 digest of the UTF-8 input as 32 uppercase hex digits, or an empty string for
 * empty input; each byte is padded to two digits as in bytesToHex.
 */
fun doSign(str:String):String {
    var r = ""
    if (str.isEmpty()) {
        return ""
    }
    try {
        //获得明文的md5摘要
        val digest = MessageDigest.getInstance("md5").digest(
                str.toByteArray(charset = Charset.forName("UTF-8"))
            )

        for (b in digest) {

            val i = b.toInt() and 0xFF
            r = if (Integer.toHexString(i).length == 1) {

                r + "0" + Integer.toHexString(i)

            } else {

                r + Integer.toHexString(i)

            }
        }

        r = r.uppercase(Locale.getDefault())

    } catch (e: NoSuchAlgorithmException) {

        e.printStackTrace()
    }
    return r
}

/**
 * Parses the Base64 X.509 public key, then encrypts the default-charset bytes of text and
 * Base64-encodes the joined ciphertext; any failure prints the stack trace and returns "".
 */
fun encryptRsa(text: String): String {
    return try {
        val textBytes = text.toByteArray()
        val publicKeyBase64 = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA02F/kPg5A2NX4qZ5JSns+bjhVMCC6JbTiTKpbgNgiXU+Kkorg6Dj76gS68gB8llhbUKCXjIdygnHPrxVHWfzmzisq9P9awmXBkCk74Skglx2LKHa/mNz9ivg6YzQ5pQFUEWS0DfomGBXVtqvBlOXMCRxp69oWaMsnfjnBV+0J7vHbXzUIkqBLdXSNfM9Ag5qdRDrJC3CqB65EJ3ARWVzZTTcXSdMW9i3qzEZPawPNPe5yPYbMZIoXLcrqvEZnRK1oak67/ihf7iwPJqdc+68ZYEmmdqwunOvRdjq89fQMVelmqcRD9RYe08v+xDxG9Co9z7hcXGTsUquMxkh29uNawIDAQAB"

        val keyFactory = KeyFactory.getInstance("RSA")
        val publicKeySpec = X509EncodedKeySpec(
            Base64.getDecoder()
                .decode(publicKeyBase64)
        )
        val publicKey = keyFactory.generatePublic(publicKeySpec)

        Base64.getEncoder().encodeToString(rsa_encrypt(textBytes, publicKey))

    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}

fun rsa_encrypt(data:ByteArray,publicKey: PublicKey?): ByteArray {

    var cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
    cipher.init(Cipher.ENCRYPT_MODE,publicKey)
    var inputlen = data.size
    var offset = 0
    var cache : ByteArray= byteArrayOf()
    var i = 0
    var out = ByteArrayOutputStream()
    //分段加密，每段最多 245 字节
    while (inputlen - offset > 0) {
        if (inputlen - offset > 245) {
            cache = cipher.doFinal(data, offset, 245)
        } else {
            cache = cipher.doFinal(data, offset, inputlen - offset)
        }
        out.write(cache, 0, cache.size)
        i++
        offset = i * 245
    }

    val encryptedData = out.toByteArray()
    out.close()
    return encryptedData

}
