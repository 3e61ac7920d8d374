/*
 * Shows a camera screen whose action bar is placed by screen orientation, asks for the camera
 * permission (plus storage permission on API 28 and lower), and starts the camera through the
 * process camera provider once every permission is held. Photos are saved to MediaStore either
 * from the capture button or when a CAMERA_ACTION watch event arrives, because startCamera
 * registers the fragment with ListenerRegistry. takePhoto does nothing until imageCapture has been
 * assigned. On destroy the fragment shuts down its executor, unregisters, sends a fixed frame to
 * the watch through ForegroundService and drops the binding.
 */
package com.cyrevia.chronos.fragments

import android.Manifest
import android.content.ContentValues
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import i2.z_2 as Fragment
import callbacks.PermissionResultCallback
import capture.PhotoSavedCallback
import com.cyrevia.chronos.databinding.FragmentCameraBinding
import com.cyrevia.chronos.services.ForegroundService
import app.devices.ByteUtils.byteArrayOfInts
import app.ui.CameraClickListener
import app.ui.CameraOrientationListener
import interfaces.WatchEventListener
import logging.LoggerHolder
import app.watchface.EventType
import app.watchface.WatchEvent
import registry.ListenerRegistry
import app.tasks.ActionHandler
import app.camera.CameraStarter
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class CameraFragment : Fragment(), WatchEventListener {

    /**
     * Non-null only from onCreateView until onDestroy sets it back to null; reading binding
     * outside that span throws.
     */
    var _binding: FragmentCameraBinding? = null
    private val binding get() = _binding!!

    /**
     * Created at the end of onCreateView; onDestroy calls shutdown on it, so it relies on
     * onCreateView having run.
     */
    lateinit var cameraExecutor: ExecutorService
    /**
     * Assigned in onCreateView and then disabled or enabled by onPause and onResume, which come
     * after view creation.
     */
    lateinit var orientationEventListener: OrientationEventListener

    /**
     * While this is null, takePhoto returns without doing anything.
     */
    var imageCapture: ImageCapture? = null

    var cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

    /**
     * Registered as a property initializer so the launcher exists before the fragment is created,
     * which the Activity Result API requires.
     */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), PermissionResultCallback(this, 18))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View {
        _binding = FragmentCameraBinding.inflate(inflater, container, false)

        val orientation = context?.resources?.configuration?.orientation
        val params = (binding.cameraActions.layoutParams as ConstraintLayout.LayoutParams)
        // A value of -1 clears a constraint and 0 binds it to the parent, so portrait pins the bar
        // to the bottom as a horizontal row, and landscape pins it to the end edge as a vertical
        // column.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            params.topToTop = -1
            params.endToEnd = 0
            params.bottomToBottom = 0
            params.startToStart = 0
            binding.cameraActions.orientation = LinearLayout.HORIZONTAL
        } else {
            params.topToTop = 0
            params.endToEnd = 0
            params.bottomToBottom = 0
            params.startToStart = -1
            binding.cameraActions.orientation = LinearLayout.VERTICAL
        }
        // Assigning the params again and requesting layout makes the changed constraints take
        // effect.
        binding.cameraActions.layoutParams = params
        binding.cameraActions.requestLayout()

        orientationEventListener = CameraOrientationListener(this, requireContext())

        // The camera starts only if every permission is already granted; otherwise the request
        // result goes to PermissionResultCallback.
        if (REQUIRED_PERMISSIONS.all { ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED }) {
            startCamera()
        } else {
            permissionLauncher.launch(REQUIRED_PERMISSIONS)
        }

        // Set up the listener for take photo button
        binding.imageCaptureButton.setOnClickListener(CameraClickListener(this, 0))

        // Both buttons use CameraClickListener and differ only in the integer argument, 0 or 1.
        binding.cameraSwitchButton.setOnClickListener(CameraClickListener(this, 1))

        cameraExecutor = Executors.newSingleThreadExecutor()

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        cameraExecutor.shutdown()
        ListenerRegistry.unregister(this)
        // The frame is sent with false as the second argument; its bytes are fixed.
        ForegroundService.sendData(byteArrayOfInts(171, 0, 4, 255, 121, 128, 0), false)
        _binding = null
        LoggerHolder.debug()
    }

    override fun onPause() {
        super.onPause()
        orientationEventListener.disable()
    }

    override fun onResume() {
        super.onResume()
        orientationEventListener.enable()
    }

    fun startCamera() {

        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        // Registration happens before the provider is ready, so a CAMERA_ACTION event can come
        // while imageCapture is still null, and takePhoto then returns.
        ListenerRegistry.register(this)
        // The listener runs on the main thread once the provider future completes.
        cameraProviderFuture.addListener(ActionHandler(CameraStarter(cameraProviderFuture, this), 9), ContextCompat.getMainExecutor(requireContext()))
    }
    fun takePhoto() {
        val context = requireContext()
        val imageCapture = imageCapture ?: return

        // Create time stamped name and MediaStore entry.
        val name = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US)
            .format(System.currentTimeMillis())
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            // The RELATIVE_PATH column exists only from API 29; on older versions the storage
            // permission is requested instead.
            if(Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/CameraX-Image")
            }
        }

        // Create output options object which contains the MediaStore target + metadata
        val outputOptions = ImageCapture.OutputFileOptions
            .Builder(context.contentResolver,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues)
            .build()

        // The save result is delivered on the main thread to PhotoSavedCallback.
        imageCapture.takePicture(outputOptions, ContextCompat.getMainExecutor(context), PhotoSavedCallback(context))
    }

    /**
     * Only CAMERA_ACTION is handled; every other event type is ignored.
     */
    override fun onEvent(data: WatchEvent) {
        when(data.type) {
            EventType.CAMERA_ACTION -> {
                takePhoto()
            }
            else -> {}
        }
    }

    companion object {

        @JvmField
        val REQUIRED_PERMISSIONS =
            mutableListOf(
                Manifest.permission.CAMERA,
            ).apply {
                // This matches takePhoto, which sets no relative path on API 28 and lower.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
            }.toTypedArray()
    }



}
