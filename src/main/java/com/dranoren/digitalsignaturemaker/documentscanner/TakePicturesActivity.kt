/*
 * Runs a camera capture screen for one scanning project: it settles a project id from the
 * launching intent, saved state or a new random id, makes sure the capture, project and thumbnail
 * folders exist, asks for camera permission and binds a camera provider once it is ready. Images
 * are kept as .jpg files in the project's cache folder; loadProjectImages reads them back sorted,
 * and refreshThumbnail uses that list to update the count, the latest thumbnail and the done
 * button. Clicks and picker results go to listener objects that are handed this activity. The
 * direct closing paths set result -1 with extras that tell the caller what happened.
 */
package com.dranoren.digitalsignaturemaker.documentscanner

import Q.b_2
import app.imageutil2.DialogClickListener as ExitDialogClickListener
import app.dispatch.TaggedCallback
import app.dispatch2.CallbackRunner
import app.helpers.AppUtils
import app.listeners2.SwitchClickListener
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.PermissionBuilder
import app.receiver.ActivityHolder
import app.scan.files.DialogClickListener as ConfirmDiscardClickListener
import app.scan.files.ScanFileUtils
import app.scan2.DialogClickListener
import app.scan2.ProgressClickListener
import app.scan2.SelectedPicturesClickListener
import app.scan2.TakePicturesPermissionHandler
import app.scan2.ThemeColorClickListener
import colors.ColorUtils
import app.collections.Lists as ListUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.PickMultipleVisualMedia
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.app.AlertDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Size
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import java.io.File
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.abs

class TakePicturesActivity : ActivityHolder() {
    /**
     * Reference aspect ratios that startCamera compares with the preview's long-side to short-side
     * ratio to choose between two camera setups.
     */
    val PORTRAIT_RATIO = 4.0 / 3.0
    val LANDSCAPE_RATIO = 16.0 / 9.0
    @JvmField
    val executor: ExecutorService = Executors.newSingleThreadExecutor()
    @JvmField
    var thumbnailContainer: LinearLayout? = null
    @JvmField
    var previewView: PreviewView? = null
    @JvmField
    var doneButton: ImageView? = null
    @JvmField
    var progressBar: ProgressBar? = null
    /**
     * The .jpg list found when an existing project was opened, or null for a new project;
     * refreshThumbnail compares against its size and showDiscardDialog picks its message by
     * whether it is null.
     */
    @JvmField
    var savedImages: ArrayList<File>? = null
    var galleryButton: ImageView? = null
    var galleryLayout: RelativeLayout? = null
    /**
     * Count of .jpg files from the last loadProjectImages call, which refreshThumbnail shows in
     * imageCountText.
     */
    @JvmField
    var imageCount: Int = 0
    @JvmField
    var thumbnailImage: ImageView? = null
    @JvmField
    var imageCountText: TextView? = null
    lateinit var captureImagesPath: String
    @JvmField
    var projectDirectoryPath: String? = null
    lateinit var thumbnailPath: String
    @JvmField
    var progressDialog: AlertDialog? = null
    var captureLayout: RelativeLayout? = null
    @JvmField
    var editMode: Boolean = false
    var addNewImage: Boolean = false
    @JvmField
    var projectUuid: String? = null
    @JvmField
    var pendingFlag: Int = 0
    var topBarLayout: RelativeLayout? = null
    @JvmField
    var cameraHelper: b_2? = null
    var captureContainer: LinearLayout? = null
    @JvmField
    var flashButton: ImageView? = null
    /**
     * Set when the intent asks for the gallery at start; if that picker then comes back cancelled
     * under request 9092, onActivityResult closes the screen with closeActivity.
     */
    @JvmField
    var openGalleryOnStart: Boolean = false
    var backButton: ImageView? = null

