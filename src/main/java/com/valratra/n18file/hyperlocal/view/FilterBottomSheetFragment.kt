/*
 * Presents a bottom-sheet filter where the user picks states, districts, reporters and a from/to
 * date; each pick shows as a removable chip, and the whole choice becomes a query string.
 * onCreateView binds the views and saves the current selection, wires Apply and Clear, builds the
 * three option lists with loadList, then attaches the popup pickers and the date dialogs. The
 * selection is kept as position strings in HyperLocalMainActivity's static lists. listState,
 * listDistrict and listReport hold the FilterModel rows, with row 0 reserved for "Select All".
 * Each popup's adapter callback sends row 0 to a setSelectAll method and other rows to a
 * handle…AdapterClick method, and most of these changes end in validateApplyButton.
 */
package com.valratra.n18file.hyperlocal.view

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.Nullable
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.valratra.n18file.R
import com.valratra.n18file.hyperlocal.adapter.AlertFilterAdapter
import com.valratra.n18file.hyperlocal.main.HyperLocalMainActivity
import com.valratra.n18file.hyperlocal.model.FilterModel
import com.valratra.n18file.utils.Constant
import com.valratra.n18file.utils.PreferenceHelper

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

/**
 * This is the filter bottom sheet for states, districts, reporters and a date range. The selection
 * lives in HyperLocalMainActivity's shared lists, and Apply writes the query into
 * Constant.FILTERURL. The framework re-creates the sheet after a rotation or process restore
 * through the no-argument constructor, so that copy has no listener to tell.
 */
class FilterBottomSheetFragment(private val onFilterDismissListener: OnFilterDismissListener? = null) : BottomSheetDialogFragment() {

    /**
     * The inflated sheet layout. Every findViewById in initView and loadList reads from it, so it
     * must be assigned before initView runs.
     */
    lateinit var rootView: View
    /**
     * Pixel size of the default display, read in initView. The sheet's minimum height and each
     * popup's width are fractions of it.
     */
    var screenWidth = 0
    var screenHeight = 0

    /**
     * The popup currently open for one section. The setSelectAll methods close it through this
     * field, so it is assigned from showFilterPopup before the user can tap any of its rows.
     */
    private var filterPopup: PopupWindow? = null

    /**
     * Builds the sheet in a fixed order. initView binds the lateinit widgets and saves the prior
     * selection, and every later step reads those widgets. The expanded state is requested on the
     * dialog that BottomSheetDialogFragment has already created, so the sheet opens at full height
     * rather than peeking.
     */
    @SuppressLint("ResourceAsColor")
    @Nullable
    override fun onCreateView(
        inflater: LayoutInflater, @Nullable container: ViewGroup?,
        @Nullable savedInstanceState: Bundle?
    ): View? {
        (dialog as BottomSheetDialog).behavior.setState(BottomSheetBehavior.STATE_EXPANDED)

        rootView = inflater.inflate(R.layout.dialog_bottom_sheet_filter, container, false)
        initView()
        initListener()
        // Builds all three sections. Each option list is filled on first use, and a chip is made
        // for every row that the shared selection marks as checked.
        loadList(true, true, true)
        setAdapter()
        // Runs last because it writes the saved date texts into tvFromDateFilter and
        // tvToDateFilter, which initView has just bound.
        setDateTimeView()

        return rootView

    }

