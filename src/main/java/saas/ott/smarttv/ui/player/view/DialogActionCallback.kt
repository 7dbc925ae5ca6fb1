/*
 * Adapts a DismissableDialog to DialogActionListener: dismissDialog closes the wrapped dialog, and
 * the empty action does nothing.
 */
package saas.ott.smarttv.ui.player.view

import dialog.DialogActionListener
import dialog.DismissableDialog

class DialogActionCallback(
    private val dialog: DismissableDialog,
) : DialogActionListener {
    override fun onEmptyAction() {
    }

    override fun dismissDialog() {
        dialog.dismiss()
    }
}
