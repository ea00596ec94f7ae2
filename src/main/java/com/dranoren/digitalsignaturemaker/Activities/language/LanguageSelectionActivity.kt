/*
 * Builds a language list from three parallel string-array resources and shows it in a RecyclerView
 * through SelectionAdapter, which also receives this activity, the OnItemSelectedListener. Before
 * that, onCreate sets system UI flags and picks a per-API insets helper, driven by the
 * remote-config flag showBottomAds. It then loads a native ad unless BillingManager reports a
 * purchase. onItemSelected saves the chosen name and code to two preference files, applies the
 * locale through AppCompat and through the resources configuration, and queues a deferred Play
 * language install.
 */
package com.dranoren.digitalsignaturemaker.Activities.language

import app.ralvalor.dispatch.EventDispatcher
import windowinsets.WindowInsetsHelperBase
import app.ads.AdUtils
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import android.view.Window
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.receiver.ActivityHolder
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import preferences.PreferenceNames
import app.ads4.BillingManager
import com.dranoren.digitalsignaturemaker.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.Locale
import app.listeners2.SwitchClickListener
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import app.scan.SignatureImageUtils
import app.pdf.ui.DashedDividerDecoration
import app.pdf.ui.Language
import app.pdf.ui.SelectionAdapter
import insets.Api23InsetsHelper
import insets.Api26InsetsHelper
import insets.Api30InsetsHelper
import insets.LegacyInsetsHelper

class LanguageSelectionActivity : ActivityHolder(), AdapterView.OnItemSelectedListener {

