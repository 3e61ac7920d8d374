package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.watchface.DialsInfo
import com.cyrevia.chronos.R

/**
 * The seven weekday rows of the Dials screen. A row with a saved dial shows its preview and size;
 * its Remove button calls the listener with (dial, 0), which the fragment answers with the
 * removal dialog. While an upload is in progress the Remove buttons are disabled.
 */
class DialsAdapter(
    list: ArrayList<DialsInfo>,
    private val listener: Function2<Any?, Any?, Any?>
) : RecyclerView.Adapter<DialsAdapter.DialHolder>() {

    @JvmField
    val dialsList = ArrayList<DialsInfo>(list)

    @JvmField
    var uploadInProgress = false

    class DialHolder(view: View) : RecyclerView.ViewHolder(view) {
        val preview: ImageView = view.findViewById<ImageView>(R.id.dialPreview)!!
        val title: TextView = view.findViewById<TextView>(R.id.dialTitle)!!
        val size: TextView = view.findViewById<TextView>(R.id.dialSize)!!
        val remove: TextView = view.findViewById<TextView>(R.id.dialRemove)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DialHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_dial, parent, false)
        return DialHolder(view)
    }

    override fun getItemCount(): Int = dialsList.size

    override fun onBindViewHolder(holder: DialHolder, position: Int) {
        val dial = dialsList[position]
        holder.title.text = dial.title
        if (dial.preview != null) {
            holder.preview.setImageBitmap(dial.preview)
        } else {
            holder.preview.setImageResource(R.drawable.h7_face_placeholder)
        }
        val data = dial.data
        if (dial.saved && data != null) {
            holder.size.text = "${data / 1024} KB"
            holder.remove.visibility = View.VISIBLE
        } else {
            holder.size.setText(R.string.dials_empty)
            holder.remove.visibility = View.GONE
        }
        holder.remove.isEnabled = !uploadInProgress
        holder.remove.setOnClickListener { listener.invoke(dial, 0) }
    }

    /** Redraws one row (after its dial was removed). */
    fun d(index: Int) {
        notifyItemChanged(index)
    }
}