    /**
     * Binds every widget, sizes the sheet, wires the close icon and saves a copy of the shared
     * selection. The close icon uses that copy to undo edits the user did not apply.
     */
    private fun initView() {
        tvStateFilter = rootView.findViewById(R.id.tv_state_filter)
        tvDistrictFilter = rootView.findViewById(R.id.tv_district_filter)
        tvReporterNameFilter = rootView.findViewById(R.id.tv_reportername_filter)
        chipGroupState = rootView.findViewById(R.id.chip_group_state)
        chipGroupDistrict = rootView.findViewById(R.id.chip_group_district)
        chipGroupReporterName = rootView.findViewById(R.id.chip_group_reportername)
        dateFromFilter = rootView.findViewById(R.id.date_from_filter)
        datetoFilter = rootView.findViewById(R.id.date_to_filter)
        tvFromDateFilter = rootView.findViewById(R.id.tv_date_from_filter)
        tvToDateFilter = rootView.findViewById(R.id.tv_to_from_filter)
        imgExpandStateFilter = rootView.findViewById(R.id.img_expand_state_filter)
        imgCollapseStateFilter = rootView.findViewById(R.id.img_collapse_state_filter)
        imgExpandDistrictFilter = rootView.findViewById(R.id.img_expand_district_filter)
        imgCollapseDistrictFilter = rootView.findViewById(R.id.img_collapse_district_filter)
        imgCollapseReporterNameFilter = rootView.findViewById(R.id.img_collapse_reportername_filter)
        imgExpandReporterNameFilter = rootView.findViewById(R.id.img_expand_reportername_filter)
        btnApplyFilter = rootView.findViewById(R.id.btn_apply_filter)
        btnClearFilter = rootView.findViewById(R.id.btn_clear_filter)
        framelayour_rname = rootView.findViewById(R.id.rf)
        val metrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
        screenWidth = metrics.widthPixels
        screenHeight = metrics.heightPixels

        // Keeps the sheet at least 92% of the screen height. For example, a 2000 px tall display
        // gives a minimum of 1840 px.
        rootView.findViewById<LinearLayout>(R.id.ll_bottom_sheet_filter).minimumHeight =
            (screenHeight * 0.92).toInt()

        // Closing without applying restores the selection that was active when the sheet opened
        rootView.findViewById<ImageView>(R.id.img_close_filter).setOnClickListener {
            // After Clear, closing behaves like Apply. callOnClick runs Apply's listener at once,
            // so the cleared query is stored and the listener is told before the restore branch
            // below is skipped.
            if (isClearButtonPressed) {
                btnApplyFilter.callOnClick()
            }
            if (!isClearButtonPressed) {
                // The shared lists are emptied and refilled in place, so the same list instances
                // end up holding the positions saved in initView.
                HyperLocalMainActivity.selectedListState.clear()
                HyperLocalMainActivity.selectedListDistrict.clear()
                HyperLocalMainActivity.selectedListReporter.clear()

                HyperLocalMainActivity.selectedListState.addAll(prevSelectedListState)
                HyperLocalMainActivity.selectedListDistrict.addAll(prevSelectedListDistrict)
                HyperLocalMainActivity.selectedListReporter.addAll(prevSelectedListReporterName)

                HyperLocalMainActivity.selectedFromDate = prevSelectedFromDate
                HyperLocalMainActivity.selectedToDate = prevSelectedToDate
                HyperLocalMainActivity.selectedFromDateText = prevSelectedFromDateText
                HyperLocalMainActivity.selectedToDateText = prevSelectedToDateText

            }
            if (!btnApplyFilter.isEnabled && !isClearButtonPressed) {
                if ((HyperLocalMainActivity.selectedFromDateText == "Select" || HyperLocalMainActivity.selectedToDateText == "Select")) {
                    HyperLocalMainActivity.selectedFromDate = prevSelectedFromDate
                    HyperLocalMainActivity.selectedToDate = prevSelectedToDate
                    HyperLocalMainActivity.selectedFromDateText = prevSelectedFromDateText
                    HyperLocalMainActivity.selectedToDateText = prevSelectedToDateText
                }
            }
            // Unchecks every shared reporter row on close. Rows that loadList copied into
            // listReport with addAll are these same objects, so their flags would otherwise carry
            // over to the next time the sheet opens.
            HyperLocalMainActivity.reporterList.map { it.isCheck = false }


            this@FilterBottomSheetFragment.dismiss()

        }

        // Copies of the selection at open time, taken after the close listener is attached. The
        // listener only reads them later, when the icon is tapped.
        prevSelectedListState.addAll(HyperLocalMainActivity.selectedListState)
        prevSelectedListDistrict.addAll(HyperLocalMainActivity.selectedListDistrict)
        prevSelectedListReporterName.addAll(HyperLocalMainActivity.selectedListReporter)
        // The Calendars are cloned, so the date pickers' later set() calls do not reach
        // prevSelectedFromDate and prevSelectedToDate.
        prevSelectedFromDate = HyperLocalMainActivity.selectedFromDate.clone() as Calendar
        prevSelectedToDate = HyperLocalMainActivity.selectedToDate.clone() as Calendar
        prevSelectedFromDateText = HyperLocalMainActivity.selectedFromDateText
        prevSelectedToDateText = HyperLocalMainActivity.selectedToDateText
        // Apply compares its rebuilt query with this value to decide whether the listener must be
        // told.
        prevFilterURL = Constant.FILTERURL

        // With nothing selected and both dates still showing "Select", Clear starts disabled,
        // since there is nothing to clear.
        if (HyperLocalMainActivity.selectedListState.size == 0 && HyperLocalMainActivity.selectedListDistrict.size == 0 && HyperLocalMainActivity.selectedListReporter.size == 0
            && HyperLocalMainActivity.selectedFromDateText == "Select" && HyperLocalMainActivity.selectedToDateText == "Select"
        ) {
            btnClearFilter.isEnabled = false
        }
    }

    /**
     * Wires Apply, which turns the selection into Constant.FILTERURL and dismisses the sheet, and
     * Clear, which empties every selection and rebuilds the three sections.
     */
    private fun initListener() {
        btnApplyFilter.setOnClickListener {
            Constant.FILTERURL = ""
            var filtervalue: String = ""

            // Stored positions index into listState, whose row 0 is "Select All", so position 1 is
            // the first real state. Text is joined in selection order. For example, stored
            // ["2","1"] over rows [Select All, A, B] gives "B,A".
            for (i in HyperLocalMainActivity.selectedListState.indices) {
                filtervalue += listState[HyperLocalMainActivity.selectedListState[i].toInt()].text
                if (i != HyperLocalMainActivity.selectedListState.size - 1) {
                    filtervalue += ","
                }
            }
            var filtervalue1: String = ""
            for (i in HyperLocalMainActivity.selectedListDistrict.indices) {

                filtervalue1 += listDistrict[HyperLocalMainActivity.selectedListDistrict[i].toInt()].text

                if (i != HyperLocalMainActivity.selectedListDistrict.size - 1) {
                    filtervalue1 += ","
                }

            }

            var filtervalue2: String = ""
            for (i in HyperLocalMainActivity.selectedListReporter.indices) {

                // Reporters send their id rather than their display text. The ids are joined with
                // commas in the same way as the states.
                filtervalue2 += listReport[HyperLocalMainActivity.selectedListReporter[i].toInt()].id

                if (i != HyperLocalMainActivity.selectedListReporter.size - 1) {
                    filtervalue2 += ","
                }

            }


            // A date still showing "Select" is sent as empty. For example, states A and B with no
            // district, no reporter and no dates give "&state=A,B&district=&reporter=&from=&to=".
            // Set dates appear in the dd-MM-yyyy form used by setDateTimeView.
            Constant.FILTERURL =
                "&state" + "=" + filtervalue + "&district" + "=" + filtervalue1 + "&reporter" + "=" + filtervalue2 + "&from" + "=" + (if (tvFromDateFilter.text == "Select") "" else tvFromDateFilter.text) + "&to" + "=" + (if (tvToDateFilter.text == "Select") "" else tvToDateFilter.text)

            // The listener fires only when the query differs from the one at open time. After
            // Clear, an empty string is stored instead of the all-blank parameter string. The
            // sheet dismisses in every case.
            if (prevFilterURL != Constant.FILTERURL) {
                if (isClearButtonPressed)
                    Constant.FILTERURL = ""
                onFilterDismissListener?.onDismiss()

            }

            this@FilterBottomSheetFragment.dismiss()

        }


        // Resets the option lists, the reporter flags, the shared selection, both dates and the
        // chips, then calls loadList. Because the lists are now empty, loadList rereads states and
        // districts from preferences and reporters from reporterList, all unchecked.
        btnClearFilter.setOnClickListener(View.OnClickListener {

            listState.clear()
            listDistrict.clear()
            listReport.clear()
            HyperLocalMainActivity.reporterList.map { it.isCheck = false }
            HyperLocalMainActivity.selectedListState.clear()
            HyperLocalMainActivity.selectedListDistrict.clear()
            HyperLocalMainActivity.selectedListReporter.clear()

            // Both dates go back to fresh Calendar instances and the "Select" text, which
            // validateApplyButton and Apply treat as no date chosen.
            HyperLocalMainActivity.selectedFromDate = Calendar.getInstance()
            HyperLocalMainActivity.selectedToDate = Calendar.getInstance()
            HyperLocalMainActivity.selectedFromDateText = "Select"
            HyperLocalMainActivity.selectedToDateText = "Select"

            chipGroupState.removeAllViews()
            chipGroupDistrict.removeAllViews()
            chipGroupReporterName.removeAllViews()
            tvFromDateFilter.setText("Select")
            tvToDateFilter.setText("Select")
            // Marks that the next close should act as Apply. Any later change that calls
            // validateApplyButton resets this flag.
            isClearButtonPressed = true
            loadList(true, true, true)

        })
    }

