/*
 * Drives the app's launch screen: it installs a splash implementation, builds and checks the
 * layout, applies the saved night-mode choice, shows the name and version, sets up system bars and
 * starts font copying on a background coroutine. When a network is active it asks the User
 * Messaging Platform for consent and may start ad setup at once; when offline it goes through
 * checkNetworkAndContinue, which reaches proceedToNextScreen. That method sends the user to
 * language selection on a first run, sometimes preloading a native ad first, or to the dashboard
 * otherwise. The companion's file helpers copy a file or tree once, guarded by a preference flag,
 * renaming on name clashes, and write a font stream under filesDir/fonts.
 */
package com.dranoren.digitalsignaturemaker.Activities

import views.ViewFinder
import appcontext.ApplicationHolder
import app.binding.ProgressOverlayBinding
import app.ralvalor.dispatch.EventDispatcher
import app.ads2.AdsManager
import app.ads2.ConsentInfoListener
import app.ads2.ConsentManager
import app.ads3.AdLoaderProvider
import app.ads3.NativeAdCallback
import app.ads3.NativeAdViewCallback
import app.ads4.BillingManager
import app.callbacks.DispatchRunnable
import app.listeners2.FontCopier
import app.listeners2.LiveDataRelayAdapter
import app.listeners2.SplashActions
import app.listeners2.SwitchClickListener
import app.listeners2.NotificationHelper
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import preferences.PreferenceNames
import com.airbnb.lottie.LottieAnimationView
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.dranoren.digitalsignaturemaker.Activities.language.LanguageSelectionActivity
import com.dranoren.digitalsignaturemaker.DigitalSignatureApp
import com.dranoren.digitalsignaturemaker.R
import com.github.ybq.android.spinkit.SpinKitView
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import maxads.MaxNativeAdManager
import maxads.NativeAdListener
import maxads.RevenueListener
import notifications.NotificationChannelHelper
import splash.SplashScreenApi31
import splash.SplashScreenLegacy
import messaging.TopicSubscriptionListener
import insets.LegacyInsetsHelper
import insets.Api23InsetsHelper
import insets.Api26InsetsHelper
import insets.Api30InsetsHelper
import windowinsets.WindowInsetsHelperBase

