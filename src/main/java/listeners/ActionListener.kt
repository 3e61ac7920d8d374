package listeners

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.cyrevia.chronos.R
import com.cyrevia.chronos.fragments.EditorFragment
import com.cyrevia.chronos.fragments.ExtractFragment
import kotlin.jvm.internal.Ref
import nav.NavHelper

/**
 * Click actions of the dialogs, chosen by mode. Mode 13 (the rebuild dialog's action button):
 * closes the dialog held in the ref and opens the rebuilt face of the ExtractFragment in the editor.
 */
class ActionListener(private val mode: Int, private val ref: Ref.ObjectRef<AlertDialog>, private val owner: Any) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            13 -> {
                val fragment = owner as ExtractFragment
                ref.element?.dismiss()
                EditorFragment.savedData = fragment.watchfaceData
                NavHelper.controller(fragment.requireActivity()).navigate(R.id.navigation_editor, null)
            }
        }
    }
}