    /**
     * Edit mode and add-image mode close at once with their own extra; otherwise leaving depends
     * on whether the project folder holds any .jpg file.
     */
    override fun onBackPressed() {
        if (editMode) {
            val pendingLocalBroadcastManager =
                Intent()
            pendingLocalBroadcastManager.putExtra(
                "closeActivity",
                true
            )
            this@TakePicturesActivity.setResult(
                -1,
                pendingLocalBroadcastManager
            )
            this@TakePicturesActivity.finish()
        } else if (addNewImage) {
            val TemplateDao_Impl =
                Intent()
            TemplateDao_Impl.putExtra(
                "addNewImage",
                addNewImage
            )
            this@TakePicturesActivity.setResult(
                -1,
                TemplateDao_Impl
            )
            this@TakePicturesActivity.finish()
        } else {
            // When the project folder does not exist, none of the branches below run and the
            // method returns without closing.
            val file =
                File(
                    ScanFileUtils.resolveCacheDir(
                        this,
                        projectUuid
                    )
                )
            if (file.exists()) {
                val listFiles: Array<File> =
                    file.listFiles()
                ScanFileUtils.sortFiles(listFiles)
                val length: Int = listFiles.size
                var i: Int =
                    0
                // Stops at the first regular .jpg file and asks before discarding; for example,
                // entries [thumbnail folder, a.jpg] skip index 0 and show the dialog at index 1,
                // while a folder with no .jpg reaches the end and closes.
                while (true) {
                    if (i >= length) {
                        val localBroadcastManager =
                            Intent()
                        localBroadcastManager.putExtra(
                            "closeActivity",
                            true
                        )
                        this@TakePicturesActivity.setResult(
                            -1,
                            localBroadcastManager
                        )
                        this@TakePicturesActivity.finish()
                        return
                    } else if (
                        !listFiles[i].isDirectory &&
                        listFiles[i].name.endsWith(
                            ".jpg"
                        )
                    ) {
                        showDiscardDialog(
                            true
                        )
                        return
                    } else {
                        i++
                    }
                }
            }
        }
    }

    /**
     * The steps depend on each other: views are found before setMode fills them, setMode settles
     * projectUuid before addClickEvent and setParameters build folders from it, and the listeners
     * exist before the gallery click below is triggered.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131558505)
        setUpTheme()
        val extras =
            intent.extras
        findIds()
        // Reads the id saved in onSaveInstanceState so setMode can fall back to it when the intent
        // carries none.
        projectUuid = savedInstanceState?.getString("projectUuid")
        setMode(extras)
        addClickEvent()
        requestCameraPermission(extras)
        setParameters()
        if (extras != null && extras.getBoolean("openGalleryOnStart")) {
            openGalleryOnStart = true
            // Triggers the gallery button's own listener, so opening at start follows the same
            // path as a user tap.
            galleryButton!!.callOnClick()
        }
    }

    /**
     * One color from ColorUtils.resolveColor is applied to the status bar, the navigation bar and
     * one layout view so they match.
     */
    private fun setUpTheme() {
        val window: Window = this.window
        val sdkInt = Build.VERSION.SDK_INT
        // Light system bar icons
        if (sdkInt >= 27) {
            window.decorView.systemUiVisibility = -2147475440
        } else if (sdkInt >= 23) {
            window.decorView.systemUiVisibility = -2147475456
        }
        val color = ColorUtils.resolveColor(2, this)
        window.statusBarColor = color
        window.navigationBarColor = color
        findViewById<View>(2131362177).setBackgroundColor(color)
    }

    /**
     * Builds the capture, project and thumbnail paths and creates each folder only when it is
     * absent, so repeated calls keep existing images.
     */
    private fun setParameters() {
        captureImagesPath =
            (externalCacheDir
                .toString() + File.separator) + "capture_images"
        val mMap =
            File(captureImagesPath)
        if (!mMap.exists()) {
            mMap.mkdir()
        }
        projectDirectoryPath =
            ScanFileUtils.resolveCacheDir(
                this,
                projectUuid
            )
        thumbnailPath =
            projectDirectoryPath + File.separator + "thumbnail"
        val file =
            File(thumbnailPath)
        if (!file.exists()) {
            file.mkdir()
        }
        val file2 =
            File(projectDirectoryPath)
        if (!file2.exists()) {
            file2.mkdirs()
        }
    }

