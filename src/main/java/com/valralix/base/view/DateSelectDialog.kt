/*
 * Collects a start time, an upper bound and a listener through chained setters that each return
 * the same builder, and show() then builds a new dialog from them on every call. show() reads the
 * start time and the bound once, when it fills the year, month and day columns. The listener is
 * read only when confirm is clicked. The month column is rebuilt from the chosen year, and the day
 * column from the chosen year and month, so the lists end at the bound and follow month lengths
 * and leap years.
 */
package com.valralix.base.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import com.valralix.base.databinding.DialogYearMonthDaySelectBinding
import java.util.Calendar
import java.util.Date

/**
 * Year, month and day wheels for picking a date no later than the max time. Confirm hands the
 * picked day (at midnight) to the listener; cancel only closes.
 */
class DateSelectDialog private constructor(private val context: Context) {

    /**
     * Defaults to the moment the builder is made, not the moment show() runs.
     */
    private var defaultTime = System.currentTimeMillis()
    /**
     * Long.MAX_VALUE stands for no bound, and show() checks for this exact value.
     */
    private var maxTime = Long.MAX_VALUE
    private var onDateSelected: ((Date) -> Unit)? = null

    /** The date shown first. */
    fun setDefault(time: Long): DateSelectDialog {
        defaultTime = time
        return this
    }

    /** The latest date that can be picked. */
    fun setMaxTime(time: Long): DateSelectDialog {
        maxTime = time
        return this
    }

    fun setOnDateSelected(listener: (Date) -> Unit): DateSelectDialog {
        onDateSelected = listener
        return this
    }

    /**
     * Each call inflates its own layout and dialog, and the returned Dialog lets the caller
     * dismiss it from outside.
     */
    fun show(): Dialog {
        val vb = DialogYearMonthDaySelectBinding.inflate(LayoutInflater.from(context))
        val dialog = Dialog(context)
        dialog.setContentView(vb.root)
        // Replaces the window's default background with a transparent one, so only the layout's
        // own drawing is visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val max = Calendar.getInstance().apply { timeInMillis = maxTime }
        // With no bound, the list ends a hundred years after the current year. The bound's own
        // calendar year then lies far beyond that list, so monthCount and dayCount never trim
        // anything.
        val maxYear = if (maxTime == Long.MAX_VALUE) Calendar.getInstance().get(Calendar.YEAR) + 100 else max.get(Calendar.YEAR)
        val years = (MIN_YEAR..maxYear).toList()
        // A start time later than the bound opens on the bound instead.
        val selected = Calendar.getInstance().apply { timeInMillis = minOf(defaultTime, maxTime) }

        // Only the bound's year is cut short: a bound in March (MONTH 2) leaves three months, and
        // any other year gets twelve.
        fun monthCount(year: Int): Int =
            if (year == max.get(Calendar.YEAR)) max.get(Calendar.MONTH) + 1 else 12

        // month is the zero-based column index, which lines up with Calendar months. clear() drops
        // the time fields before getActualMaximum, which yields 28 to 31 (29 for February of a
        // leap year). In the bound's own month the count stops at the bound's day.
        fun dayCount(year: Int, month: Int): Int {
            val days = Calendar.getInstance().apply { clear(); set(year, month, 1) }.getActualMaximum(Calendar.DAY_OF_MONTH)
            return if (year == max.get(Calendar.YEAR) && month == max.get(Calendar.MONTH)) max.get(Calendar.DAY_OF_MONTH) else days
        }

        fun refreshDays() {
            val year = years[vb.options1.getCurrentItem()]
            vb.options3.setItems((1..dayCount(year, vb.options2.getCurrentItem())).map { it.toString() })
        }

        fun refreshMonths() {
            val year = years[vb.options1.getCurrentItem()]
            vb.options2.setItems((1..monthCount(year)).map { it.toString() })
            // A new month list can change the number of days, so the days are rebuilt after it.
            refreshDays()
        }

        vb.options1.setItems(years.map { it.toString() })
        // indexOf gives -1 for a start year before 1900, and that falls back to the first entry.
        vb.options1.setCurrentItem(years.indexOf(selected.get(Calendar.YEAR)).coerceAtLeast(0))
        // Each column is filled before its index is set, and months come before days, since the
        // day list depends on the chosen month.
        refreshMonths()
        vb.options2.setCurrentItem(selected.get(Calendar.MONTH))
        refreshDays()
        vb.options3.setCurrentItem(selected.get(Calendar.DAY_OF_MONTH) - 1)
        vb.options1.setOnItemSelectedListener { refreshMonths() }
        vb.options2.setOnItemSelectedListener { refreshDays() }

        vb.btnCancel.setOnClickListener { dialog.dismiss() }
        vb.btnConfirm.setOnClickListener {
            // clear() zeroes the hour, minute, second and millisecond, so the date is midnight in
            // the default time zone. The day index gets + 1 because the first item is day 1.
            val date = Calendar.getInstance().apply {
                clear()
                set(years[vb.options1.getCurrentItem()], vb.options2.getCurrentItem(), vb.options3.getCurrentItem() + 1)
            }.time
            // The dialog is closed before the listener runs, and with no listener set, confirm
            // only closes it.
            dialog.dismiss()
            onDateSelected?.invoke(date)
        }
        dialog.show()
        return dialog
    }

    companion object {
        private const val MIN_YEAR = 1900

        /**
         * The constructor is private, so this is the only way to get a builder.
         */
        fun with(context: Context): DateSelectDialog = DateSelectDialog(context)
    }
}
