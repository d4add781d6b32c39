/*
 * Builds a settings row by inflating its layout into itself, finding the container, title and
 * switch, and setting the title from XML attributes. The checked state lives only in the switch,
 * and clicks on the row go to a listener on the container.
 */
package de.meldalio.herzrasen.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout

import de.meldalio.herzrasen.R

class SwitchableSettingsItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val container: ConstraintLayout
    private val title: TextView
    private val switch: SwitchCompat

    init {
        // Inflating with this view as root attaches the layout's children directly, so the
        // findViewById calls below must come after it.
        inflate(context, R.layout.settings_item_switchable_view, this)

        container = findViewById(R.id.switchable_item_container)
        title = findViewById(R.id.switchable_item_title)
        switch = findViewById(R.id.switchable_item_switch)

        context.obtainStyledAttributes(attrs, R.styleable.SwitchableSettingsItem).apply {
            // When the title attribute is unset, the title stays empty.
            title.text = getText(R.styleable.SwitchableSettingsItem_title)
            // The TypedArray is recycled only after the title is read, since its values are
            // invalid afterwards.
            recycle()
        }
    }

    fun isChecked(): Boolean {
        return switch.isChecked
    }

    fun setIsChecked(value: Boolean) {
        switch.isChecked = value
    }

    fun toggle() {
        switch.toggle()
    }

    /**
     * The listener sits on the whole container rather than the switch, and it does not change the
     * checked state, so callers use toggle or setIsChecked themselves.
     */
    fun setOnSwitchClickListener(onClickListener: View.OnClickListener) {
        container.setOnClickListener(onClickListener)
    }
}
