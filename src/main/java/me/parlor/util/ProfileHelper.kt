/*
 * Wraps an image upload in an RxJava Observable. On subscription, it launches a coroutine on the
 * IO dispatcher that uploads the file at the URI's path, emits the returned link once as a Uri,
 * and completes.
 */
package me.parlor.util

import android.net.Uri

import io.reactivex.Observable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import kotlin.jvm.JvmStatic

import me.parlor.app.ParlorApp

object ProfileHelper {

    @JvmStatic
    fun uploadImage(imageUri: Uri): Observable<Uri> {
        return Observable.create<Uri> { emitter ->
            CoroutineScope(Dispatchers.IO).launch {

                val path = imageUri.path
                if (path != null) {
                    val result = ParlorApp.get().getAppComponent().imageUploadApi().uploadImage(path)

                    result.getOrNull()?.link?.let { link ->
                        emitter.onNext(Uri.parse(link))
                        emitter.onComplete()
                        return@launch
                    }
                }
                // Reached when the path is null, the upload result is a failure, or the link is
                // null; tryOnError does not throw if the subscriber is already disposed.
                emitter.tryOnError(IllegalStateException("Image upload returned no link"))
            }
        }
    }
}