    /**
     * For each requested section, fills its option list if it is empty and re-checks the rows
     * named by the shared selection. It then adds a chip for every checked row from index 1 on and
     * updates the header text. It only appends chips, so any caller that rebuilds a section clears
     * that ChipGroup first, as Clear and the setSelectAll methods do.
     */
    private fun loadList(
        isLoadState: Boolean,
        isLoadDistrict: Boolean,
        isLoadReporterName: Boolean
    ) {
        // load State Filter
        if (isLoadState) {
            // The list is filled only when it is empty. A list that is already filled keeps its
            // current check marks, which is how setSelectAllState passes in rows that are all
            // checked.
            if (listState.size == 0) {
                // With no "state" preference the list stays empty, so no chips are made and the
                // header shows "Select State".
                if (PreferenceHelper(requireContext()).getString("state") != null) {
                    var stateModel = FilterModel("Select All", false, null)
                    listState.add(stateModel)
                    var stateList = PreferenceHelper(requireContext()).getString("state")!!
                    // The preference holds a comma-separated list. For example, "A,B" gives rows
                    // Select All, A, B at positions 0, 1 and 2, and these are the numbers stored
                    // in selectedListState.
                    for (item: String in stateList.split(",")) {
                        var s = FilterModel(item, false, null)
                        listState.add(s)
                    }
                    // Each stored position string is parsed back to an index. Stored positions
                    // must therefore fall within the list built from the current preference.
                    if (HyperLocalMainActivity.selectedListState.size > 0) {
                        for (item in HyperLocalMainActivity.selectedListState) {
                            listState[item.toInt()].isCheck = true
                        }
                    }
                }
            }

            // Row 0 never gets a chip. The range is empty when the list has at most one row.
            for (i in 1..listState.size - 1) {
                var item = listState[i]
                if (item.isCheck) {
                    val chip = Chip(context)
                    chip.text = item.text
                    // The tag holds the row position. The handlers compare the tag's string with
                    // the position to find and remove this chip when the row is unchecked in the
                    // popup.
                    chip.tag = i
                    chip.isChipIconVisible = false
                    chip.isCloseIconVisible = true
                    chip.isClickable = true
                    chip.isCheckable = false
                    chip.setTextColor(resources.getColor(R.color.white))
                    chip.setChipBackgroundColor(
                        resources.getColorStateList(
                            R.color.blue_dark,
                            null
                        )
                    )
                    chipGroupState.addView(chip)
                    chip.setCloseIconTintResource(R.color.white)
                    // Removing a chip unchecks its row and "Select All", drops the position from
                    // the shared selection, then recomputes the buttons and the header count.
                    chip.setOnCloseIconClickListener {

                        listState[0].isCheck = false
                        HyperLocalMainActivity.selectedListState.remove(i.toString())
                        item.isCheck = false
                        listState[i] = item
                        chipGroupState.removeView(chip)
                        validateApplyButton()

                        if (chipGroupState.childCount > 0) {
                            tvStateFilter.setText(chipGroupState.childCount.toString() + " State selected")
                            chipGroupState.visibility = View.VISIBLE
                        } else {
                            tvStateFilter.setText("Select State")
                            chipGroupState.visibility = View.GONE
                        }
                    }
                }
            }
            // The header shows the chip count, for example "2 State selected", or the prompt when
            // no chips remain, in which case the chip group is hidden.
            if (chipGroupState.childCount > 0) {
                tvStateFilter.setText(chipGroupState.childCount.toString() + " State selected")
                chipGroupState.visibility = View.VISIBLE
            } else {
                tvStateFilter.setText("Select State")
                chipGroupState.visibility = View.GONE
            }
        }


        // LOAD DISTRICT FILTER
        if (isLoadDistrict) {
            // Built the same way as the states, but from the "district" preference, with positions
            // stored in selectedListDistrict.
            if (listDistrict.size == 0) {
                if (PreferenceHelper(requireContext()).getString("district") != null) {
                    var districtModel: FilterModel =
                        FilterModel(
                            "Select All",
                            false,
                            null
                        )
                    listDistrict.add(districtModel)

                    var districtList =
                        PreferenceHelper(requireContext()).getString("district")!!
                    for (item in districtList.split(",")) {
                        var s: FilterModel = FilterModel(item, false, null)
                        listDistrict.add(s)
                    }
                    if (HyperLocalMainActivity.selectedListDistrict.size > 0) {
                        for (item in HyperLocalMainActivity.selectedListDistrict) {
                            // Like the state case, each stored district position must be a valid
                            // index into the list just built.
                            listDistrict.get(item.toInt()).isCheck = true
                        }
                    }
                }
            }

            for (i in 1..listDistrict.size - 1) {
                var item = listDistrict[i]
                if (item.isCheck) {
                    val chip = Chip(context)
                    chip.text = item.text
                    chip.tag = i
                    chip.isChipIconVisible = false
                    chip.isCloseIconVisible = true
                    chip.isClickable = true
                    chip.isCheckable = false
                    chip.setTextColor(resources.getColor(R.color.white))
                    chip.setChipBackgroundColor(
                        resources.getColorStateList(
                            R.color.blue_dark,
                            null
                        )
                    )
                    chipGroupDistrict.addView(chip)
                    chip.setCloseIconTintResource(R.color.white)
                    chip.setOnCloseIconClickListener {
                        listDistrict[0].isCheck = false
                        HyperLocalMainActivity.selectedListDistrict.remove(i.toString())
                        item.isCheck = false
                        listDistrict[i] = item
                        chipGroupDistrict.removeView(chip)
                        validateApplyButton()

                        if (chipGroupDistrict.childCount > 0) {
                            tvDistrictFilter.setText(chipGroupDistrict.childCount.toString() + " District selected")
                            chipGroupDistrict.visibility = View.VISIBLE
                        } else {
                            tvDistrictFilter.setText("Select District")
                            chipGroupDistrict.visibility = View.GONE
                        }
                    }
                }
            }
            if (chipGroupDistrict.childCount > 0) {
                tvDistrictFilter.setText(chipGroupDistrict.childCount.toString() + " District selected")
                chipGroupDistrict.visibility = View.VISIBLE
            } else {
                tvDistrictFilter.setText("Select District")
                chipGroupDistrict.visibility = View.GONE
            }

        }

        //LOAD REPORTER NAME FILTER
        if (isLoadReporterName) {
            // Reporter rows come from HyperLocalMainActivity.reporterList rather than preferences.
            // The "Select All" row shifts them by one, so reporterList[0] becomes position 1.
            if (listReport.size == 0) {

                var reporterModel =
                    FilterModel("Select All", false, null)
                listReport.add(reporterModel)
                // The rows added here are reporterList's own objects. Setting isCheck below
                // therefore also marks them in reporterList, which is why closing and Clear reset
                // those flags.
                listReport.addAll(HyperLocalMainActivity.reporterList)
                if (HyperLocalMainActivity.selectedListReporter.size > 0) {
                    for (item in HyperLocalMainActivity.selectedListReporter) {
                        listReport.get(item.toInt()).isCheck = true
                    }
                }
            }

            for (i in 1..listReport.size - 1) {
                var item = listReport[i]
                if (item.isCheck) {
                    val chip = Chip(context)
                    chip.text = item.text
                    chip.tag = i
                    chip.isChipIconVisible = false
                    chip.isCloseIconVisible = true
                    chip.isClickable = true
                    chip.isCheckable = false
                    chip.setTextColor(resources.getColor(R.color.white))
                    chip.setChipBackgroundColor(
                        resources.getColorStateList(
                            R.color.blue_dark,
                            null
                        )
                    )
                    chipGroupReporterName.addView(chip)
                    chip.setCloseIconTintResource(R.color.white)
                    // Same removal steps as for state chips, applied to listReport and
                    // selectedListReporter.
                    chip.setOnCloseIconClickListener {
                        listReport[0].isCheck = false
                        HyperLocalMainActivity.selectedListReporter.remove(i.toString())
                        item.isCheck = false
                        listReport[i] = item
                        chipGroupReporterName.removeView(chip)
                        validateApplyButton()
                        if (chipGroupReporterName.childCount > 0) {
                            Log.d("size", "loadlist: " + chipGroupReporterName.childCount.toString() + " Reporter selected")
                            tvReporterNameFilter.setText(chipGroupReporterName.childCount.toString() + " Reporter")
                            chipGroupReporterName.visibility = View.VISIBLE
                        } else {
                            tvReporterNameFilter.setText("Select Reporter")
                            chipGroupReporterName.visibility = View.GONE
                        }
                    }
                }
            }
            // The header shows the chip count, or "Select Reporter" with the group hidden when no
            // reporter chips exist.
            if (chipGroupReporterName.childCount > 0) {
                Log.d("size", "handleReporterNameAdapterClick: " + chipGroupReporterName.childCount.toString() + " Reporter selected")
                tvReporterNameFilter.setText(chipGroupReporterName.childCount.toString() + " Reporter selected")
                chipGroupReporterName.visibility = View.VISIBLE
            } else {
                tvReporterNameFilter.setText("Select Reporter")
                chipGroupReporterName.visibility = View.GONE
            }
        }
    }

