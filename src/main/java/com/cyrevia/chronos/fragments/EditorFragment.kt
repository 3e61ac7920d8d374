/*
 * Runs an image-frame editor screen: it binds the inflated layout, loads a saved face header and
 * stored preferences, fills a list adapter with enabled frames, and draws a preview from the
 * shared editor state. A picked background image is saved as a PNG in the cache and sent to an
 * external crop activity. Once cropped, it is handed to editorBitmapCoroutine. The companion
 * fields hold face data, editor state and the display list shared by every instance. onResume and
 * onPause use the wake lock created in onCreateView, so that method must run first.
 */
package com.cyrevia.chronos.fragments

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ImageDecoder
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import i2.z_2 as Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.editor.holder.TaggedHolder

import app.devices.BitmapHolder
import app.devices.DeviceDataParser
import app.devices.ViewBounds
import app.devices.ImageFrame
import app.devices.defaultFaceData

import prefs.PrefsUtil

import app.chronos.callbacks.EditorSetupBinding

import app.binding.HomeBinding2

import app.ui.CallbackDispatcher
import app.ui.EditorClickListener
import app.ui.editorBitmapCoroutine
import app.ui.editorCancelCoroutine
import app.ui.FragmentActionAdapter

import app.listeners.EditorProgressListener
import app.runnables.ProgressRunnable
import app.tasks.IndexRunnable

import app.adapters.FaceAdapter

import logging.LoggerHolder

import events.EventBus

import app.watchface.EventType
import app.watchface.FaceHeader
import app.watchface.WatchEvent

