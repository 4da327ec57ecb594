/*
 * Shows a searchable country list and returns the tapped country's code to the caller under the
 * "code" extra with RESULT_OK. The full list is loaded once into countries. Each text change
 * rebuilds the adapter's list from it by name or dial code, and an empty query restores the full
 * list. The keyboard's search action filters by name only. A touch outside the focused input's
 * parent hides the soft keyboard.
 */
package com.obnotro.jojorlite.views.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.obnotro.jojorlite.R
import com.obnotro.jojorlite.entity.Country
import com.obnotro.jojorlite.views.adapter.AreaCodeAdapter
import app.activity.BaseActivity
import app.databinding2.EditRecyclerBaseBinding
import app.util.CountryLookup
import java.util.Locale

class AreaCodeActivity : BaseActivity<EditRecyclerBaseBinding>(), TextView.OnEditorActionListener {
    private val adapter = AreaCodeAdapter()
    /**
     * Master list filled once in onInitView; every filter reads from it and never changes it, so
     * clearing the query can hand it back to the adapter unchanged.
     */
    private val countries = mutableListOf<Country>()
    override fun getLayoutId(): Int = R.layout.activity_area_code

    override fun onInitView(savedInstanceState: Bundle?) {
        binding.toolBar.run {
            tvTitle.text = getString(R.string.select_country)
            toolBar.run {
                setNavigationIcon(R.drawable.ic_back_blue)
                setNavigationOnClickListener { finish() }
            }
        }
        binding.recyclerView.run {
            val builder = context.dividerBuilder()
            // Divider is inset 16dp at the start and 0 at the end, drawn 0.5dp thick.
            builder.insets(SizeUtils.dp2px(16f), SizeUtils.dp2px(0f))
            builder.color(ContextCompat.getColor(context, R.color.line_color))
            builder.size(SizeUtils.dp2px(0.5f))
            val decoration = builder.build()
            decoration.addTo(this)
            layoutManager = LinearLayoutManager(context)
            adapter = this@AreaCodeActivity.adapter
        }
        // The position indexes adapter.data, the list currently shown, so it stays correct while
        // filtered. Rows whose code is "Hot" or "All" ignore the tap.
        adapter.setOnItemClickListener { _, _, position ->
            val country = adapter.data[position]
            if (country.code != "Hot" && country.code != "All") {
                val intent = Intent().apply {
                    putExtra("code", country.code)
                }
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
        val all = CountryLookup.getCountries()
        countries.addAll(all)
        adapter.setList(countries)
        // Shown by the adapter whenever a filter leaves no matches.
        val emptyView =
            layoutInflater.inflate(R.layout.search_empty_view, binding.recyclerView, false)
        adapter.setEmptyView(emptyView)
        binding.editText.requestFocus()
        binding.editText.setOnEditorActionListener(this)
        binding.editText.addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Names match case-insensitively, dial codes as plain substrings; for example "44"
            // keeps every country whose dial code contains 44.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty()) {
                    val text = binding.editText.getTextEx()
                    val matches = mutableListOf<Country>()
                    countries.forEach { country ->
                        if (country.getName(this@AreaCodeActivity).contains(text, true) || country.dialCode.contains(text)) {
                            matches.add(country)
                        }
                    }
                    adapter.setList(matches)
                } else {
                    adapter.setList(countries)
                }
            }
        })
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        //获取当前的Action
        if (ev.action == MotionEvent.ACTION_DOWN) {
            //判断软键盘是否在显示
            if (KeyboardUtils.isSoftInputVisible(this)) {
                //获取当前获得焦点的View
                val v = currentFocus
                if (v != null) {
                    var isHiden: Boolean = isHideInput(v, ev)
                    if (isHiden) {
                        KeyboardUtils.hideSoftInput(this)
                    }
                }
            }
        }
        //必不可少，否则所有的组件都不会有TouchEvent了
        return super.dispatchTouchEvent(ev)
    }

    //焦点在输入框上且点击位置在输入框父布局之外时返回 true
    private fun isHideInput(v: View, ev: MotionEvent): Boolean {
        // Only an EditText focus can return true. The bounds are the parent's on-screen rectangle
        // with strict edges: a parent at (0,100) sized 1080x150 counts a touch as inside only for
        // 0<rawX<1080 and 100<rawY<250, so rawY 300 returns true.
        if (v is EditText) {
            val parent = v.parent as ViewGroup
            val location = intArrayOf(0, 0)
            parent.getLocationOnScreen(location)
            val left = location[0]
            val top = location[1]
            val bottom = top + parent.height
            val right = left + parent.width
            return !(ev.rawX > left && ev.rawX < right && ev.rawY > top && ev.rawY < bottom)
        }
        return false
    }

    /**
     * Only the search action is consumed (true); other actions return false. Search matches
     * trimmed names lowercased in the default locale, not dial codes, and with empty text the list
     * is left as it is.
     */
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?) =
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val text = binding.editText.getTextEx()
            if (text.isNotEmpty()) {
                KeyboardUtils.hideSoftInput(this)
                if (text.isNotEmpty()) {
                    val value = countries.filter { country ->
                        country.getName(this).trim().lowercase(Locale.getDefault())
                            .contains(text.trim().lowercase(Locale.getDefault()))
                    }
                    adapter.setList(value)
                }
            }
            true
        } else false
}