    /**
     * Makes each section header open its list in a popup below it and swaps the expand and
     * collapse arrows while the popup is open. The reporter section is made visible and clickable
     * only when the stored role equals "approver", ignoring case. For other roles its container
     * keeps its layout visibility and no click handler is set.
     */
    private fun setAdapter() {

        tvStateFilter.setOnClickListener {
            imgExpandStateFilter.visibility = View.GONE
            imgCollapseStateFilter.visibility = View.VISIBLE
            // The flags (true, false) choose the state list. The district header below passes
            // (false, false) and the reporter header passes (false, true).
            filterPopup = showFilterPopup(true, false)
            // Outside touch plus focus let a tap outside the popup close it. The dismiss listener
            // then puts the arrows back.
            filterPopup?.setOutsideTouchable(true)
            filterPopup?.setFocusable(true)
            filterPopup?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            filterPopup?.showAsDropDown(tvStateFilter)
            filterPopup?.setOnDismissListener {
                imgExpandStateFilter.visibility = View.VISIBLE
                imgCollapseStateFilter.visibility = View.GONE
            }
        }

        tvDistrictFilter.setOnClickListener {
            imgExpandDistrictFilter.visibility = View.GONE
            imgCollapseDistrictFilter.visibility = View.VISIBLE
            filterPopup = showFilterPopup(false, false)
            filterPopup?.setOutsideTouchable(true)
            filterPopup?.setFocusable(true)
            filterPopup?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            filterPopup?.showAsDropDown(tvDistrictFilter)

            filterPopup?.setOnDismissListener {
                imgExpandDistrictFilter.visibility = View.VISIBLE
                imgCollapseDistrictFilter.visibility = View.GONE
            }
        }

        if (PreferenceHelper.get(requireContext()).getString("role") != null) {
            // The role is read only when the preference is not null, so role stays empty when no
            // role is stored.
            role = PreferenceHelper.get(requireContext()).getString("role").toString()
            if (role.equals("approver", true)) {
                framelayour_rname.visibility = View.VISIBLE
                tvReporterNameFilter.setOnClickListener {
                    imgExpandReporterNameFilter.visibility = View.GONE
                    imgCollapseReporterNameFilter.visibility = View.VISIBLE
                    filterPopup = showFilterPopup(false, true)
                    filterPopup?.setOutsideTouchable(true)
                    filterPopup?.setFocusable(true)
                    filterPopup?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    filterPopup?.showAsDropDown(tvReporterNameFilter)

                    filterPopup?.setOnDismissListener {
                        imgExpandReporterNameFilter.visibility = View.VISIBLE
                        imgCollapseReporterNameFilter.visibility = View.GONE
                    }
                }
            }
        }

    }