    /**
     * Must run before setMode and addClickEvent, which dereference these views with !!.
     */
    private fun findIds() {
        previewView = findViewById(2131362281)
        backButton = findViewById(2131362292)
        thumbnailImage = findViewById(2131363982)
        imageCountText = findViewById(2131363985)
        captureContainer = findViewById(2131363579)
        doneButton = findViewById(2131362562)
        captureLayout = findViewById(2131362293)
        galleryButton = findViewById(2131363705)
        thumbnailContainer = findViewById(2131363979)
        progressBar = findViewById(2131364168)
        galleryLayout = findViewById(2131362835)
        topBarLayout = findViewById(2131362829)
        flashButton = findViewById(2131362830)
    }

    /**
     * The bundle passed in is the intent extras; the id order is intent extra first, then the id
     * restored in onCreate, then a new random one.
     */
    private fun setMode(bundle: Bundle?) {
        if (bundle != null && bundle.getBoolean("editMode")) {
            editMode = true
        }
        val restoredUuid = projectUuid
        val extras =
            intent.extras
        if (extras != null) {
            projectUuid =
                extras.getString("projectUuid")
        }
        // A missing or empty uuid starts a new project under the id saved before recreation, or
        // else a fresh random id, so no existing images are loaded.
        if (TextUtils.isEmpty(projectUuid)) {
            projectUuid =
                if (TextUtils.isEmpty(restoredUuid)) UUID.randomUUID().toString() else restoredUuid
        } else {
            // An existing project shows its stored images: the count, the file
            // ListUtils.getFromEnd returns for offset 1 as thumbnail, and the list is kept as
            // savedImages so later additions can be detected.
            val i =
                loadProjectImages()
            if (!i.isEmpty()) {
                    ScanFileUtils.loadThumbnail(
                        this,
                        ListUtils.getFromEnd(
                                i,
                                1
                            ) as File,
                        thumbnailImage
                    )
                    imageCountText!!.text =
                        Integer.toString(
                            i.size
                        )
                    thumbnailContainer!!.visibility =
                        View.VISIBLE
                    this.savedImages =
                        i
            }
        }
    }

    /**
     * Each listener receives this activity; the progress dialog is built once here, not
     * cancelable, and createCacheDirs uses projectUuid, so this must follow setMode.
     */
    private fun addClickEvent() {
        doneButton!!.setOnClickListener(
            SwitchClickListener(
                this, 12
            )
        )
        captureLayout!!.setOnClickListener(
            SelectedPicturesClickListener(
                this
            )
        )
        galleryButton!!.setOnClickListener(
            ThemeColorClickListener(
                this
            )
        )
        captureContainer!!.setOnClickListener(
            ProgressClickListener(
                this
            )
        )
        val builder =
            AlertDialog.Builder(this)
        builder.setCancelable(false)
        builder.setView(2131558771)
        progressDialog =
            builder.create()
        ScanFileUtils.createCacheDirs(
            this,
            projectUuid
        )
    }

    /**
     * The same handler object type serves both the explain-reason and the forward-to-settings
     * steps of PermissionX; startCamera runs right after the request is issued, without waiting
     * for its answer.
     */
    private fun requestCameraPermission(bundle: Bundle?) {
        val requestPermission: PermissionBuilder =
            PermissionX.init(this)
                .permissions("android.permission.CAMERA")
        requestPermission.explainReasonCallback =
            TakePicturesPermissionHandler(
                this
            )
        requestPermission.forwardToSettingsCallback =
            TakePicturesPermissionHandler(
                this
            )
        requestPermission.request(
            com.applovin.exoplayer2.e.h.j_2(22)
        )
        startCamera()
        if (bundle != null && bundle.getBoolean(
                "saveMode"
            )
        ) {
        }
    }

