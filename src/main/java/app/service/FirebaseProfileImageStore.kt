/*
 * Stores and fetches the signed-in user's profile picture in Firebase Storage, and lists download
 * URLs under a given storage path. Upload and URL lookup each build the same per-user object path
 * from the authentication service's userId. Listing is asynchronous: each item that listAll
 * returns starts its own download-URL request, and each result is forwarded to the caller's
 * callback. downloadBitmap fetches and decodes an image over HTTP, blocking the calling thread.
 */
package app.service

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import app.account.StorageService
import auth.AuthenticationService
import com.google.android.gms.tasks.Task
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.ListResult
import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.UploadTask
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Implementation of an StorageService
 */
class FirebaseProfileImageStore(private val authenticationService: AuthenticationService):
        StorageService {
    override fun uploadProfilePicture(bitmap: Bitmap): UploadTask {
        val baos = ByteArrayOutputStream()
        // Quality 100 keeps the most JPEG detail, and the whole encoded byte array is uploaded in
        // one putBytes call.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        val data = baos.toByteArray()

        val storage = FirebaseStorage.getInstance()
        val storageRef = storage.reference
        // This path must match the one in getProfilePictureUrl character for character, doubled
        // slashes included, or the lookup will address a different object.
        val imagesRef = storageRef.child("users//${authenticationService.userId}//profilepicture.jpg")

        return imagesRef.putBytes(data)
    }

    override fun getProfilePictureUrl(): Task<Uri> {
        val storage = FirebaseStorage.getInstance()
        val storageRef = storage.reference
        val imagesRef = storageRef.child("users//${authenticationService.userId}//profilepicture.jpg")
        return imagesRef.downloadUrl
    }

    companion object {
        private val logger: Logger = LoggerFactory.getLogger(FirebaseProfileImageStore::class.java)

        private fun forwardListedUrls(callback: (Uri) -> Unit, it: ListResult) {
            // Each item gets its own listener, so the callback runs once per file in whatever
            // order the requests finish, and never for an empty folder.
            it.getItems().forEach { file: StorageReference -> file.downloadUrl.addOnSuccessListener { uri -> forwardUri(callback, uri) }}
        }

        private fun forwardUri(callback: (Uri) -> Unit, uri: Uri) {
            callback.invoke(uri)
        }
    }

    override fun listDownloadUrls(path: String, callback: (Uri) -> Unit) {
        try {
            val storage = FirebaseStorage.getInstance()
            val storageRef = storage.reference.child(path)
            storageRef.listAll().addOnSuccessListener { forwardListedUrls(callback, it) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun downloadBitmap(src: String): Bitmap? {
        try {
            val url = URL(src)
            val connection = url.openConnection() as HttpURLConnection
            connection.setDoInput(true)
            connection.connect()
            // decodeStream returns null for data it cannot decode, and an IOException also ends in
            // the null below.
            return BitmapFactory.decodeStream(connection.getInputStream())
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return null
    }
}