    /**
     * Role read from preferences in setAdapter. It is empty until then.
     */
    private var role: String = ""

    /**
     * Applies one row toggle from the state popup to the row's flag, its chip and
     * selectedListState, keeping all three in step. Unchecking removes the chip whose tag matches
     * and the stored position. Checking adds a chip and a position only if the position is not
     * already stored, so checking twice makes no duplicate chip.
     */
    private fun handleStateAdapterClick(position: Int, isChecked: Boolean) {

        var item = listState[position]
        if (!isChecked) {
            item.isCheck = false
            listState[position] = item
            // The range is empty when there are no chips. The loop stops at the first matching
            // tag, since each position has at most one chip.
            for (i in 0..chipGroupState.childCount - 1) {
                if (chipGroupState.getChildAt(i).tag.toString() == position.toString()) {
                    chipGroupState.removeViewAt(i)
                    break
                }
            }
            if (HyperLocalMainActivity.selectedListState.contains(position.toString())) {
                HyperLocalMainActivity.selectedListState.remove(position.toString())
            }
            validateApplyButton()

        } else {
            item.isCheck = true
            listState[position] = item
            if (!HyperLocalMainActivity.selectedListState.contains(position.toString())) {
                val chip = Chip(context)
                chip.text = item.text
                chip.tag = position
                HyperLocalMainActivity.selectedListState.add(position.toString())
                chip.isChipIconVisible = false
                chip.isCloseIconVisible = true
                chip.isClickable = true
                chip.isCheckable = false
                chip.setTextColor(resources.getColor(R.color.white))
                chip.setChipBackgroundColor(
                    resources.getColorStateList(
                        R.color.blue_dark,
                        null
                    )
                )
                chipGroupState.addView(chip)
                chip.setCloseIconTintResource(R.color.white)
                chip.setOnCloseIconClickListener {
                    listState[0].isCheck = false
                    HyperLocalMainActivity.selectedListState.remove(position.toString())
                    item.isCheck = false
                    listState[position] = item
                    chipGroupState.removeView(chip)
                    validateApplyButton()

                    if (chipGroupState.childCount > 0) {
                        tvStateFilter.setText(chipGroupState.childCount.toString() + " State selected")
                        chipGroupState.visibility = View.VISIBLE
                    } else {
                        tvStateFilter.setText("Select State")
                        chipGroupState.visibility = View.GONE
                    }
                }
                validateApplyButton()

            }

        }
        // Positions are unique, so equal counts mean every non-header row is selected. For
        // example, three states with "1","2","3" stored give 3 == 4 - 1, and "Select All" is
        // ticked in the open popup.
        if (HyperLocalMainActivity.selectedListState.size == listState.size - 1) {
            listState[0].isCheck = true

            alertFilterAdapter.notifyItemChanged(0)

        }

        if (chipGroupState.childCount > 0) {
            tvStateFilter.setText(chipGroupState.childCount.toString() + " State selected")
            chipGroupState.visibility = View.VISIBLE
        } else {
            tvStateFilter.setText("Select State")
            chipGroupState.visibility = View.GONE
        }
    }

    /**
     * Same steps as handleStateAdapterClick, applied to listDistrict, chipGroupDistrict and
     * selectedListDistrict.
     */
    private fun handleDistrictAdapterClick(position: Int, isChecked: Boolean) {
        var item = listDistrict[position]
        if (!isChecked) {
            item.isCheck = false
            listDistrict[position] = item
            for (i in 0..chipGroupDistrict.childCount - 1) {
                if (chipGroupDistrict.getChildAt(i).tag.toString() == position.toString()) {
                    chipGroupDistrict.removeViewAt(i)
                    break
                }
            }

            if (HyperLocalMainActivity.selectedListDistrict.contains(position.toString())) {
                HyperLocalMainActivity.selectedListDistrict.remove(position.toString())
            }
            validateApplyButton()
        } else {
            item.isCheck = true
            listDistrict[position] = item
            if (!HyperLocalMainActivity.selectedListDistrict.contains(position.toString())) {
                val chip = Chip(context)
                chip.text = item.text
                chip.tag = position
                HyperLocalMainActivity.selectedListDistrict.add(position.toString())
                chip.isChipIconVisible = false
                chip.isCloseIconVisible = true
                chip.isClickable = true
                chip.isCheckable = false
                chip.setTextColor(resources.getColor(R.color.white))
                chip.setChipBackgroundColor(
                    resources.getColorStateList(
                        R.color.blue_dark,
                        null
                    )
                )
                chipGroupDistrict.addView(chip)
                chip.setCloseIconTintResource(R.color.white)
                chip.setOnCloseIconClickListener {
                    listDistrict[0].isCheck = false
                    HyperLocalMainActivity.selectedListDistrict.remove(position.toString())
                    item.isCheck = false
                    listDistrict[position] = item
                    chipGroupDistrict.removeView(chip)
                    validateApplyButton()

                    if (chipGroupDistrict.childCount > 0) {
                        tvDistrictFilter.setText(chipGroupDistrict.childCount.toString() + " District selected")
                        chipGroupDistrict.visibility = View.VISIBLE
                    } else {
                        tvDistrictFilter.setText("Select District")
                        chipGroupDistrict.visibility = View.GONE
                    }
                }
                validateApplyButton()
            }
        }

        // Ticks "Select All" once every district row is selected, using the same count test as for
        // states.
        if (HyperLocalMainActivity.selectedListDistrict.size == listDistrict.size - 1) {
            listDistrict[0].isCheck = true
            alertFilterAdapter.notifyItemChanged(0)
        }
        if (chipGroupDistrict.childCount > 0) {
            tvDistrictFilter.setText(chipGroupDistrict.childCount.toString() + " District selected")
            chipGroupDistrict.visibility = View.VISIBLE
        } else {
            tvDistrictFilter.setText("Select District")
            chipGroupDistrict.visibility = View.GONE
        }
    }

