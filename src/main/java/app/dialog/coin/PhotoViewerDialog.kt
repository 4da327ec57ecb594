/*
 * Shows a full-screen, swipeable pager of images whose URLs arrive in the "IMAGE_URLS" argument,
 * opening at the page given by "index". A "current/total" counter updates as pages are selected,
 * and tapping the blak image closes the dialog.
 */
package app.dialog.coin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.viewpager2.widget.ViewPager2
import app.ui.dialog.BaseDialogFragment
import com.obnotro.jojorlite.R
import com.obnotro.jojorlite.views.adapter.HomePhotoAdapter

class PhotoViewerDialog:BaseDialogFragment() {
    val adapter = HomePhotoAdapter()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is built, so the full-screen theme takes
        // effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialog)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_photo_viewer, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.blak)!!.setOnClickListener {
            dismiss()
        }
        view.findViewById<ViewPager2>(R.id.viewPager)!!.adapter = adapter
        // Registered before the list and start page are set, so later page selections refresh the
        // counter; for example, position 2 with 5 images shows "3/5".
        view.findViewById<ViewPager2>(R.id.viewPager)!!.registerOnPageChangeCallback(object:ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                val tv_number = view.findViewById<TextView>(R.id.tv_number)!!
                tv_number.text = "${position+1}/${adapter.data.size}"
            }

        })

        // A missing list is passed to setList as null; a missing "index" key falls back to page 0.
        val list = arguments?.getStringArrayList("IMAGE_URLS")
        adapter.setList(list)
        view.findViewById<ViewPager2>(R.id.viewPager)!!.setCurrentItem(arguments?.getInt("index", 0) as Int)
    }
}
