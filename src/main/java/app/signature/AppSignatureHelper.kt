/*
 * Reads the signing certificates of the running app's own package from the package manager and
 * turns each into a Base64 SHA-1 string, for callers that need the app's signature as text.
 */
package app.signature

import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object AppSignatureHelper {
    internal const val DELIMITER = ":"

    // Base64 SHA-1 digest of each signing certificate, joined by DELIMITER; empty on failure.
    @JvmStatic
    fun getCertificateHash(ctx: Context): String {
        val certificateHashBuilder = StringBuilder()
        try {
            val packageManager = ctx.packageManager
            val packageInfo = packageManager.getPackageInfo(
                ctx.packageName,
                PackageManager.GET_SIGNATURES
            )
            val signatures = packageInfo.signatures.orEmpty()
            val messageDigest = MessageDigest.getInstance("SHA1")
            for (signature in signatures) {
                // digest() resets the MessageDigest, so each certificate is hashed on its own
                // rather than folded into the one before it.
                messageDigest.update(signature.toByteArray())
                certificateHashBuilder.append(Base64.encodeToString(messageDigest.digest(), Base64.DEFAULT))
                        .append(DELIMITER)
            }
            if (certificateHashBuilder.isNotEmpty()) {
                // Drops the trailing delimiter, so two certificates turn "A:B:" into "A:B"; the
                // guard keeps zero certificates from calling setLength(-1).
                certificateHashBuilder.setLength(certificateHashBuilder.length - 1)
            }
            return certificateHashBuilder.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            return ""
        } catch (e: NoSuchAlgorithmException) {
            return ""
        }
    }
}
