/*
 * Builds a sectioned menu in a RecyclerView and shows it as a grid or a list, based on the stored
 * "isGrid" preference; in grid mode the column count follows the current window width. onAttach
 * stores the host context, and every later method reads it through getDashboardContext, so none of
 * them may run before attachment. onCreateView fills the sections with MenuItem2 entries, each
 * holding a click listener that receives this fragment and a numeric index. It then installs a
 * layout manager and MenuAdapter, and calls setupLayout to rebuild both for the window size.
 * Window bounds come from platform metrics on API 30 and later, and from a context-unwrapping
 * fallback on older releases.
 */
package com.dranoren.digitalsignaturemaker.Activities.tools.fragments.ui.dashboard

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.Rect
import android.inputmethodservice.InputMethodService
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.B_2
import app.ads3.AdLoaderProvider
import app.ads4.BillingManager
import compat.InsetsHelper
import app.dashboard.DashboardClickListener
import app.dashboard.DashboardMenuProvider
import app.dashboard.DashboardSecondaryClickListener
import dashboard.WidthClass
import geometry.BoundsRect
import app.menu.FullSpanLookup
import app.menu.MenuAdapter
import app.menu.MenuItem2
import app.menu.Section
import window.WindowArea
import window.WindowBoundsHelper
import com.dranoren.digitalsignaturemaker.Activities.tools.DashboardActivity
import com.dranoren.digitalsignaturemaker.DigitalSignatureApp
import com.dranoren.digitalsignaturemaker.R
import com.dranoren.digitalsignaturemaker.databinding.FragmentDashboard2Binding
import com.dranoren.digitalsignaturemaker.doc2pdf.Doc2PdfActivity
import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity
import java.lang.reflect.InvocationTargetException

/**
 * Hosts the dashboard menu; its helper methods are public so the click listeners that receive this
 * fragment can call them.
 */
class DashboardFragment : Fragment() {
    private lateinit var recyclerView: RecyclerView
    /**
     * Shared with every MenuAdapter this fragment builds; onCreateView replaces it with a fresh
     * list before filling it.
     */
    private var sections: ArrayList<Section> = ArrayList<Section>()
    /**
     * Stays null until onCreateView or setupLayout creates an adapter; each of those calls
     * replaces the previous instance.
     */
    private var adapter: MenuAdapter? = null
    /**
     * Set in onAttach; reading it earlier throws UninitializedPropertyAccessException because it
     * is lateinit.
     */
    private lateinit var contextDashboard: Context
    @JvmField var gridEnabled: Boolean = true

    /**
     * Shows an ad only when BillingManager's purchasesUpdated is false, ad settings have been
     * loaded, and they enable ads. In that case, startActivity runs from the callback's
     * onNextAction, so the launch waits until the ad flow calls it. In every other case the
     * activity starts at once.
     */
    fun launchWithAd(intent: Intent) {
        val adSettings = DigitalSignatureApp.instance.adSettings
        if (!BillingManager.getInstance().purchasesUpdated && adSettings != null && adSettings.isAdEnabled) {
            AdLoaderProvider.getInstance()
                .showAd(getDashboardContext(), adSettings, object : B_2() { override fun onNextAction() = startActivity(intent) }, true)
        } else startActivity(intent)
    }

    /**
     * Returns the context captured in onAttach, so callers get the host activity and not a fresh
     * application context.
     */
    fun getDashboardContext(): Context {
        return this.contextDashboard
    }

    fun openDoc2Pdf() {
        val intent = Intent(getDashboardContext(), Doc2PdfActivity::class.java)
        startActivity(intent)
    }

    /**
     * Passes "DisplayButtonsOnStart" as a true boolean extra; Doc2Pdf above is started with no
     * extras.
     */
    fun openPdfViewer() {
        val intent = Intent(getDashboardContext(), PDFViewActivity::class.java)
        intent.putExtra("DisplayButtonsOnStart", true)
        startActivity(intent)
    }

