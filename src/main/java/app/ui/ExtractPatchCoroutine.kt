/*
 * Looks for a user-edited PNG for one image entry at extract/<fileName>/modified/<height>.png
 * inside the backup folder. It creates the extract and fileName directories when they are missing,
 * but it does not create modified. A decoded bitmap must match the entry's source size. On a
 * mismatch, ExtractSizeMismatchTask runs on the main thread and nothing else changes. On a match,
 * ImageUtils.patchBitmap converts the bitmap, ExtractPublishTask runs on the main thread, the
 * shared flag is set, and the converted bytes are written into fragment.binData. The entry's
 * height value serves both as the PNG name and as the write offset.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import app.extract.ExtractWorker
import com.cyrevia.chronos.fragments.ExtractFragment
import imaging.ImageUtils
import app.devices.SizedImage
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import prefs.AppPrefs

/**
 * Applies the entry's modified PNG from the extract folder, if one exists,
 * and copies the converted bytes into the fragment's bin data.
 */
internal suspend fun extractPatch(
    fragment: ExtractFragment,
    context: Context,
    fileName: String,
    patchEntry: SizedImage,
    resultHolder: Ref.BooleanRef,
    scope: ExtractWorker
) {
    val pngFileName = StringBuilder().append(patchEntry.height).append(".png").toString()
    // The stored folder URI defaults to an empty string; it is parsed only when the backup-folder
    // check below passes.
    val modifiedPath = AppPrefs.get().getString("folder_uri", "")!!

    val decoded: Bitmap? = if (fragment.backupFragment.hasBackupFolder(context)) {
        val folderUri = Uri.parse(modifiedPath)
        val backupFolder = DocumentFile.fromTreeUri(context, folderUri)!!
        var extractDir = backupFolder.findFile("extract")
        if (extractDir == null) {
            extractDir = backupFolder.createDirectory("extract")
        }
        var typeDir = extractDir?.findFile(fileName)
        // The fileName directory can only be created when extract exists or was just created, so a
        // failed createDirectory leaves typeDir null.
        if (extractDir != null && typeDir == null) {
            typeDir = extractDir.createDirectory(fileName)
        }
        // A missing modified directory makes pngFile null, and the function then returns with no
        // effect.
        val patchedDir = typeDir?.findFile("modified")
        val pngFile = patchedDir?.findFile(pngFileName)
        if (pngFile == null || !pngFile.exists()) {
            null
        } else {
            val canRead = pngFile.canRead()
            if (canRead) {
                val stream = context.getContentResolver().openInputStream(pngFile.uri)
                // decodeStream returns null for data it cannot decode, so a corrupt PNG takes the
                // same silent return as a missing one.
                val image = BitmapFactory.decodeStream(stream)
                stream?.close()
                image
            } else {
                null
            }
        }
    } else {
        null
    }

    // On this early return resultHolder is left as it was, so a true set by an earlier entry
    // survives.
    if (decoded == null) return
    // For example, a 200x100 PNG against a 200x120 source is rejected here, even though the widths
    // match.
    if (decoded.width != patchEntry.source.width() ||
        decoded.height != patchEntry.source.height()) {
        n6.o_2.r()
        withContext(Dispatchers.Main) {
            ExtractSizeMismatchTask(scope, patchEntry, null).invokeSuspend(Unit)
        }
        return
    }
    val result = ImageUtils.patchBitmap(
        patchEntry.width, decoded, fragment, context
    )

    withContext(Dispatchers.Main) {
        ExtractPublishTask(scope).run()
    }
    // The flag is raised only after the publish task has run on the main thread.
    resultHolder.element = true
    result.source?.let { source ->
        val ptr = fragment.binData
        val basePixel = patchEntry.height
        // This copies source.size bytes starting at the entry's height. For example, height 500
        // with 3 bytes fills binData[500] to binData[502].
        for (i in source.indices) {
            ptr[basePixel + i] = source[i]
        }
    }
}
