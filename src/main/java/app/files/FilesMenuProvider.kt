/*
 * Supplies the files screen's toolbar menu and acts on its items. The search view sends its query
 * text to the fragment itself. The view-type item toggles its checked state and posts the new
 * state as a CheckedEvent on EventBus. The view-mode and new-folder items go through every page of
 * the fragment's ViewPager and act only on added FileBrowserFragment pages whose galleryType
 * matches the fragment's fragmentType.
 */
package app.files

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import app.documents.ui.FileBrowserFragment
import app.listeners2.CheckedEvent
import com.dranoren.digitalsignaturemaker.Activities.tools.fragments.ui.files.FilesFragment
import com.dranoren.digitalsignaturemaker.R
import org.greenrobot.eventbus.EventBus

class FilesMenuProvider(
    private val fragment: FilesFragment
) : MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {

        menuInflater.inflate(R.menu.files_fragment_menu, menu)

        val searchItem = menu.findItem(R.id.action_search)
        // The cast requires action_search in the menu resource to use SearchView as its action
        // view.
        val searchView = searchItem.actionView as SearchView
        searchView.setOnQueryTextListener(fragment)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {

        when (menuItem.itemId) {

            R.id.action_search -> return true

            R.id.action_view_type -> {

                // A checkable menu item does not flip its own state on click, so it is toggled
                // here before the event reads it.
                menuItem.isChecked = !menuItem.isChecked

                val event = CheckedEvent()
                event.checked = menuItem.isChecked

                EventBus.getDefault().post(event)

                return true
            }

            R.id.action_view_mode -> {

                // When gridMode is true, pages switch to grid mode and the icon shows linear_box;
                // when false, the icon shows ic_grid.
                fragment.gridMode = !fragment.gridMode

                if (fragment.gridMode) {
                    menuItem.icon =
                        ContextCompat.getDrawable(fragment.requireContext(), R.drawable.linear_box)
                } else {
                    menuItem.icon =
                        ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_grid)
                }

                val adapter = fragment.getViewPager().adapter
                // With no adapter the count is 0, so no page is touched.
                val count = adapter?.count ?: 0

                for (i in 0 until count) {

                    // instantiateItem gives the page object for position i; the isAdded check
                    // skips pages whose fragment is not attached.
                    val fragmentItem =
                        fragment.getViewPager().adapter!!.instantiateItem(fragment.getViewPager(), i) as Fragment

                    if (fragmentItem.isAdded && fragmentItem is FileBrowserFragment) {

                        if (fragmentItem.galleryType == fragment.fragmentType) {

                            // The page gets the new mode before loadFiles runs, so the reload uses
                            // it.
                            fragmentItem.gridMode = fragment.gridMode
                            fragmentItem.loadFiles()
                        }
                    }
                }

                return true
            }

            R.id.make_new_directory -> {

                val adapter = fragment.getViewPager().adapter
                val count = adapter?.count ?: 0

                for (i in 0 until count) {

                    val fragmentItem =
                        fragment.getViewPager().adapter!!.instantiateItem(fragment.getViewPager(), i) as Fragment

                    if (fragmentItem.isAdded && fragmentItem is FileBrowserFragment) {

                        if (fragmentItem.galleryType == fragment.fragmentType) {
                            // Only matching pages open the dialog; e.g. with three pages of which
                            // one matches, one dialog appears.
                            fragmentItem.showCreateFolderDialog()
                        }
                    }
                }

                return true
            }

            else -> return false
        }
    }

    /**
     * Nothing changes per display; item state stays as onMenuItemSelected left it.
     */
    override fun onPrepareMenu(menu: Menu) {

    }

    override fun onMenuClosed(menu: Menu) {

    }
}