    /**
     * Same steps as handleStateAdapterClick, applied to listReport, chipGroupReporterName and
     * selectedListReporter.
     */
    private fun handleReporterNameAdapterClick(position: Int, isChecked: Boolean) {

        var item = listReport[position]
        if (!isChecked) {
            item.isCheck = false
            listReport[position] = item
            for (i in 0..chipGroupReporterName.childCount - 1) {
                if (chipGroupReporterName.getChildAt(i).tag.toString() == position.toString()) {
                    chipGroupReporterName.removeViewAt(i)
                    break
                }
            }

            if (HyperLocalMainActivity.selectedListReporter.contains(position.toString())) {
                HyperLocalMainActivity.selectedListReporter.remove(position.toString())
            }
            validateApplyButton()
        } else {
            item.isCheck = true
            listReport[position] = item
            if (!HyperLocalMainActivity.selectedListReporter.contains(position.toString())) {
                val chip = Chip(context)
                chip.text = item.text
                chip.tag = position
                HyperLocalMainActivity.selectedListReporter.add(position.toString())
                chip.isChipIconVisible = false
                chip.isCloseIconVisible = true
                chip.isClickable = true
                chip.isCheckable = false
                chip.setTextColor(resources.getColor(R.color.white))
                chip.setChipBackgroundColor(
                    resources.getColorStateList(
                        R.color.blue_dark,
                        null
                    )
                )
                chipGroupReporterName.addView(chip)
                chip.setCloseIconTintResource(R.color.white)
                chip.setOnCloseIconClickListener {
                    listReport[0].isCheck = false
                    HyperLocalMainActivity.selectedListReporter.remove(position.toString())
                    item.isCheck = false
                    listReport[position] = item
                    chipGroupReporterName.removeView(chip)
                    validateApplyButton()

                    if (chipGroupReporterName.childCount > 0) {
                        tvReporterNameFilter.setText(chipGroupReporterName.childCount.toString() + " Reporter selected")
                        chipGroupReporterName.visibility = View.VISIBLE
                    } else {
                        tvReporterNameFilter.setText("Select Reporter")
                        chipGroupReporterName.visibility = View.GONE
                    }
                }
                validateApplyButton()
            }
        }

        // Ticks "Select All" once every reporter row is selected, using the same count test as for
        // states.
        if (HyperLocalMainActivity.selectedListReporter.size == listReport.size - 1) {
            listReport[0].isCheck = true
            alertFilterAdapter.notifyItemChanged(0)
        }
        if (chipGroupReporterName.childCount > 0) {
            Log.d("size", "handleReporterNameAdapterClick: " + chipGroupReporterName.childCount.toString() + " Reporter selected")
            tvReporterNameFilter.setText(chipGroupReporterName.childCount.toString() + " Reporter selected")
            chipGroupReporterName.visibility = View.VISIBLE
        } else {
            tvReporterNameFilter.setText("Select Reporter")
            chipGroupReporterName.visibility = View.GONE
        }
    }

    /**
     * Adapter of the most recently opened popup. Each showFilterPopup call replaces it, and the
     * handlers use it to refresh row 0.
     */
    lateinit var alertFilterAdapter: AlertFilterAdapter

