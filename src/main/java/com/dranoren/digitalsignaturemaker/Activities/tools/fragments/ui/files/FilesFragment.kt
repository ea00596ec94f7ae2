/*
 * Hosts a tab strip over a ViewPager of file-browser pages and routes search text to those pages.
 * onCreateView inflates the layout, builds the binding, registers a menu provider and fills the
 * pager and tabs from a SignatureTabsAdapter. updateFragmentType records the gallery type of the
 * selected page in fragmentType, and onQueryTextChange sends text only to pages of that type,
 * while onQueryTextSubmit sends it to every added file-browser page. The pager is lateinit, so
 * onCreateView must succeed before any query or getViewPager call.
 */
package com.dranoren.digitalsignaturemaker.Activities.tools.fragments.ui.files

import com.dranoren.digitalsignaturemaker.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import androidx.lifecycle.ViewModelProvider
import app.documents.ui.FileBrowserFragment
import app.files.FilesMenuProvider
import app.files.FilesViewModel
import layouts.FragmentFilesBinding
import app.listeners2.PageChangeListener
import model.document.DocumentKind
import app.signature.SignatureTabsAdapter
import colors.ColorUtils
import views.ViewFinder

class FilesFragment : Fragment(), SearchView.OnQueryTextListener {

  var gridMode = false
  /**
   * Non-null only from a successful onCreateView until onDestroyView.
   */
  var binding: FragmentFilesBinding? = null
  /**
   * Stays DOCUMENT until updateFragmentType finds an added FileBrowserFragment; onQueryTextChange
   * compares pages against it by identity.
   */
  var fragmentType = DocumentKind.DOCUMENT
  private lateinit var viewPager: ViewPager
  /**
   * -1 means no page recorded yet, so the first call with any real position goes ahead.
   */
  var selectedPosition = -1

  fun updateFragmentType(viewPager: ViewPager, position: Int) {
    // Repeat calls for the same page do nothing; selecting position 1 twice updates only on the
    // first call.
    if (position == selectedPosition) {
      return
    }
    // Recorded before the page is checked, so if that page isn't added yet, fragmentType keeps its
    // old value until a different position arrives.
    selectedPosition = position
    val adapter = viewPager.adapter
    // instantiateItem returns the pager's page for that position, creating it if needed; with no
    // adapter the cast throws.
    val activeFragment = adapter?.instantiateItem(viewPager, position) as Fragment
    if (activeFragment.isAdded) {
      if (activeFragment is FileBrowserFragment) {
        fragmentType = activeFragment.galleryType
      }
    }
  }

  /**
   * Throws if called before onCreateView has assigned the pager.
   */
  fun getViewPager(): ViewPager {
    return viewPager
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    ViewModelProvider(this).get(FilesViewModel::class.java)
    val view = inflater.inflate(R.layout.fragment_files, container, false)
    // Bind the layout's child views by id; the first one missing is reported by name.
    var missingId = R.id.selection_bar
    val containerLayout = ViewFinder.findChildViewById(R.id.selection_bar, view) as RelativeLayout?
    if (containerLayout != null) {
      missingId = R.id.tabLayout
      val tabLayout = ViewFinder.findChildViewById(R.id.tabLayout, view) as TabLayout?
      if (tabLayout != null) {
        missingId = R.id.viewPager
        val pager = ViewFinder.findChildViewById(R.id.viewPager, view) as ViewPager?
        if (pager != null) {
          // The inflated root itself must be a RelativeLayout for this cast.
          binding = FragmentFilesBinding(10, view as RelativeLayout, containerLayout, tabLayout, pager)
          val root = binding!!.root
          // Tied to the view lifecycle, so the provider is removed when the view is destroyed.
          requireActivity().addMenuProvider(FilesMenuProvider(this), viewLifecycleOwner)

          // The background is set only when a context is attached and a theme color is returned.
          context?.let { ColorUtils.getThemeColor(3, it) }
            ?.let { (binding!!.container as RelativeLayout).setBackgroundColor(it.toInt()) }

          val tabs = binding!!.tabLayout as TabLayout
          viewPager = binding!!.viewPager as ViewPager
          val adapter = SignatureTabsAdapter(requireContext(), childFragmentManager)
          getViewPager().adapter = adapter
          // setupWithViewPager builds the tabs from the adapter's pages and keeps tab and page
          // selection in step.
          tabs.setupWithViewPager(getViewPager())
          getViewPager().addOnPageChangeListener(
            PageChangeListener(
              this,
              2
            )
          )
          return root
        }
      }
    }
    // Reached only when a lookup returned null; missingId then names the first absent view.
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Drops the view references so the fragment holds none after its view is gone.
    binding = null
  }

  override fun onQueryTextChange(newText: String?): Boolean {
    // With no adapter the count is 0 and no page is filtered.
    val adapterCount = getViewPager().adapter?.count ?: 0
    for (position in 0 until adapterCount) {
      val adapter = getViewPager().adapter!!
      val activeFragment = adapter.instantiateItem(getViewPager(), position) as Fragment
      if (activeFragment.isAdded) {
        if (activeFragment is FileBrowserFragment) {
          if (activeFragment.galleryType === fragmentType) {
            // Pages without a fileAdapter yet are skipped.
            activeFragment.fileAdapter?.let { it.filter.filter(newText) }
          }
        }
      }
    }
    // Returning true reports the text change as handled.
    return true
  }

  /**
   * Unlike onQueryTextChange, this filters every added FileBrowserFragment regardless of
   * galleryType.
   */
  override fun onQueryTextSubmit(query: String?): Boolean {
    val adapter = getViewPager().adapter
    if (adapter != null) {
      val adapterCount = adapter.count
      for (position in 0 until adapterCount) {
        val adapter = getViewPager().adapter
        val activeFragment = adapter?.instantiateItem(getViewPager(), position) as Fragment
        if (activeFragment.isAdded) {
          if (activeFragment is FileBrowserFragment) {
            activeFragment.fileAdapter?.let { it.filter.filter(query) }
          }
        }
      }
    }
    return true
  }
}
