package me.parlor.repositoriy.imgur

import me.parlor.repositoriy.api.models.Upload

interface ImageUploadService {
    /**
     * Upload the image at the given path
     */
    suspend fun uploadImage(path: String): Result<Upload?>
}
