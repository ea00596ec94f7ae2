/*
 * Turns a click into one of the scan screen's actions, chosen by the integer code given when the
 * listener is built, so one class serves many buttons and switches. Each branch works directly on
 * DocumentScanActivity: its view binding, its camera view, its result launchers and counters, and
 * the scanMode value shared through the class. Branch 2 builds the camera settings dialog and
 * attaches new instances of this listener, with codes 17 to 20, to its switches. Those branches
 * then apply each switch to the camera and save it under the same preference keys that branch 2
 * reads back when the dialog is next opened.
 */
package app.scan4

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.listeners2.DialogActionClickListener
import preferences.PreferenceNames
import app.storage.AppDatabaseProvider
import com.dranoren.digitalsignaturemaker.R
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.DocumentScanActivity
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.tabs.TabLayout
import com.otaliastudios.cameraview.controls.Flash
import com.otaliastudios.cameraview.controls.Grid
import com.otaliastudios.cameraview.controls.Hdr
import java.util.Locale

/**
 * The action code is fixed for the life of the listener, so every click on the same view runs the
 * same branch.
 */
class ScanActionListener(
    private val activity: DocumentScanActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {

        // Codes 0 to 21 each have a branch; any other code only finishes the activity.
        when (action) {

            0 -> {
                // Only GONE counts as hidden here, so an INVISIBLE layout is treated as shown and
                // is set to GONE.
                if (activity.binding.expandableLayout.visibility == View.GONE) {
                    activity.binding.expandableLayout.visibility = View.VISIBLE
                } else {
                    activity.binding.expandableLayout.visibility = View.GONE
                }
            }

            // Shows the filter list and hides the options; branch 12 does the exact reverse on the
            // same four views.
            1 -> {
                activity.binding.titleText.visibility = View.VISIBLE
                activity.binding.filterList.visibility = View.VISIBLE
                activity.binding.subtitleText.visibility = View.GONE
                activity.binding.optionsLayout.visibility = View.GONE
            }

            2 -> {
                val settingsDialog = Dialog(activity).apply {
                    // The no-title feature has to be requested before setContentView, and each
                    // findViewById below relies on that layout already being set.
                    requestWindowFeature(Window.FEATURE_NO_TITLE)
                    setContentView(R.layout.camera_settings_dialog)
                    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    window?.setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }

                settingsDialog.findViewById<View>(R.id.mainLayout).apply {
                    setBackgroundResource(R.drawable.bg_bottom_dialog)
                }

                // The close button gets a dialog listener built with code 1, which is separate
                // from the codes handled in this class.
                settingsDialog.findViewById<ImageView>(R.id.closeBtn)
                    .setOnClickListener(DialogActionClickListener(settingsDialog, 1))

                // Clicks on these switches come back into this class as codes 17, 18, 19 and 20,
                // with the switch passed in as the view.
                val audioSwitch: SwitchMaterial = settingsDialog.findViewById(R.id.playAudioSwitch)
                audioSwitch.setOnClickListener(ScanActionListener(activity, 17))

                val meteringSwitch: SwitchMaterial = settingsDialog.findViewById(R.id.meteringSwitch)
                meteringSwitch.setOnClickListener(ScanActionListener(activity, 18))

                val orientationSwitch: SwitchMaterial =
                    settingsDialog.findViewById(R.id.deviceOrientationSwitch)
                orientationSwitch.setOnClickListener(ScanActionListener(activity, 19))

                val whiteBalanceLayout: RelativeLayout =
                    settingsDialog.findViewById(R.id.whiteBalanceLayout)
                val valueWhiteBalance: TextView =
                    settingsDialog.findViewById(R.id.valueWhiteBalance)
                // White balance and facing rows go to SettingsClickListener with codes 0 and 1,
                // and it receives the value text so it can update what is shown.
                whiteBalanceLayout.setOnClickListener(
                    SettingsClickListener(
                        activity,
                        valueWhiteBalance,
                        0
                    )
                )

                val useFullSizePhotoSwitch: SwitchMaterial =
                    settingsDialog.findViewById(R.id.useFullSizePhotoSwitch)
                useFullSizePhotoSwitch.setOnClickListener(ScanActionListener(activity, 20))

                val facingLayout: RelativeLayout = settingsDialog.findViewById(R.id.facingLayout)
                val valueFacing: TextView = settingsDialog.findViewById(R.id.valueFacing)
                facingLayout.setOnClickListener(SettingsClickListener(activity, valueFacing, 1))

                val currentFilter = activity.binding.cameraView.getFilter()

                // All four switch states come from the same preferences file and default to false
                // when a key has never been saved. They use the keys that branches 17 to 20 write.
                val isPlayAudio = activity.getSharedPreferences(
                    PreferenceNames.getName(activity), Context.MODE_PRIVATE
                )?.getBoolean("key_play_audio", false) ?: false

                val isMeteringEnabled = activity.getSharedPreferences(
                    PreferenceNames.getName(activity), Context.MODE_PRIVATE
                )?.getBoolean("key_picture_metering", false) ?: false

                val isUseDeviceOrientation = activity.getSharedPreferences(
                    PreferenceNames.getName(activity), Context.MODE_PRIVATE
                )?.getBoolean("use_device_orientation", false) ?: false

                val isUseFullSizePhoto = activity.getSharedPreferences(
                    PreferenceNames.getName(activity), Context.MODE_PRIVATE
                )?.getBoolean("key_snapshot_metering", false) ?: false

                // White balance is stored through AppDatabaseProvider as a string. It falls back
                // to "AUTO" and is shown in lowercase, for example "AUTO" becomes "auto".
                val selectedFilter =
                    AppDatabaseProvider.getString(activity, "key_white_balance") ?: "AUTO"
                // Facing comes from the live camera rather than from preferences, as the
                // lowercased enum name.
                val selectedFacing =
                    activity.binding.cameraView.getFacing().name.lowercase(Locale.getDefault())

                valueFacing.setText(selectedFacing)
                valueWhiteBalance.setText(selectedFilter.lowercase(Locale.getDefault()))
                // These calls come after the click listeners are attached, but setChecked does not
                // fire an OnClickListener, so filling in the saved states writes nothing back.
                audioSwitch.setChecked(isPlayAudio)
                meteringSwitch.setChecked(isMeteringEnabled)
                orientationSwitch.setChecked(isUseDeviceOrientation)
                useFullSizePhotoSwitch.setChecked(isUseFullSizePhoto)

                settingsDialog.show()
            }

            3 -> {
                // If either panel is open, all four header views are closed. Otherwise only the
                // options and subtitle open, and the filter list and title stay hidden.
                if (activity.binding.optionsLayout.visibility == View.VISIBLE ||
                    activity.binding.filterList.visibility == View.VISIBLE
                ) {
                    activity.binding.optionsLayout.visibility = View.GONE
                    activity.binding.subtitleText.visibility = View.GONE
                    activity.binding.filterList.visibility = View.GONE
                    activity.binding.titleText.visibility = View.GONE
                } else {
                    activity.binding.optionsLayout.visibility = View.VISIBLE
                    activity.binding.subtitleText.visibility = View.VISIBLE
                }
            }

            4 -> {
                // The launcher is handed the MIME type "application/pdf" as its input.
                activity.pdfLauncher.launch("application/pdf")
            }

            5 -> {
                // The progress bar is made visible before the capture starts, so it shows while
                // the picture is being taken.
                activity.binding.progressBar.visibility = View.VISIBLE
                activity.binding.cameraView.takePicture()
            }

            6 -> {
                activity.onBackPressed()
            }

            7 -> {
                // In edit mode, or when any of the three ID or passport modes is selected, the
                // camera launcher is used. Every other mode uses the gallery launcher, and both
                // get the same request.
                if (activity.isEditMode ||
                    DocumentScanActivity.scanMode == DocumentType.ID_CARD_ONE_SIDED ||
                    DocumentScanActivity.scanMode == DocumentType.ID_CARD_TWO_SIDED ||
                    DocumentScanActivity.scanMode == DocumentType.PASSPORT
                ) {
                    activity.cameraLauncher.launch(AppDatabaseProvider.createRequest())
                } else {
                    activity.galleryLauncher.launch(AppDatabaseProvider.createRequest())
                }
            }

            8 -> {
                // Steps through the flash choices cyclically. With three tab positions, index 2
                // moves to (2 + 1) % 3 = 0. An empty tabPositions makes the modulo divide by zero.
                activity.spareCount = (activity.spareCount + 1) % activity.tabPositions.size
                // tabIconIds is read at the same index, so it needs at least as many entries as
                // tabPositions.
                activity.binding.flashButton.setImageResource(activity.tabIconIds[activity.spareCount])
                // A stored position of 0 maps to OFF and 1 maps to ON. Any other value maps to
                // AUTO.
                when (activity.tabPositions[activity.spareCount]) {
                    0 -> activity.binding.cameraView.setFlash(Flash.OFF)
                    1 -> activity.binding.cameraView.setFlash(Flash.ON)
                    else -> activity.binding.cameraView.setFlash(Flash.AUTO)
                }
            }

            9 -> {
                // Any flash mode other than TORCH turns the torch on. Turning it off always gives
                // OFF, not the mode that was set before.
                if (activity.binding.cameraView.getFlash() == Flash.TORCH) {
                    activity.binding.cameraView.setFlash(Flash.OFF)
                    activity.binding.placeholderImage.setImageResource(R.drawable.ic_torch_off)
                } else {
                    activity.binding.cameraView.setFlash(Flash.TORCH)
                    activity.binding.placeholderImage.setImageResource(R.drawable.ic_torch_on)
                }
            }

            10 -> {
                // HDR toggles between ON and OFF, and the capture button icon is changed to match.
                if (activity.binding.cameraView.getHdr() == Hdr.ON) {
                    activity.binding.captureButton.setImageResource(R.drawable.capture_ai_off)
                    activity.binding.cameraView.setHdr(Hdr.OFF)
                } else {
                    activity.binding.captureButton.setImageResource(R.drawable.capture_ai_on)
                    activity.binding.cameraView.setHdr(Hdr.ON)
                }
            }

            11 -> {
                // The grid cycles OFF, 3x3, 4x4, PHI and back to OFF. A PHI grid, or any other
                // value, lands in the final branch and resets to OFF.
                if (activity.binding.cameraView.getGrid() == Grid.OFF) {
                    activity.binding.cameraView.setGrid(Grid.DRAW_3X3)
                    activity.binding.switchCameraButton.setImageResource(R.drawable.ic_grid_3_3)
                } else if (activity.binding.cameraView.getGrid() == Grid.DRAW_3X3) {
                    activity.binding.cameraView.setGrid(Grid.DRAW_4X4)
                    activity.binding.switchCameraButton.setImageResource(R.drawable.ic_grid_4_4)
                } else if (activity.binding.cameraView.getGrid() == Grid.DRAW_4X4) {
                    activity.binding.cameraView.setGrid(Grid.DRAW_PHI)
                    activity.binding.switchCameraButton.setImageResource(R.drawable.ic_grid_2_2)
                } else {
                    activity.binding.cameraView.setGrid(Grid.OFF)
                    activity.binding.switchCameraButton.setImageResource(R.drawable.ic_grid)
                }
            }

            12 -> {
                activity.binding.titleText.visibility = View.GONE
                activity.binding.filterList.visibility = View.GONE
                activity.binding.subtitleText.visibility = View.VISIBLE
                activity.binding.optionsLayout.visibility = View.VISIBLE
            }

            13 -> {
                activity.binding.toolbarContainer.visibility = View.GONE
                activity.binding.settingsButton.visibility = View.VISIBLE
                activity.binding.infoIcon.visibility = View.VISIBLE
                // The save button is set from the position of scanMode in its enum. Only ordinals
                // 3, 4 and 5 change it, and the duration text is shown only for 4. Any other
                // ordinal leaves both views as they were.
                when (DocumentScanActivity.scanMode.ordinal) {
                    3 -> {
                        activity.binding.saveButton.setImageResource(R.drawable.ic_copy_documents)
                        activity.binding.saveButton.visibility = View.VISIBLE
                        activity.binding.durationText.visibility = View.GONE
                    }

                    4 -> {
                        activity.binding.saveButton.visibility = View.VISIBLE
                        activity.binding.saveButton.setImageResource(R.drawable.ic_copy_documents)
                        activity.binding.durationText.visibility = View.VISIBLE
                    }

                    5 -> {
                        activity.binding.saveButton.setImageResource(R.drawable.shape_forward_icon)
                        activity.binding.saveButton.visibility = View.VISIBLE
                        activity.binding.durationText.visibility = View.GONE
                    }
                }
                // After the side is chosen, only the tab at index 3 is left showing.
                val tabLayout: TabLayout = activity.binding.tabLayout2
                DocumentScanActivity.showOnlyThisTab(tabLayout, 3)
                // The side is chosen: the shutter and gallery come back in place of the choices,
                // and scanMode keeps the chosen side.
                activity.updateBottomControls(View.GONE)
            }

            14 -> {
                // All three choice icons are cleared first, so only the newly chosen one keeps the
                // selected background. Branches 15 and 16 follow the same pattern.
                activity.binding.imgIdCardOne.background = ColorDrawable(Color.TRANSPARENT)
                activity.binding.imgIdCardTwo.background = ColorDrawable(Color.TRANSPARENT)
                activity.binding.imgPassport.background = ColorDrawable(Color.TRANSPARENT)
                activity.binding.imgIdCardOne.setBackgroundResource(R.drawable.bg_icon_tab_selected)
                val imgIdCardOne = activity.binding.imgIdCardOne
                // setPadding takes pixels, so the 6 stays 6 pixels whatever the screen density.
                imgIdCardOne.setPadding(6, 6, 6, 6)
                activity.binding.gridIcon.setImageResource(R.drawable.ic_shape_rectangle_horizontal)
                // scanMode is a class-level value on DocumentScanActivity. Branch 7 reads it to
                // pick a launcher, and branch 13 reads it to set the save button.
                DocumentScanActivity.scanMode = DocumentType.ID_CARD_ONE_SIDED
            }

            15 -> {
                activity.binding.gridIcon.setImageResource(R.drawable.ic_id_card_two_sided)
                activity.binding.imgIdCardOne.background = ColorDrawable(Color.TRANSPARENT)
                activity.binding.imgIdCardTwo.background = ColorDrawable(Color.TRANSPARENT)
                activity.binding.imgPassport.background = ColorDrawable(Color.TRANSPARENT)
                activity.binding.imgIdCardTwo.setBackgroundResource(R.drawable.bg_icon_tab_selected)
                activity.binding.imgIdCardTwo.setPadding(6, 6, 6, 6)
                DocumentScanActivity.scanMode = DocumentType.ID_CARD_TWO_SIDED
            }

            16 -> {
                activity.binding.gridIcon.setImageResource(R.drawable.ic_passport)
                activity.binding.imgIdCardOne.background = ColorDrawable(Color.TRANSPARENT)
                activity.binding.imgIdCardTwo.background = ColorDrawable(Color.TRANSPARENT)
                activity.binding.imgPassport.background = ColorDrawable(Color.TRANSPARENT)
                activity.binding.imgPassport.setBackgroundResource(R.drawable.bg_icon_tab_selected)
                activity.binding.imgPassport.setPadding(6, 6, 6, 6)
                DocumentScanActivity.scanMode = DocumentType.PASSPORT
            }

            17 -> {
                // The cast depends on this code only being attached to a SwitchMaterial, as branch
                // 2 does. Another view type, or a null view, makes the cast throw.
                val switchMaterial = v as SwitchMaterial
                // The switch's new state is applied to the camera right away and then saved under
                // the key that branch 2 reads to fill in the dialog.
                activity.binding.cameraView.setPlaySounds(switchMaterial.isChecked())
                AppDatabaseProvider.putBoolean(
                    activity, "key_play_audio", switchMaterial.isChecked()
                )
            }

            18 -> {
                val switchMaterial = v as SwitchMaterial
                activity.binding.cameraView.setPictureMetering(switchMaterial.isChecked())
                AppDatabaseProvider.putBoolean(
                    activity, "key_picture_metering", switchMaterial.isChecked()
                )
            }

            19 -> {
                val switchMaterial = v as SwitchMaterial
                activity.binding.cameraView.setUseDeviceOrientation(switchMaterial.isChecked())
                AppDatabaseProvider.putBoolean(
                    activity, "use_device_orientation", switchMaterial.isChecked()
                )
            }

            20 -> {
                val switchMaterial = v as SwitchMaterial
                // This switch is saved under "key_snapshot_metering", the same key branch 2 reads
                // to set the full-size photo switch.
                activity.binding.cameraView.setPictureSnapshotMetering(switchMaterial.isChecked())
                AppDatabaseProvider.putBoolean(
                    activity, "key_snapshot_metering", switchMaterial.isChecked()
                )
            }

            21 -> {
                // Sets RESULT_OK before finishing so the caller receives a success result.
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }

            else -> {
                // Finishes without setting a result, so the caller gets whatever result was set
                // before, if any.
                activity.finish()
            }
        }
    }
}