    /**
     * Before layout the preview can report 0 by 0, so 500 by 800 is used instead; the ratio then
     * picks the setup, e.g. 500x800 gives 1.6, which is 0.178 from 16:9 and 0.267 from 4:3, so i3
     * is 1, while 1080x1440 gives 1.333 and i3 is 0.
     */
    private fun startCamera() {
        val i: Int =
            if (previewView!!.width ==
                0
            ) {
                    500
                } else {
                    previewView!!.width
                }
        val i2: Int =
            if (previewView!!.height ==
                0
            ) {
                    800
                } else {
                    previewView!!.height
                }
        val d: Double =
            Math.max(
                i,
                i2
            ).toDouble() /
                    Math.min(
                        i,
                        i2
                    )
        // 0 when the preview is closer to 4:3, otherwise 1
        val i3 =
            if (abs(
                    d - PORTRAIT_RATIO
                ) <=
                abs(
                    d - LANDSCAPE_RATIO
                )
            ) {
                    0
                } else {
                    1
                }
        Size(
            i,
            i2
        )
        val from =
            ProcessCameraProvider.getInstance(
                this
            )
        // CallbackRunner gets the provider future and the chosen setup and runs on the main thread
        // once the provider is available.
        from.addListener(
            CallbackRunner(
                this,
                from,
                i3,
                12
            ),
            ContextCompat.getMainExecutor(
                this
            )
        )
    }

    /**
     * Returns only regular .jpg files from the project folder in the order sortFiles leaves them,
     * or an empty list when the folder is missing, and updates imageCount on the way.
     */
    fun loadProjectImages(): ArrayList<File> {
        val arrayList: ArrayList<File> =
            ArrayList<File>()
        val file =
            File(
              ScanFileUtils.resolveCacheDir(
                    this,
                    projectUuid
                )
            )
        if (file.exists()) {
            val listFiles: Array<File> =
                file.listFiles()
            ScanFileUtils.sortFiles(
                listFiles
            )
            for (file2 in listFiles) {
                if (file2.isFile && file2.name.endsWith(
                        ".jpg"
                    )
                ) {
                    arrayList.add(
                        file2
                    )
                }
            }
        }
        imageCount =
            arrayList.size
        return arrayList
    }

    /**
     * With a null file the latest stored image becomes the thumbnail, and with no images at all
     * nothing changes.
     */
    fun refreshThumbnail(file: File?) {
        val i2 =
            loadProjectImages()
        var file2 =
            file
        if (file2 == null) {
            if (i2.isEmpty()) {
                return
            }
            file2 =
                ListUtils.getFromEnd(
                    i2,
                    1
                ) as File
        }
        imageCount =
            i2.size
        imageCountText!!.text =
            Integer.toString(imageCount)
        val arrayList: ArrayList<File>? =
            savedImages
        // The done button shows only when images were added beyond savedImages: with 3 saved, a
        // count of 3 keeps the strip visible and the button hidden, while 4 shows both; for a new
        // project any image shows both, and none hides both.
        if (i2.size <= 0 || (arrayList != null && i2.size <= arrayList.size)) {
            if (savedImages != null) {
                    thumbnailContainer!!.visibility =
                        View.VISIBLE
                    doneButton!!.visibility =
                        View.INVISIBLE
            } else {
                    thumbnailContainer!!.visibility =
                        View.INVISIBLE
                    doneButton!!.visibility =
                        View.INVISIBLE
            }
        } else {
                thumbnailContainer!!.visibility =
                    View.VISIBLE
                doneButton!!.visibility =
                    View.VISIBLE
        }
        if (file2 != null) {
            ScanFileUtils.loadThumbnail(
                this,
                file2,
                thumbnailImage
            )
        }
    }

    /**
     * Registered as a field initializer so it exists before the activity starts, which
     * registerForActivityResult requires; TaggedCallback with tag 7 receives the picked URIs.
     */
    @JvmField
    val galleryLauncher: ActivityResultLauncher<androidx.activity.result.PickVisualMediaRequest> =
        registerForActivityResult(
            PickMultipleVisualMedia(),
            TaggedCallback(
                this,
                7
            ) as androidx.activity.result.ActivityResultCallback<List<android.net.Uri>>
        ) as ActivityResultLauncher<androidx.activity.result.PickVisualMediaRequest>