    /**
     * Grid mode converts the window width from pixels to dp and picks 4, 6 or 8 columns at the 600
     * and 840 dp thresholds. For example, 1080 px at density 2.625 is about 411 dp, which is
     * COMPACT and gives 4 spans. 1600 px at density 2.0 is 800 dp, MEDIUM, 6 spans. 2560 px at 2.0
     * is 1280 dp, EXPANDED, 8 spans. List mode uses a plain vertical LinearLayoutManager.
     */
    fun setupLayout(isGrid: Boolean) {
        if (isGrid) {
            val bm = perceptibleBoundsOf(getDashboardContext())
            // Width comes from the whole window bounds, including any area under system bars, not
            // from the RecyclerView's own size.
            val widthPx: Float = bm.width().toFloat()
            val screenWidthDp: Float = widthPx / getResources().getDisplayMetrics().density
            val widthClass: WidthClass = if (screenWidthDp < 600f) {
                WidthClass.COMPACT
            } else if (screenWidthDp < 840f) {
                WidthClass.MEDIUM
            } else {
                WidthClass.EXPANDED
            }

            val heightPx: Float = bm.height().toFloat()
            val screenHeightDp: Float = heightPx / getResources().getDisplayMetrics().density

            val spanCount: Int = when (widthClass) {
                WidthClass.COMPACT -> 4
                WidthClass.MEDIUM -> 6
                WidthClass.EXPANDED -> 8
            }

            val gridLayoutManager: GridLayoutManager = GridLayoutManager(
                getDashboardContext(), spanCount,
                RecyclerView.VERTICAL,
                false
            )
            // FullSpanLookup receives the same span count as the manager so its span sizes stay in
            // range for this grid.
            gridLayoutManager.setSpanSizeLookup(FullSpanLookup(spanCount, adapter))
            recyclerView.setLayoutManager(gridLayoutManager)
        } else {
            val layoutManager: LinearLayoutManager =
                LinearLayoutManager(getDashboardContext())
            recyclerView.setLayoutManager(layoutManager)
        }
        // A new adapter is built on every call from the shared sections list, so the rows follow
        // whichever mode was just chosen.
        adapter = MenuAdapter(getDashboardContext(), sections, isGrid)
        recyclerView.setAdapter(adapter)
    }

    // Bounds of the current window, taken from the platform window metrics on API 30+
    private fun perceptibleBoundsOf(context: Context): Rect {
        val windowArea: WindowArea
        // Below API 30 currentWindowMetrics does not exist, so the bounds come from walking the
        // context chain instead.
        if (Build.VERSION.SDK_INT < 30) {
            windowArea = windowAreaBeforeR(context)
        } else {
            val manager = context.getSystemService(WindowManager::class.java)
            // The insets are carried in the WindowArea, but only its bounds reach the returned
            // Rect.
            val insets = WindowInsetsCompat.toWindowInsetsCompat(manager.currentWindowMetrics.windowInsets)
            val bounds = manager.currentWindowMetrics.bounds
            windowArea = WindowArea(bounds, insets)
        }
        val bounds: BoundsRect = windowArea.bounds
        // Copies the four edges into a new android.graphics.Rect, so callers get a Rect whatever
        // bounds type WindowArea holds.
        return Rect(bounds.left, bounds.top, bounds.right, bounds.bottom)
    }