class SplashActivity : AppCompatActivity() {
    /**
     * Set in onCreate before anything reads it; reading it before that point throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ProgressOverlayBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Android 12 (API 31) and later get SplashScreenApi31; every older version gets
        // SplashScreenLegacy.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            SplashScreenApi31(this).install()
        } else {
            SplashScreenLegacy(this).install()
        }

        // Inflate the layout and make sure every required child view is present
        val rootView = layoutInflater.inflate(R.layout.activity_splash, null, false)
        // Returning Nothing lets each elvis below stay non-null typed, so a missing id fails here
        // with its resource name rather than later.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        ViewFinder.findChildViewById<LottieAnimationView>(R.id.animation_view, rootView) ?: missingView(R.id.animation_view)
        ViewFinder.findChildViewById<MaterialButton>(R.id.skip_ad_btn, rootView) ?: missingView(R.id.skip_ad_btn)
        ViewFinder.findChildViewById<RelativeLayout>(R.id.content_layout, rootView) ?: missingView(R.id.content_layout)
        // Only the frame container, progress indicator and title text are kept for the binding;
        // the other lookups serve purely as presence checks.
        val frameLayout = ViewFinder.findChildViewById<FrameLayout>(R.id.frame_container, rootView) ?: missingView(R.id.frame_container)
        ViewFinder.findChildViewById<TextView>(R.id.label_loading, rootView) ?: missingView(R.id.label_loading)
        ViewFinder.findChildViewById<ConstraintLayout>(R.id.layout_progress, rootView) ?: missingView(R.id.layout_progress)
        val progressIndicator = ViewFinder.findChildViewById<LinearProgressIndicator>(R.id.progress_indicator, rootView)
            ?: missingView(R.id.progress_indicator)
        ViewFinder.findChildViewById<RelativeLayout>(R.id.rl_native_ad, rootView) ?: missingView(R.id.rl_native_ad)
        ViewFinder.findChildViewById<SpinKitView>(R.id.spin_kit, rootView) ?: missingView(R.id.spin_kit)
        ViewFinder.findChildViewById<SpinKitView>(R.id.progressBar, rootView) ?: missingView(R.id.progressBar)
        ViewFinder.findChildViewById<TextView>(R.id.tagline, rootView) ?: missingView(R.id.tagline)
        ViewFinder.findChildViewById<TextView>(R.id.textView, rootView) ?: missingView(R.id.textView)
        val titleText = ViewFinder.findChildViewById<TextView>(R.id.tv_title, rootView) ?: missingView(R.id.tv_title)

        // The layout's root must be a RelativeLayout, otherwise this cast throws
        // ClassCastException.
        val root = rootView as RelativeLayout
        binding = ProgressOverlayBinding(root, frameLayout, progressIndicator, titleText)
        setContentView(root)

        // Apply theme preference
        val prefs = getSharedPreferences(PreferenceNames.getName(this), MODE_PRIVATE)
        val themePreference: String = prefs.getString("theme", "-1") as String

        // A non-numeric stored value becomes -1 and follows the system; "2" gives dark mode, and
        // any number other than -1, 1 or 2 leaves the current mode unchanged.
        when (themePreference.toIntOrNull() ?: -1) {
            -1 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            1 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO) // Light mode
            2 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES) // Dark mode
        }


        //here is code to change the text of textview in splash screen to show app version name
        val packageInfo: PackageInfo
        try {
            // On NameNotFoundException the stack trace is printed and the title keeps its layout
            // text.
            packageInfo = this.packageManager.getPackageInfo(this.packageName, 0)
            val versionName = packageInfo.versionName
            // The title is the app's name followed by the version name.
            val appname = String.format(
                Locale.getDefault(),
                getString(R.string.app_name_version),
                getString(R.string.app_name),
                versionName
            )
            binding.titleText.text = appname
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        DigitalSignatureApp.instance.updateLocale()


        val window = window
        // With a translucent status bar the content can lie beneath it, which is why the progress
        // indicator gets a top margin below.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)


        // This wrapper around the decor view goes to whichever insets helper is picked for the
        // running API level.
        val insetsController = EventDispatcher(window.decorView)

        val helper: WindowInsetsHelperBase
        // Helpers are tried from newest API to oldest, so exactly one is assigned; only the API 30
        // helper is also given the window itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            helper = Api30InsetsHelper(window.insetsController, insetsController)
            helper.hostWindow = window
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            helper = Api26InsetsHelper(window, insetsController)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            helper = Api23InsetsHelper(window, insetsController)
        } else {
            helper = LegacyInsetsHelper(window, insetsController)
        }

        helper.setSystemBarsBehavior(1)

        val layoutParams = binding.progressIndicator.layoutParams as ConstraintLayout.LayoutParams

        // getIdentifier returns 0 when the platform has no such dimension, in which case the
        // margin stays 0.
        val status = resources.getIdentifier("status_bar_height", "dimen",
            "android")
        var statusBarHeight = 0;
        if(status > 0)
        {
            statusBarHeight = resources.getDimensionPixelSize(status)
        }
        // The existing params object is changed in place, which takes effect because onCreate runs
        // before the first layout pass.
        layoutParams.topMargin = statusBarHeight
        // The copy runs on the IO dispatcher, so onCreate keeps going without waiting for it to
        // finish.
        CoroutineScope(Dispatchers.IO).launch {
            FontCopier(this@SplashActivity).copyFonts()
        }

        val connectivityManager = ApplicationHolder.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo is null when no default network exists, which counts as offline here.
        val activeNetworkInfo = connectivityManager.activeNetworkInfo


        if (activeNetworkInfo != null && activeNetworkInfo.isConnected)
        {
            val consentManager = ConsentManager(this)
            val splashActions = SplashActions(this)

            val params = ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build()
            val activity = consentManager.activity
            val consentInformation = UserMessagingPlatform.getConsentInformation(activity)
            consentManager.consentInformation = consentInformation
            // Fresh ConsentInfoListener instances serve as both the success and failure callbacks,
            // each sharing the same manager and splash actions.
            consentInformation.requestConsentInfoUpdate(
                activity,
                params,
                ConsentInfoListener(consentManager, splashActions),
                ConsentInfoListener(consentManager, splashActions)
            )
            // Consent already available from a previous session: initialize right away, only once
            if (consentManager.consentInformation.canRequestAds() && !consentManager.initializeCalled.getAndSet(true)) {
                ConsentManager.initializeMobileAds(activity)
                splashActions.postUiUpdate()
                AdLoaderProvider.getInstance().initializeAds()
            }
        }
        else
        {
            // Offline, this call re-checks the network, finds none and moves on via
            // proceedToNextScreen.
            checkNetworkAndContinue()
        }

        // Notification channels exist only on API 26 and later, so older versions skip channel
        // creation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannelHelper.prepare()
            val builder = NotificationChannelHelper.create()
            val manager = NotificationHelper.getNotificationManager(this) as NotificationManager

            NotificationChannelHelper.configure(builder)

            manager.createNotificationChannel(builder)
        }

        // Firebase is initialized before FirebaseMessaging.getInstance is used to subscribe to the
        // "new" topic.
        FirebaseApp.initializeApp(this)
        FirebaseMessaging.getInstance().subscribeToTopic("new").addOnCompleteListener(
            TopicSubscriptionListener()
        )
    }

    /**
     * Checks connectivity again each time it is called, since it can run after the onCreate check.
     */
    fun checkNetworkAndContinue() {
        val connectivityManager = ApplicationHolder.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // Online and purchased, or offline, both lead straight to proceedToNextScreen; only an
        // online user without a purchase gets the skip button and spinner setup.
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
            // Check the purchase status of the user
            if (BillingManager.getInstance().purchasesUpdated) {
                // User has purchased, proceed to the next screen
                proceedToNextScreen()
            } else {
                // User has not purchased, set up the skip button and the spinner
                val spinkit = findViewById<SpinKitView>(R.id.progressBar)
                // Both views come from the layout set in onCreate, which was already checked to
                // hold these ids.
                val skipTv = findViewById<MaterialButton>(R.id.skip_ad_btn)

                skipTv.setOnClickListener(SwitchClickListener(this,3))

                runOnUiThread(
                    DispatchRunnable(18,spinkit,skipTv,this)
                )


            }
        } else {
            // No network connection, proceed to the next screen
            proceedToNextScreen()
        }
    }


    fun proceedToNextScreen() {
        // Marks the app-level value as true before any navigation starts.
        DigitalSignatureApp.instance.lifecycleOwner.value = true
        val sharedPref: SharedPreferences = getSharedPreferences(PreferenceNames.getName(this), MODE_PRIVATE)

        // A missing key counts as a first run.
        val isFirstTime = sharedPref.getBoolean("IS_FIRST_TIME", true)



        if(isFirstTime){
            // A native ad is only requested when none is preloaded yet and the user has no
            // purchase.
            if ((DigitalSignatureApp.instance.utilityManager.preloadedNativeAd as LiveData<*>).value == null && !BillingManager.getInstance().purchasesUpdated) {
                val adLoaderProvider = AdLoaderProvider.getInstance()
                val callback2 = LiveDataRelayAdapter(0)
                val adType = adLoaderProvider.adConfig.adType

                // adType 0 loads through AdsManager and 1 through the MAX loader; any other value
                // requests no ad and still navigates.
                if (adType == 0) {
                    val nativeId = "YOUR_NATIVE_AD_UNIT_ID"
                    val admobManager = AdsManager.getInstance()
                    admobManager.loadNativeAd(this, nativeId, NativeAdCallback(callback2))
                } else if (adType == 1) {
                    val maxManager = MaxNativeAdManager.getInstance()
                    val maxCallback = NativeAdViewCallback(callback2)

                    if (!BillingManager.getInstance().purchasesUpdated) {
                        val nativeId = "YOUR_NATIVE_AD_UNIT_ID"

                        // Create Native Ad View Binder
                        val binder = MaxNativeAdViewBinder.Builder(R.layout.admob_native_ad_unified)
                            .setTitleTextViewId(R.id.ad_headline)
                            .setBodyTextViewId(R.id.ad_body)
                            .setAdvertiserTextViewId(R.id.ad_advertiser)
                            .setIconImageViewId(R.id.ad_app_icon)
                            .setMediaContentViewGroupId(R.id.media_frame)
                            .setOptionsContentViewGroupId(R.id.ad_choices)
                            .setCallToActionButtonId(R.id.ad_call_to_action)
                            .build()

                        // Create Native Ad View
                        maxManager.nativeAdView = MaxNativeAdView(binder, this)

                        // Create MaxNativeAdLoader
                        val nativeAdLoader = MaxNativeAdLoader(nativeId, this)
                        // The revenue and native listeners are attached before loadAd, so they are
                        // in place for the load's results.
                        nativeAdLoader.setRevenueListener(RevenueListener(this, adType))
                        nativeAdLoader.setNativeAdListener(NativeAdListener(maxManager, maxCallback))

                        // Load Native Ad
                        nativeAdLoader.loadAd(maxManager.nativeAdView)
                    }
                }
            }


        val intent = Intent(this, LanguageSelectionActivity::class.java).apply {
            // NEW_TASK with CLEAR_TASK empties the back stack, so back from the next screen does
            // not return here.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        startActivity(intent)
        finish()
    }
    else {
        // Not the first launch, go straight to the dashboard
        val intent = Intent(this, DashboardActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        startActivity(intent)
        finish()
    }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Contains no suspension point of its own; target directories are created first, then each
     * child is copied depth-first.
     */
    suspend fun copyDirectory(source: File, target: File, deleteSource: Boolean) {
        if (!target.exists()) {
            target.mkdirs()
        }
        // listFiles gives the direct children only; subdirectories are handled by the recursive
        // call.
        val children = source.listFiles()

        for (i in children.indices) {
            val child = children[i]
            val targetChild = File(target, child.name)
            if (child.isDirectory) {
                copyDirectory(child, targetChild, deleteSource)
            } else {
                // deleteSource is passed down to each file copy; the directories themselves are
                // never deleted here.
                copyFileWithRename(child, targetChild, deleteSource)
            }
        }
    }

    companion object {
        @JvmField
        val INITIAL_VALUE: Int = 0

        /**
         * Copies one file without overwriting, choosing a free name next to the target and
         * deleting the source only after a successful copy.
         */
        fun copyFileWithRename(source: File, target: File, deleteSource: Boolean) {
            var targetFile = target
            var baseName = targetFile.getName()

            // Check if the target file exists, if it does, append a number to the file name
            var counter = 0
            // Each pass builds on the previous candidate: if "a.ttf" and "a(1).ttf" both exist,
            // the second pass tries "a(1)(2).ttf".
            while (targetFile.exists()) {
                counter++
                baseName = targetFile.nameWithoutExtension + "(" + counter + ")." + targetFile.extension
                targetFile = File(targetFile.getParent(), baseName)
            }

            try {
                // copyTo does not overwrite by default, and the loop above has already chosen a
                // name that does not exist.
                source.copyTo(targetFile)
                // baseName holds the final name, which is the unchanged original when no rename
                // was needed.
                Log.i("FileCopy", "Copied file '" + source.getName() + "' to '" + baseName + "'")
                if (deleteSource) {
                    source.delete()
                }
            } catch (e: IOException) {
                Log.e("FileCopy", "Error copying file: " + e.message)
                // Don't delete the file if there was an error
            }
        }

        suspend fun copySource(activity: SplashActivity, sourcePath: String, targetPath: String) {
            // Get the source and target files/directories
            val sourceFile = File(sourcePath)
            val targetFile = File(targetPath)

            // The shared preferences are loaded lazily once and then reused on later calls.
            if(ViewFinder.prefs == null){
                ViewFinder.prefs = PreferenceManager.getDefaultSharedPreferences(activity)
            }

            // "FileCopy" is set once the copy has been done
            val isFirstTime = !(ViewFinder.prefs?.getBoolean("FileCopy", false) ?: true)
            if ( sourceFile.exists() && isFirstTime) {

                // The flag is saved before the copy starts, so a copy that fails partway will not
                // run again on a later launch.
                val editor = ViewFinder.prefs!!.edit()
                editor.putBoolean("FileCopy", true)
                editor.apply()
                // A directory is copied as a tree through copyDirectory; a single file goes
                // straight to copyFileWithRename.
                if (sourceFile.isDirectory) {
                    activity.copyDirectory(
                        sourceFile,
                        targetFile,
                        true
                    ) // deleteSource = true removes the source files/directories after copying
                } else {
                    copyFileWithRename(
                        sourceFile,
                        targetFile,
                        true
                    ) // deleteSource = true removes the source file after copying

                }
            } else {
                Log.e("FileCopy", "Source file '" + sourcePath + "' does not exist.")
            }
        }

        /**
         * Returns the written font file, or null on IOException; either way it closes the input
         * stream, so the caller hands ownership of it to this method.
         */
        suspend fun copyFontStream(activity: SplashActivity,inputStream: InputStream, fileName:String): File? {
            var openedStream: OutputStream? = null
            try {
                // Create an OutputStream to save the font to a specific directory
                val fontsDir = File(activity.filesDir, "fonts")
                if (!fontsDir.exists()) {
                    fontsDir.mkdirs()
                }

                // FileOutputStream replaces any existing file with this name in filesDir/fonts.
                val fontFile = File(fontsDir, fileName)
                val outputStream: OutputStream = withContext(Dispatchers.IO) {
                    FileOutputStream(fontFile)
                }
                // Recorded so the catch block can close the output stream if a later read or write
                // fails.
                openedStream = outputStream

                val buffer = ByteArray(1024)
                var bytesRead = withContext(Dispatchers.IO) {
                    inputStream.read(buffer)
                }
                // read returns -1 at end of stream, which ends the loop; only bytesRead bytes of
                // the 1024-byte buffer are written each round.
                while (bytesRead > 0) {
                    withContext(Dispatchers.IO) {
                        outputStream.write(buffer, 0, bytesRead)
                    }
                    bytesRead = withContext(Dispatchers.IO) {
                        inputStream.read(buffer)
                    }
                }
                // On success both streams are closed here on the IO dispatcher before the file is
                // returned.
                withContext(Dispatchers.IO) {
                    outputStream.close()
                    inputStream.close()
                }
                return fontFile
            } catch (e: IOException) {
                val streamToClose = openedStream
                withContext(Dispatchers.IO) {
                    // runCatching swallows close failures so both closes are attempted and null is
                    // still returned.
                    runCatching { streamToClose?.close() }
                    runCatching { inputStream.close() }
                }
                return null
            }
        }
    }
}