    lateinit var languageList: Array<String>
    lateinit var codeArray: Array<String>
    lateinit var flagArray: Array<String>
    lateinit var sharedPref: SharedPreferences
    lateinit var selectedItem: Language

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_language_selection)
        // getPreferences opens a file private to this activity, so "lastSelectedLanguage" written
        // in onItemSelected is not visible to other activities under that name.
        sharedPref = getPreferences(MODE_PRIVATE)

        // Set status bar color to white
        SignatureImageUtils.setStatusBarColor(this, R.color.white)
        SignatureImageUtils.setLightStatusBar(this)

        languageList = resources.getStringArray(R.array.language_name)
        codeArray = resources.getStringArray(R.array.language_code)
        flagArray = resources.getStringArray(R.array.flags)
        val btnLanguageSelected = findViewById<MaterialButton>(R.id.btnLanguageSelected)

        val languagesList = ArrayList<Language>()
        // indexOf returns the first match, so if a name appears twice, both entries take the code
        // and flag at that first index. codeArray and flagArray must be at least as long as
        // languageList, or the lookup throws.
        for (languageName in languageList) {
            val languageCode = codeArray[languageList.indexOf(languageName)]
            val languageFlag = flagArray[languageList.indexOf(languageName)]
            val language = Language(languageName, languageCode, languageFlag)
            languagesList.add(language)
        }

        // Firebase returns false for a key that has no fetched or default value, so an
        // unconfigured flag takes the no-bottom-ads path.
        val showBottomAds = FirebaseRemoteConfig.getInstance().getBoolean("showBottomAds")
        val rootView = findViewById<View>(android.R.id.content)

        // Get current system UI visibility
        val currentUiVisibility = rootView.systemUiVisibility

        // Below API 23 the flags stay unchanged. With ads, LAYOUT_FULLSCREEN lets content draw
        // under the status bar, which is why the margins are added further down. LIGHT_STATUS_BAR
        // gives dark icons on the white bar set above.
        rootView.systemUiVisibility = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (showBottomAds) {
                currentUiVisibility or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                currentUiVisibility or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        } else {
            currentUiVisibility
        }

        // Pick the insets controller implementation for the running API level
        val activityWindow: Window = window
        val keyboardController = EventDispatcher(window.decorView)
        val sdkInt = Build.VERSION.SDK_INT
        val windowInsetsControllerHelper: WindowInsetsHelperBase
        // Window.insetsController exists only from API 30, so older levels get helpers built on
        // the Window itself.
        if (sdkInt >= 30) {
            val insetsController = Api30InsetsHelper(activityWindow.insetsController, keyboardController)
            windowInsetsControllerHelper = insetsController
            // The API 30 helper gets its window assigned after construction, unlike the other
            // branches, which take it in the constructor.
            insetsController.hostWindow = activityWindow
        } else if (sdkInt >= 26) {
            windowInsetsControllerHelper = Api26InsetsHelper(activityWindow, keyboardController)
        } else if (sdkInt >= 23) {
            windowInsetsControllerHelper = Api23InsetsHelper(activityWindow, keyboardController)
        } else {
            windowInsetsControllerHelper = LegacyInsetsHelper(activityWindow, keyboardController)
        }

        // Only this branch adjusts margins, because only it asked for layout under the status bar.
        if (showBottomAds) {
            windowInsetsControllerHelper.setSystemBarsBehavior(2)
            // Keep the AppBarLayout and MaterialButton below the status bar
            val appBarLayout = findViewById<AppBarLayout>(R.id.languageAppbar)
            val languageButton = findViewById<MaterialButton>(R.id.btnLanguageSelected)
            val appBarParams = appBarLayout.layoutParams as RelativeLayout.LayoutParams
            val buttonParams = languageButton.layoutParams as RelativeLayout.LayoutParams
            // getIdentifier returns 0 when the system dimen is missing, and the margin then falls
            // back to 0.
            val appBarResourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            appBarParams.topMargin =
                if (appBarResourceId > 0) resources.getDimensionPixelSize(appBarResourceId) else 0
            val buttonResourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            buttonParams.topMargin =
                if (buttonResourceId > 0) resources.getDimensionPixelSize(buttonResourceId) else 0
        } else {
            windowInsetsControllerHelper.showSystemBars()
            windowInsetsControllerHelper.hide(1)
        }

        val recyclerView: RecyclerView = findViewById(R.id.recyclerViewLanguage)


        // Add dashed divider for separating items
        recyclerView.addItemDecoration(DashedDividerDecoration())

        // Setup adapter and layout manager for RecyclerView
        recyclerView.adapter = SelectionAdapter(languagesList, this)
        // Without a layout manager the RecyclerView would lay out no items.
        recyclerView.layoutManager = LinearLayoutManager(this) // Vertical list layout


        // Conditionally show ad if purchase is not made
        val isPurchased = BillingManager.getInstance().purchasesUpdated
        // When no purchase is recorded, the ad loads into bannerAd. Otherwise the container is
        // removed from layout with GONE rather than left as empty space.
        if (!isPurchased) {
            val adContainer = findViewById<LinearLayout>(R.id.bannerAd)
            AdUtils.loadNativeAd(this, adContainer)
        } else {
            findViewById<View>(R.id.bannerAd).visibility = View.GONE
        }

        // Set click listener for the continue button
        btnLanguageSelected.setOnClickListener(SwitchClickListener(this, 4))
    }


    /**
     * position indexes languageList and codeArray directly, so it must follow the same order as
     * languagesList passed to the adapter.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The display name, not the code, is stored under "lastSelectedLanguage".
        val textToSpeak = languageList[position]

        val editor = sharedPref.edit()
        editor.putString("lastSelectedLanguage", textToSpeak)
        editor.apply()


        // This is a second, separately named preferences file that receives the language code
        // under "language".
        val editor1 = getSharedPreferences(PreferenceNames.getName(this), MODE_PRIVATE).edit()
        editor1.putString("language",  codeArray[position])
        editor1.apply()

        // forLanguageTags parses the full tag, so "pt-BR" yields language pt with region BR.
        val localeList = LocaleListCompat.forLanguageTags( codeArray[position])
        AppCompatDelegate.setApplicationLocales(localeList)

        // Set the app locale to the selected language
        val locale = Locale(codeArray[position])
        Locale.setDefault(locale)
        val config = Configuration()
        config.locale = locale
        // Apply the new locale to the app resources
        resources.updateConfiguration(
            config,
            resources.displayMetrics
        )
        // This reads "language" from the default shared preferences, falling back to "en". That
        // file is not the one written above unless PreferenceNames.getName(this) names it.
        SplitInstallManagerFactory.create(this).deferredLanguageInstall(
            listOf(
                Locale.forLanguageTag(
                    PreferenceManager.getDefaultSharedPreferences(this)
                        .getString("language", "en") as String
                )
            )
        )
    }

    /**
     * Nothing is cleared when the selection is lost, so the last saved language stays in effect.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }


}