    /**
     * Order matters: an addNewImage extra on any OK result wins first, then request 9091 forwards
     * closeActivity with projectUuid, OK on 9092 does nothing, 20009 refreshes for any result
     * code, and a cancelled 9092 closes the screen only when the gallery was opened at start.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == -1) {
            val extras = data?.extras
            if (extras != null && extras.getBoolean("addNewImage")) {
                addNewImage = true
                return
            }
            if (requestCode == 9091) {
                val extras2 =
                    data?.extras
                if (extras2 != null && extras2.getBoolean(
                        "closeActivity"
                    )
                ) {
                    val mContext =
                        Intent()
                    mContext.putExtra(
                        "projectUuid",
                        projectUuid
                    )
                    mContext.putExtra(
                        "closeActivity",
                        true
                    )
                    setResult(-1, mContext)
                    finish()
                }
                return
            }
            if (requestCode == 9092) {
                return
            }
        }

        if (requestCode == 20009) {
            refreshThumbnail(null)
        } else if (resultCode == 0 && requestCode == 9092 && openGalleryOnStart) {
            val pendingMetadata =
                Intent()
            pendingMetadata.putExtra(
                "closeActivity",
                true
            )
            setResult(-1, pendingMetadata)
            finish()
        }
    }

    /**
     * Shows nothing once the activity is finishing, and any failure while showing is sent to
     * Crashlytics instead of ending the app.
     */
    fun showExitConfirmDialog() {
        val builder =
            AlertDialog.Builder(
                this,
                2131952129
            )
        builder.setTitle(getString(2132017621))
        builder.setMessage(getString(2132017373))
        builder.setCancelable(true)
        builder.setPositiveButton(
            getString(2132017642),
            ExitDialogClickListener(this, 5)
        )
        try {
            if (!isFinishing) {
                builder.show()
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * The flag is passed on to the confirm listener; the message depends on whether the project
     * began with stored images.
     */
    fun showDiscardDialog(z: Boolean) {
        val builder =
            AlertDialog.Builder(
                this,
                2131952129
            )
        builder.setTitle(getString(2132018048))
        builder.setMessage(
            getString(
                if (savedImages == null) 2132017583 else 2132017584
            )
        )
        builder.setCancelable(true)
        builder.setPositiveButton(
            getString(2132018063),
            ConfirmDiscardClickListener(
                this,
                z
            )
        )
        builder.setNegativeButton(
            getString(2132017401),
            DialogClickListener(
                0
            )
        )
        builder.show()
    }

    /**
     * The field is cleared only after a dialog that was showing is dismissed, and exceptions are
     * ignored so teardown keeps going.
     */
    fun dismissProgressDialog() {
        try {
            val dialog =
                progressDialog
            if (dialog != null && dialog.isShowing) {
                    dialog.dismiss()
                    progressDialog = null
            }
        } catch (unused: Exception) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the progress dialog so it does not stay attached to a destroyed activity.
        dismissProgressDialog()
    }

    /**
     * Keeps the project id across recreation so onCreate reopens the same folder.
     */
    override fun onSaveInstanceState(
        outData: Bundle
    ) {
        outData.putString(
            "projectUuid",
            projectUuid
        )
        super.onSaveInstanceState(
            outData
        )
    }

    override fun onRestoreInstanceState(
        savedInstanceState: Bundle
    ) {
        super.onRestoreInstanceState(
            savedInstanceState
        )
        // This sets the id saved before recreation, which onCreate already used, so the same
        // project folder is used after recreation.
        projectUuid =
            savedInstanceState.getString(
                "projectUuid"
            )
    }

    /**
     * Runs on every resume; System.loadLibrary ignores a repeat load of an already loaded library,
     * and any Exception it throws is swallowed so the screen keeps running.
     */
    override fun onResume() {
        super.onResume()
        try {
            System.loadLibrary(
                "opencv_java4"
            )
        } catch (unused: Exception) {
        }
    }

    companion object {
        const val defaultValue: Int =
            0
    }
}