    // Unwraps the context until an Activity or InputMethodService is found
    private fun windowAreaBeforeR(context: Context): WindowArea {
        var iterator: Context = context
        // Each pass moves one level down the ContextWrapper chain. It stops at the first Activity
        // or InputMethodService, or at a wrapper whose baseContext is null.
        while (iterator is ContextWrapper) {
            val isActivity = iterator is Activity
            if (!isActivity && iterator !is InputMethodService) {
                val baseContext = iterator.baseContext
                if (baseContext != null) {
                    iterator = baseContext
                    continue
                }
            }
            // Only an Activity can report an app window size, so the bounds strategy depends on
            // the SDK level below.
            if (isActivity) {
                val activity = context as Activity
                val sdk = Build.VERSION.SDK_INT
                val bounds: Rect
                if (sdk >= 30) {
                    bounds = activity.getSystemService(WindowManager::class.java).currentWindowMetrics.bounds
                } else if (sdk >= 29) {
                    val configuration = activity.resources.configuration
                    bounds = try {
                        val declaredField = Configuration::class.java.getDeclaredField("windowConfiguration")
                        declaredField.isAccessible = true
                        val windowConfiguration = declaredField.get(configuration)
                        val rect = windowConfiguration.javaClass.getDeclaredMethod("getBounds")
                            .invoke(windowConfiguration) as Rect
                        Rect(rect)
                    } catch (e: NoSuchFieldException) {
                        Log.w("d", e)
                        WindowBoundsHelper.computeWindowBounds(activity)
                    } catch (e: NoSuchMethodException) {
                        Log.w("d", e)
                        WindowBoundsHelper.computeWindowBounds(activity)
                    } catch (e: IllegalAccessException) {
                        Log.w("d", e)
                        WindowBoundsHelper.computeWindowBounds(activity)
                    } catch (e: InvocationTargetException) {
                        Log.w("d", e)
                        WindowBoundsHelper.computeWindowBounds(activity)
                    }
                } else if (sdk >= 28) {
                    bounds = WindowBoundsHelper.computeWindowBounds(activity)
                } else if (sdk >= 24) {
                    bounds = Rect()
                    val defaultDisplay = activity.windowManager.defaultDisplay
                    defaultDisplay.getRectSize(bounds)
                    if (!activity.isInMultiWindowMode) {
                        val point = Point()
                        defaultDisplay.getRealSize(point)
                        val resources = activity.resources
                        // An identifier of 0 means the system dimen was not found, so the bar
                        // height stays 0 and neither edge is changed unless it already matches.
                        val identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android")
                        var navigationBarHeight = 0
                        if (identifier > 0) {
                            navigationBarHeight = resources.getDimensionPixelSize(identifier)
                        }
                        val extendedBottom = bounds.bottom + navigationBarHeight
                        if (extendedBottom == point.y) {
                            bounds.bottom = extendedBottom
                        } else {
                            val extendedRight = bounds.right + navigationBarHeight
                            if (extendedRight == point.x) {
                                bounds.right = extendedRight
                            }
                        }
                    }
                } else {
                    val defaultDisplay = activity.windowManager.defaultDisplay
                    val point = Point()
                    defaultDisplay.getRealSize(point)
                    bounds = Rect()
                    if (point.x != 0 && point.y != 0) {
                        bounds.right = point.x
                        bounds.bottom = point.y
                    } else {
                        defaultDisplay.getRectSize(bounds)
                    }
                }
                val insetsSdk = Build.VERSION.SDK_INT
                val insets: WindowInsetsCompat
                // Real window insets are fetched only on API 30 and later; older releases get an
                // empty WindowInsetsCompat.
                if (insetsSdk >= 30) {
                    if (insetsSdk < 30) {
                        throw Exception("Incompatible SDK version")
                    }
                    insets = InsetsHelper.currentWindowInsets(activity)
                } else {
                    insets = WindowInsetsCompat.Builder().build()
                }
                // Wraps the platform Rect in BoundsRect so the caller reads edges the same way on
                // every SDK path.
                return WindowArea(BoundsRect(bounds), insets)
            }
            // Reaching this point means the walk stopped on a wrapper that is not an Activity.
            // Only an InputMethodService is accepted; anything else throws.
            if (iterator !is InputMethodService) {
                throw IllegalArgumentException("$context is not a UiContext")
            }
            // An input method has no app window, so its area is the whole real display from (0,0)
            // with empty insets.
            val manager = context.getSystemService("window") as WindowManager
            val defaultDisplay = manager.defaultDisplay
            val point = Point()
            defaultDisplay.getRealSize(point)
            val rect = Rect(0, 0, point.x, point.y)
            val insets = WindowInsetsCompat.Builder().build()
            return WindowArea(rect, insets)
        }
        // Reached when the chain ends at a context that is not a ContextWrapper at all.
        throw IllegalArgumentException("Context $context is not a UiContext")
    }

