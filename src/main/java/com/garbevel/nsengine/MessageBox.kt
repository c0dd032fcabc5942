/*
 * The dialog is built on the UI thread from parallel arrays: buttonIds, buttonTexts and
 * buttonFlags are read at the same index. The result comes back through a CountDownLatch that is
 * released on dismiss. The shared selection array holds the chosen id; it is reset to -1 before
 * each show, and the click, cancel and enter-key handlers write to it. When colors is given, it is
 * read at index 0 for the background, index 1 for the text and index 3 for the buttons.
 */
package com.garbevel.nsengine

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.KeyEvent
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import java.util.concurrent.CountDownLatch

/**
 * The engine's message box: shows the title, the message and one button per entry on the UI thread, and
 * blocks the calling (engine) thread until a button is pressed. Returns that button's id, the id of the
 * escape-key default button when the box is cancelled, or -1 when it has none.
 */
class MessageBox(private val activity: Activity, private val selection: IntArray) {

    companion object {
        const val BUTTON_RETURNKEY_DEFAULT = 1
        const val BUTTON_ESCAPEKEY_DEFAULT = 2
    }

    fun showMessageBox(flags: Int, title: String?, message: String?, buttonFlags: IntArray, buttonIds: IntArray,
                       buttonTexts: Array<String>, colors: IntArray?): Int {
        val closed = CountDownLatch(1)
        // Reset before posting. If the box is cancelled and no button carries the escape flag,
        // nothing writes selection and -1 comes back.
        selection[0] = -1
        activity.runOnUiThread {
            val dialog = Dialog(activity)
            dialog.setTitle(title)
            val layout = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
            val text = TextView(activity).apply { text = message; gravity = Gravity.CENTER }
            layout.addView(text)
            val buttons = LinearLayout(activity).apply { orientation = LinearLayout.HORIZONTAL }
            for (i in buttonIds.indices) {
                val button = Button(activity)
                button.text = buttonTexts[i]
                button.setOnClickListener {
                    selection[0] = buttonIds[i]
                    dialog.dismiss()
                }
                // Each flagged button replaces the previous cancel listener, so when several carry
                // the flag, the last one wins. The enter-key listener below works the same way.
                if (buttonFlags[i] and BUTTON_ESCAPEKEY_DEFAULT != 0) {
                    dialog.setOnCancelListener { selection[0] = buttonIds[i] }
                }
                if (buttonFlags[i] and BUTTON_RETURNKEY_DEFAULT != 0) {
                    // Enter on key-up clicks the button, which stores its id and dismisses. Other
                    // keys return false and are left to the dialog.
                    dialog.setOnKeyListener { _, keyCode, event ->
                        if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) button.performClick() else false
                    }
                }
                colors?.let { button.setBackgroundColor(it[3]); button.setTextColor(it[1]) }
                buttons.addView(button)
            }
            layout.addView(buttons)
            colors?.let { layout.setBackgroundColor(it[0]); text.setTextColor(it[1]) }
            dialog.setContentView(layout)
            // Clicks dismiss directly and cancelling ends in a dismiss, so every way of closing
            // releases the waiting thread.
            dialog.setOnDismissListener { closed.countDown() }
            dialog.show()
        }
        try {
            // Must be called off the UI thread. On it, runOnUiThread builds the dialog inline, and
            // this wait would then stop the thread that handles the dialog's clicks.
            closed.await()
        } catch (e: InterruptedException) {
            // An interrupt returns -1 while the dialog stays on screen.
            return -1
        }
        return selection[0]
    }
}