    /**
     * Inflates a list popup for one section and returns it without showing it; the caller sets
     * touch, focus and background, then shows it. isFromState takes priority, then
     * isfromReporterName, and otherwise the district list is used. The width is 88% of the screen,
     * for example 950 px on a 1080 px wide display.
     */
    @SuppressLint("InflateParams") private fun showFilterPopup(
        isFromState: Boolean, isfromReporterName: Boolean
    ): PopupWindow {
        val inflater =
            requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView: View = inflater.inflate(R.layout.alter_filter_layout, null)
        val rvNameList = popupView.findViewById<RecyclerView>(R.id.rv_name_list)

        // Any tap enables Clear. Row 0 goes to the section's setSelectAll method, which rebuilds
        // the list and closes the popup. Other rows first untick "Select All" when being
        // unchecked, then go to the section's handler.
        alertFilterAdapter = AlertFilterAdapter(requireContext()) { position, isChecked ->
            btnClearFilter.setEnabled(true)
            if (isFromState) {
                if (position == 0) {
                    setSelectAllState(isChecked)
                    validateApplyButton()

                } else {
                    if (!isChecked) {
                        listState[0].isCheck = false
                        alertFilterAdapter.notifyItemChanged(0)
                    }
                    handleStateAdapterClick(position, isChecked)
                }
            } else if (isfromReporterName) {
                if (position == 0) {
                    setSelectAllReporterName(isChecked)
                    validateApplyButton()
                } else {
                    if (!isChecked) {
                        listReport[0].isCheck = false
                        alertFilterAdapter.notifyItemChanged(0)

                    }
                    handleReporterNameAdapterClick(position, isChecked)
                }
            } else {
                Log.d("position_dist", "showFilterPopup: " + position)
                if (position == 0) {
                    setSelectAllDistrict(isChecked)
                    validateApplyButton()
                } else {
                    if (!isChecked) {
                        listDistrict[0].isCheck = false
                        alertFilterAdapter.notifyItemChanged(0)
                    }
                    handleDistrictAdapterClick(position, isChecked)
                }
            }
        }
        if (isFromState) {
            alertFilterAdapter.addAlertFilter(listState)
        } else if (isfromReporterName) {
            alertFilterAdapter.addAlertFilter(listReport)
        } else {
            alertFilterAdapter.addAlertFilter(listDistrict)
        }

        rvNameList.adapter = alertFilterAdapter

        // Ticks "Select All" when the popup opens if every real row is already selected, so it
        // matches the chips on screen.
        if (isFromState) {
            if (HyperLocalMainActivity.selectedListState.size == listState.size - 1) {
                listState[0].isCheck = true
                alertFilterAdapter.notifyItemChanged(0)
            }
        } else if (isfromReporterName) {
            if (HyperLocalMainActivity.selectedListReporter.size == listReport.size - 1) {
                listReport[0].isCheck = true
                alertFilterAdapter.notifyItemChanged(0)
            }
        } else {
            if (HyperLocalMainActivity.selectedListDistrict.size == listDistrict.size - 1) {
                listDistrict[0].isCheck = true
                alertFilterAdapter.notifyItemChanged(0)
            }
        }


        val width = (screenWidth * 0.88).toInt()
        // Create a new PopupWindow
        val popupWindow = PopupWindow(
            popupView, width, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return popupWindow
    }

    /**
     * Rebuilds the state section from preferences. Checking "Select All" creates rows that are all
     * checked and stores positions 1 to n; for example "A,B,C" stores "1","2","3". Unchecking
     * leaves the list empty, so loadList refills it unchecked. Either way the chips are redrawn
     * and the popup closes.
     */
    private fun setSelectAllState(isChecked: Boolean) {
        listState.clear()
        HyperLocalMainActivity.selectedListState.clear()
        chipGroupState.removeAllViews()
        if (isChecked) {
            if (listState.size == 0) {
                if (PreferenceHelper(requireContext()).getString("state") != null) {
                    var stateModel = FilterModel("Select All", true, null)
                    listState.add(stateModel)
                    var stateList = PreferenceHelper(requireContext()).getString("state")!!
                    for (item: String in stateList.split(",")) {
                        var s = FilterModel(item, true, null)
                        listState.add(s)
                    }
                    for ((index, item) in listState.withIndex()) {
                        if (index != 0)
                            // Index 0 is skipped, so only real rows are stored. This keeps the
                            // count test in the handlers equal to listState.size - 1.
                            HyperLocalMainActivity.selectedListState.add(index.toString())
                    }
                }
            }
        }
        loadList(true, false, false)
        // Dismissing through filterPopup also runs its dismiss listener, which puts the section's
        // arrows back.
        filterPopup!!.dismiss()
    }

    /**
     * Same as setSelectAllState, for the "district" preference, listDistrict and
     * selectedListDistrict.
     */
    private fun setSelectAllDistrict(isChecked: Boolean) {
        listDistrict.clear()
        HyperLocalMainActivity.selectedListDistrict.clear()
        chipGroupDistrict.removeAllViews()
        if (isChecked) {
            if (listDistrict.size == 0) {
                if (PreferenceHelper(requireContext()).getString("district") != null) {
                    var districtModel: FilterModel =
                        FilterModel(
                            "Select All", true, null
                        )
                    listDistrict.add(districtModel)

                    var districtList =
                        PreferenceHelper(requireContext()).getString("district")!!
                    for (item in districtList.split(",")) {
                        var s: FilterModel = FilterModel(item, true, null)
                        listDistrict.add(s)
                    }
                    for ((index, item) in listDistrict.withIndex()) {
                        if (index != 0)
                            HyperLocalMainActivity.selectedListDistrict.add(index.toString())
                    }
                }
            }
        }
        loadList(false, true, false)
        filterPopup!!.dismiss()
    }

    /**
     * Clears reporterList's flags first. When checking, it builds new FilterModel rows that carry
     * each reporter's text and id, so reporterList's own flags stay false. When unchecking,
     * loadList refills listReport from reporterList with every flag cleared.
     */
    private fun setSelectAllReporterName(isChecked: Boolean) {
        listReport.clear()
        HyperLocalMainActivity.reporterList.map { it.isCheck = false }
        HyperLocalMainActivity.selectedListReporter.clear()
        chipGroupReporterName.removeAllViews()
        if (isChecked) {
            if (listReport.size == 0) {

                var reporterModel =
                    FilterModel("Select All", true, null)
                listReport.add(reporterModel)
                for (model in HyperLocalMainActivity.reporterList) {
                    model.let {
                        // Keeps the id, since Apply sends reporter ids rather than names.
                        var s1: FilterModel = FilterModel(it.text, true, it.id)
                        listReport.add(s1)
                    }
                }
                for ((index, item) in listReport.withIndex()) {
                    if (index != 0)
                        HyperLocalMainActivity.selectedListReporter.add(index.toString())
                }
            }
        }
        loadList(false, false, true)
        filterPopup!!.dismiss()
    }

    /**
     * Set by Clear and reset by validateApplyButton. While it is true, closing the sheet runs
     * Apply, and Apply stores an empty query if the query differs from the one at open time.
     */
    private var isClearButtonPressed: Boolean = false
    private var prevFilterURL: String = ""
    /**
     * Positions saved in initView. The close icon copies them back into the shared lists when the
     * user leaves without applying.
     */
    private var prevSelectedListState: ArrayList<String> = arrayListOf()
    private var prevSelectedListDistrict: ArrayList<String> = arrayListOf()
    private var prevSelectedListReporterName: ArrayList<String> = arrayListOf()
    lateinit var prevSelectedFromDate: Calendar
    lateinit var prevSelectedToDate: Calendar
    lateinit var prevSelectedFromDateText: String
    lateinit var prevSelectedToDateText: String

    /**
     * Recomputes the button states from the chip counts and the date texts, and also ends the
     * after-Clear mode. With nothing chosen, Clear is disabled and Apply is greyed. With exactly
     * one date set, Apply is disabled and greyed. Otherwise Apply is enabled with its default
     * tint.
     */
    private fun validateApplyButton() {
        isClearButtonPressed = false
        if (chipGroupState.childCount == 0 && chipGroupDistrict.childCount == 0 && chipGroupReporterName.childCount == 0
            && HyperLocalMainActivity.selectedFromDateText == "Select" && HyperLocalMainActivity.selectedToDateText == "Select"
        ) {
            btnClearFilter.isEnabled = false
            btnApplyFilter.backgroundTintList =
                ColorStateList.valueOf(this@FilterBottomSheetFragment.resources.getColor(R.color.text_grey))
        } else if ((HyperLocalMainActivity.selectedFromDateText == "Select") != (HyperLocalMainActivity.selectedToDateText == "Select")) {
            // A half-set date range keeps Apply disabled.
            btnApplyFilter.isEnabled = false
            // Example: from-date "Select" and to-date set gives true != false, so this branch
            // greys and disables Apply.
            btnApplyFilter.backgroundTintList =
                ColorStateList.valueOf(this@FilterBottomSheetFragment.resources.getColor(R.color.text_grey))
        } else {
            btnApplyFilter.isEnabled = true
            // A null tint list returns the button to the background tint from its style.
            btnApplyFilter.backgroundTintList = null
        }
    }

    /**
     * Shows the stored date texts and wires the two date pickers. cfrom and cto are the shared
     * Calendar objects themselves, so each pick edits them in place, then stores the formatted
     * text back into HyperLocalMainActivity.
     */
    private fun setDateTimeView() {
        val cfrom = HyperLocalMainActivity.selectedFromDate
        val cto = HyperLocalMainActivity.selectedToDate
        // Dates are formatted as dd-MM-yyyy with a fixed US locale, so the text and the query do
        // not depend on the device's locale.
        val date: SimpleDateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.US)
        tvFromDateFilter.setText(HyperLocalMainActivity.selectedFromDateText)
        tvToDateFilter.setText(HyperLocalMainActivity.selectedToDateText)
        // Declared before both listeners so that the default to-date handler and the replacement
        // set after a from-date pick can both assign it.
        lateinit var dpdTo: DatePickerDialog
        var dateSetListener =
            object : DatePickerDialog.OnDateSetListener {
                override fun onDateSet(
                    view: DatePicker, year: Int, monthOfYear: Int,
                    dayOfMonth: Int
                ) {
                    // Year, month and day are set one by one. The time of day stays as it was on
                    // cto.
                    cto.set(Calendar.YEAR, year)
                    cto.set(Calendar.MONTH, monthOfYear)
                    cto.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                    tvToDateFilter.setText(date.format(cto.time))
                    HyperLocalMainActivity.selectedToDateText = tvToDateFilter.text.toString()
                    HyperLocalMainActivity.selectedToDate = cto
                    btnClearFilter.isEnabled = true
                    // Apply is enabled only when the from-date is also set, which is judged by its
                    // text no longer being "Select".
                    if (tvFromDateFilter.text != "Select") {
                        btnApplyFilter.isEnabled = true
                        btnApplyFilter.backgroundTintList = null

                    } else {

                        btnApplyFilter.isEnabled = false
                        btnApplyFilter.backgroundTintList =
                            ColorStateList.valueOf(this@FilterBottomSheetFragment.resources.getColor(R.color.text_grey))


                    }


                }
            }
        val fromDateSetListener1: DatePickerDialog.OnDateSetListener =
            object : DatePickerDialog.OnDateSetListener {
                override fun onDateSet(
                    view: DatePicker, year: Int, monthOfYear: Int,
                    dayOfMonth: Int
                ) {
                    cfrom.set(Calendar.YEAR, year)
                    cfrom.set(Calendar.MONTH, monthOfYear)
                    cfrom.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                    tvFromDateFilter.setText(date.format(cfrom.time))
                    HyperLocalMainActivity.selectedFromDateText = tvFromDateFilter.text.toString()
                    HyperLocalMainActivity.selectedFromDate = cfrom
                    btnClearFilter.isEnabled = true

                    // Same rule in the other direction: picking a from-date enables Apply only if
                    // a to-date is already shown.
                    if (tvToDateFilter.text != "Select") {
                        btnApplyFilter.isEnabled = true
                        btnApplyFilter.backgroundTintList = null

                    } else {

                        btnApplyFilter.isEnabled = false
                        btnApplyFilter.backgroundTintList =
                            ColorStateList.valueOf(this@FilterBottomSheetFragment.resources.getColor(R.color.text_grey))


                    }
                    // Once a from-date exists, the to-date picker may not go before it
                    datetoFilter.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(arg0: View?) {
                            dpdTo = DatePickerDialog(
                                requireContext(), R.style.DatePicker, dateSetListener,
                                cto[Calendar.YEAR],
                                cto[Calendar.MONTH],
                                cto[Calendar.DAY_OF_MONTH]
                            )
                            // Reads the shared from-date at the moment of the click, so picking a
                            // new from-date later moves the limit too.
                            dpdTo.datePicker.minDate = HyperLocalMainActivity.selectedFromDate.timeInMillis
                            dpdTo.show()
                        }
                    })
                }
            }
        // The from picker opens on the day currently held in cfrom.
        dateFromFilter.setOnClickListener(View.OnClickListener {
            DatePickerDialog(
                requireContext(), R.style.DatePicker, fromDateSetListener1,
                cfrom[Calendar.YEAR],
                cfrom[Calendar.MONTH],
                cfrom[Calendar.DAY_OF_MONTH]
            ).show()
        })

        // Until a from-date is picked, this handler opens the to picker with no minimum date.
        datetoFilter.setOnClickListener(View.OnClickListener {
            dpdTo = DatePickerDialog(
                requireContext(), R.style.DatePicker, dateSetListener,
                cto[Calendar.YEAR],
                cto[Calendar.MONTH],
                cto[Calendar.DAY_OF_MONTH]
            )
            dpdTo.show()
        })
    }

    /**
     * Rows for each section. When a list is filled, index 0 is the "Select All" row, and the other
     * indices are the positions stored in the shared selection.
     */
    var listState: ArrayList<FilterModel> = arrayListOf()
    var listDistrict: ArrayList<FilterModel> = arrayListOf()
    var listReport: ArrayList<FilterModel> = arrayListOf()

    lateinit var tvStateFilter: TextView
    lateinit var tvDistrictFilter: TextView
    lateinit var tvReporterNameFilter: TextView
    lateinit var chipGroupState: ChipGroup
    lateinit var chipGroupDistrict: ChipGroup
    lateinit var chipGroupReporterName: ChipGroup
    lateinit var dateFromFilter: RelativeLayout
    lateinit var datetoFilter: RelativeLayout
    lateinit var tvFromDateFilter: TextView
    lateinit var tvToDateFilter: TextView
    lateinit var imgExpandStateFilter: ImageView
    lateinit var imgCollapseStateFilter: ImageView
    lateinit var imgExpandDistrictFilter: ImageView
    lateinit var imgCollapseDistrictFilter: ImageView
    lateinit var imgCollapseReporterNameFilter: ImageView
    lateinit var imgExpandReporterNameFilter: ImageView
    lateinit var btnApplyFilter: AppCompatButton
    lateinit var btnClearFilter: AppCompatButton
    /**
     * Container of the reporter section. setAdapter shows it only for the approver role.
     */
    lateinit var framelayour_rname: FrameLayout
    /**
     * Gives the dialog the app's bottom-sheet style instead of the default theme.
     */
    override fun getTheme(): Int {
        return R.style.BottomSheetDialogStyle
    }
}