    /**
     * Must run before any other method here, because they all read the context stored on the next
     * line.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        contextDashboard = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    @SuppressLint("ClickableViewAccessibility", "ResourceType")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        val binding = FragmentDashboard2Binding.inflate(inflater, container, false)
        recyclerView = binding.recyclerview

        // Tying the provider to viewLifecycleOwner removes its menu items when this view is
        // destroyed, so recreated views do not stack duplicate providers.
        val menuProvider: MenuProvider =
            DashboardMenuProvider(this, requireActivity())
        requireActivity().addMenuProvider(menuProvider, viewLifecycleOwner)

        (getDashboardContext() as DashboardActivity?)!!.getSignatureUtils()
            ?.setTitle(getString(R.string.signaturemaker_searchView))
        // Delegates to the host activity's back handling rather than popping fragments directly.
        binding.btnBack.setOnClickListener { v: View? -> (getDashboardContext() as AppCompatActivity?)!!.onBackPressed() }

        // A fresh list each time the view is created keeps sections from being appended again when
        // the view is rebuilt.
        sections = ArrayList()

        // Sections appear in the order they are added to the list; the click indices 0 to 2 start
        // at DEFAULT_INDEX.
        val section1 = Section()
        section1.title = getString(R.string.signaturemaker_home)
        val items1 = ArrayList<MenuItem2>()
        items1.add(
            MenuItem2(
                R.drawable.ic_home_24dp,
                getString(R.string.signaturemaker_scanner),
                DashboardClickListener(this, DashboardFragment.Companion.DEFAULT_INDEX)
            )
        )
        items1.add(
            MenuItem2(
                R.drawable.ic_history_24dp,
                getString(R.string.signaturemaker_documents),
                DashboardClickListener(this, 1)
            )
        )
        items1.add(
            MenuItem2(
                R.drawable.ic_settings_24dp,
                getString(R.string.action_settings),
                DashboardClickListener(this, 2)
            )
        )
        section1.items = items1
        sections.add(section1)

        // This section passes listener indices 3 to 7, continuing the sequence from the previous
        // section.
        val section2 = Section()
        section2.title = getString(R.string.signaturemaker_signpdfdocuments)
        val items2 = ArrayList<MenuItem2>()
        items2.add(
            MenuItem2(
                R.drawable.ic_add_circle_outline_black_24dp,
                getString(R.string.signaturemaker_signpdfdocuments),
                DashboardClickListener(this, 3)
            )
        )
        items2.add(
            MenuItem2(
                R.drawable.ic_photo_library_black_24dp,
                getString(R.string.signaturemaker_pdffromimages),
                DashboardClickListener(this, 4)
            )
        )
        items2.add(
            MenuItem2(
                R.drawable.ic_outline_view_24,
                getString(R.string.signaturemaker_viewdocuments),
                DashboardClickListener(this, 5)
            )
        )
        items2.add(
            MenuItem2(
                R.drawable.ic_undo_24dp,
                getString(R.string.signaturemaker_undo),
                DashboardClickListener(this, 6)
            )
        )
        items2.add(
            MenuItem2(
                R.drawable.ic_undo_24dp,
                getString(R.string.signaturemaker_undo),
                DashboardClickListener(this, 7)
            )
        )
        section2.items = items2
        sections.add(section2)

        // Indices 8 to 11 continue the numbering; each listener receives its index when it is
        // constructed here.
        val section3 = Section()
        section3.title = getString(R.string.signaturemaker_pdfTools_heading)
        val items3 = ArrayList<MenuItem2>()
        items3.add(
            MenuItem2(
                R.drawable.ic_create_24dp,
                getString(R.string.signaturemaker_pdfTools_createactivity),
                DashboardClickListener(this, 8)
            )
        )
        items3.add(
            MenuItem2(
                R.drawable.ic_settings_24dp,
                getString(R.string.action_settings),
                DashboardClickListener(this, 9)
            )
        )
        items3.add(
            MenuItem2(
                R.drawable.ic_delete_page_24dp,
                getString(R.string.signaturemaker_removepages_heading),
                DashboardClickListener(this, 10)
            )
        )
        items3.add(
            MenuItem2(
                R.drawable.ic_combine_18dp,
                getString(R.string.signaturemaker_combine_heading),
                DashboardClickListener(this, 11)
            )
        )
        section3.items = items3
        sections.add(section3)


        // Added fourth, after section3, so its list position follows the add order and not its
        // variable name; it uses indices 12 and 13.
        val section0 = Section()
        section0.title = getString(R.string.signaturemaker_pdfwindowitems)
        val items0 = ArrayList<MenuItem2>()
        items0.add(
            MenuItem2(
                R.drawable.ic_format_panel_close_20dp,
                getString(R.string.signaturemaker_pdfWindowFrameItems_Close),
                DashboardClickListener(this, 12)
            )
        )
        items0.add(
            MenuItem2(
                R.drawable.ic_format_panel_expand_24dp,
                getString(R.string.signaturemaker_pdfWindowFrameItems_Show_Buttons),
                DashboardClickListener(this, 13)
            )
        )
        section0.items = items0
        sections.add(section0)

        // Indices here do not follow row order: this section passes 14, then 25 to 29, and then 15
        // to 24. It also mixes in DashboardSecondaryClickListener with its own indices 0 to 3.
        val section4 = Section()
        section4.title = getString(R.string.signaturemaker_info_heading)
        val items4 = ArrayList<MenuItem2>()
        items4.add(
            MenuItem2(
                R.drawable.ic_info_24dp,
                getString(R.string.signaturemaker_info),
                DashboardClickListener(this, 14)
            )
        )
        items4.add(
            MenuItem2(
                R.drawable.ic_ad_library_24dp,
                getString(R.string.signaturemaker_adlibrary),
                DashboardClickListener(this, 25)
            )
        )
        items4.add(
            MenuItem2(
                R.drawable.ic_help_24dp,
                getString(R.string.action_help),
                DashboardClickListener(this, 26)
            )
        )
        items4.add(
            MenuItem2(
                R.drawable.ic_feedback_24dp,
                getString(R.string.signaturemaker_feedback),
                DashboardClickListener(this, 27)
            )
        )
        items4.add(
            MenuItem2(
                R.drawable.ic_share_24dp,
                getString(R.string.signaturemaker_shareapp),
                DashboardClickListener(this, 28)
            )
        )
        items4.add(
            MenuItem2(
                R.drawable.ic_shopping_cart_24dp,
                getString(R.string.signaturemaker_buypaidappnoads),
                DashboardClickListener(this, 29)
            )
        )
        // DashboardSecondaryClickListener numbers its actions separately, so index 0 here is
        // distinct from DashboardClickListener's DEFAULT_INDEX.
        items4.add(
            MenuItem2(
                R.drawable.ic_privacy_16dp,
                getString(R.string.action_privacypolicy),
                DashboardSecondaryClickListener(this, 0)
            )
        )
        items4.add(
            MenuItem2(
                R.drawable.ic_license_24dp,
                getString(R.string.action_licenses),
                DashboardSecondaryClickListener(this, 1)
            )
        )
        items4.add(
            MenuItem2(
                R.drawable.ic_star_rate_24dp,
                getString(R.string.signaturemaker_rateapp),
                DashboardSecondaryClickListener(this, 2)
            )
        )
        items4.add(
            MenuItem2(
                R.drawable.ic_like_18dp,
                getString(R.string.signaturemaker_likeapp),
                DashboardSecondaryClickListener(this, 3)
            )
        )
        items4.add(
            MenuItem2(
                R.drawable.ic_ccpclogo_24dp,
                getString(R.string.signaturemaker_playforcpcgotoapps),
                DashboardClickListener(this, 15)
            )
        )
        items4.add(
            MenuItem2(
                R.drawable.ic_compass_app_directory_24dp,
                getString(R.string.signaturemaker_directoryapplaunch),
                DashboardClickListener(this, 16)
            )
        )
        items4.add(
            MenuItem2(
                R.drawable.ic_case_24dp,
                getString(R.string.checkpointtouch_ical_websitelaunch),
                DashboardClickListener(this, 17)
            )
        )
        items4.add(
            MenuItem2(
                R.drawable.ic_miscellaneous_services_at_asset_service_24dp,
                getString(R.string.checkpointtouch_betausernamepassword_desct),
                DashboardClickListener(this, 18)
            )
        )
        items4.add(
            MenuItem2(
                R.drawable.ic_free_trial_24dp,
                getString(R.string.checkpointtouch_icalfreetrial_websitelaunch),
                DashboardClickListener(this, 19)
            )
        )
        items4.add(
            MenuItem2(
                R.drawable.ic_play_24dp,
                getString(R.string.signaturemaker_storelaunch),
                DashboardClickListener(this, 20)
            )
        )
        items4.add(
            MenuItem2(
                R.drawable.ic_other_apps_policy_24_0xff3c4043,
                getString(R.string.signaturemaker_otherappstoreappinstall),
                DashboardClickListener(this, 21)
            )
        )
        items4.add(
            MenuItem2(
                R.drawable.ic_android_24dp,
                getString(R.string.signaturemaker_websitelaunch),
                DashboardClickListener(this, 22)
            )
        )
        items4.add(
            MenuItem2(
                R.drawable.ic_format_panel_expand_24dp,
                getString(R.string.signaturemaker_signpdfdoc_desct),
                DashboardClickListener(this, 23)
            )
        )
        items4.add(
            MenuItem2(
                R.drawable.ic_undo_24dp,
                getString(R.string.signaturemaker_undo),
                DashboardClickListener(this, 24)
            )
        )
        section4.items = items4
        sections.add(section4)


        // The exit row uses DashboardSecondaryClickListener index 4, the next number after the
        // four in the info section.
        val section5 = Section()
        section5.title = getString(R.string.action_exit)
        val items5 = ArrayList<MenuItem2>()
        items5.add(
            MenuItem2(
                R.drawable.ic_exit_to_app_24dp,
                getString(R.string.action_exit),
                DashboardSecondaryClickListener(this, 4)
            )
        )
        section5.items = items5
        sections.add(section5)


        // Reads "isGrid" from the default shared preferences; a missing key counts as grid mode.
        gridEnabled = PreferenceManager.getDefaultSharedPreferences(getDashboardContext())
            .getBoolean("isGrid", true)
        if (gridEnabled) {
            val gridLayoutManager = GridLayoutManager(getDashboardContext(), 4)
            gridLayoutManager.setSpanSizeLookup(FullSpanLookup(4, adapter))
            recyclerView.setLayoutManager(gridLayoutManager)
        } else {
            val layoutManager: LinearLayoutManager =
                LinearLayoutManager(getDashboardContext())
            recyclerView.setLayoutManager(layoutManager)
        }
        adapter = MenuAdapter(getDashboardContext(), sections, gridEnabled)
        recyclerView.setAdapter(adapter)

        // setupLayout rebuilds the layout manager and adapter, replacing the fixed 4-column grid
        // set above with a width-based span count.
        setupLayout(gridEnabled)


        // requireArguments throws IllegalStateException when the fragment was created without an
        // arguments bundle. Position 18 counts whatever rows MenuAdapter produces for these
        // sections.
        if (requireArguments().getBoolean("pdftools", false)) recyclerView.scrollToPosition(18)

        // Asks the host to rebuild its options menu so the provider added above contributes its
        // items.
        requireActivity().invalidateOptionsMenu()
        // Ad settings are loaded at most once per app instance, and only while purchasesUpdated is
        // false. launchWithAd then reads them from DigitalSignatureApp.
        if (!BillingManager.getInstance().purchasesUpdated) {
            val digitalSignatureApp: DigitalSignatureApp = DigitalSignatureApp.instance
            if (digitalSignatureApp.adSettings == null) {
                digitalSignatureApp.adSettings = AdLoaderProvider.getInstance()
                    .loadAd(getDashboardContext(), "ca-app-pub-0000000000000000/0000000000")
            }
        }
        return binding.getRoot()
    }

    companion object {
        /**
         * The listener index for the first item in the first section.
         */
        const val DEFAULT_INDEX: Int = 0
    }
}