import com.cyrevia.chronos.R
import com.llollox.androidtoggleswitch.widgets.ToggleSwitch

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList
import java.util.HashSet

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EditorFragment : Fragment(), EditorProgressListener {

    private val backupFragment = BackupFragment()

    /**
     * Kept in the companion, so every EditorFragment instance reads and writes the same face data,
     * editor state and display list.
     */
    companion object {
        @JvmField
        var isEditing = false

        @JvmField
        var savedData: ByteArray = defaultFaceData()

        // Holds the background image, frames and bounds used by renderPreview and by the crop
        // result; onCreateView clears its frame list on every call.
        @JvmField
        var editorState = BitmapHolder(ArrayList<ImageFrame>(), ViewBounds())

        // Frames currently shown in the list; onCreateView replaces this reference with a freshly
        // filtered list and passes that same list to the adapter.
        @JvmField
        var displayItems = ArrayList<ImageFrame>()
    }

    /**
     * Set in onCreateView and cleared in onDestroyView; while it is null there is no view, and
     * onProgress and onIndexChanged skip their UI update.
     */
    @JvmField
    var binding: HomeBinding2? = null
    /**
     * Stays -1 until onCreateView copies UploadFragment.selectedPosition; a parsed header index
     * other than -1 then overrides it.
     */
    @JvmField var selectedPosition = -1


    /**
     * Created in onCreateView, so onResume and onPause must not run before it.
     */
    private lateinit var wakeLock: PowerManager.WakeLock

    var editorInstance: EditorFragment? = null
    var editorImage: Bitmap? = null
    var faceConfig = FaceHeader()

    /**
     * Sets the size of the preview bitmap and of the crop output; a header size may set it, but
     * the editor_width and editor_height preferences read later in onCreateView replace it.
     */
    @JvmField
    var editorWidth = 240
    @JvmField
    var editorHeight = 240
    /**
     * Composes the preview on a new editorWidth by editorHeight bitmap, drawing the background and
     * then each enabled frame at its position, with the frame at index outlined in green. Frames
     * are visited in list order, so later frames paint over earlier ones and over the outline.
     * Needs an attached context.
     */
    fun renderPreview(index: Int) {
        val c = Bitmap.createBitmap(editorWidth, editorHeight, Bitmap.Config.ARGB_8888)

        val mutableBitmap = c.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(mutableBitmap)

        val b0 = editorState.image
        if (b0 != null)
            canvas.drawBitmap(b0, 0f, 0f, null)

        var weather = false
        var calories = 0
        var distance = 0
        var step = 0
        // Each counter counts only enabled frames of its kind, and only the frame at which the
        // count reaches the given value is drawn.
        for (i in editorState.items.indices) {

            // The outline is drawn for the frame at index even when that frame is disabled; an
            // index of -1 or past the end outlines nothing.
            if (i == index) {
                val p1 = Paint()
                p1.color = Color.GREEN
                p1.strokeWidth = 2f
                p1.style = Paint.Style.STROKE
                canvas.drawRect(Rect(editorState.items[i].position.x, editorState.items[i].position.y, editorState.items[i].position.x + editorState.items[i].size.width(), editorState.items[i].position.y + editorState.items[i].size.height()), p1)
            }


            if (editorState.items[i].state.isEnabled()) {

                // Only the first enabled frame of kind 23 is drawn; later ones are skipped.
                if (editorState.items[i].kind == 23) {
                    if (weather) continue else weather = true
                }
                // For kind 269 only the second enabled frame is drawn: with three such frames the
                // counter reads 1, 2, 3, and only the middle one passes.
                if (editorState.items[i].kind == 269) {
                    calories += 1
                    if (calories != 2) continue
                }
                // Likewise only the fifteenth enabled frame of kind 525 and the seventh of kind
                // 781 are drawn; with fewer frames of that kind, none of them is drawn.
                if (editorState.items[i].kind == 525) {
                    distance += 1
                    if (distance != 15) continue
                }
                if (editorState.items[i].kind == 781) {
                    step += 1
                    if (step != 7) continue
                }

                canvas.drawBitmap(editorState.items[i].bitmap, editorState.items[i].position.x().toFloat(), editorState.items[i].position.y().toFloat(), null)
            }
        }

        // The as? casts make these two updates do nothing if the bound views are not an ImageView
        // and a ToggleSwitch.
        val drawable = RoundedBitmapDrawableFactory.create(requireContext().resources, mutableBitmap)
        (binding?.spinnerView as? ImageView)?.setImageDrawable(drawable)
        (binding?.labelText as? ToggleSwitch)?.setCheckedPosition(1)
    }

    /**
     * Handles two request codes: 31 is the picked image, which is cached and sent to a crop
     * activity, and 32 is the crop result, which goes to editorBitmapCoroutine. Any result other
     * than RESULT_OK makes the three rows visible again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        LoggerHolder.logger.trace()

        if (resultCode == Activity.RESULT_OK) {

            if (intent != null && requestCode == 31) {

                // The !! throws if the pick result carries no data URI.
                val selectedImage = intent.data!!
                val cursor = selectedImage.path
                LoggerHolder.logger.error()
                // ImageDecoder exists from API 28; older devices fall back to MediaStore.
                val image = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    val source = ImageDecoder.createSource(requireContext().contentResolver, selectedImage)
                    ImageDecoder.decodeBitmap(source)
                } else {
                    MediaStore.Images.Media.getBitmap(requireContext().contentResolver, selectedImage)
                }

                if (image != null) {
                    val context = requireContext()
                    try {
                        // Points at the cache directory itself; image.png inside it is the one
                        // file both request codes share.
                        val cachePath = File(context.cacheDir, "")
                        cachePath.mkdirs() // don't forget to make the directory
                        val file = File(cachePath, "image.png")
                        // Deleting first means the append-mode stream starts from an empty file
                        // and does not add to an old image.
                        if (file.exists()) file.delete()
                        val stream = FileOutputStream(file, true)
                        image.compress(Bitmap.CompressFormat.PNG, 85, stream)
                        stream.flush()
                        stream.close()
                    } catch (e: IOException) {
                        e.toString()
                        LoggerHolder.logger.error()
                    }

                    // A failed write above is only logged, so the crop step runs only when the
                    // file actually exists.
                    val file2 = File(requireContext().cacheDir, "image.png")
                    if (file2.exists()) {
                        val uri2 = Uri.fromFile(file2)
                        val uriPath = uri2.path!!
                        try {
                            val intent = Intent("com.android.camera.action.CROP")
                            val tempFile = File(uriPath)
                            // The crop app gets a content URI from the app's FileProvider with
                            // read and write grants, and the same URI as EXTRA_OUTPUT, so the crop
                            // can be written back into image.png.
                            val contentUri = FileProvider.getUriForFile(requireContext(), requireContext().packageName + ".fileprovider", tempFile)
                            intent.data = contentUri
                            intent.putExtra("crop", "true")
                            // Asks for a square crop scaled to editorWidth by editorHeight, for
                            // example 240 by 240 with the defaults; return-data also asks for the
                            // bitmap in the result extras.
                            intent.putExtra("aspectX", 1)
                            intent.putExtra("aspectY", 1)
                            intent.putExtra("outputX", editorWidth)
                            intent.putExtra("outputY", editorHeight)
                            intent.putExtra("return-data", true)
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri)
                            startActivityForResult(Intent.createChooser(intent, getString(R.string.editor_crop_image)), 32)
                        } catch (anfe: ActivityNotFoundException) {

                            // When no crop activity is found, an alert event is posted instead and
                            // no result 32 follows.
                            EventBus.post(WatchEvent(EventType.EVENT_ALERT, true, 1, getString(R.string.editor_no_crop_app), null))
                        }

                    }

                }
            }

            if (intent != null && requestCode == 32) {
                // With a data URI the cropped image is read back from the cached image.png;
                // otherwise the bitmap comes from the data extra, and the method returns if that
                // extra is absent.
                if (intent.data != null) {

                    val path = File(requireContext().cacheDir, "image.png")
                    val b0 = BitmapFactory.decodeFile(path.path)
                    val b1 = editorState.bounds
                    val c0 = Bitmap.createScaledBitmap(b0, b1.left, b1.top, true)
                    val context = requireContext()
                    // The bitmap is handed on inside lifecycleScope, so the work is cancelled when
                    // the fragment's lifecycle ends.
                    lifecycleScope.launch(Dispatchers.Main) { editorBitmapCoroutine(c0, this@EditorFragment, context) }
                } else if (intent.extras != null) {
                  val bitmap =  intent.extras?.getParcelable<Bitmap>("data") ?: return
                    lifecycleScope.launch(Dispatchers.Main) { editorBitmapCoroutine(bitmap, this@EditorFragment, requireContext()) }
                }
            }
        } else {
            binding?.let {
                it.middleRow.visibility = View.VISIBLE
                it.topRow.visibility = View.VISIBLE
                it.bottomRow.visibility = View.VISIBLE
            }
        }


    }

    /**
     * Binds the layout, shows a one-time warning, sets up the wake lock, loads the saved face
     * header and preferences, and fills the list adapter. The order of the last steps matters,
     * because preferences read at the end replace the size taken from the header.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view2 = inflater.inflate(R.layout.fragment_editor, container, false)

        // every view of the layout must be present
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view2.resources.getResourceName(id))

        // Each lookup goes through missingView, so a layout lacking any of these views fails here
        // with the view's resource name.
        val bgUpload = view2.findViewById<ConstraintLayout>(R.id.bgUpload) ?: missingView(R.id.bgUpload)
        val buttonSave = view2.findViewById<LinearLayout>(R.id.buttonSave) ?: missingView(R.id.buttonSave)
        val buttonUpload = view2.findViewById<LinearLayout>(R.id.buttonUpload) ?: missingView(R.id.buttonUpload)
        val choose = view2.findViewById<LinearLayout>(R.id.choose) ?: missingView(R.id.choose)
        val desc = view2.findViewById<TextView>(R.id.desc) ?: missingView(R.id.desc)
        val editorConfig = view2.findViewById<LinearLayout>(R.id.editor_config) ?: missingView(R.id.editor_config)
        val faceSettings = view2.findViewById<LinearLayout>(R.id.faceSettings) ?: missingView(R.id.faceSettings)
        val imageView = view2.findViewById<ImageView>(R.id.imageView) ?: missingView(R.id.imageView)
        val linearLayout4 = view2.findViewById<LinearLayout>(R.id.linearLayout4) ?: missingView(R.id.linearLayout4)
        val progressLoad = view2.findViewById<ProgressBar>(R.id.progressLoad) ?: missingView(R.id.progressLoad)
        val progressLoader = view2.findViewById<ProgressBar>(R.id.progressLoader) ?: missingView(R.id.progressLoader)
        val recyclerEditor = view2.findViewById<RecyclerView>(R.id.recyclerEditor) ?: missingView(R.id.recyclerEditor)
        val sep = view2.findViewById<View>(R.id.sep) ?: missingView(R.id.sep)
        val settingsLayout = view2.findViewById<LinearLayout>(R.id.settingsLayout) ?: missingView(R.id.settingsLayout)
        val textView = view2.findViewById<TextView>(R.id.textView) ?: missingView(R.id.textView)
        val viewType = view2.findViewById<ToggleSwitch>(R.id.viewType) ?: missingView(R.id.viewType)

        // The layout root must be a FrameLayout, or this cast throws.
        val root = view2 as FrameLayout
        binding = HomeBinding2(
            root, buttonSave, buttonUpload, choose, desc,
            editorConfig, faceSettings, imageView, linearLayout4,
            progressLoad, progressLoader, recyclerEditor,
            sep, settingsLayout, textView,
            viewType
        )
        val powerManager = requireActivity().getSystemService(Context.POWER_SERVICE) as PowerManager
        val prefs = PrefsUtil.sharedPrefs(requireContext())
        // The warning shows only on the first run; the flag is saved right after the alert is
        // posted.
        if (!prefs.getBoolean("editor_warning", false)) {
            EventBus.post(WatchEvent(EventType.EVENT_ALERT, true, 3, getString(R.string.editor_warning), null))
            prefs.edit().putBoolean("editor_warning", true).apply()
        }
        selectedPosition = UploadFragment.selectedPosition
        // The two flags are distinct bits, so adding them equals OR-ing them; the lock is only
        // acquired later, in onResume.
        wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK + PowerManager.ACQUIRE_CAUSES_WAKEUP, "EditorFragment:WakeLock")
        editorInstance = this
        val holder = TaggedHolder(this, 28)



        // An empty array means no face is loaded, so no header is parsed and the no-data text is
        // shown.
        if (savedData.isNotEmpty()) {
            faceConfig = DeviceDataParser.parseHeader(savedData)
            // An index of -1 keeps the position from UploadFragment and the current size.
            if (faceConfig.index != -1) {
                selectedPosition = faceConfig.index
                editorWidth = faceConfig.size.width()
                editorHeight = faceConfig.size.height()
            }
            // Launched in a new Main scope rather than lifecycleScope, so this coroutine is not
            // cancelled with the view.
            CoroutineScope(Dispatchers.Main).launch { editorCancelCoroutine(holder, this@EditorFragment) }
        } else {
            binding?.subtitleText?.text = getString(R.string.editor_no_data)
        }

        (binding?.labelText as? ToggleSwitch)?.setOnChangeListener(CallbackDispatcher(this, 1))

        binding?.bottomRow?.setOnClickListener(EditorClickListener(this, 0))

        binding?.recyclerList?.let {
            it.layoutManager = LinearLayoutManager(requireContext())
        }
        binding?.recyclerList?.isNestedScrollingEnabled = false

        editorState.items.clear()
        displayItems.clear()
        val list: ArrayList<ImageFrame>
        // Group mode keeps enabled frames and then only the first frame of each group: seen.add
        // returns false for a group already met, so groups A, A, B yield the first A frame and the
        // B frame.
        if (groupEnabled) {
            val items: MutableList<ImageFrame> = ArrayList()
            for (item in editorState.items) {
                if (item.state.isEnabled()) items.add(item)
            }

            val seen = HashSet<Any?>()
            val keys: List<ImageFrame> = items.filter { seen.add(it.group) }
            list = keys.toCollection(ArrayList())
        } else {
            val enabledItems: MutableList<ImageFrame> = ArrayList()
            for (item in editorState.items) {
                if (item.state.isEnabled()) enabledItems.add(item)
            }
            list = enabledItems.toCollection(ArrayList())
        }
        // The adapter was built with the earlier displayItems list, so it receives the new list
        // through replaceItems.
        displayItems = list
        adapter.replaceItems(list)
        binding?.recyclerList?.let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
        binding?.footerRow?.setOnClickListener(EditorClickListener(this, 1))

        // Read after the header, so these stored values replace the size parsed above; 240 is used
        // when nothing is stored.
        editorWidth = prefs.getInt("editor_width", 240)
        editorHeight = prefs.getInt("editor_height", 240)
        groupEnabled = prefs.getBoolean("editor_group", false)
        // Clamped to the range 1 to 5: a stored 0 becomes 1 and a stored 9 becomes 5.
        resolution = prefs.getInt("editor_resolution", 5)
        resolution = if (resolution < 1) 1 else resolution
        resolution = if (resolution > 5) 5 else resolution
        binding?.middleRow?.setOnClickListener(EditorClickListener(this, 2))
        binding?.topRow?.setOnClickListener(EditorSetupBinding(11, this, prefs))

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the progress callbacks see that the view is gone.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // the timed acquire may already have expired
        if (wakeLock.isHeld) wakeLock.release()

    }

    override fun onResume() {
        super.onResume()
        // A timed acquire: the lock frees itself after ten minutes even if onPause never runs.
        wakeLock.acquire(10 * 60 * 1000L /*10 minutes*/)

    }

    /**
     * Posts the update to the UI thread, so progress can be reported from any thread; nothing is
     * posted while binding is null.
     */
    override fun onProgress(index: Int, max: Int) {
        if (binding != null)
            requireActivity().runOnUiThread(ProgressRunnable(this, index, max, 2))
    }

    /**
     * Same pattern as onProgress, posting the index change to the UI thread only while a view
     * exists.
     */
    override fun onIndexChanged(index: Int) {
        if (binding != null)
            requireActivity().runOnUiThread(IndexRunnable(index, 1, this))
    }

    /**
     * Built at construction with the displayItems list of that moment; onCreateView later swaps in
     * its filtered list.
     */
    @JvmField
    var adapter = FaceAdapter(displayItems, FragmentActionAdapter(this, 1))

    /**
     * Chooses between grouped and plain filtering in onCreateView, which also reloads it from the
     * editor_group preference.
     */
    @JvmField
    var groupEnabled = false
    /**
     * Comes from the editor_resolution preference and is clamped to 1 through 5 in onCreateView.
     */
    @JvmField
    var resolution = 5

}
