/*
 * Lets the user retype the date and time of one content in five fields and returns the edited
 * value to the caller. onCreate loads the Args title and subtitle into the injected DateEditor,
 * which holds the calendar and updates DateEditViewModel. It then fills the fields in display
 * form: month 1-12, hour 1-12 and the minute padded to two digits. The AM and PM buttons go
 * straight to the editor. Save passes the typed numbers to setFields, and only if they are valid
 * does it return the editor's result and close.
 */
package com.elmera.app.ui.contents.edit.date

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import app.base.view.BaseActivity
import app.base.view.BasePresenter
import app.databinding.EditDateBinding
import app.input.Args
import com.elmera.android.R
import dagger.android.AndroidInjection
import java.util.Calendar
import javax.inject.Inject

/**
 * Edits the date and time a content was taken. It starts from the date and time the content's
 * information shows (Args title and subtitle) and gives the new one back under "ARGS" with the
 * time in seconds, which the caller sends to the device.
 */
class ContentsEditDateActivity : BaseActivity<EditDateBinding>() {

    @Inject
    lateinit var dateEditor: DateEditor

    @Inject
    lateinit var viewModel: DateEditViewModel

    override fun getLayoutResId(): Int = R.layout.activity_contents_edit_date

    override fun getPresenter(): BasePresenter<*> = dateEditor

    override fun hasUpNavigation(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so dateEditor and viewModel are set before any
        // base setup can reach them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding.setDateViewModel(viewModel)
        binding.setActivity(this)
        // Without Args both strings are null, and the editor then starts from the current time.
        val args = Args.fromIntent(intent)
        dateEditor.load(args?.title, args?.subtitle)
        binding.yearField.setText(dateEditor.get(Calendar.YEAR).toString())
        // get already shifts the month to 1-12, so March shows as 3 rather than the calendar's 2.
        binding.monthField.setText(dateEditor.get(Calendar.MONTH).toString())
        binding.dayField.setText(dateEditor.get(Calendar.DAY_OF_MONTH).toString())
        // The hour is shown in 12-hour form, and get turns the calendar's 0 into 12, so both noon
        // and midnight show as 12.
        binding.hourField.setText(dateEditor.get(Calendar.HOUR).toString())
        binding.minuteField.setText(String.format("%02d", dateEditor.get(Calendar.MINUTE)))
    }

    /** The AM and PM buttons. */
    fun selectAmPm(label: String) {
        // The label is compared with the PM string. Any other label, AM included, selects AM.
        dateEditor.setPm(label == getString(R.string.contents_edit_date_pm))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.edit_save, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.save) {
            save()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun save() {
        val valid = dateEditor.setFields(
            number(binding.yearField.text), number(binding.monthField.text), number(binding.dayField.text),
            number(binding.hourField.text), number(binding.minuteField.text)
        )
        // A rejected field leaves the editor on its last valid date, so the user can correct the
        // fields and save again.
        if (!valid) {
            binding.errorLabel.setText(R.string.generic_error)
            return
        }
        setResult(Activity.RESULT_OK, Intent().putExtra("ARGS", dateEditor.result()))
        finish()
    }

    /**
     * Empty or non-numeric text becomes -1, which setFields rejects for every field. For example,
     * a blank minute fails the 0-59 check and a blank year fails year < 1.
     */
    private fun number(text: CharSequence?): Int = text?.toString()?.trim()?.toIntOrNull() ?: -1

    companion object {
        fun createIntent(context: Context?, args: Args): Intent =
            Intent(context, ContentsEditDateActivity::class.java).putExtra("ARGS", args)
    }
}
